/*
 * Builds and registers a UWL configuration for the alert categories of one backend system.
 * generateConfiguration reads the category table through a backend function, choosing the newer
 * function module when the system has it and the older one otherwise. For each row it creates an
 * item type and a view cloned from the "AlertsView" template. It then calls
 * generateDisplayNamesForViews, which adds per-language display names to those views through a map
 * keyed by view name. Finally it registers the item types and views under a namespace derived from
 * the system id.
 */
package com.sap.netweaver.bc.uwl.core.connect.alerts;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IEventResolutionServiceAdaptor;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.resource.cci.MappedRecord;

/**
 * This class generates the alert Configuration based on alert categories present in the system.
 */
 public final class AlertConfigGenerator{
    /**
     * Logger for the debug traces of both backend passes; each trace is built only when beDebug()
     * is true.
     */
    private Location location = Location.getLocation(AlertConfigGenerator.class.getName());

   /**
    * This method access Alert categories present in the system and constructs the config.
    * It also registers it with UWL
    * @param context
    * @param config
    * @param systemId
    * @param registeredNamespaces 
    * @throws ConnectorException
    */
    public void generateConfiguration(UWLContext context, IUWLConfigurationAdmin config,
            String systemId, Set registeredNamespaces) throws ConnectorException {

        // Default language codes for the display-name pass; this list is replaced by the template
        // view's own language keys when the template has more than three.
        String[] supportedLanguages = {
            "EN", "DE", "CS", "DA", "EL", "ES", "FI", "FR", "HE", "HU",
            "IT", "JA", "KO", "NL", "NO", "PL", "PT", "RU", "SK", "CA","SV",
            "TH","TR","ZH","ZF"
        };

        // The connection serves only the single category call below and is ended in the finally
        // block even when the call throws.
        Transaction conn = new Transaction(systemId, context);
        boolean newRelease = false;
        try {
            // If the check for the newer function module throws, newRelease stays false and the
            // older function SALRT_GET_CATEGORIES is used.
            newRelease = R3SystemInfo.hasFunctionModule(systemId, "AlertConnector", "SALERT_GET_CATEGORIES_API");
        } catch (UWLException ignored) {
        }

        // After the try block this is non-null, because each branch throws when its export table
        // is missing.
        IRecordSet categoriesTable = null;

        try {
        if (newRelease) {
            if (location.beDebug()) {
                location.debugT("Executing function: SALERT_GET_CATEGORIES_API on system: " + systemId);
            }
            MappedRecord exportParams =
                conn.executeFunction("SALERT_GET_CATEGORIES_API");
            categoriesTable = (IRecordSet)exportParams.get("CATEGORIES");

            if (categoriesTable == null) {
                throw new ConnectorException("Table CATEGORIES not found in export params of SALERT_GET_CATEGORIES_API");
            }
        } else {
            if (location.beDebug()) {
                location.debugT("Executing function: SALRT_GET_CATEGORIES on system: " + systemId);
            }

            MappedRecord exportParams =
                conn.executeFunction("SALRT_GET_CATEGORIES");

            categoriesTable = (IRecordSet)exportParams.get("ET_CATEGORY");

            if (categoriesTable == null) {
                throw new ConnectorException("Table ET_CATEGORY not found in export params of SALRT_GET_CATEGORIES");
            }
        }
        } finally {
            conn.end();
        }

        // itemTypes and views are passed to registerConfiguration; viewsMap holds the same views
        // keyed by view name so the display-name pass can find them.
        ArrayList itemTypes = new ArrayList();
        ArrayList views = new ArrayList();
        Map viewsMap = new HashMap();

        //If not rows in table categoryTable, just return.
        try{
            // first() returning false means the backend returned no categories; the method returns
            // before any unregistering, so an existing registration for this system stays as it
            // is.
            if(!categoriesTable.first()){
                return;
            }
        }catch (Exception e) {
            //This case should never never occur
            throw new ConnectorException(e);
        }

        // Every generated view and the final registration use this namespace.
        String namespace = Utils.makeNamespace(systemId);
        // Drops a registration left from an earlier run before the new configuration is built.
        if (config.isConfigurationRegistered(namespace)) {
                    try {
                        config.unregisterConfiguration(context, namespace);
                } catch (UWLException e) {
                    throw new ConnectorException(e.getOriginalException());
                    }
        }

        // Each category view is cloned from this template, and its display-name language keys can
        // replace the default language list.
        UWLView templateView = config.getView("AlertsView");
        Set languageKeys = templateView.getDisplayName().getKeySet();
        // Example: if the template has names in four languages, those four keys replace the 25
        // defaults. With three or fewer keys, the defaults stay.
        if (languageKeys.size() > 3) {
            supportedLanguages = new String[languageKeys.size()];
            languageKeys.toArray(supportedLanguages);
        }

        // Holds the column order computed for the first view so that the later views reuse it.
        String[] colOrder = null;

        try{
            //Construct itemTypes,views and viewsMap

            //In case an exception occures here -
            //Do not register anything for this system
            //Give an exception

            //Go to first record in Table
            categoriesTable.beforeFirst();
            while(categoriesTable.next()){
                //Get relevant values from table
                String alertCategoryId = categoriesTable.getString("CATEGORY");
                // The ALIAS column is read only on the newer release; otherwise the alias stays
                // empty in the launch parameters.
                String alias = "";
                if (newRelease) {
                     alias = categoriesTable.getString("ALIAS");
                }
                // The converted category id is the base of both the item type name and the view
                // name "<categoryId>View". The display-name pass derives the same view name to
                // find each view.
                String categoryId = Utils.convertCategory(alertCategoryId);
                String name = Utils.categoryIdtoItemType(categoryId,systemId);
                String connector = "AlertConnector";
                ItemTypeCriteria criteria =
                    new ItemTypeCriteria(alertCategoryId,systemId,connector);
                String viewName = categoryId + "View";

                IEventResolutionServiceAdaptor adaptor =
                    BootStrap.getInstance().getEventResolutionServiceAdaptor();
                // Without an event resolution adaptor, launchER stays false and the item type gets
                // no launch action.
                boolean launchER = false;

                if (adaptor != null) {
                    launchER = adaptor.isItemRelevantForService(systemId, alertCategoryId);
                }

                ItemType itemType = null;
                Action open = null;
                Descriptions displayName = null;
               
                Descriptions openAlertDescriptions = config.getDescriptions("openAlert");
                if (launchER) {
                    //Construct action
                    HashMap params = new HashMap();
                    params.put("WebDynproDeployableObject", "sap.com/caf~eu~er~ui~rt");
                    params.put("WebDynproApplication", "ERRuntimeAdapter");
                    params.put("System", "SAP_LocalSystem");
                    // "${item.externalId}" is kept as literal text in the parameter string, while
                    // system id, category and alias are filled in now.
                    String appParameters = "itemId=${item.externalId}&itemType=alert&systemAlias="
                                  + systemId + "&category=" + alertCategoryId + "&alias=" + alias;
                    params.put("DynamicParameter", appParameters);
                    // The action name "launchAlertAction" matches the default action name passed
                    // to the ItemType below.
                    open = new Action("launchAlertAction",
                                      "SAPWebDynproLauncher",
                                      params,
                                      openAlertDescriptions,
                                      "openAlert",
                                      false);

                    //Construct itemType
                    itemType = new ItemType(name, connector, criteria,
                                            null, new Action[]{open}, "launchAlertAction", null,
                                            viewName, "optimistic");
                } else {
                    // Item type with no actions, used when the category is not relevant for event
                    // resolution.
                    itemType = new ItemType(name, connector, criteria,
                                                 null, null, null, null,
                                                 viewName, "optimistic");
                }

                // Each category row adds exactly one item type and one view, so the two lists stay
                // parallel.
                itemTypes.add(itemType);

                //Construct view
                UWLView view = null;
                try {
                   // Cloning keeps the shared template unchanged while each view gets its own
                   // name, namespace and display name.
                   view = (UWLView)templateView.clone();
                } catch (CloneNotSupportedException ex) {
                    //This should never happen
                }

                 // Adjust column order so that all views have same order
                 //otherwise if we apply column order set up by template
                 //then the order of the category column changes by moving
                 //up or down the table.
                 if(colOrder == null)
                 {
                     // Only the first view triggers adjustColumnOrder; later views reuse that
                     // order without the template's order being filtered again.
                     adjustColumnOrder(view);
                     colOrder = view.getColumnOrder();
                 }
                 else
                 {
                     view.setColumnOrder(colOrder);
                 }

                // These setters turn the cloned template into a system-owned view in this system's
                // namespace.
                view.setOwner("system");
                view.setReferenceBundle(null);
                view.setName(viewName);
                view.setNameSpace(namespace);
                
                // Each view lists only its own category's item type.
                HashSet itemTypeSet = new HashSet();
                itemTypeSet.add(name);
                view.setItemTypes(itemTypeSet);

                //Set default display name as category name or category id
                //These are used if description not found in this logon language.
                String desc = categoriesTable.getString("DESCR");
                // Example: a row with DESCR "  " (blank) gets its category id as display name.
                // This default applies in languages that the display-name pass does not fill.
                if (desc == null || desc.trim().length() == 0) {
                    desc = alertCategoryId;
                }

                displayName = new Descriptions(desc);
                view.setDisplayName(displayName);

                views.add(view);

                //Add to viewsMap
                viewsMap.put(viewName, view);
            }
        }catch (Exception e) {
            // Any failure while building views aborts the whole method, so nothing is registered
            // for this system.
            throw new ConnectorException(e);
        }

        //Generate DisplayNames for UWLViews based on SystemID and Array of locales
        //Use retrieved descriptions where available and those present in UWLView where not

        generateDisplayNamesForViews(context, systemId, supportedLanguages, viewsMap);

        //Register Config
        try{
            // When the namespace is in the caller's set, every configuration whose namespace
            // starts with it is unregistered before the new one is registered.
            if (registeredNamespaces.contains(namespace)) {
                 if (location.beDebug()) {
                     location.debugT("Unregistering " + namespace);
                 }
                 config.unregisterConfigurationsBeginningWith(context, namespace);
                 if (location.beDebug()) {
                     location.debugT("Unregistered " + namespace);
                 }
            }
            
            // Registers all item types and views in one call with UWL as owner.
            config.registerConfiguration(context, namespace, itemTypes,
                                         views, ConfigurationRoot.IConfigurationOwner.UWL);
           
        } catch (UWLException e) {
            throw new ConnectorException(e);
        }
    }//end of method

    //Removes the "alertcategory" column from the column order of the template view
    private final void adjustColumnOrder(UWLView view)
    {
        // Example: an order of {"subject", "alertcategory", "priority"} becomes {"subject",
        // "priority"}. Every entry other than "alertcategory" keeps its relative position.
        String[] order = view.getColumnOrder();

        List newOrder = new ArrayList(order.length);
        for(int i=0; i<order.length; i++)
        {
            String string = order[i];
            if( !"alertcategory".equals(string) )
               newOrder.add(string);
        }
        String[] newOrderArray = new String[newOrder.size()];
        newOrderArray = (String[])newOrder.toArray(newOrderArray);
        view.setColumnOrder(newOrderArray);
    }


    //This method generates Display Names in required language from R3 for Alert Categories
    //In all required logon languages for a system
    private final void generateDisplayNamesForViews(UWLContext context, String systemId,
                                                    String[] supportedLanguages, Map viewsMap)
        throws ConnectorException {

        // One connection is used for every language call and is ended only after the whole loop,
        // in the finally block.
        Transaction conn = new Transaction(systemId, context);
        boolean newRelease = false;
        try {
            newRelease = R3SystemInfo.hasFunctionModule(systemId, "AlertConnector", "SALERT_GET_CATEGORIES_API");
        } catch (UWLException ignored) {
        }

        try{
            for (int i = 0; i < supportedLanguages.length; i++) {
                // Codes are uppercased for the backend call and lowercased as the key stored in
                // the view's Descriptions, so "de" is sent as "DE" and stored as "de".
                String lang = supportedLanguages[i].toUpperCase(Locale.ENGLISH);

                IRecordSet categoriesTable = null;
                MappedRecord exportParams = null;

                // A fresh input record per language, so the language parameter set in one
                // iteration does not carry over to the next.
                MappedRecord input = conn.createInput();

                if(newRelease) {
                    if (location.beDebug()) {
                        location.debugT("Executing function: SALERT_GET_CATEGORIES_API on system: " + systemId);
                    }
                    input.put("IP_LANGUAGE", lang);
                    exportParams = conn.executeFunction("SALERT_GET_CATEGORIES_API",
                                                         false);

                    categoriesTable = (IRecordSet)exportParams.get("CATEGORIES");

                    if (categoriesTable == null) {
                        throw new ConnectorException("Table CATEGORIES not found in export params of SALERT_GET_CATEGORIES_API");
                    }
                } else {
                    if (location.beDebug()) {
                        location.debugT("Executing function: SALRT_GET_CATEGORIES on system: " + systemId);
                    }
                    //The language parameter is not passed on release 620
                    if(!"620".equalsIgnoreCase(R3SystemInfo.getSystRelease(systemId, context))) {
                        input.put("IP_LANGU", lang);
                    }
                    exportParams = conn.executeFunction("SALRT_GET_CATEGORIES",
                                                                 false);

                    categoriesTable = (IRecordSet)exportParams.get("ET_CATEGORY");

                    if (categoriesTable == null) {
                        throw new ConnectorException("Table ET_CATEGORY not found in export params of SALRT_GET_CATEGORIES");
                    }
                }

                categoriesTable.beforeFirst();
                // Each row with a non-blank description adds one language entry to the matching
                // view's display name.
                while(categoriesTable.next()){
                    String desc = categoriesTable.getString("DESCR");
                    if(desc == null){
                        continue;
                    }

                    // Trimmed descriptions that end up empty are skipped, so the default name from
                    // generateConfiguration remains for that language.
                    desc = desc.trim();
                    if (desc.length() == 0) {
                        continue;
                    }

                    //Get Category
                    String categoryId = categoriesTable.getString("CATEGORY");
                    categoryId = Utils.convertCategory(categoryId);

                    String viewName = categoryId + "View";

                    //Get UWL View
                    UWLView view = (UWLView) viewsMap.get(viewName);

                    // Rows whose category produced no view in generateConfiguration are skipped.
                    if (view == null) {
                        continue;
                    }

                    //Get Display Name
                    Descriptions displayName = view.getDisplayName();

                    //Update Display Name with values retrieved above
                    displayName.add(lang.toLowerCase(Locale.ENGLISH), desc, null);

                }
            }
        }catch (Exception e) {
            // Any failure in any language, including a missing export table, is wrapped and
            // thrown, and generateConfiguration then registers nothing.
            throw new ConnectorException(e);
        }
        finally {
            conn.end();
        }
     }
}

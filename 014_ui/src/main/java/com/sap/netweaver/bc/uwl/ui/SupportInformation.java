/*
 * Builds a read-only support snapshot of the current UWL state for a Web Dynpro view so that a
 * user's setup can be checked when something goes wrong. The instance part only wires controller
 * handles and seeds one Data element. The static render hook does the work, and only while the
 * display flag is set. It rebuilds the Data node and fills it with the user, the selected
 * navigation node, the current view with its active filter, and the selected item. Two helpers
 * fill the display-attribute and action tables, and a recursive helper turns filter expressions
 * into readable text.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Expression;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.ui.utils.ModelHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateSupportInformation;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * This class is used for supporting The customers in case of an error. It displays all
 * information relevant for UWL and what has been loaded.
 */
public class SupportInformation implements java.io.Serializable {
    /**
     * Serial version uid.
     */
    private static final long serialVersionUID = -1724253722258946025L;
    
    /**
     * Location instance for logging and tracing.
     */
    private static final Location logger = Location.getLocation(UWLMain.class);
    
    /**
     * Traces the source control id when the class is loaded.
     */
    static {
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    
    
    
    /**
     * Backing object that has public methods to interact with this controller.
     */
    private final IPrivateSupportInformation wdThis;
    
    /**
     * Root context node object.
     */
    private final IPrivateSupportInformation.IContextNode wdContext;
    
    /**
     * Internal Mapping for objects used to contact UWL.
     */
    private ServiceHelper uwlService;
    
    /** Internal Mapping for public api object of this controller. */
    private final IWDViewController wdControllerAPI;
    /** Internal Mapping for the public api object of this controller's component. */
    private final IWDComponent wdComponentAPI;
    
    /**
     * Constructor of the view supporting the customer for UWL.
     */
    public SupportInformation(IPrivateSupportInformation wdThis) {
        this.wdThis = wdThis;
        // The context and API handles are final, so they are taken from wdThis once here; the
        // service helper cannot be, because it is only fetched in wdDoInit.
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }
    
    /**
     * Hook method called to initialize controller. Is called once at creation time of view controller instance.
     */
    public void wdDoInit() {
        // uwlService stays null until this hook runs, so instance code must not use it before
        // initialization.
        this.uwlService = this.wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
        // Seeds one Data element so the Data node has a current element before the first render
        // fills it.
        this.wdContext.nodeData().addElement(this.wdContext.createDataElement());
    }
    
    /**
     * Hook method called to clean up controller. Is called once before destruction of view controller instance.
     */
    public void wdDoExit() {
        //Hook method called before controller destruction. No coding needed.
    }
    
    
    /**
     * Runs on each render but reads everything from its parameters, since it is static and cannot
     * use the instance fields such as uwlService.
     */
    public static void wdDoModifyView(IPrivateSupportInformation wdThis, IPrivateSupportInformation.IContextNode wdContext, IWDView view, boolean firstTime) {
        // Only when support information is flagged for display is the Data node rebuilt; otherwise
        // the previously rendered content is left as it is.
        if (wdContext.currentStateInformationElement().getDisplaySupportInformation()) {
            IPrivateSupportInformation.IDataElement data = wdContext.currentDataElement();
            
            // Invalidating drops the old elements, so each render starts from a fresh Data element
            // and no field keeps a stale value from an earlier item or view.
            wdContext.nodeData().invalidate();
            data = wdContext.createDataElement();
            wdContext.nodeData().addElement(data);
            
            ServiceHelper uwlService = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
            // The model helper works over the item controller's context and is used below and in
            // loadDisplayAttributeTable to find the currently selected item element.
            ModelHelper modelHelper = new ModelHelper(wdThis.wdGetUWLItemController(), wdThis.wdGetUWLItemController().wdGetContext(), uwlService);
            
            IWDClientUser user = WDClientUser.getLoggedInClientUser();
            // Falls back to a forced login when there is no logged-in client user or it carries no
            // SAP user, so the getSAPUser calls below have an object to read.
            if (user == null || user.getSAPUser() == null)
                user = WDClientUser.forceLoggedInClientUser();
            // The id is shown as unique ID followed by display name in parentheses; a unique ID
            // "abc" with display name "Admin" gives "abc (Admin)".
            data.setUserId(user.getSAPUser().getUniqueID() + " (" + user.getSAPUser().getDisplayName() + ")");
            
            // The attribute table is filled before any step that can return early, so it is
            // present even if loading the view fails below.
            SupportInformation.loadDisplayAttributeTable(wdThis, wdContext, modelHelper);
            
            // find currently loaded navigation, if any
            String navId = wdContext.currentStateInformationElement().getSelectedNavigationId();
            // Without a selected navigation id the navigation fields stay unset; a UWLException is
            // only logged, and rendering continues with the view data.
            if (navId != null) {
                try {
                    NavigationNode nav = uwlService.getNavigationNode(navId);
                    if (nav != null) {
                        // The title is localized with the client user's locale, while the action
                        // titles use the locale from the service helper.
                        data.setNavTitle(nav.getShortText(user.getLocale()));
                        data.setNavigationConfigName(nav.getNameSpace());
                        data.setNavViewId(nav.getAssociatedViewName());
                    }
                } catch (UWLException e) {
                    SupportInformation.logger.catching(e);
                }
            }
            
            // With no current view element, all view, filter, item and action data is skipped.
            IPrivateSupportInformation.IUWLViewElement viewData = wdContext.currentUWLViewElement();
            
            // find current filter expression, if any
            if (viewData != null) {
                StringBuffer itemTypes = new StringBuffer();
                com.sap.netweaver.bc.uwl.config.UWLView uwlView = null;
                try {
                    uwlView = uwlService.getView(viewData.getId());
                } catch (UWLException e) {
                    SupportInformation.logger.catching(e);
                    
                    // A failed view lookup ends the whole render here, so item fields and the
                    // action table stay empty while user, navigation and attribute data remain
                    // filled.
                    return;
                }
                // A null view skips only the view and filter fields; item data below is still
                // loaded.
                if (uwlView != null) {
                    String[] itemTypeList = uwlView.getItemTypes();
                    int size = itemTypeList.length;
                    // Item types are joined with a comma and space, so ["a", "b", "c"] becomes "a,
                    // b, c".
                    for (int i = 0; i < size; i++) {
                        if (itemTypes.length() > 0)
                            itemTypes.append(", ");
                        itemTypes.append(itemTypeList[i]);
                    }
                    data.setViewItemTypes(itemTypes.toString());
                    data.setViewConfigName(uwlView.getNamespace());
                    data.setViewOwner(uwlView.getOwner());
                    // The default filter applies unless the selected filter parses to a valid
                    // index; with three filters "1" picks filters[1], "5" or "-1" keeps the
                    // default, and a non-numeric value is logged and also keeps the default.
                    CompoundExpression filter = uwlView.getDefaultFilter();
                    String selectedFilter = wdContext.currentControlsElement().getSelectedFilter();
                    if (selectedFilter != null) {
                        try {
                            int index = Integer.parseInt(selectedFilter);
                            if (uwlView.getFilters() != null && index >= 0 && index < uwlView.getFilters().length) {
                                filter = uwlView.getFilters()[index];
                            }
                        } catch (NumberFormatException e) {
                            SupportInformation.logger.catching(e);
                        }
                    }
                    data.setFilter(SupportInformation.createFilterString(filter));
                }
                
                // The selected item's Item object is stored under the "item" attribute of the
                // current model element.
                ModelNodeElement element = modelHelper.getCurrentItemsElement();
                if (element != null) {
                    try {
                        Item item = (Item)element.getAttributeValue("item");
                        data.setSubject(item.getSubject());
                        data.setItemConfigName(uwlService.getItemConfigName(item));
                        data.setItemItemType(item.getItemType());
                        // The internal id is turned into text by concatenation with an empty
                        // string.
                        data.setInternalId("" + item.getInternalId());
                        data.setExternalId(item.getExternalId());
                        data.setExcutedURL(item.getExecutionUrl());
                        data.setSystemId(item.getSystemId());
                        data.setConnectorId(item.getConnectorId());
                        data.setAppContext(item.getAppContext());
                        data.setExternalItemType(item.getExternalType());
                        // The item view name is set only when a view is configured for the item's
                        // type.
                        com.sap.netweaver.bc.uwl.config.UWLView itemView = uwlService.getViewForItemType(item.getItemType());
                        if (itemView != null)
                            data.setItemViewName(itemView.getName());
                        
                        // Actions are loaded last inside the try, so a UWLException from any call
                        // above skips the remaining setters and the action table.
                        SupportInformation.loadActionTable(wdThis, wdContext, item, uwlService);
                    } catch (UWLException e) {
                        SupportInformation.logger.catching(e);
                    }
                }
            }
        }
    }
    
    
    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
    }
    
    
    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }
    
    
    
    /**
     * Renders a compound expression as text: nested compounds are wrapped in parentheses and
     * joined with this level's AND or OR, then each simple expression is added as name, comparator
     * value and value, prefixed with the logic word once the buffer is not empty. For an OR
     * holding a nested AND of x = 1 and y = 2 plus c = 3, the result is "(x = 1 AND y = 2) OR c =
     * 3"; a null expression gives an empty string.
     */
    private static String createFilterString(CompoundExpression ce) {
        StringBuffer line = new StringBuffer();
        if (ce != null) {
            
            //create filter description string
            synchronized (line) {
                String logic = ce.isOr() ? " OR " : " AND ";
                CompoundExpression[] ces = ce.getCompoundExpressions();
                if (ces != null) {
                    for (int i = 0; i < ces.length; i++) {
                        line.append("(").append(SupportInformation.createFilterString(ces[i])).append(")");
                        if (i < ces.length - 1)
                            line.append(logic);
                    }
                }
                
                Expression[] ep = ce.getExpressions();
                if (ep != null) {
                    for (int i = 0; i < ep.length; i++) {
                        if (line.length() > 0)
                            line.append(logic);
                        line.append(ep[i].getName()).append(" ").append(ep[i].getComparator().getValue()).append(" ").append(ep[i].getValue());
                    }
                }
            }
        }
        return line.toString();
    }
    
    /**
     * Fills the display attributes node from the view's display attributes and the current item's custom attributes.
     */
    private static void loadDisplayAttributeTable(IPrivateSupportInformation wdThis, IPrivateSupportInformation.IContextNode wdContext, ModelHelper modelHelper) {
        // The table is rebuilt from scratch in a fixed order: the view's display attributes, then
        // the additional display attributes, then the item's custom attributes.
        wdContext.nodeDisplayAttributes().invalidate();
        IPrivateSupportInformation.IDisplayAttributesNode dn = wdContext.nodeDisplayAttributes();
        
        //inner nodes
        Set displayed = new HashSet();
        
        // Both attribute lists are read from the UWL view controller's context, not from this
        // view's own context.
        IPublicUWLView.IDisplayAttributeNode dNode = wdThis.wdGetUWLViewController().wdGetContext().nodeDisplayAttribute();
        for (int i = 0; i < dNode.size(); i++) {
            IPublicUWLView.IDisplayAttributeElement da = dNode.getDisplayAttributeElementAt(i);
            String name = da.getId();
            String text = da.getText();
            if (!displayed.contains(name)) {//avoid duplicates
                displayed.add(name);
                // create new Element and add it to the node
                IPrivateSupportInformation.IDisplayAttributesElement de = wdContext.createDisplayAttributesElement();
                de.setName(name);
                de.setText(text);
                dn.addElement(de);
            }
        }
        IPublicUWLView.IAdditionalDisplayAttributesNode adNode = wdThis.wdGetUWLViewController().wdGetContext().nodeAdditionalDisplayAttributes();
        for (int i = 0; i < adNode.size(); i++) {
            IPublicUWLView.IAdditionalDisplayAttributesElement da = adNode.getAdditionalDisplayAttributesElementAt(i);
            String name = da.getId();
            String text = da.getText();
            if (!displayed.contains(name)) {//avoid duplicates
                displayed.add(name);
                // create new Element and add it to the node
                IPrivateSupportInformation.IDisplayAttributesElement de = wdContext.createDisplayAttributesElement();
                de.setName(name);
                de.setText(text);
                dn.addElement(de);
            }
        }
        
        ModelNodeElement element = modelHelper.getCurrentItemsElement();
        if (element != null) {
            // Custom attribute names come straight from the item and have no display text, so they
            // are listed with an empty text.
            Item item = (Item)element.getAttributeValue("item");
            String[] customAttributes = item.getAttributeNames();
            // The null check sits in the loop condition, so an item without custom attributes adds
            // nothing.
            for (int i = 0; customAttributes != null && i < customAttributes.length; i++) {
                String name = customAttributes[i];
                String text = "";
                if (!displayed.contains(name)) {//avoid duplicates
                    displayed.add(name);
                    // create new Element and add it to the node
                    IPrivateSupportInformation.IDisplayAttributesElement de = wdContext.createDisplayAttributesElement();
                    de.setName(name);
                    de.setText(text);
                    dn.addElement(de);
                }
            }
        }
    }
    
    /**
     * Fills the actions node from the item's actions and the current view's global actions.
     */
    private static void loadActionTable(IPrivateSupportInformation wdThis, IPrivateSupportInformation.IContextNode wdContext, Item item, ServiceHelper uwlService) {
        // Item actions come first and the current view's global actions second; a name is shown
        // only once, and the first one found keeps its title and handler.
        List/*<Action>*/actions = uwlService.getAllActionsForSupportPage(item);
        IPrivateSupportInformation.IActionsNode an = wdContext.nodeActions();
        // The node is emptied only after the list is fetched, so an exception from the service
        // call leaves the previous action table in place.
        an.invalidate();
        
        Set addedActions = new HashSet();
        
        Locale locale = uwlService.getUserLocale();
        
        if (actions != null) {
            for (Iterator it = actions.iterator(); it.hasNext();) {
                Action a = (Action)it.next();
                String name = a.getName();
                
                // Excluded actions are not recorded in addedActions, so a later action with the
                // same name and a different handler is still listed.
                if (!addedActions.contains(name) && !"uwlExcludeAction".equals(a.getHandler())) {//avoid duplicates
                    addedActions.add(name);
                    // create new Element and add it to the node
                    IPrivateSupportInformation.IActionsElement ae = wdContext.createActionsElement();
                    ae.setName(name);
                    ae.setTitle(a.getShortText(locale));
                    ae.setHandler(a.getHandler());
                    an.addElement(ae);
                }
            }
        }
        // Global actions need a current view element, which always exists when this is called from
        // wdDoModifyView.
        if (wdContext.currentUWLViewElement() != null) {
            ArrayList actionList = wdContext.currentUWLViewElement().getGlobalActions();
            for (int i = 0; actionList != null && i < actionList.size(); i++) {
                // The global action list is an untyped ArrayList, so each entry is cast to Action.
                Action a = (Action)actionList.get(i);
                String name = a.getName();
                
                if (!addedActions.contains(name) && !"uwlExcludeAction".equals(a.getHandler())) {//avoid duplicates
                    addedActions.add(name);
                    // create new Element and add it to the node
                    IPrivateSupportInformation.IActionsElement ae = wdContext.createActionsElement();
                    ae.setName(name);
                    ae.setTitle(a.getShortText(locale));
                    ae.setHandler(a.getHandler());
                    an.addElement(ae);
                }
            }
        }
    }
    
}

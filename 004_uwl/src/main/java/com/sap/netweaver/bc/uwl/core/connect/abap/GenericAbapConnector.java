/*
 * Connector that pulls work items for one ABAP object class. The constructor stores the
 * upper-cased class name, derives the id "GenericAbapConnector@" plus that name, and creates the
 * function module action handler. It also merges the item types from system properties with those
 * configured for this id. getItems fetches items for the current user only, picks that user's
 * items and deleted ids by back-end user id, and rewrites user fields to portal ids. It returns a
 * snapshot result without a from-time and a delta result with one.
 */
package com.sap.netweaver.bc.uwl.core.connect.abap;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorFilter;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.Konstants;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.UwlGetItemsProxy;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Main connector class of the Generic Abap connector for pulling items. One
 * instance serves the systems sharing an object class name.
 */
public final class GenericAbapConnector extends OptimizedRetriever implements IProviderConnector {

    private final String id;

    /**
     * Builds the connector id from an object class name; for example, "XYZ" gives
     * "GenericAbapConnector@XYZ". The constructor passes the name already upper-cased, and
     * configured item types must name this exact string as their connector.
     */
    public static String makeKey(String objClass) {
        return "GenericAbapConnector@" + objClass;
    }


    /**
     * Null means no explicit list; supportsItemType then accepts only task and notification types.
     */
    private String[] itemTypesSupported = null;

    private final String objectClassName;

    private final FunctionModuleActionHandler fmah;

    /**
     * Constructs an instance of the connector using the underlying
     * {@link BootStrap} instance.
     * 
     * @param bs
     *            a non-null instance of {@link BootStrap} object.
     */
    public GenericAbapConnector(BootStrap bs, IPropertiesManager.SystemProperty sp) {
        // English locale makes the upper-casing independent of the server's default locale, so the
        // id stays the same on every server.
        objectClassName = sp.getAbapClass().toUpperCase(Locale.ENGLISH);
        id = makeKey(objectClassName);
        location.debugT(" Instantiating GenericAbapConnector for object class:" + objectClassName);
        this.fmah = new FunctionModuleActionHandler(bs.getPushChannel(), this);
        this.itemTypesSupported = sp.getItemTypesSupported();
        addItemTypesFromXml(bs.getConfigurationManager(null));
    }

    /**
     * Only item types whose configured connector equals this connector's id are collected. If none
     * match, the property list is left untouched. Otherwise the union of both lists is stored,
     * with duplicates removed by the set and in no fixed order.
     */
    private void addItemTypesFromXml(IUWLConfigurationManager cfg) {
        if (cfg == null) {
            Logger.CONNECTOR.warning(location, "Config Manager is null: Itemtypes cant be added for " + id);
            return;
        }
        Map allItemTypes = cfg.getAllItemTypes();
        Iterator it = allItemTypes.values().iterator();
        Set its = new HashSet();
        while (it.hasNext()) {
            ItemType one = (ItemType) it.next();
            if (id.equals(one.getConnector())) {
                its.add(one.getName());
            }
        }
        if (its.size() > 0) {
            if (this.itemTypesSupported != null) {
                for (int i = 0; i < this.itemTypesSupported.length; i++) {
                    its.add(this.itemTypesSupported[i]);
                }
            }
            this.itemTypesSupported = new String[its.size()];
            this.itemTypesSupported = (String[]) its.toArray(this.itemTypesSupported);
        }

    }

    public String getId() {
        return id;
    }

    // Determines if the Object class also supports the specified itemtype
    public boolean supportsItemType(String itemType) {
        // The all-types marker always matches. With an explicit list, a type is supported if it
        // matches any entry through ItemType.matchType.
        if (ItemType.isAllTypes(itemType)) {
            return true;
        } else if (itemTypesSupported != null) {
            int size = itemTypesSupported.length;
            for (int i = 0; i < size; i++) {
                String one = itemTypesSupported[i];
                if (ItemType.matchType(itemType, one)) {
                    return true;
                }
            }
            return false;
        }
        // Default used when no list is configured.
        return ItemType.matchType(itemType, "uwl.task") || ItemType.matchType(itemType, "uwl.notification");
    }

    // Currently no lazy retrieval is supported.
    public boolean populateHollowItem(UWLContext context, Item item) throws ConnectorException {
        return false;
    }

    public ConnectorResult getItems(UWLContext context, String itemType, ConnectorFilter connectorFilter, String system) throws ConnectorException {
        if (location.beDebug()) {
            location.debugT("Getting Items for : " + getId() + " and User: " + context.getUserId());
        }
        // The object class comes from the constructor, so every system served by this instance is
        // queried with the same class.
        String objClassName = getObjectClassForOptimizedPull(system);
        if (objClassName == null) {
            throw new ConnectorException("No object class value provided for system :" + system);
        }
        UwlGetItemsProxy uwlProxy = new UwlGetItemsProxy();
        try {
            // The UserInfo corresponding to the current user id
            UserInfo userInfo = new UserInfo(context.getUser(), context.getLocale());
            // The proxy accepts a list of users; here it always holds exactly the current user.
            List userInfos = new ArrayList(1);
            userInfos.add(userInfo);
            // A null from-time in the filter requests the full item set; a non-null one requests
            // changes since then.
            uwlProxy.execute(getId(), system, null, objClassName, connectorFilter.getFromTime(), userInfos, "GenericAbapConnector");
            if (location.bePath()) {
                location.pathT(" System: " + system + " connector: " + getId() + " Successfully executed.");
            }
            ItemCollection items = null;
            // The proxy keys its results by back-end user id, so lookups must use the mapped id,
            // not the portal id.
            String mappedUserId = Konstants.getBackEndUser(userInfo, system);
            Map itemsMap = uwlProxy.getItemsMap();
            // When the proxy returns no entries, items stays null and the result is built with a
            // null collection.
            if (itemsMap.size() > 0) {
                items = (ItemCollection) itemsMap.get(mappedUserId);
                mapToPortalUserId(context.getUserId(), items, system);
                postItemRetrievalProcessing(system, itemsMap);
            }
            ConnectorResult ret = null;
            if (connectorFilter.getFromTime() == null) {
                ret = ConnectorResult.createSnapshotResult(items, new ProviderStatus(true, system, getId()));
            } else {
                ret = ConnectorResult.createDeltaResult(items, new ProviderStatus(true, system, getId()));
                Map delItemsMap = uwlProxy.getDeletedItems();
                // Deleted ids are reported only for delta pulls, defaulting to an empty list.
                List delItems = Collections.EMPTY_LIST;
                if (delItemsMap.size() > 0) {
                    delItems = (List) delItemsMap.get(mappedUserId);
                }
                ret.setDeletedItemExternalIds(delItems);
            }
            // The item type reported by the back end takes precedence; a blank value counts as
            // absent and falls back to the requested type.
            String it = uwlProxy.getItemType();
            if (it == null || it.trim().length() == 0) {
                it = null;
            }
            if (it == null) {
                it = itemType;
            }
            // The back-end system time is passed on with the result, alongside the item type and
            // system.
            ret.setSystemTimestamp(uwlProxy.getSystemTime());
            ret.setItemTypeRetreived(it);
            ret.setSystem(system);
            return ret;
        } catch (ConnectorException ex) {
            throw ex;
        } catch (Exception e) {
            Logger.logException(location, Logger.CONNECTOR, e, "For system:" + system + " Object Class:" + objClassName);
            throw new ConnectorException(e);
        }
    }

    public String getDescription(Item item, UWLContext context) throws ConnectorException {
        return item.getDescription();
    }

    public Attachment[] getAttachmentHeaders(UWLContext context, Item item) throws ConnectorException {
        return null;
    }

    public IActionHandler getActionHandler(String id) {
        // Only this id returns a handler, and every call gets the same instance created in the
        // constructor.
        if ("FunctionModuleActionHandler".equals(id)) {
            return fmah;
        }
        return null;
    }

    public Map getAllActionsForItem(UWLContext context, Map map, Item item) throws ConnectorException {
        return map;
    }

    public boolean isActionValidForItem(UWLContext ctx, Item item, Action action) {
        return true;
    }

    public boolean isItemValid(UWLContext context, Item item) throws ConnectorException {
        return true;
    }

    public Item getItem(UWLContext context, String itemId, String system) throws ConnectorException {
        throw new ConnectorException("Not supported for GenericAbapConnector");
    }

    public boolean supportsCacheClearance(String system) {
        return true;
    }

    @Override
    public String getObjectClassForOptimizedPull(String system) {
        return objectClassName;
    }

    @Override
    public void postItemRetrievalProcessing(String system, Map allItemsMultiUsers){
    }

    @Override
    public boolean supportsOptimization(String system, String itemType) {
        // A null item type counts as supported, so an untyped request can use the optimized pull.
        if (itemType == null) {
            return true;
        } else {
            return supportsItemType(itemType);
        }
    }

    /**
     * Makes the current portal user the owner of each item. It then maps four user fields from
     * back-end ids to portal ids through R3Mapping. Results are cached per call in localUserMap,
     * null results included, so each distinct id is resolved only once. A null mapping leaves the
     * field as it was.
     */
    private void mapToPortalUserId(String currUserId, ItemCollection resultingItems, String system) {
        R3Mapping r3Mapping = R3Mapping.getInstance();
        Map localUserMap = new HashMap();
        // A reference check against the shared empty collection skips the mapping loop.
        if (resultingItems == ItemCollection.EMPTY_COLLECTION) {
            return;
        }
        for (Iterator itemsIt = resultingItems.list().iterator(); itemsIt.hasNext();) {
            Item oneItem = (Item) itemsIt.next();
            String userValue;
            String mappedId;
            oneItem.setUser(currUserId);

            // Substituted For
            userValue = oneItem.getSubstitutedFor();
            if (!localUserMap.containsKey(userValue)) {
                mappedId = r3Mapping.manageUserId(userValue, system);
                localUserMap.put(userValue, mappedId);
            } else {
                mappedId = (String) localUserMap.get(userValue);
            }
            if (mappedId != null) {
                oneItem.setSubstitutedFor(mappedId);
            }

            // Forwarded By
            userValue = oneItem.getForwardedBy();
            if (!localUserMap.containsKey(userValue)) {
                mappedId = r3Mapping.manageUserId(userValue, system);
                localUserMap.put(userValue, mappedId);
            } else {
                mappedId = (String) localUserMap.get(userValue);
            }
            if (mappedId != null) {
                oneItem.setForwardedBy(mappedId);
            }

            // Creator
            userValue = oneItem.getCreatorId();
            if (!localUserMap.containsKey(userValue)) {
                mappedId = r3Mapping.manageUserId(userValue, system);
                localUserMap.put(userValue, mappedId);
            } else {
                mappedId = (String) localUserMap.get(userValue);
            }
            if (mappedId != null) {
                oneItem.setCreatorId(mappedId);
            }

            // Escalated By
            userValue = oneItem.getEscalatedBy();
            if (!localUserMap.containsKey(userValue)) {
                mappedId = r3Mapping.manageUserId(userValue, system);
                localUserMap.put(userValue, mappedId);
            } else {
                mappedId = (String) localUserMap.get(userValue);
            }
            if (mappedId != null) {
                oneItem.setEscalatedBy(mappedId);
            }

        }
    }

    public boolean needsRemoteConnection(String systemId) {
        return true;
    }

    public boolean isLogRetrievalSupported(UWLContext context, Item item) {
        return false;
    }

    public WorkLog getLogData(Locale locale, String processId) throws ConnectorException {
        throw new ConnectorException(" Not supported ");
    }

    public WorkLog getLogData(UWLContext context, Item item) throws ConnectorException {
        throw new ConnectorException(" Not supported ");
    }

}

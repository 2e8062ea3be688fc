package com.sap.netweaver.bc.uwl;

import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  Definition of all interfaces that provide access to and operations on items.
 */
public interface IUWLItemManager {

    /**
     * Get Items for the logged in user.
     * @param properties the query properties
     * @param subQuery the compound expression to match the items which have to be retrieved
     */
    QueryResult getItems(UWLContext context, QueryProperties properties, CompoundExpression subQuery) throws UWLException;

    /**
     * Get Items based on the UWL View
     * @param view view which is used to fill the information to the query
     * @param subQuery the compound expression to match the items which have to be retrieved
     */
    QueryResult getItemsForView(UWLContext context, UWLView view, QueryProperties properties, CompoundExpression subQuery) throws UWLException;

    /**
     * Returns the items filtered by item type
     * @param context UWL context
     * @param itemTypeId
     *
     */
    QueryResult getItemsForItemType(UWLContext context, String itemTypeId, QueryProperties properties, CompoundExpression subQuery) throws UWLException;
    /**
     * Refreshes the cache and gets the items for a particular UWL view.
     *
     * @param view specifies the view for which items are to be retrieved.
     * @param properties the query properties
     * @param subQuery the compound expression to match the items which have to be retrieved
     */
    QueryResult refreshCacheAndGetItems(UWLContext context, UWLView view, QueryProperties properties, CompoundExpression subQuery) throws UWLException;

    /**
     * Filters items based on the filter attributes passed in.
     * @param context
     * @param items items to be filtered.
     * @param filterExpr filter expression consisting of clauses through which items are to be filtered.
     * @return items satisfying the filter expression.
     */
    ItemCollection filterItems (UWLContext context, ItemCollection items, CompoundExpression filterExpr) throws UWLException;

    /**
     * Search for UWL items with a search text.
     *
     * @param text  search string
     * @param view  view to identify the default items to search through
     * @param properties  the query properties
     * @param subQuery a sub-query to filter the result
     * @return items satisfying the search criteria specified
     */
    QueryResult search (UWLContext context, final String text, final UWLView view, final QueryProperties properties, final CompoundExpression subQuery ) throws UWLException;


    /**
     * Sort items based on the attributes passed in sort fields.
     * @param items  the items that will be sorted
     * @param sortFields Attributes to be sorted. Each attribute supports sorting in ascending or descending order.
     * @param ascending an array parallel to the sortFields array that denotes whether ascending order is
     *                  required to be followed for that corresponding sort field.
     */
    void sortItems(UWLContext context, ItemCollection items, String[] sortFields, boolean[] ascending) throws UWLException;


    /**
     * Get counts of items in a particular view for a particular status and optional item type.
     * @param view UWL view, based on which items are to be counted.
     * @param itemType item type which is to be counted.
     * @param itemStatus item state which is to be counted.
     * @return an array of two integers counting the total number of items, and the number of items
     *         emphasized, respectively.
     */
    int[] getTotalAndEmphasizedItemCountForView(UWLContext context, UWLView view,
                       String itemType, String itemStatus) throws UWLException;

    /**
     * Return item types by number of items
     * @param userName the user whose item types are to be derived.
     * @param providerId the provider id
     * @return item types with their counts.
     */
    ItemTypeCount[] getItemTypesBySize(UWLContext context, String userName, String providerId) throws UWLException;

    /**
     * Get the set of all users for whom the originalUser has items.
     * @param originalUser the user whose item types are to be derived.
     * @return set of all users for whom the original user has items.
     */
    Set getSubstitutedForUsersWithItems(UWLContext context, String originalUser) throws UWLException;

    ///////////////////////////////////////////////////////////////////////////
    // ATTACHMENT RELATED METHODS
    //
    // Attachment *headers* and *content* are separated. Only the headers are
    // returned unless the content is explicitly populated or getPopulatedAttachment
    // is called.
    ///////////////////////////////////////////////////////////////////////////


    /**
     * Get the attachment headers for an item cached by UWL.
     *
     * @param item the item
     * @return an array with attachment headers
     */
    Attachment [] getAttachmentHeaders(UWLContext context, Item item) throws UWLException;


    /**
     * Populate the content of an attachment of the supplied item.
     *
     * @param item the item owning the attachment
     * @param attachment the attachment to populate
     */
    void populateAttachmentContent(UWLContext context, Item item, Attachment attachment) throws UWLException;

    /**
     * Populates the content of several attachments of one item at once, as
     * populateAttachmentContent does for one.
     */
    void populateAttachmentContents(UWLContext context, Item item, Attachment attachments[]) throws UWLException;


    /**
     * Return an attachment with its content populated.
     *
     * @param attachmentId attachment identifier
     * @param uclass unique class as returned from getAttachmentHeaders
     * @return an attachment with the message content populated
     */
    Attachment getPopulatedAttachment(UWLContext context, long attachmentId, String uclass) throws UWLException;

    ///////////////////////////////////////////////////////////////////////////
    // ITEM RELATED METHODS
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Get item by UWL id.
     *
     * @param uwlId
     * @param useCache whether to use cached data or not
     * @return item object for the supplied UWL Id
     */
    Item getItemByUwlId(UWLContext context, long uwlId, boolean includeAttachments, boolean includeActions, boolean useCache) throws UWLException;

    /**
     * Get item by external Id & system Id.
     * @param externalId
     * @param systemId
     * @return item object
     */
    Item getItemByExternalId(UWLContext context, String externalId, String systemId, String itemType) throws UWLException;

    /**
     * Get subprocess tracking item of item <code>ordered</code>.
     * @param ordered
     * @return the subprocess tracking item
     */
    Item getSubProcessTrackingItem(UWLContext context, Item ordered) throws UWLException;

    /**
     * Get item by UWL id.
     *
     * @param uwlId
     * @return item object for the supplied UWL Id
     */
    Item getItemByUwlId(UWLContext context, long uwlId) throws UWLException;

    /**
     * Refresh and get item from persistent storage by UWL id.
     *
     * @param uwlId
     * @return Refreshed item from persistent storage
     */
    Item refreshAndGetItemByUwlId(UWLContext context, long uwlId) throws UWLException;

    /**
     * Get the item type for item by UWL id.
     * @param uwlId
     * @return item type of the item
     */
    String getItemTypeForItem(UWLContext context, long uwlId) throws UWLException;


    ///////////////////////////////////////////////////////////////////////////
    // ACTION RELATED METHODS
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Perform the action on the supplied items.
     * @param uwlIds
     * @param action
     * @param parameters optional parameter map
     * @return
     */
    ProviderStatus[] performAction(UWLContext context, long[] uwlIds, String action, Map parameters) throws UWLException;

    /**
     * Performs the default action for the supplied item.
     * @param item
     * @return
     */
    ProviderStatus performAction(UWLContext context, Item item, String userNote) throws UWLException;


    /**
     * Performs the action for the supplied item.
     * @param uwlId
     * @param options which can be used to modify and complete the action
     * @return
     */
    ProviderStatus performAction(UWLContext context, long uwlId, Action action, Map options) throws UWLException;

    /**
     * Performs the action for the supplied item.
     * @param item
     * @param action
     * @return
     */
    ProviderStatus performAction(UWLContext context, Item item, Action action, Map options) throws UWLException;


    /**
     * Performs the action for the item identified by external id, system id and item type.
     * @param externalId
     * @param action
     * @param options which can be used to modify and complete the action
     * @return
     */
    ProviderStatus performAction(UWLContext context, String externalId, String systemId, String itemType, String action, Map options) throws UWLException;


    /**
     * Returns the UWL action handler for the supplied action handler name.
     * @param actionHandler
     * @return
     */
    IActionHandler getActionHandler(String actionHandler) throws UWLException;

    /**
     * Returns the URL of the action of the supplied item.
     * @param item
     * @param action
     * @param parameters optional parameter map
     * @return url
     */
    String getActionUrl(UWLContext context, Item item,  Action action, Map parameters) throws UWLException;

    /**
     * Returns the URL of the action for the supplied action id and items.
     * @param uwlIds
     * @param actionId
     * @return url
     */
    String getActionUrl(UWLContext context, long[] uwlIds,  String actionId) throws UWLException;

    /**
     * Returns the URL of the action for the supplied action id and item.
     * @param uwlId
     * @param actionId
     * @return url
     */
    String getActionUrl(UWLContext context, long uwlId, String actionId) throws UWLException;

    /**
     * Returns the Map of the action properties for the supplied item.
     * @param item
     * @param action
     * @param refresh whether to refresh the item
     * @return a map of properties that should be associated with the item's action.
     * @throws UWLException
     */
    Map getActionProperties(UWLContext context, Item item, Action action, Map parameters, boolean refresh) throws UWLException;

    /**
     * Checks whether the supplied action of the item is launchable.
     * @param item
     * @param action
     */
    boolean isActionLaunchable(UWLContext context, Item item, Action action) throws UWLException;


    ///////////////////////////////////////////////////////////////////////////
    // ACTION RELATED NON-PLUGIN METHODS
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Return an action for an item with given handler
     * @param item
     * @param actionHandler
     * @return action of the supplied actionHandlerName for item.
     */
    Action getActionForItem(UWLContext context, Item item, String actionHandler) throws UWLException;

    /**
     * Return the default action for an item.
     * @param item
     * @return default action for item.
     */
    Action getDefaultActionForItem(UWLContext context, Item item) throws UWLException;

    /**
     * Return an action for the item with the given UWL id and handler.
     * @param uwlId
     * @return action of the supplied actionHandlerName for item.
     */
    Action getActionForItem(UWLContext context, long uwlId, String actionHandler) throws UWLException;

    /**
     * Return all actions for an item.
     * @param item
     * @return
     */
    Map getAllActionsForItem(UWLContext context, Item item) throws UWLException;


    /**
     * Return the history (Work Log) for a particular item
     * @param item the item
     * @return the work log of the item
     */
    WorkLog getHistoryForItem(UWLContext context, Item item) throws UWLException;


    /**
     *  Fills the specified map that contains only the dynamic attribute.
     *
     *  This method populates the map with only dynamic attributes (e.g. "hasNoteHistory").
     *
     * @param item the Item. Must not be null.
     * @param specifiedAttributes the map to be filled with the attributes. Must not be null.
     * @return returns the specifiedAttributes map.
     */
    Map fillDynamicProperties(UWLContext ctx, Item item, Map specifiedAttributes);

    /**
     * Returns the distinct values of the given attribute for the items of a view.
     */
    List getDistinctAttributeValuesForView (UWLContext ctx, UWLView view, final QueryProperties properties, final CompoundExpression subQuery, String attributeName) throws UWLException;

}

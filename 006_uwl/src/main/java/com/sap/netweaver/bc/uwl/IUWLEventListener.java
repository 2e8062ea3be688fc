package com.sap.netweaver.bc.uwl;

/**
 * Implement this interface to listen for events from UWL.
 */
public interface IUWLEventListener {

    /**
     * This method gets called when new items are retrieved into the UWL cache.
     *
     * @param session the session for which the new items were retrieved.
     * @param viewId the view id.
     * @param items the items that got retrieved (all lumped together).
     */
    void onNewItemsRetrieved(IUWLSession session, String viewId, ItemCollection items);

}

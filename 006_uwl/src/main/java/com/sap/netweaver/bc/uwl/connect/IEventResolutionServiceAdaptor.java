package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;

import java.util.Map;

/**
 * This interface will be implemented by adaptors for event resolution services
 * that should be notified of changes made to items. 
 * <p>
 * Event resolution service provides a framework whereby the applications 
 * can react to ongoing operations on the items.
 * <p>
 * The service adaptors can subscribe with a unique ID in the configuration UI
 * and can also configure specific actions and events of interest and then react
 * to the configured events for the configured actions when they occur on an item.
 * 
 *
 */
public interface IEventResolutionServiceAdaptor {	
    
	/**
	 * Called when an item that was pushed to an event notification pull channel 
	 * is changed in some way.
	 * <p>
	 * This call can of course come multiple times
	 * for the same item. The set of events to be delivered is configurable.
	 *   
	 * @param item the modified item
	 * @param event name of the event. This name is freely defined by the adaptor
	 *        according to the <code>EventResolutionServiceInfo</code> provided 
	 *        with adaptor registration. Depending on whether the event is bound to an action or not
	 *        this name is provided from the "EVENT" predefined attribute if it is bound to an action
	 *        (hence present in the attributes of the action) or the action ID if not.
	 *        In the first scenario, particular event occurrences can be distinguished within a single action.  
	 * @param attrs precomputed values of the predefined event attributes defined
	 *        for the event when it was registered with the event resolution service
	 * @throws UWLException
	 */
	public void onItemChanged(Item item, String event, Map attrs) throws UWLException;
		
	/**
	 * Called in order to determine whether a particular item is of interest for a 
	 * particular event resolution service.
	 * <p>
	 * This allows an event resolution service to observe the merged feed
	 * pulled from several systems, but only be notified of the items that it 
	 * is "signed up" for.
	 * 
	 * @param eventServiceID the event service ID of this
	 * @param itemType the item type of the item in question
	 * @return a boolean that indicates whether this service adaptor should
	 *         be notified of this item as defined by the adaptor
	 */
	public boolean isItemRelevantForService(String eventServiceID, String itemType);
}

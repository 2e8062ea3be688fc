package com.sap.netweaver.bc.uwl.core.action;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.netweaver.bc.uwl.core.cache.CacheManager;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.Map;

/**
 * This action handler is responsible for performing a number of framework actions:
 * 	- Mark item as "read", "unread", "launched"
 *  - Delete item
 *  - Cancel subprocess via the ad hoc workflow provider
 */
public class UWLActionHandler implements IActionHandler {

	private static final Location location = Location
			.getLocation(UWLActionHandler.class.getName());

	/**
	 * Get the ID of the handler
	 * 
	 * @return The ID
	 */
	public String getId() {
		return "UWLActionHandler";
	}

	/**
	 * Because this handler is not a launcher, this method always throws an exception.
	 * 
	 * @param context The context
	 * @param item The item
	 * @param action The action
	 * @param properties The properties
	 * @return Never returns normally
	 * @see IActionHandler#getUrl(UWLContext, Item, Action, Map)
	 */
	public String getUrl(UWLContext context, Item item, Action action, Map properties) throws UWLException {

		throw new UWLException(ErrorMessages.CAT_CONNECTOR,
				ErrorMessages.Codes.NOT_SUPPORTED_OPERATION, " getUrl()");
	}

    /**
     * Invoke the corresponding provider action handler. If no action handler is registered for this connector, it is ignored.
     * 
     * @param context The context
     * @param item The item
     * @param action The action
     * @param properties The properties
     * @return <code>true</code> if an action handler exists and performed the action without error, otherwise <code>false</code>
     */
    private final boolean invokeProviderActionHandler(UWLContext context, Item item, Action action, Map properties) {
    	// item must be non-null here; its connector decides which provider handler, if any, is
    	// called.
    	IProviderConnector con = SingletonsManager.getInstance().getRegistrations().getProviderConnector(item.getConnectorId());
    	boolean success = false;
    	if (con != null) {
			IActionHandler ah = con.getActionHandler("ProviderActionHandler");
			if (ah != null) {
				try {
					ah.performAction(context, item, action, properties);
					// Success is set only after performAction returns, so a ConnectorException
					// leaves it false. The exception is logged at debug level and not rethrown.
					success = true;
				} catch (ConnectorException e) {
					location.debugT(e.getMessage());
				}
    		} else
        		location.debugT(" NO  Provider Action Handler found for Connector:" + item.getConnectorId());
    	}
    	// false covers three cases: no connector, no handler, or a failed provider call. Callers
    	// then leave the cache untouched.
    	return success;
    }


	/**
	 * Perform an action directly in the cache
	 * 
	 * @param context The context
	 * @param item The item
	 * @param action The action
	 * @param properties The properties
	 * @return Operation status
	 * @see IActionHandler#performAction(UWLContext, Item, Action, Map)
	 */
	public ProviderStatus performAction(UWLContext context, Item item, Action action, Map properties) throws ConnectorException {

		// Dispatch is by action name; any name not listed here throws ConnectorException with code
		// 13.
		String id = action.getName();
		CacheManager cache = SingletonsManager.getCacheManagerStatic();
		try {
			//  ------ mark as read --------------
			if ("markAsRead".equals(id)) {
				// only perform the action if the item was not read before!
					if (item.isUnRead()) {
						// The provider is told first and the cache flag changes only on success.
						// This keeps the cache from claiming a state the backend rejected.
						if (invokeProviderActionHandler(context, item, action, properties)) {
							item.setRead(true);
							cache.updateUserActionFlag(item);
						}
					}
				//	------ mark as unread --------------
			} else if ("markAsUnread".equals(id)) {
				// set as unread once the provider handled the action
				if (invokeProviderActionHandler(context, item, action, properties)) {
					item.setRead(false);
					cache.updateUserActionFlag(item);
				}
				//	------ mark as launched --------------
			} else if ("markAsLaunched".equals(id)) {
				// set the launched flag once the provider handled the action
				if (invokeProviderActionHandler(context, item, action, properties)) {
					item.setLaunched(true);
					cache.updateUserActionFlag(item);
				}
				//	------ delete item --------------
			} else if ("delete".equals(id)) { 
				// remove from the cache once the provider handled the action
				if (invokeProviderActionHandler(context, item, action, properties)) {
					// The item is removed from the cache only after the provider accepted the
					// delete.
					cache.deleteItem(item);
				}
			} else if ("cancelSubprocess".equals(id)) {
				//  --------  call provider Action Handler of AdHoc WorkFlow Connector
				IProviderConnector awfProvider = SingletonsManager.getInstance()
						.getRegistrations().getProviderConnector(
								"AdHocWorkflowConnector");
				// Cancelling a subprocess always goes to the ad hoc workflow connector, whatever
				// the item's own connector is. When it or its handler is missing, the action is
				// skipped and still reported as success.
				if (awfProvider == null)
					location.infoT(" Ad hoc Workflow provider not registered to handle action <"
							+ id);
				else {
					IActionHandler ah = awfProvider.getActionHandler("ProviderActionHandler");
					if (ah == null) {
						location.infoT(" NO Provider Action Handler found for Ad hoc Workflow Connector");
					} else {
						try {
							// perform the action only if the Ad hoc Workflow Provider was registered
							ah.performAction(context, item, action, properties);
						} catch (ConnectorException e) {
							// A provider failure is only logged, so performAction still returns a
							// success status.
							location.debugT(e.getMessage());
						}
					}
			}
		} else{
				throw new ConnectorException(13,id);
			}
			
		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			// Only SQLException from the cache is turned into a failed status. ConnectorException
			// for unknown actions propagates to the caller.
			return new ProviderStatus(false, null, ex, item.getSystemId(), item.getConnectorId());
		}
		return new ProviderStatus(true, null, "success", item.getSystemId(), item.getConnectorId());
	}

	/**
	 * Returns if this action handler is a launcher or not
	 * 
	 * @return <code>false</code>
	 * @see IActionHandler#isLauncher()
	 */
	public boolean isLauncher() {
		return false;
	}

	/**
	 * Validation of the item is not necessary
	 * 
	 * @return false
	 * @see IActionHandler#needsItemValidation()
	 */
	@Override
	public boolean needsItemValidation() {
		return false;
	}
}

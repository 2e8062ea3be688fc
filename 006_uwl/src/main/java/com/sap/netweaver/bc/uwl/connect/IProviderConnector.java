package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.config.Action;

import java.util.Locale;
import java.util.Map;

/**
 * This interface represents the main access point to providers that supply items to the
 * work lists. All providers need to implement this interface in order to enable cache population.
 * 
 */
public interface IProviderConnector {
	/**
	 * Fixed connector IDs; getId() of built-in connectors is compared against these exact strings,
	 * so changing a value breaks lookups by ID.
	 */
	public static final String WEBFLOW_CONNECTOR_ID = "WebFlowConnector";
	public static final String ADHOC_WORKFLOW_CONNECTOR_ID = "AdHocWorkflowConnector";
	/**
	 * These two values name systems, not connectors, even though they sit among the connector IDs.
	 */
	public static final String ADHOC_WORKFLOW_SYSTEM = "AdHocSystem";
	public static final String ACTIONINBOX_SYSTEM = "ActionInbox";
	public static final String ALERT_CONNECTOR_ID = "AlertConnector";
	public static final String GENERIC_ABAP_CONNECTOR = "GenericAbapConnector";
	public static final String ACTIONINBOX_CONNECTOR = "ActionInboxConnector";
	public static final String BPEM_CONNECTOR_ID = "BPEMUWLConnector";
	public static final String SOM_CONNECTOR_ID = "SomProviderConnector";

	/**
	 * Retrieves the identifier of this connector.
	 * 
	 * @return this connector's identifier
	 */
	public String getId();

	/**
	 * Defines whether the given item type is supported by the connector instance. An item type
	 * is only supported if it is defined in the provider interface specified in the configuration.
	 *
	 * @param itemType the given item type
	 * @return <tt>true</tt> if the item type is supported; otherwise, return <tt>false</tt>
	 */
	public boolean supportsItemType(String itemType);

	/**
	 * Defines whether the subsystem needs cache fast clearance support with <tt>removeItems</tt> method
	 * to cache manager.
	 *
	 * @param itemType item type of interest
	 * @return <tt>true</tt> if cache fast clearance is required; otherwise, return <tt>false</tt>
	 */
	public boolean supportsCacheClearance(String itemType);

	/**
	 * Retrieves items from the system that is to be queried.
	 * 
	 * The filter allows to define valid items to return based on the current system time (equal to when the request was
	 * initiated), last synchronization timestamps from the system and the work list, as well as up to
	 * which number of items the system should return.
	 * To decide which items are new they are compared with the last system synchronization time. Work lists that are
	 * refreshed later than their timestamp will contain only those items created after that time.
	 * 
	 * <br/>
	 * <i>Note: For external providers which do not maintain their own cache, the external ID needs to be set
	 * directly in order for the actions on the items to work.</i>
	 *
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param itemType type of item of interest
	 * @param filter the filter used to restrict the selection
	 * @param system external system ID
	 * @return the matching list of items stored in a ConnectorResult object
	 * @throws ConnectorException
	 */
	public ConnectorResult getItems(UWLContext context, String itemType, ConnectorFilter filter, String system)
			throws ConnectorException;

	/**
	 * Regenerates the content for a given item if it has been changed or deleted in the backend system.
	 * 
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param item the item to repopulate
	 * @return <tt>true</tt> if the item is still available on the backend; otherwise, return <tt>false</tt>
	 * @throws ConnectorException
	 */
	public boolean populateHollowItem(UWLContext context, Item item) throws ConnectorException;

	/**
	 * Retrieves human-readable, marked up content for a given item.
	 *
	 * @param item the item to get the content
	 * @param context the {@link UWLContext} that identifies the caller
	 * @return the human-readable, marked up content
	 * @throws ConnectorException
	 */
	public String getDescription(Item item, UWLContext context) throws ConnectorException;

	/**
	 * Retrieves metadata about all attachments that are associated with a given item.
	 *
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param item item to get all of its attachments
	 * @return the attachment array of all attachments of this item
	 * @throws ConnectorException
	 */
	public Attachment[] getAttachmentHeaders(UWLContext context, Item item) throws ConnectorException;

	/**
	 * Get the specific action handler that contains the invocation logic of the given action. Return <tt>null</tt> if the
	 * action is not supported by this connector.
	 * <p>
	 * An action ID is defined in the configuration as part of the action interface definition of the
	 * provider.
	 *
	 * @param actionId the given action ID
	 * @return the action handler that can handle the given action; if not supported, <tt>null</tt> is returned
	 */
	public IActionHandler getActionHandler(String actionId);

	/**
	 * Retrieve all actions that can be performed on the item specified. Only those action IDs defined in the
	 * configuration are allowed to return back.
	 *
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param configuredActions map storing the configured actions specific to each item type
	 * @param item the given item
	 * @return a map associating each action ID with all action display names invoking the action
	 * @throws ConnectorException
	 */
	public Map getAllActionsForItem(UWLContext context, Map configuredActions, Item item) throws ConnectorException;

	/**
	 * Validate whether the given action is still valid for this item.
	 *
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param item that item that the given action is operating on
	 * @param action the action defined in the configuration and associated with this item type
	 * @return <tt>true</tt> if the given action is valid for the given item; otherwise, return <tt>false</tt>
	 */
	public boolean isActionValidForItem(UWLContext context, Item item, Action action);

	/**
	 * Validate whether the given item is still valid in the backend system.
	 *
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param item item to validate as to whether the item is still available
	 * @return <tt>true</tt> if the item is still available in the backend system; otherwise, return <tt>false</tt>
	 * @throws ConnectorException
	 */
	public boolean isItemValid(UWLContext context, Item item) throws ConnectorException;

	/**
	 * Get the item of the given type with the specified external ID.
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param itemType the given item type
	 * @param externalId the specified external ID
	 * @return the matched item
	 * @throws ConnectorException
	 */
	public Item getItem(UWLContext context, String itemType, String externalId) throws ConnectorException;

	/**
	 * Indicate whether the system is a remote system which needs connection or not.
	 *
	 * @param remoteSystem the remote system name
	 * @return <tt>true</tt> if the system needs remote connection; otherwise, return <tt>false</tt>
	 */
	public boolean needsRemoteConnection(String remoteSystem);

	/**
	 * Defines whether the connector supports retrieval of log structured data (workflow log) for the specified item.
	 *
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param item the given item
	 * @return <tt> true </tt> if log retrieval is supported; otherwise, return <tt> false </tt>
	 */
	public boolean isLogRetrievalSupported(UWLContext context, Item item);

	/**
	 * Retrieve the workflow log data for the specified item.
	 *
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param item the given item
	 * @return the workflow log data
	 * @throws ConnectorException
	 */
	public WorkLog getLogData(UWLContext context, Item item) throws ConnectorException;

	/**
	 * Retrieve the workflow log data for the specified external ID.
	 *
	 * @param locale locale of format for the log
	 * @param externalId the given external ID
	 * @return the workflow log data
	 * @throws ConnectorException
	 */
	public WorkLog getLogData(Locale locale, String externalId) throws ConnectorException;
}

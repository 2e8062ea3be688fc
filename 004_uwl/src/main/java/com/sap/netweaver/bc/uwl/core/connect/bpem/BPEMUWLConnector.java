/*
 * Plugs BPEM tasks into the UWL as a provider connector. It claims the item types that match
 * uwl.task.bpem, uwl.completedtask.bpem or uwl.substituted.bpem, and fetches items in two ways: a
 * full snapshot per user through RequestGenerator.snapshot, and an optimized delta pull per
 * channel through RequestGenerator.delta. Both fetch paths share one XMLInputFactory, which the
 * connector creates on first use and then keeps. The constructor stores the UWL service and runs
 * Initializer.init before any other call can happen. The action handler is also made lazily and
 * reused. The other interface methods give fixed answers and only trace them when debug logging is
 * on.
 */
package com.sap.netweaver.bc.uwl.core.connect.bpem;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorFilter;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPullChannel;
import com.sap.netweaver.bc.uwl.connect.IPullChannelListener;
import com.sap.netweaver.bc.uwl.core.connect.bpem.action.CommonActionHandler;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;

/**
 * Constants here is the bpem package's own interface, not the alerts class of the same name;
 * implementing it makes its fields usable here without qualification.
 */
public class BPEMUWLConnector implements IProviderConnector, IOptimizedPullSupport, Constants {

	/**
	 * Logger instance to be used for all logging purposes
	 */
	private static final Location LOGGER = Location.getLocation(BPEMUWLConnector.class);

	// instance references and constants
	private IUWLService uwlService;
	/**
	 * Built by getActionHandler the first time the common handler id is requested, then returned
	 * on every later request.
	 */
	private IActionHandler commonActionHandler;
	/**
	 * Shared by both getItems variants; null until the first fetch.
	 */
	private XMLInputFactory parserFactory;

	public BPEMUWLConnector(IUWLService uwlService) {
		if (LOGGER.beDebug()) {
			LOGGER.debugT("Initializing BPEMUWLConnector...");
		}
		this.uwlService = uwlService;

		// Called with the same service this connector keeps; because it runs in the constructor,
		// it has finished before any fetch or action call on this instance.
		Initializer.init(uwlService);

		if (LOGGER.beDebug()) {
			LOGGER.debugT("Initialized BPEMUWLConnector");
		}
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getActionHandler(java.lang.String)
	 */
	public IActionHandler getActionHandler(String actionHandlerId) {
		// The common handler (claim, revoke, forward, mark as read), made on first use.
		if (!CommonActionHandler.ID.equals(actionHandlerId))
			return null;
		// Ids other than CommonActionHandler.ID have already returned null above. For the matching
		// id, the handler is built once with this connector and the UWL service, and then kept.
		if (commonActionHandler == null)
			commonActionHandler = new CommonActionHandler(this, uwlService);
		return commonActionHandler;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getAllActionsForItem(com.sap.netweaver.bc.uwl.UWLContext, java.util.Map, com.sap.netweaver.bc.uwl.Item)
	 */
	public Map getAllActionsForItem(UWLContext uwlCtx, Map currentActions, Item item) throws ConnectorException {
		// Answers with an empty map in each case. A null argument becomes the shared
		// Collections.EMPTY_MAP, which cannot be modified, and a non-empty argument is cleared in
		// place, so the caller's own map loses its entries.
		if (currentActions == null) {
			currentActions = Collections.EMPTY_MAP;
		}
		if (!currentActions.isEmpty()) {
			currentActions.clear();
		}
		return currentActions;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getAttachmentHeaders(com.sap.netweaver.bc.uwl.UWLContext,
	 *      com.sap.netweaver.bc.uwl.Item)
	 */
	public Attachment[] getAttachmentHeaders(UWLContext uwlCtx, Item item) throws ConnectorException {

		// No attachments are offered; Item.EMPTY_ATTACHMENTS is returned for every item rather
		// than null.
		Attachment[] result = Item.EMPTY_ATTACHMENTS;
		// Here and below, each debug trace sits behind beDebug, so the message string is only
		// built when debug tracing is on.
		if (LOGGER.beDebug()) {
			LOGGER.debugT("getAttachmentHeaders(" + uwlCtx + ", " + item.getExternalId() + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getDescription(com.sap.netweaver.bc.uwl.Item,
	 *      com.sap.netweaver.bc.uwl.UWLContext)
	 */
	public String getDescription(Item item, UWLContext uwlCtx) throws ConnectorException {

		// no implementation necessary
		String result = item.getDescription();
		if (LOGGER.beDebug()) {
			LOGGER.debugT("getDescription(" + item.getExternalId() + ", " + uwlCtx + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getId()
	 */
	public String getId() {
		// The trace prints the literal rather than result, so changing one without the other makes
		// the trace disagree with the returned id.
		String result = "BPEMUWLConnector";
		if (LOGGER.beDebug()) {
			LOGGER.debugT("getId() = " + "BPEMUWLConnector");
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getItem(com.sap.netweaver.bc.uwl.UWLContext,
	 *      java.lang.String, java.lang.String)
	 */
	public Item getItem(UWLContext uwlCtx, String systemId, String externalId) throws ConnectorException {
		// no implementation necessary
		throw new ConnectorException("BPEMUWLConnector does not implement work item refresh. This is not a bug, no action is necessary.");
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getItems(com.sap.netweaver.bc.uwl.UWLContext,
	 *      java.lang.String, com.sap.netweaver.bc.uwl.connect.ConnectorFilter, java.lang.String)
	 */
	public ConnectorResult getItems(UWLContext uwlCtx, String itemType, ConnectorFilter connectorFilter, String system) throws ConnectorException {

		// create the parser factory on first use
		if (parserFactory == null) {
			// Created on the first call of either getItems method and reused afterwards, so later
			// fetches skip the factory lookup.
			parserFactory = XMLInputFactory.newInstance();
		}

		// Full snapshot: only the user from the context, the item type and the system are passed
		// on, together with the shared factory.
		ConnectorResult result = RequestGenerator.snapshot(uwlCtx.getUser(), itemType, system, parserFactory);
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getLogData(java.util.Locale, java.lang.String)
	 */
	public WorkLog getLogData(Locale locale, String itemId) throws ConnectorException {
		// no implementation necessary
		WorkLog result = null;
		// Both getLogData variants return null, which matches isLogRetrievalSupported answering
		// false.
		if (LOGGER.beDebug()) {
			LOGGER.debugT("getLogData(" + locale + ", " + itemId + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getLogData(com.sap.netweaver.bc.uwl.UWLContext,
	 *      com.sap.netweaver.bc.uwl.Item)
	 */
	public WorkLog getLogData(UWLContext uwlCtx, Item item) throws ConnectorException {
		// no implementation necessary
		WorkLog result = null;
		if (LOGGER.beDebug()) {
			LOGGER.debugT("getLogData(" + uwlCtx + ", " + item.getExternalId() + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#isActionValidForItem(com.sap.netweaver.bc.uwl.UWLContext,
	 *      com.sap.netweaver.bc.uwl.Item, com.sap.netweaver.bc.uwl.config.Action)
	 */
	public boolean isActionValidForItem(UWLContext uwlCtx, Item item, Action action) {
		// no implementation necessary
		return false;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#isItemValid(com.sap.netweaver.bc.uwl.UWLContext,
	 *      com.sap.netweaver.bc.uwl.Item)
	 */
	public boolean isItemValid(UWLContext uwlCtx, Item item) throws ConnectorException {
		// no implementation necessary
		boolean result = true;
		if (LOGGER.beDebug()) {
			LOGGER.debugT("isItemValid(" + uwlCtx + ", " + item.getExternalId() + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#isLogRetrievalSupported(com.sap.netweaver.bc.uwl.UWLContext,
	 *      com.sap.netweaver.bc.uwl.Item)
	 */
	public boolean isLogRetrievalSupported(UWLContext uwlCtx, Item item) {
		// no implementation necessary
		boolean result = false;
		if (LOGGER.beDebug()) {
			LOGGER.debugT("isLogRetrievalSupported(" + uwlCtx + ", " + item.getExternalId() + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#needsRemoteConnection(java.lang.String)
	 */
	public boolean needsRemoteConnection(String system) {
		// no implementation necessary
		boolean result = false;
		if (LOGGER.beDebug()) {
			LOGGER.debugT("needsRemoteConnection(" + system + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#populateHollowItem(com.sap.netweaver.bc.uwl.UWLContext,
	 *      com.sap.netweaver.bc.uwl.Item)
	 */
	public boolean populateHollowItem(UWLContext uwlCtx, Item item) throws ConnectorException {
		// no implementation necessary
		boolean result = true;
		// Reports success without changing the item.
		if (LOGGER.beDebug()) {
			LOGGER.debugT("populateHollowItem(" + uwlCtx + ", " + item.getExternalId() + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#supportsCacheClearance(java.lang.String)
	 */
	public boolean supportsCacheClearance(String system) {
		// no implementation necessary
		boolean result = true;
		if (LOGGER.beDebug()) {
			LOGGER.debugT("supportsCacheClearance(" + system + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#supportsItemType(java.lang.String)
	 */
	public boolean supportsItemType(String itemType) {
		// True when ItemType.matchType accepts the given type against any of the three BPEM
		// patterns: open, completed and substituted tasks.
		boolean result = ItemType.matchType("uwl.task.bpem", itemType) || ItemType.matchType("uwl.completedtask.bpem", itemType) || ItemType.matchType("uwl.substituted.bpem", itemType);
		if (LOGGER.beDebug()) {
			LOGGER.debugT("supportsItemType(" + itemType + ") = " + result);
		}
		return result;
	}

	public boolean canAssignUserToChannel(IPullChannel pullChannel, IUser user) {
		// no implementation necessary
		boolean result = true;
		// Answers true without consulting the channel or the user, as validateUsersAccessRights
		// does for the user and system.
		if (LOGGER.beDebug()) {
			LOGGER.debugT("canAssignUserToChannel(" + pullChannel + ", " + user + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport#getCurrentSystemTime(java.lang.String)
	 */
	public Date getCurrentSystemTime(String system) {
		// Reads this server's clock; the system argument only appears in the trace, so every
		// system gets the same time.
		Date result = new Date(System.currentTimeMillis());
		if (LOGGER.beDebug()) {
			LOGGER.debugT("getCurrentSystemTime(" + system + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport#getItems(com.sap.netweaver.bc.uwl.connect.IPullChannel)
	 */
	public ConnectorResult getItems(IPullChannel pullChannel) throws ConnectorException {
		ConnectorResult result = null;
		if (LOGGER.beDebug()) {
			LOGGER.debugT("getItems(" + pullChannel.getSystem() + ")...");
		}
		// create the parse instance for optimized delta pull
		if (parserFactory == null) {
			parserFactory = XMLInputFactory.newInstance();
		}

		// Only the channel and the shared factory are passed to RequestGenerator.delta; the traces
		// show the channel's system before the call and the whole result after it.
		result = RequestGenerator.delta(pullChannel, parserFactory);

		if (LOGGER.beDebug()) {
			LOGGER.debugT("getItems(" + pullChannel + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport#getPullChannelListener()
	 */
	public IPullChannelListener getPullChannelListener() {
		// no implementation necessary
		IPullChannelListener result = null;
		// Returns null, so callers cannot rely on a listener from this connector.
		if (LOGGER.beDebug()) {
			LOGGER.debugT("getPullChannelListener() = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport#supportsOptimization(java.lang.String,
	 *      java.lang.String)
	 */
	public boolean supportsOptimization(String system, String itemType) {
		// supports optimized delta pull
		boolean result = true;
		// Answers true for every system and item type, so the delta path is offered for every
		// combination.
		if (LOGGER.beDebug()) {
			LOGGER.debugT("supportsOptimization(" + system + ", " + itemType + ") = " + result);
		}
		return result;
	}

	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport#validateUsersAccessRights(com.sap.security.api.IUser, java.lang.String)
	 */
	public boolean validateUsersAccessRights(IUser user, String system) {
		// no implementation necessary
		boolean result = true;
		if (LOGGER.beDebug()) {
			LOGGER.debugT("validateUsersAccessRights(" + user + ", " + system + ") = " + result);
		}
		return result;
	}

}

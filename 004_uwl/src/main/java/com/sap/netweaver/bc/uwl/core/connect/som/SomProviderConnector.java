/*
 * Maps a back-end office inbox onto worklist items. getItems asks the ISomInboxProvider for the
 * user's documents in one system and turns each into an Item, returning them as a snapshot result.
 * The attachment methods ask the same provider for an item's attachment list, then for each
 * attachment's bytes by its internal id. Provider failures are rethrown as ConnectorException with
 * the cause kept. Actions go to one SomActionHandler, made lazily from the service's push channel
 * and this connector. Single-item reads are refused and work logs are not offered.
 */
package com.sap.netweaver.bc.uwl.core.connect.som;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorFilter;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IAttachmentConnector;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.connect.som.provider.ISomInboxProvider;
import com.sap.netweaver.bc.uwl.core.connect.som.provider.SomInboxProvider;
import com.sap.netweaver.bc.uwl.core.connect.som.provider.SomInboxProviderException;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Mapping;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Connector for the SAP office (SOM) inbox of a back-end system: pulls the user's inbox
 * documents as items, serves their attachments, and hands the delete, markAsRead and forward
 * actions to its SomActionHandler.
 */
public class SomProviderConnector implements IProviderConnector, IAttachmentConnector {

	private static final Location location = Location.getLocation(SomProviderConnector.class);

	/** the item type of SAP office documents */
	public static final String ITEM_TYPE = "uwl.notification.som";

	/**
	 * One provider instance per connector, shared by every call of this connector.
	 */
	private final ISomInboxProvider provider = new SomInboxProvider();
	private final IUWLService uwlService;
	private IActionHandler actionHandler;

	public SomProviderConnector(IUWLService uwlService) {
		this.uwlService = uwlService;
	}

	public String getId() {
		return SOM_CONNECTOR_ID;
	}

	/**
	 * Accepts the all-types marker, or any type that ItemType.matchType relates to
	 * uwl.notification.som, which is the same text as ITEM_TYPE.
	 */
	public boolean supportsItemType(String itemType) {
		return ItemType.isAllTypes(itemType) || ItemType.matchType("uwl.notification.som", itemType);
	}

	public boolean supportsCacheClearance(String itemType) {
		return true;
	}

	/**
	 * A full snapshot of the user's inbox in the system; read documents have status READ, the
	 * others NEW.
	 */
	public ConnectorResult getItems(UWLContext context, String itemType, ConnectorFilter filter, String system)
		throws ConnectorException {
		List documents;
		try {
			documents = provider.getInbox(context.getUser(), system);
		} catch (SomInboxProviderException e) {
			throw new ConnectorException(e);
		}
		List items = new ArrayList();
		Mapping mapping = Mapping.getInstance();
		for (int i = 0; i < documents.size(); i++) {
			ISomInboxProvider.Document doc = (ISomInboxProvider.Document) documents.get(i);
			// The document id becomes the item's external id and is later passed back to the
			// provider for attachments. The back-end priority number goes through Mapping to a
			// worklist priority.
			Item item = new Item(getId(), system, doc.id, context.getUserId(), doc.attachmentCount, doc.sent, doc.sender, null,
				null, null, ITEM_TYPE, mapping.mapToUWLPriority(doc.priority), doc.read ? StatusEnum.READ : StatusEnum.NEW,
				doc.title);
			items.add(item);
		}
		if (location.beDebug())
			location.debugT(items.size() + " SAP office documents of " + context.getUserId() + " in system " + system);
		// The result is a snapshot, with a provider status marked true for this system and
		// connector id.
		return ConnectorResult.createSnapshotResult(items, new ProviderStatus(true, system, getId()));
	}

	/**
	 * Nothing is fetched for a hollow item; this always answers true.
	 */
	public boolean populateHollowItem(UWLContext context, Item item) throws ConnectorException {
		return true;
	}

	public String getDescription(Item item, UWLContext context) throws ConnectorException {
		return item.getDescription();
	}

	public Attachment[] getAttachmentHeaders(UWLContext context, Item item) throws ConnectorException {
		// The attachment count stored by getItems saves a back-end call for documents without
		// attachments.
		if (item.getAttachmentCount() == 0)
			return Item.EMPTY_ATTACHMENTS;
		List list;
		try {
			list = provider.getAttachments(context.getUser(), item.getSystemId(), item.getExternalId());
		} catch (SomInboxProviderException e) {
			throw new ConnectorException(e);
		}
		Attachment[] ret = new Attachment[list.size()];
		for (int i = 0; i < ret.length; i++) {
			ISomInboxProvider.Document doc = (ISomInboxProvider.Document) list.get(i);
			// Each attachment keeps its back-end id as its internal id. populateAnAttachment later
			// passes that id, with the item's system, to the provider to read the bytes.
			ret[i] = new Attachment(getId(), Attachment.TYPE_RAW_DATA, doc.title, doc.type, doc.id);
		}
		return ret;
	}

	public void populateAnAttachment(UWLContext context, Item item, Attachment attachment) throws ConnectorException {
		try {
			attachment.setContent(provider.getContent(context.getUser(), item.getSystemId(), attachment.getInternalId()));
		} catch (SomInboxProviderException e) {
			throw new ConnectorException(e);
		} catch (UWLException e) {
			throw new ConnectorException(e);
		}
	}

	public void populateAttachments(UWLContext context, Item item, Attachment[] attachments) throws ConnectorException {
		// A null array is treated as empty. Attachments are read one at a time, so the first
		// failure stops the loop and leaves the later ones unfilled.
		for (int i = 0; attachments != null && i < attachments.length; i++)
			populateAnAttachment(context, item, attachments[i]);
	}

	/** The SomActionHandler for its id; it is made on first use, when the push channel is up. */
	public synchronized IActionHandler getActionHandler(String actionId) {
		// Synchronized, so concurrent first calls build only one handler. If the push channel is
		// unavailable, null is answered and the next call tries again, because the field stays
		// null.
		if (actionHandler == null) {
			try {
				actionHandler = new SomActionHandler(uwlService.getPushChannel(), this);
			} catch (UWLException e) {
				return null;
			}
		}
		// Only the handler's own id is served; any other action id gets null.
		return actionHandler.getId().equals(actionId) ? actionHandler : null;
	}

	/**
	 * Configured actions pass through unchanged, and every action counts as valid for every item.
	 */
	public Map getAllActionsForItem(UWLContext context, Map configuredActions, Item item) throws ConnectorException {
		return configuredActions;
	}

	public boolean isActionValidForItem(UWLContext context, Item item, Action action) {
		return true;
	}

	public boolean isItemValid(UWLContext context, Item item) throws ConnectorException {
		return true;
	}

	/**
	 * Single reads are refused with code 13; this connector reads items only through getItems.
	 */
	public Item getItem(UWLContext context, String itemType, String externalId) throws ConnectorException {
		throw new ConnectorException(13, "SomProviderConnector does not read single items");
	}

	public boolean needsRemoteConnection(String remoteSystem) {
		return true;
	}

	/**
	 * No work log: retrieval is reported as unsupported, and both getLogData forms answer null.
	 */
	public boolean isLogRetrievalSupported(UWLContext context, Item item) {
		return false;
	}

	public WorkLog getLogData(UWLContext context, Item item) throws ConnectorException {
		return null;
	}

	public WorkLog getLogData(Locale locale, String externalId) throws ConnectorException {
		return null;
	}
}

/*
 * Connects the worklist to a workflow backend. It pulls inbox and outbox work items through remote
 * function modules and turns each returned row into an Item; later it fills in the details left
 * out of "hollow" items and serves descriptions, attachments, workflow logs and user-decision
 * alternatives. getItems maps an item type to a retrieval mode, and retrieveSysItems sends that
 * mode to readInbox or readOutbox. Those call a matching *Internal method to run the function
 * module, then parse each row with an old-structure or new-structure reader, chosen per system by
 * BackendInfo.supportNoPlugin. The action handler map, the display format and filter flags are set
 * once in the constructor and read by later calls. The optimized pull path lets the superclass
 * fetch items, then populates each hollow item and its custom attributes.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.GroupAction;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.StepLog;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.admin.INotificationChannelManager;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IRFCNotificationListener;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CustomAttributes;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorFilter;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IAttributeRetrievalConnector;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPullChannel;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.connect.IWebflowConnector;
import com.sap.netweaver.bc.uwl.core.Registrations;
import com.sap.netweaver.bc.uwl.core.ServicePropertiesManager;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.netweaver.bc.uwl.core.admin.IRFCNotificationConfigChangeListener;
import com.sap.netweaver.bc.uwl.core.cache.CacheManager;
import com.sap.netweaver.bc.uwl.core.connect.abap.FunctionModuleActionHandler;
import com.sap.netweaver.bc.uwl.core.connect.abap.OptimizedRetriever;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.ItemsTable;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.RecordSet;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiCollection;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetHeader;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetHeader2;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetMethods;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetObjects;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetObjects2;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetWFLogs;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Mapping;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.core.sort.FilterUtil;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.ITransaction;
import com.sap.netweaver.bc.uwl.utils.r3.ITransactionFactory;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.netweaver.bc.uwl.utils.r3.TransactionFactory;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.resource.cci.MappedRecord;

/**
 * Provider connector for SAP Business Workflow systems.
 */
public final class WebflowConnector extends OptimizedRetriever implements
        IWebflowConnector {
	/**
	 * Values that the configured webflow user format is compared against in the constructor.
	 * populateHollowItem asks the header for a processor id instead of a name only when the format
	 * equals USERFORMAT_ID.
	 */
	static final String USERFORMAT_ID = "userId";
	static final String USERFORMAT_NAME = "fullName";

	/**
	 * Maps a handler id to its IActionHandler. The constructor fills it once and getActionHandler
	 * reads it; an id that was never registered yields null.
	 */
	private HashMap actionHandlers = new HashMap();
	/**
	 * Shared by every instance. bDebug reads the trace level from it once per instance, so
	 * changing the level later does not switch the debug branches of a connector that already
	 * exists.
	 */
	private static Location location = Location.getLocation(WebflowConnector.class.getName());
    private static Category category = Category.SYSTEM;

    /**
     * Component names passed to the SimpleLogger.log calls, which appear only in the optimized
     * pull path: the context-free populateHollowItem and getItems(IPullChannel).
     */
    private final String DCName = LoggingUtilities.getDcNameByClassLoader(WebflowConnector.class.getClassLoader());
    private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);
    /**
     * Singleton mappers. wfMapping turns backend status and priority codes into enums; r3Mapping
     * converts backend dates, long timestamps and user ids for all row readers.
     */
    private Mapping wfMapping = Mapping.getInstance();
    private R3Mapping r3Mapping = R3Mapping.getInstance();
    /**
     * Cache from system id to item type namespace. getSystemNameSpace fills it lazily and
     * getSystemNamespaces hands out the same map instance.
     */
    private HashMap systemNamespaces = new HashMap();

    // portal user format
    private String userDisplayFormat = USERFORMAT_NAME;
    // filter out invalid backend user
    private boolean hideInvalidBackendUserId = true;
    // filter out duplicate objids and attachment objects
    private boolean filterDuplicateAttObj = true;

    /**
     * Appended after every description line in getDescription, including lines that come back
     * null, so the text uses the line breaks of the platform running this code.
     */
    private final String EOL = System.getProperty("line.separator");

    // reference to the bootstrap
    private final BootStrap bootstrap;

    // information for debug
    private final boolean bDebug = location.beDebug();

    /**
     * Action names whose validity isActionValidForItem decides per item; every other action name
     * is reported valid without looking at the item.
     */
    private Set interestingDynamicActions = new HashSet(5);
    /**
     * Source of the service properties manager and the cache manager used by
     * getItems(IPullChannel) for custom attribute retrieval.
     */
    private SingletonsManager manager = SingletonsManager.getInstance();

    /**
     * Created in the constructor and registered with the properties manager there; this class
     * keeps the reference but makes no further calls on it.
     */
    private IRFCNotificationConfigChangeListener webflowConfigChangeListener;

    /**
     * Change listener handed to clients by getNotificationListener. It is built with this
     * connector, the push channel and the properties manager.
     */
    private IRFCNotificationListener bwfListener;
    private INotificationChannelManager notificationChannelManager;
    /**
     * Taken from the bootstrap. getItems(IPullChannel) uses it to find the attribute retrieval
     * connector for each custom attribute source.
     */
    private final Registrations registrations ;
    /**
     * Reads an item attribute by name when a custom attribute names a holder other than
     * externalObjectId.
     */
    private final FilterUtil filterUtil ;
    /**
     * The bootstrap factory, or a new TransactionFactory when the bootstrap gives none.
     * getDescription, isItemValid, validateUsersAccessRights and the object lookup in
     * getAttachmentHeaders go through it; the other remote reads build Transaction objects
     * directly.
     */
    private ITransactionFactory transactionFactory;

    private Locale locale = Locale.getDefault();

    /**
     * Wires the connector into the bootstrap. It registers six action handlers, reads the user
     * display format and two filter flags once, fills the dynamic action set and creates the
     * change listeners. Several handlers receive this connector before construction finishes. At
     * that point fields assigned later in this constructor, such as registrations, filterUtil and
     * transactionFactory, are still null.
     */
    public WebflowConnector(BootStrap bs) {
        bootstrap = bs;

        // get the push channel
        IPushChannel pc = bs.getPushChannel();

        // Every handler shares the bootstrap's push channel, which carries item updates out of the
        // handlers.
        UserDecisionActionHandler udHandler =
            new UserDecisionActionHandler(pc);
        // The decision handler gets its back-reference through a setter. The function module and
        // update item handlers get theirs through their constructors.
        udHandler.setProviderConnector(this);

        // The launcher is the only handler built without the push channel or this connector.
        XHandlerLauncher xhl = new XHandlerLauncher();
        TerminatingEventHandler teh = new TerminatingEventHandler(pc);
        teh.setProviderConnector(this);
        
        FunctionModuleActionHandler fmah = new FunctionModuleActionHandler(
            pc, this);

        UpdatingContainerHandler upCon =
            new UpdatingContainerHandler(pc);

        UpdateItemHandler upItem =
            new UpdateItemHandler(this, pc);

        // Each handler is stored under the id it reports itself. If two handlers reported the same
        // id, only the last one put would stay reachable through getActionHandler.
        actionHandlers.put(udHandler.getId(), udHandler);
        actionHandlers.put(xhl.getId(), xhl);
        actionHandlers.put(teh.getId(), teh);
        actionHandlers.put(fmah.getId(), fmah);

        actionHandlers.put(upCon.getId(), upCon);
        actionHandlers.put(upItem.getId(), upItem);

        // get the user display format for webflow system
		userDisplayFormat = bootstrap.getPropertiesManager().getWebflowUserFormat();
        // The value "empty" becomes null, which makes both populateHollowItem variants skip the
        // header lookup for processor, creator and due date. Any unrecognized value is kept as
        // read and behaves like the full-name format, because only USERFORMAT_ID switches
        // getProcessor to ids.
        if ("empty".equals(userDisplayFormat)) {
            userDisplayFormat = null;
        }
        else if (USERFORMAT_ID.equals(userDisplayFormat)) {
            userDisplayFormat = USERFORMAT_ID;
        }
        else if (USERFORMAT_NAME.equals(userDisplayFormat)) {
            userDisplayFormat = USERFORMAT_NAME;
        }

        // hide the invalid backend user id
        hideInvalidBackendUserId =
        	bootstrap.getPropertiesManager().hideInvalidBackendUserId();

        // filter duplicate objids and attachment objects
        filterDuplicateAttObj =
        	bootstrap.getPropertiesManager().filterDuplicateAtt_Obj();

        // actions whose validity depends on the item and its system
        interestingDynamicActions.add("decline");
        // These six names match the branches in isActionValidForItem. followUp and
        // manageAttachments depend on backend support per system, decline on the item's declinable
        // flag, and replace, reserve and complete on the item status.
        interestingDynamicActions.add("followUp");

        interestingDynamicActions.add("manageAttachments");
        interestingDynamicActions.add("replace");
        interestingDynamicActions.add("reserve");

        interestingDynamicActions.add("complete");

    	// Registered with the properties manager at construction; this class does not remove it
    	// again.
    	webflowConfigChangeListener = new WebflowConfigChangeListener();
    	bs.getPropertiesManager().addListener(
		        webflowConfigChangeListener);
    // get the Notification Channel
        bwfListener =
            new WebflowChangeNotificationListener(this, pc,
                bs.getPropertiesManager());
        // The remaining collaborators come from the bootstrap. The FilterUtil singleton is looked
        // up once and reused for every custom attribute read.
        notificationChannelManager = bs.getNotificationChannelManager(); 
        registrations = bs.getRegistrations();
        filterUtil = FilterUtil.getInstance();
    	transactionFactory = bs.getTransactionFactory();
    	// This fallback means transactionFactory is not null once construction has finished.
    	if (transactionFactory == null) {
    		transactionFactory = new TransactionFactory();
    	}
    }

    /**
     * this method provides the change listener object to clients
     * @return the webflow change listener
     */
    public IRFCNotificationListener getNotificationListener() {
    	// Returns the same listener instance on every call; it is created once in the constructor.
    	return bwfListener;
    }
    
    /**
     * The same string is hard-coded as connector id into every Item and ProviderStatus built here,
     * so the two should stay in step.
     */
    public String getId() {
        return "WebFlowConnector";
    }
    /**
     * Returns null for an id not registered in the constructor; otherwise it returns the same
     * handler instance on every call.
     */
    public IActionHandler getActionHandler(String handler) {
        return (IActionHandler) actionHandlers.get(handler);
    }

    /**
     * Reads the long text of one work item through SAP_WAPI_WORKITEM_DESCRIPTION and joins its
     * TEXT_LINES rows, each followed by EOL. For example, rows "Line A" and a null TEXTLINE give
     * "Line A" + EOL + EOL. A backend return code that is not OK is only logged and yields null
     * rather than an exception. Remote and internal failures are logged and surface as
     * ConnectorException.
     */
    public String getDescription(Item item, UWLContext context)
        throws ConnectorException {
        String workitemId = item.getExternalId();
        String systemId = item.getSystemId();
        String desc = null;
 	ITransaction t = null;

        try {
		// The transaction runs as the context user in the context locale. If creating it throws, t
		// stays null and the finally block has nothing to end.
		t = transactionFactory.getTransactionInstance(systemId, context.getUser(), context.getLocale());
		MappedRecord inputParameters = t.createInput();
		inputParameters.put("WORKITEM_ID", workitemId);

		MappedRecord out = t.executeFunction("SAP_WAPI_WORKITEM_DESCRIPTION");
            if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_WORKITEM_DESCRIPTION")) {
                String errMsg = BackendInfo.lookupErrMsg(out, "SAP_WAPI_WORKITEM_DESCRIPTION", false);
                // When the lookup with the extra false argument comes back empty, only an info
                // entry with the default lookup text is written; otherwise the text is logged as
                // an item warning. In both cases desc stays null.
                if ("".equals(errMsg)) {
                    location.infoT("getDescription()", BackendInfo.lookupErrMsg(out, "SAP_WAPI_WORKITEM_DESCRIPTION"));
                }
                else {
                    Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, systemId, errMsg);
                }
            }
            else {
                IRecordSet descr = (IRecordSet) out.get("TEXT_LINES");
                StringBuffer descBuf = new StringBuffer(100);
                synchronized (descBuf) {
                    // Resets the cursor so that the loop starts at the first row, wherever the
                    // record set was left.
                    descr.beforeFirst();
                    while (descr.next()) {
                        String line = descr.getString("TEXTLINE");
                        if (line != null) {
                            descBuf.append(line);
                        }
                        descBuf.append(EOL);
                    }
                    desc = descBuf.toString();
                }
            }
        }
        catch (ConnectorException e) {
            Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, item
                .getSystemId(),
                "Problem in reading description of item " + workitemId
                    + " in system " + systemId, e);
            throw e;
        }
        catch (Exception e) {
            Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, item
                .getSystemId(),
                "Internal error in reading description of item " + workitemId
                    + " in system " + systemId, e);
            throw new ConnectorException(e);
        } finally {
		// The transaction is ended on every path, including the return-code failure that leaves
		// desc null.
		if (t != null) {
			t.end();
		}
	}
        return desc;
    }

    /**
     * True for every type getRetreivalMode recognizes, including the all-types wildcard; only the
     * -1 result counts as unsupported.
     */
    public boolean supportsItemType(String itemType) {
        if (getRetreivalMode(itemType) < 0) {
            return false;
        }
        return true;
    }

    /**
     * Cache clearance is accepted for any system id, without checking registration.
     */
    public boolean supportsCacheClearance(String system) {
        return true;
    }

    /**
     * Builds the attachment list of one work item from two backend reads. The first is the
     * executable secondary methods, fetched only when the item has a required action. The second
     * is the attached or linked objects, with duplicates filtered when filterDuplicateAttObj is
     * set. Items with an attachment count of 0 and notification items return the shared empty
     * array without any remote call. Other counts, including the -1 or -2 set by the list readers,
     * go through the full lookup.
     */
    public Attachment[] getAttachmentHeaders(UWLContext context, Item item)
        throws ConnectorException {

        // optimization, saves us 1-2 actions
        if (item.getAttachmentCount() == 0) {
            return Item.EMPTY_ATTACHMENTS;
        }
        String workitemId = item.getExternalId();
        String systemId = item.getSystemId();

        if (ItemType.matchType(item.getItemType(), "uwl.notification")) {
            return Item.EMPTY_ATTACHMENTS;
        }

        WapiGetMethods wgm = null;

        // wgm stays null when the item has no required action, which tells lookupAttachments to
        // skip the method-based headers.
        if (item.hasRequiredAction()) {
            wgm = new WapiGetMethods(context, systemId, workitemId);
            wgm.execute();
        }

        // Unlike the method lookup, the object lookup receives this connector's transaction
        // factory.
        WapiGetObjects wgo = new WapiGetObjects(context, systemId, workitemId,
        										this.transactionFactory);

        WapiCollection wcol = wgo.getAllObjects(this.filterDuplicateAttObj);

        Attachment[] allAttData = lookupAttachments(context, systemId,
                workitemId, wcol, wgm);

        return allAttData;
    }

    /**
     * Retrieves one item type from one system as a snapshot result. An unregistered system
     * namespace yields an empty collection with a failed provider status instead of an exception.
     * An unknown item type yields null. On success the retrieved type is reported in generic form:
     * "uwl.task.webflow" gives RM_ITEM_TASK and then "uwl.task", while the all-types mode reports
     * "*".
     */
    public ConnectorResult getItems(UWLContext context, String itemType,
        ConnectorFilter qp, String system) throws ConnectorException {

        String thisMethod = "getItems()";

        IUWLConfigurationManager configMgr = bootstrap.getConfigurationManager(context);

        // Registration is checked by namespace, which is computed once per system and cached in
        // systemNamespaces.
        if (!configMgr.isConfigurationRegistered(
            getSystemNameSpace(system))) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                "System registration is not done for \"" + system
                    + "\". Contact the administrator.");
            ProviderStatus status = new ProviderStatus(false, null,
                "System not registered. Contact the administrator.", system, "WebFlowConnector");
        ConnectorResult oneResult = ConnectorResult.createSnapshotResult(ItemCollection.EMPTY_COLLECTION, status);
        return oneResult;
        }

        // The mode is computed again here, even though supportsItemType may already have accepted
        // the type.
        int retreivalMode = getRetreivalMode(itemType);
        if (retreivalMode == -1) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                "Unknown item type: " + itemType);
            return null;
        }

        List items;
        try {
            items = retrieveSysItems(context, system, retreivalMode,
                qp, configMgr);
            // Success is reported with the system id, so the status points back to the system that
            // was read.
            ProviderStatus status = new ProviderStatus(true, system, "WebFlowConnector");
            ConnectorResult oneResult = ConnectorResult.createSnapshotResult(items, status);
            String retreivedType = getItemTypeFromRetreivalMode(retreivalMode);
                oneResult.setItemTypeRetreived(retreivedType);
                return oneResult;
        }
        catch (Exception e) {
            // An exception without a message gets a text composed from ErrorMessages entries and
            // the exception class name. A connector exception with a message is rethrown
            // unchanged. Any other exception is rewrapped with its message only; the original
            // exception is not passed to the new one.
            String errMsg = e.getMessage();
            if (errMsg == null) {
                errMsg = ErrorMessages.staticGetMessage(
                    44, e
                        .getClass().getName())
                    + ". "
                    + ErrorMessages
                        .staticGetMessage(
                            45,
                            null);
                throw new ConnectorException(errMsg);
            }
            else {
                if (e instanceof ConnectorException) {
                    throw (ConnectorException) e;
                }
                else {
                    throw new ConnectorException(errMsg);
                }
            }
        }
    }

    /**
     * Single-item lookup is not offered by this connector, so every call fails.
     */
    public Item getItem(UWLContext ctx, String systemId, String externalId)
    		throws ConnectorException {
        throw new ConnectorException(" Not supported by Business Workflow ");
    }

    /**
     * Retrieval modes chosen by getRetreivalMode and dispatched by retrieveSysItems. The value -1
     * stands for an unrecognized type and matches none of these constants.
     */
    private final int RM_ALL_TYPES = 1;

    private final int RM_ITEM_TASK = 2;

    private final int RM_ITEM_NOTIFICATION = 3;

    private final int RM_FUTURE_TASK = 4;

    private final int RM_FORWARDED_TASK = 5;

    private final int RM_COMPL_TASK = 6;

    private final int RM_REQ = 7;

    private final int RM_COMPL_REQ = 8;

    // reversely to getRetreivalMode
    private String getItemTypeFromRetreivalMode(int mode) {
    	// Inverse of getRetreivalMode for the specific modes; each maps to the generic type
    	// without its ".webflow" part. RM_ALL_TYPES and any unknown mode fall through to "*".
    	if (RM_ITEM_TASK == mode) {
    		return "uwl.task";
    	}
    	if (RM_ITEM_NOTIFICATION == mode) {
    		return "uwl.notification";
    	}
    	if (RM_FUTURE_TASK == mode) {
    		return "uwl.futuretask";
    	}
    	if (RM_FORWARDED_TASK == mode) {
    		return "uwl.forwardedtask";
    	}
    	if (RM_COMPL_TASK == mode) {
    		return "uwl.completedtask";
    	}
    	if (RM_REQ == mode) {
    		return "uwl.request";
    	}
    	if (RM_COMPL_REQ == mode) {
    		return "uwl.completedrequest";
    	}
    	return "*";
    }

    /**
     * Returns the first mode whose backend type matches. Each branch tests matchType in both
     * argument orders and then a case-insensitive equality, in a fixed order: task, notification,
     * future task, forwarded, completed task, request, completed request. The all-types check runs
     * first, so a wildcard never reaches the specific branches; anything unmatched gives -1.
     */
    private int getRetreivalMode(String itemType) {

        if (ItemType.isAllTypes(itemType)) {
            return RM_ALL_TYPES;
        }
        else if (ItemType.matchType("uwl.task.webflow", itemType)
            || ItemType.matchType(itemType, "uwl.task.webflow")
            || "uwl.task.webflow".equalsIgnoreCase(itemType)) {
            return RM_ITEM_TASK;
        }
        else if (ItemType.matchType("uwl.notification.webflow", itemType)
            || ItemType.matchType(itemType, "uwl.notification.webflow")
            || "uwl.notification.webflow".equalsIgnoreCase(itemType)) {
            return RM_ITEM_NOTIFICATION;
        }
        else if (ItemType.matchType("uwl.futuretask.webflow", itemType)
            || ItemType.matchType(itemType, "uwl.futuretask.webflow")
            || "uwl.futuretask.webflow".equalsIgnoreCase(itemType)) {
            return RM_FUTURE_TASK;
        }
        else if (ItemType.matchType("uwl.forwardedtask.webflow", itemType)
            || ItemType.matchType(itemType, "uwl.forwardedtask.webflow")
            || "uwl.forwardedtask.webflow".equalsIgnoreCase(itemType)) {
            return RM_FORWARDED_TASK;
        }
        else if (ItemType.matchType("uwl.completedtask.webflow", itemType)
            || ItemType.matchType(itemType, "uwl.completedtask.webflow")
            || "uwl.completedtask.webflow".equalsIgnoreCase(itemType)) {
            return RM_COMPL_TASK;
        }
        else if (ItemType.matchType("uwl.request.webflow", itemType)
            || ItemType.matchType(itemType, "uwl.request.webflow")
            || "uwl.request.webflow".equalsIgnoreCase(itemType)) {
            return RM_REQ;
        }
        else if (ItemType.matchType("uwl.completedrequest.webflow", itemType)
            || ItemType.matchType(itemType, "uwl.completedrequest.webflow")
            || "uwl.completedrequest.webflow".equalsIgnoreCase(itemType)) {
            return RM_COMPL_REQ;
        }
        else {
            return -1;
        }
    }

    /**
     * Sends a retrieval mode to the inbox or outbox reader. The inbox reader gets a type code: 'W'
     * for dialog work items, 'D' for missed-deadline notifications, ' ' for resubmitted future
     * tasks and '*' for 'W' and 'D' together. The four outbox modes share one outbox read and pass
     * the mode on so that the right tables are picked.
     */
    private List retrieveSysItems(UWLContext context, String syst,
        int rm_mode, ConnectorFilter filter, IUWLConfigurationManager configMgr)
        throws ConnectorException {

        List ret = Collections.EMPTY_LIST;

        switch (rm_mode) {

        case RM_ITEM_TASK:
            if (bDebug) {
                location.debugT("Reading dialog workitem from system: " + syst);
            }
            ret = readInbox(syst, filter, context, configMgr, 'W');
            break;

        case RM_ITEM_NOTIFICATION:
            if (bDebug) {
                location.debugT("Reading missed deadline notification from system: "
                    + syst);
            }
            ret = readInbox(syst, filter, context, configMgr,
                'D');
            break;

        case RM_FUTURE_TASK:
            if (bDebug) {
                location.debugT("Reading future tasks from system: " + syst);
            }
            ret = readInbox(syst, filter, context, configMgr,
                ' ');
            break;

        case RM_FORWARDED_TASK:
        case RM_COMPL_TASK:
        case RM_REQ:
        case RM_COMPL_REQ:
            if (bDebug) {
                location.debugT("Reading outbox from system: " + syst);
            }
            ret = readOutbox(syst, filter, context, context.getUserId(),
                             rm_mode);
            break;

        case RM_ALL_TYPES:
            if (bDebug) {
                location.debugT("Reading ALL dialog, completed, started workitems and notifications from system: "
                    + syst);
            }
            // A fresh list is needed because either reader may return the immutable
            // Collections.EMPTY_LIST. Inbox items come first, then outbox items; the inbox is read
            // with '*', which does not include resubmitted future tasks.
            ret = new ArrayList();

            String uwlUser = context.getUserId();
            ret
                .addAll(readInbox(syst,
                    filter,
                    context,
                    configMgr,
                    '*'));
            ret.addAll(readOutbox(syst, filter, context, uwlUser,
                                  RM_ALL_TYPES));
            break;

        default:
            Logger.CONNECTOR_WEBFLOW.warningT(location, "retrieveSysItems()",
                "No item retrieved from system: " + syst);
            ret = Collections.EMPTY_LIST;
            break;
        }

        return ret;
    }

    /**
     * Reads one inbox item returned in the old (plugin) structure.
     * 
     * @param backendItems
     * @param uwlItems
     * @param r3ItemType
     * @param system
     * @param r3timeZone
     * @throws com.sapportals.connector.ConnectorException
     */
    private void readOldInboxItem(RecordSet backendItems, List uwlItems, char r3ItemType, String system, TimeZone r3timeZone, UWLContext context, IUWLConfigurationManager configMgr) throws com.sapportals.connector.ConnectorException {
        // Converts one row of the old inbox structure into an Item and appends it, or appends
        // nothing when the row type does not fit the requested code. ' ' accepts any row, '*'
        // accepts 'W' and 'D', and any other code accepts only its own row type, so a 'D' request
        // skips a 'W' row. Future rows get a future date and no due date; other rows get a due
        // date from WI_LED and WI_LET. Substitute, forwarder and processor ids are mapped to
        // portal ids where possible and otherwise kept as backend ids.
        String userId = context.getUserId();
        
        // Only the first character of WI_TYPE is compared. An empty value throws here, and the
        // per-row loop in readInbox logs that and moves on to the next row.
        char wi_type = backendItems.getString("WI_TYPE").charAt(0);
        // Check if the item type is correct.
        
        if (r3ItemType == ' ' || wi_type == r3ItemType
                || (r3ItemType == '*' && (wi_type == 'W' || wi_type == 'D'))) {
            
            StatusEnum uwlStatus = wfMapping.mapToUWLStatus(backendItems.getString("WI_STAT"));
            // NOTE_EXIST only tells presence, so the count is set to -1 when the flag is non-empty
            // and to -2 otherwise; populateHollowItem later overwrites it with a counted value.
            int numAttachments = -2;
            String attachmentFlag = backendItems.getString("NOTE_EXIST");
            numAttachments = ((attachmentFlag != null && attachmentFlag.length() > 0) ? 
                                -1 : -2);           

            String anItemType = null;
            Date createdDate = backendItems.getDate("WI_CD");
            Date createdTime = backendItems.getDate("WI_CT");
            Date dueDate;
            Date futureDate = null;
            Date futureTime = null;
            String extTaskId = backendItems.getString("WI_RH_TASK");

            // Future items get their type right away. With a task id it is built as
            // "uwl.futuretask.webflow.<task>.<system>", so task "TS1" in system "ABC" gives
            // "uwl.futuretask.webflow.TS1.ABC". Because the type is then not null, the type
            // computation further down is skipped.
            if (r3ItemType == ' ') {
                // Set an attribute for future date
                futureDate = backendItems.getDate("WI_LED");
                futureTime = backendItems.getDate("WI_LET");

                // no due date for futuretask
                dueDate = null;

                // Determine the item type
                anItemType = "uwl.futuretask.webflow";
                if (extTaskId != null && !"".equals(extTaskId)) {
                    anItemType += '.' + extTaskId + '.' + system;
                }
            }
            else {
                // create due date
                dueDate = backendItems.getDate("WI_LED");
                // A time string longer than six characters is cut to six and padded with "00", so
                // "123045987" becomes "12304500" before conversion. Shorter strings pass
                // unchanged, and without a WI_LED date the due date stays null.
                String dueTimeStr = backendItems.getString("WI_LET");
                if (dueDate != null) {
                    if (dueTimeStr != null && dueTimeStr.length() > 6) {
                        dueTimeStr = dueTimeStr.substring(0, 6);
                        dueTimeStr = dueTimeStr.concat("00");
                    }
                    dueDate = r3Mapping.convertWFDateTime(dueDate,
                        dueTimeStr, r3timeZone);
                }
            }

            // created item id
            String wiId = backendItems.getString("WI_ID");
            // Create an instance of an workitem object.
            Item anItem = new Item("WebFlowConnector", system, wiId, userId, numAttachments,
                r3Mapping.convertWFDateTime(createdDate, createdTime,
                    r3timeZone), null, dueDate, null, extTaskId,
                anItemType, wfMapping.mapToUWLPriority(backendItems
                    .getInt("WI_PRIO")), uwlStatus, backendItems
                    .getString("WI_TEXT"));
            
           //Declinability
            String rejectable = backendItems.getString("WI_REJECT");
            // Any non-empty WI_REJECT value makes the item declinable. isActionValidForItem and
            // getAllActionsForItem use that flag to keep or drop the decline actions.
            if (rejectable != null && !"".equals(rejectable)) {
                anItem.setDeclinable(true);
            }

            // Operability
            if (BackendInfo.supportSecondaryMethod(system, context)) {
                try {
                    String secMethod = backendItems.getString("SECMETH");
                    if (secMethod != null && !"".equals(secMethod)) {
                        anItem.setRequiredAction(true);
                    }
                }
                catch (Exception e) {
                    Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, wiId, system, " Internal error ", e);
                }
            }

            // The future date is joined with WI_LET and converted in the system time zone only
            // after the item exists, then stored on it.
            if (futureDate != null) {
                // create timeZone independent future date
                futureDate = r3Mapping.convertWFDateTime(futureDate,
                    futureTime, r3timeZone);
                anItem.setFutureDate(futureDate);
            }

            // Set the precise item type
            if (anItemType == null) {
                // Reached only for non-future rows. 'W' rows get a type computed from the item
                // type configuration and stay hollow for later population. Every other accepted
                // row becomes a notification that is complete as read, and a null computed type
                // falls back to "uwl.task.webflow.default".
                if (wi_type == 'W') {
                	// compute item type id via item type manager
                	anItemType = bootstrap.computeItemTypeIdForItem(context, configMgr, anItem);
                    // Incomplete task is "hollow".
                    anItem.setHollow(true);
                }
                else {
                    anItemType = "uwl.notification.webflow";
                    anItem.setHollow(false);
                }
                if (anItemType == null) {
                    anItemType = "uwl.task.webflow.default";
                }
                anItem.setItemType(anItemType);
            }

            // Without a backend task id, the external type takes the UWL item type, so it is not
            // left empty on this path.
            if (extTaskId == null || "".equals(extTaskId)) {
                anItem.setExternalType(anItemType);
            }

            // Only substitution for a plain user, with OTYPE "US", is recorded. An id that cannot
            // be mapped is kept as the backend id and logged at info level.
            String subId = backendItems.getString("OBJID");
            if (subId != null && backendItems.getString("OTYPE").equalsIgnoreCase("US")) {
                // handling substitute user ID
                String tmpId = r3Mapping.manageUserId(subId, system);
                if (tmpId != null) {
                    subId = tmpId;
                } else {
                	location.infoT("Cannot map backend substitute id <"+subId+"> to portal user id");
                }
                anItem.setSubstitutedFor(subId);
            } //end substitute
      
            // The forwarder is set whenever the column is not null, even when it is empty, using
            // the portal id when mapping succeeds.
            String forwardedId = backendItems.getString("WI_FORW_BY");
            if (forwardedId != null) {
                String tmpId = r3Mapping.manageUserId(forwardedId, system);
                if (tmpId != null) {
                    forwardedId = tmpId;
                } else {
                	location.infoT("Cannot map backend forwarding user id <"+forwardedId+"> to portal user id");
                }
                anItem.setForwardedBy(forwardedId);
            }
            
            // The actual processor is recorded only when non-empty; populateHollowItem fills it
            // later only if it is still null.
            String processorId = backendItems.getString("WI_AAGENT");
            if (processorId != null && !"".equals(processorId)) {
            	String tmpId = r3Mapping.manageUserId(processorId, system);
                if (tmpId != null) {
                    processorId = tmpId;
                } else {
                	location.infoT("Cannot map backend processor user id <"+processorId+"> to portal user id");
                }
                anItem.setProcessor(processorId);
            }
            uwlItems.add(anItem);            
        } // incorrect r3ItemType           
    }    
    
    /**
     * Reads one inbox item returned in the new (SWN_) structure.
     * 
     * @param backendItems
     * @param uwlItems
     * @param r3ItemType
     * @param system
     * @throws com.sapportals.connector.ConnectorException
     */
    private void readNewInboxItem(RecordSet backendItems, List uwlItems, char r3ItemType, String system, UWLContext context, IUWLConfigurationManager configMgr) throws com.sapportals.connector.ConnectorException {        
        // Converts one row of the new structure into an Item and appends it. It does no row-type
        // filtering and takes the table readInboxInternal chose for the requested code as is.
        // Every output column is copied into item attributes through ItemsTable; WI_REJECT,
        // SECMETH and PENDING_EXTPROC_ID are then turned into item properties. Dates arrive as
        // long timestamps, so no time zone is needed.
        String userId = context.getUserId();
        String anItemType = null;
        Date dueTime = null;
        Date futureTime = null;
        String extTaskId = backendItems.getString("EXTERNAL_TYPE");
        // Future items use DUE_TIME as their future date and get no due date; their type includes
        // task id and system, as in the old reader.
        if (r3ItemType == ' ') {
            futureTime =r3Mapping.convertWFLongTimeStamp(backendItems.getString("DUE_TIME"));
            anItemType = "uwl.futuretask.webflow";
            if (extTaskId != null && !"".equals(extTaskId)) {
                anItemType += '.' + extTaskId + '.' + system;
            }
        }else{
            String dueTimeStr = backendItems.getString("DUE_TIME");
            // A trimmed DUE_TIME of "0" leaves the due time null instead of being converted.
            if(dueTimeStr != null && !dueTimeStr.trim().equals("0"))
                dueTime = r3Mapping.convertWFLongTimeStamp(backendItems.getString("DUE_TIME"));
        }
        // Priority
        String prio = backendItems.getString("PRIORITY");
        PriorityEnum prioEnum = PriorityEnum.UNDEFINED;
        // Status
        String status = backendItems.getString("STATUS");
        StatusEnum statusEnum = StatusEnum.INPROGRESS;
        // Priority is looked up by key and status by text, both upper-cased with an English locale
        // so that the result does not depend on the default locale's case rules. Null or empty
        // values keep UNDEFINED and INPROGRESS.
        if(prio != null && prio.length() > 0 ){
            prioEnum = PriorityEnum.getEnumFromKey( prio.toUpperCase(Locale.ENGLISH) );
        }
        if(status != null && status.length() > 0 ){
            statusEnum = StatusEnum.getEnumFromText( status.toUpperCase(Locale.ENGLISH) );
        }
        int numAttachments = backendItems.getInt("ATTACHMENT_COUNT");
        // Any positive ATTACHMENT_COUNT becomes -1, and zero or less becomes -2. These are the
        // same values the old reader derives from its flag.
        numAttachments = (numAttachments > 0 ? -1 : -2);
        
        Item anItem = new Item("WebFlowConnector", system, backendItems
                .getString("EXTERNAL_ID"), userId, numAttachments, r3Mapping
                .convertWFLongTimeStamp(backendItems.getString("CREATED_TIME")),
                null, dueTime, null, extTaskId, anItemType, prioEnum, statusEnum, backendItems
                        .getString("SUBJECT"));
        
        
        // Set attribute on Item from Output Table
        ItemsTable.addAttributes(backendItems, anItem);

        
        //Remove declinability and operability from item attribute
        if(anItem.getAttribute("WI_REJECT") != null){
        	// These columns arrive as attributes only because ItemsTable copied every column. They
        	// are turned into flags and removed so that they do not appear as ordinary attributes.
        	anItem.setDeclinable(true);
        	anItem.getAttributes().remove("WI_REJECT");
        }
        if(anItem.getAttribute("SECMETH") != null){
        	anItem.setRequiredAction(true);
        	anItem.getAttributes().remove("SECMETH");
        }

        
        // Set Sub Process id on Item        
        Attribute _attr = anItem.getAttribute("PENDING_EXTPROC_ID");
        // The sub-process id is stored trimmed, and only when it is non-empty.
        if(_attr != null){
            String subProcessId = _attr.getStringValue();
            if(subProcessId != null && subProcessId.length() > 0){
                anItem.setSubProcessId(subProcessId.trim());               
            }
        }
        
        if (futureTime != null) {            
            anItem.setFutureDate(futureTime);
        }
        
        if (anItemType == null) {
            // The requested code decides the type here, not a per-row field. With '*' every row is
            // treated as a hollow task, and rows read for 'D' become notifications. Rows whose
            // ITEM_TYPE is the gp type keep that type instead of a computed one.
            if (r3ItemType == 'W' || r3ItemType == '*') {
                //  get item type ID from BWF API
                String itemType = backendItems.getString("ITEM_TYPE");
                // GP items already carry their item type from the backend
                if (itemType.equalsIgnoreCase("uwl.task.webflow.gp"))
                    anItemType = "uwl.task.webflow.gp";
                else
                    // call method to compute item type id via item type manager
                    anItemType = bootstrap.computeItemTypeIdForItem(context, configMgr, anItem);
                // Incomplete task is "hollow".
                anItem.setHollow(true);
            }
            else {
                anItemType = "uwl.notification.webflow";
                anItem.setHollow(false);
            }
            if (anItemType == null) {
                anItemType = "uwl.task.webflow.default";
            }
            anItem.setItemType(anItemType);
        }

        if (extTaskId == null || "".equals(extTaskId)) {
            // As in the old reader, the external type falls back to the item type when the backend
            // gives no task id.
            anItem.setExternalType(anItemType);
        }
        
        /* fwd and substitute */        
        String r3uid = backendItems.getString("FORWARDED_BY");
        // An unmapped forwarder id falls back to the backend id without a log entry, and an empty
        // value leaves the field unset.
        if( r3uid != null && r3uid.length() > 0){
            // handling forwarded user         
            String mappedId = r3Mapping.manageUserId(r3uid, system);
            mappedId = (mappedId != null) ? mappedId : r3uid;
            anItem.setForwardedBy( mappedId );
        }
        String subId = backendItems.getString("SUBSTITUTED_FOR");
        // The value carries a two-character object type before the id, so "USABC123" yields type
        // "US" and id "ABC123", which is mapped to a portal id where possible. Any other type
        // keeps the id after the prefix unmapped. Values shorter than three characters are only
        // logged.
        if (subId != null && subId.length() > 0) {
            // handling substitute user, get user type to decide the substitute for normal or position
            if (subId.length() < 3) {
            	Logger.CONNECTOR_WEBFLOW.warningT(location, "Invalid substitute user type and id <"+subId+"> from system " + system);
            }
            else {
                String otype = subId.substring(0, 2);
                String r3subId = subId.substring(2);
                if (otype.equalsIgnoreCase("US")) {
                    // normal substitute
                    String mappedId = r3Mapping.manageUserId(r3subId, system);
                    mappedId = (mappedId != null) ? mappedId : r3subId;
                    anItem.setSubstitutedFor( mappedId );
                }
                else {
                    //substitute for position
                	anItem.setSubstitutedFor(r3subId);
                }
            }
        }
        uwlItems.add(anItem);    
    }
 
    
    
    /**
     * Runs the inbox function module for one system and returns its raw result table.
     * New-structure systems call SWN_UWL_GET_RESUBMISSIONS for ' ' and return WORKITEMS. For other
     * codes they call SWN_UWL_GET_WORKLIST and return DEADLINE_ITEMS for 'D' and WORKLIST
     * otherwise. Old-structure systems call SWK_LOCAL_INBOX_GET and return WI_LIST. A return code
     * that is not OK becomes a ConnectorException carrying the backend message. Status and task
     * filters are sent as table rows when given; readInbox passes null for both.
     */
    private IRecordSet readInboxInternal(String syst, List filterWFStatus,
            List filterWFTask, UWLContext context, char r3ItemType
        ) throws ConnectorException {
	
	// The USER or USER_ID parameter carries the backend form of the portal user, while the
	// transaction itself is opened from the whole context.
	String backendUser = r3Mapping.convertToValidR3User(context.getUser(), syst);
	Transaction t = new Transaction(syst, context);
    
        try {
            
		if (BackendInfo.supportNoPlugin(syst, context)) {
		MappedRecord input = t.createInput();
		input.put("USER", backendUser);
		input.put("LANGUAGE", t.getLanguage());
		input.put("TRANSLATE_WI_TEXT", "X");

            // SWN_UWL_GET_WORKLIST function module call
		if (filterWFStatus != null && !filterWFStatus.isEmpty()) {
			// Each status filter entry becomes one row of the status table; an empty or null list
			// sends no table at all.
			IRecordSet statusTable = null;
			statusTable = t.createNewRecordSetInput("SWN_UWL_GET_WORKLIST", "IM_STATUS_FILTER");
            for (int i = 0; i < filterWFStatus.size(); i++) {
			statusTable.insertRow();
                statusTable.setString("WI_STAT", (String) filterWFStatus.get(i));
            }
        }

            IRecordSet taskFilterTable = null;
            if (filterWFTask != null && !filterWFTask.isEmpty()) {
			taskFilterTable = t.createNewRecordSetInput("SWN_UWL_GET_WORKLIST", "IM_TASK_FILTER");
                for (int i = 0; i < filterWFTask.size(); i++) {
			taskFilterTable.insertRow();
                    taskFilterTable.setString("WI_RH_TASK",
                        (String) filterWFTask.get(i));
                }
            }

            // Resubmitted items have a separate module in the new structure, so the code ' ' never
            // reaches SWN_UWL_GET_WORKLIST.
            if (r3ItemType == ' ') {
                if (bDebug) {
                    location.debugT("Reading resubmission (future) items");
                }                
		MappedRecord out = t.executeFunction("SWN_UWL_GET_RESUBMISSIONS");
		if (!BackendInfo.isReturnCodeOk(out, "SWN_UWL_GET_RESUBMISSIONS")) {
                    String errMsg = BackendInfo.lookupErrMsg(out, "SWN_UWL_GET_RESUBMISSIONS");
                    Logger.CONNECTOR_WEBFLOW.warningT(location, "Failed to get resubmitted items: " + errMsg);
                    throw new ConnectorException(46, errMsg);
                }
                return (IRecordSet) out.get("WORKITEMS");
            }
            else {                
		MappedRecord out = t.executeFunction("SWN_UWL_GET_WORKLIST");
		if (!BackendInfo.isReturnCodeOk(out, "SWN_UWL_GET_WORKLIST")) {
                    String errMsg = BackendInfo.lookupErrMsg(out, "SWN_UWL_GET_WORKLIST");
                    Logger.CONNECTOR_WEBFLOW.warningT(location, "Failed to get inbox items in new structure: " + errMsg);
                    throw new ConnectorException(46, errMsg);
                }
                // Both tables come from the same worklist call; the requested code only decides
                // which one is handed back.
                if (r3ItemType == 'D') {
                    return (IRecordSet) out.get("DEADLINE_ITEMS");
                }
                return (IRecordSet) out.get("WORKLIST");
            }
        }
        else { 
            // SWK_LOCAL_INBOX_GET function module call
		MappedRecord input = t.createInput();
		input.put("USER_ID", backendUser);
		input.put("USER_LANGU", t.getLanguage());
            // to get item type name used from BWF API, currently it is not in use. 
		input.put("READ_TASK_NAME", "X");
            // get work item text in session language
		input.put("READ_WITEXT_IN_LANGU", "X");
            // read items from substitutes
		if (BackendInfo.supportSubstitution(syst, context)) {
			input.put("PASSIVE_SUBSTITUTION", "X");
            }
            IRecordSet statusTable = null;
			statusTable = t.createNewRecordSetInput("SWK_LOCAL_INBOX_GET", "WI_STATUS");

            // The old module has no separate resubmission call. The READ_RESUBMISSION flag plus a
            // WAITING status row select future items, and further status filters go into the same
            // table.
            if (r3ItemType == ' ') {
                if (bDebug) {
                    location.debugT("Reading resubmission (future) items");
                }
			input.put("READ_RESUBMISSION", "X");
			statusTable.insertRow();
                statusTable.setString("WI_STAT", "WAITING");
            }

            if (filterWFStatus != null && !filterWFStatus.isEmpty()) {
                for (int i = 0; i < filterWFStatus.size(); i++) {
			statusTable.insertRow();
                    statusTable.setString("WI_STAT", (String) filterWFStatus.get(i));
                }
            }

            IRecordSet taskFilterTable = null;
            if (filterWFTask != null && !filterWFTask.isEmpty()) {
			taskFilterTable = t.createNewRecordSetInput("SWK_LOCAL_INBOX_GET", "TASK_FILTER");
                for (int i = 0; i < filterWFTask.size(); i++) {
			taskFilterTable.insertRow();
                    taskFilterTable.setString("OBJECT",
                        (String) filterWFTask.get(i));
                }
            }
		MappedRecord out = t.executeFunction("SWK_LOCAL_INBOX_GET");
		if (!BackendInfo.isReturnCodeOk(out, "SWK_LOCAL_INBOX_GET")) {
                String errMsg = BackendInfo.lookupErrMsg(out, "SWK_LOCAL_INBOX_GET");
                Logger.CONNECTOR_WEBFLOW.warningT(location, "Failed to get inbox items in old structure: " + errMsg);
                throw new ConnectorException(46, errMsg);
            }

            return (IRecordSet) out.get("WI_LIST");
        }
    }
        catch (ConnectorException e) {
            Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
                                       " Problem in calling BWF API to retrieve inbox items in system " + syst);
            throw e;
        }	
	
        catch (Exception e) {
            Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
                                       " Internal error in calling BWF API to retrieve inbox items in system " + syst);
            throw new ConnectorException(e);
	}
	finally {
            t.end();
	}
    }
    
    /**
     * Reads one inbox category for one system and returns UWL items. An empty result gives the
     * immutable Collections.EMPTY_LIST, so callers that add to the result must copy it first. Each
     * row is converted inside its own try block, so a bad row is logged with its work item id and
     * skipped while the remaining rows are still read. The backend time zone is fetched once and
     * used only by the old-structure reader.
     */
    private List readInbox(String syst, ConnectorFilter filter,
        UWLContext context, IUWLConfigurationManager configMgr, char r3ItemType) throws ConnectorException {
        
    	IRecordSet resultingItems = readInboxInternal(syst, null, null, context, r3ItemType);
        List items = null;
        
        try {
            // No items returned
            if (!resultingItems.first()) {
                return Collections.EMPTY_LIST;
            }
            items = new ArrayList();
            TimeZone r3timeZone = R3SystemInfo.getTimeZone(syst, context);
            RecordSet resultingItemsInt = new RecordSet(resultingItems);

            String wId = null;
    		// The structure check decides which column names the readers expect: EXTERNAL_ID and
    		// related names for the new structure, WI_ names for the old one.
    		boolean supportNoPlugin = BackendInfo.supportNoPlugin(syst, context);
    		if (supportNoPlugin) {
    	        while (resultingItemsInt.nextRow()) {
    	            try {
    	                wId = resultingItemsInt.getString("EXTERNAL_ID");                    
    	                readNewInboxItem(resultingItemsInt, items, r3ItemType, syst, context, configMgr);
    	            }
                    catch (Exception e) {
                        Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, wId, syst,
                        		"Connector error when reading new SWN_ API for item attributes", e);
                    }
    	        }
            } else {
    	        while (resultingItemsInt.nextRow()) {
                    try {                     
                        wId = resultingItems.getString("WI_ID");
                        readOldInboxItem(resultingItemsInt, items, r3ItemType, syst, r3timeZone, context, configMgr);                   
                    }
                    catch (Exception e) {
                        Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, wId, syst,
                        		"Connector error when reading plugin API for item attributes", e);
                    }
                }
            }            
        } catch (Exception e){
            throw new ConnectorException(e);
        }

        // items is not null here, because every path that returns early does so before this point.
        if (bDebug) {
            location.debugT("Done retrieving " + items.size()
                + " inbox workitems of type \"" + r3ItemType
                + "\" from system: " + syst);
        }
        return items;
    }    
    
    /**
     * Runs the outbox function module and returns its whole output record; readOutbox then takes
     * the executed, started and forwarded tables from it. Old-structure systems use
     * SWK_LOCAL_OUTBOX_GET with SELDATE, and new-structure systems use SWN_UWL_GET_OUTBOX with
     * SINCE_DATE. A null start date is sent as an empty string and logged as reading all outbox
     * items. Filters are sent as table rows when given.
     */
    private MappedRecord readOutboxInternal(String syst, Date startDate,
            List filterWFStatus, List filterWFTask, UWLContext cp)
            throws ConnectorException {
    	
	// Same user conversion as the inbox read: the backend user name goes into the input, and the
	// transaction is opened from the context.
	String backendUser = r3Mapping.convertToValidR3User(cp.getUser(), syst);

	Transaction t = new Transaction(syst, cp);

        try {
                //	SWK_LOCAL_OUTBOX_GET called
			if (!BackendInfo.supportNoPlugin(syst, cp)) {
		
		MappedRecord input = t.createInput();
		input.put("USER_ID", backendUser);
		input.put("USER_LANGU", t.getLanguage());

                input.put("READ_WITEXT_IN_LANGU", "X");
                
                if (startDate == null) {
                    if (bDebug) {
                        location.debugT("Reading all outbox items");
                    }
                    input.put("SELDATE", "");
                }
                else if (startDate != null) {
                    if (bDebug) {
                        location.debugT("Reading outbox items since <"
				+ startDate + ">");
                    }
			input.put("SELDATE", startDate);
                }
            // to get item type name used from BWF API, currently it is not in use. 
		input.put("READ_TASK_NAME", "X");

		if (filterWFStatus != null && !filterWFStatus.isEmpty()) {
			IRecordSet statusTable = null;
			statusTable = t.createNewRecordSetInput("SWK_LOCAL_OUTBOX_GET", "STATUSFILTER");

                for (int i = 0; i < filterWFStatus.size(); i++) {
			statusTable.insertRow();
			statusTable.setString("WI_STAT", (String) filterWFStatus.get(i));
                }
            }

            
            if (filterWFTask != null && !filterWFTask.isEmpty()) {
                IRecordSet taskFilterTable = null;
			taskFilterTable = t.createNewRecordSetInput("SWK_LOCAL_OUTBOX_GET", "TASK_FILTER");
                for (int i = 0; i < filterWFTask.size(); i++) {
			taskFilterTable.insertRow();
			taskFilterTable.setString("OBJECT", (String) filterWFTask.get(i));
                }
            }
			return t.executeFunction("SWK_LOCAL_OUTBOX_GET");
        }
        else {                        
        	// call SWN_UWL_GET_OUTBOX
			MappedRecord input = t.createInput();
			input.put("USER", backendUser);
			input.put("LANGUAGE", t.getLanguage());

            input.put("TRANSLATE_WI_TEXT","X");
            // readOutbox always passes a non-null date, so the empty-string branch is taken only
            // by other callers.
            if(startDate == null){
                if (bDebug) { location.debugT("Reading all outbox items");}
				input.put("SINCE_DATE", "");
            }else if(startDate != null)
            {
                if (bDebug) { location.debugT("Reading outbox items since <" + startDate + ">");}
				input.put("SINCE_DATE", startDate);
            }
            input.put("READ_TASK_TEXT", "X");

            if (filterWFStatus != null && !filterWFStatus.isEmpty()) {
                IRecordSet statusTable = null;
				statusTable = t.createNewRecordSetInput("SWN_UWL_GET_OUTBOX","IM_STATUS_FILTER");
                for (int i = 0; i < filterWFStatus.size(); i++) {
					statusTable.insertRow();
					statusTable.setString("WI_STAT", ((String) filterWFStatus.get(i)));
                }
            }
            if (filterWFTask != null && !filterWFTask.isEmpty()) {
                IRecordSet taskFilterTable = null;
				taskFilterTable = t.createNewRecordSetInput("SWN_UWL_GET_OUTBOX", "IM_TASK_FILTER");
                for (int i = 0; i < filterWFTask.size(); i++) {
					taskFilterTable.insertRow();
					taskFilterTable.setString("WI_RH_TASK", ((String) filterWFTask.get(i)));
                }
            }

            return  t.executeFunction("SWN_UWL_GET_OUTBOX");        
        }
    } catch (ConnectorException e) {
            Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e, 
                                       " Problem in calling BWF API to retrieve outbox items in system " + syst);
            throw e;
        } 
        catch (Exception e) {
		Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e, 
			" Internal error in calling BWF API to retrieve outbox items in system " + syst);
		throw new ConnectorException(e);
		}
        finally {
            t.end();
		}
    }
    
    /**
     * Fetches the outbox once and builds items for the requested mode from the matching tables.
     * Without a from-time in the filter, the selection starts three calendar months before the
     * current time. The all-types mode returns completed tasks, open requests, completed requests
     * and forwarded tasks, in that order. Any mode not handled below yields
     * Collections.EMPTY_LIST.
     */
    private List readOutbox(String syst, ConnectorFilter filter,
        UWLContext context, String uwlUser, int type) throws ConnectorException {
               
        Date selectionDate = null;
        if (filter != null) {
            selectionDate = filter.getFromTime();
        }
        if (selectionDate == null) {
            // default 3 month
            GregorianCalendar cal = new GregorianCalendar();
            cal.add(Calendar.MONTH, -3);
            selectionDate = cal.getTime();
        }
        
        MappedRecord tableParams = readOutboxInternal(syst, selectionDate, null, null, context);
        TimeZone r3TimeZone = R3SystemInfo.getTimeZone(syst, context);
        List items = null;
        
        // the techical names of the outbox tables
        boolean isNoPlugin = BackendInfo.supportNoPlugin(syst, context);
        // Both structures hold the same three tables under different technical names.
        String executedTab = (isNoPlugin) ? "WORKITEMS_EXECUTED" :"WI_LIST_E";
        String startedTab = (isNoPlugin) ? "WORKFLOWS_STARTED" : "WI_LIST_S";
        String forwardedTab = (isNoPlugin) ? "WORKITEMS_FORWARDED" : "WI_LIST_F";
        
        // The started table feeds two types. The row readers drop completed or cancelled rows for
        // open requests and every other row for completed requests, so each started row ends up in
        // exactly one of the two lists.
        if (RM_ALL_TYPES == type) {
            if (bDebug) {
                location.debugT("Reading all outbox item types: completed task, started request, completed started request, forwarded task");
            }
            items = new ArrayList();
            items.addAll(constructOutboxItems((IRecordSet) tableParams.get(executedTab),  "uwl.completedtask.webflow", // include completed task
			     syst, uwlUser, r3TimeZone, context));
            items.addAll(constructOutboxItems((IRecordSet) tableParams.get(startedTab), "uwl.request.webflow", // include  request
			     syst, uwlUser, r3TimeZone, context));
            items.addAll(constructOutboxItems((IRecordSet) tableParams.get(startedTab), "uwl.completedrequest.webflow", // include completed request
			     syst, uwlUser, r3TimeZone, context));
            items.addAll(constructOutboxItems((IRecordSet) tableParams.get(forwardedTab), "uwl.forwardedtask.webflow", // include forwarded task
			     syst, uwlUser, r3TimeZone, context));

        } else if (RM_FORWARDED_TASK == type) {
            if (bDebug) {
                location.debugT("Reading outbox forwarded task");
            }
            items = constructOutboxItems((IRecordSet) tableParams.get(forwardedTab),  "uwl.forwardedtask.webflow", // include forwarded task
			     syst, uwlUser, r3TimeZone, context);
            
		} else if (RM_COMPL_TASK == type) {
            if (bDebug) {
                location.debugT("Reading outbox completed task");
            }
            // A new list is filled here, while the other single modes return the list from
            // constructOutboxItems directly, which may be the immutable empty list.
            items = new ArrayList();
            // complted task
            items.addAll(constructOutboxItems((IRecordSet) tableParams.get(executedTab),  "uwl.completedtask.webflow", // include completed task
			     syst, uwlUser, r3TimeZone, context));


        } else if (RM_REQ == type) {
            if (bDebug) {
                location.debugT("Reading outbox started request (still in process)");
            }
            items = constructOutboxItems((IRecordSet) tableParams.get(startedTab), "uwl.request.webflow", // include  request
			     syst, uwlUser, r3TimeZone, context);

        } else if (RM_COMPL_REQ == type) { 
            if (bDebug) {
                location.debugT("Reading outbox completed request");
            }
            items = constructOutboxItems((IRecordSet) tableParams.get(startedTab), "uwl.completedrequest.webflow", // include completed request
			     syst, uwlUser, r3TimeZone, context);
                        
        }        
        // Reached with null only for a mode none of the branches above handles.
        if (items == null) {
            items = Collections.EMPTY_LIST;
        }
        
        if (bDebug) {
            location.debugT("Done retrieving " + items.size()
                + " outbox workitems of type \"" + type
                + "\" from system: " + syst);
        }
        return items;
    }
    
    
    
    /**
     * Converts one outbox table into items of the given type, choosing the row reader by
     * structure. An empty table gives Collections.EMPTY_LIST, and a row that fails is logged with
     * its id and skipped. Backend connector exceptions outside the per-row handling, for example
     * from first() or nextRow(), are wrapped into the UWL ConnectorException.
     */
    private List constructOutboxItems(IRecordSet resultingItems, String itemType,
		    String syst, String userId, TimeZone systTimeZone, UWLContext context)
		throws ConnectorException {
	List items = new ArrayList();
        try {

	    if (!resultingItems.first()) {
		return Collections.EMPTY_LIST;
	    }

	    RecordSet resultingItemsInt = new RecordSet(resultingItems);
            String wId = null;
            boolean supportNoPlugin = BackendInfo.supportNoPlugin(syst, context);
    		if (supportNoPlugin) {
    	        while (resultingItemsInt.nextRow()) {
    	            try {
    	                wId = resultingItemsInt.getString("EXTERNAL_ID");                    
    	                readNewOutboxItem(resultingItemsInt, items, syst, userId, itemType);
    	            } catch (Exception e) {
                        Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, wId, syst,
                        		"Connector error when reading new SWN_ API for outbox item attributes", e);
                    }
    	        }
            } else {
                while (resultingItemsInt.nextRow()) {
                    try {                     
                        wId = resultingItemsInt.getString("WI_ID");
                        readOldOutboxItem(resultingItemsInt, items, syst, userId, itemType, systTimeZone);
                    }
                    catch (Exception e) {
                        Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, wId, syst,
                        		"Connector error when reading plugin API for outbox item attributes", e);
                    }
                }
            } 
	    return items;
	} catch(com.sapportals.connector.ConnectorException e) {
	    throw new ConnectorException(e);
	}
    }
    
    
    /**
     * Converts one old-structure outbox row. For open requests it keeps only rows that are not
     * completed or cancelled, and turns WI_LED and WI_LET into the due date, with the time cut to
     * six characters plus "00". For the other types, WI_LED and WI_LET become the completed or
     * forwarded date without cutting. Every item is hollow and has attachment count -2. Its type
     * is "<type>.<task>.<system>", for example "uwl.completedtask.webflow.TS1.ABC", or
     * "<type>.<system>" when there is no task id.
     */
    private void readOldOutboxItem(RecordSet backendItems, List uwlItems, String system, String userId, String itemType, TimeZone systTimeZone) throws com.sapportals.connector.ConnectorException{
        boolean bTr = "uwl.request.webflow".equals(itemType);
        boolean bComplTr = "uwl.completedrequest.webflow".equals(itemType);        
        String stat = backendItems.getString("WI_STAT"); // status
        boolean bCompleted = "COMPLETED".equals(stat);
        boolean bCancelled = "CANCELLED".equals(stat);
        if (bCompleted || bCancelled) {
            if (bTr) {
                return; // finished items are not open requests
            }
        }
        else {
            if (bComplTr) {
                return; // items still in progress are not completed requests
            }
        }

        Date dueDate = null;
        Date endDate;
        String endTimeStr = null;        
        endDate = backendItems.getDate("WI_LED");
        if(endDate != null){
            endTimeStr = backendItems.getString("WI_LET");
        	if (bTr) {
                if (endTimeStr != null && endTimeStr.length() > 6) {
                    endTimeStr = endTimeStr.substring(0, 6);
                    endTimeStr = endTimeStr.concat("00");
                }
                dueDate = r3Mapping.convertWFDateTime(endDate, endTimeStr, systTimeZone);
            } else {
                endDate = r3Mapping.convertWFDateTime(endDate, endTimeStr, systTimeZone);
            }
        }
        // Determine the precise item type
        String extTaskType = backendItems.getString("WI_RH_TASK");
        String preciseItemType = itemType + '.' + system;
        if (extTaskType != null && !"".equals(extTaskType)) {
            preciseItemType = itemType + '.' + extTaskType + '.' + system;
        }
        else {
            if(bDebug){
            	location.debugT("Item <"+backendItems.getString("WI_ID")+"> of system "+system+" has no external type value.");
            }
            // Without a task id, the external type takes the generic item type passed in.
            extTaskType = itemType;
        }        
        // Create an instance of an workitem object.
        Item anItem = new Item("WebFlowConnector", system, backendItems.getString("WI_ID"), userId, -2, r3Mapping
                .convertWFDateTime(backendItems.getDate("WI_CD"), backendItems
                        .getDate("WI_CT"), systTimeZone), null, dueDate,
                 null, extTaskType, preciseItemType, wfMapping
                        .mapToUWLPriority(backendItems.getInt("WI_PRIO")),
                wfMapping.mapToUWLStatus(backendItems.getString("WI_STAT")),  backendItems
                        .getString("WI_TEXT"));            
                        
        // Processor mapping follows the inbox reader: the portal id when mapping succeeds,
        // otherwise the backend id with an info entry.
        String processorId = backendItems.getString("WI_AAGENT");
        if (processorId != null && !"".equals(processorId)) {
        String tmpId = r3Mapping.manageUserId(processorId, system);
            if (tmpId != null) {
                processorId = tmpId;
            } else {
            	location.infoT("Cannot map backend processor user id <"+processorId+"> to portal user id");
            }
            anItem.setProcessor(processorId);
        }
        // Marked hollow so that populateHollowItem fills in header and object data later.
        anItem.setHollow(true);
            
        // For open requests the end date is left unused. Forwarded tasks store it as forwarded
        // date; completed tasks and completed requests store it as completed date.
        if (!bTr) {
            if ("uwl.forwardedtask.webflow".equals(itemType)) {
                anItem.setForwardedDate(endDate);
            }
            else {
                anItem.setCompletedDate(endDate);
            }
        }
        uwlItems.add(anItem);                        
    }
            
    /**
     * Converts one new-structure outbox row, with the same status filtering for open and completed
     * requests as the old reader. DUE_TIME becomes the due date for open requests and the
     * completed or forwarded date for the other types. The precise type has no system suffix here.
     * It is "uwl.request.webflow.TS1" with a task id, the generic type without one, or "<type>.gp"
     * when the backend reports the gp item type, for example "uwl.request.webflow.gp".
     */
    private void readNewOutboxItem(RecordSet backendItems, List uwlItems, String system, String userId, String itemType) throws com.sapportals.connector.ConnectorException{
        boolean bTr = "uwl.request.webflow".equals(itemType);
        boolean bComplTr = "uwl.completedrequest.webflow".equals(itemType);

        // status
        String stat = backendItems.getString("STATUS").toUpperCase(Locale.ENGLISH);
        // Completion is matched against the text of StatusEnum.COMPLETED and cancellation against
        // a literal, both on the upper-cased STATUS.
        boolean bCompleted = StatusEnum.COMPLETED.getText().equals(stat);
        boolean bCancelled = "CANCELLED".equals(stat);


        if (bCompleted || bCancelled) {
            if (bTr) {
                return; // finished items are not open requests
            }
        }
        else {
            if (bComplTr) {
                return; // items still in progress are not completed requests
            }
        }

        Date dueDate = null;
        Date endDate;                
        endDate = r3Mapping.convertWFLongTimeStamp(backendItems.getString("DUE_TIME"));
        if (endDate != null) {
            if (bTr) {
                dueDate = endDate;
            }                
        }
        // Determine the precise item type
        String extTaskType = backendItems.getString("EXTERNAL_TYPE");
        String extId = backendItems.getString("EXTERNAL_ID");
        String itemTypeReceived = backendItems.getString("ITEM_TYPE");
        String preciseItemType = null;
        boolean noTaskId = false;

        // Without a task id, the external type falls back to the generic type, and the precise
        // type has no task part.
        if (extTaskType == null || "".equals(extTaskType)) {
        	noTaskId = true;
            if(bDebug){
            	location.debugT("Item <"+extId+"> of system "+system+" has no external type value.");
            }
            extTaskType = itemType;
        }
        if (itemTypeReceived.equalsIgnoreCase("uwl.task.webflow.gp"))
        	preciseItemType = itemType + ".gp";
        else
        	preciseItemType = (noTaskId ? itemType : itemType + '.' + extTaskType);
      
          
        // Priority
        String prio = backendItems.getString("PRIORITY");
        PriorityEnum prioEnum = PriorityEnum.UNDEFINED;
        // Status
        String status = backendItems.getString("STATUS");
        StatusEnum statusEnum = StatusEnum.INPROGRESS;
        if(prio != null && prio.length() > 0 ){
            prioEnum = PriorityEnum.getEnumFromKey( prio.toUpperCase(Locale.ENGLISH) );
        }
        if(status != null && status.length() > 0 ){
            statusEnum = StatusEnum.getEnumFromText( status.toUpperCase(Locale.ENGLISH) );
        }
        int numAttachments = backendItems.getInt("ATTACHMENT_COUNT");
        // Same attachment value rule as the new inbox reader: -1 for a positive count, -2
        // otherwise.
        numAttachments = (numAttachments > 0 ? -1 : -2);
        
        // Create an instance of an workitem object.
        Item anItem = new Item("WebFlowConnector", system, extId, userId, numAttachments, r3Mapping
                .convertWFLongTimeStamp(backendItems.getString("CREATED_TIME")), null, dueDate,
                 null, extTaskType, preciseItemType, prioEnum, statusEnum, backendItems
                        .getString("SUBJECT"));
        
        //Set attribute on Item from Output Table
        ItemsTable.addAttributes(backendItems, anItem);
        
        // ItemsTable copied every column as an attribute above; unlike the new inbox reader,
        // WI_REJECT and SECMETH are not turned into flags here.
        anItem.setHollow(true);
            
        if (!bTr) {
            if ("uwl.forwardedtask.webflow".equals(itemType)) {
                anItem.setForwardedDate(endDate);
            }
            else {
                anItem.setCompletedDate(endDate);
            }
        }
        uwlItems.add(anItem);                        
    }

    /**
     * The returned set of attachment infomation includes:
     * <ol>
     * <li>All Attachment Objects <li/>
     * <li>All External Objects <li/>
     * <li>All executable methods <li/>
     * <ol/>
     *
     * @param context
     * @param systemId
     * @param workitemId
     * @param objTable
     * @return
     */
    private Attachment[] lookupAttachments(UWLContext context,
        String systemId, String workitemId, WapiCollection objTable,
        WapiGetMethods wgSecMethods) throws ConnectorException {
        // Combines method-based and object-based headers into one array, with method entries
        // first. The empty array is returned only when there are no objects and the method lookup
        // reported no secondary methods. With methods but no objects, the method entries alone are
        // returned. Non-connector exceptions are wrapped.
        if (bDebug) {
            Logger.traceItem(location, workitemId, systemId,
                "Looking up attachments data for workitem ");
        }

        try {
            List attachments = new ArrayList();

            //try first to get the attachments produced by the executable methods
            boolean noSecMethod = true;

            // wgSecMethods is null when the caller skipped the method read because the item has no
            // required action.
            if (wgSecMethods != null) { // if there's a secondary method available
                attachments.addAll(AttachmentConnector
                    .lookupAnAttachmentHeaders(systemId, workitemId,
                        wgSecMethods, context));
                if (wgSecMethods.getNumSecMethods() > 0) {
                    noSecMethod = false;
                }
            }

            // when there is no secondary method and no objects
            if (objTable.getSize() == 0 && noSecMethod) {
                return Item.EMPTY_ATTACHMENTS;
            }

            // when there are further objects
            if (objTable.getSize() > 0) {
                attachments.addAll(AttachmentConnector
                    .lookupAnAttachmentHeaders(systemId, workitemId,
                        objTable, context));
            }

            // The array is sized exactly, so toArray fills it without creating a new one.
            Attachment[] ret = new Attachment[attachments.size()];
            ret = (Attachment[]) attachments.toArray(ret);

            return ret;
        }
        catch (Exception e) {
            if (e instanceof ConnectorException) {
                throw (ConnectorException) e;
            }
            else {
                throw new ConnectorException(e);
            }
        }
    }

    /**
     * Fills the hollow data of an item: due date, processor and creator (only if a user display
     * format is configured), external object id and attachment count.
     * 
     * @param context
     * @param item
     * @return
     * @throws ConnectorException
     */
    public boolean populateHollowItem(UWLContext context, Item item) throws ConnectorException {
        // Fills in what the list readers left out of a hollow item, in two independent steps. A
        // header read supplies due date, processor and creator, and is skipped when the display
        // format is null. An object read supplies the leading object id and the attachment count.
        // A failure in the first step is recorded and logged, but the second step still runs; the
        // last recorded error is then thrown, so the caller gets an exception even if the count
        // was set. Returns true when both steps succeed.
        String itemId = item.getExternalId();
        String systId = item.getSystemId();

        if (bDebug) {
            location.debugT("Begin to populate hollow item <" + item.getExternalId() + ">");
        }

        ConnectorException exc = null;

        // retrieving processor and creator
        // only do this if user display format has a valid value
        if (userDisplayFormat != null) {
        	// This transaction serves only the header step and is ended in its finally block; the
        	// object step does not use it.
        	Transaction t = new Transaction(systId, context);        	
            String mesg = "Problem in retrieving processor or creator data";
            try {
                WapiGetHeader wgh = new WapiGetHeader(t, context, systId);
                wgh.execute(itemId);

                // For backlog items, due date needed from getheader
                String itemType = item.getItemType();
                // The header due date is used only for types starting with "uwl.request.webflow"
                // or "uwl.task.webflow." that have no due date yet. The trailing dot excludes a
                // bare "uwl.task.webflow".
                if ((itemType.startsWith("uwl.request.webflow") || itemType
                    .startsWith("uwl.task.webflow."))
                    && item.getDueDate() == null) {
                    item.setDueDate(wgh.getDueDate());
                }

                // based on the user display format, create the output
                if (item.getProcessor() == null) {
                	// An existing processor is kept. A header processor is taken only if it is
                	// non-empty, in id form when the format is USERFORMAT_ID and in name form
                	// otherwise.
                	String processor = wgh.getProcessor(userDisplayFormat.equals(USERFORMAT_ID));
                    if (processor != null && !"".equals(processor)) {
                        item.setProcessor(processor);
                    }
                }

                if (item.getCreatorId() == null) {
                    // The creator is set whenever it is still null, even if the header returns
                    // null. hideInvalidBackendUserId tells the header lookup whether to filter out
                    // backend user ids it treats as invalid.
                    String creatorId = wgh.getCreatorId(hideInvalidBackendUserId);
                    item.setCreatorId(creatorId);
                }
            }
            catch (ConnectorException e) {
                exc = e;
                Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, itemId, systId, mesg, e);
            }
            catch (Exception e) {
                exc = new ConnectorException(e);
                Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, itemId, systId, mesg, e);
            } 
            finally {
            	t.end();
            }
        }

        if (bDebug) {
            location.debugT("Precise number of attachment and/or objects of item <"
                + item.getExternalId()
                + "> unknown yet. Start populating this piece of info");
        }

        String mesg = "Problem in retrieving number of attachment objects";
        try {
            WapiGetObjects wgo = new WapiGetObjects(context, systId, itemId);
            WapiCollection wcol = wgo.getAllObjects(this.filterDuplicateAttObj);
            // The leading object id is what getItems(IPullChannel) and custom attribute sources
            // read as externalObjectId.
            item.setExternalObjectId(wcol.getLeadingObjectId());
            if (bDebug) {
                location
                    .debugT("Number of attachment and/or objects of item <"
                        + item.getExternalId() + ">: " + wcol.getSize());
            }

            // The secondary method counts as one extra attachment, in line with lookupAttachments
            // listing method entries before objects. For example, two objects plus a required
            // action give a count of 3.
            int attCountInt = item.hasRequiredAction() 
            							? (wcol.getSize() + 1) 
            							: (wcol.getSize());
            
            item.setAttachmentCount(attCountInt);
        }
        catch (ConnectorException e) {
            exc = e;
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, itemId, systId, mesg, e);
        }
        catch (Exception e) {
            exc = new ConnectorException(e);
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, itemId, systId, mesg, e);
        }

        // A failure in either step is rethrown only here, after both steps have run.
        if (exc != null) {
            if (bDebug) {
                location.debugT("Item <" + item.getExternalId()
                    + "> not fully populated with error: " + exc);
            }
            throw exc;
        }

        if (bDebug) {
            location
                .debugT("Finish populating all hollow data for item <"
                    + item.getExternalId() + "> from snapshot pull");
        }
        return true;
    }    

    /**
     * Fills the hollow data of an item retrieved by the optimized pull, without a user context.
     * 
     * @param item
     * @return
     * @throws ConnectorException
     */
    private boolean populateHollowItem(Item item) throws ConnectorException {
        // The same two-step population as the context version, used by the optimized pull, where
        // no user context exists. The header and objects are read by system id alone through
        // WapiGetHeader2 and WapiGetObjects2, and the steps also report to SimpleLogger. Errors
        // follow the same rule: both steps run, and the last error is thrown.
        String itemId = item.getExternalId();
        String systId = item.getSystemId();

        if (bDebug) {
            location.debugT("Begin to populate hollow item <" + item.getExternalId() + ">");
            SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0000",
                "Begin to populate hollow item < {0} >", new Object[]{item.getExternalId()});
        }

        ConnectorException exc = null;

        if (userDisplayFormat != null) {
            String mesg = "Problem in retrieving processor or creator data";
            try {
                // The header step runs only with a non-null display format, as in the context
                // version; the due date, processor and creator rules are the same.
                WapiGetHeader2 wgh = new WapiGetHeader2(systId);
                wgh.execute(itemId);

                // For backlog items, due date needed from getheader
                String itemType = item.getItemType();
                if ((itemType.startsWith("uwl.request.webflow") || itemType
                    .startsWith("uwl.task.webflow."))
                    && item.getDueDate() == null) {
                    item.setDueDate(wgh.getDueDate());
                }

                if (item.getProcessor() == null) {
                    String processor = wgh.getProcessor(userDisplayFormat.equals(USERFORMAT_ID));
                    if (processor != null && !"".equals(processor)) {
                        item.setProcessor(processor);
                    }
                }

                if (item.getCreatorId() == null) {
                    String creatorId = wgh.getCreatorId(hideInvalidBackendUserId);
                    item.setCreatorId(creatorId);
                }
            }
            catch (ConnectorException e) {
                exc = e;
                Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, itemId, systId, mesg, e);
                SimpleLogger.log(Severity.WARNING, category, location, DCName, CSNName, "EP.uwl.pl0001",
                    "{0},{1},{2},{3}", new Object[]{Logger.CONNECTOR_WEBFLOW, itemId, mesg, e});
            }
            catch (Exception e) {
                exc = new ConnectorException(e);
                Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, itemId, systId, mesg, e);
                SimpleLogger.log(Severity.WARNING, category, location, DCName, CSNName, "EP.uwl.pl0002",
                    "{0},{1},{2},{3}", new Object[]{Logger.CONNECTOR_WEBFLOW, itemId, mesg, e});
            }
        }

        if (bDebug) {
            location.debugT("Precise number of attachment and/or objects of item <"
                + item.getExternalId()
                + "> unknown yet. Start populating this piece of info");
            SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0003",
                "Precise number of attachment and/or objects of item <{0}> unknown yet. Start populating this piece of info",
                new Object[]{item.getExternalId()});
        }

        String mesg = "Problem in retrieving number of attachment objects";
        try {
            // The duplicate filter flag applies here too, so the count matches what
            // getAttachmentHeaders would list for the same objects.
            WapiGetObjects2 wgo = new WapiGetObjects2(systId, itemId);
            WapiCollection wcol = wgo.getAllObjects(this.filterDuplicateAttObj);
            item.setExternalObjectId(wcol.getLeadingObjectId());
            if (bDebug) {
                location
                    .debugT("Number of attachment and/or objects of item <"
                        + item.getExternalId() + ">: " + wcol.getSize());
                SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0004",
                    "Number of attachment and/or objects of item <{0}>: {1}",
                    new Object[]{item.getExternalId(), Integer.valueOf(wcol.getSize())});
            }

            int attCountInt = item.hasRequiredAction() 
            							? (wcol.getSize() + 1) 
            							: (wcol.getSize());
            
            item.setAttachmentCount(attCountInt);
        }
        catch (ConnectorException e) {
            exc = e;
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, itemId, systId, mesg, e);
            SimpleLogger.log(Severity.WARNING, category, location, DCName, CSNName, "EP.uwl.pl0005",
                "{0},{1},{2},{3}", new Object[]{itemId, systId, mesg, e});
        }
        catch (Exception e) {
            exc = new ConnectorException(e);
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, itemId, systId, mesg, e);
            SimpleLogger.log(Severity.WARNING, category, location, DCName, CSNName, "EP.uwl.pl0007",
                "{0}{1}{2}{3}", new Object[]{itemId, systId, mesg, e});
        }

        if (exc != null) {
            if (bDebug) {
                location.debugT("Item <" + item.getExternalId()
                    + "> not fully populated with error: " + exc);
            }
            SimpleLogger.log(Severity.WARNING, category, location, DCName, CSNName, "EP.uwl.pl0008",
                "Item {0} not fully populated with error: {1}", new Object[]{item.getExternalId(), exc});
            throw exc;
        }

        if (bDebug) {
            location
                .debugT("Finish populating all hollow data for item <"
                    + item.getExternalId() + "> from snapshot pull");
            SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0009",
                "Finish populating all hollow data for item <{0}> for snapshot pull",
                new Object[]{item.getExternalId()});
        }
        return true;
    }
    
    /**
     * Since it calls SAP_WAPI_GET_HEADER, it will cause a remote connection to the backend system.
     * 
     */    
    public boolean isItemValid(UWLContext context, Item item)
            throws ConnectorException {
        // An item counts as valid when the NO_EXECUTE field of its header attributes is null or
        // empty; any other value is logged as a warning and gives false. Backend and internal
        // failures are logged and surface as ConnectorException, and the transaction is ended on
        // every path.
        String system = item.getSystemId();
        String workitemId = item.getExternalId();
	ITransaction t = null;
                
	try {
		t = transactionFactory.getTransactionInstance(system, context.getUser(), context.getLocale());
		MappedRecord inputParameters = t.createInput();
		inputParameters.put("WORKITEM_ID", workitemId);	

		MappedRecord out = t.executeFunction("SAP_WAPI_GET_HEADER");

                IRecord wiData =
                    (IRecord) out.get(
		   "WORKITEM_ATTRIBUTES");
                String exec = wiData.getString("NO_EXECUTE");

                if (exec == null || exec.length() <= 0 ) {
		return true;
                }
            Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), item
                .getSystemId(), "Item no longer valid for execution. It may have been completed or in error state.");
                return false;
            }
        catch (ConnectorException e) {
            Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, system,
                " Problem in evaluating if item is valid ", e);
            throw e;
        }
        catch (Exception e) {
            Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, system,
                " Internal error in evaluating if item is valid ", e);
            throw new ConnectorException(e);
        } finally {
		if (t != null) {
			t.end();
		}
	}

    }



    /**
     * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#isLogRetrievalSupported(com.sap.netweaver.bc.uwl.UWLContext,
     *      com.sap.netweaver.bc.uwl.Item)
     */
    public boolean isLogRetrievalSupported(UWLContext context, Item item) {
        // Decided only by backend capability per system, not by item type or status.
        if (BackendInfo.supportWFLogLookup(item.getSystemId(), context)) {
            return true;
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#getLogData(java.util.Locale,
     *      java.lang.String)
     */
    public WorkLog getLogData(Locale lc, String processId)
            throws ConnectorException {
        // Log lookup by process id is not offered here, so every call fails; insertSubProcessLogs
        // calls this signature on the ad hoc workflow connector instead.
        throw new ConnectorException(" Not supported by Business Workflow ");
    }

    /**
     * This method return an worklog and is called to show the workflow history of an item.
     */
    public WorkLog getLogData(UWLContext context, Item item)
            throws ConnectorException {
        // Builds the history of one item from the backend workflow log. When the log has a
        // workflow instance, the first row is not turned into steps and the workflow-level getters
        // fill the WorkLog header; otherwise only the step list is returned. Every kept step row
        // yields a step entry, a "Created" entry with the creator, and one entry per action, with
        // sub-process logs spliced in after matching actions. An empty log and any other failure
        // surface as ConnectorException.
        WapiGetWFLogs getLogsFM = new WapiGetWFLogs(context, item
            .getSystemId());
        getLogsFM.execute(item.getExternalId());

        RecordSet wfLogsInt;
        try {
            wfLogsInt = new RecordSet(getLogsFM.getWFLogs());
            List stepsProcessed = new ArrayList();

            // A log without rows is treated as an error, not as an empty history.
            if (getLogsFM.getNumLogs() <= 0) {
                Logger.CONNECTOR_WEBFLOW.warningT(location,
                    "Internal error: no log information available for item "
                        + item.getExternalId() + " in system "
                        + item.getSystemId());
                throw new ConnectorException(
                    "No workflow log information available");
            }

            boolean hasWFInstance = true;
            String wfType = null;
            // On backends whose log read lacks a workflow type, this getter throws; that is logged
            // at info level and handled as a log without a workflow instance.
            try {
                wfType = getLogsFM.getWFType();
            }
            catch (Exception e) {
                location
                    .infoT(
                        "getLogData()",
                        "System "
                            + item.getSystemId()
                            + " does not has the latest api for log retrieval");
                hasWFInstance = false;
            }

            // Set hasWFInstance to false in the following cases:
            // - if there is no wf type returned
            // - if the wf type starts with "TS"
            if (wfType == null || wfType.equals("")|| wfType.startsWith("TS"))
                hasWFInstance = false;

            String stepId = null;
            // The row skipped here is not turned into a step; the workflow-level values come from
            // the WF getters when the WorkLog is built.
            if (hasWFInstance) {
                // skip the first row
                wfLogsInt.nextRow();
            }

            // The getters on getLogsFM without a step id work on the row the cursor is on, so they
            // are called between two advances.
            while (wfLogsInt.nextRow()) {
                stepId = getLogsFM.getStepInstanceId();
                
                // Rows whose step id is null, blank or the all-zero id string are hidden and
                // produce no entries.
                if (stepId == null || stepId.trim().length() == 0 || stepId.equals("000000000000")) {
                    if (bDebug) {
                    	location.debugT("Hiding a redundant BWF log for item " + item.getExternalId() + ". Log: " + getLogsFM.getStepTitle());
                    }
                    continue;
                }
                
                // Two entries open every kept step: the step itself with title, due date, priority
                // and status, then a localized "Created" entry carrying the creator and creation
                // time.
                stepsProcessed.add(new StepLog(stepId, getLogsFM.getStepTitle(),
                        getLogsFM.getStepCreatedTime(), null, getLogsFM.getStepDueDate(),
                        null, getLogsFM.getStepPriority(), getLogsFM.getStepStatus(),
                        null));
                
                stepsProcessed.add(new StepLog(stepId, null,
                        getLogsFM.getStepCreatedTime(), getLogsFM.getStepCreatedTime(), null,
                        getLogsFM.getStepCreator(), null, null, 
                        MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", context.getLocale(), "Created")));

                WapiGetWFLogs.LogAction[] stepActions = getLogsFM.getStepActions(stepId);
                // A null action array counts as zero actions.
                int numStepActions = stepActions == null ? 0 : stepActions.length;

                // Without a sub-process, each action becomes one entry with its time, user and
                // text in the session language.
                if (!getLogsFM.hasSubProcess(stepId)) {
                	for (int i = 0; i < numStepActions; i++) {
                        stepsProcessed
                            .add(new StepLog(stepId, null, null,
                                stepActions[i].getExecutedLongTime(), null,
                                stepActions[i].getUser(), null, null,
                                stepActions[i].getActionText()));
                    }
                }
                else {
                    if (bDebug) {
                        location.debugT("Subprocess exists for work item "
                            + stepId + " in system " + item.getSystemId());
                    }
                    // German action texts identify the "external process started" actions
                    WapiGetWFLogs.LogAction[] stepActions_de = getLogsFM.getStepActions(stepId, "DE");
                    // Sub-process ids are consumed in order, one per matching action. With three
                    // actions, two of them matching, and one id, the first match inserts that
                    // sub-process log and the second gets a localized NoSubProcessData entry.
                    String[] subProcessIds = getLogsFM.getStepSubProcessIds(stepId);

                    int spCount = 0;
                    for (int i = 0; i < numStepActions; i++) {
                        stepsProcessed
                            .add(new StepLog(stepId, null, null,
                                stepActions[i].getExecutedLongTime(), null,
                                stepActions[i].getUser(), null, null,
                                stepActions[i].getActionText()));

                        if (stepActions_de[i].getActionText().startsWith("Extern")
                                && stepActions_de[i].getActionText().endsWith("gestartet")) {

                            if (subProcessIds != null
                                    && subProcessIds.length > spCount) {
                                insertSubProcessLogs(context, item.getSystemId(),
                                    subProcessIds[spCount++], stepsProcessed,
                                    getLogsFM);
                            }
                            else {
                               Logger.CONNECTOR_WEBFLOW.warningT(location,
                                        "No subprocess ids information available for item "
                                                + stepId
                                                + " from parent SAP system "
                                                + item.getSystemId());
                                stepsProcessed
                                        .add(new StepLog(
                                                stepId,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                MessageBundle
                                                        .getTextMessage(
                                                                "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",
                                                                context
                                                                        .getLocale(),
                                                                "NoSubProcessData")));
                            }
                        }
                    }
                }
            }

            if (hasWFInstance) {
                return new WorkLog(getLogsFM.getWFInstanceId(), getLogsFM
                    .getWFTitle(), getLogsFM.getWFCreatedTime(), getLogsFM
                    .getWFInitiator(), getLogsFM.getWFStatus(), getLogsFM
                    .getWFPriority(), getLogsFM.getWFCompletedTime(), getLogsFM
                    .getWFDueDate(), stepsProcessed);
            }
            else {
                return new WorkLog(stepsProcessed);
            }
        }
        catch (Exception e) {
            Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), item
                .getSystemId(), "Error in reading workflow log data", e);
            throw new ConnectorException(e);
        }
    }

    /**
     * Appends the log of one sub-process, fetched by process id from the ad hoc workflow
     * connector. A lookup failure or a null log adds a single localized placeholder entry and
     * returns. Otherwise each sub step is flagged as a sub-process entry. When the sub log reports
     * INPROGRESS but has a completed time, every sub step is marked EXECUTED. The steps are added
     * after the parent action entry that led to this call.
     */
    private void insertSubProcessLogs(UWLContext context,
            String parentSystem, String subProcessId, List stepsProcessed,
            WapiGetWFLogs getLogsFM)
            throws com.sapportals.connector.ConnectorException, UWLException {

        // The step id comes from the current parent log row, so placeholder entries are attached
        // to the parent step.
        String stepId = getLogsFM.getStepInstanceId();
        
        IProviderConnector awfConn = bootstrap.getProviderConnector("AdHocWorkflowConnector");
        WorkLog awfLog = null;
        
        try {
        	
        	awfLog = awfConn.getLogData(context.getLocale(), subProcessId);
        	
        } catch (Exception e) {
	    	Logger.logItemExceptionWarning(location, Logger.CONNECTOR, subProcessId, "AdHocWorkflowConnector", " Error in getting subprocess log data ", e);
	    	stepsProcessed.add(new StepLog(stepId, null, null, null,
                    null, null, null, null, 
                    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", context
                               .getLocale(), "ErrSubProcessLookup")));
	    	return;
        }
        
	    // A missing log is logged as a warning and replaced by a NoSubProcessLog entry, not
	    // thrown.
	    if (awfLog == null) {
	    	Logger.CONNECTOR_WEBFLOW.warningT(location, "No subprocess log available for subprocess " + subProcessId
                    + " from parent item " + getLogsFM.getStepInstanceId() + " from parent SAP system " + parentSystem);
            stepsProcessed.add(new StepLog(stepId, null, null, null,
                    null, null, null, null, 
                    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", context
                               .getLocale(), "NoSubProcessLog")));  
            return;           
        }

            List subSteps = awfLog.getStepsProcessed();

            for (Iterator subStepsIter = subSteps.iterator(); subStepsIter.hasNext();) {
                StepLog aStepLog = (StepLog) subStepsIter.next();
                aStepLog.setSubprocessLogFlag(true);
                if (awfLog.getStatus() == StatusEnum.INPROGRESS) {
                    if (awfLog.getCompletedTime() != null)
                        aStepLog.setStatus(StatusEnum.EXECUTED);
                }
            }

        stepsProcessed.addAll(subSteps);
    
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.netweaver.bc.uwl.connect.IProviderConnector#isActionValidForItem(com.sap.netweaver.bc.uwl.UWLContext,
     *      com.sap.netweaver.bc.uwl.Item, com.sap.netweaver.bc.uwl.config.Action)
     */
    public boolean isActionValidForItem(UWLContext ctx, Item item, Action action) {
        // Only names in interestingDynamicActions, and only items of a "uwl.task" type, are
        // checked; everything else is valid. For example, "reserve" is refused for an item in
        // INPROGRESS or EXECUTED, "replace" for a NEW item, and "complete" for any status except
        // EXECUTED.
        String name = action.getName();
        if (!interestingDynamicActions.contains(name)) {
            return true;
        }

        if (ItemType.matchType(item.getItemType(), "uwl.task")) {
            String systemId = item.getSystemId();

            StatusEnum status = item.getStatus();

            if ("followUp".equals(name)) {
                if (BackendInfo.supportResubmission(systemId, ctx)) {
                    return true;
                }
                return false;
            }
            else if ("manageAttachments".equals(name)) {
                if (BackendInfo.supportAttachmentManage(systemId, ctx)) {
                    return true;
                }
                return false;
            }
            else if ("decline".equals(name)) {
				if (item.isDeclinable()) {
					return true;
				}
				return false;
			}
            
            else if ("replace".equals(name)) {
            	if (StatusEnum.NEW != status) {
            		return true;
            	}
            	return false;
            }
            else if ("reserve".equals(name)) {
            	if (StatusEnum.INPROGRESS != status && StatusEnum.EXECUTED != status) {
            		return true;
            	}
            	return false;
            }
            
            else if ("complete".equals(name)) {
            	if (status == StatusEnum.EXECUTED) {
            		return true;
            	}
            	return false;
            }
        }
        return true;
    }

    /**
     * This method retrieves all the available options for a user decision workitem like approve, decline, etc. The FM is
     * SAP_WAPI_DECISION_READ or SWK_DECISION_READ.
     */
    public Map getAllActionsForItem(UWLContext ctx, Map currentActions,
            Item item) throws ConnectorException {
        // Trims the configured action map for the item. For user-decision items it also replaces
        // the configured decision actions with one GroupAction stored under the key "GroupAction".
        // The map passed in is changed in place and returned. Task items lose the actions that
        // backend support or item state rule out, as in isActionValidForItem, plus item variants
        // such as "reserveItem" and "declineItem". "viewHistory" is dropped whenever log retrieval
        // is unsupported.
        String thisMethod = "getAllActionsForItem()";

        if (bDebug) {
            location.debugT("Entering getAllActionsForItem()");
        }

        if (item.getItemType().startsWith("uwl.task")) {
            // retrieving all supported actions

            if (!BackendInfo.supportResubmission(item.getSystemId(), ctx)) {
                currentActions.remove("followUp");
            }

            // Without attachment management support, the memo action goes as well as the
            // attachment action.
            if (!BackendInfo
                .supportAttachmentManage(item.getSystemId(), ctx)) {
                currentActions.remove("manageAttachments");
                currentActions.remove("addMemo");
            }

			// Remove "decline" and "declineItem" if the the isDelinable property is false
			if (!item.isDeclinable()) {
				currentActions.remove("decline");
				currentActions.remove("declineItem");
			}	
			// Remove the "Claim" and/or "Release" actions for "new" and/or "in progress" items
			StatusEnum status = item.getStatus();
			// NEW items cannot be replaced or unreserved, INPROGRESS and EXECUTED items cannot be
			// reserved again, and only EXECUTED items can be completed.
			if (StatusEnum.NEW == status) {
				currentActions.remove("replace");
				currentActions.remove("unreserveItem");
			}
			else if (StatusEnum.INPROGRESS == status || StatusEnum.EXECUTED == status) {
				currentActions.remove("reserve");
				currentActions.remove("reserveItem");
			}
			
			if (StatusEnum.EXECUTED != status) {
				currentActions.remove("complete");
			}
        }

        // Applies to every item type, not only tasks.
        if (!isLogRetrievalSupported(ctx, item)) {
            currentActions.remove("viewHistory");
        }

        // if not user decision item and need group action, returns now
        boolean bDecision = ItemType.matchType(item.getItemType(),
            "uwl.task.webflow.decision");
        if (!bDecision) {
            return currentActions;
        }

        if (bDebug) {
            location.debugT("item is of type user decision");
        }

        // An existing GroupAction entry is left as it is, and no backend call is made.
        if (currentActions.containsKey("GroupAction")) {
            if (bDebug) {
                location.debugT("Found a GroupAction");
            }
            return currentActions;
        }

        // Without backend access the item is flagged incomplete and the decision alternatives are
        // not read.
        if (!ctx.isBackEndConnectionsAllowed()) {
            item.internalSetIncomplete(true);
            if (bDebug) {
                location.debugT("Backend connections are not allowed");
            }
            return currentActions;
        }

        // Iterate through all the actions to find the ones for decision
        // alternatives
        // A decision action has a custom property called "decisionKey". This
		// stores the operable action that corresponds to the user decision
        // alternative

        Iterator actionIt = currentActions.values().iterator();
        GroupAction groupAction  = null;
        List alts = null;
        List actionsToRemove = null;
   
        String system = item.getSystemId();
        String workitemID = item.getExternalId();
        String decisionTitle = null;
        while (actionIt.hasNext()) {
            Action a = (Action)actionIt.next();

	    // A terminating event action ends processing at once. The map keeps the removals made
	    // above and gets no GroupAction.
	    if("TerminatingEventHandler".equals(a.getHandler())) {
		if(bDebug) { location.debugT("Terminating event handler found");}
		return currentActions;
	    }

            // Only grouped actions with a non-empty decisionKey property count as configured
            // decision alternatives. The UserDecisionTitle of the last such action wins, even when
            // it is null.
            if (a.getGroupName() != null) {
                String key = a.getProperty("decisionKey");
                // Keys are compared as text with backend keys built from an integer, so a
                // configured "002" has to become "2" to match.
                if (key != null && !key.equals("")) {
                    // strip leading zeros to match the backend decision keys
                    key = key.replaceFirst("^0+", "");
                    decisionTitle = a.getProperty("UserDecisionTitle");
                    if(bDebug) { location.debugT("Found a group action "+a.getName()+" with decision key "+key);}
                    // The template group and both lists are created on the first configured
                    // decision action.
                    if (alts == null) {
                        groupAction = new GroupAction("UserDecisionHandler", "");
                        alts = new ArrayList(2);
                        actionsToRemove = new ArrayList(2);
                    }
                    
                    GroupAction.Alternative alt = new GroupAction.Alternative(key, "");
                    String userNote = a.getProperty("UserDecisionNote");
                    // Any non-empty UserDecisionNote turns the note field on for the whole group.
                    // The value "mandatory", in any letter case, also makes the note required for
                    // that alternative.
                    if (userNote != null && !userNote.equals("")) {
                        groupAction.setNeedsUserNote(true);
                        if(bDebug) {
			    location.debugT("The item is configured to display the user decision note");
                        }
                        if (userNote.equalsIgnoreCase("mandatory")) {
                            if(bDebug) { location.debugT("The user decision note is mandatory for decision key "+key);}
                            alt.setNoteMandatory(true);
                        }
                    }
                    alts.add(alt);
                    actionsToRemove.add(a.getName());
                }
            }
        }
        
        // Configured decision actions are removed from the map only when at least one was found.
        // groupAction is then a template whose alternatives are matched against the backend list.
        if (alts != null && alts.size() > 0) {
            if (bDebug) {
            	location.debugT("Found "+alts.size()+" alternatives in a custom xml");
            }
            groupAction.setDecisionAlternatives(alts);
            for (int i = 0; i < actionsToRemove.size(); i++) {              
		currentActions.remove(actionsToRemove.get(i));
            }
        }
        else {
            groupAction = null;
            if (bDebug) {            	
                location.debugT("No alternatives are configured in the custom xml");
            }
        }
        // Now try to read the actions dynamically from the remote system
        String m_read_decision = "SWK_DECISION_READ";
        // Systems with the new decision support use SAP_WAPI_DECISION_READ and others use
        // SWK_DECISION_READ; both take WORKITEM_ID.
        if (BackendInfo.supportNewUserDecision(system, ctx)) {
            m_read_decision = "SAP_WAPI_DECISION_READ";
        }
        
        Transaction t = new Transaction(system, ctx);
        try {
            MappedRecord inputParameters = t.createInput();
            inputParameters.put("WORKITEM_ID", workitemID);	
            MappedRecord out = t.executeFunction(m_read_decision);
            // A failed return code leaves the map without a GroupAction, while configured decision
            // actions removed above stay removed.
            if (!BackendInfo.isReturnCodeOk(out, m_read_decision)) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, BackendInfo.lookupErrMsg(out, m_read_decision));
                return currentActions;
            }
            String title = null;
            // A configured UserDecisionTitle takes precedence over DECISION_TITLE from the
            // backend.
            if(decisionTitle != null) {
                title = decisionTitle;
            }else {
                title = (String) out.get("DECISION_TITLE");
            }
            GroupAction tmpAction = new GroupAction("UserDecisionHandler", title);
            alts = new ArrayList(2);

            // If the custom xml exists, use it making sure that whatever the custom xml contains, will
            // match the number of rows from the backend. Otherwise, discard the custom xml
            boolean xmlIsGood = true;
            
            // Convert the result to items
            IRecordSet alternatives = ((IRecordSet) out.get("ALTERNATIVES"));
            // The cursor is reset so that every backend alternative is read from the first row.
            alternatives.beforeFirst();
                                
            // Each backend row becomes an alternative keyed by the integer ALTKEY as text. The
            // matching configured alternative, if any, takes the backend text as its title.
            while (alternatives.next()) {
                String decision = alternatives.getString("ALTTEXT");
                String decisionKey = "" + alternatives.getInt("ALTKEY");

                if (bDebug) {
                    location.debugT("Read the decision alternative: "
                        + decision + "; decisoin key = " + decisionKey);
                }
                alts.add(new GroupAction.Alternative(decisionKey, decision));
                if (groupAction != null) {
                	GroupAction.Alternative alt = groupAction.getAlternative(decisionKey);
                	if (alt == null) {
                		xmlIsGood = false;
                		if (bDebug) {
                			location.debugT("Couldn't find the decision key "+decisionKey+" in the custom xml for item type "+item.getExternalType());
                		}
                		Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, workitemID, system,
                				"Couldn't find the decision key "+decisionKey+" in the custom xml for item type "+item.getExternalType());
                	}
                	else {
                		alt.setTitle(decision);
                	}
                }                
            }
            // The configured alternatives and their note settings are used only if every backend
            // key was found and the counts are equal; otherwise the backend list is used and the
            // configured note settings are dropped. For example, three configured keys against two
            // backend rows that both match fail the count check.
            if (groupAction != null && xmlIsGood && alts.size() == groupAction.getAlternatives().length) {
            	tmpAction.setDecisionAlternatives(groupAction.getAlternatives());
            	tmpAction.setNeedsUserNote(groupAction.isUserNoteNeeded());
            	groupAction = tmpAction;
            }
            else {
            	groupAction = tmpAction;
            	groupAction.setDecisionAlternatives(alts);
            }
            // Stored under the same key that the containsKey check near the start of this branch
            // tests.
            currentActions.put("GroupAction", groupAction);
        }
        catch (ConnectorException e) {
            Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemID,
                system, "Failed to retrieve decision options and update item status by user <" + item.getUserId() + ">", e);
        }
        catch (Exception e) {
            Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemID,
                system, "Internal error to retrieve decision options and update item status by user <" + item.getUserId() + ">", e);
        }
        finally {
            t.end();
		}
        
        return currentActions;
    }

    /**
     * Namespaces are computed once per system by R3ItemTypeManager and reused on later calls.
     */
    private String getSystemNameSpace(String system) {
        String ns = (String) systemNamespaces.get(system);
        if (ns == null) {
        	ns = R3ItemTypeManager.makeNameSpace(system);
        	systemNamespaces.put(system, ns);
        }
        return ns;
    }

    /**
     * Return the impl class name
     * 
     * @return
     */
    @Override
    public String getObjectClassForOptimizedPull(String system) {
            // The same backend class name is returned for every system.
            return  "CL_SWN_UWL_ITEM_PROVIDER_BWF";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.netweaver.bc.uwl.connect.AbstractCentralConnector#supportsOptimization(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public boolean supportsOptimization(String system, String itemType) {
        // first we check if the system supports the optimization
        boolean backendSupported = false;
        // Optimized pull is allowed only when three things hold: the system namespace is
        // registered, the backend has SWN_UWL_GET_RESUBMISSIONS, and the administrator enabled it
        // for this connector. With a non-null item type it is further limited to types matching
        // "uwl.task". A failed function module check counts as unsupported.
        IUWLConfigurationManager configMgr = bootstrap.getConfigurationManager(null);
        if (!configMgr.isConfigurationRegistered(
            getSystemNameSpace(system))) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, " System :" + system+ " not registered.");
            return false;
        }

        try {
            // we check for the getResubmnission FM, since this supports delta data for worklist items
            backendSupported = R3SystemInfo.hasFunctionModule(system, 
            		"WebFlowConnector", "SWN_UWL_GET_RESUBMISSIONS");
        }
        catch (UWLException e) {
            Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
                "Problem in verifying if system " + system
                    + " supports providing delta data to UWL");
            return false;
        }
        if (!backendSupported) {
            return false;
        }

        // now we get the admin's configuration
        boolean ret = bootstrap.getPropertiesManager().supportsOptimizedPull(
            system, getId());

        // optimization is only supported for task items
        if (ret && itemType != null) {
            boolean isTask = ItemType.matchType(itemType, "uwl.task");
            return isTask;
        }
        return ret;
    }

    
    /**
     * Post-processes items that the optimized pull fetched for many users, in place. Every item is
     * marked hollow, and the WI_REJECT and SECMETH attributes become the declinable and
     * required-action flags. The substitute value is split into its two-character type and id and
     * mapped to a portal id, and the item type is recomputed. An empty map returns at once.
     */
    @Override
    public void postItemRetrievalProcessing(String system, Map allItemsMultiUsers) {
    	
    	if (allItemsMultiUsers.size() == 0) return;
        
    	Iterator iter = allItemsMultiUsers.entrySet().iterator();
    	// Lives only for this call. Successful mappings are reused across users and items; failed
    	// ones are not cached and are tried again for each item.
    	Map tranisentMapOfR3UserIdToPortalUseId = new HashMap();
        // Type computation runs without a real user, so one context with the US locale is built
        // and shared by all items.
        UWLContext ctx = new UWLContext();
        ctx.setLocale(Locale.US);
        IUWLConfigurationManager configManager = bootstrap.getConfigurationManager(null);
		while (iter.hasNext()) {
			Map.Entry eachUserItems = (Map.Entry) iter.next();
        	ItemCollection items = (ItemCollection) eachUserItems.getValue();
        	int numItems = items.size();
        	for (int i=0;i<numItems;i++) {
        		Item anItem = items.get(i);
    		
	            // Set the flag to indicate that this item is snapshot only and attributes need to be fileld
	            anItem.setHollow(true);
	
	            if(anItem.getAttribute("WI_REJECT") != null){
	            	anItem.setDeclinable(true);
	            	anItem.getAttributes().remove("WI_REJECT");
	            }
	            if(anItem.getAttribute("SECMETH") != null){
	            	anItem.setRequiredAction(true);
	            	anItem.getAttributes().remove("SECMETH");
	            }
	
		        // handling the substitute user name.
		        String rId = anItem.getSubstitutedFor();
		        // Same prefix rule as the new inbox reader: "USABC123" maps "ABC123" through the
		        // cache or r3Mapping, and another type keeps the id after the prefix.
		        if (rId != null && rId.length() > 0) {
		        	// handling substitute user, get user type to decide the substitute for normal or
		            // position
		        	if (rId.length()<3) {
		            	Logger.CONNECTOR_WEBFLOW.warningT(location, "Invalid substitute user type and id <"+rId+"> from system " + system);
		            }
		            else {
		            	String otype = rId.substring(0, 2);
		            	String r3subId = rId.substring(2);

		            	if (otype.equalsIgnoreCase("US")) {
		                    // normal substitute
		            		String tmpId = (String) tranisentMapOfR3UserIdToPortalUseId.get(r3subId);
		            		if (tmpId == null) {
		            			tmpId = r3Mapping.manageUserId(r3subId, system);
		            			if (tmpId != null) {
		            				tranisentMapOfR3UserIdToPortalUseId.put(r3subId, tmpId);
		            			}
		            		}
		            		
		            		if (tmpId != null) {
		                        anItem.setSubstitutedFor(tmpId);
		                    } else {
		                    	location.infoT("Cannot map backend substitute id ("+rId+") to portal user id");
		                    	anItem.setSubstitutedFor(r3subId);
		                    }
		                }
		                else {
		                	anItem.setSubstitutedFor(r3subId);
		                }
		            }
		        }
		
		        //compute itemtype ID
		        String itemType = anItem.getItemType();
		        // gp items keep their backend type. All other items get a computed type, or
		        // "uwl.task.webflow.default" when the computation gives null.
		        String anItemType = itemType;
		        // For GP items, the item type has already been retrieved from backend
		        if (!itemType.equalsIgnoreCase("uwl.task.webflow.gp"))
		        	anItemType = // call method to compute item type id via item type manager
		        		bootstrap.computeItemTypeIdForItem(ctx, configManager, anItem);
		        if (anItemType == null) {
		            // assign default ABAP item type ID
		            anItemType = "uwl.task.webflow.default";
		        }
		        anItem.setItemType(anItemType);
        	}
        }
    }
    
    /**
     * Lets the superclass run the optimized pull, sets a successful provider status and collapses
     * any task type to "uwl.task". Then, for every item of every user, it fills the hollow data
     * without a user context. When the system property enables direct custom retrieval and the
     * item's custom attributes are not yet filled, it fetches them from the attribute retrieval
     * connector of each configured source and caches them. A ConnectorException from
     * populateHollowItem ends the whole call.
     */
    @Override
    public ConnectorResult getItems(IPullChannel pullChannel) throws ConnectorException {
    	
    	
        ConnectorResult result = super.getItems(pullChannel);
        
        result.setStatus(new ProviderStatus(true, result.getSystem(), "WebFlowConnector"));
        String it = result.getItemTypeRetreived();
        if (ItemType.matchType(it, "uwl.task")) { 
            result.setItemTypeRetreived("uwl.task");
        }
    	
    	ServicePropertiesManager spManager = manager.getServicePropertiesManager();
    	List prop = null;
    	IPropertiesManager.SystemProperty sysProp = null;
    	CacheManager cacheManager = manager.getCacheManager();
    	Map usersToItemsMap = result.getMultiUserItems();
    	Set users = usersToItemsMap.keySet();
    	Iterator iter = users.iterator();
    	while (iter.hasNext()) {
    		String currentUser = (String)iter.next();
    		ItemCollection col = (ItemCollection) usersToItemsMap.get(currentUser);
    		// A user key without a collection is skipped.
    		if(col == null) continue;
    		for (int i=0;i<col.size();i++) {
        		Item tmpItem = col.get(i);
        		populateHollowItem(tmpItem);
        		
    	        prop = spManager.getSystemProperties(tmpItem.getConnectorId(), tmpItem.getSystemId());
    	        // Only the first system property in the list is consulted, and a null direct
    	        // custom retrieval value counts as off.
    	        sysProp = (IPropertiesManager.SystemProperty)prop.get(0);        
    	        boolean customRetrieval = sysProp.getDirectCustomRetrieval() == null ? false : sysProp.getDirectCustomRetrieval().booleanValue();
    	        if( !tmpItem.internalIsBOAttributesFilled() && customRetrieval) {
    	            CustomAttributes[] boas = bootstrap.getConfigurationAdmin().getCustomAttributesForDeltaPull(tmpItem.getItemType());
    	            if(boas != null && boas.length != 0){
    	                if(bDebug){
    	                    location.debugT(" Business Object Attributes found for item type="+tmpItem.getItemType());
    		            	SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0041", "", new Object[0]);
    	                }
    		            	// The filled flag is tested again under the item's lock, so two
    		            	// threads holding the same item fetch its attributes once. The outer
    		            	// test avoids taking the lock for items that are already filled.
    		            	synchronized(tmpItem) {
    		            		if( !tmpItem.internalIsBOAttributesFilled()) {
			    	                int len = boas.length;
			    	                for (int j=0; j<len; j++){
			    	                    CustomAttributes boa = boas[j];
			    	                    String source=boa.getSource();
			    	                    IAttributeRetrievalConnector iaa = registrations.getAttributeRetrievalConnector(source);
			    	                    // A source with no registered connector is only logged and
			    	                    // skipped.
			    	                    if(iaa == null){ 
			    	    	                location.debugT(" No BO Access Connector found for source="+source);
			    	    	            	SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0042", "No BO Connector found for source {0}", new Object[]{source});
			    	                    }
			    	                    else{
			    		                	String objectId = boa.getObjectIdHolder();	
			    		                	Object objId=null;
			    		                	if(objectId != null && objectId.length() > 0 ){
			    		                		// a hollow item has no attribute holding the external object id, so it is read directly
			    		                		if("externalObjectId".equals(objectId)) {
			    		                			objId = tmpItem.getExternalObjectId();
			    		                		} else {
			    		                			// Any other holder name is read as an item attribute
			    		                			// through FilterUtil.
			    		                			objId = filterUtil.getItemAttributeValue(tmpItem, objectId);
			    		                		}
			    		                		
			    		                		if(bDebug){
			    		                			location.debugT(" ExternalObjectId for "+objectId+" is "+objId); 
			    		                			SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0043", "ExternalObjextId for {0} is {1}", new Object[]{objectId, objId});
			    		                		}
			    		                		
			    		                	}
			    		                    
			    		                    String strObjId = null;
			    		                    // Object ids that are not strings leave strObjId null,
			    		                    // and the connector is still called with null.
			    		                    if(objId instanceof String) {
			    		                    	strObjId = (String) objId;
			    		                    } else {
			    		                    	if(bDebug) {
			    		                    	logItem(" No Object Id found for : Source ="+source+" : ObjectId="+objectId, null, tmpItem);
			    		                    	SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0044", "No Object Id found for : source = {0} : ObjectId = {1}", new Object[]{source ,objectId});
			    		                    	}
			    		                    }
			    		                    Map attrs = null; 
			    		                    // A failing source is logged and then treated like one
			    		                    // that returned nothing.
			    		                    try {
											attrs = iaa.getAttributes(tmpItem, boa.getObjectType(), strObjId, boa, tmpItem.getSystemId());
			    		                    } catch (Exception ex) {
			    		                		if(bDebug) {
			    		                    		logItem(" failure in getting Custom attributes for bo source:"+boa.getSource(), ex, tmpItem);
			    		                    	}
		    		                    		SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0045", "Failure in gettung Custom attributes for bo source: {0}, {1}, {2}", new Object[]{boa.getSource(), ex, tmpItem});
			    		                    }
			    		                    if(attrs != null && attrs.size() > 0){
			    		                        // Attributes are added to the item before caching,
			    		                        // so a SQLException while caching is logged and the
			    		                        // item keeps its attributes.
			    		                        tmpItem.addAttributes(attrs);
			    		                        try{
			    		                        	cacheManager.onBOAttributesRetreived(tmpItem, attrs, boa);
			    		                        } catch(SQLException ex ){
			    		                        	if(bDebug) {
			    		                        		logItem(" failure in caching attributes for bo source:"+boa.getSource(), ex, tmpItem);
			    		                        	}
			    		                        	SimpleLogger.log(Severity.WARNING, category, location, DCName, CSNName, "EP.uwl.pl0046", "failure in caching attributes for bo source: {0}, {1}, {2}", new Object[]{boa.getSource(), ex, tmpItem});
			    		                        }
			    		                    }else {
			    	    			        	if(bDebug){
			    	    			        		location.debugT(" No Custom attributes returned");
			    	    			        		SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0047", "No Custom attributes returned", new Object[0]);
			    	    			        	}
			    	    			        }
			    			            }
			    			 		}
			    		            // Set after all sources are tried, even if some failed, so
			    		            // later passes through this code skip the item.
			    		            tmpItem.internalSetBOAttributesFilled(true);
				    		    }	
    		            	} 
    		        } else{
    			        if(bDebug){
    			        	location.debugT(" No Custom Attributes defined for"+tmpItem.getItemType());
    			        	SimpleLogger.log(Severity.INFO, category, location, DCName, CSNName, "EP.uwl.pl0040", "No Custom Attributes defined for {0}",new Object[]{tmpItem.getItemType()});
    			        }
    			        // With no custom attributes configured, the item is marked filled at once
    			        // so later passes skip the configuration lookup.
    			        tmpItem.internalSetBOAttributesFilled(true);
    		        }        
    	        }
        	}
    	}
        return result;
    }
    
    /**
     * Writes one debug line with the item's ids, connector, system and user. When an exception is
     * given, it is first logged to the item category.
     */
    private void logItem(String mesg, Exception ex, Item item) {
        if(ex != null) Logger.logException(location, Logger.ITEMS, ex);
        if(ex != null) location.debugT(mesg+" for item id="+item.getInternalId() +" from Connector="+item.getConnectorId()+" from system "+item.getSystemId()+" for user "+item.getUserId()+" for external id "+item.getExternalId()+" for external Object id"+item.getExternalObjectId());
        else location.debugT(mesg+" for item id="+item.getInternalId() +" from Connector="+item.getConnectorId()+" from system "+item.getSystemId()+" for user "+item.getUserId()+" for external id "+item.getExternalId()+" for external Object id"+item.getExternalObjectId());
    }
    
	/*
	 *  (non-Javadoc)
	 * @see com.sap.netweaver.bc.uwl.connect.AbstractCentralConnector#needsRemoteConnection(java.lang.String)
	 */
	public boolean needsRemoteConnection(String systemId) {
		// Every system is reported as needing a remote connection.
		return true;
	}

	public HashMap getSystemNamespaces() {
		// Returns the cache instance itself, so changes made by a caller are seen by
		// getSystemNameSpace.
		return systemNamespaces;
	}
	
	/**
	 * Checks access by opening a transaction for the user on the system. If creating or beginning
	 * it throws, a warning is logged and false is returned; otherwise the result is true. The
	 * user's locale is used, or the default locale when the user has none, and the finally block
	 * ends the transaction whenever one was created.
	 */
	@Override
	public boolean validateUsersAccessRights(IUser user, String system) {
		ITransaction t = null;
		Locale loc = user.getLocale();
		if(loc == null) {
			loc = Locale.getDefault();
		}	

		boolean ret = true;
		
		// Validate user's authorization by trying to log on as the user
		try {
			t = transactionFactory.getTransactionInstance(system, user, loc);
			t.begin();
		} catch (Exception e) {
			location.warningT(" User:" + user.getUniqueName() + " validation failed. Try to connect to instead of it to system: " + system);
			ret = false;
			return ret;
		} finally {
			if (t != null) {
				t.end();
			}
            t = null;
		}
		return ret;
	}
	
}

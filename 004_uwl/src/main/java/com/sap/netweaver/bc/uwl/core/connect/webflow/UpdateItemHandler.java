/*
 * Carries out user actions on webflow work items in a backend system, and keeps the portal-side
 * copy of each item in step. performAction picks one private helper by action name. Each helper
 * opens a Transaction for the item's system, fills an input record, runs a named backend function,
 * checks its return code and often the new status it reports, and returns a localized
 * ProviderStatus. After the helper returns, performAction uses the push channel to delete the
 * item, write back a changed status, priority or attachment count, or force a refresh of a task
 * list. Exceptions from helpers and cache calls come out as ConnectorException.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Mapping;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.security.api.UMException;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.resource.cci.MappedRecord;

/**
 * Keeps no state between calls beyond the two references given to the constructor. Every cache
 * change goes through the receiver, with this handler's connector passed as the first argument.
 */
public class UpdateItemHandler implements IActionHandler {

    
    /**
     * Connector handed to every receiver call in the four cache helpers at the end of the class.
     * It is assigned only in the constructor.
     */
    private IProviderConnector connector;
    /**
     * Push channel used to delete or update cached items, and to force a refresh of a list after
     * follow-up actions.
     */
    private final IPushChannel receiver;

    /* (non-Javadoc)
     * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#getId()
     */
    public String getId() {
        // Fixed identifier returned for every instance, whatever connector or receiver it was
        // built with.
        return  "ProviderActionHandler";
    }

    
    /**
     * Both references are stored as given, with no null check. A null receiver would only fail
     * later, at the first cache update or refresh.
     */
    public UpdateItemHandler(IProviderConnector connector, IPushChannel receiver) {
        
        this.connector=connector;
        this.receiver = receiver;
    }

    
    /**
     * One logger location shared by all instances. Debug messages are built only after a beDebug()
     * check, so the string concatenation is skipped when debug is off.
     */
    private static Location location=com.sap.tc.logging.Location.getLocation(UpdateItemHandler.class.getName());


    public String getUrl(UWLContext uwlContext, Item item, Action action,Map parameters) throws UWLException {
        // This handler does not build launch URLs, so every call ends in a ConnectorException
        // carrying the method signature as its message.
        throw new ConnectorException(13, " getUrl(UWLContext, Item, Action, Map)");
    }

    
    /**
     * Runs the action named by action.getName() against the backend and returns the resulting
     * status. Branches that fail produce a status with success false rather than throwing. A
     * UWLException thrown by a helper or a cache call is logged and rethrown wrapped in a
     * ConnectorException. The properties map supplies action-specific inputs: newValue,
     * futureDate, userId, userIdList, attachmentId, fileName and content.
     */
    public ProviderStatus performAction(UWLContext context, Item item,
            Action action, Map properties) throws ConnectorException {
        
        // System, connector and external work item id identify the item in the backend. They are
        // passed to every helper and copied into every ProviderStatus.
        final String system = item.getSystemId();
        final String connectorID = item.getConnectorId();
        final String workitemID = item.getExternalId();
        if (location.beDebug())
            location.debugT("Updating webflow workitem <" + workitemID + "> in system <" + system + ">");

        ProviderStatus actionResult = null;
        Locale userLocale = context.getLocale();    
        final String actionID = action.getName();

        // Starts from a success status so that markAsRead, which has no backend call, returns it
        // unchanged. Every other known branch replaces it.
        actionResult = new ProviderStatus(true, null,
                MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                        "ActionSuccessful", new Object[] { actionID }), system, connectorID);

        // A null or empty action name is refused before any backend work, with the
        // UnknownActionError text. Nothing else is logged at the end for this case, because it
        // returns early.
        if (actionID == null || "".equals(actionID)) {
            Logger.logItemError(location, Logger.CONNECTOR_WEBFLOW, workitemID, system,
                    "Null or empty action: <" + actionID + ">");
            actionResult = new ProviderStatus(false, null,
                    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                            "UnknownActionError", new Object[] { actionID }), system, connectorID);
            return actionResult;
        }

        if (location.beDebug())
            location.debugT("Updating action: <" + actionID + ">");
        try {

            // Matches by prefix, so any action name that begins with priority takes this branch.
            // All other names are compared exactly.
            if (actionID.startsWith("priority")) {
                // The new priority arrives as a string. It is trimmed so that a value such as " 3
                // " still parses to 3.
                String value = (String) properties.get("newValue");
                if (value != null) {
                    value = value.trim();
                    // convert the int value to PriorityEnum
                    try {
                        // The parsed int is mapped to a PriorityEnum. For example, "2" becomes
                        // getEnumFromInt(2). A null result means the number has no enum value and
                        // yields the internal-error status below.
                        PriorityEnum pe = PriorityEnum.getEnumFromInt(Integer.parseInt(value));
                        if (pe != null) {
                            // int to enum conversion was sucessful
                            actionResult = changePriority(context, connectorID, system, workitemID, pe);
                            // The cached item's priority changes only after the backend accepted
                            // the change. A backend failure leaves the cache as it was.
                            if (actionResult.isSuccess()) {
                                updateItem(context, item, pe);
                            }
                        } else 
                            actionResult = new ProviderStatus(false, null,
                                    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",                               
                                            userLocale, "InternalError")
                                            + " Null UWL priority enumeration.", system, connectorID);
                   } catch (NumberFormatException e) {
                        // A non-numeric value such as "high" is logged as a warning and turned
                        // into a failure status. No exception leaves this branch.
                        Logger.CONNECTOR_WEBFLOW.warningT(location, "Invalid number format of priority value <"
                                + value + ">");
                        actionResult = new ProviderStatus(false, null,
                                MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",
                                        userLocale, "InternalError")
                                        + " Invalid number format of priority value <" + value + ">."
                                        , system, connectorID);
                    }
                } else
                    actionResult = new ProviderStatus(false, null,
                            MessageBundle
                                    .getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError")
                                    + " Null priority value.", system, connectorID);

            } else if (actionID.equals("complete")) {
                // Completion removes the item from the cache only when completeItem reports
                // success. That includes the case where the backend reports COMMITTED and a
                // confirm call follows.
                actionResult = completeItem(context, connectorID, system, workitemID);
                if (actionResult.isSuccess()) {
                    // for complete action, remove task from cache if succeed
                    deleteItem(item, context);
                }
            } else if (actionID.equals("decline") || actionID.equals("declineItem")) {
                // Both decline and declineItem reject the work item in the backend. On success the
                // item leaves the cache, just as a completed one does.
                actionResult = declineItem(context, connectorID, system, workitemID);
                if (actionResult.isSuccess()) {
                    // for decline action, remove task from cache if succeed
                    deleteItem(item, context);
                }
            } else if (actionID.equals("reserve") || actionID.equals("reserveItem")) {
                // Passing true makes un_reserveItem call the reserve function and expect the
                // backend status SELECTED.
                actionResult = un_reserveItem(context, connectorID, system, workitemID, true);
                if (actionResult.isSuccess()) {
                    // update the task in cache with INPROGRESS status
                    
                    String subFor = item.getSubstitutedFor();                    
                    // A reserved item that was shown on behalf of another user becomes the current
                    // user's own. The substitution marker is cleared and the current user is
                    // recorded as processor before the status update is written.
                    if(null!=subFor && !"".equals(subFor)){
                        if (location.beDebug()) {
                            location.debugT("Reserving a substituted item " + workitemID
                                    + " in system " + system + " by "+context.getUserId());
                        }
                        item.setSubstitutedFor(null);
                        item.addAttribute(Attribute.createAttribute("processor", context.getUserId(), true));
                    }
                    // Sets the cached status to INPROGRESS and pushes the changed item through the
                    // receiver in one step.
                    updateItem(context, item, StatusEnum.INPROGRESS);
                }
            } else if (actionID.equals("replace") || actionID.equals("unreserveItem")) {
                // Passing false makes un_reserveItem call the put-back function and expect the
                // backend status READY.
                actionResult = un_reserveItem(context, connectorID, system, workitemID, false);
                if (actionResult.isSuccess()) {
                    // update the task in cache with NEW status and removing processor attribute
                    item.removeAttribute("processor");
                    // The processor attribute was removed just above, so the item goes back to the
                    // cache as NEW with no owner.
                    updateItem(context, item, StatusEnum.NEW);
                }
            } else if (actionID.equals("followUp")) {
                // The follow-up date comes as a string of epoch milliseconds. Null or empty yields
                // the EmptyDateSelected failure.
                final String futureDateStr = (String) properties.get("futureDate");
                if (futureDateStr != null && futureDateStr.length() > 0) {
                    // The parsed value is milliseconds since the epoch. resubmitItem refuses any
                    // value not after the current time.
                    long futureDate = Long.parseLong(futureDateStr);                   
                    actionResult = resubmitItem(context, connectorID, system, workitemID, futureDate);
                    if (actionResult.isSuccess()) {
                        // for followup action, remove task from cache if succeed
                        deleteItem(item, context);
                    }
                    // The future-task list of the current user is refreshed after the resubmit
                    // attempt, whether or not it succeeded.
                    receiver.forceRefresh(context.getUserId(), connectorID, system, "uwl.futuretask");
                } else {
                    actionResult = new ProviderStatus(false, null,
                            MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "EmptyDateSelected"),
                            system, connectorID);
                }
            } else if (actionID.equals("endFollowUp")) {
                // Ending a resubmission takes the item out of the cache. On success the regular
                // task list is refreshed so that the item can reappear there.
                actionResult = endResubmitItem(context, connectorID, system, workitemID);
                if (actionResult.isSuccess()) {
                    // for endFollowup action, remove task from cache if succeed
                    deleteItem(item, context);
                    // This refresh runs only on success, unlike the future-task refresh in the
                    // followUp branch.
                    receiver.forceRefresh(context.getUserId(), connectorID, system, "uwl.task");
                }
            } else if (actionID.equals("forward") || actionID.equals("forwardToOneUser")) {
                // possible multiple forward
                String user = (String) properties.get("userId");
                // A non-empty userIdList takes precedence over the single userId property. With
                // exactly one entry, that entry becomes the target.
                final List users = (List) properties.get("userIdList");

                // An empty list counts as absent, so the userId property stays the target.
                if (users != null && !users.isEmpty()) {
                    if (location.beDebug()) {
                        location.debugT("Multiple users input is configured");
                    }
                    // user list is not null nor empty
                    if (users.size() > 1) {
                        // set error that we don't support multiple fwd anymore
                        Logger
                        .logItemError(
                                location,
                                Logger.CONNECTOR_WEBFLOW,
                                workitemID,
                                system,
                                "Multiple forwarding not supported yet. Contact administrator to change configuration.");
                        // More than one recipient is refused here before any backend call.
                        actionResult = new ProviderStatus(false, null,
                                MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                                        "NoMultiForwardError"), system, connectorID);
                        // The target is cleared so that no forward call follows. Control then goes
                        // to the empty-user check below.
                        user = null;
                    } else {
                        // forward to 1st user in the list
                        user = (String) users.get(0);
                    }
                }

                // A missing, empty or cleared target yields the NoForwardingUserError status
                // without calling the backend.
                if (user == null || "".equals(user)) {
                    actionResult = new ProviderStatus(false, null,
                            MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                                    "NoForwardingUserError"), system, connectorID);
                } else {
                    try {
                        // Whitespace around the id is removed before it is wrapped into the
                        // one-element list that forwardItem expects.
                        user = user.trim();
                        final List usersTemp = new ArrayList();
                        usersTemp.add(user);
                        // forwardItem either returns a status or throws. The item is removed from
                        // the cache whenever it returns, whether that status is success or partial
                        // failure.
                        actionResult = forwardItem(context, connectorID, system, workitemID, usersTemp);
                        // for forward action, remove task from cache
                        deleteItem(item, context);
                    } catch (ConnectorException e) {
                        // A ConnectorException from forwardItem, thrown when no recipient
                        // succeeded, becomes a failure status carrying its message. In that case
                        // the cache is left untouched.
                        actionResult = new ProviderStatus(false, null, e.getMessage(), system, connectorID);
                    }
                }
            } else if (actionID.equals("removeAttachment")) {
                // remove the entry with key = attachmentId from attachments
                // map
                final String attachmentId = (String) properties.get("attachmentId");
                
                // A null or empty attachment id yields InvalidAttachmentId, with the id inserted
                // into the message.
                if (attachmentId != null && !"".equals(attachmentId)) {
                    // Only ids that begin with FOL may be deleted. Any other id yields
                    // NoDeletionAllowed without a backend call.
                    if(!attachmentId.startsWith("FOL")) {
                        actionResult = new ProviderStatus(false, null, MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",userLocale,"NoDeletionAllowed"), system, connectorID);

                    } else {
                        // deleteAtt lowers the item's attachment count on success. The changed
                        // item is then pushed to the cache.
                        actionResult = deleteAtt(context, connectorID, system, workitemID, attachmentId, item);
                        // only update the item in cache if connected succ
                        if (actionResult.isSuccess()) {
                            updateItem(context, item);
                        }
                    }
                    
                } else {
                    actionResult = new ProviderStatus(false, null,
                            MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                                    "InvalidAttachmentId", new Object[] { attachmentId }), system, connectorID);
                }
            } else if (actionID.equals("uploadAttachment")) {
                // An upload needs a non-empty file name. Otherwise the EmptyFileSelected failure
                // is returned.
                final String origfileName = (String) properties.get("fileName");
                if (origfileName != null && ! "".equals(origfileName)) {
                    String fileName = origfileName;
                    String fileExt = "";

                    final byte[] contentByte = (byte[]) properties.get("content");
                    //fileName check
                    int  extIndex = origfileName.lastIndexOf('.');
                    // The extension is whatever follows the last dot, and only if that dot is not
                    // the first character. For "report.final.pdf", extIndex is 12 and fileExt is
                    // "PDF". For ".profile", extIndex is 0, so fileExt stays "". A name with no
                    // dot gives -1 and also keeps "".
                    if(extIndex > 0) {
                        fileName = origfileName.substring(0, extIndex);
                        // Locale.ENGLISH makes the upper-casing independent of the server's
                        // default locale, so "txt" always becomes "TXT" and matches the check in
                        // uploadAtt.
                        fileExt = origfileName.substring(extIndex+1).toUpperCase(Locale.ENGLISH);
                    } 
                
                    // The full original name, extension included, is sent as the file name.
                    // fileExt decides in uploadAtt whether the content is sent as text or binary.
                    actionResult = uploadAtt(context, connectorID, system, workitemID, contentByte, origfileName, fileExt, item);
                    if (actionResult.isSuccess()) {
                        updateItem(context, item);
                    }
                } else {
                    actionResult = new ProviderStatus(false, null,
                            MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "EmptyFileSelected"),
                            system, connectorID);
                }
            } else if (actionID.equals("uploadMemo")) {
                final String memoContent = (String) properties.get("content");
                final String memoTitle = (String) properties.get("fileName");
                // Memo text and title are passed as given. uploadMemo adds one to both the memo
                // count and the attachment count before this branch pushes the item.
                actionResult = uploadMemo(context, connectorID, system, workitemID, memoContent, memoTitle, item);
                if (actionResult.isSuccess()) {
                    updateItem(context, item);
                }

            } else if(!"markAsRead".equals(actionID)){
                // markAsRead keeps the default success status
                actionResult = new ProviderStatus(false, null,
                        MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "UnknownActionError",
                                new Object[] { actionID }), system, connectorID);

            }
            // Every branch that ends with a failure status is logged here, once, with the action
            // name and the status message. Success only produces a debug line.
            if (actionResult.isSuccess()) {
                if (location.beDebug())
                    location.debugT("Done updating item. Action: " + actionID);
            } else {
                Logger.logItemError(location, Logger.CONNECTOR_WEBFLOW, workitemID, system,
                        "Problem in performing action <" + actionID + ">: " + actionResult.getMessage());
            }
        } catch (UWLException e) {
            // A UWLException from a helper or a cache call is logged against the item's internal
            // id and rethrown wrapped. The caller gets an exception instead of a status.
            Logger.logExceptionError(location, Logger.SERVICE, e, "Problem in performing action <" + actionID
                    + "> of item " + item.getInternalId());
            throw new ConnectorException(e);
        }
        // Holds the status of the branch taken. For markAsRead it is still the default success
        // built at the start.
        return actionResult;
    }

    
    /**
     * Returns a constant true, so the answer never depends on the item or the action.
     */
    public boolean needsItemValidation() {
        // always validate the item for this action handler
        return true;
    }
    /**
     * Returns a constant false. It matches getUrl, which refuses to build URLs.
     */
    public boolean isLauncher() {
        return false;
    }


    /**
     * Maps the UWL priority to a webflow priority number and sends it to the backend. Returns
     * PrioChangedSuccsesfully only if the backend return code is OK.
     */
    private ProviderStatus changePriority(UWLContext context, String connectorID, String system, String workitemID, PriorityEnum pe)
            throws ConnectorException {

        Locale userLocale = context.getLocale();
        // A negative mapped value counts as having no webflow equivalent. The failure status is
        // returned before any transaction is opened.
        int newPrio = Mapping.getInstance().mapToWFPriority(pe);
        if (newPrio < 0) {
            return new ProviderStatus(false, null,
                    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError")
            + " Invalid webflow priority <" + newPrio + ">.", system, connectorID);
        }
        
        // Each helper opens its own Transaction for the target system. The finally block ends it
        // on every path, including early returns and thrown exceptions.
        final Transaction t = new Transaction(system, context);
        try {
            final MappedRecord inputParameters = t.createInput();
            inputParameters.put("WORKITEM_ID", workitemID);
            // The priority is boxed as an Integer, because the mapped record holds objects.
            inputParameters.put("PRIORITY", new Integer(newPrio));

            // The function runs with the input record filled just above. Its output record is read
            // only through BackendInfo for the return code and error text.
            final MappedRecord out = t.executeFunction("SAP_WAPI_CHANGE_WORKITEM_PRIO");

            // A backend error is returned as a failure status whose text is BackendError followed
            // by the backend's own message. It is not thrown.
            if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_CHANGE_WORKITEM_PRIO")) {
                return new ProviderStatus(false, null,
                                MessageBundle
                                        .getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "BackendError")
                                        + BackendInfo.lookupErrMsg(out, "SAP_WAPI_CHANGE_WORKITEM_PRIO"), system, connectorID);
            }
            return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "PrioChangedSuccsesfully"), system, connectorID);
        }catch(ConnectorException e){
            // A ConnectorException is rethrown as is, so it is not wrapped a second time by the
            // general catch that follows.
            throw e;
        } catch (Exception e) {
            // Any other exception, including a ClassCastException from reading the output, is
            // wrapped so that callers see only ConnectorException.
            throw new ConnectorException(e);
        } finally {
            t.end();
        }
       
    }

    /**
     * Marks the work item completed in the backend. Unlike the other helpers it has package
     * visibility, not private.
     */
    ProviderStatus completeItem(UWLContext context, String connectorID, String system, String workitemID) throws ConnectorException {
        
        final Transaction t = new Transaction(system, context);
        try{
            final MappedRecord inputParameters = t.createInput();
            inputParameters.put("WORKITEM_ID", workitemID);

            final MappedRecord out = t.executeFunction("SAP_WAPI_SET_WORKITEM_COMPLETD");

            Locale userLocale = context.getLocale();
            if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_SET_WORKITEM_COMPLETD")) {
                return new ProviderStatus(false, null,
                                MessageBundle
                                        .getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "BackendError")
                                        + BackendInfo.lookupErrMsg(out, "SAP_WAPI_SET_WORKITEM_COMPLETD"), system, connectorID);
            }
            String newStatus = "";
            // The new status is read from the STATUS field of the NEW_STATUS structure in the
            // output. Its value decides whether completion counts as done.
            newStatus = ((IRecord) out.get("NEW_STATUS")).getString("STATUS");

            // Both COMPLETED and COMMITTED count as success, compared without regard to case. Any
            // other status, for example STARTED, yields a NotCompleted failure that names it.
            if (!newStatus.equalsIgnoreCase("COMPLETED") && ! newStatus.equalsIgnoreCase("COMMITTED")) {
                return new ProviderStatus(false, null,
                                MessageBundle
                                        .getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError")
                                        + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",
                                                userLocale, "NotCompleted", new Object[] { newStatus }), system, connectorID);
            }
            // A COMMITTED item needs a confirm call in the same transaction. The input record is
            // cleared and refilled with only the work item id. The confirm output is not read, so
            // reaching the next line counts as success.
            if(newStatus.equalsIgnoreCase("COMMITTED")){
                inputParameters.clear();
                inputParameters.put("WORKITEM_ID", workitemID);
                t.executeFunction("SAP_WAPI_WORKITEM_CONFIRM");                
            }
            // Reached for COMPLETED directly, or for COMMITTED once the confirm call returned
            // without exception.
            return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "CompletedSuccessfully"), system, connectorID);
            
        } catch (ConnectorException e) {
            throw e;
        }catch (Exception e) {
            throw new ConnectorException(e);
        }finally{
            t.end();
        }
       
    }
    
    /**
     * Reserves the work item when reserve is true, and puts it back otherwise. In both cases the
     * status the backend reports afterwards is checked.
     */
    private ProviderStatus un_reserveItem(UWLContext context, String connectorID, String system, String workitemID, boolean reserve)
            throws ConnectorException {
        

        Locale userLocale = context.getLocale();
        // Only the function name differs between the two directions. Input, return-code check and
        // status read are shared.
        final String func = reserve ? "SAP_WAPI_RESERVE_WORKITEM" : "SAP_WAPI_PUT_BACK_WORKITEM";
        
        final Transaction t = new Transaction(system, context);
        
        try {
            final MappedRecord inputParameters = t.createInput();
            inputParameters.put("WORKITEM_ID", workitemID);
            final MappedRecord out = t.executeFunction(func);

            if (!BackendInfo.isReturnCodeOk(out, func)) {
                return new ProviderStatus(false, null,
                                MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "BackendError")
                                        + BackendInfo.lookupErrMsg(out, func), system, connectorID);
            }
            String newStatus = "";
            // The reported status is matched against the value expected for the chosen direction
            // below.
            newStatus = ((IRecord) out.get("NEW_STATUS")).getString("STATUS");

            // After a reserve, the item must report SELECTED. Any other status yields NotReserved
            // naming that status.
            if (reserve) {
                if (!newStatus.equalsIgnoreCase("SELECTED")) {
                    return new ProviderStatus(false, null,
                                    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                                            "InternalError")
                                            + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",
                                                    userLocale, "NotReserved", new Object[] { newStatus }), system, connectorID);
                }
                return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                        "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "ReservedSuccessfully"), system, connectorID);
            } else {
                // After a put-back, the item must report READY. Any other status yields
                // NotReplaced naming that status.
                if (!newStatus.equalsIgnoreCase("READY")) {
                    return new ProviderStatus(false, null,
                                    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                                            "InternalError")
                                            + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",
                                                    userLocale, "NotReplaced", new Object[] { newStatus }), system, connectorID);
                }
                return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                        "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "ReplacedSuccessfully"), system, connectorID);
            }
        }catch (ConnectorException e) {
            throw e;
        } catch (Exception e) {
            throw new ConnectorException(e);
        }finally{
            t.end();
        }
        
    }

    /**
     * Rejects the work item in the backend. It succeeds only if the backend then reports the item
     * as COMPLETED.
     */
    private ProviderStatus declineItem(UWLContext context, String connectorID, String system, String workitemID) throws ConnectorException {

        final Transaction t = new Transaction(system, context);
        try{
            final MappedRecord inputParameters = t.createInput();
            inputParameters.put("WORKITEM_ID", workitemID);

            final MappedRecord out = t.executeFunction("SAP_WAPI_REJECT_WORKITEM");

            Locale userLocale = context.getLocale();
            if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_REJECT_WORKITEM")) {
                return new ProviderStatus(false, null,
                                MessageBundle
                                        .getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "BackendError")
                                        + BackendInfo.lookupErrMsg(out, "SAP_WAPI_REJECT_WORKITEM"), system, connectorID);
            }
            String newStatus = "";
            newStatus = ((IRecord) out.get("NEW_STATUS")).getString("STATUS");

            // A rejected item is expected to be COMPLETED. Any other status yields NotDeclined
            // naming that status.
            if (!newStatus.equalsIgnoreCase("COMPLETED")) {
                return new ProviderStatus(false, null,
                                MessageBundle
                                        .getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError")
                                        + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",
                                                userLocale, "NotDeclined", new Object[] { newStatus }), system, connectorID);
            }
            return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "DeclinedSuccessfully"), system, connectorID);
        } catch (ConnectorException e) {
            throw e;
        }catch (Exception e) {
            throw new ConnectorException(e);
        }finally{
            t.end();
        }
    }
    
    
    /**
     * Ends a running resubmission of the work item. Success depends on the return code alone; no
     * status field is read.
     */
    private ProviderStatus endResubmitItem(UWLContext context, String connectorID, String system, String workitemID)
            throws ConnectorException {

        Locale userLocale = context.getLocale();
        
        final Transaction t = new Transaction(system, context);
        
        try {
            final MappedRecord inputParameters = t.createInput();
            inputParameters.put("WORKITEM_ID", workitemID);

            final MappedRecord out = t.executeFunction("SAP_WAPI_END_RESUBMISSION");

            // As in the other helpers, a bad return code becomes BackendError plus the backend
            // message.
            if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_END_RESUBMISSION")) {
                return new ProviderStatus(false, null,
                                MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "BackendError")
                                        + BackendInfo.lookupErrMsg(out, "SAP_WAPI_END_RESUBMISSION"), system, connectorID);
            }

            return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "EndResubmittedSuccessfully"), system, connectorID);
        } catch (ConnectorException e) {
            throw e;
        }catch (Exception e) {
            throw new ConnectorException(e);
        }finally{
            t.end();
        }
    }
    
    /**
     * Puts the work item on resubmission until futureDate, given in epoch milliseconds.
     */
    private ProviderStatus resubmitItem(UWLContext context, String connectorID, String system, String workitemID, long futureDate)
            throws ConnectorException {
        Locale userLocale = context.getLocale();
        // the follow-up date must lie in the future
        if(futureDate <= System.currentTimeMillis()){
            // Returned before any transaction is opened. A date equal to the current millisecond
            // is refused too, while now plus 86400000 (one day) passes.
            return new ProviderStatus(false, null,
                    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                            "InvalidFollowupDate"), system, connectorID);            
        }
        
        final R3Mapping r3Mapping = R3Mapping.getInstance();
        // Date(long) reads futureDate as milliseconds since the epoch. The same Date feeds both
        // field conversions.
        final Date tempDate = new Date(futureDate);

        // Date and time are both converted in UTC, so the two fields describe the same instant no
        // matter what the server time zone is.
        final String dateField = r3Mapping.convertToR3DateField(tempDate,TimeZone.getTimeZone("UTC"));
        final String timeField = r3Mapping.convertToR3TimeField(tempDate,TimeZone.getTimeZone("UTC"));
      
        final Transaction t = new Transaction(system, context);
        try{
            final MappedRecord inputParameters = t.createInput();
            inputParameters.put("WORKITEM_ID", workitemID);
            inputParameters.put("RESUBMISSION_DATE", dateField);
            inputParameters.put("RESUBMISSION_TIME", timeField);
            // The zone parameter names UTC, so the backend reads the date and time fields in the
            // same zone they were converted in.
            inputParameters.put("RESUBMISSION_ZONLO", "UTC");

            final MappedRecord out = t.executeFunction("SAP_WAPI_RESUBMIT_WORKITEM");

            if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_RESUBMIT_WORKITEM")) {
                return new ProviderStatus(false, null,
                                MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "BackendError")
                                        + BackendInfo.lookupErrMsg(out, "SAP_WAPI_RESUBMIT_WORKITEM"), system, connectorID);
            }
          
            return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "ResubmittedSuccessfully"), system, connectorID);
        } catch (ConnectorException e) {
            throw e;
        }catch (Exception e) {
            throw new ConnectorException(e);
        }finally{
            t.end();
        }
        
    }

    /**
     * Adds a text memo to the work item as an attachment. On success it raises both the item's
     * memo count and its attachment count by one.
     */
    private ProviderStatus uploadMemo(UWLContext context, String connectorID, String system, String workitemID, String content, String memoTitle, Item item) throws ConnectorException {
        Locale userLocale = context.getLocale();
        boolean debug = location.beDebug();
        final String taskId = item.getItemType(); //Item taskId
        // Memos are allowed only on items whose type starts with uwl.task.webflow. A null type is
        // refused the same way, without a backend call.
        if (taskId == null || ! taskId.startsWith("uwl.task.webflow")) {
            return new ProviderStatus(false, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "MemoAddNotAllowed"), system, connectorID);  
        }
         
        final Transaction t = new Transaction(system, context);
        try{

            final MappedRecord inputParameters = t.createInput();
            inputParameters.put("WORKITEM_ID", workitemID);
            // Non-empty content is sent as the text parameter. Otherwise an empty string is sent,
            // so the parameter is always present.
            if (content.length() > 0) {
                inputParameters.put("ATT_TXT", content);
            } else {
                inputParameters.put("ATT_TXT", "");
            }
            // The header structure is created for the add function and filled in place. This
            // relies on the transaction's input having been created just before.
            IRecord attHeader = t.createNewRecordInput("SAP_WAPI_ATTACHMENT_ADD", "ATT_HEADER");
            attHeader.setString("FILE_TYPE", "T");
            attHeader.setString("FILE_NAME", memoTitle);
            // File type T and extension INT are fixed for memos. The title given by the caller
            // becomes the file name.
            attHeader.setString("FILE_EXTENSION", "INT");

            final MappedRecord out = t.executeFunction("SAP_WAPI_ATTACHMENT_ADD");
            if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_ATTACHMENT_ADD")) {
                return new ProviderStatus(false, null, MessageBundle
                        .getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                                "BackendError")
                        + BackendInfo.lookupErrMsg(out, "SAP_WAPI_ATTACHMENT_ADD"), system, connectorID);
            }
            // The new document id is read only when debug is on. An id null or one character long
            // is logged as invalid, but the upload still counts as successful.
            if(debug){
                final String newAttId = ((IRecord) out.get("ATT_ID")).getString("DOC_ID");
                if (newAttId != null && newAttId.length() > 1) {
                    location.debugT("Memo successfully created for item <" + item.getExternalId() +
                            "> with id <" + newAttId + ">");                   
                }else {
                    location.debugT("Invalid id from backend: <" + newAttId +"> after uploading memo");
                }
            }
            //increase attCnt
            item.setMemoCount(item.getMemoCount()+1);
            // Both counters are changed on the passed item only. performAction pushes that item to
            // the cache afterwards.
            item.setAttachmentCount(item.getAttachmentCount()+1);
            return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "MemoAddedSuccessfully"), system, connectorID);

        } catch (ConnectorException e) {
            throw e;
        } catch (Exception e) {
            throw new ConnectorException(e);
        }finally{
            t.end();
        }
       
    } 
    
    /**
     * Adds a file attachment to the work item. TXT files go as text and everything else as binary.
     * On success the item's attachment count rises by one.
     */
    private ProviderStatus uploadAtt(UWLContext context, String connectorID, String system, String workitemID, byte[] contentByte, String fileName, String fileExt, Item item) throws ConnectorException {
        Locale userLocale = context.getLocale();
        boolean debug = location.beDebug();

        final String taskId = item.getItemType(); //Item taskId
        if (taskId == null || ! taskId.startsWith("uwl.task.webflow")) {
            return new ProviderStatus(false, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AttUploadNotAllowed"), system, connectorID);  
        }

        final Transaction t = new Transaction(system, context);
        try{
            final MappedRecord inputParameters = t.createInput();
            // Binary is the default, with type B. These two locals are switched below only for TXT
            // files.
            String paramContent = "ATT_BIN";
            String paramContentType = "B";
            inputParameters.put("WORKITEM_ID", workitemID);
            inputParameters.put(paramContent, contentByte);

            // The extension check ignores case. An empty extension, from a name with no usable
            // dot, stays binary.
            if ("TXT".equalsIgnoreCase(fileExt)) {
                paramContent = "ATT_TXT";
                paramContentType = "T";
                if (contentByte.length > 0) {
                    // The bytes are decoded with the platform default charset into a string for
                    // the text parameter. An empty array sends an empty string.
                    inputParameters.put(paramContent, new String(contentByte));
                } else {
                    inputParameters.put(paramContent, "");
                }
            }
            IRecord attHeader = t.createNewRecordInput("SAP_WAPI_ATTACHMENT_ADD", "ATT_HEADER");
            // Header values follow the choice above: T or B for the type, and the file name and
            // extension as passed in.
            attHeader.setString("FILE_TYPE", paramContentType);
            attHeader.setString("FILE_NAME", fileName);
            attHeader.setString("FILE_EXTENSION", fileExt);

            final MappedRecord out = t.executeFunction("SAP_WAPI_ATTACHMENT_ADD");
            if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_ATTACHMENT_ADD")) {
                return new ProviderStatus(false, null, MessageBundle
                        .getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
                                "BackendError")
                        + BackendInfo.lookupErrMsg(out, "SAP_WAPI_ATTACHMENT_ADD"), system, connectorID);
            }
            if(debug){
                final String newAttId = ((IRecord) out.get("ATT_ID")).getString("DOC_ID");
                if (newAttId != null && newAttId.length() > 1) {
                    location.debugT("Attachment successfully created for item <" + item.getExternalId() +
                            "> with attachment id <" + newAttId + ">");                   
                }else {
                    location.debugT("Invalid attachment id from backend: <" + newAttId+"> after uploading attachment");
                }
            }
            int numAtt = item.getAttachmentCount();
            // Pre-increment, so the stored count is one more than before. For example, 3 becomes
            // 4.
            item.setAttachmentCount(++numAtt);
            return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                     "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AttUploadedSuccessfully"), system, connectorID);

        } catch (ConnectorException e) {
            throw e;
        } catch (Exception e) {
            throw new ConnectorException(e);
        }finally{
            t.end();
        }    
    
       
        
    }
    
    
    /**
     * Deletes one attachment, named by its document id, from the work item, and lowers the item's
     * attachment count by one on success.
     */
    private ProviderStatus deleteAtt(UWLContext context, String connectorID, String system, String workitemID, String attID, Item item) throws ConnectorException {
        
        Locale userLocale = context.getLocale();
        final String taskId = item.getItemType(); //Item taskId
        if (taskId == null || ! taskId.startsWith("uwl.task.webflow")) {
            return new ProviderStatus(false, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AttRemoveNotAllowed"), system, connectorID);  
        }
        
        final Transaction t = new Transaction(system, context);
        
        try{
            final MappedRecord inputParameters = t.createInput();
            inputParameters.put("WORKITEM_ID", workitemID);
            
            // The attachment id goes into the DOC_ID field of the ATT_ID structure created for the
            // delete function, not into a plain parameter.
            IRecord attHeader = t.createNewRecordInput("SAP_WAPI_ATTACHMENT_DELETE", "ATT_ID");
            // The id is passed through unchanged. performAction has already limited it to ids that
            // begin with FOL.
            attHeader.setString("DOC_ID", attID);

            final MappedRecord out = t.executeFunction("SAP_WAPI_ATTACHMENT_DELETE");

            if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_ATTACHMENT_DELETE")) {
                return new ProviderStatus(false, null,
                                MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "BackendError")
                                        + BackendInfo.lookupErrMsg(out, "SAP_WAPI_ATTACHMENT_DELETE"), system, connectorID);
            }
            //decrease attCnt
            item.setAttachmentCount(item.getAttachmentCount()-1);
            // By now the item's count has been lowered. Only the passed object changes;
            // performAction pushes it to the cache.
            return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                    "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AttRemovedSuccessfully"), system, connectorID);
        } catch (ConnectorException e) {
            throw e;
        }catch (Exception e) {
            throw new ConnectorException(e);
        }finally{
            t.end();
        }
       
    }
    
    /**
     * possible multiple errors, not transactional.
     * @param workitemID
     * @param users
     * @throws ConnectorException
     */
    private ProviderStatus forwardItem(UWLContext context, String connectorID, String system, String workitemID, final List users) throws ConnectorException {
        
        // Tag used in the warning log lines written by this method.
        final String thisMethod = "forwardItem()";
        // Collects one message per failed recipient. An empty string at the end means every
        // recipient succeeded.
        String  errMsg = "";
        // Set to true if we manage to forward to at least one user.
        boolean minOK = false;
        Locale userLocale = context.getLocale();
        // Debug state is read once and reused for every recipient inside the loop.
        boolean debug= location.beDebug();
        
        if(debug) location.debugT("Forwarding task " + workitemID +" to " + users.size()+ " users");
        // The current user's id is compared with each recipient id to stop self-forwarding.
        final String currentUser = context.getUserId();
        final Transaction t = new Transaction(system, context);
        try {
            // Each recipient id is turned into a portal user name for log lines and error
            // messages. The backend user comes from R3Mapping.
            final UMWrapper umMap = UMWrapper.getInstance();
            //Setup the function call only once
            MappedRecord inputParameters=null;
            final int size=users.size();       
            // A single input record serves every recipient. Each loop pass clears it and fills it
            // again, all within the one transaction.
            inputParameters = t.createInput();
            for(int i=0; i< size; i++){
                final String userObjectUID = (String) users.get(i);
                final String userName = umMap.getportalUserName(userObjectUID);
                // Forwarding to oneself is skipped with a SelfForwardingError entry. No backend
                // call is made for that recipient, and the loop goes on.
                if(userObjectUID.equals(currentUser)){
                	//Avoid forwarding to the same user who's forwarding. 
                	Logger.CONNECTOR_WEBFLOW.warningT(location,thisMethod,"Forwarding task to user oneself is not allowed: " +userName);
                	errMsg +=  MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "SelfForwardingError", new Object[] {userName});
                }else{
                    String mappedUser=null;
                    try{
                        if(debug) location.debugT("Mapping portal user [" + userName + "] to backend user in " + system);
                        // A recipient who cannot be mapped to a valid backend user in this system
                        // adds two unknown-recipient messages. The loop then goes to the next
                        // recipient.
                        mappedUser = R3Mapping.getInstance().convertToValidR3User(userObjectUID, system);
                        if(debug) location.debugT("Mapped backend user: " + mappedUser);
                        
                    }catch(ConnectorException e){
                        errMsg+= MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlertRecipientUnknown") + 
                                        MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlertRecipientUnknownForward");
                        //skip this
                        continue;
                    }
                   
                    try{
                        // Clearing first stops values from an earlier pass being sent again. Only
                        // the work item and the mapped user id are set.
                        inputParameters.clear();
                        inputParameters.put("WORKITEM_ID", workitemID);
                        inputParameters.put("USER_ID", mappedUser);
                        // only the return code of the call is evaluated
                        MappedRecord out = t.executeFunction("SAP_WAPI_FORWARD_WORKITEM");
                        // A bad return code is logged and added to errMsg with the user name as
                        // prefix. minOK stays as it was.
                        if(!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_FORWARD_WORKITEM")){
                            String backendMsg= BackendInfo.lookupErrMsg(out,"SAP_WAPI_FORWARD_WORKITEM"); 
                            Logger.CONNECTOR_WEBFLOW.warningT(location,thisMethod,"Backend problem in forwarding task [" + workitemID +"] to user [" + mappedUser + "]: "+ backendMsg);
                            errMsg += "[" + userName + "]:"+MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "BackendError") 
                            + backendMsg ;                     
                            continue;
                        }else{
                            // One successful recipient is enough to make any later failure a
                            // partial one. The method then returns a failure status instead of
                            // throwing.
                            minOK = true;
                            if(debug)
                                location.debugT("Item forwarded to backend user <" + mappedUser + userName);
                        }

                       
                    }catch(Exception e){
                        // Collect each error that can occur, log it, and continue forwarding.
                        Logger.CONNECTOR_WEBFLOW.warningT(location,thisMethod,"Exception in forwarding task [" + workitemID +"] to user [" + mappedUser + "]: "+ e);
                        // Any exception from the forward call is recorded for this recipient
                        // alone, so the remaining recipients are still tried.
                        errMsg+= "[" + userName + "]:"+e.getMessage();
                    }
                }
            
            }
        } catch (ConnectorException ex) {
            //we can ignore the previous error msg and send this exception msg back to ui
            if(minOK){ 
                // A ConnectorException that escapes the loop after at least one success becomes an
                // internal-error status. With no success so far, it is rethrown to the caller.
                Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,ex);
                return new ProviderStatus(false,null, MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError")
                                                        + ex.getMessage(), system, connectorID);
            }
            else
                throw ex;
        } catch (UMException ex) {
            // A user-management error stops the loop. Its message is added to errMsg, and the
            // final checks below decide whether to return or throw.
            Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,ex);
            errMsg+= MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError")
                                       + ex.getMessage();
        } catch(Exception ex){
            Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,ex);
            errMsg += MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError")
                                       + ex.getMessage();
        }finally{
            // The transaction is ended before the result is built, whether the loop finished or
            // broke off.
            t.end();
        }
        
        //returning the status/error message
        if(errMsg.equals("")) return new ProviderStatus(true, null, MessageBundle.getTextMessage(
                "com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "ForwardedSuccessfully"), system, connectorID);
        else {
            // With errors collected, a partial success returns a failure status carrying all
            // messages. With no success at all, the same text is thrown as a ConnectorException.
            // Example: two recipients, the first forwarded and the second unmapped, give a failure
            // status.
            if(minOK) return new ProviderStatus(false, null, errMsg , system, connectorID);
            else throw new ConnectorException(errMsg);
        }

    }
    
    /**
     * Removes the item from the cache through the receiver, passing this handler's connector.
     */
    private void deleteItem(Item item, UWLContext context) throws UWLException {
        this.receiver.deleteItem(this.connector, context, item);
    }

    /**
     * Pushes the item as it now is, for example with a changed attachment or memo count.
     */
    private void updateItem(UWLContext context, Item item) throws UWLException {
        this.receiver.updateItem(this.connector, context, item);
    }

    /**
     * The status is set on the item before the push, so the cache receives the new value.
     */
    private void updateItem(UWLContext context, Item item, StatusEnum newStatus) throws UWLException {
        item.setStatus(newStatus);
        this.receiver.updateItem(this.connector, context, item);
    }

    /**
     * Sets the new priority on the item and pushes it. performAction calls this only after the
     * backend accepted the change.
     */
    private void updateItem(UWLContext context, Item item, PriorityEnum  newPrio) throws UWLException {
        item.setPriority(newPrio);
        this.receiver.updateItem(this.connector, context, item);
    }

}

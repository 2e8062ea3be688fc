package com.sap.netweaver.bc.uwl.core.connect.alerts;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IEventResolutionServiceAdaptor;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.security.api.UMException;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.resource.cci.MappedRecord;

public final class AlertActionHandler implements IActionHandler {
    
    private IProviderConnector providerConnector;

    private Location location = Location.getLocation(AlertActionHandler.class.getName());
    private final boolean bDebug = location.beDebug();
    
    private final IPushChannel receiver;
    
    // Error codes reported by the backend
	private String ALERT_LOCKED = "ALERT_LOCKED";
	private String ALERT_RECIPIENT_UNKNOWN = "ALERT_RECIPIENT_UNKNOWN";
	private String ALERT_UNKNOWN = "ALERT_UNKNOWN";
	private String ALERT_RECIPIENT_EXISTS = "ALERT_RECIPIENT_EXISTS";
	private String ALERT_NO_AUTHORIZATION = "ALERT_NO_AUTHORIZATION";
	private String ALERT_ONLY_ONE_RECIPIENT = "ALERT_ONLY_ONE_RECIPIENT";
	private String ALERT_ESCALATION_RECIPIENT = "ALERT_ESCALATION_RECIPIENT";	
	      
    /**
     * Creates the action handler for the given alert connector and push channel.
     * @param connector
     * @param pushChannel
     */
    public AlertActionHandler(AlertConnector connector, IPushChannel pushChannel) {
        providerConnector = connector;
        receiver = pushChannel;
    }
    
    public String getId() {
        return "ProviderActionHandler";
    }
    
    /**
     * Provider Action Handler - R/3   
     * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#performAction(UWLContext, Item, Action, Map)
     */
    public ProviderStatus performAction(UWLContext context, Item item, Action action, Map properties) throws ConnectorException {
        String systemId = item.getSystemId();
        String connectorID = item.getConnectorId();
        String ipGuiId  = item.getExternalId();
        Locale userLocale = context.getLocale();
        String errMsg = null;
        String userId = R3Mapping.getInstance().convertToValidR3User(context.getUser(), systemId);
        
        String actionID = action.getName();
        IEventResolutionServiceAdaptor adaptor = BootStrap.getInstance().getEventResolutionServiceAdaptor();
		
        try {
            // Item forwarding            
            if (actionID.equals("forward") || actionID.equals("forwardToOneOrMoreUser")) {
                List sendToUsers = (List) properties.get("userIdList");
                String sendToUser = (String) properties.get("userId");
                List successfulUsers = new ArrayList();
                
                // Making sure that we have the user(s) to forward to
                if (sendToUsers == null || sendToUsers.isEmpty()){
                    if (sendToUser == null || sendToUser.equals("")){
                        errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", context.getLocale(), "NoForwardingUserError");
                    } else {
                        sendToUsers = new ArrayList();
                        sendToUsers.add(sendToUser);
                    }
                }
                // Single user or list of users
                if (errMsg == null) {
                    errMsg = forwardItem(context, item, sendToUsers, successfulUsers, properties, adaptor);
                    if (errMsg != null){
                        // The message prefix depends on partial success. When some users
                        // succeeded, their names are listed before the error details.
                        if (successfulUsers.isEmpty()){
                            errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "ItemNotForwarded") + " " + errMsg;
                        } else {
                            errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "ItemNotForwardedToAll") + " " +
                            	MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "ItemForwardedSuccessfully", new Object[]{getListToString(successfulUsers)}) + " " + errMsg;
                        }
                    }
                }
            // Item acknowledgement
            } else if (actionID.equals("acknowledge")) {
                errMsg = confirmItem(context, item, systemId, userId, ipGuiId, properties, adaptor);                    		
            // Item rejection
            } else if (actionID.equals("decline")) {
                errMsg = declineItem(context, item, systemId, userId, ipGuiId, properties, adaptor);                    
            // Item release
            } else if (actionID.equals("replace")) {
                errMsg = replaceItem(context, item, systemId, userId, ipGuiId, properties, adaptor);                    
            // item reservation for processing
            } else if (actionID.equals("reserve")) {
                errMsg = reserveItem(context, item, systemId, userId, ipGuiId, properties, adaptor);    
            // nothing to do in the backend for 'mark as read'
            } else if ("markAsRead".equals(actionID)) {
                errMsg = null;
            } else {
                errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "UnknownActionError", new Object[]{actionID});
            }
         
        } catch (UMException e) {
        	Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, e, "Couldn't execute action " + actionID + ": " + e.getMessage());
            errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError") + " " + e.getMessage();
        } catch (ConnectorException e) {
        	Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, e, "Couldn't execute action " + actionID + ": " + e.getMessage());
            // Known backend error codes in the message are turned into localized text.
            // Unrecognized messages fall back to the generic internal error.
            errMsg = processConnectorException(e.getMessage(), userLocale);
            if (errMsg == null)
            	errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError") + " " + e.getMessage();
        } catch (UWLException e) {
        	Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, e, "Couldn't execute action " + actionID + ": " + e.getMessage());
			errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "InternalError") + " " + e.getMessage();
		}
        
        if (errMsg != null) {
            Logger.logItemWarning(location, Logger.CONNECTOR_ALERT, ipGuiId, systemId, "Problem in performing action <"+actionID+">: " + errMsg);
            return new ProviderStatus(false, null, errMsg, systemId, connectorID);
        }
        
        if(bDebug) location.debugT("Done with Alert item. Action: " + actionID);
        String msg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "Success");
        return new ProviderStatus(true, null, msg, systemId, connectorID);
    }
    
    
    /**
     * This method retrieves the current recipient(s) of a provider item
     */
    private List getCurrentRecipients(Item item) {
        Attribute attr = item.getAttribute("recipients");
        if (attr==null) return new ArrayList();
        
        List ret = new ArrayList();
        Object obj = attr.getValue();
        if (obj instanceof String) {
            ret.add(obj);
        } else if (obj instanceof String[]) {
            String[] pr = (String[])obj;
            for (int i = 0; i < pr.length; i++) {
                ret.add(pr[i]);
            }
        }
        
        return ret;
    }
    
    /**
     * This method forwards the item to multiple users.
     * @param context
     * @param item
     * @param users
     * @param successfulUsers
     * @param properties
     * @param adaptor
     * @return String
     * @throws UWLException
     * @throws UMException
     */
    private String forwardItem(UWLContext context, Item item, List users, List successfulUsers, Map properties, IEventResolutionServiceAdaptor adaptor) throws UWLException, UMException{
	    String systemId = item.getSystemId();
		String ipGuiId  = item.getExternalId();
        Locale userLocale = context.getLocale();

        if(bDebug) Logger.traceItem(location, ipGuiId, systemId, "Method forwardItem(): Forwarding alert item to " + users.size() + " users");
        
		List errMsges = new ArrayList();       
        List currentReciepients = getCurrentRecipients(item);
        List notAllowedRecipients = new ArrayList();
        Map userReceiverMap = new HashMap();
        UMWrapper umMap  = UMWrapper.getInstance();
        
        List invalidUsers = new ArrayList();
                
        Transaction conn = new Transaction(systemId, context);
        try {
			Iterator iter = users.iterator();
			while (iter.hasNext()) {   
				String portalUserId = (String) iter.next();	
				List portalR3Users = new ArrayList();
				
				// Get portal user name
				String readablePortalUserId = portalUserId;
				// On failure the raw portal id is kept as the display name and forwarding
				// continues.
				try {
				    readablePortalUserId = umMap.getportalUserName(portalUserId);
				} catch (UMException e){
					Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, e, "UM exception in getting Portal User name for user " + readablePortalUserId + ": " + e.getMessage());
				}
				
				// Check if the user is already a recipient of this item
				if (currentReciepients.contains(portalUserId)){
				    notAllowedRecipients.add(readablePortalUserId);
				    continue;
				}
	
				// Map portal user to backend user
				if(bDebug) location.debugT("Mapping portal user [" + readablePortalUserId + "] to backend user in " + systemId);
				
				String r3Userid = umMap.mapToExternalUser(portalUserId, systemId);
				
				if (r3Userid != null) {
					r3Userid = UMWrapper.toUpperCase(r3Userid);
					// A backend user can be mapped from several portal users, and all of them are
					// added as recipients. For example, backend user X mapped from portal users a
					// and b adds both a and b.
					portalR3Users = AlertConnector.getAllPortalUsers(r3Userid, systemId);
					if(bDebug) location.debugT("Mapped backend user: " + r3Userid);
				} else {
				    // With no mapping, the portal user's readable name in upper case is used as
				    // the backend user name.
				    r3Userid = UMWrapper.toUpperCase(readablePortalUserId);
					portalR3Users.add(portalUserId);
					if(bDebug) location.debugT("Connect to backend with Portal user: " + r3Userid);
				}
		
				MappedRecord inputParameters = conn.createInput();
				inputParameters.put("IP_UNAME", r3Userid);
				inputParameters.put("IP_GUID", ipGuiId);
				
				if(bDebug) location.debugT("Executing SALRT_FORWARD_ALERT for user " + r3Userid + "; alert id " + ipGuiId);
				boolean success = true;
				try {
					conn.executeFunction("SALRT_FORWARD_ALERT", false);
				} catch (ConnectorException ex) {
					// Catch the alert-recipient unknown error and continue
					String msg = ex.getMessage();
					// Only the unknown-recipient and already-recipient backend errors are absorbed
					// per user, so the loop moves on to the next user. Any other
					// ConnectorException ends the whole forward, with earlier users already
					// committed.
					if ((msg != null) && (msg.indexOf(ALERT_RECIPIENT_UNKNOWN) > 0)){
						Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, ex, "Couldn't forward alert for user " + readablePortalUserId + ": " + ex.getMessage());
						invalidUsers.add(readablePortalUserId);
						success = false;
					} else if ((msg != null) && (msg.indexOf(ALERT_RECIPIENT_EXISTS) > 0)){
					    // If item is already assigned, skip it and continue with the other users
						Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, ex, "Couldn't forward alert for user " + readablePortalUserId + ": " + ex.getMessage());
					    success = false;
					} else {
						throw ex;
					}
				}
				
				if (bDebug && success) location.debugT("FM SALRT_FORWARD_ALERT for user " + r3Userid + "; alert id " + ipGuiId + " executed successfully");
				
				if (success){					
				    successfulUsers.add(readablePortalUserId);
				    
				    // Captured before updateItemRecipients replaces both attributes, so a failing
				    // event-resolution adaptor can restore them.
				    Attribute tmp1 = item.getAttribute("recipients");
					Attribute tmp2 = item.getAttribute("RECIPIENT");
		            updateItemRecipients(item, portalR3Users, r3Userid);
					
					//call the adaptor
					if (adaptor != null){
			            try {
			                if(bDebug) location.debugT("Calling ER adaptor 'onItemChanged()' with action forward");
			                adaptor.onItemChanged(item, "forward", properties);
			            } catch (UWLException e){
			                Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, e.getOriginalException(),  "Exception is thrown while calling ER adaptor "+ e.getOriginalException().getMessage() + ""  + " for forwarding alert to user " + r3Userid);
							// Puts back the attribute objects captured before
							// updateItemRecipients, so the item shows its recipients as they were
							// before this user. The backend forward for this user is still
							// committed below.
							item.getAttributes().put("recipients", tmp1);
							item.getAttributes().put("RECIPIENT", tmp2);
							successfulUsers.remove(readablePortalUserId);
							errMsges.add(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "ERErrorForward", new Object[]{e.getOriginalException().getMessage(), readablePortalUserId}));
			            }
                    }		
						            			
					// The commit runs once per successfully forwarded user, so each user's forward
					// is kept even if a later user fails.
					conn.executeFunction("ABAP4_COMMIT_WORK", false);
					updateItem(context, item);
					if(bDebug) location.debugT("Commited forwarding alert");
				}
			}
        }finally {
            // Always ends the backend connection, including when an unhandled backend error
            // propagates out of the loop.
            conn.end();
        }
        
        if (!(notAllowedRecipients.isEmpty())){
            String recipients = getListToString(notAllowedRecipients);
            if(bDebug) location.debugT("[" + recipients + "]: Users already a recipient of this item ");
            if (notAllowedRecipients.size() == 1)
                errMsges.add(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlreadyRecipients", new Object[]{recipients}));
            else
                errMsges.add(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlreadyRecipients1", new Object[]{recipients}));           
        }        
        
        if (!(invalidUsers.isEmpty())){
            String recipients = getListToString(invalidUsers);
            if(bDebug) location.debugT("[" + recipients + "]: Users are invalid backend users ");
            if (invalidUsers.size() == 1)
                errMsges.add(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlertRecipientUnknownForward", new Object[]{recipients}));
            else
                errMsges.add(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlertRecipientUnknownForward1", new Object[]{recipients}));           
        }
        
        if (errMsges.size() > 0)
            return getListToString(errMsges);
        else
            return null;
	}

    /**
     * This method acknowledges the alert item.
     * @param item
     * @return
     * @throws ConnectorException
     */
    private String confirmItem(UWLContext cp, Item item, String systemId, String userId, String ipGuiId, Map properties, IEventResolutionServiceAdaptor adaptor) throws ConnectorException {    
        if(bDebug) location.debugT("Method confirmItem(): Acknowledging alert item " + ipGuiId + " on " + systemId);
        
        Transaction conn = new Transaction(systemId, cp);
		try {
		    MappedRecord inputParameters = conn.createInput();
		    inputParameters.put("IP_UNAME", userId);
		    inputParameters.put("IP_GUID", ipGuiId);
		    
			conn.executeFunction("SALRT_CONFIRM_ALERT", false);
			if(bDebug) location.debugT("Successfully executed SALRT_CONFIRM_ALERT for alert item " + ipGuiId + " on " + systemId);
			 
			if (adaptor != null) {
    			try {
					if(bDebug) location.debugT("Calling ER adaptor 'onItemChanged()' with action acknowledge");
        			// An adaptor failure is rethrown as a ConnectorException before
        			// ABAP4_COMMIT_WORK runs, so the confirmation is not committed.
        			adaptor.onItemChanged(item, "acknowledge", properties);
        		} catch (UWLException e){
					Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, e, "Exception is thrown while calling ER adaptor "+ e.getMessage());
					throw new ConnectorException(e.getOriginalException());
				}
    		}
							
			conn.executeFunction("ABAP4_COMMIT_WORK", false);
			if(bDebug) location.debugT("Commited confirming alert");
			// An acknowledged alert is removed from the push channel, not updated.
			deleteItem(item, cp);
		} catch (ConnectorException ex) {
		    // Catch the alert-recipient unknown error and continue
			String msg = ex.getMessage();
			// Only an unknown-recipient error becomes a returned message. All other errors
			// propagate to performAction.
			if ((msg != null) && (msg.indexOf(ALERT_RECIPIENT_UNKNOWN) > 0)){
			    Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, ex, "Couldn't confirm alert for user " + userId + ": " + ex.getMessage());
			    return MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", cp.getLocale(), "AlertRecipientUnknown", new Object[]{userId});
			} else {
			    throw ex;
			}
		} finally {
            conn.end();
        }
		if(bDebug) location.debugT("Successful Acknowledgement of alert item " + ipGuiId + " on " + systemId);
		return null;
    }

    /**
     * This method reserves the given alert item for processing.
     * @param item
     * @return
     * @throws ConnectorException 
     */
    private String reserveItem(UWLContext cp, Item item, String systemId, String userId, String ipGuiId, Map properties, IEventResolutionServiceAdaptor adaptor) throws ConnectorException {
        if(bDebug) location.debugT("Method reserveItem(): Reserving alert item " + ipGuiId + " on " + systemId);
        
		Transaction conn = new Transaction(systemId, cp);
		try {
		    MappedRecord inputParameters = conn.createInput();
			inputParameters.put("IP_USER_NAME", userId);
			inputParameters.put("IP_GUID", ipGuiId);
			// "P" is the processing value used for reserve, "R" for decline, and " " for release.
			// The rest of the call is the same in all three.
			inputParameters.put("IP_PROCESSING", "P");
			inputParameters.put("IP_WAIT_ON_COMMIT", "X");
		
			conn.executeFunction("SALERT_PROCESSOR_API", false);
			if(bDebug) location.debugT("Successfully executed SALERT_PROCESSOR_APIwith IP_PROCESSING='P' for alert item " + ipGuiId + " on " + systemId);
						
			// The status is set before the adaptor call so the adaptor sees the reserved state. It
			// is reset to NEW if the adaptor fails, and that failure then skips the commit.
			item.setStatus(StatusEnum.INPROGRESS);
			if (adaptor != null) {
    			try {
					if(bDebug) location.debugT("Calling ER adaptor 'onItemChanged()' with action reserve");
        			adaptor.onItemChanged(item, "reserve", properties);
        		} catch (UWLException e){
					item.setStatus(StatusEnum.NEW);
					Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, e, "Exception is thrown while calling ER adaptor "+ e.getMessage());
					throw new ConnectorException(e.getOriginalException());
				}
    		}
            
			conn.executeFunction("ABAP4_COMMIT_WORK", false);
			if(bDebug) location.debugT("Commited reserving alert");
			updateItem(cp, item);
		} catch (ConnectorException ex) {
		    // Catch the alert-recipient unknown error and continue
			String msg = ex.getMessage();
			if ((msg != null) && (msg.indexOf(ALERT_RECIPIENT_UNKNOWN) > 0)){
			    Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, ex, "Couldn't reserve alert for user " + userId + ": " + ex.getMessage());
			    return MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", cp.getLocale(), "AlertRecipientUnknown", new Object[]{userId});
			} else {
			    throw ex;
			}
		} finally {
            conn.end();
        }
		if(bDebug) location.debugT("Successful reserving of alert item " + ipGuiId + " on " + systemId);
		return null;
    }

    /**
     * This method releases a reserved alert item and sets it back to new.
     * @param item
     * @return
     * @throws ConnectorException 
     */
    private String replaceItem(UWLContext cp, Item item, String systemId, String userId, String ipGuiId, Map properties, IEventResolutionServiceAdaptor adaptor) throws ConnectorException {    
        if(bDebug) location.debugT("Method replaceItem(): Replacing alert item " + ipGuiId + " on " + systemId);

        Transaction conn = new Transaction(systemId, cp);
		try {
		    MappedRecord inputParameters = conn.createInput();
			inputParameters.put("IP_USER_NAME", userId);
			inputParameters.put("IP_GUID", ipGuiId);
			inputParameters.put("IP_PROCESSING", " ");
			inputParameters.put("IP_WAIT_ON_COMMIT", "X");
		
			conn.executeFunction("SALERT_PROCESSOR_API", false);
			if(bDebug) location.debugT("Successfully executed SALERT_PROCESSOR_APIwith IP_PROCESSING=' ' for alert item " + ipGuiId + " on " + systemId);
			
			// The status is set before the adaptor call and reverted to INPROGRESS on adaptor
			// failure, so the commit is skipped and the item is left unchanged.
			item.setStatus(StatusEnum.NEW);
			if (adaptor != null) {
    			try {
					if(bDebug) location.debugT("Calling ER adaptor 'onItemChanged()' with action replace");
        			adaptor.onItemChanged(item, "replace", properties);
        		} catch (UWLException e){
					item.setStatus(StatusEnum.INPROGRESS);
					Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, e, "Exception is thrown while calling ER adaptor "+ e.getMessage());
					throw new ConnectorException(e.getOriginalException());
				}
    		}
							
			conn.executeFunction("ABAP4_COMMIT_WORK", false);
			if(bDebug) location.debugT("Commited replacing alert");
			updateItem(cp, item);
		} catch (ConnectorException ex) {
		    // Catch the alert-recipient unknown error and continue
			String msg = ex.getMessage();
			if ((msg != null) && (msg.indexOf(ALERT_RECIPIENT_UNKNOWN) > 0)){
			    Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, ex, "Couldn't replace alert for user " + userId + ": " + ex.getMessage());
			    return MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", cp.getLocale(), "AlertRecipientUnknown", new Object[]{userId});
			} else {
			    throw ex;
			}
		} finally {
            conn.end();
        }
		if(bDebug) location.debugT("Successful replacing of alert item " + ipGuiId + " on " + systemId);
		return null;
    }

    
    /**
     * This method rejects and removes the given alert item.
     * @param item
     * @return
     * @throws ConnectorException 
     */
    private String declineItem(UWLContext cp, Item item, String systemId, String userId, String ipGuiId, Map properties, IEventResolutionServiceAdaptor adaptor) throws ConnectorException {    
        if(bDebug) location.debugT("Method declineItem(): Declining alert item " + ipGuiId + " on " + systemId);

		Transaction conn = new Transaction(systemId, cp);
		try {
		    MappedRecord inputParameters = conn.createInput();
			inputParameters.put("IP_USER_NAME", userId);
			inputParameters.put("IP_GUID", ipGuiId);
			inputParameters.put("IP_PROCESSING", "R");
			inputParameters.put("IP_WAIT_ON_COMMIT", "X");
		
			conn.executeFunction("SALERT_PROCESSOR_API", false);
			if(bDebug) location.debugT("Successfully executed SALERT_PROCESSOR_APIwith IP_PROCESSING='R' for alert item " + ipGuiId + " on " + systemId);
			
			if (adaptor != null) {
    			try {
					if(bDebug) location.debugT("Calling ER adaptor 'onItemChanged()' with action decline");
        			adaptor.onItemChanged(item, "decline", properties);
        		} catch (UWLException e){
					Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, e, "Exception is thrown while calling ER adaptor "+ e.getMessage());
					throw new ConnectorException(e.getOriginalException());
				}
    		}
			
			conn.executeFunction("ABAP4_COMMIT_WORK", false);
			if(bDebug) location.debugT("Commited declining alert");
			// A declined alert is removed from the push channel after the commit.
			deleteItem(item, cp);
		} catch (ConnectorException ex) {
		    // Catch the alert-recipient unknown error and continue
			String msg = ex.getMessage();
			if ((msg != null) && (msg.indexOf(ALERT_RECIPIENT_UNKNOWN) > 0)){
			    Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT, ex, "Couldn't decline alert for user " + userId + ": " + ex.getMessage());
			    return MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", cp.getLocale(), "AlertRecipientUnknown", new Object[]{userId});
			} else {
			    throw ex;
			}
		} finally {
            conn.end();
        }
		if(bDebug) location.debugT("Successful declining of alert item " + ipGuiId + " on " + systemId);
		return null;
    }

    /**
     * Appends one backend user to "RECIPIENT" and all given portal users to "recipients", building
     * new arrays instead of changing the old ones. A single String value becomes the first
     * element. For example, "RECIPIENT" = {"A"} plus "B" gives {"A","B"}, and "recipients" = "p1"
     * plus [p2,p3] gives {"p1","p2","p3"}.
     */
    private void updateItemRecipients(Item item, List newPortalUsers, String newR3User){
        String[] strPeople = null;
        Object tmp = item.getAttributeValue("RECIPIENT");
        if (tmp instanceof String[]) {
            String[] previousUsers = (String[])tmp;
            strPeople = new String[previousUsers.length + 1];
                       
            for(int i=0; i < previousUsers.length; i++){
                strPeople[i] = previousUsers[i];
            }
            strPeople[previousUsers.length] = newR3User;
        } else {
            strPeople = new String[2];
            strPeople[0] = (String)tmp;
            strPeople[1] = newR3User;
        }
        
        Attribute receipients = Attribute.createAttribute("RECIPIENT", strPeople);
        item.getAttributes().put("RECIPIENT", receipients);
        
        
        String[] strPeople1 = null;
        Object tmp1 = item.getAttributeValue("recipients");
        if (tmp1 instanceof String[]) {
            String[] previousUsers = (String[])tmp1;
            strPeople1 = new String[previousUsers.length + newPortalUsers.size()];
                       
            for(int i=0; i < previousUsers.length; i++){
                strPeople1[i] = previousUsers[i];
            }
            for(int i=0; i < newPortalUsers.size(); i++){
                strPeople1[previousUsers.length+i] = (String)newPortalUsers.get(i);
            }
        } else {
            strPeople1 = new String[1 + newPortalUsers.size()];
            strPeople1[0] = (String)tmp1;
            for(int i=0; i < newPortalUsers.size(); i++){
                strPeople1[1+i] = (String)newPortalUsers.get(i);
            }
        }
        
        Attribute receipients1 = Attribute.createAttribute("recipients", strPeople1, true);
        item.getAttributes().put("recipients", receipients1);
    }
   
        
    /**
     * Wraps push-channel failures as ConnectorException so the callers' ConnectorException
     * handling applies.
     */
    private void updateItem(UWLContext context, Item item) throws ConnectorException {
		try {
			receiver.updateItem(providerConnector, context, item);
		} catch (UWLException e) {
			throw new ConnectorException(e.getOriginalException());
		}
	}
    
    private void deleteItem(Item item, UWLContext context) throws ConnectorException {
		try {
			receiver.deleteItem(providerConnector, context, item);
		} catch (UWLException e) {
			throw new ConnectorException(e.getOriginalException());
		}
	}
    
    
    /**
     * Joins the elements with ", " and strips the final separator. For example, [a,b] gives "a,
     * b". The list must not be empty.
     */
    private String getListToString(List elements) {
        StringBuffer s = new StringBuffer();
        
        Iterator iter = elements.iterator();
        while (iter.hasNext()) {
            s.append((String)iter.next() + ", ");
        }
        
        return s.toString().substring(0, s.length()-2);
    }
    
    /**
     * Checks the codes in a fixed order and returns the first match. ALERT_ESCALATION_RECIPIENT is
     * tested before ALERT_UNKNOWN. Returns null when no code is found.
     */
    private String processConnectorException(String msg, Locale userLocale) {
        if (msg == null) return null;
        
        if (msg.indexOf(ALERT_LOCKED) > 0) 
            return MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlertLocked");
        if (msg.indexOf(ALERT_ESCALATION_RECIPIENT) > 0) 
            return MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlertEscalationRecipient");
        if (msg.indexOf(ALERT_UNKNOWN) > 0) 
            return MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlertUnknown");
        if (msg.indexOf(ALERT_NO_AUTHORIZATION) > 0) 
            return MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlertNoAuthorization");
        if (msg.indexOf(ALERT_ONLY_ONE_RECIPIENT) > 0) 
            return MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "AlertOnlyOneRecipient");

    	return null;
    }

	public String getUrl(UWLContext context, Item item, Action action,	Map properties) throws UWLException {
		return null;
	}

	public boolean needsItemValidation() {
		return false;
	}

    public boolean isLauncher() {
        return false;
    }
	    	
}

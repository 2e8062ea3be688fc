package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.netweaver.bc.uwl.GroupAction;
import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.Item;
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
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;

import java.util.HashMap;
import java.util.Map;

import javax.resource.cci.MappedRecord;

/**
 * Performs a user decision on a workflow item. It may attach a decision note, reserves a NEW item,
 * completes the decision, and then removes or refreshes the item in the push channel.
 */
public class UserDecisionActionHandler implements IActionHandler {

    /**
     * providerConnector is set only through setProviderConnector. Until then it is null when
     * passed to the push channel.
     */
    private IPushChannel pushChannel = null;
    private IProviderConnector providerConnector = null;
    
    private static Location location = Location.getLocation(UserDecisionActionHandler.class.getName());

    public String getId() {
        return "UserDecisionHandler";
    }

    public String getUrl(UWLContext sc, Item item, Action action, Map properties) throws UWLException {
        throw new ConnectorException(13, " getUrl()");
    }
    
    /**
     * It contains several part of business logic:
     * 1. check if need to handle decision note
     * 2. call rfc to finish this item
     */
    public ProviderStatus performAction(UWLContext sc, Item item, Action action, Map properties) throws ConnectorException {

        String system = item.getSystemId();
        String workitemID = item.getExternalId();
        String decisionKey = null;
        boolean userNoteMandatory = false;
        MappedRecord m_complete_decision = null;

        //if an action is part of an action group, extract the key from the selected alternative
        if(action instanceof GroupAction) {
            // For grouped actions the decision key and the mandatory-note flag both come from the
            // selected alternative. getAlternative is expected to find that key.
            decisionKey = ((GroupAction)action).getSelectedAlternativeKey();
            userNoteMandatory = ((GroupAction)action).getAlternative(decisionKey).isNoteMandatory();
            
        }

        // check if we still have null: end case is that the action name is the decision key
        if(decisionKey == null) {
            // Fallback order: an explicit decisionKey property first, then the action name, both
            // trimmed. The note flag comes from the UserDecisionNote property only in this path.
            decisionKey = (String)properties.get("decisionKey");
            if(decisionKey != null) decisionKey = decisionKey.trim();
            else decisionKey = action.getName().trim();
            String tmp = (String)properties.get("UserDecisionNote");
            if(tmp!=null && tmp.equalsIgnoreCase("mandatory"))
                userNoteMandatory = true;
        }

        String decisionNote = (String)properties.get("UserDecisionNoteText");
             
        if(userNoteMandatory) { //the user wants to be prompted for a decision note
            if(BackendInfo.supportAttachmentManage(system,sc)) { //check whether back end system supports attachment upload
                // The user is sent back only when the note is mandatory, the backend supports
                // attachments, and the note text is null or empty. Without backend support the
                // requirement is only logged and the decision still goes ahead.
                if(decisionNote==null || decisionNote.equals("")) { //check if user entered a decision note
                    //user didn't enter the decision note
                    return new ProviderStatus(false, null,
                                              MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",sc.getLocale(),"NoteIsMandatory") , system, item.getConnectorId());
                }  
            } else {
              //user enable the mandatory decision note but backend system doesn't support this feature
              Logger.logItemError(location,Logger.CONNECTOR_WEBFLOW,workitemID,system," The item is configured for the mandatory decision note, but the system " + system + " doesn't support the attachment upload");
            }
        }


        //check if user entered a text for decision note
        if(decisionNote!=null && !decisionNote.equals("")){  
            //upload the decision note as an attachment
            if(BackendInfo.supportAttachmentManage(system,sc)){
                //call the item manager to upload the attachment
                try {
                    // Failures to upload the note are logged but never block the decision itself.
                    IUWLItemManager itemManager = BootStrap.getInstance().getItemManager(sc);
                    long[] itemIds = new long[1];
                    itemIds[0] = item.getInternalId();
                    Map actionProperties = new HashMap();
                    actionProperties.put("fileName", "Comment"); //default file name of the decision note
                    actionProperties.put("content", decisionNote);
                    // A single item id is passed, so only result[0] is examined.
                    ProviderStatus result[] = itemManager.performAction(sc, itemIds, "uploadMemo", actionProperties);
                    if(!result[0].isSuccess()){
                      Logger.logItemError(location,Logger.CONNECTOR_WEBFLOW,workitemID,system,result[0].getMessage());   
                    }
                } catch (UWLException ex) {
                    Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,ex,"Exception with system <" + item.getSystemId() + ">: cannot update an attachment");
                }
            } else {
              //user make decision note but backend system doesn't support the function: attachment upload
              Logger.logItemError(location,Logger.CONNECTOR_WEBFLOW,workitemID,system," The decision note is entered, but the system " + system + " doesn't support the attachment upload");
            }
        }
        // One Transaction is shared by the reservation and the decision calls, and the finally
        // block always ends it.
        Transaction conn= new Transaction(system, sc);
        
        try {
            
            // if current item is new, need to reserve it first
            if(item.getStatus() == StatusEnum.NEW) {
                
                // prepare execution
                
                MappedRecord inputParameters = conn.createInput();
                
                
                                // fill in input parameter WORKITEM_ID
                
                
                inputParameters.put("WORKITEM_ID", workitemID);
                
                                // call RFC SAP_WAPI_RESERVE_WORKITEM
                
                MappedRecord out = conn.executeFunction("SAP_WAPI_RESERVE_WORKITEM");
                
                // A failed reservation returns before the decision is attempted, so a NEW item is
                // never completed without first being reserved.
                if(!BackendInfo.isReturnCodeOk(out,"SAP_WAPI_RESERVE_WORKITEM")) {
                    
                    String errMsg =BackendInfo.lookupErrMsg(out,"SAP_WAPI_RESERVE_WORKITEM");                    
                    Logger.CONNECTOR_WEBFLOW.warningT(location,errMsg);
                    
                    return new ProviderStatus(false, null, errMsg , system, item.getConnectorId()); 
                }

            }
            
            //  call RFC to complete the decision
            
            
            //execute the rfc
            MappedRecord inputParameters = conn.createInput();
            
            // fill in input parameters WORKITEM_ID and DECISION_KEY
            
            
            inputParameters.put("WORKITEM_ID", workitemID);
            inputParameters.put("DECISION_KEY", decisionKey);
            
            // call RFC complete decision
            
            String function;
            function="SWK_DECISION_COMPLETE";
            
            // Backends with the newer decision support use SAP_WAPI_DECISION_COMPLETE; all others
            // fall back to SWK_DECISION_COMPLETE. Both receive the same WORKITEM_ID and
            // DECISION_KEY input.
            if(BackendInfo.supportNewUserDecision(system,sc)) {
                function="SAP_WAPI_DECISION_COMPLETE";
            }
            
            m_complete_decision = conn.executeFunction(function);

            if(!BackendInfo.isReturnCodeOk(m_complete_decision,function)) {
                
                String errMsg = BackendInfo.lookupErrMsg(m_complete_decision,function);
                
                Logger.CONNECTOR_WEBFLOW.warningT(location,errMsg);                   
                return new ProviderStatus(false, null, errMsg, system, item.getConnectorId());
            }

            // NEW_STATUS is read here as a plain String, unlike the record read in
            // UpdatingContainerHandler.
            String newStatus = (String)m_complete_decision.get("NEW_STATUS");

            // A completed item leaves the list. Any other status only refreshes the item.
            if(newStatus.equalsIgnoreCase("COMPLETED")){
                pushChannel.deleteItem(providerConnector, sc, item);
            } else {
                pushChannel.updateItem(providerConnector, sc, item);
            }

        } catch (ConnectorException ex) {
            Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,ex,"Exception with system <" + item.getSystemId() + ">");
          
            return new ProviderStatus(false, null, ex, system, item.getConnectorId());
        } catch (UWLException e) {
            Logger.logExceptionError(location,Logger.SERVICE,e,"Cannot delete item <" + item.getInternalId() + ">");
            return new ProviderStatus(false, null, e, system, item.getConnectorId());
        } finally {
            conn.end();
        }
        return new ProviderStatus(true, null,
                    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",sc.getLocale(),"Success") , system, item.getConnectorId());
    }
    
    public boolean isLauncher() {
        return false;
    }

    public boolean needsItemValidation() {
        return true;
    }
    
    void setProviderConnector(IProviderConnector pc) {
      providerConnector = pc;
    }
    
    public UserDecisionActionHandler(IPushChannel pc) {
      this.pushChannel = pc;
    }

}

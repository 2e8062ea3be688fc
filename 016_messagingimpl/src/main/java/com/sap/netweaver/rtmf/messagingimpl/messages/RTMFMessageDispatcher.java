/*
 * Routes a message to the service registered under its destination ID and returns the reply
 * messages as a list. Sync services answer directly with their own result. Topic services get the
 * message published and other services get it queued; both then return a single success message.
 * An unknown destination, an inner service or an RTMFException each produce a one-element error
 * list, so callers always receive a list instead of an exception.
 */
package com.sap.netweaver.rtmf.messagingimpl.messages;

import com.sap.netweaver.rtmf.messagingimpl.exception.RTMFException;
import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;
import com.sap.netweaver.rtmf.messagingimpl.services.RTMFService;
import com.sap.netweaver.rtmf.messagingimpl.services.RTMFServices;
import com.sap.netweaver.rtmf.messagingimpl.services.RTMFSyncService;
import com.sap.netweaver.rtmf.messagingimpl.services.RTMFTopicService;

import java.util.ArrayList;
import java.util.List;

public class RTMFMessageDispatcher {


    public static List<RTMFMessage> sendMessageToService(final RTMFMessage message) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageDispatcher.sendMessageToService", "Begin");
        }
        final String destinationServiceID = message.getDestination();
        if (RTMFLogger.beTDebug()) {
            RTMFLogger
                    .trace(RTMFLogger.DEBUG, destinationServiceID, "RTMFMessageDispatcher.sendMessageToService", "destinationServiceID = {0}");
        }
        // getService returns null both for an unknown ID and for a service implementing
        // IRTMFInnerService, so both cases reach the error branch below.
        final RTMFService service = RTMFServices.getRTMFServicesInstance().getService(destinationServiceID);
        final ArrayList<RTMFMessage> messagesList = new ArrayList<RTMFMessage>();
        try {
            if (service != null) {
                if (RTMFLogger.beTDebug()) {
                    RTMFLogger
                            .trace(RTMFLogger.DEBUG, service.getServiceName(), "MessageDispatcher.sendMessageToService", "service = {0}");
                }
                if (service instanceof RTMFSyncService) {
                    // Only the presence of the "user_Driven_Message" key is checked, not its
                    // value; such messages go to the user handler along with their "user_ume_id"
                    // value. Sync results are returned as they are, with no success message added.
                    if (message.getAllParamsKeys().contains("user_Driven_Message"))
                        return ((RTMFSyncService) service).onUserMessageArrived(message, message.getParamValue("user_ume_id"));
                    else
                        return ((RTMFSyncService) service).onMessageArrived(message);
                } else if (service instanceof RTMFTopicService) {
                    // The service ID doubles as the topic or queue name.
                    message.publishToTopic(destinationServiceID);
                } else {
                    message.sendToQueue(destinationServiceID);
                }
                // Reached only after topic or queue delivery; the caller gets one success message
                // and no reply content.
                RTMFMessage successMsg = RTMFMessageFactory.getMessage(RTMFMessageType.RTMFSuccessMessageType);
                messagesList.add(successMsg);
                return messagesList;
            } else {
                final RTMFErrorMessage errorMessage =
                        (RTMFErrorMessage) RTMFMessageFactory.getMessage(RTMFMessageType.RTMFErrorMessageType);
                errorMessage.setErrorParam("Failed to send message to service " + destinationServiceID);
                messagesList.add(errorMessage);
                return messagesList;
            }
        } catch (RTMFException ex) {
            if (RTMFLogger.beTWarning()) {
                RTMFLogger.traceException(RTMFLogger.WARNING, "RTMFMessageDispatcher.sendMessageToService",
                        new Object[]{destinationServiceID,ex.toString()}, "Exeption in method: Failed to send message to service:{0}. Exception: {1}",
                        ex);
            }
            final RTMFErrorMessage errorMessage =
                    (RTMFErrorMessage) RTMFMessageFactory.getMessage(RTMFMessageType.RTMFErrorMessageType);
            errorMessage.setErrorParam("Failed to send message to service " + destinationServiceID);
            ArrayList<RTMFMessage> errorList = new ArrayList<RTMFMessage>();
            errorList.add(errorMessage);
            return errorList;
        }
    }

}

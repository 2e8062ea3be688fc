/*
 * Callback that LocalUsers.publishEvent invokes once per registered user for each message.
 */
package com.sap.netweaver.rtmf.messagingimpl.usersList;

import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessage;

public interface RTMFMessageListener {
    public void onMessage(RTMFMessage message);
}

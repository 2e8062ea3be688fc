/*
 * Services implementing this are withheld by RTMFServices.getService, whatever isInnerService
 * returns.
 */
package com.sap.netweaver.rtmf.messagingimpl.services;

public interface IRTMFInnerService {

    public boolean isInnerService();

}

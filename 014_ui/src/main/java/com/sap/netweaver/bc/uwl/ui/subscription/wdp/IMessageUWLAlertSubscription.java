package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

/**
 * This interface contains message codes used for this component.
 */
public interface IMessageUWLAlertSubscription {

}

package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

/**
 * This interface contains constants used for this component.
 */
public interface IConstantUWLAlertSubscription {

}

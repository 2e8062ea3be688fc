package com.sap.netweaver.bc.uwl.ui.history.wdp;

/**
 * Interface to hold constants used in the context of application <code>UWLDisplayHistory</code>.
 */
public interface IConstantUWLDisplayHistory {

}

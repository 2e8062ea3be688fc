/*
 * Constants holder for the UWLControlCenterConfiguration component, declaring no members.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

public interface IConstantUWLControlCenterConfiguration{

}

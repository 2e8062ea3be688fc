/*
 * Declares an empty constant interface for the UWL detail component.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

public interface IConstantUWLDetail {

}

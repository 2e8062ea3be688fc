/*
 * Declares an empty constants interface for the UWLPersonalize component.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

public interface IConstantUWLPersonalize {
}

/*
 * Declares an empty interface in the picker package, with no constants or members.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

public interface IConstantUWLPicker {
}

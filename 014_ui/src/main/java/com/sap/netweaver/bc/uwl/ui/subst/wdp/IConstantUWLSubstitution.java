/*
 * Empty interface that declares no constants, fields or methods.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

public interface IConstantUWLSubstitution {

}

/*
 * Declares an empty public interface that holds no constants or methods.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

public interface IConstantTroubleShoot {
}

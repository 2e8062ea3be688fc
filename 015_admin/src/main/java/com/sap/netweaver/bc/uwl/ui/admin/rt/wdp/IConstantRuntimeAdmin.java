/*
 * Declares an empty interface; it holds no constants or methods.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

public interface IConstantRuntimeAdmin
{

}

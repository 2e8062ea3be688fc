/*
 * Declares an empty interface that has no constants or methods.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

public interface IConstantOverView
{
}

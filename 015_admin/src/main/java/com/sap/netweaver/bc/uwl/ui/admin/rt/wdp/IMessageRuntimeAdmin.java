package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

/**
 * Message strings of the view
 */
public interface IMessageRuntimeAdmin
{

}

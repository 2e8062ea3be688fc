/*
 * Declares no constants or methods, so implementing it adds nothing to a class.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

public interface IConstantUWLConnectionStatus
{
  
}

/*
 * Declares no members, so implementing it adds neither message keys nor methods.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

public interface IMessageUWLConnectionStatus
{
}

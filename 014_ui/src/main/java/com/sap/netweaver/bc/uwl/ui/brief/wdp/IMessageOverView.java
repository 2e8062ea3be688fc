/*
 * Holds two shared Web Dynpro message constants. Each is built from the OverView class and a
 * string key; one has the error type and one the success type.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.netweaver.bc.uwl.ui.brief.OverView;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

public interface IMessageOverView
{
	static final IWDMessage GENERIC__ERROR__MESSAGE = new GCIMessage(OverView.class, "Generic_Error_Message",
			WDMessageType.ERROR);
	static final IWDMessage TASK__INFO = new GCIMessage(OverView.class, "Task_Info", WDMessageType.SUCCESS);
}

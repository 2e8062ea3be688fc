/*
 * Holds four constant messages of the UWLMain component. Each one binds a text key to a message
 * type: two are errors, one is a warning and one is a success message.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLMain;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * Message pool of the UWLMain component; the texts are resolved against UWLMain.
 */
public interface IMessageUWLMain {

	public static final IWDMessage CONNECTION__ERROR = new GCIMessage(UWLMain.class, "Connection_Error",
			WDMessageType.ERROR);

	public static final IWDMessage GENERIC__ERROR__MESSAGE = new GCIMessage(UWLMain.class, "Generic_Error_Message",
			WDMessageType.ERROR);

	/**
	 * Typed as a warning, not an error, unlike the connection and generic messages above it.
	 */
	public static final IWDMessage SUBSTITUTION__RULES__ACTIVE = new GCIMessage(UWLMain.class,
			"Substitution_Rules_Active", WDMessageType.WARNING);

	public static final IWDMessage WORK__CENTER__DESCRIPTION = new GCIMessage(UWLMain.class,
			"Work_Center_Description", WDMessageType.SUCCESS);
}

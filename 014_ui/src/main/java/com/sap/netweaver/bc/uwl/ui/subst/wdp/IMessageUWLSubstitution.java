/*
 * Holds four message constants, each built from UWLSubstitution's class, a text key and a message
 * type.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

public interface IMessageUWLSubstitution  {
	
	IWDMessage DIALOG__DELETE__ITEM = new GCIMessage(UWLSubstitution.class,
			"DIALOG_DELETE_ITEM",WDMessageType.SUCCESS);
	
	IWDMessage YES = new GCIMessage(UWLSubstitution.class,
			"YES",WDMessageType.SUCCESS);
	IWDMessage NO = new GCIMessage(UWLSubstitution.class,
		"NO",WDMessageType.SUCCESS);

	/**
	 * Only entry of type ERROR; the other three use SUCCESS, including the YES and NO labels.
	 */
	IWDMessage EMPTY__USER__FIELD = new GCIMessage(UWLSubstitution.class,
			"EMPTY_USER_FIELD",WDMessageType.ERROR);

}

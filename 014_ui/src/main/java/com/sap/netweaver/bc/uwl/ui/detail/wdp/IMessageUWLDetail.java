/*
 * Declares the detail component's two error messages. Each one pairs a text key resolved against
 * the UWLDetail class with the error message type.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.detail.UWLDetail;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

public interface IMessageUWLDetail {

	public static final IWDMessage GENERIC__ERROR__MESSAGE = new GCIMessage(UWLDetail.class, "Generic_Error_Message",
			WDMessageType.ERROR);

	public static final IWDMessage INVALID__ITEM__ERROR = new GCIMessage(UWLDetail.class, "Invalid_Item_Error",
			WDMessageType.ERROR);

}

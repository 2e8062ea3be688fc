package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.netweaver.bc.uwl.ui.forward.UWLForward;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * Interface for message manager encapsulating model texts of dictionary of 'UWLForward'
 */
public interface IMessageUWLForward {

	// =================== Messages ===================== 

	/**
	 * Optional Text
	 * com.sap.netweaver.bc.uwl.ui.forward.UWLForward#Generic_Error_Message
	 * Type Error
	 */
	public static final IWDMessage GENERIC__ERROR__MESSAGE = new GCIMessage(UWLForward.class, "Generic_Error_Message", WDMessageType.ERROR /* Error */);

	
	/**
	 * Optional Text
	 * com.sap.netweaver.bc.uwl.ui.forward.UWLForward#Invalid_Item_Error
	 * Type Error
	 */
	public static final IWDMessage INVALID__ITEM__ERROR = new GCIMessage(UWLForward.class, "Invalid_Item_Error", WDMessageType.ERROR /* Error */);


	/**
	 * Optional Text
	 * com.sap.netweaver.bc.uwl.ui.forward.UWLForward#InvalidAction
	 * Type Error
	 */
	public static final IWDMessage INVALID_ACTION = new GCIMessage(UWLForward.class, "InvalidAction", WDMessageType.ERROR /* Error */);

	
	/**
	 * Optional Text
	 * com.sap.netweaver.bc.uwl.ui.forward.UWLForward#No_item
	 * Type Error
	 */
	public static final IWDMessage NO__ITEM = new GCIMessage(UWLForward.class, "No_item", WDMessageType.ERROR /* Error */);

}

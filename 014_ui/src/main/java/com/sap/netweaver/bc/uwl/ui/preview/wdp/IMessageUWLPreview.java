/*
 * Exposes four error messages of component UWLPreview as shared constants, each a GCIMessage keyed
 * by name against the UWLPreview class and typed as an error.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.UWLPreview;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
*
* Static access to messages that are defined for UWLPreview
*
*/
public interface IMessageUWLPreview {

	/**
	 * Each constant name is its key in capitals with the underscore doubled, so key Action_Error
	 * becomes ACTION__ERROR.
	 */
	public static final IWDMessage ACTION__ERROR = new GCIMessage(UWLPreview.class,"Action_Error",WDMessageType.ERROR);
	public static final IWDMessage GENERIC__ERROR__MESSAGE = new GCIMessage(UWLPreview.class,"Generic_Error_Message",WDMessageType.ERROR);
	public static final IWDMessage INVALID__ITEM__ERROR = new GCIMessage(UWLPreview.class,"Invalid_Item_Error",WDMessageType.ERROR);
	public static final IWDMessage ATTACHMENT__ERROR = new GCIMessage(UWLPreview.class,"Attachment_Error",WDMessageType.ERROR);
}

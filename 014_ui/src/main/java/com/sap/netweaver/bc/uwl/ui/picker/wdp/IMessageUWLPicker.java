package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * Each message is keyed by its name under the UWLPicker component; ROLE, USER and GROUP are
 * SUCCESS type while the rest are ERROR, so renaming a key or changing a type changes which text
 * shows and how it is styled.
 */
public interface IMessageUWLPicker {
	/**
	 * NO_ENTRY_FOUND_MESSAGE : String
	 * <i>generated - never edit this field</i>
	 */
	public static final IWDMessage NO__ENTRY__FOUND__MESSAGE = new GCIMessage(com.sap.netweaver.bc.uwl.ui.picker.UWLPicker.class,"NO_ENTRY_FOUND_MESSAGE",WDMessageType.ERROR);
	/**
	 * MULTIPLE_ENTRY_FOUND_MESSAGE : String
	 * <i>generated - never edit this field</i>
	 */
	public static final IWDMessage MULTIPLE__ENTRY__FOUND__MESSAGE = new GCIMessage(com.sap.netweaver.bc.uwl.ui.picker.UWLPicker.class,"MULTIPLE_ENTRY_FOUND_MESSAGE",WDMessageType.ERROR);
	/**
	 * NO_SEARCH_RESULT : String
	 * <i>generated - never edit this field</i>
	 */
	public static final IWDMessage NO__SEARCH__RESULT = new GCIMessage(com.sap.netweaver.bc.uwl.ui.picker.UWLPicker.class,"NO_SEARCH_RESULT",WDMessageType.ERROR);
	/**
	 * ENTRY_REQUIRED : String
	 * <i>generated - never edit this field</i>
	 */
	public static final IWDMessage ENTRY__REQUIRED = new GCIMessage(com.sap.netweaver.bc.uwl.ui.picker.UWLPicker.class,"ENTRY_REQUIRED",WDMessageType.ERROR);
	/**
	 * GENERIC_ERROR : String
	 * <i>generated - never edit this field</i>
	 */
	public static final IWDMessage GENERIC__ERROR = new GCIMessage(com.sap.netweaver.bc.uwl.ui.picker.UWLPicker.class,"GENERIC_ERROR",WDMessageType.ERROR);
	/**
	 * ROLE : String
	 * <i>generated - never edit this field</i>
	 */
	public static final IWDMessage ROLE = new GCIMessage(com.sap.netweaver.bc.uwl.ui.picker.UWLPicker.class,"ROLE",WDMessageType.SUCCESS);
	/**
	 * USER : String
	 * <i>generated - never edit this field</i>
	 */
	public static final IWDMessage USER = new GCIMessage(com.sap.netweaver.bc.uwl.ui.picker.UWLPicker.class,"USER",WDMessageType.SUCCESS);
	/**
	 * GROUP : String
	 * <i>generated - never edit this field</i>
	 */
	public static final IWDMessage GROUP = new GCIMessage(com.sap.netweaver.bc.uwl.ui.picker.UWLPicker.class,"GROUP",WDMessageType.SUCCESS);
}

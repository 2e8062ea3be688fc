/*
 * Builds one shared message or text object per resource key of the UWLControlCenterConfiguration
 * component. Each field gives GCIMessage or GCIText the component class and a key string, and
 * messages also get a WDMessageType that sets the severity of the report. Interface fields are
 * implicitly public static final, so each object is created once, when the interface is first
 * initialized, and is then shared by every caller. Callers read the fields directly, with no
 * per-session state and no required call order.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/** Messages and texts of the UWLControlCenterConfiguration component, keyed by resource name. */
public interface IMessageUWLControlCenterConfiguration{

	/**
	 * Error-level message. The key string is the field name with each double underscore reduced to
	 * a single one, and every field in this interface follows that pattern; for example,
	 * ERROR__GETTING__UWLCONFIGMANAGER becomes the key ERROR_GETTING_UWLCONFIGMANAGER.
	 */
	public final IWDMessage ERROR__GETTING__UWLCONFIGMANAGER = new GCIMessage(UWLControlCenterConfiguration.class,"ERROR_GETTING_UWLCONFIGMANAGER",WDMessageType.ERROR);

	public final IWDMessage ERROR__WHILE__CONFIGREGISTRATION = new GCIMessage(UWLControlCenterConfiguration.class,"ERROR_WHILE_CONFIGREGISTRATION",WDMessageType.ERROR);

	public final IWDMessage ERROR__UWLSESSION = new GCIMessage(UWLControlCenterConfiguration.class,"ERROR_UWLSESSION",WDMessageType.SUCCESS);

	/**
	 * Uses the SUCCESS type, as most fields here do; only the ERROR and WARNING entries and the
	 * GCIText entries differ from it.
	 */
	public final IWDMessage GENERIC__MESSAGE = new GCIMessage(UWLControlCenterConfiguration.class,"GENERIC_MESSAGE",WDMessageType.SUCCESS);

	public final IWDMessage CLONE__NOT__SUPPORTED = new GCIMessage(UWLControlCenterConfiguration.class,"CLONE_NOT_SUPPORTED",WDMessageType.SUCCESS);

	public final IWDMessage NO__ITEM__FOUND = new GCIMessage(UWLControlCenterConfiguration.class,"NO_ITEM_FOUND",WDMessageType.SUCCESS);

	/**
	 * Warning-level message whose key keeps the spelling SELETED. GCIMessage receives this string
	 * literal, not the Java field name, so renaming the field alone leaves the key unchanged, and
	 * changing the literal changes the resource it refers to.
	 */
	public final IWDMessage NO__SYSTEMS__SELETED = new GCIMessage(UWLControlCenterConfiguration.class,"NO_SYSTEMS_SELETED",WDMessageType.WARNING);

	public final IWDMessage SELECT__ATTRIBUTE = new GCIMessage(UWLControlCenterConfiguration.class,"SELECT_ATTRIBUTE",WDMessageType.SUCCESS);

	/**
	 * From here through PROVIDE__ATTR__DETAILS, WARNING and SUCCESS types alternate field by
	 * field. Each field's type is fixed where it is declared, not by its position in this list.
	 */
	public final IWDMessage PROVIDE__PROPERTY__NAME = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_PROPERTY_NAME",WDMessageType.WARNING);

	public final IWDMessage SELECT__ATTRIBUTE__LIST = new GCIMessage(UWLControlCenterConfiguration.class,"SELECT_ATTRIBUTE_LIST",WDMessageType.WARNING);

	public final IWDMessage PROVIDE__PROP__VAL = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_PROP_VAL",WDMessageType.WARNING);

	public final IWDMessage PROP__NAME__EXISTS = new GCIMessage(UWLControlCenterConfiguration.class,"PROP_NAME_EXISTS",WDMessageType.WARNING);

	public final IWDMessage PROVIDE__TAB__NAME = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_TAB_NAME",WDMessageType.SUCCESS);

	public final IWDMessage PROVIDE__DROPDOWN__NAME = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_DROPDOWN_NAME",WDMessageType.SUCCESS);

	public final IWDMessage PROVIDE__ATTR__DETAILS = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_ATTR_DETAILS",WDMessageType.WARNING);

	public final IWDMessage DD__CONTENTS = new GCIMessage(UWLControlCenterConfiguration.class,"DD_CONTENTS",WDMessageType.SUCCESS);

	public final IWDMessage NONE = new GCIMessage(UWLControlCenterConfiguration.class,"NONE",WDMessageType.SUCCESS);

	public final IWDMessage REMOVED__TABS = new GCIMessage(UWLControlCenterConfiguration.class,"REMOVED_TABS",WDMessageType.SUCCESS);

	public final IWDMessage CUST__VIEW = new GCIMessage(UWLControlCenterConfiguration.class,"CUST_VIEW",WDMessageType.SUCCESS);

	public final IWDMessage CUSTOMIZE = new GCIMessage(UWLControlCenterConfiguration.class,"CUSTOMIZE",WDMessageType.SUCCESS);

	public final IWDMessage ADD__REMOVE__DD = new GCIMessage(UWLControlCenterConfiguration.class,"ADD_REMOVE_DD",WDMessageType.SUCCESS);

	/**
	 * The numbered header keys are declared in the order 1, 4, 2, 3. That order has no effect,
	 * because each object is reached through its own field name rather than by position.
	 */
	public final IWDMessage ACTION__SELECTION__HEADER__1 = new GCIMessage(UWLControlCenterConfiguration.class,"ACTION_SELECTION_HEADER_1",WDMessageType.SUCCESS);

	public final IWDMessage ACTION__SELECTION__HEADER__4 = new GCIMessage(UWLControlCenterConfiguration.class,"ACTION_SELECTION_HEADER_4",WDMessageType.SUCCESS);

	public final IWDMessage ACTION__SELECTION__HEADER__2 = new GCIMessage(UWLControlCenterConfiguration.class,"ACTION_SELECTION_HEADER_2",WDMessageType.SUCCESS);

	public final IWDMessage ACTION__SELECTION__HEADER__3 = new GCIMessage(UWLControlCenterConfiguration.class,"ACTION_SELECTION_HEADER_3",WDMessageType.SUCCESS);

	/**
	 * Error-level message, the only ERROR type in this interface apart from the first two fields.
	 */
	public final IWDMessage INVALID__SELECTION = new GCIMessage(UWLControlCenterConfiguration.class,"INVALID_SELECTION",WDMessageType.ERROR);

	public final IWDMessage NO__CONFIGS = new GCIMessage(UWLControlCenterConfiguration.class,"NO_CONFIGS",WDMessageType.SUCCESS);

	public final IWDMessage SELECT__TASKID = new GCIMessage(UWLControlCenterConfiguration.class,"SELECT_TASKID",WDMessageType.SUCCESS);

	public final IWDMessage SELECT__CONFIG = new GCIMessage(UWLControlCenterConfiguration.class,"SELECT_CONFIG",WDMessageType.SUCCESS);

	public final IWDMessage PROVIDE__CONFIG__NAME = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_CONFIG_NAME",WDMessageType.SUCCESS);

	public final IWDMessage PROVIDE__TASKID = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_TASKID",WDMessageType.SUCCESS);

	public final IWDMessage EXISTS__TASKID = new GCIMessage(UWLControlCenterConfiguration.class,"EXISTS_TASKID",WDMessageType.SUCCESS);

	public final IWDMessage EXISTS__CONFIG__NAME = new GCIMessage(UWLControlCenterConfiguration.class,"EXISTS_CONFIG_NAME",WDMessageType.SUCCESS);

	public final IWDMessage PROVIDE__SELECTION = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_SELECTION",WDMessageType.SUCCESS);

	public final IWDMessage NEW__LAUNCHER = new GCIMessage(UWLControlCenterConfiguration.class,"NEW_LAUNCHER",WDMessageType.SUCCESS);

	public final IWDMessage HANDLER__NOT__SUPPORTED = new GCIMessage(UWLControlCenterConfiguration.class,"HANDLER_NOT_SUPPORTED",WDMessageType.SUCCESS);

	/**
	 * Text entries begin here. GCIText takes only the component class and a key and carries no
	 * message type, so these fields are typed IWDText instead of IWDMessage.
	 */
	public final IWDText ACC__DESC__ROADMAP = new GCIText(UWLControlCenterConfiguration.class,"ACC_DESC_ROADMAP");

	public final IWDText TT__ROADMAP = new GCIText(UWLControlCenterConfiguration.class,"TT_ROADMAP");

	public final IWDText ITEM__TYPE = new GCIText(UWLControlCenterConfiguration.class,"ITEM_TYPE");

	public final IWDText SELECT__SYSTEM = new GCIText(UWLControlCenterConfiguration.class,"SELECT_SYSTEM");

	public final IWDText ATTRIBUTES = new GCIText(UWLControlCenterConfiguration.class,"ATTRIBUTES");

	public final IWDText PERSONALIZE = new GCIText(UWLControlCenterConfiguration.class,"PERSONALIZE");

	public final IWDText ACTION__DEFINITION = new GCIText(UWLControlCenterConfiguration.class,"ACTION_DEFINITION");

	/**
	 * Warning-level messages declared after the texts. As with the other fields, their place in
	 * the interface changes neither their key nor their type.
	 */
	public final IWDMessage PROVIDE__CORECT__TAB__NAME = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_CORECT_TAB_NAME",WDMessageType.WARNING);

	public final IWDMessage PROVIDE__PROPER__ATTR__NAME = new GCIMessage(UWLControlCenterConfiguration.class,"PROVIDE_PROPER_ATTR_NAME",WDMessageType.WARNING);

}

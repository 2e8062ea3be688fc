package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private controller view of UWLCustomPicker; it adds the validateEnteredPeople plug handler and
 * action factories to the public interface it extends.
 */
public interface IPrivateUWLCustomPicker
  extends IPublicUWLCustomPicker{

	/**
	 * WDActionEventHandler: Enum describing all the Event Handlers of the Class UWLCustomPicker
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum{
		/**
		 * For serialization
		 */
		private static final long serialVersionUID = 9175265448385096446L;

		/**
		 * Internal enum constructor
		 */
		private WDActionEventHandler(final String aToString, final boolean aIsOnAction, final Object[] aParameters){
			// Declares no constants of its own, so this class currently offers no handler values
			// to pass to wdCreateAction or wdCreateNamedAction.
			super(aToString, aIsOnAction, aParameters);
		}
	}

	/**
	 * EventHandlerId of the plug event handler "onPlugValidateEnteredPeople"
	 * <i>generated - never edit this field</i>
	 */
	final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_VALIDATE_ENTERED_PEOPLE = new GCIEventHandlerId("onPlugValidateEnteredPeople","UWLCustomPicker","com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");

	/**
	 * Event Handler method for the plug event "validateEnteredPeople".
	 * <i>generated - never edit this field</i>
	 */
	void onPlugValidateEnteredPeople(IWDCustomEvent wdEvent );

	/**
	 * Creates an unbound <code>com.sap.tc.webdynpro.progmodel.api.IWDAction</code> instance for the given Event Handler.
	 * @param handler The Value of an WDActionEventHandler Enum of this Class
	 * @param aliasId String to name an alias for the Event Id of the action
	 */
	public IWDAction wdCreateAction(final WDActionEventHandler handler, final String aliasId );

	/**
	 * Creates an unbound <code>com.sap.tc.webdynpro.progmodel.api.IWDAction</code> instance for the given Enum Constant.
	 * @param handler The Value of an WDActionEventHandler Enum of this Class
	 * @param actionId String to name an alias for the Event Id of the action
	 * @param keepMeaningfulAlias additional String for the action
	 */
	public IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String actionId, final String keepMeaningfulAlias);

}

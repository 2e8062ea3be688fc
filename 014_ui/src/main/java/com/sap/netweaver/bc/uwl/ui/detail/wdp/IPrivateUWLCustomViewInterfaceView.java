/*
 * Extends the public interface of the custom view interface view with two event handlers,
 * onPlugDefault and test. Each handler has a static id that names the handler, the view and the
 * UWLDetailInterface controller. A nested final action-handler enumeration, whose constructor is
 * private, supplies the handler values that the two action factory methods bind new actions to.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateUWLCustomViewInterfaceView extends IPublicUWLCustomViewInterfaceView {

	/**
	 * The id strings must match the handler's declared name and owner, since the id is built from
	 * exactly these three strings.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault",
			"UWLCustomViewInterfaceView", "UWLDetailInterface");

	public static final IWDEventHandlerId WD_EVENTHANDLER_TEST = new GCIEventHandlerId("test",
			"UWLCustomViewInterfaceView", "UWLDetailInterface");

	public void onPlugDefault(IWDCustomEvent wdEvent);

	public void test(IWDCustomEvent wdEvent);

	public final class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private static final long serialVersionUID = 3349281169057308276L;

		/**
		 * Private, so handler values can be created only inside this class.
		 */
		private WDActionEventHandler(String name, boolean isDefault, Object[] parameters) {
			super(name, isDefault, parameters);
		}
	}

	public IWDAction wdCreateAction(WDActionEventHandler handler, String description);

	/**
	 * Same as wdCreateAction, but it also gives the new action an explicit name.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String description);

}

/*
 * Extends the public view contract with a handler for the default plug and the event handler id
 * registered for it. It also adds factories that create actions from keys of the nested
 * WDActionEventHandler type, with or without an action text.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateOverViewInterfaceView extends IPublicOverViewInterfaceView
{
	/**
	 * The first string equals the name of the onPlugDefault method declared below, so a rename of
	 * either must keep the two matching.
	 */
	IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault",
			"OverViewInterfaceView", "OverViewInterface");

	void onPlugDefault(IWDCustomEvent event);

	IWDAction wdCreateAction(IPrivateOverViewInterfaceView.WDActionEventHandler eventHandler, String name);

	IWDAction wdCreateNamedAction(IPrivateOverViewInterfaceView.WDActionEventHandler eventHandler,
			String name, String actionText);

	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = 4649824702955446530L;

		private WDActionEventHandler(String key, boolean isGlobal, Object[] formalParams)
		{
			super(key, isGlobal, formalParams);

		}
	}

}

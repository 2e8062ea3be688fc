/*
 * Extends the public UWLNavigation contract with action factories keyed by the nested
 * WDActionEventHandler type. It also adds a method that fires an initialization-complete event and
 * access to the public interface of the OverView controller.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateUWLNavigation extends IPublicUWLNavigation
{

	IWDAction wdCreateAction(IPrivateUWLNavigation.WDActionEventHandler eventHandler, String name);

	IWDAction wdCreateNamedAction(IPrivateUWLNavigation.WDActionEventHandler eventHandler, String name,
			String actionText);

	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = 6542497936569914202L;

		/**
		 * The constructor is private, so handler keys can only be built inside this class.
		 */
		private WDActionEventHandler(String key, boolean isGlobal, Object[] formalParams)
		{
			super(key, isGlobal, formalParams);

		}
	}

	void wdFireEventInitializationComplete();

	public IPublicOverView wdGetOverViewController();

}

package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Extends the public OverView contract with access to a component usage. It also adds two
 * factories that create actions from keys of the nested WDActionEventHandler type, one of which
 * also takes an action text.
 */
public interface IPrivateOverView extends IPublicOverView
{
	IWDComponentUsage wdGetUWLMainComponentUsage();

	IWDAction wdCreateAction(IPrivateOverView.WDActionEventHandler eventHandler, String name);

	IWDAction wdCreateNamedAction(IPrivateOverView.WDActionEventHandler eventHandler, String name,
			String actionText);

	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = -1104363488001575665L;

		/**
		 * The constructor is private, so only code inside this class can create handler keys.
		 */
		private WDActionEventHandler(String key, boolean isGlobal, Object[] formalParams)
		{
			super(key, isGlobal, formalParams);

		}
	}

}

/*
 * Adds two action factories to the public OverViewInterfaceCfg contract. Actions are created from
 * keys of the nested WDActionEventHandler type, and one factory also takes an action text.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateOverViewInterfaceCfg extends IPublicOverViewInterfaceCfg
{
	IWDAction wdCreateAction(IPrivateOverViewInterfaceCfg.WDActionEventHandler eventHandler, String name);

	IWDAction wdCreateNamedAction(IPrivateOverViewInterfaceCfg.WDActionEventHandler eventHandler, String name,
			String actionText);

	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = -2260447369946299129L;

		/**
		 * The constructor is private, so only code inside this class can create handler keys.
		 */
		private WDActionEventHandler(String key, boolean isGlobal, Object[] formalParams)
		{
			super(key, isGlobal, formalParams);

		}
	}

}

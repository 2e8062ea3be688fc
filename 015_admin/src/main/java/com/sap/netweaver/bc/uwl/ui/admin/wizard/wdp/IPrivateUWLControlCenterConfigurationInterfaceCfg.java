/*
 * Extends the public UWLControlCenterConfigurationInterfaceCfg contract with action creation only.
 * Its WDActionEventHandler class has only a private constructor and no constants, so no handler
 * values for the two factory methods are declared here.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

public interface IPrivateUWLControlCenterConfigurationInterfaceCfg extends IPublicUWLControlCenterConfigurationInterfaceCfg
{

	static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = -1340856061601896777L;

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}

	}

	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String refName, String text);
}

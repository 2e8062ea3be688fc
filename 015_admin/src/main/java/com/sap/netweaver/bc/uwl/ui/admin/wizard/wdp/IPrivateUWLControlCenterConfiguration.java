/*
 * Private contract of the UWLControlCenterConfiguration component controller. It extends the
 * public interface with access to two component usages, for configuration administration and for
 * personalization, and with action creation. Its action-handler class has a private constructor
 * and declares no constants.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

public interface IPrivateUWLControlCenterConfiguration extends IPublicUWLControlCenterConfiguration
{

	static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = 6519956824116026970L;

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}

	}

	com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetUWLConfigurationAdminComponentUsage();

	com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetUWLPersonalizationComponentUsage();

	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String refName, String text);
}

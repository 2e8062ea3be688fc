/*
 * Private contract of the UWLControlCenterConfigurationInterfaceView. It extends the public
 * interface with one inbound plug handler, onPlugDefault, plus its identifier and action creation.
 * Its action-handler class declares no constants.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

public interface IPrivateUWLControlCenterConfigurationInterfaceView extends IPublicUWLControlCenterConfigurationInterfaceView
{
	/**
	 * Unlike the identifiers of the Summary and SelectSystems views, this one's last string is the
	 * short interface name rather than a fully qualified component name.
	 */
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugDefault", "UWLControlCenterConfigurationInterfaceView", "UWLControlCenterConfigurationInterface");

	void onPlugDefault(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = -3736332781760306125L;

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}

	}

	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String refName, String text);
}

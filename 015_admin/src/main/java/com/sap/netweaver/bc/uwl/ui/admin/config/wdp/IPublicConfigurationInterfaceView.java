/*
 * Exposes only the view controller API of the configuration interface view.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

public interface IPublicConfigurationInterfaceView
{

	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();
}

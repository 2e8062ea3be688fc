/*
 * Exposes only the view controller API of the admin interface view.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

public interface IPublicUWLConfigurationAdminInterfaceView
{

	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();
}

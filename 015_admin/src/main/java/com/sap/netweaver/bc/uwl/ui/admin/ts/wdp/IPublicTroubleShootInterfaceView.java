/*
 * Exposes only the view's framework controller handle, through wdGetAPI.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

public interface IPublicTroubleShootInterfaceView {

	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

}

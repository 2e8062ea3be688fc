package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * External view of the configuration controller; it exposes only the API.
 */
public interface IExternalUWLForwardInterfaceCfg {
	/**
	 * Get access to Web Dynpro API of this controller.
	 *
	 * @see IWDController for additional information.
	 */
	public IWDController wdGetAPI();	
}

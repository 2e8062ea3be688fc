package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;

/**
 * External view of the configuration controller "UWLCustomDetailCfg"; it offers nothing but its API.
 */
public interface IExternalUWLCustomDetailCfg extends IWDExternalControllerInterface {

	/**
	 * The controller API is the only member, for example to reach its component.
	 */
	public IWDController wdGetAPI();
}

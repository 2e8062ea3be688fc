package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * External view of use-declaration <code>UWLDisplayHistoryInterfaceCfg</code>.
 */
public interface IExternalUWLDisplayHistoryInterfaceCfg {

	/**
	 * Returns the controller API.
	 * @return the controller API
	 */
	IWDController wdGetAPI();

}

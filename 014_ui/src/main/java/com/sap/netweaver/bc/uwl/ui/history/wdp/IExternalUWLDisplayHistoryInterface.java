package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * External view of use-declaration <code>UWLDisplayHistoryInterface</code>.
 */
public interface IExternalUWLDisplayHistoryInterface {

	/**
	 * Returns the controller API.
	 * @return the controller API
	 */
	IWDController wdGetAPI();

}

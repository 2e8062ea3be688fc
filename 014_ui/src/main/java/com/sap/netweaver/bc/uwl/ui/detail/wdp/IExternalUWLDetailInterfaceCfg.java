/*
 * Exposes the Web Dynpro controller API on top of the inherited custom detail configuration
 * contract.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.wdp.IExternalUWLCustomDetailCfg;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

public interface IExternalUWLDetailInterfaceCfg extends IExternalUWLCustomDetailCfg {

	public IWDController wdGetAPI();

}

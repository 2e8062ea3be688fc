/*
 * Exposes a single accessor, wdGetAPI, that returns a Web Dynpro controller API.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

public interface IExternalOverViewInterfaceCfg
{
	IWDController wdGetAPI();

}

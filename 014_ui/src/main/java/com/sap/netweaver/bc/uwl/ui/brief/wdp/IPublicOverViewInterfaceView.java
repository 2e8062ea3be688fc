/*
 * Exposes a single accessor, wdGetAPI, that returns a Web Dynpro view controller API.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicOverViewInterfaceView
{
	IWDViewController wdGetAPI();

}

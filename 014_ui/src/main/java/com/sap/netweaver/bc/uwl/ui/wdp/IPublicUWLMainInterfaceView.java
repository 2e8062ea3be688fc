/*
 * Exposes only the view controller API through wdGetAPI.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicUWLMainInterfaceView
{

	IWDViewController wdGetAPI();
}

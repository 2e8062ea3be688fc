/*
 * Public view controller type that exposes only its Web Dynpro API.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicUWLCacheAdminInterfaceView {

  public IWDViewController wdGetAPI();

}

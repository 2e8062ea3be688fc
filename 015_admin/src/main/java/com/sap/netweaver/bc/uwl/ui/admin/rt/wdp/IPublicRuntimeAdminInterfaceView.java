/*
 * Exposes only the view controller API of this interface view.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicRuntimeAdminInterfaceView
{
   public IWDViewController wdGetAPI();
}

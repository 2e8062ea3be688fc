/*
 * Gives access to a view controller's API through wdGetAPI.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicUWLControlCenterConfigurationInterfaceView
{

  public  IWDViewController wdGetAPI();

}

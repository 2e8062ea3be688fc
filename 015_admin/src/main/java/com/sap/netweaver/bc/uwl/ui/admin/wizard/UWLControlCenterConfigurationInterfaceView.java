/*
 * Web Dynpro interface view controller of the wizard component. It holds only its private
 * interface, controller API and component API, with no context field. Its single default inbound
 * plug has an empty body, so entering through it runs no code here.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateUWLControlCenterConfigurationInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class UWLControlCenterConfigurationInterfaceView
  implements Serializable
{
  private static final long serialVersionUID = -8940492358714181695L;
  /**
   * Uses the UWLControlCenterConfiguration logging location, like every class in this package.
   */
  private static final Location logger = Location.getLocation(UWLControlCenterConfiguration.class);

  private final IPrivateUWLControlCenterConfigurationInterfaceView wdThis;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public UWLControlCenterConfigurationInterfaceView(IPrivateUWLControlCenterConfigurationInterfaceView wdThis)
  {
    this.wdThis = wdThis;
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Runs when the interface view is entered through its default plug; with an empty body, what is
   * displayed depends on the view's navigation rather than on code here.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
  }

  /**
   * Writes the id string at info level once, on class load.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}

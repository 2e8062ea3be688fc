/*
 * Web Dynpro interface controller of the configuration wizard component. It keeps handles to its
 * context, controller API and component API. Its init and exit hooks have empty bodies, so it adds
 * no logic to the component's interface.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateUWLControlCenterConfigurationInterface;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPublicUWLControlCenterConfigurationInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLControlCenterConfigurationInterface
  implements Serializable
{
  private static final long serialVersionUID = -4290922415201333725L;
  /**
   * Logs under the UWLControlCenterConfiguration location rather than one of its own.
   */
  private static final Location logger = Location.getLocation(UWLControlCenterConfiguration.class);

  private final IPrivateUWLControlCenterConfigurationInterface wdThis;
  private final IPublicUWLControlCenterConfigurationInterface.IContextNode wdContext;
  private final IWDController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public UWLControlCenterConfigurationInterface(IPrivateUWLControlCenterConfigurationInterface wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    // The component reference is reached through the controller API, so it names the same
    // component this interface controller belongs to.
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit()
  {
  }

  public void wdDoExit()
  {
  }

  /**
   * Writes the id string at info level on class load.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}

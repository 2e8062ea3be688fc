/*
 * Web Dynpro configuration controller for the wizard component's interface. It keeps handles to
 * its context, controller API and component API. The init and exit hooks are empty, so it adds no
 * logic of its own.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateUWLControlCenterConfigurationInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPublicUWLControlCenterConfigurationInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLControlCenterConfigurationInterfaceCfg
  implements Serializable
{
  private static final long serialVersionUID = 5067024535991454306L;
  /**
   * Shares the UWLControlCenterConfiguration logging location with the other classes in this
   * package.
   */
  private static final Location logger = Location.getLocation(UWLControlCenterConfiguration.class);

  private final IPrivateUWLControlCenterConfigurationInterfaceCfg wdThis;
  private final IPublicUWLControlCenterConfigurationInterfaceCfg.IContextNode wdContext;
  private final IWDController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public UWLControlCenterConfigurationInterfaceCfg(IPrivateUWLControlCenterConfigurationInterfaceCfg wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    // The component API is derived from the controller API, so both fields refer to this one
    // component instance.
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit()
  {
  }

  public void wdDoExit()
  {
  }

  /**
   * Writes the id string at info level to the Web Dynpro id location when the class is loaded.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}

/*
 * Web Dynpro component controller for the configuration wizard. It holds references to its private
 * interface, context, controller API and component API. Every lifecycle hook it implements has an
 * empty body, so it adds no behavior of its own. The other controllers in this package name their
 * logging location after this class.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateUWLControlCenterConfiguration;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPublicUWLControlCenterConfiguration;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

public class UWLControlCenterConfiguration
  implements Serializable
{
  private static final long serialVersionUID = -5259655786995416851L;
  /**
   * Every class in this package builds its logger from this class, so they all share one location.
   */
  private static final Location logger = Location.getLocation(UWLControlCenterConfiguration.class);

  private final IPrivateUWLControlCenterConfiguration wdThis;
  private final IPublicUWLControlCenterConfiguration.IContextNode wdContext;
  private final IWDComponent wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public UWLControlCenterConfiguration(IPrivateUWLControlCenterConfiguration wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    // Here the controller API and the component API are both obtained from wdGetAPI(), through the
    // two assignments below.
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit()
  {
  }

  public void wdDoExit()
  {
  }

  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
  }

  /**
   * An empty body means application state changes are accepted without any action from this
   * component.
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
  {
  }

  /**
   * Writes the id string at info level to the Web Dynpro id location when the class loads.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}

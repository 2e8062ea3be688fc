/*
 * Web Dynpro view controller for the wizard's last screen. The entry plug stores the configuration
 * name, keeps the configuration area blank and sets the link target to a fixed list name. The
 * actions either navigate the portal to a fixed administration page or make the configuration area
 * visible.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateSummary;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigation;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationHistoryMode;
import com.sap.tc.webdynpro.clientserver.navigation.api.WDPortalNavigationMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;

public class Summary
  implements Serializable
{
  private static final long serialVersionUID = 2637315140328200484L;
  /**
   * The location is taken from UWLControlCenterConfiguration, so messages logged here would appear
   * under that component's category.
   */
  private static final Location logger = Location.getLocation(UWLControlCenterConfiguration.class);

  private final IPrivateSummary wdThis;
  private final IPrivateSummary.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public Summary(IPrivateSummary wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit()
  {
  }

  public void wdDoExit()
  {
  }

  public static void wdDoModifyView(IPrivateSummary wdThis, IPrivateSummary.IContextNode wdContext, IWDView view, boolean firstTime)
  {
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  public void onPlugEnter(IWDCustomEvent wdEvent, String ConfigurationName)
  {
    wdContext.currentContextElement().setConfigurationName(ConfigurationName);

    // BLANK keeps the configuration area hidden while still reserving its space;
    // onActionToConfigView later switches it to VISIBLE.
    wdContext.currentContextElement().setShowConfiguration(WDVisibility.BLANK);

    wdContext.currentContextElement().setConfigListURL("UWLConfigurationAdmin");
  }

  public void onActionToMainPage(IWDCustomEvent wdEvent)
  {
    // Navigates in place to a fixed portal role path, with history mode NO_DUPLICATIONS so
    // repeated clicks add no duplicate history entries.
    WDPortalNavigation.navigateAbsolute("ROLES://portal_content/com.sap.pct/administrator/system_admin/iviews/com.sap.netweaver.bc.uwl.uwl_webflow_type_admin", WDPortalNavigationMode.SHOW_INPLACE, null, null, WDPortalNavigationHistoryMode.NO_DUPLICATIONS, null, null, null);
  }

  /**
   * Has no effect: clicking it leaves the context and the screen as they are.
   */
  public void onActionToListOfConfigs(IWDCustomEvent wdEvent)
  {
  }

  public void onActionToConfigView(IWDCustomEvent wdEvent)
  {
    wdContext.currentContextElement().setShowConfiguration(WDVisibility.VISIBLE);
  }

  /**
   * Logs the id string at info level on class load, the same way as the other controllers in this
   * package.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}

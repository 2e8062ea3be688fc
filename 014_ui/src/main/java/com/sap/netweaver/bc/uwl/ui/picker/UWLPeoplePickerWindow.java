/*
 * Window controller for the people picker. It has no behavior of its own: the constructor caches
 * the context, controller API and component from the generated interface, and every lifecycle hook
 * and the default plug handler are empty. It only logs its version at class load, through the
 * UWLPicker logging location.
 */
package com.sap.netweaver.bc.uwl.ui.picker;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLPeoplePickerWindow;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPublicUWLPeoplePickerWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class UWLPeoplePickerWindow implements Serializable {
  
  private static final long serialVersionUID = -7235403223627634215L;

  private static final String VERSION = "$Id$";
  
  private static final Location logger = Location.getLocation(UWLPicker.class);
  
  static {
    String version = VERSION;
    Location.getLocation("ID" + ".com.sap.tc.webdynpro").infoT(version);  
  }
  
  private final IPrivateUWLPeoplePickerWindow wdThis;
  
  private final IPublicUWLPeoplePickerWindow.IContextNode wdContext;
  
  private final IWDWindowController wdControllerAPI;
  
  private final IWDComponent wdComponentAPI;
  
  /**
   * Stores the generated interface along with the context, controller and component taken from it;
   * none of the empty methods below use them.
   */
  public UWLPeoplePickerWindow(IPrivateUWLPeoplePickerWindow wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  
  public void wdDoInit() {
  }
  
  public void wdDoExit() {
  }
  
  public void wdDoModifyView(IWDView view, boolean firstTime) {
  }
  
  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }
  
  /**
   * Entering through the default plug triggers no action here.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {
  }
}

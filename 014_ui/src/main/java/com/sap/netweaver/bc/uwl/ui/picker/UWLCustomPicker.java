/*
 * Gathers the controller handles once in the constructor: the private interface, context node,
 * window controller and component. Of all the methods, only the plug handler acts; every lifecycle
 * hook is empty.
 */
package com.sap.netweaver.bc.uwl.ui.picker;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLCustomPicker;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPublicUWLCustomPicker;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * View controller of the custom picker; forwards the validation of the
 * entered people to the validate plug.
 */
public class UWLCustomPicker implements Serializable {

  private static final long serialVersionUID = -7166038531692252871L;

  /**
   * Logs under the UWLPicker class location, not under this class's own.
   */
  private static final Location logger = Location.getLocation( UWLPicker.class );

  static {
    // Runs once when the class loads and writes the id string at info level to the
    // "ID.com.sap.tc.webdynpro" location.
    final String id = "$Id$";  //$NON-NLS-1$
    Location.getLocation( "ID.com.sap.tc.webdynpro" ).infoT( id );
  }

  private final IPrivateUWLCustomPicker wdThis;

  private final IPublicUWLCustomPicker.IContextNode wdContext;

  private final IWDWindowController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  /**
   * The component is reached through the window controller returned by wdGetAPI. That is why
   * wdGetAPI is called a second time here.
   */
  public UWLCustomPicker( final IPrivateUWLCustomPicker wdThis ) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  public void wdDoModifyView( final IWDView view, final boolean firstTime ) {
  }

  public void wdDoBeforeAction( final IWDBeforeAction validation ) {
  }

  /**
   * The event argument is ignored. Every call fires the validate plug unconditionally.
   */
  public void onPlugValidateEnteredPeople( final IWDCustomEvent wdEvent ) {
    wdThis.wdFirePlugValidate();
  }

}

/*
 * Holds the private interface, context, window controller and component of the picker's
 * multiple-selection view, all captured once in the constructor. Every lifecycle hook is empty.
 */
package com.sap.netweaver.bc.uwl.ui.picker;

import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLMultipleSelection;
import com.sap.netweaver.bc.uwl.ui.picker.wdp.IPublicUWLMultipleSelection;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * View controller for the multiple selection of the picker.
 */
public class UWLMultipleSelection implements Serializable {

  private static final long serialVersionUID = -7309316975318529703L;

  /**
   * Shares the UWLPicker class location for logging.
   */
  private static final Location logger = Location.getLocation( UWLPicker.class );

  static {
    // Runs once when the class loads and logs the id string at info level.
    final String id = "$Id$";  //$NON-NLS-1$
    Location.getLocation( "ID.com.sap.tc.webdynpro" ).infoT( id );
  }

  private final IPrivateUWLMultipleSelection wdThis;

  private final IPublicUWLMultipleSelection.IContextNode wdContext;

  private final IWDWindowController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  /**
   * Reads the component from the window controller, not from the private interface directly.
   */
  public UWLMultipleSelection( final IPrivateUWLMultipleSelection wdThis ) {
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

}

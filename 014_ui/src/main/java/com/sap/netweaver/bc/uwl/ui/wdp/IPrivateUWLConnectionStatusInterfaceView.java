/*
 * Declares the private side of the UWLConnectionStatusInterfaceView interface view: it extends the
 * public interface with an action-handler type, the id of its single inbound plug handler
 * onPlugDefault, and factory methods for actions.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the WebDynpro Java interface view UWLConnectionStatusInterfaceView.
 */
public interface IPrivateUWLConnectionStatusInterfaceView extends IPublicUWLConnectionStatusInterfaceView {

  /**
   * Action event handlers of this view.
   */
  public final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /**
     * serialVersionUID for serialization.
     */
    private static final long serialVersionUID = -1639731463903413097L;

    private WDActionEventHandler( final String value, final boolean isValidating, final Object[] declaredParameters ) {
      // Private constructor, so no handler values can be made from outside; none are declared
      // here.
      super(value, isValidating, declaredParameters);
    }

  }

  /**
   * Names onPlugDefault with this view in UWLMainInterface, matching the handler method below.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "UWLConnectionStatusInterfaceView", "UWLMainInterface");

  void onPlugDefault( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );

  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( WDActionEventHandler evenhandler, String name );

  com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( WDActionEventHandler evenhandler, String name, String programmname );

}

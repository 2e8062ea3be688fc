package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

/**
 * This is an <em>external view</em> of the component interface "UWLUserDecisionInterface".
 * It contains only the public events and methods that are relevant for the usage of this component in other DCs.
 */
public interface IExternalUWLUserDecisionInterface
{
  /* generate:begin(constants) */
  /**
   * Event displayData.
   */
  public static final IWDEventId WD_EVENT_DISPLAY_DATA = new GCIEventId("displayData","UWLUserDecisionInterface","UWLUserDecisionInterface");
  /**
   * An internal constant with the event id of event "resetData".
   */
  public static final IWDEventId WD_EVENT_RESET_DATA = new GCIEventId("resetData","UWLUserDecisionInterface","UWLUserDecisionInterface");
  /* generate:end */

  /* generate:begin(method-signatures) */
  /**
   * Retrieves the controller API instance associated with this external view.
   * @return the controller API instance associated with this external view.
   */
  public IWDController wdGetAPI();

  /**
   * Method displayUserDecision
   * @param uwlItem
   * @param uwlView
   * @param OtherLockExists
   */
  void displayUserDecision(final Item uwlItem, final UWLView uwlView, final boolean OtherLockExists);

  /**
   * Method resetUserDecision
   */
  void resetUserDecision();

  /* generate:end */
}

package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Interface for the internal API of the "UWLAddMemoInterfaceView" view
 * 
 */
public interface IPrivateUWLAddMemoInterfaceView extends IPublicUWLAddMemoInterfaceView
{
  /**
   * The <code>IWDEventHandlerId</code> of the event "PlugDefault" specified in the component interface.
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT
         = new GCIEventHandlerId("onPlugDefault","UWLAddMemoInterfaceView","UWLAddMemoInterface");
  
  /**
   * Event handler method for event "PlugDefault" specified in the component interface.
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  void onPlugDefault(IWDCustomEvent wdEvent);
  
  /**
   * The <code>IWDEventHandlerId</code> of the event "PlugStartManager" specified in the component interface.
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_MANAGER
         = new GCIEventHandlerId("onPlugStartManager","UWLAddMemoInterfaceView","UWLAddMemoInterface");
  
  /**
   * Event handler method for event "PlugStartManager" specified in the component interface.
   * @see com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId
   */
  void onPlugStartManager(IWDCustomEvent wdEvent, Item uWLItem, long count);
  
  /**
   * Accesses the public part of the used component controller "UWLAddMemo".
   * @return API of the component controller "UWLAddMemo"
   */
  IPublicUWLAddMemo wdGetUWLAddMemoController();
  
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateAction(IPrivateUWLAddMemoInterfaceView.WDActionEventHandler eventHandler, java.lang.String description);
  
  /**
   * Creates an instance of <code>WDAction</code>.
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLAddMemoInterfaceView.WDActionEventHandler eventHandler, java.lang.String name, java.lang.String description);
  
  /**
   * Event handler wrapper class for the actions of this controller.
   */
  public final static class WDActionEventHandler 
    extends GCIActionEventHandlerEnum
  {
    /**
     * Fixed serial version so serialized action handlers stay compatible as long as this class
     * keeps its shape.
     */
    private static final long serialVersionUID = 6064175719727109162L;

    /**
     * The constructor is private and no constants are declared, so this interface view reacts only
     * to its plug events and has no actions.
     */
    private WDActionEventHandler (
          String name
          , boolean hasFireSemantics
          , Object[] parameterNames
    )
    {
      // The base enum keeps the handler name, the fire semantics and the parameter names.
      super(name, hasFireSemantics, parameterNames);
    }
  }
}

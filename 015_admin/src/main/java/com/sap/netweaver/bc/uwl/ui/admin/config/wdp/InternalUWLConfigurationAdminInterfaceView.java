package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdminInterfaceView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;

/**
 *
 * This class is generated.
 *
 * <UL>
 * <LI>To add code to the controller implementation, 
 *  use the delegate class <CODE>{@link UWLConfigurationAdminInterfaceView}</CODE></LI>
 * </UL> 
 * 
 */
 public class InternalUWLConfigurationAdminInterfaceView
 extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController
 implements com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateUWLConfigurationAdminInterfaceView,  com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate {

  private static final long serialVersionUID = 1557541430199499176L;
  /**
   * The alterEgo, which is used for communication with the parent
   **/
  private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
  /**
   * The reference to the delegate, which provides an additional custom API.
   */
  private final com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdminInterfaceView delegate;

  public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
    // An interface view has no context of its own, so there is no root node to return.
    return  null;
  }
   
  public IWDAction wdCreateAction(
    IPrivateUWLConfigurationAdminInterfaceView.WDActionEventHandler eventHandler,
    String                        text)
  {
    // An unnamed action; the null first argument leaves the name to the alter ego.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  public IWDAction wdCreateNamedAction(
    IPrivateUWLConfigurationAdminInterfaceView.WDActionEventHandler eventHandler,
    String            name, 
    String            text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  public InternalUWLConfigurationAdminInterfaceView(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // Built last so wdAlterEgo is set before the delegate's constructor sees this controller.
    delegate = new com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdminInterfaceView(this);
  }
  public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * wdDoInit method
   */
  public void wdDoInit() {
  }
  
  /**
   * wdDoExit method
   */
  public void wdDoExit() {
  }

  /**
   * onPlugDefault method
   */
  public void onPlugDefault(IWDCustomEvent wdEvent )
  {
    /**
    * Call the delegate's onPlugDefault method.
    */
    delegate.onPlugDefault(wdEvent);
  }

   /*
   * Call the event handler method.
   */
  public Object wdInvokeEventHandler(String eventHandlerName, IWDCustomEvent event)
    throws NoSuchMethodException {
	   // onPlugDefault is the only handler; any other name falls through to the exception below.
	   if ( "onPlugDefault".equals(eventHandlerName) ) {
	     delegate.onPlugDefault(event);
	       return null;
	   } 
	   // Reached for every handler name except onPlugDefault; event.getName() assumes a non-null
	   // event.
	   throw new NoSuchMethodException(
	     "Eventhandler " + eventHandlerName + " not found for event " + event.getName());
  }
  /**
   * Creates the root UI element of the interface view.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() 
  {
    // The root element is a view container named after the view itself, so embedded content
    // appears under this view's name.
    return wdAlterEgo.createElement(
            IWDViewContainerUIElement.class, wdAlterEgo.getName());
  }
 
  /**
   * View modification method, called from client runtime
   */
  public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView wdView, boolean firstTime) {}
  
    /**
     * Internal method, the WDDoBeforeAction method is called by the client runtime
     * before processing of an action started.
     */
    public void wdDoBeforeAction(IWDBeforeAction action) {
    }
  
}

/*
 * Connects the framework to a UWLConnectionStatusInterfaceView delegate for an interface view that
 * has no context. Only the default inbound plug, "onPlugDefault", reaches the delegate through
 * wdInvokeEventHandler or its typed method. Init, exit, modify-view and before-action callbacks do
 * nothing. The UI tree is a single view container named after the view.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLConnectionStatusInterfaceView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController;

// --------------------------------------------------------------------------
/** InterfaceView InternalUWLConnectionStatusInterface

    Internal InterfaceViewController 
                	
    Package   : com.sap.netweaver.bc.uwl.ui */

// --------------------------------------------------------------------------


public class InternalUWLConnectionStatusInterfaceView extends GCIInterfaceViewController implements IPrivateUWLConnectionStatusInterfaceView, IGCIViewDelegate {


	private static final long serialVersionUID = -3892951828892049517L;
	/**
	 * Framework view from the constructor; it is used to create actions and the container element,
	 * and wdGetAPI returns it.
	 */
	private final IGCIView wdAlterEgo;
  /**
   * Delegate that receives the default plug event; it is created in the constructor with this
   * controller as argument.
   */
  private final UWLConnectionStatusInterfaceView delegate;  


  // This interface view has no context.
  public IWDNode wdGetRootNode() {
    // Callers get null, because no context node is ever built for this interface view.
    return null;
  }

  
   

  public IWDAction wdCreateAction( IPrivateUWLConnectionStatusInterfaceView.WDActionEventHandler eventHandler, String text){
    // A null name makes an unnamed action bound to eventHandler with the given text.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction( IPrivateUWLConnectionStatusInterfaceView.WDActionEventHandler eventHandler, String name, String text){
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }






  
  // ----------------------------------------------------------
  // Constructor 
  // ----------------------------------------------------------
  public InternalUWLConnectionStatusInterfaceView(IGCIView alterEgo)
  {
    // No context initialization follows; the delegate is created right after alterEgo is stored.
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    
    
    
    

    //
    // Create delegate
    //
    this.delegate = new UWLConnectionStatusInterfaceView( this );
  }
  
  public IWDViewController wdGetAPI()
  {
    return this.wdAlterEgo;
  }
  
  // ----------------------------------------------------------
  // Delegation of methods
  // ----------------------------------------------------------
  public void wdDoInit()
  {
  }

  /**
   * Exit does nothing and never calls the delegate, and init is likewise empty.
   */
  public void wdDoExit()
  {
  }
  
  public Object wdInvokeEventHandler(java.lang.String eventName, IWDCustomEvent wdEvent) throws java.lang.NoSuchMethodException
  {
    // Only "onPlugDefault" is handled; any other name throws NoSuchMethodException with both the
    // requested and the actual event name.
    if ("onPlugDefault".equals(eventName))
    {
      this.delegate.onPlugDefault( 
          (IWDCustomEvent) wdEvent 
          );
      return null;
    }    
    else    
    throw new java.lang.NoSuchMethodException("Eventhandler " + eventName + " not found for event " + wdEvent.getName());  			
  }
  
  public void onPlugDefault( IWDCustomEvent wdEvent )
  {
     this.delegate.onPlugDefault( wdEvent );
  }
  // ----------------------------------------------------------
  // Layout of view    
  // ----------------------------------------------------------
  public IWDViewElement wdCreateUITree()
  { 
     // The container's id is taken from wdAlterEgo.getName(), so it matches the view's name; this
     // single element is the whole UI tree.
     IWDViewContainerUIElement _ViewContainerUIElement = 
        (IWDViewContainerUIElement)wdAlterEgo.createElement( IWDViewContainerUIElement.class, wdAlterEgo.getName() ); 
     return _ViewContainerUIElement;
  }
     
  //----------------------------------------------------------
  // Modify view     
  //----------------------------------------------------------
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {  
  }
  


 
   /**
    * Before-action does nothing, so no check is done before actions run.
    */
   public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }
    
}

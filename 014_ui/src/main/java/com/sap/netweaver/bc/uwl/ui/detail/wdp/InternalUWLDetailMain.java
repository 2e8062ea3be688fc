package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.detail.UWLDetailMain;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Class which represents the internal definition of view <code> com.sap.netweaver.bc.uwl.ui.detail.UWLDetailMain</code>
 */
public class InternalUWLDetailMain extends GCIViewController
  implements IPrivateUWLDetailMain, IGCIViewDelegate
{
  private static final long serialVersionUID = 1874360365304299608L; 

  /** 
   * @return the root context node of this view.
   */
  public IPrivateUWLDetailMain.IContextNode wdGetContext()
  {
    return this.contextNode;
  }



  private final IGCIView wdAlterEgo;
  private final UWLDetailMain delegate; 

  /**
   * The root node has exactly one element and declares no attributes or children.
   */
  IGCINodeInfo infoContext =  GCIContext.createValueNode("Context" ,true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo []) null);

  private IPrivateUWLDetailMain.IContextNode contextNode; 

  private void wdInitContextNode() 
  {
    this.contextNode = new   IPrivateUWLDetailMain.IContextNode( this, infoContext, (Node) null);
    
  }
  /**
   * Implementation of IGCIViewController method
   * return the root context node.
   */
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  /**
   *  Method to create new Action objects for this view.
   * @param event the event-handler
   * @param text static text for the action
   * @return created IWDAction object
   */
  public IWDAction wdCreateAction(IPrivateUWLDetailMain.WDActionEventHandler event, String text)
  {
    return this.wdAlterEgo.createAction(null, event, text, null);
  }

  /**
   * Additional method to create new Action objects for this view.
   * This method allows to additionally specify a name to allow capturing
   * of default behaviour.
   * @param event the event-handler
   * @param text static text for the action
   * @return created IWDAction object
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLDetailMain.WDActionEventHandler event, String name, String text)
  {
    return  this.wdAlterEgo.createAction(name, event, text, null);
  }

  public InternalUWLDetailMain(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
  
    // The context must exist before UWLDetailMain is constructed, which may read it.
    wdInitContextNode();
    delegate = new UWLDetailMain(this);
  
  }

  
  
  /* 
  * @see com.sap.tc.webdynpro.progmodel.api.IWDViewController#wdGetAPI()
  */
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

	/* 
	* @see com.sap.tc.webdynpro.progmodel.api.IWDViewController#wdDoInit()
	*/
	public void wdDoInit()
	{
		delegate.wdDoInit();
	}
	
	/* 
	* @see com.sap.tc.webdynpro.progmodel.api.IWDViewController#wdDoExit()
	*/
	public void wdDoExit()
	{
		delegate.wdDoExit();
	}


  
  // ***** Event Handlers ***** //
  
public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent)
    throws NoSuchMethodException 
{
  // This is the only handler name the view accepts; the event must carry a string parameter named
  // "command".
  if ("onPlugReturnToCaller".equals(handlerName))
  {
    onPlugReturnToCaller( wdEvent, wdEvent.getString("command"));
    // The handler returns void, so the dispatcher always yields null.
    return null; 
  }
  else throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
}  
  
  
  


 public void onPlugReturnToCaller( IWDCustomEvent wdEvent, String _command){
   
    delegate.onPlugReturnToCaller( wdEvent,_command);
  
}
  /**
   * Builds the UI element tree of this view.
   */
  public IWDViewElement wdCreateUITree()
  {
    // The UI tree is a root container with flow layout holding one view container, where embedded
    // views are shown.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout) _RootUIElementContainer.createLayout(IWDFlowLayout.class);
    IWDViewContainerUIElement _ViewContainerUIElement1 = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement1");
    // The flow layout data is created only so the child gets layout data; the variable itself is
    // never read.
    IWDFlowData _ViewContainerUIElement1__LayoutData = (IWDFlowData)_ViewContainerUIElement1.createLayoutData(IWDFlowData.class);
    _RootUIElementContainer.addChild(_ViewContainerUIElement1);
    return _RootUIElementContainer;
     
  }
    
  /**
   * modifyView hook.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
     // Static call that passes this controller and its context explicitly instead of going through
     // the delegate instance.
     UWLDetailMain.wdDoModifyView(this,wdGetContext(), view, firstTime);  
  }
  
  /**
   * Context menu hook.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent contextMenuEvent)
  {
     // The manager arrives untyped and is cast here; an object of another type throws
     // ClassCastException.
     delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, contextMenuEvent);
  }
      
  /**
   * doBeforeAction hook.
   */
  public void wdDoBeforeAction(IWDBeforeAction action)
  {
    delegate.wdDoBeforeAction(action);
  }
          

/**
 * wdGetUWLCustomViewInterfaceViewController - get Controller of referenced component
 * @return public interface of component usage
 */
public IPublicUWLCustomViewInterfaceView wdGetUWLCustomViewInterfaceViewController()
{
  // The name must match the component usage name, or the cast sees a missing or different
  // interface.
  return (IPublicUWLCustomViewInterfaceView) this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLCustomViewInterfaceView");
}
    

/**
 * wdGetUWLDetailInterfaceController - get Controller of referenced component
 * @return public interface of component usage
 */
public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController()
{
  // Returns the public interface of the UWLDetailInterface usage, which provides the display and
  // reset methods.
  return (IPublicUWLDetailInterface) this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLDetailInterface");
}

  
  

}

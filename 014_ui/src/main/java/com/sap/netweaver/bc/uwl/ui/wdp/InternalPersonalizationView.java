/*
 * Connects the framework's generic view controller to a PersonalizationView delegate. The
 * constructor stores the framework view, builds a context whose only child node, Controls, is
 * mapped to the UWLItem controller's Controls node, and then creates the delegate. Five inbound
 * plugs are dispatched by name, three of them with a UWLView parameter, and lifecycle,
 * context-menu and before-action hooks are forwarded to the delegate. The UI tree is an 80%-wide
 * container with a flow layout holding one view container. Two outbound plugs build parameter maps
 * and navigate through the framework view, and two getters fetch the UWLItem and UWLMainInterface
 * component controllers by name.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.PersonalizationView;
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

import java.util.HashMap;
import java.util.Map;

// --------------------------------------------------------------------------
/** View InternalPersonalization of component UWLMainInterface

    Internal ViewController 
                	
    Component : UWLMainInterface
    Package   : com.sap.netweaver.bc.uwl.ui */

// --------------------------------------------------------------------------


public class InternalPersonalizationView extends GCIViewController implements IPrivatePersonalizationView, IGCIViewDelegate {


	private static final long serialVersionUID = 6278615046246909162L;
	/**
	 * Framework view handed to the constructor; it is used to create actions and UI elements, to
	 * navigate plugs and to reach the component's public interfaces.
	 */
	private final IGCIView wdAlterEgo;
  /**
   * Created last in the constructor with this controller as argument, after the context has been
   * built.
   */
  private final PersonalizationView delegate;  


  //
  // Context node info
  //
  IGCINodeInfo infoControls =
      GCIContext.createMappedNode( "Controls",
                                   null,
                                   CMICardinality.ZERO_TO_ONE,
                                   ".UWLItem.Controls",
                                   true,
                                   true,
                                   new IGCIAttributeInfo[] {
                                      GCIContext.createMappedAttribute( "selectedSortColumn", "selectedSortColumn", false ),
                                      GCIContext.createMappedAttribute( "selectedSortColumnDirection", "selectedSortColumnDirection", false ),
                                      GCIContext.createMappedAttribute( "selectedFilter", "selectedFilter", false ) 
                                   },
                                   (IGCINodeInfo[]) null);
  /**
   * Root node with exactly one child, infoControls. infoControls is declared above because field
   * initializers run in textual order, and a forward reference would put null into the child
   * array. Controls is mapped to path ".UWLItem.Controls" with cardinality zero-to-one and exposes
   * selectedSortColumn, selectedSortColumnDirection and selectedFilter under the same names.
   */
  IGCINodeInfo infoContext =
      GCIContext.createValueNode( "Context",
                                  true,
                                  CMICardinality.ONE,
                                  CMICardinality.ONE,
                                  true,
                                  null,
                                  (IGCIAttributeInfo[]) null,
                                  new IGCINodeInfo[] {
                                    infoControls 
                                  });


   
  
  
  /**
   * Root context node; it is null until wdInitContextNode runs, and it is shared by wdGetRootNode
   * and wdGetContext.
   */
  private IPrivatePersonalizationView.IContextNode wdContext = null;
  
  
  private void wdInitContextNode()
  {
    // Uses infoContext, which field initialization has already set, and gives the root no parent
    // node.
    this.wdContext = new IPrivatePersonalizationView.IContextNode(this, infoContext, (Node) null);
  }


  public IWDNode wdGetRootNode() {  
    return this.wdContext;
  }

  public IPrivatePersonalizationView.IContextNode wdGetContext() {
    return this.wdContext;
  }
   

  public IWDAction wdCreateAction( IPrivatePersonalizationView.WDActionEventHandler eventHandler, String text){
    // A null name makes an unnamed action bound to eventHandler with the given text.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction( IPrivatePersonalizationView.WDActionEventHandler eventHandler, String name, String text){
    // Same as wdCreateAction, except the caller supplies the action name.
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }






  
  // ----------------------------------------------------------
  // Constructor 
  // ----------------------------------------------------------
  public InternalPersonalizationView(IGCIView alterEgo)
  {
    // The base controller receives the same alterEgo that is stored next.
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    
    // Must run before the delegate is constructed, so the delegate can reach a non-null context.
    wdInitContextNode();
    
    
    

    //
    // Create delegate
    //
    this.delegate = new PersonalizationView( this );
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
    this.delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }
  
  public Object wdInvokeEventHandler(java.lang.String eventName, IWDCustomEvent wdEvent) throws java.lang.NoSuchMethodException
  {
    // The match is exact and case-sensitive; each of the five handled names returns null, and any
    // other name throws NoSuchMethodException.
    if ("onPlugStartPersonalization".equals(eventName))
    {
      this.delegate.onPlugStartPersonalization( 
          (IWDCustomEvent) wdEvent 
          );
      return null;
    }    
    else
    if ("onPlugCancelPersonalize".equals(eventName))
    {
      this.delegate.onPlugCancelPersonalize( 
          (IWDCustomEvent) wdEvent 
          );
      return null;
    }    
    else
    if ("onPlugSaveView".equals(eventName))
    {
      // The save, delete and restore plugs each read the "view" parameter as a UWLView, so the
      // sender must use that key.
      this.delegate.onPlugSaveView( 
          (IWDCustomEvent) wdEvent, 
          (UWLView) wdEvent.getObject("view", UWLView.class)
          );
      return null;
    }    
    else
    if ("onPlugdeleteView".equals(eventName))
    {
      // The lowercase "d" in "onPlugdeleteView" has to match the event name exactly, or dispatch
      // falls through to the exception.
      this.delegate.onPlugdeleteView( 
          (IWDCustomEvent) wdEvent, 
          (UWLView) wdEvent.getObject("view", UWLView.class)
          );
      return null;
    }    
    else
    if ("onPlugRestoreView".equals(eventName))
    {
      this.delegate.onPlugRestoreView( 
          (IWDCustomEvent) wdEvent, 
          (UWLView) wdEvent.getObject("view", UWLView.class)
          );
      return null;
    }    
    else    
    throw new java.lang.NoSuchMethodException("Eventhandler " + eventName + " not found for event " + wdEvent.getName());  			
  }
  
  public void onPlugStartPersonalization( IWDCustomEvent wdEvent )
  {
     this.delegate.onPlugStartPersonalization( wdEvent );
  }

  public void onPlugCancelPersonalize( IWDCustomEvent wdEvent )
  {
     this.delegate.onPlugCancelPersonalize( wdEvent );
  }

  /**
   * Typed entry point equivalent to the name-based dispatch for "onPlugSaveView".
   */
  public void onPlugSaveView( IWDCustomEvent wdEvent, UWLView _view )
  {
     this.delegate.onPlugSaveView( wdEvent,  _view );
  }

  public void onPlugdeleteView( IWDCustomEvent wdEvent, UWLView _view )
  {
     this.delegate.onPlugdeleteView( wdEvent,  _view );
  }

  public void onPlugRestoreView( IWDCustomEvent wdEvent, UWLView _view )
  {
     this.delegate.onPlugRestoreView( wdEvent,  _view );
  }
  // ----------------------------------------------------------
  // Controllers used by this view    
  // ----------------------------------------------------------
  
  public IPublicUWLItem wdGetUWLItemController()
  {
    // Looks up the component's public interface registered as "UWLItem" and casts it; if the
    // returned object has another type, the cast throws ClassCastException. The Controls mapping
    // above points at this controller.
    return (IPublicUWLItem) this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLItem");
  }

  
  public IPublicUWLMainInterface wdGetUWLMainInterfaceController()
  {
    // Looks up the interface registered as "UWLMainInterface" in the same way, with the same cast
    // rule.
    return (IPublicUWLMainInterface) this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLMainInterface");
  }

  // ----------------------------------------------------------
  // Layout of view    
  // ----------------------------------------------------------
  public IWDViewElement wdCreateUITree()
  { 
     IWDTransparentContainer _RootUIElementContainer = 
        (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "RootUIElementContainer" ); 
        // Limits the root container to 80% of the space it is placed in.
        _RootUIElementContainer.setWidth("80%");
     
     //Layout for UIElement RootUIElementContainer 
      IWDFlowLayout _RootUIElementContainer__Layout =  (IWDFlowLayout)_RootUIElementContainer.createLayout(IWDFlowLayout.class);      
     IWDViewContainerUIElement _ViewContainerUIElement1 = 
        (IWDViewContainerUIElement)wdAlterEgo.createElement( IWDViewContainerUIElement.class, "ViewContainerUIElement1" );      
      // The flow layout data is created on the child before it is added, and no further properties
      // are set on it.
      IWDFlowData _ViewContainerUIElement1__LayoutData =  (IWDFlowData)_ViewContainerUIElement1.createLayoutData(IWDFlowData.class);      
        _RootUIElementContainer.addChild(_ViewContainerUIElement1); 

     //
     // Here you can make manual modifications to the _RootUIElementContainer
     //
     return _RootUIElementContainer;
  }
     
  //----------------------------------------------------------
  // Modify view     
  //----------------------------------------------------------
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {  
    // Static call that receives this controller and its context explicitly instead of going
    // through the delegate instance.
    PersonalizationView.wdDoModifyView( this, this.wdGetContext(), view, firstTime );
  }
  


  public final void wdOnContextMenu( Object contextMenuManager, IWDContextMenuEvent event)
  {
    // The manager arrives as Object, so a value that is not an IWDContextMenuManager throws
    // ClassCastException here.
    this.delegate.wdOnContextMenu( (IWDContextMenuManager)contextMenuManager, event );
  }
 
   public void wdDoBeforeAction(IWDBeforeAction validation)
  {
     this.delegate.wdDoBeforeAction(validation);
  }
  
  public void wdFirePlugReturnToMain( String _selectedViewId, long _selectedItemId, String _selectedNavId )
  {
    // A fresh map is built for each call; selectedItemId is autoboxed to a Long.
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("selectedViewId", _selectedViewId);
    parameters.put("selectedItemId", _selectedItemId);
    parameters.put("selectedNavId", _selectedNavId);
    // The plug name and the three keys must match the target plug's declared parameters.
    this.wdAlterEgo.navigate("ReturnToMain", parameters);
  }
  
  public void wdFirePlugStartPersonalizationOfView( String _viewId, UWLView _view, boolean _adminUser )
  {
    Map<String, Object> parameters = new HashMap<String, Object>();
    // viewId and view are passed side by side, and adminUser is autoboxed to a Boolean.
    parameters.put("viewId", _viewId);
    parameters.put("view", _view);
    parameters.put("adminUser", _adminUser);
    this.wdAlterEgo.navigate("StartPersonalizationOfView", parameters);
  }
  
}

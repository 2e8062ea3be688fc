/*
 * Connects the framework's generic view controller to a ManageAttachments delegate, and all real
 * behaviour is left to that delegate. The constructor stores the framework view, builds the root
 * context node and then creates the delegate, in that order. Lifecycle callbacks, context-menu and
 * before-action hooks pass straight to the delegate. wdInvokeEventHandler picks the inbound plug
 * handler by event name and unpacks its parameters from the event. The UI tree is a root container
 * with a grid layout holding one view container. Outbound plugs put their parameters into a map
 * and navigate through the framework view.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.ManageAttachments;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// --------------------------------------------------------------------------
/** View InternalManageAttachments

    Internal ViewController 
                	
    Package   : com.sap.netweaver.bc.uwl.ui */

// --------------------------------------------------------------------------


public class InternalManageAttachments extends GCIViewController implements IPrivateManageAttachments, IGCIViewDelegate {


	private static final long serialVersionUID = -3915727593616108141L;
	/**
	 * Framework view passed to the constructor; action creation, UI element creation and plug
	 * navigation all go through it, and wdGetAPI returns it as the public controller API.
	 */
	private final IGCIView wdAlterEgo;
  /**
   * Created last in the constructor with this controller as its argument, so the context node
   * already exists when ManageAttachments is built.
   */
  private final ManageAttachments delegate;  


  //
  // Context node info
  //
  IGCINodeInfo infoContext =
      GCIContext.createValueNode( "Context",
                                  true,
                                  CMICardinality.ONE,
                                  CMICardinality.ONE,
                                  true,
                                  null,
                                  (IGCIAttributeInfo[]) null,
                                  (IGCINodeInfo[]) null);


   
  
  
  /**
   * Root context node; it is null until wdInitContextNode runs in the constructor, and
   * wdGetRootNode and wdGetContext both return this same object.
   */
  private IPrivateManageAttachments.IContextNode wdContext = null;
  
  
  private void wdInitContextNode()
  {
    // Builds the root from infoContext with no parent node; infoContext is a field initializer,
    // and those run before the constructor body, so it is already set here.
    this.wdContext = new IPrivateManageAttachments.IContextNode(this, infoContext, (Node) null);
  }


  /**
   * Same object as wdGetContext, typed as the generic IWDNode the framework expects.
   */
  public IWDNode wdGetRootNode() {  
    return this.wdContext;
  }

  public IPrivateManageAttachments.IContextNode wdGetContext() {
    return this.wdContext;
  }
   

  public IWDAction wdCreateAction( IPrivateManageAttachments.WDActionEventHandler eventHandler, String text){
    // A null name makes an unnamed action bound to eventHandler with the given text.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction( IPrivateManageAttachments.WDActionEventHandler eventHandler, String name, String text){
    // Same as wdCreateAction, except the caller supplies the action name.
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }






  
  // ----------------------------------------------------------
  // Constructor 
  // ----------------------------------------------------------
  public InternalManageAttachments(IGCIView alterEgo)
  {
    // The base controller gets the same alterEgo that is kept in wdAlterEgo.
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    
    // Must come before the delegate is created, or a delegate that reads the context in its
    // constructor would see null.
    wdInitContextNode();
    
    
    

    //
    // Create delegate
    //
    this.delegate = new ManageAttachments( this );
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
    // The match is exact and case-sensitive; each known name returns null, and any other name
    // throws NoSuchMethodException that gives both the requested name and the event's own name.
    if ("onPlugStartManager".equals(eventName))
    {
      // Reads parameter "item" as an Item and "existingAttachments" as a List from the event, so
      // the plug must supply values under exactly these keys.
      this.delegate.onPlugStartManager( 
          (IWDCustomEvent) wdEvent, 
          (Item) wdEvent.getObject("item", Item.class), 
          (List) wdEvent.getObject("existingAttachments", List.class)
          );
      return null;
    }    
    else
    if ("onPlugDoneReturn".equals(eventName))
    {
      this.delegate.onPlugDoneReturn( 
          (IWDCustomEvent) wdEvent
          );
      return null;
    }    
    else    
    throw new java.lang.NoSuchMethodException("Eventhandler " + eventName + " not found for event " + wdEvent.getName());  			
  }
  
  /**
   * Typed entry point that reaches the same delegate method as the name-based dispatch above.
   */
  public void onPlugStartManager( IWDCustomEvent wdEvent, Item _item, List _existingAttachments )
  {
     this.delegate.onPlugStartManager( wdEvent,  _item,  _existingAttachments );
  }

  public void onPlugDoneReturn( IWDCustomEvent wdEvent )
  {
     this.delegate.onPlugDoneReturn( wdEvent );
  }
  // ----------------------------------------------------------
  // Layout of view    
  // ----------------------------------------------------------
  public IWDViewElement wdCreateUITree()
  { 
     // Root element of the view, with id "RootUIElementContainer"; it is the object this method
     // returns.
     IWDTransparentContainer _RootUIElementContainer = 
        (IWDTransparentContainer)wdAlterEgo.createElement( IWDTransparentContainer.class, "RootUIElementContainer" ); 
     
     //Layout for UIElement RootUIElementContainer 
      IWDGridLayout _RootUIElementContainer__Layout =  (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);      
     // The only child of the root; it hosts whatever view is embedded there.
     IWDViewContainerUIElement _ViewContainerUIElement1 = 
        (IWDViewContainerUIElement)wdAlterEgo.createElement( IWDViewContainerUIElement.class, "ViewContainerUIElement1" );      
      // Layout data is created on the child before it is added, so the grid layout already knows
      // its cell settings.
      IWDGridData _ViewContainerUIElement1__LayoutData =  (IWDGridData)_ViewContainerUIElement1.createLayoutData(IWDGridData.class);      
        // Aligns the embedded view to the left of its grid cell.
        _ViewContainerUIElement1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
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
    // Calls a static method rather than the delegate instance and passes this controller and its
    // context explicitly.
    ManageAttachments.wdDoModifyView( this, this.wdGetContext(), view, firstTime );
  }
  


  public final void wdOnContextMenu( Object contextMenuManager, IWDContextMenuEvent event)
  {
    // The manager arrives as Object; if it is not an IWDContextMenuManager, this cast throws
    // ClassCastException.
    this.delegate.wdOnContextMenu( (IWDContextMenuManager)contextMenuManager, event );
  }
 
   public void wdDoBeforeAction(IWDBeforeAction validation)
  {
     this.delegate.wdDoBeforeAction(validation);
  }
  
  public void wdFirePlugReturnToCaller()
  {
     // The returnToCaller plug carries no parameters, so a shared empty map is passed.
     Map<String, Object> parameters = Collections.emptyMap();
     this.wdAlterEgo.navigate("returnToCaller", parameters);
  }
  
  public void wdFirePlugStartAttachmentManager( long _itemId, Item _item )
  {
    // itemId is autoboxed to a Long in the map; the parameter keys must match the names the target
    // plug expects.
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("itemId", _itemId);
    parameters.put("item", _item);
    this.wdAlterEgo.navigate("StartAttachmentManager", parameters);
  }
  
}

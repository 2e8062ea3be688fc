/*
 * A Web Dynpro interface controller for the detail component. It builds a root context with two
 * optional child nodes: Data holds a view and an item object, and StateInformation holds a string
 * viewId and a long itemId. It forwards lifecycle calls and four interface methods to a
 * UWLDetailInterface delegate. Callers reach those methods directly, through the lazily built
 * External wrapper, or by index through wdInvokeMethod using the numbers in wdMethodMap. The
 * event-firing methods pack their arguments into a map and pass it to the component GCI's
 * fireEvent under the name UWLDetailInterface.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.detail.UWLDetailInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Class which represents the internal definition of component <code> com.sap.netweaver.bc.uwl.ui.detail.UWLDetailInterface</code>
 */
public class InternalUWLDetailInterface extends GCIInterfaceController
       implements  IPrivateUWLDetailInterface, IGCIExternalControllerDelegate
{ 
  private static final long serialVersionUID = -7629825920280905623L; 

  /** 
   * @return the root context node of this controller.
   */
  public IPublicUWLDetailInterface.IContextNode wdGetContext()
  {
    return this.contextNode;
  }


  /**
   * Framework-side controller given to the constructor. It backs action creation, wdGetAPI and the
   * External wrapper, and gives access to the component GCI for firing events.
   */
  private final IGCIExternalController wdAlterEgo;
  /**
   * Receives every lifecycle and interface call. It is created at the end of the constructor,
   * after the root context node exists.
   */
  private final UWLDetailInterface delegate;

   /**
    * Metadata for the Data node. Both cardinality arguments are ZERO_TO_ONE, so the node holds at
    * most one element. Its two attributes are typed by Java class name rather than by dictionary
    * type.
    */
   IGCINodeInfo infoData =  GCIContext.createValueNode("Data" ,true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{
GCIContext.createAttribute( "uwlView", "java:com.sap.netweaver.bc.uwl.config.UWLView", null, null, false, null),
GCIContext.createAttribute( "uwlItem", "java:com.sap.netweaver.bc.uwl.Item", null, null, false, null)}, (IGCINodeInfo []) null);
   /**
    * Metadata for the StateInformation node, also limited to at most one element. Its attributes
    * use dictionary string and long types.
    */
   IGCINodeInfo infoStateInformation =  GCIContext.createValueNode("StateInformation" ,true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{
GCIContext.createAttribute( "viewId", "ddic:com.sap.dictionary.string", null, null, false, null),
GCIContext.createAttribute( "itemId", "ddic:com.sap.dictionary.long", null, null, false, null)}, (IGCINodeInfo []) null);
   /**
    * Root node metadata with cardinality ONE, no attributes of its own, and the two nodes above as
    * children. Instance field initializers run before the rest of the constructor body, so
    * infoContext is ready when wdInitContextNode reads it.
    */
   IGCINodeInfo infoContext =  GCIContext.createValueNode("Context" ,true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null,new IGCINodeInfo[]{    infoData,
    infoStateInformation  } );

  private IPublicUWLDetailInterface.IContextNode contextNode; 

  private void wdInitContextNode() 
  {
    // A null parent makes this node the root, which wdGetContext and wdGetRootNode both return.
    this.contextNode = new   IPublicUWLDetailInterface.IContextNode( this, infoContext, (Node) null);
    
  }
  /**
   * Implementation of IGCIInterfaceController method
   * return the root context node.
   */
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  /**
   *  Method to create new Action objects for this component.
   * @param event the event-handler
   * @param text static text for the action
   * @return created IWDAction object
   */
  public IWDAction wdCreateAction(IPrivateUWLDetailInterface.WDActionEventHandler event, String text)
  {
    // Passes a null name, so the action is unnamed; wdCreateNamedAction is the variant that
    // supplies one.
    return this.wdAlterEgo.createAction(null, event, text, null);
  }

  /**
   * Additional method to create new Action objects for this component.
   * This method allows to additionally specify a name to allow capturing
   * of default behaviour.
   * @param event the event-handler
   * @param text static text for the action
   * @return created IWDAction object
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLDetailInterface.WDActionEventHandler event, String name, String text)
  {
    return  this.wdAlterEgo.createAction(name, event, text, null);
  }

  public InternalUWLDetailInterface(IGCIExternalController alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
  
    // The context is built before the delegate, so the delegate is constructed against a
    // controller whose context node is already set.
    wdInitContextNode();
    delegate = new UWLDetailInterface(this);
  }

  


  /* 
  * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdGetAPI()
  */
  public IWDController wdGetAPI()
  {
    // Returns the framework controller, not this object, as the public API handle.
    return wdAlterEgo;
  }

	/* 
	* @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdDoInit()
	*/
	public void wdDoInit()
	{
		// Lifecycle calls are passed straight through; initialization logic lives in the delegate.
		delegate.wdDoInit();
	}
	
	/* 
	* @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdDoExit()
	*/
	public void wdDoExit()
	{
		delegate.wdDoExit();
	}


  



  /* ***********************************************************************************
   *  HOOKS FOR IMPLEMENTING METHODS
   * ***********************************************************************************/
    

 /**
  * delegate for method displayDetailInformation
  */
public void displayDetailInformation(Item _item, UWLView _view){
  
 	// Each of the four interface methods is a thin pass-through to the delegate. External and
 	// wdInvokeMethod both end up at the delegate's same methods.
 	delegate.displayDetailInformation( _item,  _view);
}

 /**
  * delegate for method resetDetailView
  */
public void resetDetailView(){
  
 	delegate.resetDetailView();
}

 /**
  * delegate for method displayPreviewInformation
  */
public void displayPreviewInformation(Item _item, UWLView _view, java.lang.String _currentNavId){
  
 	delegate.displayPreviewInformation( _item,  _view,  _currentNavId);
}

 /**
  * delegate for method resetPreviewView
  */
public void resetPreviewView(){
  
 	delegate.resetPreviewView();
}

  /* ***********************************************************************************
   * DEFAULT IMPLEMENTATION OF INVOKING EVENTS
   * ***********************************************************************************/

public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent)
    throws NoSuchMethodException 
{
  // This controller declares no event handlers, so every call fails with a NoSuchMethodException
  // that names both the handler and the event.
  throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
}



  /* ***********************************************************************************
   *  DEFAULT IMPLEMENTATION OF API-METHODS
   * ***********************************************************************************/

  private static final Map<String, Integer> wdMethodMap;

  static 
  {
    // Capacity 4 with load factor 1.0 gives a resize threshold of 4, so the four entries fit
    // without rehashing. Each index must match a case label in wdInvokeMethod.
    wdMethodMap = new HashMap<>(4, 1.0f);
    wdMethodMap.put("displayDetailInformation",  Integer.valueOf(0));
wdMethodMap.put("resetDetailView",  Integer.valueOf(1));
wdMethodMap.put("displayPreviewInformation",  Integer.valueOf(2));
wdMethodMap.put("resetPreviewView",  Integer.valueOf(3));
  }
  
  /**
   * Returns all API-methods (built-in and custom methods)
   * @return Map of API-methods in the following format: key = method name, value = index needed for direct call of method
   */
   public final Map<String, Integer> wdGetMethodMap()
   {
     // Returns the shared static map itself, so any change a caller makes affects every instance.
     return wdMethodMap;
   }



    /**
     * Dispatches by index and casts the array entries in declared order. For example, index 2 with
     * {item, view, "nav"} calls displayPreviewInformation(item, view, "nav"). A wrong type raises
     * ClassCastException and a short array raises ArrayIndexOutOfBoundsException. The result is
     * null for every index because all four methods are void.
     */
    public Object wdInvokeMethod(int methodNr, Object[] arguments) throws Throwable
    {
      Object retVal = null;

      switch (methodNr) {

        case 0  : delegate.displayDetailInformation( (Item)arguments[0],  (UWLView)arguments[1]);
           break;
case 1  : delegate.resetDetailView();
           break;
case 2  : delegate.displayPreviewInformation( (Item)arguments[0],  (UWLView)arguments[1],  (java.lang.String)arguments[2]);
           break;
case 3  : delegate.resetPreviewView();
           break;
         // Any index outside 0 to 3 reaches here.
         default : throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr  + " not found." );

      }
      
    return retVal;
      
    }

  /* ***********************************************************************************
   *  EVENT FIRING METHODS
   * ***********************************************************************************/

public void wdFireEventLoadItemDisplay(Item _item, UWLView _view)
{
  // The map keys "item" and "view" are the parameter names passed to fireEvent along with the
  // values.
  Map<String, Object> event_params = new HashMap<String, Object>();
  event_params.put("item", _item);
  event_params.put("view", _view);

  // The first argument names this interface controller as the event source; the second selects
  // which of its events fires.
  wdAlterEgo.getComponentGCI().fireEvent("UWLDetailInterface", "loadItemDisplay", event_params);
  
}

public void wdFireEventLoadPreviewDisplay(Item _item, UWLView _view)
{
  Map<String, Object> event_params = new HashMap<String, Object>();
  event_params.put("item", _item);
  event_params.put("view", _view);

  wdAlterEgo.getComponentGCI().fireEvent("UWLDetailInterface", "loadPreviewDisplay", event_params);
  
}

public void wdFireEventResetDetail()
{
  // The reset events carry no parameters. Collections.emptyMap is immutable, so the map cannot be
  // filled in later.
  Map<String, Object> event_params = Collections.emptyMap();
  wdAlterEgo.getComponentGCI().fireEvent("UWLDetailInterface", "resetDetail", event_params);
  
}

public void wdFireEventResetPreview()
{
  Map<String, Object> event_params = Collections.emptyMap();
  wdAlterEgo.getComponentGCI().fireEvent("UWLDetailInterface", "resetPreview", event_params);
  
}
 

  /* ***********************************************************************************
   *  EXTENSION
   * ***********************************************************************************/

 public IWDExternalControllerInterface wdCastTo(Class targetInterface)
 {
    // Always throws, whatever interface is requested.
    throw new UnsupportedOperationException("This method is currently only for post NW04 components");
 }
 

  /* ***********************************************************************************
   *  DEFAULT IMPLEMENTATION OF EXTERNAL INTERFACE
   * ***********************************************************************************/

  private External wdExternalInterface;

  public IWDExternalControllerInterface wdGetExternalInterface()
  {
  	// Built on the first call and reused after that. The check is not synchronized.
  	if(wdExternalInterface == null )
    {
      wdExternalInterface = new External();
    }
    
    return wdExternalInterface;
  }
  
  /**
   * As an inner class it forwards each call to the enclosing controller's public methods, which in
   * turn call the delegate. It passes the same framework controller to its superclass.
   */
  private class External extends GCIExternalControllerInterface
                  implements IWDExternalControllerInterface, IExternalUWLDetailInterface
  {
     public External()
     {
       super(wdAlterEgo);
     }

    /**
     * external interface for method displayDetailInformation
     */
    public void displayDetailInformation(Item _item, UWLView _view){
    
 // Goes through the outer method rather than the delegate directly, so External and direct callers
 // share one path.
 InternalUWLDetailInterface.this.displayDetailInformation( _item,  _view);
    
    }

 /**
  * external interface for method resetDetailView
  */
public void resetDetailView(){

 InternalUWLDetailInterface.this.resetDetailView();

}

 /**
  * external interface for method displayPreviewInformation
  */
public void displayPreviewInformation(Item _item, UWLView _view, java.lang.String _currentNavId){

 InternalUWLDetailInterface.this.displayPreviewInformation( _item,  _view,  _currentNavId);

}

 /**
  * external interface for method resetPreviewView
  */
public void resetPreviewView(){

 InternalUWLDetailInterface.this.resetPreviewView();

}


  }

} 
// end of internal implementation class

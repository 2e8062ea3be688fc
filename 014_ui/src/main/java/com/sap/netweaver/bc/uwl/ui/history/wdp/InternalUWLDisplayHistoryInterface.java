/*
 * Implements the component's interface controller. It has an empty root context, forwards its init
 * and exit callbacks to a UWLDisplayHistoryInterface delegate, and provides an external interface
 * object for callers outside the component. External method calls are dispatched through
 * wdGetMethodMap and wdInvokeMethod. Because the map is empty and the switch handles no index, any
 * invoked index ends in NoSuchMethodException. The External inner class is built on first request
 * and wraps the same wdAlterEgo given to the constructor. That object also backs wdGetAPI, action
 * creation and the lookup of the UWLDisplayHistory controller.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.ui.history.UWLDisplayHistoryInterface;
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

import java.util.HashMap;
import java.util.Map;

/*

   Generated Code
   
*/
public class InternalUWLDisplayHistoryInterface
   extends GCIInterfaceController
   implements IPrivateUWLDisplayHistoryInterface, IGCIExternalControllerDelegate
{

  private final IGCIExternalController wdAlterEgo;  
  private final UWLDisplayHistoryInterface delegate; 

  	private static final long serialVersionUID = -5322682728929278867L;

  /**
   * The root node has cardinality ONE with no attributes and no child nodes, so the context of
   * this controller carries no data.
   */
  IGCINodeInfo infoContext = (IGCINodeInfo) GCIContext.createValueNode(
    "Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    (IGCIAttributeInfo[]) null,
    (IGCINodeInfo[]) null);

 	private IPublicUWLDisplayHistoryInterface.IContextNode contextNode;	
	private void wdInitContextNode()
	{
		contextNode = new IPublicUWLDisplayHistoryInterface.IContextNode(this, infoContext, (Node) null);
	}

   public IWDNode wdGetRootNode()
   {
      return contextNode;
   }

   public IPublicUWLDisplayHistoryInterface.IContextNode wdGetContext()
   {
      return contextNode;
   }
   public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
   {
      return wdAlterEgo.createAction(null, (eventHandler), text, null);
   }

   public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String text)
   {
      return wdAlterEgo.createAction(actionName, (eventHandler), text, null);
   }

  public InternalUWLDisplayHistoryInterface(IGCIExternalController alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate is created after the context node, so the context already exists when the
    // delegate is constructed.
    delegate = new UWLDisplayHistoryInterface(this);
  }

   public IWDController wdGetAPI()
   {
      return wdAlterEgo;
   }

	public void wdDoInit() 
	{
		delegate.wdDoInit();
	}

	public void wdDoExit()
	{
		delegate.wdDoExit();
	}

    public Object wdInvokeEventHandler(String name, IWDCustomEvent wdEvent)
      throws NoSuchMethodException {
      throw new NoSuchMethodException("Eventhandler " + name + " not found for event " + wdEvent.getName());
    }


   /**
    * The map is created with capacity 0 and load factor 1.0, and nothing in this class adds
    * entries to it. Being static, this one map is shared by every instance.
    */
   private static final Map<String, Integer> wdMethodMap=new HashMap<>(0,1.0f);

   /**
    * As an inner class, its constructor can hand the enclosing controller's wdAlterEgo to the
    * superclass. It adds no members of its own.
    */
   private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLDisplayHistoryInterface
   {
      public External()
        {
          super(wdAlterEgo);
        }
      
   }
   private External wdExternalInterface;
   
   public final Map<String, Integer> wdGetMethodMap() {return wdMethodMap;}
   public Object wdInvokeMethod(int gci_methodIndex, Object[] args) throws Throwable
   {
      Object wdResult=null;
      // The switch has only a default branch, so every index throws, 0 included, and wdResult is
      // never returned.
      switch(gci_methodIndex)
      {
         default: throw new NoSuchMethodException("Internal Error in generated code: Method nr "+gci_methodIndex+" not found.");
      }
   }

    public IPublicUWLDisplayHistory wdGetUWLDisplayHistoryController()
   {
      // The controller is fetched by the name UWLDisplayHistory and cast to its public interface.
      // The cast fails if the registered interface is of another type.
      return (IPublicUWLDisplayHistory)
		wdAlterEgo.getComponentGCI().getPublicInterface("UWLDisplayHistory");
   }
   
   public IWDExternalControllerInterface wdCastTo(Class targetInterface)
   {
       // This throws for any requested interface, so callers must use wdGetExternalInterface
       // instead.
       throw new UnsupportedOperationException("This method is currently only for post NW04 components");
   }
   
   public IWDExternalControllerInterface wdGetExternalInterface()
   {
       // The External object is created on the first call and kept in the field, so later calls
       // return the same object.
       if (wdExternalInterface == null) wdExternalInterface = new External();
       return wdExternalInterface;
   }
  	
}

package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.detail.UWLDetailInterfaceCfg;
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
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Class which represents the internal definition of component <code> com.sap.netweaver.bc.uwl.ui.detail.UWLDetailInterfaceCfg</code>
 */
public class InternalUWLDetailInterfaceCfg extends GCIConfigurationController
       implements  IPrivateUWLDetailInterfaceCfg, IGCIExternalControllerDelegate
{ 
  private static final long serialVersionUID = 636773930629229328L; 

  /** 
   * @return the root context node of this controller.
   */
  public IPublicUWLDetailInterfaceCfg.IContextNode wdGetContext()
  {
    return this.contextNode;
  }


  private final IGCIExternalController wdAlterEgo;
  private final UWLDetailInterfaceCfg delegate;

   /**
    * The root node has exactly one element and neither attributes nor child nodes.
    */
   IGCINodeInfo infoContext =  GCIContext.createValueNode("Context" ,true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo []) null);

  private IPublicUWLDetailInterfaceCfg.IContextNode contextNode; 

  private void wdInitContextNode() 
  {
    // Depends on infoContext, which is a field initialiser and therefore set before the
    // constructor body runs.
    this.contextNode = new   IPublicUWLDetailInterfaceCfg.IContextNode( this, infoContext, (Node) null);
    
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
  public IWDAction wdCreateAction(IPrivateUWLDetailInterfaceCfg.WDActionEventHandler event, String text)
  {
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
  public IWDAction wdCreateNamedAction(IPrivateUWLDetailInterfaceCfg.WDActionEventHandler event, String name, String text)
  {
    return  this.wdAlterEgo.createAction(name, event, text, null);
  }

  /**
   * The context node is built before the delegate so the delegate can reach the context while it
   * is constructed.
   */
  public InternalUWLDetailInterfaceCfg(IGCIExternalController alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
  
    wdInitContextNode();
    delegate = new UWLDetailInterfaceCfg(this);
  }

  


  /* 
  * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdGetAPI()
  */
  public IWDController wdGetAPI()
  {
    return wdAlterEgo;
  }

	/* 
	* @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdDoInit()
	*/
	public void wdDoInit()
	{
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
   * DEFAULT IMPLEMENTATION OF INVOKING EVENTS
   * ***********************************************************************************/

public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent)
    throws NoSuchMethodException 
{
  // No event handlers are declared here, so every handler name is rejected.
  throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
}



  /* ***********************************************************************************
   *  DEFAULT IMPLEMENTATION OF API-METHODS
   * ***********************************************************************************/

  private static final Map<String, Integer> wdMethodMap;

  static 
  {
    // The map stays empty because this configuration controller exposes no API methods.
    wdMethodMap = new HashMap<>(0, 1.0f);
  }
  
  /**
   * Returns all API-methods (built-in and custom methods)
   * @return Map of API-methods in the following format: key = method name, value = index needed for direct call of method
   */
   public final Map<String, Integer> wdGetMethodMap()
   {
     return wdMethodMap;
   }



    /**
     * No method exists, so every index ends in the default branch and the method never returns
     * normally.
     */
    public Object wdInvokeMethod(int methodNr, Object[] arguments) throws Throwable
    {
      Object retVal = null;

      switch (methodNr) {

        default : throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr  + " not found." );

      }
      
    }

  /* ***********************************************************************************
   *  EXTENSION
   * ***********************************************************************************/

 public IWDExternalControllerInterface wdCastTo(Class targetInterface)
 {
    // Always throws; obtain the interface through wdGetExternalInterface.
    throw new UnsupportedOperationException("This method is currently only for post NW04 components");
 }
 

  /* ***********************************************************************************
   *  DEFAULT IMPLEMENTATION OF EXTERNAL INTERFACE
   * ***********************************************************************************/

  private External wdExternalInterface;

  public IWDExternalControllerInterface wdGetExternalInterface()
  {
  	// Created on first use and reused afterwards; the check is not synchronised.
  	if(wdExternalInterface == null )
    {
      wdExternalInterface = new External();
    }
    
    return wdExternalInterface;
  }
  
  /**
   * Declares no methods of its own beyond what the base class supplies.
   */
  private class External extends GCIExternalControllerInterface
                  implements IWDExternalControllerInterface, IExternalUWLDetailInterfaceCfg
  {
     public External()
     {
       super(wdAlterEgo);
     }


  }

} 
// end of internal implementation class

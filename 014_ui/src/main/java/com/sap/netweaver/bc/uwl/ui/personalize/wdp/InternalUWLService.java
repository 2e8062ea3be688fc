/*
 * Wraps a delegate as a custom controller that supplies the user's locale and a service helper to
 * the personalize component. Its root context has no attributes or children, init and exit are
 * passed on to the delegate, and every event handler name is rejected.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.ui.personalize.UWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;

import java.util.Locale;

public class InternalUWLService extends GCICustomController implements
    IPrivateUWLService, IGCICustomControllerDelegate
{
  private static final long serialVersionUID = 3691505905519254732L;
  /**
   * Framework-side controller; both action factories create their actions through it.
   */
  private final IGCICustomController wdAlterEgo;
  private final UWLService delegate; 
  /**
   * Root metadata with no attributes and no child nodes.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
      true, CMICardinality.ONE, CMICardinality.ONE, true, null,
      (IGCIAttributeInfo[])null, (IGCINodeInfo[])null);
  private IPublicUWLService.IContextNode contextNode;

  private void wdInitContextNode()
  {
    this.contextNode = new IPublicUWLService.IContextNode(this,
        this.infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }
  
  public IPublicUWLService.IContextNode wdGetContext()
  {
    return this.contextNode;
  }
  



  public IWDAction wdCreateAction(IPrivateUWLService.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateUWLService.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  /**
   * super must return before infoContext exists, so the node is built after it; the delegate is
   * created last so that it finds the context in place.
   */
  public InternalUWLService(IGCICustomController alterEgo) 
  {
    super(alterEgo); 
    this.wdAlterEgo = alterEgo;

    wdInitContextNode();
    
    this.delegate = new UWLService(this);
  }

  public IWDController wdGetAPI()
  {
    return this.wdAlterEgo;
  }

  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }


  /**
   * Both getters return whatever the delegate computes; this class holds no copy of either value.
   */
  public Locale getUserLocale()
  {
    return this.delegate.getUserLocale();
  }

  public ServiceHelper getUWLServiceHelper()
  {
    return this.delegate.getUWLServiceHelper();
  }

  /**
   * No handlers exist, so every name throws; the message calls event.getName(), so a null event
   * throws NullPointerException instead.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

}

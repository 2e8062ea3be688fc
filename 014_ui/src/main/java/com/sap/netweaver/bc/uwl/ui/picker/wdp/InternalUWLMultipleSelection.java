/*
 * Serves as the framework-facing window controller for a UWLMultipleSelection delegate, forwarding
 * init, exit, view modification and before-action validation to it. It routes no event handlers,
 * so every named handler request fails. Its context is an empty root value node. The CloseWindow
 * outbound plug is fired by navigating through the wdAlterEgo view handle, the same handle that
 * creates actions.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.netweaver.bc.uwl.ui.picker.UWLMultipleSelection;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

import java.util.Collections;
import java.util.Map;

public class InternalUWLMultipleSelection extends GCIWindowController implements IPrivateUWLMultipleSelection, IGCIViewDelegate
{
  private static final long serialVersionUID = -1095046958114295025L;
  private final IGCIView wdAlterEgo;
  private final UWLMultipleSelection delegate;
  
  /**
   * Metadata for a root value node named Context with both cardinalities ONE and no attributes or
   * child nodes.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode (
    "Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
    (IGCIAttributeInfo[])null,
    (IGCINodeInfo[])null);
  
  private IPublicUWLMultipleSelection.IContextNode contextNode;
  
  private void wdInitContextNode()
  {
    // The null parent makes this the root; both context accessors return null until the
    // constructor has called this.
    contextNode = new IPublicUWLMultipleSelection.IContextNode(this, infoContext, (Node)null);
  }
  public IWDNode wdGetRootNode()
    {
        return contextNode;
    }
    
    public IPublicUWLMultipleSelection.IContextNode wdGetContext()
    {
        return contextNode;
    }
    
    public IWDAction wdCreateAction(IPrivateUWLMultipleSelection.WDActionEventHandler eventHandler, String text)
    {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }
    public IWDAction wdCreateNamedAction(IPrivateUWLMultipleSelection.WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }
    
    /**
     * wdAlterEgo and contextNode are assigned before the delegate is constructed with this, so
     * both are already set when the delegate's constructor receives the controller.
     */
    public InternalUWLMultipleSelection(IGCIView alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new UWLMultipleSelection(this);
  }
  
  public IWDWindowController wdGetAPI()
  {
    // Throws ClassCastException if the view handle is not also an IWDWindowController.
    return (IWDWindowController) wdAlterEgo;
  }

  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // No handler names are recognised here, so every call throws, whatever handlerName is;
    // event.getName() is read only to build the message.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  public IWDViewElement wdCreateUITree()
  {
    // no view defined - no UI creation
    return null;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    delegate.wdDoModifyView(view, firstTime);
  }

  
  
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }

  
  
  /**
   * Fires the outbound plug [out]CloseWindow.
   */
  public void wdFirePlugCloseWindow()
  {
    // the plug has no parameters, so navigate with an empty parameter map
    Map<String, Object> parameters = Collections.emptyMap();
    // CloseWindow is the plug's string name; the shared immutable empty map means no parameters
    // are passed.
    wdAlterEgo.navigate("CloseWindow", parameters);
  }

}

/*
 * Serves as the framework-facing window controller for a UWLPeoplePickerWindow delegate, created
 * in the constructor once the view handle and the empty root context are in place. Init, exit,
 * view modification, before-action validation and the Default inbound plug all go to that
 * delegate. The class builds no UI and fires no outbound plug.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.netweaver.bc.uwl.ui.picker.UWLPeoplePickerWindow;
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

public class InternalUWLPeoplePickerWindow extends GCIWindowController implements IPrivateUWLPeoplePickerWindow, IGCIViewDelegate
{
  private static final long serialVersionUID = 939526579807817904L;
  private final IGCIView wdAlterEgo;
  private final UWLPeoplePickerWindow delegate;
  
  /**
   * Root value node named Context, both cardinalities ONE, with null attribute and child arrays.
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
  
  private IPublicUWLPeoplePickerWindow.IContextNode contextNode;
  
  private void wdInitContextNode()
  {
    // The parent is null because this is the root; contextNode, and with it both context
    // accessors, stays null until the constructor calls this.
    contextNode = new IPublicUWLPeoplePickerWindow.IContextNode(this, infoContext, (Node)null);
  }
  public IWDNode wdGetRootNode()
    {
        return contextNode;
    }
    
    public IPublicUWLPeoplePickerWindow.IContextNode wdGetContext()
    {
        return contextNode;
    }
    
    public IWDAction wdCreateAction(IPrivateUWLPeoplePickerWindow.WDActionEventHandler eventHandler, String text)
    {
        // A null name gives an unnamed action; wdCreateNamedAction passes the caller's name to the
        // same call.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }
    public IWDAction wdCreateNamedAction(IPrivateUWLPeoplePickerWindow.WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }
    
    public InternalUWLPeoplePickerWindow(IGCIView alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new UWLPeoplePickerWindow(this);
  }
  
  public IWDWindowController wdGetAPI()
  {
    // The cast throws ClassCastException if the view handle is not an IWDWindowController.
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
    // Only the exact string onPlugDefault is routed; for example onPlugdefault or a null
    // handlerName reaches the else branch and throws NoSuchMethodException.
    if ("onPlugDefault".equals(handlerName)) {
      delegate.onPlugDefault(event);
      return null;
    } else {
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }
  }

  
  /**
   * Event handler for inbound plug [in]Default.
   * @param wdEvent  Event object for event originator context.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    // Makes the same delegate call as the dispatched path, for callers holding a typed reference
    // to this controller.
    delegate.onPlugDefault(wdEvent);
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

  

}

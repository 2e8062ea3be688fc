/*
 * Acts as the framework-facing window controller for a UWLCustomPicker delegate, which it creates
 * and to which it passes every lifecycle hook, the one inbound-plug handler, view modification and
 * before-action validation. Its context is a single root value node with no attributes or
 * children, built from infoContext. Action creation and the Validate outbound navigation both go
 * through the wdAlterEgo view handle. The constructor sets wdAlterEgo and the context node before
 * building the delegate, so the controller handed to the delegate's constructor already has both
 * fields set.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.netweaver.bc.uwl.ui.picker.UWLCustomPicker;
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

public class InternalUWLCustomPicker extends GCIWindowController implements IPrivateUWLCustomPicker, IGCIViewDelegate
{
  private static final long serialVersionUID = 3642478905815019852L;
  /**
   * View handle from the framework; action creation, outbound navigation and wdGetAPI all go
   * through it.
   */
  private final IGCIView wdAlterEgo;
  private final UWLCustomPicker delegate;
  
  /**
   * Root node metadata: named Context, both cardinalities ONE, and null attribute and child-node
   * arrays, so the root carries no data of its own.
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
  
  private IPublicUWLCustomPicker.IContextNode contextNode;
  
  private void wdInitContextNode()
  {
    // The null parent marks this as the root node; until this runs, wdGetRootNode and wdGetContext
    // return null.
    contextNode = new IPublicUWLCustomPicker.IContextNode(this, infoContext, (Node)null);
  }
  public IWDNode wdGetRootNode()
    {
        return contextNode;
    }
    
    public IPublicUWLCustomPicker.IContextNode wdGetContext()
    {
        return contextNode;
    }
    
    public IWDAction wdCreateAction(IPrivateUWLCustomPicker.WDActionEventHandler eventHandler, String text)
    {
        // Passes a null name, so the action is unnamed; wdCreateNamedAction differs only in
        // supplying the caller's name.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }
    public IWDAction wdCreateNamedAction(IPrivateUWLCustomPicker.WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }
    
    public InternalUWLCustomPicker(IGCIView alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new UWLCustomPicker(this);
  }
  
  public IWDWindowController wdGetAPI()
  {
    // The cast throws ClassCastException if the supplied view handle does not also implement
    // IWDWindowController.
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
    // Matching is exact and case-sensitive, so a name such as onplugValidateEnteredPeople falls to
    // the else branch and throws NoSuchMethodException naming the handler and event.
    if ("onPlugValidateEnteredPeople".equals(handlerName)) {
      delegate.onPlugValidateEnteredPeople(event);
      return null;
    } else {
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }
  }

  
  /**
   * Event handler for inbound plug [in]ValidateEnteredPeople.
   * @param wdEvent  Event object for event originator context.
   */
  public void onPlugValidateEnteredPeople(IWDCustomEvent wdEvent)
  {
    delegate.onPlugValidateEnteredPeople(wdEvent);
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
   * Fires the outbound plug [out]Validate.
   */
  public void wdFirePlugValidate()
  {
    // the plug has no parameters, so navigate with an empty parameter map
    Map<String, Object> parameters = Collections.emptyMap();
    // The plug is addressed by its string name Validate; Collections.emptyMap returns a shared
    // immutable map, so nothing is allocated per call.
    wdAlterEgo.navigate("Validate", parameters);
  }

}

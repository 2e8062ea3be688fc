/*
 * Acts as the Web Dynpro interface controller for the UWL user decision display and hands all real
 * work to a UWLUserDecisionInterface delegate. It builds a fixed context tree: a root node holding
 * one optional Data node with the uwlView, uwlItem and delayPreview attributes. Lifecycle calls
 * and the two public operations go straight to the delegate. Callers can also reach those
 * operations by name, through wdMethodMap and the numbered dispatch in wdInvokeMethod, or through
 * the External wrapper. The displayData and resetData events are fired on the owning component
 * through the alter-ego controller.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecisionInterface;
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

public class InternalUWLUserDecisionInterface extends GCIInterfaceController implements
    IPrivateUWLUserDecisionInterface, IGCIExternalControllerDelegate
{

  private static final long serialVersionUID = 2659801864824002340L;

  /**
   * Framework-side controller passed to the constructor; action creation, wdGetAPI, the External
   * wrapper and event firing all go through it.
   */
  private final IGCIExternalController wdAlterEgo;

  /**
   * Built last in the constructor with this controller, so the delegate works against an already
   * initialised context.
   */
  private final UWLUserDecisionInterface delegate;

  /**
   * Both cardinality arguments are ZERO_TO_ONE, so the Data node may hold no element until it is
   * filled.
   */
  IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.ZERO_TO_ONE,
      CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
          GCIContext.createAttribute("uwlView", "java:com.sap.netweaver.bc.uwl.config.UWLView", null,
              null, false, null),
          GCIContext.createAttribute("uwlItem", "java:com.sap.netweaver.bc.uwl.Item", null, null,
              false, null),
          GCIContext.createAttribute("delayPreview", "ddic:com.sap.dictionary.boolean", null, null,
              false, null)
      }, (IGCINodeInfo[])null);

  /**
   * Field initialisers run in declaration order, so infoData is already set when it is placed here
   * as the only child of the root node, which has cardinality ONE and no attributes.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE,
      CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] {
        infoData
      });


  private IPublicUWLUserDecisionInterface.IContextNode contextNode;


  // initializing context nodes and structures
  private void wdInitContextNode()
  {
    // The null parent makes this the root, and the whole tree described by infoContext is built in
    // this one call.
    contextNode = new IPublicUWLUserDecisionInterface.IContextNode(this, infoContext,
        (Node)null); // creating complete context at once
  }


  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }


  public IPublicUWLUserDecisionInterface.IContextNode wdGetContext()
  {
    return contextNode;
  }


  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }


  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }


  public InternalUWLUserDecisionInterface(final IGCIExternalController alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // Must run before the delegate is created; otherwise wdGetContext and wdGetRootNode would
    // return null to it.
    wdInitContextNode();


    // instantiating the delegate implementation
    delegate = new UWLUserDecisionInterface(this);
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


  public void displayUserDecision(final com.sap.netweaver.bc.uwl.Item _item,
      final com.sap.netweaver.bc.uwl.config.UWLView _view, final boolean _delayPreview)
  {
    delegate.displayUserDecision(_item, _view, _delayPreview);
  }


  public void resetUserDecision()
  {
    delegate.resetUserDecision();
  }


  // custom event implementation 
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  { // no events to handle --> exception
    // This controller declares no handlers, so every custom event fails here with a message naming
    // the handler and the event.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
        + event.getName());
  }


  /**
   * Capacity 2 with load factor 1.0 holds both entries without a resize; each number must match
   * its case in wdInvokeMethod.
   */
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(2, 1.0F);
  private External wdExternalInterface;


  static
  {
    wdMethodMap.put("displayUserDecision", 0);
    wdMethodMap.put("resetUserDecision", 1);
  }


  public final Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }


  /**
   * Example: the name "resetUserDecision" maps to 1, which calls delegate.resetUserDecision().
   * Case 0 expects args of Item, UWLView and Boolean; a null Boolean fails on unboxing and wrong
   * types throw ClassCastException. The result is always null.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
  {
    Object result = null;
    switch (methodNr) {
    case 0:
      delegate.displayUserDecision((com.sap.netweaver.bc.uwl.Item)args[0],
          (com.sap.netweaver.bc.uwl.config.UWLView)args[1], ((Boolean)args[2]).booleanValue());
      break;
    case 1:
      delegate.resetUserDecision();
      break;
    default:
      // A number that is neither 0 nor 1 is rejected rather than ignored.
      throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr
          + " not found.");
    }
    return result;
  }


  public void wdFireEventDisplayData()
  {
    // The event carries no parameters.
    Map<String, Object> parameters = Collections.emptyMap();
    wdAlterEgo.getComponentGCI().fireEvent("UWLUserDecisionInterface", "displayData", parameters);
  }


  public void wdFireEventResetData()
  {
    Map<String, Object> parameters = Collections.emptyMap();
    wdAlterEgo.getComponentGCI().fireEvent("UWLUserDecisionInterface", "resetData", parameters);
  }


  public IWDExternalControllerInterface wdCastTo(Class targetInterface)
  {
    // Every call throws, whatever the target interface.
    throw new UnsupportedOperationException(
        "This method is currently only for post NW04 components");
  }


  public IWDExternalControllerInterface wdGetExternalInterface()
  {
    // Created on the first call and returned unchanged afterwards.
    if (wdExternalInterface == null) {
      wdExternalInterface = new External();
    }
    return wdExternalInterface;
  }

  /**
   * Outside callers reach the two operations through this wrapper; each call goes to the outer
   * controller and from there to the delegate.
   */
  private class External extends GCIExternalControllerInterface implements
      IWDExternalControllerInterface, IExternalUWLUserDecisionInterface
  {
    public External()
    {
      super(wdAlterEgo);
    }


    public void displayUserDecision(final com.sap.netweaver.bc.uwl.Item _item,
        final com.sap.netweaver.bc.uwl.config.UWLView _view, final boolean _delayPreview)
    {
      InternalUWLUserDecisionInterface.this.displayUserDecision(_item, _view, _delayPreview);
    }


    public void resetUserDecision()
    {
      InternalUWLUserDecisionInterface.this.resetUserDecision();
    }
  }
}

/*
 * Controller for a single-selection window: it creates a root context with no attributes and no
 * children, and forwards init, exit, view modification and before-action checks to one
 * UWLSingleSelection delegate. The constructor follows a fixed order: field initializers build the
 * metadata, the root node is created, and then the delegate is built with this. Actions are
 * created through wdAlterEgo; no custom event handlers exist, and no element tree is returned
 * here.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.netweaver.bc.uwl.ui.picker.UWLSingleSelection;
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

public class InternalUWLSingleSelection extends GCIWindowController implements
    IPrivateUWLSingleSelection, IGCIViewDelegate
{

  private static final long           serialVersionUID = 751204073588078160L;

  private final IGCIView              wdAlterEgo;

  private final UWLSingleSelection    delegate;

  /**
   * Root Context metadata with no attributes and no child nodes, so the context holds nothing of
   * its own.
   */
  IGCINodeInfo                        infoContext      =
                                                           GCIContext.createValueNode("Context",
                                                                                      true,
                                                                                      CMICardinality.ONE,
                                                                                      CMICardinality.ONE,
                                                                                      true,
                                                                                      null,
                                                                                      (IGCIAttributeInfo[]) null,
                                                                                      (IGCINodeInfo[]) null);

  private IPublicUWLSingleSelection.IContextNode contextNode;

  private void wdInitContextNode()
  {
    // The null parent marks this as the root node.
    contextNode = new IPublicUWLSingleSelection.IContextNode(this, infoContext, (Node) null);
  }

  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  public IPublicUWLSingleSelection.IContextNode wdGetContext()
  {
    return contextNode;
  }

  public IWDAction wdCreateAction(
      com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLSingleSelection.WDActionEventHandler eventHandler,
      String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(
      com.sap.netweaver.bc.uwl.ui.picker.wdp.IPrivateUWLSingleSelection.WDActionEventHandler eventHandler,
      String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalUWLSingleSelection(IGCIView alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate is created after contextNode, so the controller it receives already returns a
    // node from wdGetContext.
    delegate = new UWLSingleSelection(this);
  }

  /**
   * The cast relies on the IGCIView given to the constructor also implementing
   * IWDWindowController; otherwise every call throws ClassCastException.
   */
  public IWDWindowController wdGetAPI()
  {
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

  /**
   * Every handler name throws NoSuchMethodException, and event must be non-null for the message to
   * be built.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  {

    throw new java.lang.NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
        + event.getName());
  }

  /**
   * Always returns null; this controller supplies no element tree of its own.
   */
  public IWDViewElement wdCreateUITree()
  {
    return null;
  }

  /**
   * firstTime reaches the delegate as given; nothing here changes the view.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    delegate.wdDoModifyView(view, firstTime);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }

}

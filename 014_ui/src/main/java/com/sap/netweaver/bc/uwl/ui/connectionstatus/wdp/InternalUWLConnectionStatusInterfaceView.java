/*
 * Bridges a Web Dynpro interface view to UWLConnectionStatusInterfaceView. The constructor stores
 * the framework view and creates the delegate. Events named onPlugDefault go to that delegate, and
 * wdCreateUITree gives the view a single view container element named after the view. The view has
 * no context node and creates its actions through the framework view.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

import com.sap.netweaver.bc.uwl.ui.connectionstatus.UWLConnectionStatusInterfaceView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController;

/**
 * InternalUWLConnectionStatusInterfaceView
 * <p>
 *
 *         UWL Component Interface: Connection status View
 */
public class InternalUWLConnectionStatusInterfaceView extends GCIInterfaceViewController implements IPrivateUWLConnectionStatusInterfaceView, IGCIViewDelegate
{

  private static final long serialVersionUID = 1L;

  private final IGCIView wdAlterEgo;
  private final UWLConnectionStatusInterfaceView delegate;

  public IWDNode wdGetRootNode()
  {
    // This view has no context.
    return null;
  }

  public IWDAction wdCreateAction(IPrivateUWLConnectionStatusInterfaceView.WDActionEventHandler eventHandler, String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLConnectionStatusInterfaceView.WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalUWLConnectionStatusInterfaceView(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    this.delegate = new UWLConnectionStatusInterfaceView(this);
  }

  public IWDViewController wdGetAPI()
  {
    // The cast assumes the IGCIView given at construction is also an IWDViewController; if it is
    // not, a ClassCastException is thrown here.
    return (IWDViewController)this.wdAlterEgo;
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // Dispatch is by exact, case-sensitive name; onPlugDefault is the only handler, and it returns
    // no value.
    if ("onPlugDefault".equals(handlerName))
    {
      this.delegate.onPlugDefault(event);
      return null;
    }
    // Any other name, such as "onplugdefault" in lower case, ends here with the event's name in
    // the message.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Direct entry to the same delegate method that the dispatcher above calls.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    this.delegate.onPlugDefault(wdEvent);
  }

  public IWDViewElement wdCreateUITree()
  {
    // The root element is a view container whose id is the view's own name; no further elements
    // are added here.
    return this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
  }
}

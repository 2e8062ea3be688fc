/*
 * Web Dynpro interface view controller that wraps an IGCIView (wdAlterEgo) and routes its two
 * inbound plugs to a UWLDisplayHistoryInterfaceView delegate. Events arrive either by name through
 * wdInvokeEventHandler, which unpacks the event parameters, or through the typed onPlug methods,
 * and both paths reach the same delegate methods. The view has no context of its own, its
 * lifecycle hooks do nothing, and its UI tree is a single view container element named after the
 * view. wdFirePlugDone navigates along the "Done" plug with no parameters.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.history.UWLDisplayHistoryInterfaceView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController;

import java.util.Collections;
import java.util.Map;

/**
 * InternalUWLDisplayHistoryInterfaceView
 * <p>
 *
 *         UWL Component Interface: Display History View
 */

 

public class InternalUWLDisplayHistoryInterfaceView extends GCIInterfaceViewController implements IPrivateUWLDisplayHistoryInterfaceView, IGCIViewDelegate
{
		
  private static final long serialVersionUID = 5307709897987790226L;

  private final IGCIView wdAlterEgo;
  private final UWLDisplayHistoryInterfaceView delegate;

  public IWDNode wdGetRootNode()
  {
    // No context node is defined for this view, so callers get null.
    return null;
  }

  public IWDAction wdCreateAction(IPrivateUWLDisplayHistoryInterfaceView.WDActionEventHandler eventHandler, String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLDisplayHistoryInterfaceView.WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalUWLDisplayHistoryInterfaceView(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    // The delegate is built last, once wdAlterEgo is set, and is given this controller.
    this.delegate = new UWLDisplayHistoryInterfaceView(this);
  }

  public IWDViewController wdGetAPI()
  {
    return (IWDViewController)this.wdAlterEgo;
  }

  /**
   * The init, exit, modify and before-action hooks are all empty and are not passed on to the
   * delegate.
   */
  public void wdDoInit()
  {

  }

  public void wdDoExit()
  {
  }

  
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // Handler names are matched exactly and are case-sensitive; any other name falls through to
    // the NoSuchMethodException below.
    if ("onPlugDefault".equals(handlerName))
    {
      this.delegate.onPlugDefault(event);
      return null;
    }
    if ("onPlugStartManager".equals(handlerName))
    {
      // Parameter names must match those the plug was fired with: "item" is read as an Item and
      // "itemId" as a long.
      this.delegate.onPlugStartManager(event, (Item)event.getObject("item", Item.class), event.getLong("itemId"));
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    this.delegate.onPlugDefault(wdEvent);
  }

  public void onPlugStartManager(IWDCustomEvent wdEvent, Item _item, long _itemId)
  {
    this.delegate.onPlugStartManager(wdEvent, _item, _itemId);
  }

  
  public IPublicUWLDisplayHistory wdGetUWLDisplayHistoryController()
  {
    // Looks up the component's public interface registered under "UWLDisplayHistory"; the cast
    // fails if that object is not an IPublicUWLDisplayHistory.
    return (IPublicUWLDisplayHistory)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLDisplayHistory");
  }

  public IWDViewElement wdCreateUITree()
  {
    // The whole UI is one IWDViewContainerUIElement whose id is this view's name.
    return this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
  }

  public void wdFirePlugDone()
  {
    // An immutable empty map, so "Done" carries no parameters.
    Map<String, Object> parameters = Collections.emptyMap();
    this.wdAlterEgo.navigate("Done", parameters);
  }


}

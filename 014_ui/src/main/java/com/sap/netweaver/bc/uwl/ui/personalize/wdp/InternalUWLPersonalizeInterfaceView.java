/*
 * Wraps a delegate as the interface view of the personalize component. Inbound plug events are
 * routed by name to the delegate, and outbound plugs are fired by navigating on the framework-side
 * view with the plug name and a parameter map. The view has no context of its own, and its UI is a
 * single view container named after the view. The init, exit, modify-view and before-action hooks
 * do nothing here and are not forwarded to the delegate.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalizeInterfaceView;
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
import java.util.HashMap;
import java.util.Map;

public class InternalUWLPersonalizeInterfaceView extends GCIInterfaceViewController implements
    IPrivateUWLPersonalizeInterfaceView, IGCIViewDelegate
{
  private static final long serialVersionUID = -8984707851244539199L;
  private final IGCIView wdAlterEgo;
  private final UWLPersonalizeInterfaceView delegate; 

  /**
   * No context is declared for this view, so the root node is null.
   */
  public IWDNode wdGetRootNode()
  {
    return null;
  }
  

  public IWDAction wdCreateAction(IPrivateUWLPersonalizeInterfaceView.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateUWLPersonalizeInterfaceView.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  public InternalUWLPersonalizeInterfaceView(IGCIView alterEgo) 
  {
    super(alterEgo); 
    this.wdAlterEgo = alterEgo;

    
    this.delegate = new UWLPersonalizeInterfaceView(this);
  }

  public IWDViewController wdGetAPI()
  {
    return this.wdAlterEgo;
  }

  public void wdDoInit()
  {
  }

  public void wdDoExit()
  {
  }


  /**
   * Matches the handler name exactly. For onPlugStart, the code reads viewId as a string, view as
   * a UWLView and adminUser as a boolean from the event's parameters. Any other name, for example
   * "onPlugCancel", throws NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    if("onPlugDefault".equals(handlerName))
    {
    this.delegate.onPlugDefault(event);
    return null;
    }
    if("onPlugStart".equals(handlerName))
    {
    this.delegate.onPlugStart(event, event.getString("viewId"), (UWLView)event.getObject("view", UWLView.class), event.getBoolean("adminUser"));
    return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  public void onPlugDefault(IWDCustomEvent wdEvent )
  {
    this.delegate.onPlugDefault(wdEvent);
  }

  public void onPlugStart(IWDCustomEvent wdEvent , String _viewId, UWLView _view, boolean _adminUser)
  {
    this.delegate.onPlugStart(wdEvent , _viewId, _view, _adminUser);
  }
  /**
   * Resolves the UWLPersonalize controller by name through the component and casts it to its
   * public interface.
   */
  public IPublicUWLPersonalize wdGetUWLPersonalizeController()
  {
    return (IPublicUWLPersonalize)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLPersonalize");
  }

  /**
   * The whole UI is one container element whose name is the view's own name.
   */
  public IWDViewElement wdCreateUITree()
  {
    return this.wdAlterEgo.createElement(IWDViewContainerUIElement.class, this.wdAlterEgo.getName());
  }

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
  }

  /**
   * Cancel carries no parameters, so an immutable empty map is passed.
   */
  public void wdFirePlugCancel()
  {
    Map<String, Object> parameters = Collections.emptyMap();
    this.wdAlterEgo.navigate("Cancel", parameters);
  }

  /**
   * The view goes under the key "view"; Restore and Save build the same map and differ only in the
   * plug name.
   */
  public void wdFirePlugDelete(UWLView _view)
  {
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("view", _view);
    this.wdAlterEgo.navigate("Delete", parameters);
  }

  public void wdFirePlugRestore(UWLView _view)
  {
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("view", _view);
    this.wdAlterEgo.navigate("Restore", parameters);
  }

  public void wdFirePlugSave(UWLView _view)
  {
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("view", _view);
    this.wdAlterEgo.navigate("Save", parameters);
  }


}

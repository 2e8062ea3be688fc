/*
 * Interface view controller that exposes the custom preview to callers through plugs rather than
 * through a context or actions. It has no context, so wdGetRootNode returns null, and init, exit,
 * modify-view and before-action do nothing. The inbound plug handler onPlugDefault is routed by
 * name to the UWLCustomPreviewInterfaceView delegate, and the three wdFirePlug methods start
 * navigation on outbound plugs with parameter maps keyed by parameter name. Its UI tree is one
 * view container element named after the view itself.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.preview.UWLCustomPreviewInterfaceView;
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

import java.util.List;

public class InternalUWLCustomPreviewInterfaceView extends GCIInterfaceViewController
  implements IPrivateUWLCustomPreviewInterfaceView,
             IGCIViewDelegate
{

  private static final long serialVersionUID = 3460279228619464716L;
  private final IGCIView wdAlterEgo;
  private final UWLCustomPreviewInterfaceView delegate;

  
  
  /**
   * Null because this controller declares no context nodes; callers must not assume a root node
   * exists.
   */
  public IWDNode wdGetRootNode()
  {
    return null;
  }

  public IWDAction wdCreateAction(
                                   WDActionEventHandler eventHandler,
                                   String text)
  {
    return wdAlterEgo.createAction (null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler,
                                   String name,
                                   String text)
  {
    return wdAlterEgo.createAction (name, eventHandler, text, null);
  }

 
 public InternalUWLCustomPreviewInterfaceView(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    
   
    this.delegate = new UWLCustomPreviewInterfaceView(this);
  }

  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  public void wdDoInit()
  {
    //nop
  }


  public void wdDoExit()
  {
    //nop
  }
  
  /**
   * Only the default inbound plug is handled, returning null after delegating; any other name
   * throws NoSuchMethodException naming both the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
  {
    if ("onPlugDefault".equals(handlerName)) {
      this.delegate.onPlugDefault(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }  

  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    delegate.onPlugDefault(wdEvent);
  }


  /**
   * Creates a single view container element whose name is the view's own name, so the UI of this
   * interface view is whatever view the framework embeds in that container.
   */
  public IWDViewElement wdCreateUITree() {
  
    return this.wdAlterEgo.createElement (IWDViewContainerUIElement.class, this.wdAlterEgo.getName());

  }
    
  @Override
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    //nop
  }

  @Override
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    //nop
  }

  /**
   * Each outbound plug collects its arguments in a fresh HashMap keyed by the plug parameter name
   * and navigates by plug name; here "command" carries the string given to "onReturnToCaller".
   */
  public void wdFirePlugOnReturnToCaller(String _command)
  {
    java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
    parameters.put("command", _command);
    this.wdAlterEgo.navigate("onReturnToCaller", parameters);
  }
  
  public void wdFirePlugStartDisplayHistory(Item _item)
  {
    java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
    parameters.put("item", _item);
    this.wdAlterEgo.navigate("startDisplayHistory", parameters);
  }
  
  /**
   * Passes two parameters, "item" and "existingAttachments"; the list is put into the map by
   * reference, and a null item or list is put in as null.
   */
  public void wdFirePlugStartManageAttachments(Item _item, List _existingAttachments)
  {
    java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
    parameters.put("item", _item);
    parameters.put("existingAttachments", _existingAttachments);
    this.wdAlterEgo.navigate("startManageAttachments", parameters);
  }
  
  
}

/*
 * Wraps a framework-supplied interface view so that its default inbound plug reaches a
 * UWLInputDialogInterfaceView delegate, which the constructor builds with this controller as its
 * argument. Creating actions, returning the API handle and building the UI tree all go straight to
 * the wrapped view object. The lifecycle hooks do nothing, and the view has no context.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLInputDialogInterfaceView;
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

public class InternalUWLInputDialogInterfaceView extends GCIInterfaceViewController implements IPrivateUWLInputDialogInterfaceView, IGCIViewDelegate
{
  private static final long serialVersionUID = -2458395523869030469L;
  /**
   * Framework-side view object. Actions, the API handle and the root UI element all come from it.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Built in the constructor and receives every onPlugDefault call, whether it arrives directly or
   * through wdInvokeEventHandler.
   */
  private final UWLInputDialogInterfaceView delegate;

  @Override
  public IWDNode wdGetRootNode()
  {
    // Callers asking for a root node get null, so nothing can be bound to a context of this view.
    return null; // does not use context currently
  }

  @Override
  public IWDAction wdCreateAction( WDActionEventHandler eventHandler, String text )
  {
    // The name argument is null, so the action is unnamed; wdCreateNamedAction passes a name in
    // that position instead.
    return wdAlterEgo.createAction( null, eventHandler, text, null );
  }

  @Override
  public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler, String name, String text )
  {
    return wdAlterEgo.createAction( name, eventHandler, text, null );
  }
  
  public InternalUWLInputDialogInterfaceView( IGCIView alterEgo )
  {
    super( alterEgo );
    wdAlterEgo = alterEgo;
    // By the time the delegate gets this controller, wdAlterEgo has already been assigned.
    delegate = new UWLInputDialogInterfaceView( this );
  }

  @Override
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  @Override
  public void wdDoInit()
  {
    // empty
  }

  @Override
  public void wdDoExit()
  {
    // empty
  }
  
  @Override
  public void wdDoModifyView( IWDView view, boolean firstTime )
  {
    // empty
  }  

  @Override
  public void wdDoBeforeAction( IWDBeforeAction wdBeforeAction )
  {
    // empty
  }

  @Override
  public Object wdInvokeEventHandler( String name, IWDCustomEvent event ) throws NoSuchMethodException
  {
    // Dispatch is by handler name, and only "onPlugDefault" is recognised. Any other name, for
    // example "onPlugOther", falls through to the exception.
    if( "onPlugDefault".equals( name ) )
    {
      delegate.onPlugDefault( event );
      // The plug handler produces no result, so null is returned.
      return null;
    }
    // The message calls event.getName(), so a null event on this path raises NullPointerException
    // instead.
    throw new NoSuchMethodException( "Eventhandler " + name + " not found for event " + event.getName() );
  }
  
  @Override
  public void onPlugDefault( IWDCustomEvent wdEvent )
  {
    delegate.onPlugDefault( wdEvent );
  }

  @Override
  public IWDViewElement wdCreateUITree()
  {
    // The root of the UI tree is a single view container element named after the view itself.
    return wdAlterEgo.createElement( IWDViewContainerUIElement.class, wdAlterEgo.getName() );
  }
}

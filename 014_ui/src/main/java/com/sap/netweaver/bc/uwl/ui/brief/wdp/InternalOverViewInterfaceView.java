/*
 * Binds the Web Dynpro runtime view object to OverViewInterfaceView, which is built in the
 * constructor. The only event handler, onPlugDefault, is forwarded to that delegate either through
 * wdInvokeEventHandler or through the typed method of the same name. The view has no context, so
 * its root node is null. Its UI tree is a single view container element named after the view. The
 * init, exit, modify and before-action hooks do nothing, so onPlugDefault is the only path by
 * which OverViewInterfaceView is called from here.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.netweaver.bc.uwl.ui.brief.OverViewInterfaceView;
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

// ---------------------------------------------------------------------------------------------------------------
// This class is the delegator between the Web Dynpro runtime framework and the controller class.
public class InternalOverViewInterfaceView extends GCIInterfaceViewController 
	implements IPrivateOverViewInterfaceView,
	IGCIViewDelegate{

	private static final long serialVersionUID = 3735875693783686092L;

	// reference to the runtime view object
	private final IGCIView wdAlterEgo;	

	// reference to the original controller's implementation class
	// for delegation ...
	private final OverViewInterfaceView delegate;	

	public IWDNode wdGetRootNode(){
		// No context is defined for this view, so anything starting from the root node gets null.
		return null;
	}

	// -----------------------------------------------------------------------------------------------------------
	// Action creation

	public IWDAction wdCreateAction (IPrivateOverViewInterfaceView.WDActionEventHandler eventHandler, final String text )
	{
		// Same as wdCreateNamedAction with a null name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}


	public IWDAction wdCreateNamedAction (IPrivateOverViewInterfaceView.WDActionEventHandler eventHandler, String name, final String text )
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}


	//-----------------------------------------------------------------------------------------------------------------
	// Constructor

	public InternalOverViewInterfaceView(IGCIView alterEgo){
		super( alterEgo );
		this.wdAlterEgo = alterEgo;
		// Built last, after wdAlterEgo is stored, so the delegate can call back through wdGetAPI.
		this.delegate = new OverViewInterfaceView( this );
	}

	// access to the public API

	public IWDViewController wdGetAPI(){
		return this.wdAlterEgo;
	}

	// -----------------------------------------------------------------------------------------------------------
	// lifecycle method delegation

	public void wdDoInit(){

	}

	/**
	 * Empty like wdDoInit above, so OverViewInterfaceView receives neither lifecycle call.
	 */
	public void wdDoExit(){

	}

	// -----------------------------------------------------------------------------------------------------------
	// event handling method delegation

	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event )
		throws NoSuchMethodException
	{
		// Dispatch is by exact, case-sensitive name. Only onPlugDefault is known; any other name
		// throws NoSuchMethodException.
		if ( "onPlugDefault".equals( handlerName ) )
		{
			this.delegate.onPlugDefault( event );
		} else {
			throw new NoSuchMethodException( "Eventhandler " + handlerName + " not found for event " + event.getName() );
		}

		// The handler returns nothing, so a handled event always yields null.
		return null;

	}

	/**
	 * Typed entry point for the same handler; both paths end in the delegate's onPlugDefault.
	 */
	public void onPlugDefault( IWDCustomEvent wdEvent ){

		this.delegate.onPlugDefault( wdEvent );

	}
	// -----------------------------------------------------------------------------------------------------------
	// UI tree generation

	public IWDViewElement wdCreateUITree(){
	
		// The whole UI is one view container element, named with the view's own name.
		return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
	}


	/**
	 * Leaves the UI tree unchanged, both on the first rendering and later.
	 */
	public void wdDoModifyView( IWDView view, boolean firstTime ){

	}


	/**
	 * Runs no checks before actions.
	 */
	public void wdDoBeforeAction( IWDBeforeAction validation ){

	}

}

/*
 * Connects the Web Dynpro runtime to OverViewInterfaceCfg. The runtime hands in an
 * IGCIExternalController, which this class keeps for creating actions and serving the public API.
 * Init and exit calls go on to the OverViewInterfaceCfg built in the constructor. The context is a
 * single root value node with no attributes and no children. No event handlers or numbered methods
 * exist here, so event and method dispatch always end in NoSuchMethodException. Callers outside
 * the component get a lazily built External view over the same runtime controller.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.netweaver.bc.uwl.ui.brief.OverViewInterfaceCfg;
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
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;

import java.util.HashMap;
import java.util.Map;

// ---------------------------------------------------------------------------------------------------------------
// This class is the delegator between the Web Dynpro runtime framework and the controller class.
public class InternalOverViewInterfaceCfg extends GCIConfigurationController 
	implements IPrivateOverViewInterfaceCfg,
	IGCIExternalControllerDelegate {

	private static final long serialVersionUID = -6425185571615495323L;

	// reference to the runtime controller object
	private final IGCIExternalController wdAlterEgo;	

	// reference to the original controller's implementation class
	// for delegation ...
	private final OverViewInterfaceCfg delegate;	

	// -----------------------------------------------------------------------------------------------------------
	// context info

	IGCINodeInfo infoContext =
		GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
		(IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
	
	
	// -----------------------------------------------------------------------------------------------------------
	// context access management

	private IPublicOverViewInterfaceCfg.IContextNode contextNode;	// access to context
	
	/**
	 * Wraps the attribute-less infoContext metadata in the typed root node; the root has no parent
	 * node, hence the null.
	 */
	private void wdInitContextNode(){
		contextNode = new IPublicOverViewInterfaceCfg.IContextNode( this, infoContext, (Node) null);
	}
	
	// -----------------------------------------------------------------------------------------------------------
	// context access

	public IWDNode wdGetRootNode(){
		return contextNode;
	}

	public IPublicOverViewInterfaceCfg.IContextNode wdGetContext(){
		return contextNode;
	}

	// -----------------------------------------------------------------------------------------------------------
	// Action creation

	public IWDAction wdCreateAction (IPrivateOverViewInterfaceCfg.WDActionEventHandler eventHandler, final String text )
	{
		// Same as wdCreateNamedAction with a null name; the last argument is null in both.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}


	public IWDAction wdCreateNamedAction (IPrivateOverViewInterfaceCfg.WDActionEventHandler eventHandler, String name, final String text )
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}


	//-----------------------------------------------------------------------------------------------------------------
	// Constructor

	public InternalOverViewInterfaceCfg(IGCIExternalController alterEgo){
		// super returns before this class's field initializers run, so infoContext is already
		// built when wdInitContextNode runs below.
		super( alterEgo );
		this.wdAlterEgo = alterEgo;
		// Must come before the delegate is built: OverViewInterfaceCfg receives this, and
		// wdGetContext returns null until this line has run.
		wdInitContextNode();
		this.delegate = new OverViewInterfaceCfg( this );
	}

	// access to the public API

	public IWDController wdGetAPI(){
		return this.wdAlterEgo;
	}

	// -----------------------------------------------------------------------------------------------------------
	// lifecycle method delegation

	public void wdDoInit(){

		this.delegate.wdDoInit();

	}

	public void wdDoExit(){

		this.delegate.wdDoExit();

	}

	// -----------------------------------------------------------------------------------------------------------
	// event handling method delegation

	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event )
		throws NoSuchMethodException
	{
		// No handler names are known to this controller, so every call throws; the message carries
		// both the handler name and the event name.
		throw new NoSuchMethodException( "Eventhandler " + handlerName + " not found for event " + event.getName() );
	}

	
	// --- unbound methods
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);  
	/**
	 * Built on the first call to wdGetExternalInterface and reused by later calls.
	 */
	private External wdExternalInterface; //external interface
	
	/** gets the method map */ 
	public final Map<String, Integer> wdGetMethodMap() {
	    // The map is static, empty and shared by every instance, so no method name resolves to a
	    // number.
	    return wdMethodMap;
	}

	/** invokes the method which has the specified number */ 
	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		Object result = null;
		// The switch has only a default branch, so every methodNr, e.g. 0 or -1, ends in
		// NoSuchMethodException.
		switch(methodNr) {
			default:
		    	throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}
	}
	
	public IWDExternalControllerInterface wdCastTo(Class targetInterface){
		// Throws whatever targetInterface is; the external interface is reached through
		// wdGetExternalInterface.
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}

	public IWDExternalControllerInterface wdGetExternalInterface(){
		// The first call creates the External instance; later calls return that same object.
		if(this.wdExternalInterface == null) {
			this.wdExternalInterface = new External();
		}
		return this.wdExternalInterface;
	}


	/**
	 * Adds no members of its own; it ties IExternalOverViewInterfaceCfg to the outer controller's
	 * runtime object.
	 */
	private class External extends GCIExternalControllerInterface
		implements IWDExternalControllerInterface, IExternalOverViewInterfaceCfg
	{
		public External(){	
			// Uses the outer instance's wdAlterEgo, so External and this controller share one
			// runtime controller.
			super( InternalOverViewInterfaceCfg.this.wdAlterEgo );
		}

	}

}

/*
 * Implements the preview component's configuration controller, which has an empty context and
 * exposes no callable operations. Lifecycle hooks go to a UWLPreviewInterfaceCfg delegate, created
 * after the context so it sees a finished controller, and actions come from the stored alter ego.
 * The method map is empty, and every numbered call, event handler call and wdCastTo call throws.
 * The external view is built lazily and adds nothing to its base class.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.UWLPreviewInterfaceCfg;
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

public class InternalUWLPreviewInterfaceCfg extends GCIConfigurationController implements IPrivateUWLPreviewInterfaceCfg, IGCIExternalControllerDelegate {

	private static final long serialVersionUID = 7911287953602728886L;

	private final IGCIExternalController wdAlterEgo;
	private final UWLPreviewInterfaceCfg delegate;

	/**
	 * The root node has no attributes and no child nodes, so wdGetContext yields a context that
	 * holds no data.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context",
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private IPublicUWLPreviewInterfaceCfg.IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IPublicUWLPreviewInterfaceCfg.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicUWLPreviewInterfaceCfg.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateUWLPreviewInterfaceCfg.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateUWLPreviewInterfaceCfg.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * The base constructor runs the field initializers before wdInitContextNode reads infoContext,
	 * and the delegate is created last.
	 */
	public InternalUWLPreviewInterfaceCfg(IGCIExternalController alterEgo) {
		
		super(alterEgo);

		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLPreviewInterfaceCfg(this);
	}

	public IWDController wdGetAPI() {
		return wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * No events are handled, so every call throws, and a null event raises a NullPointerException
	 * from getName.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}


    /**
     * Created with capacity 0 and never filled, so wdGetMethodMap always returns an empty map.
     */
    private static final Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(0, 1.0F);

    
   
    private External wdExternalInterface;



    public final Map<String,Integer> wdGetMethodMap() {
      return wdMethodMap;
    }

    /**
     * With only a default case, every number throws NoSuchMethodException, which is why no return
     * statement follows the switch.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
      Object result = null;
      switch(methodNr){
        default:
           throw new NoSuchMethodException("Internal Error in generated code: Method nr "+ methodNr +" not found.");
      }
    }

    /**
     * Always throws, so callers must use wdGetExternalInterface instead.
     */
    public IWDExternalControllerInterface wdCastTo(Class targetInterface){
      throw new UnsupportedOperationException("This method is currently only for post NW04 components");
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public IWDExternalControllerInterface wdGetExternalInterface() {
      if (wdExternalInterface == null) {
        wdExternalInterface = new External();
      }
      return wdExternalInterface;
    }


    /**
     * Passes the alter ego to its base and declares no operations of its own.
     */
    private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLPreviewInterfaceCfg {

      public External() {
        super(wdAlterEgo);
      }
      
    }
}

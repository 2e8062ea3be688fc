/*
 * Web Dynpro custom controller that declares its context metadata, builds the typed context root
 * from it and hands its lifecycle calls to a CustomAttributesController delegate. The constructor
 * fixes the order: the superclass gets the alter ego, field initializers build the node metadata,
 * the root node is created from it, and only then is the delegate constructed with this
 * controller. Actions are created through the alter ego. This controller declares no event
 * handlers of its own.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.CustomAttributesController;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;

public class InternalCustomAttributesController extends GCICustomController implements IPrivateCustomAttributesController, IGCICustomControllerDelegate {

    private static final long serialVersionUID = 6318717599263297002L;

    private final IGCICustomController wdAlterEgo;

    private final CustomAttributesController delegate;


    /**
     * Metadata for the child node "UWLObjects", whose four attributes are typed by Java class
     * names: a configuration manager, a configuration admin, a UWL context and a UWL service. It
     * declares no child nodes of its own.
     */
    IGCINodeInfo infoUWLObjects =	
	        GCIContext.createValueNode(
	             "UWLObjects", 
	              true, 
	              CMICardinality.MANY, 
	              CMICardinality.ZERO_TO_ONE, 
	              true, 
	              null, 
	              new IGCIAttributeInfo[] {
	                
	                GCIContext.createAttribute(
	                   "configurationManager", 
	                   "java:com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager", 
	                   null,
	                   null,
	                   false,
	                   null),
	                GCIContext.createAttribute(
	                   "configurationAdmin", 
	                   "java:com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin", 
	                   null,
	                   null,
	                   false,
	                   null),
	                
	                GCIContext.createAttribute(
	                   "uwlContext", 
	                   "java:com.sap.netweaver.bc.uwl.UWLContext", 
	                   null,
	                   null,
	                   false,
	                   null),
	                GCIContext.createAttribute(
                   "uwlService", 
                   "java:com.sap.netweaver.bc.uwl.IUWLService", 
                   null,
                   null,
                   false,
                   null)
	                }, 
	              (IGCINodeInfo[]) null);

	    /**
	     * Root node metadata with no attributes of its own and one child, infoUWLObjects. Field
	     * initializers run in textual order, so this must come after infoUWLObjects or the child
	     * entry would be null.
	     */
	    IGCINodeInfo infoContext = 
	        GCIContext.createValueNode(
	            "Context", 
	             true, 
	             CMICardinality.ONE, 
	             CMICardinality.ONE, 
	             true, 
	             null, 
	             (IGCIAttributeInfo[]) null, 
	             new IGCINodeInfo[] {
	               infoUWLObjects
	             } );
	
    
    private com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPublicCustomAttributesController.IContextNode contextNode;

    /** Initializes the context root node. */
    private void wdInitContextNode() {
	// A null parent makes this node the context root, built from infoContext.
	this.contextNode = new com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPublicCustomAttributesController.IContextNode(this,
		infoContext, (Node) null);
    }

    /**
     * Returns the root node of the context.
     *
     * @return root node of the context
     */
    public IWDNode wdGetRootNode() {
	return contextNode;
    }

    /**
     * Provides typed access to the root node of the context.
     *
     * @return root node of context
     */
    public com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPublicCustomAttributesController.IContextNode wdGetContext() {
	return contextNode;
    }

    /** Creates an unnamed action for the given event handler. */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String descriptionOrBindingName) {
	// Passing a null name is what makes the action unnamed; the named variant below differs only
	// in that argument.
	return wdAlterEgo.createAction(null, eventHandler, descriptionOrBindingName, null);
    }

    /** Creates a named action for the given event handler. */
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String description) {
	return wdAlterEgo.createAction(name, eventHandler, description, null);
    }

    public InternalCustomAttributesController(IGCICustomController alterEgo) {
	super(alterEgo);
	// Field initializers have already run after super returned, so infoContext is set before
	// wdInitContextNode uses it.
	wdAlterEgo = alterEgo;
	// Runs before the delegate is built, so the context already exists when the delegate receives
	// this controller.
	wdInitContextNode();
	delegate = new CustomAttributesController(this);
    }


    /**
     * Exposes the alter ego, not this instance, as the public controller API.
     */
    public IWDController wdGetAPI() {
	return wdAlterEgo;
    }

    public void wdDoInit() {
	// Initialization and exit logic live entirely in the delegate.
	delegate.wdDoInit();
    }

    public void wdDoExit() {
	delegate.wdDoExit();
    }

   public Object wdInvokeEventHandler(String name, IWDCustomEvent event) throws java.lang.NoSuchMethodException {
	// Every name is rejected with NoSuchMethodException. A null event instead raises
	// NullPointerException while the message is being built.
	throw new NoSuchMethodException("Eventhandler " + name + " not found for event " + event.getName());
    }
}

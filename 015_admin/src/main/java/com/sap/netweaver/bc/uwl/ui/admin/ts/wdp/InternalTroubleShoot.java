/*
 * Defines a component controller that builds a context tree and hands every lifecycle call to a
 * TroubleShoot delegate. The tree has a root "Context" node with three children, ErrorMessages,
 * SelectedPeople and Settings. Each child is mapped to the node of the same name in the
 * "UWLCustomPicker" component usage. The constructor sets things up in a required order: the
 * framework object first, then the context, then the delegate. The last three methods find
 * collaborators by name through the framework object: the interface view, the picker's interface
 * controller and the picker usage itself.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalTroubleShoot extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController
   implements IPrivateTroubleShoot, com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate {

    /**
     * Fixed serialization version, so instances serialized with this class definition can be read
     * back only while the value stays the same.
     */
    private static final long serialVersionUID = -5972244393815803723L;
    
    /**
     * Framework-side component object; action creation, the public API and component usage lookups
     * all go through it.
     */
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;
    /**
     * Receives every lifecycle hook forwarded below; created last in the constructor.
     */
    private final com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShoot delegate;

    /**
     * Holds at most one element (ZERO_TO_ONE) and is bidirectionally mapped to the picker's
     * ErrorMessages node. Its single attribute MessageText maps to the attribute of the same name.
     */
    IGCINodeInfo infoErrorMessages = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode(
           "ErrorMessages",  /* name                    */
           null,  /* implementingNodeClassName */
           com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,  /* node's cardinality    */
           "UWLCustomPicker.UWLCustomPicker.ErrorMessages",  /* mapping partner    */
           true,  /* partner bidirectional     */
           true,  /* supports Lead Selection   */
           new IGCIAttributeInfo[] {
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("MessageText", "MessageText", false)
           },
           null    /* child nodes info            */
         );
    /**
     * Cardinality MANY, so it can hold any number of selected entries, each with DisplayName, ID
     * and Type mapped one-to-one onto the picker's SelectedPeople attributes.
     */
    IGCINodeInfo infoSelectedPeople = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode(
           "SelectedPeople",  /* name                    */
           null,  /* implementingNodeClassName */
           com.sap.tc.cmi.metadata.CMICardinality.MANY,  /* node's cardinality    */
           "UWLCustomPicker.UWLCustomPicker.SelectedPeople",  /* mapping partner    */
           true,  /* partner bidirectional     */
           true,  /* supports Lead Selection   */
           new IGCIAttributeInfo[] {
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("DisplayName", "DisplayName", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("ID", "ID", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("Type", "Type", false)
           },
           null    /* child nodes info            */
         );
    /**
     * Zero-to-one node whose 14 attributes mirror the picker's Settings by identical names.
     * Renaming one here without renaming the partner breaks that mapping.
     */
    IGCINodeInfo infoSettings = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode(
           "Settings",  /* name                    */
           null,  /* implementingNodeClassName */
           com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,  /* node's cardinality    */
           "UWLCustomPicker.UWLCustomPicker.Settings",  /* mapping partner    */
           true,  /* partner bidirectional     */
           true,  /* supports Lead Selection   */
           new IGCIAttributeInfo[] {
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("AutomaticValidationDialog", "AutomaticValidationDialog", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("Cols", "Cols", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("DuplicatePeopleSelection", "DuplicatePeopleSelection", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("Enabled", "Enabled", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("MessageVisible", "MessageVisible", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("MultipleSelection", "MultipleSelection", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("Required", "Required", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("Rows", "Rows", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("SearchForUsers", "SearchForUsers", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("SearchForGroups", "SearchForGroups", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("SearchForRoles", "SearchForRoles", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("Size", "Size", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("Valid", "Valid", false),
             com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute("Width", "Width", false)
           },
           null    /* child nodes info            */
         );
    /**
     * Must be declared after the three child infos: field initializers run in textual order, so
     * moving it earlier would put nulls into its child array. The node is a singleton with exactly
     * one element and no attributes of its own.
     */
    IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(
           "Context",  /* name                    */
           true,                /* singleton                 */
           com.sap.tc.cmi.metadata.CMICardinality.ONE,  /* occurrence                */
           com.sap.tc.cmi.metadata.CMICardinality.ONE,  /* lead selection occurrence */
           true,  /* supports Lead Selection   */
           null,  /* implementingNodeClassname */
           null,     /* attributes info */
           new IGCINodeInfo[] {
             infoErrorMessages, /* child node info        */
             infoSelectedPeople, /* child node info        */
             infoSettings /* child node info        */
           
           }
         );
    
    /* private member variables, representing element nodes */
    private com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShoot.IContextNode contextNode;

    /* initialization methods, representing element nodes */
    private void wdInitContextNode() {
        // Passing null as the parent makes this the root node. It depends on infoContext, which
        // field initialization has already set by the time the constructor body calls this.
        this.contextNode = new com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShoot.IContextNode(this, this.infoContext, null);
    }

    /* public API implementation */
    public IWDNode wdGetRootNode() {
        // Same object as wdGetContext; it is null only if called before the constructor reaches
        // wdInitContextNode.
        return this.contextNode;
    }

    public com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShoot.IContextNode wdGetContext() {
        return this.contextNode;
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        // A null name gives an unnamed action; wdCreateNamedAction below differs only in passing a
        // name.
        return this.wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        return this.wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * Order matters: super first, then the alter ego (needed by action creation), then the
     * context, and the delegate last, once both exist.
     */
    public InternalTroubleShoot(IGCIComponent alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        this.wdInitContextNode();
        // Built after the context node, so anything the delegate reads from this controller during
        // construction already finds the context set.
        this.delegate = new com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShoot(this);
    }

    /**
    * Returns the alter ego (public main interface) of this controller.
    *
    * @return the public interface of this controller
    */
    public IWDComponent wdGetAPI() {
        return this.wdAlterEgo;
    }

    /**
    * Runs the instance specific initialization of the controller.
    */
    public void wdDoInit() {
        // Pure forwarding; this controller adds no initialization of its own, and the same holds
        // for the other lifecycle hooks below.
        this.delegate.wdDoInit();
    }

    /**
    * Runs the instance specific cleanup of the controller
    */
    public void wdDoExit() {
        this.delegate.wdDoExit();
    }

    public void wdDoPostProcessing(boolean isCurrentRoot) {
        this.delegate.wdDoPostProcessing(isCurrentRoot);
    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot) {
        this.delegate.wdDoBeforeNavigation(isCurrentRoot);
    }

    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo info, IWDApplicationStateChangeReturn returnAttr) {
        this.delegate.wdDoApplicationStateChange(info, returnAttr);
    }

    /**
    * This component has no custom event handlers.
    *
    * @throws NoSuchMethodException always
    */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // Every handler name is rejected. With a null event, the event.getName() call raises
        // NullPointerException before the intended exception.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    
    /* source objects references */
    
    public IPublicTroubleShootInterfaceView wdGetTroubleShootInterfaceViewController() {
        // Looks up the public interface registered as "TroubleShootInterfaceView" and casts it. A
        // different type under that name fails with ClassCastException.
        return (IPublicTroubleShootInterfaceView) this.wdAlterEgo.getComponentGCI().getPublicInterface("TroubleShootInterfaceView");
    }
    public com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker wdGetUWLCustomPickerInterface() {
        // Same "UWLCustomPicker" usage that the three mapped nodes point to; this returns its
        // interface controller, cast to the picker's external type.
        return (com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker) this.wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPicker").getInterfaceController();
    }
    public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetUWLCustomPickerComponentUsage() {
        // Returns the usage object itself rather than its interface controller.
        return this.wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPicker");
    }
    
}

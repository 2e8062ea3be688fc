/*
 * Wraps a Web Dynpro configuration controller around UWLAlertSubscriptionInterfaceCfg. The
 * constructor keeps the framework-side controller, builds a root context with no attributes or
 * children, and then creates the delegate with this controller. wdDoInit and wdDoExit are
 * forwarded to that delegate, and actions are made through the framework-side controller. Using
 * components reach the controller through an External object that is built on first request.
 * Nothing can be called by number: the method map is empty and wdInvokeMethod always throws.
 */
package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

/**
 * Generated-style shell of the UWLAlertSubscriptionInterfaceCfg configuration controller: it holds the (empty) context, hands the lifecycle
 * hooks to UWLAlertSubscriptionInterfaceCfg and offers its external face to using components. It declares no methods.
 */
public class InternalUWLAlertSubscriptionInterfaceCfg extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController implements IPrivateUWLAlertSubscriptionInterfaceCfg, com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate {

    private static final long serialVersionUID = 1L;

    /**
     * Framework-side counterpart given to the constructor; it is returned as the controller API,
     * creates actions and is the base of External.
     */
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController wdAlterEgo;

    private final com.sap.netweaver.bc.uwl.ui.subscription.UWLAlertSubscriptionInterfaceCfg delegate;

    /**
     * Root node "Context" with cardinality exactly one and null attribute and child arrays, so the
     * context holds no data. It is set once super(alterEgo) returns and before the rest of the
     * constructor, so contextNode can use it.
     */
    com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

    private IPublicUWLAlertSubscriptionInterfaceCfg.IContextNode contextNode;

    private External wdExternalInterface;

    public InternalUWLAlertSubscriptionInterfaceCfg(com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        // The context is built ahead of the delegate, so it already exists when the delegate
        // receives this controller.
        contextNode = new IPublicUWLAlertSubscriptionInterfaceCfg.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
        delegate = new com.sap.netweaver.bc.uwl.ui.subscription.UWLAlertSubscriptionInterfaceCfg(this);
    }

    /**
     * The same node as wdGetContext, typed here as the generic IWDNode.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPublicUWLAlertSubscriptionInterfaceCfg.IContextNode wdGetContext() {
        return contextNode;
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI() {
        return wdAlterEgo;
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateUWLAlertSubscriptionInterfaceCfg.WDActionEventHandler eventHandler, String text) {
        // The null name makes this action unnamed; wdCreateNamedAction passes its name argument in
        // that place.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateUWLAlertSubscriptionInterfaceCfg.WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    public void wdDoInit() {
        delegate.wdDoInit();
    }

    public void wdDoExit() {
        delegate.wdDoExit();
    }

    /**
     * Empty, so the framework finds no method of this controller to call by name.
     */
    public java.util.Map<String, Integer> wdGetMethodMap() {
        return java.util.Collections.emptyMap();
    }

    /**
     * No number is mapped, so any number, including 0, ends in NoSuchMethodException.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdGetExternalInterface() {
        // Created on the first request; every later call returns that same object.
        if (wdExternalInterface == null)
            wdExternalInterface = new External();
        return wdExternalInterface;
    }

    /**
     * Adds no members: it ties the framework's external controller base to wdAlterEgo and carries
     * the IExternalUWLAlertSubscriptionInterfaceCfg type.
     */
    private class External extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface implements com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface, IExternalUWLAlertSubscriptionInterfaceCfg {
        private static final long serialVersionUID = 1L;

        External() {
            // The qualified this reads the enclosing controller's field, which this non-static
            // inner class can reach.
            super(InternalUWLAlertSubscriptionInterfaceCfg.this.wdAlterEgo);
        }
    }
}

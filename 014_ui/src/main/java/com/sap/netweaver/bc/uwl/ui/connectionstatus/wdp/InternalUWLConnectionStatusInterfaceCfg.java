/*
 * Wraps a Web Dynpro configuration controller around UWLConnectionStatusInterfaceCfg. The
 * constructor keeps the framework-side controller, builds a root context with no attributes or
 * children, and then creates the delegate with this controller. wdDoInit and wdDoExit pass
 * straight to that delegate, and actions are created through the framework-side controller. Using
 * components reach the controller through an External object that is built on first request. Calls
 * by method number are not supported: the method map is empty and wdInvokeMethod always throws.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

/**
 * Generated-style shell of the UWLConnectionStatusInterfaceCfg configuration controller: it holds the (empty) context, hands the lifecycle
 * hooks to UWLConnectionStatusInterfaceCfg and offers its external face to using components. It declares no methods.
 */
public class InternalUWLConnectionStatusInterfaceCfg extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController implements IPrivateUWLConnectionStatusInterfaceCfg, com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate {

    private static final long serialVersionUID = 1L;

    /**
     * Framework-side counterpart passed to the constructor; it is returned as the controller API,
     * creates actions and is the base of the external interface.
     */
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController wdAlterEgo;

    private final com.sap.netweaver.bc.uwl.ui.connectionstatus.UWLConnectionStatusInterfaceCfg delegate;

    /**
     * Root node "Context" with cardinality exactly one and null attribute and child arrays, so
     * this context holds no data. It is set after super(alterEgo) returns and before the
     * constructor body continues, so contextNode can be built from it.
     */
    com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

    private IPublicUWLConnectionStatusInterfaceCfg.IContextNode contextNode;

    private External wdExternalInterface;

    public InternalUWLConnectionStatusInterfaceCfg(com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        // The context is built before the delegate, so it already exists when the delegate
        // receives this controller.
        contextNode = new IPublicUWLConnectionStatusInterfaceCfg.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
        delegate = new com.sap.netweaver.bc.uwl.ui.connectionstatus.UWLConnectionStatusInterfaceCfg(this);
    }

    /**
     * wdGetRootNode and wdGetContext return the same node, the first typed as the generic IWDNode.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPublicUWLConnectionStatusInterfaceCfg.IContextNode wdGetContext() {
        return contextNode;
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI() {
        return wdAlterEgo;
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateUWLConnectionStatusInterfaceCfg.WDActionEventHandler eventHandler, String text) {
        // Passes null where wdCreateNamedAction passes a name, so this action has no name; the
        // last argument is null in both.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateUWLConnectionStatusInterfaceCfg.WDActionEventHandler eventHandler, String name, String text) {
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

    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        // No numbers are mapped, so any number, 0 included, ends in NoSuchMethodException.
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdGetExternalInterface() {
        // Built on the first call and the same object is returned on every later call.
        if (wdExternalInterface == null)
            wdExternalInterface = new External();
        return wdExternalInterface;
    }

    /**
     * Declares no members: it ties the framework's external controller base to wdAlterEgo and
     * carries the IExternalUWLConnectionStatusInterfaceCfg type.
     */
    private class External extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface implements com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface, IExternalUWLConnectionStatusInterfaceCfg {
        private static final long serialVersionUID = 1L;

        External() {
            // The qualified this reads the enclosing controller's field, which this non-static
            // inner class can reach.
            super(InternalUWLConnectionStatusInterfaceCfg.this.wdAlterEgo);
        }
    }
}

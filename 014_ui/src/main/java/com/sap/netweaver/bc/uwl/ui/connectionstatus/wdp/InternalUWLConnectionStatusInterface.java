/*
 * Sits between the Web Dynpro runtime and UWLConnectionStatusInterface. It owns the context root,
 * passes init and exit to the delegate, and supplies the external interface that using components
 * see. Method calls by number go through wdGetMethodMap and wdInvokeMethod; the map is empty, so
 * every number ends in an exception.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp;

/**
 * Generated-style shell of the UWLConnectionStatusInterface interface controller: it holds the (empty) context, hands the lifecycle
 * hooks to UWLConnectionStatusInterface and offers its external face to using components. It declares no methods.
 */
public class InternalUWLConnectionStatusInterface extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController implements IPrivateUWLConnectionStatusInterface, com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate {

    private static final long serialVersionUID = 1L;

    private final com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController wdAlterEgo;

    private final com.sap.netweaver.bc.uwl.ui.connectionstatus.UWLConnectionStatusInterface delegate;

    /**
     * Root value node named Context, with cardinality one to one and no attributes or child nodes.
     * It is set before the constructor body builds the context node.
     */
    com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

    private IPublicUWLConnectionStatusInterface.IContextNode contextNode;

    private External wdExternalInterface;

    public InternalUWLConnectionStatusInterface(com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        contextNode = new IPublicUWLConnectionStatusInterface.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
        // Created last, after the context node, and given this controller.
        delegate = new com.sap.netweaver.bc.uwl.ui.connectionstatus.UWLConnectionStatusInterface(this);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPublicUWLConnectionStatusInterface.IContextNode wdGetContext() {
        return contextNode;
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI() {
        // Returns the external controller passed to the constructor, typed as a plain controller.
        return wdAlterEgo;
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateUWLConnectionStatusInterface.WDActionEventHandler eventHandler, String text) {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateUWLConnectionStatusInterface.WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    public void wdDoInit() {
        delegate.wdDoInit();
    }

    public void wdDoExit() {
        delegate.wdDoExit();
    }

    public java.util.Map<String, Integer> wdGetMethodMap() {
        // An empty map means no method name resolves to a number.
        return java.util.Collections.emptyMap();
    }

    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        // Any method number is rejected, matching the empty map; the exception names the number
        // requested.
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdGetExternalInterface() {
        // Built on first request and then reused, so each controller hands out one External
        // object.
        if (wdExternalInterface == null)
            wdExternalInterface = new External();
        return wdExternalInterface;
    }

    private class External extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface implements com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface, IExternalUWLConnectionStatusInterface {
        private static final long serialVersionUID = 1L;

        External() {
            // Passes the outer controller's alter ego to the base class. External adds no members
            // beyond implementing IExternalUWLConnectionStatusInterface.
            super(InternalUWLConnectionStatusInterface.this.wdAlterEgo);
        }
    }
}

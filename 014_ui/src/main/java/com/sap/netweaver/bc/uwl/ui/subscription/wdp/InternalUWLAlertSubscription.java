/*
 * Wraps a Web Dynpro component controller around UWLAlertSubscription. The constructor keeps the
 * framework component, builds a root context with no attributes, and only then creates the
 * delegate with this controller. Each of the five hooks (init, exit, post-processing, before
 * navigation, application state change) passes its arguments to the delegate unchanged. Actions
 * are created through the framework component, and the same object is returned as the component
 * API.
 */
package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

/**
 * Generated-style shell of the UWLAlertSubscription component controller: it holds the (empty) context and
 * hands every lifecycle hook to UWLAlertSubscription.
 */
public class InternalUWLAlertSubscription extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController implements IPrivateUWLAlertSubscription, com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate {

    private static final long serialVersionUID = 1L;

    /**
     * Framework component that this controller belongs to; it is returned by wdGetAPI and it
     * creates the actions.
     */
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;

    private final com.sap.netweaver.bc.uwl.ui.subscription.UWLAlertSubscription delegate;

    /**
     * Root node metadata with exactly one element and null attribute and child arrays, so nothing
     * can be stored in this context. It is set after super(alterEgo) and before the rest of the
     * constructor runs.
     */
    com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[]) null, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[]) null);

    private IPublicUWLAlertSubscription.IContextNode contextNode;

    public InternalUWLAlertSubscription(com.sap.tc.webdynpro.progmodel.gci.IGCIComponent alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        // The context is built before the delegate, so it already exists when the delegate
        // receives this controller.
        contextNode = new IPublicUWLAlertSubscription.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
        delegate = new com.sap.netweaver.bc.uwl.ui.subscription.UWLAlertSubscription(this);
    }

    /**
     * wdGetRootNode and wdGetContext hand out the same node, the first under the generic IWDNode
     * type.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPublicUWLAlertSubscription.IContextNode wdGetContext() {
        return contextNode;
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI() {
        return wdAlterEgo;
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateUWLAlertSubscription.WDActionEventHandler eventHandler, String text) {
        // The null first argument leaves the action unnamed, while wdCreateNamedAction puts the
        // given name in that place.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateUWLAlertSubscription.WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    public void wdDoInit() {
        delegate.wdDoInit();
    }

    public void wdDoExit() {
        delegate.wdDoExit();
    }

    /**
     * isCurrentRoot is passed on unchanged; this class does not read it.
     */
    public void wdDoPostProcessing(boolean isCurrentRoot) {
        delegate.wdDoPostProcessing(isCurrentRoot);
    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot) {
        delegate.wdDoBeforeNavigation(isCurrentRoot);
    }

    /**
     * Both framework objects go to the delegate as received; this class reads neither.
     */
    public void wdDoApplicationStateChange(com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo, com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn) {
        delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
    }
}

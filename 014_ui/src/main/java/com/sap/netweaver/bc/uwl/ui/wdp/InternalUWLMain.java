/*
 * Wires a Web Dynpro component controller to the framework: it declares the controller's context
 * metadata, builds the root context node from it, and hands every lifecycle callback to a UWLMain
 * delegate. The framework passes in a component object, the alter ego, which is kept for the whole
 * life of the controller. That object backs action creation, the public API, and the lookups of
 * the UWLService controller and of five component usages by name. In the constructor the context
 * node is built before the delegate, and the delegate receives this controller as its argument.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

/**
 * Does no work of its own beyond context setup and name-based lookups; all lifecycle behaviour
 * lives in the delegate, and event handling always fails.
 */
public class InternalUWLMain extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController implements com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMain, com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate {

    private static final long serialVersionUID = 3186044501950524468L;
    /**
     * Set once in the constructor from the framework-supplied component; every action, API and
     * lookup method below goes through it.
     */
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;
    /**
     * Created last in the constructor and never replaced, so every lifecycle call below reaches
     * the same UWLMain instance.
     */
    private final com.sap.netweaver.bc.uwl.ui.UWLMain delegate;

    /**
     * Metadata for the ConnectionStatus node, declared with MANY as its cardinality so it can hold
     * several entries, each with four string attributes (systemId, status, accessDate, message)
     * and one boolean error flag, and with no child nodes.
     */
    com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoConnectionStatus = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("ConnectionStatus", true, com.sap.tc.cmi.metadata.CMICardinality.MANY, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, true, null, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("systemId", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("status", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("accessDate", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("message", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("error", "ddic:com.sap.dictionary.boolean", null, null, false, null)}, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);
    /**
     * Metadata for the StateInformation node, declared with cardinality ONE and holding display
     * and navigation settings; the dictionary types in the attributes fix their Java types, for
     * example selectedItemId as long, the delay and row counts as integer, and the display flags
     * as boolean.
     */
    com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoStateInformation = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("StateInformation", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, true, null, new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] {com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("selectedItemId", "ddic:com.sap.dictionary.long", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("selectedViewId", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("appContext", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("configureGroup", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("defaultNavigationId", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("selectedNavigationId", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("forceRefresh", "ddic:com.sap.dictionary.boolean", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("itemType", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("defaultViewId", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("excludeActions", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("delayProviderOnLoadDuration", "ddic:com.sap.dictionary.integer", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("displayPreview", "ddic:com.sap.dictionary.boolean", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("navigationStyle", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("displaySupportInformation", "ddic:com.sap.dictionary.boolean", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("previewComponentName", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("detailComponentName", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("displaySubstitutedUsers", "ddic:com.sap.dictionary.boolean", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("delayLoadingPreview", "ddic:com.sap.dictionary.integer", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("displayTray", "ddic:com.sap.dictionary.boolean", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("expandTableAreaWhenPreviewOff", "ddic:com.sap.dictionary.boolean", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("runtimeError", "ddic:com.sap.dictionary.boolean", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("displayConnectionType", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("initialRowCount", "ddic:com.sap.dictionary.integer", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("expandedRowCount", "ddic:com.sap.dictionary.integer", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("dynamicViewSize", "ddic:com.sap.dictionary.integer", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("excludeAttributes", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("excludeSections", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("displayEmptyAttributes", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("delayOnOutdated", "ddic:com.sap.dictionary.integer", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("autoForceRefresh", "ddic:com.sap.dictionary.boolean", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("substitutionHeader", "ddic:com.sap.dictionary.string", null, null, false, null),com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute("isTableReadOnly", "ddic:com.sap.dictionary.boolean", null, null, false, null)}, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);
    /**
     * Root node metadata with no attributes of its own and the two nodes above as children; it
     * must stay below them, because instance field initializers run in textual order and this
     * array reads both fields.
     */
    com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE, true, null, (com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[])null, new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] {infoConnectionStatus,infoStateInformation});

    /**
     * Assigned only in wdInitContextNode; both context getters return this same object.
     */
    private com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMain.IContextNode contextNode;


    /**
     * Builds the root node from infoContext with a null parent, which marks it as the top of the
     * tree; it relies on the field initializers above having already run, which Java guarantees
     * before the constructor body.
     */
    private void wdInitContextNode() {
        // Initialize context node
        contextNode = new com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMain.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node)null);
    }

    /**
     * Returns the same node as wdGetContext, typed as the generic IWDNode that the framework
     * expects.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
        return contextNode;
    }

    /**
     * Typed accessor for callers that need the generated ConnectionStatus and StateInformation
     * child accessors.
     */
    public com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMain.IContextNode wdGetContext() {
        return contextNode;
    }

    // wrapper for private api

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMain.WDActionEventHandler eventHandler, String text) {
        // Passes a null name, so the alter ego creates an unnamed action that carries only the
        // handler and display text.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMain.WDActionEventHandler eventHandler, String name, String text) {
        // Same as wdCreateAction, except the caller supplies the action name passed through as the
        // first argument.
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The order here is needed: the alter ego is stored before any lookup can use it, and the
     * context is built before UWLMain receives this, so a delegate that reads the context during
     * its own construction finds it in place.
     */
    public InternalUWLMain(com.sap.tc.webdynpro.progmodel.gci.IGCIComponent alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;

        // init context node
        wdInitContextNode();

        // create delegate class
        delegate = new com.sap.netweaver.bc.uwl.ui.UWLMain(this);
    }

    /**
     * Exposes the alter ego itself as the component API rather than a wrapper.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI() {
        return wdAlterEgo;
    }

    /***********************************************************************************/
    /*    methods delegated to delegate                                                */
    /***********************************************************************************/

    public void wdDoInit() {
        // Forwards initialization unchanged; whatever UWLMain does here is the component's whole
        // startup logic.
        delegate.wdDoInit();
    }

    public void wdDoExit() {
        // Forwards the exit callback; any cleanup happens in the delegate.
        delegate.wdDoExit();
    }

    public void wdDoPostProcessing(boolean isCurrentRoot) {
        // Passes the isCurrentRoot flag through unchanged.
        delegate.wdDoPostProcessing(isCurrentRoot);
    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot) {
        // Passes the isCurrentRoot flag through unchanged, so the delegate can tell whether this
        // component is the current root.
        delegate.wdDoBeforeNavigation(isCurrentRoot);
    }

    public void wdDoApplicationStateChange(com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo, com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn) {
        // Hands both the state change info and the return object to the delegate, which is where
        // any reply to the framework gets filled in.
        delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
    }

    // No event handlers are defined for this component
    public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws NoSuchMethodException {
        // Every handler name fails; the message includes the requested handler name and the
        // event's name, for example a request for onRefresh reports that name together with the
        // event name.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /***********************************************************************************/
    /*    instantiation methods for used controllers                                   */
    /***********************************************************************************/

    public com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLService wdGetUWLServiceController() {
        // Looks up the public interface registered under UWLService on each call, with nothing
        // cached in this class, and casts it; a lookup that returns another type would fail with
        // ClassCastException here.
        return (com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLService) wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
    }

    /***********************************************************************************/
    /*    instantiation methods for component usages                                   */
    /***********************************************************************************/

    public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetUWLCustomDetailComponentUsage() {
        // Fetches the usage by its fixed name on each call; the string must match the usage name
        // declared for the component.
        return wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomDetail");
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetUWLCustomPreviewComponentUsage() {
        // Same lookup pattern, for the usage named UWLCustomPreview.
        return wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPreview");
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetUWLForwardComponentUsage() {
        // Same lookup pattern, for the usage named UWLForward.
        return wdAlterEgo.getComponentGCI().getComponentUsage("UWLForward");
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetUWLManagerAttachmentsComponentUsage() {
        // Same lookup pattern, for the usage named UWLManagerAttachments.
        return wdAlterEgo.getComponentGCI().getComponentUsage("UWLManagerAttachments");
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetUWLPersonalizeViewComponentUsage() {
        // Same lookup pattern, for the usage named UWLPersonalizeView.
        return wdAlterEgo.getComponentGCI().getComponentUsage("UWLPersonalizeView");
    }

}

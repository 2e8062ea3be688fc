package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.netweaver.bc.uwl.ui.detail.UWLDetail;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

/**
 * Component controller for UWL detail. It forwards lifecycle hooks to UWLDetail and exposes the
 * component usages.
 */
public class InternalUWLDetail extends GCIComponentController implements
                IPrivateUWLDetail, IGCIComponentDelegate {

  /**
   * Returns the API for the Custom User Decision Component usage.
   */
  public IWDComponentUsage wdGetCustomUserDecisionComponentUsage() {
    // The usage names must match the names declared for the component, or the lookup cannot find
    // the usage.
    return wdAlterEgo.getComponentGCI().getComponentUsage("CustomUserDecision"); //$NON-NLS-1$
  }

  /**
   * Returns the API for the UWLForwardComponent usage.
   */
  public IWDComponentUsage wdGetUWLForwardComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("UWLForward"); //$NON-NLS-1$
  }

  /**
   * Returns the API for the UWLManageAttachments usage.
   */
  public IWDComponentUsage wdGetUWLManageAttachmentsComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("UWLManageAttachments"); //$NON-NLS-1$
  }

  /**
   * Returns the API for the UWLPreviewComponent usage.
   */
  public IWDComponentUsage wdGetUWLPreviewComponentComponentUsage() {
    return wdAlterEgo.getComponentGCI().getComponentUsage("UWLPreviewComponent"); //$NON-NLS-1$
  }

  /**
   * Metadata of the root context node.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, //$NON-NLS-1$
      CMICardinality.ONE,
      CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
  private IPublicUWLDetail.IContextNode ctxContext;

  private void wdInitContextNode() {
    // The root node has no parent.
    ctxContext = new IPublicUWLDetail.IContextNode(this, infoContext, (Node) null);
  }

  /**
   * Returns the root node of this component's context.
   * 
   */
  public IWDNode wdGetRootNode() {
    return ctxContext;
  }

  /**
   * Returns the typed root node of this component's context.
   */
  public IPublicUWLDetail.IContextNode wdGetContext() {
    return ctxContext;
  }

  /**
   * Creates an unnamed action.
   * 
   */
  public IWDAction wdCreateAction(IPrivateUWLDetail.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * Creates a named action.
   * 
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLDetail.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Alter ego reference.
   * 
   */
  private final IGCIComponent wdAlterEgo;

  /**
   * Delegate receiving the lifecycle calls.
   * 
   */
  private final UWLDetail delegate;

  private static final long serialVersionUID = -1789341402151299865L;

  public InternalUWLDetail(IGCIComponent alterEgo) {

    super(alterEgo);

    wdAlterEgo = alterEgo;

    // The context node is built before the delegate, so UWLDetail can reach wdGetContext() from
    // its constructor.
    wdInitContextNode();
    delegate = new com.sap.netweaver.bc.uwl.ui.detail.UWLDetail(this);
  }

  /**
   * Gets the component API.
   * 
   */
  public IWDComponent wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Called when a component instance is created.
   * Just delegates the call to the delegate.
   */
  public void wdDoInit() {
    // The delegate is created in the constructor, so it is never null here.
    delegate.wdDoInit();
  }

  /**
   * Delegates the call to delegate.
   */
  public void wdDoExit() {
    delegate.wdDoExit();
  }

  /**
   * Is called to process hooks and events that wait for processing.
   * Just delegates the call to the delegate.
   * 
   */
  public void wdDoPostProcessing(boolean isCurrentRoot) {
    delegate.wdDoPostProcessing(isCurrentRoot);
  }

  /**
   * Is called before the navigation takes place.
   * Just delegates the call to the delegate.
   */
  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  /**
   * Is called when the application state changes.
   * Just delegates the call to the delegate.
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * This component has no event handlers; always throws NoSuchMethodException.
   * 
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    // This component dispatches no event handlers, and every call throws. A null event causes a
    // NullPointerException instead.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName()); //$NON-NLS-1$ //$NON-NLS-2$
  }

}

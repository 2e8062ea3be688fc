/*
 * Binds a Web Dynpro custom controller to a UWLService delegate, passing lifecycle calls through
 * and exposing the delegate's ServiceHelper and user Locale through getUWLServiceHelper and
 * getUserLocale. The context holds one StateInformation element with string attributes appContext,
 * selectedViewId and selectedNavigationId. The constructor stores the alter ego, builds the
 * context and only then creates the delegate with this instance. No custom event handlers exist,
 * so wdInvokeEventHandler throws for every handler name.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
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

import java.util.Locale;

public class InternalUWLService extends GCICustomController implements IPrivateUWLService, IGCICustomControllerDelegate {

  /** Serial Version UID **/
  private static final long serialVersionUID = -6540192621002146651L;

  /** The avatar for the WebDynpro controller which allows to access the API of myself from the application **/
  private final IGCICustomController wdAlterEgo;
  /**
   * Created last in the constructor; both accessor methods and both lifecycle methods go to it.
   */
  private final UWLService delegate; // custom controller implementation

  /** CMI death grip for node StateInformation **/
  IGCINodeInfo infoStateInformation = GCIContext.createValueNode("StateInformation", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("appContext", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("selectedViewId", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("selectedNavigationId", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);  //$NON-NLS-1$//$NON-NLS-2$
  /** CMI death grip for node Context **/
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{infoStateInformation});  //$NON-NLS-1$

  /**
   * Assigned once by wdInitContextNode, and returned by both wdGetRootNode and wdGetContext.
   */
  private IPublicUWLService.IContextNode contextNode; // Context
  private void wdInitContextNode() {
    // ----< Initialization of Context >----
    contextNode = new IPublicUWLService.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicUWLService.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * A null name yields an unnamed action; wdCreateNamedAction passes programmingModelName instead.
   */
  public IWDAction wdCreateAction(IPrivateUWLService.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  public IWDAction wdCreateNamedAction(IPrivateUWLService.WDActionEventHandler eventHandler, String programmingModelName, String text) {
    return wdAlterEgo.createAction(programmingModelName, eventHandler, text, null);
  }


  // ==============================================================================
  // Lifecycle and eventing methods
  // ==============================================================================
  public InternalUWLService(IGCICustomController alterEgo) {
    // The context is built before the delegate so that the delegate, constructed with this, sees
    // an initialized context and alter ego.
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLService(this);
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
   * Returns whatever the delegate holds; this controller keeps no copy of its own.
   */
  public ServiceHelper getUWLServiceHelper() {
    return delegate.getUWLServiceHelper();
  }

  public Locale getUserLocale() {
    return delegate.getUserLocale();
  }

  /**
   * With no custom handlers defined, any name leads to NoSuchMethodException that includes the
   * handler and event names.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName()); // $JL-EXC$
  }



}

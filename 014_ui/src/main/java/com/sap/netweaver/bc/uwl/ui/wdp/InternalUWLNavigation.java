/*
 * Binds a Web Dynpro custom controller to a UWLNavigation delegate. The framework passes in the
 * IGCICustomController alter ego, and the constructor builds the context tree from the node-info
 * fields before it creates the delegate. Lifecycle calls and loadNavigation pass straight through
 * to that delegate. The context holds a NavigationNode list whose Children node recurses back to
 * NavigationNode, plus one StateInformation element. Sibling controllers UWLMain and UWLService
 * are looked up by name through the component, and initializationComplete is fired on the
 * component under the name UWLNavigation.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.UWLNavigation;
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

import java.util.Collections;
import java.util.Map;

/**
 * Extends GCICustomController for the framework-side controller behaviour and implements
 * IGCICustomControllerDelegate, so the lifecycle and event-dispatch methods below are the ones the
 * framework invokes on this object.
 */
public class InternalUWLNavigation extends GCICustomController implements IPrivateUWLNavigation, IGCICustomControllerDelegate {

  /** Serial Version UID **/
  private static final long serialVersionUID = -7405963206283420519L;

  /** The avatar for the WebDynpro controller which allows to access the API of myself from the application **/
  private final IGCICustomController wdAlterEgo;
  /**
   * Created last in the constructor and given this instance, so the delegate can use the context
   * and alter ego, which are already set; every lifecycle call and loadNavigation goes to it.
   */
  private final UWLNavigation delegate; // custom controller implementation

  /** CMI death grip for node Children **/
  IGCINodeInfo infoChildren = GCIContext.createRecursiveNode("Children", "NavigationNode");  //$NON-NLS-1$//$NON-NLS-2$
  /** CMI death grip for node NavigationNode **/
  IGCINodeInfo infoNavigationNode = GCIContext.createValueNode("NavigationNode", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("id", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("text", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("tooltip", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("useViewId", "ddic:com.sap.dictionary.string", null, null, false, null),GCIContext.createAttribute("shortText", "ddic:com.sap.dictionary.string", null, null, false, null)}, new IGCINodeInfo[]{infoChildren});  //$NON-NLS-1$//$NON-NLS-2$
  /** CMI death grip for node StateInformation **/
  IGCINodeInfo infoStateInformation = GCIContext.createValueNode("StateInformation", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("configureGroup", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);  //$NON-NLS-1$//$NON-NLS-2$
  /** CMI death grip for node Context **/
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{infoNavigationNode,infoStateInformation});  //$NON-NLS-1$

  /**
   * Set once by wdInitContextNode in the constructor; wdGetRootNode and wdGetContext return this
   * same instance.
   */
  private IPublicUWLNavigation.IContextNode contextNode; // Context
  private void wdInitContextNode() {
    // ----< Initialization of Context >----
    contextNode = new IPublicUWLNavigation.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicUWLNavigation.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Passes null as the name, so the action is unnamed; wdCreateNamedAction differs only in passing
   * programmingModelName.
   */
  public IWDAction wdCreateAction(IPrivateUWLNavigation.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  public IWDAction wdCreateNamedAction(IPrivateUWLNavigation.WDActionEventHandler eventHandler, String programmingModelName, String text) {
    return wdAlterEgo.createAction(programmingModelName, eventHandler, text, null);
  }


  // ==============================================================================
  // Lifecycle and eventing methods
  // ==============================================================================
  public InternalUWLNavigation(IGCICustomController alterEgo) {
    // Order matters: the alter ego must be stored before the context is built, and the context
    // must exist before the delegate is constructed with this.
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new UWLNavigation(this);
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


  public void loadNavigation(String _navigationId, String _configurationGroup, boolean _forceReload) {
    delegate.loadNavigation(_navigationId, _configurationGroup, _forceReload);
  }

  /**
   * No custom event handlers are defined for this controller, so every handler name ends in
   * NoSuchMethodException naming the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName()); // $JL-EXC$
  }

  /**
   * Use this method to access the public API of the UWLMain controller.
   * You can use this controller to call methods which are marked as API methods in WebDynpro.
   */
  public IPublicUWLMain wdGetUWLMainController() {
    // Resolved by name on every call rather than cached, then cast to the public interface type.
    return (IPublicUWLMain)wdAlterEgo.getComponentGCI().getPublicInterface("UWLMain");
  }
  public IPublicUWLService wdGetUWLServiceController() {
    return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
  }

  public void wdFireEventInitializationComplete() {
    // The empty map means the event carries no parameters.
    Map<String, Object>parameters = Collections.emptyMap();
    wdAlterEgo.getComponentGCI().fireEvent("UWLNavigation", "initializationComplete", parameters); 
  }



}

/*
 * Declares the context of a navigation controller and hands its behaviour to a UWLNavigation
 * instance. The field initializers build the context metadata: a root node, a list of navigation
 * entries that can nest, a single-element query node holding a timer, and a state node mapped onto
 * the OverView controller. The constructor builds the root context node from this metadata and
 * only then creates the delegate, passing it this object. Lifecycle hooks and loadNavigation are
 * passed straight through to the delegate, while actions, the OverView lookup and the
 * initializationComplete event go through the framework controller given to the constructor.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.netweaver.bc.uwl.ui.brief.UWLNavigation;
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

public class InternalUWLNavigation extends GCICustomController implements IPrivateUWLNavigation, IGCICustomControllerDelegate {

  private static final long serialVersionUID = 3912833679012180588L;

  private final IGCICustomController wdAlterEgo;

  /**
   * Recursive child node, so each navigation entry can hold child entries of the same
   * NavigationNode shape, nesting to any depth. It must be initialized before infoNavigationNode
   * because field initializers run in textual order and that node puts it in its child array.
   */
  IGCINodeInfo infoChildren = GCIContext.createRecursiveNode("Children", "NavigationNode");

  /**
   * Each navigation entry carries five string attributes (id, text, tooltip, useViewId, shortText)
   * plus the recursive Children node declared above.
   */
  IGCINodeInfo infoNavigationNode =
      GCIContext.createValueNode("NavigationNode",
          true,
          CMICardinality.MANY,
          CMICardinality.ZERO_TO_ONE,
          true,
          null,
          new IGCIAttributeInfo[] { GCIContext.createAttribute("id",
              "ddic:com.sap.dictionary.string",
              null,
              null,
              false,
              null),
              GCIContext.createAttribute("text",
                  "ddic:com.sap.dictionary.string",
                  null,
                  null,
                  false,
                  null),
              GCIContext.createAttribute("tooltip",
                  "ddic:com.sap.dictionary.string",
                  null,
                  null,
                  false,
                  null),
              GCIContext.createAttribute("useViewId",
                  "ddic:com.sap.dictionary.string",
                  null,
                  null,
                  false,
                  null),
              GCIContext.createAttribute("shortText",
                  "ddic:com.sap.dictionary.string",
                  null,
                  null,
                  false,
                  null) },
          new IGCINodeInfo[] { infoChildren });

  /**
   * Query node declared with cardinality ONE, holding one integer attribute named timer and no
   * child nodes.
   */
  IGCINodeInfo infoQueryInfo =
      GCIContext.createValueNode("queryInfo",
          true,
          CMICardinality.ONE,
          CMICardinality.ZERO_TO_ONE,
          true,
          null,
          new IGCIAttributeInfo[] { GCIContext.createAttribute("timer",
              "ddic:com.sap.dictionary.integer",
              null,
              null,
              false,
              null) },
          (IGCINodeInfo[]) null);

  /**
   * Node mapped to the path .OverView.StateInformation, with each of its seven attributes mapped
   * to the attribute of the same name there, so the values come from that node rather than being
   * held here.
   */
  IGCINodeInfo infoStateInformation =
      GCIContext
          .createMappedNode("StateInformation",
              null,
              CMICardinality.ZERO_TO_ONE,
              ".OverView.StateInformation",
              true,
              true,
              new IGCIAttributeInfo[] {
                  GCIContext.createMappedAttribute("selectedViewId", "selectedViewId", false),
                  GCIContext.createMappedAttribute("configureGroup", "configureGroup", false),
                  GCIContext.createMappedAttribute("defaultNavigationId",
                      "defaultNavigationId",
                      false),
                  GCIContext.createMappedAttribute("selectedNavigationId",
                      "selectedNavigationId",
                      false),
                  GCIContext.createMappedAttribute("defaultViewId", "defaultViewId", false),
                  GCIContext.createMappedAttribute("appContext", "appContext", false),
                  GCIContext.createMappedAttribute("delayOnOutdated", "delayOnOutdated", false) },
              (IGCINodeInfo[]) null);

  /**
   * Root node with ONE for both cardinalities and no attributes of its own. It is declared last
   * because its child array needs the three node infos above to be set already.
   */
  IGCINodeInfo infoContext =
      GCIContext.createValueNode("Context",
          true,
          CMICardinality.ONE,
          CMICardinality.ONE,
          true,
          null,
          (IGCIAttributeInfo[]) null,
          new IGCINodeInfo[] { infoNavigationNode, infoQueryInfo, infoStateInformation });

  private IPublicUWLNavigation.IContextNode contextNode;

  private void wdInitContextNode() {
    // The root has no parent, so null is passed as the parent node.
    contextNode = new IPublicUWLNavigation.IContextNode(this, infoContext, (Node) null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPublicUWLNavigation.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateUWLNavigation.WDActionEventHandler eventHandler,
                                  java.lang.String text) {
    // A null name gives an unnamed action, and wdCreateNamedAction differs only by passing the
    // name through.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateUWLNavigation.WDActionEventHandler eventHandler,
                                       java.lang.String name,
                                       java.lang.String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  private final UWLNavigation delegate;

  /**
   * Order matters here: the parent constructor and the field initializers run first, so
   * infoContext is built before wdInitContextNode reads it. The delegate is created last, so it
   * receives a controller whose context already exists.
   */
  public InternalUWLNavigation(IGCICustomController alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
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

  public void loadNavigation(String _navigationId, String _configurationGroup, String _appContext) {
    delegate.loadNavigation(_navigationId, _configurationGroup, _appContext);
  }

  /**
   * No custom event handler is dispatched here. Every call throws NoSuchMethodException naming the
   * handler and the event, and event must be non-null because its name goes into the message.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
        + event.getName());
  }

  /**
   * Looks up the component's public interface registered as OverView and casts it, so a different
   * type registered under that name causes a ClassCastException.
   */
  public com.sap.netweaver.bc.uwl.ui.brief.wdp.IPublicOverView wdGetOverViewController() {
    return (com.sap.netweaver.bc.uwl.ui.brief.wdp.IPublicOverView) wdAlterEgo.getComponentGCI()
        .getPublicInterface("OverView");
  }

  public void wdFireEventInitializationComplete() {
    // The event carries no parameters, and Collections.emptyMap() supplies an immutable empty map.
    final Map<String, Object> parameters = Collections.emptyMap();
    wdAlterEgo.getComponentGCI().fireEvent("UWLNavigation", "initializationComplete", parameters);
  }

}

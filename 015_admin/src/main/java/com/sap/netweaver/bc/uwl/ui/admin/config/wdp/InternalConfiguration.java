/*
 * Connects the Web Dynpro component controller to the Configuration class. The constructor builds
 * an empty singleton root context and then creates the delegate. Init, exit, post-processing,
 * before-navigation and application-state-change callbacks are forwarded unchanged to
 * Configuration. No actions are registered here, and wdInvokeEventHandler rejects every handler
 * name.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.Configuration;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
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
 * Serves as the typed private API passed to Configuration and as the component delegate the
 * framework calls.
 */
public class InternalConfiguration
  extends GCIComponentController
  implements
    IPrivateConfiguration,
    IGCIComponentDelegate
{

  private static final long serialVersionUID = -4079101672138725661L;

  private final IGCIComponent wdAlterEgo;

  private final Configuration delegate;

  /**
   * Root node metadata with exactly one element, no attributes and no child nodes. It is
   * initialized before the constructor body runs wdInitContextNode.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
    "Context",// name
    true,// isSingleton
    CMICardinality.ONE,// min
    CMICardinality.ONE,// max
    true,// writable member
    null,// metadata
    (IGCIAttributeInfo[]) null,// attributes
    (IGCINodeInfo[]) null);// child nodes

  /**
   * Built once in the constructor and returned by both wdGetRootNode and wdGetContext.
   */
  private IPublicConfiguration.IContextNode contextNode;

  private void wdInitContextNode()
  {
    // choice nodes
    // foundation node
    contextNode = new IPublicConfiguration.IContextNode(
      this,// view controller
      infoContext,// node info
      (Node) null);// context reference
  }

  @Override
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  @Override
  public IPublicConfiguration.IContextNode wdGetContext()
  {
    return contextNode;
  }

  @Override
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
  {
    // Actions are created through the alter ego without an icon; a null name gives an unnamed
    // action.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  @Override
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalConfiguration(IGCIComponent alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // The delegate is created last, so the context node and alter ego are already set when
    // Configuration receives this.
    delegate = new Configuration(this);
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdGetAPI()
   */
  public IWDComponent wdGetAPI()
  {
    return wdAlterEgo;
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoInit()
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoExit()
   */
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoPostProcessing(boolean)
   */
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    // The isCurrentRoot flag is passed through untouched; this class adds no logic of its own.
    delegate.wdDoPostProcessing(isCurrentRoot);
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoBeforeNavigation(boolean)
   */
  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoApplicationStateChange(IWDApplicationStateChangeInfo,
   *      IWDApplicationStateChangeReturn)
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
    IWDApplicationStateChangeReturn stateChangeReturn)
  {
    // Both the info and the return object go to the delegate, which writes any reply into
    // stateChangeReturn.
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * {@inheritDoc}
   * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdInvokeEventHandler(String,
   *      IWDCustomEvent)
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // This controller declares no event handlers, so every name, including a null one, ends here.
    throw new NoSuchMethodException(
      "Eventhandler " + handlerName + " not found for event " + event.getName());
  }
}

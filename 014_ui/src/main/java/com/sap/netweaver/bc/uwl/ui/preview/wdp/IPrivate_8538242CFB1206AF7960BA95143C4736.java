package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPrivate_8538242CFB1206AF7960BA95143C4736 {

  /**
   * Real Typesafe Enumeration for all actions of this view in this controller.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {
    // add one enum instance for each declared event handler...

    private static final long serialVersionUID = -4179604364371886173L;

    private WDActionEventHandler(String actionName, boolean validating, Object[] declaredParameters) {
      super(actionName, validating, declaredParameters);
    }
  }

  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  /**
   * Allows to create an action ad-hoc rather than declarative (see IWDAction).
   *
   * @param event  the action event handler
   * @return IWDAction - an ad-hoc action.
   *
   * @see IPrivate_8538242CFB1206AF7960BA95143C4736.WDActionEventHandler
   *
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivate_8538242CFB1206AF7960BA95143C4736.WDActionEventHandler event, String id);

  /**
   * Allows to create an action ad-hoc rather than declarative (see IWDAction).
   *
   * @param event  the action event handler
   * @return IWDAction - an ad-hoc action
   *
   * @see IPrivate_8538242CFB1206AF7960BA95143C4736.WDActionEventHandler
   *
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivate_8538242CFB1206AF7960BA95143C4736.WDActionEventHandler event, String id, String name);

  /**
   * Simply generated interface to data class for controller's context.
   */

  public class IContextElement extends DataNodeElement {
    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 955205237827273392L;

    private Internal_8538242CFB1206AF7960BA95143C4736 gen_delegate;

    IContextElement(Internal_8538242CFB1206AF7960BA95143C4736 delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  }

  /**
   * IContextNode: Special data class for controller's context.
   */

  public class IContextNode extends DataNode {

    private static final long serialVersionUID = 8784622522407360414L;

    private Internal_8538242CFB1206AF7960BA95143C4736 gen_delegate;

    IContextNode(Internal_8538242CFB1206AF7960BA95143C4736 delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Node infos are compared by identity with the delegate's info object. Any other info gets
      // the untyped default node.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      // This must mirror createNode so that currentContextElement's cast holds.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
    * API getter for the containing context.
    *
    */
    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list. Otherwise the node holds only that element.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

  }

}

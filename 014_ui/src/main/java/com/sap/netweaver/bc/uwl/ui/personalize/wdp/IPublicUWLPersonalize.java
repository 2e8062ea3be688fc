/*
 * Gives typed access to a component's context: a root node whose elements carry no attributes, and
 * a child control node whose elements hold two boolean flags, isAdminUser and isOpenInNewWindow.
 * The root node's createNode and doCreateElement overrides pick the typed subclass by comparing
 * the node info with the infoContext and infoControl objects held by an InternalUWLPersonalize
 * delegate. Every typed accessor relies on that choice, because it casts what the framework
 * returns. The delegate is passed unchanged to each node and element built here, and
 * StartPersonalization is the component's one business entry point.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLPersonalize
{
  IWDComponent wdGetAPI();

  IPublicUWLPersonalize.IContextNode wdGetContext();

  void StartPersonalization(java.lang.String p1, UWLView p2, boolean p3, boolean p4);

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -6909872362367428603L;
    /**
     * Holds the node-info objects that createNode and doCreateElement compare against; each child
     * node or element created here receives this same reference.
     */
    private InternalUWLPersonalize gen_delegate;

    IContextNode(InternalUWLPersonalize delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Reference equality, not equals: a node info matches only if it is the very object stored
      // on the delegate. Returning IContextNode here keeps nested context nodes typed.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      // Building IControlNode for infoControl is what lets nodeControl() cast getChildNode's
      // result without a ClassCastException.
      if (nodeInfo == gen_delegate.infoControl)
      {
        return new IControlNode(gen_delegate, nodeInfo, parentNode);
      }
      // Any other node info gets the framework's default node, which no typed accessor in this
      // file requests.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      // Same identity test as createNode, so elements of the root and control nodes come back as
      // IContextElement and IControlElement, and the casts in the create and current accessors
      // hold.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoControl)
      {
        return new IControlElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IPublicUWLPersonalize.IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IPublicUWLPersonalize.IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IPublicUWLPersonalize.IContextElement p1)
    {
      // A null element clears the node by binding an empty list; otherwise the node holds exactly
      // that one element.
      bind(p1 == null ? Collections.EMPTY_LIST : Collections.singletonList(p1));
    }

    public IPublicUWLPersonalize.IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }

    public IPublicUWLPersonalize.IControlNode nodeControl()
    {
      // Looks up the child by the delegate's infoControl; the cast holds only because createNode
      // builds IControlNode for that info.
      return (IControlNode) getChildNode(gen_delegate.infoControl);
    }

    public IPublicUWLPersonalize.IControlElement currentControlElement()
    {
      // Reads the child node's current element, so the result follows whichever control element is
      // current there, not an element of this node.
      return (IControlElement) nodeControl().getCurrentElement();
    }

    public IPublicUWLPersonalize.IControlElement createControlElement()
    {
      // Builds an IControlElement directly through doCreateElement with a null reference. Unlike
      // createAndAddControlElement, it does not add the element to the control node, so the caller
      // must add or bind it.
      return (IControlElement) doCreateElement(gen_delegate.infoControl, null);
    }

    public IPublicUWLPersonalize.IControlElement createAndAddControlElement()
    {
      return (IControlElement) nodeControl().createAndAddElement();
    }
  }

  public static class IControlElement extends DataNodeElement
  {
    private static final long serialVersionUID = -3554769615062608525L;
    private InternalUWLPersonalize gen_delegate;
    public static final java.lang.String IS_ADMIN_USER = "isAdminUser";
    public static final java.lang.String IS_OPEN_IN_NEW_WINDOW = "isOpenInNewWindow";

    IControlElement(InternalUWLPersonalize delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    public boolean getIsAdminUser()
    {
      // Attributes are read by position: index 0 here and index 1 for isOpenInNewWindow, in the
      // same order as the two name constants above. Each getter and its setter share one index.
      return gciGetBoolean(0);
    }

    public void    setIsAdminUser(boolean rValue)
    {
      gciSetBoolean(0, rValue);
    }

    public boolean getIsOpenInNewWindow()
    {
      return gciGetBoolean(1);
    }

    public void    setIsOpenInNewWindow(boolean rValue)
    {
      gciSetBoolean(1, rValue);
    }
  }

  public static class IControlNode extends DataNode
  {
    private static final long serialVersionUID = 4611646848430243836L;
    private InternalUWLPersonalize gen_delegate;

    IControlNode(InternalUWLPersonalize delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IPublicUWLPersonalize.IControlElement createControlElement()
    {
      return (IControlElement) createElement();
    }

    public IPublicUWLPersonalize.IControlElement createAndAddControlElement()
    {
      return (IControlElement) createAndAddElement();
    }

    public void bind(IPublicUWLPersonalize.IControlElement p1)
    {
      // Same null handling as the root bind: null empties the control node, otherwise the node
      // holds only p1.
      bind(p1 == null ? Collections.EMPTY_LIST : Collections.singletonList(p1));
    }

    public IPublicUWLPersonalize.IControlElement currentControlElement()
    {
      return (IControlElement) getCurrentElement();
    }
  }

  /**
   * Root element type; it carries no attributes of its own, only the delegate reference.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -2566634745423296965L;
    private InternalUWLPersonalize gen_delegate;

    IContextElement(InternalUWLPersonalize delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
  }
}

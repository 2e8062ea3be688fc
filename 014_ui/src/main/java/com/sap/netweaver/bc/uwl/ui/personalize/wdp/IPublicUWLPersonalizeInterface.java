/*
 * Gives typed access to the context of the personalization interface: a root node with no
 * attributes and a child node of input-dialog data. The child node's elements carry label,
 * inputString, tooltip, windowHandler, callingBackClass and callBackEventOnOK. The root node's
 * overrides compare node info by identity with the infoContext and infoInputDialogData objects of
 * an InternalUWLPersonalizeInterface delegate and return typed nodes and elements, which the
 * accessors then cast. The interface also inherits every member of
 * IExternalUWLPersonalizeInterface.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.util.Collections;

public interface IPublicUWLPersonalizeInterface extends IExternalUWLPersonalizeInterface {
  /**
   * Returns the typed root, so callers reach nodeInputDialogData without a cast of their own.
   */
  IPublicUWLPersonalizeInterface.IContextNode wdGetContext();

  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -9199347426428016127L;
    private InternalUWLPersonalizeInterface gen_delegate;

    IContextNode(InternalUWLPersonalizeInterface delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      // Identity test against the delegate's node infos. The IInputDialogDataNode built for
      // infoInputDialogData is what the cast in nodeInputDialogData relies on; any other info gets
      // the framework default.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoInputDialogData)
      {
        return new IInputDialogDataNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
    {
      // Builds the matching element type for each of the two known node infos, so createElement on
      // either node yields the typed element that its callers cast to.
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoInputDialogData)
      {
        return new IInputDialogDataElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI()
    {
      return getContext();
    }

    public IPublicUWLPersonalizeInterface.IContextElement createContextElement()
    {
      return (IContextElement) createElement();
    }

    public IPublicUWLPersonalizeInterface.IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IPublicUWLPersonalizeInterface.IContextElement p1)
    {
      // Null binds an empty list and clears the root node; a non-null element becomes its single
      // element.
      bind(p1 == null ? Collections.EMPTY_LIST : Collections.singletonList(p1));
    }

    public IPublicUWLPersonalizeInterface.IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }

    public IPublicUWLPersonalizeInterface.IInputDialogDataNode nodeInputDialogData()
    {
      return (IInputDialogDataNode) getChildNode(gen_delegate.infoInputDialogData);
    }

    public IPublicUWLPersonalizeInterface.IInputDialogDataElement currentInputDialogDataElement()
    {
      // Delegates to the child node's current element rather than to anything on the root node.
      return (IInputDialogDataElement) nodeInputDialogData().getCurrentElement();
    }

    public IPublicUWLPersonalizeInterface.IInputDialogDataElement createInputDialogDataElement()
    {
      // Creates a detached element through doCreateElement with a null reference. It is not added
      // to the child node, whereas createAndAddInputDialogDataElement adds it.
      return (IInputDialogDataElement) doCreateElement(gen_delegate.infoInputDialogData, null);
    }

    public IPublicUWLPersonalizeInterface.IInputDialogDataElement createAndAddInputDialogDataElement()
    {
      return (IInputDialogDataElement) nodeInputDialogData().createAndAddElement();
    }
  }

  public static class IInputDialogDataElement extends DataNodeElement
  {
    private static final long serialVersionUID = -738890574023131729L;
    private InternalUWLPersonalizeInterface gen_delegate;
    /**
     * The name constants appear in the same order as the positional indices 0 to 5 that the
     * accessors below use.
     */
    public static final java.lang.String LABEL = "label";
    public static final java.lang.String INPUT_STRING = "inputString";
    public static final java.lang.String TOOLTIP = "tooltip";
    public static final java.lang.String WINDOW_HANDLER = "windowHandler";
    public static final java.lang.String CALLING_BACK_CLASS = "callingBackClass";
    public static final java.lang.String CALL_BACK_EVENT_ON_OK = "callBackEventOnOK";

    IInputDialogDataElement(InternalUWLPersonalizeInterface delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    public java.lang.String getLabel()
    {
      // Strings sit at indices 0, 1, 2 and 5. The getter and setter of each attribute share one
      // index, so changing an index means changing both.
      return gciGetString(0);
    }

    public void    setLabel(java.lang.String rValue)
    {
      gciSetString(0, rValue);
    }

    public java.lang.String getInputString()
    {
      return gciGetString(1);
    }

    public void    setInputString(java.lang.String rValue)
    {
      gciSetString(1, rValue);
    }

    public java.lang.String getTooltip()
    {
      return gciGetString(2);
    }

    public void    setTooltip(java.lang.String rValue)
    {
      gciSetString(2, rValue);
    }

    public IWDWindow getWindowHandler()
    {
      // Index 3 is stored as a plain object and cast back; the cast holds as long as the slot is
      // written only through setWindowHandler.
      return (IWDWindow) gciGetObject(3);
    }

    public void    setWindowHandler(IWDWindow rValue)
    {
      gciSetObject(3, rValue);
    }

    public java.lang.Object getCallingBackClass()
    {
      // Index 4 accepts any object and is returned without a cast.
      return gciGetObject(4);
    }

    public void    setCallingBackClass(java.lang.Object rValue)
    {
      gciSetObject(4, rValue);
    }

    public java.lang.String getCallBackEventOnOK()
    {
      // callBackEventOnOK is kept as a plain string at index 5.
      return gciGetString(5);
    }

    public void    setCallBackEventOnOK(java.lang.String rValue)
    {
      gciSetString(5, rValue);
    }
  }

  public static class IInputDialogDataNode extends DataNode
  {
    private static final long serialVersionUID = -5987814368757094603L;
    private InternalUWLPersonalizeInterface gen_delegate;

    IInputDialogDataNode(InternalUWLPersonalizeInterface delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IPublicUWLPersonalizeInterface.IInputDialogDataElement createInputDialogDataElement()
    {
      return (IInputDialogDataElement) createElement();
    }

    public IPublicUWLPersonalizeInterface.IInputDialogDataElement createAndAddInputDialogDataElement()
    {
      return (IInputDialogDataElement) createAndAddElement();
    }

    public void bind(IPublicUWLPersonalizeInterface.IInputDialogDataElement p1)
    {
      // Null clears the node; otherwise p1 becomes its only element.
      bind(p1 == null ? Collections.EMPTY_LIST : Collections.singletonList(p1));
    }

    public IPublicUWLPersonalizeInterface.IInputDialogDataElement currentInputDialogDataElement()
    {
      return (IInputDialogDataElement) getCurrentElement();
    }

    public IPublicUWLPersonalizeInterface.IInputDialogDataElement getInputDialogDataElementAt(int p1)
    {
      // Positional lookup; p1 must be a valid index into this node's element list.
      return (IInputDialogDataElement) getElementAt(p1);
    }
  }

  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 7741290138800060118L;
    private InternalUWLPersonalizeInterface gen_delegate;

    IContextElement(InternalUWLPersonalizeInterface delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
  }
}

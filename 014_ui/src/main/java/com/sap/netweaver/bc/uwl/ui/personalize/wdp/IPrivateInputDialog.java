package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Handler IDs name the method by its string, so renaming onActionDone or onActionCancel without
 * changing these strings breaks dispatch.
 */
public interface IPrivateInputDialog {

  /**
   * The event handler ID: onActionDone
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DONE = new GCIEventHandlerId(
      "onActionDone","InputDialog","com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");

  /**
   * The event handler ID: onActionCancel
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId(
      "onActionCancel","InputDialog","com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");

  /**
   * Typesafe value object for the context of the view <code>InputDialog</code>.
   *
   * @see IContextElement
   */
  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

    /**
     * Explicit serial versions keep the serialized form stable when the class is recompiled.
     */
    private static final long serialVersionUID = -2442690294562711429L;
    /**
     * The delegate holds the node infos that are compared by identity in createNode and
     * doCreateElement.
     */
    private InternalInputDialog gen_delegate;

    IContextNode(InternalInputDialog delegate,com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info,com.sap.tc.webdynpro.progmodel.context.Node gciParentNode) {
      super(info,gciParentNode);
      gen_delegate = delegate;
    }

    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(
        com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,
        com.sap.tc.webdynpro.progmodel.context.Node gciParentNode,
        com.sap.tc.webdynpro.progmodel.context.NodeElement gciParentElement) {
      // Node infos are compared with ==, so they must be the same instances the delegate holds; an
      // equal copy would fall through to the superclass.
      if (nodeInfo == gen_delegate.infoContext) {
        com.sap.tc.webdynpro.progmodel.api.IWDNode gciNode = new IContextNode(gen_delegate,nodeInfo,gciParentNode);
        return (com.sap.tc.webdynpro.progmodel.context.Node) gciNode;
      }
      else if (nodeInfo == gen_delegate.infoInputDialogData) {
        com.sap.tc.webdynpro.progmodel.api.IWDNode gciNode = new IInputDialogDataNode(gen_delegate,nodeInfo,gciParentNode);
        return (com.sap.tc.webdynpro.progmodel.context.Node) gciNode;
      }
      else
        return super.createNode(nodeInfo,gciParentNode,gciParentElement);
    }

    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(
        com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object initialValue) {
      // Same identity rule as createNode: only the delegate's own infos yield the typed elements.
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate,nodeInfo);
      else if (nodeInfo == gen_delegate.infoInputDialogData)
        return new IInputDialogDataElement(gen_delegate,nodeInfo,initialValue);
      else
        return super.doCreateElement(nodeInfo,initialValue);
    }

    /**
     * Standard accessor method to navigate to the view context.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI() {
      return this.getContext();
    }

    /**
     * Typed accessor to create a new element of type <code>IContextElement</code> bound to this node.
     *
     * @return    the created element
     */
    public IContextElement createContextElement() {
      return (IContextElement) this.createElement();
    }

    /**
     * Typed accessor to create a new element of type <code>IContextElement</code> bound to this node, and add it to this node.
     *
     * @return    the created element
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) this.createAndAddElement();
    }

    /**
     * Typed accessor to bind this node to the provided element.
     * @param     element
     *            the element (or <code>null</code>)
     */
    @SuppressWarnings("unchecked")
    public void bind(IContextElement element) {
      // Passing null clears the node by binding an empty list; otherwise the node holds exactly
      // this one element.
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Typed accessor to retrieve the current element of this node.
     *
     * @return    the current element
     */
    public IContextElement currentContextElement() {
      return (IContextElement) this.getCurrentElement();
    }

    /**
     * Standard accessor method for the child node.
     *
     * @return    the node with the name <code>InputDialogData</code>
     */
    public IInputDialogDataNode nodeInputDialogData() {
      // The child is looked up by the delegate's info, so it is the typed node that createNode
      // built.
      return (IInputDialogDataNode) this.getChildNode(gen_delegate.infoInputDialogData);
    }

    /**
     * @return    the current <code>IInputDialogDataElement</code>.
     * @see       IInputDialogDataNode#getCurrentElement
     */
    public IInputDialogDataElement currentInputDialogDataElement() {
      // Throws if the child node is missing, because nodeInputDialogData() would return null.
      return (IInputDialogDataElement) this.nodeInputDialogData().getCurrentElement();
    }

    /**
     * Creates an element that can be added into the collection.
     *
     * @return    the newly created element
     * @see       IInputDialogDataNode#createElement
     */
    public IInputDialogDataElement createInputDialogDataElement() {
      // The element is created but not added to any node, and it starts with a null mapped
      // element.
      return (IInputDialogDataElement) this.doCreateElement(gen_delegate.infoInputDialogData,null);
    }

    /**
     * Creates an element and adds it to the collection.
     *
     * @return    the newly created element
     * @see       IInputDialogDataNode#createAndAddElement
     */
    public IInputDialogDataElement createAndAddInputDialogDataElement() {
      // Adds the new element to the child node, not to this node.
      return (IInputDialogDataElement) this.nodeInputDialogData().createAndAddElement();
    }
  }

  /**
   * Typesafe value object for a single element of the view context node <code>Context</code>.
   */
  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

    private static final long serialVersionUID = 4442578243969410492L;
    /**
     * Kept only to match the other typed classes; this element has no typed attributes.
     */
    private InternalInputDialog gen_delegate;

    IContextElement(InternalInputDialog delegate,com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo gciNode) {
      super(gciNode);
      gen_delegate = delegate;
    }
  }

  /**
   * Typesafe value object for the child node <code>InputDialogData</code> of the context node <code>Context</code>.
   *
   * @see IInputDialogDataElement
   */
  public static class IInputDialogDataNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {

    /**
     * The node is mapped, so its elements reflect data held by the mapped node in
     * UWLPersonalizeInterface.
     */
    private static final long serialVersionUID = -3073621620121527637L;
    private InternalInputDialog gen_delegate;

    IInputDialogDataNode(InternalInputDialog delegate,com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info,com.sap.tc.webdynpro.progmodel.context.Node gciParentNode) {
      super(info,gciParentNode);
      gen_delegate = delegate;
    }

    /**
     * Typed accessor to create a new element of type <code>IInputDialogDataElement</code> bound to this node.
     *
     * @return    the created element
     */
    public IInputDialogDataElement createInputDialogDataElement() {
      return (IInputDialogDataElement) this.createElement();
    }

    /**
     * Typed accessor to create a new element of type <code>IInputDialogDataElement</code> bound to this node, and add it to this node.
     *
     * @return    the created element
     */
    public IInputDialogDataElement createAndAddInputDialogDataElement() {
      return (IInputDialogDataElement) this.createAndAddElement();
    }

    /**
     * Typed accessor to bind this node to the provided element.
     * @param     element
     *            the element (or <code>null</code>)
     */
    @SuppressWarnings("unchecked")
    public void bind(IInputDialogDataElement element) {
      // Null binds an empty list, which leaves the node with no elements.
      this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Typed accessor to retrieve the current element of this node.
     *
     * @return    the current element
     */
    public IInputDialogDataElement currentInputDialogDataElement() {
      return (IInputDialogDataElement) this.getCurrentElement();
    }

    /**
     * Typed accessor to retrieve the element of this node having the provided position.
     * @param     position
     *            The position of the element in the collection, starting from 0.
     * @return    the element
     */
    public IInputDialogDataElement getInputDialogDataElementAt(int position) {
      // The position starts at 0; checking its range is left to getElementAt.
      return (IInputDialogDataElement) this.getElementAt(position);
    }
  }

  /**
   * Typesafe value object for a single element of the node <code>InputDialogData</code>.<br>
   */
  public static class IInputDialogDataElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {

    /**
     * The attribute name constants must follow the order of the slot indexes 0 to 5 used by the
     * accessors below.
     */
    private static final long serialVersionUID = 5599622452395879858L;
    private InternalInputDialog gen_delegate;

    public static final String LABEL = "label";
    public static final String INPUT_STRING = "inputString";
    public static final String TOOLTIP = "tooltip";
    public static final String WINDOW_HANDLER = "windowHandler";
    public static final String CALL_BACK_EVENT_ON_OK = "callBackEventOnOK";
    public static final String CALLING_BACK_CLASS = "callingBackClass";

    /**
     * gciMappedElement is the element of the public interface node that this element mirrors.
     */
    IInputDialogDataElement(InternalInputDialog delegate,com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info,Object gciMappedElement) {
      super(info,gciMappedElement);
      gen_delegate = delegate;
    }

    /**
     * @return    the mapped element
     */
    public IPublicUWLPersonalizeInterface.IInputDialogDataElement mappedInputDialogDataElement() {
      // Throws ClassCastException if the mapped element is of another type.
      return (IPublicUWLPersonalizeInterface.IInputDialogDataElement) this.wdGetMappedElement();
    }

    /**
     * Getter for attribute <code>label</code>.
     * @return    inlined simple type <code>java.lang.String</code>
     */
    public String getLabel() {
      // Slot 0 is label; changing the attribute order in the node info shifts every index below.
      return this.gciGetString(0);
    }

    /**
     * Setter for attribute <code>label</code>.
     * @param     value
     *            inlined simple type <code>java.lang.String</code>
     */
    public void setLabel(String value) {
      this.gciSetString(0,value);
    }

    /**
     * Getter for attribute <code>inputString</code>.
     *
     * @return    inlined simple type <code>java.lang.String</code>
     */
    public String getInputString() {
      return this.gciGetString(1);
    }

    /**
     * Setter for attribute <code>inputString</code>.
     *
     * @param     value
     *            inlined simple type <code>java.lang.String</code>
     */
    public void setInputString(String value) {
      // Slot 1 is inputString, which holds the text entered in the dialog.
      this.gciSetString(1,value);
    }

    /**
     * Getter for attribute <code>tooltip</code>.
     * @return    inlined simple type <code>java.lang.String</code>
     */
    public String getTooltip() {
      return this.gciGetString(2);
    }

    /**
     * Setter for attribute <code>tooltip</code>.
     * @param     value
     *            inlined simple type <code>java.lang.String</code>
     */
    public void setTooltip(String value) {
      this.gciSetString(2,value);
    }

    /**
     * getter for attribute <code>windowHandler</code>
     *
     */
    public com.sap.tc.webdynpro.services.session.api.IWDWindow getWindowHandler() {
      // Slot 3 holds an object; a value of any other type fails on this cast.
      return (com.sap.tc.webdynpro.services.session.api.IWDWindow) this.gciGetObject(3);
    }

    /**
     * setter for attribute <code>windowHandler</code>
     *
     */
    public void setWindowHandler(com.sap.tc.webdynpro.services.session.api.IWDWindow value) {
      this.gciSetObject(3,value);
    }

    /**
     * getter for attribute <code>callBackEventOnOK</code>
     *
     */
    public String getCallBackEventOnOK() {
      return this.gciGetString(4);
    }

    /**
     * setter for attribute <code>callBackEventOnOK</code>
     *
     */
    public void setCallBackEventOnOK(String value) {
      // Slot 4 holds the event name as a plain string; nothing here checks it against real
      // handlers.
      this.gciSetString(4,value);
    }

    /**
     * getter for attribute <code>callingBackClass</code>
     *
     */
    public Object getCallingBackClass() {
      // Slot 5 is untyped, so the caller must know what class it holds.
      return this.gciGetObject(5);
    }

    /**
     * setter for attribute <code>callingBackClass</code>
     *
     */
    public void setCallingBackClass(Object value) {
      this.gciSetObject(5,value);
    }
  }

  /**
   * Encapsulates the supported action event handlers on the view <code>InputDialog</code>.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /**
     * Fixed serial version for a serializable enum-like class.
     */
    private static final long serialVersionUID = 8732543620480765086L;

    /**
     * Private so that DONE and CANCEL stay the only instances.
     */
    private WDActionEventHandler(String name,boolean isValidating,Object[] parameters) {
      super(name,isValidating,parameters);
    }

    /**
     * Action event handler <code>onActionDone</code>.
     */
    public static final WDActionEventHandler DONE = new WDActionEventHandler(
      "onActionDone",true,WDActionEventHandler.NO_PARAMETERS);

    /**
     * Action event handler <code>onActionCancel</code>.
     */
    public static final WDActionEventHandler CANCEL = new WDActionEventHandler(
      "onActionCancel",true,WDActionEventHandler.NO_PARAMETERS);
  }

  /**
   * @return    the controller
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

  /**
   * Typed accessor for the context of the view <code>InputDialog</code>.
   *
   * @return    the view context
   */
  public abstract IContextNode wdGetContext();

  /**
   * @return    the used controller <code>UWLPersonalizeInterface</code>
   */
  public abstract IPublicUWLPersonalizeInterface wdGetUWLPersonalizeInterfaceController();

  /**
   * @return    the action object for <code>Done</code>
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetDoneAction();

  /**
   * @return    the action object for <code>Cancel</code>
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetCancelAction();

  /**
   * Builds an action bound to one of the handlers in WDActionEventHandler, which stops unknown
   * handler names at compile time.
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
    WDActionEventHandler eventHandler,String componentName);

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
    WDActionEventHandler eventHandler,String name,String componentName);

  /**
   * Called when the dialog is cancelled.
   */
  public abstract void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

  /**
   * Called when the dialog is confirmed, after validation.
   */
  public abstract void onActionDone(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

}

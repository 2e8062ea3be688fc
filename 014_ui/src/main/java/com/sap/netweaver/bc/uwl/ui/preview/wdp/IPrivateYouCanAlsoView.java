/*
 * Declares what the YouCanAlsoView view controller exposes: ids for eight event handlers, a closed
 * set of six action handlers, accessors for the view API, its context and three public
 * controllers, and typed context node and element classes. The root IContextNode acts as a
 * factory. When a child node or element is requested, it compares the node info by identity with
 * the four info fields of the shared InternalYouCanAlsoView delegate and builds the matching typed
 * class. The Controls, StateInformation and Data classes are mapped nodes whose elements read and
 * write attributes by fixed position, and each can be cast to its counterpart in
 * IPublicUWLPreviewInterface.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateYouCanAlsoView {

  /**
   * Each id pairs a handler method name with the view name YouCanAlsoView and the UWLPreview
   * component path, and its string matches one of the handler methods declared below.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CREATE_ACTION = new GCIEventHandlerId("onActionCreateAction", "YouCanAlsoView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DISPLAY_HISTORY = new GCIEventHandlerId("onActionDisplayHistory", "YouCanAlsoView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DISPLAY_ITEM_DETAIL = new GCIEventHandlerId("onActionDisplayItemDetail", "YouCanAlsoView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DISPLAY_MEMOS = new GCIEventHandlerId("onActionDisplayMemos", "YouCanAlsoView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MANAGE_ATTACHMENTS = new GCIEventHandlerId("onActionManageAttachments", "YouCanAlsoView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_UWL_ACTION = new GCIEventHandlerId("onActionUWLAction", "YouCanAlsoView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  /**
   * CancelEvent and ConfirmEvent have ids here but no WDActionEventHandler constant, so they
   * cannot be passed to wdCreateAction or wdCreateNamedAction; the six onAction handlers can.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL_EVENT = new GCIEventHandlerId("CancelEvent", "YouCanAlsoView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  public static final IWDEventHandlerId WD_EVENTHANDLER_CONFIRM_EVENT = new GCIEventHandlerId("ConfirmEvent", "YouCanAlsoView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

  /**
   * Real Typesafe Enumeration for all actions of this view in this controller.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {
    // add one enum instance for each declared event handler...

    private static final long serialVersionUID = 1091721640251319536L;

    /**
     * Every constant is built with validating set to true; all except UWL_ACTION declare
     * NO_PARAMETERS, so their handlers receive only the event object.
     */
    public static final WDActionEventHandler CREATE_ACTION = new WDActionEventHandler("onActionCreateAction", true, NO_PARAMETERS);      

    public static final WDActionEventHandler DISPLAY_HISTORY = new WDActionEventHandler("onActionDisplayHistory", true, NO_PARAMETERS);    

    public static final WDActionEventHandler DISPLAY_ITEM_DETAIL = new WDActionEventHandler("onActionDisplayItemDetail", true, NO_PARAMETERS); 

    public static final WDActionEventHandler DISPLAY_MEMOS = new WDActionEventHandler("onActionDisplayMemos", true, NO_PARAMETERS);      

    public static final WDActionEventHandler MANAGE_ATTACHMENTS = new WDActionEventHandler("onActionManageAttachments", true, NO_PARAMETERS);  

    /**
     * Declared parameters are given as name and type pairs; this single pair declares id as
     * java.lang.String, which is the extra String argument of onActionUWLAction.
     */
    public static final WDActionEventHandler UWL_ACTION = new WDActionEventHandler("onActionUWLAction", true, new Object[] {
      new String[] {
        "id",
        "java.lang.String"}});              

    /**
     * The constructor is private, so the set of handlers stays limited to the constants above.
     */
    private WDActionEventHandler(String actionName, boolean validating, Object[] declaredParameters) {
      super(actionName, validating, declaredParameters);
    }
  }

  /**
   * Returns the framework view controller API behind this view.
   */
  public IWDViewController wdGetAPI();

  /**
   * The root node returned here reaches its Controls, StateInformation and Data children through
   * nodeControls, nodeStateInformation and nodeData.
   */
  public IContextNode wdGetContext();

  /**
   * Each of these three accessors returns the public interface of a controller this view works
   * with; the mapped elements below cast to types from IPublicUWLPreviewInterface.
   */
  public IPublicUWLCustomPreviewInterfaceView wdGetUWLCustomPreviewInterfaceViewController();

  public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController();

  public IPublicUWLService wdGetUWLServiceController();

  /**
   * Each onAction handler has a getter for its declared IWDAction. The handler names match the
   * WD_EVENTHANDLER ids and the WDActionEventHandler constants above.
   */
  public void onActionCreateAction(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);       
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetCreateActionAction();

  public void onActionDisplayHistory(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);     
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetDisplayHistoryAction();

  public void onActionDisplayItemDetail(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);  
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetDisplayItemDetailAction();

  public void onActionDisplayMemos(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);    
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetDisplayMemosAction();

  public void onActionManageAttachments(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent); 
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetManageAttachmentsAction();

  /**
   * id receives the value of the id parameter declared for UWL_ACTION.
   */
  public void onActionUWLAction(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, String id); 
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetUWLActionAction();

  /**
   * Unlike the onAction handlers, CancelEvent and ConfirmEvent have no matching action getter.
   */
  public void CancelEvent(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);          

  public void ConfirmEvent(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);         

  /**
   * Allows to create an action ad-hoc rather than declarative (see IWDAction).
   *
   * @param event  the action event handler
   * @return IWDAction - an ad-hoc action.
   *
   * @see IPrivateYouCanAlsoView.WDActionEventHandler
   *
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateYouCanAlsoView.WDActionEventHandler event, String id);

  /**
   * Allows to create an action ad-hoc rather than declarative (see IWDAction).
   *
   * @param event  the action event handler
   * @return IWDAction - an ad-hoc action
   *
   * @see IPrivateYouCanAlsoView.WDActionEventHandler
   *
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateYouCanAlsoView.WDActionEventHandler event, String id, String name);

  /**
   * Simply generated interface to data class for controller's context.
   */

  public class IContextElement extends DataNodeElement {
    /**
     * Root element of the view context; it carries no typed attributes of its own.
     */
    private static final long serialVersionUID = 3238206879332437812L;

    private InternalYouCanAlsoView gen_delegate;

    /**
     * The constructor is package-private; IContextNode.doCreateElement builds one when asked for
     * the delegate's infoContext.
     */
    IContextElement(InternalYouCanAlsoView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
  }

  /**
   * IContextNode: Special data class for controller's context.
   */

  public class IContextNode extends DataNode {

    private static final long serialVersionUID = -427217579502974881L;

    /**
     * Shared delegate whose info fields decide which typed class createNode and doCreateElement
     * build.
     */
    private InternalYouCanAlsoView gen_delegate;

    IContextNode(InternalYouCanAlsoView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Compares nodeInfo by identity with the delegate's four info objects and builds the matching
     * typed node. For example, a request for infoData yields an IDataNode, which is what the cast
     * in nodeData expects.
     */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoControls) {
        return new IControlsNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoData) {
        return new IDataNode(gen_delegate, nodeInfo, parentNode);
      }
      // Any info not matched above gets the default DataNode behaviour instead of a typed node.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Mapped element types receive the reference argument. The root IContextElement does not,
     * because its constructor takes none.
     */
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoControls) {
        return new IControlsElement(gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationElement(gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == gen_delegate.infoData) {
        return new IDataElement(gen_delegate, nodeInfo, reference);
      }
      // Unmatched info falls back to the DataNode default element.
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
    * API getter for the containing context.
    *
    */
    public IWDContext wdGetAPI() {
      return getContext();
    }

    /**
     * The cast relies on the factory above returning an IContextElement for this node's info.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    /**
     * Same cast as createContextElement, but uses createAndAddElement, which also adds the new
     * element to this node.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list, so the node is left with no elements; otherwise a
     * one-element list binds exactly that element.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    /**
     * Looks up the child by the delegate's infoControls, so the result is the IControlsNode built
     * in createNode.
     */
    public IControlsNode nodeControls() {
      return (IControlsNode) getChildNode(gen_delegate.infoControls);
    }

    /**
     * Reads the current element of the Controls child, not of this root node.
     */
    public IControlsElement currentControlsElement() {
      return (IControlsElement) nodeControls().getCurrentElement();
    }

    /**
     * Unlike createAndAddControlsElement, this calls this node's own doCreateElement with a null
     * reference, so the element is only constructed and is not added to the Controls child.
     */
    public IControlsElement createControlsElement() {
      return (IControlsElement) doCreateElement(gen_delegate.infoControls, null);
    }

    /**
     * Creates through the Controls child and adds the element there.
     */
    public IControlsElement createAndAddControlsElement() {
      return (IControlsElement) nodeControls().createAndAddElement();
    }

    /**
     * Same lookup pattern as nodeControls, keyed by infoStateInformation.
     */
    public IStateInformationNode nodeStateInformation() {
      return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
    }

    public IStateInformationElement currentStateInformationElement() {
      return (IStateInformationElement) nodeStateInformation().getCurrentElement();
    }

    /**
     * As with createControlsElement, the element is built with a null reference and is not added
     * to any node.
     */
    public IStateInformationElement createStateInformationElement() {
      return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
    }

    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement) nodeStateInformation().createAndAddElement();
    }

    /**
     * Same lookup pattern, keyed by infoData.
     */
    public IDataNode nodeData() {
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }

    public IDataElement currentDataElement() {
      return (IDataElement) nodeData().getCurrentElement();
    }

    /**
     * Built directly with a null reference and not added to the Data child; use
     * createAndAddDataElement to add one.
     */
    public IDataElement createDataElement() {
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement() {
      return (IDataElement) nodeData().createAndAddElement();
    }

  }

  /**
   * Simply generated interface to data class for controller's context node "Controls".
   */

  public class IControlsElement extends MappedNodeElement {
    private static final long serialVersionUID = 7992042108313048950L;

    private InternalYouCanAlsoView gen_delegate;

    IControlsElement(InternalYouCanAlsoView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }

    /**
     * Casts the mapped counterpart to the public interface's Controls element type; the cast
     * succeeds only if this node is mapped to that node.
     */
    public IPublicUWLPreviewInterface.IControlsElement mappedControlsElement() {
      return (IPublicUWLPreviewInterface.IControlsElement) wdGetMappedElement();
    }

    /**
     * Attributes are addressed by position. Index 0 is displayMemos, 1 is displayHistory, 2 is
     * displayAttachments, 3 is attachmentList and 4 is currentItemId. Each getter and setter pair
     * shares its index, and the constant after the pair names that attribute.
     */
    public boolean getDisplayMemos() {
      return gciGetBoolean(0);
    }

    public void setDisplayMemos(boolean value) {
      gciSetBoolean(0, value);
    }

    public static final String DISPLAY_MEMOS = "displayMemos";       

    public boolean getDisplayHistory() {
      return gciGetBoolean(1);
    }

    public void setDisplayHistory(boolean value) {
      gciSetBoolean(1, value);
    }

    public static final String DISPLAY_HISTORY = "displayHistory";     

    public boolean getDisplayAttachments() {
      return gciGetBoolean(2);
    }

    public void setDisplayAttachments(boolean value) {
      gciSetBoolean(2, value);
    }

    public static final String DISPLAY_ATTACHMENTS = "displayAttachments"; 

    /**
     * The value is stored and returned as a raw java.util.List; the getter casts whatever object
     * sits at index 3.
     */
    public java.util.List getAttachmentList() {
      return (java.util.List) gciGetObject(3);
    }

    public void setAttachmentList(java.util.List value) {
      gciSetObject(3, value);
    }

    public static final String ATTACHMENT_LIST = "attachmentList";    

    /**
     * currentItemId is a primitive long, so this getter cannot return null.
     */
    public long getCurrentItemId() {
      return gciGetLong(4);
    }

    public void setCurrentItemId(long value) {
      gciSetLong(4, value);
    }

    public static final String CURRENT_ITEM_ID = "currentItemId";     

  }

  /**
   * Node class for context node "Controls".
   */

  public class IControlsNode extends MappedNode {
    private static final long serialVersionUID = -6422203393082393755L;

    private InternalYouCanAlsoView gen_delegate;

    IControlsNode(InternalYouCanAlsoView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IControlsElement createControlsElement() {
      return (IControlsElement) createElement();
    }

    public IControlsElement createAndAddControlsElement() {
      return (IControlsElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list; otherwise exactly the given element is bound.
     */
    public void bind(IControlsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IControlsElement currentControlsElement() {
      return (IControlsElement) getCurrentElement();
    }

  }

  /**
   * Simply generated interface to data class for controller's context node "StateInformation".
   */

  public class IStateInformationElement extends MappedNodeElement {
    private static final long serialVersionUID = 8306785265046119118L;

    private InternalYouCanAlsoView gen_delegate;

    IStateInformationElement(InternalYouCanAlsoView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }

    /**
     * Casts the mapped counterpart to the public StateInformation element type; the cast depends
     * on the mapping target.
     */
    public IPublicUWLPreviewInterface.IStateInformationElement mappedStateInformationElement() {
      return (IPublicUWLPreviewInterface.IStateInformationElement) wdGetMappedElement();
    }

    /**
     * Indices here are 0 for appContext, 1 for configureGroup, 2 for excludeActions and 3 for
     * dynamicViewSize, the only int among the four.
     */
    public String getAppContext() {
      return gciGetString(0);
    }

    public void setAppContext(String value) {
      gciSetString(0, value);
    }

    public static final String APP_CONTEXT = "appContext";          

    public String getConfigureGroup() {
      return gciGetString(1);
    }

    public void setConfigureGroup(String value) {
      gciSetString(1, value);
    }

    public static final String CONFIGURE_GROUP = "configureGroup";      

    /**
     * excludeActions is held as a single String.
     */
    public String getExcludeActions() {
      return gciGetString(2);
    }

    public void setExcludeActions(String value) {
      gciSetString(2, value);
    }

    public static final String EXCLUDE_ACTIONS = "excludeActions";      

    /**
     * Stored as a primitive int, so the getter cannot return null.
     */
    public int getDynamicViewSize() {
      return gciGetInt(3);
    }

    public void setDynamicViewSize(int value) {
      gciSetInt(3, value);
    }

    public static final String DYNAMIC_VIEW_SIZE = "dynamicViewSize";     

  }

  /**
   * Node class for context node "StateInformation".
   */

  public class IStateInformationNode extends MappedNode {
    private static final long serialVersionUID = 6852948868402338042L;

    private InternalYouCanAlsoView gen_delegate;

    IStateInformationNode(InternalYouCanAlsoView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IStateInformationElement createStateInformationElement() {
      return (IStateInformationElement) createElement();
    }

    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement) createAndAddElement();
    }

    /**
     * Same bind rule: null leaves the node empty, and any other element becomes its only bound
     * element.
     */
    public void bind(IStateInformationElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IStateInformationElement currentStateInformationElement() {
      return (IStateInformationElement) getCurrentElement();
    }

    /**
     * This is the only node class here that offers indexed access; checking the index range is
     * left to getElementAt.
     */
    public IStateInformationElement getStateInformationElementAt(int index) {
      return (IStateInformationElement) getElementAt(index);
    }

  }

  /**
   * Simply generated interface to data class for controller's context node "Data".
   */

  public class IDataElement extends MappedNodeElement {
    private static final long serialVersionUID = 4958467038054976290L;

    private InternalYouCanAlsoView gen_delegate;

    IDataElement(InternalYouCanAlsoView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      gen_delegate = delegate;
    }

    /**
     * Casts the mapped counterpart to the public Data element type of IPublicUWLPreviewInterface.
     */
    public IPublicUWLPreviewInterface.IDataElement mappedDataElement() {
      return (IPublicUWLPreviewInterface.IDataElement) wdGetMappedElement();
    }

    /**
     * Indices are 0 for uwlView, 1 for uwlItem, 2 for currentNavId, 3 for mainUwlView and 4 for
     * selectedAttributeId. uwlView and mainUwlView both hold UWLView objects, so swapping their
     * indices would swap the two views without any type error.
     */
    public com.sap.netweaver.bc.uwl.config.UWLView getUwlView() {
      return (com.sap.netweaver.bc.uwl.config.UWLView) gciGetObject(0);
    }

    public void setUwlView(com.sap.netweaver.bc.uwl.config.UWLView value) {
      gciSetObject(0, value);
    }

    public static final String UWL_VIEW = "uwlView";              

    /**
     * The getter casts the object at index 1 to Item.
     */
    public com.sap.netweaver.bc.uwl.Item getUwlItem() {
      return (com.sap.netweaver.bc.uwl.Item) gciGetObject(1);
    }

    public void setUwlItem(com.sap.netweaver.bc.uwl.Item value) {
      gciSetObject(1, value);
    }

    public static final String UWL_ITEM = "uwlItem";             

    public String getCurrentNavId() {
      return gciGetString(2);
    }

    public void setCurrentNavId(String value) {
      gciSetString(2, value);
    }

    public static final String CURRENT_NAV_ID = "currentNavId";         

    /**
     * This is a separate slot from uwlView at index 0, although it has the same type.
     */
    public com.sap.netweaver.bc.uwl.config.UWLView getMainUwlView() {
      return (com.sap.netweaver.bc.uwl.config.UWLView) gciGetObject(3);
    }

    public void setMainUwlView(com.sap.netweaver.bc.uwl.config.UWLView value) {
      gciSetObject(3, value);
    }

    public static final String MAIN_UWL_VIEW = "mainUwlView";          

    public String getSelectedAttributeId() {
      return gciGetString(4);
    }

    public void setSelectedAttributeId(String value) {
      gciSetString(4, value);
    }

    public static final String SELECTED_ATTRIBUTE_ID = "selectedAttributeId";  

  }

  /**
   * Node class for context node "Data".
   */

  public class IDataNode extends MappedNode {
    private static final long serialVersionUID = -3481080208261575181L;

    private InternalYouCanAlsoView gen_delegate;

    IDataNode(InternalYouCanAlsoView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IDataElement createDataElement() {
      return (IDataElement) createElement();
    }

    public IDataElement createAndAddDataElement() {
      return (IDataElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list; otherwise exactly that element is bound to Data.
     */
    public void bind(IDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDataElement currentDataElement() {
      return (IDataElement) getCurrentElement();
    }

  }

}

package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDFormattedText;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * This is a private interface for the Web Dynpro methods of the view "UWLUserDecisionView" used by this DC.
 */
public interface IPrivateUWLUserDecisionView
{
  /* generate:begin(constants) */
  /**
   * An internal constant with the event handler id of the event handler "onActionHandleUserDecision".
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HANDLE_USER_DECISION =
    new GCIEventHandlerId("onActionHandleUserDecision","UWLUserDecisionView","com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecision");

  /**
   * An internal constant with the event handler id of the event handler "CancelEvent".
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_CANCEL_EVENT =
    new GCIEventHandlerId("CancelEvent","UWLUserDecisionView","com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecision");

  /**
   * An internal constant with the event handler id of the event handler "ConfirmEvent".
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_CONFIRM_EVENT =
    new GCIEventHandlerId("ConfirmEvent","UWLUserDecisionView","com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecision");

  /**
   * An internal constant with the event handler id of the event handler "handleResetData".
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_HANDLE_RESET_DATA =
    new GCIEventHandlerId("handleResetData","UWLUserDecisionView","com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecision");

  /**
   * An internal constant with the event handler id of the event handler "handleLoadData".
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_HANDLE_LOAD_DATA =
    new GCIEventHandlerId("handleLoadData","UWLUserDecisionView","com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecision");

  /* generate:end */

  /* generate:begin(method-signatures) */
  /**
   * Retrieves the view controller API instance associated with this internal view.
   * @return the view controller API instance associated with this internal view.
   */
  public IWDViewController wdGetAPI();

  /**
   * Retrieves the context node of the context associated with the controller owning this view.
   * @return the context node of the context associated with the controller owning this view.
   */
  public IContextNode wdGetContext();

  /**
   * Event Handler for action handleUserDecision.
   * @param uwlEvent
   * @param id
   * @param groupActionKey
   */
  void onActionHandleUserDecision(final IWDCustomEvent uwlEvent, final String id, final String groupActionKey);

  /**
   * Event Handler CancelEvent.
   * @param uwlEvent
   */
  void CancelEvent(final IWDCustomEvent uwlEvent);

  /**
   * Event Handler ConfirmEvent.
   * @param uwlEvent
   */
  void ConfirmEvent(final IWDCustomEvent uwlEvent);

  /**
   * Event Handler handleResetData.
   * @param UWLEvent
   */
  void handleResetData(final IWDCustomEvent UWLEvent);

  /**
   * Event Handler handleLoadData.
   * @param UWLEvent
   */
  void handleLoadData(final IWDCustomEvent UWLEvent);

  /**
   * Retrieves the used controller "IPublicUWLCustomUserDecisionInterfaceView".
   * @return the used controller "IPublicUWLCustomUserDecisionInterfaceView".
   */
  public IPublicUWLCustomUserDecisionInterfaceView wdGetUWLCustomUserDecisionInterfaceViewController();

  /**
   * Retrieves the used controller "IPublicUWLService".
   * @return the used controller "IPublicUWLService".
   */
  public IPublicUWLService wdGetUWLServiceController();

  /**
   * Retrieves the used controller "IPublicUWLUserDecisionInterface".
   * @return the used controller "IPublicUWLUserDecisionInterface".
   */
  public IPublicUWLUserDecisionInterface wdGetUWLUserDecisionInterfaceController();

  /**
   * Retrieves the used controller "IPublicUWLUserDecision".
   * @return the used controller "IPublicUWLUserDecision".
   */
  public IPublicUWLUserDecision wdGetUWLUserDecisionController();

  /**
   * Retrieves a action instance for action handleUserDecision.
   * @return the action instance for action handleUserDecision.
   */
  public IWDAction wdGetHandleUserDecisionAction();

  /**
   * Method to create an action instance.
   * @param handler
   * @param fallbackName
   */
  IWDAction wdCreateAction(final WDActionEventHandler handler, final String fallbackName);

  /**
   * Method to create a named action instance.
   * @param handler
   * @param fallbackName
   * @param name
   */
  IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String fallbackName, final String name);

  /* generate:end */

  // the node classes:
  /**
   * Context Node class that provides access to the context nodes, associated element and node wrapper of this view controllers context.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -74126761769230465L;

    /**
     * Node infos are compared by identity against this delegate's fields to pick the typed wrapper
     * class for each child node and element.
     */
    private InternalUWLUserDecisionView gen_delegate;

    IContextNode(InternalUWLUserDecisionView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /* generate:begin(create-node) */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Identity comparison is deliberate: each node info is a single instance held by the
      // delegate, so an equal but distinct info would fall through to the untyped default.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoData) {
        return new IDataNode(gen_delegate, nodeInfo, parentNode);
      }
      else if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
      }
      // Any node info not declared here gets a plain node, and the typed accessors below would
      // then fail with a ClassCastException.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
    /* generate:end */

    /* generate:begin(do-create-element) */
    // Create Node Element
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      // Must stay in step with createNode: a node created as a typed wrapper has to produce
      // elements of the matching typed element class, or the casts in the accessors fail.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoData) {
        // Only the mapped Data element takes the reference, which links it to the element it maps
        // to in the interface controller.
        return new IDataElement(gen_delegate, nodeInfo, reference);
      }
      else if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationElement(gen_delegate, nodeInfo);
      }
      // Unknown node infos get an untyped element; casting that element to one of the typed
      // classes here would throw.
      return super.doCreateElement(nodeInfo, reference);
    }
    /* generate:end */

    /* generate:begin(get-api) */
    /**
     * Returns API wrapper for this context node.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }
    /* generate:end */

    /* generate:begin(create-element) */
    /**
     * Creates a new element for this node without adding it.
     */
    public IContextElement createContextElement() {
      // The cast holds only because doCreateElement returns IContextElement for this node's info.
      return (IContextElement) createElement();
    }
    /* generate:end */

    /* generate:begin(create+add-element) */
    /**
     * Creates a new element and adds it to this node.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }
    /* generate:end */

    /* generate:begin(bind) */
    /**
     * Binds the specified element to this node; a null element binds an empty list.
     */
    public void bind(IContextElement element) {
      // A null element binds an empty list and so clears the node; a non-null element becomes the
      // node's only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    /* generate:end */

    /* generate:begin(current-element) */
    /**
     * Retrieves the currently selected context node element.
     * @return the currently selected context node element.
     */
    public IContextElement currentContextElement() {
      // May be null when the node holds no element or nothing is selected.
      return (IContextElement) getCurrentElement();
    }
    /* generate:end */

    /* generate:begin(child-methods) */
    /**
     * Retrieves the child node 'Data'.
     * @return the child node 'Data'.
     */
    public IDataNode nodeData() {
      // Looked up by the delegate's info, so the result is the IDataNode built in createNode.
      return (IDataNode) getChildNode(gen_delegate.infoData);
    }

    public IDataElement currentDataElement() {
      // Reads through nodeData(), so it follows that node's lead selection and may be null when
      // Data is empty.
      return (IDataElement) nodeData().getCurrentElement();
    }

    /**
     * Creates an unbound node element.
     */
    public IDataElement createDataElement() {
      // Passes a null reference, so the element is unbound and not linked to any mapped element.
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }
    /**
     * Creates a new element and adds it to the child node 'Data'.
     * @return the new added element.
     */
    public IDataElement createAndAddDataElement() {
      // Adds the new element to the Data child node; the element is not selected unless that
      // node's selection logic does so.
      return (IDataElement) nodeData().createAndAddElement();
    }

    /**
     * Retrieves the child node 'StateInformation'.
     * @return the child node 'StateInformation'.
     */
    public IStateInformationNode nodeStateInformation() {
      // Looked up by the delegate's info, so the result is the IStateInformationNode built in
      // createNode.
      return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
    }

    public IStateInformationElement currentStateInformationElement() {
      // May be null when StateInformation holds no element or nothing is selected.
      return (IStateInformationElement) nodeStateInformation().getCurrentElement();
    }

    /**
     * Creates an unbound node element.
     */
    public IStateInformationElement createStateInformationElement() {
      // The element is created detached; it appears in the node only once added or bound.
      return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
    }
    /**
     * Creates a new element and adds it to the child node 'StateInformation'.
     * @return the new added element.
     */
    public IStateInformationElement createAndAddStateInformationElement() {
      // Adds the new element to the StateInformation child node.
      return (IStateInformationElement) nodeStateInformation().createAndAddElement();
    }
    /* generate:end */

  }

  /**
   * Context Node Element class that provides access to the attributes contained by the context node.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = 7522717700166018582L;

    /**
     * Held only to match the other generated wrappers; the element's own attribute access does not
     * use it.
     */
    private InternalUWLUserDecisionView gen_delegate;

    IContextElement(InternalUWLUserDecisionView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

  }

  /**
   * Context Node class for the mapped node 'Data'.
   */
  public static class IDataNode extends MappedNode
  {
    /**
     * Data is a mapped node, so its attribute values live in the interface controller's context
     * and edits here are seen there as well.
     */
    private static final long serialVersionUID = 3284368379402922420L;

    private InternalUWLUserDecisionView gen_delegate;

    IDataNode(InternalUWLUserDecisionView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /* generate:begin(create-element) */
    /**
     * Creates a new element for this node without adding it.
     */
    public IDataElement createDataElement() {
      // The cast holds only because the parent context node builds IDataElement for the Data info.
      return (IDataElement) createElement();
    }
    /* generate:end */

    /* generate:begin(create+add-element) */
    /**
     * Creates a new element and adds it to this node.
     */
    public IDataElement createAndAddDataElement() {
      return (IDataElement) createAndAddElement();
    }
    /* generate:end */

    /* generate:begin(bind) */
    /**
     * Binds the specified element to this node; a null element binds an empty list.
     */
    public void bind(IDataElement element) {
      // A null element binds an empty list and so clears the node; a non-null element becomes the
      // node's only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    /* generate:end */

    /* generate:begin(current-element) */
    /**
     * Retrieves the currently selected context node element.
     * @return the currently selected context node element.
     */
    public IDataElement currentDataElement() {
      // May be null when Data holds no element or nothing is selected.
      return (IDataElement) getCurrentElement();
    }
    /* generate:end */

  }

  /**
   * Context Node Element class that provides access to the attributes contained by the context node.
   */
  public static class IDataElement extends MappedNodeElement
  {
    private static final long serialVersionUID = 5311557862220000658L;

    private InternalUWLUserDecisionView gen_delegate;

    IDataElement(InternalUWLUserDecisionView delegate, IGCINodeInfo info, Object reference) {
      // The reference ties this element to its source element in the interface controller, so
      // reads and writes go through to that element.
      super(info, reference);
      gen_delegate = delegate;
    }

    /* generate:begin(mapped-element) */
    public IPublicUWLUserDecisionInterface.IDataElement mappedDataElement() {
      // Gives the source element in the interface controller that this view element mirrors.
      return (IPublicUWLUserDecisionInterface.IDataElement) wdGetMappedElement();
    }
    /* generate:end */

    /* generate:begin(attribute-methods) */
    /**
     * Data.uwlView: mapped context attribute.
     * @return the attribute's value
     */
    public UWLView getUwlView() {
      // Attribute indexes follow the declared order: uwlView 0, uwlItem 1, headerText 2, userNote
      // 3, richTextEditVisibility 4, textEditVisibility 5. Reordering the attributes shifts every
      // index.
      return (UWLView) gciGetObject(0);
    }

    /**
     * Data.uwlView: mapped context attribute.
     * @param value the attribute's value
     */
    public void setUwlView(final UWLView value) {
      // Writes through the mapping into the interface controller's element.
      gciSetObject(0, value);
    }

    /**
     * Data.uwlItem: mapped context attribute.
     * @return the attribute's value
     */
    public Item getUwlItem() {
      // Index 1 is uwlItem; the cast fails if a different type was stored there.
      return (Item) gciGetObject(1);
    }

    /**
     * Data.uwlItem: mapped context attribute.
     * @param value the attribute's value
     */
    public void setUwlItem(final Item value) {
      gciSetObject(1, value);
    }

    /**
     * Data.headerText: mapped context attribute.
     * @return the attribute's value
     */
    public String getHeaderText() {
      // Index 2 is the only String attribute of Data, so it uses the string accessor rather than
      // the object accessor.
      return gciGetString(2);
    }

    /**
     * Data.headerText: mapped context attribute.
     * @param value the attribute's value
     */
    public void setHeaderText(final String value) {
      gciSetString(2, value);
    }

    /**
     * Data.userNote: mapped context attribute.
     * @return the attribute's value
     */
    public IWDFormattedText getUserNote() {
      // Index 3 holds formatted text, not a plain String.
      return (IWDFormattedText) gciGetObject(3);
    }

    /**
     * Data.userNote: mapped context attribute.
     * @param value the attribute's value
     */
    public void setUserNote(final IWDFormattedText value) {
      gciSetObject(3, value);
    }

    /**
     * Data.richTextEditVisibility: mapped context attribute.
     * @return the attribute's value
     */
    public WDVisibility getRichTextEditVisibility() {
      // Index 4 drives whether the rich text editor is shown.
      return (WDVisibility) gciGetObject(4);
    }

    /**
     * Data.richTextEditVisibility: mapped context attribute.
     * @param value the attribute's value
     */
    public void setRichTextEditVisibility(final WDVisibility value) {
      gciSetObject(4, value);
    }

    /**
     * Data.textEditVisibility: mapped context attribute.
     * @return the attribute's value
     */
    public WDVisibility getTextEditVisibility() {
      // Index 5 drives whether the plain text editor is shown; it is kept separately from index 4.
      return (WDVisibility) gciGetObject(5);
    }

    /**
     * Data.textEditVisibility: mapped context attribute.
     * @param value the attribute's value
     */
    public void setTextEditVisibility(final WDVisibility value) {
      gciSetObject(5, value);
    }

    /**
     * Name of the attribute Data.uwlView.
     */
    public static final String UWL_VIEW = "uwlView";

    /**
     * Name of the attribute Data.uwlItem.
     */
    public static final String UWL_ITEM = "uwlItem";

    /**
     * Name of the attribute Data.headerText.
     */
    public static final String HEADER_TEXT = "headerText";

    /**
     * Name of the attribute Data.userNote.
     */
    public static final String USER_NOTE = "userNote";

    /**
     * Name of the attribute Data.richTextEditVisibility.
     */
    public static final String RICH_TEXT_EDIT_VISIBILITY = "richTextEditVisibility";

    /**
     * Name of the attribute Data.textEditVisibility.
     */
    public static final String TEXT_EDIT_VISIBILITY = "textEditVisibility";

    /* generate:end */

  }

  /**
   * Context Node class for the node 'StateInformation'.
   */
  public static class IStateInformationNode extends DataNode
  {
    /**
     * Unlike Data, this node is not mapped, so its values stay local to this view.
     */
    private static final long serialVersionUID = 6376240364544540186L;

    private InternalUWLUserDecisionView gen_delegate;

    IStateInformationNode(InternalUWLUserDecisionView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /* generate:begin(create-element) */
    /**
     * Creates a new element for this node without adding it.
     */
    public IStateInformationElement createStateInformationElement() {
      return (IStateInformationElement) createElement();
    }
    /* generate:end */

    /* generate:begin(create+add-element) */
    /**
     * Creates a new element and adds it to this node.
     */
    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement) createAndAddElement();
    }
    /* generate:end */

    /* generate:begin(bind) */
    /**
     * Binds the specified element to this node; a null element binds an empty list.
     */
    public void bind(IStateInformationElement element) {
      // A null element binds an empty list and so clears the node; a non-null element becomes the
      // node's only element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    /* generate:end */

    /* generate:begin(current-element) */
    /**
     * Retrieves the currently selected context node element.
     * @return the currently selected context node element.
     */
    public IStateInformationElement currentStateInformationElement() {
      // May be null when StateInformation holds no element or nothing is selected.
      return (IStateInformationElement) getCurrentElement();
    }
    /* generate:end */

  }

  /**
   * Context Node Element class that provides access to the attributes contained by the context node.
   */
  public static class IStateInformationElement extends DataNodeElement
  {
    private static final long serialVersionUID = -7769959594957089751L;

    private InternalUWLUserDecisionView gen_delegate;

    IStateInformationElement(InternalUWLUserDecisionView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /* generate:begin(attribute-methods) */
    /**
     * StateInformation.selectedItemId context attribute.
     * @return the attribute's value
     */
    public long getSelectedItemId() {
      // A primitive long, so a missing value reads as whatever default the framework stores, never
      // as null.
      return gciGetLong(0);
    }

    /**
     * StateInformation.selectedItemId context attribute.
     * @param value the attribute's value
     */
    public void setSelectedItemId(final long value) {
      // selectedItemId is attribute index 0, the only attribute of StateInformation.
      gciSetLong(0, value);
    }

    /**
     * Name of the attribute StateInformation.selectedItemId.
     */
    public static final String SELECTED_ITEM_ID = "selectedItemId";

    /* generate:end */

  }

  // event handler enum for type safe wdCreateAction methods:

  // the action event handlers:
  /**
   * An enum class to specify your action event handler in a type safe way. 
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    /**
     * Fixed serial version so serialized handler constants stay readable; change it only when the
     * serialized form is meant to break.
     */
    private static final long serialVersionUID = -9199784719347889663L;

    /* generate:begin(event-handler-specification) */
    /**
     * The handler of the action "handleUserDecision".
     */
    public final static WDActionEventHandler HANDLE_USER_DECISION =
      new WDActionEventHandler("onActionHandleUserDecision",true,new Object [] { new String[]{"id","java.lang.String"}, new String[]{"groupActionKey","java.lang.String"} });

    /* generate:end */

    private WDActionEventHandler(String name, boolean mustBeDifferent, Object[] parameters) {
      // HANDLE_USER_DECISION names onActionHandleUserDecision with two String parameters, id and
      // groupActionKey, in that order; they must match that method's signature.
      super(name, mustBeDifferent, parameters);
    }

  }

}

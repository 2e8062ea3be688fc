package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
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
 * Private interface of the <code>UWLPreview</code> main view.
 * Should be used only within the component implementation.
 *
 */
public interface IPrivateUWLPreview {

  /**
   * ID of event handler <code>onPlugDisplayPreview</code>.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DISPLAY_PREVIEW = new GCIEventHandlerId("onPlugDisplayPreview", "UWLPreview", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  /**
   * ID of event handler <code>loadPreviewPage</code>.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_LOAD_PREVIEW_PAGE = new GCIEventHandlerId("loadPreviewPage", "UWLPreview", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  /**
   * ID of event handler <code>onActionTimerPreviewTrigger</code>.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TIMER_PREVIEW_TRIGGER = new GCIEventHandlerId("onActionTimerPreviewTrigger", "UWLPreview", "com.sap.netweaver.bc.uwl.ui.UWLMain");

  /**
   * Returns the view API.
   *
   * @return View API.
   */
  public abstract IWDViewController wdGetAPI();

  /**
   * Returns the root node of the context.
   *
   * @return Root node.
   */
  public abstract IContextNode wdGetContext();

  /**
   * Fires outbound plug <code>startCustomPreview</code>.
   */
  public abstract void wdFirePlugStartCustomPreview();

  /**
   * Event handler for inbound plug <code>DisplayPreview</code>.
   *
   * @param wdEvent The event.
   */
  public abstract void onPlugDisplayPreview(IWDCustomEvent wdEvent);

  /**
   * Event handler <code>loadPreviewPage</code>.
   *
   * @param wdEvent The event.
   */
  public abstract void loadPreviewPage(IWDCustomEvent wdEvent);

  /**
   * Event handler for action <code>TimerPreviewTrigger</code>.
   *
   * @param wdEvent The event.
   */
  public abstract void onActionTimerPreviewTrigger(IWDCustomEvent wdEvent);

  /**
   * Returns the declared controller of the <code>UWLItem</code> controller.
   *
   * @return The declared controller of the <code>UWLItem</code> controller.
   */
  public abstract IPublicUWLItem wdGetUWLItemController();

  /**
   * Returns the declared controller of the <code>UWLMainInterface</code> window.
   *
   * @return The declared controller of the <code>UWLMainInterface</code> window.
   */
  public abstract IPublicUWLMainInterface wdGetUWLMainInterfaceController();

  /**
   * Returns the declared controller of the <code>UWLView</code> view.
   *
   * @return The declared controller of the <code>UWLView</code> view.
   */
  public abstract IPublicUWLView wdGetUWLViewController();

  /**
   * Returns the used interface of the <code>UWLCustomPreview</code> component.
   *
   * @return The used interface of the <code>UWLCustomPreview</code> component.
   */
  public abstract IExternalUWLCustomPreview wdGetUWLCustomPreviewInterface();

  /**
   * Returns the declared used component of the <code>UWLCustomPreview</code> component.
   *
   * @return The declared used component of the <code>UWLCustomPreview</code> component.
   */
  public abstract IWDComponentUsage wdGetUWLCustomPreviewComponentUsage();

  /**
   * Returns the timer action.
   *
   * @return The timer action.
   */
  public abstract IWDAction wdGetTimerPreviewTriggerAction();

  /**
   * Creates a new action object with the given event handler and title.
   * The associated action name corresponds to the event handler's name. In
   * other words, a naming convention is applied for the action names. To
   * avoid name clashes with actions created using this method, each action
   * name in the declaration part of the view is prefixed by '<code>Act_</code>'.
   * <p>
   * If there is a pending action with the same name, then it is returned. Another
   * action is created only if there is no pending action with the same name. If the
   * existing action has another title, then the title of this action is modified.
   * </p>
   *
   * @param value event handler
   * @param title action title
   * @return newly created or existing action
   */
  public IWDAction wdCreateAction(WDActionEventHandler value, String title);

  /**
   * Creates a new action object with the given event handler, name and title. For further actions the following name prefixes must not be used:
   * <ul>
   *    <li><code>CSTM_</code></li>
   *    <li><code>RFWD_</code></li>
   *    <li><code>VA_</code></li>
   *    <li><code>VSC_</code></li>
   * </ul>
   * <p>
   * If there is a pending action with the same name, then it is returned. Another
   * action is created only if there is no pending action with the same name. If the
   * existing action has another title, then the title of this action is modified.
   * </p>
   *
   * @param value event handler
   * @param name action name
   * @param title action title
   * @return newly created or existing action
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler value, String name, String title);

  /**
   * Class representing the root node of the context.
   */
  public class IContextNode extends DataNode {
    /**
     * The serial version identifier is fixed so that a serialized root node stays compatible.
     */
    private static final long serialVersionUID = -760044565986816337L;
    /**
     * The delegate holds the node info objects that createNode and doCreateElement compare against
     * to pick the typed subclass.
     */
    private InternalUWLPreview gen_delegate;

    /**
     * The constructor is package-private, so only code in this package creates root nodes; the
     * delegate must not be null, because every typed lookup reads its info fields.
     */
    IContextNode(InternalUWLPreview delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Node info is compared by identity, so each branch matches only the exact info object held by
     * the delegate. Any node info without a match falls through to the generic base node, and
     * casts in the typed accessors would then fail.
     */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // The root can build another root node when its own info is passed in.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      // StateInformation is a mapped node, so its element mirrors the window controller's element.
      if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoUWLView) {
        return new IUWLViewNode(gen_delegate, nodeInfo, parentNode);
      }
      // Controls is a plain data node, so its values live in this view's own context.
      if (nodeInfo == gen_delegate.infoControls) {
        return new IControlsNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * This follows the same identity dispatch as createNode. Mapped element types receive the
     * reference to the element they map, while data element types ignore it.
     */
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      // The root element has no attributes, so no reference is passed.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationElement(gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == gen_delegate.infoUWLView) {
        return new IUWLViewElement(gen_delegate, nodeInfo, reference);
      }
      // The Controls element has no mapping target, so the reference is dropped.
      if (nodeInfo == gen_delegate.infoControls) {
        return new IControlsElement(gen_delegate, nodeInfo);
      }
      // Unmatched node info yields an untyped element, so the casting helpers below would throw
      // ClassCastException for it.
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Retrieves the API.
     *
     * @return API.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }

    /**
     * Creates an instance of context element type.
     *
     * @return Instance of context element type.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    /**
     * Creates an instance of context element type and adds it to the node.
     *
     * @return Instance of context element type.
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * Binds the elements.
     *
     * @param data Element to be bound.
     */
    public void bind(IContextElement data) {
      // A null argument binds an empty list, which clears the node. A non-null argument binds a
      // list of exactly that one element.
      bind(data == null ? Collections.EMPTY_LIST : Collections.singletonList(data));
    }

    /**
     * Returns the currently selected element.
     *
     * @return Currently selected element.
     */
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    /**
     * Returns the sub-node having the node info <code>StateInformation</code>.
     *
     * @return Sub-node with node info <code>StateInformation</code>
     */
    public IStateInformationNode nodeStateInformation() {
      // The cast holds only because createNode returns IStateInformationNode for this info.
      return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
    }

    /**
     * Returns the currently selected element of node with node info <code>StateInformation</code>.
     *
     * @return Currently selected element of node info <code>StateInformation</code>
     */
    public IStateInformationElement currentStateInformationElement() {
      // The result is null if the node has no current element, for example after binding null.
      return (IStateInformationElement) nodeStateInformation().getCurrentElement();
    }

    /**
     * Creates an instance of context element type.
     *
     * @return Instance of the element for the corresponding node<code>StateInformation</code>.
     */
    public IStateInformationElement createStateInformationElement() {
      // This calls doCreateElement directly with a null reference, so the element is created but
      // not added to any node, and, being mapped, it has no target element yet.
      return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
    }

    /**
     * Creates an instance of context element type and adds to node <code>StateInformation</code>.
     *
     * @return Instance of the element for the corresponding node<code>StateInformation</code>.
     */
    public IStateInformationElement createAndAddStateInformationElement() {
      // Unlike the create method above, this adds the new element to the StateInformation child
      // node.
      return (IStateInformationElement) nodeStateInformation().createAndAddElement();
    }

    /**
     * Returns the sub-node having the node info <code>UWLView</code>.
     *
     * @return Sub-node with node info <code>UWLView</code>
     */
    public IUWLViewNode nodeUWLView() {
      return (IUWLViewNode) getChildNode(gen_delegate.infoUWLView);
    }

    /**
     * Returns the currently selected element of node with node info <code>UWLView</code>.
     *
     * @return Currently selected element of node info <code>UWLView</code>
     */
    public IUWLViewElement currentUWLViewElement() {
      return (IUWLViewElement) nodeUWLView().getCurrentElement();
    }

    /**
     * Creates an instance of context element type.
     *
     * @return Instance of the element for the corresponding node<code>UWLView</code>.
     */
    public IUWLViewElement createUWLViewElement() {
      // The element is created detached with a null mapping reference; it is not added to the
      // UWLView node.
      return (IUWLViewElement) doCreateElement(gen_delegate.infoUWLView, null);
    }

    /**
     * Creates an instance of context element type and adds to node <code>UWLView</code>.
     *
     * @return Instance of the element for the corresponding node<code>UWLView</code>.
     */
    public IUWLViewElement createAndAddUWLViewElement() {
      // The new element is added to the UWLView child node.
      return (IUWLViewElement) nodeUWLView().createAndAddElement();
    }

    /**
     * Returns the sub-node having the node info <code>Controls</code>.
     *
     * @return Sub-node with node info <code>Controls</code>
     */
    public IControlsNode nodeControls() {
      // The cast holds only because createNode returns IControlsNode for this info.
      return (IControlsNode) getChildNode(gen_delegate.infoControls);
    }

    /**
     * Returns the currently selected element of node with node info <code>Controls</code>.
     *
     * @return Currently selected element of node info <code>Controls</code>
     */
    public IControlsElement currentControlsElement() {
      return (IControlsElement) nodeControls().getCurrentElement();
    }

    /**
     * Creates an instance of context element type.
     *
     * @return Instance of the element for the corresponding node<code>Controls</code>.
     */
    public IControlsElement createControlsElement() {
      // The Controls element is created detached; it must be added or bound before it becomes
      // visible in the node.
      return (IControlsElement) doCreateElement(gen_delegate.infoControls, null);
    }

    /**
     * Creates an instance of context element type and adds to node <code>Controls</code>.
     *
     * @return Instance of the element for the corresponding node<code>Controls</code>.
     */
    public IControlsElement createAndAddControlsElement() {
      // The new element is added to the Controls child node.
      return (IControlsElement) nodeControls().createAndAddElement();
    }
  }

  /**
   * Class representing <code>NodeElement</code> the context controller node <code>IContext</code>.
   */
  public class IContextElement extends DataNodeElement {
    /**
     * The serial version identifier is fixed so that a serialized root element stays compatible.
     */
    private static final long serialVersionUID = -6108917390246732587L;
    private InternalUWLPreview gen_delegate;

    /**
     * The root element has no attributes; the delegate is kept for consistency with the other
     * element types.
     */
    IContextElement(InternalUWLPreview delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }

  }

  /**
   * Class representing the node <code>IStateInformation</code> of the context controller.
   * Has type <code>StateInformation</code> of the window controller <code>UWLMainInterface</code>.
   */
  public class IStateInformationNode extends MappedNode {
    /**
     * The serial version identifier is fixed so that a serialized StateInformation node stays
     * compatible.
     */
    private static final long serialVersionUID = 6964574862715446534L;
    private InternalUWLPreview gen_delegate;

    /**
     * The constructor is package-private; instances come from IContextNode.createNode.
     */
    IStateInformationNode(InternalUWLPreview delegate, IGCINodeInfo info, Node parent) {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Creates an instance of node element type.
     *
     * @return Instance of node element type.
     */
    public IStateInformationElement createStateInformationElement() {
      return (IStateInformationElement) createElement();
    }

    /**
     * Creates an instance of node element type and adds it to the node.
     * It is marked as "new", thus the <code>IWDNodeEventHandler#onCreateElement</code>
     * event is fired.
     *
     * @return Instance of node element type.
     */
    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement) createAndAddElement();
    }

    /**
     * Binds the mapped node element.
     *
     * @param data Node to be bound.
     */
    public void bind(IStateInformationElement data) {
      // A null argument clears the node by binding an empty list; otherwise a single element is
      // bound.
      bind(data == null ? Collections.EMPTY_LIST : Collections.singletonList(data));
    }

    /**
     * Returns the currently selected node element.
     *
     * @return Currently selected node element.
     */
    public IStateInformationElement currentStateInformationElement() {
      return (IStateInformationElement) getCurrentElement();
    }

  }

  /**
   * Class representing <code>IContextElement</code> <code>NodeElement</code> of <code>IStateInformation</code> node.
   * Has type <code>StateInformation</code> of the window controller <code>UWLMainInterface</code>.
   */
  public class IStateInformationElement extends MappedNodeElement {
    /**
     * The serial version identifier is fixed so that a serialized StateInformation element stays
     * compatible.
     */
    private static final long serialVersionUID = -5103780906605357923L;
    private InternalUWLPreview gen_delegate;

    /**
     * The attribute name constants must match the declared attribute names, and their order fixes
     * the slot indices used below: displayPreview is 0, delayLoadingPreview is 1 and
     * delayProviderOnLoadDuration is 2.
     */
    public final static String DISPLAY_PREVIEW = "displayPreview";
    public final static String DELAY_LOADING_PREVIEW = "delayLoadingPreview";
    public final static String DELAY_PROVIDER_ON_LOAD_DURATION = "delayProviderOnLoadDuration";

    /**
     * The reference is the mapped window controller element that reads and writes pass through to.
     */
    IStateInformationElement(InternalUWLPreview delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }

    /**
     * Returns the mapped node element.
     *
     * @return Mapped node element.
     */
    public IPublicUWLMainInterface.IStateInformationElement mappedStateInformationElement() {
      // The cast holds only while the mapping target is the window controller's StateInformation
      // element.
      return (IPublicUWLMainInterface.IStateInformationElement) wdGetMappedElement();
    }

    /**
     * Getter for model attribute. Represents the node attribute <code>displayPreview</code>.
     *
     * @return displayPreview
     */
    public boolean getDisplayPreview() {
      // Slot 0 must stay aligned with the declaration order of displayPreview. Reordering the
      // attributes without updating these indices would read the wrong value.
      return gciGetBoolean(0);
    }

    /**
     * Setter for model attribute. Represents the node attribute <code>displayPreview</code>.
     *
     * @param displayPreview
     */
    public void setDisplayPreview(boolean displayPreview) {
      gciSetBoolean(0, displayPreview);
    }

    /**
     * Getter for model attribute. Represents the node attribute <code>delayLoadingPreview</code>.
     *
     * @return delayLoadingPreview
     */
    public int getDelayLoadingPreview() {
      // The value is a primitive int read from slot 1; it cannot return null.
      return gciGetInt(1);
    }

    /**
     * Setter for model attribute. Represents the node attribute <code>delayLoadingPreview</code>.
     *
     * @param delayLoadingPreview
     */
    public void setDelayLoadingPreview(int delayLoadingPreview) {
      gciSetInt(1, delayLoadingPreview);
    }

    /**
     * Getter for model attribute. Represents the node attribute <code>delayProviderOnLoadDuration</code>.
     *
     * @return delayProviderOnLoadDuration
     */
    public int getDelayProviderOnLoadDuration() {
      // Slot 2 holds delayProviderOnLoadDuration as an int.
      return gciGetInt(2);
    }

    /**
     * Setter for model attribute. Represents the node attribute <code>delayProviderOnLoadDuration</code>.
     *
     * @param delayProviderOnLoadDuration
     */
    public void setDelayProviderOnLoadDuration(int delayProviderOnLoadDuration) {
      gciSetInt(2, delayProviderOnLoadDuration);
    }

  }

  /**
   * Class representing the node <code>IUWLView</code> of the context controller.
   * Has type <code>UWLView</code> of the view controller <code>UWLView</code>.
   */
  public class IUWLViewNode extends MappedNode {
    /**
     * The serial version identifier is fixed so that a serialized UWLView node stays compatible.
     */
    private static final long serialVersionUID = 6666134071178641722L;
    private InternalUWLPreview gen_delegate;

    /**
     * The constructor is package-private; instances come from IContextNode.createNode.
     */
    IUWLViewNode(InternalUWLPreview delegate, IGCINodeInfo info, Node parent) {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Creates an instance of node element type.
     *
     * @return Instance of node element type.
     */
    public IUWLViewElement createUWLViewElement() {
      return (IUWLViewElement) createElement();
    }

    /**
     * Creates an instance of node element type and adds it to the node.
     * It is marked as "new", thus the <code>IWDNodeEventHandler#onCreateElement</code>
     * event is fired.
     *
     * @return Instance of node element type.
     */
    public IUWLViewElement createAndAddUWLViewElement() {
      return (IUWLViewElement) createAndAddElement();
    }

    /**
     * Binds the mapped node element.
     *
     * @param data Node to be bound.
     */
    public void bind(IUWLViewElement data) {
      // A null argument clears the node; otherwise exactly one element is bound.
      bind(data == null ? Collections.EMPTY_LIST : Collections.singletonList(data));
    }

    /**
     * Returns the currently selected node element.
     *
     * @return Currently selected node element.
     */
    public IUWLViewElement currentUWLViewElement() {
      return (IUWLViewElement) getCurrentElement();
    }

  }

  /**
   * Class representing <code>IContextElement</code> <code>NodeElement</code> of <code>IUWLView</code> node.
   * Has type <code>UWLView</code> of the view controller <code>UWLView</code>.
   */
  public class IUWLViewElement extends MappedNodeElement {
    /**
     * The serial version identifier is fixed so that a serialized UWLView element stays
     * compatible.
     */
    private static final long serialVersionUID = -4622811014388376579L;
    private InternalUWLPreview gen_delegate;

    /**
     * id is the only attribute, so it occupies slot 0.
     */
    public final static String ID = "id";

    /**
     * The reference is the mapped element of the UWLView controller.
     */
    IUWLViewElement(InternalUWLPreview delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }

    /**
     * Returns the mapped node element.
     *
     * @return Mapped node element.
     */
    public IPublicUWLView.IUWLViewElement mappedUWLViewElement() {
      // The cast holds only while the mapping target is the UWLView controller's element.
      return (IPublicUWLView.IUWLViewElement) wdGetMappedElement();
    }

    /**
     * Getter for model attribute. Represents the node attribute <code>id</code>.
     *
     * @return id
     */
    public String getId() {
      // The String value may be null if it was never set.
      return gciGetString(0);
    }

    /**
     * Setter for model attribute. Represents the node attribute <code>id</code>.
     *
     * @param id
     */
    public void setId(String id) {
      gciSetString(0, id);
    }

  }

  /**
   * Class representing the node <code>IControls</code> of the context controller.
   */
  public class IControlsNode extends DataNode {
    /**
     * The serial version identifier is fixed so that a serialized Controls node stays compatible.
     */
    private static final long serialVersionUID = 1706904166840143336L;
    private InternalUWLPreview gen_delegate;

    /**
     * The constructor is package-private; instances come from IContextNode.createNode.
     */
    IControlsNode(InternalUWLPreview delegate, IGCINodeInfo info, Node parent) {
      super(info, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Creates an instance of node element type.
     *
     * @return Instance of node element type.
     */
    public IControlsElement createControlsElement() {
      return (IControlsElement) createElement();
    }

    /**
     * Creates an instance of node element type and adds it to the node.
     * It is marked as "new", thus the <code>IWDNodeEventHandler#onCreateElement</code>
     * event is fired.
     *
     * @return Instance of node element type.
     */
    public IControlsElement createAndAddControlsElement() {
      return (IControlsElement) createAndAddElement();
    }

    /**
     * Binds the elements.
     *
     * @param data Node to be bound.
     */
    public void bind(IControlsElement data) {
      // A null argument clears the node; otherwise exactly one element is bound.
      bind(data == null ? Collections.EMPTY_LIST : Collections.singletonList(data));
    }

    /**
     * Returns the currently selected element.
     *
     * @return Currently selected element.
     */
    public IControlsElement currentControlsElement() {
      return (IControlsElement) getCurrentElement();
    }

  }

  /**
   * Class representing <code>IContextElement</code> <code>NodeElement</code> of <code>IControls</code> node.
   */
  public class IControlsElement extends DataNodeElement {
    /**
     * The serial version identifier is fixed so that a serialized Controls element stays
     * compatible.
     */
    private static final long serialVersionUID = -5067649007458175587L;
    private InternalUWLPreview gen_delegate;

    /**
     * The order of these constants matches the slot indices: currentItemId is 0 and
     * delayPreviewLoadingRequired is 1.
     */
    public final static String CURRENT_ITEM_ID = "currentItemId";
    public final static String DELAY_PREVIEW_LOADING_REQUIRED = "delayPreviewLoadingRequired";

    /**
     * As a data element it holds its own values, so no mapping reference is taken.
     */
    IControlsElement(InternalUWLPreview delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }

    /**
     * Getter for model attribute. Represents the node attribute <code>currentItemId</code>.
     *
     * @return currentItemId
     */
    public long getCurrentItemId() {
      // The item id is a primitive long, so an unset value cannot be told apart from a real one by
      // a null check.
      return gciGetLong(0);
    }

    /**
     * Setter for model attribute. Represents the node attribute <code>currentItemId</code>.
     *
     * @param currentItemId
     */
    public void setCurrentItemId(long currentItemId) {
      gciSetLong(0, currentItemId);
    }

    /**
     * Getter for model attribute. Represents the node attribute <code>delayPreviewLoadingRequired</code>.
     *
     * @return delayPreviewLoadingRequired
     */
    public boolean getDelayPreviewLoadingRequired() {
      // The flag is read from slot 1 as a primitive boolean.
      return gciGetBoolean(1);
    }

    /**
     * Setter for model attribute. Represents the node attribute <code>delayPreviewLoadingRequired</code>.
     *
     * @param delayPreviewLoadingRequired
     */
    public void setDelayPreviewLoadingRequired(boolean delayPreviewLoadingRequired) {
      gciSetBoolean(1, delayPreviewLoadingRequired);
    }

  }

  /**
   * This class serves to restrict the set of possible parameters to the <code>wdCreateAction(...)</code>
   * and <code>wdCreateNamedAction(...)</code> methods. The following event handler methods
   * may be passed as parameter:
   * <ul>
   *    <li><code>IPrivateUWLPreview.onActionTimerPreviewTrigger()</code></li>
   * </ul>
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    /**
     * The serial version identifier is fixed so that serialized instances of this view's enum
     * class stay compatible.
     */
    private static final long serialVersionUID = -9167763336283970815L;

    /**
     * This is the only handler value in the class. Its name string must match the handler method
     * name onActionTimerPreviewTrigger. It declares no parameters and is created with the
     * validation flag set to true.
     */
    public static final WDActionEventHandler TIMER_PREVIEW_TRIGGER = new WDActionEventHandler("onActionTimerPreviewTrigger", true, WDActionEventHandler.NO_PARAMETERS);

    /**
     * The private constructor means TIMER_PREVIEW_TRIGGER is the only value that callers can pass
     * to the action factory methods.
     */
    private WDActionEventHandler(String s, boolean validate, Object[] declaredParameters) {
      super(s, validate, declaredParameters);
    }
  }

}

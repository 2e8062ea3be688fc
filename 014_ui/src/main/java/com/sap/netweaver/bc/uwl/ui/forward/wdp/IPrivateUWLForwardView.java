/*
 * Declares the typed programming surface of the Web Dynpro view UWLForwardView: ids and signatures
 * for its five event handlers, accessors for the controllers and the UWLCustomPicker component
 * usage it works with, and a typed tree of context nodes and elements. The root IContextNode
 * builds every child node and element by comparing the node info it is handed against the node
 * info objects held by its InternalUWLForwardView delegate. Because of that, each child comes out
 * as the matching typed subclass, and the downcasts in the nodeX, currentX and createX accessors
 * hold. Elements store attributes by position through the inherited gci getters and setters. The
 * ErrorMessages, PPSettings and SelectedPeople elements are mapped and expose their counterpart in
 * IPublicUWLForward, while WDActionEventHandler supplies the four action handlers that
 * wdCreateAction and wdCreateNamedAction take.
 */
package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDFormattedText;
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

import java.sql.Date;
import java.util.Collections;
import java.util.List;

/**
 * Callers reach the view's data only through wdGetContext, whose root is an IContextNode. Each
 * handler id below carries the handler method name as a plain string. The compiler does not check
 * that string against the method declared further down, so renaming a handler method needs the
 * matching string changed by hand.
 */
public interface IPrivateUWLForwardView {


  /**
   * Each id pairs a handler name with the view name and the component's class path. The view and
   * component strings are identical in all five ids; only the handler name differs.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SUBMIT = new GCIEventHandlerId("onActionSubmit", "UWLForwardView", "com.sap.netweaver.bc.uwl.ui.forward.UWLForward");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel", "UWLForwardView", "com.sap.netweaver.bc.uwl.ui.forward.UWLForward");

  /**
   * This is the only handler here whose method takes arguments beyond the event: a raw List of
   * item ids and an email body string. No WDActionEventHandler constant exists for it, so it
   * cannot be bound to an action through wdCreateAction.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_INITIALIZE_FORWARD_SETTINGS = new GCIEventHandlerId("onInitializeForwardSettings", "UWLForwardView", "com.sap.netweaver.bc.uwl.ui.forward.UWLForward");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CHOOSE_DATE = new GCIEventHandlerId("onActionChooseDate", "UWLForwardView", "com.sap.netweaver.bc.uwl.ui.forward.UWLForward");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DATE_SELECTION = new GCIEventHandlerId("onActionDateSelection", "UWLForwardView", "com.sap.netweaver.bc.uwl.ui.forward.UWLForward");

  /**
   * Returns the untyped framework controller, as opposed to the typed context and action accessors
   * declared in this interface.
   */
  public IWDViewController wdGetAPI();


  /**
   * ContextAPI: Context of this view
   */
  public IPrivateUWLForwardView.IContextNode wdGetContext();

  /**
   * Event Handler
   */
  public void onActionSubmit(IWDCustomEvent wdEvent);

  /**
   * Event Handler
   */
  public void onActionCancel(IWDCustomEvent wdEvent);

  /**
   * Event Handler
   */
  public void onInitializeForwardSettings(IWDCustomEvent wdEvent, List itemIds, String emailBody);

  /**
   * Event Handler
   */
  public void onActionChooseDate(IWDCustomEvent wdEvent);

  /**
   * Event Handler
   */
  public void onActionDateSelection(IWDCustomEvent wdEvent);

  /**
   * ControllerUsage: UWLForwardInterface controller
   */
  public IPublicUWLForwardInterface wdGetUWLForwardInterfaceController();

  /**
   * ViewUsage: UWLForwardInterface view controller
   */
  public IPublicUWLForwardInterfaceView wdGetUWLForwardInterfaceViewController();

  /**
   * ControllerUsage: UWLForward controller
   */
  public IPublicUWLForward wdGetUWLForwardController();

  /**
   * ControllerUsage: UWLService controller
   */
  public IPublicUWLService wdGetUWLServiceController();

  /**
   * Interface of the component usage UWLCustomPicker
   */
  public IExternalUWLCustomPicker wdGetUWLCustomPickerInterface();

  /**
   * IComponentUsage Interface Access for Component Usage UWLCustomPicker
   */
  public IWDComponentUsage wdGetUWLCustomPickerComponentUsage();

  /**
   * Action Submit of this view
   */
  public IWDAction wdGetSubmitAction();

  /**
   * Action Cancel of this view
   */
  public IWDAction wdGetCancelAction();

  /**
   * Action ChooseDate of this view
   */
  public IWDAction wdGetChooseDateAction();

  /**
   * Action DateSelection of this view
   */
  public IWDAction wdGetDateSelectionAction();

  /**
   * Helper method to create actions
   * @see IWDAction 
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String description);

  /**
   * Helper method to create named actions
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String description);

  /**
   *  Context Nodes
   */
  class IContextNode extends DataNode {

    private static final long serialVersionUID = 5612689634567006130L;
    /**
     * Supplies the node info instances (infoContext, infoControls and the rest) that createNode
     * and doCreateElement compare against. It is set once, in the constructor, and is the only
     * link this node has to the view's internal controller.
     */
    private InternalUWLForwardView gen_delegate;


    /*package*/IContextNode(InternalUWLForwardView ctx, IGCINodeInfo ni, Node parent){
      super(ni, parent);
      this.gen_delegate = ctx;
    }

    /**
     * Factory for child nodes: picks the typed node class whose node info is identical to ni. The
     * nodeControls, nodeSettings and other nodeX accessors cast getChildNode results to these
     * classes, so the casts only hold for nodes built here.
     */
    protected Node createNode(IGCINodeInfo ni, Node parent, NodeElement re) {
      // Uses identity (==), not equals. Only the exact info instances held by gen_delegate select
      // a typed subclass; an equal but different instance falls through to the untyped default.
      if (ni == gen_delegate.infoContext){
        return new IContextNode(gen_delegate, ni, parent);
      }
      if (ni == gen_delegate.infoControls){
        return new IControlsNode(gen_delegate, ni, parent);
      }
      if (ni == gen_delegate.infoSettings){
        return new ISettingsNode(gen_delegate, ni, parent);
      }
      if (ni == gen_delegate.infoErrorMessages){
        return new IErrorMessagesNode(gen_delegate, ni, parent);
      }
      // PPSettings, ErrorMessages and SelectedPeople get MappedNode subclasses, while Context,
      // Controls, Settings and Attachment get DataNode subclasses.
      if (ni == gen_delegate.infoPPSettings){
        return new IPPSettingsNode(gen_delegate, ni, parent);
      }
      if (ni == gen_delegate.infoSelectedPeople){
        return new ISelectedPeopleNode(gen_delegate, ni, parent);
      }
      if (ni == gen_delegate.infoAttachment){
        return new IAttachmentNode(gen_delegate, ni, parent);
      }
      // Any node info not among the seven listed gets the inherited default node rather than a
      // typed one.
      return super.createNode(ni, parent, re);
    }

    /**
     * Factory for elements, dispatching on the node info passed in rather than on the node it runs
     * on. Root-level createXElement methods rely on this to build child elements directly.
     */
    protected NodeElement doCreateElement(IGCINodeInfo ni, Object o) {
      if (ni == gen_delegate.infoContext){
        return new IContextElement(gen_delegate, ni);
      }
      if (ni == gen_delegate.infoControls){
        return new IControlsElement(gen_delegate, ni);
      }
      if (ni == gen_delegate.infoSettings){
        return new ISettingsElement(gen_delegate, ni);
      }
      if (ni == gen_delegate.infoErrorMessages){
        // Only the three mapped element types receive the reference object o. The four data
        // element constructors take no reference, so o is dropped for them.
        return new IErrorMessagesElement(gen_delegate, ni, o);
      }
      if (ni == gen_delegate.infoPPSettings){
        return new IPPSettingsElement(gen_delegate, ni, o);
      }
      if (ni == gen_delegate.infoSelectedPeople){
        return new ISelectedPeopleElement(gen_delegate, ni, o);
      }
      if (ni == gen_delegate.infoAttachment){
        return new IAttachmentElement(gen_delegate, ni);
      }
      // Unlisted node infos get the inherited default element, and any typed cast on it would
      // throw ClassCastException.
      return super.doCreateElement(ni, o);
    }

    /**
     * Exposes the framework context API that owns this node tree, for calls the typed accessors do
     * not cover.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IPrivateUWLForwardView.IContextElement createContextElement() {
      // Builds an element without adding it to the node. The cast relies on this node's info being
      // infoContext, for which doCreateElement returns an IContextElement.
      return (IPrivateUWLForwardView.IContextElement)createElement();
    }

    public IPrivateUWLForwardView.IContextElement createAndAddContextElement() {
      // Unlike createContextElement, this also appends the new element to the node.
      return (IPrivateUWLForwardView.IContextElement)createAndAddElement();
    }

    public void bind(IPrivateUWLForwardView.IContextElement element) {
      // A null element is turned into an empty list instead of a list holding null, so the
      // collection overload of bind never sees a null entry.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }

    public IPrivateUWLForwardView.IContextElement currentContextElement() {
      return (IPrivateUWLForwardView.IContextElement)getCurrentElement();
    }


    /**
     *  Node Context/Controls
     */
    public IPrivateUWLForwardView.IControlsNode nodeControls() {
      // The cast succeeds because createNode built this child as an IControlsNode for
      // infoControls. The same reasoning applies to every nodeX accessor below.
      return (IPrivateUWLForwardView.IControlsNode)getChildNode(gen_delegate.infoControls);
    }

    /**
     *  Element Context/Controls
     */
    public IPrivateUWLForwardView.IControlsElement currentControlsElement() {
      // Reads through the child node, so the result is whatever element is current in the Controls
      // node, not in the root.
      return (IPrivateUWLForwardView.IControlsElement)nodeControls().getCurrentElement();
    }

    public IPrivateUWLForwardView.IControlsElement createControlsElement() {
      // Calls the root's own doCreateElement with the child's node info. This works only because
      // doCreateElement dispatches on that info. The element is not added to the Controls node,
      // which is the difference from createAndAddControlsElement. The null reference is ignored by
      // data elements.
      return (IPrivateUWLForwardView.IControlsElement)doCreateElement(gen_delegate.infoControls, null);
    }

    public IPrivateUWLForwardView.IControlsElement createAndAddControlsElement() {
      // Unlike createControlsElement, this goes through the child node itself, so the element is
      // also appended to Controls.
      return (IPrivateUWLForwardView.IControlsElement)nodeControls().createAndAddElement();
    }


    /**
     *  Node Context/Settings
     */
    public IPrivateUWLForwardView.ISettingsNode nodeSettings() {
      return (IPrivateUWLForwardView.ISettingsNode)getChildNode(gen_delegate.infoSettings);
    }

    /**
     *  Element Context/Settings
     */
    public IPrivateUWLForwardView.ISettingsElement currentSettingsElement() {
      // Returns the current element of the Settings child node, typed as ISettingsElement.
      return (IPrivateUWLForwardView.ISettingsElement)nodeSettings().getCurrentElement();
    }

    public IPrivateUWLForwardView.ISettingsElement createSettingsElement() {
      // Creates a detached Settings element through the root's factory; nothing is added to the
      // Settings node.
      return (IPrivateUWLForwardView.ISettingsElement)doCreateElement(gen_delegate.infoSettings, null);
    }

    public IPrivateUWLForwardView.ISettingsElement createAndAddSettingsElement() {
      return (IPrivateUWLForwardView.ISettingsElement)nodeSettings().createAndAddElement();
    }


    /**
     *  Node Context/ErrorMessages
     */
    public IPrivateUWLForwardView.IErrorMessagesNode nodeErrorMessages() {
      // The cast holds because createNode returns an IErrorMessagesNode, a MappedNode subclass,
      // for infoErrorMessages.
      return (IPrivateUWLForwardView.IErrorMessagesNode)getChildNode(gen_delegate.infoErrorMessages);
    }

    /**
     *  Element Context/ErrorMessages
     */
    public IPrivateUWLForwardView.IErrorMessagesElement currentErrorMessagesElement() {
      return (IPrivateUWLForwardView.IErrorMessagesElement)nodeErrorMessages().getCurrentElement();
    }

    public IPrivateUWLForwardView.IErrorMessagesElement createErrorMessagesElement() {
      // Passes null as the reference, so the mapped IErrorMessagesElement is constructed with a
      // null reference and is not added to the node.
      return (IPrivateUWLForwardView.IErrorMessagesElement)doCreateElement(gen_delegate.infoErrorMessages, null);
    }

    public IPrivateUWLForwardView.IErrorMessagesElement createAndAddErrorMessagesElement() {
      return (IPrivateUWLForwardView.IErrorMessagesElement)nodeErrorMessages().createAndAddElement();
    }


    /**
     *  Node Context/PPSettings
     */
    public IPrivateUWLForwardView.IPPSettingsNode nodePPSettings() {
      return (IPrivateUWLForwardView.IPPSettingsNode)getChildNode(gen_delegate.infoPPSettings);
    }

    /**
     *  Element Context/PPSettings
     */
    public IPrivateUWLForwardView.IPPSettingsElement currentPPSettingsElement() {
      return (IPrivateUWLForwardView.IPPSettingsElement)nodePPSettings().getCurrentElement();
    }

    public IPrivateUWLForwardView.IPPSettingsElement createPPSettingsElement() {
      // As with ErrorMessages, the mapped PPSettings element is constructed here with a null
      // reference and stays detached.
      return (IPrivateUWLForwardView.IPPSettingsElement)doCreateElement(gen_delegate.infoPPSettings, null);
    }

    public IPrivateUWLForwardView.IPPSettingsElement createAndAddPPSettingsElement() {
      return (IPrivateUWLForwardView.IPPSettingsElement)nodePPSettings().createAndAddElement();
    }


    /**
     *  Node Context/SelectedPeople
     */
    public IPrivateUWLForwardView.ISelectedPeopleNode nodeSelectedPeople() {
      return (IPrivateUWLForwardView.ISelectedPeopleNode)getChildNode(gen_delegate.infoSelectedPeople);
    }

    /**
     *  Element Context/SelectedPeople
     */
    public IPrivateUWLForwardView.ISelectedPeopleElement currentSelectedPeopleElement() {
      return (IPrivateUWLForwardView.ISelectedPeopleElement)nodeSelectedPeople().getCurrentElement();
    }

    public IPrivateUWLForwardView.ISelectedPeopleElement createSelectedPeopleElement() {
      // The SelectedPeople element is likewise created with a null reference and is not added to
      // the SelectedPeople node.
      return (IPrivateUWLForwardView.ISelectedPeopleElement)doCreateElement(gen_delegate.infoSelectedPeople, null);
    }

    public IPrivateUWLForwardView.ISelectedPeopleElement createAndAddSelectedPeopleElement() {
      return (IPrivateUWLForwardView.ISelectedPeopleElement)nodeSelectedPeople().createAndAddElement();
    }


    /**
     *  Node Context/Attachment
     */
    public IPrivateUWLForwardView.IAttachmentNode nodeAttachment() {
      return (IPrivateUWLForwardView.IAttachmentNode)getChildNode(gen_delegate.infoAttachment);
    }

    /**
     *  Element Context/Attachment
     */
    public IPrivateUWLForwardView.IAttachmentElement currentAttachmentElement() {
      return (IPrivateUWLForwardView.IAttachmentElement)nodeAttachment().getCurrentElement();
    }

    public IPrivateUWLForwardView.IAttachmentElement createAttachmentElement() {
      // Attachment is a data node, so the null reference is simply dropped by doCreateElement.
      return (IPrivateUWLForwardView.IAttachmentElement)doCreateElement(gen_delegate.infoAttachment, null);
    }

    public IPrivateUWLForwardView.IAttachmentElement createAndAddAttachmentElement() {
      return (IPrivateUWLForwardView.IAttachmentElement)nodeAttachment().createAndAddElement();
    }


  }//end of class IPrivateUWLForwardView.IContextNode


  /**
   * Typed element of the root node, holding the single attribute declared below at position 0.
   */
  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = 8572420755870642030L;
    private InternalUWLForwardView gen_delegate;


    /*package*/IContextElement(InternalUWLForwardView ctx, IGCINodeInfo nodeInfo){
      super(nodeInfo);
      this.gen_delegate = ctx;
    }

    /**
     * Attribute name for callers that address the attribute by string. The typed accessors below
     * use position 0 instead.
     */
    public static final String IN_SEPERATE_WINDOW = "inSeperateWindow";

    public boolean getInSeperateWindow() {
      // Reads position 0 as a boolean, matching the only attribute this element declares.
      return gciGetBoolean(0);
    }

    public void setInSeperateWindow(boolean inSeperateWindow) {
      gciSetBoolean(0, inSeperateWindow);
    }

  }//end of class IPrivateUWLForwardView.IContextElement


  /**
   * Typed wrapper over the Controls value node. It adds typed casts around the inherited create,
   * bind and lookup methods and has no factory overrides of its own.
   */
  class IControlsNode extends DataNode {

    private static final long serialVersionUID = -3652520394077375821L;
    private InternalUWLForwardView gen_delegate;


    /*package*/IControlsNode(InternalUWLForwardView ctx, IGCINodeInfo ni, Node parent){
      super(ni, parent);
      this.gen_delegate = ctx;
    }

    public IPrivateUWLForwardView.IControlsElement createControlsElement() {
      // Creates an element for this node without adding it. The cast holds because the root
      // factory returns IControlsElement for infoControls.
      return (IPrivateUWLForwardView.IControlsElement)createElement();
    }

    public IPrivateUWLForwardView.IControlsElement createAndAddControlsElement() {
      return (IPrivateUWLForwardView.IControlsElement)createAndAddElement();
    }

    public void bind(IPrivateUWLForwardView.IControlsElement element) {
      // Null becomes an empty list rather than a singleton list holding null.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }

    public IPrivateUWLForwardView.IControlsElement currentControlsElement() {
      return (IPrivateUWLForwardView.IControlsElement)getCurrentElement();
    }


    /**
     * Typed methods for Value Node
     * Node: Controls
     */
    public IPrivateUWLForwardView.IControlsElement getControlsElementAt(int index) {
      // Bounds checking of index is left to the inherited getElementAt. The cast assumes every
      // element in this node is an IControlsElement.
      return (IPrivateUWLForwardView.IControlsElement)getElementAt(index);
    }

  }//end of class IPrivateUWLForwardView.IControlsNode


  /**
   * Holds the view's input state: a search string, two dates, a date string, an action name and a
   * formatted note.
   */
  public static class IControlsElement extends DataNodeElement {

    private static final long serialVersionUID = 7331975717386060710L;
    private InternalUWLForwardView gen_delegate;


    /*package*/IControlsElement(InternalUWLForwardView ctx, IGCINodeInfo nodeInfo){
      super(nodeInfo);
      this.gen_delegate = ctx;
    }

      /**
       * The order of these constants matches the positions used below: userSearchInput 0,
       * StartDate 1, FollowupDateString 2, FollowUpDate 3, ActionName 4, userNoteInput 5.
       */
      public static final String USER_SEARCH_INPUT = "userSearchInput";
      public static final String START_DATE = "StartDate";
      public static final String FOLLOWUP_DATE_STRING = "FollowupDateString";
      public static final String FOLLOW_UP_DATE = "FollowUpDate";
      public static final String ACTION_NAME = "ActionName";
      public static final String USER_NOTE_INPUT = "userNoteInput";

    public String getUserSearchInput() {
      return gciGetString(0);
    }

    public void setUserSearchInput(String userSearchInput) {
      gciSetString(0, userSearchInput);
    }

    public Date getStartDate() {
      // StartDate is typed java.sql.Date, the imported Date, while FollowUpDate at position 3 is
      // java.util.Date. Storing a plain java.util.Date at position 1 would make this cast throw
      // ClassCastException.
      return (Date)gciGetObject(1);
    }

    public void setStartDate(Date startDate) {
      gciSetObject(1, startDate);
    }

    public String getFollowupDateString() {
      // A string form kept beside FollowUpDate at position 3. The two are separate slots, and
      // nothing here keeps them in step.
      return gciGetString(2);
    }

    public void setFollowupDateString(String followupDateString) {
      gciSetString(2, followupDateString);
    }

    public java.util.Date getFollowUpDate() {
      // Fully qualified because the simple name Date in this file refers to java.sql.Date.
      return (java.util.Date)gciGetObject(3);
    }

    public void setFollowUpDate(java.util.Date followUpDate) {
      gciSetObject(3, followUpDate);
    }

    public String getActionName() {
      return gciGetString(4);
    }

    public void setActionName(String actionName) {
      gciSetString(4, actionName);
    }

    public IWDFormattedText getUserNoteInput() {
      // Position 5 is read as an object and cast to IWDFormattedText, so any other stored type
      // fails here with ClassCastException.
      return (IWDFormattedText)gciGetObject(5);
    }

    public void setUserNoteInput(IWDFormattedText userNoteInput) {
      gciSetObject(5, userNoteInput);
    }

  }//end of class IPrivateUWLForwardView.IControlsElement


  /**
   * Typed wrapper over the Settings value node. It has the same create, bind and current-element
   * pattern as IControlsNode.
   */
  class ISettingsNode extends DataNode {

    private static final long serialVersionUID = 5537909091937639218L;
    private InternalUWLForwardView gen_delegate;


    /*package*/ISettingsNode(InternalUWLForwardView ctx, IGCINodeInfo ni, Node parent){
      super(ni, parent);
      this.gen_delegate = ctx;
    }

    public IPrivateUWLForwardView.ISettingsElement createSettingsElement() {
      return (IPrivateUWLForwardView.ISettingsElement)createElement();
    }

    public IPrivateUWLForwardView.ISettingsElement createAndAddSettingsElement() {
      return (IPrivateUWLForwardView.ISettingsElement)createAndAddElement();
    }

    public void bind(IPrivateUWLForwardView.ISettingsElement element) {
      // Null maps to an empty list, and any other element to a one-element list.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }

    public IPrivateUWLForwardView.ISettingsElement currentSettingsElement() {
      return (IPrivateUWLForwardView.ISettingsElement)getCurrentElement();
    }


    /**
     * Typed methods for Value Node
     * Node: Settings
     */
    public IPrivateUWLForwardView.ISettingsElement getSettingsElementAt(int index) {
      // Indexed access with a cast; the range check is done by the inherited getElementAt.
      return (IPrivateUWLForwardView.ISettingsElement)getElementAt(index);
    }

  }//end of class IPrivateUWLForwardView.ISettingsNode


  /**
   * Holds the parameters a caller supplies to this view: the item id list, an Action from the
   * config package and two display flags.
   */
  public static class ISettingsElement extends DataNodeElement {

    private static final long serialVersionUID = -5605452097669125043L;
    private InternalUWLForwardView gen_delegate;


    /*package*/ISettingsElement(InternalUWLForwardView ctx, IGCINodeInfo nodeInfo){
      super(nodeInfo);
      this.gen_delegate = ctx;
    }

      /**
       * Positions follow declaration order: itemIds 0, action 1, displayUserNote 2,
       * displayFollowup 3.
       */
      public static final String ITEM_IDS = "itemIds";
      public static final String ACTION = "action";
      public static final String DISPLAY_USER_NOTE = "displayUserNote";
      public static final String DISPLAY_FOLLOWUP = "displayFollowup";

    public List getItemIds() {
      // Returns a raw List. The element type of the ids is not fixed here, so callers cast each
      // entry themselves.
      return (List)gciGetObject(0);
    }

    public void setItemIds(List itemIds) {
      // Stores the list reference as given at position 0.
      gciSetObject(0, itemIds);
    }

    public Action getAction() {
      // Position 1 must hold a com.sap.netweaver.bc.uwl.config.Action, or this cast throws.
      return (Action)gciGetObject(1);
    }

    public void setAction(Action action) {
      gciSetObject(1, action);
    }

    public boolean getDisplayUserNote() {
      // Boolean flags at positions 2 and 3, read with gciGetBoolean rather than as objects.
      return gciGetBoolean(2);
    }

    public void setDisplayUserNote(boolean displayUserNote) {
      gciSetBoolean(2, displayUserNote);
    }

    public boolean getDisplayFollowup() {
      return gciGetBoolean(3);
    }

    public void setDisplayFollowup(boolean displayFollowup) {
      gciSetBoolean(3, displayFollowup);
    }

  }//end of class IPrivateUWLForwardView.ISettingsElement


  /**
   * Mapped node whose elements are typed as IErrorMessagesElement. Each element can be resolved to
   * its counterpart in IPublicUWLForward through mappedErrorMessagesElement.
   */
  class IErrorMessagesNode extends MappedNode {

    private static final long serialVersionUID = -5904489035122806667L;
    private InternalUWLForwardView gen_delegate;


    /*package*/IErrorMessagesNode(InternalUWLForwardView ctx, IGCINodeInfo ni, Node parent){
      super(ni, parent);
      this.gen_delegate = ctx;
    }

    public IPrivateUWLForwardView.IErrorMessagesElement createErrorMessagesElement() {
      return (IPrivateUWLForwardView.IErrorMessagesElement)createElement();
    }

    public IPrivateUWLForwardView.IErrorMessagesElement createAndAddErrorMessagesElement() {
      return (IPrivateUWLForwardView.IErrorMessagesElement)createAndAddElement();
    }

    public void bind(IPrivateUWLForwardView.IErrorMessagesElement element) {
      // Null maps to an empty list, as in the other typed nodes.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }

    public IPrivateUWLForwardView.IErrorMessagesElement currentErrorMessagesElement() {
      return (IPrivateUWLForwardView.IErrorMessagesElement)getCurrentElement();
    }


    /**
     * Typed methods for Value Node
     * Node: ErrorMessages
     */
    public IPrivateUWLForwardView.IErrorMessagesElement getErrorMessagesElementAt(int index) {
      // Typed indexed access. The cast assumes the root factory produced all elements of this
      // node.
      return (IPrivateUWLForwardView.IErrorMessagesElement)getElementAt(index);
    }

  }//end of class IPrivateUWLForwardView.IErrorMessagesNode


  /**
   * Mapped element carrying one string attribute, MessageText, at position 0.
   */
  class IErrorMessagesElement extends MappedNodeElement {

    private static final long serialVersionUID = -8704334251174146847L;
    private InternalUWLForwardView gen_delegate;


    /*package*/IErrorMessagesElement(InternalUWLForwardView ctx, IGCINodeInfo nodeInfo, Object reference){
      // The reference passed here is what doCreateElement received as o, or null when built
      // through createErrorMessagesElement.
      super(nodeInfo, reference);
      this.gen_delegate = ctx;
    }

    public IPublicUWLForward.IErrorMessagesElement mappedErrorMessagesElement() {
      // Casts the framework's mapped element to the public controller's IErrorMessagesElement
      // type.
      return (IPublicUWLForward.IErrorMessagesElement)wdGetMappedElement();
    }

      /**
       * The only attribute here, read and written at position 0.
       */
      public static final String MESSAGE_TEXT = "MessageText";

    public String getMessageText() {
      return gciGetString(0);
    }

    public void setMessageText(String messageText) {
      gciSetString(0, messageText);
    }

  }//end of class IPrivateUWLForwardView.IErrorMessagesElement


  /**
   * Mapped node for the picker settings. Unlike the other typed nodes, it has no typed
   * getPPSettingsElementAt, so indexed access goes through getElementAt with a cast.
   */
  class IPPSettingsNode extends MappedNode {

    private static final long serialVersionUID = 9067843619008736190L;
    private InternalUWLForwardView gen_delegate;


    /*package*/IPPSettingsNode(InternalUWLForwardView ctx, IGCINodeInfo ni, Node parent){
      super(ni, parent);
      this.gen_delegate = ctx;
    }

    public IPrivateUWLForwardView.IPPSettingsElement createPPSettingsElement() {
      return (IPrivateUWLForwardView.IPPSettingsElement)createElement();
    }

    public IPrivateUWLForwardView.IPPSettingsElement createAndAddPPSettingsElement() {
      return (IPrivateUWLForwardView.IPPSettingsElement)createAndAddElement();
    }

    public void bind(IPrivateUWLForwardView.IPPSettingsElement element) {
      // Null maps to an empty list rather than a list holding null.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }

    public IPrivateUWLForwardView.IPPSettingsElement currentPPSettingsElement() {
      return (IPrivateUWLForwardView.IPPSettingsElement)getCurrentElement();
    }


  }//end of class IPrivateUWLForwardView.IPPSettingsNode


  /**
   * Mapped element with fourteen attributes at positions 0 to 13. Cols, Rows and Size are ints,
   * Width is a string, and the remaining ten are booleans.
   */
  class IPPSettingsElement extends MappedNodeElement {

    private static final long serialVersionUID = 8232824503050895950L;
    private InternalUWLForwardView gen_delegate;


    /*package*/IPPSettingsElement(InternalUWLForwardView ctx, IGCINodeInfo nodeInfo, Object reference){
      // The reference comes from doCreateElement's o, or is null when the element is made through
      // createPPSettingsElement.
      super(nodeInfo, reference);
      this.gen_delegate = ctx;
    }

    public IPublicUWLForward.IPPSettingsElement mappedPPSettingsElement() {
      // Returns the counterpart element in IPublicUWLForward that this element is mapped to.
      return (IPublicUWLForward.IPPSettingsElement)wdGetMappedElement();
    }

      /**
       * Declaration order gives the positions: AutomaticValidationDialog 0, Cols 1,
       * DuplicatePeopleSelection 2 and so on up to Width 13. Inserting a constant without shifting
       * the accessor indices would misalign them.
       */
      public static final String AUTOMATIC_VALIDATION_DIALOG = "AutomaticValidationDialog";
      public static final String COLS = "Cols";
      public static final String DUPLICATE_PEOPLE_SELECTION = "DuplicatePeopleSelection";
      public static final String ENABLED = "Enabled";
      public static final String MESSAGE_VISIBLE = "MessageVisible";
      public static final String MULTIPLE_SELECTION = "MultipleSelection";
      public static final String REQUIRED = "Required";
      public static final String ROWS = "Rows";
      public static final String SEARCH_FOR_USERS = "SearchForUsers";
      public static final String SEARCH_FOR_GROUPS = "SearchForGroups";
      public static final String SEARCH_FOR_ROLES = "SearchForRoles";
      public static final String SIZE = "Size";
      public static final String VALID = "Valid";
      public static final String WIDTH = "Width";

    public boolean getAutomaticValidationDialog() {
      return gciGetBoolean(0);
    }

    public void setAutomaticValidationDialog(boolean automaticValidationDialog) {
      gciSetBoolean(0, automaticValidationDialog);
    }

    public int getCols() {
      // Position 1 uses the int accessors. Cols, Rows and Size are the only int attributes, at
      // positions 1, 7 and 11.
      return gciGetInt(1);
    }

    public void setCols(int cols) {
      gciSetInt(1, cols);
    }

    public boolean getDuplicatePeopleSelection() {
      return gciGetBoolean(2);
    }

    public void setDuplicatePeopleSelection(boolean duplicatePeopleSelection) {
      gciSetBoolean(2, duplicatePeopleSelection);
    }

    public boolean getEnabled() {
      return gciGetBoolean(3);
    }

    public void setEnabled(boolean enabled) {
      gciSetBoolean(3, enabled);
    }

    public boolean getMessageVisible() {
      return gciGetBoolean(4);
    }

    public void setMessageVisible(boolean messageVisible) {
      gciSetBoolean(4, messageVisible);
    }

    public boolean getMultipleSelection() {
      return gciGetBoolean(5);
    }

    public void setMultipleSelection(boolean multipleSelection) {
      gciSetBoolean(5, multipleSelection);
    }

    public boolean getRequired() {
      return gciGetBoolean(6);
    }

    public void setRequired(boolean required) {
      gciSetBoolean(6, required);
    }

    public int getRows() {
      return gciGetInt(7);
    }

    public void setRows(int rows) {
      gciSetInt(7, rows);
    }

    public boolean getSearchForUsers() {
      // Positions 8, 9 and 10 are three independent boolean flags for users, groups and roles;
      // nothing here requires any of them to be set.
      return gciGetBoolean(8);
    }

    public void setSearchForUsers(boolean searchForUsers) {
      gciSetBoolean(8, searchForUsers);
    }

    public boolean getSearchForGroups() {
      return gciGetBoolean(9);
    }

    public void setSearchForGroups(boolean searchForGroups) {
      gciSetBoolean(9, searchForGroups);
    }

    public boolean getSearchForRoles() {
      return gciGetBoolean(10);
    }

    public void setSearchForRoles(boolean searchForRoles) {
      gciSetBoolean(10, searchForRoles);
    }

    public int getSize() {
      // Size sits at position 11, between the SearchForRoles boolean and the Valid boolean.
      return gciGetInt(11);
    }

    public void setSize(int size) {
      gciSetInt(11, size);
    }

    public boolean getValid() {
      return gciGetBoolean(12);
    }

    public void setValid(boolean valid) {
      gciSetBoolean(12, valid);
    }

    public String getWidth() {
      // Width is the one attribute at position 13 and is held as a string, not an int like Cols,
      // Rows and Size.
      return gciGetString(13);
    }

    public void setWidth(String width) {
      gciSetString(13, width);
    }

  }//end of class IPrivateUWLForwardView.IPPSettingsElement


  /**
   * Mapped node listing people entries, each typed as ISelectedPeopleElement.
   */
  class ISelectedPeopleNode extends MappedNode {

    private static final long serialVersionUID = -5406491494098788563L;
    private InternalUWLForwardView gen_delegate;


    /*package*/ISelectedPeopleNode(InternalUWLForwardView ctx, IGCINodeInfo ni, Node parent){
      super(ni, parent);
      this.gen_delegate = ctx;
    }

    public IPrivateUWLForwardView.ISelectedPeopleElement createSelectedPeopleElement() {
      return (IPrivateUWLForwardView.ISelectedPeopleElement)createElement();
    }

    public IPrivateUWLForwardView.ISelectedPeopleElement createAndAddSelectedPeopleElement() {
      return (IPrivateUWLForwardView.ISelectedPeopleElement)createAndAddElement();
    }

    public void bind(IPrivateUWLForwardView.ISelectedPeopleElement element) {
      // Null maps to an empty list, and any other element to a singleton list.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }

    public IPrivateUWLForwardView.ISelectedPeopleElement currentSelectedPeopleElement() {
      return (IPrivateUWLForwardView.ISelectedPeopleElement)getCurrentElement();
    }


    /**
     * Typed methods for Value Node
     * Node: SelectedPeople
     */
    public IPrivateUWLForwardView.ISelectedPeopleElement getSelectedPeopleElementAt(int index) {
      // Typed indexed access. Range handling is left to the inherited getElementAt.
      return (IPrivateUWLForwardView.ISelectedPeopleElement)getElementAt(index);
    }

  }//end of class IPrivateUWLForwardView.ISelectedPeopleNode


  /**
   * Mapped element with three string attributes: DisplayName 0, ID 1 and Type 2.
   */
  class ISelectedPeopleElement extends MappedNodeElement {

    private static final long serialVersionUID = -4041826743603882013L;
    private InternalUWLForwardView gen_delegate;


    /*package*/ISelectedPeopleElement(InternalUWLForwardView ctx, IGCINodeInfo nodeInfo, Object reference){
      super(nodeInfo, reference);
      this.gen_delegate = ctx;
    }

    public IPublicUWLForward.ISelectedPeopleElement mappedSelectedPeopleElement() {
      // Returns the counterpart element in IPublicUWLForward.
      return (IPublicUWLForward.ISelectedPeopleElement)wdGetMappedElement();
    }

      public static final String DISPLAY_NAME = "DisplayName";
      public static final String ID = "ID";
      public static final String TYPE = "Type";

    public String getDisplayName() {
      return gciGetString(0);
    }

    public void setDisplayName(String displayName) {
      gciSetString(0, displayName);
    }

    public String getID() {
      return gciGetString(1);
    }

    public void setID(String ID) {
      // The parameter is named ID like the attribute, and it is written to position 1.
      gciSetString(1, ID);
    }

    public String getType() {
      return gciGetString(2);
    }

    public void setType(String type) {
      // Type is stored as a free string at position 2; no value set is enforced here.
      gciSetString(2, type);
    }

  }//end of class IPrivateUWLForwardView.ISelectedPeopleElement


  /**
   * Data node for attachment content, with the same typed create, bind and lookup pattern as the
   * other data nodes.
   */
  class IAttachmentNode extends DataNode {

    private static final long serialVersionUID = 1868992446768084888L;
    private InternalUWLForwardView gen_delegate;


    /*package*/IAttachmentNode(InternalUWLForwardView ctx, IGCINodeInfo ni, Node parent){
      super(ni, parent);
      this.gen_delegate = ctx;
    }

    public IPrivateUWLForwardView.IAttachmentElement createAttachmentElement() {
      return (IPrivateUWLForwardView.IAttachmentElement)createElement();
    }

    public IPrivateUWLForwardView.IAttachmentElement createAndAddAttachmentElement() {
      return (IPrivateUWLForwardView.IAttachmentElement)createAndAddElement();
    }

    public void bind(IPrivateUWLForwardView.IAttachmentElement element) {
      // Null maps to an empty list rather than a list holding null.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
    }

    public IPrivateUWLForwardView.IAttachmentElement currentAttachmentElement() {
      return (IPrivateUWLForwardView.IAttachmentElement)getCurrentElement();
    }


    /**
     * Typed methods for Value Node
     * Node: Attachment
     */
    public IPrivateUWLForwardView.IAttachmentElement getAttachmentElementAt(int index) {
      // Typed indexed access, with the cast relying on the root factory's IAttachmentElement.
      return (IPrivateUWLForwardView.IAttachmentElement)getElementAt(index);
    }

  }//end of class IPrivateUWLForwardView.IAttachmentNode


  /**
   * Data element holding raw attachment bytes at its only position, 0.
   */
  public static class IAttachmentElement extends DataNodeElement {

    private static final long serialVersionUID = 9104153383208360574L;
    private InternalUWLForwardView gen_delegate;


    /*package*/IAttachmentElement(InternalUWLForwardView ctx, IGCINodeInfo nodeInfo){
      super(nodeInfo);
      this.gen_delegate = ctx;
    }

      public static final String ATTACHMENT_DATA = "attachmentData";

    public byte[] getAttachmentData() {
      // Returns the array stored at position 0 after a cast. Anything other than a byte[] stored
      // there throws ClassCastException.
      return (byte[])gciGetObject(0);
    }

    public void setAttachmentData(byte[] attachmentData) {
      // Stores the array reference at position 0 as passed.
      gciSetObject(0, attachmentData);
    }

  }//end of class IPrivateUWLForwardView.IAttachmentElement


   /**
    * Fixed set of action handlers: SUBMIT, CANCEL, CHOOSE_DATE and DATE_SELECTION. Each names its
    * handler method, is marked validating (true) and declares NO_PARAMETERS. They are the values
    * wdCreateAction and wdCreateNamedAction accept. The constructor is private, so no other
    * instances can be made outside this class.
    */
   static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 123170206232718720L;

    // Action Event Handler: onActionSubmit

    public static final WDActionEventHandler SUBMIT = new WDActionEventHandler("onActionSubmit", true, NO_PARAMETERS);

    // Action Event Handler: onActionCancel

    public static final WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel", true, NO_PARAMETERS);

    // Action Event Handler: onActionChooseDate

    public static final WDActionEventHandler CHOOSE_DATE = new WDActionEventHandler("onActionChooseDate", true, NO_PARAMETERS);

    // Action Event Handler: onActionDateSelection

    public static final WDActionEventHandler DATE_SELECTION = new WDActionEventHandler("onActionDateSelection", true, NO_PARAMETERS);

    /**
     * Passes the action name, validating flag and declared parameters straight to
     * GCIActionEventHandlerEnum. The private constructor keeps the four constants above as the
     * only instances.
     */
    private WDActionEventHandler(String actionName, boolean isValidating, Object[] declaredParameters) {
      super(actionName, isValidating, declaredParameters);
    }
  }//end of class IPrivateUWLForwardView.WDActionEventHandler

}

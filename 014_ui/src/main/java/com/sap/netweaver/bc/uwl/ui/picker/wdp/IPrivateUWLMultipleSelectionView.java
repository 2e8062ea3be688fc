/*
 * Declares the private contract of a Web Dynpro view that keeps a search string, a list of search
 * results and a list of selected entries. It holds six action handler ids with a matching typed
 * handler enum, accessors for two controllers, and typed wrappers around the view context. The
 * root node (IContextNode) builds child nodes and elements by comparing the requested node info,
 * by identity, against the info objects held by the InternalUWLMultipleSelectionView delegate, so
 * each node gets its typed class. The error message, selected people and settings nodes are mapped
 * to IPublicUWLPicker's context, while the root and search result nodes hold their own values.
 * Element accessors read and write attributes by position, so each index must match the attribute
 * order in the node info.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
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
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.util.Collections;

public interface IPrivateUWLMultipleSelectionView {

  /**
   * Each id pairs a handler method name with the view name and the component class name. The first
   * string equals the method declared below (onActionSearch here) and the name given to the
   * matching WDActionEventHandler constant, so the three must be renamed together.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SEARCH = new GCIEventHandlerId("onActionSearch", "UWLMultipleSelectionView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REMOVE_USER = new GCIEventHandlerId("onActionRemoveUser", "UWLMultipleSelectionView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD_USER = new GCIEventHandlerId("onActionAddUser", "UWLMultipleSelectionView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_APPLY = new GCIEventHandlerId("onActionApply", "UWLMultipleSelectionView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel", "UWLMultipleSelectionView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");

  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DISCARD = new GCIEventHandlerId("onActionDiscard", "UWLMultipleSelectionView", "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");

  /**
   * Gives the framework's controller API for this view, as opposed to wdGetContext, which returns
   * the typed root context node defined in this interface.
   */
  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  /**
   * The six onAction methods take only the event, because every WDActionEventHandler constant
   * declares NO_PARAMETERS.
   */
  public void onActionSearch(IWDCustomEvent wdEvent);

  public void onActionRemoveUser(IWDCustomEvent wdEvent);

  public void onActionAddUser(IWDCustomEvent wdEvent);

  public void onActionApply(IWDCustomEvent wdEvent);

  public void onActionCancel(IWDCustomEvent wdEvent);

  public void onActionDiscard(IWDCustomEvent wdEvent);

  /**
   * Returns the public interface of the UWLMultipleSelection controller this view uses;
   * wdGetUWLPickerController does the same for UWLPicker, whose context backs the mapped nodes
   * below.
   */
  public IPublicUWLMultipleSelection wdGetUWLMultipleSelectionController();

  public IPublicUWLPicker wdGetUWLPickerController();

  /**
   * Each wdGet*Action getter returns the action object tied to the handler of the same name, e.g.
   * wdGetSearchAction to onActionSearch.
   */
  public IWDAction wdGetSearchAction();

  public IWDAction wdGetRemoveUserAction();

  public IWDAction wdGetAddUserAction();

  public IWDAction wdGetApplyAction();

  public IWDAction wdGetCancelAction();

  public IWDAction wdGetDiscardAction();

  /**
   * Creates a further action under actionId that calls the handler named by thisEventHandler; the
   * named variant also takes a modelName.
   */
  public IWDAction wdCreateAction(WDActionEventHandler thisEventHandler, String actionId);

  public IWDAction wdCreateNamedAction(WDActionEventHandler thisEventHandler, String actionId, String modelName);

  /**
   * Typed enumeration of the view's action handlers. The constructor is private, so the six
   * constants below are the only instances, and each passes its handler method name, true as the
   * validating flag and NO_PARAMETERS to GCIActionEventHandlerEnum.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 7809390318807221814L;

    /**
     * Private so code outside this class cannot add handler constants; value must equal the
     * handler method name.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }

    /**
     * SEARCH refers to onActionSearch; like the other five constants it is validating and has no
     * declared parameters.
     */
    public static final WDActionEventHandler SEARCH = new WDActionEventHandler(
      "onActionSearch",
      true,
      NO_PARAMETERS
    );

    public static final WDActionEventHandler REMOVE_USER = new WDActionEventHandler(
      "onActionRemoveUser",
      true,
      NO_PARAMETERS
    );

    public static final WDActionEventHandler ADD_USER = new WDActionEventHandler(
      "onActionAddUser",
      true,
      NO_PARAMETERS
    );

    public static final WDActionEventHandler APPLY = new WDActionEventHandler(
      "onActionApply",
      true,
      NO_PARAMETERS
    );

    public static final WDActionEventHandler CANCEL = new WDActionEventHandler(
      "onActionCancel",
      true,
      NO_PARAMETERS
    );

    public static final WDActionEventHandler DISCARD = new WDActionEventHandler(
      "onActionDiscard",
      true,
      NO_PARAMETERS
    );

  }

  /**
   * Typed root of the view context. It creates the typed child nodes and elements and gives
   * shortcut methods that reach each child node through its node info.
   */
  class IContextNode
    extends DataNode
  {

    private static final long serialVersionUID = -7797285915078011959L;

    /**
     * Holds the delegate whose info fields (infoContext, infoErrorMessages and so on) are compared
     * against incoming node info to choose which typed class to build.
     */
    private InternalUWLMultipleSelectionView gen_delegate;

    IContextNode(InternalUWLMultipleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Compares nodeInfo with == against each info object on the delegate, so only the exact
     * instances held there match. For example, passing gen_delegate.infoSettings returns an
     * ISettingsNode; any other node info falls through to DataNode's own createNode. The root's
     * own info maps back to IContextNode.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoErrorMessages) {
        return new IErrorMessagesNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoSelectedPeople) {
        return new ISelectedPeopleNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoSettings) {
        return new ISettingsNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoSearchResult) {
        return new ISearchResultNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Picks the element class by the same identity checks as createNode. The reference argument
     * goes only to the mapped types (error messages, selected people, settings); the root and
     * search result elements are built without it because they store their own values.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoErrorMessages) {
        return new IErrorMessagesElement(gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == gen_delegate.infoSelectedPeople) {
        return new ISelectedPeopleElement(gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == gen_delegate.infoSettings) {
        return new ISettingsElement(gen_delegate, nodeInfo, reference);
      }
      if (nodeInfo == gen_delegate.infoSearchResult) {
        return new ISearchResultElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Returns the framework context this root node belongs to.
     */
    public IWDContext wdGetAPI() {
      return(getContext());
    }

    /**
     * Casts the element DataNode creates; the cast holds because doCreateElement returns
     * IContextElement for infoContext.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list, leaving the node with no elements; otherwise the node is
     * bound to a one-element list holding just that element.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    /**
     * Looks up the child node by the delegate's infoErrorMessages object and casts it, which holds
     * because createNode builds IErrorMessagesNode for that info.
     */
    public IErrorMessagesNode nodeErrorMessages() {
      return (IErrorMessagesNode) getChildNode(gen_delegate.infoErrorMessages);
    }

    /**
     * Reads the current element of the child node, so it depends on nodeErrorMessages resolving
     * first.
     */
    public IErrorMessagesElement currentErrorMessagesElement() {
      return (IErrorMessagesElement) nodeErrorMessages().getCurrentElement();
    }

    /**
     * Calls doCreateElement directly with a null reference, so the new element is not added to the
     * child node; createAndAddErrorMessagesElement below creates the element and also adds it.
     */
    public IErrorMessagesElement createErrorMessagesElement() {
      return (IErrorMessagesElement) doCreateElement(gen_delegate.infoErrorMessages, null);
    }

    public IErrorMessagesElement createAndAddErrorMessagesElement() {
      return (IErrorMessagesElement) nodeErrorMessages().createAndAddElement();
    }

    /**
     * Same lookup as nodeErrorMessages, keyed by infoSelectedPeople.
     */
    public ISelectedPeopleNode nodeSelectedPeople() {
      return (ISelectedPeopleNode) getChildNode(gen_delegate.infoSelectedPeople);
    }

    public ISelectedPeopleElement currentSelectedPeopleElement() {
      return (ISelectedPeopleElement) nodeSelectedPeople().getCurrentElement();
    }

    /**
     * Builds a detached element with a null reference, as createErrorMessagesElement does; it is
     * not placed in the selected people node.
     */
    public ISelectedPeopleElement createSelectedPeopleElement() {
      return (ISelectedPeopleElement) doCreateElement(gen_delegate.infoSelectedPeople, null);
    }

    public ISelectedPeopleElement createAndAddSelectedPeopleElement() {
      return (ISelectedPeopleElement) nodeSelectedPeople().createAndAddElement();
    }

    /**
     * Same lookup, keyed by infoSettings.
     */
    public ISettingsNode nodeSettings() {
      return (ISettingsNode) getChildNode(gen_delegate.infoSettings);
    }

    public ISettingsElement currentSettingsElement() {
      return (ISettingsElement) nodeSettings().getCurrentElement();
    }

    /**
     * Detached settings element with a null reference; only createAndAddSettingsElement puts one
     * into the node.
     */
    public ISettingsElement createSettingsElement() {
      return (ISettingsElement) doCreateElement(gen_delegate.infoSettings, null);
    }

    public ISettingsElement createAndAddSettingsElement() {
      return (ISettingsElement) nodeSettings().createAndAddElement();
    }

    /**
     * Same lookup, keyed by infoSearchResult; this child is a DataNode, so its elements keep their
     * own values.
     */
    public ISearchResultNode nodeSearchResult() {
      return (ISearchResultNode) getChildNode(gen_delegate.infoSearchResult);
    }

    public ISearchResultElement currentSearchResultElement() {
      return (ISearchResultElement) nodeSearchResult().getCurrentElement();
    }

    /**
     * Detached search result element; doCreateElement ignores the null reference for this node
     * type.
     */
    public ISearchResultElement createSearchResultElement() {
      return (ISearchResultElement) doCreateElement(gen_delegate.infoSearchResult, null);
    }

    public ISearchResultElement createAndAddSearchResultElement() {
      return (ISearchResultElement) nodeSearchResult().createAndAddElement();
    }

  }

  /**
   * Element of the root node holding five attributes at positions 0 to 4. The string constants
   * give the attribute names for code that addresses attributes by name instead of through these
   * accessors.
   */
  class IContextElement
    extends DataNodeElement
  {

    private static final long serialVersionUID = -5319568811738221459L;

    /**
     * Stored at construction; the shown accessors work by attribute index and do not read it.
     */
    private InternalUWLMultipleSelectionView gen_delegate;

    public final static String SEARCH_STRING = "SearchString";

    public final static String DISPLAY_USER_LIST = "DisplayUserList";

    public final static String WINDOW_HANDLER = "windowHandler";

    public final static String BAD_NAMES = "badNames";

    public final static String SKIP_VALIDATION = "skipValidation";

    IContextElement(InternalUWLMultipleSelectionView delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }

    /**
     * Index 0 is SearchString; the index, not the name constant, selects the attribute, so the
     * order in the node info must stay as listed.
     */
    public String getSearchString() {
      return gciGetString(0);
    }

    public void setSearchString(String value) {
      gciSetString(0, value);
    }

    public String getDisplayUserList() {
      return gciGetString(1);
    }

    public void setDisplayUserList(String value) {
      gciSetString(1, value);
    }

    /**
     * WindowHandler is an object attribute at index 2, so the value is stored untyped and cast
     * back to IWDWindow on read.
     */
    public IWDWindow getWindowHandler() {
      return (IWDWindow) gciGetObject(2);
    }

    public void setWindowHandler(IWDWindow value) {
      gciSetObject(2, value);
    }

    /**
     * BadNames is a string at index 3.
     */
    public String getBadNames() {
      return gciGetString(3);
    }

    public void setBadNames(String value) {
      gciSetString(3, value);
    }

    /**
     * SkipValidation is the only boolean on the root element, at index 4.
     */
    public boolean getSkipValidation() {
      return gciGetBoolean(4);
    }

    public void setSkipValidation(boolean value) {
      gciSetBoolean(4, value);
    }

  }

  /**
   * Mapped node for error messages; its elements point at elements of the IPublicUWLPicker
   * context.
   */
  class IErrorMessagesNode
    extends MappedNode
  {

    private static final long serialVersionUID = 8984296471830820158L;

    private InternalUWLMultipleSelectionView gen_delegate;

    IErrorMessagesNode(InternalUWLMultipleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IErrorMessagesElement createErrorMessagesElement() {
      return (IErrorMessagesElement) createElement();
    }

    public IErrorMessagesElement createAndAddErrorMessagesElement() {
      return (IErrorMessagesElement) createAndAddElement();
    }

    /**
     * Same null handling as the root bind: null binds an empty list, otherwise a one-element list.
     */
    public void bind(IErrorMessagesElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IErrorMessagesElement currentErrorMessagesElement() {
      return (IErrorMessagesElement) getCurrentElement();
    }

    /**
     * Returns the element at position n; n is passed as is to getElementAt.
     */
    public IErrorMessagesElement getErrorMessagesElementAt(int n) {
      return (IErrorMessagesElement) getElementAt(n);
    }

  }

  /**
   * Mapped element with a single string attribute, MessageText, at index 0.
   */
  class IErrorMessagesElement
    extends MappedNodeElement
  {

    private static final long serialVersionUID = -8856524431033177951L;

    private InternalUWLMultipleSelectionView gen_delegate;

    public final static String MESSAGE_TEXT = "MessageText";

    /**
     * reference is passed on to MappedNodeElement; it comes from doCreateElement in IContextNode.
     */
    IErrorMessagesElement(InternalUWLMultipleSelectionView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }

    /**
     * Returns the element this one is mapped to, cast to the picker's own IErrorMessagesElement
     * type.
     */
    public IPublicUWLPicker.IErrorMessagesElement mappedErrorMessagesElement() {
      return (IPublicUWLPicker.IErrorMessagesElement) wdGetMappedElement();
    }

    public String getMessageText() {
      return gciGetString(0);
    }

    public void setMessageText(String value) {
      gciSetString(0, value);
    }

  }

  /**
   * Mapped node for the selected entries, backed by the picker controller's context.
   */
  class ISelectedPeopleNode
    extends MappedNode
  {

    private static final long serialVersionUID = -5022742597525450147L;

    private InternalUWLMultipleSelectionView gen_delegate;

    ISelectedPeopleNode(InternalUWLMultipleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public ISelectedPeopleElement createSelectedPeopleElement() {
      return (ISelectedPeopleElement) createElement();
    }

    public ISelectedPeopleElement createAndAddSelectedPeopleElement() {
      return (ISelectedPeopleElement) createAndAddElement();
    }

    public void bind(ISelectedPeopleElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISelectedPeopleElement currentSelectedPeopleElement() {
      return (ISelectedPeopleElement) getCurrentElement();
    }

    /**
     * Positional access into the selected entries.
     */
    public ISelectedPeopleElement getSelectedPeopleElementAt(int n) {
      return (ISelectedPeopleElement) getElementAt(n);
    }

  }

  /**
   * Mapped element with five string attributes: DisplayName 0, ID 1, Type 2, Image 3, ImageTooltip
   * 4.
   */
  class ISelectedPeopleElement
    extends MappedNodeElement
  {

    private static final long serialVersionUID = -8759722249676851615L;

    private InternalUWLMultipleSelectionView gen_delegate;

    public final static String DISPLAY_NAME = "DisplayName";

    public final static String ID = "ID";

    public final static String TYPE = "Type";

    public final static String IMAGE = "Image";

    public final static String IMAGE_TOOLTIP = "ImageTooltip";

    /**
     * reference is handed to MappedNodeElement as for the other mapped elements.
     */
    ISelectedPeopleElement(InternalUWLMultipleSelectionView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }

    /**
     * Gives the picker's ISelectedPeopleElement this element maps to.
     */
    public IPublicUWLPicker.ISelectedPeopleElement mappedSelectedPeopleElement() {
      return (IPublicUWLPicker.ISelectedPeopleElement) wdGetMappedElement();
    }

    public String getDisplayName() {
      return gciGetString(0);
    }

    public void setDisplayName(String value) {
      gciSetString(0, value);
    }

    public String getID() {
      return gciGetString(1);
    }

    public void setID(String value) {
      gciSetString(1, value);
    }

    public String getType() {
      return gciGetString(2);
    }

    public void setType(String value) {
      gciSetString(2, value);
    }

    public String getImage() {
      return gciGetString(3);
    }

    public void setImage(String value) {
      gciSetString(3, value);
    }

    /**
     * ImageTooltip sits at index 4 here but at index 6 in ISearchResultElement, since the search
     * result element puts FirstName and LastName before it.
     */
    public String getImageTooltip() {
      return gciGetString(4);
    }

    public void setImageTooltip(String value) {
      gciSetString(4, value);
    }

  }

  /**
   * Mapped node for the settings element; unlike the list nodes it has no getElementAt shortcut.
   */
  class ISettingsNode
    extends MappedNode
  {

    private static final long serialVersionUID = -4342963377097843261L;

    private InternalUWLMultipleSelectionView gen_delegate;

    ISettingsNode(InternalUWLMultipleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public ISettingsElement createSettingsElement() {
      return (ISettingsElement) createElement();
    }

    public ISettingsElement createAndAddSettingsElement() {
      return (ISettingsElement) createAndAddElement();
    }

    public void bind(ISettingsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISettingsElement currentSettingsElement() {
      return (ISettingsElement) getCurrentElement();
    }

  }

  /**
   * Mapped element with fourteen attributes at indices 0 to 13. Cols (1), Rows (7) and Size (11)
   * are ints, Width (13) is a string, and the other ten are booleans.
   */
  class ISettingsElement
    extends MappedNodeElement
  {

    private static final long serialVersionUID = 6464729032564600218L;

    private InternalUWLMultipleSelectionView gen_delegate;

    public final static String AUTOMATIC_VALIDATION_DIALOG = "AutomaticValidationDialog";

    public final static String COLS = "Cols";

    public final static String DUPLICATE_PEOPLE_SELECTION = "DuplicatePeopleSelection";

    public final static String ENABLED = "Enabled";

    public final static String MESSAGE_VISIBLE = "MessageVisible";

    public final static String MULTIPLE_SELECTION = "MultipleSelection";

    public final static String REQUIRED = "Required";

    public final static String ROWS = "Rows";

    public final static String SEARCH_FOR_USERS = "SearchForUsers";

    public final static String SEARCH_FOR_GROUPS = "SearchForGroups";

    public final static String SEARCH_FOR_ROLES = "SearchForRoles";

    public final static String SIZE = "Size";

    public final static String VALID = "Valid";

    public final static String WIDTH = "Width";

    ISettingsElement(InternalUWLMultipleSelectionView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.gen_delegate = delegate;
    }

    /**
     * Returns the picker's ISettingsElement this one maps to.
     */
    public IPublicUWLPicker.ISettingsElement mappedSettingsElement() {
      return (IPublicUWLPicker.ISettingsElement) wdGetMappedElement();
    }

    /**
     * AutomaticValidationDialog is the boolean at index 0.
     */
    public boolean getAutomaticValidationDialog() {
      return gciGetBoolean(0);
    }

    public void setAutomaticValidationDialog(boolean value) {
      gciSetBoolean(0, value);
    }

    /**
     * Cols is read with gciGetInt from index 1, unlike the boolean neighbours at 0 and 2.
     */
    public int getCols() {
      return gciGetInt(1);
    }

    public void setCols(int value) {
      gciSetInt(1, value);
    }

    /**
     * DuplicatePeopleSelection is the boolean at index 2.
     */
    public boolean getDuplicatePeopleSelection() {
      return gciGetBoolean(2);
    }

    public void setDuplicatePeopleSelection(boolean value) {
      gciSetBoolean(2, value);
    }

    public boolean getEnabled() {
      return gciGetBoolean(3);
    }

    public void setEnabled(boolean value) {
      gciSetBoolean(3, value);
    }

    public boolean getMessageVisible() {
      return gciGetBoolean(4);
    }

    public void setMessageVisible(boolean value) {
      gciSetBoolean(4, value);
    }

    /**
     * MultipleSelection is the boolean at index 5.
     */
    public boolean getMultipleSelection() {
      return gciGetBoolean(5);
    }

    public void setMultipleSelection(boolean value) {
      gciSetBoolean(5, value);
    }

    public boolean getRequired() {
      return gciGetBoolean(6);
    }

    public void setRequired(boolean value) {
      gciSetBoolean(6, value);
    }

    /**
     * Rows is the int at index 7, between Required at 6 and SearchForUsers at 8.
     */
    public int getRows() {
      return gciGetInt(7);
    }

    public void setRows(int value) {
      gciSetInt(7, value);
    }

    /**
     * The three search flags sit at 8 (users), 9 (groups) and 10 (roles).
     */
    public boolean getSearchForUsers() {
      return gciGetBoolean(8);
    }

    public void setSearchForUsers(boolean value) {
      gciSetBoolean(8, value);
    }

    public boolean getSearchForGroups() {
      return gciGetBoolean(9);
    }

    public void setSearchForGroups(boolean value) {
      gciSetBoolean(9, value);
    }

    public boolean getSearchForRoles() {
      return gciGetBoolean(10);
    }

    public void setSearchForRoles(boolean value) {
      gciSetBoolean(10, value);
    }

    /**
     * Size is the int at index 11.
     */
    public int getSize() {
      return gciGetInt(11);
    }

    public void setSize(int value) {
      gciSetInt(11, value);
    }

    /**
     * Valid is the last boolean, at index 12.
     */
    public boolean getValid() {
      return gciGetBoolean(12);
    }

    public void setValid(boolean value) {
      gciSetBoolean(12, value);
    }

    /**
     * Width is kept as a string at index 13, while Cols, Rows and Size are ints.
     */
    public String getWidth() {
      return gciGetString(13);
    }

    public void setWidth(String value) {
      gciSetString(13, value);
    }

  }

  /**
   * Plain data node for search results; its elements store their own values and are not mapped to
   * another controller.
   */
  class ISearchResultNode
    extends DataNode
  {

    private static final long serialVersionUID = -124664192642276737L;

    private InternalUWLMultipleSelectionView gen_delegate;

    ISearchResultNode(InternalUWLMultipleSelectionView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public ISearchResultElement createSearchResultElement() {
      return (ISearchResultElement) createElement();
    }

    public ISearchResultElement createAndAddSearchResultElement() {
      return (ISearchResultElement) createAndAddElement();
    }

    /**
     * Null clears the search result list by binding an empty list; a non-null element becomes the
     * node's only element.
     */
    public void bind(ISearchResultElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISearchResultElement currentSearchResultElement() {
      return (ISearchResultElement) getCurrentElement();
    }

    /**
     * Positional access into the search results.
     */
    public ISearchResultElement getSearchResultElementAt(int n) {
      return (ISearchResultElement) getElementAt(n);
    }

  }

  /**
   * Element with seven string attributes: DisplayName 0, ID 1, Type 2, Image 3, FirstName 4,
   * LastName 5, ImageTooltip 6. The first four share names and indices with
   * ISelectedPeopleElement, but index 4 differs: copying index 4 from here into a selected people
   * element would place FirstName into ImageTooltip, so copy by name or accessor.
   */
  class ISearchResultElement
    extends DataNodeElement
  {

    private static final long serialVersionUID = -3851671919561002669L;

    private InternalUWLMultipleSelectionView gen_delegate;

    public final static String DISPLAY_NAME = "DisplayName";

    public final static String ID = "ID";

    public final static String TYPE = "Type";

    public final static String IMAGE = "Image";

    public final static String FIRST_NAME = "FirstName";

    public final static String LAST_NAME = "LastName";

    public final static String IMAGE_TOOLTIP = "ImageTooltip";

    /**
     * Takes no reference, matching doCreateElement, which builds this element from node info
     * alone.
     */
    ISearchResultElement(InternalUWLMultipleSelectionView delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }

    public String getDisplayName() {
      return gciGetString(0);
    }

    public void setDisplayName(String value) {
      gciSetString(0, value);
    }

    public String getID() {
      return gciGetString(1);
    }

    public void setID(String value) {
      gciSetString(1, value);
    }

    public String getType() {
      return gciGetString(2);
    }

    public void setType(String value) {
      gciSetString(2, value);
    }

    public String getImage() {
      return gciGetString(3);
    }

    public void setImage(String value) {
      gciSetString(3, value);
    }

    /**
     * FirstName at index 4 exists only on search result elements.
     */
    public String getFirstName() {
      return gciGetString(4);
    }

    public void setFirstName(String value) {
      gciSetString(4, value);
    }

    /**
     * LastName at index 5 exists only on search result elements.
     */
    public String getLastName() {
      return gciGetString(5);
    }

    public void setLastName(String value) {
      gciSetString(5, value);
    }

    /**
     * ImageTooltip is at index 6 here, after FirstName and LastName.
     */
    public String getImageTooltip() {
      return gciGetString(6);
    }

    public void setImageTooltip(String value) {
      gciSetString(6, value);
    }

  }

}

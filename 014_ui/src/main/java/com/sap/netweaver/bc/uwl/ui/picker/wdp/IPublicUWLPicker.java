package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.util.Collections;

/**
 * Public interface of the picker component; its root context has three typed child nodes:
 * Settings, SelectedPeople and ErrorMessages.
 */
public interface IPublicUWLPicker
{

  /**
  * \brief Returns the Public API of the Component Controller.
  * \brief Via this API, the user can access:
  * \brief <ul>
  * \brief <li>the Public APIs of the mapped Controllers </li> as wdCompName_wdCtrlrName
  * \brief <li>the Public APIs of the interface Controllers </li> as wdCTRLRName
  * \brief <li>the component context wie wdContext (wdGetRootElement)
  * \brief <li>for setting the lifespan strategy of the component (wdGetLifespanStrategy) </li>
  * \brief </ul>
  */
  public IWDComponent wdGetAPI();

  /**
    * \brief Returns the Public API of the Component Controller's context.
    * \brief Via this API, the user can access the node structure, elements, and attributes in a typesafe way.
    */
  public IContextNode wdGetContext();

  /**
   * Event Id constant for catching or firing event "displayPeopleSelectionDialog".<br>
   */
  public static final IWDEventId WD_EVENT_DISPLAY_PEOPLE_SELECTION_DIALOG =
  new GCIEventId("displayPeopleSelectionDialog","UWLPicker","com.sap.netweaver.bc.uwl.ui.picker.UWLPicker");


  public void setLabelText( String previousComboDisplayType );

  public String getLabelText();

  public void validateEnteredPeople();

  public void initializePeopleSelection();


  /**
   * Typed adapter class for context node "Context".<br>
   */
  public class IContextNode extends DataNode
  {
    /**
     * Fixed serialVersionUID; changing it breaks deserialization of node instances serialized with
     * the old value.
     */
    private static final long serialVersionUID = -4016730552375868909L;

    // container component
    private InternalUWLPicker gen_delegate;

    /**
     * The constructor of this class. This is normally called by createNode() method of the parent node.
     *
     * @param delegate reference to the generated component class
     * @param nodeInfo the meta data of the node
     * @param parent the parent node
     */
    /*internal*/ IContextNode(InternalUWLPicker delegate,IGCINodeInfo nodeInfo,Node parent) {
      // The superclass must be constructed before the delegate is set, so the delegate is still
      // null while the DataNode constructor runs.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    @Override protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement){
      // Each info is compared by identity and mapped to its typed node class; a child info missing
      // here would yield a plain DataNode and make the nodeXxx() casts throw ClassCastException.
      if ( nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate,nodeInfo,parentNode);
      }
      if ( nodeInfo == gen_delegate.infoSettings) {
        return new ISettingsNode(gen_delegate,nodeInfo,parentNode);
      }
      if ( nodeInfo == gen_delegate.infoSelectedPeople) {
        return new ISelectedPeopleNode(gen_delegate,nodeInfo,parentNode);
      }
      if ( nodeInfo == gen_delegate.infoErrorMessages) {
        return new IErrorMessagesNode(gen_delegate,nodeInfo,parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    @Override protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference){
      // Must map the same infos as createNode, so that every element created in a typed node is an
      // instance of the matching typed element class.
      if ( nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate,nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoSettings) {
        return new ISettingsElement(gen_delegate,nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoSelectedPeople) {
        return new ISelectedPeopleElement(gen_delegate,nodeInfo);
      }
      if ( nodeInfo == gen_delegate.infoErrorMessages) {
        return new IErrorMessagesElement(gen_delegate,nodeInfo);
      }
      return super.doCreateElement(nodeInfo,reference);
    }

    /**
     * Returns the Public API of the node.
     */
    public IWDContext wdGetAPI()
    {
      return this.getContext();
    }

    /**
    * Creates an element of the node.
    * Warning: the created element is not added to the node.
    *
    * @return the created node element.
    */
    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }

    /**
    * Creates an element of the node and adds it to the node.
    *
    * @return the created node element.
    */
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }

    /**
    * Binds the node to the given element.
    *
    * @param element the element to which the node should be bound.
    */
    public void bind(IContextElement element)
    {
      // A null element binds an empty list, which clears the node instead of binding a single null
      // entry.
      bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
    * Returns the currently selected element.
    *
    * @return the currently selected element.
    */
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

    /**
     * Returns the child node 'Settings'.
     */
    public ISettingsNode nodeSettings()
    {
      // The cast relies on createNode having built this child as ISettingsNode.
      return (ISettingsNode)this.getChildNode(gen_delegate.infoSettings);
    }

    /**
     * Returns the currently selected element of node 'Settings'.
     */
    public ISettingsElement currentSettingsElement()
    {
      // Returns null if Settings has no current element.
      return (ISettingsElement)this.nodeSettings().getCurrentElement();
    }

    /**
     * Creates an instance of an element of node 'Settings'.
     * Warning: the created element is not added to the node.
     */
    public ISettingsElement createSettingsElement()
    {
      // Calls this node's doCreateElement with the child's info, which returns a detached
      // ISettingsElement; the element still has to be added to nodeSettings().
      return (ISettingsElement)doCreateElement(gen_delegate.infoSettings,null);
    }

    /**
     * Creates a new element for node 'Settings' and adds it to the node.
     */
    public ISettingsElement createAndAddSettingsElement()
    {
      // Unlike createSettingsElement, this goes through the child node, so the new element is
      // attached to Settings.
      return (ISettingsElement)nodeSettings().createAndAddElement();
    }

    /**
     * Returns the child node 'SelectedPeople'.
     */
    public ISelectedPeopleNode nodeSelectedPeople()
    {
      return (ISelectedPeopleNode)this.getChildNode(gen_delegate.infoSelectedPeople);
    }

    /**
     * Returns the currently selected element of node 'SelectedPeople'.
     */
    public ISelectedPeopleElement currentSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)this.nodeSelectedPeople().getCurrentElement();
    }

    /**
     * Creates an instance of an element of node 'SelectedPeople'.
     * Warning: the created element is not added to the node.
     */
    public ISelectedPeopleElement createSelectedPeopleElement()
    {
      // Returns a detached element; it appears in SelectedPeople only after it is added to that
      // node.
      return (ISelectedPeopleElement)doCreateElement(gen_delegate.infoSelectedPeople,null);
    }

    /**
     * Creates a new element for node 'SelectedPeople' and adds it to the node.
     */
    public ISelectedPeopleElement createAndAddSelectedPeopleElement()
    {
      // Adds the new element to SelectedPeople; creating it through the child node keeps it
      // attached there.
      return (ISelectedPeopleElement)nodeSelectedPeople().createAndAddElement();
    }

    /**
     * Returns the child node 'ErrorMessages'.
     */
    public IErrorMessagesNode nodeErrorMessages()
    {
      return (IErrorMessagesNode)this.getChildNode(gen_delegate.infoErrorMessages);
    }

    /**
     * Returns the currently selected element of node 'ErrorMessages'.
     */
    public IErrorMessagesElement currentErrorMessagesElement()
    {
      return (IErrorMessagesElement)this.nodeErrorMessages().getCurrentElement();
    }

    /**
     * Creates an instance of an element of node 'ErrorMessages'.
     * Warning: the created element is not added to the node.
     */
    public IErrorMessagesElement createErrorMessagesElement()
    {
      // Returns a detached element; it appears in ErrorMessages only after it is added to that
      // node.
      return (IErrorMessagesElement)doCreateElement(gen_delegate.infoErrorMessages,null);
    }

    /**
     * Creates a new element for node 'ErrorMessages' and adds it to the node.
     */
    public IErrorMessagesElement createAndAddErrorMessagesElement()
    {
      // Adds the new element to ErrorMessages; creating it through the child node keeps it
      // attached there.
      return (IErrorMessagesElement)nodeErrorMessages().createAndAddElement();
    }
  }


  /**
   * Typed adapter class for context node element of type "Context".
   */
  public class IContextElement extends DataNodeElement
  {
    /**
     * Fixed serialVersionUID; changing it breaks deserialization of element instances serialized
     * with the old value.
     */
    private static final long serialVersionUID = 3832739644551007404L;

    // container component
    private InternalUWLPicker gen_delegate;

    /**
     * The constructor of this class; normally called from within doCreateElement() method of the node class.
     *
     * @param delegate  Reference to the generated component class
     * @param info      Meta data of the node element
     */
    /*internal*/ IContextElement(InternalUWLPicker delegate,IGCINodeInfo info) {
      // The superclass must be constructed before the delegate is set.
      super(info);
      gen_delegate = delegate;
    }

    /**
     * The attribute name constant and its index 0 must match the attribute order in the node info,
     * or the getters and setters reach the wrong slot.
     */
    public static final String DISPLAY_USER_LIST = "DisplayUserList";

    /**
     * Returns the value of the node attribute 'DisplayUserList'.
     */
    public String getDisplayUserList() {
      return gciGetString( 0 );
    }

    /**
     * Sets the value of the node attribute 'DisplayUserList'.
     *
     * \param  DisplayUserList
     *         new value of the attribute
     */
    public void setDisplayUserList( String DisplayUserList ) {
      gciSetString( 0, DisplayUserList );
    }

    public static final String WINDOW_HANDLER = "windowHandler";

    /**
     * Returns the value of the node attribute 'windowHandler'.
     */
    public IWDWindow getWindowHandler() {
      // Slot 1 holds a plain object, and the cast fails with ClassCastException if something other
      // than an IWDWindow was stored there.
      return (IWDWindow)gciGetObject( 1 );
    }

    /**
     * Sets the value of the node attribute 'windowHandler'.
     *
     * \param  windowHandler
     *         new value of the attribute
     */
    public void setWindowHandler( IWDWindow windowHandler ) {
      gciSetObject( 1, windowHandler );
    }

    public static final String SKIP_VALIDATION = "skipValidation";

    /**
     * Returns the value of the node attribute 'skipValidation'.
     */
    public boolean getSkipValidation() {
      // Slot 2; the getter and setter must use the same index, or they read and write different
      // attributes.
      return gciGetBoolean( 2 );
    }

    /**
     * Sets the value of the node attribute 'skipValidation'.
     *
     * \param  skipValidation
     *         new value of the attribute
     */
    public void setSkipValidation( boolean skipValidation ) {
      gciSetBoolean( 2, skipValidation );
    }

  }


  /**
   * Typed adapter class for context node 'Settings'.
   */
  public class ISettingsNode extends DataNode
  {
    /**
     * Fixed serialVersionUID; changing it breaks deserialization of node instances serialized with
     * the old value.
     */
    private static final long serialVersionUID = 2173788495055377528L;

    // container component
    private InternalUWLPicker gen_delegate;

    /**
     * The constructor of this class. This is normally called by createNode() method of the parent node.
     *
     * @param delegate reference to the generated component class
     * @param nodeInfo the meta data of the node
     * @param parent the parent node
     */
    /*internal*/ ISettingsNode(InternalUWLPicker delegate,IGCINodeInfo nodeInfo,Node parent) {
      // This typed node does not override createNode or doCreateElement; element creation relies
      // on the parent IContextNode's doCreateElement.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }


    /**
    * Creates an element of the node.
    * Warning: the created element is not added to the node.
    *
    * @return the created node element.
    */
    public ISettingsElement createSettingsElement()
    {
      // The cast depends on the parent IContextNode mapping infoSettings to ISettingsElement.
      return (ISettingsElement)createElement();
    }

    /**
    * Creates an element of the node and adds it to the node.
    *
    * @return the created node element.
    */
    public ISettingsElement createAndAddSettingsElement()
    {
      return (ISettingsElement)createAndAddElement();
    }

    /**
    * Binds the node to the given element.
    *
    * @param element the element to which the node should be bound.
    */
    public void bind(ISettingsElement element)
    {
      // A null element binds an empty list, which clears the node instead of binding a single null
      // entry.
      bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
    * Returns the currently selected element.
    *
    * @return the currently selected element.
    */
    public ISettingsElement currentSettingsElement()
    {
      return (ISettingsElement)getCurrentElement();
    }
  }


  /**
   * Typed adapter class for context node element of type "Settings".
   */
  public class ISettingsElement extends DataNodeElement
  {
    /**
     * Fixed serialVersionUID; changing it breaks deserialization of element instances serialized
     * with the old value.
     */
    private static final long serialVersionUID = -4961613977635052323L;

    // container component
    private InternalUWLPicker gen_delegate;

    /**
     * The constructor of this class; normally called from within doCreateElement() method of the node class.
     *
     * @param delegate  Reference to the generated component class
     * @param info      Meta data of the node element
     */
    /*internal*/ ISettingsElement(InternalUWLPicker delegate,IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Attributes use slots 0 to 13 in declaration order, with booleans, ints and a String mixed;
     * each accessor's index and typed gci call must match the slot's type in the node info.
     */
    public static final String AUTOMATIC_VALIDATION_DIALOG = "AutomaticValidationDialog";

    /**
     * Returns the value of the node attribute 'AutomaticValidationDialog'.
     */
    public boolean getAutomaticValidationDialog() {
      return gciGetBoolean( 0 );
    }

    /**
     * Sets the value of the node attribute 'AutomaticValidationDialog'.
     *
     * \param  AutomaticValidationDialog
     *         new value of the attribute
     */
    public void setAutomaticValidationDialog( boolean AutomaticValidationDialog ) {
      gciSetBoolean( 0, AutomaticValidationDialog );
    }

    public static final String COLS = "Cols";

    /**
     * Returns the value of the node attribute 'Cols'.
     */
    public int getCols() {
      // Slot 1 is an int, unlike the boolean slots around it, so it must be read with gciGetInt.
      return gciGetInt( 1 );
    }

    /**
     * Sets the value of the node attribute 'Cols'.
     *
     * \param  Cols
     *         new value of the attribute
     */
    public void setCols( int Cols ) {
      gciSetInt( 1, Cols );
    }

    public static final String DUPLICATE_PEOPLE_SELECTION = "DuplicatePeopleSelection";

    /**
     * Returns the value of the node attribute 'DuplicatePeopleSelection'.
     */
    public boolean getDuplicatePeopleSelection() {
      return gciGetBoolean( 2 );
    }

    /**
     * Sets the value of the node attribute 'DuplicatePeopleSelection'.
     *
     * \param  DuplicatePeopleSelection
     *         new value of the attribute
     */
    public void setDuplicatePeopleSelection( boolean DuplicatePeopleSelection ) {
      gciSetBoolean( 2, DuplicatePeopleSelection );
    }

    public static final String ENABLED = "Enabled";

    /**
     * Returns the value of the node attribute 'Enabled'.
     */
    public boolean getEnabled() {
      return gciGetBoolean( 3 );
    }

    /**
     * Sets the value of the node attribute 'Enabled'.
     *
     * \param  Enabled
     *         new value of the attribute
     */
    public void setEnabled( boolean Enabled ) {
      gciSetBoolean( 3, Enabled );
    }

    public static final String MESSAGE_VISIBLE = "MessageVisible";

    /**
     * Returns the value of the node attribute 'MessageVisible'.
     */
    public boolean getMessageVisible() {
      return gciGetBoolean( 4 );
    }

    /**
     * Sets the value of the node attribute 'MessageVisible'.
     *
     * \param  MessageVisible
     *         new value of the attribute
     */
    public void setMessageVisible( boolean MessageVisible ) {
      gciSetBoolean( 4, MessageVisible );
    }

    public static final String MULTIPLE_SELECTION = "MultipleSelection";

    /**
     * Returns the value of the node attribute 'MultipleSelection'.
     */
    public boolean getMultipleSelection() {
      return gciGetBoolean( 5 );
    }

    /**
     * Sets the value of the node attribute 'MultipleSelection'.
     *
     * \param  MultipleSelection
     *         new value of the attribute
     */
    public void setMultipleSelection( boolean MultipleSelection ) {
      gciSetBoolean( 5, MultipleSelection );
    }

    public static final String REQUIRED = "Required";

    /**
     * Returns the value of the node attribute 'Required'.
     */
    public boolean getRequired() {
      return gciGetBoolean( 6 );
    }

    /**
     * Sets the value of the node attribute 'Required'.
     *
     * \param  Required
     *         new value of the attribute
     */
    public void setRequired( boolean Required ) {
      gciSetBoolean( 6, Required );
    }

    public static final String ROWS = "Rows";

    /**
     * Returns the value of the node attribute 'Rows'.
     */
    public int getRows() {
      // Slot 7 is an int, read with gciGetInt.
      return gciGetInt( 7 );
    }

    /**
     * Sets the value of the node attribute 'Rows'.
     *
     * \param  Rows
     *         new value of the attribute
     */
    public void setRows( int Rows ) {
      gciSetInt( 7, Rows );
    }

    public static final String SEARCH_FOR_USERS = "SearchForUsers";

    /**
     * Returns the value of the node attribute 'SearchForUsers'.
     */
    public boolean getSearchForUsers() {
      return gciGetBoolean( 8 );
    }

    /**
     * Sets the value of the node attribute 'SearchForUsers'.
     *
     * \param  SearchForUsers
     *         new value of the attribute
     */
    public void setSearchForUsers( boolean SearchForUsers ) {
      gciSetBoolean( 8, SearchForUsers );
    }

    public static final String SEARCH_FOR_GROUPS = "SearchForGroups";

    /**
     * Returns the value of the node attribute 'SearchForGroups'.
     */
    public boolean getSearchForGroups() {
      return gciGetBoolean( 9 );
    }

    /**
     * Sets the value of the node attribute 'SearchForGroups'.
     *
     * \param  SearchForGroups
     *         new value of the attribute
     */
    public void setSearchForGroups( boolean SearchForGroups ) {
      gciSetBoolean( 9, SearchForGroups );
    }

    public static final String SEARCH_FOR_ROLES = "SearchForRoles";

    /**
     * Returns the value of the node attribute 'SearchForRoles'.
     */
    public boolean getSearchForRoles() {
      return gciGetBoolean( 10 );
    }

    /**
     * Sets the value of the node attribute 'SearchForRoles'.
     *
     * \param  SearchForRoles
     *         new value of the attribute
     */
    public void setSearchForRoles( boolean SearchForRoles ) {
      gciSetBoolean( 10, SearchForRoles );
    }

    public static final String SIZE = "Size";

    /**
     * Returns the value of the node attribute 'Size'.
     */
    public int getSize() {
      // Slot 11 is an int, read with gciGetInt.
      return gciGetInt( 11 );
    }

    /**
     * Sets the value of the node attribute 'Size'.
     *
     * \param  Size
     *         new value of the attribute
     */
    public void setSize( int Size ) {
      gciSetInt( 11, Size );
    }

    public static final String VALID = "Valid";

    /**
     * Returns the value of the node attribute 'Valid'.
     */
    public boolean getValid() {
      return gciGetBoolean( 12 );
    }

    /**
     * Sets the value of the node attribute 'Valid'.
     *
     * \param  Valid
     *         new value of the attribute
     */
    public void setValid( boolean Valid ) {
      gciSetBoolean( 12, Valid );
    }

    public static final String WIDTH = "Width";

    /**
     * Returns the value of the node attribute 'Width'.
     */
    public String getWidth() {
      // Slot 13, the last one, is a String, unlike the other Settings attributes.
      return gciGetString( 13 );
    }

    /**
     * Sets the value of the node attribute 'Width'.
     *
     * \param  Width
     *         new value of the attribute
     */
    public void setWidth( String Width ) {
      gciSetString( 13, Width );
    }

  }


  /**
   * Typed adapter class for context node 'SelectedPeople'.
   */
  public class ISelectedPeopleNode extends DataNode
  {
    /**
     * Fixed serialVersionUID; changing it breaks deserialization of node instances serialized with
     * the old value.
     */
    private static final long serialVersionUID = 9007863109110087870L;

    // container component
    private InternalUWLPicker gen_delegate;

    /**
     * The constructor of this class. This is normally called by createNode() method of the parent node.
     *
     * @param delegate reference to the generated component class
     * @param nodeInfo the meta data of the node
     * @param parent the parent node
     */
    /*internal*/ ISelectedPeopleNode(InternalUWLPicker delegate,IGCINodeInfo nodeInfo,Node parent) {
      // This typed node does not override createNode or doCreateElement; its elements are typed by
      // the parent IContextNode.
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }


    /**
    * Creates an element of the node.
    * Warning: the created element is not added to the node.
    *
    * @return the created node element.
    */
    public ISelectedPeopleElement createSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)createElement();
    }

    /**
    * Creates an element of the node and adds it to the node.
    *
    * @return the created node element.
    */
    public ISelectedPeopleElement createAndAddSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)createAndAddElement();
    }

    /**
    * Binds the node to the given element.
    *
    * @param element the element to which the node should be bound.
    */
    public void bind(ISelectedPeopleElement element)
    {
      // A null element binds an empty list, which clears the node instead of binding a single null
      // entry.
      bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
    * Returns the currently selected element.
    *
    * @return the currently selected element.
    */
    public ISelectedPeopleElement currentSelectedPeopleElement()
    {
      return (ISelectedPeopleElement)getCurrentElement();
    }

    /**
    * Returns the element at index <code>index</code> of this node.
    *
    * @param index the index
    * @return the element at index <code>index</code> of this node
    */
    public ISelectedPeopleElement getSelectedPeopleElementAt(int index)
    {
      // The index is passed straight to getElementAt without any range check here.
      return (ISelectedPeopleElement)this.getElementAt(index);
    }
  }


  /**
   * Typed adapter class for context node element of type "SelectedPeople".
   */
  public class ISelectedPeopleElement extends DataNodeElement
  {
    /**
     * Fixed serialVersionUID; changing it breaks deserialization of element instances serialized
     * with the old value.
     */
    private static final long serialVersionUID = -7759149818279130583L;

    // container component
    private InternalUWLPicker gen_delegate;

    /**
     * The constructor of this class; normally called from within doCreateElement() method of the node class.
     *
     * @param delegate  Reference to the generated component class
     * @param info      Meta data of the node element
     */
    /*internal*/ ISelectedPeopleElement(InternalUWLPicker delegate,IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Three String slots: DisplayName at 0, ID at 1 and Type at 2; each accessor's index must
     * match its attribute.
     */
    public static final String DISPLAY_NAME = "DisplayName";

    /**
     * Returns the value of the node attribute 'DisplayName'.
     */
    public String getDisplayName() {
      return gciGetString( 0 );
    }

    /**
     * Sets the value of the node attribute 'DisplayName'.
     *
     * \param  DisplayName
     *         new value of the attribute
     */
    public void setDisplayName( String DisplayName ) {
      gciSetString( 0, DisplayName );
    }

    public static final String ID = "ID";

    /**
     * Returns the value of the node attribute 'ID'.
     */
    public String getID() {
      return gciGetString( 1 );
    }

    /**
     * Sets the value of the node attribute 'ID'.
     *
     * \param  ID
     *         new value of the attribute
     */
    public void setID( String ID ) {
      gciSetString( 1, ID );
    }

    public static final String TYPE = "Type";

    /**
     * Returns the value of the node attribute 'Type'.
     */
    public String getType() {
      return gciGetString( 2 );
    }

    /**
     * Sets the value of the node attribute 'Type'.
     *
     * \param  Type
     *         new value of the attribute
     */
    public void setType( String Type ) {
      gciSetString( 2, Type );
    }

  }


  /**
   * Typed adapter class for context node 'ErrorMessages'.
   */
  public class IErrorMessagesNode extends DataNode
  {
    /**
     * Fixed serialVersionUID; changing it breaks deserialization of node instances serialized with
     * the old value.
     */
    private static final long serialVersionUID = 4081390313657083164L;

    // container component
    private InternalUWLPicker gen_delegate;

    /**
     * The constructor of this class. This is normally called by createNode() method of the parent node.
     *
     * @param delegate reference to the generated component class
     * @param nodeInfo the meta data of the node
     * @param parent the parent node
     */
    /*internal*/ IErrorMessagesNode(InternalUWLPicker delegate,IGCINodeInfo nodeInfo,Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }


    /**
    * Creates an element of the node.
    * Warning: the created element is not added to the node.
    *
    * @return the created node element.
    */
    public IErrorMessagesElement createErrorMessagesElement()
    {
      return (IErrorMessagesElement)createElement();
    }

    /**
    * Creates an element of the node and adds it to the node.
    *
    * @return the created node element.
    */
    public IErrorMessagesElement createAndAddErrorMessagesElement()
    {
      return (IErrorMessagesElement)createAndAddElement();
    }

    /**
    * Binds the node to the given element.
    *
    * @param element the element to which the node should be bound.
    */
    public void bind(IErrorMessagesElement element)
    {
      // A null element binds an empty list, which clears the node instead of binding a single null
      // entry.
      bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
    * Returns the currently selected element.
    *
    * @return the currently selected element.
    */
    public IErrorMessagesElement currentErrorMessagesElement()
    {
      return (IErrorMessagesElement)getCurrentElement();
    }

    /**
    * Returns the element at index <code>index</code> of this node.
    *
    * @param index the index
    * @return the element at index <code>index</code> of this node
    */
    public IErrorMessagesElement getErrorMessagesElementAt(int index)
    {
      // The index is passed straight to getElementAt without any range check here.
      return (IErrorMessagesElement)this.getElementAt(index);
    }
  }


  /**
   * Typed adapter class for context node element of type "ErrorMessages".
   */
  public class IErrorMessagesElement extends DataNodeElement
  {
    private static final long serialVersionUID = 8432383653188444334L;

    // container component
    private InternalUWLPicker gen_delegate;

    /**
     * The constructor of this class; normally called from within doCreateElement() method of the node class.
     *
     * @param delegate  Reference to the generated component class
     * @param info      Meta data of the node element
     */
    /*internal*/ IErrorMessagesElement(InternalUWLPicker delegate,IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * MessageText is the only attribute and uses slot 0.
     */
    public static final String MESSAGE_TEXT = "MessageText";

    /**
     * Returns the value of the node attribute 'MessageText'.
     */
    public String getMessageText() {
      return gciGetString( 0 );
    }

    /**
     * Sets the value of the node attribute 'MessageText'.
     *
     * \param  MessageText
     *         new value of the attribute
     */
    public void setMessageText( String MessageText ) {
      gciSetString( 0, MessageText );
    }

  }

}

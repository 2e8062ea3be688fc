package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/** 
 * public interface for public component controller.
*/
public interface IPublicUWLForward {

  /** 
   * Get component API for component controller of 'UWLForward'.
   * @return component API for component controller of 'UWLForward'
  */
  public IWDComponent wdGetAPI();
  
  /** 
   * Singleton context node for UWLForward.
   * @return singleton context node for UWLForward
  */
  public IContextNode wdGetContext();

  /** 
   * Typed context node for UWLForward
  */
  public static class IContextNode extends DataNode {

    /**
     * The serial version identifier is fixed so serialized context nodes stay compatible; changing
     * it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -8335006629806724559L;
    private InternalUWLForward delegate;
  
    /**
     * Package-private so only the controller-side delegate can build typed nodes; the delegate
     * supplies the node infos that the factory methods compare against.
     */
    IContextNode(InternalUWLForward delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }
  

    /** 
     * Creates a child node for a given node info and parent.
     * @param nodeInfo node info to the node to create
     * @param parentNode parent node of the node to create
     * @param parentElement parent element of the node to create
     * @return the corresponding child node
    */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      // Node infos are matched by identity, not equality, so only the exact info objects held by
      // the delegate produce typed nodes; any other info falls through to the untyped base node.
      if (nodeInfo == delegate.infoContext) {
        return new IContextNode(delegate, nodeInfo, parentNode);
      }
  
      if (nodeInfo == delegate.infoErrorMessages) {
        return new IErrorMessagesNode(delegate, nodeInfo, parentNode);
      }
  
      if (nodeInfo == delegate.infoPPSettings) {
        return new IPPSettingsNode(delegate, nodeInfo, parentNode);
      }
  
      if (nodeInfo == delegate.infoSelectedPeople) {
        return new ISelectedPeopleNode(delegate, nodeInfo, parentNode);
      }
      // Unknown node infos get a plain base node, so casts in the typed accessors would fail if a
      // child were registered under an info the delegate does not hold.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }
  
    /** 
     * Creates a new node element for a given node info.
     * @param nodeInfo node info to the node element to create
     * @param reference identifier for the node element; may be null
     * @return the created node element
    */
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      // The root element takes no reference because it belongs to a data node; the mapped child
      // elements below carry the reference passed in.
      if (nodeInfo == delegate.infoContext) {
        return new IContextElement(delegate, nodeInfo);
      }
  
      if (nodeInfo == delegate.infoErrorMessages) {
        return new IErrorMessagesElement(delegate, nodeInfo, reference);
      }
  
      if (nodeInfo == delegate.infoPPSettings) {
        return new IPPSettingsElement(delegate, nodeInfo, reference);
      }
  
      if (nodeInfo == delegate.infoSelectedPeople) {
        return new ISelectedPeopleElement(delegate, nodeInfo, reference);
      }
      // Falls back to an untyped element, so the typed casts in createElement callers only hold
      // for the four infos checked above.
      return super.doCreateElement(nodeInfo, reference);
    }
  
    /** 
     * Gets generic API for node.
     * @return generic API for node
    */
    public IWDContext wdGetAPI() {
      return this.getContext();
    }
  
    /** 
     * Creates a new node element.
     * @return the created element
    */
    public IContextElement createContextElement() {
      // The cast relies on doCreateElement returning an IContextElement for this node's info; if
      // the info does not match the delegate's, this throws ClassCastException.
      return (IContextElement) createElement();
    }
  
    /** 
     * Creates a new node element and adds it to the node.
     * @return the created element
    */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }
  
    /** 
     * Binds the node to the passed element.
     * @param element the element to which the node is set
    */
    public void bind(IContextElement element) {
      // A null element binds an empty list, leaving the node with no elements rather than failing;
      // a non-null element replaces the whole collection with that single element.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    /** 
     * Get current element.
     * @return current element
    */
    public IContextElement currentContextElement() {
      // May return null when the node has no elements, for example after bind(null).
      return (IContextElement) getCurrentElement();
    }
  
  
    /** 
     * Get single child node ErrorMessages.
     * @return singleton node ErrorMessages for context
    */
    public IErrorMessagesNode nodeErrorMessages() {
      // The cast depends on createNode mapping infoErrorMessages to IErrorMessagesNode.
      return (IErrorMessagesNode) getChildNode(delegate.infoErrorMessages);
    }
  
    /** 
     * Get current element of the single child node ErrorMessages.
     * @return current element of the single child node ErrorMessages
    */
    public IErrorMessagesElement currentErrorMessagesElement() {
      // Dereferences the child node directly, so this fails if the ErrorMessages node cannot be
      // obtained.
      return (IErrorMessagesElement) nodeErrorMessages().getCurrentElement();
    }
  
    /** 
     * Creates a new element of the single child node ErrorMessages.
     * @return the created element
    */
    public IErrorMessagesElement createErrorMessagesElement() {
      // Builds the element with a null reference and does not add it to the ErrorMessages node;
      // callers must add or bind it themselves.
      return (IErrorMessagesElement)  doCreateElement(delegate.infoErrorMessages, null);
    }
  
    /** 
     * Creates a new element of the single child node ErrorMessages and adds it to that node.
     * @return the created element
    */
    public IErrorMessagesElement createAndAddErrorMessagesElement() {
      return (IErrorMessagesElement) nodeErrorMessages().createAndAddElement();
    }
  
  
    /** 
     * Get single child node PPSettings.
     * @return singleton node PPSettings for context
    */
    public IPPSettingsNode nodePPSettings() {
      return (IPPSettingsNode) getChildNode(delegate.infoPPSettings);
    }
  
    /** 
     * Get current element of the single child node PPSettings.
     * @return current element of the single child node PPSettings
    */
    public IPPSettingsElement currentPPSettingsElement() {
      return (IPPSettingsElement) nodePPSettings().getCurrentElement();
    }
  
    /** 
     * Creates a new element of the single child node PPSettings.
     * @return the created element
    */
    public IPPSettingsElement createPPSettingsElement() {
      // Like createErrorMessagesElement, this creates a detached element with a null reference.
      return (IPPSettingsElement)  doCreateElement(delegate.infoPPSettings, null);
    }
  
    /** 
     * Creates a new element of the single child node PPSettings and adds it to that node.
     * @return the created element
    */
    public IPPSettingsElement createAndAddPPSettingsElement() {
      return (IPPSettingsElement) nodePPSettings().createAndAddElement();
    }
  
  
    /** 
     * Get single child node SelectedPeople.
     * @return singleton node SelectedPeople for context
    */
    public ISelectedPeopleNode nodeSelectedPeople() {
      return (ISelectedPeopleNode) getChildNode(delegate.infoSelectedPeople);
    }
  
    /** 
     * Get current element of the single child node SelectedPeople.
     * @return current element of the single child node SelectedPeople
    */
    public ISelectedPeopleElement currentSelectedPeopleElement() {
      return (ISelectedPeopleElement) nodeSelectedPeople().getCurrentElement();
    }
  
    /** 
     * Creates a new element of the single child node SelectedPeople.
     * @return the created element
    */
    public ISelectedPeopleElement createSelectedPeopleElement() {
      // Creates a detached element with a null reference; it is not part of the SelectedPeople
      // node until added or bound.
      return (ISelectedPeopleElement)  doCreateElement(delegate.infoSelectedPeople, null);
    }
  
    /** 
     * Creates a new element of the single child node SelectedPeople and adds it to that node.
     * @return the created element
    */
    public ISelectedPeopleElement createAndAddSelectedPeopleElement() {
      return (ISelectedPeopleElement) nodeSelectedPeople().createAndAddElement();
    }
  
  
  }

  /** 
   * Typed context element for UWLForward
  */
  public static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = 5663233640786291058L;
    private InternalUWLForward delegate;
  
    IContextElement(InternalUWLForward delegate, IGCINodeInfo info) {
      super(info);
      this.delegate = delegate;
    }
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'inSeperateWindow' 
     * should be written or read.
    */
    public static final String IN_SEPERATE_WINDOW = "inSeperateWindow";
  
    /** 
     * Gets the attribute 'inSeperateWindow'.
     * @return the value of attribute 'inSeperateWindow'
    */
    public boolean getInSeperateWindow() {
      // Attribute index 0 is the position of inSeperateWindow in this element's node info; the
      // index must follow the declared attribute order.
      return gciGetBoolean(0);
    }
  
    /** 
     * Sets the attribute 'inSeperateWindow'.
     * @param value the value to be set for attribute 'inSeperateWindow'
    */
    public void setInSeperateWindow(boolean value) {
      gciSetBoolean(0, value);
    }
  
  }



  /** 
   * Typed context node ErrorMessages
  */
  public static class IErrorMessagesNode extends MappedNode {

    /**
     * ErrorMessages is a mapped node, so its data comes from the mapping source rather than being
     * held here.
     */
    private static final long serialVersionUID = 7752505744422234582L;
    private InternalUWLForward delegate;
  
    IErrorMessagesNode(InternalUWLForward delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }
  
    /** 
     * Creates a new node element.
     * @return the created element
    */
    public IErrorMessagesElement createErrorMessagesElement() {
      return (IErrorMessagesElement) createElement();
    }
  
    /** 
     * Creates a new node element and adds it to the node.
     * @return the created element
    */
    public IErrorMessagesElement createAndAddErrorMessagesElement() {
      return (IErrorMessagesElement) createAndAddElement();
    }
  
    /** 
     * Binds the node to the passed element.
     * @param element the element to which the node is set
    */
    public void bind(IErrorMessagesElement element) {
      // A null element clears the node; any other element becomes the only entry.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    /** 
     * Get current element.
     * @return current element
    */
    public IErrorMessagesElement currentErrorMessagesElement() {
      return (IErrorMessagesElement) getCurrentElement();
    }
  
    /** 
     * Get element at specified index.
     * @param index index of the element. The first element has the index 0.
     * @return element
    */
    public IErrorMessagesElement getErrorMessagesElementAt(int index) {
      // The index is zero-based; an index outside the element count is handled by the base
      // getElementAt.
      return (IErrorMessagesElement) getElementAt(index);
    }
  
  }

  /** 
   * Typed context element for ErrorMessages
  */
  public static class IErrorMessagesElement extends MappedNodeElement {

    private static final long serialVersionUID = 3886610430222667692L;
    private InternalUWLForward delegate;
  
    IErrorMessagesElement(InternalUWLForward delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.delegate = delegate;
    }
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'messageText' 
     * should be written or read.
    */
    public static final String MESSAGE_TEXT = "MessageText";
  
    /** 
     * Gets the attribute 'messageText'.
     * @return the value of attribute 'messageText'
    */
    public String getMessageText() {
      // Index 0 is the only attribute, MessageText, of this node.
      return gciGetString(0);
    }
  
    /** 
     * Sets the attribute 'messageText'.
     * @param value the value to be set for attribute 'messageText'
    */
    public void setMessageText(String value) {
      gciSetString(0, value);
    }
  
  }



  /** 
   * Typed context node PPSettings
  */
  public static class IPPSettingsNode extends MappedNode {

    private static final long serialVersionUID = 6158656503194578602L;
    private InternalUWLForward delegate;
  
    IPPSettingsNode(InternalUWLForward delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }
  
    /** 
     * Creates a new node element.
     * @return the created element
    */
    public IPPSettingsElement createPPSettingsElement() {
      return (IPPSettingsElement) createElement();
    }
  
    /** 
     * Creates a new node element and adds it to the node.
     * @return the created element
    */
    public IPPSettingsElement createAndAddPPSettingsElement() {
      return (IPPSettingsElement) createAndAddElement();
    }
  
    /** 
     * Binds the node to the passed element.
     * @param element the element to which the node is set
    */
    public void bind(IPPSettingsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    /** 
     * Get current element.
     * @return current element
    */
    public IPPSettingsElement currentPPSettingsElement() {
      return (IPPSettingsElement) getCurrentElement();
    }
  
  }

  /** 
   * Typed context element for PPSettings
  */
  public static class IPPSettingsElement extends MappedNodeElement {

    /**
     * The getters and setters below address attributes by position, 0 through 13, in the order the
     * constants are declared.
     */
    private static final long serialVersionUID = 3443075211245786100L;
    private InternalUWLForward delegate;
  
    IPPSettingsElement(InternalUWLForward delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.delegate = delegate;
    }
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'automaticValidationDialog' 
     * should be written or read.
    */
    public static final String AUTOMATIC_VALIDATION_DIALOG = "AutomaticValidationDialog";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'cols' 
     * should be written or read.
    */
    public static final String COLS = "Cols";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'duplicatePeopleSelection' 
     * should be written or read.
    */
    public static final String DUPLICATE_PEOPLE_SELECTION = "DuplicatePeopleSelection";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'enabled' 
     * should be written or read.
    */
    public static final String ENABLED = "Enabled";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'messageVisible' 
     * should be written or read.
    */
    public static final String MESSAGE_VISIBLE = "MessageVisible";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'multipleSelection' 
     * should be written or read.
    */
    public static final String MULTIPLE_SELECTION = "MultipleSelection";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'required' 
     * should be written or read.
    */
    public static final String REQUIRED = "Required";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'rows' 
     * should be written or read.
    */
    public static final String ROWS = "Rows";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'searchForUsers' 
     * should be written or read.
    */
    public static final String SEARCH_FOR_USERS = "SearchForUsers";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'searchForGroups' 
     * should be written or read.
    */
    public static final String SEARCH_FOR_GROUPS = "SearchForGroups";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'searchForRoles' 
     * should be written or read.
    */
    public static final String SEARCH_FOR_ROLES = "SearchForRoles";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'size' 
     * should be written or read.
    */
    public static final String SIZE = "Size";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'valid' 
     * should be written or read.
    */
    public static final String VALID = "Valid";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'width' 
     * should be written or read.
    */
    public static final String WIDTH = "Width";
  
    /** 
     * Gets the attribute 'automaticValidationDialog'.
     * @return the value of attribute 'automaticValidationDialog'
    */
    public boolean getAutomaticValidationDialog() {
      return gciGetBoolean(0);
    }
  
    /** 
     * Sets the attribute 'automaticValidationDialog'.
     * @param value the value to be set for attribute 'automaticValidationDialog'
    */
    public void setAutomaticValidationDialog(boolean value) {
      gciSetBoolean(0, value);
    }
  
    /** 
     * Gets the attribute 'cols'.
     * @return the value of attribute 'cols'
    */
    public int getCols() {
      // Cols is attribute index 1 and read as an int; a renumbering of attributes must update
      // every getter and setter index together.
      return gciGetInt(1);
    }
  
    /** 
     * Sets the attribute 'cols'.
     * @param value the value to be set for attribute 'cols'
    */
    public void setCols(int value) {
      gciSetInt(1, value);
    }
  
    /** 
     * Gets the attribute 'duplicatePeopleSelection'.
     * @return the value of attribute 'duplicatePeopleSelection'
    */
    public boolean getDuplicatePeopleSelection() {
      return gciGetBoolean(2);
    }
  
    /** 
     * Sets the attribute 'duplicatePeopleSelection'.
     * @param value the value to be set for attribute 'duplicatePeopleSelection'
    */
    public void setDuplicatePeopleSelection(boolean value) {
      gciSetBoolean(2, value);
    }
  
    /** 
     * Gets the attribute 'enabled'.
     * @return the value of attribute 'enabled'
    */
    public boolean getEnabled() {
      return gciGetBoolean(3);
    }
  
    /** 
     * Sets the attribute 'enabled'.
     * @param value the value to be set for attribute 'enabled'
    */
    public void setEnabled(boolean value) {
      gciSetBoolean(3, value);
    }
  
    /** 
     * Gets the attribute 'messageVisible'.
     * @return the value of attribute 'messageVisible'
    */
    public boolean getMessageVisible() {
      return gciGetBoolean(4);
    }
  
    /** 
     * Sets the attribute 'messageVisible'.
     * @param value the value to be set for attribute 'messageVisible'
    */
    public void setMessageVisible(boolean value) {
      gciSetBoolean(4, value);
    }
  
    /** 
     * Gets the attribute 'multipleSelection'.
     * @return the value of attribute 'multipleSelection'
    */
    public boolean getMultipleSelection() {
      return gciGetBoolean(5);
    }
  
    /** 
     * Sets the attribute 'multipleSelection'.
     * @param value the value to be set for attribute 'multipleSelection'
    */
    public void setMultipleSelection(boolean value) {
      gciSetBoolean(5, value);
    }
  
    /** 
     * Gets the attribute 'required'.
     * @return the value of attribute 'required'
    */
    public boolean getRequired() {
      return gciGetBoolean(6);
    }
  
    /** 
     * Sets the attribute 'required'.
     * @param value the value to be set for attribute 'required'
    */
    public void setRequired(boolean value) {
      gciSetBoolean(6, value);
    }
  
    /** 
     * Gets the attribute 'rows'.
     * @return the value of attribute 'rows'
    */
    public int getRows() {
      return gciGetInt(7);
    }
  
    /** 
     * Sets the attribute 'rows'.
     * @param value the value to be set for attribute 'rows'
    */
    public void setRows(int value) {
      gciSetInt(7, value);
    }
  
    /** 
     * Gets the attribute 'searchForUsers'.
     * @return the value of attribute 'searchForUsers'
    */
    public boolean getSearchForUsers() {
      return gciGetBoolean(8);
    }
  
    /** 
     * Sets the attribute 'searchForUsers'.
     * @param value the value to be set for attribute 'searchForUsers'
    */
    public void setSearchForUsers(boolean value) {
      gciSetBoolean(8, value);
    }
  
    /** 
     * Gets the attribute 'searchForGroups'.
     * @return the value of attribute 'searchForGroups'
    */
    public boolean getSearchForGroups() {
      return gciGetBoolean(9);
    }
  
    /** 
     * Sets the attribute 'searchForGroups'.
     * @param value the value to be set for attribute 'searchForGroups'
    */
    public void setSearchForGroups(boolean value) {
      gciSetBoolean(9, value);
    }
  
    /** 
     * Gets the attribute 'searchForRoles'.
     * @return the value of attribute 'searchForRoles'
    */
    public boolean getSearchForRoles() {
      return gciGetBoolean(10);
    }
  
    /** 
     * Sets the attribute 'searchForRoles'.
     * @param value the value to be set for attribute 'searchForRoles'
    */
    public void setSearchForRoles(boolean value) {
      gciSetBoolean(10, value);
    }
  
    /** 
     * Gets the attribute 'size'.
     * @return the value of attribute 'size'
    */
    public int getSize() {
      return gciGetInt(11);
    }
  
    /** 
     * Sets the attribute 'size'.
     * @param value the value to be set for attribute 'size'
    */
    public void setSize(int value) {
      gciSetInt(11, value);
    }
  
    /** 
     * Gets the attribute 'valid'.
     * @return the value of attribute 'valid'
    */
    public boolean getValid() {
      return gciGetBoolean(12);
    }
  
    /** 
     * Sets the attribute 'valid'.
     * @param value the value to be set for attribute 'valid'
    */
    public void setValid(boolean value) {
      gciSetBoolean(12, value);
    }
  
    /** 
     * Gets the attribute 'width'.
     * @return the value of attribute 'width'
    */
    public java.lang.String getWidth() {
      // Width is index 13 and is held as a string rather than a number.
      return gciGetString(13);
    }
  
    /** 
     * Sets the attribute 'width'.
     * @param value the value to be set for attribute 'width'
    */
    public void setWidth(java.lang.String value) {
      gciSetString(13, value);
    }
  
  }



  /** 
   * Typed context node SelectedPeople
  */
  public static class ISelectedPeopleNode extends MappedNode {

    private static final long serialVersionUID = -6314767011317630443L;
    private InternalUWLForward delegate;
  
    ISelectedPeopleNode(InternalUWLForward delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }
  
    /** 
     * Creates a new node element.
     * @return the created element
    */
    public ISelectedPeopleElement createSelectedPeopleElement() {
      return (ISelectedPeopleElement) createElement();
    }
  
    /** 
     * Creates a new node element and adds it to the node.
     * @return the created element
    */
    public ISelectedPeopleElement createAndAddSelectedPeopleElement() {
      return (ISelectedPeopleElement) createAndAddElement();
    }
  
    /** 
     * Binds the node to the passed element.
     * @param element the element to which the node is set
    */
    public void bind(ISelectedPeopleElement element) {
      // A null element clears the selection list; otherwise the list is replaced by that single
      // person.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
  
    /** 
     * Get current element.
     * @return current element
    */
    public ISelectedPeopleElement currentSelectedPeopleElement() {
      return (ISelectedPeopleElement) getCurrentElement();
    }
  
    /** 
     * Get element at specified index.
     * @param index index of the element. The first element has the index 0.
     * @return element
    */
    public ISelectedPeopleElement getSelectedPeopleElementAt(int index) {
      return (ISelectedPeopleElement) getElementAt(index);
    }
  
  }

  /** 
   * Typed context element for SelectedPeople
  */
  public static class ISelectedPeopleElement extends MappedNodeElement {

    private static final long serialVersionUID = -1104167087654521585L;
    private InternalUWLForward delegate;
  
    ISelectedPeopleElement(InternalUWLForward delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.delegate = delegate;
    }
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'displayName' 
     * should be written or read.
    */
    public static final String DISPLAY_NAME = "DisplayName";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'iD' 
     * should be written or read.
    */
    public static final String ID = "ID";
  
    /** 
     * This is the name of the attribute which is used in a context mapping if for example the value of the attribute 'type' 
     * should be written or read.
    */
    public static final String TYPE = "Type";
  
    /** 
     * Gets the attribute 'displayName'.
     * @return the value of attribute 'displayName'
    */
    public String getDisplayName() {
      // Attributes are positional: 0 is DisplayName, 1 is ID, 2 is Type.
      return gciGetString(0);
    }
  
    /** 
     * Sets the attribute 'displayName'.
     * @param value the value to be set for attribute 'displayName'
    */
    public void setDisplayName(String value) {
      gciSetString(0, value);
    }
  
    /** 
     * Gets the attribute 'iD'.
     * @return the value of attribute 'iD'
    */
    public java.lang.String getID() {
      return gciGetString(1);
    }
  
    /** 
     * Sets the attribute 'iD'.
     * @param value the value to be set for attribute 'iD'
    */
    public void setID(java.lang.String value) {
      gciSetString(1, value);
    }
  
    /** 
     * Gets the attribute 'type'.
     * @return the value of attribute 'type'
    */
    public String getType() {
      return gciGetString(2);
    }
  
    /** 
     * Sets the attribute 'type'.
     * @param value the value to be set for attribute 'type'
    */
    public void setType(String value) {
      gciSetString(2, value);
    }
  
  }



}

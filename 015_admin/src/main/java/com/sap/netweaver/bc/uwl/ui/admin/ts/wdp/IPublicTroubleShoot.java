/*
 * Typed access to a Web Dynpro context tree whose root has three child nodes: error message texts,
 * selected people (display name, ID, type) and a settings record of flags, sizes and a width. The
 * root IContextNode acts as a factory. When the framework asks it for a node or element, it
 * compares the requested node info by reference with the infos held by InternalTroubleShoot and
 * returns the matching typed subclass. That is why the casts in every accessor succeed. Elements
 * read and write attributes by position through the gci getters and setters, while the public name
 * constants give the same attributes by name. Callers start from wdGetContext and use the nodeX,
 * currentX and createX methods.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

public interface IPublicTroubleShoot  {

	/**
	 * Returns the framework's component handle, separate from the typed context tree returned by
	 * wdGetContext.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI();

	/**
	 * Element of the root node; it has no attributes of its own and, unlike the mapped elements
	 * below, is built without a filler value.
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement  {
	
		IContextElement(InternalTroubleShoot original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate) {
			super(delegate);
			gen_delegate = original;
		}
	
	
		private InternalTroubleShoot gen_delegate;
		private static final long serialVersionUID = -7774902312132175831L;
	
	}

	/**
	 * One entry of the SelectedPeople node, with three string attributes at positions 0, 1 and 2.
	 */
	public static class ISelectedPeopleElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement  {
	
		ISelectedPeopleElement(InternalTroubleShoot original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate, Object filler) {
			super(delegate,filler);
			gen_delegate = original;
		}
	
	
		/**
		 * Attributes are addressed by position, not by name. Position 0 pairs with DISPLAY_NAME, 1
		 * with ID and 2 with TYPE, so reordering the node's attributes means changing these
		 * indices too.
		 */
		public String getDisplayName() {
			return gciGetString(0);
		}
	
		public void setDisplayName(String value) {
			gciSetString(0,value);
		}
		public String getID() {
			return gciGetString(1);
		}
	
		public void setID(String value) {
			gciSetString(1,value);
		}
		public String getType() {
			return gciGetString(2);
		}
	
		public void setType(String value) {
			gciSetString(2,value);
		}
		private InternalTroubleShoot gen_delegate;
		/**
		 * Attribute names for access by name; they are listed in the same order as the positions
		 * the accessors use.
		 */
		public static final String DISPLAY_NAME="DisplayName";
		public static final String ID="ID";
		public static final String TYPE="Type";
		private static final long serialVersionUID = 8690265808332413214L;
	
	}

	/**
	 * Typed view of the SelectedPeople node; each method calls the generic node and casts, which
	 * holds because the root's doCreateElement builds ISelectedPeopleElement for this node info.
	 */
	public static class ISelectedPeopleNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode  {
	
		ISelectedPeopleNode(InternalTroubleShoot original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate, com.sap.tc.webdynpro.progmodel.context.Node parent) {
			super(delegate, parent);
			gen_delegate = original;
		}
	
	
		public ISelectedPeopleElement createSelectedPeopleElement() {
			return (ISelectedPeopleElement)createElement();
		}
	
	
		public ISelectedPeopleElement createAndAddSelectedPeopleElement() {
			return (ISelectedPeopleElement)createAndAddElement();
		}
	
		/**
		 * A null element empties the node by binding an empty list; otherwise the node is left
		 * holding exactly that one element.
		 */
		public void bind(ISelectedPeopleElement element) {
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
	
		public ISelectedPeopleElement currentSelectedPeopleElement() {
			return (ISelectedPeopleElement)getCurrentElement();
		}
	
		public ISelectedPeopleElement getSelectedPeopleElementAt(int index) {
			return (ISelectedPeopleElement)getElementAt(index);
		}
	
		private InternalTroubleShoot gen_delegate;
		private static final long serialVersionUID = 8944017921824389182L;
	
	}

	/**
	 * Entry of the ErrorMessages node, holding a single string, MessageText, at position 0.
	 */
	public static class IErrorMessagesElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement  {
	
		IErrorMessagesElement(InternalTroubleShoot original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate, Object filler) {
			super(delegate,filler);
			gen_delegate = original;
		}
	
	
		public String getMessageText() {
			return gciGetString(0);
		}
	
		public void setMessageText(String value) {
			gciSetString(0,value);
		}
		private InternalTroubleShoot gen_delegate;
		public static final String MESSAGE_TEXT="MessageText";
		private static final long serialVersionUID = 2417391099454828932L;
	
	}

	/**
	 * Typed view of the ErrorMessages node, used the same way as ISelectedPeopleNode: create, add,
	 * bind, read the current element or one at an index.
	 */
	public static class IErrorMessagesNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode  {
	
		IErrorMessagesNode(InternalTroubleShoot original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate, com.sap.tc.webdynpro.progmodel.context.Node parent) {
			super(delegate, parent);
			gen_delegate = original;
		}
	
	
		public IErrorMessagesElement createErrorMessagesElement() {
			return (IErrorMessagesElement)createElement();
		}
	
	
		public IErrorMessagesElement createAndAddErrorMessagesElement() {
			return (IErrorMessagesElement)createAndAddElement();
		}
	
		public void bind(IErrorMessagesElement element) {
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
	
		public IErrorMessagesElement currentErrorMessagesElement() {
			return (IErrorMessagesElement)getCurrentElement();
		}
	
		public IErrorMessagesElement getErrorMessagesElementAt(int index) {
			return (IErrorMessagesElement)getElementAt(index);
		}
	
		private InternalTroubleShoot gen_delegate;
		private static final long serialVersionUID = 3484274530535692812L;
	
	}

	/**
	 * Settings record: ten boolean flags and three int values spread over positions 0 to 12, plus
	 * the Width string at position 13. Each accessor's index equals the place of its name in the
	 * constant list below, for example Rows is the eighth name and uses position 7.
	 */
	public static class ISettingsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement  {
	
		ISettingsElement(InternalTroubleShoot original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate, Object filler) {
			super(delegate,filler);
			gen_delegate = original;
		}
	
	
		public boolean getAutomaticValidationDialog() {
			return gciGetBoolean(0);
		}
	
		public void setAutomaticValidationDialog(boolean value) {
			gciSetBoolean(0,value);
		}
		public int getCols() {
			return gciGetInt(1);
		}
	
		public void setCols(int value) {
			gciSetInt(1,value);
		}
		public boolean getDuplicatePeopleSelection() {
			return gciGetBoolean(2);
		}
	
		public void setDuplicatePeopleSelection(boolean value) {
			gciSetBoolean(2,value);
		}
		public boolean getEnabled() {
			return gciGetBoolean(3);
		}
	
		public void setEnabled(boolean value) {
			gciSetBoolean(3,value);
		}
		public boolean getMessageVisible() {
			return gciGetBoolean(4);
		}
	
		public void setMessageVisible(boolean value) {
			gciSetBoolean(4,value);
		}
		public boolean getMultipleSelection() {
			return gciGetBoolean(5);
		}
	
		public void setMultipleSelection(boolean value) {
			gciSetBoolean(5,value);
		}
		public boolean getRequired() {
			return gciGetBoolean(6);
		}
	
		public void setRequired(boolean value) {
			gciSetBoolean(6,value);
		}
		public int getRows() {
			return gciGetInt(7);
		}
	
		public void setRows(int value) {
			gciSetInt(7,value);
		}
		public boolean getSearchForUsers() {
			return gciGetBoolean(8);
		}
	
		public void setSearchForUsers(boolean value) {
			gciSetBoolean(8,value);
		}
		public boolean getSearchForGroups() {
			return gciGetBoolean(9);
		}
	
		public void setSearchForGroups(boolean value) {
			gciSetBoolean(9,value);
		}
		public boolean getSearchForRoles() {
			return gciGetBoolean(10);
		}
	
		public void setSearchForRoles(boolean value) {
			gciSetBoolean(10,value);
		}
		public int getSize() {
			return gciGetInt(11);
		}
	
		public void setSize(int value) {
			gciSetInt(11,value);
		}
		public boolean getValid() {
			return gciGetBoolean(12);
		}
	
		public void setValid(boolean value) {
			gciSetBoolean(12,value);
		}
		/**
		 * Width is the only text attribute in the record; unlike Cols, Rows and Size, it is kept
		 * as a String, not an int.
		 */
		public String getWidth() {
			return gciGetString(13);
		}
	
		public void setWidth(String value) {
			gciSetString(13,value);
		}
		private InternalTroubleShoot gen_delegate;
		/**
		 * Names for all fourteen settings attributes, in position order from 0
		 * (AutomaticValidationDialog) to 13 (Width).
		 */
		public static final String AUTOMATIC_VALIDATION_DIALOG="AutomaticValidationDialog";
		public static final String COLS="Cols";
		public static final String DUPLICATE_PEOPLE_SELECTION="DuplicatePeopleSelection";
		public static final String ENABLED="Enabled";
		public static final String MESSAGE_VISIBLE="MessageVisible";
		public static final String MULTIPLE_SELECTION="MultipleSelection";
		public static final String REQUIRED="Required";
		public static final String ROWS="Rows";
		public static final String SEARCH_FOR_USERS="SearchForUsers";
		public static final String SEARCH_FOR_GROUPS="SearchForGroups";
		public static final String SEARCH_FOR_ROLES="SearchForRoles";
		public static final String SIZE="Size";
		public static final String VALID="Valid";
		public static final String WIDTH="Width";
		private static final long serialVersionUID = 4136366850718754460L;
	
	}

	/**
	 * Typed view of the Settings node; callers read its record through currentSettingsElement, the
	 * node's current element.
	 */
	public static class ISettingsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode  {
	
		ISettingsNode(InternalTroubleShoot original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate, com.sap.tc.webdynpro.progmodel.context.Node parent) {
			super(delegate, parent);
			gen_delegate = original;
		}
	
	
		public ISettingsElement createSettingsElement() {
			return (ISettingsElement)createElement();
		}
	
	
		public ISettingsElement createAndAddSettingsElement() {
			return (ISettingsElement)createAndAddElement();
		}
	
		public void bind(ISettingsElement element) {
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
	
		public ISettingsElement currentSettingsElement() {
			return (ISettingsElement)getCurrentElement();
		}
	
		private InternalTroubleShoot gen_delegate;
		private static final long serialVersionUID = 5866414887769314954L;
	
	}

	/**
	 * Root node and factory for the whole typed tree; the InternalTroubleShoot it holds supplies
	 * the node infos that drive both factory methods.
	 */
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode  {
	
		IContextNode(InternalTroubleShoot original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate, com.sap.tc.webdynpro.progmodel.context.Node parent) {
			super(delegate,parent);
			gen_delegate = original;
		}
	
	
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,
		 com.sap.tc.webdynpro.progmodel.context.Node parent,
		 com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement) {
			// Node infos are matched by reference, not by name, so only the exact info objects
			// held by InternalTroubleShoot select a typed node class. Any other info falls through
			// to the generic node built by the superclass.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate,nodeInfo,parent);
			}
			if (nodeInfo == gen_delegate.infoErrorMessages) {
				return new IErrorMessagesNode(gen_delegate,nodeInfo,parent);
			}
			if (nodeInfo == gen_delegate.infoSelectedPeople) {
				return new ISelectedPeopleNode(gen_delegate,nodeInfo,parent);
			}
			if (nodeInfo == gen_delegate.infoSettings) {
				return new ISettingsNode(gen_delegate,nodeInfo,parent);
			}
			return super.createNode(nodeInfo, parent, parentElement);
		}
	
		/**
		 * Mirrors createNode for elements. The root's element gets no filler, the three mapped
		 * elements pass the filler on, and any other info gets the superclass's generic element.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object filler) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate,nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoErrorMessages) {
				return new IErrorMessagesElement(gen_delegate,nodeInfo, filler);
			}
			if (nodeInfo == gen_delegate.infoSelectedPeople) {
				return new ISelectedPeopleElement(gen_delegate,nodeInfo, filler);
			}
			if (nodeInfo == gen_delegate.infoSettings) {
				return new ISettingsElement(gen_delegate,nodeInfo, filler);
			}
			return super.doCreateElement(nodeInfo, filler);
		}
	
		/**
		 * Exposes the owning context through the public IWDContext type by casting getContext.
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()  {
			return (com.sap.tc.webdynpro.progmodel.api.IWDContext)getContext();
		}
	
		public IContextElement createContextElement() {
			return (IContextElement)createElement();
		}
	
	
		public IContextElement createAndAddContextElement() {
			return (IContextElement)createAndAddElement();
		}
	
		public void bind(IContextElement element) {
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
	
		public IContextElement currentContextElement() {
			return (IContextElement)getCurrentElement();
		}
	
		/**
		 * Child nodes are looked up by their info object, and the result is cast to the typed
		 * class that createNode built for that info.
		 */
		public IErrorMessagesNode nodeErrorMessages() {
			return (IErrorMessagesNode)getChildNode(gen_delegate.infoErrorMessages);
		}
	
		/**
		 * Shortcut for nodeErrorMessages().currentErrorMessagesElement(); it returns whatever
		 * element is current in that child node.
		 */
		public IErrorMessagesElement currentErrorMessagesElement() {
			return (IErrorMessagesElement)nodeErrorMessages().getCurrentElement();
		}
	
		/**
		 * Builds a new element straight through doCreateElement with a null filler. Nothing here
		 * adds it to the ErrorMessages node, unlike createAndAddErrorMessagesElement, which goes
		 * through the child node.
		 */
		public IErrorMessagesElement createErrorMessagesElement() {
			return (IErrorMessagesElement)doCreateElement(gen_delegate.infoErrorMessages, null);
		}
	
		public IErrorMessagesElement createAndAddErrorMessagesElement() {
			return (IErrorMessagesElement)nodeErrorMessages().createAndAddElement();
		}
	
		public ISelectedPeopleNode nodeSelectedPeople() {
			return (ISelectedPeopleNode)getChildNode(gen_delegate.infoSelectedPeople);
		}
	
		public ISelectedPeopleElement currentSelectedPeopleElement() {
			return (ISelectedPeopleElement)nodeSelectedPeople().getCurrentElement();
		}
	
		/**
		 * Same pattern as createErrorMessagesElement: the new element is not added to
		 * SelectedPeople until it is added or bound.
		 */
		public ISelectedPeopleElement createSelectedPeopleElement() {
			return (ISelectedPeopleElement)doCreateElement(gen_delegate.infoSelectedPeople, null);
		}
	
		public ISelectedPeopleElement createAndAddSelectedPeopleElement() {
			return (ISelectedPeopleElement)nodeSelectedPeople().createAndAddElement();
		}
	
		public ISettingsNode nodeSettings() {
			return (ISettingsNode)getChildNode(gen_delegate.infoSettings);
		}
	
		public ISettingsElement currentSettingsElement() {
			return (ISettingsElement)nodeSettings().getCurrentElement();
		}
	
		/**
		 * Creates a Settings element outside the node. Binding it through nodeSettings().bind
		 * replaces the node's contents with just that element.
		 */
		public ISettingsElement createSettingsElement() {
			return (ISettingsElement)doCreateElement(gen_delegate.infoSettings, null);
		}
	
		public ISettingsElement createAndAddSettingsElement() {
			return (ISettingsElement)nodeSettings().createAndAddElement();
		}
	
		private InternalTroubleShoot gen_delegate;
		private static final long serialVersionUID = -327276008999571745L;
	
	}

	/**
	 * Entry point to the typed tree; the returned root reaches all three child nodes.
	 */
	public IContextNode wdGetContext();

}

/*
 * Declares the typed context of a component whose root node carries five settings and three child
 * nodes. ErrorMessages holds message texts, PPSettings holds fourteen attributes such as Rows,
 * Cols, Width and the SearchFor flags, and SelectedPeople holds a display name, id and type per
 * entry. The root stays a DataNode, while the three children extend MappedNode and their elements
 * receive the reference object handed to doCreateElement. Node and element classes are chosen in
 * the root's two factory overrides by comparing node info objects by reference with those on an
 * InternalUWLSubstitution delegate. Root helpers look each child up by its info on every call, and
 * element accessors use fixed slot numbers.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLSubstitution
{
	/**
	 * Component Interface for "UWLSubstitution"<br>
	 * To access the context of this component, use {@link #wdGetContext()}
	 * @see IWDComponent
	 */
	public IWDComponent wdGetAPI();

	/**
	 * Returns the component's generated root context node with all attributes, nodes and elements.
	 */
	public IContextNode wdGetContext();

	/**
	 * Generated Node Interface for the root node "Context"
	 *
	 */
	static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -8879336181787892959L;
		/**
		 * Supplies the four info objects that createNode and doCreateElement compare against; set
		 * once in the constructor.
		 */
		private InternalUWLSubstitution gen_delegate;

		IContextNode( InternalUWLSubstitution delegate, IGCINodeInfo nodeInfo, Node parent )
		{
			super( nodeInfo, parent );
			gen_delegate = delegate;
		}

		protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
		{
			// One identity check per known info, with no equals comparison; any info instance not
			// held by the delegate falls through to the DataNode default.
			if ( nodeInfo == gen_delegate.infoContext )
			{
				return new IContextNode( gen_delegate, nodeInfo, parentNode );
			}
			if ( nodeInfo == gen_delegate.infoErrorMessages )
			{
				return new IErrorMessagesNode( gen_delegate, nodeInfo, parentNode );
			}
			if ( nodeInfo == gen_delegate.infoPPSettings )
			{
				return new IPPSettingsNode( gen_delegate, nodeInfo, parentNode );
			}
			if ( nodeInfo == gen_delegate.infoSelectedPeople )
			{
				return new ISelectedPeopleNode( gen_delegate, nodeInfo, parentNode );
			}
			return super.createNode( nodeInfo, parentNode, parentElement );
		}

		/**
		 * Unlike the Context branch, each mapped branch forwards reference into its element
		 * constructor, where MappedNodeElement receives it; the create helpers below pass null, so
		 * their elements start with a null reference.
		 */
		protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
		{
			if ( nodeInfo == gen_delegate.infoContext )
			{
				return new IContextElement( gen_delegate, nodeInfo );
			}
			if ( nodeInfo == gen_delegate.infoErrorMessages )
			{
				return new IErrorMessagesElement( gen_delegate, nodeInfo, reference );
			}
			if ( nodeInfo == gen_delegate.infoPPSettings )
			{
				return new IPPSettingsElement( gen_delegate, nodeInfo, reference );
			}
			if ( nodeInfo == gen_delegate.infoSelectedPeople )
			{
				return new ISelectedPeopleElement( gen_delegate, nodeInfo, reference );
			}
			return super.doCreateElement( nodeInfo, reference );
		}

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		public IContextElement createContextElement()
		{
			return (IContextElement)createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement)createAndAddElement();
		}

		public void bind( IContextElement element )
		{
			// A null element becomes an empty list rather than a list whose single entry is null.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		public IErrorMessagesNode nodeErrorMessages()
		{
			// Fetched by info on every call, so the cast depends on createNode having built this
			// child as IErrorMessagesNode.
			return (IErrorMessagesNode)getChildNode( gen_delegate.infoErrorMessages );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public IErrorMessagesElement currentErrorMessagesElement()
		{
			return (IErrorMessagesElement)nodeErrorMessages().getCurrentElement();
		}

		public IErrorMessagesElement createErrorMessagesElement()
		{
			// Built by the root's own factory with a null reference and not added to
			// ErrorMessages; createAndAddErrorMessagesElement adds through the child node instead.
			return (IErrorMessagesElement)doCreateElement( gen_delegate.infoErrorMessages, null );
		}

		public IErrorMessagesElement createAndAddErrorMessagesElement()
		{
			// Delegates to the child node, so the element is created and added there.
			return (IErrorMessagesElement)nodeErrorMessages().createAndAddElement();
		}

		public IPPSettingsNode nodePPSettings()
		{
			return (IPPSettingsNode)getChildNode( gen_delegate.infoPPSettings );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public IPPSettingsElement currentPPSettingsElement()
		{
			return (IPPSettingsElement)nodePPSettings().getCurrentElement();
		}

		public IPPSettingsElement createPPSettingsElement()
		{
			// Same as createErrorMessagesElement: null reference, and the element is not added to
			// PPSettings.
			return (IPPSettingsElement)doCreateElement( gen_delegate.infoPPSettings, null );
		}

		public IPPSettingsElement createAndAddPPSettingsElement()
		{
			return (IPPSettingsElement)nodePPSettings().createAndAddElement();
		}

		public ISelectedPeopleNode nodeSelectedPeople()
		{
			return (ISelectedPeopleNode)getChildNode( gen_delegate.infoSelectedPeople );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public ISelectedPeopleElement currentSelectedPeopleElement()
		{
			return (ISelectedPeopleElement)nodeSelectedPeople().getCurrentElement();
		}

		public ISelectedPeopleElement createSelectedPeopleElement()
		{
			// Same pattern: a null reference, and the element stays outside SelectedPeople until
			// added elsewhere.
			return (ISelectedPeopleElement)doCreateElement( gen_delegate.infoSelectedPeople, null );
		}

		public ISelectedPeopleElement createAndAddSelectedPeopleElement()
		{
			return (ISelectedPeopleElement)nodeSelectedPeople().createAndAddElement();
		}

	}
	/**
	 * Generated Element Interface for Node "Context"
	 *
	 */
	static class IContextElement extends DataNodeElement
	{

		private static final long serialVersionUID = 4229584655239695708L;
		private InternalUWLSubstitution gen_delegate;
		/**
		 * Names in slot order 0 to 4: the three WDVisibility settings first, then the two boolean
		 * profile flags.
		 */
		public static final String DISPLAY_CREATE_DELETE_IN_SUBSTITUTION = "displayCreateDeleteInSubstitution";
		public static final String DISABLE_TURN_OFF_IN_SUBSTITUTION = "disableTurnOffInSubstitution";
		public static final String HIDE_RULE_ACTIVTION_IN_SUBSTITUTION = "hideRuleActivtionInSubstitution";
		public static final String DISABLE_SUBSTITUTION_PROFILES = "disableSubstitutionProfiles";
		public static final String ADD_DEFAULT_ALL_PROFILE = "addDefaultAllProfile";

		IContextElement( InternalUWLSubstitution delegate, IGCINodeInfo info )
		{
			super( info );
			gen_delegate = delegate;
		}

		public WDVisibility getDisplayCreateDeleteInSubstitution()
		{
			// The stored object is cast to WDVisibility, so a stored null comes back as null and a
			// value of another type raises ClassCastException.
			return (WDVisibility)gciGetObject( 0 );
		}

		public void setDisplayCreateDeleteInSubstitution( WDVisibility value )
		{
			gciSetObject( 0, value );
		}

		public WDVisibility getDisableTurnOffInSubstitution()
		{
			return (WDVisibility)gciGetObject( 1 );
		}

		public void setDisableTurnOffInSubstitution( WDVisibility value )
		{
			gciSetObject( 1, value );
		}

		public WDVisibility getHideRuleActivtionInSubstitution()
		{
			return (WDVisibility)gciGetObject( 2 );
		}

		public void setHideRuleActivtionInSubstitution( WDVisibility value )
		{
			gciSetObject( 2, value );
		}

		public boolean getDisableSubstitutionProfiles()
		{
			// Slot 3 is boolean, so unlike slots 0 to 2 this setting has no null state.
			return gciGetBoolean( 3 );
		}

		public void setDisableSubstitutionProfiles( boolean value )
		{
			gciSetBoolean( 3, value );
		}

		public boolean getAddDefaultAllProfile()
		{
			return gciGetBoolean( 4 );
		}

		public void setAddDefaultAllProfile( boolean value )
		{
			gciSetBoolean( 4, value );
		}

	}
	/**
	 * Generated Node Interface for Node "ErrorMessages"
	 *
	 */
	static class IErrorMessagesNode extends MappedNode
	{
		private static final long serialVersionUID = 2128118011710214584L;
		private InternalUWLSubstitution gen_delegate;

		IErrorMessagesNode( InternalUWLSubstitution delegate, IGCINodeInfo nodeInfo, Node parent )
		{
			super( nodeInfo, parent );
			gen_delegate = delegate;
		}

		public IErrorMessagesElement createErrorMessagesElement()
		{
			return (IErrorMessagesElement)createElement();
		}

		public IErrorMessagesElement createAndAddErrorMessagesElement()
		{
			return (IErrorMessagesElement)createAndAddElement();
		}

		public void bind( IErrorMessagesElement element )
		{
			// A null element binds an empty list instead of a one-entry list holding null.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public IErrorMessagesElement currentErrorMessagesElement()
		{
			return (IErrorMessagesElement)getCurrentElement();
		}

		public IErrorMessagesElement getErrorMessagesElementAt( int index )
		{
			// Casts whatever sits at the given index; bounds handling is left to getElementAt.
			return (IErrorMessagesElement)getElementAt(index);
		}

	}
	/**
	 * Generated Element Interface for Node "ErrorMessages"
	 *
	 */
	static class IErrorMessagesElement extends MappedNodeElement
	{

		private static final long serialVersionUID = -471917605941752161L;
		private InternalUWLSubstitution gen_delegate;
		/**
		 * The only attribute of this node, held in slot 0.
		 */
		public static final String MESSAGE_TEXT = "MessageText";

		IErrorMessagesElement( InternalUWLSubstitution delegate, IGCINodeInfo info, Object reference )
		{
			// The reference is passed straight to MappedNodeElement; the delegate is stored beside
			// it.
			super( info, reference );
			gen_delegate = delegate;
		}

		public String getMessageText()
		{
			return gciGetString( 0 );
		}

		public void setMessageText( String value )
		{
			gciSetString( 0, value );
		}

	}
	/**
	 * Generated Node Interface for Node "PPSettings"
	 *
	 */
	static class IPPSettingsNode extends MappedNode
	{
		private static final long serialVersionUID = 4725007518052993410L;
		private InternalUWLSubstitution gen_delegate;

		IPPSettingsNode( InternalUWLSubstitution delegate, IGCINodeInfo nodeInfo, Node parent )
		{
			super( nodeInfo, parent );
			gen_delegate = delegate;
		}

		public IPPSettingsElement createPPSettingsElement()
		{
			return (IPPSettingsElement)createElement();
		}

		public IPPSettingsElement createAndAddPPSettingsElement()
		{
			return (IPPSettingsElement)createAndAddElement();
		}

		public void bind( IPPSettingsElement element )
		{
			// A null element binds an empty list rather than a list containing null.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public IPPSettingsElement currentPPSettingsElement()
		{
			// Unlike the other two mapped nodes, this node offers no indexed element accessor, so
			// callers reach its data through the current element.
			return (IPPSettingsElement)getCurrentElement();
		}

	}
	/**
	 * Generated Element Interface for Node "PPSettings"
	 *
	 */
	static class IPPSettingsElement extends MappedNodeElement
	{

		private static final long serialVersionUID = -2181312521769165433L;
		private InternalUWLSubstitution gen_delegate;
		/**
		 * Fourteen names in slot order, AutomaticValidationDialog at 0 through Width at 13; Cols,
		 * Rows and Size are the int slots 1, 7 and 11, Width is a String and the rest are boolean.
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

		IPPSettingsElement( InternalUWLSubstitution delegate, IGCINodeInfo info, Object reference )
		{
			super( info, reference );
			gen_delegate = delegate;
		}

		public boolean getAutomaticValidationDialog()
		{
			return gciGetBoolean( 0 );
		}

		public void setAutomaticValidationDialog( boolean value )
		{
			gciSetBoolean( 0, value );
		}

		public int getCols()
		{
			// Int slots return a primitive, so Cols has no unset state distinct from a number.
			return gciGetInt( 1 );
		}

		public void setCols( int value )
		{
			gciSetInt( 1, value );
		}

		public boolean getDuplicatePeopleSelection()
		{
			return gciGetBoolean( 2 );
		}

		public void setDuplicatePeopleSelection( boolean value )
		{
			gciSetBoolean( 2, value );
		}

		public boolean getEnabled()
		{
			return gciGetBoolean( 3 );
		}

		public void setEnabled( boolean value )
		{
			gciSetBoolean( 3, value );
		}

		public boolean getMessageVisible()
		{
			return gciGetBoolean( 4 );
		}

		public void setMessageVisible( boolean value )
		{
			gciSetBoolean( 4, value );
		}

		public boolean getMultipleSelection()
		{
			return gciGetBoolean( 5 );
		}

		public void setMultipleSelection( boolean value )
		{
			gciSetBoolean( 5, value );
		}

		public boolean getRequired()
		{
			return gciGetBoolean( 6 );
		}

		public void setRequired( boolean value )
		{
			gciSetBoolean( 6, value );
		}

		public int getRows()
		{
			// Rows sits in slot 7, between Required at 6 and SearchForUsers at 8, so the slot
			// numbers do not follow the int attributes as a group.
			return gciGetInt( 7 );
		}

		public void setRows( int value )
		{
			gciSetInt( 7, value );
		}

		public boolean getSearchForUsers()
		{
			return gciGetBoolean( 8 );
		}

		public void setSearchForUsers( boolean value )
		{
			gciSetBoolean( 8, value );
		}

		public boolean getSearchForGroups()
		{
			return gciGetBoolean( 9 );
		}

		public void setSearchForGroups( boolean value )
		{
			gciSetBoolean( 9, value );
		}

		public boolean getSearchForRoles()
		{
			return gciGetBoolean( 10 );
		}

		public void setSearchForRoles( boolean value )
		{
			gciSetBoolean( 10, value );
		}

		public int getSize()
		{
			// Size is the third int slot, 11, read and written with the same number on both sides.
			return gciGetInt( 11 );
		}

		public void setSize( int value )
		{
			gciSetInt( 11, value );
		}

		public boolean getValid()
		{
			return gciGetBoolean( 12 );
		}

		public void setValid( boolean value )
		{
			gciSetBoolean( 12, value );
		}

		public String getWidth()
		{
			// Width is kept as a String in slot 13, not as an int like Cols, Rows and Size.
			return gciGetString( 13 );
		}

		public void setWidth( String value )
		{
			gciSetString( 13, value );
		}

	}
	/**
	 * Generated Node Interface for Node "SelectedPeople"
	 *
	 */
	static class ISelectedPeopleNode extends MappedNode
	{
		private static final long serialVersionUID = 3796654006981758252L;
		private InternalUWLSubstitution gen_delegate;

		ISelectedPeopleNode( InternalUWLSubstitution delegate, IGCINodeInfo nodeInfo, Node parent )
		{
			super( nodeInfo, parent );
			gen_delegate = delegate;
		}

		public ISelectedPeopleElement createSelectedPeopleElement()
		{
			return (ISelectedPeopleElement)createElement();
		}

		public ISelectedPeopleElement createAndAddSelectedPeopleElement()
		{
			return (ISelectedPeopleElement)createAndAddElement();
		}

		public void bind( ISelectedPeopleElement element )
		{
			// A null element binds an empty list instead of a list holding null.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public ISelectedPeopleElement currentSelectedPeopleElement()
		{
			return (ISelectedPeopleElement)getCurrentElement();
		}

		public ISelectedPeopleElement getSelectedPeopleElementAt( int index )
		{
			// Casts the element at the index; range checks are left to getElementAt.
			return (ISelectedPeopleElement)getElementAt(index);
		}

	}
	/**
	 * Generated Element Interface for Node "SelectedPeople"
	 *
	 */
	static class ISelectedPeopleElement extends MappedNodeElement
	{

		private static final long serialVersionUID = -7091327686826432071L;
		private InternalUWLSubstitution gen_delegate;
		/**
		 * Names in slot order: DisplayName at 0, ID at 1 and Type at 2, all read and written as
		 * strings.
		 */
		public static final String DISPLAY_NAME = "DisplayName";
		public static final String ID = "ID";
		public static final String TYPE = "Type";

		ISelectedPeopleElement( InternalUWLSubstitution delegate, IGCINodeInfo info, Object reference )
		{
			super( info, reference );
			gen_delegate = delegate;
		}

		public String getDisplayName()
		{
			return gciGetString( 0 );
		}

		public void setDisplayName( String value )
		{
			gciSetString( 0, value );
		}

		public String getID()
		{
			// ID shares slot 1 between its getter and setter, so a value set through setID is read
			// back only through getID.
			return gciGetString( 1 );
		}

		public void setID( String value )
		{
			gciSetString( 1, value );
		}

		public String getType()
		{
			return gciGetString( 2 );
		}

		public void setType( String value )
		{
			gciSetString( 2, value );
		}

	}
}

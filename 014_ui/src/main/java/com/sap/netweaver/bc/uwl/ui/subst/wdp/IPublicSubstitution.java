/*
 * Declares the typed view of a controller context whose root node holds one child node,
 * Substitution, with nine attributes per entry: profile id and title, mode, user id and user,
 * start and end dates, and the switchedOn and delayed flags. The root node's two factory overrides
 * choose the typed node or element class by comparing node info objects by reference with those
 * held on an InternalSubstitution delegate. The typed helpers cast what the base class returns, so
 * they rely on nodes and elements having been built through these overrides. Callers reach entries
 * either through the root's helpers, which look up the Substitution child on each call, or through
 * ISubstitutionNode directly. Element accessors read and write attributes by fixed slot number.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.sql.Date;
import java.util.Collections;

public interface IPublicSubstitution
{
	/**
	 * Controller Interface for "Substitution"<br>
	 * To access the context of this controller, use {@link #wdGetContext()}
	 * @see IWDController
	 */
	public IWDController wdGetAPI();

	/**
	 * Returns the controller's generated root context node with all attributes, nodes and elements.
	 */
	public IContextNode wdGetContext();

	/**
	 * Generated Node Interface for the root node "Context"
	 *
	 */
	static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = 2398562350847660676L;
		/**
		 * Supplies the info objects that createNode and doCreateElement compare against; assigned
		 * once in the constructor.
		 */
		private InternalSubstitution gen_delegate;

		IContextNode( InternalSubstitution delegate, IGCINodeInfo nodeInfo, Node parent )
		{
			super( nodeInfo, parent );
			gen_delegate = delegate;
		}

		protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
		{
			// The comparison is by reference, not equals, so only the exact info instances held by
			// the delegate select a typed class; every other info goes to the DataNode default.
			if ( nodeInfo == gen_delegate.infoContext )
			{
				return new IContextNode( gen_delegate, nodeInfo, parentNode );
			}
			if ( nodeInfo == gen_delegate.infoSubstitution )
			{
				return new ISubstitutionNode( gen_delegate, nodeInfo, parentNode );
			}
			return super.createNode( nodeInfo, parentNode, parentElement );
		}

		/**
		 * Mirrors createNode: root info yields IContextElement and Substitution info yields
		 * ISubstitutionElement, and in both cases the reference argument is dropped, since it only
		 * reaches the default path.
		 */
		protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
		{
			if ( nodeInfo == gen_delegate.infoContext )
			{
				return new IContextElement( gen_delegate, nodeInfo );
			}
			if ( nodeInfo == gen_delegate.infoSubstitution )
			{
				return new ISubstitutionElement( gen_delegate, nodeInfo );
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
			// A null element becomes an empty list rather than a one-entry list holding null.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		public ISubstitutionNode nodeSubstitution()
		{
			// Looks the child up by the delegate's info on every call instead of caching it, so
			// the cast relies on createNode having built that child as ISubstitutionNode.
			return (ISubstitutionNode)getChildNode( gen_delegate.infoSubstitution );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public ISubstitutionElement currentSubstitutionElement()
		{
			// Goes through nodeSubstitution, so it returns the child node's current element, not
			// anything held on the root.
			return (ISubstitutionElement)nodeSubstitution().getCurrentElement();
		}

		public ISubstitutionElement createSubstitutionElement()
		{
			// Uses the root's own factory with a null reference, so the element is created but
			// never added to the Substitution node; use createAndAddSubstitutionElement when it
			// should appear there.
			return (ISubstitutionElement)doCreateElement( gen_delegate.infoSubstitution, null );
		}

		public ISubstitutionElement createAndAddSubstitutionElement()
		{
			// Delegates to the child node, so the new element is created and added there in one
			// step.
			return (ISubstitutionElement)nodeSubstitution().createAndAddElement();
		}

	}
	/**
	 * Generated Element Interface for Node "Context"
	 *
	 */
	static class IContextElement extends DataNodeElement
	{

		private static final long serialVersionUID = -4891841443879110595L;
		private InternalSubstitution gen_delegate;
		IContextElement( InternalSubstitution delegate, IGCINodeInfo info )
		{
			super( info );
			gen_delegate = delegate;
		}

	}
	/**
	 * Generated Node Interface for Node "Substitution"
	 *
	 */
	static class ISubstitutionNode extends DataNode
	{
		private static final long serialVersionUID = 8385231853175077422L;
		private InternalSubstitution gen_delegate;

		ISubstitutionNode( InternalSubstitution delegate, IGCINodeInfo nodeInfo, Node parent )
		{
			super( nodeInfo, parent );
			gen_delegate = delegate;
		}

		public ISubstitutionElement createSubstitutionElement()
		{
			return (ISubstitutionElement)createElement();
		}

		public ISubstitutionElement createAndAddSubstitutionElement()
		{
			return (ISubstitutionElement)createAndAddElement();
		}

		public void bind( ISubstitutionElement element )
		{
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public ISubstitutionElement currentSubstitutionElement()
		{
			return (ISubstitutionElement)getCurrentElement();
		}

		public ISubstitutionElement getSubstitutionElementAt( int index )
		{
			return (ISubstitutionElement)getElementAt(index);
		}

	}
	/**
	 * Generated Element Interface for Node "Substitution"
	 *
	 */
	static class ISubstitutionElement extends DataNodeElement
	{

		private static final long serialVersionUID = 857652801088481232L;
		private InternalSubstitution gen_delegate;
		/**
		 * Attribute names listed in the same order as the slot numbers used by the accessors
		 * below, from profileId at 0 to profileTitle at 8.
		 */
		public static final String PROFILE_ID = "profileId";
		public static final String MODE = "mode";
		public static final String START_DATE = "startDate";
		public static final String SWITCHED_ON = "switchedOn";
		public static final String END_DATE = "endDate";
		public static final String USER_ID = "userId";
		public static final String DELAYED = "delayed";
		public static final String USER = "user";
		public static final String PROFILE_TITLE = "profileTitle";

		ISubstitutionElement( InternalSubstitution delegate, IGCINodeInfo info )
		{
			super( info );
			gen_delegate = delegate;
		}

		public String getProfileId()
		{
			// The getter and setter of one property share a slot number, here 0 for profileId, so
			// changing one side alone would make them read and write different attributes.
			return gciGetString( 0 );
		}

		public void setProfileId( String value )
		{
			gciSetString( 0, value );
		}
		
		public String getMode()
		{
			return gciGetString( 1 );
		}

		public void setMode( String value )
		{
			gciSetString( 1, value );
		}
		
		public Date getStartDate()
		{
			// The stored object is cast to java.sql.Date: a stored null comes back as null, while
			// a value of another type raises ClassCastException here.
			return (Date)gciGetObject( 2 );
		}

		public void setStartDate( Date value )
		{
			gciSetObject( 2, value );
		}
		
		public boolean getSwitchedOn()
		{
			// Boolean slots come back as primitive boolean, so switchedOn and delayed have no null
			// state.
			return gciGetBoolean( 3 );
		}

		public void setSwitchedOn( boolean value )
		{
			gciSetBoolean( 3, value );
		}
		
		public Date getEndDate()
		{
			return (Date)gciGetObject( 4 );
		}

		public void setEndDate( Date value )
		{
			gciSetObject( 4, value );
		}
		
		public String getUserId()
		{
			return gciGetString( 5 );
		}

		public void setUserId( String value )
		{
			gciSetString( 5, value );
		}
		
		public boolean getDelayed()
		{
			return gciGetBoolean( 6 );
		}

		public void setDelayed( boolean value )
		{
			gciSetBoolean( 6, value );
		}
		
		public String getUser()
		{
			return gciGetString( 7 );
		}

		public void setUser( String value )
		{
			gciSetString( 7, value );
		}
		
		public String getProfileTitle()
		{
			return gciGetString( 8 );
		}

		public void setProfileTitle( String value )
		{
			gciSetString( 8, value );
		}
	}
}

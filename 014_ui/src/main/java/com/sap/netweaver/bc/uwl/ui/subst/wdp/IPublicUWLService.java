/*
 * Declares a controller's typed context whose root node has no child nodes and no attributes. It
 * also declares two accessors, getUWLServiceHelper and getUserLocale, which implementing
 * controllers must supply. The root node's factory overrides recognise only the delegate's root
 * info, compared by reference, and pass every other info to the DataNode defaults.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.Locale;

public interface IPublicUWLService
{
	/**
	 * Controller Interface for "UWLService"<br>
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
		private static final long serialVersionUID = -6860163444898540795L;
		/**
		 * Supplies infoContext for the identity checks in the two factory overrides; assigned once
		 * in the constructor.
		 */
		private InternalUWLService gen_delegate;

		IContextNode( InternalUWLService delegate, IGCINodeInfo nodeInfo, Node parent )
		{
			super( nodeInfo, parent );
			gen_delegate = delegate;
		}

		protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
		{
			// Only the exact root info instance produces an IContextNode; no child info is checked
			// here, so any other node is built by the base class rather than as one of this file's
			// types.
			if ( nodeInfo == gen_delegate.infoContext )
			{
				return new IContextNode( gen_delegate, nodeInfo, parentNode );
			}
			return super.createNode( nodeInfo, parentNode, parentElement );
		}

		protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
		{
			if ( nodeInfo == gen_delegate.infoContext )
			{
				return new IContextElement( gen_delegate, nodeInfo );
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
			// A null element maps to an empty list, not to a one-entry list holding null.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * getCurrentElement() for single cardinality (0 or 1) nodes
		 */
		public IContextElement currentContextElement()
		{
			// The cast relies on doCreateElement having produced IContextElement for the root
			// info.
			return (IContextElement)getCurrentElement();
		}

	}
	/**
	 * Generated Element Interface for Node "Context"
	 *
	 */
	static class IContextElement extends DataNodeElement
	{

		private static final long serialVersionUID = 2572167736674504132L;
		private InternalUWLService gen_delegate;
		IContextElement( InternalUWLService delegate, IGCINodeInfo info )
		{
			super( info );
			gen_delegate = delegate;
		}

	}
	
	public ServiceHelper getUWLServiceHelper();
	
	public Locale getUserLocale();
}

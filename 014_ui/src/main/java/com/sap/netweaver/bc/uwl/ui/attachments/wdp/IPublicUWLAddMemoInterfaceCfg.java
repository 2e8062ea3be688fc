/*
 * Typed view of a configuration context with just a root node. The root node holds an
 * InternalUWLAddMemoInterfaceCfg and compares node info against its infoContext by reference. On a
 * match it creates typed nodes and elements, and in every other case it defers to DataNode. The
 * interface extends IExternalUWLAddMemoInterfaceCfg, so its members come with it.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLAddMemoInterfaceCfg extends IExternalUWLAddMemoInterfaceCfg
{
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -4836137573318834371L;
		private InternalUWLAddMemoInterfaceCfg gen_delegate ;
	
		IContextNode (InternalUWLAddMemoInterfaceCfg gen_delegate,
			IGCINodeInfo gen_nodeInfo, Node gen_parentNode)
		{
			super(gen_nodeInfo,gen_parentNode) ;
			this.gen_delegate = gen_delegate ;
		}
	
		/**
		 * Only the delegate's infoContext yields an IContextNode. Every other node info gets the
		 * superclass's default node.
		 */
		protected Node createNode (IGCINodeInfo gen_nodeInfo,
			Node gen_parentNode, NodeElement gen_parentElement)
		{
			if (gen_nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate,gen_nodeInfo,gen_parentNode) ;
			}
			return super.createNode(gen_nodeInfo,gen_parentNode,gen_parentElement) ;
		}
	
		/**
		 * The typed element is created only when the node info is the same object as infoContext,
		 * which is what the createContextElement and currentContextElement casts require.
		 */
		protected NodeElement doCreateElement (IGCINodeInfo gen_nodeInfo, Object gen_name)
		{
			if (gen_nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate,gen_nodeInfo) ;
			}
			return super.doCreateElement(gen_nodeInfo,gen_name) ;
		}

		public IWDContext wdGetAPI ()
		{
			return  getContext() ;
		}

		public IContextElement createContextElement ()
		{
			return (IContextElement) createElement() ;
		}

		public IContextElement createAndAddContextElement ()
		{
			return (IContextElement) createAndAddElement() ;
		}

		/**
		 * Passing null empties the node. Passing an element leaves a single-element list.
		 */
		public void bind (IContextElement gen_element)
		{
			bind((gen_element == null ? Collections.EMPTY_LIST : Collections.singletonList(gen_element))) ;
		}

		public IContextElement currentContextElement ()
		{
			return (IContextElement) getCurrentElement() ;
		}

	}
	public static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = -2079398870831455033L;
		private InternalUWLAddMemoInterfaceCfg gen_delegate ;
	
		IContextElement (InternalUWLAddMemoInterfaceCfg gen_delegate,
			IGCINodeInfo gen_nodeInfo)
		{
			super(gen_nodeInfo) ;
			this.gen_delegate = gen_delegate ;
		}
	
	}

	/**
	 * Returns the root node typed for this configuration context.
	 */
	public IContextNode wdGetContext () ;

}

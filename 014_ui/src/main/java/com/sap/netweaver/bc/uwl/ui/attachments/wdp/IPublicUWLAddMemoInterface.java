/*
 * Typed view of a context that has only a root node and no child nodes, as seen by this
 * interface's users. The root node holds an InternalUWLAddMemoInterface and uses its infoContext
 * to decide when to build typed nodes and elements. Members inherited from
 * IExternalUWLAddMemoInterface come in through the extends clause.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLAddMemoInterface extends IExternalUWLAddMemoInterface
{
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -1875017622511591513L;
		private InternalUWLAddMemoInterface gen_delegate ;
	
		IContextNode (InternalUWLAddMemoInterface gen_delegate,
			IGCINodeInfo gen_nodeInfo, Node gen_parentNode)
		{
			super(gen_nodeInfo,gen_parentNode) ;
			this.gen_delegate = gen_delegate ;
		}
	
		protected Node createNode (IGCINodeInfo gen_nodeInfo,
			Node gen_parentNode, NodeElement gen_parentElement)
		{
			// Identity check against infoContext. Any other node info falls through to the default
			// DataNode, which the typed accessors below cannot cast.
			if (gen_nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate,gen_nodeInfo,gen_parentNode) ;
			}
			return super.createNode(gen_nodeInfo,gen_parentNode,gen_parentElement) ;
		}
	
		/**
		 * Returns IContextElement only for infoContext, so createContextElement and
		 * currentContextElement can cast safely only on this node's own info.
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
		 * Null is turned into an empty list, which clears the node. A non-null element becomes its
		 * only element.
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
		private static final long serialVersionUID = 314884558448065056L;
		private InternalUWLAddMemoInterface gen_delegate ;
	
		IContextElement (InternalUWLAddMemoInterface gen_delegate,
			IGCINodeInfo gen_nodeInfo)
		{
			super(gen_nodeInfo) ;
			this.gen_delegate = gen_delegate ;
		}
	
	}

	/**
	 * Narrows the context to this interface's typed root node.
	 */
	public IContextNode wdGetContext () ;

}

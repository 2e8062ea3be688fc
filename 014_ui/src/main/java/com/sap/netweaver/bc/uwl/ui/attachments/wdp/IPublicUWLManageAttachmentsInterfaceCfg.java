/*
 * Typed context for the attachment manager's configuration controller, with a root node and no
 * children. The root node compares node info by reference with the infoContext of its
 * InternalUWLManageAttachmentsInterfaceCfg and creates typed nodes and elements on a match. It
 * leaves all other node info to DataNode. The interface extends
 * IExternalUWLManageAttachmentsInterfaceCfg.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLManageAttachmentsInterfaceCfg extends IExternalUWLManageAttachmentsInterfaceCfg
{
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -8498775250919329711L;
		private InternalUWLManageAttachmentsInterfaceCfg gen_delegate;

		IContextNode(InternalUWLManageAttachmentsInterfaceCfg gen_delegate, IGCINodeInfo gen_nodeInfo, Node gen_parentNode)
		{
			super(gen_nodeInfo, gen_parentNode);
			this.gen_delegate = gen_delegate;
			return;
		}

		/**
		 * Node info that is not the same object as infoContext produces an untyped node from the
		 * superclass.
		 */
		protected Node createNode(IGCINodeInfo gen_nodeInfo, Node gen_parentNode, NodeElement gen_parentElement)
		{
			if (gen_nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, gen_nodeInfo, gen_parentNode);
			}
			return super.createNode(gen_nodeInfo, gen_parentNode, gen_parentElement);
		}

		/**
		 * Produces IContextElement for infoContext only. The typed accessors' casts depend on
		 * this.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo gen_nodeInfo, Object gen_name)
		{
			if (gen_nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, gen_nodeInfo);
			}
			return super.doCreateElement(gen_nodeInfo, gen_name);
		}

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		 * An empty list is bound for null. Otherwise the single given element is bound.
		 */
		public void bind(IContextElement gen_element)
		{
			bind(gen_element == null ? Collections.EMPTY_LIST : Collections.singletonList(gen_element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

	}

	public static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = -3227263103172449077L;
		private InternalUWLManageAttachmentsInterfaceCfg gen_delegate;

		IContextElement(InternalUWLManageAttachmentsInterfaceCfg gen_delegate, IGCINodeInfo gen_nodeInfo)
		{
			super(gen_nodeInfo);
			this.gen_delegate = gen_delegate;
			return;
		}
	}

	/**
	 * Typed root of the configuration context.
	 */
	public IContextNode wdGetContext();
}

/*
 * Typed context for the attachment manager's interface controller, made of a root node only. The
 * node holds an InternalUWLManageAttachmentsInterface and builds an IContextNode or
 * IContextElement only when the node info is that delegate's infoContext. Otherwise it uses
 * DataNode's defaults. Inherited members come from IExternalUWLManageAttachmentsInterface.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLManageAttachmentsInterface extends IExternalUWLManageAttachmentsInterface
{
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -1548819391720816297L;
		private InternalUWLManageAttachmentsInterface gen_delegate;

		IContextNode(InternalUWLManageAttachmentsInterface gen_delegate, IGCINodeInfo gen_nodeInfo, Node gen_parentNode)
		{
			super(gen_nodeInfo, gen_parentNode);
			this.gen_delegate = gen_delegate;
			return;
		}

		/**
		 * There is no child node here, so infoContext is the only node info handled specially.
		 * Anything else gets the superclass's node.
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
		 * Same reference check for elements. The casts in createContextElement and
		 * currentContextElement hold only for elements built here.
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
		 * Null results in an empty binding, and an element results in a one-element list.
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
		private static final long serialVersionUID = -3347753119539375733L;
		private InternalUWLManageAttachmentsInterface gen_delegate;

		IContextElement(InternalUWLManageAttachmentsInterface gen_delegate, IGCINodeInfo gen_nodeInfo)
		{
			super(gen_nodeInfo);
			this.gen_delegate = gen_delegate;
			return;
		}
	}

	/**
	 * Returns the root node in its typed form.
	 */
	public IContextNode wdGetContext();

}

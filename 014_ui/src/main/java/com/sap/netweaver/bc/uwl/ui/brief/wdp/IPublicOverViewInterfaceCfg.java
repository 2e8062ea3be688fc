package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public context of the configuration interface controller; its root element holds no attributes.
 */
public interface IPublicOverViewInterfaceCfg extends IExternalOverViewInterfaceCfg
{
	IContextNode wdGetContext();

	/** Context-Node "Context" */
	public static class IContextNode extends DataNode
	{
		private InternalOverViewInterfaceCfg gen_delegate;

		IContextNode(InternalOverViewInterfaceCfg delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Only the root info is matched by identity; other nodes are left untyped.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			else
			{
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			else
			{
				return super.doCreateElement(nodeInfo, reference);
			}
		}

		/*
		 * This method creates a new modifiable IContextElement that is no longer automatically bound to this node.
		 * You can modify the element, bind and discard it at your discretion.
		 * @return a new IContextElement
		 * @see IContextNode#createAndAddContextElement
		 */
		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}

		/*
		 * This method creates a new modifiable IContextElement that is automatically bound to this node.
		 * You can modify the element afterwards at your discretion.
		 * @return a new IContextElement
		 * @see IContextNode#createContextElement
		 */
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Passing null binds an empty list, which leaves the node with no elements.
		 */
		public void bind(IContextElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

		private static final long serialVersionUID = 6060032519681710122L;

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

	}

	/** Element of context node Context */
	public static class IContextElement extends DataNodeElement
	{
		private InternalOverViewInterfaceCfg gen_delegate;

		IContextElement(InternalOverViewInterfaceCfg delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = -1631638119662822761L;
	}
}

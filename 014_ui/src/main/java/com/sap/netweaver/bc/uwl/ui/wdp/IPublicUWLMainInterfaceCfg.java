/*
 * Gives typed access to a context whose only typed node is the root, within an interface that
 * extends IExternalUWLMainInterfaceCfg. The root IContextNode's createNode and doCreateElement
 * compare the incoming info object by identity with the InternalUWLMainInterfaceCfg delegate's
 * infoContext and return the typed classes on a match, otherwise falling back to DataNode.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLMainInterfaceCfg
	extends IExternalUWLMainInterfaceCfg
{

	public IContextNode wdGetContext();

	public class IContextNode extends DataNode
	{

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
		{
			// Only infoContext is mapped; every other node info, compared by reference, goes to
			// super.createNode.
			if (nodeInfo == gen_delegate.infoContext)
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			else
				return super.createNode(nodeInfo, parentNode, parentElement);
		}

		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
				return new IContextElement(gen_delegate, nodeInfo);
			else
				return super.doCreateElement(nodeInfo, reference);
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

		public void bind(IContextElement element)
		{
			// A null element empties the node; otherwise it becomes the single element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		IContextNode(InternalUWLMainInterfaceCfg delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = -1364282401754675017L;
		/**
		 * Set only in the constructor and dereferenced by both factory overrides.
		 */
		private InternalUWLMainInterfaceCfg gen_delegate;
	}

	public class IContextElement extends DataNodeElement
	{

		IContextElement(InternalUWLMainInterfaceCfg delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = -2936038422816980245L;
		private InternalUWLMainInterfaceCfg gen_delegate;
	}
}

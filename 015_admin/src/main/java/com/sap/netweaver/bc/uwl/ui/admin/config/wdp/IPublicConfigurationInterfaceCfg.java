/*
 * Declares typed Web Dynpro context classes for a configuration interface whose root node has no
 * child nodes and whose element carries no attributes. IContextNode's createNode and
 * doCreateElement match the node info by identity against the delegate's infoContext and otherwise
 * defer to DataNode. The typed accessors cast the base results to the classes those factories
 * build.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import java.util.Collections;

public interface IPublicConfigurationInterfaceCfg extends com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IExternalConfigurationInterfaceCfg
{
	public IContextNode wdGetContext();

	public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		IContextNode(InternalConfigurationInterfaceCfg delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Only the delegate's own infoContext object yields a typed node; any other info gets
			// the base DataNode result.
			if (nodeInfo == gen_delegate.infoContext)
			{ return new IContextNode(gen_delegate, nodeInfo, parentNode); }
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{ return new IContextElement(gen_delegate, nodeInfo); }
			return super.doCreateElement(nodeInfo, reference);
		}

		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{
			return getContext();
		}

		public IContextElement createContextElement()
		{
			// The cast holds because doCreateElement returns IContextElement for this node's info.
			return (IContextElement)createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement)createAndAddElement();
		}

		public void bind(IContextElement element)
		{
			// Null clears the node by binding an empty list; a non-null element becomes the node's
			// only element.
			bind((element==null) ? java.util.Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		private InternalConfigurationInterfaceCfg gen_delegate;

		private static final long serialVersionUID = -8239623384357444175L;
	}

	public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		IContextElement(InternalConfigurationInterfaceCfg delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private InternalConfigurationInterfaceCfg gen_delegate;

		private static final long serialVersionUID = 6426856226816199834L;
	}
}

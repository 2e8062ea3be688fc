/*
 * Declares the typed Web Dynpro context for the admin interface's configuration controller: a root
 * node with no child nodes and an element with no attributes. createNode and doCreateElement match
 * the node info by identity against the delegate's infoContext and return IContextNode and
 * IContextElement; other info falls back to DataNode. The typed accessors cast the base results to
 * those classes.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import java.util.Collections;

public interface IPublicUWLConfigurationAdminInterfaceCfg extends com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IExternalUWLConfigurationAdminInterfaceCfg
{
	public IContextNode wdGetContext();

	public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		IContextNode(InternalUWLConfigurationAdminInterfaceCfg delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Only the delegate's infoContext object, compared by reference, yields the typed
			// node.
			if (nodeInfo == gen_delegate.infoContext)
			{ return new IContextNode(gen_delegate, nodeInfo, parentNode); }
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			// Only the delegate's infoContext object produces IContextElement, which is what the
			// cast in createContextElement needs.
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
			return (IContextElement)createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement)createAndAddElement();
		}

		public void bind(IContextElement element)
		{
			// A null element binds an empty list and leaves the root without elements; otherwise
			// the root holds just that element.
			bind((element==null) ? java.util.Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		private InternalUWLConfigurationAdminInterfaceCfg gen_delegate;

		private static final long serialVersionUID = 1369809116453748936L;
	}

	public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		IContextElement(InternalUWLConfigurationAdminInterfaceCfg delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private InternalUWLConfigurationAdminInterfaceCfg gen_delegate;

		private static final long serialVersionUID = 6009295985592936138L;
	}
}

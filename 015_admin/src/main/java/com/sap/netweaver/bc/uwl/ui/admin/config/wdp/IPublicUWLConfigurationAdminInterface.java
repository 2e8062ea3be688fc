/*
 * Declares the typed Web Dynpro context for the admin component interface: a root node without
 * children whose element holds a single string, the configuration name. IContextNode's createNode
 * and doCreateElement compare the node info by identity with the delegate's infoContext to build
 * these typed classes, and otherwise defer to DataNode. The accessor casts rely on that dispatch.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import java.util.Collections;

public interface IPublicUWLConfigurationAdminInterface extends com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IExternalUWLConfigurationAdminInterface
{
	public IContextNode wdGetContext();

	public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		IContextNode(InternalUWLConfigurationAdminInterface delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Uses reference comparison, so only the delegate's infoContext selects the typed
			// node.
			if (nodeInfo == gen_delegate.infoContext)
			{ return new IContextNode(gen_delegate, nodeInfo, parentNode); }
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			// Must match createNode, because createContextElement casts whatever element this
			// returns to IContextElement.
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
			// Null clears the root by binding an empty list; otherwise the element becomes its
			// only one.
			bind((element==null) ? java.util.Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		private InternalUWLConfigurationAdminInterface gen_delegate;

		private static final long serialVersionUID = -8719504313361596575L;
	}

	public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		IContextElement(InternalUWLConfigurationAdminInterface delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * configurationName occupies slot 0, and its getter and setter share that index.
		 */
		public static final String CONFIGURATION_NAME = "configurationName";

		public String getConfigurationName()
		{
			return (String)gciGetString(0);
		}

		public void setConfigurationName(String value)
		{
			gciSetString(0, value);
		}

		private InternalUWLConfigurationAdminInterface gen_delegate;

		private static final long serialVersionUID = 6520831245807877722L;
	}
}

/*
 * Declares a controller that offers the user's locale and a ServiceHelper, together with typed
 * access to its context. The context is a root node only. Its IContextNode compares node info
 * against the infoContext of the InternalUWLService it holds, by reference, and returns typed
 * nodes and elements on a match and DataNode defaults otherwise. The context node class has no
 * attribute accessors.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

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
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -6860163444898540795L;
		private InternalUWLService gen_delegate;

		IContextNode(InternalUWLService gen_delegate, IGCINodeInfo gen_nodeInfo, Node gen_parentNode)
		{
			super(gen_nodeInfo, gen_parentNode);
			this.gen_delegate = gen_delegate;
			return;
		}

		/**
		 * Reference match on infoContext. Other node info is built by the superclass as an untyped
		 * node.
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
		 * Typed elements are created only for infoContext, so createContextElement's cast fails
		 * for elements of other node info.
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
		 * Null clears the node through an empty list. An element is bound as the only one.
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
		private static final long serialVersionUID = 2572167736674504132L;
		private InternalUWLService gen_delegate;

		IContextElement(InternalUWLService gen_delegate, IGCINodeInfo gen_nodeInfo)
		{
			super(gen_nodeInfo);
			this.gen_delegate = gen_delegate;
			return;
		}
	}

	public Locale getUserLocale();

	public ServiceHelper getUWLServiceHelper();

	/**
	 * Returns an IWDController, whereas the component interfaces in this package return
	 * IWDComponent from wdGetAPI.
	 */
	public IWDController wdGetAPI();
	public IContextNode wdGetContext();

}

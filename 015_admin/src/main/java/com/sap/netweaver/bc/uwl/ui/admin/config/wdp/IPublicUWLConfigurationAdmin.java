/*
 * Defines the component's typed Web Dynpro context: a root node with a message attribute and two
 * child nodes. Configuration holds a name and a zip flag per element, and PersonalizedViews holds
 * a view name per element. The root IContextNode's createNode and doCreateElement choose the typed
 * node or element by comparing the node info by identity with the delegate's three info fields, so
 * every cast in the accessors depends on those factories. Root accessors reach each child through
 * getChildNode, while the child node classes add indexed access to their lists of elements. Each
 * node and element holds the InternalUWLConfigurationAdmin delegate given at construction.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import java.util.Collections;

public interface IPublicUWLConfigurationAdmin
{

	public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI();

	public IContextNode wdGetContext();

	public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		IContextNode(InternalUWLConfigurationAdmin delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Checks infoContext, infoConfiguration and infoPersonalizedViews in that order, by
			// reference. Unknown info falls back to the DataNode default and yields an untyped
			// node.
			if (nodeInfo == gen_delegate.infoContext)
			{ return new IContextNode(gen_delegate, nodeInfo, parentNode); }
			if (nodeInfo == gen_delegate.infoConfiguration)
			{ return new IConfigurationNode(gen_delegate, nodeInfo, parentNode); }
			if (nodeInfo == gen_delegate.infoPersonalizedViews)
			{ return new IPersonalizedViewsNode(gen_delegate, nodeInfo, parentNode); }
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			// Must stay in step with createNode: each info that gets a typed node also needs its
			// typed element, or the element casts below fail.
			if (nodeInfo == gen_delegate.infoContext)
			{ return new IContextElement(gen_delegate, nodeInfo); }
			if (nodeInfo == gen_delegate.infoConfiguration)
			{ return new IConfigurationElement(gen_delegate, nodeInfo); }
			if (nodeInfo == gen_delegate.infoPersonalizedViews)
			{ return new IPersonalizedViewsElement(gen_delegate, nodeInfo); }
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
			// Null binds an empty list and so clears the root; otherwise the root holds just that
			// element.
			bind((element==null) ? java.util.Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		public IConfigurationNode nodeConfiguration()
		{
			// Fetched through the delegate's infoConfiguration; the cast relies on createNode
			// building IConfigurationNode for that info.
			return (IConfigurationNode)getChildNode(gen_delegate.infoConfiguration);
		}

		public IConfigurationElement currentConfigurationElement()
		{
			return (IConfigurationElement)nodeConfiguration().getCurrentElement();
		}

		public IConfigurationElement createConfigurationElement()
		{
			// Builds a detached element straight from the factory. Unlike
			// createAndAddConfigurationElement, it is not added to the Configuration node.
			return (IConfigurationElement)doCreateElement(gen_delegate.infoConfiguration, null);
		}

		public IConfigurationElement createAndAddConfigurationElement()
		{
			// Adds the new element to the Configuration node, so it appears in that node's indexed
			// list.
			return (IConfigurationElement)nodeConfiguration().createAndAddElement();
		}

		public IPersonalizedViewsNode nodePersonalizedViews()
		{
			return (IPersonalizedViewsNode)getChildNode(gen_delegate.infoPersonalizedViews);
		}

		public IPersonalizedViewsElement currentPersonalizedViewsElement()
		{
			return (IPersonalizedViewsElement)nodePersonalizedViews().getCurrentElement();
		}

		public IPersonalizedViewsElement createPersonalizedViewsElement()
		{
			// Also detached: the element is built for infoPersonalizedViews but is not added to
			// nodePersonalizedViews.
			return (IPersonalizedViewsElement)doCreateElement(gen_delegate.infoPersonalizedViews, null);
		}

		public IPersonalizedViewsElement createAndAddPersonalizedViewsElement()
		{
			// Creates the element through the PersonalizedViews node, which adds it to that node's
			// list.
			return (IPersonalizedViewsElement)nodePersonalizedViews().createAndAddElement();
		}

		private InternalUWLConfigurationAdmin gen_delegate;

		private static final long serialVersionUID = -8769402043731594655L;
	}

	public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		IContextElement(InternalUWLConfigurationAdmin delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		public static final String MESSAGE = "message";

		public String getMessage()
		{
			// The message attribute is positional slot 0 of the root element, and its getter and
			// setter must use the same index.
			return (String)gciGetString(0);
		}

		public void setMessage(String value)
		{
			gciSetString(0, value);
		}

		private InternalUWLConfigurationAdmin gen_delegate;

		private static final long serialVersionUID = -4242969391621228381L;
	}

	public class IConfigurationNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		IConfigurationNode(InternalUWLConfigurationAdmin delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IConfigurationElement createConfigurationElement()
		{
			return (IConfigurationElement)createElement();
		}

		public IConfigurationElement createAndAddConfigurationElement()
		{
			return (IConfigurationElement)createAndAddElement();
		}

		public void bind(IConfigurationElement element)
		{
			// Null binds an empty list and empties the Configuration node; otherwise the node
			// holds just that one configuration.
			bind((element==null) ? java.util.Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IConfigurationElement currentConfigurationElement()
		{
			return (IConfigurationElement)getCurrentElement();
		}

		public IConfigurationElement getConfigurationElementAt(int index)
		{
			// Gives positional access for going through all configurations, whereas
			// currentConfigurationElement returns only the current one.
			return (IConfigurationElement)getElementAt(index);
		}

		private InternalUWLConfigurationAdmin gen_delegate;

		private static final long serialVersionUID = 1100261581282288368L;
	}

	public class IConfigurationElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		IConfigurationElement(InternalUWLConfigurationAdmin delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * The name is stored in slot 0 and the zip flag in slot 1; the constants hold the
		 * attribute names.
		 */
		public static final String NAME = "name";

		public String getName()
		{
			return (String)gciGetString(0);
		}

		public void setName(String value)
		{
			gciSetString(0, value);
		}

		public static final String ZIP = "zip";

		public boolean getZip()
		{
			// Returned as a primitive boolean, so it is never null.
			return gciGetBoolean(1);
		}

		public void setZip(boolean value)
		{
			gciSetBoolean(1, value);
		}

		private InternalUWLConfigurationAdmin gen_delegate;

		private static final long serialVersionUID = 252361739898257856L;
	}

	public class IPersonalizedViewsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		IPersonalizedViewsNode(InternalUWLConfigurationAdmin delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public IPersonalizedViewsElement createPersonalizedViewsElement()
		{
			return (IPersonalizedViewsElement)createElement();
		}

		public IPersonalizedViewsElement createAndAddPersonalizedViewsElement()
		{
			return (IPersonalizedViewsElement)createAndAddElement();
		}

		public void bind(IPersonalizedViewsElement element)
		{
			// Null binds an empty list and clears the views; otherwise only that view remains
			// bound.
			bind((element==null) ? java.util.Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IPersonalizedViewsElement currentPersonalizedViewsElement()
		{
			return (IPersonalizedViewsElement)getCurrentElement();
		}

		public IPersonalizedViewsElement getPersonalizedViewsElementAt(int index)
		{
			// Indexed access over all personalized views, for walking the list rather than reading
			// only the current view.
			return (IPersonalizedViewsElement)getElementAt(index);
		}

		private InternalUWLConfigurationAdmin gen_delegate;

		private static final long serialVersionUID = 2752833639797501028L;
	}

	public class IPersonalizedViewsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		IPersonalizedViewsElement(InternalUWLConfigurationAdmin delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		public static final String VIEW_NAME = "viewName";

		public String getViewName()
		{
			// The view name is slot 0 of each PersonalizedViews element.
			return (String)gciGetString(0);
		}

		public void setViewName(String value)
		{
			gciSetString(0, value);
		}

		private InternalUWLConfigurationAdmin gen_delegate;

		private static final long serialVersionUID = -2333384528793142789L;
	}
}

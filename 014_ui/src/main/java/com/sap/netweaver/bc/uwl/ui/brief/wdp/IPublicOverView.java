package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.Map;

/**
 * Public API of the OverView component controller and its typed context.
 */
public interface IPublicOverView
{
	IWDComponent wdGetAPI();

	IContextNode wdGetContext();

	/** Context-Node "Context" */
	public static class IContextNode extends DataNode
	{
		/**
		 * Holds the node infos used to choose which typed node or element class to create.
		 */
		private InternalOverView gen_delegate;

		IContextNode(InternalOverView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Infos are compared by identity, so only the exact info objects held by the delegate get
		 * typed nodes; any other info falls back to the plain DataNode.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			else if (nodeInfo == gen_delegate.infoStateInformation)
			{
				return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
			}
			else if (nodeInfo == gen_delegate.infoNavParams)
			{
				return new INavParamsNode(gen_delegate, nodeInfo, parentNode);
			}
			else
			{
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		/**
		 * Same identity dispatch as createNode; an element with an unmatched info comes back
		 * untyped, and the typed getters' casts would then throw ClassCastException.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			else if (nodeInfo == gen_delegate.infoStateInformation)
			{
				return new IStateInformationElement(gen_delegate, nodeInfo);
			}
			else if (nodeInfo == gen_delegate.infoNavParams)
			{
				return new INavParamsElement(gen_delegate, nodeInfo);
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

		private static final long serialVersionUID = 4355167360526913084L;

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		/**
		 * Looks up the child node by the delegate's info; the cast holds only because createNode
		 * builds this typed class for that info.
		 */
		public IStateInformationNode nodeStateInformation()
		{
			return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
		}

		public IStateInformationElement currentStateInformationElement()
		{
			// Throws NullPointerException if the child node is missing, and returns null when the
			// node has no current element.
			return (IStateInformationElement) nodeStateInformation().getCurrentElement();
		}

		public IStateInformationElement createStateInformationElement()
		{
			// Builds an element from the child's info without adding it to the child node.
			return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
		}

		/**
		 * Unlike createStateInformationElement, this adds the new element to the child node.
		 */
		public IStateInformationElement createAndAddStateInformationElement()
		{
			IStateInformationNode node = nodeStateInformation();
			return (IStateInformationElement) node.createAndAddElement();
		}

		public INavParamsNode nodeNavParams()
		{
			return (INavParamsNode) getChildNode(gen_delegate.infoNavParams);
		}

		public INavParamsElement currentNavParamsElement()
		{
			return (INavParamsElement) nodeNavParams().getCurrentElement();
		}

		/**
		 * Builds an element from the child's info without adding it to the child node.
		 */
		public INavParamsElement createNavParamsElement()
		{
			return (INavParamsElement) doCreateElement(gen_delegate.infoNavParams, null);
		}

		/**
		 * Unlike createNavParamsElement, this adds the new element to the child node.
		 */
		public INavParamsElement createAndAddNavParamsElement()
		{
			INavParamsNode node = nodeNavParams();
			return (INavParamsElement) node.createAndAddElement();
		}

	}

	/** Element of context node Context */
	public static class IContextElement extends DataNodeElement
	{
		private InternalOverView gen_delegate;

		IContextElement(InternalOverView delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = -7383242863379836519L;

		// Attribute Parameters - type java.util.Map
		public static final String PARAMETERS = "Parameters";

		/**
		 * Attribute slot 0; the index must match the attribute's place in the node info.
		 */
		public Map getParameters()
		{
			return (Map) gciGetObject(0);
		}

		public void setParameters(java.util.Map value)
		{
			gciSetObject(0, value);
		}

	}

	/** Node StateInformation */
	public static class IStateInformationNode extends DataNode
	{
		private InternalOverView gen_delegate;

		IStateInformationNode(InternalOverView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = 6459810496745547162L;

		/*
		 * This method creates a new modifiable IStateInformationElement that is no longer automatically bound to this node.
		 * You can modify the element, bind and discard it at your discretion.
		 * @return a new IStateInformationElement
		 * @see IStateInformationNode#createAndAddStateInformationElement
		 */
		public IStateInformationElement createStateInformationElement()
		{
			return (IStateInformationElement) createElement();
		}

		/*
		 * This method creates a new modifiable IStateInformationElement that is automatically bound to this node.
		 * You can modify the element afterwards at your discretion.
		 * @return a new IStateInformationElement
		 * @see IStateInformationNode#createStateInformationElement
		 */
		public IStateInformationElement createAndAddStateInformationElement()
		{
			return (IStateInformationElement) createAndAddElement();
		}

		/**
		 * Passing null binds an empty list, which leaves the node with no elements.
		 */
		public void bind(IStateInformationElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IStateInformationElement currentStateInformationElement()
		{
			return (IStateInformationElement) getCurrentElement();
		}

	}

	/** Element of node StateInformation */
	public static class IStateInformationElement extends DataNodeElement
	{
		private InternalOverView gen_delegate;

		IStateInformationElement(InternalOverView delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = -8442686947655046319L;

		// Attribute selectedViewId - type java.lang.String
		public static final String SELECTED_VIEW_ID = "selectedViewId";

		public String getSelectedViewId()
		{
			return gciGetString(0);
		}

		public void setSelectedViewId(java.lang.String value)
		{
			gciSetString(0, value);
		}

		// Attribute configureGroup - type java.lang.String
		public static final String CONFIGURE_GROUP = "configureGroup";

		public String getConfigureGroup()
		{
			return gciGetString(1);
		}

		public void setConfigureGroup(java.lang.String value)
		{
			gciSetString(1, value);
		}

		// Attribute defaultNavigationId - type java.lang.String
		public static final String DEFAULT_NAVIGATION_ID = "defaultNavigationId";

		public String getDefaultNavigationId()
		{
			return gciGetString(2);
		}

		public void setDefaultNavigationId(java.lang.String value)
		{
			gciSetString(2, value);
		}

		// Attribute selectedNavigationId - type java.lang.String
		public static final String SELECTED_NAVIGATION_ID = "selectedNavigationId";

		public String getSelectedNavigationId()
		{
			return gciGetString(3);
		}

		public void setSelectedNavigationId(java.lang.String value)
		{
			gciSetString(3, value);
		}

		// Attribute defaultViewId - type java.lang.String
		public static final String DEFAULT_VIEW_ID = "defaultViewId";

		public String getDefaultViewId()
		{
			return gciGetString(4);
		}

		public void setDefaultViewId(java.lang.String value)
		{
			gciSetString(4, value);
		}

		// Attribute appContext - type java.lang.String
		public static final String APP_CONTEXT = "appContext";

		public String getAppContext()
		{
			return gciGetString(5);
		}

		public void setAppContext(java.lang.String value)
		{
			gciSetString(5, value);
		}

		// Attribute delayOnOutdated - type int
		public static final String DELAY_ON_OUTDATED = "delayOnOutdated";

		/**
		 * Read as a primitive int, so it cannot be null, unlike the string attributes.
		 */
		public int getDelayOnOutdated()
		{
			return gciGetInt(6);
		}

		public void setDelayOnOutdated(int value)
		{
			gciSetInt(6, value);
		}

	}

	/** Node NavParams */
	public static class INavParamsNode extends DataNode
	{
		private InternalOverView gen_delegate;

		INavParamsNode(InternalOverView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = -8408692204464606511L;

		/*
		 * This method creates a new modifiable INavParamsElement that is no longer automatically bound to this node.
		 * You can modify the element, bind and discard it at your discretion.
		 * @return a new INavParamsElement
		 * @see INavParamsNode#createAndAddNavParamsElement
		 */
		public INavParamsElement createNavParamsElement()
		{
			return (INavParamsElement) createElement();
		}

		/*
		 * This method creates a new modifiable INavParamsElement that is automatically bound to this node.
		 * You can modify the element afterwards at your discretion.
		 * @return a new INavParamsElement
		 * @see INavParamsNode#createNavParamsElement
		 */
		public INavParamsElement createAndAddNavParamsElement()
		{
			return (INavParamsElement) createAndAddElement();
		}

		/**
		 * Passing null binds an empty list, which leaves the node with no elements.
		 */
		public void bind(INavParamsElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public INavParamsElement currentNavParamsElement()
		{
			return (INavParamsElement) getCurrentElement();
		}

	}

	/** Element of node NavParams */
	public static class INavParamsElement extends DataNodeElement
	{
		private InternalOverView gen_delegate;

		INavParamsElement(InternalOverView delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = 5658795065974722930L;

		// Attribute adapter - type java.util.Map
		public static final String ADAPTER = "adapter";

		/**
		 * Attribute slot 0; the index must match the attribute's place in the node info.
		 */
		public Map getAdapter()
		{
			return (Map) gciGetObject(0);
		}

		public void setAdapter(java.util.Map value)
		{
			gciSetObject(0, value);
		}

	}
}

/*
 * Wraps the Web Dynpro context tree of a navigation controller in typed nodes and elements. The
 * root IContextNode has three children: a navigation-node list that nests through a Children node
 * on each element, a query-info node holding one int, and a state-information node mapped to the
 * OverView component's StateInformation. The root's createNode and doCreateElement compare the
 * requested metadata by identity against the infos held on the InternalUWLNavigation delegate and
 * build the matching subclass, which is why the casts in every accessor hold. Typed elements read
 * and write attributes by position, so each index must match the attribute order in the node
 * metadata. Every node and element keeps the same delegate so it can resolve child metadata.
 */
package com.sap.netweaver.bc.uwl.ui.brief.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collections;

public interface IPublicUWLNavigation
{
	public IWDController wdGetAPI();

	public IContextNode wdGetContext();

	public void loadNavigation(String navNodeTarget, String groupId, String vendor);

	/**
	 * Event id built from the event name, the controller name and the component class; handlers
	 * subscribe to the initialization-complete event by this id.
	 */
	public static final IWDEventId WD_EVENT_INITIALIZATION_COMPLETE = new GCIEventId("initializationComplete", "UWLNavigation", "com.sap.netweaver.bc.uwl.ui.brief.OverView");

	/**
	 * Root node and factory for the whole typed tree; nested nodes are built through its
	 * createNode, so a new child node type must be added to both factory methods.
	 */
	class IContextNode extends DataNode
	{

		IContextNode(InternalUWLNavigation delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = 2683236160324713636L;

		private InternalUWLNavigation gen_delegate;

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
		{
			// Matching uses == on the metadata objects, not equals, so only the exact info
			// instances owned by the delegate are recognised; any other info falls through to the
			// untyped default at the end.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoNavigationNode)
			{
				return new INavigationNodeNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoChildren)
			{
				// Children hangs off an element rather than a node, so every navigation element
				// gets its own subtree; reusing INavigationNodeNode lets the tree nest to any
				// depth.
				return new INavigationNodeNode(gen_delegate, nodeInfo, parentElement);
			}
			if (nodeInfo == gen_delegate.infoQueryInfo)
			{
				return new IQueryInfoNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoStateInformation)
			{
				return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Mirrors createNode for elements. Only the state-information branch passes the reference
		 * on, because a mapped element wraps an element of its origin node; value elements are
		 * built from their info alone.
		 */
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoNavigationNode)
			{
				return new INavigationNodeElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoChildren)
			{
				return new INavigationNodeElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoQueryInfo)
			{
				return new IQueryInfoElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoStateInformation)
			{
				return new IStateInformationElement(gen_delegate, nodeInfo, reference);
			}
			return super.doCreateElement(nodeInfo, reference);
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

		public void bind(IContextElement element)
		{
			// A null element binds an empty list, leaving the node with no elements; otherwise the
			// node is bound to a one-element list holding exactly that element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

		public INavigationNodeNode nodeNavigationNode()
		{
			// The child is looked up by its metadata object; the cast is valid only because
			// createNode built an INavigationNodeNode for this same info.
			return (INavigationNodeNode) getChildNode(gen_delegate.infoNavigationNode);
		}

		public INavigationNodeElement currentNavigationNodeElement()
		{
			return (INavigationNodeElement) nodeNavigationNode().getCurrentElement();
		}

		public INavigationNodeElement createNavigationNodeElement()
		{
			// Calls this root node's own factory for the child's info, so the element is built but
			// attached to no node; the caller must add or bind it, unlike
			// createAndAddNavigationNodeElement, which inserts it into the child node.
			return (INavigationNodeElement) doCreateElement(gen_delegate.infoNavigationNode, null);
		}

		public INavigationNodeElement createAndAddNavigationNodeElement()
		{
			return (INavigationNodeElement) nodeNavigationNode().createAndAddElement();
		}

		public IQueryInfoNode nodeQueryInfo()
		{
			return (IQueryInfoNode) getChildNode(gen_delegate.infoQueryInfo);
		}

		public IQueryInfoElement currentQueryInfoElement()
		{
			return (IQueryInfoElement) nodeQueryInfo().getCurrentElement();
		}

		public IQueryInfoElement createQueryInfoElement()
		{
			return (IQueryInfoElement) doCreateElement(gen_delegate.infoQueryInfo, null);
		}

		public IQueryInfoElement createAndAddQueryInfoElement()
		{
			return (IQueryInfoElement) nodeQueryInfo().createAndAddElement();
		}

		public IStateInformationNode nodeStateInformation()
		{
			return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
		}

		public IStateInformationElement currentStateInformationElement()
		{
			return (IStateInformationElement) nodeStateInformation().getCurrentElement();
		}

		public IStateInformationElement createStateInformationElement()
		{
			return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
		}

		public IStateInformationElement createAndAddStateInformationElement()
		{
			return (IStateInformationElement) nodeStateInformation().createAndAddElement();
		}
	}

	class IContextElement extends DataNodeElement
	{

		IContextElement(InternalUWLNavigation delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = 8770177448176758174L;

		private InternalUWLNavigation gen_delegate;

	}

	/**
	 * List node for navigation entries. The constructor taking a Node serves the top-level
	 * NavigationNode under the root; the one taking a NodeElement serves a Children node owned by
	 * a single element.
	 */
	class INavigationNodeNode extends DataNode
	{

		INavigationNodeNode(InternalUWLNavigation delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		INavigationNodeNode(InternalUWLNavigation delegate, IGCINodeInfo nodeInfo, NodeElement parentElement)
		{
			super(nodeInfo, parentElement);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = -5949376638443981131L;

		private InternalUWLNavigation gen_delegate;

		public INavigationNodeElement createNavigationNodeElement()
		{
			return (INavigationNodeElement) createElement();
		}

		public INavigationNodeElement createAndAddNavigationNodeElement()
		{
			return (INavigationNodeElement) createAndAddElement();
		}

		public void bind(INavigationNodeElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public INavigationNodeElement currentNavigationNodeElement()
		{
			return (INavigationNodeElement) getCurrentElement();
		}

		public INavigationNodeElement getNavigationNodeElementAt(int index)
		{
			return (INavigationNodeElement) getElementAt(index);
		}

		public INavigationNodeNode nodeChildren()
		{
			// With no current element there is no subtree to return, so this yields null instead
			// of throwing.
			INavigationNodeElement element = currentNavigationNodeElement();
			return element != null ? element.nodeChildren() : null;
		}

		public INavigationNodeNode nodeChildren(int i)
		{
			// Same as nodeChildren() but for the element at position i; a null element again gives
			// null.
			INavigationNodeElement element = (INavigationNodeElement) getElementAt(i);
			return element != null ? element.nodeChildren() : null;
		}
	}

	/**
	 * One navigation entry with five string attributes at positions 0 to 4: id, text, tooltip,
	 * useViewId, shortText. The string constants give the same attribute names for APIs that
	 * address attributes by name.
	 */
	class INavigationNodeElement extends DataNodeElement
	{

		INavigationNodeElement(InternalUWLNavigation delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = 661337998663726224L;

		private InternalUWLNavigation gen_delegate;

		public static final String ID = "id";

		public static final String TEXT = "text";

		public static final String TOOLTIP = "tooltip";

		public static final String USE_VIEW_ID = "useViewId";

		public static final String SHORT_TEXT = "shortText";

		public INavigationNodeNode nodeChildren()
		{
			// Each element owns its own Children node, so two entries never share a child list.
			return (INavigationNodeNode) wdGetChildNode(gen_delegate.infoChildren);
		}

		public INavigationNodeElement currentChildrenElement()
		{
			// No null check on nodeChildren(), unlike INavigationNodeNode.nodeChildren().
			return (INavigationNodeElement) nodeChildren().getCurrentElement();
		}

		public INavigationNodeElement getChildrenElementAt(int index)
		{
			return (INavigationNodeElement) nodeChildren().getElementAt(index);
		}

		public String getId()
		{
			// Position 0 must be the id attribute in the node metadata; reordering that metadata
			// silently swaps values between accessors.
			return gciGetString(0);
		}

		public void setId(String value)
		{
			gciSetString(0, value);
		}

		public String getText()
		{
			return gciGetString(1);
		}

		public void setText(String value)
		{
			gciSetString(1, value);
		}

		public String getTooltip()
		{
			return gciGetString(2);
		}

		public void setTooltip(String value)
		{
			gciSetString(2, value);

		}

		public String getUseViewId()
		{
			return gciGetString(3);
		}

		public void setUseViewId(String value)
		{
			gciSetString(3, value);
		}

		public String getShortText()
		{
			return gciGetString(4);
		}

		public void setShortText(String value)
		{
			gciSetString(4, value);

		}
	}

	/**
	 * Node holding a single int attribute, timer, at position 0.
	 */
	class IQueryInfoNode extends DataNode
	{

		IQueryInfoNode(InternalUWLNavigation delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = 5502665617832327730L;

		private InternalUWLNavigation gen_delegate;

		public IQueryInfoElement createQueryInfoElement()
		{
			return (IQueryInfoElement) createElement();
		}

		public IQueryInfoElement createAndAddQueryInfoElement()
		{
			return (IQueryInfoElement) createAndAddElement();
		}

		public void bind(IQueryInfoElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IQueryInfoElement currentQueryInfoElement()
		{
			return (IQueryInfoElement) getCurrentElement();
		}
	}

	class IQueryInfoElement extends DataNodeElement
	{

		IQueryInfoElement(InternalUWLNavigation delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = -4079407604796700957L;

		private InternalUWLNavigation gen_delegate;

		public static final String TIMER = "timer";

		public int getTimer()
		{
			return gciGetInt(0);
		}

		public void setTimer(int value)
		{
			gciSetInt(0, value);
		}
	}

	/**
	 * Mapped node: its elements wrap elements of an origin node, so reads and writes reach the
	 * origin's data. mappedStateInformationElement shows that the origin is the OverView
	 * component's StateInformation element.
	 */
	class IStateInformationNode extends MappedNode
	{

		IStateInformationNode(InternalUWLNavigation delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = 4692800136117748866L;

		private InternalUWLNavigation gen_delegate;

		public IStateInformationElement createStateInformationElement()
		{
			return (IStateInformationElement) createElement();
		}

		public IStateInformationElement createAndAddStateInformationElement()
		{
			return (IStateInformationElement) createAndAddElement();
		}

		public void bind(IStateInformationElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IStateInformationElement currentStateInformationElement()
		{
			return (IStateInformationElement) getCurrentElement();
		}
	}

	/**
	 * Positions 0 to 6 follow the attribute order of OverView's StateInformation metadata:
	 * selectedViewId, configureGroup, defaultNavigationId, selectedNavigationId, defaultViewId,
	 * appContext, then delayOnOutdated.
	 */
	class IStateInformationElement extends MappedNodeElement
	{

		IStateInformationElement(InternalUWLNavigation delegate, IGCINodeInfo info, Object reference)
		{
			super(info, reference);
			gen_delegate = delegate;
		}

		private static final long serialVersionUID = -2440676247775280005L;

		private InternalUWLNavigation gen_delegate;

		public IPublicOverView.IStateInformationElement mappedStateInformationElement()
		{
			// Returns the origin element behind this mapped element, cast to OverView's typed
			// element.
			return (IPublicOverView.IStateInformationElement) wdGetMappedElement();
		}

		public static final String SELECTED_VIEW_ID = "selectedViewId";

		public static final String CONFIGURE_GROUP = "configureGroup";

		public static final String DEFAULT_NAVIGATION_ID = "defaultNavigationId";

		public static final String SELECTED_NAVIGATION_ID = "selectedNavigationId";

		public static final String DEFAULT_VIEW_ID = "defaultViewId";

		public static final String APP_CONTEXT = "appContext";

		public static final String DELAY_ON_OUTDATED = "delayOnOutdated";

		public String getSelectedViewId()
		{
			return gciGetString(0);
		}

		public void setSelectedViewId(String value)
		{
			gciSetString(0, value);
		}

		public String getConfigureGroup()
		{
			return gciGetString(1);
		}

		public void setConfigureGroup(String value)
		{
			gciSetString(1, value);

		}

		public String getDefaultNavigationId()
		{
			return gciGetString(2);
		}

		public void setDefaultNavigationId(String value)
		{
			gciSetString(2, value);

		}

		public String getSelectedNavigationId()
		{
			return gciGetString(3);
		}

		public void setSelectedNavigationId(String value)
		{
			gciSetString(3, value);

		}

		public String getDefaultViewId()
		{
			return gciGetString(4);
		}

		public void setDefaultViewId(String value)
		{
			gciSetString(4, value);

		}

		public String getAppContext()
		{
			return gciGetString(5);
		}

		public void setAppContext(String value)
		{
			gciSetString(5, value);
		}

		public int getDelayOnOutdated()
		{
			// delayOnOutdated is the seventh attribute and the only integer one, so index 6 uses
			// the int accessor.
			return gciGetInt(6);
		}

		public void setDelayOnOutdated(int value)
		{
			gciSetInt(6, value);
		}
	}
}

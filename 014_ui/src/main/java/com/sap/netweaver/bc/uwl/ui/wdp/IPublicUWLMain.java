/*
 * Gives typed access to a Web Dynpro context made of a root node with two child nodes,
 * ConnectionStatus and StateInformation. When the framework builds a node or element, the root
 * IContextNode's createNode and doCreateElement compare the info object by identity against the
 * three held by the shared InternalUWLMain delegate and return the matching typed class; anything
 * else falls through to DataNode. Typed create, bind and current-element helpers then cast
 * framework results back to these classes. Element classes read and write attributes by fixed
 * position, with string constants naming each attribute.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLMain
{

	/**
	 * Returns the root node typed as IContextNode, through which both child nodes are reached.
	 */
	public IContextNode wdGetContext();

	public IWDComponent wdGetAPI();

	public class IContextNode extends DataNode
	{

		private static final long serialVersionUID = 652671810328031376L;
		/**
		 * Set only by the constructor and read by createNode, doCreateElement and the child
		 * accessors, so each of those dereferences it and needs it non-null.
		 */
		private InternalUWLMain gen_delegate;

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
		{
			// Matching uses reference identity, so only the exact info instances held by the
			// delegate select a typed node; an equal but distinct info object goes to
			// super.createNode.
			if (nodeInfo == gen_delegate.infoContext)
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			if (nodeInfo == gen_delegate.infoConnectionStatus)
				return new IConnectionStatusNode(gen_delegate, nodeInfo, parentNode);
			if (nodeInfo == gen_delegate.infoStateInformation)
				return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
			else
				return super.createNode(nodeInfo, parentNode, parentElement);
		}

		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
		{
			// Mirrors createNode for elements; the reference argument is ignored in the three
			// typed branches and passed on only to super.
			if (nodeInfo == gen_delegate.infoContext)
				return new IContextElement(gen_delegate, nodeInfo);
			else
			if (nodeInfo == gen_delegate.infoConnectionStatus)
				return new IConnectionStatusElement(gen_delegate, nodeInfo);
			else
			if (nodeInfo == gen_delegate.infoStateInformation)
				return new IStateInformationElement(gen_delegate, nodeInfo);
			else
				return super.doCreateElement(nodeInfo, reference);
		}

		/**
		 * Returns the framework context this node belongs to, through getContext.
		 */
		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		public IContextElement createContextElement()
		{
			// The cast holds only if the element the framework builds for this node comes from the
			// infoContext branch of doCreateElement; otherwise it throws ClassCastException.
			return (IContextElement)createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement)createAndAddElement();
		}

		public void bind(IContextElement element)
		{
			// A null element binds an empty list, leaving the node with no elements; any other
			// element becomes the node's sole element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		public IConnectionStatusNode nodeConnectionStatus()
		{
			// Looks up the child by the delegate's info object; the cast relies on createNode
			// having built that child as IConnectionStatusNode.
			return (IConnectionStatusNode)getChildNode(gen_delegate.infoConnectionStatus);
		}

		public IConnectionStatusElement currentConnectionStatusElement()
		{
			// Goes through nodeConnectionStatus, so it returns the child node's current element,
			// not the root's.
			return (IConnectionStatusElement)nodeConnectionStatus().getCurrentElement();
		}

		public IConnectionStatusElement createConnectionStatusElement()
		{
			// Calls this root's doCreateElement directly, which only constructs a new element in
			// the infoConnectionStatus branch and attaches it to no node;
			// createAndAddConnectionStatusElement is the way to put one into the child node.
			return (IConnectionStatusElement)doCreateElement(gen_delegate.infoConnectionStatus, null);
		}

		public IConnectionStatusElement createAndAddConnectionStatusElement()
		{
			// Unlike createConnectionStatusElement, this goes through the child node, so the new
			// element is added to it.
			return (IConnectionStatusElement)nodeConnectionStatus().createAndAddElement();
		}

		public IStateInformationNode nodeStateInformation()
		{
			return (IStateInformationNode)getChildNode(gen_delegate.infoStateInformation);
		}

		public IStateInformationElement currentStateInformationElement()
		{
			return (IStateInformationElement)nodeStateInformation().getCurrentElement();
		}

		public IStateInformationElement createStateInformationElement()
		{
			// Same pattern as createConnectionStatusElement: the element is built but not added to
			// nodeStateInformation.
			return (IStateInformationElement)doCreateElement(gen_delegate.infoStateInformation, null);
		}

		public IStateInformationElement createAndAddStateInformationElement()
		{
			return (IStateInformationElement)nodeStateInformation().createAndAddElement();
		}

		/**
		 * Package-private, so only code in this package, such as createNode, can build these
		 * nodes.
		 */
		IContextNode(InternalUWLMain delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	}

	/**
	 * Declares no attribute accessors; doCreateElement returns it for infoContext.
	 */
	public class IContextElement extends DataNodeElement
	{

		private static final long serialVersionUID = 3101391974039179476L;
		private InternalUWLMain gen_delegate;

		IContextElement(InternalUWLMain delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	}

	/**
	 * Has no createNode override, so any nodes below it are built by DataNode's own logic; its
	 * helpers cast elements to IConnectionStatusElement.
	 */
	public class IConnectionStatusNode extends DataNode
	{

		private static final long serialVersionUID = 851550686398811088L;
		private InternalUWLMain gen_delegate;

		public IConnectionStatusElement createConnectionStatusElement()
		{
			return (IConnectionStatusElement)createElement();
		}

		public IConnectionStatusElement createAndAddConnectionStatusElement()
		{
			return (IConnectionStatusElement)createAndAddElement();
		}

		public void bind(IConnectionStatusElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IConnectionStatusElement currentConnectionStatusElement()
		{
			return (IConnectionStatusElement)getCurrentElement();
		}

		/**
		 * Unlike IStateInformationNode, this node offers indexed access, so several connection
		 * status elements can be read by position.
		 */
		public IConnectionStatusElement getConnectionStatusElementAt(int index)
		{
			return (IConnectionStatusElement)getElementAt(index);
		}

		IConnectionStatusNode(InternalUWLMain delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	}

	public class IConnectionStatusElement extends DataNodeElement
	{

		private static final long serialVersionUID = 6497176558658737242L;
		private InternalUWLMain gen_delegate;
		/**
		 * The accessor positions follow the order of these constants, from SYSTEM_ID at 0 to ERROR
		 * at 4.
		 */
		public static final String SYSTEM_ID = "systemId";
		public static final String STATUS = "status";
		public static final String ACCESS_DATE = "accessDate";
		public static final String MESSAGE = "message";
		public static final String ERROR = "error";

		public String getSystemId()
		{
			return gciGetString(0);
		}

		public void setSystemId(String value)
		{
			gciSetString(0, value);
		}

		public String getStatus()
		{
			return gciGetString(1);
		}

		public void setStatus(String value)
		{
			gciSetString(1, value);
		}

		public String getAccessDate()
		{
			return gciGetString(2);
		}

		public void setAccessDate(String value)
		{
			gciSetString(2, value);
		}

		public String getMessage()
		{
			return gciGetString(3);
		}

		public void setMessage(String value)
		{
			gciSetString(3, value);
		}

		/**
		 * The only non-String attribute here, read as a boolean from position 4.
		 */
		public boolean getError()
		{
			return gciGetBoolean(4);
		}

		public void setError(boolean value)
		{
			gciSetBoolean(4, value);
		}

		IConnectionStatusElement(InternalUWLMain delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	}

	/**
	 * Like the connection node, it adds no createNode override, so it builds no typed children of
	 * its own.
	 */
	public class IStateInformationNode extends DataNode
	{

		private static final long serialVersionUID = -4390153385508026173L;
		private InternalUWLMain gen_delegate;

		public IStateInformationElement createStateInformationElement()
		{
			return (IStateInformationElement)createElement();
		}

		public IStateInformationElement createAndAddStateInformationElement()
		{
			return (IStateInformationElement)createAndAddElement();
		}

		public void bind(IStateInformationElement element)
		{
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IStateInformationElement currentStateInformationElement()
		{
			return (IStateInformationElement)getCurrentElement();
		}

		IStateInformationNode(InternalUWLMain delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	}

	/**
	 * Carries thirty-two attributes at positions 0 to 31, mixing String, boolean, int and one
	 * long.
	 */
	public class IStateInformationElement extends DataNodeElement
	{

		private static final long serialVersionUID = 2579742203633513412L;
		private InternalUWLMain gen_delegate;
		/**
		 * Listed in position order: SELECTED_ITEM_ID is 0, FORCE_REFRESH is 6,
		 * DELAY_PROVIDER_ON_LOAD_DURATION is 10 and IS_TABLE_READ_ONLY is 31.
		 */
		public static final String SELECTED_ITEM_ID = "selectedItemId";
		public static final String SELECTED_VIEW_ID = "selectedViewId";
		public static final String APP_CONTEXT = "appContext";
		public static final String CONFIGURE_GROUP = "configureGroup";
		public static final String DEFAULT_NAVIGATION_ID = "defaultNavigationId";
		public static final String SELECTED_NAVIGATION_ID = "selectedNavigationId";
		public static final String FORCE_REFRESH = "forceRefresh";
		public static final String ITEM_TYPE = "itemType";
		public static final String DEFAULT_VIEW_ID = "defaultViewId";
		public static final String EXCLUDE_ACTIONS = "excludeActions";
		public static final String DELAY_PROVIDER_ON_LOAD_DURATION = "delayProviderOnLoadDuration";
		public static final String DISPLAY_PREVIEW = "displayPreview";
		public static final String NAVIGATION_STYLE = "navigationStyle";
		public static final String DISPLAY_SUPPORT_INFORMATION = "displaySupportInformation";
		public static final String PREVIEW_COMPONENT_NAME = "previewComponentName";
		public static final String DETAIL_COMPONENT_NAME = "detailComponentName";
		public static final String DISPLAY_SUBSTITUTED_USERS = "displaySubstitutedUsers";
		public static final String DELAY_LOADING_PREVIEW = "delayLoadingPreview";
		public static final String DISPLAY_TRAY = "displayTray";
		public static final String EXPAND_TABLE_AREA_WHEN_PREVIEW_OFF = "expandTableAreaWhenPreviewOff";
		public static final String RUNTIME_ERROR = "runtimeError";
		public static final String DISPLAY_CONNECTION_TYPE = "displayConnectionType";
		public static final String INITIAL_ROW_COUNT = "initialRowCount";
		public static final String EXPANDED_ROW_COUNT = "expandedRowCount";
		public static final String DYNAMIC_VIEW_SIZE = "dynamicViewSize";
		public static final String EXCLUDE_ATTRIBUTES = "excludeAttributes";
		public static final String EXCLUDE_SECTIONS = "excludeSections";
		public static final String DISPLAY_EMPTY_ATTRIBUTES = "displayEmptyAttributes";
		public static final String DELAY_ON_OUTDATED = "delayOnOutdated";
		public static final String AUTO_FORCE_REFRESH = "autoForceRefresh";
		public static final String SUBSTITUTION_HEADER = "substitutionHeader";
		public static final String IS_TABLE_READ_ONLY = "isTableReadOnly";

		/**
		 * The only long attribute; its getter and setter use the long variants of the gci calls.
		 */
		public long getSelectedItemId()
		{
			return gciGetLong(0);
		}

		public void setSelectedItemId(long value)
		{
			gciSetLong(0, value);
		}

		public String getSelectedViewId()
		{
			return gciGetString(1);
		}

		public void setSelectedViewId(String value)
		{
			gciSetString(1, value);
		}

		public String getAppContext()
		{
			return gciGetString(2);
		}

		public void setAppContext(String value)
		{
			gciSetString(2, value);
		}

		public String getConfigureGroup()
		{
			return gciGetString(3);
		}

		public void setConfigureGroup(String value)
		{
			gciSetString(3, value);
		}

		public String getDefaultNavigationId()
		{
			return gciGetString(4);
		}

		public void setDefaultNavigationId(String value)
		{
			gciSetString(4, value);
		}

		public String getSelectedNavigationId()
		{
			return gciGetString(5);
		}

		public void setSelectedNavigationId(String value)
		{
			gciSetString(5, value);
		}

		public boolean getForceRefresh()
		{
			return gciGetBoolean(6);
		}

		public void setForceRefresh(boolean value)
		{
			gciSetBoolean(6, value);
		}

		public String getItemType()
		{
			return gciGetString(7);
		}

		public void setItemType(String value)
		{
			gciSetString(7, value);
		}

		public String getDefaultViewId()
		{
			return gciGetString(8);
		}

		public void setDefaultViewId(String value)
		{
			gciSetString(8, value);
		}

		public String getExcludeActions()
		{
			return gciGetString(9);
		}

		public void setExcludeActions(String value)
		{
			gciSetString(9, value);
		}

		/**
		 * Int attributes sit at positions 10, 17, 22, 23, 24 and 28.
		 */
		public int getDelayProviderOnLoadDuration()
		{
			return gciGetInt(10);
		}

		public void setDelayProviderOnLoadDuration(int value)
		{
			gciSetInt(10, value);
		}

		public boolean getDisplayPreview()
		{
			return gciGetBoolean(11);
		}

		public void setDisplayPreview(boolean value)
		{
			gciSetBoolean(11, value);
		}

		public String getNavigationStyle()
		{
			return gciGetString(12);
		}

		public void setNavigationStyle(String value)
		{
			gciSetString(12, value);
		}

		public boolean getDisplaySupportInformation()
		{
			return gciGetBoolean(13);
		}

		public void setDisplaySupportInformation(boolean value)
		{
			gciSetBoolean(13, value);
		}

		public String getPreviewComponentName()
		{
			return gciGetString(14);
		}

		public void setPreviewComponentName(String value)
		{
			gciSetString(14, value);
		}

		public String getDetailComponentName()
		{
			return gciGetString(15);
		}

		public void setDetailComponentName(String value)
		{
			gciSetString(15, value);
		}

		public boolean getDisplaySubstitutedUsers()
		{
			return gciGetBoolean(16);
		}

		public void setDisplaySubstitutedUsers(boolean value)
		{
			gciSetBoolean(16, value);
		}

		public int getDelayLoadingPreview()
		{
			return gciGetInt(17);
		}

		public void setDelayLoadingPreview(int value)
		{
			gciSetInt(17, value);
		}

		public boolean getDisplayTray()
		{
			return gciGetBoolean(18);
		}

		public void setDisplayTray(boolean value)
		{
			gciSetBoolean(18, value);
		}

		public boolean getExpandTableAreaWhenPreviewOff()
		{
			return gciGetBoolean(19);
		}

		public void setExpandTableAreaWhenPreviewOff(boolean value)
		{
			gciSetBoolean(19, value);
		}

		public boolean getRuntimeError()
		{
			return gciGetBoolean(20);
		}

		public void setRuntimeError(boolean value)
		{
			gciSetBoolean(20, value);
		}

		public String getDisplayConnectionType()
		{
			return gciGetString(21);
		}

		public void setDisplayConnectionType(String value)
		{
			gciSetString(21, value);
		}

		public int getInitialRowCount()
		{
			return gciGetInt(22);
		}

		public void setInitialRowCount(int value)
		{
			gciSetInt(22, value);
		}

		public int getExpandedRowCount()
		{
			return gciGetInt(23);
		}

		public void setExpandedRowCount(int value)
		{
			gciSetInt(23, value);
		}

		public int getDynamicViewSize()
		{
			return gciGetInt(24);
		}

		public void setDynamicViewSize(int value)
		{
			gciSetInt(24, value);
		}

		public String getExcludeAttributes()
		{
			return gciGetString(25);
		}

		public void setExcludeAttributes(String value)
		{
			gciSetString(25, value);
		}

		public String getExcludeSections()
		{
			return gciGetString(26);
		}

		public void setExcludeSections(String value)
		{
			gciSetString(26, value);
		}

		/**
		 * Although named like the boolean display flags, this attribute is read and written as a
		 * String at position 27.
		 */
		public String getDisplayEmptyAttributes()
		{
			return gciGetString(27);
		}

		public void setDisplayEmptyAttributes(String value)
		{
			gciSetString(27, value);
		}

		public int getDelayOnOutdated()
		{
			return gciGetInt(28);
		}

		public void setDelayOnOutdated(int value)
		{
			gciSetInt(28, value);
		}

		public boolean getAutoForceRefresh()
		{
			return gciGetBoolean(29);
		}

		public void setAutoForceRefresh(boolean value)
		{
			gciSetBoolean(29, value);
		}

		public String getSubstitutionHeader()
		{
			return gciGetString(30);
		}

		public void setSubstitutionHeader(String value)
		{
			gciSetString(30, value);
		}

		public boolean getIsTableReadOnly()
		{
			// Position 31 is the last attribute, matching IS_TABLE_READ_ONLY as the final
			// constant.
			return gciGetBoolean(31);
		}

		public void setIsTableReadOnly(boolean value)
		{
			gciSetBoolean(31, value);
		}

		/**
		 * Like the other constructors, it only stores the delegate; no attribute is given a value
		 * here.
		 */
		IStateInformationElement(InternalUWLMain delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	}
}

package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Private interface of the view <code>AddNewNavigationNode</code>, used for typing <code>wdThis</code>.
 * The view context is represented by the nested class <code>IContextNode</code>.
 */
public interface IPrivateAddNewNavigationNode {

  //@@begin javadoc:onPlugEnterAddNode(ServerEvent)
   /** Declared validating event handler. */
	//@@end
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_ENTER_ADD_NODE = new GCIEventHandlerId("onPlugEnterAddNode","AddNewNavigationNode","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");


  //@@begin javadoc:onActionAddEntryForDropDown(ServerEvent)
   /** Declared validating event handler. */
	//@@end
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD_ENTRY_FOR_DROP_DOWN = new GCIEventHandlerId("onActionAddEntryForDropDown","AddNewNavigationNode","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");


  //@@begin javadoc:onActionDeleteSelectedDropDown(ServerEvent)
   /** Declared validating event handler. */
	//@@end
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DELETE_SELECTED_DROP_DOWN = new GCIEventHandlerId("onActionDeleteSelectedDropDown","AddNewNavigationNode","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");


  //@@begin javadoc:onActionSave(ServerEvent)
   /** Declared validating event handler. */
	//@@end
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SAVE = new GCIEventHandlerId("onActionSave","AddNewNavigationNode","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");


  //@@begin javadoc:onActionCancel(ServerEvent)
   /** Declared validating event handler. */
	//@@end
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel","AddNewNavigationNode","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");


	/**
	 * Typesafe enumeration of the actions declared within the view.
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
		/**
		 * Fixed serialization id for the action enum constants.
		 */
		private static final long serialVersionUID = 3781408350785396268L;

		/**
		 * Creates an action event handler constant.
		 * @see com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
		 */
		private WDActionEventHandler(final String value, final boolean isValidating, final Object[] declaredParameters) {
			// The boolean marks the action as validating, so the framework validates input before
			// the handler runs.
			super(value, isValidating, declaredParameters);
		}


  //@@begin javadoc:onActionAddEntryForDropDown_action_declaration()
   /** Declared action. */
	//@@end
		public final static WDActionEventHandler ADD_ENTRY_FOR_DROP_DOWN = new WDActionEventHandler("onActionAddEntryForDropDown",true,WDActionEventHandler.NO_PARAMETERS);


  //@@begin javadoc:onActionDeleteSelectedDropDown_action_declaration()
   /** Declared action. */
	//@@end
		public final static WDActionEventHandler DELETE_SELECTED_DROP_DOWN = new WDActionEventHandler("onActionDeleteSelectedDropDown",true,WDActionEventHandler.NO_PARAMETERS);


  //@@begin javadoc:onActionSave_action_declaration()
   /** Declared action. */
	//@@end
		public final static WDActionEventHandler SAVE = new WDActionEventHandler("onActionSave",true,WDActionEventHandler.NO_PARAMETERS);


  //@@begin javadoc:onActionCancel_action_declaration()
   /** Declared action. */
	//@@end
		public final static WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel",true,WDActionEventHandler.NO_PARAMETERS);

	}

	/**
	 * Returns the controller API of this view.
	 */
	public IWDViewController wdGetAPI();

	/** Returns the root node of this view's context. */
	public IContextNode wdGetContext();

	/** Fires the outbound plug back to the navigation node configuration. */
	public void wdFirePlugToNNConfiguration();

	/** Inbound plug handler, receives the navigation node to add children to. */
	public void onPlugEnterAddNode(IWDCustomEvent wdEvent, NavigationNode navigationNode);

	/**
	 * Handlers for the four declared actions; the names must match the strings in
	 * WDActionEventHandler.
	 */
	public void onActionAddEntryForDropDown(IWDCustomEvent wdEvent);

	public void onActionDeleteSelectedDropDown(IWDCustomEvent wdEvent);

	public void onActionSave(IWDCustomEvent wdEvent);

	public void onActionCancel(IWDCustomEvent wdEvent);

	/**
	 * Getters for the action instances that UI elements bind to.
	 */
	public IWDAction wdGetAddEntryForDropDownAction();

	public IWDAction wdGetDeleteSelectedDropDownAction();

	public IWDAction wdGetSaveAction();

	public IWDAction wdGetCancelAction();

	/** Creates an action bound to the given event handler. */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	/** Creates a named action bound to the given event handler. */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);


	/**
	 * Data container for this view controller's view context.
	 * Provides access to the data of all nodes and attributes in this context.
	 */
	public static class IContextNode extends DataNode {
		/**
		 * gen_delegate holds the metadata handles used to tell which node type to create.
		 */
		private static final long serialVersionUID = -305305345483684897L;
		private InternalAddNewNavigationNode gen_delegate;

		/**
		 * Creates an object of type IContextNode.
		 * @param delegate the view controller owning this context
		 * @param nodeInfo the meta data of this node
		 * @param parent the parent node
		 */
		IContextNode(InternalAddNewNavigationNode delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}
		/** @see Node#createNode(IGCINodeInfo, Node, NodeElement) */
		protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentNodeElement) {
			// Node types are matched by reference identity against the delegate's metadata, not by
			// name.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoChildNAvNodes) {
				// The child node ChildNAvNodes gets its typed wrapper so that callers can cast it
				// safely.
				return new IChildNAvNodesNode(gen_delegate, nodeInfo, parentNode);
			}
			// Any unrecognized metadata falls back to a generic untyped node.
			return super.createNode(nodeInfo, parentNode, parentNodeElement);
		}
		/** Creates a new element and returns this. */
		protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object reference) {
			// The same identity dispatch applies to elements; a typed cast on a fallback element
			// would fail.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			else if (nodeInfo == gen_delegate.infoChildNAvNodes) {
				return new IChildNAvNodesElement(gen_delegate, nodeInfo);
			}
			// Falls back to a generic element for metadata this view does not declare.
			return super.doCreateElement(nodeInfo, reference);
		}
		/** Returns the context this node belongs to. */
		public IWDContext wdGetAPI() {
			return this.getContext();
		}
		public IContextElement createContextElement() {
			// The cast holds because doCreateElement returns IContextElement for the context
			// metadata.
			return (IContextElement) createElement();
		}
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}
		public void bind(final IContextElement element) {
			// A null argument binds an empty list, which clears the node instead of throwing.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}
	
	
		/** Returns the child node <code>ChildNAvNodes</code>. */ 
		public IChildNAvNodesNode nodeChildNAvNodes() {
			// The cast relies on createNode having produced IChildNAvNodesNode for this metadata.
			return (IChildNAvNodesNode) getChildNode(gen_delegate.infoChildNAvNodes);
		}
		
		/** Returns the current element of the child node <code>ChildNAvNodes</code>. */ 
		public IChildNAvNodesElement currentChildNAvNodesElement() {
			// Returns null when the child node has no current element, for example while it is
			// empty.
			return (IChildNAvNodesElement) nodeChildNAvNodes().getCurrentElement();
		}
		
		/** Creates a new element for the node <code>ChildNAvNodes</code> without adding it to the node. */ 
		public IChildNAvNodesElement createChildNAvNodesElement() {
			// The element is created against the child metadata but not added to any node.
			return (IChildNAvNodesElement) doCreateElement(gen_delegate.infoChildNAvNodes, null);
		}
		
		/** Creates a new element and adds it to the node <code>ChildNAvNodes</code>. */ 
		public IChildNAvNodesElement createAndAddChildNAvNodesElement() {
			return (IChildNAvNodesElement) nodeChildNAvNodes().createAndAddElement();
		}
	}


	/** Data container for an element of the node <code>Context</code>. */
	public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = 1116998775798628848L;
	
		private InternalAddNewNavigationNode gen_delegate;

		IContextElement(InternalAddNewNavigationNode delegate, IGCINodeInfo info) {
			super(info);
			this.gen_delegate = delegate;
		}


 //@@begin javadoc:TabDisplayName()
   /** Constant for attribute TabDisplayName's name. */
	//@@end
		public final static String TAB_DISPLAY_NAME = "TabDisplayName";


 //@@begin javadoc:TabVisible()
   /** Constant for attribute TabVisible's name. */
	//@@end
		public final static String TAB_VISIBLE = "TabVisible";


 //@@begin javadoc:Tooltip()
   /** Constant for attribute Tooltip's name. */
	//@@end
		public final static String TOOLTIP = "Tooltip";


 //@@begin javadoc:NumberOfChildren()
   /** Constant for attribute NumberOfChildren's name. */
	//@@end
		public final static String NUMBER_OF_CHILDREN = "NumberOfChildren";

  //@@begin javadoc:getTabDisplayName() 
   /** 
	* Returns the value of this IContextElement's TabDisplayName
   * attribute. 
	* @return Value of the attribute.
	* @see #setTabDisplayName(String) 
	*/
  //@@end 
		public String getTabDisplayName() {
			// Attributes are read by position: 0 TabDisplayName, 1 TabVisible, 2 Tooltip, 3
			// NumberOfChildren. The indices must follow the declaration order in the metadata.
			return gciGetString(0);
		}

  //@@begin javadoc:setTabDisplayName(String) 
   /** 
   * Sets the given value as the value of this IContextElement's TabDisplayName
   * attribute. 
   * @param value New value of the attribute.
   * @see #getTabDisplayName() 
   */ 
  //@@end 
		public void setTabDisplayName(final String value) {
			gciSetString(0, value);
		}

  //@@begin javadoc:getTabVisible() 
   /** 
	* Returns the value of this IContextElement's TabVisible
   * attribute. 
	* @return Value of the attribute.
	* @see #setTabVisible(boolean) 
	*/
  //@@end 
		public boolean getTabVisible() {
			// Index 1 is the boolean attribute; reading it with a different type accessor would
			// mismatch.
			return gciGetBoolean(1);
		}

  //@@begin javadoc:setTabVisible(boolean) 
   /** 
   * Sets the given value as the value of this IContextElement's TabVisible
   * attribute. 
   * @param value New value of the attribute.
   * @see #getTabVisible() 
   */ 
  //@@end 
		public void setTabVisible(final boolean value) {
			gciSetBoolean(1, value);
		}

  //@@begin javadoc:getTooltip() 
   /** 
	* Returns the value of this IContextElement's Tooltip
   * attribute. 
	* @return Value of the attribute.
	* @see #setTooltip(String) 
	*/
  //@@end 
		public String getTooltip() {
			return gciGetString(2);
		}

  //@@begin javadoc:setTooltip(String) 
   /** 
   * Sets the given value as the value of this IContextElement's Tooltip
   * attribute. 
   * @param value New value of the attribute.
   * @see #getTooltip() 
   */ 
  //@@end 
		public void setTooltip(final String value) {
			gciSetString(2, value);
		}

  //@@begin javadoc:getNumberOfChildren() 
   /** 
	* Returns the value of this IContextElement's NumberOfChildren
   * attribute. 
	* @return Value of the attribute.
	* @see #setNumberOfChildren(int) 
	*/
  //@@end 
		public int getNumberOfChildren() {
			// NumberOfChildren is stored at index 3 as a primitive int.
			return gciGetInt(3);
		}

  //@@begin javadoc:setNumberOfChildren(int) 
   /** 
   * Sets the given value as the value of this IContextElement's NumberOfChildren
   * attribute. 
   * @param value New value of the attribute.
   * @see #getNumberOfChildren() 
   */ 
  //@@end 
		public void setNumberOfChildren(final int value) {
			gciSetInt(3, value);
		}
	}

	/** Data container for a node <code>ChildNAvNodes</code>. */
	public static class IChildNAvNodesNode extends DataNode {
		private static final long serialVersionUID = -6133428655781214379L;

		private InternalAddNewNavigationNode gen_delegate;

		/**
		 * Creates an object of type IChildNAvNodesNode.
		 * @param delegate the view controller owning this context
		 * @param nodeInfo the meta data of this node
		 * @param parent the parent node
		 */
		IChildNAvNodesNode(InternalAddNewNavigationNode delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}
		public IChildNAvNodesElement createChildNAvNodesElement() {
			return (IChildNAvNodesElement) createElement();
		}
		public IChildNAvNodesElement createAndAddChildNAvNodesElement() {
			return (IChildNAvNodesElement) createAndAddElement();
		}
		public void bind(final IChildNAvNodesElement element) {
			// Binding null empties the ChildNAvNodes list.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		public IChildNAvNodesElement currentChildNAvNodesElement() {
			return (IChildNAvNodesElement) getCurrentElement();
		}
		/** Returns the element at the specified position of this node. */
		public IChildNAvNodesElement getChildNAvNodesElementAt(final int index) {
			// Indexed access into the child node; an index outside the node's size is not handled
			// here.
			return (IChildNAvNodesElement) getElementAt(index);
		}
	}


	/** Data container for an element of the node <code>ChildNAvNodes</code>. */
	public static class IChildNAvNodesElement extends DataNodeElement {
		private static final long serialVersionUID = -3749235848289181741L;
	
		private InternalAddNewNavigationNode gen_delegate;

		IChildNAvNodesElement(InternalAddNewNavigationNode delegate, IGCINodeInfo info) {
			super(info);
			this.gen_delegate = delegate;
		}


 //@@begin javadoc:VisibleBydefault()
   /** Constant for attribute VisibleBydefault's name. */
	//@@end
		public final static String VISIBLE_BYDEFAULT = "VisibleBydefault";


 //@@begin javadoc:DisplayName()
   /** Constant for attribute DisplayName's name. */
	//@@end
		public final static String DISPLAY_NAME = "DisplayName";


 //@@begin javadoc:ToolTip()
   /** Constant for attribute ToolTip's name. */
	//@@end
		public final static String TOOL_TIP = "ToolTip";

  //@@begin javadoc:getVisibleBydefault() 
   /** 
	* Returns the value of this IChildNAvNodesElement's VisibleBydefault
   * attribute. 
	* @return Value of the attribute.
	* @see #setVisibleBydefault(boolean) 
	*/
  //@@end 
		public boolean getVisibleBydefault() {
			// Child element layout: 0 VisibleBydefault, 1 DisplayName, 2 ToolTip. Note that
			// ToolTip here differs in case from Tooltip on the context element.
			return gciGetBoolean(0);
		}

  //@@begin javadoc:setVisibleBydefault(boolean) 
   /** 
   * Sets the given value as the value of this IChildNAvNodesElement's VisibleBydefault
   * attribute. 
   * @param value New value of the attribute.
   * @see #getVisibleBydefault() 
   */ 
  //@@end 
		public void setVisibleBydefault(final boolean value) {
			gciSetBoolean(0, value);
		}

  //@@begin javadoc:getDisplayName() 
   /** 
	* Returns the value of this IChildNAvNodesElement's DisplayName
   * attribute. 
	* @return Value of the attribute.
	* @see #setDisplayName(String) 
	*/
  //@@end 
		public String getDisplayName() {
			// DisplayName is at index 1 in this element, whereas the context element uses index 0
			// for its display name.
			return gciGetString(1);
		}

  //@@begin javadoc:setDisplayName(String) 
   /** 
   * Sets the given value as the value of this IChildNAvNodesElement's DisplayName
   * attribute. 
   * @param value New value of the attribute.
   * @see #getDisplayName() 
   */ 
  //@@end 
		public void setDisplayName(final String value) {
			gciSetString(1, value);
		}

  //@@begin javadoc:getToolTip() 
   /** 
	* Returns the value of this IChildNAvNodesElement's ToolTip
   * attribute. 
	* @return Value of the attribute.
	* @see #setToolTip(String) 
	*/
  //@@end 
		public String getToolTip() {
			return gciGetString(2);
		}

  //@@begin javadoc:setToolTip(String) 
   /** 
   * Sets the given value as the value of this IChildNAvNodesElement's ToolTip
   * attribute. 
   * @param value New value of the attribute.
   * @see #getToolTip() 
   */ 
  //@@end 
		public void setToolTip(final String value) {
			gciSetString(2, value);
		}
	}
}

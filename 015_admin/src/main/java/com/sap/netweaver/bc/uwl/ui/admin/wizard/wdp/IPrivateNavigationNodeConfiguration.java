package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IExternalUWLPersonalizeInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.util.Collections;

/**
  * Generated interface for view controller <code>NavigationNodeConfiguration</code>.<br>
  * Provides API access...
  * <ul>
  * 	<li>at design time, namely for generated methods, actions, events or context fields.</li>
  * 	<li>at runtime, namely for framework methods. </li>
  * </ul>
  */
public interface IPrivateNavigationNodeConfiguration {

	//
	// API methods
	/////////////////////////////////////////////
	
	/**
	  * Returns the generic API interface for this view controller.
	  * 
	  * @return generic API for the view controller 
	  */
	public abstract IWDViewController wdGetAPI();
	/**
	 * This id belongs to an inbound-plug handler, not an action. The first string must match the
	 * method name onPlugfromListOfConfigurations exactly, including its lower-case f.
	 */
	final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGFROM_LIST_OF_CONFIGURATIONS = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugfromListOfConfigurations","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FIRST_LEVEL_NODE_SELECTED = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionFirstLevelNodeSelected","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	/**
	 * The handler string keeps the lower-case m of onActionmoveRight, so it has to stay identical
	 * to the method name.
	 */
	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONMOVE_RIGHT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionmoveRight","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	/**
	 * The handler string keeps the lower-case m of onActionmoveLeft, so it has to stay identical
	 * to the method name.
	 */
	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONMOVE_LEFT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionmoveLeft","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	/**
	 * This handler id names onActionNext, the method bound to the goToPersonalize action. Each id
	 * carries three strings: the handler method name, the view name and the component class. All
	 * three must match the declarations in this file.
	 */
	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_NEXT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionNext","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TABS_DROP_DOWN_SELECT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionTabsDropDownSelect","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD_TAB = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionAddTab","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REMOVE_TAB = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionRemoveTab","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	/**
	 * The string must keep the exact spelling onActionSaveNNandView used by the handler method.
	 */
	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SAVE_N_NAND_VIEW = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionSaveNNandView","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	/**
	 * This id is for an inbound plug whose handler also takes a UWLView parameter, the only event
	 * handler in this interface that takes more than the event.
	 */
	final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_VIEW_PERSONALIZATION = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugFromViewPersonalization","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SAVE_AND_RETURN = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionSaveAndReturn","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CHECK_BOX_FOR_DROP_DOWN_TOGGLED = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionCheckBoxForDropDownToggled","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionCancel","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MOVE_TAB_LEFT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionMoveTabLeft","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_MOVE_TAB_RIGHT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionMoveTabRight","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	/**
	 * This id is for the inbound plug BackFromPersonalization. It is separate from
	 * FromViewPersonalization above, and its handler takes only the event.
	 */
	final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_BACK_FROM_PERSONALIZATION = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugBackFromPersonalization","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ADD_NEW_TAB = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionAddNewTab","NavigationNodeConfiguration","com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	

	//
	// Context
	//
	/**
	  * Returns the root node of configuration NavigationNodeConfiguration.
	  * @return the root node of NavigationNodeConfiguration configuration
	  */
	public IPrivateNavigationNodeConfiguration.IContextNode wdGetContext();

	//
	// Navigation
	//
	/**
	  * Fires outbound plug ToSummaryPage.
	  */
	public void wdFirePlugToSummaryPage(String myTitle);
	/**
	  * Fires outbound plug ToAddNavNode.
	  */
	public void wdFirePlugToAddNavNode(com.sap.netweaver.bc.uwl.config.NavigationNode newNode);
	/**
	  * Fires outbound plug OperationCancelled.
	  */
	public void wdFirePlugOperationCancelled();
	/**
	  * Fires outbound plug ToViewPersonalization.
	  */
	public void wdFirePlugToViewPersonalization(String caller, com.sap.netweaver.bc.uwl.config.UWLView view, boolean viewAddedAndSaved, String DropDownTab, String tabForAddingView);
	/**
	  * Fires outbound plug ToMainPage.
	  */
	public void wdFirePlugToMainPage();
	

	//
	// Event Handlers
	//
	/**
	  * <strong>Event Handler</strong>
	  * <br><br>Handles the inbound plug fromListOfConfigurations.
	  */
	 public abstract void onPlugfromListOfConfigurations(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action FirstLevelNodeSelected.
	  * </p>
	  */
	 public abstract void onActionFirstLevelNodeSelected(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action moveRight.
	  * </p>
	  */
	 public abstract void onActionmoveRight(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action moveLeft.
	  * </p>
	  */
	 public abstract void onActionmoveLeft(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action goToPersonalize.
	  * </p>
	  */
	 public abstract void onActionNext(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action TabsDropDownSelect.
	  * </p>
	  */
	 public abstract void onActionTabsDropDownSelect(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action AddTab.
	  * </p>
	  */
	 public abstract void onActionAddTab(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action RemoveTab.
	  * </p>
	  */
	 public abstract void onActionRemoveTab(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action SaveNNandView.
	  * </p>
	  */
	 public abstract void onActionSaveNNandView(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Event Handler</strong>
	  * <br><br>Handles the inbound plug FromViewPersonalization.
	  */
	 public abstract void onPlugFromViewPersonalization( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,com.sap.netweaver.bc.uwl.config.UWLView newView );
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action SaveAndReturn.
	  * </p>
	  */
	 public abstract void onActionSaveAndReturn(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action CheckBoxForDropDownToggled.
	  * </p>
	  */
	 public abstract void onActionCheckBoxForDropDownToggled(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action Cancel.
	  * </p>
	  */
	 public abstract void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action MoveTabLeft.
	  * </p>
	  */
	 public abstract void onActionMoveTabLeft(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action MoveTabRight.
	  * </p>
	  */
	 public abstract void onActionMoveTabRight(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Event Handler</strong>
	  * <br><br>Handles the inbound plug BackFromPersonalization.
	  */
	 public abstract void onPlugBackFromPersonalization(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	/**
	  * <strong>Action Event Handler</strong>
	  * <p>
	  * This EH is called after the firing of action AddNewTab.
	  * </p>
	  */
	 public abstract void onActionAddNewTab(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
	//
	// UsageController
	//
	/**
	  * Returns a usage component.
	  * @return used component corresponding to the usage 'UWLPersonalization' 
	  */
	public IExternalUWLPersonalizeInterface wdGetUWLPersonalizationInterface();
	

	//
	// Actions
	//
	/**
	  * Get Action FirstLevelNodeSelected
	  * 
	  * @return Action FirstLevelNodeSelected
	  */
	public abstract IWDAction wdGetFirstLevelNodeSelectedAction();
	/**
	  * Get Action moveRight
	  * 
	  * @return Action moveRight
	  */
	public abstract IWDAction wdGetMoveRightAction();
	/**
	  * Get Action moveLeft
	  * 
	  * @return Action moveLeft
	  */
	public abstract IWDAction wdGetMoveLeftAction();
	/**
	  * Get Action goToPersonalize
	  * 
	  * @return Action goToPersonalize
	  */
	public abstract IWDAction wdGetGoToPersonalizeAction();
	/**
	  * Get Action TabsDropDownSelect
	  * 
	  * @return Action TabsDropDownSelect
	  */
	public abstract IWDAction wdGetTabsDropDownSelectAction();
	/**
	  * Get Action AddTab
	  * 
	  * @return Action AddTab
	  */
	public abstract IWDAction wdGetAddTabAction();
	/**
	  * Get Action RemoveTab
	  * 
	  * @return Action RemoveTab
	  */
	public abstract IWDAction wdGetRemoveTabAction();
	/**
	  * Get Action SaveNNandView
	  * 
	  * @return Action SaveNNandView
	  */
	public abstract IWDAction wdGetSaveNNandViewAction();
	/**
	  * Get Action SaveAndReturn
	  * 
	  * @return Action SaveAndReturn
	  */
	public abstract IWDAction wdGetSaveAndReturnAction();
	/**
	  * Get Action CheckBoxForDropDownToggled
	  * 
	  * @return Action CheckBoxForDropDownToggled
	  */
	public abstract IWDAction wdGetCheckBoxForDropDownToggledAction();
	/**
	  * Get Action Cancel
	  * 
	  * @return Action Cancel
	  */
	public abstract IWDAction wdGetCancelAction();
	/**
	  * Get Action MoveTabLeft
	  * 
	  * @return Action MoveTabLeft
	  */
	public abstract IWDAction wdGetMoveTabLeftAction();
	/**
	  * Get Action MoveTabRight
	  * 
	  * @return Action MoveTabRight
	  */
	public abstract IWDAction wdGetMoveTabRightAction();
	/**
	  * Get Action AddNewTab
	  * 
	  * @return Action AddNewTab
	  */
	public abstract IWDAction wdGetAddNewTabAction();
	/**
	  * Create an action maker for this controller with a handler for eventing during execution.
	  */
	public abstract IWDAction wdCreateAction(WDActionEventHandler handler, String alias);
	/**
	  * Create an action maker for this controller with a handler for eventing during execution
	  * and a name which is used. 
	  */
	public abstract IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name,
		String alias);

	/**
	  * <strong>Context Node Definition</strong>
	  * <br><br>Wrapper class for the generated context element for the node <code>Context</code> of the <code>NavigationNodeConfiguration</code> controller. 
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.IContextElement
	  */
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{		
		/**
		 * This stream identifier has to stay fixed while serialized instances of this node class
		 * may be read back. Changing it makes deserialization of those instances fail.
		 */
		private static final long serialVersionUID = -7704040274954835799L;
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for this node only invoked within this elements 'createNode' implementation. 
		 */
		IContextNode( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			// The parent node is handed to the base constructor, which ties this node into the
			// context tree. The delegate is stored afterwards for the typed dispatch in createNode
			// and doCreateElement.
			super(nodeInfo,parent); 
			// Every factory decision in this class reads the info fields through this reference,
			// so it must be set before either factory method runs.
			this.gen_delegate = delegate;
		}

		@Override
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,com.sap.tc.webdynpro.progmodel.context.Node parentNode,com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Node classes are chosen by comparing the node info object by identity with the info
			// fields held by the delegate, not by name. A context node added to this controller
			// needs its own branch here; without one the call falls through to the base class,
			// which returns a node of the base type, and every typed cast such as the one in
			// nodeNavigationNodes then throws ClassCastException.
			if( nodeInfo == gen_delegate.infoContext )
				return new IPrivateNavigationNodeConfiguration.IContextNode(gen_delegate, nodeInfo, parentNode);
			else
			if( nodeInfo == gen_delegate.infoNavigationNodes )
				return new IPrivateNavigationNodeConfiguration.INavigationNodesNode(gen_delegate, nodeInfo, parentNode);
			else
			if( nodeInfo == gen_delegate.infoTabLevelAvailableFeatures )
				return new IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesNode(gen_delegate, nodeInfo, parentNode);
			else
			if( nodeInfo == gen_delegate.infoTabLevelRemovedFeatures )
				return new IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesNode(gen_delegate, nodeInfo, parentNode);
			else
			if( nodeInfo == gen_delegate.infoDropDownEntries )
				return new IPrivateNavigationNodeConfiguration.IDropDownEntriesNode(gen_delegate, nodeInfo, parentNode);
			else
				return super.createNode(nodeInfo, parentNode, parentElement);
		}

		@Override
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			// This dispatch has to stay in step with createNode above: each info that gets a typed
			// node here must also get its typed element. If the two disagree, createElement on
			// that node returns a base element and the cast in the matching create method fails at
			// runtime.
			if( nodeInfo == gen_delegate.infoContext )
				return new IPrivateNavigationNodeConfiguration.IContextElement(gen_delegate, nodeInfo);
			else
			if( nodeInfo == gen_delegate.infoNavigationNodes )
				return new IPrivateNavigationNodeConfiguration.INavigationNodesElement(gen_delegate, nodeInfo);
			else
			if( nodeInfo == gen_delegate.infoTabLevelAvailableFeatures )
				return new IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement(gen_delegate, nodeInfo);
			else
			if( nodeInfo == gen_delegate.infoTabLevelRemovedFeatures )
				return new IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement(gen_delegate, nodeInfo);
			else
			if( nodeInfo == gen_delegate.infoDropDownEntries )
				return new IPrivateNavigationNodeConfiguration.IDropDownEntriesElement(gen_delegate, nodeInfo);
			else
				return super.doCreateElement(nodeInfo, reference);
		}

		/**
		  * Returns the context this node belongs to. 
		  */
		public IWDContext wdGetAPI()
		{
			// This returns the context the node belongs to, not the controller API that the outer
			// wdGetAPI returns.
			return getContext();
		}

		//
		// |-->Generic Element API 
		/////////////////////////////////////////
	
		/**
		  * Create a new detached-element instance for the node <code>Context</code>.
		  * @return detached element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.IContextElement createContextElement()
		{
			// The cast holds because doCreateElement builds an IContextElement for the context
			// info.
			return (IPrivateNavigationNodeConfiguration.IContextElement)createElement(); 
		}

		/**
		  * Create a new element instance for the node <code>Context</code> and add it to the node dynamically on the fly.
		  * @return added element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.IContextElement createAndAddContextElement()
		{
			// The element is created and added to this node in one call; its type comes from the
			// same doCreateElement dispatch.
			return (IPrivateNavigationNodeConfiguration.IContextElement)createAndAddElement(); 
		}
      
		/**
		  * Binds the given element as the node's only element; <code>null</code> binds an empty list.
		  * @param element - an element instance of the same node
		  * @see IPrivateNavigationNodeConfiguration.IContextElement
		  */
		public void bind(IPrivateNavigationNodeConfiguration.IContextElement element )
		{
			// Passing null binds an empty list, which clears the node instead of failing. Any
			// other element is wrapped in a one-entry list, so after this call the node holds
			// exactly that element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		  * Return the current object instance. 
		  * @see IPrivateNavigationNodeConfiguration.IContextElement
		  */
		public IPrivateNavigationNodeConfiguration.IContextElement currentContextElement()
		{
			// This is the root node's current element; the cast relies on the dispatch in
			// doCreateElement.
			return (IPrivateNavigationNodeConfiguration.IContextElement)getCurrentElement();
		}

		// |<--Generic Element API
	
		//
		// |-->Generic get single child types. 
		/////////////////////////////////////////
	
		/**
		  * Instance getter method used to retrieve the node <code>NavigationNodes</code>.
		  * @return node instance for the context node representing the child object 
		  * @see IPrivateNavigationNodeConfiguration.INavigationNodesNode
		  */
		public IPrivateNavigationNodeConfiguration.INavigationNodesNode nodeNavigationNodes()
		{
			// The child node is looked up with the delegate's info object. The cast only holds
			// because createNode builds an INavigationNodesNode for that same info.
			return (IPrivateNavigationNodeConfiguration.INavigationNodesNode)getChildNode(gen_delegate.infoNavigationNodes);
		}

		/**
		  * Shortcut method just combining the calls to get node and element.
		  * @return current element of the node <code>NavigationNodes</code>
		  * @see IPrivateNavigationNodeConfiguration.INavigationNodesElement
		  */
		public IPrivateNavigationNodeConfiguration.INavigationNodesElement currentNavigationNodesElement()
		{
			// The cast depends on doCreateElement building typed elements for this info, and on
			// the child node's current element being whatever getCurrentElement reports for it.
			return (IPrivateNavigationNodeConfiguration.INavigationNodesElement)nodeNavigationNodes().getCurrentElement();
		}

		/*
		  * Create a new detached element for the node <code>NavigationNodes</code>.
		  * @see IPrivateNavigationNodeConfiguration.INavigationNodesElement
		  */
		public IPrivateNavigationNodeConfiguration.INavigationNodesElement createNavigationNodesElement() 
		{
			// This calls doCreateElement on the root node with the child's info, so the element it
			// returns is not added to NavigationNodes. The caller must add or bind it before it
			// appears in the node. createAndAddNavigationNodesElement below goes through the child
			// node and adds the element at once.
			return (IPrivateNavigationNodeConfiguration.INavigationNodesElement)doCreateElement(gen_delegate.infoNavigationNodes, null); 
		}

		/*
		  * Create and add new element to the node <code>NavigationNodes</code>.
		  * @see IPrivateNavigationNodeConfiguration.INavigationNodesElement
		  */
		public IPrivateNavigationNodeConfiguration.INavigationNodesElement createAndAddNavigationNodesElement()
		{
			// This fetches the child node first and adds the new element to that node, not to the
			// root.
			return (IPrivateNavigationNodeConfiguration.INavigationNodesElement)nodeNavigationNodes().createAndAddElement(); 
		}
		/**
		  * Instance getter method used to retrieve the node <code>TabLevelAvailableFeatures</code>.
		  * @return node instance for the context node representing the child object 
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesNode
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesNode nodeTabLevelAvailableFeatures()
		{
			// This cast holds only because createNode builds an ITabLevelAvailableFeaturesNode for
			// this info.
			return (IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesNode)getChildNode(gen_delegate.infoTabLevelAvailableFeatures);
		}

		/**
		  * Shortcut method just combining the calls to get node and element.
		  * @return current element of the node <code>TabLevelAvailableFeatures</code>
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement currentTabLevelAvailableFeaturesElement()
		{
			return (IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement)nodeTabLevelAvailableFeatures().getCurrentElement();
		}

		/*
		  * Create a new detached element for the node <code>TabLevelAvailableFeatures</code>.
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement createTabLevelAvailableFeaturesElement() 
		{
			// This returns a detached element built from the child's info; it is not part of
			// TabLevelAvailableFeatures until it is added or bound.
			return (IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement)doCreateElement(gen_delegate.infoTabLevelAvailableFeatures, null); 
		}

		/*
		  * Create and add new element to the node <code>TabLevelAvailableFeatures</code>.
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement createAndAddTabLevelAvailableFeaturesElement()
		{
			// The new element is added to the TabLevelAvailableFeatures child node, not to the
			// root.
			return (IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement)nodeTabLevelAvailableFeatures().createAndAddElement(); 
		}
		/**
		  * Instance getter method used to retrieve the node <code>TabLevelRemovedFeatures</code>.
		  * @return node instance for the context node representing the child object 
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesNode
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesNode nodeTabLevelRemovedFeatures()
		{
			// This cast holds only because createNode builds an ITabLevelRemovedFeaturesNode for
			// this info.
			return (IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesNode)getChildNode(gen_delegate.infoTabLevelRemovedFeatures);
		}

		/**
		  * Shortcut method just combining the calls to get node and element.
		  * @return current element of the node <code>TabLevelRemovedFeatures</code>
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement currentTabLevelRemovedFeaturesElement()
		{
			return (IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement)nodeTabLevelRemovedFeatures().getCurrentElement();
		}

		/*
		  * Create a new detached element for the node <code>TabLevelRemovedFeatures</code>.
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement createTabLevelRemovedFeaturesElement() 
		{
			// This returns a detached element built from the child's info; it is not part of
			// TabLevelRemovedFeatures until it is added or bound.
			return (IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement)doCreateElement(gen_delegate.infoTabLevelRemovedFeatures, null); 
		}

		/*
		  * Create and add new element to the node <code>TabLevelRemovedFeatures</code>.
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement createAndAddTabLevelRemovedFeaturesElement()
		{
			// The new element is added to the TabLevelRemovedFeatures child node, not to the root.
			return (IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement)nodeTabLevelRemovedFeatures().createAndAddElement(); 
		}
		/**
		  * Instance getter method used to retrieve the node <code>DropDownEntries</code>.
		  * @return node instance for the context node representing the child object 
		  * @see IPrivateNavigationNodeConfiguration.IDropDownEntriesNode
		  */
		public IPrivateNavigationNodeConfiguration.IDropDownEntriesNode nodeDropDownEntries()
		{
			// This cast holds only because createNode builds an IDropDownEntriesNode for this
			// info.
			return (IPrivateNavigationNodeConfiguration.IDropDownEntriesNode)getChildNode(gen_delegate.infoDropDownEntries);
		}

		/**
		  * Shortcut method just combining the calls to get node and element.
		  * @return current element of the node <code>DropDownEntries</code>
		  * @see IPrivateNavigationNodeConfiguration.IDropDownEntriesElement
		  */
		public IPrivateNavigationNodeConfiguration.IDropDownEntriesElement currentDropDownEntriesElement()
		{
			return (IPrivateNavigationNodeConfiguration.IDropDownEntriesElement)nodeDropDownEntries().getCurrentElement();
		}

		/*
		  * Create a new detached element for the node <code>DropDownEntries</code>.
		  * @see IPrivateNavigationNodeConfiguration.IDropDownEntriesElement
		  */
		public IPrivateNavigationNodeConfiguration.IDropDownEntriesElement createDropDownEntriesElement() 
		{
			// This returns a detached element built from the child's info; it is not part of
			// DropDownEntries until it is added or bound.
			return (IPrivateNavigationNodeConfiguration.IDropDownEntriesElement)doCreateElement(gen_delegate.infoDropDownEntries, null); 
		}

		/*
		  * Create and add new element to the node <code>DropDownEntries</code>.
		  * @see IPrivateNavigationNodeConfiguration.IDropDownEntriesElement
		  */
		public IPrivateNavigationNodeConfiguration.IDropDownEntriesElement createAndAddDropDownEntriesElement()
		{
			// The new element is added to the DropDownEntries child node, not to the root.
			return (IPrivateNavigationNodeConfiguration.IDropDownEntriesElement)nodeDropDownEntries().createAndAddElement(); 
		}
		// |<--Generic get single child types.
	}

	/**
	  * <strong>Node Element Definition</strong>
	  * <p>
	  * Wrapper class for the context element of the node <code>Context</code> of the <code>NavigationNodeConfiguration</code> controller.
	  * Provides typed access to the node element's attributes.
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.IContextNode
	  */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for the Data Element only invoked within its surrounding node creating these elements. 
		 */
		IContextElement( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = delegate;
		}

		/**
		 * The serialization identifier for this element class. Leave it unchanged while stored
		 * instances must stay readable.
		 */
		private static final long serialVersionUID = 5549760813959291058L;
 
 		//
// -->Attribute Getters 
//////////////////////////////////
		
		/**
		  * Getter method for attribute <code>selectedNavigationNode</code>.
		  * 
		  * @return value of attribute selectedNavigationNode
		  */
		public String getSelectedNavigationNode()
		{
			// The number passed to the gci accessors is the attribute's position in this node's
			// declared attribute list, not a key. For this element the order is
			// selectedNavigationNode 0, selectedTabToWorkOn 1, NNtoBeAdded 2, NNtoBeRemoved 3,
			// dynDropDownEntry 4. Reordering or inserting an attribute shifts every later index,
			// so each getter and setter below it has to be renumbered to match.
			return gciGetString(0);
		}

		/**
		  * Setter method for attribute <code>selectedNavigationNode</code>.
		  * 
		  */
		public void setSelectedNavigationNode(java.lang.String value)
		{
			gciSetString(0,value);
		}



		/**
		  * Getter method for attribute <code>selectedTabToWorkOn</code>.
		  * 
		  * @return value of attribute selectedTabToWorkOn
		  */
		public String getSelectedTabToWorkOn()
		{
			return gciGetString(1);
		}

		/**
		  * Setter method for attribute <code>selectedTabToWorkOn</code>.
		  * 
		  */
		public void setSelectedTabToWorkOn(java.lang.String value)
		{
			gciSetString(1,value);
		}



		/**
		  * Getter method for attribute <code>NNtoBeAdded</code>.
		  * 
		  * @return value of attribute NNtoBeAdded
		  */
		public String getNNtoBeAdded()
		{
			return gciGetString(2);
		}

		/**
		  * Setter method for attribute <code>NNtoBeAdded</code>.
		  * 
		  */
		public void setNNtoBeAdded(java.lang.String value)
		{
			gciSetString(2,value);
		}



		/**
		  * Getter method for attribute <code>NNtoBeRemoved</code>.
		  * 
		  * @return value of attribute NNtoBeRemoved
		  */
		public String getNNtoBeRemoved()
		{
			return gciGetString(3);
		}

		/**
		  * Setter method for attribute <code>NNtoBeRemoved</code>.
		  * 
		  */
		public void setNNtoBeRemoved(java.lang.String value)
		{
			gciSetString(3,value);
		}



		/**
		  * Getter method for attribute <code>dynDropDownEntry</code>.
		  * 
		  * @return value of attribute dynDropDownEntry
		  */
		public String getDynDropDownEntry()
		{
			return gciGetString(4);
		}

		/**
		  * Setter method for attribute <code>dynDropDownEntry</code>.
		  * 
		  */
		public void setDynDropDownEntry(java.lang.String value)
		{
			gciSetString(4,value);
		}



		/**
		  * Constant Context Attribute <code>selectedNavigationNode</code>.
		  */
		public static final java.lang.String SELECTED_NAVIGATION_NODE  =  "selectedNavigationNode";
		/**
		  * Constant Context Attribute <code>selectedTabToWorkOn</code>.
		  */
		public static final java.lang.String SELECTED_TAB_TO_WORK_ON  =  "selectedTabToWorkOn";
		/**
		  * Constant Context Attribute <code>NNtoBeAdded</code>.
		  */
		public static final java.lang.String N_NTO_BE_ADDED  =  "NNtoBeAdded";
		/**
		  * Constant Context Attribute <code>NNtoBeRemoved</code>.
		  */
		public static final java.lang.String N_NTO_BE_REMOVED  =  "NNtoBeRemoved";
		/**
		  * Constant Context Attribute <code>dynDropDownEntry</code>.
		  */
		public static final java.lang.String DYN_DROP_DOWN_ENTRY  =  "dynDropDownEntry";

	}

	/**
	  * <strong>Context Node Definition</strong>
	  * <br><br>Wrapper class for the generated context element for the node <code>NavigationNodes</code> of the <code>NavigationNodeConfiguration</code> controller. 
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.INavigationNodesElement
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.IContextNode#nodeNavigationNodes()
	  */
	public static class INavigationNodesNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{		
		/**
		 * The serialization identifier for this node class; changing it breaks deserialization of
		 * earlier instances.
		 */
		private static final long serialVersionUID = -7840721327985783607L;
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for this node only invoked within this elements 'createNode' implementation. 
		 */
		INavigationNodesNode( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo,parent); 
			this.gen_delegate = delegate;
		}
		//
		// |-->Generic Element API 
		/////////////////////////////////////////
	
		/**
		  * Create a new detached-element instance for the node <code>NavigationNodes</code>.
		  * @return detached element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.INavigationNodesElement createNavigationNodesElement()
		{
			// This creates a detached element for NavigationNodes; it is typed because the root's
			// doCreateElement dispatches on this node's info.
			return (IPrivateNavigationNodeConfiguration.INavigationNodesElement)createElement(); 
		}

		/**
		  * Create a new element instance for the node <code>NavigationNodes</code> and add it to the node dynamically on the fly.
		  * @return added element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.INavigationNodesElement createAndAddNavigationNodesElement()
		{
			// The element is created and added to this node in one call, so it is visible in the
			// node immediately.
			return (IPrivateNavigationNodeConfiguration.INavigationNodesElement)createAndAddElement(); 
		}
      
		/**
		  * Binds the given element as the node's only element; <code>null</code> binds an empty list.
		  * @param element - an element instance of the same node
		  * @see IPrivateNavigationNodeConfiguration.INavigationNodesElement
		  */
		public void bind(IPrivateNavigationNodeConfiguration.INavigationNodesElement element )
		{
			// A null element binds an empty list and clears the node. A non-null element becomes
			// the node's single entry, and the entries that were there before are no longer bound.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		  * Return the current object instance. 
		  * @see IPrivateNavigationNodeConfiguration.INavigationNodesElement
		  */
		public IPrivateNavigationNodeConfiguration.INavigationNodesElement currentNavigationNodesElement()
		{
			// The cast relies on every element of this node having been built through the typed
			// dispatch.
			return (IPrivateNavigationNodeConfiguration.INavigationNodesElement)getCurrentElement();
		}

		/**
		  * Return the element object instance with the given index. 
		  * @param index - the index of the element to return
		  * @see IPrivateNavigationNodeConfiguration.INavigationNodesElement
		  */
		public IPrivateNavigationNodeConfiguration.INavigationNodesElement getNavigationNodesElementAt(int index)
		{
			// The index counts the node's elements from zero, in node order.
			return (IPrivateNavigationNodeConfiguration.INavigationNodesElement)getElementAt(index);
		}

		// |<--Generic Element API
	
	}

	/**
	  * <strong>Node Element Definition</strong>
	  * <p>
	  * Wrapper class for the context element of the node <code>NavigationNodes</code> of the <code>NavigationNodeConfiguration</code> controller.
	  * Provides typed access to the node element's attributes.
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.INavigationNodesNode
	  */
	public static class INavigationNodesElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for the Data Element only invoked within its surrounding node creating these elements. 
		 */
		INavigationNodesElement( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = delegate;
		}

		/**
		 * The serialization identifier for this element class; keep it stable across changes.
		 */
		private static final long serialVersionUID = -8031851077038730999L;
 
 		//
// -->Attribute Getters 
//////////////////////////////////
		
		/**
		  * Getter method for attribute <code>NavigationNodeID</code>.
		  * 
		  * @return value of attribute NavigationNodeID
		  */
		public String getNavigationNodeID()
		{
			// NavigationNodeID is at position 0 and NavigationNodeName at position 1, in that
			// order.
			return gciGetString(0);
		}

		/**
		  * Setter method for attribute <code>NavigationNodeID</code>.
		  * 
		  */
		public void setNavigationNodeID(java.lang.String value)
		{
			gciSetString(0,value);
		}



		/**
		  * Getter method for attribute <code>NavigationNodeName</code>.
		  * 
		  * @return value of attribute NavigationNodeName
		  */
		public String getNavigationNodeName()
		{
			return gciGetString(1);
		}

		/**
		  * Setter method for attribute <code>NavigationNodeName</code>.
		  * 
		  */
		public void setNavigationNodeName(java.lang.String value)
		{
			gciSetString(1,value);
		}



		/**
		  * Constant Context Attribute <code>NavigationNodeID</code>.
		  */
		public static final java.lang.String NAVIGATION_NODE_ID  =  "NavigationNodeID";
		/**
		  * Constant Context Attribute <code>NavigationNodeName</code>.
		  */
		public static final java.lang.String NAVIGATION_NODE_NAME  =  "NavigationNodeName";

	}

	/**
	  * <strong>Context Node Definition</strong>
	  * <br><br>Wrapper class for the generated context element for the node <code>TabLevelAvailableFeatures</code> of the <code>NavigationNodeConfiguration</code> controller. 
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.IContextNode#nodeTabLevelAvailableFeatures()
	  */
	public static class ITabLevelAvailableFeaturesNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{		
		/**
		 * The serialization identifier for this node class; keep it stable across changes.
		 */
		private static final long serialVersionUID = -3882382463489476525L;
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for this node only invoked within this elements 'createNode' implementation. 
		 */
		ITabLevelAvailableFeaturesNode( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo,parent); 
			this.gen_delegate = delegate;
		}
		//
		// |-->Generic Element API 
		/////////////////////////////////////////
	
		/**
		  * Create a new detached-element instance for the node <code>TabLevelAvailableFeatures</code>.
		  * @return detached element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement createTabLevelAvailableFeaturesElement()
		{
			// This creates a detached element; it has to be added or bound before the node shows
			// it.
			return (IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement)createElement(); 
		}

		/**
		  * Create a new element instance for the node <code>TabLevelAvailableFeatures</code> and add it to the node dynamically on the fly.
		  * @return added element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement createAndAddTabLevelAvailableFeaturesElement()
		{
			// The element is created and added to TabLevelAvailableFeatures in one call.
			return (IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement)createAndAddElement(); 
		}
      
		/**
		  * Binds the given element as the node's only element; <code>null</code> binds an empty list.
		  * @param element - an element instance of the same node
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement
		  */
		public void bind(IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement element )
		{
			// A null element binds an empty list; any other element becomes the single entry of
			// TabLevelAvailableFeatures.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		  * Return the current object instance. 
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement currentTabLevelAvailableFeaturesElement()
		{
			// The cast relies on the typed element dispatch for this node's info.
			return (IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement)getCurrentElement();
		}

		/**
		  * Return the element object instance with the given index. 
		  * @param index - the index of the element to return
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement getTabLevelAvailableFeaturesElementAt(int index)
		{
			// The index counts this node's elements from zero, in node order.
			return (IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement)getElementAt(index);
		}

		// |<--Generic Element API
	
	}

	/**
	  * <strong>Node Element Definition</strong>
	  * <p>
	  * Wrapper class for the context element of the node <code>TabLevelAvailableFeatures</code> of the <code>NavigationNodeConfiguration</code> controller.
	  * Provides typed access to the node element's attributes.
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesNode
	  */
	public static class ITabLevelAvailableFeaturesElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for the Data Element only invoked within its surrounding node creating these elements. 
		 */
		ITabLevelAvailableFeaturesElement( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = delegate;
		}

		/**
		 * The serialization identifier for this element class; keep it stable across changes.
		 */
		private static final long serialVersionUID = 3253190501454947508L;
 
 		//
// -->Attribute Getters 
//////////////////////////////////
		
		/**
		  * Getter method for attribute <code>tabID</code>.
		  * 
		  * @return value of attribute tabID
		  */
		public String getTabID()
		{
			// tabID is this element's only attribute, so it is at position 0.
			// ITabLevelRemovedFeaturesElement also keeps tabID at position 0, in a separate node.
			return gciGetString(0);
		}

		/**
		  * Setter method for attribute <code>tabID</code>.
		  * 
		  */
		public void setTabID(java.lang.String value)
		{
			gciSetString(0,value);
		}



		/**
		  * Constant Context Attribute <code>tabID</code>.
		  */
		public static final java.lang.String TAB_ID  =  "tabID";

	}

	/**
	  * <strong>Context Node Definition</strong>
	  * <br><br>Wrapper class for the generated context element for the node <code>TabLevelRemovedFeatures</code> of the <code>NavigationNodeConfiguration</code> controller. 
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.IContextNode#nodeTabLevelRemovedFeatures()
	  */
	public static class ITabLevelRemovedFeaturesNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{		
		/**
		 * The serialization identifier for this node class; keep it stable across changes.
		 */
		private static final long serialVersionUID = -6922524315342440455L;
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for this node only invoked within this elements 'createNode' implementation. 
		 */
		ITabLevelRemovedFeaturesNode( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo,parent); 
			this.gen_delegate = delegate;
		}
		//
		// |-->Generic Element API 
		/////////////////////////////////////////
	
		/**
		  * Create a new detached-element instance for the node <code>TabLevelRemovedFeatures</code>.
		  * @return detached element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement createTabLevelRemovedFeaturesElement()
		{
			// This creates a detached element; it has to be added or bound before the node shows
			// it.
			return (IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement)createElement(); 
		}

		/**
		  * Create a new element instance for the node <code>TabLevelRemovedFeatures</code> and add it to the node dynamically on the fly.
		  * @return added element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement createAndAddTabLevelRemovedFeaturesElement()
		{
			// The element is created and added to TabLevelRemovedFeatures in one call.
			return (IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement)createAndAddElement(); 
		}
      
		/**
		  * Binds the given element as the node's only element; <code>null</code> binds an empty list.
		  * @param element - an element instance of the same node
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement
		  */
		public void bind(IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement element )
		{
			// A null element binds an empty list; any other element becomes the single entry of
			// TabLevelRemovedFeatures.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		  * Return the current object instance. 
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement currentTabLevelRemovedFeaturesElement()
		{
			// The cast relies on the typed element dispatch for this node's info.
			return (IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement)getCurrentElement();
		}

		/**
		  * Return the element object instance with the given index. 
		  * @param index - the index of the element to return
		  * @see IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement
		  */
		public IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement getTabLevelRemovedFeaturesElementAt(int index)
		{
			// The index counts this node's elements from zero, in node order.
			return (IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement)getElementAt(index);
		}

		// |<--Generic Element API
	
	}

	/**
	  * <strong>Node Element Definition</strong>
	  * <p>
	  * Wrapper class for the context element of the node <code>TabLevelRemovedFeatures</code> of the <code>NavigationNodeConfiguration</code> controller.
	  * Provides typed access to the node element's attributes.
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesNode
	  */
	public static class ITabLevelRemovedFeaturesElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for the Data Element only invoked within its surrounding node creating these elements. 
		 */
		ITabLevelRemovedFeaturesElement( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = delegate;
		}

		/**
		 * The serialization identifier for this element class; keep it stable across changes.
		 */
		private static final long serialVersionUID = 7900577153731667382L;
 
 		//
// -->Attribute Getters 
//////////////////////////////////
		
		/**
		  * Getter method for attribute <code>tabID</code>.
		  * 
		  * @return value of attribute tabID
		  */
		public String getTabID()
		{
			// The same attribute name and position as in ITabLevelAvailableFeaturesElement, but
			// stored in a separate node. Writing one never changes the other.
			return gciGetString(0);
		}

		/**
		  * Setter method for attribute <code>tabID</code>.
		  * 
		  */
		public void setTabID(java.lang.String value)
		{
			gciSetString(0,value);
		}



		/**
		  * Constant Context Attribute <code>tabID</code>.
		  */
		public static final java.lang.String TAB_ID  =  "tabID";

	}

	/**
	  * <strong>Context Node Definition</strong>
	  * <br><br>Wrapper class for the generated context element for the node <code>DropDownEntries</code> of the <code>NavigationNodeConfiguration</code> controller. 
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.IDropDownEntriesElement
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.IContextNode#nodeDropDownEntries()
	  */
	public static class IDropDownEntriesNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{		
		/**
		 * The serialization identifier for this node class; keep it stable across changes.
		 */
		private static final long serialVersionUID = 7383931552314367590L;
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for this node only invoked within this elements 'createNode' implementation. 
		 */
		IDropDownEntriesNode( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo,parent); 
			this.gen_delegate = delegate;
		}
		//
		// |-->Generic Element API 
		/////////////////////////////////////////
	
		/**
		  * Create a new detached-element instance for the node <code>DropDownEntries</code>.
		  * @return detached element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.IDropDownEntriesElement createDropDownEntriesElement()
		{
			// This creates a detached element; it has to be added or bound before the node shows
			// it.
			return (IPrivateNavigationNodeConfiguration.IDropDownEntriesElement)createElement(); 
		}

		/**
		  * Create a new element instance for the node <code>DropDownEntries</code> and add it to the node dynamically on the fly.
		  * @return added element instance for the context node representing the new object
		  */
		public IPrivateNavigationNodeConfiguration.IDropDownEntriesElement createAndAddDropDownEntriesElement()
		{
			// The element is created and added to DropDownEntries in one call.
			return (IPrivateNavigationNodeConfiguration.IDropDownEntriesElement)createAndAddElement(); 
		}
      
		/**
		  * Binds the given element as the node's only element; <code>null</code> binds an empty list.
		  * @param element - an element instance of the same node
		  * @see IPrivateNavigationNodeConfiguration.IDropDownEntriesElement
		  */
		public void bind(IPrivateNavigationNodeConfiguration.IDropDownEntriesElement element )
		{
			// A null element binds an empty list; any other element becomes the single entry of
			// DropDownEntries.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		  * Return the current object instance. 
		  * @see IPrivateNavigationNodeConfiguration.IDropDownEntriesElement
		  */
		public IPrivateNavigationNodeConfiguration.IDropDownEntriesElement currentDropDownEntriesElement()
		{
			// The cast relies on the typed element dispatch for this node's info.
			return (IPrivateNavigationNodeConfiguration.IDropDownEntriesElement)getCurrentElement();
		}

		/**
		  * Return the element object instance with the given index. 
		  * @param index - the index of the element to return
		  * @see IPrivateNavigationNodeConfiguration.IDropDownEntriesElement
		  */
		public IPrivateNavigationNodeConfiguration.IDropDownEntriesElement getDropDownEntriesElementAt(int index)
		{
			// The index counts this node's elements from zero, in node order.
			return (IPrivateNavigationNodeConfiguration.IDropDownEntriesElement)getElementAt(index);
		}

		// |<--Generic Element API
	
	}

	/**
	  * <strong>Node Element Definition</strong>
	  * <p>
	  * Wrapper class for the context element of the node <code>DropDownEntries</code> of the <code>NavigationNodeConfiguration</code> controller.
	  * Provides typed access to the node element's attributes.
	  * @see com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration.IDropDownEntriesNode
	  */
	public static class IDropDownEntriesElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		/*
		 * Typed variant of delegate belonging to surrounding controller.
		 */
		private InternalNavigationNodeConfiguration gen_delegate;

		/*
		 * Factory method for the Data Element only invoked within its surrounding node creating these elements. 
		 */
		IDropDownEntriesElement( InternalNavigationNodeConfiguration delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = delegate;
		}

		/**
		 * The serialization identifier for this element class; keep it stable across changes.
		 */
		private static final long serialVersionUID = -494373832064908129L;
 
 		//
// -->Attribute Getters 
//////////////////////////////////
		
		/**
		  * Getter method for attribute <code>DropDownEntry</code>.
		  * 
		  * @return value of attribute DropDownEntry
		  */
		public String getDropDownEntry()
		{
			// DropDownEntry is at position 0, Selected at 1 and numberOfDropDownEntries at 2.
			return gciGetString(0);
		}

		/**
		  * Setter method for attribute <code>DropDownEntry</code>.
		  * 
		  */
		public void setDropDownEntry(java.lang.String value)
		{
			gciSetString(0,value);
		}



		/**
		  * Getter method for attribute <code>Selected</code>.
		  * 
		  * @return value of attribute Selected
		  */
		public boolean getSelected()
		{
			// Selected sits at position 1 and is read with the boolean accessor; see the note on
			// position numbering above.
			return gciGetBoolean(1);
		}

		/**
		  * Setter method for attribute <code>Selected</code>.
		  * 
		  */
		public void setSelected(boolean value)
		{
			gciSetBoolean(1,value);
		}



		/**
		  * Getter method for attribute <code>numberOfDropDownEntries</code>.
		  * 
		  * @return value of attribute numberOfDropDownEntries
		  */
		public int getNumberOfDropDownEntries()
		{
			// Position 2 is read as an int, position 1 as a boolean and position 0 as a String.
			// The typed accessor must match the declared type of the attribute at that position,
			// so changing an attribute's type means changing both the accessor used here and the
			// Java return type.
			return gciGetInt(2);
		}

		/**
		  * Setter method for attribute <code>numberOfDropDownEntries</code>.
		  * 
		  */
		public void setNumberOfDropDownEntries(int value)
		{
			gciSetInt(2,value);
		}



		/**
		  * Constant Context Attribute <code>DropDownEntry</code>.
		  */
		public static final java.lang.String DROP_DOWN_ENTRY  =  "DropDownEntry";
		/**
		  * Constant Context Attribute <code>Selected</code>.
		  */
		public static final java.lang.String SELECTED  =  "Selected";
		/**
		  * Constant Context Attribute <code>numberOfDropDownEntries</code>.
		  */
		public static final java.lang.String NUMBER_OF_DROP_DOWN_ENTRIES  =  "numberOfDropDownEntries";

	}

	//
	// Inner classes representing action definitions
	//
	/**
	  * Default action event handler mapper class for actions of comopnent NavigationNodeConfiguration configuration.
	  */
	final static class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum	{
		/**
		 * The serialization identifier for the handler class; keep it stable across changes.
		 */
		private static final long serialVersionUID = 7264737472654969638L;
		/**
		 * The constructor is private, so the constants declared in this class are the only handler
		 * values that exist. The boolean argument is true for every entry here, marking each
		 * handler as one of this view's.
		 */
		private WDActionEventHandler(String handlerName, boolean isView, Object[] declaredParameters)
			{
				super(handlerName,isView,declaredParameters);
			}

		/**
		 * Every entry passes NO_PARAMETERS, so none of these action handlers declares any
		 * parameters.
		 */
		final public static WDActionEventHandler FIRST_LEVEL_NODE_SELECTED = new WDActionEventHandler( "onActionFirstLevelNodeSelected", true, NO_PARAMETERS);

		final public static WDActionEventHandler MOVE_RIGHT = new WDActionEventHandler( "onActionmoveRight", true, NO_PARAMETERS);

		final public static WDActionEventHandler MOVE_LEFT = new WDActionEventHandler( "onActionmoveLeft", true, NO_PARAMETERS);

		/**
		 * The action is named goToPersonalize but its handler is onActionNext. The string must
		 * equal the handler method's name exactly, so renaming the method without changing this
		 * string breaks the action's dispatch. The same applies to the onActionmoveRight and
		 * onActionmoveLeft spellings on the neighbouring lines.
		 */
		final public static WDActionEventHandler GO_TO_PERSONALIZE = new WDActionEventHandler( "onActionNext", true, NO_PARAMETERS);

		final public static WDActionEventHandler TABS_DROP_DOWN_SELECT = new WDActionEventHandler( "onActionTabsDropDownSelect", true, NO_PARAMETERS);

		final public static WDActionEventHandler ADD_TAB = new WDActionEventHandler( "onActionAddTab", true, NO_PARAMETERS);

		final public static WDActionEventHandler REMOVE_TAB = new WDActionEventHandler( "onActionRemoveTab", true, NO_PARAMETERS);

		/**
		 * The handler string keeps the exact method name onActionSaveNNandView; only the constant
		 * name is split into N_NAND.
		 */
		final public static WDActionEventHandler SAVE_N_NAND_VIEW = new WDActionEventHandler( "onActionSaveNNandView", true, NO_PARAMETERS);

		final public static WDActionEventHandler SAVE_AND_RETURN = new WDActionEventHandler( "onActionSaveAndReturn", true, NO_PARAMETERS);

		final public static WDActionEventHandler CHECK_BOX_FOR_DROP_DOWN_TOGGLED = new WDActionEventHandler( "onActionCheckBoxForDropDownToggled", true, NO_PARAMETERS);

		final public static WDActionEventHandler CANCEL = new WDActionEventHandler( "onActionCancel", true, NO_PARAMETERS);

		final public static WDActionEventHandler MOVE_TAB_LEFT = new WDActionEventHandler( "onActionMoveTabLeft", true, NO_PARAMETERS);

		final public static WDActionEventHandler MOVE_TAB_RIGHT = new WDActionEventHandler( "onActionMoveTabRight", true, NO_PARAMETERS);

		final public static WDActionEventHandler ADD_NEW_TAB = new WDActionEventHandler( "onActionAddNewTab", true, NO_PARAMETERS);

	}

}

/*
 * Declares the view-controller contract for a configuration list and its typed context. The
 * contract pairs event-handler ids with handler methods, firing methods for two outbound plugs,
 * and one getter per action. Actions are built from WDActionEventHandler constants whose id
 * strings repeat the handler method names. The context classes below create typed nodes and
 * elements by comparing node info against the delegate's infoContext and infoRadioButtons.
 * Attribute values are stored by index.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import java.util.Collections;

public interface IPrivateListOfConfigurations{

	/**
	 * Each id joins a handler method name, the view name and the component class. This plug-return
	 * id has no matching WDActionEventHandler constant below, while the seven ids after it each
	 * do.
	 */
	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGCONTROL_RETURNS = 
	new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugcontrolReturns", "ListOfConfigurations", 
	"com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	/**
	 * The first string repeats the handler method name exactly, including the lowercase "to" in
	 * onActiontoNavigationNode. Keep it in step with the method and with the TO_NAVIGATION_NODE
	 * constant when renaming.
	 */
	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONTO_NAVIGATION_NODE = 
	new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActiontoNavigationNode", "ListOfConfigurations", 
	"com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ITEM_TYPE_CHOSEN = 
	new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionItemTypeChosen", "ListOfConfigurations", 
	"com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ITEM_LAUNCH_SELECTED = 
	new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionItemLaunchSelected", "ListOfConfigurations", 
	"com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CUSTOMIZE_SELECTED = 
	new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionCustomizeSelected", "ListOfConfigurations", 
	"com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TO_SEARCH_ITEM_TYPE = 
	new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionToSearchItemType", "ListOfConfigurations", 
	"com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_RADIO_SELECTED = 
	new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionRadioSelected", "ListOfConfigurations", 
	"com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	public static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_GO_TO_NEXT_PAGE = 
	new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionGoToNextPage", "ListOfConfigurations", 
	"com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	/**
	 * Gives access to the underlying view controller, for calls that the typed methods here do not
	 * cover.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

	/**
	 * Returns the root context node, typed as IContextNode, so that callers get cast-free access
	 * to its attributes and its RadioButtons child.
	 */
	public IContextNode wdGetContext();

	/**
	 * Fires the outbound plug toward the navigation node and passes no parameters.
	 */
	public void wdFirePlugToNavigationNode();

	/**
	 * The two plug parameters have the same names as the CustomizeAttributes and EnableNext
	 * booleans kept on IContextElement.
	 */
	public void wdFirePlugToSelectItemType(boolean aCustomizeAttribute, boolean aEnableNext);

	/**
	 * Runs when the plug-return event with the id above arrives, and receives the framework's
	 * custom event object.
	 */
	public void onPlugcontrolReturns(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	public void onActiontoNavigationNode(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	public void onActionItemTypeChosen(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	public void onActionItemLaunchSelected(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	public void onActionCustomizeSelected(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	public void onActionToSearchItemType(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	public void onActionRadioSelected(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	public void onActionGoToNextPage(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	/**
	 * One getter exists per action constant below, so a view element can be bound to the action
	 * that dispatches to the matching onAction method.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetToNavigationNodeAction();

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetItemTypeChosenAction();

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetItemLaunchSelectedAction();

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetCustomizeSelectedAction();

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetToSearchItemTypeAction();

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetRadioSelectedAction();

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetGoToNextPageAction();

	/**
	 * Works as a closed set of action handlers, because the private constructor limits instances
	 * to the seven constants. Each constant is created with the validating flag set to true, which
	 * asks the framework to validate input before the handler runs. Each also passes
	 * NO_PARAMETERS, so none of the handlers takes extra event parameters.
	 */
	public final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum{
		private static final long serialVersionUID = 1318028156259095112L;
		/**
		 * Each id string here must equal both a handler method name and the first string of the
		 * matching WD_EVENTHANDLER id above.
		 */
		public static final WDActionEventHandler TO_NAVIGATION_NODE = new WDActionEventHandler("onActiontoNavigationNode",
		                                                                                      true, NO_PARAMETERS);
		public static final WDActionEventHandler ITEM_TYPE_CHOSEN = new WDActionEventHandler("onActionItemTypeChosen",
		                                                                                     true, NO_PARAMETERS);
		public static final WDActionEventHandler ITEM_LAUNCH_SELECTED = new WDActionEventHandler("onActionItemLaunchSelected",
		                                                                                          true, NO_PARAMETERS);
		public static final WDActionEventHandler CUSTOMIZE_SELECTED = new WDActionEventHandler("onActionCustomizeSelected",
		                                                                                         true, NO_PARAMETERS);
		public static final WDActionEventHandler TO_SEARCH_ITEM_TYPE = new WDActionEventHandler("onActionToSearchItemType",
		                                                                                          true, NO_PARAMETERS);
		public static final WDActionEventHandler RADIO_SELECTED = new WDActionEventHandler("onActionRadioSelected",
		                                                                                      true, NO_PARAMETERS);
		public static final WDActionEventHandler GO_TO_NEXT_PAGE = new WDActionEventHandler("onActionGoToNextPage",
		                                                                                       true, NO_PARAMETERS);
		private WDActionEventHandler( String aId, boolean aValidating, Object[] aParameters ){
		    super(aId, aValidating, aParameters);
		}		
	}

	/**
	 * Builds an action bound to one of the handler constants, with its label taken from the given
	 * resource-bundle key.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(final WDActionEventHandler aEventHandler, String aBundleKey);

	/**
	 * Same as wdCreateAction, but also gives the action an explicit localized name.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(final WDActionEventHandler aEventHandler, String aBundleKey, String aLocalizedName);

	/**
	 * The root node class keeps the delegate so that it can compare node info against the
	 * delegate's infoContext and infoRadioButtons when the framework asks it for children or
	 * elements.
	 */
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
		private static final long serialVersionUID = 785343954128758608L;
		IContextNode(InternalListOfConfigurations aDelegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo aNodeInfo, com.sap.tc.webdynpro.progmodel.context.Node aParentNode) {
			super(aNodeInfo, aParentNode);
			gen_delegate = aDelegate;
		}
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo aNodeInfo, com.sap.tc.webdynpro.progmodel.context.Node aParentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement aSubNodeBase) {
			// The match is by reference identity, so only the exact info objects held by the
			// delegate take the typed path. Any other info falls through to the generic DataNode
			// behaviour.
			if (aNodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, aNodeInfo, aParentNode);
			}
			else if (aNodeInfo == gen_delegate.infoRadioButtons) {
				return new IRadioButtonsNode(gen_delegate, aNodeInfo, aParentNode);
			}
			return super.createNode(aNodeInfo, aParentNode, aSubNodeBase);
		}
		/**
		 * Mirrors createNode for elements. In the two typed cases aModelObject is ignored, because
		 * these are plain data elements.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo aNodeInfo, Object aModelObject) {
			if (aNodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, aNodeInfo);
			}
			else if (aNodeInfo == gen_delegate.infoRadioButtons) {
				return new IRadioButtonsElement(gen_delegate, aNodeInfo);
			}
			return super.doCreateElement(aNodeInfo, aModelObject);
		}
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI() {
			return getContext();
		}
		/**
		 * The cast holds because doCreateElement returns IContextElement for this node's info.
		 */
		public IContextElement createContextElement() { return (IContextElement) createElement(); }
		public IContextElement createAndAddContextElement() { return (IContextElement) createAndAddElement(); }
		/**
		 * Passing null binds an empty list, which leaves the node with no elements. Passing an
		 * element makes it the node's only element.
		 */
		public void bind(IContextElement aContextElement) { bind( aContextElement == null ? Collections.EMPTY_LIST : Collections.singletonList(aContextElement) ); }

		public IContextElement currentContextElement() {
			return (IContextElement)getCurrentElement();
		}
		
		public IRadioButtonsNode nodeRadioButtons() {
			// Finds the child node by the delegate's infoRadioButtons. The cast holds because
			// createNode builds IRadioButtonsNode for that info.
			return (IRadioButtonsNode) getChildNode(gen_delegate.infoRadioButtons);
		}
		public IRadioButtonsElement currentRadioButtonsElement() {
			return (IRadioButtonsElement)nodeRadioButtons().getCurrentElement();
		}
		public IRadioButtonsElement createRadioButtonsElement() {
			// Calls doCreateElement directly, so the new element is not added to the RadioButtons
			// node. Use createAndAddRadioButtonsElement when it should appear in the node.
			return (IRadioButtonsElement)doCreateElement(gen_delegate.infoRadioButtons, null);
		}
		public IRadioButtonsElement createAndAddRadioButtonsElement() {
			return (IRadioButtonsElement)nodeRadioButtons().createAndAddElement();
		}
		private InternalListOfConfigurations gen_delegate;
	}

	/**
	 * The root element holds three booleans in fixed slots: EnableNext in slot 0,
	 * CustomizeAttributes in slot 1 and ItemLaunchConfiguration in slot 2. Each getter reads the
	 * same slot that its setter writes.
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
		private static final long serialVersionUID = 7934042732434479222L;
		IContextElement(InternalListOfConfigurations aDelegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo aNodeInfo) {
			super(aNodeInfo);
			gen_delegate = aDelegate;
		}
		//ENABLE NEXT
		public static final String ENABLE_NEXT = "EnableNext";
		/**
		 * Slot 0 must line up with EnableNext in the node info. Changing either one alone would
		 * make this accessor read another attribute.
		 */
		public boolean getEnableNext() { return gciGetBoolean(0);}
		
		public void setEnableNext(boolean aValue) { gciSetBoolean(0,aValue);}
			
		//CUSTOMIZE ATTRIBUTES
		public static final String CUSTOMIZE_ATTRIBUTES = "CustomizeAttributes";
		/**
		 * Slot 1 is CustomizeAttributes, the same name as the first parameter of
		 * wdFirePlugToSelectItemType.
		 */
		public boolean getCustomizeAttributes() { return gciGetBoolean(1);}
		
		public void setCustomizeAttributes(boolean aValue) { gciSetBoolean(1,aValue);}
			
		//ITEM LAUNCH CONFIGURATION
		public static final String ITEM_LAUNCH_CONFIGURATION = "ItemLaunchConfiguration";
		/**
		 * Slot 2 is ItemLaunchConfiguration.
		 */
		public boolean getItemLaunchConfiguration() { return gciGetBoolean(2);}
		
		public void setItemLaunchConfiguration(boolean aValue) { gciSetBoolean(2,aValue);}
			
		private InternalListOfConfigurations gen_delegate;
	}

	/**
	 * The child node for radio buttons can hold several elements, so besides current-element
	 * access it also offers access by position.
	 */
	public static class IRadioButtonsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
		private static final long serialVersionUID = -861559788193394641L;
		IRadioButtonsNode(InternalListOfConfigurations aDelegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo aNodeInfo, com.sap.tc.webdynpro.progmodel.context.Node aParentNode) {
			super(aNodeInfo, aParentNode);
			gen_delegate = aDelegate;
		}
		/**
		 * Unlike the root node's version, this goes through createElement on the node itself. The
		 * element is still not added until createAndAdd or bind is used.
		 */
		public IRadioButtonsElement createRadioButtonsElement() { return (IRadioButtonsElement) createElement(); }
		public IRadioButtonsElement createAndAddRadioButtonsElement() { return (IRadioButtonsElement) createAndAddElement(); }
		/**
		 * Same rule as the root bind: null clears the node, and a single element replaces all
		 * existing ones.
		 */
		public void bind(IRadioButtonsElement aRadioButtonsElement) { bind( aRadioButtonsElement == null ? Collections.EMPTY_LIST : Collections.singletonList(aRadioButtonsElement) ); }

		public IRadioButtonsElement currentRadioButtonsElement() {
			return (IRadioButtonsElement)getCurrentElement();
		}
		/**
		 * Returns the element at the given position, cast to IRadioButtonsElement, where the valid
		 * positions are from zero to one less than the node's element count.
		 */
		public IRadioButtonsElement getRadioButtonsElementAt(int index) {
			return (IRadioButtonsElement)getElementAt(index);
		}
		private InternalListOfConfigurations gen_delegate;
	}

	/**
	 * Each radio-button element carries one string, SelectedKey, kept in slot 0.
	 */
	public static class IRadioButtonsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
		private static final long serialVersionUID = -5082934571929719139L;
		IRadioButtonsElement(InternalListOfConfigurations aDelegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo aNodeInfo) {
			super(aNodeInfo);
			gen_delegate = aDelegate;
		}
		//SELECTED KEY
		public static final String SELECTED_KEY = "SelectedKey";
		/**
		 * Reads the string in slot 0, which setSelectedKey writes.
		 */
		public String getSelectedKey() { return gciGetString(0);}
		
		public void setSelectedKey(String aValue) { gciSetString(0,aValue);}
			
		private InternalListOfConfigurations gen_delegate;
	}

}

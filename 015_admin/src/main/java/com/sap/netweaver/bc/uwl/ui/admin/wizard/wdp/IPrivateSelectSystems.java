/*
 * Declares the private controller contract of the SelectSystems view: handler identifiers, typed
 * context classes, outbound plug methods, inbound plug and action handlers, and action accessors.
 * The root context element holds four attributes. Its child Systems node holds rows that each pair
 * a Selected flag with a SystemName. The typed node classes choose which typed subclass to create
 * by comparing node info objects with the delegate's infoContext and infoSystems. The casts in the
 * accessor methods therefore hold only for nodes and elements built through those two infos. Each
 * action constant names one of the action handlers declared here.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

public interface IPrivateSelectSystems
{
	/**
	 * Each identifier pairs a handler method name with the view name and the component's full
	 * name. The first string matches a handler declared below, here onPlugFromSelectItem, so
	 * renaming a handler means changing both.
	 */
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_SELECT_ITEM = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugFromSelectItem", "SelectSystems", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_NEXT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionNext", "SelectSystems", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BACK = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionBack", "SelectSystems", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_CUSTOM_ATTRIBUTES = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugFromCustomAttributes", "SelectSystems", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_ACTION_DEFINITION = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugFromActionDefinition", "SelectSystems", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_APPLY_TO_SYSTEMS = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionApplyToSystems", "SelectSystems", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_FROM_VIEW_PERSONALIZATION = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugFromViewPersonalization", "SelectSystems", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();


	/**
	 * Element of the root context node. Each attribute lives in a numbered slot, 0 for
	 * NumberOfAttributes through 3 for ShowApplytoControls, in the order of the name constants.
	 * Each getter reads the same slot its setter writes.
	 */
	static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = -9010619051892027583L;
		private InternalSelectSystems gen_delegate;
		public static final String NUMBER_OF_ATTRIBUTES = "NumberOfAttributes";
		public static final String SYSTEM_DEPENDANCY = "SystemDependancy";
		public static final String SHOW_TABLEAND_NEXT = "ShowTableandNext";
		public static final String SHOW_APPLYTO_CONTROLS = "ShowApplytoControls";

		IContextElement(final InternalSelectSystems delegate, final com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		public int getNumberOfAttributes()
		{
			return gciGetInt(0);
		}

		public void setNumberOfAttributes(int value)
		{
			gciSetInt(0, value);
		}

		public String getSystemDependancy()
		{
			return gciGetString(1);
		}

		public void setSystemDependancy(String value)
		{
			gciSetString(1, value);
		}

		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getShowTableandNext()
		{
			// Slot 2 is read as a plain object and then cast, so it must only ever hold a
			// WDVisibility; the same holds for slot 3 below.
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(2);
		}

		public void setShowTableandNext(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(2, value);
		}

		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getShowApplytoControls()
		{
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(3);
		}

		public void setShowApplytoControls(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(3, value);
		}

	}

	/**
	 * One row of the Systems node: slot 0 holds the Selected flag and slot 1 the SystemName,
	 * following the same slot pattern as the root element.
	 */
	static class ISystemsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = 5878602283800799626L;
		private InternalSelectSystems gen_delegate;
		public static final String SELECTED = "Selected";
		public static final String SYSTEM_NAME = "SystemName";

		ISystemsElement(final InternalSelectSystems delegate, final com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		public boolean getSelected()
		{
			return gciGetBoolean(0);
		}

		public void setSelected(boolean value)
		{
			gciSetBoolean(0, value);
		}

		public String getSystemName()
		{
			return gciGetString(1);
		}

		public void setSystemName(String value)
		{
			gciSetString(1, value);
		}

	}

	/**
	 * Typed root node; it decides which typed class each node and element created through it
	 * receives.
	 */
	static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		private static final long serialVersionUID = 745765236673256016L;
		private InternalSelectSystems gen_delegate;

		IContextNode(final InternalSelectSystems delegate, final com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parentNode, final com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Matching is by object identity against the delegate's node infos, not by name. An
			// info that is equal in content but is a different object falls through to the base
			// DataNode, and later casts to IContextNode or ISystemsNode would then throw
			// ClassCastException.
			if(nodeInfo == gen_delegate.infoContext){
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if(nodeInfo == gen_delegate.infoSystems){
				return new ISystemsNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, final Object reference)
		{
			// The same identity dispatch applies to elements; the cast in createSystemsElement
			// below depends on the second branch.
			if(nodeInfo ==  gen_delegate.infoContext){
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if(nodeInfo ==  gen_delegate.infoSystems){
				return new ISystemsElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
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
			// A null element binds an empty list, which clears the node. Any other element becomes
			// the node's only element; for example, binding one element to a node holding three
			// leaves one.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

		public ISystemsNode nodeSystems()
		{
			// The cast holds because createNode returns an ISystemsNode for infoSystems.
			return (ISystemsNode) getChildNode(gen_delegate.infoSystems);
		}

		public ISystemsElement currentSystemsElement()
		{
			return (ISystemsElement) nodeSystems().getCurrentElement();
		}

		public ISystemsElement createSystemsElement()
		{
			// Unlike createAndAddSystemsElement, this builds the element directly from infoSystems
			// and leaves it out of the Systems node. It appears there only after it is added or
			// bound.
			return (ISystemsElement) doCreateElement(gen_delegate.infoSystems, null);
		}

		public ISystemsElement createAndAddSystemsElement()
		{
			return (ISystemsElement) nodeSystems().createAndAddElement();
		}
	}

	/**
	 * Typed Systems child node. Its elements come from the base createElement and are cast to
	 * ISystemsElement, and getSystemsElementAt gives row access by index.
	 */
	static class ISystemsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		private static final long serialVersionUID = -5330615449831104403L;
		private InternalSelectSystems gen_delegate;

		ISystemsNode(final InternalSelectSystems delegate, final com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		public ISystemsElement createSystemsElement()
		{
			return (ISystemsElement) createElement();
		}

		public ISystemsElement createAndAddSystemsElement()
		{
			return (ISystemsElement) createAndAddElement();
		}

		public void bind(ISystemsElement element)
		{
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}

		public ISystemsElement currentSystemsElement()
		{
			return (ISystemsElement) getCurrentElement();
		}

		public ISystemsElement getSystemsElementAt(int index)
		{
			return (ISystemsElement) getElementAt(index);
		}
	}

	void wdFirePlugBackToSelectItemType();

	void wdFirePlugToActionDefinition();

	/**
	 * The two custom-attributes variants differ in payload. The first passes an untyped context
	 * object; the second passes a single system name plus a UWLView. Both also carry the validate
	 * and applyToSystems flags.
	 */
	void wdFirePlugToCustomAttributes(final boolean validate, final com.sap.netweaver.bc.uwl.config.ItemType itemType, final Object context, final boolean applyToSystems);
	void wdFirePlugToCustomAttributes_ApplySystem(final boolean validate, final com.sap.netweaver.bc.uwl.config.ItemType itemType, final String systemName, final boolean applyToSystems, final com.sap.netweaver.bc.uwl.config.UWLView view);
	/**
	 * Inbound plug handler; the item type and its selected flag arrive as plug parameters together
	 * with the custom event.
	 */
	void onPlugFromSelectItem(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, final com.sap.netweaver.bc.uwl.config.ItemType itemType, final boolean selected);

	void onActionNext(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	void onActionBack(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	/**
	 * onPlugFromCustomAttributes carries only a validate flag. onPlugFromActionDefinition adds an
	 * item type, and onPlugFromViewPersonalization carries a UWLView instead.
	 */
	void onPlugFromCustomAttributes(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, final boolean validate);

	void onPlugFromActionDefinition(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, final boolean validate, final com.sap.netweaver.bc.uwl.config.ItemType itemType);

	void onActionApplyToSystems(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	void onPlugFromViewPersonalization(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, final com.sap.netweaver.bc.uwl.config.UWLView view);

	/**
	 * Returns the root node, which gives access to the Systems rows through nodeSystems().
	 */
	IContextNode wdGetContext();

	/**
	 * Closed set of this view's action handlers. The constructor is private, so only the three
	 * constants exist; each names a handler declared above, is marked validating and takes no
	 * parameters.
	 */
	static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = 3017115524989418388L;
		public static final WDActionEventHandler NEXT = new WDActionEventHandler("onActionNext", true, NO_PARAMETERS);
		public static final WDActionEventHandler BACK = new WDActionEventHandler("onActionBack", true, NO_PARAMETERS);
		public static final WDActionEventHandler APPLY_TO_SYSTEMS = new WDActionEventHandler("onActionApplyToSystems", true, NO_PARAMETERS);

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}

	}

	/**
	 * Gives the view the public interface of its component controller.
	 */
	IPublicUWLControlCenterConfiguration wdGetUWLControlCenterConfigurationController();

	/**
	 *  Returns action 'next'
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetNextAction();

	/**
	 *  Returns action 'back'
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetBackAction();

	/**
	 *  Returns action 'applyToSystems'
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetApplyToSystemsAction();

	/**
	 * Creates an action bound to one of the constants above, with the given label text; the named
	 * variant also takes a reference name.
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String refName, String text);
}

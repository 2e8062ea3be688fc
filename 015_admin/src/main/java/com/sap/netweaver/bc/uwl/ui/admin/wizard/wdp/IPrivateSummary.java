/*
 * Declares the private controller contract of the Summary view: handler identifiers, a typed
 * context with one root node, one outbound plug, the entry and action handlers, and action
 * accessors. The root element stores ConfigurationName, ConfigListURL and ShowConfiguration in
 * slots 0 to 2. onPlugEnter receives a configuration name as its only plug parameter. The context
 * node has no typed child nodes, so its factory methods recognise only infoContext.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

public interface IPrivateSummary
{
	/**
	 * The first string of each identifier matches a handler declared below, and is paired with the
	 * view name Summary and the component's full name.
	 */
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_ENTER = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugEnter", "Summary", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TO_MAIN_PAGE = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionToMainPage", "Summary", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TO_LIST_OF_CONFIGS = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionToListOfConfigs", "Summary", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");
	static final com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TO_CONFIG_VIEW = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionToConfigView", "Summary", "com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfiguration");

	com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();


	/**
	 * Root element; each getter reads the slot its setter writes: 0 for the configuration name, 1
	 * for the list URL and 2 for the visibility.
	 */
	static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{

		private static final long serialVersionUID = 5670865722162498930L;
		private InternalSummary gen_delegate;
		public static final String CONFIGURATION_NAME = "ConfigurationName";
		public static final String CONFIG_LIST_URL = "ConfigListURL";
		public static final String SHOW_CONFIGURATION = "ShowConfiguration";

		IContextElement(final InternalSummary delegate, final com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		public String getConfigurationName()
		{
			return gciGetString(0);
		}

		public void setConfigurationName(String value)
		{
			gciSetString(0, value);
		}

		public String getConfigListURL()
		{
			return gciGetString(1);
		}

		public void setConfigListURL(String value)
		{
			gciSetString(1, value);
		}

		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getShowConfiguration()
		{
			// Slot 2 is read as a plain object and then cast, so it must only hold a WDVisibility.
			return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(2);
		}

		public void setShowConfiguration(com.sap.tc.webdynpro.progmodel.api.WDVisibility value)
		{
			gciSetObject(2, value);
		}

	}

	static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{

		private static final long serialVersionUID = -7130652132429311815L;
		private InternalSummary gen_delegate;

		IContextNode(final InternalSummary delegate, final com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, final com.sap.tc.webdynpro.progmodel.context.Node parentNode, final com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// Identity check against the delegate's infoContext. Any other info falls back to the
			// base DataNode, which the casts in this class do not expect.
			if(nodeInfo == gen_delegate.infoContext){
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, final Object reference)
		{
			if(nodeInfo ==  gen_delegate.infoContext){
				return new IContextElement(gen_delegate, nodeInfo);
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
			// A null element binds an empty list and clears the node; otherwise the given element
			// becomes the only one.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}
	}

	/**
	 * The single outbound plug; it takes no parameters.
	 */
	void wdFirePlugToMainPage();

	/**
	 * Entry handler; the configuration name arrives as a plug parameter alongside the custom
	 * event.
	 */
	void onPlugEnter(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, final String configurationName);

	void onActionToMainPage(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	void onActionToListOfConfigs(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	void onActionToConfigView(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

	IContextNode wdGetContext();

	/**
	 * The private constructor limits the handlers to the three constants. Each names an action
	 * handler declared above, is validating and takes no parameters.
	 */
	static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = -4993786409836786339L;
		public static final WDActionEventHandler TO_MAIN_PAGE = new WDActionEventHandler("onActionToMainPage", true, NO_PARAMETERS);
		public static final WDActionEventHandler TO_LIST_OF_CONFIGS = new WDActionEventHandler("onActionToListOfConfigs", true, NO_PARAMETERS);
		public static final WDActionEventHandler TO_CONFIG_VIEW = new WDActionEventHandler("onActionToConfigView", true, NO_PARAMETERS);

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}

	}

	/**
	 *  Returns action 'toMainPage'
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetToMainPageAction();

	/**
	 *  Returns action 'toListOfConfigs'
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetToListOfConfigsAction();

	/**
	 *  Returns action 'toConfigView'
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetToConfigViewAction();

	/**
	 * Creates an action bound to one of those constants, with the given label; the named variant
	 * adds a reference name.
	 */
	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

	com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String refName, String text);
}

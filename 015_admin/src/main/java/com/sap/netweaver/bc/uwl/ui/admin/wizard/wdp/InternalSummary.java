/*
 * Builds and runs the Summary view. It owns one context node with ConfigurationName, ConfigListURL
 * and ShowConfiguration, registers three navigation actions on the framework view object, and
 * hands every lifecycle call and event to a Summary instance created with this object. The
 * framework reaches the handlers in two ways: through wdInvokeEventHandler, which matches the
 * handler name as a string, or through the typed onPlugEnter and onAction methods. Both paths end
 * in the same delegate methods. wdCreateUITree lays out a header, a block showing the
 * configuration name, a button row, and a view container whose visibility follows
 * ShowConfiguration.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.Summary;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.Map;

public class InternalSummary extends GCIViewController implements IPrivateSummary, IGCIViewDelegate {
	

	private static final long serialVersionUID = 6397292342499205914L;
	/**
	 * Framework-side view object that stores the actions, creates UI elements, supplies localized
	 * texts and performs navigation; every action lookup by name in this class goes through it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Receives the lifecycle and event calls; it is created in the constructor only after the
	 * context node exists.
	 */
	private final Summary delegate;
	
    /**
     * Root node metadata with exactly one element (cardinality ONE..ONE). ConfigurationName is
     * bound to the text of TextView2, and ShowConfiguration, typed as a Visibility, is bound to
     * the visible property of ViewContainerUIElement1.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
			new IGCIAttributeInfo[] {
				GCIContext.createAttribute("ConfigurationName", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("ConfigListURL", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("ShowConfiguration", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null),
			}, (IGCINodeInfo[])null
		);

	private IPrivateSummary.IContextNode contextNode;
		
	/**
	 * Field initializers run before the constructor body, so infoContext is already set when the
	 * constructor calls this; the node is created with no parent node.
	 */
	private void wdInitContextNode() {
		this.contextNode = new IPrivateSummary.IContextNode(this, infoContext, (Node)null);
		
	}
	
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
	public IPrivateSummary.IContextNode wdGetContext() {
		return contextNode;
	}

	/**
	 * These getters return the actions the constructor registered, so each name here must match
	 * the string used there.
	 */
	public IWDAction wdGetToMainPageAction() {
		return wdAlterEgo.getAction("ToMainPage");
	}

	public IWDAction wdGetToListOfConfigsAction() {
		return wdAlterEgo.getAction("ToListOfConfigs");
	}

	public IWDAction wdGetToConfigViewAction() {
		return wdAlterEgo.getAction("ToConfigView");
	}
	
	/**
	 * Creates an action with no name bound to the given handler; wdCreateNamedAction does the same
	 * but gives it a name that getAction can later find.
	 */
	public IWDAction wdCreateAction(IPrivateSummary.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	public IWDAction wdCreateNamedAction(IPrivateSummary.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalSummary(IGCIView alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// The context node is set before the delegate is built, so wdGetContext already returns it
		// if the delegate asks for it in its constructor.
		wdInitContextNode();
		delegate = new Summary(this);
		// The actions are registered with empty texts. The buttons built in
		// wdCreateUITreeForContainer2 fetch ToMainPage and ToConfigView by these names, so the
		// strings must stay in step.
		wdAlterEgo.createAction("ToMainPage", IPrivateSummary.WDActionEventHandler.TO_MAIN_PAGE, "", "");
		wdAlterEgo.createAction("ToListOfConfigs", IPrivateSummary.WDActionEventHandler.TO_LIST_OF_CONFIGS, "", "");
		wdAlterEgo.createAction("ToConfigView", IPrivateSummary.WDActionEventHandler.TO_CONFIG_VIEW, "", "");
  	}
  	
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}
	
	public void wdDoInit() {
		delegate.wdDoInit();
	}
	public void wdDoExit() {
		delegate.wdDoExit();
	}	
	
	/**
	 * Dispatches on the handler name string; onPlugEnter takes its ConfigurationName argument from
	 * the event parameter of that name. A known handler returns null, and an unknown name raises
	 * NoSuchMethodException naming both the handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onPlugEnter".equals(handlerName)) {
			delegate.onPlugEnter(
				event, 
				event.getString("ConfigurationName")
			);
			return null;
		}
		if ("onActionToMainPage".equals(handlerName)) {
			delegate.onActionToMainPage(
				event
			);
			return null;
		}
		if ("onActionToListOfConfigs".equals(handlerName)) {
			delegate.onActionToListOfConfigs(
				event
			);
			return null;
		}
		if ("onActionToConfigView".equals(handlerName)) {
			delegate.onActionToConfigView(
				event
			);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler "+handlerName+ " not found for event "+event.getName());
	}
	
	/**
	 * Typed entry points for the same four handlers, forwarding straight to the delegate without
	 * touching the event.
	 */
	public void onPlugEnter(IWDCustomEvent wdEvent, String _ConfigurationName) {
		delegate.onPlugEnter(wdEvent, _ConfigurationName);
	}
	
	public void onActionToMainPage(IWDCustomEvent wdEvent) {
		delegate.onActionToMainPage(wdEvent);
	}
	
	public void onActionToListOfConfigs(IWDCustomEvent wdEvent) {
		delegate.onActionToListOfConfigs(wdEvent);
	}
	
	public void onActionToConfigView(IWDCustomEvent wdEvent) {
		delegate.onActionToConfigView(wdEvent);
	}
	
	/**
	 * Adds four children to a grid-layout root in a fixed order: header text, container1,
	 * container2, then the embedded view container. The order of the addChild calls decides where
	 * each child appears.
	 */
	public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
			
			IWDTextView _DefaultTextView = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
				_DefaultTextView.setDesign(WDTextViewDesign.valueOf("header1"));
				_DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.Summary.DefaultTextView.text"));
				IWDGridData _DefaultTextView__LayoutData = (IWDGridData)_DefaultTextView.createLayoutData(IWDGridData.class);
				_DefaultTextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				_RootUIElementContainer.addChild(_DefaultTextView);
			
				
			IWDUIElement container1 = wdCreateUITreeForContainer1();
			_RootUIElementContainer.addChild(container1);
			
				
			IWDUIElement container2 = wdCreateUITreeForContainer2();
			_RootUIElementContainer.addChild(container2);
			
			IWDViewContainerUIElement _ViewContainerUIElement1 = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement1");
				// Visibility follows the ShowConfiguration context attribute, so setting that
				// attribute shows or hides the embedded view without rebuilding the tree.
				_ViewContainerUIElement1.bindVisible("ShowConfiguration");
				IWDGridData _ViewContainerUIElement1__LayoutData = (IWDGridData)_ViewContainerUIElement1.createLayoutData(IWDGridData.class);
				_ViewContainerUIElement1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				_ViewContainerUIElement1__LayoutData.setPaddingTop("15px");
				_RootUIElementContainer.addChild(_ViewContainerUIElement1);
			
		return _RootUIElementContainer;
	}
	
		
	/**
	 * Builds a grid block holding a plain text view and a header2 text view; the header2 view is
	 * bound to ConfigurationName and shows whatever name the context holds.
	 */
	private IWDUIElement wdCreateUITreeForContainer1() {
		{
			IWDTransparentContainer _container1 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "container1");
			IWDGridData _container1__LayoutData = (IWDGridData)_container1.createLayoutData(IWDGridData.class);
			_container1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_container1__LayoutData.setPaddingTop("15px");
		IWDGridLayout _container1__Layout = (IWDGridLayout)_container1.createLayout(IWDGridLayout.class);
		
			IWDTextView _TextView1 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView1");
				IWDGridData _TextView1__LayoutData = (IWDGridData)_TextView1.createLayoutData(IWDGridData.class);
				_TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				_container1.addChild(_TextView1);
			
			IWDTextView _TextView2 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView2");
				_TextView2.setDesign(WDTextViewDesign.valueOf("header2"));
				_TextView2.bindText("ConfigurationName");
				IWDGridData _TextView2__LayoutData = (IWDGridData)_TextView2.createLayoutData(IWDGridData.class);
				_TextView2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				_container1.addChild(_TextView2);
			
			return _container1;
		}
	}
	
		
	/**
	 * Builds a flow-layout button row. OK fires ToMainPage and btn_GoToConfigs fires ToConfigView,
	 * both looked up by name among the actions registered in the constructor, which has already
	 * run when the tree is built.
	 */
	private IWDUIElement wdCreateUITreeForContainer2() {
		{
			IWDTransparentContainer _container2 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "container2");
			IWDGridData _container2__LayoutData = (IWDGridData)_container2.createLayoutData(IWDGridData.class);
			_container2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
			_container2__LayoutData.setPaddingTop("15px");
		IWDFlowLayout _container2__Layout = (IWDFlowLayout)_container2.createLayout(IWDFlowLayout.class);
		
			IWDButton _btn_OK = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "btn_OK");
				_btn_OK.setText(wdAlterEgo.getLocalizedText("view.Summary.container2.btn_OK.text"));
				_btn_OK.setTooltip(wdAlterEgo.getLocalizedText("view.Summary.container2.btn_OK.tooltip"));
				_btn_OK.setOnAction(wdAlterEgo.getAction("ToMainPage"));
				IWDFlowData _btn_OK__LayoutData = (IWDFlowData)_btn_OK.createLayoutData(IWDFlowData.class);
				_container2.addChild(_btn_OK);
			
			IWDButton _btn_GoToConfigs = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "btn_GoToConfigs");
				_btn_GoToConfigs.setText(wdAlterEgo.getLocalizedText("view.Summary.container2.btn_GoToConfigs.text"));
				_btn_GoToConfigs.setOnAction(wdAlterEgo.getAction("ToConfigView"));
				IWDFlowData _btn_GoToConfigs__LayoutData = (IWDFlowData)_btn_GoToConfigs.createLayoutData(IWDFlowData.class);
				_container2.addChild(_btn_GoToConfigs);
			
			return _container2;
		}
	}
	
	/**
	 * Unlike the other hooks, this calls a static method of Summary and passes this controller and
	 * its context explicitly.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		Summary.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	/**
	 * The manager arrives untyped and is cast to IWDContextMenuManager; any other type would raise
	 * ClassCastException here.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}	
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
	/**
	 * Navigates through the ToMainPage outbound plug with an empty, immutable parameter map.
	 */
	public void wdFirePlugToMainPage() {
		Map<String, Object> parameters = Collections.emptyMap();
		wdAlterEgo.navigate("ToMainPage", parameters);
	}

}

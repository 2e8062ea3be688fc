package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.PersonalizedViewDeletion;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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

/**
 * Generated base implementation of the <code>PersonalizedViewDeletion</code> Web Dynpro view controller.
 * <br>
 * The raw implementation can be found in {@link PersonalizedViewDeletion} class.
 */
public class InternalPersonalizedViewDeletion
	extends GCIViewController
	implements IPrivatePersonalizedViewDeletion, IGCIViewDelegate {
	private static final long serialVersionUID = -2405521341823600261L;

	private final IGCIView wdAlterEgo;

	IGCINodeInfo infoViews = GCIContext.createMappedNode(
		"Views",
		null,
		CMICardinality.MANY,
		".UWLConfigurationAdmin.personalizedViews",
		true,
		true,
		new IGCIAttributeInfo[] {GCIContext.createMappedAttribute("viewName", "viewName", false)},
		null);

	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		new IGCIAttributeInfo[] {
			GCIContext.createAttribute("numOfViews", "ddic:com.sap.dictionary.integer", null, null, false, null)},
		new IGCINodeInfo[] {infoViews});

	private void wdInitContextNode() {
		contextNode =
			new IContextNode(
				this,
				infoContext,
				(Node) null);
	}
	private IContextNode contextNode;

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	/**
	 * Root node Context
	 */
	public IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdGetDeleteSelectedAction() {
		return wdAlterEgo.getAction("deleteSelected");
	}

	public IWDAction wdGetDeleteAllAction() {
		return wdAlterEgo.getAction("deleteAll");
	}

	public IWDAction wdGetOnCancelAction() {
		return wdAlterEgo.getAction("onCancel");
	}

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalPersonalizedViewDeletion(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new PersonalizedViewDeletion(this);
		wdAlterEgo.createAction("deleteSelected", WDActionEventHandler.DELETE_SELECTED, "", "");
		wdAlterEgo.createAction("deleteAll", WDActionEventHandler.DELETE_ALL, "", "");
		wdAlterEgo.createAction("onCancel", WDActionEventHandler.ON_CANCEL, "", "");
	}

	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	private final PersonalizedViewDeletion delegate;

	/**
	 * Generated method to handle the controller's initialization event.
	 * Forwards the event to <code>PersonalizedViewDeletion</code>.
	 * @see PersonalizedViewDeletion#wdDoInit()
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	/**
	 * Generated method to handle the controller's exit event.
	 * Forwards the event to <code>PersonalizedViewDeletion</code>.
	 * @see PersonalizedViewDeletion#wdDoExit()
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Method that is used to invoke an event handler method in the delegate
	 * from the template.
	 * @generated
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
		throws NoSuchMethodException {
		if ("onActiondeleteSelected".equals(handlerName)) {
			delegate.onActiondeleteSelected(event);
			return null;
		}

		if ("onActiondeleteAll".equals(handlerName)) {
			delegate.onActiondeleteAll(event);
			return null;
		}

		if ("onPlugtoViewDeletion".equals(handlerName)) {
			delegate.onPlugtoViewDeletion(event);
			return null;
		}

		if ("onActiononCancel".equals(handlerName)) {
			delegate.onActiononCancel(event);
			return null;
		}

		throw new NoSuchMethodException(
			"Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Generated Action Handler method for event deleteSelected.
	 * Forwards the event to <code>PersonalizedViewDeletion</code>.
	 * @see PersonalizedViewDeletion#onActiondeleteSelected(IWDCustomEvent)
	 */
	public void onActiondeleteSelected(IWDCustomEvent wdEvent) {
		delegate.onActiondeleteSelected(wdEvent);
	}

	/**
	 * Generated Action Handler method for event deleteAll.
	 * Forwards the event to <code>PersonalizedViewDeletion</code>.
	 * @see PersonalizedViewDeletion#onActiondeleteAll(IWDCustomEvent)
	 */
	public void onActiondeleteAll(IWDCustomEvent wdEvent) {
		delegate.onActiondeleteAll(wdEvent);
	}

	/**
	 * Generated plug method for Plug "toViewDeletion".
	 * Forwards the event to <code>PersonalizedViewDeletion</code>.
	 * @see PersonalizedViewDeletion#onPlugtoViewDeletion(IWDCustomEvent)
	 */
	public void onPlugtoViewDeletion(IWDCustomEvent wdEvent) {
		delegate.onPlugtoViewDeletion(wdEvent);
	}

	/**
	 * Generated Action Handler method for event onCancel.
	 * Forwards the event to <code>PersonalizedViewDeletion</code>.
	 * @see PersonalizedViewDeletion#onActiononCancel(IWDCustomEvent)
	 */
	public void onActiononCancel(IWDCustomEvent wdEvent) {
		delegate.onActiononCancel(wdEvent);
	}

	public IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController() {
		return (IPublicUWLConfigurationAdmin) wdAlterEgo.getComponentGCI().getPublicInterface("UWLConfigurationAdmin");
	}

	/**
	 * Generated method that creates the UI element tree for the view PersonalizedViewDeletion.
	 */
	public IWDViewElement wdCreateUITree() {
		IWDTransparentContainer _RootUIElementContainer =
			(IWDTransparentContainer) wdAlterEgo.createElement(
				IWDTransparentContainer.class,
				"RootUIElementContainer");
		IWDGridLayout _RootUIElementContainer__Layout =
			(IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
		_RootUIElementContainer__Layout.setCellPadding(1);
		_RootUIElementContainer__Layout.setCellSpacing(1);
		_RootUIElementContainer__Layout.setColCount(3);
		IWDTextView _TextView1 =
			(IWDTextView) wdAlterEgo.createElement(
				IWDTextView.class,
				"TextView1");
		_TextView1.setText(
			wdAlterEgo.getLocalizedText(
				"view.PersonalizedViewDeletion.TextView1.text"));
		IWDGridData _TextView1__LayoutData =
			(IWDGridData) _TextView1.createLayoutData(IWDGridData.class);
		_TextView1__LayoutData.setColSpan(3);
		_TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextView1);
		IWDTable _Table1 =
			(IWDTable) wdAlterEgo.createElement(
				IWDTable.class,
				"Table1");
		_Table1.setReadOnly(true);
		_Table1.setSelectionMode(WDTableSelectionMode.valueOf("multi"));
		_Table1.setWidth("50%");
		_Table1.bindDataSource("Views");
		_Table1.bindVisibleRowCount("numOfViews");
		IWDGridData _Table1__LayoutData =
			(IWDGridData) _Table1.createLayoutData(IWDGridData.class);
		_Table1__LayoutData.setColSpan(3);
		_Table1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		IWDTableColumn _Column1 =
			(IWDTableColumn) wdAlterEgo.createElement(
				IWDTableColumn.class,
				"Column1");
		IWDCaption _Column1_header =
			(IWDCaption) wdAlterEgo.createElement(
				IWDCaption.class,
				"Column1_header");
		_Column1_header.setText(
			wdAlterEgo.getLocalizedText(
				"view.PersonalizedViewDeletion.Table1.Column.Column1.Header.text"));
		_Column1.setHeader(_Column1_header);
		IWDTextView _TextView2 =
			(IWDTextView) wdAlterEgo.createElement(
				IWDTextView.class,
				"TextView2");
		_TextView2.bindText("Views.viewName");
		_Column1.setTableCellEditor(_TextView2);
		_Table1.addColumn(_Column1);
		_RootUIElementContainer.addChild(_Table1);
		IWDButton _Button1 =
			(IWDButton) wdAlterEgo.createElement(
				IWDButton.class,
				"Button1");
		_Button1.setText(
			wdAlterEgo.getLocalizedText(
				"view.PersonalizedViewDeletion.Button1.text"));
		_Button1.setOnAction(wdAlterEgo.getAction("deleteSelected"));
		IWDGridData _Button1__LayoutData =
			(IWDGridData) _Button1.createLayoutData(IWDGridData.class);
		_Button1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_Button1);
		IWDButton _Button2 =
			(IWDButton) wdAlterEgo.createElement(
				IWDButton.class,
				"Button2");
		_Button2.setText(
			wdAlterEgo.getLocalizedText(
				"view.PersonalizedViewDeletion.Button2.text"));
		_Button2.setOnAction(wdAlterEgo.getAction("deleteAll"));
		IWDGridData _Button2__LayoutData =
			(IWDGridData) _Button2.createLayoutData(IWDGridData.class);
		_Button2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_Button2);
		IWDButton _Button3 =
			(IWDButton) wdAlterEgo.createElement(
				IWDButton.class,
				"Button3");
		_Button3.setText(
			wdAlterEgo.getLocalizedText(
				"view.PersonalizedViewDeletion.Button3.text"));
		_Button3.setOnAction(wdAlterEgo.getAction("onCancel"));
		IWDGridData _Button3__LayoutData =
			(IWDGridData) _Button3.createLayoutData(IWDGridData.class);
		_Button3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_Button3);
		return _RootUIElementContainer;
	}

	/**
	 * Generated method to modify the generated ui tree for the view PersonalizedViewDeletion.
	 */
	public void wdDoModifyView(
		IWDView view,
		boolean firstTime) {
		PersonalizedViewDeletion.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	/**
	 * Called by the framework when a user opens a context menu.
	 * @generated
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	/**
	 * Called by the framework before an action is performed.
	 * @generated
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
	public void wdFirePlugToUpload() {
		Map<String, Object> parameters = Collections.emptyMap();
		wdAlterEgo.navigate("toUpload", parameters);
	}

}

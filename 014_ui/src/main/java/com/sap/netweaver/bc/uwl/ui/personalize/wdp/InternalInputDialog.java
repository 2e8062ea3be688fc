/*
 * Backs a view with one label, one input field and a Done and a Cancel button. It forwards its
 * lifecycle hooks, action handlers, context-menu callback and before-action callback to an
 * InputDialog built around this controller. The view's data lives in a mapped InputDialogData
 * node, so the label text, the tooltip and the entered string are read from and written to the
 * UWLPersonalizeInterface controller's node rather than held here. The constructor sets up the
 * context, the delegate and the two named actions that wdCreateUITree later attaches to the
 * buttons by name.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.ui.personalize.InputDialog;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalInputDialog extends GCIViewController implements IPrivateInputDialog, IGCIViewDelegate {

	private static final long serialVersionUID = -7220120616108608551L;
	/**
	 * The framework-side view object; actions, UI elements, localized texts and the component's
	 * public interfaces are all obtained through it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Receives the lifecycle calls and events this class forwards; it is built with a reference
	 * back to this controller.
	 */
	private final InputDialog delegate;

	// ContextNode InputDialogData
	IGCINodeInfo infoInputDialogData = GCIContext.createMappedNode("InputDialogData", null,
			CMICardinality.ZERO_TO_ONE, ".UWLPersonalizeInterface.InputDialogData", true, true,
			new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("label", "label", false),
					GCIContext.createMappedAttribute("inputString", "inputString", false),
					GCIContext.createMappedAttribute("tooltip", "tooltip", false),
					GCIContext.createMappedAttribute("windowHandler", "windowHandler", false),
					GCIContext.createMappedAttribute("callBackEventOnOK", "callBackEventOnOK", false),
					GCIContext.createMappedAttribute("callingBackClass", "callingBackClass", false) }, null);
	// ContextNode CONTEXT
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
			null, null, new IGCINodeInfo[] { infoInputDialogData });

	/**
	 * Root of this view's context: a value node "Context" of cardinality one holding the
	 * InputDialogData child. That child is mapped onto ".UWLPersonalizeInterface.InputDialogData"
	 * with cardinality zero-to-one and carries the attributes label, inputString, tooltip,
	 * windowHandler, callBackEventOnOK and callingBackClass.
	 */
	private IContextNode contextNode;

	/**
	 * Builds the root node from infoContext; wdGetRootNode and wdGetContext return whatever this
	 * stored, so they yield null until it has run.
	 */
	private void wdInitContextNode() {
		this.contextNode = new IContextNode(this, infoContext, null);
	}

	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IContextNode wdGetContext() {
		return this.contextNode;
	}

	/**
	 * Returns the action the constructor registered under "Done", the same one the Done button is
	 * wired to.
	 */
	public IWDAction wdGetDoneAction() {
		return this.wdAlterEgo.getAction("Done");
	}

	public IWDAction wdGetCancelAction() {
		return this.wdAlterEgo.getAction("Cancel");
	}

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/**
	 * Same as wdCreateAction but registers the action under a name, so it can later be found with
	 * getAction, as Done and Cancel are.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Order matters here. The context is built before the delegate, so the delegate finds a
	 * non-null context if it reads it while being constructed. The Done and Cancel actions are
	 * registered here because wdGetDoneAction, wdGetCancelAction and the buttons built in
	 * wdCreateUITreeForTransparentContainer1 all fetch them by those names.
	 */
	public InternalInputDialog(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		this.wdInitContextNode();
		this.delegate = new InputDialog(this);
		wdAlterEgo.createAction("Done", WDActionEventHandler.DONE, "", "");
		wdAlterEgo.createAction("Cancel", WDActionEventHandler.CANCEL, "", "");
	}

	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * Dispatches by exact handler name. For example, "onActionDone" runs the delegate's
	 * onActionDone and returns null, while any other name, such as "onActionOk", falls through to
	 * the exception.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onActionDone".equals(handlerName)) {
			this.delegate.onActionDone(event);
			return null;
		}
		if ("onActionCancel".equals(handlerName)) {
			this.delegate.onActionCancel(event);
			return null;
		}

		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public void onActionDone(IWDCustomEvent wdEvent) {
		this.delegate.onActionDone(wdEvent);
	}

	public void onActionCancel(IWDCustomEvent wdEvent) {
		this.delegate.onActionCancel(wdEvent);
	}

	/**
	 * Fetches the public interface registered under "UWLPersonalizeInterface" from the owning
	 * component and casts it; the cast fails with ClassCastException if the object is of another
	 * type.
	 */
	public IPublicUWLPersonalizeInterface wdGetUWLPersonalizeInterfaceController() {
		return (IPublicUWLPersonalizeInterface) wdAlterEgo.getComponentGCI().getPublicInterface(
				"UWLPersonalizeInterface");
	}

	/**
	 * Builds the view tree: a 300px-wide container with a two-column grid. With two columns,
	 * Label1 fills the first cell of row one and InputField1 the second, and the button container
	 * added last spans both columns, so it sits alone and centred on row two.
	 */
	public IWDViewElement wdCreateUITree() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo
				.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,
						"RootUIElementContainer");
		_RootUIElementContainer.setWidth("300px");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _RootUIElementContainer
				.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_RootUIElementContainer__Layout.setColCount(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _Label1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel) wdAlterEgo
				.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class, "Label1");
		_Label1.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLabelDesign.valueOf("light"));
		// Ties the label to the input field by its element id, so this string must match the name
		// given to the field below.
		_Label1.setLabelFor("InputField1");
		// Bindings use paths relative to the context root, so they resolve through the
		// InputDialogData node and therefore reach the mapped controller data.
		_Label1.bindText("InputDialogData.label");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Label1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Label1
				.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Label1__LayoutData
				.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_Label1__LayoutData.setPaddingLeft("7px");
		_RootUIElementContainer.addChild(_Label1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField _InputField1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField) wdAlterEgo
				.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField.class, "InputField1");
		_InputField1.setLength(45);
		_InputField1.bindTooltip("InputDialogData.tooltip");
		// The value binding writes what the user types into inputString of the mapped node, where
		// any code reading that node sees it.
		_InputField1.bindValue("InputDialogData.inputString");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _InputField1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _InputField1
				.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_InputField1__LayoutData
				.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_InputField1__LayoutData.setPaddingRight("7px");
		_RootUIElementContainer.addChild(_InputField1);
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
		return _RootUIElementContainer;
	}

	/**
	 * Builds the button row: a flow layout places the emphasized Done button and then Cancel side
	 * by side, with 7px of padding before Cancel to separate them.
	 */
	private IWDUIElement wdCreateUITreeForTransparentContainer1() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo
				.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,
						"TransparentContainer1");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _TransparentContainer1
				.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer1__LayoutData.setColSpan(2);
		_TransparentContainer1__LayoutData
				.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("center"));
		_TransparentContainer1__LayoutData.setPaddingBottom("7px");
		_TransparentContainer1__LayoutData.setPaddingTop("7px");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _TransparentContainer1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _TransparentContainer1
				.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Done = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "Done");
		_Done.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign.valueOf("emphasized"));
		// Button captions come from localized texts keyed by view, container and button name, not
		// from the context.
		_Done.setText(wdAlterEgo.getLocalizedText("view.InputDialog.TransparentContainer1.Done.text"));
		// Wires the button to the action the constructor registered as "Done"; a missing
		// registration would leave the button without that action.
		_Done.setOnAction(wdAlterEgo.getAction("Done"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _Done__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _Done
				.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		_TransparentContainer1.addChild(_Done);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Cancel = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo
				.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "Cancel");
		_Cancel.setText(wdAlterEgo.getLocalizedText("view.InputDialog.TransparentContainer1.Cancel.text"));
		_Cancel.setOnAction(wdAlterEgo.getAction("Cancel"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _Cancel__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _Cancel
				.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		_Cancel__LayoutData.setPaddingLeft("7px");
		_TransparentContainer1.addChild(_Cancel);
		return _TransparentContainer1;
	}

	/**
	 * Calls a static hook on the delegate class rather than the instance, passing this controller
	 * and its context explicitly.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		InputDialog.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
	}

	/**
	 * The context menu manager arrives untyped and is cast to IWDContextMenuManager, so any other
	 * object causes a ClassCastException. The method is final, so subclasses cannot replace this
	 * forwarding.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		this.delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	/**
	 * Hands the before-action object to the delegate unchanged, before the action's own handler is
	 * dispatched.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}
}

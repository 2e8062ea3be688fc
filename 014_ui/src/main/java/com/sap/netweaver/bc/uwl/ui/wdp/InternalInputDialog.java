package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.InputDialog;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLabelDesign;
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

/**
 * Internal implementation for 'InputDialog' view controller of 'UWL'.
 * Use instances of {@link com.sap.netweaver.bc.uwl.ui.wdp.IPrivateInputDialog} to access controller and context
 * from outside this view.
 */
public class InternalInputDialog extends GCIViewController implements IPrivateInputDialog, IGCIViewDelegate {

	/**
	 * Fixed serialization id; changing it makes previously serialized controller instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 7638618336456835158L;
	
	private final IGCIView wdAlterEgo;
	private final InputDialog delegate;
	/**
	 * Mapped to the InputDialogData node of UWLMainInterface. The entered inputString is written
	 * straight into the component controller's data, and the callback attributes travel with the
	 * same element.
	 */
	IGCINodeInfo infoInputDialogData =  GCIContext.createMappedNode("InputDialogData", null, CMICardinality.ZERO_TO_ONE, ".UWLMainInterface.InputDialogData", true, true, new IGCIAttributeInfo[] {GCIContext.createMappedAttribute("label", "label", false),
GCIContext.createMappedAttribute("inputString", "inputString", false),
GCIContext.createMappedAttribute("tooltip", "tooltip", false),
GCIContext.createMappedAttribute("windowHandler", "windowHandler", false),
GCIContext.createMappedAttribute("callBackEventOnOK", "callBackEventOnOK", false),
GCIContext.createMappedAttribute("callingBackClass", "callingBackClass", false)}, (IGCINodeInfo[]) null);
 /**
  * Must be declared after infoInputDialogData, because field initializers run in textual order.
  */
 IGCINodeInfo infoContext =  GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {infoInputDialogData});
 

	private IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IContextNode(this, infoContext, (Node) null);
	}

/**
 * Returns the root-node of the view context.
 */
	@Override
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	@Override
	public IContextNode wdGetContext() {
		return contextNode;
	}
	
	/**
	 * Maps to the Done action.
	 */
	@Override
	public IWDAction wdGetDoneAction() {
		return wdAlterEgo.getAction("Done");
	}
	
	/**
	 * Maps to the Cancel action.
	 */
	@Override
	public IWDAction wdGetCancelAction() {
		return wdAlterEgo.getAction("Cancel");
	}

	/**
	 * Creates an anonymous Action for event handlers. 
	 */ 
	@Override
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	/**
	 * Creates a named Action, which can be bound to actions in UI-elements.
	 */ 
	@Override
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	/**
	 * The context node is created before the delegate, and both actions are registered before
	 * wdCreateUITree looks them up by name.
	 */
	public InternalInputDialog(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new InputDialog(this);
		// The names "Done" and "Cancel" must match the getAction lookups in the accessors and in
		// the buttons below.
		wdAlterEgo.createAction("Done", WDActionEventHandler.DONE, "", "");
		wdAlterEgo.createAction("Cancel", WDActionEventHandler.CANCEL, "", "");
	}

	/**
	 * Gets the view controller API interface object (<i>wdthis</i>).
	 */
	@Override
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * Default delegation to a delegate method of the same name
	 */
	@Override
public void wdDoInit() {
		delegate.wdDoInit();
	}

	/**
	 * Default delegation to a delegate method of the same name
	 */
	@Override
public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Wrapper for invocation of event handler methods by name.
	 * @param handlerName Name of the event-handler
	 * @param wdEvent Event-object, used for parameters
	 *
	 */
	@Override
public java.lang.Object wdInvokeEventHandler(java.lang.String handlerName, IWDCustomEvent wdEvent) throws NoSuchMethodException {
		// Only these two handler names are dispatched. Any other name throws
		// NoSuchMethodException.
		if ("onActionDone".equals(handlerName)) {
			delegate.onActionDone(wdEvent);
			return null;
		}
		if ("onActionCancel".equals(handlerName)) {
			delegate.onActionCancel(wdEvent);
			return null;
		}
		// Calls wdEvent.getName(), so a null event fails here first.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
	}

	/**
	 * Handles event Done by delegating to wrapped delegate object.
	 * @param wdEvent Always accessible EventObject
	 */
	@Override
	public void onActionDone(IWDCustomEvent wdEvent) {

		delegate.onActionDone( wdEvent );
	}

	/**
	 * Handles event Cancel by delegating to wrapped delegate object.
	 * @param wdEvent Always accessible EventObject
	 */
	@Override
	public void onActionCancel(IWDCustomEvent wdEvent) {

		delegate.onActionCancel( wdEvent );
	}

	/**
	 * Component controller access.
	 */
	@Override
	public IPublicUWLMainInterface wdGetUWLMainInterfaceController() {
		// The cast relies on the "UWLMainInterface" public interface being an
		// IPublicUWLMainInterface.
		return (IPublicUWLMainInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLMainInterface");
	}

	/**
	 * Builds a fixed 300px container laid out in two grid columns: the label and the input field
	 * fill the first row, and the button row fills the second.
	 */
	public IWDViewElement wdCreateUITree() {

		// UI-element: RootUIElementContainer (type='Transparent Container')
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		_RootUIElementContainer.setWidth("300px");

		// Layout-Manager (type='Grid Layout')
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
		// With two columns, the label and the field share one row. The button container spans both
		// columns through its colSpan.
		_RootUIElementContainer__Layout.setColCount(2);

// UI-element: Label1 (type='Label')
		IWDLabel _Label1 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label1");
		_Label1.setDesign(WDLabelDesign.valueOf("light"));
		// Must equal the id of the input field created below, which ties the label to that field.
		_Label1.setLabelFor("InputField1");
		_Label1.bindText("InputDialogData.label");

// Layout-Data: LayoutData (type='Grid Data')
		IWDGridData _Label1__LayoutData = (IWDGridData)_Label1.createLayoutData(IWDGridData.class);
		_Label1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Label1__LayoutData.setPaddingLeft("7px");
 _RootUIElementContainer.addChild(_Label1);

/* UI-element: InputField1
* type: IWDInputField*/
		IWDInputField _InputField1 = (IWDInputField)wdAlterEgo.createElement(IWDInputField.class, "InputField1");
		// Display width of the field in characters. It does not limit the length of the input.
		_InputField1.setLength(45);
		_InputField1.bindTooltip("InputDialogData.tooltip");
		// Two-way binding: what the user types goes into the mapped inputString attribute.
		_InputField1.bindValue("InputDialogData.inputString");

// Layout-Data: LayoutData (type='Grid Data')
		IWDGridData _InputField1__LayoutData = (IWDGridData)_InputField1.createLayoutData(IWDGridData.class);
		_InputField1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_InputField1__LayoutData.setPaddingRight("7px");
 _RootUIElementContainer.addChild(_InputField1);

 // Added last, so it becomes the second grid row.
 _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
		return _RootUIElementContainer;
	}

	private IWDUIElement wdCreateUITreeForTransparentContainer1() {

// UI-element: TransparentContainer1 (type='Transparent Container')
		IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");

// Layout-Data: LayoutData (type='Grid Data')
		IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData(IWDGridData.class);
		// Spans both grid columns so the buttons can be centred under the label and the field
		// together.
		_TransparentContainer1__LayoutData.setColSpan(2);
		_TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
		_TransparentContainer1__LayoutData.setPaddingBottom("7px");
		_TransparentContainer1__LayoutData.setPaddingTop("7px");

		// Layout-Manager (type='Flow Layout')
		IWDFlowLayout _TransparentContainer1__Layout = (IWDFlowLayout)_TransparentContainer1.createLayout(IWDFlowLayout.class);

// UI-element: Done (type='Button')
		IWDButton _Done = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Done");
		_Done.setDesign(WDButtonDesign.valueOf("emphasized"));
		_Done.setText(wdAlterEgo.getLocalizedText("view.InputDialog.TransparentContainer1.Done.text"));
		// Uses the action registered in the constructor. Register actions before this tree is
		// built.
		_Done.setOnAction(wdAlterEgo.getAction("Done"));

// Layout-Data: LayoutData (type='Flow Data')
		IWDFlowData _Done__LayoutData = (IWDFlowData)_Done.createLayoutData(IWDFlowData.class);
 _TransparentContainer1.addChild(_Done);

// UI-element: Cancel (type='Button')
		IWDButton _Cancel = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Cancel");
		_Cancel.setText(wdAlterEgo.getLocalizedText("view.InputDialog.TransparentContainer1.Cancel.text"));
		_Cancel.setOnAction(wdAlterEgo.getAction("Cancel"));

// Layout-Data: LayoutData (type='Flow Data')
		IWDFlowData _Cancel__LayoutData = (IWDFlowData)_Cancel.createLayoutData(IWDFlowData.class);
		// Puts space between Done and Cancel in the flow layout.
		_Cancel__LayoutData.setPaddingLeft("7px");
 _TransparentContainer1.addChild(_Cancel);

		return _TransparentContainer1;
	}

	/**
	 * Hook-Method to add view modifications.
	 */
	@Override
public void wdDoModifyView(IWDView view, boolean firstTime) {
		// A static call that receives this controller and its context explicitly.
		InputDialog.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

  /**
   * Framework-Hook for extended custom context-menu manipulations.
   */
  @Override
  public final void wdOnContextMenu(Object wdContextMenuManager, IWDContextMenuEvent wdEvent) {
    // The framework passes the manager as Object; the cast requires it to be an
    // IWDContextMenuManager.
    delegate.wdOnContextMenu((IWDContextMenuManager) wdContextMenuManager, wdEvent);
  }

	/**
	 * Hook called before an action event is handled; delegates validation to the delegate.
	 */
	@Override
	public void wdDoBeforeAction(IWDBeforeAction wdEvent) {
		delegate.wdDoBeforeAction(wdEvent);
	}
}

/*
 * Builds the view controller for a confirmation dialog. Its context holds an InputDialogData node
 * mapped to the ConfigurationInterface component's InputDialogData node, and it registers Cancel
 * and Done actions. It lays out two checkboxes above two buttons. Lifecycle calls, named event
 * handlers, the context menu, before-action validation and view modification all pass to a
 * ConfirmationDialog delegate, which the constructor creates once the context node exists. The
 * checkboxes are bound to mapped attributes, so what the user ticks is held in the mapped origin
 * node rather than in this view.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.ConfirmationDialog;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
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
 * GENERATED CLASS. DO NOT MODIFY_!
 * This class represents the generated functionality of the view InternalConfirmationDialog.
 * For adding user defined functionality, edit the InterfaceController file:
 * com.sap.netweaver.bc.uwl.ui.admin.config.ConfirmationDialog
 */


public class InternalConfirmationDialog extends GCIViewController
  implements IPrivateConfirmationDialog, IGCIViewDelegate {
  /**
   * Metadata for the mapped child node, cardinality zero to one, pointing at the path
   * ".ConfigurationInterface.InputDialogData". Each of the six attributes maps to the origin
   * attribute of the same name.
   */
  IGCINodeInfo
    infoInputDialogData = GCIContext.createMappedNode("InputDialogData", null, CMICardinality.ZERO_TO_ONE, ".ConfigurationInterface.InputDialogData", true, true,
      new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("windowHandler","windowHandler", false),
                GCIContext.createMappedAttribute("callingBackClass","callingBackClass", false),
                GCIContext.createMappedAttribute("deleteConfiguration","deleteConfiguration", false),
                GCIContext.createMappedAttribute("deleteCache","deleteCache", false),
                GCIContext.createMappedAttribute("showDeleteConfig","showDeleteConfig", false),
                GCIContext.createMappedAttribute("methodName","methodName", false)}
      ,(IGCINodeInfo[])null);

  /**
   * The root node has cardinality exactly one and holds InputDialogData as its only child. Field
   * initializers run in textual order, so this declaration must stay below infoInputDialogData or
   * the child array would contain null.
   */
  IGCINodeInfo
    infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null
      ,(IGCIAttributeInfo[])null, new IGCINodeInfo[]{infoInputDialogData});

  /**
   * Assigned once, in the constructor through wdInitContextNode, and null before that call.
   */
  private IPrivateConfirmationDialog.IContextNode contextNode; //Full access within view

  /**
   * Builds the typed root node from infoContext with no parent node.
   */
  private void wdInitContextNode() {
    contextNode = new IPrivateConfirmationDialog.IContextNode(this, infoContext,(Node) null);
  }

  /**
   * Returns the same instance as wdGetContext, typed only as a generic node.
   */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  /**
   * Content accessor to the context. Returns the context of the view.
   * ROM wrapper-safe version
   */
  public IPrivateConfirmationDialog.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Looks up the action by the name the constructor registered, so the string must match "Cancel"
   * exactly.
   */
  public IWDAction wdGetCancelAction() {
    return wdAlterEgo.getAction("Cancel");
  }


  /**
   * Same lookup for the "Done" action registered in the constructor.
   */
  public IWDAction wdGetDoneAction() {
    return wdAlterEgo.getAction("Done");
  }

  /**
   * Protected actions. Only available for this configuration itself.
   * Factory method for actions:
   * adds the action on the proper location (=here) and returns it.
   * Based on the xml definition a new action is not automatically generated.
   */
  public IWDAction wdCreateAction(IPrivateConfirmationDialog.WDActionEventHandler eventHandler, String text) {
    // Passing null as the name yields an unnamed action bound to the given handler and text.
    return wdAlterEgo.createAction(
      null, eventHandler, text, null);
  }

  /**
   * Protected actions. Only available for this configuration itself.
   * Factory method for named actions:
   * adds the action on the proper location (=here) and returns it.
   * Based on the xml definition a new action is not automatically generated.
   */
  public IWDAction wdCreateNamedAction(IPrivateConfirmationDialog.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(
      name, eventHandler, text, null);
  }

  //Begin User Zone: Custom-specific instance attributes and methods!
  //----------------------------------------------------------------------------------
    private static final long serialVersionUID = 6515280326333781594L;

  //----------------------------------------------------------------------------------
  //End User Zone: Custom-specific instance attributes and methods!

  private final IGCIView wdAlterEgo; // the alter ego
  /**
   * Holds the hand-written dialog logic. Every forwarding method below depends on it being
   * non-null.
   */
  private final ConfirmationDialog delegate; // the delegate instance of this controller

  /**
   * Order matters here. The alter ego is stored first, then the context node is built, then the
   * delegate receives this controller, so anything the delegate reads through wdGetContext is
   * already in place. The two actions are registered last.
   */
  public InternalConfirmationDialog(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo; // Assign the alter ego after calling the super constructor
    wdInitContextNode();
    delegate = new ConfirmationDialog(this); // Initialize the delegate as last step of the init
    // Registers the Cancel action under the CANCEL handler constant, with its label read from the
    // localized text key.
    wdAlterEgo.createAction("Cancel", IPrivateConfirmationDialog.WDActionEventHandler.CANCEL, wdAlterEgo.getLocalizedText("action.ConfirmationDialog.Cancel"), "");
    wdAlterEgo.createAction("Done", IPrivateConfirmationDialog.WDActionEventHandler.DONE, wdAlterEgo.getLocalizedText("action.ConfirmationDialog.Done"), "");
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Hands initialization to the delegate, whose context and actions already exist from the
   * constructor.
   */
  public void wdDoInit() {
    // Call the delegate's init after the initialization remains
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    // Call the delegate's exit before the exit remains
    delegate.wdDoExit();
  }

  /**
   * Dispatches on the handler name string. Each known name calls the delegate and returns null
   * because the handlers are void. Any other name raises NoSuchMethodException, and the message
   * includes the event's name.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException {
    /* Handlers for own, public component events are already implemented in public interface.
       Instead use: instance.yourEventHandler(IWDEvent event,<CompName>PublicEventArg0, ...) */
    // use event-source's handlers
    if("onActionCancel".equals(handlerName)) {
      delegate.onActionCancel(event);
      return null;
    }
    // use event-source's handlers
    if("onActionDone".equals(handlerName)) {
      delegate.onActionDone(event);
      return null;
    }


    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Typed entry point that reaches the same delegate method as the "onActionCancel" string branch.
   */
  public void onActionCancel(IWDCustomEvent wdEvent) {
    delegate.onActionCancel(wdEvent);
  }

  /**
   * Typed entry point that reaches the same delegate method as the "onActionDone" string branch.
   */
  public void onActionDone(IWDCustomEvent wdEvent) {
    delegate.onActionDone(wdEvent);
  }

  /**
   * Retrieves the ConfigurationInterface component usage ConfigurationInterface as public configuration interface controller.
   */
  public IPublicConfigurationInterface wdGetConfigurationInterfaceController() {
    // Fetches the public interface of the component usage named "ConfigurationInterface" and casts
    // it. If that usage exposes a different type, the cast throws ClassCastException.
    return (IPublicConfigurationInterface) wdAlterEgo.getComponentGCI().getPublicInterface("ConfigurationInterface");
  }

  // Hook method called by generated code to create UI element tree:
  public IWDViewElement wdCreateUITree() {
      // The root container is fixed at 300px wide and uses a grid layout. The checkbox container
      // is added before the button container, so the checkboxes render above the buttons.
      IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
      _RootUIElementContainer.setWidth("300px");
          IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
          _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer2());
          _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
      return _RootUIElementContainer;
  }

  private IWDUIElement wdCreateUITreeForTransparentContainer2() {
      // Groups the two checkboxes and spans two grid columns, centered.
      IWDTransparentContainer _TransparentContainer2 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer2");
          IWDGridData _TransparentContainer2__LayoutData = (IWDGridData)_TransparentContainer2.createLayoutData(IWDGridData.class);
          _TransparentContainer2__LayoutData.setColSpan(2);
          _TransparentContainer2__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
          IWDGridLayout _TransparentContainer2__Layout = (IWDGridLayout)_TransparentContainer2.createLayout(IWDGridLayout.class);
              IWDCheckBox _CheckBox1 = (IWDCheckBox)wdAlterEgo.createElement(IWDCheckBox.class, "CheckBox1");
              _CheckBox1.setText(wdAlterEgo.getLocalizedText("view.ConfirmationDialog.TransparentContainer2.CheckBox1.text"));
              // Checking or unchecking writes deleteConfiguration in the mapped node, so the value
              // is visible to the component that owns the origin node.
              _CheckBox1.bindChecked("InputDialogData.deleteConfiguration");
                  IWDGridData _CheckBox1__LayoutData = (IWDGridData)_CheckBox1.createLayoutData(IWDGridData.class);
                  _CheckBox1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
              _TransparentContainer2.addChild(_CheckBox1);
              IWDCheckBox _CheckBox2 = (IWDCheckBox)wdAlterEgo.createElement(IWDCheckBox.class, "CheckBox2");
              _CheckBox2.setText(wdAlterEgo.getLocalizedText("view.ConfirmationDialog.TransparentContainer2.CheckBox2.text"));
              // Bound the same way, to the mapped deleteCache attribute.
              _CheckBox2.bindChecked("InputDialogData.deleteCache");
                  IWDGridData _CheckBox2__LayoutData = (IWDGridData)_CheckBox2.createLayoutData(IWDGridData.class);
                  _CheckBox2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
              _TransparentContainer2.addChild(_CheckBox2);
      return _TransparentContainer2;
  }

  /**
   * The button container spans two columns with 7px padding above and below.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer1() {
      IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
          IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData(IWDGridData.class);
          _TransparentContainer1__LayoutData.setColSpan(2);
          _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
          _TransparentContainer1__LayoutData.setPaddingBottom("7px");
          _TransparentContainer1__LayoutData.setPaddingTop("7px");
          IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout)_TransparentContainer1.createLayout(IWDGridLayout.class);
          // Two columns place Done and Cancel side by side, Done first because it is added first.
          _TransparentContainer1__Layout.setCellPadding(2);
          _TransparentContainer1__Layout.setCellSpacing(2);
          _TransparentContainer1__Layout.setColCount(2);
              // The emphasized Done button fires the "Done" action, which must already be
              // registered by the constructor when this lookup runs.
              IWDButton _Done = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Done");
              _Done.setDesign(WDButtonDesign.valueOf("emphasized"));
              _Done.setText(wdAlterEgo.getLocalizedText("view.ConfirmationDialog.TransparentContainer1.Done.text"));
              _Done.setOnAction(wdAlterEgo.getAction("Done"));
                  IWDGridData _Done__LayoutData = (IWDGridData)_Done.createLayoutData(IWDGridData.class);
                  // Right-aligning Done with 15px right padding, and left-aligning Cancel, keeps
                  // the two buttons close together around the column boundary.
                  _Done__LayoutData.setHAlign(WDCellHAlign.valueOf("right"));
                  _Done__LayoutData.setPaddingRight("15px");
              _TransparentContainer1.addChild(_Done);
              // The Cancel button fires the "Cancel" action from the same constructor
              // registration.
              IWDButton _Cancel = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Cancel");
              _Cancel.setText(wdAlterEgo.getLocalizedText("view.ConfirmationDialog.TransparentContainer1.Cancel.text"));
              _Cancel.setOnAction(wdAlterEgo.getAction("Cancel"));
                  IWDGridData _Cancel__LayoutData = (IWDGridData)_Cancel.createLayoutData(IWDGridData.class);
                  _Cancel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
              _TransparentContainer1.addChild(_Cancel);
      return _TransparentContainer1;
  }

  public void wdDoModifyView(IWDView viewToModify, boolean firstTime) {
	// Calls a static method on ConfirmationDialog rather than the delegate instance, passing this
	// controller and the typed context explicitly.
	ConfirmationDialog.wdDoModifyView(this, wdGetContext(),viewToModify,firstTime);
  }

  public final void wdOnContextMenu(Object _wdContextMenuManager,
  	IWDContextMenuEvent wdEvent) {
    // The framework passes the manager as Object. It is cast to IWDContextMenuManager, and any
    // other type would throw ClassCastException.
    delegate.wdOnContextMenu((IWDContextMenuManager) _wdContextMenuManager,wdEvent);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
	// Passes the pre-action validation hook to the delegate before the action handler runs.
	delegate.wdDoBeforeAction(validation);
  }


}

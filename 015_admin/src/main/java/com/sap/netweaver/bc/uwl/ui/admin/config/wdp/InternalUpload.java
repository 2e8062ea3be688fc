/*
 * Builds and runs a Web Dynpro upload view: it declares the view context, creates three named
 * actions, lays out the UI tree and forwards lifecycle calls and event handlers to an Upload
 * instance that holds the view's logic. The context root carries the uploaded bytes, a
 * configuration name, a priority flag and two mode flags. UI elements bind to these by attribute
 * name, so the names in the node declarations and in the bind calls must match exactly. The
 * bindings support two stages. In upload mode, the file field and the upload button are enabled.
 * In confirm mode, the name, priority and system controls turn read-only and the confirmation
 * block, with its confirm and cancel buttons, is enabled. Button presses reach the delegate
 * through the named actions, either via the typed handler methods or via the string dispatch in
 * wdInvokeEventHandler.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.Upload;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByIndex;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileUpload;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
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
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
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
 * Acts as the framework-facing controller: it owns the IGCIView it was built for and the Upload
 * delegate created in its constructor, and it serves both the private view interface and the view
 * delegate callbacks by forwarding to them.
 */
public class InternalUpload extends GCIViewController implements IPrivateUpload, IGCIViewDelegate
{
  private static final long serialVersionUID = -7298421760772051623L;
  /**
   * Framework view object used for actions, element creation, localized texts, component lookup
   * and navigation; it is final and set once in the constructor.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives the lifecycle hooks, event handlers, context menu and before-action calls forwarded
   * from here, while wdDoModifyView goes through a static method of the same class instead.
   */
  private final Upload delegate;

  // Implementation of context 
  ////////////////////////////////////////////////////////////////

  //ddic-typed attributes
  ////////////////////////////////////////////////////////////////
  //GCI-implementation
  IGCINodeInfo infoSystems =
    GCIContext.createValueNode(
      "systems",
      true,
      CMICardinality.MANY,
      CMICardinality.ZERO_TO_ONE,
      true,
      null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute("system", "ddic:com.sap.dictionary.string", null, null, false, null)},
      (IGCINodeInfo[])null);

  //map-typed attributes
  ////////////////////////////////////////////////////////////////
  //GCI-implementation
  IGCINodeInfo infoPersonalizedViews =
    GCIContext.createMappedNode(
      "personalizedViews",
      null,
      CMICardinality.MANY,
      ".UWLConfigurationAdmin.personalizedViews",
      true,
      true,
      new IGCIAttributeInfo[] {
        GCIContext.createMappedAttribute("viewName", "viewName", false)},
      (IGCINodeInfo[])null);

  /**
   * Root node metadata with cardinality ONE and selection ONE, so exactly one element holds the
   * form values. It nests systems, a value node of many elements with at most one selected, whose
   * single string attribute feeds the drop-down. It also nests personalizedViews, which is mapped
   * to the component controller's node of that name. The message attribute is mapped to the
   * component controller as well, so its value comes from there rather than from this view.
   */
  IGCINodeInfo infoContext =
    GCIContext.createValueNode(
      "Context",
      true,
      CMICardinality.ONE,
      CMICardinality.ONE,
      true,
      null,
      new IGCIAttributeInfo[] {
        GCIContext.createAttribute("data", "ddic:com.sap.dictionary.binary", null, null, false, null),
        GCIContext.createAttribute("configName", "ddic:com.sap.dictionary.string", null, null, false, null),
        GCIContext.createAttribute("highPriority", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        GCIContext.createAttribute("confirmMode", "ddic:com.sap.dictionary.boolean", null, null, false, null),
        GCIContext.createAttribute("uploadMode", "ddic:com.sap.dictionary.boolean", null, null, false, null),        
        GCIContext.createMappedAttribute("message", ".UWLConfigurationAdmin.message", false),
        GCIContext.createAttribute(
          "confirmVisible",
          "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
          null,
          null,
          false,
          null)},
      new IGCINodeInfo[] { infoSystems, infoPersonalizedViews});

  /**
   * Builds the root node from infoContext with no parent node; anything that reads contextNode
   * depends on this having run first.
   */
  private void wdInitContextNode()
  {
    contextNode = new IPrivateUpload.IContextNode(this, infoContext, (Node) null);
  }

  /**
   * Both wdGetRootNode and wdGetContext return this node, and it stays null until
   * wdInitContextNode runs.
   */
  private IPrivateUpload.IContextNode contextNode; //context node

  // context accessors
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  public IPrivateUpload.IContextNode wdGetContext()
  {
    return contextNode;
  }

  // action accessors
  public IWDAction wdGetUploadAction()
  {
    // Looks the action up by the name registered in the constructor; the UI tree uses the same
    // name to wire Button8.
    return wdAlterEgo.getAction("upload");
  }

  public IWDAction wdGetOnConfirmedAction()
  {
    return wdAlterEgo.getAction("onConfirmed");
  }

  public IWDAction wdGetOnCancelledAction()
  {
    return wdAlterEgo.getAction("onCancelled");
  }

  public IWDAction wdCreateAction(
    IPrivateUpload.WDActionEventHandler eventHandler,
    String text)
  {
    // Creates an unnamed action with the given handler and text; wdCreateNamedAction differs only
    // in passing a name.
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(
    IPrivateUpload.WDActionEventHandler eventHandler,
    String name,
    String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  // DelegatingController implementation
  public InternalUpload(IGCIView alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    // The context is built before the delegate, so the Upload constructor, which receives this
    // controller, can already reach wdGetContext.
    wdInitContextNode();
    // The delegate is constructed before the three actions below are registered, so any getAction
    // call made from inside the Upload constructor runs before they exist.
    delegate = new Upload(this); // provide developer controller implementation
    // Create action(s):
    wdAlterEgo.createAction(
      "upload",
      IPrivateUpload.WDActionEventHandler.UPLOAD,
      "",
      "");
    wdAlterEgo.createAction(
      "onConfirmed",
      IPrivateUpload.WDActionEventHandler.ON_CONFIRMED,
      "",
      "");
    // Only the cancel action takes its text from the localized resources; the buttons wired to
    // these actions set their own text in the UI tree.
    wdAlterEgo.createAction(
      "onCancelled",
      IPrivateUpload.WDActionEventHandler.ON_CANCELLED,
      wdAlterEgo.getLocalizedText("action.Upload.onCancelled"),
      "");
  }

  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  // Implementation of interface IPrivateUpload
  ////////////////////////////////////////////////////////////////
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // Maps a handler name to the matching delegate call, and each branch returns null because the
    // handlers return nothing. A name outside the four known ones, for example onActionfoo, falls
    // through to the NoSuchMethodException, whose message names both the handler and the event.
    if ("onActionupload".equals(handlerName))
    {
      delegate.onActionupload(event);
      return null;
    }
    if ("onActiononConfirmed".equals(handlerName))
    {
      delegate.onActiononConfirmed(event);
      return null;
    }
    if ("onActiononCancelled".equals(handlerName))
    {
      delegate.onActiononCancelled(event);
      return null;
    }
    if ("onPlugtoUpload".equals(handlerName))
    {
      delegate.onPlugtoUpload(event);
      return null;
    }

    throw new NoSuchMethodException(
      "Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  //----- eventhandlers -------------------------------------------------
  public void onActionupload(IWDCustomEvent wdEvent)
  {
    // These typed entry points mirror the string dispatch above, and both paths end in the same
    // delegate method.
    delegate.onActionupload(wdEvent);
  }

  public void onActiononConfirmed(IWDCustomEvent wdEvent)
  {
    delegate.onActiononConfirmed(wdEvent);
  }

  public void onActiononCancelled(IWDCustomEvent wdEvent)
  {
    delegate.onActiononCancelled(wdEvent);
  }

  public void onPlugtoUpload(IWDCustomEvent wdEvent)
  {
    delegate.onPlugtoUpload(wdEvent);
  }

  //access to public controller API    
  public IPublicUWLConfigurationAdmin wdGetUWLConfigurationAdminController()
  {
    // Fetches the component's public interface registered as UWLConfigurationAdmin and casts it,
    // so a result of another type fails here with ClassCastException.
    return (IPublicUWLConfigurationAdmin)
      wdAlterEgo.getComponentGCI().getPublicInterface("UWLConfigurationAdmin");
  }

  // Implementation of UI tree
  ////////////////////////////////////////////////////////////////
  public IWDViewElement wdCreateUITree()
  {
    // Creation of the UI elements 
    ////////////////////////////////////////////////////////////
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    // The root stays enabled: uploadMode gates the file upload and the upload button by their own
    // bindings, so the nested confirmation block stays usable in confirm mode.
    // Two columns: each label sits in the left cell and its control in the right, so labels and
    // controls must be added in strict pairs to keep rows aligned.
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
    // Children fill the grid cells in the order they are added, wrapping to a new row after every
    // colCount cells.
    _RootUIElementContainer__Layout.setCellPadding(1);
    _RootUIElementContainer__Layout.setColCount(2);
           
    IWDTextView _DefaultTextView = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
    _DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.Upload.DefaultTextView.text")); //bindable property
    IWDGridData _DefaultTextView__LayoutData = (IWDGridData) _DefaultTextView.createLayoutData(IWDGridData.class);
    // Spanning both columns gives the intro text a row of its own, so the first label and control
    // pair starts on a fresh row.
    _DefaultTextView__LayoutData.setColSpan(2);
    _DefaultTextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_DefaultTextView);
           
    IWDLabel _Label12 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "Label12");
    // The target is given by element id, so this string must stay equal to the id passed when
    // InputField13 is created.
    _Label12.setLabelFor("InputField13");
    _Label12.setText(wdAlterEgo.getLocalizedText("view.Upload.Label12.text")); //bindable property
    IWDGridData _Label12__LayoutData = (IWDGridData) _Label12.createLayoutData(IWDGridData.class);
    _Label12__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_Label12);
           
    IWDInputField _InputField13 = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "InputField13");
    _InputField13.setLength(50);
    // Read-only while confirmMode is true, so the name cannot change between pressing upload and
    // confirming.
    _InputField13.bindReadOnly("confirmMode"); //bindable property
    _InputField13.bindValue("configName"); //bindable property
    IWDGridData _InputField13__LayoutData = (IWDGridData) _InputField13.createLayoutData(IWDGridData.class);
    _InputField13__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_InputField13);
           
    IWDLabel _Label7 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "Label7");
    _Label7.setLabelFor("FileUpload6");
    _Label7.setText(wdAlterEgo.getLocalizedText("view.Upload.Label7.text")); //bindable property
    IWDGridData _Label7__LayoutData = (IWDGridData) _Label7.createLayoutData(IWDGridData.class);
    _Label7__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_Label7);
           
    IWDFileUpload _FileUpload6 = (IWDFileUpload) wdAlterEgo.createElement(IWDFileUpload.class, "FileUpload6");
    _FileUpload6.setWidth("450px");
    // The chosen file's bytes go into the binary data attribute; the field's enablement follows
    // uploadMode, not confirmMode.
    _FileUpload6.bindData("data"); //bindable property
    _FileUpload6.bindEnabled("uploadMode"); //bindable property
    IWDGridData _FileUpload6__LayoutData = (IWDGridData) _FileUpload6.createLayoutData(IWDGridData.class);
    _FileUpload6__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_FileUpload6);
           
    IWDLabel _Label15 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "Label15");
    _Label15.setLabelFor("CheckBox14");
    _Label15.setText(wdAlterEgo.getLocalizedText("view.Upload.Label15.text")); //bindable property
    IWDGridData _Label15__LayoutData = (IWDGridData) _Label15.createLayoutData(IWDGridData.class);
    _Label15__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_Label15);
           
    IWDCheckBox _CheckBox14 = (IWDCheckBox) wdAlterEgo.createElement(IWDCheckBox.class, "CheckBox14");
    _CheckBox14.bindChecked("highPriority"); //bindable property
    // Like the name field, the priority flag is frozen while confirmMode is true.
    _CheckBox14.bindReadOnly("confirmMode"); //bindable property
    IWDGridData _CheckBox14__LayoutData = (IWDGridData) _CheckBox14.createLayoutData(IWDGridData.class);
    _CheckBox14__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_CheckBox14);
           
    IWDLabel _Label9 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "Label9");
    _Label9.setLabelFor("DropDownByIndex11");
    _Label9.setText(wdAlterEgo.getLocalizedText("view.Upload.Label9.text")); //bindable property
    IWDGridData _Label9__LayoutData = (IWDGridData) _Label9.createLayoutData(IWDGridData.class);
    _Label9__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_Label9);
           
    IWDDropDownByIndex _DropDownByIndex11 = (IWDDropDownByIndex) wdAlterEgo.createElement(IWDDropDownByIndex.class, "DropDownByIndex11");
    _DropDownByIndex11.bindReadOnly("confirmMode"); //bindable property
    // The entries are the system attribute of each systems element, so an empty systems node gives
    // an empty list. The chosen entry index follows the node's lead selection, which may be unset
    // under its zero-to-one selection cardinality.
    _DropDownByIndex11.bindTexts("systems.system"); //bindable property
    IWDGridData _DropDownByIndex11__LayoutData = (IWDGridData) _DropDownByIndex11.createLayoutData(IWDGridData.class);
    _DropDownByIndex11__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_DropDownByIndex11);
           
    IWDButton _Button8 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button8");
    _Button8.setText(wdAlterEgo.getLocalizedText("view.Upload.Button8.text")); //bindable property
    _Button8.bindEnabled("uploadMode"); //bindable property
    // Pressing the button fires the upload action created in the constructor, which reaches
    // delegate.onActionupload.
    _Button8.setOnAction(wdAlterEgo.getAction("upload"));
    IWDGridData _Button8__LayoutData = (IWDGridData) _Button8.createLayoutData(IWDGridData.class);
    // Spanning both columns puts the button alone on its row, below the last label and control
    // pair.
    _Button8__LayoutData.setColSpan(2);
    _Button8__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_Button8);
           
    IWDHorizontalGutter _HorizontalGutter1 = (IWDHorizontalGutter) wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter1");
    // Visibility none hides the gutter so that it takes no visible space.
    _HorizontalGutter1.setVisible(WDVisibility.valueOf("none"));
    IWDGridData _HorizontalGutter1__LayoutData = (IWDGridData) _HorizontalGutter1.createLayoutData(IWDGridData.class);
    _HorizontalGutter1__LayoutData.setColSpan(3);
    _HorizontalGutter1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_HorizontalGutter1);
           
    // The confirmation block is added last, so it sits below the upload button.
    _RootUIElementContainer.addChild(wdCreateUITreeForConfirmationContainer());
    return _RootUIElementContainer;
  }

  private IWDUIElement wdCreateUITreeForConfirmationContainer()
  {
    IWDTransparentContainer _ConfirmationContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "ConfirmationContainer");
    // Enablement and visibility are bound to separate attributes, so the block can be shown while
    // disabled, or enabled while hidden.
    _ConfirmationContainer.bindEnabled("confirmMode"); //bindable property
    _ConfirmationContainer.bindVisible("confirmVisible");
    IWDGridData _ConfirmationContainer__LayoutData = (IWDGridData) _ConfirmationContainer.createLayoutData(IWDGridData.class);
    _ConfirmationContainer__LayoutData.setColSpan(3);
    _ConfirmationContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _ConfirmationContainer__Layout = (IWDGridLayout) _ConfirmationContainer.createLayout(IWDGridLayout.class);
    // Three columns put the prompt text and both buttons on a single row.
    _ConfirmationContainer__Layout.setColCount(3);

    IWDTextView _TextView1_0 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "TextView1_0");
    _TextView1_0.setDesign(WDTextViewDesign.valueOf("emphasized"));
    _TextView1_0.setText(wdAlterEgo.getLocalizedText("view.Upload.ConfirmationContainer.TextView1_0.text")); //bindable property
    IWDGridData _TextView1_0__LayoutData = (IWDGridData) _TextView1_0.createLayoutData(IWDGridData.class);
    _TextView1_0__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
    _ConfirmationContainer.addChild(_TextView1_0);

    IWDButton _Button1 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button1");
    _Button1.setText(wdAlterEgo.getLocalizedText("view.Upload.ConfirmationContainer.Button1.text")); //bindable property
    // The confirm button fires onConfirmed, which ends in delegate.onActiononConfirmed.
    _Button1.setOnAction(wdAlterEgo.getAction("onConfirmed"));
    IWDGridData _Button1__LayoutData = (IWDGridData) _Button1.createLayoutData(IWDGridData.class);
    _Button1__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
    _ConfirmationContainer.addChild(_Button1);

    IWDButton _Button2 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button2");
    _Button2.setText(wdAlterEgo.getLocalizedText("view.Upload.ConfirmationContainer.Button2.text")); //bindable property
    // The cancel button fires onCancelled, the only action whose text was set from localized
    // resources when it was created.
    _Button2.setOnAction(wdAlterEgo.getAction("onCancelled"));
    IWDGridData _Button2__LayoutData = (IWDGridData) _Button2.createLayoutData(IWDGridData.class);
    _Button2__LayoutData.setHAlign(WDCellHAlign.valueOf("center"));
    _ConfirmationContainer.addChild(_Button2);
    return _ConfirmationContainer;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Calls a static hook on Upload rather than the delegate instance, passing this controller,
    // its context, the view and the firstTime flag, which the framework sets true only on the
    // first render.
    Upload.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    // The framework hands the manager over as a plain Object, and it is cast here before being
    // forwarded. The method is final, so subclasses cannot change this routing.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    // Validation before any action runs is left entirely to the delegate.
    delegate.wdDoBeforeAction(validation);
  }

  public void wdFirePlugToViewsDeletion()
  {
    // Collections.emptyMap is immutable, so any attempt to add an entry to it throws
    // UnsupportedOperationException. As a result, the plug fires with no parameters.
    Map<String, Object> parameters = Collections.emptyMap();
    // Navigates along the outbound plug toViewsDeletion; the delegate can trigger it through this
    // method.
    wdAlterEgo.navigate("toViewsDeletion", parameters);
  }
}

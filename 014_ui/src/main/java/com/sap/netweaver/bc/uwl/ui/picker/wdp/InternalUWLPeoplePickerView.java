/*
 * Builds and runs a people-picker view whose context exposes error messages, selected people,
 * settings and two root attributes, all mapped from the UWLPicker controller. Its UI tree is a
 * three-column grid holding an input field, a multi-line text edit and a select button. The
 * constructor registers the ShowFindPeopleView action by name, and the select button and
 * wdGetShowFindPeopleViewAction later look it up. wdDoInit subscribes onActionShowFindPeopleView
 * to the UWLPicker displayPeopleSelectionDialog event, wdDoExit removes that subscription, and the
 * framework calls back through wdInvokeEventHandler. Lifecycle, view-modification, context-menu
 * and validation calls go to a UWLPeoplePickerView delegate.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.netweaver.bc.uwl.ui.picker.UWLPeoplePickerView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextEdit;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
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

public class InternalUWLPeoplePickerView extends GCIViewController implements IPrivateUWLPeoplePickerView, IGCIViewDelegate
{
  private static final long serialVersionUID = -8541088066823000431L;
  /**
   * View handle from the framework; it creates UI elements and actions, supplies localized texts,
   * holds event subscriptions and reaches the component's other controllers.
   */
  private final IGCIView wdAlterEgo;
  private final UWLPeoplePickerView delegate;
  
  /**
   * Maps UWLPicker's ErrorMessages node at cardinality ZERO_TO_ONE, so it has at most one element,
   * exposing only MessageText.
   */
  IGCINodeInfo infoErrorMessages = GCIContext.createMappedNode (
    "ErrorMessages",
    null,
    CMICardinality.ZERO_TO_ONE,
    ".UWLPicker.ErrorMessages",
    true,
    true,
     new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute ("MessageText","MessageText",false)
    },
    (IGCINodeInfo[]) null
  );
  
  /**
   * Cardinality MANY lets this mapped node hold any number of people, zero included, each exposing
   * DisplayName, ID and Type under the same names as in UWLPicker.SelectedPeople.
   */
  IGCINodeInfo infoSelectedPeople = GCIContext.createMappedNode (
    "SelectedPeople",
    null,
    CMICardinality.MANY,
    ".UWLPicker.SelectedPeople",
    true,
    true,
     new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute ("DisplayName","DisplayName",false),
      GCIContext.createMappedAttribute ("ID","ID",false),
      GCIContext.createMappedAttribute ("Type","Type",false)
    },
    (IGCINodeInfo[]) null
  );
  
  /**
   * At most one Settings element, mapped from UWLPicker with fourteen attributes; the UI tree
   * binds Size to the input field's length and Cols and Rows to the text edit's dimensions.
   */
  IGCINodeInfo infoSettings = GCIContext.createMappedNode (
    "Settings",
    null,
    CMICardinality.ZERO_TO_ONE,
    ".UWLPicker.Settings",
    true,
    true,
     new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute ("AutomaticValidationDialog","AutomaticValidationDialog",false),
      GCIContext.createMappedAttribute ("Cols","Cols",false),
      GCIContext.createMappedAttribute ("DuplicatePeopleSelection","DuplicatePeopleSelection",false),
      GCIContext.createMappedAttribute ("Enabled","Enabled",false),
      GCIContext.createMappedAttribute ("MessageVisible","MessageVisible",false),
      GCIContext.createMappedAttribute ("MultipleSelection","MultipleSelection",false),
      GCIContext.createMappedAttribute ("Required","Required",false),
      GCIContext.createMappedAttribute ("Rows","Rows",false),
      GCIContext.createMappedAttribute ("SearchForUsers","SearchForUsers",false),
      GCIContext.createMappedAttribute ("SearchForGroups","SearchForGroups",false),
      GCIContext.createMappedAttribute ("SearchForRoles","SearchForRoles",false),
      GCIContext.createMappedAttribute ("Size","Size",false),
      GCIContext.createMappedAttribute ("Valid","Valid",false),
      GCIContext.createMappedAttribute ("Width","Width",false)
    },
    (IGCINodeInfo[]) null
  );
  
  /**
   * Must be declared after the three child infos: instance field initializers run in textual
   * order, so an earlier position would put null entries in the child array. DisplayUserList, the
   * value both text controls bind to, and windowHandler map to UWLPicker's attributes of the same
   * names.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode (
    "Context",
    true,
    CMICardinality.ONE,
    CMICardinality.ONE,
    true,
    null,
     new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute ("DisplayUserList",".UWLPicker.DisplayUserList",false),
      GCIContext.createMappedAttribute ("windowHandler",".UWLPicker.windowHandler",false)
    },
    new IGCINodeInfo[] {
      infoErrorMessages,
      infoSelectedPeople,
      infoSettings
    } 
  );
  
  private IPrivateUWLPeoplePickerView.IContextNode contextNode;
  
  private void wdInitContextNode()
  {
    // Root node created from infoContext with a null parent; the context accessors return null
    // until this runs.
    contextNode = new IPrivateUWLPeoplePickerView.IContextNode(this, infoContext, (Node)null);
  }
  public IWDNode wdGetRootNode()
    {
        return contextNode;
    }
    
    public IPrivateUWLPeoplePickerView.IContextNode wdGetContext()
    {
        return contextNode;
    }
    
    public IWDAction wdGetShowFindPeopleViewAction()
    {
        return wdAlterEgo.getAction("ShowFindPeopleView");
    }
    public IWDAction wdCreateAction(IPrivateUWLPeoplePickerView.WDActionEventHandler eventHandler, String text)
    {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }
    public IWDAction wdCreateNamedAction(IPrivateUWLPeoplePickerView.WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }
    
    public InternalUWLPeoplePickerView(IGCIView alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new UWLPeoplePickerView(this);
        // Registers the action under the exact name that wdCreateUITree and
        // wdGetShowFindPeopleViewAction look up; this runs inside the constructor, so it always
        // precedes any UI tree construction.
        wdAlterEgo.createAction("ShowFindPeopleView",IPrivateUWLPeoplePickerView.WDActionEventHandler.SHOW_FIND_PEOPLE_VIEW,"","");
  }
  
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  public void wdDoInit()
  {
    // Subscribes before the delegate initializes, so the subscription already exists while the
    // delegate's init runs; the handler name must match the one tested in wdInvokeEventHandler.
    wdAlterEgo.subscribeSelfToEvent("onActionShowFindPeopleView", null, "UWLPicker", "displayPeopleSelectionDialog");
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    // The arguments repeat the subscription exactly so that the same registration is removed, and
    // it is dropped before the delegate's exit runs.
    wdAlterEgo.unsubscribeSelfFromEvent("onActionShowFindPeopleView", null, "UWLPicker", "displayPeopleSelectionDialog");
    delegate.wdDoExit();
  }

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // The only name accepted is the one subscribed in wdDoInit; any other name throws
    // NoSuchMethodException.
    if ("onActionShowFindPeopleView".equals(handlerName)) {
      delegate.onActionShowFindPeopleView(event);
      return null;
    } else {
      throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }
  }

  
  /**
   * Event handler for inbound event ActionShowFindPeopleView.
   * @param wdEvent  Event object for event originator context.
   */
  public void onActionShowFindPeopleView(IWDCustomEvent wdEvent)
  {
    delegate.onActionShowFindPeopleView(wdEvent);
  }

  public IPublicUWLCustomPicker wdGetUWLCustomPickerController()
  {
    // Fetches the component's public interface registered as UWLCustomPicker and casts it; a null
    // result passes the cast unchanged, and a different type throws ClassCastException.
    return (IPublicUWLCustomPicker) wdAlterEgo.getComponentGCI().getPublicInterface("UWLCustomPicker");
  }
  public IPublicUWLPicker wdGetUWLPickerController()
  {
    return (IPublicUWLPicker) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPicker");
  }
  public IWDViewElement wdCreateUITree()
  {
    // Root container with a three-column grid; its three children each fill one cell, so they sit
    // side by side in a single row.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    _RootUIElementContainer__Layout.setColCount(3);
  
    IWDInputField _InputField = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "InputField");
    _InputField.setTooltip(wdAlterEgo.getLocalizedText("view.UWLPeoplePickerView.InputField.tooltip"));
    // Field length follows Settings.Size; because the TextEdit below binds the same
    // DisplayUserList attribute, both controls show and edit one value.
    _InputField.bindLength("Settings.Size");
    _InputField.bindValue("DisplayUserList");
    IWDGridData _InputField__LayoutData = (IWDGridData)_InputField.createLayoutData(IWDGridData.class);
    _InputField__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _InputField__LayoutData.setPaddingLeft("3px");
    _RootUIElementContainer.addChild(_InputField);
  
    IWDTextEdit _TextEdit = (IWDTextEdit) wdAlterEgo.createElement(IWDTextEdit.class, "TextEdit");
    // Columns and rows come from Settings.Cols and Settings.Rows, so the text area's size follows
    // those settings without rebuilding the tree.
    _TextEdit.bindCols("Settings.Cols");
    _TextEdit.bindRows("Settings.Rows");
    _TextEdit.bindValue("DisplayUserList");
    IWDGridData _TextEdit__LayoutData = (IWDGridData)_TextEdit.createLayoutData(IWDGridData.class);
    _TextEdit__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TextEdit__LayoutData.setPaddingLeft("3px");
    _RootUIElementContainer.addChild(_TextEdit);
  
    IWDButton _SelectButton = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "SelectButton");
    _SelectButton.setText(wdAlterEgo.getLocalizedText("view.UWLPeoplePickerView.SelectButton.text"));
    _SelectButton.setTooltip(wdAlterEgo.getLocalizedText("view.UWLPeoplePickerView.SelectButton.tooltip"));
    // Pressing the button triggers the action the constructor created under the name
    // ShowFindPeopleView.
    _SelectButton.setOnAction(wdAlterEgo.getAction("ShowFindPeopleView"));
    IWDGridData _SelectButton__LayoutData = (IWDGridData)_SelectButton.createLayoutData(IWDGridData.class);
    _SelectButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _SelectButton__LayoutData.setPaddingLeft("3px");
    // Only the button's cell gets a width, 90%; all three cells share left alignment and 3px left
    // padding.
    _SelectButton__LayoutData.setWidth("90%");
    _RootUIElementContainer.addChild(_SelectButton);
  
    return _RootUIElementContainer;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Unlike the window controllers, this passes itself and its typed context to the delegate
    // along with the view and the firstTime flag.
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  
  
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    // The framework hands over the menu manager as Object; the cast throws ClassCastException if
    // it is of another type.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }

}

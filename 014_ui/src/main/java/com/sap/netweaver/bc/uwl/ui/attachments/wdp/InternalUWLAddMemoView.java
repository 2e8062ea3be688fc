/*
 * Acts as the view controller behind the add-memo screen: it declares the view context, registers
 * the Cancel and SubmitMemo actions, builds the UI element tree, and passes every lifecycle hook
 * and event to a UWLAddMemoView delegate. The constructor sets up the context node first, then
 * creates the delegate, then creates the two actions, so the context exists before the delegate is
 * built and the actions exist before wdCreateUITree asks for them by name. The context holds a
 * Data node mapped to ".UWLAddMemo.Data" and a local MemoControl node whose attributes the text
 * widgets bind to.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.ui.attachments.UWLAddMemoView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFormattedTextEdit;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextEdit;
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
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalUWLAddMemoView
  extends GCIViewController
  implements IPrivateUWLAddMemoView,
  IGCIViewDelegate
{
  private static final long serialVersionUID = -7282829121610287271L;
  /**
   * Framework view object that this controller wraps; action lookup and creation, element
   * creation, localized texts and component interface lookup all go through it.
   */
  private final IGCIView wdAlterEgo;
  private final UWLAddMemoView delegate;
  /**
   * Mapped node "Data" with cardinality ZERO_TO_ONE, tied to the path ".UWLAddMemo.Data" and
   * carrying the attributes UWLItem and isOpenInNewWindow.
   */
  IGCINodeInfo infoData = GCIContext.createMappedNode("Data", null, CMICardinality.ZERO_TO_ONE, ".UWLAddMemo.Data", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("UWLItem", "UWLItem", false), GCIContext.createMappedAttribute("isOpenInNewWindow", "isOpenInNewWindow", false) }, (IGCINodeInfo[])null);
  /**
   * Local node holding the memo title, the memo body as formatted text, and two visibility values,
   * one for each editor built in wdCreateUITree.
   */
  IGCINodeInfo infoMemoControl = GCIContext.createValueNode("MemoControl", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("title", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("data", "ddic:com.sap.ide.webdynpro.uielementdefinitions.FormattedText", null, null, false, null), GCIContext.createAttribute("richTextEditVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null), GCIContext.createAttribute("textEditVisibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null) }, (IGCINodeInfo[])null);
  /**
   * Root node with cardinality ONE whose children are infoData and infoMemoControl; field
   * initializers run in textual order, so this line must stay below both, or the child array would
   * hold nulls.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] { this.infoData, this.infoMemoControl });
  /**
   * Set only by wdInitContextNode and null before the constructor calls it; both context getters
   * return it.
   */
  private IPrivateUWLAddMemoView.IContextNode contextNode;
  
  private void wdInitContextNode()
  {
    // The parent is null because this node is the context root.
    this.contextNode = new IPrivateUWLAddMemoView.IContextNode(this, this.infoContext, (Node)null);
  }
  





  /**
   * Returns the same object as wdGetContext, typed as the generic IWDNode.
   */
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }
  
  public IPrivateUWLAddMemoView.IContextNode wdGetContext()
  {
    return this.contextNode;
  }
  
  /**
   * Looks the action up by name, so "Cancel" must match the name registered in the constructor;
   * wdGetSubmitMemoAction relies on "SubmitMemo" in the same way.
   */
  public IWDAction wdGetCancelAction()
  {
    return this.wdAlterEgo.getAction("Cancel");
  }
  
  public IWDAction wdGetSubmitMemoAction()
  {
    return this.wdAlterEgo.getAction("SubmitMemo");
  }
  
  public IWDAction wdCreateAction(IPrivateUWLAddMemoView.WDActionEventHandler eventHandler, String text)
  {
    // Passing a null name makes an unnamed action that getAction cannot find later;
    // wdCreateNamedAction supplies a name for that.
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateUWLAddMemoView.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  



  public InternalUWLAddMemoView(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    // The context node is built before the delegate, so wdGetContext already returns it if the
    // delegate's constructor uses this controller.
    wdInitContextNode();
    this.delegate = new UWLAddMemoView(this);
    // Both actions are registered here with empty text and a null handler-side name, before
    // wdCreateUITree binds buttons to them.
    this.wdAlterEgo.createAction("Cancel", IPrivateUWLAddMemoView.WDActionEventHandler.CANCEL, "", "");
    this.wdAlterEgo.createAction("SubmitMemo", IPrivateUWLAddMemoView.WDActionEventHandler.SUBMIT_MEMO, "", "");
  }
  
  public IWDViewController wdGetAPI()
  {
    return this.wdAlterEgo;
  }
  
  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }
  
  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }
  
  /**
   * Dispatches by exact handler name to four delegate methods and returns null because they return
   * nothing; any other name throws NoSuchMethodException whose message includes the event's name.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    if ("onActionCancel".equals(handlerName)) {
      this.delegate.onActionCancel(event);return null;
    }
    if ("CancelEvent".equals(handlerName)) {
      this.delegate.CancelEvent(event);return null;
    }
    if ("ConfirmEvent".equals(handlerName)) {
      this.delegate.ConfirmEvent(event);return null;
    }
    if ("onActionSubmitMemo".equals(handlerName)) {
      this.delegate.onActionSubmitMemo(event);return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  


  /**
   * Direct entry point with the same effect as dispatching "onActionCancel" through
   * wdInvokeEventHandler.
   */
  public void onActionCancel(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionCancel(wdEvent);
  }
  
  public void CancelEvent(IWDCustomEvent wdEvent)
  {
    this.delegate.CancelEvent(wdEvent);
  }
  
  public void ConfirmEvent(IWDCustomEvent wdEvent)
  {
    this.delegate.ConfirmEvent(wdEvent);
  }
  
  public void onActionSubmitMemo(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionSubmitMemo(wdEvent);
  }
  
  /**
   * Fetches the component's public interface registered under this name and casts it; a different
   * type there would throw ClassCastException.
   */
  public IPublicUWLAddMemoInterfaceView wdGetUWLAddMemoInterfaceViewController()
  {
    return (IPublicUWLAddMemoInterfaceView)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLAddMemoInterfaceView");
  }
  
  public IPublicUWLAddMemo wdGetUWLAddMemoController()
  {
    return (IPublicUWLAddMemo)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLAddMemo");
  }
  
  public IPublicUWLService2 wdGetUWLService2Controller()
  {
    return (IPublicUWLService2)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLService2");
  }
  
  /**
   * Builds the root container with a grid layout and adds children in this order: message area,
   * header, description, plain text editor, formatted text editor, upload description, the title
   * and Submit row, and the Cancel row; addChild order decides grid placement.
   */
  public IWDViewElement wdCreateUITree()
  {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    
    IWDMessageArea _MessageArea = (IWDMessageArea)this.wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea");
    IWDGridData _MessageArea__LayoutData = (IWDGridData)_MessageArea.createLayoutData(IWDGridData.class);
    _MessageArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_MessageArea);
    
    IWDTextView _AddMemoHeader = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "AddMemoHeader");
    // The header is shown with the header3 text design, and its text comes from the localized text
    // key rather than a literal.
    _AddMemoHeader.setDesign(WDTextViewDesign.valueOf("header3"));
    _AddMemoHeader.setText(this.wdAlterEgo.getLocalizedText("view.UWLAddMemoView.AddMemoHeader.text"));
    IWDGridData _AddMemoHeader__LayoutData = (IWDGridData)_AddMemoHeader.createLayoutData(IWDGridData.class);
    _AddMemoHeader__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _AddMemoHeader__LayoutData.setPaddingLeft("3px");
    _RootUIElementContainer.addChild(_AddMemoHeader);
    
    IWDTextView _ManageDescription = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "ManageDescription");
    _ManageDescription.setText(this.wdAlterEgo.getLocalizedText("view.UWLAddMemoView.ManageDescription.text"));
    IWDGridData _ManageDescription__LayoutData = (IWDGridData)_ManageDescription.createLayoutData(IWDGridData.class);
    _ManageDescription__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _ManageDescription__LayoutData.setPaddingBottom("3px");
    _ManageDescription__LayoutData.setPaddingLeft("3px");
    // A 7px top padding separates the description from the header; the upload description below
    // uses 15px.
    _ManageDescription__LayoutData.setPaddingTop("7px");
    _RootUIElementContainer.addChild(_ManageDescription);
    
    IWDTextEdit _TextEdit = (IWDTextEdit)this.wdAlterEgo.createElement(IWDTextEdit.class, "TextEdit");
    _TextEdit.setHeight("120px");
    _TextEdit.setWidth("250px");
    // Both editors bind their value to MemoControl.data and differ only in their visibility
    // binding, so the context decides which one is shown while both edit the same text.
    _TextEdit.bindValue("MemoControl.data");
    _TextEdit.bindVisible("MemoControl.textEditVisibility");
    IWDGridData _TextEdit__LayoutData = (IWDGridData)_TextEdit.createLayoutData(IWDGridData.class);
    _TextEdit__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_TextEdit);
    
    IWDFormattedTextEdit _UWLMemo = (IWDFormattedTextEdit)this.wdAlterEgo.createElement(IWDFormattedTextEdit.class, "UWLMemo");
    _UWLMemo.setHeight("120px");
    _UWLMemo.setWidth("250px");
    _UWLMemo.bindValue("MemoControl.data");
    // Visibility comes from richTextEditVisibility, separate from textEditVisibility on the plain
    // editor.
    _UWLMemo.bindVisible("MemoControl.richTextEditVisibility");
    IWDGridData _UWLMemo__LayoutData = (IWDGridData)_UWLMemo.createLayoutData(IWDGridData.class);
    _UWLMemo__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_UWLMemo);
    
    IWDTextView _UploadDescription = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "UploadDescription");
    _UploadDescription.setText(this.wdAlterEgo.getLocalizedText("view.UWLAddMemoView.UploadDescription.text"));
    IWDGridData _UploadDescription__LayoutData = (IWDGridData)_UploadDescription.createLayoutData(IWDGridData.class);
    _UploadDescription__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _UploadDescription__LayoutData.setPaddingBottom("3px");
    _UploadDescription__LayoutData.setPaddingLeft("3px");
    _UploadDescription__LayoutData.setPaddingTop("15px");
    _RootUIElementContainer.addChild(_UploadDescription);
    
    // The two sub-containers are built by helper methods and appended last, below the editors.
    IWDUIElement transparentContainer1 = wdCreateUITreeForTransparentContainer1();
    _RootUIElementContainer.addChild(transparentContainer1);
    
    IWDUIElement actionsContainer = wdCreateUITreeForActionsContainer();
    _RootUIElementContainer.addChild(actionsContainer);
    return _RootUIElementContainer;
  }
  
  private IWDUIElement wdCreateUITreeForTransparentContainer1()
  {
    IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
    IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData(IWDGridData.class);
    _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout)_TransparentContainer1.createLayout(IWDGridLayout.class);
    // Two columns place the title input and the Submit button side by side in one row.
    _TransparentContainer1__Layout.setColCount(2);
    
    IWDInputField _MemoTitle = (IWDInputField)this.wdAlterEgo.createElement(IWDInputField.class, "MemoTitle");
    _MemoTitle.bindValue("MemoControl.title");
    IWDGridData _MemoTitle__LayoutData = (IWDGridData)_MemoTitle.createLayoutData(IWDGridData.class);
    _MemoTitle__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _MemoTitle__LayoutData.setPaddingLeft("3px");
    _TransparentContainer1.addChild(_MemoTitle);
    
    IWDButton _Submit = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Submit");
    _Submit.setText(this.wdAlterEgo.getLocalizedText("view.UWLAddMemoView.TransparentContainer1.Submit.text"));
    // Clicking Submit fires the SubmitMemo action registered in the constructor, whose handler
    // reaches the delegate through onActionSubmitMemo.
    _Submit.setOnAction(this.wdAlterEgo.getAction("SubmitMemo"));
    IWDGridData _Submit__LayoutData = (IWDGridData)_Submit.createLayoutData(IWDGridData.class);
    _Submit__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    // The button's grid cell takes 82% of the row width.
    _Submit__LayoutData.setWidth("82%");
    _TransparentContainer1.addChild(_Submit);
    
    return _TransparentContainer1;
  }
  
  private IWDUIElement wdCreateUITreeForActionsContainer()
  {
    IWDTransparentContainer _ActionsContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "ActionsContainer");
    IWDGridData _ActionsContainer__LayoutData = (IWDGridData)_ActionsContainer.createLayoutData(IWDGridData.class);
    _ActionsContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _ActionsContainer__Layout = (IWDGridLayout)_ActionsContainer.createLayout(IWDGridLayout.class);
    // Two columns are declared, though this container only holds the Cancel button.
    _ActionsContainer__Layout.setColCount(2);
    
    IWDButton _CancelButton = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "CancelButton");
    _CancelButton.setText(this.wdAlterEgo.getLocalizedText("view.UWLAddMemoView.ActionsContainer.CancelButton.text"));
    _CancelButton.setTooltip(this.wdAlterEgo.getLocalizedText("view.UWLAddMemoView.ActionsContainer.CancelButton.tooltip"));
    // Cancel fires the "Cancel" action, which runs onActionCancel on the delegate.
    _CancelButton.setOnAction(this.wdAlterEgo.getAction("Cancel"));
    IWDGridData _CancelButton__LayoutData = (IWDGridData)_CancelButton.createLayoutData(IWDGridData.class);
    _CancelButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _CancelButton__LayoutData.setPaddingBottom("7px");
    _CancelButton__LayoutData.setPaddingLeft("3px");
    _CancelButton__LayoutData.setPaddingTop("15px");
    _CancelButton__LayoutData.setWidth("98%");
    _ActionsContainer.addChild(_CancelButton);
    
    return _ActionsContainer;
  }
  
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Calls a static method on UWLAddMemoView, passing this controller and its context, rather
    // than going through the delegate instance.
    UWLAddMemoView.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
  
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    // The manager arrives as Object and is cast, so a value of another type would throw
    // ClassCastException.
    this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }
  
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    // Forwards the validation object that the framework supplies before an action to the delegate
    // unchanged.
    this.delegate.wdDoBeforeAction(validation);
  }
}

/*
 * Backs one wizard step where the user either ticks systems in a table or picks a
 * system-independent option, and passes every lifecycle call, action and inbound navigation event
 * to a SelectSystems instance built in the constructor. Its context is one root node holding a row
 * count, a selected radio key and two visibility flags, plus a Systems child list of rows with a
 * Selected flag and a SystemName. The UI tree binds the table, radio button, containers and
 * buttons to these attributes, so the delegate changes the screen by setting context values, not
 * by touching elements. Three actions, Next, Back and ApplyToSystems, are registered in the
 * constructor and later looked up by name when the buttons are wired. Outbound navigation goes
 * through the wdFirePlug methods, which pack typed values into a map keyed by the target plug's
 * parameter names.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.SelectSystems;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements both the private interface that SelectSystems programs against and the view delegate
 * interface the framework calls into, so one instance owns the context node, the actions and the
 * delegate for a single view.
 */
public class InternalSelectSystems extends GCIViewController implements IPrivateSelectSystems, IGCIViewDelegate
{
  private static final long serialVersionUID = 4827997476319264962L;
  /**
   * The framework view passed to the constructor; every action lookup, element creation, localized
   * text lookup and navigation in this class goes through it.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives this controller when constructed, so it can reach wdGetContext, the action getters
   * and the wdFirePlug methods.
   */
  private final SelectSystems delegate;
  /**
   * Metadata for the Systems list: MANY cardinality allows any number of rows, including none, and
   * ZERO_TO_ONE selection allows at most one lead row. Each row has a boolean Selected, edited by
   * the table checkbox, and a string SystemName, shown as read-only text.
   */
  IGCINodeInfo infoSystems = GCIContext.createValueNode("Systems", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("Selected", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("SystemName", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[])null);
  /**
   * Metadata for the root node, which has exactly one element. NumberOfAttributes sets the table's
   * visible row count, SystemDependancy holds the radio button's selected key, and the two
   * Visibility attributes decide which containers and buttons show. It takes infoSystems as its
   * only child, which works because field initializers run in textual order and infoSystems is
   * declared first.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("NumberOfAttributes", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("SystemDependancy", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ShowTableandNext", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null), GCIContext.createAttribute("ShowApplytoControls", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null) }, new IGCINodeInfo[] { this.infoSystems });
  /**
   * Built from infoContext with no parent node, making it the root that both wdGetRootNode and
   * wdGetContext return.
   */
  private IPrivateSelectSystems.IContextNode contextNode;
  
  /**
   * Depends on infoContext already existing; the constructor body calls it after all field
   * initializers have run.
   */
  private void wdInitContextNode()
  {
    this.contextNode = new IPrivateSelectSystems.IContextNode(this, this.infoContext, (Node)null);
  }
  
  /**
   * Returns the same object as wdGetContext, typed as a plain node for the framework.
   */
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }
  
  public IPrivateSelectSystems.IContextNode wdGetContext()
  {
    return this.contextNode;
  }
  
  /**
   * The name passed to getAction must match the one given to createAction in the constructor; the
   * Back and ApplyToSystems getters below follow the same rule.
   */
  public IWDAction wdGetNextAction()
  {
    return this.wdAlterEgo.getAction("Next");
  }
  
  public IWDAction wdGetBackAction()
  {
    return this.wdAlterEgo.getAction("Back");
  }
  
  public IWDAction wdGetApplyToSystemsAction()
  {
    return this.wdAlterEgo.getAction("ApplyToSystems");
  }
  
  /**
   * Creates an unnamed action at runtime with the given handler and label; wdCreateNamedAction
   * differs only in passing a name, so that action can later be fetched with getAction.
   */
  public IWDAction wdCreateAction(IPrivateSelectSystems.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  public IWDAction wdCreateNamedAction(IPrivateSelectSystems.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  /**
   * Steps run in a fixed order: the superclass gets the view, the view is stored, the context is
   * built, and only then is SelectSystems created, so the delegate's constructor already finds a
   * context node. The three actions are registered last, with empty text.
   */
  public InternalSelectSystems(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode();
    this.delegate = new SelectSystems(this);
    
    this.wdAlterEgo.createAction("Next", IPrivateSelectSystems.WDActionEventHandler.NEXT, "", "");
    this.wdAlterEgo.createAction("Back", IPrivateSelectSystems.WDActionEventHandler.BACK, "", "");
    this.wdAlterEgo.createAction("ApplyToSystems", IPrivateSelectSystems.WDActionEventHandler.APPLY_TO_SYSTEMS, "", "");
  }
  
  /**
   * Returns the framework view itself as this controller's public API.
   */
  public IWDViewController wdGetAPI()
  {
    return this.wdAlterEgo;
  }
  
  /**
   * Both lifecycle hooks forward to the delegate unchanged; any setup or cleanup logic lives
   * there.
   */
  public void wdDoInit()
  {
    this.delegate.wdDoInit();
  }
  
  public void wdDoExit()
  {
    this.delegate.wdDoExit();
  }
  
  /**
   * Dispatches by handler name, taking each parameter from the event by its key and casting object
   * parameters to the type the handler expects. For example "onActionNext" calls
   * delegate.onActionNext(event) and returns null. A name with no branch throws
   * NoSuchMethodException naming both the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    if ("onPlugFromSelectItem".equals(handlerName))
    {
      // The event keys "selectedItemType" and "IsNew" must match the parameter names the sending
      // plug uses, or the delegate gets missing values.
      this.delegate.onPlugFromSelectItem(event, (ItemType)event.getObject("selectedItemType", ItemType.class), event.getBoolean("IsNew"));
      return null;
    }
    if ("onActionNext".equals(handlerName))
    {
      this.delegate.onActionNext(event);
      return null;
    }
    if ("onActionBack".equals(handlerName))
    {
      this.delegate.onActionBack(event);
      return null;
    }
    if ("onPlugFromCustomAttributes".equals(handlerName))
    {
      this.delegate.onPlugFromCustomAttributes(event, event.getBoolean("forApplytoSystems"));
      return null;
    }
    if ("onPlugFromActionDefinition".equals(handlerName))
    {
      // This handler takes IsNew before the item type, the reverse of onPlugFromSelectItem, and
      // reads the type under the key "itemType" rather than "selectedItemType".
      this.delegate.onPlugFromActionDefinition(event, event.getBoolean("IsNew"), (ItemType)event.getObject("itemType", ItemType.class));
      return null;
    }
    if ("onActionApplyToSystems".equals(handlerName))
    {
      this.delegate.onActionApplyToSystems(event);
      return null;
    }
    if ("onPlugFromViewPersonalization".equals(handlerName))
    {
      this.delegate.onPlugFromViewPersonalization(event, (UWLView)event.getObject("view", UWLView.class));
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  

  /**
   * Typed entry point with the same effect as the matching branch of wdInvokeEventHandler; the
   * handlers below follow the same pattern.
   */
  public void onPlugFromSelectItem(IWDCustomEvent wdEvent, ItemType _selectedItemType, boolean _IsNew)
  {
    this.delegate.onPlugFromSelectItem(wdEvent, _selectedItemType, _IsNew);
  }
  

  public void onActionNext(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionNext(wdEvent);
  }
  

  public void onActionBack(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionBack(wdEvent);
  }
  

  public void onPlugFromCustomAttributes(IWDCustomEvent wdEvent, boolean _forApplytoSystems)
  {
    this.delegate.onPlugFromCustomAttributes(wdEvent, _forApplytoSystems);
  }
  

  public void onPlugFromActionDefinition(IWDCustomEvent wdEvent, boolean _IsNew, ItemType _itemType)
  {
    this.delegate.onPlugFromActionDefinition(wdEvent, _IsNew, _itemType);
  }
  

  public void onActionApplyToSystems(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionApplyToSystems(wdEvent);
  }
  

  public void onPlugFromViewPersonalization(IWDCustomEvent wdEvent, UWLView _view)
  {
    this.delegate.onPlugFromViewPersonalization(wdEvent, _view);
  }
  

  /**
   * Fetches the component's public interface registered as "UWLControlCenterConfiguration" and
   * casts it to the configuration controller type.
   */
  public IPublicUWLControlCenterConfiguration wdGetUWLControlCenterConfigurationController()
  {
    return (IPublicUWLControlCenterConfiguration)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLControlCenterConfiguration");
  }
  
  /**
   * Builds the whole view tree. The root container adds its children in display order: road map,
   * header texts, system-independent radio, system table, then the button row.
   */
  public IWDViewElement wdCreateUITree()
  {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer5());
    
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer2());
    
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer4());
    
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
    
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer3());
    return _RootUIElementContainer;
  }
  
  /**
   * Container holding only the road map, for which just an accessibility description is set here.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer5()
  {
    IWDTransparentContainer _TransparentContainer5 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer5");
    IWDGridData _TransparentContainer5__LayoutData = (IWDGridData)_TransparentContainer5.createLayoutData(IWDGridData.class);
    _TransparentContainer5__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDFlowLayout _TransparentContainer5__Layout = (IWDFlowLayout)_TransparentContainer5.createLayout(IWDFlowLayout.class);
    IWDRoadMap _RoadMap1 = (IWDRoadMap)this.wdAlterEgo.createElement(IWDRoadMap.class, "RoadMap1");
    _RoadMap1.setAccessibilityDescription(this.wdAlterEgo.getLocalizedText("view.SelectSystems.TransparentContainer5.RoadMap1.Property.accessibilityDescription.value"));
    IWDFlowData _RoadMap1__LayoutData = (IWDFlowData)_RoadMap1.createLayoutData(IWDFlowData.class);
    _TransparentContainer5.addChild(_RoadMap1);
    return _TransparentContainer5;
  }
  
  /**
   * Heading styled as header1 with a descriptive text below it, both taken from localized texts;
   * the bottom padding separates them from the controls that follow.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer2()
  {
    IWDTransparentContainer _TransparentContainer2 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer2");
    IWDGridData _TransparentContainer2__LayoutData = (IWDGridData)_TransparentContainer2.createLayoutData(IWDGridData.class);
    _TransparentContainer2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer2__LayoutData.setPaddingBottom("15px");
    IWDGridLayout _TransparentContainer2__Layout = (IWDGridLayout)_TransparentContainer2.createLayout(IWDGridLayout.class);
    IWDTextView _TextView1 = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView1");
    _TextView1.setDesign(WDTextViewDesign.valueOf("header1"));
    _TextView1.setText(this.wdAlterEgo.getLocalizedText("view.SelectSystems.TransparentContainer2.TextView1.text"));
    IWDGridData _TextView1__LayoutData = (IWDGridData)_TextView1.createLayoutData(IWDGridData.class);
    _TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer2.addChild(_TextView1);
    
    IWDTextView _TextView3 = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView3");
    _TextView3.setText(this.wdAlterEgo.getLocalizedText("view.SelectSystems.TransparentContainer2.TextView3.text"));
    IWDGridData _TextView3__LayoutData = (IWDGridData)_TextView3.createLayoutData(IWDGridData.class);
    _TextView3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer2.addChild(_TextView3);
    return _TransparentContainer2;
  }
  
  /**
   * The whole radio block shows only while ShowApplytoControls is visible, so the delegate hides
   * it by setting that attribute.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer4()
  {
    IWDTransparentContainer _TransparentContainer4 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer4");
    _TransparentContainer4.bindVisible("ShowApplytoControls");
    IWDGridData _TransparentContainer4__LayoutData = (IWDGridData)_TransparentContainer4.createLayoutData(IWDGridData.class);
    _TransparentContainer4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer4__LayoutData.setPaddingBottom("15px");
    IWDGridLayout _TransparentContainer4__Layout = (IWDGridLayout)_TransparentContainer4.createLayout(IWDGridLayout.class);
    IWDRadioButton _RadioButton2 = (IWDRadioButton)this.wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton2");
    // Selecting the button writes "sys.independant" into SystemDependancy, and the button shows as
    // selected whenever SystemDependancy holds that key. This view has no sibling radio button, so
    // any other value just leaves it unselected.
    _RadioButton2.setKeyToSelect("sys.independant");
    _RadioButton2.setText(this.wdAlterEgo.getLocalizedText("view.SelectSystems.TransparentContainer4.RadioButton2.text"));
    _RadioButton2.bindSelectedKey("SystemDependancy");
    IWDGridData _RadioButton2__LayoutData = (IWDGridData)_RadioButton2.createLayoutData(IWDGridData.class);
    _RadioButton2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer4.addChild(_RadioButton2);
    return _TransparentContainer4;
  }
  
  /**
   * The table block shows only while ShowTableandNext is visible, the same flag that governs the
   * Next button.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer1()
  {
    IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
    _TransparentContainer1.bindVisible("ShowTableandNext");
    IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData(IWDGridData.class);
    _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer1__LayoutData.setPaddingBottom("15px");
    IWDFlowLayout _TransparentContainer1__Layout = (IWDFlowLayout)_TransparentContainer1.createLayout(IWDFlowLayout.class);
    IWDTable _Table1 = (IWDTable)this.wdAlterEgo.createElement(IWDTable.class, "Table1");
    // One table row per element of the Systems list; with an empty list the table shows no data
    // rows, and NumberOfAttributes caps how many rows are visible at once.
    _Table1.bindDataSource("Systems");
    _Table1.bindVisibleRowCount("NumberOfAttributes");
    IWDFlowData _Table1__LayoutData = (IWDFlowData)_Table1.createLayoutData(IWDFlowData.class);
    
    IWDTableColumn _Column1 = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column1");
    IWDCaption _Column1_header1 = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Column1_header1");
    _Column1_header1.setText(this.wdAlterEgo.getLocalizedText("view.SelectSystems.TransparentContainer1.Table1.Column.Column1.Header.text"));
    _Column1.setHeader(_Column1_header1);
    IWDCheckBox _CheckBox1 = (IWDCheckBox)this.wdAlterEgo.createElement(IWDCheckBox.class, "CheckBox1");
    // The checkbox writes back into each row's Selected attribute, so the delegate finds the
    // user's choices by reading Systems.
    _CheckBox1.bindChecked("Systems.Selected");
    _Column1.setTableCellEditor(_CheckBox1);
    _Table1.addColumn(_Column1);
    
    IWDTableColumn _Column2 = (IWDTableColumn)this.wdAlterEgo.createElement(IWDTableColumn.class, "Column2");
    IWDCaption _Column2_header1 = (IWDCaption)this.wdAlterEgo.createElement(IWDCaption.class, "Column2_header1");
    _Column2_header1.setText(this.wdAlterEgo.getLocalizedText("view.SelectSystems.TransparentContainer1.Table1.Column.Column2.Header.text"));
    _Column2.setHeader(_Column2_header1);
    IWDTextView _TextView2 = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView2");
    // System names appear as read-only text, so users can only change which rows are ticked.
    _TextView2.bindText("Systems.SystemName");
    _Column2.setTableCellEditor(_TextView2);
    _Table1.addColumn(_Column2);
    _TransparentContainer1.addChild(_Table1);
    return _TransparentContainer1;
  }
  
  /**
   * Button row: Back is always shown, Next shares ShowTableandNext with the table, and the apply
   * button shares ShowApplytoControls with the radio block. The buttons fetch their actions by the
   * names the constructor registered.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer3()
  {
    IWDTransparentContainer _TransparentContainer3 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer3");
    IWDGridData _TransparentContainer3__LayoutData = (IWDGridData)_TransparentContainer3.createLayoutData(IWDGridData.class);
    _TransparentContainer3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDFlowLayout _TransparentContainer3__Layout = (IWDFlowLayout)_TransparentContainer3.createLayout(IWDFlowLayout.class);
    IWDButton _Button1 = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Button1");
    _Button1.setText(this.wdAlterEgo.getLocalizedText("view.SelectSystems.TransparentContainer3.Button1.text"));
    _Button1.setOnAction(this.wdAlterEgo.getAction("Back"));
    IWDFlowData _Button1__LayoutData = (IWDFlowData)_Button1.createLayoutData(IWDFlowData.class);
    _TransparentContainer3.addChild(_Button1);
    
    IWDButton _Button2 = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Button2");
    _Button2.setText(this.wdAlterEgo.getLocalizedText("view.SelectSystems.TransparentContainer3.Button2.text"));
    _Button2.bindVisible("ShowTableandNext");
    _Button2.setOnAction(this.wdAlterEgo.getAction("Next"));
    IWDFlowData _Button2__LayoutData = (IWDFlowData)_Button2.createLayoutData(IWDFlowData.class);
    _TransparentContainer3.addChild(_Button2);
    
    IWDButton _Button3 = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Button3");
    _Button3.setText(this.wdAlterEgo.getLocalizedText("view.SelectSystems.TransparentContainer3.Button3.text"));
    _Button3.bindVisible("ShowApplytoControls");
    _Button3.setOnAction(this.wdAlterEgo.getAction("ApplyToSystems"));
    IWDFlowData _Button3__LayoutData = (IWDFlowData)_Button3.createLayoutData(IWDFlowData.class);
    _TransparentContainer3.addChild(_Button3);
    return _TransparentContainer3;
  }
  
  /**
   * Calls the static SelectSystems.wdDoModifyView, not the delegate instance, passing this
   * controller and the root context explicitly.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    SelectSystems.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
  
  /**
   * The framework hands over the manager untyped; it is cast to IWDContextMenuManager before
   * forwarding.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }
  
  /**
   * Gives the delegate the validation hook that runs before an action's handler.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    this.delegate.wdDoBeforeAction(validation);
  }
  
  /**
   * Navigation with no parameters uses an empty immutable map; the next method does the same.
   */
  public void wdFirePlugBackToSelectItemType()
  {
    Map<String, Object> parameters = Collections.emptyMap();
    this.wdAlterEgo.navigate("BackToSelectItemType", parameters);
  }
  
  public void wdFirePlugToActionDefinition()
  {
    Map<String, Object> parameters = Collections.emptyMap();
    this.wdAlterEgo.navigate("ToActionDefinition", parameters);
  }
  
  /**
   * Map keys must match the target plug's parameter names exactly, spelling included. Booleans are
   * boxed, and the Systems argument is passed on as a plain Object without a type check here.
   */
  public void wdFirePlugToCustomAttributes(boolean _IsNew, ItemType _selectedItemType, Object _Systems, boolean _WasActionDefitionSeleted)
  {
    Map<String, Object> parameters = new HashMap();
    parameters.put("IsNew", Boolean.valueOf(_IsNew));
    parameters.put("selectedItemType", _selectedItemType);
    parameters.put("Systems", _Systems);
    parameters.put("WasActionDefitionSeleted", Boolean.valueOf(_WasActionDefitionSeleted));
    this.wdAlterEgo.navigate("ToCustomAttributes", parameters);
  }
  
  /**
   * Same pattern for the apply-to-system route, carrying one selected system name, the
   * system-independence flag and the view alongside the item type.
   */
  public void wdFirePlugToCustomAttributes_ApplySystem(boolean _IsNew, ItemType _itemType, String _selectedSystem, boolean _isSystemIndependant, UWLView _view)
  {
    Map<String, Object> parameters = new HashMap();
    parameters.put("IsNew", Boolean.valueOf(_IsNew));
    parameters.put("itemType", _itemType);
    parameters.put("selectedSystem", _selectedSystem);
    parameters.put("isSystemIndependant", Boolean.valueOf(_isSystemIndependant));
    parameters.put("view", _view);
    this.wdAlterEgo.navigate("ToCustomAttributes_ApplySystem", parameters);
  }
}

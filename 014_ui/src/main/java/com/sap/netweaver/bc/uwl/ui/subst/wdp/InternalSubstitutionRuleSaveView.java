/*
 * Runs one Web Dynpro view for a substitution rule: it declares the view context, registers four
 * actions, builds the UI element tree and hands lifecycle hooks and events to
 * SubstitutionRuleSaveView. The context has three parts: the mapped NewSubstitutionRule node
 * holding the rule being edited, the DisplayText node of label strings, and a mapped
 * disableTurnOffInSubstitution flag. The constructor's order matters: the context exists before
 * the delegate is built, and actions are registered before wdCreateUITree fetches them by name for
 * its buttons and radio buttons. Events arrive either through wdInvokeEventHandler by name or
 * through the public on... methods, and both paths end in the same delegate method. Leaving the
 * view goes through the three wdFirePlug methods, which navigate by plug name.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.SubstitutionRuleSaveView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMapStep;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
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

/**
 * Framework-facing half of the view: it owns context and UI construction, while behaviour lives in
 * the SubstitutionRuleSaveView instance it creates, so changes to logic belong there rather than
 * here.
 */
public class InternalSubstitutionRuleSaveView extends GCIViewController
  implements IPrivateSubstitutionRuleSaveView, IGCIViewDelegate
{
  private static final long serialVersionUID = 2660211568672724772L;
  /**
   * Framework view object behind this controller; every action, UI element, localized text,
   * navigation and component interface lookup in this class goes through it.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Created once in the constructor with this controller as its argument; every instance hook and
   * handler below forwards to it.
   */
  private final SubstitutionRuleSaveView delegate;

  /**
   * Mapped to the ".Substitution.Substitution" path with MANY cardinality; its attributes delayed,
   * switchedOn and startDate are the values edited by the radio buttons and the input field in the
   * UI tree.
   */
  IGCINodeInfo infoNewSubstitutionRule = GCIContext.createMappedNode("NewSubstitutionRule", null, CMICardinality.MANY, ".Substitution.Substitution", true, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("delayed", "delayed", false), GCIContext.createMappedAttribute("switchedOn", "switchedOn", false), GCIContext.createMappedAttribute("startDate", "startDate", false) }, (IGCINodeInfo[])null);

  /**
   * String attributes that supply the visible texts; each name must match a bind path in the UI
   * tree, for example "DisplayText.srsvTextView1" for the header, so renaming one means changing
   * both places. Some of them serve as tooltips only, such as srsvLabel11 and srsvLabel12.
   */
  IGCINodeInfo infoDisplayText = GCIContext.createValueNode("DisplayText", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("srsvDescription", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvProperty", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvTextView2", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvTextView4", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvSetRuleActivation", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvLabel1", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvTextView3", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvRadioButton2", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvTextView1", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvSetRuleActivation2", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvTextView5", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvRadioButton1", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("save", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("previous", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("cancel", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("DatePicker", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvLabel11", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("srsvLabel12", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[])null);
  /**
   * Root of the context. Java runs field initializers in textual order, so the two child node
   * infos must be declared above this line; otherwise they would still be null when passed in
   * here. These initializers run after super(alterEgo) and before the rest of the constructor
   * body, so wdInitContextNode sees all three infos.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("disableTurnOffInSubstitution", ".UWLSubstitution.disableTurnOffInSubstitution", false) }, new IGCINodeInfo[] { this.infoNewSubstitutionRule, this.infoDisplayText });
  /**
   * Null until wdInitContextNode runs in the constructor; both context getters return this same
   * object.
   */
  private IPrivateSubstitutionRuleSaveView.IContextNode contextNode;

  /**
   * Builds the typed root node from infoContext with no parent node, since this is the top of the
   * view's context.
   */
  private void wdInitContextNode()
  {
    this.contextNode = new IPrivateSubstitutionRuleSaveView.IContextNode(this, this.infoContext, (Node)null);
  }

  /**
   * Same object as wdGetContext, typed as the generic node for framework callers.
   */
  public IWDNode wdGetRootNode()
  {
    return this.contextNode;
  }

  public IPrivateSubstitutionRuleSaveView.IContextNode wdGetContext()
  {
    return this.contextNode;
  }

  /**
   * The four action getters look up by the exact names the constructor registers ("Save",
   * "Cancel", "Previous", "EnableRule"); a changed name in one place must change in the other.
   */
  public IWDAction wdGetSaveAction()
  {
    return this.wdAlterEgo.getAction("Save");
  }

  public IWDAction wdGetCancelAction()
  {
    return this.wdAlterEgo.getAction("Cancel");
  }

  public IWDAction wdGetPreviousAction()
  {
    return this.wdAlterEgo.getAction("Previous");
  }

  /**
   * EnableRule is wired to the onSelect of both switchedOn radio buttons, not to a button.
   */
  public IWDAction wdGetEnableRuleAction()
  {
    return this.wdAlterEgo.getAction("EnableRule");
  }

  /**
   * Passes null as the action name, whereas wdCreateNamedAction passes the caller's name; both
   * leave the last argument null, while the constructor passes an empty string there.
   */
  public IWDAction wdCreateAction(IPrivateSubstitutionRuleSaveView.WDActionEventHandler eventHandler, String text)
  {
    return this.wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateSubstitutionRuleSaveView.WDActionEventHandler eventHandler, String name, String text)
  {
    return this.wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Order here is required: the superclass gets the view object first, the context is built next,
   * then the delegate is created with this, and only then are the actions registered that
   * wdCreateUITree later fetches with getAction.
   */
  public InternalSubstitutionRuleSaveView(IGCIView alterEgo)
  {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    // Runs before the delegate is created, so the context is already in place when the delegate
    // receives this controller.
    wdInitContextNode();
    this.delegate = new SubstitutionRuleSaveView(this);

    // Button texts are resolved once here from localized keys of the form
    // "action.SubstitutionRuleSaveView.<name>".
    this.wdAlterEgo.createAction("Save", IPrivateSubstitutionRuleSaveView.WDActionEventHandler.SAVE, this.wdAlterEgo.getLocalizedText("action.SubstitutionRuleSaveView.Save"), "");

    this.wdAlterEgo.createAction("Cancel", IPrivateSubstitutionRuleSaveView.WDActionEventHandler.CANCEL, this.wdAlterEgo.getLocalizedText("action.SubstitutionRuleSaveView.Cancel"), "");

    this.wdAlterEgo.createAction("Previous", IPrivateSubstitutionRuleSaveView.WDActionEventHandler.PREVIOUS, this.wdAlterEgo.getLocalizedText("action.SubstitutionRuleSaveView.Previous"), "");

    // Registered with empty text because it is only triggered by radio-button selection, where no
    // action label is shown.
    this.wdAlterEgo.createAction("EnableRule", IPrivateSubstitutionRuleSaveView.WDActionEventHandler.ENABLE_RULE, "", "");
  }

  /**
   * Exposes the framework view object itself as the controller API.
   */
  public IWDViewController wdGetAPI()
  {
    return this.wdAlterEgo;
  }

  public void wdDoInit() {
    this.delegate.wdDoInit();
  }

  public void wdDoExit() {
    this.delegate.wdDoExit();
  }

  /**
   * Matches the handler name exactly and case-sensitively against five known names, calls the
   * matching delegate method and returns null for each. Any other name ends in
   * NoSuchMethodException naming both the handler and the event's name, for example
   * "onActionDelete" throws "Eventhandler onActionDelete not found for event ...".
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException
  {
    // Handler for the inbound plug that starts this view; it goes to the same delegate method as
    // the public onPlugstartSaveView.
    if ("onPlugstartSaveView".equals(handlerName)) {
      this.delegate.onPlugstartSaveView(event);
      return null;
    }

    if ("onActionSave".equals(handlerName)) {
      this.delegate.onActionSave(event);
      return null;
    }

    if ("onActionCancel".equals(handlerName)) {
      this.delegate.onActionCancel(event);
      return null;
    }

    if ("onActionPrevious".equals(handlerName)) {
      this.delegate.onActionPrevious(event);
      return null;
    }

    if ("onActionEnableRule".equals(handlerName)) {
      this.delegate.onActionEnableRule(event);
      return null;
    }

    // Reached only when none of the five names matched.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Public handlers form a second entry point next to wdInvokeEventHandler; each forwards the
   * event unchanged, so behaviour is the same whichever path the framework takes.
   */
  public void onPlugstartSaveView(IWDCustomEvent wdEvent)
  {
    this.delegate.onPlugstartSaveView(wdEvent);
  }

  public void onActionSave(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionSave(wdEvent);
  }

  public void onActionCancel(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionCancel(wdEvent);
  }

  public void onActionPrevious(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionPrevious(wdEvent);
  }

  public void onActionEnableRule(IWDCustomEvent wdEvent)
  {
    this.delegate.onActionEnableRule(wdEvent);
  }

  /**
   * Looks up the "Substitution" component interface on every call instead of caching it, then
   * casts it to IPublicSubstitution.
   */
  public IPublicSubstitution wdGetSubstitutionController()
  {
    return (IPublicSubstitution)this.wdAlterEgo.getComponentGCI().getPublicInterface("Substitution");
  }

  /**
   * Same per-call lookup and cast, for the "UWLService" interface.
   */
  public IPublicUWLService wdGetUWLServiceController() {
    return (IPublicUWLService)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
  }

  /**
   * Same per-call lookup and cast, for the "UWLSubstitution" interface, whose
   * disableTurnOffInSubstitution the root context maps.
   */
  public IPublicUWLSubstitution wdGetUWLSubstitutionController() {
    return (IPublicUWLSubstitution)this.wdAlterEgo.getComponentGCI().getPublicInterface("UWLSubstitution");
  }

  /**
   * The root grid has two columns and places children left to right, row by row. Traced: row 1 the
   * header TextView1 (span 2), row 2 TextView2 (span 2), row 3 the road map (span 2), row 4
   * TransparentContainer4 beside InvisibleElement4, row 5 the button bar (span 2).
   */
  public IWDViewElement wdCreateUITree()
  {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    _RootUIElementContainer__Layout.setCellPadding(6);
    _RootUIElementContainer__Layout.setCellSpacing(6);
    _RootUIElementContainer__Layout.setColCount(2);

    IWDTextView _TextView1 = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView1");
    // Header design sets TextView1 apart as the view title.
    _TextView1.setDesign(WDTextViewDesign.valueOf("header1"));
    _TextView1.bindText("DisplayText.srsvTextView1");
    IWDGridData _TextView1__LayoutData = (IWDGridData)_TextView1.createLayoutData(IWDGridData.class);
    _TextView1__LayoutData.setColSpan(2);
    _TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_TextView1);

    IWDTextView _TextView2 = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView2");
    // Wrapping lets the longer explanatory text break over lines inside its two-column span.
    _TextView2.setWrapping(true);
    _TextView2.bindText("DisplayText.srsvTextView2");
    IWDGridData _TextView2__LayoutData = (IWDGridData)_TextView2.createLayoutData(IWDGridData.class);
    _TextView2__LayoutData.setColSpan(2);
    _TextView2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TextView2__LayoutData.setPaddingBottom("7px");
    _TextView2__LayoutData.setPaddingTop("7px");
    _RootUIElementContainer.addChild(_TextView2);

    // Road map showing two steps, the rule definition and the activation setting built below.
    IWDRoadMap _RoadMap1 = (IWDRoadMap)this.wdAlterEgo.createElement(IWDRoadMap.class, "RoadMap1");
    IWDGridData _RoadMap1__LayoutData = (IWDGridData)_RoadMap1.createLayoutData(IWDGridData.class);
    _RoadMap1__LayoutData.setColSpan(2);
    _RoadMap1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RoadMap1__LayoutData.setPaddingBottom("7px");
    _RoadMap1__LayoutData.setPaddingTop("7px");
    IWDRoadMapStep _DefineRule = (IWDRoadMapStep)this.wdAlterEgo.createElement(IWDRoadMapStep.class, "DefineRule");
    // The rule-definition step is shown disabled, so it cannot be selected from this view.
    _DefineRule.setEnabled(false);
    _DefineRule.bindDescription("DisplayText.srsvDescription");
    _DefineRule.bindName("DisplayText.srsvProperty");
    _RoadMap1.addStep(_DefineRule);
    IWDRoadMapStep _SetRuleActivation = (IWDRoadMapStep)this.wdAlterEgo.createElement(IWDRoadMapStep.class, "SetRuleActivation");
    _SetRuleActivation.bindDescription("DisplayText.srsvSetRuleActivation");
    _SetRuleActivation.bindName("DisplayText.srsvSetRuleActivation2");
    _RoadMap1.addStep(_SetRuleActivation);
    _RootUIElementContainer.addChild(_RoadMap1);

    // Occupies the left cell of row 4; the invisible element added next fills the right cell so
    // the button bar starts on a fresh row.
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer4());

    IWDInvisibleElement _InvisibleElement4 = (IWDInvisibleElement)this.wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement4");
    IWDGridData _InvisibleElement4__LayoutData = (IWDGridData)_InvisibleElement4.createLayoutData(IWDGridData.class);
    _InvisibleElement4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_InvisibleElement4);

    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
    return _RootUIElementContainer;
  }

  /**
   * Builds the activation choices in a two-column grid. Traced: row 1 Label1 and RadioButton1
   * (switchedOn "true"), row 2 InvisibleElement2 as a blank left cell with the delay options of
   * TransparentContainer2 on the right, row 3 InvisibleElement3 and RadioButton2 (switchedOn
   * "false"), row 4 InvisibleElement6 and TextView4.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer4()
  {
    IWDTransparentContainer _TransparentContainer4 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer4");
    IWDGridData _TransparentContainer4__LayoutData = (IWDGridData)_TransparentContainer4.createLayoutData(IWDGridData.class);
    _TransparentContainer4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _TransparentContainer4__Layout = (IWDGridLayout)_TransparentContainer4.createLayout(IWDGridLayout.class);
    _TransparentContainer4__Layout.setCellPadding(2);
    _TransparentContainer4__Layout.setColCount(2);

    IWDLabel _Label1 = (IWDLabel)this.wdAlterEgo.createElement(IWDLabel.class, "Label1");
    _Label1.bindText("DisplayText.srsvLabel1");
    IWDGridData _Label1__LayoutData = (IWDGridData)_Label1.createLayoutData(IWDGridData.class);
    _Label1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer4.addChild(_Label1);

    IWDRadioButton _RadioButton1 = (IWDRadioButton)this.wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton1");
    // Both switchedOn buttons bind the same attribute, which makes them one group: choosing this
    // one sets switchedOn to "true", the other sets it to "false".
    _RadioButton1.setKeyToSelect("true");
    _RadioButton1.bindSelectedKey("NewSubstitutionRule.switchedOn");
    _RadioButton1.bindText("DisplayText.srsvRadioButton1");
    _RadioButton1.bindTooltip("DisplayText.srsvLabel11");
    // Every selection change on either switchedOn button fires EnableRule, so the delegate's
    // onActionEnableRule runs on each switch.
    _RadioButton1.setOnSelect(this.wdAlterEgo.getAction("EnableRule"));
    IWDGridData _RadioButton1__LayoutData = (IWDGridData)_RadioButton1.createLayoutData(IWDGridData.class);
    _RadioButton1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RadioButton1__LayoutData.setWidth("80%");
    _TransparentContainer4.addChild(_RadioButton1);

    IWDInvisibleElement _InvisibleElement2 = (IWDInvisibleElement)this.wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement2");
    IWDGridData _InvisibleElement2__LayoutData = (IWDGridData)_InvisibleElement2.createLayoutData(IWDGridData.class);
    _InvisibleElement2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer4.addChild(_InvisibleElement2);

    // Sits under RadioButton1 with a blank cell to its left, so the delay options appear indented
    // below the first choice.
    _TransparentContainer4.addChild(wdCreateUITreeForTransparentContainer2());

    IWDInvisibleElement _InvisibleElement3 = (IWDInvisibleElement)this.wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement3");
    IWDGridData _InvisibleElement3__LayoutData = (IWDGridData)_InvisibleElement3.createLayoutData(IWDGridData.class);
    _InvisibleElement3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer4.addChild(_InvisibleElement3);

    IWDRadioButton _RadioButton2 = (IWDRadioButton)this.wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton2");
    _RadioButton2.setKeyToSelect("false");
    _RadioButton2.bindSelectedKey("NewSubstitutionRule.switchedOn");
    _RadioButton2.bindText("DisplayText.srsvRadioButton2");
    _RadioButton2.bindTooltip("DisplayText.srsvLabel12");
    _RadioButton2.setOnSelect(this.wdAlterEgo.getAction("EnableRule"));
    IWDGridData _RadioButton2__LayoutData = (IWDGridData)_RadioButton2.createLayoutData(IWDGridData.class);
    _RadioButton2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RadioButton2__LayoutData.setWidth("80%");
    _TransparentContainer4.addChild(_RadioButton2);

    IWDInvisibleElement _InvisibleElement6 = (IWDInvisibleElement)this.wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement6");
    IWDGridData _InvisibleElement6__LayoutData = (IWDGridData)_InvisibleElement6.createLayoutData(IWDGridData.class);
    _InvisibleElement6__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer4.addChild(_InvisibleElement6);

    IWDTextView _TextView4 = (IWDTextView)this.wdAlterEgo.createElement(IWDTextView.class, "TextView4");
    _TextView4.bindText("DisplayText.srsvTextView4");
    IWDGridData _TextView4__LayoutData = (IWDGridData)_TextView4.createLayoutData(IWDGridData.class);
    // Spans more columns than the single cell left in its row next to InvisibleElement6.
    _TextView4__LayoutData.setColSpan(3);
    _TextView4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer4.addChild(_TextView4);
    return _TransparentContainer4;
  }

  /**
   * Builds the button bar in a three-column grid, so Previous, Save and Cancel share one row; each
   * button's action comes from getAction, so the constructor must have registered it.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer1()
  {
    IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
    IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData(IWDGridData.class);
    _TransparentContainer1__LayoutData.setColSpan(2);
    _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer1__LayoutData.setPaddingBottom("15px");
    _TransparentContainer1__LayoutData.setPaddingTop("15px");
    IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout)_TransparentContainer1.createLayout(IWDGridLayout.class);
    _TransparentContainer1__Layout.setCellPadding(2);
    _TransparentContainer1__Layout.setCellSpacing(2);
    _TransparentContainer1__Layout.setColCount(3);

    IWDButton _Previous = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Previous");
    _Previous.setDesign(WDButtonDesign.valueOf("previous"));
    _Previous.setTooltip("");
    _Previous.bindText("DisplayText.previous");
    _Previous.setOnAction(this.wdAlterEgo.getAction("Previous"));
    IWDGridData _Previous__LayoutData = (IWDGridData)_Previous.createLayoutData(IWDGridData.class);
    _Previous__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer1.addChild(_Previous);

    // Save fires the "Save" action, which reaches the delegate's onActionSave.
    IWDButton _Save = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Save");
    _Save.bindText("DisplayText.save");
    _Save.setOnAction(this.wdAlterEgo.getAction("Save"));
    IWDGridData _Save__LayoutData = (IWDGridData)_Save.createLayoutData(IWDGridData.class);
    _Save__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer1.addChild(_Save);

    IWDButton _Cancel = (IWDButton)this.wdAlterEgo.createElement(IWDButton.class, "Cancel");
    _Cancel.bindText("DisplayText.cancel");
    _Cancel.setOnAction(this.wdAlterEgo.getAction("Cancel"));
    IWDGridData _Cancel__LayoutData = (IWDGridData)_Cancel.createLayoutData(IWDGridData.class);
    _Cancel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    // Cancel takes 88% of the bar's width in the last column, which keeps the three buttons packed
    // to the left.
    _Cancel__LayoutData.setWidth("88%");
    _TransparentContainer1.addChild(_Cancel);
    return _TransparentContainer1;
  }

  /**
   * Two-column grid with a padded invisible first cell as an indent and TransparentContainer3 in
   * the second cell.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer2()
  {
    IWDTransparentContainer _TransparentContainer2 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer2");
    IWDGridData _TransparentContainer2__LayoutData = (IWDGridData)_TransparentContainer2.createLayoutData(IWDGridData.class);
    _TransparentContainer2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _TransparentContainer2__Layout = (IWDGridLayout)_TransparentContainer2.createLayout(IWDGridLayout.class);
    _TransparentContainer2__Layout.setColCount(2);

    IWDInvisibleElement _InvisibleElement1 = (IWDInvisibleElement)this.wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement1");
    IWDGridData _InvisibleElement1__LayoutData = (IWDGridData)_InvisibleElement1.createLayoutData(IWDGridData.class);
    _InvisibleElement1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _InvisibleElement1__LayoutData.setPaddingLeft("3px");
    _InvisibleElement1__LayoutData.setPaddingRight("3px");
    _TransparentContainer2.addChild(_InvisibleElement1);

    _TransparentContainer2.addChild(wdCreateUITreeForTransparentContainer3());
    return _TransparentContainer2;
  }

  /**
   * Three-column grid for the delay choice. Traced: row 1 RadioButton4 (delayed "false") then two
   * invisible cells, row 2 RadioButton3 (delayed "true") then InputField1, so the start date sits
   * beside the delayed option.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer3()
  {
    IWDTransparentContainer _TransparentContainer3 = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer3");
    IWDGridData _TransparentContainer3__LayoutData = (IWDGridData)_TransparentContainer3.createLayoutData(IWDGridData.class);
    _TransparentContainer3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _TransparentContainer3__Layout = (IWDGridLayout)_TransparentContainer3.createLayout(IWDGridLayout.class);
    _TransparentContainer3__Layout.setCellPadding(2);
    _TransparentContainer3__Layout.setColCount(3);

    IWDRadioButton _RadioButton4 = (IWDRadioButton)this.wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton4");
    _RadioButton4.setKeyToSelect("false");
    // RadioButton4 and RadioButton3 bind the same delayed attribute and form one group; unlike the
    // switchedOn buttons they fire no action on select.
    _RadioButton4.bindSelectedKey("NewSubstitutionRule.delayed");
    _RadioButton4.bindText("DisplayText.srsvTextView3");
    // Text and tooltip come from the same attribute, so the tooltip repeats the label.
    _RadioButton4.bindTooltip("DisplayText.srsvTextView3");
    IWDGridData _RadioButton4__LayoutData = (IWDGridData)_RadioButton4.createLayoutData(IWDGridData.class);
    _RadioButton4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer3.addChild(_RadioButton4);

    IWDInvisibleElement _InvisibleElement5 = (IWDInvisibleElement)this.wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement5");
    IWDGridData _InvisibleElement5__LayoutData = (IWDGridData)_InvisibleElement5.createLayoutData(IWDGridData.class);
    _InvisibleElement5__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer3.addChild(_InvisibleElement5);

    IWDInvisibleElement _InvisibleElement = (IWDInvisibleElement)this.wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement");
    IWDGridData _InvisibleElement__LayoutData = (IWDGridData)_InvisibleElement.createLayoutData(IWDGridData.class);
    _InvisibleElement__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer3.addChild(_InvisibleElement);

    IWDRadioButton _RadioButton3 = (IWDRadioButton)this.wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton3");
    _RadioButton3.setKeyToSelect("true");
    _RadioButton3.bindSelectedKey("NewSubstitutionRule.delayed");
    _RadioButton3.bindText("DisplayText.srsvTextView5");
    _RadioButton3.bindTooltip("DisplayText.srsvTextView5");
    IWDGridData _RadioButton3__LayoutData = (IWDGridData)_RadioButton3.createLayoutData(IWDGridData.class);
    _RadioButton3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer3.addChild(_RadioButton3);

    IWDInputField _InputField1 = (IWDInputField)this.wdAlterEgo.createElement(IWDInputField.class, "InputField1");
    _InputField1.bindTooltip("DisplayText.DatePicker");
    // Edits the rule's startDate directly in the context, with the DatePicker text as its tooltip.
    _InputField1.bindValue("NewSubstitutionRule.startDate");
    IWDGridData _InputField1__LayoutData = (IWDGridData)_InputField1.createLayoutData(IWDGridData.class);
    _InputField1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _InputField1__LayoutData.setVAlign(WDCellVAlign.valueOf("middle"));
    _InputField1__LayoutData.setWidth("80%");
    _TransparentContainer3.addChild(_InputField1);
    return _TransparentContainer3;
  }

  /**
   * Unlike the other hooks this calls a static method of SubstitutionRuleSaveView, passing this
   * controller and its context explicitly instead of using the delegate instance.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    SubstitutionRuleSaveView.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * The manager arrives as Object and is cast here; anything not an IWDContextMenuManager throws
   * ClassCastException before the delegate is called.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  /**
   * Lets the delegate inspect the pending action before it runs, through the validation object the
   * framework supplies.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    this.delegate.wdDoBeforeAction(validation);
  }

  /**
   * Each fire-plug method navigates through an outbound plug of the same name as the action, with
   * an empty parameter map, since these plugs carry no parameters.
   */
  public void wdFirePlugCancel()
  {
    Map<String, Object> parameters = Collections.emptyMap();
    this.wdAlterEgo.navigate("Cancel", parameters);
  }

  public void wdFirePlugPrevious()
  {
    Map<String, Object> parameters = Collections.emptyMap();
    this.wdAlterEgo.navigate("Previous", parameters);
  }

  public void wdFirePlugSave()
  {
    Map<String, Object> parameters = Collections.emptyMap();
    this.wdAlterEgo.navigate("Save", parameters);
  }
}

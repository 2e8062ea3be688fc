/*
 * Declares the typed controller contract for a Web Dynpro view that saves a substitution rule. It
 * covers event handler ids for one start plug and four actions, methods that fire three plugs, and
 * accessors for the controllers and actions the view uses, along with typed context classes.
 * IContextNode is the root node. Its createNode and doCreateElement compare node info by identity
 * against fields of the InternalSubstitutionRuleSaveView delegate to build the matching typed
 * subclass, and otherwise fall back to the DataNode defaults. Each element reads and writes its
 * attributes by fixed slot index through gciGet/gciSet, and a string constant names each
 * attribute. NewSubstitutionRule is a mapped node whose elements expose the element they map to in
 * the Substitution controller, while DisplayText holds its own strings.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.sql.Date;
import java.util.Collections;

public interface IPrivateSubstitutionRuleSaveView {

  /**
   * Each id carries a handler name, this view's name and the component class name, and each
   * handler name equals a handler method declared below, so keep the two in step when renaming.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGSTART_SAVE_VIEW = new GCIEventHandlerId("onPlugstartSaveView","SubstitutionRuleSaveView","com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SAVE = new GCIEventHandlerId("onActionSave","SubstitutionRuleSaveView","com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel","SubstitutionRuleSaveView","com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_PREVIOUS = new GCIEventHandlerId("onActionPrevious","SubstitutionRuleSaveView","com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ENABLE_RULE = new GCIEventHandlerId("onActionEnableRule","SubstitutionRuleSaveView","com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
 
  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  /**
   * Outbound plugs; the three plug names mirror the Cancel, Previous and Save actions declared
   * further down.
   */
  public void wdFirePlugCancel();

  public void wdFirePlugPrevious();

  public void wdFirePlugSave();

  /**
   * Handler tied to WD_EVENTHANDLER_ON_PLUGSTART_SAVE_VIEW; the framework passes the triggering
   * event in wdEvent.
   */
  public void onPlugstartSaveView(IWDCustomEvent wdEvent);

  public void onActionSave(IWDCustomEvent wdEvent);

  public void onActionCancel(IWDCustomEvent wdEvent);

  public void onActionPrevious(IWDCustomEvent wdEvent);

  /**
   * Bound through WDActionEventHandler.ENABLE_RULE, which declares no parameters, so wdEvent
   * carries no action-specific values.
   */
  public void onActionEnableRule(IWDCustomEvent wdEvent);

  /**
   * Gives the view access to the Substitution, UWLService and UWLSubstitution controllers; the
   * NewSubstitutionRule node maps to elements of the Substitution controller, as
   * mappedSubstitutionElement shows.
   */
  public IPublicSubstitution wdGetSubstitutionController();

  public IPublicUWLService wdGetUWLServiceController();

  public IPublicUWLSubstitution wdGetUWLSubstitutionController();

  public IWDAction wdGetSaveAction();

  public IWDAction wdGetCancelAction();

  public IWDAction wdGetPreviousAction();

  public IWDAction wdGetEnableRuleAction();

  /**
   * The handler argument is one of the four WDActionEventHandler constants, which fix the handler
   * name, validation flag and parameters of the new action.
   */
  public IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String idPrefix);

  public IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String idPrefix, String displayName);

  public class IContextNode extends DataNode {
    private static final long serialVersionUID = 2552927467678185156L;
    /**
     * Holds the node-info instances that createNode and doCreateElement compare against; the typed
     * child nodes and elements get the same delegate.
     */
    private InternalSubstitutionRuleSaveView delegate;

    IContextNode(InternalSubstitutionRuleSaveView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    /**
     * Matching uses ==, so only the exact info instance held by the delegate selects a typed
     * class. For example, the NewSubstitutionRule info yields an INewSubstitutionRuleNode, while
     * an equal but distinct info object falls through to the plain DataNode result and later casts
     * to the typed class would fail.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
      if (nodeInfo == delegate.infoContext) {
        return new IContextNode(delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == delegate.infoNewSubstitutionRule) {
        return new INewSubstitutionRuleNode(delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == delegate.infoDisplayText) {
        return new IDisplayTextNode(delegate, nodeInfo, parentNode);
      }
      // Infos the delegate does not know get the untyped default node.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    /**
     * Only the mapped NewSubstitutionRule element receives reference; the two data elements are
     * built from the info alone.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == delegate.infoContext) {
        return new IContextElement(delegate, nodeInfo);
      }
      if (nodeInfo == delegate.infoNewSubstitutionRule) {
        return new INewSubstitutionRuleElement(delegate, nodeInfo, reference);
      }
      if (nodeInfo == delegate.infoDisplayText) {
        return new IDisplayTextElement(delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public IWDContext wdGetAPI() {
      return getContext();
    }

    /**
     * The cast succeeds only when the framework builds this node's elements through
     * doCreateElement with infoContext; otherwise it throws ClassCastException.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element becomes an empty list, which leaves the node without elements; any other
     * element becomes a one-entry list, so the node then holds exactly that element.
     */
    public void bind(IContextElement element) {
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    /**
     * Looks up the child by the delegate's info, so the result is typed only if createNode built
     * that child.
     */
    public INewSubstitutionRuleNode nodeNewSubstitutionRule() {
      return (INewSubstitutionRuleNode) getChildNode(delegate.infoNewSubstitutionRule);
    }

    public INewSubstitutionRuleElement currentNewSubstitutionRuleElement() {
      return (INewSubstitutionRuleElement) nodeNewSubstitutionRule().getCurrentElement();
    }

    /**
     * Calls doCreateElement directly with a null reference, so the returned element is not added
     * to the child node; use createAndAddNewSubstitutionRuleElement to attach it.
     */
    public INewSubstitutionRuleElement createNewSubstitutionRuleElement() {
      return (INewSubstitutionRuleElement) doCreateElement(delegate.infoNewSubstitutionRule, null);
    }

    public INewSubstitutionRuleElement createAndAddNewSubstitutionRuleElement() {
      return (INewSubstitutionRuleElement) nodeNewSubstitutionRule().createAndAddElement();
    }

    public IDisplayTextNode nodeDisplayText() {
      return (IDisplayTextNode) getChildNode(delegate.infoDisplayText);
    }

    public IDisplayTextElement currentDisplayTextElement() {
      return (IDisplayTextElement) nodeDisplayText().getCurrentElement();
    }

    /**
     * Like createNewSubstitutionRuleElement, this builds a detached element that the caller must
     * still add or bind.
     */
    public IDisplayTextElement createDisplayTextElement() {
      return (IDisplayTextElement) doCreateElement(delegate.infoDisplayText, null);
    }

    public IDisplayTextElement createAndAddDisplayTextElement() {
      return (IDisplayTextElement) nodeDisplayText().createAndAddElement();
    }
  }

  /**
   * Root element with a single attribute in slot 0.
   */
  public class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = 560142478143939552L;
    private InternalSubstitutionRuleSaveView delegate;

    IContextElement(InternalSubstitutionRuleSaveView delegate, IGCINodeInfo info) {
      super(info);
      this.delegate = delegate;
    }

    /**
     * Slot 0 holds an object, so the value is null until set and the cast expects a WDVisibility
     * instance.
     */
    public WDVisibility getDisableTurnOffInSubstitution() {
      return (WDVisibility) gciGetObject(0);
    }

    public void setDisableTurnOffInSubstitution(WDVisibility value) {
      gciSetObject(0, value);
    }

    public static final String DISABLE_TURN_OFF_IN_SUBSTITUTION = "disableTurnOffInSubstitution";
  }

  /**
   * Mapped node, so its elements reflect elements of another controller's context rather than
   * owning independent storage.
   */
  public class INewSubstitutionRuleNode extends MappedNode {
    private static final long serialVersionUID = -4388295303973463869L;
    private InternalSubstitutionRuleSaveView delegate;

    INewSubstitutionRuleNode(InternalSubstitutionRuleSaveView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    public INewSubstitutionRuleElement createNewSubstitutionRuleElement() {
      return (INewSubstitutionRuleElement) createElement();
    }

    public INewSubstitutionRuleElement createAndAddNewSubstitutionRuleElement() {
      return (INewSubstitutionRuleElement) createAndAddElement();
    }

    /**
     * Same null handling as IContextNode.bind: null clears the node, and a non-null element
     * becomes its only element.
     */
    public void bind(INewSubstitutionRuleElement element) {
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public INewSubstitutionRuleElement currentNewSubstitutionRuleElement() {
      return (INewSubstitutionRuleElement) getCurrentElement();
    }

    /**
     * Index-based access for nodes holding several elements; the cast assumes doCreateElement
     * built every element.
     */
    public INewSubstitutionRuleElement getNewSubstitutionRuleElementAt(int index) {
      return (INewSubstitutionRuleElement) getElementAt(index);
    }
  }

  public class INewSubstitutionRuleElement extends MappedNodeElement {
    private static final long serialVersionUID = 2593576078850949060L;
    private InternalSubstitutionRuleSaveView delegate;

    INewSubstitutionRuleElement(InternalSubstitutionRuleSaveView delegate, IGCINodeInfo info, Object reference) {
      super(info, reference);
      this.delegate = delegate;
    }

    /**
     * Returns the element this one is mapped to, cast to the Substitution controller's element
     * type, which gives typed access to the source data.
     */
    public IPublicSubstitution.ISubstitutionElement mappedSubstitutionElement() {
      return (IPublicSubstitution.ISubstitutionElement) wdGetMappedElement();
    }

    /**
     * Slots are fixed: 0 is delayed, 1 is switchedOn and 2 is startDate; a setter writing another
     * index would overwrite a different attribute.
     */
    public boolean getDelayed() {
      return gciGetBoolean(0);
    }

    public void setDelayed(boolean value) {
      gciSetBoolean(0, value);
    }

    public boolean getSwitchedOn() {
      return gciGetBoolean(1);
    }

    public void setSwitchedOn(boolean value) {
      gciSetBoolean(1, value);
    }

    /**
     * The value is a java.sql.Date, not java.util.Date, so callers holding a java.util.Date must
     * convert before calling setStartDate.
     */
    public Date getStartDate() {
      return (Date) gciGetObject(2);
    }

    public void setStartDate(Date value) {
      gciSetObject(2, value);
    }

    /**
     * Attribute names as strings, for generic context calls that address attributes by name
     * instead of by these typed accessors.
     */
    public static final String DELAYED = "delayed";

    public static final String SWITCHED_ON = "switchedOn";

    public static final String START_DATE = "startDate";
  }

  /**
   * Plain data node whose elements hold only strings; nodeDisplayText on the root returns it.
   */
  public class IDisplayTextNode extends DataNode {
    private static final long serialVersionUID = 5986468497669761226L;
    private InternalSubstitutionRuleSaveView delegate;

    IDisplayTextNode(InternalSubstitutionRuleSaveView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    public IDisplayTextElement createDisplayTextElement() {
      return (IDisplayTextElement) createElement();
    }

    public IDisplayTextElement createAndAddDisplayTextElement() {
      return (IDisplayTextElement) createAndAddElement();
    }

    public void bind(IDisplayTextElement element) {
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDisplayTextElement currentDisplayTextElement() {
      return (IDisplayTextElement) getCurrentElement();
    }
  }

  /**
   * Holds 18 string attributes in slots 0 to 17. The slot order does not follow the numeric
   * suffixes: srsvTextView1 sits in slot 8, while srsvTextView2 sits in slot 2.
   */
  public class IDisplayTextElement extends DataNodeElement {
    private static final long serialVersionUID = 1985075050623414744L;
    private InternalSubstitutionRuleSaveView delegate;

    IDisplayTextElement(InternalSubstitutionRuleSaveView delegate, IGCINodeInfo info) {
      super(info);
      this.delegate = delegate;
    }

    /**
     * Each getter reads the same slot its setter writes, so description is slot 0 and property is
     * slot 1.
     */
    public String getSrsvDescription() {
      return gciGetString(0);
    }

    public void setSrsvDescription(String value) {
      gciSetString(0, value);
    }

    public String getSrsvProperty() {
      return gciGetString(1);
    }

    public void setSrsvProperty(String value) {
      gciSetString(1, value);
    }

    public String getSrsvTextView2() {
      return gciGetString(2);
    }

    public void setSrsvTextView2(String value) {
      gciSetString(2, value);
    }

    public String getSrsvTextView4() {
      return gciGetString(3);
    }

    public void setSrsvTextView4(String value) {
      gciSetString(3, value);
    }

    public String getSrsvSetRuleActivation() {
      return gciGetString(4);
    }

    public void setSrsvSetRuleActivation(String value) {
      gciSetString(4, value);
    }

    public String getSrsvLabel1() {
      return gciGetString(5);
    }

    public void setSrsvLabel1(String value) {
      gciSetString(5, value);
    }

    public String getSrsvTextView3() {
      return gciGetString(6);
    }

    public void setSrsvTextView3(String value) {
      gciSetString(6, value);
    }

    public String getSrsvRadioButton2() {
      return gciGetString(7);
    }

    public void setSrsvRadioButton2(String value) {
      gciSetString(7, value);
    }

    public String getSrsvTextView1() {
      return gciGetString(8);
    }

    public void setSrsvTextView1(String value) {
      gciSetString(8, value);
    }

    public String getSrsvSetRuleActivation2() {
      return gciGetString(9);
    }

    public void setSrsvSetRuleActivation2(String value) {
      gciSetString(9, value);
    }

    public String getSrsvTextView5() {
      return gciGetString(10);
    }

    public void setSrsvTextView5(String value) {
      gciSetString(10, value);
    }

    public String getSrsvRadioButton1() {
      return gciGetString(11);
    }

    public void setSrsvRadioButton1(String value) {
      gciSetString(11, value);
    }

    /**
     * Slots 12 to 14 hold strings named after the Save, Previous and Cancel actions.
     */
    public String getSave() {
      return gciGetString(12);
    }

    public void setSave(String value) {
      gciSetString(12, value);
    }

    public String getPrevious() {
      return gciGetString(13);
    }

    public void setPrevious(String value) {
      gciSetString(13, value);
    }

    public String getCancel() {
      return gciGetString(14);
    }

    public void setCancel(String value) {
      gciSetString(14, value);
    }

    /**
     * Slot 15 holds a string, not a date value; the rule's start date itself lives in
     * INewSubstitutionRuleElement slot 2.
     */
    public String getDatePicker() {
      return gciGetString(15);
    }

    public void setDatePicker(String value) {
      gciSetString(15, value);
    }

    /**
     * Slots 16 and 17 complete the 18 string attributes of this element.
     */
    public String getSrsvLabel11() {
      return gciGetString(16);
    }

    public void setSrsvLabel11(String value) {
      gciSetString(16, value);
    }

    public String getSrsvLabel12() {
      return gciGetString(17);
    }

    public void setSrsvLabel12(String value) {
      gciSetString(17, value);
    }

    /**
     * The constants follow the same order as the slot indices, from srsvDescription at slot 0
     * through srsvLabel12 at slot 17.
     */
    public static final String SRSV_DESCRIPTION = "srsvDescription";

    public static final String SRSV_PROPERTY = "srsvProperty";

    public static final String SRSV_TEXT_VIEW2 = "srsvTextView2";

    public static final String SRSV_TEXT_VIEW4 = "srsvTextView4";

    public static final String SRSV_SET_RULE_ACTIVATION = "srsvSetRuleActivation";

    public static final String SRSV_LABEL1 = "srsvLabel1";

    public static final String SRSV_TEXT_VIEW3 = "srsvTextView3";

    public static final String SRSV_RADIO_BUTTON2 = "srsvRadioButton2";

    public static final String SRSV_TEXT_VIEW1 = "srsvTextView1";

    public static final String SRSV_SET_RULE_ACTIVATION2 = "srsvSetRuleActivation2";

    public static final String SRSV_TEXT_VIEW5 = "srsvTextView5";

    public static final String SRSV_RADIO_BUTTON1 = "srsvRadioButton1";

    public static final String SAVE = "save";

    public static final String PREVIOUS = "previous";

    public static final String CANCEL = "cancel";

    /**
     * The value keeps its capital D as "DatePicker", unlike the other names, so a lookup by
     * attribute name must use exactly that casing.
     */
    public static final String DATE_PICKER = "DatePicker";

    public static final String SRSV_LABEL11 = "srsvLabel11";

    public static final String SRSV_LABEL12 = "srsvLabel12";
  }

  /**
   * Typed enumeration of this view's action handlers; wdCreateAction and wdCreateNamedAction
   * accept only these values.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = -3487625560699528717L;
    /**
     * Each handler's value names its handler method. The true flag marks the action as validating,
     * and NO_PARAMETERS declares an empty parameter list.
     */
    public static final WDActionEventHandler SAVE = new WDActionEventHandler("onActionSave", true, NO_PARAMETERS);
    public static final WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel", true, NO_PARAMETERS);
    public static final WDActionEventHandler PREVIOUS = new WDActionEventHandler("onActionPrevious", true, NO_PARAMETERS);
    public static final WDActionEventHandler ENABLE_RULE = new WDActionEventHandler("onActionEnableRule", true, NO_PARAMETERS);

    /**
     * The private constructor limits the instances to the four constants above.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }
  }
}

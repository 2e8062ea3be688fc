/*
 * Declares the typed, view-private API of a Web Dynpro list view for substitution rules. It covers
 * handler identifiers, the plug and action handler signatures the view implements, accessors for
 * the controllers and actions it uses, and typed wrappers for every node and element of its
 * context. The context tree has a root node whose single element holds view flags. Under the root
 * are OthersSubstitution, MySubstitution, DisplayText and Status, and each MySubstitution element
 * owns its own SubstitutionStatus child node. The root node's factory methods compare node infos
 * held by the delegate and build the matching wrapper class, which is what lets the typed getters
 * cast their results. Each element stores its attributes in numbered slots through the gci
 * accessors, and string constants name the same attributes for lookups by name.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.sql.Date;
import java.util.Collections;

/**
 * View code calls the wdGet and wdFire methods and must implement the on methods. The nested
 * classes are implicitly static members of the interface, so they are used without any instance of
 * it.
 */
public interface IPrivateSubstitutionListView {

  /**
   * Each identifier pairs a handler method name with the view name and the component's qualified
   * name. The first string is spelled exactly like the handler method declared further down, so
   * onPlugCancel here matches onPlugCancel(IWDCustomEvent).
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_CANCEL = new GCIEventHandlerId("onPlugCancel", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_SAVE = new GCIEventHandlerId("onPlugSave", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  /**
   * The action handler identifiers use the same handler names as the WDActionEventHandler
   * constants at the end of this interface. For example, "onActionCreateRule" appears both here
   * and in WDActionEventHandler.CREATE_RULE.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CREATE_RULE = new GCIEventHandlerId("onActionCreateRule", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DELETE = new GCIEventHandlerId("onActionDelete", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TURN_ON = new GCIEventHandlerId("onActionTurnOn", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_TAKE_OVER = new GCIEventHandlerId("onActionTakeOver", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REFRESH = new GCIEventHandlerId("onActionRefresh", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DISPLAY_SUBSTITUTION_STATUS = new GCIEventHandlerId("onActionDisplaySubstitutionStatus", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  /**
   * This is a separate handler from the one above, distinguished only by the trailing 1 in its
   * name. Both identifiers, both methods and both action constants keep that suffix consistently.
   */
  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DISPLAY_SUBSTITUTION_STATUS1 = new GCIEventHandlerId("onActionDisplaySubstitutionStatus1", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SELECT_ROW = new GCIEventHandlerId("onActionSelectRow", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_YES = new GCIEventHandlerId("onActionYes", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_NO = new GCIEventHandlerId("onActionNo", "SubstitutionListView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");



  /**
   * Returns the framework's controller API for this view, as opposed to the typed context returned
   * by wdGetContext.
   */
  IWDViewController wdGetAPI();

  /**
   * Returns the typed root node, which is the entry point for reaching the child nodes, their
   * elements and the root element's flags.
   */
  IContextNode wdGetContext();

  /**
   * Fires the view's outbound CreateRule plug. It takes no arguments, so nothing is passed along
   * with the navigation.
   */
  void wdFirePlugCreateRule();

  /**
   * These are inbound plug handlers, reached through the ON_PLUG identifiers above. Each receives
   * the raw custom event rather than typed parameters.
   */
  void onPlugCancel(IWDCustomEvent event);

  void onPlugSave(IWDCustomEvent event);

  /**
   * These are the action handlers, one per WDActionEventHandler constant. Each constant is
   * declared with no parameters, so the handler gets only the event object.
   */
  void onActionCreateRule(IWDCustomEvent event);

  void onActionDelete(IWDCustomEvent event);

  void onActionTurnOn(IWDCustomEvent event);

  void onActionTakeOver(IWDCustomEvent event);

  void onActionRefresh(IWDCustomEvent event);

  void onActionDisplaySubstitutionStatus(IWDCustomEvent event);

  void onActionDisplaySubstitutionStatus1(IWDCustomEvent event);

  void onActionSelectRow(IWDCustomEvent event);

  void onActionYes(IWDCustomEvent event);

  void onActionNo(IWDCustomEvent event);



  /**
   * These return the public interfaces of the controllers this view works with, typed so that the
   * view can call their methods without casting.
   */
  IPublicSubstitution wdGetSubstitutionController();

  IPublicUWLService wdGetUWLServiceController();

  IPublicUWLSubstitutionInterface wdGetUWLSubstitutionInterfaceController();

  IPublicUWLSubstitution wdGetUWLSubstitutionController();



  /**
   * Returns the action object for each of the ten declared actions. The getters map one to one
   * onto the WDActionEventHandler constants, from CREATE_RULE through NO.
   */
  IWDAction wdGetCreateRuleAction();

  IWDAction wdGetDeleteAction();

  IWDAction wdGetTurnOnAction();

  IWDAction wdGetTakeOverAction();

  IWDAction wdGetRefreshAction();

  IWDAction wdGetDisplaySubstitutionStatusAction();

  IWDAction wdGetDisplaySubstitutionStatus1Action();

  IWDAction wdGetSelectRowAction();

  IWDAction wdGetYesAction();

  IWDAction wdGetNoAction();

  /**
   * Builds an action at run time, bound to one of the WDActionEventHandler constants and labelled
   * with the given text. wdCreateNamedAction takes an extra textId alongside the text.
   */
  IWDAction wdCreateAction(WDActionEventHandler eventHandlerId, String text);

  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandlerId, String text, String textId);


  /**
   * This is the root context node. Besides its own element access, it owns the factory logic that
   * turns every node info in this view's context into the matching typed node or element class.
   */
  static class IContextNode extends DataNode {

    private static final long serialVersionUID = 2739726911422767204L;

    /**
     * The delegate holds the node info objects. Both factories compare incoming infos against them
     * by reference to choose a wrapper class.
     */
    private InternalSubstitutionListView gen_delegate;



    /**
     * The constructor is package private, so nodes of this type come into being through createNode
     * rather than through callers outside the package.
     */
    IContextNode(final InternalSubstitutionListView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    /**
     * Node infos are checked by identity (==), not equality, so only the exact info objects held
     * by the delegate match. For example, a request for infoMySubstitution yields an
     * IMySubstitutionNode, and that is why nodeMySubstitution can safely cast.
     */
    protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoOthersSubstitution) {
        return new IOthersSubstitutionNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoMySubstitution) {
        return new IMySubstitutionNode(gen_delegate, nodeInfo, parentNode);
      }
      // SubstitutionStatus is the only node built with parentElement rather than parentNode. It
      // hangs under a single MySubstitution element, so each row of that list gets its own status
      // node.
      if (nodeInfo == gen_delegate.infoSubstitutionStatus) {
        return new ISubstitutionStatusNode(gen_delegate, nodeInfo, parentElement);
      }
      if (nodeInfo == gen_delegate.infoDisplayText) {
        return new IDisplayTextNode(gen_delegate, nodeInfo, parentNode);
      }
      if (nodeInfo == gen_delegate.infoStatus) {
        return new IStatusNode(gen_delegate, nodeInfo, parentNode);
      }
      // Any info not matched above falls through to the base DataNode behaviour, so such nodes get
      // no typed wrapper.
      return super.createNode(nodeInfo, parentNode, parentElement);
    }


    /**
     * This mirrors createNode for elements: the same six infos are compared by identity, and each
     * yields its typed element class. The reference argument is ignored in all six branches.
     */
    protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoOthersSubstitution) {
        return new IOthersSubstitutionElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoMySubstitution) {
        return new IMySubstitutionElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoSubstitutionStatus) {
        return new ISubstitutionStatusElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoDisplayText) {
        return new IDisplayTextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoStatus) {
        return new IStatusElement(gen_delegate, nodeInfo);
      }
      // The reference argument matters only on this fallback path, where it is handed on to the
      // base class.
      return super.doCreateElement(nodeInfo, reference);
    }


    /**
     * Exposes the framework context this node belongs to, for code that needs the generic
     * IWDContext API rather than the typed tree.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }


    /**
     * The cast holds because doCreateElement maps infoContext to IContextElement. The new element
     * is not attached to the node; createAndAddContextElement both creates it and adds it.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null argument binds an empty list, which leaves the node with no elements. Any other
     * argument replaces the node's content with a one-element list holding just that element.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Returns the root's current element, which is where the flag attributes of IContextElement
     * are read and written.
     */
    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }



    /**
     * Looks up the child node registered under infoOthersSubstitution. The cast relies on
     * createNode having built an IOthersSubstitutionNode for that info.
     */
    public IOthersSubstitutionNode nodeOthersSubstitution() {
      return (IOthersSubstitutionNode) getChildNode(gen_delegate.infoOthersSubstitution);
    }

    public IOthersSubstitutionElement currentOthersSubstitutionElement() {
      return (IOthersSubstitutionElement) nodeOthersSubstitution().getCurrentElement();
    }

    /**
     * Creates an element through the root's own doCreateElement with a null reference. It is not
     * added to the OthersSubstitution node, so the caller must add it or bind it there.
     * createAndAddOthersSubstitutionElement instead goes through the child node and adds the
     * element in the same step.
     */
    public IOthersSubstitutionElement createOthersSubstitutionElement() {
      return (IOthersSubstitutionElement) doCreateElement(gen_delegate.infoOthersSubstitution, null);
    }

    public IOthersSubstitutionElement createAndAddOthersSubstitutionElement() {
      return (IOthersSubstitutionElement) nodeOthersSubstitution().createAndAddElement();
    }



    /**
     * This follows the same pattern as OthersSubstitution: the child node is looked up by
     * infoMySubstitution and cast to the type createNode built for it.
     */
    public IMySubstitutionNode nodeMySubstitution() {
      return (IMySubstitutionNode) getChildNode(gen_delegate.infoMySubstitution);
    }

    public IMySubstitutionElement currentMySubstitutionElement() {
      return (IMySubstitutionElement) nodeMySubstitution().getCurrentElement();
    }

    /**
     * Like the other create methods on the root, this returns a detached element. Only the
     * createAndAdd variant puts the element into the MySubstitution node.
     */
    public IMySubstitutionElement createMySubstitutionElement() {
      return (IMySubstitutionElement) doCreateElement(gen_delegate.infoMySubstitution, null);
    }

    public IMySubstitutionElement createAndAddMySubstitutionElement() {
      return (IMySubstitutionElement) nodeMySubstitution().createAndAddElement();
    }



    /**
     * SubstitutionStatus exists once per MySubstitution element, so this follows the
     * MySubstitution node's current element. If there is no node here, or that node has no current
     * element, the result is null.
     */
    public ISubstitutionStatusNode nodeSubstitutionStatus() {
      IMySubstitutionNode parentNode = nodeMySubstitution();
      return (parentNode != null ? parentNode.nodeSubstitutionStatus() : null);
    }

    /**
     * This returns null rather than throwing when no status node is reachable, so callers must
     * check for null before using the result.
     */
    public ISubstitutionStatusElement currentSubstitutionStatusElement() {
      ISubstitutionStatusNode childNode = nodeSubstitutionStatus();
      return (childNode != null ? childNode.currentSubstitutionStatusElement() : null);
    }

    /**
     * Unlike the getters above, creating an element needs a concrete status node, so a missing one
     * raises ContextException. The exception names this node and "SubstitutionStatus", and its
     * message says that every parent node needs an element with lead selection.
     */
    public ISubstitutionStatusElement createSubstitutionStatusElement() {
      ISubstitutionStatusNode childNode = nodeSubstitutionStatus();
      if (childNode == null) {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "SubstitutionStatus");
      }
      return (ISubstitutionStatusElement) childNode.createElement();
    }

    /**
     * Same guard as createSubstitutionStatusElement. Here the new element is also added to the
     * status node that belongs to the current MySubstitution element.
     */
    public ISubstitutionStatusElement createAndAddSubstitutionStatusElement() {
      ISubstitutionStatusNode childNode = nodeSubstitutionStatus();
      if (childNode == null) {
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "SubstitutionStatus");
      }
      return (ISubstitutionStatusElement) childNode.createAndAddElement();
    }



    /**
     * DisplayText is a direct child of the root, so it is looked up like OthersSubstitution,
     * without going through a lead selection.
     */
    public IDisplayTextNode nodeDisplayText() {
      return (IDisplayTextNode) getChildNode(gen_delegate.infoDisplayText);
    }

    public IDisplayTextElement currentDisplayTextElement() {
      return (IDisplayTextElement) nodeDisplayText().getCurrentElement();
    }

    /**
     * Returns a detached element. createAndAddDisplayTextElement goes through the DisplayText node
     * and adds the element there.
     */
    public IDisplayTextElement createDisplayTextElement() {
      return (IDisplayTextElement) doCreateElement(gen_delegate.infoDisplayText, null);
    }

    public IDisplayTextElement createAndAddDisplayTextElement() {
      return (IDisplayTextElement) nodeDisplayText().createAndAddElement();
    }



    /**
     * Status is also a direct child of the root, resolved by infoStatus and cast to the
     * IStatusNode that createNode builds for it.
     */
    public IStatusNode nodeStatus() {
      return (IStatusNode) getChildNode(gen_delegate.infoStatus);
    }

    public IStatusElement currentStatusElement() {
      return (IStatusElement) nodeStatus().getCurrentElement();
    }

    /**
     * As with the other root-level create methods, the element is built but not placed in the
     * Status node.
     */
    public IStatusElement createStatusElement() {
      return (IStatusElement) doCreateElement(gen_delegate.infoStatus, null);
    }

    public IStatusElement createAndAddStatusElement() {
      return (IStatusElement) nodeStatus().createAndAddElement();
    }

  }


  /**
   * The root element holds six view-wide attributes in slots 0 to 5: three booleans at 0, 1 and 5,
   * and three WDVisibility values at 2, 3 and 4. Each getter and setter pair must keep using the
   * same slot index.
   */
  static class IContextElement extends DataNodeElement {

    private static final long serialVersionUID = -5414303520979338451L;

    private InternalSubstitutionListView gen_delegate;



    IContextElement(InternalSubstitutionListView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Slot 0 holds a boolean. The getter and setter use the same index, so writes through
     * setShowStatusLink are read back here.
     */
    public boolean getShowStatusLink() {
      return gciGetBoolean(0);
    }

    public void setShowStatusLink(boolean value) {
      gciSetBoolean(0, value);
    }

    public boolean getForceRefresh() {
      return gciGetBoolean(1);
    }

    public void setForceRefresh(boolean value) {
      gciSetBoolean(1, value);
    }

    /**
     * Slots 2, 3 and 4 hold objects, and the getters cast them to WDVisibility. Storing anything
     * else there through the generic slot API would make these getters throw ClassCastException.
     */
    public WDVisibility getDisableTurnOffInSubstitution() {
      return (WDVisibility) gciGetObject(2);
    }

    public void setDisableTurnOffInSubstitution(WDVisibility value) {
      gciSetObject(2, value);
    }

    public WDVisibility getDisplayCreateDeleteInSubstitution() {
      return (WDVisibility) gciGetObject(3);
    }

    public void setDisplayCreateDeleteInSubstitution(WDVisibility value) {
      gciSetObject(3, value);
    }

    /**
     * The attribute name keeps the spelling "Activtion", and the constant
     * HIDE_RULE_ACTIVTION_IN_SUBSTITUTION below uses the same spelling. Lookups by name must match
     * it exactly.
     */
    public WDVisibility getHideRuleActivtionInSubstitution() {
      return (WDVisibility) gciGetObject(4);
    }

    public void setHideRuleActivtionInSubstitution(WDVisibility value) {
      gciSetObject(4, value);
    }

    public boolean getAddDefaultAllProfile() {
      return gciGetBoolean(5);
    }

    public void setAddDefaultAllProfile(boolean value) {
      gciSetBoolean(5, value);
    }


    /**
     * These constants give the attribute names for code that reads or writes by name instead of
     * through the typed accessors. Each one corresponds to one getter and setter pair above.
     */
    public static final String SHOW_STATUS_LINK = "showStatusLink";

    public static final String FORCE_REFRESH = "forceRefresh";

    public static final String DISABLE_TURN_OFF_IN_SUBSTITUTION = "disableTurnOffInSubstitution";

    public static final String DISPLAY_CREATE_DELETE_IN_SUBSTITUTION = "displayCreateDeleteInSubstitution";

    public static final String HIDE_RULE_ACTIVTION_IN_SUBSTITUTION = "hideRuleActivtionInSubstitution";

    public static final String ADD_DEFAULT_ALL_PROFILE = "addDefaultAllProfile";
  }


  /**
   * This is the typed wrapper for the list of rules held by others. Elements come from the root's
   * doCreateElement, which makes the IOthersSubstitutionElement casts here valid.
   */
  static class IOthersSubstitutionNode extends DataNode {

    private static final long serialVersionUID = -2694361524861019813L;

    private InternalSubstitutionListView gen_delegate;



    IOthersSubstitutionNode(final InternalSubstitutionListView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IOthersSubstitutionElement createOthersSubstitutionElement() {
      return (IOthersSubstitutionElement) createElement();
    }

    public IOthersSubstitutionElement createAndAddOthersSubstitutionElement() {
      return (IOthersSubstitutionElement) createAndAddElement();
    }

    /**
     * Same semantics as the root's bind: null empties the list, and a single element becomes the
     * list's only entry.
     */
    public void bind(IOthersSubstitutionElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IOthersSubstitutionElement currentOthersSubstitutionElement() {
      return (IOthersSubstitutionElement) getCurrentElement();
    }

    /**
     * Positional access into the node's elements. The index range and its behaviour when out of
     * range are whatever DataNode.getElementAt defines.
     */
    public IOthersSubstitutionElement getOthersSubstitutionElementAt(int index) {
      return (IOthersSubstitutionElement) getElementAt(index);
    }

  }


  /**
   * One row of the others' rules list, with ten attributes in slots 0 to 9. The slot numbers
   * differ from IMySubstitutionElement because this element has visibility at slot 1. For example,
   * modeText is slot 2 here but slot 1 there, so slot indices must not be copied between the two
   * classes.
   */
  static class IOthersSubstitutionElement extends DataNodeElement {

    private static final long serialVersionUID = -3717008562618018253L;

    private InternalSubstitutionListView gen_delegate;



    IOthersSubstitutionElement(InternalSubstitutionListView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public String getButtonText() {
      return gciGetString(0);
    }

    public void setButtonText(String value) {
      gciSetString(0, value);
    }

    /**
     * Slot 1 holds a WDVisibility for this row. No attribute of this kind exists in
     * IMySubstitutionElement, which shifts all later slots by one in that class.
     */
    public WDVisibility getVisibility() {
      return (WDVisibility) gciGetObject(1);
    }

    public void setVisibility(WDVisibility value) {
      gciSetObject(1, value);
    }

    public String getModeText() {
      return gciGetString(2);
    }

    public void setModeText(String value) {
      gciSetString(2, value);
    }

    public String getProfileId() {
      return gciGetString(3);
    }

    public void setProfileId(String value) {
      gciSetString(3, value);
    }

    /**
     * switchedOn is the only boolean in this element. It sits at slot 4, one higher than in
     * IMySubstitutionElement.
     */
    public boolean getSwitchedOn() {
      return gciGetBoolean(4);
    }

    public void setSwitchedOn(boolean value) {
      gciSetBoolean(4, value);
    }

    public String getUser() {
      return gciGetString(5);
    }

    public void setUser(String value) {
      gciSetString(5, value);
    }

    public String getWhen() {
      return gciGetString(6);
    }

    public void setWhen(String value) {
      gciSetString(6, value);
    }

    public String getProfileTitle() {
      return gciGetString(7);
    }

    public void setProfileTitle(String value) {
      gciSetString(7, value);
    }

    public String getMode() {
      return gciGetString(8);
    }

    public void setMode(String value) {
      gciSetString(8, value);
    }

    /**
     * userId is the last slot (9). It sits next to user at slot 5, so the row keeps a user text
     * and a user id separately.
     */
    public String getUserId() {
      return gciGetString(9);
    }

    public void setUserId(String value) {
      gciSetString(9, value);
    }


    /**
     * These are the name constants for the ten attributes. Names shared with
     * IMySubstitutionElement have the same string values even though their slot indices differ.
     */
    public static final String BUTTON_TEXT = "buttonText";

    public static final String VISIBILITY = "visibility";

    public static final String MODE_TEXT = "modeText";

    public static final String PROFILE_ID = "profileId";

    public static final String SWITCHED_ON = "switchedOn";

    public static final String USER = "user";

    public static final String WHEN = "when";

    public static final String PROFILE_TITLE = "profileTitle";

    public static final String MODE = "mode";

    public static final String USER_ID = "userId";
  }


  /**
   * This is the typed wrapper for the list of the current user's own rules. Unlike the other list
   * nodes, each of its elements owns a child SubstitutionStatus node.
   */
  static class IMySubstitutionNode extends DataNode {

    private static final long serialVersionUID = -660868885528433809L;

    private InternalSubstitutionListView gen_delegate;



    IMySubstitutionNode(final InternalSubstitutionListView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IMySubstitutionElement createMySubstitutionElement() {
      return (IMySubstitutionElement) createElement();
    }

    public IMySubstitutionElement createAndAddMySubstitutionElement() {
      return (IMySubstitutionElement) createAndAddElement();
    }

    /**
     * Null clears the rule list. Since status nodes live under the rule elements, clearing the
     * list also leaves no SubstitutionStatus node reachable from it.
     */
    public void bind(IMySubstitutionElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IMySubstitutionElement currentMySubstitutionElement() {
      return (IMySubstitutionElement) getCurrentElement();
    }

    public IMySubstitutionElement getMySubstitutionElementAt(int index) {
      return (IMySubstitutionElement) getElementAt(index);
    }



    /**
     * Resolves the status node of the current element. It returns null when the list has no
     * current element, which the root's status accessors pass on.
     */
    public ISubstitutionStatusNode nodeSubstitutionStatus() {
      IMySubstitutionElement parent = currentMySubstitutionElement();
      return (parent != null ? parent.nodeSubstitutionStatus() : null);
    }

    /**
     * Resolves the status node of the row at the given index without touching the lead selection.
     * It returns null only if getElementAt yields null for that index.
     */
    public ISubstitutionStatusNode nodeSubstitutionStatus(int index) {
      IMySubstitutionElement parent = (IMySubstitutionElement) getElementAt(index);
      return (parent != null ? parent.nodeSubstitutionStatus() : null);
    }

  }


  /**
   * One of the user's own rules, with fourteen attributes in slots 0 to 13 plus its own
   * SubstitutionStatus child node. The slot order matches IOthersSubstitutionElement with
   * visibility removed, so for example profileId is slot 2 here and slot 3 there.
   */
  static class IMySubstitutionElement extends DataNodeElement {

    private static final long serialVersionUID = -3045210709278540373L;

    private InternalSubstitutionListView gen_delegate;



    IMySubstitutionElement(InternalSubstitutionListView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public String getButtonText() {
      return gciGetString(0);
    }

    public void setButtonText(String value) {
      gciSetString(0, value);
    }

    public String getModeText() {
      return gciGetString(1);
    }

    public void setModeText(String value) {
      gciSetString(1, value);
    }

    public String getProfileId() {
      return gciGetString(2);
    }

    public void setProfileId(String value) {
      gciSetString(2, value);
    }

    public boolean getSwitchedOn() {
      return gciGetBoolean(3);
    }

    public void setSwitchedOn(boolean value) {
      gciSetBoolean(3, value);
    }

    public String getUser() {
      return gciGetString(4);
    }

    public void setUser(String value) {
      gciSetString(4, value);
    }

    public String getWhen() {
      return gciGetString(5);
    }

    public void setWhen(String value) {
      gciSetString(5, value);
    }

    public String getProfileTitle() {
      return gciGetString(6);
    }

    public void setProfileTitle(String value) {
      gciSetString(6, value);
    }

    public String getMode() {
      return gciGetString(7);
    }

    public void setMode(String value) {
      gciSetString(7, value);
    }

    public String getUserId() {
      return gciGetString(8);
    }

    public void setUserId(String value) {
      gciSetString(8, value);
    }

    /**
     * startDate is the only date attribute. It is stored as an object and cast to java.sql.Date,
     * not java.util.Date, so values set through the generic slot API must be of that type.
     */
    public Date getStartDate() {
      return (Date) gciGetObject(9);
    }

    public void setStartDate(Date value) {
      gciSetObject(9, value);
    }

    /**
     * activationText and activationProblem, at slots 10 and 11, are strings that exist only on the
     * user's own rules.
     */
    public String getActivationText() {
      return gciGetString(10);
    }

    public void setActivationText(String value) {
      gciSetString(10, value);
    }

    public String getActivationProblem() {
      return gciGetString(11);
    }

    public void setActivationProblem(String value) {
      gciSetString(11, value);
    }

    /**
     * The two booleans at slots 12 and 13 follow the same pattern as switchedOn at slot 3: each
     * getter reads exactly the slot its setter writes.
     */
    public boolean getEnabled() {
      return gciGetBoolean(12);
    }

    public void setEnabled(boolean value) {
      gciSetBoolean(12, value);
    }

    public boolean getEnableStatusLink() {
      return gciGetBoolean(13);
    }

    public void setEnableStatusLink(boolean value) {
      gciSetBoolean(13, value);
    }


    /**
     * These are the attribute names for the fourteen slots, in slot order from buttonText (0) to
     * enableStatusLink (13).
     */
    public static final String BUTTON_TEXT = "buttonText";

    public static final String MODE_TEXT = "modeText";

    public static final String PROFILE_ID = "profileId";

    public static final String SWITCHED_ON = "switchedOn";

    public static final String USER = "user";

    public static final String WHEN = "when";

    public static final String PROFILE_TITLE = "profileTitle";

    public static final String MODE = "mode";

    public static final String USER_ID = "userId";

    public static final String START_DATE = "startDate";

    public static final String ACTIVATION_TEXT = "activationText";

    public static final String ACTIVATION_PROBLEM = "activationProblem";

    public static final String ENABLED = "enabled";

    public static final String ENABLE_STATUS_LINK = "enableStatusLink";


    /**
     * Each element resolves its own child node through wdGetChildNode with infoSubstitutionStatus.
     * createNode built that node with this element as its parent, so different rows return
     * different status nodes.
     */
    public ISubstitutionStatusNode nodeSubstitutionStatus() {
      return (ISubstitutionStatusNode) wdGetChildNode(gen_delegate.infoSubstitutionStatus);
    }

    /**
     * Reads the current status entry of this row's status node, independently of which row is
     * current in the MySubstitution node.
     */
    public ISubstitutionStatusElement currentSubstitutionStatusElement() {
      return (ISubstitutionStatusElement) nodeSubstitutionStatus().getCurrentElement();
    }

    /**
     * Indexed access into this row's status entries, without changing any lead selection.
     */
    public ISubstitutionStatusElement getSubstitutionStatusElementAt(int index) {
      return (ISubstitutionStatusElement) nodeSubstitutionStatus().getElementAt(index);
    }
  }


  /**
   * The constructor takes a parent element rather than a parent node, which matches how createNode
   * builds this node under a single MySubstitution row.
   */
  static class ISubstitutionStatusNode extends DataNode {

    private static final long serialVersionUID = 2634469744863998244L;

    private InternalSubstitutionListView gen_delegate;



    ISubstitutionStatusNode(InternalSubstitutionListView delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
      super(nodeInfo, parentElement);
      gen_delegate = delegate;
    }

    public ISubstitutionStatusElement createSubstitutionStatusElement() {
      return (ISubstitutionStatusElement) createElement();
    }

    public ISubstitutionStatusElement createAndAddSubstitutionStatusElement() {
      return (ISubstitutionStatusElement) createAndAddElement();
    }

    /**
     * Null binds an empty list and clears this row's status entries. Any other element becomes the
     * row's only status entry.
     */
    public void bind(ISubstitutionStatusElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public ISubstitutionStatusElement currentSubstitutionStatusElement() {
      return (ISubstitutionStatusElement) getCurrentElement();
    }

    public ISubstitutionStatusElement getSubstitutionStatusElementAt(int index) {
      return (ISubstitutionStatusElement) getElementAt(index);
    }

  }


  /**
   * One status entry for a rule, with six attributes in slots 0 to 5: system, status, message,
   * repairable, providerId and errorCode.
   */
  static class ISubstitutionStatusElement extends DataNodeElement {

    private static final long serialVersionUID = -5184080535738224611L;

    private InternalSubstitutionListView gen_delegate;



    ISubstitutionStatusElement(InternalSubstitutionListView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public String getSystem() {
      return gciGetString(0);
    }

    public void setSystem(String value) {
      gciSetString(0, value);
    }

    public String getStatus() {
      return gciGetString(1);
    }

    public void setStatus(String value) {
      gciSetString(1, value);
    }

    public String getMessage() {
      return gciGetString(2);
    }

    public void setMessage(String value) {
      gciSetString(2, value);
    }

    /**
     * repairable is the only boolean, at slot 3, the same slot as in IStatusElement.
     */
    public boolean getRepairable() {
      return gciGetBoolean(3);
    }

    public void setRepairable(boolean value) {
      gciSetBoolean(3, value);
    }

    public String getProviderId() {
      return gciGetString(4);
    }

    public void setProviderId(String value) {
      gciSetString(4, value);
    }

    /**
     * errorCode is the only int attribute here. It uses the int slot accessors and so does not
     * need a cast, unlike the object slots.
     */
    public int getErrorCode() {
      return gciGetInt(5);
    }

    public void setErrorCode(int value) {
      gciSetInt(5, value);
    }


    /**
     * These are the name constants in slot order. IStatusElement uses the same strings, but in
     * that class message and status swap slots.
     */
    public static final String SYSTEM = "system";

    public static final String STATUS = "status";

    public static final String MESSAGE = "message";

    public static final String REPAIRABLE = "repairable";

    public static final String PROVIDER_ID = "providerId";

    public static final String ERROR_CODE = "errorCode";
  }


  /**
   * This node holds the view's label and text values. It is a direct child of the root and has no
   * indexed element access, unlike the list nodes.
   */
  static class IDisplayTextNode extends DataNode {

    private static final long serialVersionUID = 5246083320813171474L;

    private InternalSubstitutionListView gen_delegate;



    IDisplayTextNode(final InternalSubstitutionListView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IDisplayTextElement createDisplayTextElement() {
      return (IDisplayTextElement) createElement();
    }

    public IDisplayTextElement createAndAddDisplayTextElement() {
      return (IDisplayTextElement) createAndAddElement();
    }

    public void bind(IDisplayTextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDisplayTextElement currentDisplayTextElement() {
      return (IDisplayTextElement) getCurrentElement();
    }

  }


  /**
   * The text element holds seventeen string slots, 0 to 16, each paired with a name constant
   * below. Adding a text means keeping its getter, setter and constant on the same new slot.
   */
  static class IDisplayTextElement extends DataNodeElement {

    private static final long serialVersionUID = 7476219207864746982L;

    private InternalSubstitutionListView gen_delegate;



    IDisplayTextElement(InternalSubstitutionListView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public String getSlvHeader() {
      return gciGetString(0);
    }

    public void setSlvHeader(String value) {
      gciSetString(0, value);
    }

    /**
     * The attribute name keeps its _5 suffix. It differs from slvUser at slot 10, and both have
     * their own constants, SLV_USER__5 and SLV_USER.
     */
    public String getSlvUser_5() {
      return gciGetString(1);
    }

    public void setSlvUser_5(String value) {
      gciSetString(1, value);
    }

    public String getSlvProfile() {
      return gciGetString(2);
    }

    public void setSlvProfile(String value) {
      gciSetString(2, value);
    }

    public String getSlvWhatToDo() {
      return gciGetString(3);
    }

    public void setSlvWhatToDo(String value) {
      gciSetString(3, value);
    }

    public String getSlvRefresh() {
      return gciGetString(4);
    }

    public void setSlvRefresh(String value) {
      gciSetString(4, value);
    }

    public String getSlvTextView1() {
      return gciGetString(5);
    }

    public void setSlvTextView1(String value) {
      gciSetString(5, value);
    }

    public String getSlvDelete() {
      return gciGetString(6);
    }

    public void setSlvDelete(String value) {
      gciSetString(6, value);
    }

    public String getSlvCreateRule() {
      return gciGetString(7);
    }

    public void setSlvCreateRule(String value) {
      gciSetString(7, value);
    }

    public String getSlvHeaderText() {
      return gciGetString(8);
    }

    public void setSlvHeaderText(String value) {
      gciSetString(8, value);
    }

    public String getSlvWhen() {
      return gciGetString(9);
    }

    public void setSlvWhen(String value) {
      gciSetString(9, value);
    }

    public String getSlvUser() {
      return gciGetString(10);
    }

    public void setSlvUser(String value) {
      gciSetString(10, value);
    }

    public String getSlvOtherRulesTable() {
      return gciGetString(11);
    }

    public void setSlvOtherRulesTable(String value) {
      gciSetString(11, value);
    }

    public String getSlvMyRulesTable() {
      return gciGetString(12);
    }

    public void setSlvMyRulesTable(String value) {
      gciSetString(12, value);
    }

    public String getSlvTextView2() {
      return gciGetString(13);
    }

    public void setSlvTextView2(String value) {
      gciSetString(13, value);
    }

    /**
     * Slot 14 is read and written here. Its name constant, STATUS, has the value "Status" with a
     * capital S.
     */
    public String getStatus() {
      return gciGetString(14);
    }

    public void setStatus(String value) {
      gciSetString(14, value);
    }

    public String getTurnOn() {
      return gciGetString(15);
    }

    public void setTurnOn(String value) {
      gciSetString(15, value);
    }

    public String getTakeOver() {
      return gciGetString(16);
    }

    public void setTakeOver(String value) {
      gciSetString(16, value);
    }


    /**
     * These are the name constants for the seventeen text slots, in slot order.
     */
    public static final String SLV_HEADER = "slvHeader";

    public static final String SLV_USER__5 = "slvUser_5";

    public static final String SLV_PROFILE = "slvProfile";

    public static final String SLV_WHAT_TO_DO = "slvWhatToDo";

    public static final String SLV_REFRESH = "slvRefresh";

    public static final String SLV_TEXT_VIEW1 = "slvTextView1";

    public static final String SLV_DELETE = "slvDelete";

    public static final String SLV_CREATE_RULE = "slvCreateRule";

    public static final String SLV_HEADER_TEXT = "slvHeaderText";

    public static final String SLV_WHEN = "slvWhen";

    public static final String SLV_USER = "slvUser";

    public static final String SLV_OTHER_RULES_TABLE = "slvOtherRulesTable";

    public static final String SLV_MY_RULES_TABLE = "slvMyRulesTable";

    public static final String SLV_TEXT_VIEW2 = "slvTextView2";

    /**
     * This value is capitalized, so it is not equal to the "status" used by IStatusElement.STATUS
     * and ISubstitutionStatusElement.STATUS. Lookups by name must use this exact spelling.
     */
    public static final String STATUS = "Status";

    public static final String TURN_ON = "turnOn";

    public static final String TAKE_OVER = "takeOver";
  }


  /**
   * This is the typed wrapper for the root-level status list. Elements come from the root's
   * doCreateElement as IStatusElement, which makes the casts here hold.
   */
  static class IStatusNode extends DataNode {

    private static final long serialVersionUID = -5973579699745875787L;

    private InternalSubstitutionListView gen_delegate;



    IStatusNode(final InternalSubstitutionListView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    public IStatusElement createStatusElement() {
      return (IStatusElement) createElement();
    }

    public IStatusElement createAndAddStatusElement() {
      return (IStatusElement) createAndAddElement();
    }

    /**
     * Same binding rule as the other nodes: null empties the list, and a single element becomes
     * its only entry.
     */
    public void bind(IStatusElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IStatusElement currentStatusElement() {
      return (IStatusElement) getCurrentElement();
    }

    public IStatusElement getStatusElementAt(int index) {
      return (IStatusElement) getElementAt(index);
    }

  }


  /**
   * A root-level status entry with five attributes in slots 0 to 4. It has no errorCode, and
   * message and status are at slots 1 and 2, the reverse of ISubstitutionStatusElement. Code
   * copying between the two types should therefore use the typed accessors rather than slot
   * numbers.
   */
  static class IStatusElement extends DataNodeElement {

    private static final long serialVersionUID = -948998700752032945L;

    private InternalSubstitutionListView gen_delegate;



    IStatusElement(InternalSubstitutionListView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }

    public String getSystem() {
      return gciGetString(0);
    }

    public void setSystem(String value) {
      gciSetString(0, value);
    }

    public String getMessage() {
      return gciGetString(1);
    }

    public void setMessage(String value) {
      gciSetString(1, value);
    }

    public String getStatus() {
      return gciGetString(2);
    }

    public void setStatus(String value) {
      gciSetString(2, value);
    }

    /**
     * repairable and providerId keep the same slots (3 and 4) as in ISubstitutionStatusElement.
     * Only the first three slots are ordered differently.
     */
    public boolean getRepairable() {
      return gciGetBoolean(3);
    }

    public void setRepairable(boolean value) {
      gciSetBoolean(3, value);
    }

    public String getProviderId() {
      return gciGetString(4);
    }

    public void setProviderId(String value) {
      gciSetString(4, value);
    }


    /**
     * These are the name constants in slot order. The strings match those of
     * ISubstitutionStatusElement, so lookups by name work the same on both types.
     */
    public static final String SYSTEM = "system";

    public static final String MESSAGE = "message";

    public static final String STATUS = "status";

    public static final String REPAIRABLE = "repairable";

    public static final String PROVIDER_ID = "providerId";
  }


  /**
   * This is a fixed set of action handler descriptors passed to wdCreateAction and
   * wdCreateNamedAction. The class is final and its constructor is private, so the constants below
   * are the only instances that can exist.
   */
  static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 7129228593897934662L;

    /**
     * Every constant passes true for isValidating and NO_PARAMETERS. Each carries the name of an
     * on-action handler declared above, for example CREATE_RULE with "onActionCreateRule".
     */
    public static final WDActionEventHandler CREATE_RULE = new WDActionEventHandler("onActionCreateRule", true, NO_PARAMETERS);

    public static final WDActionEventHandler DELETE = new WDActionEventHandler("onActionDelete", true, NO_PARAMETERS);

    public static final WDActionEventHandler TURN_ON = new WDActionEventHandler("onActionTurnOn", true, NO_PARAMETERS);

    public static final WDActionEventHandler TAKE_OVER = new WDActionEventHandler("onActionTakeOver", true, NO_PARAMETERS);

    public static final WDActionEventHandler REFRESH = new WDActionEventHandler("onActionRefresh", true, NO_PARAMETERS);

    public static final WDActionEventHandler DISPLAY_SUBSTITUTION_STATUS = new WDActionEventHandler("onActionDisplaySubstitutionStatus", true, NO_PARAMETERS);

    public static final WDActionEventHandler DISPLAY_SUBSTITUTION_STATUS1 = new WDActionEventHandler("onActionDisplaySubstitutionStatus1", true, NO_PARAMETERS);

    public static final WDActionEventHandler SELECT_ROW = new WDActionEventHandler("onActionSelectRow", true, NO_PARAMETERS);

    public static final WDActionEventHandler YES = new WDActionEventHandler("onActionYes", true, NO_PARAMETERS);

    public static final WDActionEventHandler NO = new WDActionEventHandler("onActionNo", true, NO_PARAMETERS);



    /**
     * Forwards the handler name, the validating flag and the declared parameters to the base
     * enumeration class, which holds them.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }
  }
}

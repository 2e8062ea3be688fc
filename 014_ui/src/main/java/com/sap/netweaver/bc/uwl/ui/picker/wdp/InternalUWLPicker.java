/*
 * Backs a people picker component: it builds the metadata and the one root instance of its
 * context, a Context node with Settings, SelectedPeople and ErrorMessages children, and forwards
 * every lifecycle hook and public method to one UWLPicker delegate. The constructor fixes the
 * order of setup: field initializers build the node metadata, wdInitContextNode creates the root
 * node, and only then is the delegate built with this, so it can read the context and create
 * actions through wdAlterEgo. Public methods arrive either as direct calls or by name; by name,
 * wdGetMethodMap turns the name into a number that wdInvokeMethod switches on. Outward signalling
 * goes through the parameterless displayPeopleSelectionDialog event.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.netweaver.bc.uwl.ui.picker.UWLPicker;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends GCIComponentController for the framework base behaviour and implements
 * IGCIComponentDelegate so the framework can call into lifecycle, dispatch and context methods
 * here; each of those is either answered locally (context, actions, method map) or forwarded to
 * the single UWLPicker instance.
 */
public class InternalUWLPicker extends GCIComponentController implements IPrivateUWLPicker, IGCIComponentDelegate
{

  /**
   * Pins the serialization version id, so changes that keep the class compatible do not make
   * earlier serialized instances unreadable.
   */
  private static final long        serialVersionUID = 179686810723974720L;

  /**
   * Framework-side component object given to the constructor and never reassigned; it creates
   * actions, is handed out by wdGetAPI, and supplies the GCI through which the event is fired.
   */
  private final IGCIComponent      wdAlterEgo;

  /**
   * Receives every lifecycle hook and public method call; it is created last in the constructor,
   * with this as its argument.
   */
  private final UWLPicker          delegate;

  /**
   * Metadata for the Settings child: 14 attributes, of which ten are booleans, three are integers
   * (Cols, Rows, Size) and Width is a string. Only metadata is built here; the values live in node
   * instances under contextNode. infoContext captures this field's value when it is initialized,
   * so reassigning this package-visible field later does not change the context's structure.
   */
  IGCINodeInfo                     infoSettings     =
                                                      GCIContext.createValueNode("Settings",
                                                                                 true,
                                                                                 CMICardinality.ONE,
                                                                                 CMICardinality.ZERO_TO_ONE,
                                                                                 true,
                                                                                 null,
                                                                                 new IGCIAttributeInfo[] {
                                                                                     GCIContext
                                                                                         .createAttribute("AutomaticValidationDialog",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("Cols",
                                                                                                          "ddic:com.sap.dictionary.integer",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("DuplicatePeopleSelection",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("Enabled",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("MessageVisible",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("MultipleSelection",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("Required",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("Rows",
                                                                                                          "ddic:com.sap.dictionary.integer",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("SearchForUsers",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("SearchForGroups",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("SearchForRoles",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("Size",
                                                                                                          "ddic:com.sap.dictionary.integer",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("Valid",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("Width",
                                                                                                          "ddic:com.sap.dictionary.string",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null) },
                                                                                 (IGCINodeInfo[]) null);

  /**
   * Metadata for the SelectedPeople child, a MANY node whose entries each carry three strings:
   * DisplayName, ID and Type. The trailing comma after the last attribute is legal in a Java array
   * initializer and adds no element.
   */
  IGCINodeInfo                     infoSelectedPeople =
                                                          GCIContext.createValueNode("SelectedPeople",
                                                                                     true,
                                                                                     CMICardinality.MANY,
                                                                                     CMICardinality.MANY,
                                                                                     true,
                                                                                     null,
                                                                                     new IGCIAttributeInfo[] { GCIContext
                                                                                         .createAttribute("DisplayName",
                                                                                                          "ddic:com.sap.dictionary.string",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("ID",
                                                                                                          "ddic:com.sap.dictionary.string",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("Type",
                                                                                                          "ddic:com.sap.dictionary.string",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null), },
                                                                                     (IGCINodeInfo[]) null);

  /**
   * Metadata for the ErrorMessages child, a MANY node holding one MessageText string per entry.
   */
  IGCINodeInfo                     infoErrorMessages  =
                                                          GCIContext.createValueNode("ErrorMessages",
                                                                                     true,
                                                                                     CMICardinality.MANY,
                                                                                     CMICardinality.ZERO_TO_ONE,
                                                                                     true,
                                                                                     null,
                                                                                     new IGCIAttributeInfo[] { GCIContext
                                                                                         .createAttribute("MessageText",
                                                                                                          "ddic:com.sap.dictionary.string",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null) },
                                                                                     (IGCINodeInfo[]) null);

  /**
   * Root Context metadata: three attributes of its own plus the three child nodes. windowHandler
   * is typed with a java: reference to IWDWindow rather than a dictionary type, so it holds a
   * window object. It must be declared after the three child fields, because Java rejects a
   * forward reference to a field in an initializer, and the array captures whatever those fields
   * hold at that moment.
   */
  IGCINodeInfo                     infoContext        =
                                                          GCIContext.createValueNode("Context",
                                                                                     true,
                                                                                     CMICardinality.ONE,
                                                                                     CMICardinality.ONE,
                                                                                     true,
                                                                                     null,
                                                                                     new IGCIAttributeInfo[] { GCIContext
                                                                                         .createAttribute("DisplayUserList",
                                                                                                          "ddic:com.sap.dictionary.string",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("windowHandler",
                                                                                                          "java:com.sap.tc.webdynpro.services.session.api.IWDWindow",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null),
                                                                                     GCIContext
                                                                                         .createAttribute("skipValidation",
                                                                                                          "ddic:com.sap.dictionary.boolean",
                                                                                                          null,
                                                                                                          null,
                                                                                                          false,
                                                                                                          null), },
                                                                                     new IGCINodeInfo[] {
                                                                                         infoSettings,
                                                                                         infoSelectedPeople,
                                                                                         infoErrorMessages });

  /**
   * The one root node instance. It is null until wdInitContextNode runs in the constructor, and
   * both wdGetRootNode and wdGetContext return this same object.
   */
  private IPublicUWLPicker.IContextNode contextNode;

  /**
   * Builds the node tree from infoContext. It reads infoContext, so it may run only after the
   * field initializers, which the constructor guarantees by calling it after super.
   */
  private void wdInitContextNode()
  {
    // The null parent marks this as the root node; the cast fixes the argument's static type as
    // Node.
    contextNode = new IPublicUWLPicker.IContextNode(this, infoContext, (Node) null);
  }

  /**
   * Generic framework accessor for the root node; it returns the same object as wdGetContext,
   * typed only as IWDNode.
   */
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  /**
   * Typed accessor for the root node, exposing the IContextNode interface for its attributes and
   * children.
   */
  public IPublicUWLPicker.IContextNode wdGetContext()
  {
    return contextNode;
  }

  /**
   * Creates an unnamed action bound to eventHandler with the given label text; both action
   * factories pass null as the last createAction argument.
   */
  public IWDAction wdCreateAction(IPrivateUWLPicker.WDActionEventHandler eventHandler,
      String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  /**
   * Same as wdCreateAction but passes an explicit action name as the first createAction argument.
   */
  public IWDAction wdCreateNamedAction(IPrivateUWLPicker.WDActionEventHandler eventHandler,
      String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Construction order matters: super(alterEgo) runs first, then the field initializers build the
   * node metadata, then the context node is created from infoContext, and only then is the
   * delegate built. The delegate therefore receives a controller whose wdGetContext already
   * returns a node, not null.
   */
  public InternalUWLPicker(IGCIComponent alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // Passing this lets the delegate call back into wdGetContext, the action factories and
    // wdFireEventDisplayPeopleSelectionDialog.
    delegate = new UWLPicker(this);
  }

  /**
   * Returns the component object that was given to the constructor as the public IWDComponent of
   * this controller.
   */
  public IWDComponent wdGetAPI()
  {
    return wdAlterEgo;
  }

  /**
   * Each of the five wdDo lifecycle hooks forwards its arguments unchanged to the delegate and
   * does no work of its own here.
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  /**
   * isCurrentRoot reaches the delegate exactly as the framework supplied it.
   */
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
    delegate.wdDoPostProcessing(isCurrentRoot);
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
    delegate.wdDoBeforeNavigation(isCurrentRoot);
  }

  /**
   * Nothing here inspects or changes stateChangeReturn, so whatever the delegate writes into it is
   * what the framework sees.
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
      IWDApplicationStateChangeReturn stateChangeReturn)
  {
    delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
  }

  /**
   * setLabelText, validateEnteredPeople and initializePeopleSelection can also be reached by name
   * through wdMethodMap and wdInvokeMethod. getLabelText has no map entry and is reachable only
   * through a direct call.
   */
  public void setLabelText(String _text)
  {
    delegate.setLabelText(_text);
  }

  /**
   * Returns whatever the delegate returns, null included.
   */
  public String getLabelText()
  {
    return delegate.getLabelText();
  }

  public void validateEnteredPeople()
  {
    delegate.validateEnteredPeople();
  }

  public void initializePeopleSelection()
  {
    delegate.initializePeopleSelection();
  }

  /**
   * No custom event handlers are declared, so every call throws NoSuchMethodException naming the
   * handler and the event. event must be non-null, because its getName is read to build the
   * message.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  {

    throw new java.lang.NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
        + event.getName());
  }

  // Maps public method names to the numbers dispatched in wdInvokeMethod
  private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(3, 1f);

  /**
   * Fills the map once, at class load. Its initial capacity 3 with load factor 1 makes HashMap use
   * 4 buckets with a threshold of 4, so the three entries fit without a resize. The numbers 0, 1
   * and 2 must match the case labels in wdInvokeMethod; renaming a method or renumbering one side
   * without the other sends name-based calls to the wrong method or to the default branch.
   */
  static
  {
    wdMethodMap.put("setLabelText", 0);
    wdMethodMap.put("validateEnteredPeople", 1);
    wdMethodMap.put("initializePeopleSelection", 2);
  }

  /**
   * Returns the shared static map itself, not a copy, so every instance sees the same three
   * entries; final keeps subclasses from substituting another table.
   */
  public final Map<String, Integer> wdGetMethodMap()
  {
    return wdMethodMap;
  }

  /**
   * Dispatches a numbered call to the delegate. Example: the name validateEnteredPeople maps to 1,
   * so wdInvokeMethod(1, args) calls delegate.validateEnteredPeople() and ignores args. Only case
   * 0 reads args.
   */
  public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
  {

    // result is never reassigned, so a successful call always returns null; none of the three
    // methods yields a value.
    Object result = null;
    switch (methodNr)
    {
      case 0:
        // args[0] must exist and be a String or null: a non-String throws ClassCastException and
        // an empty array throws ArrayIndexOutOfBoundsException.
        delegate.setLabelText((java.lang.String) args[0]);
        break;
      case 1:
        delegate.validateEnteredPeople();
        break;
      case 2:
        delegate.initializePeopleSelection();
        break;
      // Any number other than 0, 1 or 2, for example 3, ends in a NoSuchMethodException that
      // carries that number in its message.
      default:
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr
            + " not found.");
    }
    return result;
  }

  /**
   * Raises the component event displayPeopleSelectionDialog with source name UWLPicker, and
   * returns nothing. Whoever listens for that event reacts to it.
   */
  public void wdFireEventDisplayPeopleSelectionDialog()
  {
    // Collections.emptyMap is immutable, so a listener that tries to add to parameters gets
    // UnsupportedOperationException; the event carries no parameters.
    Map<String, Object> parameters = Collections.emptyMap();
    wdAlterEgo.getComponentGCI().fireEvent("UWLPicker", "displayPeopleSelectionDialog", parameters);
  }

}

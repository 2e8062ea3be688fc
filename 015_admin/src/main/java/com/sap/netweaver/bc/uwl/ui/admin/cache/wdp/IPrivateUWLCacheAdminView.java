/*
 * Describes the typed context and the actions of the cache admin view controller. Six handler
 * constants name the action methods declared at the bottom, and each is also paired with an
 * event-handler id that carries the same method name. The root IContextNode works as a factory:
 * when the framework asks for a node or an element, it compares the requested node info by
 * identity with the delegate's infoContext, infoAvailableSystems and infoUIProperties, then
 * returns the matching typed class. Typed getters and setters reach attributes by slot position,
 * and each bind method wraps a single element or binds an empty list on null.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateUWLCacheAdminView
{
 
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 4004013766478432748L;

    /**
     * Each constant's first argument is the exact name of a handler method declared below. For
     * example, ON_CLEAR_EXPIRED_ITEMS carries onActiononClearExpiredItems, the same string used in
     * WD_EVENTHANDLER_ON_ACTIONON_CLEAR_EXPIRED_ITEMS. All six constants pass true and
     * NO_PARAMETERS.
     */
    public static final WDActionEventHandler ON_CLEAR_EXPIRED_ITEMS = new WDActionEventHandler("onActiononClearExpiredItems", true, NO_PARAMETERS);
    public static final WDActionEventHandler ON_CLEAR_CACHE = new WDActionEventHandler("onActiononClearCache", true, NO_PARAMETERS);
    /**
     * EXIT and the cancel and confirmed handlers follow the same pairing, so editing one of these
     * strings means editing the matching event-handler id and method name too.
     */
    public static final WDActionEventHandler EXIT = new WDActionEventHandler("onActionExit", true, NO_PARAMETERS);
    public static final WDActionEventHandler CANCEL_CLEAR_CACHE = new WDActionEventHandler("onActionCancelClearCache", true, NO_PARAMETERS);
    public static final WDActionEventHandler CLEAR_CACHE_CONFIRMED = new WDActionEventHandler("onActionClearCacheConfirmed", true, NO_PARAMETERS);
    public static final WDActionEventHandler CLEAR_EXPIRED_ITEMS_CONFIRMED = new WDActionEventHandler("onActionClearExpiredItemsConfirmed", true, NO_PARAMETERS);

    /**
     * Private, so the six constants above are the only handler values that exist for this view.
     */
    private WDActionEventHandler(String method, boolean isVal, Object[] alias)
    {
      super(method, isVal, alias);
    }
  }  
  
  /**
   * Returns the view controller API that the framework supplies for this view.
   */
  public IWDViewController wdGetAPI();

  /**
   * Element of the root context node; it carries one string attribute, configLink, stored at slot
   * 0.
   */
  public static class IContextElement extends DataNodeElement
  {
    private static final long serialVersionUID = -6799814168956615291L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdminView gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IContextElement(InternalUWLCacheAdminView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    //~ Methods ----------------------------------------------------------------

    public java.lang.String getConfigLink()
    {
      // Reads attribute slot 0. Slots are numbered per element class: IAvailableSystemsElement
      // also uses 0 for system, while IUIPropertiesElement uses 0 for confirming and 1 for
      // savedSystem.
      return gciGetString(0);
    }

    public void setConfigLink(java.lang.String value)
    {
      // Writes the same slot 0 that getConfigLink reads.
      gciSetString(0, value);
    }

    //~ Static fields/initializers -----------------------------------------------

    public static final String CONFIG_LINK = "configLink";
  }

  /**
   * Root node of the view context. Besides giving typed access to its own elements, it acts as the
   * factory for the whole typed tree and offers shortcuts into both child nodes.
   */
  public static class IContextNode extends DataNode
  {
    private static final long serialVersionUID = -2137799475240850873L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdminView gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IContextNode(InternalUWLCacheAdminView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    //~ Methods ----------------------------------------------------------------

    protected Node createNode(IGCINodeInfo gciNodeInfo, Node parent, NodeElement parentNodeElement)
    {
      // Matches node info by reference, not by name, so it only recognises the exact info
      // instances held by the delegate. A node created for infoContext gets this same class again.
      if (gciNodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate, gciNodeInfo, parent);
      }
      if (gciNodeInfo == gen_delegate.infoAvailableSystems)
      {
        return new IAvailableSystemsNode(gen_delegate, gciNodeInfo, parent);
      }
      if (gciNodeInfo == gen_delegate.infoUIProperties)
      {
        return new IUIPropertiesNode(gen_delegate, gciNodeInfo, parent);
      }

      // Any other node info falls back to the untyped base node.
      return super.createNode(gciNodeInfo, parent, parentNodeElement);
    }

    /**
     * Mirrors createNode for elements, using the same three identity checks, so adding a typed
     * child means adding a branch to both methods.
     */
    protected NodeElement doCreateElement(IGCINodeInfo info, Object obj)
    {
      if (info == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate, info);
      }
      if (info == gen_delegate.infoAvailableSystems)
      {
        return new IAvailableSystemsElement(gen_delegate, info);
      }
      if (info == gen_delegate.infoUIProperties)
      {
        return new IUIPropertiesElement(gen_delegate, info);
      }

      // Infos that match none of the branches get the base element class.
      return super.doCreateElement(info, obj);
    }

    public IWDContext wdGetAPI()
    {
      // Hands back the framework context that owns this node, cast to the public context API.
      return (IWDContext) getContext();
    }

    public IContextElement createContextElement()
    {
      // The cast holds only when this node's info is infoContext, which is the case where
      // doCreateElement builds an IContextElement.
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) createAndAddElement();
    }

    public void bind(IContextElement element)
    {
      // A null element binds an empty list rather than a list holding null. Any other element
      // becomes the single bound entry.
      bind((element == null) ? Collections.EMPTY_LIST
                             : Collections.singletonList(element));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) getCurrentElement();
    }

    public IAvailableSystemsNode nodeAvailableSystems()
    {
      // Looks up the child by the delegate's infoAvailableSystems instance. The cast matches the
      // IAvailableSystemsNode that createNode builds for that info.
      return (IAvailableSystemsNode) getChildNode(gen_delegate.infoAvailableSystems);
    }

    public IAvailableSystemsElement currentAvailableSystemsElement()
    {
      // Goes through the child node and returns that node's current element.
      return (IAvailableSystemsElement) nodeAvailableSystems().getCurrentElement();
    }

    public IAvailableSystemsElement createAvailableSystemsElement()
    {
      // Unlike createAndAddAvailableSystemsElement, this calls this node's own doCreateElement
      // with a null object, so the element comes from the infoAvailableSystems branch. Nothing on
      // this path adds the element to the child node.
      return (IAvailableSystemsElement) doCreateElement(gen_delegate.infoAvailableSystems, null);
    }

    public IAvailableSystemsElement createAndAddAvailableSystemsElement()
    {
      // Delegates to the child node, which both creates the element and adds it there.
      return (IAvailableSystemsElement) nodeAvailableSystems().createAndAddElement();
    }

    /**
     * The four UIProperties accessors below repeat the AvailableSystems pattern, keyed by
     * infoUIProperties instead.
     */
    public IUIPropertiesNode nodeUIProperties()
    {
      return (IUIPropertiesNode) getChildNode(gen_delegate.infoUIProperties);
    }

    public IUIPropertiesElement currentUIPropertiesElement()
    {
      return (IUIPropertiesElement) nodeUIProperties().getCurrentElement();
    }

    public IUIPropertiesElement createUIPropertiesElement()
    {
      return (IUIPropertiesElement) doCreateElement(gen_delegate.infoUIProperties, null);
    }

    public IUIPropertiesElement createAndAddUIPropertiesElement()
    {
      return (IUIPropertiesElement) nodeUIProperties().createAndAddElement();
    }
  }

  /**
   * One entry of the AvailableSystems child node, holding a single system string.
   */
  public static class IAvailableSystemsElement extends DataNodeElement
  {
    private static final long serialVersionUID = 4107444781012549788L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdminView gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IAvailableSystemsElement(InternalUWLCacheAdminView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    //~ Methods ----------------------------------------------------------------

    public java.lang.String getSystem()
    {
      // Slot 0 of this element class; it is independent of slot 0 in the other element classes.
      return gciGetString(0);
    }

    public void setSystem(java.lang.String value)
    {
      gciSetString(0, value);
    }

    //~ Static fields/initializers -----------------------------------------------

    public static final String SYSTEM = "system";
  }

  /**
   * Typed wrapper for the list of available systems. It only adds casts over the base node's
   * element methods and has no factory branches of its own.
   */
  public static class IAvailableSystemsNode extends DataNode
  {
    private static final long serialVersionUID = -199320866474173249L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdminView gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IAvailableSystemsNode(InternalUWLCacheAdminView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    //~ Methods ----------------------------------------------------------------

    public IAvailableSystemsElement createAvailableSystemsElement()
    {
      return (IAvailableSystemsElement) createElement();
    }

    public IAvailableSystemsElement createAndAddAvailableSystemsElement()
    {
      return (IAvailableSystemsElement) createAndAddElement();
    }

    /**
     * Uses the same null rule as the root bind: null binds an empty list, and any other element is
     * bound as the only entry.
     */
    public void bind(IAvailableSystemsElement element)
    {
      bind((element == null) ? Collections.EMPTY_LIST
                             : Collections.singletonList(element));
    }

    public IAvailableSystemsElement currentAvailableSystemsElement()
    {
      return (IAvailableSystemsElement) getCurrentElement();
    }

    /**
     * Index-based access for walking the list. The index goes unchanged to getElementAt, which
     * decides what happens when it is out of range.
     */
    public IAvailableSystemsElement getAvailableSystemsElementAt(int index)
    {
      return (IAvailableSystemsElement) getElementAt(index);
    }
  }

  /**
   * Holds two attributes: a boolean confirming flag at slot 0 and a savedSystem string at slot 1.
   */
  public static class IUIPropertiesElement extends DataNodeElement
  {
    private static final long serialVersionUID = 9129897709083807102L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdminView gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IUIPropertiesElement(InternalUWLCacheAdminView delegate, IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }

    //~ Methods ----------------------------------------------------------------

    public boolean getConfirming()
    {
      // Boolean slot 0, which setConfirming writes.
      return gciGetBoolean(0);
    }

    public void setConfirming(boolean value)
    {
      gciSetBoolean(0, value);
    }

    public java.lang.String getSavedSystem()
    {
      // String slot 1, kept apart from the boolean at slot 0. Swapping the indexes would read the
      // other attribute's slot.
      return gciGetString(1);
    }

    public void setSavedSystem(java.lang.String value)
    {
      gciSetString(1, value);
    }

    //~ Static fields/initializers -----------------------------------------------

    public static final String CONFIRMING = "confirming";
    public static final String SAVED_SYSTEM = "savedSystem";
  }

  /**
   * Typed wrapper over the UIProperties child node; it adds casts for creating, binding and
   * reading the current element.
   */
  public static class IUIPropertiesNode extends DataNode
  {
    private static final long serialVersionUID = 6758857295185195962L;

    //~ Instance fields --------------------------------------------------------

    private InternalUWLCacheAdminView gen_delegate;

    //~ Constructors -----------------------------------------------------------

    IUIPropertiesNode(InternalUWLCacheAdminView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    //~ Methods ----------------------------------------------------------------

    public IUIPropertiesElement createUIPropertiesElement()
    {
      return (IUIPropertiesElement) createElement();
    }

    public IUIPropertiesElement createAndAddUIPropertiesElement()
    {
      return (IUIPropertiesElement) createAndAddElement();
    }

    public void bind(IUIPropertiesElement element)
    {
      // Null binds an empty list; otherwise this element becomes the node's only bound entry.
      bind((element == null) ? Collections.EMPTY_LIST
                             : Collections.singletonList(element));
    }

    public IUIPropertiesElement currentUIPropertiesElement()
    {
      return (IUIPropertiesElement) getCurrentElement();
    }
  }

  /**
   * Names the handler method, the view UWLCacheAdminView and the component class. The method
   * string must equal both the ON_CLEAR_EXPIRED_ITEMS constant's string and the handler declared
   * right after it.
   */
  IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_CLEAR_EXPIRED_ITEMS =
    new GCIEventHandlerId("onActiononClearExpiredItems", "UWLCacheAdminView",
      "com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdmin");

  void onActiononClearExpiredItems(IWDCustomEvent wdEvent);

  /**
   * Each id below pairs by method string with one WDActionEventHandler constant and with the
   * handler method that follows it.
   */
  IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONON_CLEAR_CACHE =
    new GCIEventHandlerId("onActiononClearCache", "UWLCacheAdminView",
      "com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdmin");

  void onActiononClearCache(IWDCustomEvent wdEvent);

  IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXIT =
    new GCIEventHandlerId("onActionExit", "UWLCacheAdminView",
      "com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdmin");

  void onActionExit(IWDCustomEvent wdEvent);

  IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL_CLEAR_CACHE =
    new GCIEventHandlerId("onActionCancelClearCache", "UWLCacheAdminView",
      "com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdmin");

  void onActionCancelClearCache(IWDCustomEvent wdEvent);

  IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLEAR_CACHE_CONFIRMED =
    new GCIEventHandlerId("onActionClearCacheConfirmed", "UWLCacheAdminView",
      "com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdmin");

  void onActionClearCacheConfirmed(IWDCustomEvent wdEvent);

  IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLEAR_EXPIRED_ITEMS_CONFIRMED =
    new GCIEventHandlerId("onActionClearExpiredItemsConfirmed", "UWLCacheAdminView",
      "com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdmin");

  void onActionClearExpiredItemsConfirmed(IWDCustomEvent wdEvent);

  /**
   * Returns the root node typed as IContextNode, which leads to configLink and to both child
   * nodes.
   */
  IContextNode wdGetContext();

  /**
   * Gives this view access to the public contract of the interface view controller.
   */
  IPublicUWLCacheAdminInterfaceView wdGetUWLCacheAdminInterfaceViewController();

  /**
   * One getter per action, listed in the same order as the six handler constants.
   */
  IWDAction wdGetOnClearExpiredItemsAction();

  IWDAction wdGetOnClearCacheAction();

  IWDAction wdGetExitAction();

  IWDAction wdGetCancelClearCacheAction();

  IWDAction wdGetClearCacheConfirmedAction();

  IWDAction wdGetClearExpiredItemsConfirmedAction();

  /**
   * Builds an action that invokes the handler named by the given constant; the named variant also
   * records an alias.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventname, String actionname);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventname, String actionname, String alias);
  
}

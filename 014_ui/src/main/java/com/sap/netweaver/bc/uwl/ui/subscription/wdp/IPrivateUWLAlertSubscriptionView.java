/*
 * Defines the private controller contract of a view that lists alert categories with their
 * subscription state: four action handlers, the getters for their actions, and typed classes over
 * the view context. The root context element holds a row count and a TableSorter. The root node
 * has two child node types: Category, with one element per listed category, and DisplayText, with
 * a set of label strings. The root node's createNode and doCreateElement compare each node info
 * object by identity with the delegate's fields and build the matching typed node or element,
 * which is what lets the casting accessors further down succeed. Every typed getter and setter
 * reads or writes its attribute by fixed position rather than by name.
 */
package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

import com.sap.netweaver.bc.uwl.ui.utils.TableSorter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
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

public interface IPrivateUWLAlertSubscriptionView
{
  /**
   * Each id pairs a handler method name with the view name and the component name. The first
   * argument spells the name of one of the onAction methods declared below and the value of one
   * WDActionEventHandler constant, so the three spellings match.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SUBSCRIBE = new GCIEventHandlerId("onActionSubscribe","UWLAlertSubscriptionView","com.sap.netweaver.bc.uwl.ui.subscription.UWLAlertSubscription");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SUBSCRIBE_ALL = new GCIEventHandlerId("onActionSubscribeAll","UWLAlertSubscriptionView","com.sap.netweaver.bc.uwl.ui.subscription.UWLAlertSubscription");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_UNSUBSCRIBE_ALL = new GCIEventHandlerId("onActionUnsubscribeAll","UWLAlertSubscriptionView","com.sap.netweaver.bc.uwl.ui.subscription.UWLAlertSubscription");
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORT = new GCIEventHandlerId("onActionSort","UWLAlertSubscriptionView","com.sap.netweaver.bc.uwl.ui.subscription.UWLAlertSubscription");
  
  IWDViewController wdGetAPI();
  IContextNode wdGetContext();
  void initTable();
  void SubscribeAll(boolean flag);
  void onActionSubscribe(IWDCustomEvent event);
  void onActionSubscribeAll(IWDCustomEvent event);
  void onActionUnsubscribeAll(IWDCustomEvent event);
  void onActionSort(IWDCustomEvent event);
  IWDAction wdGetSubscribeAction();
  IWDAction wdGetSubscribeAllAction();
  IWDAction wdGetUnsubscribeAllAction();
  IWDAction wdGetSortAction();
  /**
   * Takes only a WDActionEventHandler constant, and that class has a private constructor, so
   * actions can be created only for the four handlers it declares.
   */
  IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String name);
  IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String namedname, final String name);
  
  /**
   * Element of the root node with two attributes: numberOfRows, an int at position 0, and
   * TableSorter, an object at position 1. The string constants hold the attribute names for access
   * by name.
   */
  class IContextElement extends DataNodeElement
  {
    private InternalUWLAlertSubscriptionView gen_delegate;
    
    IContextElement(final InternalUWLAlertSubscriptionView delegate, final IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = 9005623750827597630L;
    public static final String NUMBER_OF_ROWS = "numberOfRows";
    public static final String TABLE_SORTER = "TableSorter";
    
    public int getNumberOfRows()
    {
      // Reads by position, not by the NUMBER_OF_ROWS name, so position 0 must stay the int
      // attribute in the node info; a reordered attribute list would hand back another attribute's
      // value.
      return gciGetInt(0);
    }
    
    public void setNumberOfRows(final int value)
    {
      gciSetInt(0,value);
    }
    public TableSorter getTableSorter()
    {
      // The cast throws ClassCastException if position 1 holds anything other than a TableSorter.
      return (TableSorter)gciGetObject(1);
    }
    
    public void setTableSorter(final TableSorter value)
    {
      gciSetObject(1,value);
    }
  }
  
  /**
   * Typed root node. Every node it creates is given this same delegate, so the node info
   * comparisons in createNode and doCreateElement keep working for nested nodes.
   */
  class IContextNode extends DataNode
  {
    private InternalUWLAlertSubscriptionView gen_delegate;
    
    IContextNode(final InternalUWLAlertSubscriptionView delegate, final IGCINodeInfo nodeInfo, final Node parent)
    {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = -6648179293023683131L;
    /**
     * Picks the node class by comparing nodeInfo with the delegate's info fields using ==, so the
     * exact same info instances must be passed in. For example, when the Category child is built,
     * nodeInfo is infoCategory and an ICategoryNode sharing this delegate comes back; the cast in
     * nodeCategory depends on this.
     */
    protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextNode(gen_delegate,nodeInfo,parentNode);
      }
      else if (nodeInfo == gen_delegate.infoCategory)
      {
        return new ICategoryNode(gen_delegate,nodeInfo,parentNode);
      }
      else if (nodeInfo == gen_delegate.infoDisplayText)
      {
        return new IDisplayTextNode(gen_delegate,nodeInfo,parentNode);
      }
      else
      {
        // Any other node info gets the framework's default node, which none of the typed casts in
        // this class would accept.
        return super.createNode(nodeInfo,parentNode,parentElement);
      }
    }
    
    /**
     * Uses the same identity dispatch as createNode, but for elements, so elements under
     * infoContext, infoCategory and infoDisplayText come out as their typed classes.
     */
    protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object reference)
    {
      if (nodeInfo == gen_delegate.infoContext)
      {
        return new IContextElement(gen_delegate,nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoCategory)
      {
        return new ICategoryElement(gen_delegate,nodeInfo);
      }
      else if (nodeInfo == gen_delegate.infoDisplayText)
      {
        return new IDisplayTextElement(gen_delegate,nodeInfo);
      }
      else
      {
        return super.doCreateElement(nodeInfo,reference);
      }
    }
    
    public IWDContext wdGetAPI()
    {
      return getContext();
    }
    
    public IContextElement createContextElement()
    {
      return (IContextElement)createElement();
    }
    
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement)createAndAddElement();
    }
    
    public void bind(final IContextElement element)
    {
      // A null element binds an empty list, which leaves the node with no elements; otherwise the
      // node holds exactly that one element.
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }
    
    public ICategoryNode nodeCategory()
    {
      // Looks up the child node by its node info and casts it; the cast holds because createNode
      // built that child as an ICategoryNode.
      return (ICategoryNode)getChildNode(gen_delegate.infoCategory);
    }
    
    public ICategoryElement currentCategoryElement()
    {
      return (ICategoryElement)nodeCategory().getCurrentElement();
    }
    
    public ICategoryElement createCategoryElement()
    {
      // Builds the element through this root node's doCreateElement with infoCategory. The element
      // is typed but is not added to any node, unlike createAndAddCategoryElement, which appends
      // it to the Category child node.
      return (ICategoryElement)doCreateElement(gen_delegate.infoCategory,null);
    }
    
    public ICategoryElement createAndAddCategoryElement()
    {
      // Appends a new element to the Category child node reached through nodeCategory.
      return (ICategoryElement)nodeCategory().createAndAddElement();
    }
    
    public IDisplayTextNode nodeDisplayText()
    {
      return (IDisplayTextNode)getChildNode(gen_delegate.infoDisplayText);
    }
    
    public IDisplayTextElement currentDisplayTextElement()
    {
      return (IDisplayTextElement)nodeDisplayText().getCurrentElement();
    }
    
    public IDisplayTextElement createDisplayTextElement()
    {
      // Works like createCategoryElement: the DisplayText element is created but left outside the
      // node.
      return (IDisplayTextElement)doCreateElement(gen_delegate.infoDisplayText,null);
    }
    
    public IDisplayTextElement createAndAddDisplayTextElement()
    {
      return (IDisplayTextElement)nodeDisplayText().createAndAddElement();
    }
  }
  
  /**
   * Element of the DisplayText node with twelve String attributes at positions 0 to 11, in the
   * same order as the name constants below: subscribe at 0 through unclassified at 11.
   */
  class IDisplayTextElement extends DataNodeElement
  {
    private InternalUWLAlertSubscriptionView gen_delegate;
    
    IDisplayTextElement(final InternalUWLAlertSubscriptionView delegate, final IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = 2754482470006529124L;
    public static final String SUBSCRIBE = "subscribe";
    public static final String UNSUBSCRIBE = "unsubscribe";
    public static final String SUBSCRIBED = "subscribed";
    public static final String CATEGORY = "category";
    public static final String CLASSIFICATION = "classification";
    public static final String ERROR_MESSAGE_SUBSCRIBED_ALL = "ErrorMessageSubscribedAll";
    public static final String ERROR_MESSAGE_SUBSCRIBED = "ErrorMessageSubscribed";
    public static final String ERROR_MESSAGE_UNSUBSCRIBED_ALL = "ErrorMessageUnsubscribedAll";
    public static final String ERROR_MESSAGE_UNSUBSCRIBED = "ErrorMessageUnsubscribed";
    public static final String UNSUBSCRIBED = "unsubscribed";
    public static final String PARTIALLY_SUBSCRIBED = "partiallySubscribed";
    public static final String UNCLASSIFIED = "unclassified";
    
    public String getSubscribe()
    {
      return gciGetString(0);
    }
    
    public void setSubscribe(final String value)
    {
      gciSetString(0,value);
    }
    public String getUnsubscribe()
    {
      return gciGetString(1);
    }
    
    public void setUnsubscribe(final String value)
    {
      gciSetString(1,value);
    }
    public String getSubscribed()
    {
      return gciGetString(2);
    }
    
    public void setSubscribed(final String value)
    {
      gciSetString(2,value);
    }
    public String getCategory()
    {
      return gciGetString(3);
    }
    
    public void setCategory(final String value)
    {
      gciSetString(3,value);
    }
    public String getClassification()
    {
      return gciGetString(4);
    }
    
    public void setClassification(final String value)
    {
      gciSetString(4,value);
    }
    /**
     * Positions 5 to 8 hold the four error message strings for the subscribe-all, subscribe,
     * unsubscribe-all and unsubscribe cases, in that order.
     */
    public String getErrorMessageSubscribedAll()
    {
      return gciGetString(5);
    }
    
    public void setErrorMessageSubscribedAll(final String value)
    {
      gciSetString(5,value);
    }
    public String getErrorMessageSubscribed()
    {
      return gciGetString(6);
    }
    
    public void setErrorMessageSubscribed(final String value)
    {
      gciSetString(6,value);
    }
    public String getErrorMessageUnsubscribedAll()
    {
      return gciGetString(7);
    }
    
    public void setErrorMessageUnsubscribedAll(final String value)
    {
      gciSetString(7,value);
    }
    public String getErrorMessageUnsubscribed()
    {
      return gciGetString(8);
    }
    
    public void setErrorMessageUnsubscribed(final String value)
    {
      gciSetString(8,value);
    }
    public String getUnsubscribed()
    {
      return gciGetString(9);
    }
    
    public void setUnsubscribed(final String value)
    {
      gciSetString(9,value);
    }
    public String getPartiallySubscribed()
    {
      return gciGetString(10);
    }
    
    public void setPartiallySubscribed(final String value)
    {
      gciSetString(10,value);
    }
    public String getUnclassified()
    {
      return gciGetString(11);
    }
    
    public void setUnclassified(final String value)
    {
      gciSetString(11,value);
    }
  }
  
  /**
   * Typed DisplayText node. Its element methods only cast the framework's results to
   * IDisplayTextElement and define no creation logic of their own.
   */
  class IDisplayTextNode extends DataNode
  {
    private InternalUWLAlertSubscriptionView gen_delegate;
    
    IDisplayTextNode(final InternalUWLAlertSubscriptionView delegate, final IGCINodeInfo nodeInfo, final Node parent)
    {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = -8904773114913106399L;
    public IDisplayTextElement createDisplayTextElement()
    {
      return (IDisplayTextElement)createElement();
    }
    
    public IDisplayTextElement createAndAddDisplayTextElement()
    {
      return (IDisplayTextElement)createAndAddElement();
    }
    
    public void bind(final IDisplayTextElement element)
    {
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IDisplayTextElement currentDisplayTextElement()
    {
      return (IDisplayTextElement)getCurrentElement();
    }
    
    /**
     * Returns the element at index, cast to IDisplayTextElement, for walking the node by position.
     */
    public IDisplayTextElement getDisplayTextElementAt(final int index)
    {
      return (IDisplayTextElement)getElementAt(index);
    }
  }
  
  /**
   * Element of the Category node, one per listed category, with nine attributes: subscribed as a
   * boolean at 0, six Strings at 1 to 6, checkBoxState as a WDTriState at 7, and tooltip at 8.
   */
  class ICategoryElement extends DataNodeElement
  {
    private InternalUWLAlertSubscriptionView gen_delegate;
    
    ICategoryElement(final InternalUWLAlertSubscriptionView delegate, final IGCINodeInfo info)
    {
      super(info);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = 7833238001055608118L;
    /**
     * SUBSCRIBED, CATEGORY and CLASSIFICATION reuse names also found on IDisplayTextElement, but
     * here they name attributes of this node. Here subscribed is a boolean; there it is a String.
     */
    public static final String SUBSCRIBED = "subscribed";
    public static final String CATEGORY = "category";
    public static final String SYSTEM_ID = "systemId";
    public static final String CLASS_ID = "classId";
    public static final String CAT_ID = "catId";
    public static final String BUTTON_TEXT = "buttonText";
    public static final String CLASSIFICATION = "classification";
    public static final String CHECK_BOX_STATE = "checkBoxState";
    public static final String TOOLTIP = "tooltip";
    
    public boolean getSubscribed()
    {
      return gciGetBoolean(0);
    }
    
    public void setSubscribed(final boolean value)
    {
      gciSetBoolean(0,value);
    }
    public String getCategory()
    {
      return gciGetString(1);
    }
    
    public void setCategory(final String value)
    {
      gciSetString(1,value);
    }
    public String getSystemId()
    {
      return gciGetString(2);
    }
    
    public void setSystemId(final String value)
    {
      gciSetString(2,value);
    }
    public String getClassId()
    {
      return gciGetString(3);
    }
    
    public void setClassId(final String value)
    {
      gciSetString(3,value);
    }
    public String getCatId()
    {
      return gciGetString(4);
    }
    
    public void setCatId(final String value)
    {
      gciSetString(4,value);
    }
    public String getButtonText()
    {
      return gciGetString(5);
    }
    
    public void setButtonText(final String value)
    {
      gciSetString(5,value);
    }
    public String getClassification()
    {
      return gciGetString(6);
    }
    
    public void setClassification(final String value)
    {
      gciSetString(6,value);
    }
    /**
     * Unlike the boolean at position 0, a WDTriState can also hold an undetermined state. The cast
     * fails if position 7 holds another type.
     */
    public WDTriState getCheckBoxState()
    {
      return (WDTriState)gciGetObject(7);
    }
    
    public void setCheckBoxState(final WDTriState value)
    {
      gciSetObject(7,value);
    }
    public String getTooltip()
    {
      return gciGetString(8);
    }
    
    public void setTooltip(final String value)
    {
      gciSetString(8,value);
    }
  }
  
  /**
   * Typed Category node. getCategoryElementAt gives access to the rows by position, and like the
   * other node classes it only casts framework results.
   */
  class ICategoryNode extends DataNode
  {
    private InternalUWLAlertSubscriptionView gen_delegate;
    
    ICategoryNode(final InternalUWLAlertSubscriptionView delegate, final IGCINodeInfo nodeInfo, final Node parent)
    {
      super(nodeInfo,parent);
      gen_delegate = delegate;
    }
    
    private static final long serialVersionUID = -6078549800009783851L;
    public ICategoryElement createCategoryElement()
    {
      return (ICategoryElement)createElement();
    }
    
    public ICategoryElement createAndAddCategoryElement()
    {
      return (ICategoryElement)createAndAddElement();
    }
    
    public void bind(final ICategoryElement element)
    {
      bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public ICategoryElement currentCategoryElement()
    {
      return (ICategoryElement)getCurrentElement();
    }
    
    public ICategoryElement getCategoryElementAt(final int index)
    {
      return (ICategoryElement)getElementAt(index);
    }
  }
  
  /**
   * Closed set of action handlers: the constructor is private, so only the four constants exist.
   * All four are created with isValidating set to true and with NO_PARAMETERS, so none of them
   * declares action parameters.
   */
  final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private WDActionEventHandler(final String value, final boolean isValidating, final Object[] declaredParameters)
    {
      super(value,isValidating,declaredParameters);
    }
    
    private static final long serialVersionUID = -4369635061787534653L;
    public static final WDActionEventHandler SUBSCRIBE = new WDActionEventHandler("onActionSubscribe",true,NO_PARAMETERS);
    public static final WDActionEventHandler SUBSCRIBE_ALL = new WDActionEventHandler("onActionSubscribeAll",true,NO_PARAMETERS);
    public static final WDActionEventHandler UNSUBSCRIBE_ALL = new WDActionEventHandler("onActionUnsubscribeAll",true,NO_PARAMETERS);
    public static final WDActionEventHandler SORT = new WDActionEventHandler("onActionSort",true,NO_PARAMETERS);
  }
}

/*
 * Declares the typed contract of the item types view controller. It covers three action handlers
 * (filter, fill xmls, sort) with their event IDs and action getters, and a context tree made of
 * nested node and element classes. The root node builds its typed children by matching node info
 * objects held by a shared delegate. Xmls hangs directly under the root. Configurations hangs
 * under ItemTypeInfo and is filled on demand by the delegate from the owning item type element.
 * Every element stores its attributes in numbered slots, read and written through typed getters
 * and setters.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateItemTypesView
{
  /**
   * Identifies the filter handler by method name, view name and component class; the first string
   * matches both the handler method declared below and the value of the FILTER constant.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FILTER = new GCIEventHandlerId("onActionFilter", "ItemTypesView", "com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShoot");
  public void onActionFilter(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  
  /**
   * Same pattern as the filter ID; "onActionFillXmls" matches the method below and the FILL_XMLS
   * constant.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_FILL_XMLS = new GCIEventHandlerId("onActionFillXmls", "ItemTypesView", "com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShoot");
  public void onActionFillXmls(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
  
  /**
   * Same pattern again; "onActionSort" matches the method below and the SORT constant.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_SORT = new GCIEventHandlerId("onActionSort", "ItemTypesView", "com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShoot");
  public void onActionSort(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

  public IWDViewController wdGetAPI();
  /**
   * Returns the root node as IContextNode, the entry point to every typed node and element
   * accessor in this interface.
   */
  public IContextNode wdGetContext();
  public IWDAction wdGetFilterAction();
  public IWDAction wdGetFillXmlsAction();
  public IWDAction wdGetSortAction();
  
  /**
   * Both factories take one of the WDActionEventHandler constants to choose which handler method
   * the action calls; the named variant also takes a name string.
   */
  public IWDAction wdCreateAction(WDActionEventHandler actionEvent, String alias);
  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEvent, String name, String alias);
  
  /**
   * Closed set of handler values: the constructor is private, so only the three constants below
   * exist. Each value holds a handler method name, a hasUnvalidatedVariant flag and a parameter
   * list.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private WDActionEventHandler(String value, boolean hasUnvalidatedVariant, Object[] params)
    {
      super(value, hasUnvalidatedVariant, params);
    }
    
    /**
     * Each value equals its handler method name; all three pass true for hasUnvalidatedVariant and
     * carry no parameters.
     */
    public final static WDActionEventHandler FILTER = new WDActionEventHandler("onActionFilter", true, NO_PARAMETERS);
    public final static WDActionEventHandler FILL_XMLS = new WDActionEventHandler("onActionFillXmls", true, NO_PARAMETERS);
    public final static WDActionEventHandler SORT = new WDActionEventHandler("onActionSort", true, NO_PARAMETERS);
    private static final long serialVersionUID = -6813294782047433083L;
  }

  /**
   * Root context node. It keeps the delegate so that each child node and element it creates can
   * reach the delegate's node infos and its supply method.
   */
  public static class IContextNode extends DataNode {
    
    /**
     * Package-private, so only code in this package builds the node; the delegate is stored for
     * the info comparisons in createNode and doCreateElement.
     */
    IContextNode(InternalItemTypesView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    
    public IWDContext wdGetAPI() {
      return getContext();
    }
    /**
     * Chooses the typed node class by comparing nodeInfo by reference with the delegate's info
     * fields. An info that matches none of the four falls through to the base implementation, so a
     * new typed node is only produced once a branch exists both here and in doCreateElement.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElementOrNull) {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoItemTypeInfo)
        return new IItemTypeInfoNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoConfigurations)
        return new IConfigurationsNode(gen_delegate, nodeInfo, parentNode);
      if (nodeInfo == gen_delegate.infoXmls)
        return new IXmlsNode(gen_delegate, nodeInfo, parentNode);
      return super.createNode(nodeInfo, parentNode, parentElementOrNull);
    }
    /**
     * Uses the same reference match as createNode, but for elements; the data argument reaches
     * only the fallback call.
     */
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object data) {
      if (nodeInfo == gen_delegate.infoContext)
        return new IContextElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoItemTypeInfo)
        return new IItemTypeInfoElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoConfigurations)
        return new IConfigurationsElement(gen_delegate, nodeInfo);
      if (nodeInfo == gen_delegate.infoXmls)
        return new IXmlsElement(gen_delegate, nodeInfo);
      return super.doCreateElement(nodeInfo, data);
    }
    private InternalItemTypesView gen_delegate;
    
    public IContextElement createContextElement() {
      return (IContextElement)createElement();
    }
    public IContextElement createAndAddContextElement() {
      return (IContextElement)createAndAddElement();
    }
    /**
     * Replaces the root's elements with exactly the given one, or with none when element is null,
     * by binding a one-entry or an empty list.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public IContextElement currentContextElement() {
      return (IContextElement)getCurrentElement();
    }
    
    public IItemTypeInfoNode nodeItemTypeInfo() {
      return (IItemTypeInfoNode)getChildNode(gen_delegate.infoItemTypeInfo);
    }
    /**
     * Lead-selected element of the ItemTypeInfo child node, found through nodeItemTypeInfo.
     */
    public IItemTypeInfoElement currentItemTypeInfoElement() {
      return (IItemTypeInfoElement)nodeItemTypeInfo().getCurrentElement();
    }
    /**
     * Builds a detached element straight from the ItemTypeInfo info via doCreateElement, without
     * adding it to the child node; createAndAddItemTypeInfoElement instead appends through the
     * child node.
     */
    public IItemTypeInfoElement createItemTypeInfoElement() {
      return (IItemTypeInfoElement)doCreateElement(gen_delegate.infoItemTypeInfo, null);
    }
    public IItemTypeInfoElement createAndAddItemTypeInfoElement() {
      return (IItemTypeInfoElement)nodeItemTypeInfo().createAndAddElement();
    }
    
    /**
     * Configurations is a child of ItemTypeInfo, not of the root, so it is reached through that
     * node; the result is null when nodeItemTypeInfo gives null, and the create methods below turn
     * that null into a ContextException.
     */
    public IConfigurationsNode nodeConfigurations() {
      IItemTypeInfoNode parent = nodeItemTypeInfo();
      return parent != null ? parent.nodeConfigurations() : null;
    }
    public IConfigurationsElement currentConfigurationsElement() {
      IConfigurationsNode node = nodeConfigurations();
      return node != null ? node.currentConfigurationsElement() : null;
    }
    public IConfigurationsElement createConfigurationsElement() {
      IConfigurationsNode node = nodeConfigurations();
      // A null node leaves nothing to create into, so this throws instead of returning null; the
      // message names the node and asks for lead selection on every parent.
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Configurations");
      return (IConfigurationsElement)node.createElement();
    }
    public IConfigurationsElement createAndAddConfigurationsElement() {
      IConfigurationsNode node = nodeConfigurations();
      if (node == null)
        throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)", this, "Configurations");
      return (IConfigurationsElement)node.createAndAddElement();
    }
    
    public IXmlsNode nodeXmls() {
      return (IXmlsNode)getChildNode(gen_delegate.infoXmls);
    }
    public IXmlsElement currentXmlsElement() {
      return (IXmlsElement)nodeXmls().getCurrentElement();
    }
    public IXmlsElement createXmlsElement() {
      // Detached like createItemTypeInfoElement: built from the Xmls info and not added to
      // nodeXmls().
      return (IXmlsElement)doCreateElement(gen_delegate.infoXmls, null);
    }
    public IXmlsElement createAndAddXmlsElement() {
      return (IXmlsElement)nodeXmls().createAndAddElement();
    }
    private static final long serialVersionUID = 8672363903393880606L;
  }
  
  /**
   * Root element: four filter strings, a TableSorter object and an int for the configurations
   * table, each in its own numbered slot from 0 to 5.
   */
  public static class IContextElement extends DataNodeElement {
    
    IContextElement(InternalItemTypesView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
    private InternalItemTypesView gen_delegate;
    
    /** Attribute: filterName */
    public final static String FILTER_NAME = "filterName";
    public String getFilterName() {
      // Slot 0. Each getter and setter pair below uses one fixed slot, so its number stays paired
      // with the attribute name constant above it.
      return gciGetString(0);
    }
    public void setFilterName(String value) {
      gciSetString(0, value);
    }
    
    /** Attribute: filterView */
    public final static String FILTER_VIEW = "filterView";
    public String getFilterView() {
      return gciGetString(1);
    }
    public void setFilterView(String value) {
      gciSetString(1, value);
    }
    
    /** Attribute: filterConfig */
    public final static String FILTER_CONFIG = "filterConfig";
    public String getFilterConfig() {
      return gciGetString(2);
    }
    public void setFilterConfig(String value) {
      gciSetString(2, value);
    }
    
    /** Attribute: filterAction */
    public final static String FILTER_ACTION = "filterAction";
    public String getFilterAction() {
      return gciGetString(3);
    }
    public void setFilterAction(String value) {
      gciSetString(3, value);
    }
    
    /** Attribute: TableSorter */
    public final static String TABLE_SORTER = "TableSorter";
    public com.sap.netweaver.bc.uwl.ui.utils.TableSorter getTableSorter() {
      // Slot 4 holds an object; the cast throws ClassCastException if anything other than a
      // TableSorter was stored there.
      return (com.sap.netweaver.bc.uwl.ui.utils.TableSorter)gciGetObject(4);
    }
    public void setTableSorter(com.sap.netweaver.bc.uwl.ui.utils.TableSorter value) {
      gciSetObject(4, value);
    }
    
    /** Attribute: visibleRowOfConfigurationsTable */
    public final static String VISIBLE_ROW_OF_CONFIGURATIONS_TABLE = "visibleRowOfConfigurationsTable";
    /**
     * Slot 5 is read and written as a primitive int, so the getter cannot return null.
     */
    public int getVisibleRowOfConfigurationsTable() {
      return gciGetInt(5);
    }
    public void setVisibleRowOfConfigurationsTable(int value) {
      gciSetInt(5, value);
    }
    private static final long serialVersionUID = -4480697789739005053L;
  }
  
  /**
   * Holds the item type rows; the Configurations node hangs below this node and is reached through
   * nodeConfigurations.
   */
  public static class IItemTypeInfoNode extends DataNode {
    
    IItemTypeInfoNode(InternalItemTypesView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    private InternalItemTypesView gen_delegate;
    
    public IItemTypeInfoElement createItemTypeInfoElement() {
      return (IItemTypeInfoElement)createElement();
    }
    public IItemTypeInfoElement createAndAddItemTypeInfoElement() {
      return (IItemTypeInfoElement)createAndAddElement();
    }
    /**
     * Same zero-or-one replacement as IContextNode.bind.
     */
    public void bind(IItemTypeInfoElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public IItemTypeInfoElement currentItemTypeInfoElement() {
      return (IItemTypeInfoElement)getCurrentElement();
    }
    /**
     * Returns the element at the given position in this node's element list, cast to the item type
     * element class.
     */
    public IItemTypeInfoElement getItemTypeInfoElementAt(int index) {
      return (IItemTypeInfoElement)getElementAt(index);
    }
    
    /**
     * Looks up the child node by the delegate's infoConfigurations and casts it;
     * IContextNode.nodeConfigurations relies on this method.
     */
    public IConfigurationsNode nodeConfigurations() {
      return (IConfigurationsNode)getChildNode(gen_delegate.infoConfigurations);
    }
    private static final long serialVersionUID = -8242238600117896783L;
  }
  
  /**
   * One item type row: name, configs, effectiveConfig, defaultAction and view, stored as five
   * string slots numbered 0 to 4.
   */
  public static class IItemTypeInfoElement extends DataNodeElement {
    
    IItemTypeInfoElement(InternalItemTypesView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
    private InternalItemTypesView gen_delegate;
    
    /** Attribute: name */
    public final static String NAME = "name";
    public String getName() {
      return gciGetString(0);
    }
    public void setName(String value) {
      gciSetString(0, value);
    }
    
    /** Attribute: configs */
    public final static String CONFIGS = "configs";
    public String getConfigs() {
      return gciGetString(1);
    }
    public void setConfigs(String value) {
      gciSetString(1, value);
    }
    
    /** Attribute: effectiveConfig */
    public final static String EFFECTIVE_CONFIG = "effectiveConfig";
    public String getEffectiveConfig() {
      return gciGetString(2);
    }
    public void setEffectiveConfig(String value) {
      gciSetString(2, value);
    }
    
    /** Attribute: defaultAction */
    public final static String DEFAULT_ACTION = "defaultAction";
    public String getDefaultAction() {
      return gciGetString(3);
    }
    public void setDefaultAction(String value) {
      gciSetString(3, value);
    }
    
    /** Attribute: view */
    public final static String VIEW = "view";
    public String getView() {
      return gciGetString(4);
    }
    public void setView(String value) {
      gciSetString(4, value);
    }
    private static final long serialVersionUID = 2303986989292494840L;
  }
  
  /**
   * Configurations of one item type. Unlike the other nodes it overrides hasSupplyFunction to
   * return true, so its elements come from the delegate's supply method.
   */
  public static class IConfigurationsNode extends DataNode {
    
    IConfigurationsNode(InternalItemTypesView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    private InternalItemTypesView gen_delegate;
    
    public IConfigurationsElement createConfigurationsElement() {
      return (IConfigurationsElement)createElement();
    }
    public IConfigurationsElement createAndAddConfigurationsElement() {
      return (IConfigurationsElement)createAndAddElement();
    }
    public void bind(IConfigurationsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public IConfigurationsElement currentConfigurationsElement() {
      return (IConfigurationsElement)getCurrentElement();
    }
    public IConfigurationsElement getConfigurationsElementAt(int index) {
      return (IConfigurationsElement)getElementAt(index);
    }
    protected boolean hasSupplyFunction()
    {
      return true;
    }
    /**
     * Hands the delegate this node and the parent element, so the rows it builds depend on which
     * item type element owns the node; the trace calls bracket the supply step. The cast holds
     * because this node sits under ItemTypeInfo.
     */
    protected void doSupplyElements()
    {
      traceStart("supplyConfigurations");
      gen_delegate.supplyConfigurations(this, (IItemTypeInfoElement)getParentElement());
      traceEnd("supplyConfigurations");
    }
    private static final long serialVersionUID = 3337007533204632180L;
  }
  
  /**
   * One configuration row: Configuration, Priority and Principals as string slots 0 to 2, plus the
   * isEffective flag.
   */
  public static class IConfigurationsElement extends DataNodeElement {
    
    IConfigurationsElement(InternalItemTypesView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
    private InternalItemTypesView gen_delegate;
    
    /** Attribute: Configuration */
    public final static String CONFIGURATION = "Configuration";
    public String getConfiguration() {
      return gciGetString(0);
    }
    public void setConfiguration(String value) {
      gciSetString(0, value);
    }
    
    /** Attribute: Priority */
    public final static String PRIORITY = "Priority";
    public String getPriority() {
      return gciGetString(1);
    }
    public void setPriority(String value) {
      gciSetString(1, value);
    }
    
    /** Attribute: Principals */
    public final static String PRINCIPALS = "Principals";
    public String getPrincipals() {
      return gciGetString(2);
    }
    public void setPrincipals(String value) {
      gciSetString(2, value);
    }
    
    /** Attribute: isEffective */
    public final static String IS_EFFECTIVE = "isEffective";
    /**
     * Slot 3 is the only non-string attribute of this element and is read as a primitive boolean.
     */
    public boolean getIsEffective() {
      return gciGetBoolean(3);
    }
    public void setIsEffective(boolean value) {
      gciSetBoolean(3, value);
    }
    private static final long serialVersionUID = 5511334692312071730L;
  }
  
  /**
   * Xmls rows under the root. Unlike IConfigurationsNode it does not override hasSupplyFunction,
   * and its elements reach it through the create and bind methods.
   */
  public static class IXmlsNode extends DataNode {
    
    IXmlsNode(InternalItemTypesView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }
    private InternalItemTypesView gen_delegate;
    
    public IXmlsElement createXmlsElement() {
      return (IXmlsElement)createElement();
    }
    public IXmlsElement createAndAddXmlsElement() {
      return (IXmlsElement)createAndAddElement();
    }
    public void bind(IXmlsElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    public IXmlsElement currentXmlsElement() {
      return (IXmlsElement)getCurrentElement();
    }
    private static final long serialVersionUID = -6650638890858959419L;
  }
  
  /**
   * One XML row: itemType and view as string slots 0 and 1.
   */
  public static class IXmlsElement extends DataNodeElement {
    
    IXmlsElement(InternalItemTypesView delegate, IGCINodeInfo info) {
      super(info);
      gen_delegate = delegate;
    }
    private InternalItemTypesView gen_delegate;
    
    /** Attribute: itemType */
    public final static String ITEM_TYPE = "itemType";
    public String getItemType() {
      return gciGetString(0);
    }
    public void setItemType(String value) {
      gciSetString(0, value);
    }
    
    /** Attribute: view */
    public final static String VIEW = "view";
    public String getView() {
      return gciGetString(1);
    }
    public void setView(String value) {
      gciSetString(1, value);
    }
    private static final long serialVersionUID = -8928055496515741663L;
  }
}

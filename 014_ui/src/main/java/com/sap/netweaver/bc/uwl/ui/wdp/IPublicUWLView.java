/*
 * Typed access layer over the Web Dynpro context of the UWL view, a root node with three child
 * nodes whose elements hold attribute values. When the framework builds the tree it calls the
 * root's createNode and doCreateElement, which choose a typed node or element class by comparing
 * the node info by reference with the info fields held by the shared InternalUWLView. Callers then
 * reach child nodes through the nodeX accessors and elements through the current, create and
 * createAndAdd methods. Each element class reads and writes its attributes by a fixed position,
 * which must match the attribute order in the node info.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.config.UWLSortGroup;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.ArrayList;
import java.util.Collections;

public interface IPublicUWLView {
  /**
   * Event identifier made from the event name, the view name and the qualified component name; the
   * three strings together identify the initializationComplete event of UWLView.
   */
  static IWDEventId WD_EVENT_INITIALIZATION_COMPLETE = 
    new GCIEventId("initializationComplete", "UWLView", "com.sap.netweaver.bc.uwl.ui.UWLMain");
    
  IWDController wdGetAPI();

  /**
   * Returns the typed root node, so callers get the typed child accessors and elements below
   * without casting.
   */
  IContextNode wdGetContext();
  
  /**
   * Takes the name of the view to load and a flag saying whether initialization is required, and
   * reports the outcome as a boolean.
   */
  boolean loadView(String theNameOfViewToLoad, boolean initializeRequired);
  void initializeControlContext(IPrivateUWLMainView.IControlsElement controls);
  
  /**
   * Root node of the view context. Only this class maps node infos to the typed node and element
   * classes; the child node classes rely on that mapping when they cast what the framework hands
   * back.
   */
  static class IContextNode extends DataNode {
    private static final long serialVersionUID = 8427620431413325614L;
    /**
     * Supplies the node info objects used for the identity checks in createNode and
     * doCreateElement.
     */
    private InternalUWLView delegate;

    IContextNode(InternalUWLView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    /**
     * Matches the info by reference (==), not equals, so only the exact info instances held by the
     * delegate select a typed node. Any other info falls through to the generic DataNode
     * behaviour, and a later cast of such a node to a typed class would fail.
     */
    protected Node createNode(IGCINodeInfo aNodeInfo, Node parentNode, NodeElement aParentElement) {
      if (aNodeInfo == delegate.infoContext) {
        return new IContextNode(delegate, aNodeInfo, parentNode);
      }
      if (aNodeInfo == delegate.infoUWLView) {
        return new IUWLViewNode(delegate, aNodeInfo, parentNode);
      }
      if (aNodeInfo == delegate.infoDisplayAttribute) {
        return new IDisplayAttributeNode(delegate, aNodeInfo, parentNode);
      }        
      if (aNodeInfo == delegate.infoAdditionalDisplayAttributes) {
        return new IAdditionalDisplayAttributesNode(delegate, aNodeInfo, parentNode);
      }
      return super.createNode(aNodeInfo, parentNode, aParentElement);
    }

    /**
     * Same identity dispatch as createNode, but for elements; anAddInfo is passed on only in the
     * fallback call to the superclass.
     */
    protected NodeElement doCreateElement(IGCINodeInfo aNodeInfo, Object anAddInfo) {
      if (aNodeInfo == delegate.infoContext) {
        return new IContextElement(delegate, aNodeInfo);
      }
      if (aNodeInfo == delegate.infoUWLView) {
        return new IUWLViewElement(delegate, aNodeInfo);
      }
      if (aNodeInfo == delegate.infoDisplayAttribute) {
        return new IDisplayAttributeElement(delegate, aNodeInfo);
      }
      if (aNodeInfo == delegate.infoAdditionalDisplayAttributes) {
        return new IAdditionalDisplayAttributesElement(delegate, aNodeInfo);
      }
      return super.doCreateElement(aNodeInfo, anAddInfo);
    }

    /**
     * Gives the context that owns this node, as reported by getContext.
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }

    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element becomes an empty list, so bind(null) clears the node instead of failing. Any
     * other element is bound as a one-element list, leaving exactly that element in the node.
     */
    public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IContextElement currentContextElement() {
      return (IContextElement) getCurrentElement();
    }

    /**
     * The cast holds because createNode built this child as an IUWLViewNode when its info matched
     * delegate.infoUWLView.
     */
    public IUWLViewNode nodeUWLView() {
      return (IUWLViewNode) getChildNode(delegate.infoUWLView);
    }

    public IUWLViewElement currentUWLViewElement() {
      return (IUWLViewElement) nodeUWLView().getCurrentElement();
    }

    /**
     * Calls doCreateElement on the root with the child's info. This yields a typed element that is
     * not added to the child node, unlike createAndAddUWLViewElement, which goes through the child
     * node and adds it.
     */
    public IUWLViewElement createUWLViewElement() {
      return (IUWLViewElement) doCreateElement(delegate.infoUWLView, null);
    }

    public IUWLViewElement createAndAddUWLViewElement() {
      return (IUWLViewElement) nodeUWLView().createAndAddElement();
    }

    public IDisplayAttributeNode nodeDisplayAttribute() {
      return (IDisplayAttributeNode) getChildNode(delegate.infoDisplayAttribute);
    }

    public IDisplayAttributeElement currentDisplayAttributeElement() {
      return (IDisplayAttributeElement) nodeDisplayAttribute().getCurrentElement();
    }

    /**
     * Creates a detached display attribute element; it joins the child node only when bound or
     * added there.
     */
    public IDisplayAttributeElement createDisplayAttributeElement() {
      return (IDisplayAttributeElement) doCreateElement(delegate.infoDisplayAttribute, null);
    }

    public IDisplayAttributeElement createAndAddDisplayAttributeElement() {
      return (IDisplayAttributeElement) nodeDisplayAttribute().createAndAddElement();
    }

    public IAdditionalDisplayAttributesNode nodeAdditionalDisplayAttributes() {
      return (IAdditionalDisplayAttributesNode) getChildNode(
        delegate.infoAdditionalDisplayAttributes);
    }

    public IAdditionalDisplayAttributesElement currentAdditionalDisplayAttributesElement() {
      return (IAdditionalDisplayAttributesElement) nodeAdditionalDisplayAttributes().
        getCurrentElement();
    }

    /**
     * Like the other create methods, this builds the element without adding it, using the
     * additional attributes node info.
     */
    public IAdditionalDisplayAttributesElement createAdditionalDisplayAttributesElement() {
      return (IAdditionalDisplayAttributesElement) doCreateElement(
        delegate.infoAdditionalDisplayAttributes, null);
    }

    public IAdditionalDisplayAttributesElement createAndAddAdditionalDisplayAttributesElement() {
      return (IAdditionalDisplayAttributesElement) nodeAdditionalDisplayAttributes().
        createAndAddElement();
    }

  }

  /**
   * Element of the root node. It declares no attributes; the data lives in the child nodes.
   */
  static class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = -9169548203591402239L;
    private InternalUWLView delegate;

    IContextElement(InternalUWLView delegate, IGCINodeInfo info) {
      super(info);
      this.delegate = delegate;
    }    

  }

  /**
   * Child node holding the view settings; the root's nodeUWLView returns it.
   */
  static class IUWLViewNode extends DataNode {
    private static final long serialVersionUID = -2592945005077192645L;
    private InternalUWLView delegate;

    IUWLViewNode(InternalUWLView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    public IUWLViewElement createUWLViewElement() {
      return (IUWLViewElement) createElement();
    }

    public IUWLViewElement createAndAddUWLViewElement() {
      return (IUWLViewElement) createAndAddElement();
    }

    /**
     * Same null handling as the root's bind: null clears the node, otherwise the single element
     * replaces the contents.
     */
    public void bind(IUWLViewElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IUWLViewElement currentUWLViewElement() {
      return (IUWLViewElement) getCurrentElement();
    }

  }

  /**
   * One set of view settings. Each getter and setter addresses its attribute by position, 0 for
   * width up to 27 for sortGroup, in the order the name constants are declared. Reordering
   * attributes in the node info without changing these indexes would make every accessor read a
   * different attribute.
   */
  static class IUWLViewElement extends DataNodeElement {
    private static final long serialVersionUID = -7683441827919725911L;
    private InternalUWLView delegate;

    IUWLViewElement(InternalUWLView delegate, IGCINodeInfo info) {
      super(info);
      this.delegate = delegate;
    }

    /**
     * Attribute names, declared in the same order as the positions the accessors use, so WIDTH is
     * position 0 and SORT_GROUP is position 27.
     */
    public static final String WIDTH = "width";
    public static final String ID = "id";
    public static final String TEXT = "text";
    public static final String TOOLTIP = "tooltip";
    public static final String VISIBLE_ROW_SIZE = "visibleRowSize";
    public static final String HEADER_VISIBLE = "headerVisible";
    public static final String FOOTER_VISIBLE = "footerVisible";
    public static final String DISPLAY_ONLY_DEFINED_ATTRIBUTES = "displayOnlyDefinedAttributes";
    public static final String OWNER = "owner";
    public static final String COLUMN_ORDER = "columnOrder";
    public static final String SORT_COLUMNS = "sortColumns";
    public static final String TABLE_NAVIGATION_MODE = "tableNavigationMode";
    public static final String TABLE_DESIGN = "tableDesign";
    public static final String SELECTION_MODE = "selectionMode";
    public static final String ITEM_TYPES = "itemTypes";
    public static final String FILTERS = "filters";
    public static final String DEFAULT_FILTER = "defaultFilter";
    public static final String ACTION_REF = "actionRef";
    public static final String GLOBAL_ACTIONS = "globalActions";
    public static final String REFRESH_RATE = "refreshRate";
    public static final String INDICATE_DUE_DATE_SEVERE = "indicateDueDateSevere";
    public static final String INDICATE_DUE_DATE_WARNING = "indicateDueDateWarning";
    public static final String QUERY_TIME_RANGE = "queryTimeRange";
    public static final String SORT_DIRECTION = "sortDirection";
    public static final String GLOBAL_ACTION_POSITION = "globalActionPosition";
    public static final String EMPHASIZED_ITEMS_UNREAD = "emphasizedItemsUnread";
    public static final String IS_PERSONALIZED_VIEW = "isPersonalizedView";
    public static final String SORT_GROUP = "sortGroup";

    /**
     * Width is held as a String at position 0 rather than as a number.
     */
    public String getWidth() {
      return gciGetString(0);
    }

    public void setWidth(String value) {
      gciSetString(0, value);
    }

    public String getId() {
      return gciGetString(1);
    }

    public void setId(String value) {
      gciSetString(1, value);
    }

    public String getText() {
      return gciGetString(2);
    }

    public void setText(String value) {
      gciSetString(2, value);
    }

    public String getTooltip() {
      return gciGetString(3);
    }

    public void setTooltip(String value) {
      gciSetString(3, value);
    }

    /**
     * Position 4 holds an int and is read with gciGetInt.
     */
    public int getVisibleRowSize() {
      return gciGetInt(4);
    }

    public void setVisibleRowSize(int value) {
      gciSetInt(4, value);
    }

    public boolean getHeaderVisible() {
      return gciGetBoolean(5);
    }

    public void setHeaderVisible(boolean value) {
      gciSetBoolean(5, value);
    }

    public boolean getFooterVisible() {
      return gciGetBoolean(6);
    }

    public void setFooterVisible(boolean value) {
      gciSetBoolean(6, value);
    }

    public boolean getDisplayOnlyDefinedAttributes() {
      return gciGetBoolean(7);
    }

    public void setDisplayOnlyDefinedAttributes(boolean value) {
      gciSetBoolean(7, value);
    }

    public String getOwner() {
      return gciGetString(8);
    }

    public void setOwner(String value) {
      gciSetString(8, value);
    }

    /**
     * Object attribute cast to a raw ArrayList. Because the setter only accepts ArrayList, the
     * cast fails only if another path stores a different type at position 9.
     */
    public ArrayList getColumnOrder() {
      return (ArrayList) gciGetObject(9);
    }

    public void setColumnOrder(ArrayList value) {
      gciSetObject(9, value);
    }

    public ArrayList getSortColumns() {
      return (ArrayList) gciGetObject(10);
    }

    public void setSortColumns(ArrayList value) {
      gciSetObject(10, value);
    }

    public String getTableNavigationMode() {
      return gciGetString(11);
    }

    public void setTableNavigationMode(String value) {
      gciSetString(11, value);
    }

    public String getTableDesign() {
      return gciGetString(12);
    }

    public void setTableDesign(String value) {
      gciSetString(12, value);
    }

    public String getSelectionMode() {
      return gciGetString(13);
    }

    public void setSelectionMode(String value) {
      gciSetString(13, value);
    }

    public ArrayList getItemTypes() {
      return (ArrayList) gciGetObject(14);
    }

    public void setItemTypes(ArrayList value) {
      gciSetObject(14, value);
    }

    public ArrayList getFilters() {
      return (ArrayList) gciGetObject(15);
    }

    public void setFilters(ArrayList value) {
      gciSetObject(15, value);
    }

    /**
     * The default filter is held untyped as Object, so callers cast it themselves.
     */
    public Object getDefaultFilter() {
      return gciGetObject(16);
    }

    public void setDefaultFilter(Object value) {
      gciSetObject(16, value);
    }

    public String getActionRef() {
      return gciGetString(17);
    }

    public void setActionRef(String value) {
      gciSetString(17, value);
    }

    public ArrayList getGlobalActions() {
      return (ArrayList) gciGetObject(18);
    }

    public void setGlobalActions(ArrayList value) {
      gciSetObject(18, value);
    }

    /**
     * Refresh rate is an int at position 19.
     */
    public int getRefreshRate() {
      return gciGetInt(19);
    }

    public void setRefreshRate(int value) {
      gciSetInt(19, value);
    }

    /**
     * The two due-date indicators at positions 20 and 21 are held as long values, not int.
     */
    public long getIndicateDueDateSevere() {
      return gciGetLong(20);
    }

    public void setIndicateDueDateSevere(long value) {
      gciSetLong(20, value);
    }

    public long getIndicateDueDateWarning() {
      return gciGetLong(21);
    }

    public void setIndicateDueDateWarning(long value) {
      gciSetLong(21, value);
    }

    /**
     * Query time range is held untyped as Object at position 22.
     */
    public Object getQueryTimeRange() {
      return gciGetObject(22);
    }

    public void setQueryTimeRange(Object value) {
      gciSetObject(22, value);
    }

    /**
     * Sort direction is held as an ArrayList at position 23, next to sortColumns at position 10.
     */
    public ArrayList getSortDirection() {
      return (ArrayList) gciGetObject(23);
    }

    public void setSortDirection(ArrayList value) {
      gciSetObject(23, value);
    }

    public String getGlobalActionPosition() {
      return gciGetString(24);
    }

    public void setGlobalActionPosition(String value) {
      gciSetString(24, value);
    }

    public boolean getEmphasizedItemsUnread() {
      return gciGetBoolean(25);
    }

    public void setEmphasizedItemsUnread(boolean value) {
      gciSetBoolean(25, value);
    }

    public boolean getIsPersonalizedView() {
      return gciGetBoolean(26);
    }

    public void setIsPersonalizedView(boolean value) {
      gciSetBoolean(26, value);
    }

    /**
     * Last attribute, at position 27; the stored object is cast to UWLSortGroup.
     */
    public UWLSortGroup getSortGroup() {
      return (UWLSortGroup) gciGetObject(27);
    }

    public void setSortGroup(UWLSortGroup value) {
      gciSetObject(27, value);
    }

  }

  /**
   * Child node holding one element per display attribute. Unlike the settings node it offers
   * positional access through getDisplayAttributeElementAt.
   */
  static class IDisplayAttributeNode extends DataNode {
    private static final long serialVersionUID = -8667099090277753375L;
    private InternalUWLView delegate;

    IDisplayAttributeNode(InternalUWLView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    public IDisplayAttributeElement createDisplayAttributeElement() {
      return (IDisplayAttributeElement) createElement();
    }

    public IDisplayAttributeElement createAndAddDisplayAttributeElement() {
      return (IDisplayAttributeElement) createAndAddElement();
    }

    /**
     * Null clears the node; otherwise the node ends up holding only the given element, dropping
     * any earlier ones.
     */
    public void bind(IDisplayAttributeElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDisplayAttributeElement currentDisplayAttributeElement() {
      return (IDisplayAttributeElement) getCurrentElement();
    }

    /**
     * Casts the element at the given index to the typed display attribute class.
     */
    public IDisplayAttributeElement getDisplayAttributeElementAt(int index) {
      return (IDisplayAttributeElement) getElementAt(index);
    }

  }

  /**
   * One display attribute, with 16 attributes at positions 0 to 15. The numbering is local to this
   * class: id is at 0 here but at 1 in IUWLViewElement, and width is at 2 here but at 0 there.
   */
  static class IDisplayAttributeElement extends DataNodeElement {
    private static final long serialVersionUID = -248391280398061249L;
    private InternalUWLView delegate;

    IDisplayAttributeElement(InternalUWLView delegate, IGCINodeInfo info) {
      super(info);
      this.delegate = delegate;
    }

    /**
     * Names in the same order as the positions used below, from ID at 0 to MENU_ITEM_COLLECTION at
     * 15.
     */
    public static final String ID = "id";
    public static final String TEXT = "text";
    public static final String WIDTH = "width";
    public static final String TOOLTIP = "tooltip";
    public static final String TYPE = "type";
    public static final String ACTION_REF = "actionRef";
    public static final String FORMAT = "format";
    public static final String PROPERTIES = "properties";
    public static final String SORTABLE = "sortable";
    public static final String ACTIONS = "actions";
    public static final String V_ALIGN = "vAlign";
    public static final String H_ALIGN = "hAlign";
    public static final String MAX_TEXT_WIDTH = "maxTextWidth";
    public static final String DISPLAY_HEADER = "displayHeader";
    public static final String HAS_MENU = "hasMenu";
    public static final String MENU_ITEM_COLLECTION = "menuItemCollection";

    public String getId() {
      return gciGetString(0);
    }

    public void setId(String value) {
      gciSetString(0, value);
    }

    public String getText() {
      return gciGetString(1);
    }

    public void setText(String value) {
      gciSetString(1, value);
    }

    public String getWidth() {
      return gciGetString(2);
    }

    public void setWidth(String value) {
      gciSetString(2, value);
    }

    public String getTooltip() {
      return gciGetString(3);
    }

    public void setTooltip(String value) {
      gciSetString(3, value);
    }

    public String getType() {
      return gciGetString(4);
    }

    public void setType(String value) {
      gciSetString(4, value);
    }

    public String getActionRef() {
      return gciGetString(5);
    }

    public void setActionRef(String value) {
      gciSetString(5, value);
    }

    public String getFormat() {
      return gciGetString(6);
    }

    public void setFormat(String value) {
      gciSetString(6, value);
    }

    /**
     * Properties are held untyped as Object at position 7.
     */
    public Object getProperties() {
      return gciGetObject(7);
    }

    public void setProperties(Object value) {
      gciSetObject(7, value);
    }

    public boolean getSortable() {
      return gciGetBoolean(8);
    }

    public void setSortable(boolean value) {
      gciSetBoolean(8, value);
    }

    /**
     * Actions are held as a raw ArrayList at position 9.
     */
    public ArrayList getActions() {
      return (ArrayList) gciGetObject(9);
    }

    public void setActions(ArrayList value) {
      gciSetObject(9, value);
    }

    public String getVAlign() {
      return gciGetString(10);
    }

    public void setVAlign(String value) {
      gciSetString(10, value);
    }

    public String getHAlign() {
      return gciGetString(11);
    }

    public void setHAlign(String value) {
      gciSetString(11, value);
    }

    /**
     * Maximum text width is an int at position 12, while width at position 2 is a String.
     */
    public int getMaxTextWidth() {
      return gciGetInt(12);
    }

    public void setMaxTextWidth(int value) {
      gciSetInt(12, value);
    }

    public boolean getDisplayHeader() {
      return gciGetBoolean(13);
    }

    public void setDisplayHeader(boolean value) {
      gciSetBoolean(13, value);
    }

    public boolean getHasMenu() {
      return gciGetBoolean(14);
    }

    public void setHasMenu(boolean value) {
      gciSetBoolean(14, value);
    }

    /**
     * Last attribute, at position 15, cast to MenuItemCollection.
     */
    public MenuItemCollection getMenuItemCollection() {
      return (MenuItemCollection) gciGetObject(15);
    }

    public void setMenuItemCollection(MenuItemCollection value) {
      gciSetObject(15, value);
    }

  }

  /**
   * Child node holding one element per additional display attribute, each with only an id and a
   * text.
   */
  static class IAdditionalDisplayAttributesNode extends DataNode {
    private static final long serialVersionUID = 5509154980659867186L;
    private InternalUWLView delegate;

    IAdditionalDisplayAttributesNode(InternalUWLView delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.delegate = delegate;
    }

    public IAdditionalDisplayAttributesElement createAdditionalDisplayAttributesElement() {
      return (IAdditionalDisplayAttributesElement) createElement();
    }

    public IAdditionalDisplayAttributesElement createAndAddAdditionalDisplayAttributesElement() {
      return (IAdditionalDisplayAttributesElement) createAndAddElement();
    }

    /**
     * Null clears the node; otherwise the given element becomes its only content.
     */
    public void bind(IAdditionalDisplayAttributesElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IAdditionalDisplayAttributesElement currentAdditionalDisplayAttributesElement() {
      return (IAdditionalDisplayAttributesElement) getCurrentElement();
    }

    /**
     * Casts the element at the given index to the typed class, the same way
     * getDisplayAttributeElementAt does for display attributes.
     */
    public IAdditionalDisplayAttributesElement getAdditionalDisplayAttributesElementAt(int index) {
      return (IAdditionalDisplayAttributesElement) getElementAt(index);
    }

  }

  /**
   * Holds two attributes, id at position 0 and text at position 1, matching the order of the two
   * name constants.
   */
  static class IAdditionalDisplayAttributesElement extends DataNodeElement {
    private static final long serialVersionUID = 4777820551930212930L;
    private InternalUWLView delegate;

    IAdditionalDisplayAttributesElement(InternalUWLView delegate, IGCINodeInfo info) {
      super(info);
      this.delegate = delegate;
    }

    public static final String ID = "id";
    public static final String TEXT = "text";

    public String getId() {
      return gciGetString(0);
    }

    public void setId(String value) {
      gciSetString(0, value);
    }

    public String getText() {
      return gciGetString(1);
    }

    public void setText(String value) {
      gciSetString(1, value);
    }

  }

}

/*
 * Declares the typed context API for one view: a root context node with three child nodes, one
 * holding the settings of a UWLView and two holding lists of display attributes. Every node and
 * element class keeps a reference to an InternalUWLView. The root node compares that object's node
 * info fields by identity to decide which typed class to build whenever a node or element is
 * created. Element classes read and write their attributes by numeric slot through the gci
 * accessors, so each slot number must match the attribute's position in the node info, and the
 * string constants give the matching attribute names. The interface itself exposes the controller
 * API, the context root, loading a view by id and personalizing a given UWLView.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.ArrayList;
import java.util.Collections;

public interface IPublicUWLView {
  /**
   * Event id for initializationComplete, built from the event name, the view name UWLView and the
   * qualified component name, so it identifies this event only within that component and view.
   */
  static final IWDEventId WD_EVENT_INITIALIZATION_COMPLETE = new GCIEventId("initializationComplete","UWLView","com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize");

  /**
   * Root node of the view context; besides the usual element access it is the factory that turns
   * node infos into the typed child node and element classes below.
   */
  public static class IContextNode 
    extends com.sap.tc.webdynpro.progmodel.context.DataNode 
  {
    private static final long serialVersionUID = 8427620431413325614L;

    /**
     * Source of the node info objects compared in createNode and doCreateElement; the typed
     * accessors also use them to look up child nodes.
     */
    private InternalUWLView gen_delegate;

    IContextNode(InternalUWLView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
  	  super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * Compares the info by reference against the four infos on the delegate and builds the
     * matching typed node; the checks run in order and the first match wins. An info matching none
     * of them gets whatever the superclass builds, which is none of the typed classes, so every
     * cast in the accessors below depends on these checks matching.
     */
    protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
    {
      if (nodeInfo == this.gen_delegate.infoContext) 
  	    return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == this.gen_delegate.infoUWLView) 
  	    return new IUWLViewNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == this.gen_delegate.infoDisplayAttribute) 
  	    return new IDisplayAttributeNode(this.gen_delegate, nodeInfo, parentNode);
      else if (nodeInfo == this.gen_delegate.infoAdditionalDisplayAttributes) 
  	    return new IAdditionalDisplayAttributesNode(this.gen_delegate, nodeInfo, parentNode);
      else
    	    return super.createNode(nodeInfo, parentNode, parentElement);
    }
    
    /**
     * Same identity dispatch as createNode but for elements; the reference argument reaches only
     * the superclass call, so the typed elements are always built without one.
     */
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) 
    {
      if (nodeInfo == this.gen_delegate.infoContext) 
  	    return new IContextElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == this.gen_delegate.infoUWLView) 
  	    return new IUWLViewElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == this.gen_delegate.infoDisplayAttribute) 
  	    return new IDisplayAttributeElement(this.gen_delegate, nodeInfo);
      else if (nodeInfo == this.gen_delegate.infoAdditionalDisplayAttributes) 
  	    return new IAdditionalDisplayAttributesElement(this.gen_delegate, nodeInfo);
      else
        return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * Gives callers the IWDContext this node belongs to rather than the node itself.
     */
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

    /**
     * A null element becomes an empty list, so binding null leaves the root without elements; any
     * other element is bound as the only entry of a one-element list.
     */
    public void bind(IContextElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * The cast holds as long as the root's elements come from doCreateElement with the root info.
     */
    public IContextElement currentContextElement()
    {
      return (IContextElement)getCurrentElement();
    }

  
    /**
     * Looks up the child node registered for the UWLView info; the cast relies on createNode
     * having built it as an IUWLViewNode.
     */
    public IUWLViewNode nodeUWLView()
    {
      return (IUWLViewNode)this.getChildNode(this.gen_delegate.infoUWLView);
    }

    /**
     * Reads the current element of the UWLView child, not of the root.
     */
    public IUWLViewElement currentUWLViewElement()
    {
      return (IUWLViewElement)this.nodeUWLView().getCurrentElement();
    }

    /**
     * Calls doCreateElement directly with no reference, so the element is built for the UWLView
     * info but is not added to any node; use createAndAddUWLViewElement to get it into the child
     * node.
     */
    public IUWLViewElement createUWLViewElement()
    {
      return (IUWLViewElement)this.doCreateElement(this.gen_delegate.infoUWLView, null);
    }

    /**
     * Goes through the child node, so the new element is both created and added there.
     */
    public IUWLViewElement createAndAddUWLViewElement()
    {
      return (IUWLViewElement)this.nodeUWLView().createAndAddElement();
    }
  
    /**
     * Child node lookup for the display attribute list, by the same info identity as nodeUWLView.
     */
    public IDisplayAttributeNode nodeDisplayAttribute()
    {
      return (IDisplayAttributeNode)this.getChildNode(this.gen_delegate.infoDisplayAttribute);
    }

    public IDisplayAttributeElement currentDisplayAttributeElement()
    {
      return (IDisplayAttributeElement)this.nodeDisplayAttribute().getCurrentElement();
    }

    /**
     * Like createUWLViewElement, this builds a detached element that no node holds yet.
     */
    public IDisplayAttributeElement createDisplayAttributeElement()
    {
      return (IDisplayAttributeElement)this.doCreateElement(this.gen_delegate.infoDisplayAttribute, null);
    }

    public IDisplayAttributeElement createAndAddDisplayAttributeElement()
    {
      return (IDisplayAttributeElement)this.nodeDisplayAttribute().createAndAddElement();
    }
  
    /**
     * Child node lookup for the additional display attributes, by the same info identity as the
     * other two accessors.
     */
    public IAdditionalDisplayAttributesNode nodeAdditionalDisplayAttributes()
    {
      return (IAdditionalDisplayAttributesNode)this.getChildNode(this.gen_delegate.infoAdditionalDisplayAttributes);
    }

    public IAdditionalDisplayAttributesElement currentAdditionalDisplayAttributesElement()
    {
      return (IAdditionalDisplayAttributesElement)this.nodeAdditionalDisplayAttributes().getCurrentElement();
    }

    /**
     * Builds a detached element for the additional attributes info; the caller must add it to a
     * node for it to appear in the context.
     */
    public IAdditionalDisplayAttributesElement createAdditionalDisplayAttributesElement()
    {
      return (IAdditionalDisplayAttributesElement)this.doCreateElement(this.gen_delegate.infoAdditionalDisplayAttributes, null);
    }

    public IAdditionalDisplayAttributesElement createAndAddAdditionalDisplayAttributesElement()
    {
      return (IAdditionalDisplayAttributesElement)this.nodeAdditionalDisplayAttributes().createAndAddElement();
    }
  }

  /**
   * Element of the root node; the class declares no attributes of its own, and the root's data
   * lives in its three child nodes.
   */
  public static class IContextElement 
    extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
  {
    private static final long serialVersionUID = -9169548203591402239L;

    private InternalUWLView gen_delegate;
	
    IContextElement(InternalUWLView delegate, IGCINodeInfo info)
    {
   	  super(info);
      this.gen_delegate = delegate;
    }

  }

  /**
   * Typed wrapper for the node holding UWLView settings; every method delegates to the DataNode
   * base and casts to IUWLViewElement.
   */
  public static class IUWLViewNode 
    extends com.sap.tc.webdynpro.progmodel.context.DataNode 
  {
    private static final long serialVersionUID = -2592945005077192645L;

    private InternalUWLView gen_delegate;

    IUWLViewNode(InternalUWLView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
  	  super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    /**
     * createElement builds an element without adding it; the cast assumes elements of this node
     * are IUWLViewElement instances.
     */
    public IUWLViewElement createUWLViewElement()
    {
      return (IUWLViewElement)createElement();
    }

    public IUWLViewElement createAndAddUWLViewElement()
    {
      return (IUWLViewElement)createAndAddElement();
    }

    /**
     * Null clears the node by binding an empty list; otherwise the node ends up holding only the
     * given element.
     */
    public void bind(IUWLViewElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IUWLViewElement currentUWLViewElement()
    {
      return (IUWLViewElement)getCurrentElement();
    }

  }

  /**
   * Holds one UWLView's display settings in 27 attribute slots numbered 0 to 26, in the order of
   * the constants below.
   */
  public static class IUWLViewElement 
    extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
  {
    private static final long serialVersionUID = -7683441827919725911L;

    private InternalUWLView gen_delegate;

    IUWLViewElement(InternalUWLView delegate, IGCINodeInfo info)
    {
   	  super(info);
      this.gen_delegate = delegate;
    }


	/**
	 * Each constant names the attribute that the getter and setter right after it reach by slot
	 * number; width is slot 0.
	 */
	public static final String WIDTH = "width";

    public String getWidth()
    {
      return (String)gciGetString(0);
    }

    public void setWidth(String value)
    {
      gciSetString(0, value);
    }

	public static final String ID = "id";

    public String getId()
    {
      return (String)gciGetString(1);
    }

    public void setId(String value)
    {
      gciSetString(1, value);
    }

	public static final String TEXT = "text";

    public String getText()
    {
      return (String)gciGetString(2);
    }

    public void setText(String value)
    {
      gciSetString(2, value);
    }

	public static final String TOOLTIP = "tooltip";

    public String getTooltip()
    {
      return (String)gciGetString(3);
    }

    public void setTooltip(String value)
    {
      gciSetString(3, value);
    }

	public static final String VISIBLE_ROW_SIZE = "visibleRowSize";

    /**
     * Slot 4 is the fifth attribute, after width, id, text and tooltip, and the only int among the
     * first five.
     */
    public int getVisibleRowSize()
    {
      return (int)gciGetInt(4);
    }

    public void setVisibleRowSize(int value)
    {
      gciSetInt(4, value);
    }

	public static final String HEADER_VISIBLE = "headerVisible";

    /**
     * Slots 5, 6 and 7 are the three boolean attributes in a row: headerVisible, footerVisible and
     * displayOnlyDefinedAttributes.
     */
    public boolean getHeaderVisible()
    {
      return (boolean)gciGetBoolean(5);
    }

    public void setHeaderVisible(boolean value)
    {
      gciSetBoolean(5, value);
    }

	public static final String FOOTER_VISIBLE = "footerVisible";

    public boolean getFooterVisible()
    {
      return (boolean)gciGetBoolean(6);
    }

    public void setFooterVisible(boolean value)
    {
      gciSetBoolean(6, value);
    }

	public static final String DISPLAY_ONLY_DEFINED_ATTRIBUTES = "displayOnlyDefinedAttributes";

    public boolean getDisplayOnlyDefinedAttributes()
    {
      return (boolean)gciGetBoolean(7);
    }

    public void setDisplayOnlyDefinedAttributes(boolean value)
    {
      gciSetBoolean(7, value);
    }

	public static final String OWNER = "owner";

    public String getOwner()
    {
      return (String)gciGetString(8);
    }

    public void setOwner(String value)
    {
      gciSetString(8, value);
    }

	public static final String COLUMN_ORDER = "columnOrder";

    /**
     * The object slot is cast to a raw ArrayList, so the type of its entries is not fixed here;
     * the setter only accepts an ArrayList.
     */
    public ArrayList getColumnOrder()
    {
      return (ArrayList)gciGetObject(9);
    }

    public void setColumnOrder(ArrayList value)
    {
      gciSetObject(9, value);
    }

	public static final String SORT_COLUMNS = "sortColumns";

    public ArrayList getSortColumns()
    {
      // Sort columns sit in slot 10; sortDirection, also a list, sits apart in slot 23.
      return (ArrayList)gciGetObject(10);
    }

    public void setSortColumns(ArrayList value)
    {
      gciSetObject(10, value);
    }

	public static final String TABLE_NAVIGATION_MODE = "tableNavigationMode";

    public String getTableNavigationMode()
    {
      return (String)gciGetString(11);
    }

    public void setTableNavigationMode(String value)
    {
      gciSetString(11, value);
    }

	public static final String TABLE_DESIGN = "tableDesign";

    public String getTableDesign()
    {
      return (String)gciGetString(12);
    }

    public void setTableDesign(String value)
    {
      gciSetString(12, value);
    }

	public static final String SELECTION_MODE = "selectionMode";

    public String getSelectionMode()
    {
      return (String)gciGetString(13);
    }

    public void setSelectionMode(String value)
    {
      gciSetString(13, value);
    }

	public static final String ITEM_TYPES = "itemTypes";

    public ArrayList getItemTypes()
    {
      return (ArrayList)gciGetObject(14);
    }

    public void setItemTypes(ArrayList value)
    {
      gciSetObject(14, value);
    }

	public static final String FILTERS = "filters";

    public ArrayList getFilters()
    {
      return (ArrayList)gciGetObject(15);
    }

    public void setFilters(ArrayList value)
    {
      gciSetObject(15, value);
    }

	public static final String DEFAULT_FILTER = "defaultFilter";

    /**
     * Typed only as Object, so the value stored in slot 16 is returned without a cast to any
     * specific class.
     */
    public Object getDefaultFilter()
    {
      return (Object)gciGetObject(16);
    }

    public void setDefaultFilter(Object value)
    {
      gciSetObject(16, value);
    }

	public static final String ACTION_REF = "actionRef";

    public String getActionRef()
    {
      return (String)gciGetString(17);
    }

    public void setActionRef(String value)
    {
      gciSetString(17, value);
    }

	public static final String GLOBAL_ACTIONS = "globalActions";

    public ArrayList getGlobalActions()
    {
      return (ArrayList)gciGetObject(18);
    }

    public void setGlobalActions(ArrayList value)
    {
      gciSetObject(18, value);
    }

	public static final String REFRESH_RATE = "refreshRate";

    /**
     * Slot 19 is read as an int, unlike the two due-date attributes after it, which are longs.
     */
    public int getRefreshRate()
    {
      return (int)gciGetInt(19);
    }

    public void setRefreshRate(int value)
    {
      gciSetInt(19, value);
    }

	public static final String INDICATE_DUE_DATE_SEVERE = "indicateDueDateSevere";

    /**
     * Slots 20 and 21 both hold long values, read and written through the long accessors rather
     * than the int ones.
     */
    public long getIndicateDueDateSevere()
    {
      return (long)gciGetLong(20);
    }

    public void setIndicateDueDateSevere(long value)
    {
      gciSetLong(20, value);
    }

	public static final String INDICATE_DUE_DATE_WARNING = "indicateDueDateWarning";

    public long getIndicateDueDateWarning()
    {
      return (long)gciGetLong(21);
    }

    public void setIndicateDueDateWarning(long value)
    {
      gciSetLong(21, value);
    }

	public static final String QUERY_TIME_RANGE = "queryTimeRange";

    /**
     * The time range in slot 22 is kept as a plain Object, like defaultFilter.
     */
    public Object getQueryTimeRange()
    {
      return (Object)gciGetObject(22);
    }

    public void setQueryTimeRange(Object value)
    {
      gciSetObject(22, value);
    }

	public static final String SORT_DIRECTION = "sortDirection";

    public ArrayList getSortDirection()
    {
      return (ArrayList)gciGetObject(23);
    }

    public void setSortDirection(ArrayList value)
    {
      gciSetObject(23, value);
    }

	public static final String GLOBAL_ACTION_POSITION = "globalActionPosition";

    public String getGlobalActionPosition()
    {
      return (String)gciGetString(24);
    }

    public void setGlobalActionPosition(String value)
    {
      gciSetString(24, value);
    }

	public static final String EMPHASIZED_ITEMS_UNREAD = "emphasizedItemsUnread";

    public boolean getEmphasizedItemsUnread()
    {
      return (boolean)gciGetBoolean(25);
    }

    public void setEmphasizedItemsUnread(boolean value)
    {
      gciSetBoolean(25, value);
    }

	public static final String UWL_VIEW = "uwlView";

    /**
     * Slot 26, the last one, stores the UWLView object itself alongside the separate copies of its
     * settings in slots 0 to 25.
     */
    public UWLView getUwlView()
    {
      return (UWLView)gciGetObject(26);
    }

    public void setUwlView(UWLView value)
    {
      gciSetObject(26, value);
    }

  }

  /**
   * Typed wrapper for the node listing display attributes; beyond the single-element methods it
   * adds access by position.
   */
  public static class IDisplayAttributeNode 
    extends com.sap.tc.webdynpro.progmodel.context.DataNode 
  {
    private static final long serialVersionUID = -8667099090277753375L;

    private InternalUWLView gen_delegate;

    IDisplayAttributeNode(InternalUWLView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
  	  super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IDisplayAttributeElement createDisplayAttributeElement()
    {
      return (IDisplayAttributeElement)createElement();
    }

    public IDisplayAttributeElement createAndAddDisplayAttributeElement()
    {
      return (IDisplayAttributeElement)createAndAddElement();
    }

    /**
     * Binding null empties the list; a non-null element replaces the whole list with just that
     * element.
     */
    public void bind(IDisplayAttributeElement element)
    {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IDisplayAttributeElement currentDisplayAttributeElement()
    {
      return (IDisplayAttributeElement)getCurrentElement();
    }

    /**
     * Returns the element at the given position in the node's element list, cast to the typed
     * element.
     */
    public IDisplayAttributeElement getDisplayAttributeElementAt(int index)
    {
      return (IDisplayAttributeElement)getElementAt(index);
    }

  }

  /**
   * One display attribute in 16 slots numbered 0 to 15; the slot order differs from
   * IUWLViewElement, where id is slot 1 and width slot 0, so slot numbers cannot be copied between
   * the element classes.
   */
  public static class IDisplayAttributeElement 
    extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
  {
    private static final long serialVersionUID = -248391280398061249L;

    private InternalUWLView gen_delegate;

    IDisplayAttributeElement(InternalUWLView delegate, IGCINodeInfo info)
    {
   	  super(info);
      this.gen_delegate = delegate;
    }


	/**
	 * Here id is slot 0, text slot 1 and width slot 2.
	 */
	public static final String ID = "id";

    public String getId()
    {
      return (String)gciGetString(0);
    }

    public void setId(String value)
    {
      gciSetString(0, value);
    }

	public static final String TEXT = "text";

    public String getText()
    {
      return (String)gciGetString(1);
    }

    public void setText(String value)
    {
      gciSetString(1, value);
    }

	public static final String WIDTH = "width";

    public String getWidth()
    {
      return (String)gciGetString(2);
    }

    public void setWidth(String value)
    {
      gciSetString(2, value);
    }

	public static final String TOOLTIP = "tooltip";

    public String getTooltip()
    {
      return (String)gciGetString(3);
    }

    public void setTooltip(String value)
    {
      gciSetString(3, value);
    }

	public static final String TYPE = "type";

    public String getType()
    {
      return (String)gciGetString(4);
    }

    public void setType(String value)
    {
      gciSetString(4, value);
    }

	public static final String ACTION_REF = "actionRef";

    public String getActionRef()
    {
      return (String)gciGetString(5);
    }

    public void setActionRef(String value)
    {
      gciSetString(5, value);
    }

	public static final String FORMAT = "format";

    public String getFormat()
    {
      return (String)gciGetString(6);
    }

    public void setFormat(String value)
    {
      gciSetString(6, value);
    }

	public static final String PROPERTIES = "properties";

    /**
     * Properties are stored as an untyped Object in slot 7.
     */
    public Object getProperties()
    {
      return (Object)gciGetObject(7);
    }

    public void setProperties(Object value)
    {
      gciSetObject(7, value);
    }

	public static final String SORTABLE = "sortable";

    public boolean getSortable()
    {
      return (boolean)gciGetBoolean(8);
    }

    public void setSortable(boolean value)
    {
      gciSetBoolean(8, value);
    }

	public static final String ACTIONS = "actions";

    /**
     * The actions list in slot 9 is a raw ArrayList whose entry type is not fixed here.
     */
    public ArrayList getActions()
    {
      return (ArrayList)gciGetObject(9);
    }

    public void setActions(ArrayList value)
    {
      gciSetObject(9, value);
    }

	public static final String V_ALIGN = "vAlign";

    /**
     * The two alignment strings sit in slots 10 and 11, vAlign first.
     */
    public String getVAlign()
    {
      return (String)gciGetString(10);
    }

    public void setVAlign(String value)
    {
      gciSetString(10, value);
    }

	public static final String H_ALIGN = "hAlign";

    public String getHAlign()
    {
      return (String)gciGetString(11);
    }

    public void setHAlign(String value)
    {
      gciSetString(11, value);
    }

	public static final String MAX_TEXT_WIDTH = "maxTextWidth";

    /**
     * Slot 12 is the only int attribute of this element.
     */
    public int getMaxTextWidth()
    {
      return (int)gciGetInt(12);
    }

    public void setMaxTextWidth(int value)
    {
      gciSetInt(12, value);
    }

	public static final String DISPLAY_HEADER = "displayHeader";

    public boolean getDisplayHeader()
    {
      return (boolean)gciGetBoolean(13);
    }

    public void setDisplayHeader(boolean value)
    {
      gciSetBoolean(13, value);
    }

	public static final String HAS_MENU = "hasMenu";

    /**
     * Slots 13 and 14 are booleans; hasMenu sits in slot 14, right before the menu item collection
     * in slot 15.
     */
    public boolean getHasMenu()
    {
      return (boolean)gciGetBoolean(14);
    }

    public void setHasMenu(boolean value)
    {
      gciSetBoolean(14, value);
    }

	public static final String MENU_ITEM_COLLECTION = "menuItemCollection";

    /**
     * Slot 15, the last one, holds a MenuItemCollection, cast on read.
     */
    public MenuItemCollection getMenuItemCollection()
    {
      return (MenuItemCollection)gciGetObject(15);
    }

    public void setMenuItemCollection(MenuItemCollection value)
    {
      gciSetObject(15, value);
    }

  }

  /**
   * Typed wrapper for the node listing additional display attributes, with the same bind, current
   * and positional methods as IDisplayAttributeNode.
   */
  public static class IAdditionalDisplayAttributesNode 
    extends com.sap.tc.webdynpro.progmodel.context.DataNode 
  {
    private static final long serialVersionUID = 5509154980659867186L;

    private InternalUWLView gen_delegate;

    IAdditionalDisplayAttributesNode(InternalUWLView delegate, IGCINodeInfo nodeInfo, Node parent)
    {
  	  super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IAdditionalDisplayAttributesElement createAdditionalDisplayAttributesElement()
    {
      return (IAdditionalDisplayAttributesElement)createElement();
    }

    public IAdditionalDisplayAttributesElement createAndAddAdditionalDisplayAttributesElement()
    {
      return (IAdditionalDisplayAttributesElement)createAndAddElement();
    }

    public void bind(IAdditionalDisplayAttributesElement element)
    {
      // As in the other nodes, null binds an empty list and any other element becomes the only
      // entry.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    public IAdditionalDisplayAttributesElement currentAdditionalDisplayAttributesElement()
    {
      return (IAdditionalDisplayAttributesElement)getCurrentElement();
    }

    /**
     * Reads the element at the given position and casts it to the additional attributes element
     * type.
     */
    public IAdditionalDisplayAttributesElement getAdditionalDisplayAttributesElementAt(int index)
    {
      return (IAdditionalDisplayAttributesElement)getElementAt(index);
    }

  }

  /**
   * Holds only two string slots: id in slot 0 and text in slot 1, the same first two slots as
   * IDisplayAttributeElement.
   */
  public static class IAdditionalDisplayAttributesElement 
    extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
  {
    private static final long serialVersionUID = 4777820551930212930L;

    private InternalUWLView gen_delegate;

    IAdditionalDisplayAttributesElement(InternalUWLView delegate, IGCINodeInfo info)
    {
   	  super(info);
      this.gen_delegate = delegate;
    }


	public static final String ID = "id";

    public String getId()
    {
      return (String)gciGetString(0);
    }

    public void setId(String value)
    {
      gciSetString(0, value);
    }

	public static final String TEXT = "text";

    public String getText()
    {
      return (String)gciGetString(1);
    }

    public void setText(String value)
    {
      gciSetString(1, value);
    }

  }

  /**
   * Returns the controller API of the implementing view, distinct from the context returned by
   * wdGetContext.
   */
  public IWDController wdGetAPI();
  /**
   * Takes a view id string; only the signature is declared here.
   */
  void loadView(String id); 
  /**
   * Takes a whole UWLView object rather than an id, unlike loadView.
   */
  void personalizeView(UWLView view); 
  /**
   * Returns the root context node, from which the three typed child nodes are reached.
   */
  IContextNode wdGetContext();

}

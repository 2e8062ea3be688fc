package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.ArrayList;
import java.util.Collections;

/** 
 * Private interface of the support information view controller. It provides access to the view's
 * API, its context and the used controllers, and methods to create actions.
 */

public interface IPrivateSupportInformation {

  /**
   * This returns the framework API of this view controller.
   */
  public IWDViewController wdGetAPI();

  public IContextNode wdGetContext();

  public IPublicUWLItem wdGetUWLItemController();

  public IPublicUWLMainInterface wdGetUWLMainInterfaceController();

  public IPublicUWLView wdGetUWLViewController();

  /**
   * The handler is limited to values of WDActionEventHandler, whose constructor is private.
   */
  public IWDAction wdCreateAction(WDActionEventHandler handler, String name);

  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String title);

  /** Type-safe wrapper class for context nodes declared as local context. */
  public class IContextNode extends DataNode {
    /**
     * Changing this value makes previously serialized instances of this node incompatible on
     * deserialization.
     */
    private static final long serialVersionUID = 1373013358381871304L;

    /**
     * Creates a type-safe wrapper for the node with the specified node info within the specified
     * context.
     */
    IContextNode( InternalSupportInformation delegate, IGCINodeInfo nodeInfo, Node _parent ) {
      super(nodeInfo, _parent);
      // The delegate supplies the node infos that createNode and doCreateElement compare against,
      // so it must be set before any child is created.
      gen_delegate = delegate;
    }

    /** Creates a child node for the context node. */
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode( IGCINodeInfo nodeInfo, Node _parent, NodeElement parentElement ) {
      // Node infos are matched by identity, not equality, against the infos held by the delegate.
      // The first match decides the wrapper type, and any info not listed falls back to the
      // generic node from the superclass. A new child node needs a branch here, or its accessor
      // cast will fail with a ClassCastException.
      if( nodeInfo == gen_delegate.infoContext ) {
        return new IContextNode(gen_delegate, nodeInfo, _parent);
      }
      if( nodeInfo == gen_delegate.infoUWLView ) {
        return new IUWLViewNode(gen_delegate, nodeInfo, _parent);
      }
      if( nodeInfo == gen_delegate.infoStateInformation ) {
        return new IStateInformationNode(gen_delegate, nodeInfo, _parent);
      }
      if( nodeInfo == gen_delegate.infoData ) {
        return new IDataNode(gen_delegate, nodeInfo, _parent);
      }
      if( nodeInfo == gen_delegate.infoControls ) {
        return new IControlsNode(gen_delegate, nodeInfo, _parent);
      }
      if( nodeInfo == gen_delegate.infoActions ) {
        return new IActionsNode(gen_delegate, nodeInfo, _parent);
      }
      if( nodeInfo == gen_delegate.infoDisplayAttributes ) {
        return new IDisplayAttributesNode(gen_delegate, nodeInfo, _parent);
      }
      // An unmatched info yields a plain Node. A later cast in a node accessor would then throw.
      return super.createNode(nodeInfo, _parent, parentElement);
    }

    /** Creates a child node element of this context node. */
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference ) {
      // This follows the same identity dispatch as createNode, and the two methods must stay in
      // step. Local (data) elements take only the info and drop the reference. Mapped elements
      // (UWLView, StateInformation, Controls) pass the reference on to their superclass.
      if( nodeInfo == gen_delegate.infoContext ) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if( nodeInfo == gen_delegate.infoUWLView ) {
        return new IUWLViewElement(gen_delegate, nodeInfo, reference);
      }
      if( nodeInfo == gen_delegate.infoStateInformation ) {
        return new IStateInformationElement(gen_delegate, nodeInfo, reference);
      }
      if( nodeInfo == gen_delegate.infoData ) {
        return new IDataElement(gen_delegate, nodeInfo);
      }
      if( nodeInfo == gen_delegate.infoControls ) {
        return new IControlsElement(gen_delegate, nodeInfo, reference);
      }
      if( nodeInfo == gen_delegate.infoActions ) {
        return new IActionsElement(gen_delegate, nodeInfo);
      }
      if( nodeInfo == gen_delegate.infoDisplayAttributes ) {
        return new IDisplayAttributesElement(gen_delegate, nodeInfo);
      }
      // An unmatched info yields a plain element. A later typed cast would then throw.
      return super.doCreateElement(nodeInfo, reference);
    }

    /** Returns the context of which this node is part of. */
    public IWDContext wdGetAPI() {
      // This returns the context that owns this node, not the node itself.
      return getContext();
    }

    /** Creates a context node element. */
    public IContextElement createContextElement() {
      return (IContextElement)createElement();
    }

    /** Creates and adds a context node element. */
    public IContextElement createAndAddContextElement() {
      return (IContextElement)createAndAddElement();
    }

    /** Binds an existing context node element. */
    public void bind( IContextElement element ) {
      // A null element becomes an empty list, so bind(null) leaves the node with no elements.
      // Otherwise the node holds exactly this one element.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    /** Returns the current context node element. */
    public IContextElement currentContextElement() {
      // The cast assumes the element was produced by doCreateElement for this node's info.
      return (IContextElement)getCurrentElement();
    }

    /** Returns the child node "UWLView" of the context node. */
    public IUWLViewNode nodeUWLView() {
      return (IUWLViewNode)getChildNode( gen_delegate.infoUWLView );
    }

    /** Returns the current model node element for the child node "UWLView" of the context node. */
    public IUWLViewElement currentUWLViewElement() {
      // This throws a ClassCastException if the current element was not created through this
      // wrapper's factory.
      return (IUWLViewElement)(nodeUWLView().getCurrentElement());
    }

    /**
     * Creates a model node element for the child node "UWLView" of the context node. This method
     * should not be used for nodes that occure in lists (cardinality 0..n). Use the method
     * "createAndAddUWLViewElement()" instead.
     */
    public IUWLViewElement createUWLViewElement() {
      // This calls doCreateElement directly, so the element is created but not added to the
      // UWLView node. The caller must bind or add it. The null reference means no backing object
      // is supplied.
      return (IUWLViewElement)doCreateElement(gen_delegate.infoUWLView , null);
    }

    /**
     * Creates and adds a model node element for the child node "UWLView" of the context node. Use
     * this method only for nodes that occure in lists (cardinality 0..n).
     */
    public IUWLViewElement createAndAddUWLViewElement() {
      return (IUWLViewElement) (nodeUWLView().createAndAddElement());
    }

    /** Returns the child node "StateInformation" of the context node. */
    public IStateInformationNode nodeStateInformation() {
      return (IStateInformationNode)getChildNode( gen_delegate.infoStateInformation );
    }

    /** Returns the current model node element for the child node "StateInformation" of the context node. */
    public IStateInformationElement currentStateInformationElement() {
      return (IStateInformationElement)(nodeStateInformation().getCurrentElement());
    }

    /**
     * Creates a model node element for the child node "StateInformation" of the context node. This
     * method should not be used for nodes that occure in lists (cardinality 0..n). Use the method
     * "createAndAddStateInformationElement()" instead.
     */
    public IStateInformationElement createStateInformationElement() {
      // The element is created but not added to the node. The caller must bind or add it.
      return (IStateInformationElement)doCreateElement(gen_delegate.infoStateInformation , null);
    }

    /**
     * Creates and adds a model node element for the child node "StateInformation" of the context.
     * Use this method only for nodes that occure in lists (cardinality 0..n).
     */
    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement)(nodeStateInformation().createAndAddElement());
    }

    /** Returns the child node "Data" of the context node. */
    public IDataNode nodeData() {
      return (IDataNode)getChildNode( gen_delegate.infoData );
    }

    /** Returns the current model node element for the child node "Data" of the context node. */
    public IDataElement currentDataElement() {
      return (IDataElement)(nodeData().getCurrentElement());
    }

    /**
     * Creates a model node element for the child node "Data" of the context node. This method
     * should not be used for nodes that occure in lists (cardinality 0..n). Use the method
     * "createAndAddDataElement()" instead.
     */
    public IDataElement createDataElement() {
      // The element is created but not added to the Data node. The reference is ignored for local
      // elements.
      return (IDataElement)doCreateElement(gen_delegate.infoData , null);
    }

    /**
     * Creates and adds a model node element for the child node "Data" of the context. Use this
     * method only for nodes that occure in lists (cardinality 0..n).
     */
    public IDataElement createAndAddDataElement() {
      return (IDataElement)(nodeData().createAndAddElement());
    }

    /** Returns the child node "Controls" of the context node. */
    public IControlsNode nodeControls() {
      return (IControlsNode)getChildNode( gen_delegate.infoControls );
    }

    /** Returns the current model node element for the child node "Controls" of the context node. */
    public IControlsElement currentControlsElement() {
      return (IControlsElement)(nodeControls().getCurrentElement());
    }

    /**
     * Creates a model node element for the child node "Controls" of the context node. This method
     * should not be used for nodes that occure in lists (cardinality 0..n). Use the method
     * "createAndAddControlsElement()" instead.
     */
    public IControlsElement createControlsElement() {
      // The element is created but not added. A null reference is passed to the mapped element.
      return (IControlsElement)doCreateElement(gen_delegate.infoControls , null);
    }

    /**
     * Creates and adds a model node element for the child node "Controls" of the context node. Use
     * this method only for nodes that occure in lists (cardinality 0..n).
     */
    public IControlsElement createAndAddControlsElement() {
      return (IControlsElement)(nodeControls().createAndAddElement());
    }

    /** Returns the child node "Actions" of the context node. */
    public IActionsNode nodeActions() {
      return (IActionsNode)getChildNode( gen_delegate.infoActions );
    }

    /** Returns the current model node element for the child node "Actions" of the context node. */
    public IActionsElement currentActionsElement() {
      return (IActionsElement)(nodeActions().getCurrentElement());
    }

    /**
     * Creates a model node element for the child node "Actions" of the context node. This method
     * should not be used for nodes that occure in lists (cardinality 0..n). Use the method
     * "createAndAddActionsElement()" instead.
     */
    public IActionsElement createActionsElement() {
      // The element is created but not added to the Actions node.
      return (IActionsElement)doCreateElement(gen_delegate.infoActions , null);
    }

    /**
     * Creates and adds a model node element for the child node "Actions" of the context node. Use
     * this method only for nodes that occure in lists (cardinality 0..n).
     */
    public IActionsElement createAndAddActionsElement() {
      return (IActionsElement)(nodeActions().createAndAddElement());
    }

    /** Returns the child node "DisplayAttributes" of the context node. */
    public IDisplayAttributesNode nodeDisplayAttributes() {
      return (IDisplayAttributesNode)getChildNode( gen_delegate.infoDisplayAttributes );
    }

    /** Returns the current model node element for the child node "DisplayAttributes" of the context node. */
    public IDisplayAttributesElement currentDisplayAttributesElement() {
      return (IDisplayAttributesElement)(nodeDisplayAttributes().getCurrentElement());
    }

    /**
     * Creates a model node element for the child node "DisplayAttributes" of the context node. This
     * method should not be used for nodes that occure in lists (cardinality 0..n). Use the method
     * "createAndAddDisplayAttributesElement()" instead.
     */
    public IDisplayAttributesElement createDisplayAttributesElement() {
      // The element is created but not added to the DisplayAttributes node.
      return (IDisplayAttributesElement)doCreateElement(gen_delegate.infoDisplayAttributes , null);
    }

    /**
     * Creates and adds a model node element for the child node "DisplayAttributes" of the context
     * node. Use this method only for nodes that occure in lists (cardinality 0..n).
     */
    public IDisplayAttributesElement createAndAddDisplayAttributesElement() {
      return (IDisplayAttributesElement)(nodeDisplayAttributes().createAndAddElement());
    }
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for node elements of context nodes declared as local context. */
  public class IContextElement extends DataNodeElement {
    private static final long serialVersionUID = -9213688088211602431L;

    /**
     * Creates a type-safe wrapper for the specified node element and underlying gci node element.
     */
    IContextElement( InternalSupportInformation delegate, IGCINodeInfo info ) {
      super(info);
      gen_delegate = delegate;
    }
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for context nodes declared as mapped node in a view. */
  public class IUWLViewNode extends MappedNode {
    private static final long serialVersionUID = 8799191995701573726L;

    /**
     * Creates a type-safe wrapper for the node with the specified node info within the specified
     * context.
     */
    IUWLViewNode( InternalSupportInformation delegate, IGCINodeInfo nodeInfo, Node _parent ) {
      super(nodeInfo, _parent);
      gen_delegate = delegate;
    }

    /**
     * Creates a model node element. This method should not be used for nodes that occure in lists
     * (cardinality 0..n). Use the method "createAndAddUWLViewElement()" instead.
     */
    public IUWLViewElement createUWLViewElement() {
      return (IUWLViewElement)createElement();
    }

    /**
     * Creates and adds a model node element. Use this method only for nodes that occure in lists
     * (cardinality 0..n).
     */
    public IUWLViewElement createAndAddUWLViewElement() {
      return (IUWLViewElement)createAndAddElement();
    }

    /** Binds an existing model node element. */
    public void bind( IUWLViewElement element ) {
      // A null element binds an empty list and clears the node. A non-null element binds a
      // single-element list.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    /** Returns the current model node element. */
    public IUWLViewElement currentUWLViewElement() {
      return (IUWLViewElement)getCurrentElement();
    }
    private InternalSupportInformation gen_delegate;

  }

  /**
   * Type-safe wrapper class for node elements of context nodes declared as mapped node in a view.
   */
  public class IUWLViewElement extends MappedNodeElement {
    private static final long serialVersionUID = -7727581712548871383L;

    /**
     * Creates a type-safe wrapper for the specified node element and underlying gci node element.
     */
    IUWLViewElement( InternalSupportInformation delegate, IGCINodeInfo info, Object reference ) {
      super(info, reference);
      gen_delegate = delegate;
    }

    /** Returns the element mapped by the underlying generic node element. */
    public IPublicUWLView.IUWLViewElement mappedUWLViewElement() {
      // The mapped element is cast to the UWLView controller's element type. The mapping must
      // point at that node, or the cast throws.
      return (IPublicUWLView.IUWLViewElement) wdGetMappedElement();
    }

    /**
     * Returns the current value of attribute "width".
     * 
     * @return The value.
     */
    public String getWidth() {
      // Attribute slots are positional, 0 to 23, and must follow the attribute order of the node
      // info. Reordering the attributes without renumbering these indexes would read and write the
      // wrong values.
      return (String) gciGetString( 0);
    }

    /**
     * Sets a new value of attribute "width".
     * 
     * @param value The value to set.
     */
    public void setWidth( String value ) {
      gciSetString( 0, (String) value );
    }

    /**
     * Returns the current value of attribute "id".
     * 
     * @return The value.
     */
    public String getId() {
      return (String) gciGetString( 1);
    }

    /**
     * Sets a new value of attribute "id".
     * 
     * @param value The value to set.
     */
    public void setId( String value ) {
      gciSetString( 1, (String) value );
    }

    /**
     * Returns the current value of attribute "text".
     * 
     * @return The value.
     */
    public String getText() {
      return (String) gciGetString( 2);
    }

    /**
     * Sets a new value of attribute "text".
     * 
     * @param value The value to set.
     */
    public void setText( String value ) {
      gciSetString( 2, (String) value );
    }

    /**
     * Returns the current value of attribute "tooltip".
     * 
     * @return The value.
     */
    public String getTooltip() {
      return (String) gciGetString( 3);
    }

    /**
     * Sets a new value of attribute "tooltip".
     * 
     * @param value The value to set.
     */
    public void setTooltip( String value ) {
      gciSetString( 3, (String) value );
    }

    /**
     * Returns the current value of attribute "visibleRowSize".
     * 
     * @return The value.
     */
    public int getVisibleRowSize() {
      // Slot 4 is read as an int. The type of each getter must match the attribute type declared
      // at that slot.
      return (int) gciGetInt( 4);
    }

    /**
     * Sets a new value of attribute "visibleRowSize".
     * 
     * @param value The value to set.
     */
    public void setVisibleRowSize( int value ) {
      gciSetInt( 4, (int) value );
    }

    /**
     * Returns the current value of attribute "headerVisible".
     * 
     * @return The value.
     */
    public boolean getHeaderVisible() {
      return (boolean) gciGetBoolean( 5);
    }

    /**
     * Sets a new value of attribute "headerVisible".
     * 
     * @param value The value to set.
     */
    public void setHeaderVisible( boolean value ) {
      gciSetBoolean( 5, (boolean) value );
    }

    /**
     * Returns the current value of attribute "footerVisible".
     * 
     * @return The value.
     */
    public boolean getFooterVisible() {
      return (boolean) gciGetBoolean( 6);
    }

    /**
     * Sets a new value of attribute "footerVisible".
     * 
     * @param value The value to set.
     */
    public void setFooterVisible( boolean value ) {
      gciSetBoolean( 6, (boolean) value );
    }

    /**
     * Returns the current value of attribute "displayOnlyDefinedAttributes".
     * 
     * @return The value.
     */
    public boolean getDisplayOnlyDefinedAttributes() {
      return (boolean) gciGetBoolean( 7);
    }

    /**
     * Sets a new value of attribute "displayOnlyDefinedAttributes".
     * 
     * @param value The value to set.
     */
    public void setDisplayOnlyDefinedAttributes( boolean value ) {
      gciSetBoolean( 7, (boolean) value );
    }

    /**
     * Returns the current value of attribute "owner".
     * 
     * @return The value.
     */
    public String getOwner() {
      return (String) gciGetString( 8);
    }

    /**
     * Sets a new value of attribute "owner".
     * 
     * @param value The value to set.
     */
    public void setOwner( String value ) {
      gciSetString( 8, (String) value );
    }

    /**
     * Returns the current value of attribute "columnOrder".
     * 
     * @return The value.
     */
    public ArrayList getColumnOrder() {
      // Slot 9 holds an object that is cast to ArrayList. A value of another type stored there
      // fails here with a ClassCastException.
      return (ArrayList) gciGetObject( 9);
    }

    /**
     * Sets a new value of attribute "columnOrder".
     * 
     * @param value The value to set.
     */
    public void setColumnOrder( ArrayList value ) {
      gciSetObject( 9, (ArrayList) value );
    }

    /**
     * Returns the current value of attribute "sortColumns".
     * 
     * @return The value.
     */
    public ArrayList getSortColumns() {
      return (ArrayList) gciGetObject( 10);
    }

    /**
     * Sets a new value of attribute "sortColumns".
     * 
     * @param value The value to set.
     */
    public void setSortColumns( ArrayList value ) {
      gciSetObject( 10, (ArrayList) value );
    }

    /**
     * Returns the current value of attribute "tableNavigationMode".
     * 
     * @return The value.
     */
    public String getTableNavigationMode() {
      return (String) gciGetString( 11);
    }

    /**
     * Sets a new value of attribute "tableNavigationMode".
     * 
     * @param value The value to set.
     */
    public void setTableNavigationMode( String value ) {
      gciSetString( 11, (String) value );
    }

    /**
     * Returns the current value of attribute "tableDesign".
     * 
     * @return The value.
     */
    public String getTableDesign() {
      return (String) gciGetString( 12);
    }

    /**
     * Sets a new value of attribute "tableDesign".
     * 
     * @param value The value to set.
     */
    public void setTableDesign( String value ) {
      gciSetString( 12, (String) value );
    }

    /**
     * Returns the current value of attribute "selectionMode".
     * 
     * @return The value.
     */
    public String getSelectionMode() {
      return (String) gciGetString( 13);
    }

    /**
     * Sets a new value of attribute "selectionMode".
     * 
     * @param value The value to set.
     */
    public void setSelectionMode( String value ) {
      gciSetString( 13, (String) value );
    }

    /**
     * Returns the current value of attribute "itemTypes".
     * 
     * @return The value.
     */
    public ArrayList getItemTypes() {
      return (ArrayList) gciGetObject( 14);
    }

    /**
     * Sets a new value of attribute "itemTypes".
     * 
     * @param value The value to set.
     */
    public void setItemTypes( ArrayList value ) {
      gciSetObject( 14, (ArrayList) value );
    }

    /**
     * Returns the current value of attribute "filters".
     * 
     * @return The value.
     */
    public ArrayList getFilters() {
      return (ArrayList) gciGetObject( 15);
    }

    /**
     * Sets a new value of attribute "filters".
     * 
     * @param value The value to set.
     */
    public void setFilters( ArrayList value ) {
      gciSetObject( 15, (ArrayList) value );
    }

    /**
     * Returns the current value of attribute "defaultFilter".
     * 
     * @return The value.
     */
    public Object getDefaultFilter() {
      return (Object) gciGetObject( 16);
    }

    /**
     * Sets a new value of attribute "defaultFilter".
     * 
     * @param value The value to set.
     */
    public void setDefaultFilter( Object value ) {
      gciSetObject( 16, (Object) value );
    }

    /**
     * Returns the current value of attribute "actionRef".
     * 
     * @return The value.
     */
    public String getActionRef() {
      return (String) gciGetString( 17);
    }

    /**
     * Sets a new value of attribute "actionRef".
     * 
     * @param value The value to set.
     */
    public void setActionRef( String value ) {
      gciSetString( 17, (String) value );
    }

    /**
     * Returns the current value of attribute "globalActions".
     * 
     * @return The value.
     */
    public ArrayList getGlobalActions() {
      return (ArrayList) gciGetObject( 18);
    }

    /**
     * Sets a new value of attribute "globalActions".
     * 
     * @param value The value to set.
     */
    public void setGlobalActions( ArrayList value ) {
      gciSetObject( 18, (ArrayList) value );
    }

    /**
     * Returns the current value of attribute "refreshRate".
     * 
     * @return The value.
     */
    public int getRefreshRate() {
      return (int) gciGetInt( 19);
    }

    /**
     * Sets a new value of attribute "refreshRate".
     * 
     * @param value The value to set.
     */
    public void setRefreshRate( int value ) {
      gciSetInt( 19, (int) value );
    }

    /**
     * Returns the current value of attribute "indicateDueDateSevere".
     * 
     * @return The value.
     */
    public long getIndicateDueDateSevere() {
      // The due-date indicators are stored as long values in slots 20 and 21.
      return (long) gciGetLong( 20);
    }

    /**
     * Sets a new value of attribute "indicateDueDateSevere".
     * 
     * @param value The value to set.
     */
    public void setIndicateDueDateSevere( long value ) {
      gciSetLong( 20, (long) value );
    }

    /**
     * Returns the current value of attribute "indicateDueDateWarning".
     * 
     * @return The value.
     */
    public long getIndicateDueDateWarning() {
      return (long) gciGetLong( 21);
    }

    /**
     * Sets a new value of attribute "indicateDueDateWarning".
     * 
     * @param value The value to set.
     */
    public void setIndicateDueDateWarning( long value ) {
      gciSetLong( 21, (long) value );
    }

    /**
     * Returns the current value of attribute "queryTimeRange".
     * 
     * @return The value.
     */
    public Object getQueryTimeRange() {
      return (Object) gciGetObject( 22);
    }

    /**
     * Sets a new value of attribute "queryTimeRange".
     * 
     * @param value The value to set.
     */
    public void setQueryTimeRange( Object value ) {
      gciSetObject( 22, (Object) value );
    }

    /**
     * Returns the current value of attribute "sortDirection".
     * 
     * @return The value.
     */
    public ArrayList getSortDirection() {
      return (ArrayList) gciGetObject( 23);
    }

    /**
     * Sets a new value of attribute "sortDirection".
     * 
     * @param value The value to set.
     */
    public void setSortDirection( ArrayList value ) {
      gciSetObject( 23, (ArrayList) value );
    }
    /**
     * These names mirror the attributes at slots 0 to 23, in the same order as the accessors.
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
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for context nodes declared as mapped node in a view. */
  public class IStateInformationNode extends MappedNode {
    private static final long serialVersionUID = -521876391093370081L;

    /**
     * Creates a type-safe wrapper for the node with the specified node info within the specified
     * context.
     */
    IStateInformationNode( InternalSupportInformation delegate, IGCINodeInfo nodeInfo, Node _parent ) {
      super(nodeInfo, _parent);
      gen_delegate = delegate;
    }

    /**
     * Creates a model node element. This method should not be used for nodes that occure in lists
     * (cardinality 0..n). Use the method "createAndAddStateInformationElement()" instead.
     */
    public IStateInformationElement createStateInformationElement() {
      return (IStateInformationElement)createElement();
    }

    /**
     * Creates and adds a model node element. Use this method only for nodes that occure in lists
     * (cardinality 0..n).
     */
    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement)createAndAddElement();
    }

    /** Binds an existing model node element. */
    public void bind( IStateInformationElement element ) {
      // A null element clears the node. Otherwise the node holds exactly one element.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    /** Returns the current model node element. */
    public IStateInformationElement currentStateInformationElement() {
      return (IStateInformationElement)getCurrentElement();
    }
    private InternalSupportInformation gen_delegate;

  }

  /**
   * Type-safe wrapper class for node elements of context nodes declared as mapped node in a view.
   */
  public class IStateInformationElement extends MappedNodeElement {
    private static final long serialVersionUID = 5609397918863268786L;

    /**
     * Creates a type-safe wrapper for the specified node element and underlying gci node element.
     */
    IStateInformationElement( InternalSupportInformation delegate, IGCINodeInfo info, Object reference ) {
      super(info, reference);
      gen_delegate = delegate;
    }

    /** Returns the element mapped by the underlying generic node element. */
    public IPublicUWLMainInterface.IStateInformationElement mappedStateInformationElement() {
      // The mapping must target the main interface's StateInformation node, or this cast throws.
      return (IPublicUWLMainInterface.IStateInformationElement) wdGetMappedElement();
    }

    /**
     * Returns the current value of attribute "appContext".
     * 
     * @return The value.
     */
    public String getAppContext() {
      // Slots 0 to 7 follow the StateInformation attribute order. displaySupportInformation is the
      // only boolean among them.
      return (String) gciGetString( 0);
    }

    /**
     * Sets a new value of attribute "appContext".
     * 
     * @param value The value to set.
     */
    public void setAppContext( String value ) {
      gciSetString( 0, (String) value );
    }

    /**
     * Returns the current value of attribute "configureGroup".
     * 
     * @return The value.
     */
    public String getConfigureGroup() {
      return (String) gciGetString( 1);
    }

    /**
     * Sets a new value of attribute "configureGroup".
     * 
     * @param value The value to set.
     */
    public void setConfigureGroup( String value ) {
      gciSetString( 1, (String) value );
    }

    /**
     * Returns the current value of attribute "displaySupportInformation".
     * 
     * @return The value.
     */
    public boolean getDisplaySupportInformation() {
      return (boolean) gciGetBoolean( 2);
    }

    /**
     * Sets a new value of attribute "displaySupportInformation".
     * 
     * @param value The value to set.
     */
    public void setDisplaySupportInformation( boolean value ) {
      gciSetBoolean( 2, (boolean) value );
    }

    /**
     * Returns the current value of attribute "excludeActions".
     * 
     * @return The value.
     */
    public String getExcludeActions() {
      return (String) gciGetString( 3);
    }

    /**
     * Sets a new value of attribute "excludeActions".
     * 
     * @param value The value to set.
     */
    public void setExcludeActions( String value ) {
      gciSetString( 3, (String) value );
    }

    /**
     * Returns the current value of attribute "selectedNavigationId".
     * 
     * @return The value.
     */
    public String getSelectedNavigationId() {
      return (String) gciGetString( 4);
    }

    /**
     * Sets a new value of attribute "selectedNavigationId".
     * 
     * @param value The value to set.
     */
    public void setSelectedNavigationId( String value ) {
      gciSetString( 4, (String) value );
    }

    /**
     * Returns the current value of attribute "excludeAttributes".
     * 
     * @return The value.
     */
    public String getExcludeAttributes() {
      return (String) gciGetString( 5);
    }

    /**
     * Sets a new value of attribute "excludeAttributes".
     * 
     * @param value The value to set.
     */
    public void setExcludeAttributes( String value ) {
      gciSetString( 5, (String) value );
    }

    /**
     * Returns the current value of attribute "excludeSections".
     * 
     * @return The value.
     */
    public String getExcludeSections() {
      return (String) gciGetString( 6);
    }

    /**
     * Sets a new value of attribute "excludeSections".
     * 
     * @param value The value to set.
     */
    public void setExcludeSections( String value ) {
      gciSetString( 6, (String) value );
    }

    /**
     * Returns the current value of attribute "displayEmptyAttributes".
     * 
     * @return The value.
     */
    public String getDisplayEmptyAttributes() {
      // displayEmptyAttributes is held as a String here, not as a boolean.
      return (String) gciGetString( 7);
    }

    /**
     * Sets a new value of attribute "displayEmptyAttributes".
     * 
     * @param value The value to set.
     */
    public void setDisplayEmptyAttributes( String value ) {
      gciSetString( 7, (String) value );
    }
    public static final String APP_CONTEXT = "appContext";
    public static final String CONFIGURE_GROUP = "configureGroup";
    public static final String DISPLAY_SUPPORT_INFORMATION = "displaySupportInformation";
    public static final String EXCLUDE_ACTIONS = "excludeActions";
    public static final String SELECTED_NAVIGATION_ID = "selectedNavigationId";
    public static final String EXCLUDE_ATTRIBUTES = "excludeAttributes";
    public static final String EXCLUDE_SECTIONS = "excludeSections";
    public static final String DISPLAY_EMPTY_ATTRIBUTES = "displayEmptyAttributes";
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for context nodes declared as local context. */
  public class IDataNode extends DataNode {
    private static final long serialVersionUID = 64549572424935168L;

    /**
     * Creates a type-safe wrapper for the node with the specified node info within the specified
     * context.
     */
    IDataNode( InternalSupportInformation delegate, IGCINodeInfo nodeInfo, Node _parent ) {
      super(nodeInfo, _parent);
      gen_delegate = delegate;
    }

    /**
     * Creates a model node element. This method should not be used for nodes that occure in lists
     * (cardinality 0..n). Use the method "createAndAddDataElement()" instead.
     */
    public IDataElement createDataElement() {
      return (IDataElement)createElement();
    }

    /**
     * Creates and adds a model node element. Use this method only for nodes that occure in lists
     * (cardinality 0..n).
     */
    public IDataElement createAndAddDataElement() {
      return (IDataElement)createAndAddElement();
    }

    /** Binds an existing model node element. */
    public void bind( IDataElement element ) {
      // A null element clears the node. Otherwise the node holds exactly one element.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    /** Returns the current model node element. */
    public IDataElement currentDataElement() {
      return (IDataElement)getCurrentElement();
    }
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for node elements of context nodes declared as local context. */
  public class IDataElement extends DataNodeElement {
    private static final long serialVersionUID = 6758697975941026746L;

    /**
     * Creates a type-safe wrapper for the specified node element and underlying gci node element.
     */
    IDataElement( InternalSupportInformation delegate, IGCINodeInfo info ) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Returns the current value of attribute "userId".
     * 
     * @return The value.
     */
    public String getUserId() {
      // Slots 0 to 21 follow the Data attribute order. Every attribute in this node is a String.
      return (String) gciGetString( 0);
    }

    /**
     * Sets a new value of attribute "userId".
     * 
     * @param value The value to set.
     */
    public void setUserId( String value ) {
      gciSetString( 0, (String) value );
    }

    /**
     * Returns the current value of attribute "filter".
     * 
     * @return The value.
     */
    public String getFilter() {
      return (String) gciGetString( 1);
    }

    /**
     * Sets a new value of attribute "filter".
     * 
     * @param value The value to set.
     */
    public void setFilter( String value ) {
      gciSetString( 1, (String) value );
    }

    /**
     * Returns the current value of attribute "viewItemTypes".
     * 
     * @return The value.
     */
    public String getViewItemTypes() {
      return (String) gciGetString( 2);
    }

    /**
     * Sets a new value of attribute "viewItemTypes".
     * 
     * @param value The value to set.
     */
    public void setViewItemTypes( String value ) {
      gciSetString( 2, (String) value );
    }

    /**
     * Returns the current value of attribute "itemConfigName".
     * 
     * @return The value.
     */
    public String getItemConfigName() {
      return (String) gciGetString( 3);
    }

    /**
     * Sets a new value of attribute "itemConfigName".
     * 
     * @param value The value to set.
     */
    public void setItemConfigName( String value ) {
      gciSetString( 3, (String) value );
    }

    /**
     * Returns the current value of attribute "itemItemType".
     * 
     * @return The value.
     */
    public String getItemItemType() {
      return (String) gciGetString( 4);
    }

    /**
     * Sets a new value of attribute "itemItemType".
     * 
     * @param value The value to set.
     */
    public void setItemItemType( String value ) {
      gciSetString( 4, (String) value );
    }

    /**
     * Returns the current value of attribute "InternalId".
     * 
     * @return The value.
     */
    public String getInternalId() {
      return (String) gciGetString( 5);
    }

    /**
     * Sets a new value of attribute "InternalId".
     * 
     * @param value The value to set.
     */
    public void setInternalId( String value ) {
      gciSetString( 5, (String) value );
    }

    /**
     * Returns the current value of attribute "externalId".
     * 
     * @return The value.
     */
    public String getExternalId() {
      return (String) gciGetString( 6);
    }

    /**
     * Sets a new value of attribute "externalId".
     * 
     * @param value The value to set.
     */
    public void setExternalId( String value ) {
      gciSetString( 6, (String) value );
    }

    /**
     * Returns the current value of attribute "appContext".
     * 
     * @return The value.
     */
    public String getAppContext() {
      return (String) gciGetString( 7);
    }

    /**
     * Sets a new value of attribute "appContext".
     * 
     * @param value The value to set.
     */
    public void setAppContext( String value ) {
      gciSetString( 7, (String) value );
    }

    /**
     * Returns the current value of attribute "systemId".
     * 
     * @return The value.
     */
    public String getSystemId() {
      return (String) gciGetString( 8);
    }

    /**
     * Sets a new value of attribute "systemId".
     * 
     * @param value The value to set.
     */
    public void setSystemId( String value ) {
      gciSetString( 8, (String) value );
    }

    /**
     * Returns the current value of attribute "connectorId".
     * 
     * @return The value.
     */
    public String getConnectorId() {
      return (String) gciGetString( 9);
    }

    /**
     * Sets a new value of attribute "connectorId".
     * 
     * @param value The value to set.
     */
    public void setConnectorId( String value ) {
      gciSetString( 9, (String) value );
    }

    /**
     * Returns the current value of attribute "excutedURL".
     * 
     * @return The value.
     */
    public String getExcutedURL() {
      return (String) gciGetString( 10);
    }

    /**
     * Sets a new value of attribute "excutedURL".
     * 
     * @param value The value to set.
     */
    public void setExcutedURL( String value ) {
      gciSetString( 10, (String) value );
    }

    /**
     * Returns the current value of attribute "itemViewName".
     * 
     * @return The value.
     */
    public String getItemViewName() {
      return (String) gciGetString( 11);
    }

    /**
     * Sets a new value of attribute "itemViewName".
     * 
     * @param value The value to set.
     */
    public void setItemViewName( String value ) {
      gciSetString( 11, (String) value );
    }

    /**
     * Returns the current value of attribute "externalItemType".
     * 
     * @return The value.
     */
    public String getExternalItemType() {
      return (String) gciGetString( 12);
    }

    /**
     * Sets a new value of attribute "externalItemType".
     * 
     * @param value The value to set.
     */
    public void setExternalItemType( String value ) {
      gciSetString( 12, (String) value );
    }

    /**
     * Returns the current value of attribute "viewConfigName".
     * 
     * @return The value.
     */
    public String getViewConfigName() {
      return (String) gciGetString( 13);
    }

    /**
     * Sets a new value of attribute "viewConfigName".
     * 
     * @param value The value to set.
     */
    public void setViewConfigName( String value ) {
      gciSetString( 13, (String) value );
    }

    /**
     * Returns the current value of attribute "navigationConfigName".
     * 
     * @return The value.
     */
    public String getNavigationConfigName() {
      return (String) gciGetString( 14);
    }

    /**
     * Sets a new value of attribute "navigationConfigName".
     * 
     * @param value The value to set.
     */
    public void setNavigationConfigName( String value ) {
      gciSetString( 14, (String) value );
    }

    /**
     * Returns the current value of attribute "navViewId".
     * 
     * @return The value.
     */
    public String getNavViewId() {
      return (String) gciGetString( 15);
    }

    /**
     * Sets a new value of attribute "navViewId".
     * 
     * @param value The value to set.
     */
    public void setNavViewId( String value ) {
      gciSetString( 15, (String) value );
    }

    /**
     * Returns the current value of attribute "navTitle".
     * 
     * @return The value.
     */
    public String getNavTitle() {
      return (String) gciGetString( 16);
    }

    /**
     * Sets a new value of attribute "navTitle".
     * 
     * @param value The value to set.
     */
    public void setNavTitle( String value ) {
      gciSetString( 16, (String) value );
    }

    /**
     * Returns the current value of attribute "viewOwner".
     * 
     * @return The value.
     */
    public String getViewOwner() {
      return (String) gciGetString( 17);
    }

    /**
     * Sets a new value of attribute "viewOwner".
     * 
     * @param value The value to set.
     */
    public void setViewOwner( String value ) {
      gciSetString( 17, (String) value );
    }

    /**
     * Returns the current value of attribute "excludeDisplayAttributeList".
     * 
     * @return The value.
     */
    public String getExcludeDisplayAttributeList() {
      return (String) gciGetString( 18);
    }

    /**
     * Sets a new value of attribute "excludeDisplayAttributeList".
     * 
     * @param value The value to set.
     */
    public void setExcludeDisplayAttributeList( String value ) {
      gciSetString( 18, (String) value );
    }

    /**
     * Returns the current value of attribute "excludeSectionList".
     * 
     * @return The value.
     */
    public String getExcludeSectionList() {
      return (String) gciGetString( 19);
    }

    /**
     * Sets a new value of attribute "excludeSectionList".
     * 
     * @param value The value to set.
     */
    public void setExcludeSectionList( String value ) {
      gciSetString( 19, (String) value );
    }

    /**
     * Returns the current value of attribute "displayEmptyAttributes".
     * 
     * @return The value.
     */
    public String getDisplayEmptyAttributes() {
      return (String) gciGetString( 20);
    }

    /**
     * Sets a new value of attribute "displayEmptyAttributes".
     * 
     * @param value The value to set.
     */
    public void setDisplayEmptyAttributes( String value ) {
      gciSetString( 20, (String) value );
    }

    /**
     * Returns the current value of attribute "subject".
     * 
     * @return The value.
     */
    public String getSubject() {
      return (String) gciGetString( 21);
    }

    /**
     * Sets a new value of attribute "subject".
     * 
     * @param value The value to set.
     */
    public void setSubject( String value ) {
      gciSetString( 21, (String) value );
    }
    public static final String USER_ID = "userId";
    public static final String FILTER = "filter";
    public static final String VIEW_ITEM_TYPES = "viewItemTypes";
    public static final String ITEM_CONFIG_NAME = "itemConfigName";
    public static final String ITEM_ITEM_TYPE = "itemItemType";
    /**
     * This value starts with a capital I, unlike the other attribute names, and lookups by name
     * must use it exactly as written.
     */
    public static final String INTERNAL_ID = "InternalId";
    public static final String EXTERNAL_ID = "externalId";
    public static final String APP_CONTEXT = "appContext";
    public static final String SYSTEM_ID = "systemId";
    public static final String CONNECTOR_ID = "connectorId";
    public static final String EXCUTED_URL = "excutedURL";
    public static final String ITEM_VIEW_NAME = "itemViewName";
    public static final String EXTERNAL_ITEM_TYPE = "externalItemType";
    public static final String VIEW_CONFIG_NAME = "viewConfigName";
    public static final String NAVIGATION_CONFIG_NAME = "navigationConfigName";
    public static final String NAV_VIEW_ID = "navViewId";
    public static final String NAV_TITLE = "navTitle";
    public static final String VIEW_OWNER = "viewOwner";
    public static final String EXCLUDE_DISPLAY_ATTRIBUTE_LIST = "excludeDisplayAttributeList";
    public static final String EXCLUDE_SECTION_LIST = "excludeSectionList";
    public static final String DISPLAY_EMPTY_ATTRIBUTES = "displayEmptyAttributes";
    public static final String SUBJECT = "subject";
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for context nodes declared as mapped node. */
  public class IControlsNode extends MappedNode {
    private static final long serialVersionUID = -5955276538863068491L;

    /**
     * Creates a type-safe wrapper for the node with the specified node info within the specified
     * context.
     */
    IControlsNode( InternalSupportInformation delegate, IGCINodeInfo nodeInfo, Node _parent ) {
      super(nodeInfo, _parent);
      gen_delegate = delegate;
    }

    /**
     * Creates a model node element. This method should not be used for nodes that occure in lists
     * (cardinality 0..n). Use the method "createAndAddControlsElement()" instead.
     */
    public IControlsElement createControlsElement() {
      return (IControlsElement)createElement();
    }

    /**
     * Creates and adds a model node element. Use this method only for nodes that occure in lists
     * (cardinality 0..n).
     */
    public IControlsElement createAndAddControlsElement() {
      return (IControlsElement)createAndAddElement();
    }

    /** Binds an existing model node element. */
    public void bind( IControlsElement element ) {
      // A null element clears the node. Otherwise it replaces the node's elements with this one.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    /** Returns the current model node element. */
    public IControlsElement currentControlsElement() {
      return (IControlsElement)getCurrentElement();
    }

    /** Returns the node element at the specified position of this node. */
    public IControlsElement getControlsElementAt( int index ) {
      // This casts the element at the given index. The index bounds are checked by the underlying
      // node.
      return (IControlsElement)getElementAt( index );
    }
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for node elements of context nodes declared as mapped node. */
  public class IControlsElement extends MappedNodeElement {
    private static final long serialVersionUID = -9081820410904350847L;

    /**
     * Creates a type-safe wrapper for the specified node element and underlying gci node element.
     */
    IControlsElement( InternalSupportInformation delegate, IGCINodeInfo info, Object reference ) {
      super(info, reference);
      gen_delegate = delegate;
    }

    /** Returns the element mapped by the underlying generic node element. */
    public IPublicUWLItem.IControlsElement mappedControlsElement() {
      // The mapping must target the item controller's Controls node, or this cast throws.
      return (IPublicUWLItem.IControlsElement) wdGetMappedElement();
    }

    /**
     * Returns the current value of attribute "selectedFilter".
     * 
     * @return The value.
     */
    public String getSelectedFilter() {
      // Slot 0 is a String and slot 1 is a long, as declared for the Controls node.
      return (String) gciGetString( 0);
    }

    /**
     * Sets a new value of attribute "selectedFilter".
     * 
     * @param value The value to set.
     */
    public void setSelectedFilter( String value ) {
      gciSetString( 0, (String) value );
    }

    /**
     * Returns the current value of attribute "selectedItemId".
     * 
     * @return The value.
     */
    public long getSelectedItemId() {
      return (long) gciGetLong( 1);
    }

    /**
     * Sets a new value of attribute "selectedItemId".
     * 
     * @param value The value to set.
     */
    public void setSelectedItemId( long value ) {
      gciSetLong( 1, (long) value );
    }
    public static final String SELECTED_FILTER = "selectedFilter";
    public static final String SELECTED_ITEM_ID = "selectedItemId";
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for context nodes declared as local context. */
  public class IActionsNode extends DataNode {
    private static final long serialVersionUID = 8692132744845919518L;

    /**
     * Creates a type-safe wrapper for the node with the specified node info within the specified
     * context.
     */
    IActionsNode( InternalSupportInformation delegate, IGCINodeInfo nodeInfo, Node _parent ) {
      super(nodeInfo, _parent);
      gen_delegate = delegate;
    }

    /**
     * Creates a model node element. This method should not be used for nodes that occure in lists
     * (cardinality 0..n). Use the method "createAndAddActionsElement()" instead.
     */
    public IActionsElement createActionsElement() {
      return (IActionsElement)createElement();
    }

    /**
     * Creates and adds a model node element. Use this method only for nodes that occure in lists
     * (cardinality 0..n).
     */
    public IActionsElement createAndAddActionsElement() {
      return (IActionsElement)createAndAddElement();
    }

    /** Binds an existing model node element. */
    public void bind( IActionsElement element ) {
      // A null element clears the node. Otherwise it replaces the node's elements with this one.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    /** Returns the current model node element. */
    public IActionsElement currentActionsElement() {
      return (IActionsElement)getCurrentElement();
    }

    /** Returns the node element at the specified position of this node. */
    public IActionsElement getActionsElementAt( int index ) {
      // This casts the element at the given index. The index bounds are checked by the underlying
      // node.
      return (IActionsElement)getElementAt( index );
    }
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for node elements of context nodes declared as local context. */
  public class IActionsElement extends DataNodeElement {
    private static final long serialVersionUID = -5842962631962028171L;

    /**
     * Creates a type-safe wrapper for the specified node element and underlying gci node element.
     */
    IActionsElement( InternalSupportInformation delegate, IGCINodeInfo info ) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Returns the current value of attribute "name".
     * 
     * @return The value.
     */
    public String getName() {
      // Slots 0 to 2 are name, title and handler, all Strings, in declaration order.
      return (String) gciGetString( 0);
    }

    /**
     * Sets a new value of attribute "name".
     * 
     * @param value The value to set.
     */
    public void setName( String value ) {
      gciSetString( 0, (String) value );
    }

    /**
     * Returns the current value of attribute "title".
     * 
     * @return The value.
     */
    public String getTitle() {
      return (String) gciGetString( 1);
    }

    /**
     * Sets a new value of attribute "title".
     * 
     * @param value The value to set.
     */
    public void setTitle( String value ) {
      gciSetString( 1, (String) value );
    }

    /**
     * Returns the current value of attribute "handler".
     * 
     * @return The value.
     */
    public String getHandler() {
      return (String) gciGetString( 2);
    }

    /**
     * Sets a new value of attribute "handler".
     * 
     * @param value The value to set.
     */
    public void setHandler( String value ) {
      gciSetString( 2, (String) value );
    }
    public static final String NAME = "name";
    public static final String TITLE = "title";
    public static final String HANDLER = "handler";
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for context nodes declared as local context. */
  public class IDisplayAttributesNode extends DataNode {
    private static final long serialVersionUID = 1407229651782132168L;

    /**
     * Creates a type-safe wrapper for the node with the specified node info within the specified
     * context.
     */
    IDisplayAttributesNode( InternalSupportInformation delegate, IGCINodeInfo nodeInfo, Node _parent ) {
      super(nodeInfo, _parent);
      gen_delegate = delegate;
    }

    /**
     * Creates a model node element. This method should not be used for nodes that occure in lists
     * (cardinality 0..n). Use the method "createAndAddDisplayAttributesElement()" instead.
     */
    public IDisplayAttributesElement createDisplayAttributesElement() {
      return (IDisplayAttributesElement)createElement();
    }

    /**
     * Creates and adds a model node element. Use this method only for nodes that occure in lists
     * (cardinality 0..n).
     */
    public IDisplayAttributesElement createAndAddDisplayAttributesElement() {
      return (IDisplayAttributesElement)createAndAddElement();
    }

    /** Binds an existing model node element. */
    public void bind( IDisplayAttributesElement element ) {
      // A null element clears the node. Otherwise it replaces the node's elements with this one.
      bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    /** Returns the current model node element. */
    public IDisplayAttributesElement currentDisplayAttributesElement() {
      return (IDisplayAttributesElement)getCurrentElement();
    }

    /** Returns the node element at the specified position of this node. */
    public IDisplayAttributesElement getDisplayAttributesElementAt( int index ) {
      // This casts the element at the given index. The index bounds are checked by the underlying
      // node.
      return (IDisplayAttributesElement)getElementAt( index );
    }
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe wrapper class for node elements of context nodes declared as local context. */
  public class IDisplayAttributesElement extends DataNodeElement {
    private static final long serialVersionUID = -4446966301653691837L;

    /**
     * Creates a type-safe wrapper for the specified node element and underlying gci node element.
     */
    IDisplayAttributesElement( InternalSupportInformation delegate, IGCINodeInfo info ) {
      super(info);
      gen_delegate = delegate;
    }

    /**
     * Returns the current value of attribute "name".
     * 
     * @return The value.
     */
    public String getName() {
      // Slot 0 is name and slot 1 is text, both Strings.
      return (String) gciGetString( 0);
    }

    /**
     * Sets a new value of attribute "name".
     * 
     * @param value The value to set.
     */
    public void setName( String value ) {
      gciSetString( 0, (String) value );
    }

    /**
     * Returns the current value of attribute "text".
     * 
     * @return The value.
     */
    public String getText() {
      return (String) gciGetString( 1);
    }

    /**
     * Sets a new value of attribute "text".
     * 
     * @param value The value to set.
     */
    public void setText( String value ) {
      gciSetString( 1, (String) value );
    }
    public static final String NAME = "name";
    public static final String TEXT = "text";
    private InternalSupportInformation gen_delegate;

  }

  /** Type-safe action event handler values of this view. */
  final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = 8694711119350830366L;

    /**
     * The constructor is private, so instances can only be created inside this class. Each value
     * carries its name, a validation flag and its declared parameters, which are passed to the
     * enum base unchanged.
     */
    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters ) {
      super( value, isValidating, declaredParameters);
    }

  }

}

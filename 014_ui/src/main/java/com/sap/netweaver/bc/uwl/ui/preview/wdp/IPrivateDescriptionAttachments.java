/*
 * Defines the private controller contract for the DescriptionAttachments view: three action
 * handlers, accessors for three other controllers, and a typed context tree. The root IContextNode
 * builds its Data, Controls, AttachmentData, RequiredReadingAttachment and StateInformation
 * children by matching node info objects held in gen_delegate. It then hands out typed nodes and
 * elements for navigation and creation. Each element reads and writes its attributes by fixed
 * index through the gci accessors and publishes the attribute names as string constants. Controls
 * and StateInformation are mapped nodes whose elements carry a reference to another controller's
 * element. The two attachment elements compute their onDemandStream attribute through
 * gen_delegate.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDFormattedText;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;

import java.util.Collections;
import java.util.List;

/**
 * Implementers supply the three onAction handlers, the action getters and the controller
 * accessors, while the nested classes give typed access to the view context; callers reach
 * everything else through wdGetContext and the wdGet methods.
 */
public interface IPrivateDescriptionAttachments  {

  /**
   * Each handler id is built from a handler method name, the view name and the component name. The
   * three ids share the last two strings and differ only in the first, which equals the name of
   * the matching onAction method below character for character.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HANDLE_UWL_ATTACHMENT = new GCIEventHandlerId(
    "onActionHandleUWLAttachment",
    "DescriptionAttachments",
    "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HANDLE_UWL_ATTACHMENT_TABLE = new GCIEventHandlerId(
    "onActionHandleUWLAttachmentTable",
    "DescriptionAttachments",
    "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_HANDLE_UWL_REQUIRED_READING_ATTACHMENT = new GCIEventHandlerId(
    "onActionHandleUWLRequiredReadingAttachment",
    "DescriptionAttachments",
    "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview" );

  
  /**
   * wdGetAPI exposes the generic view controller API, while wdGetContext returns the root of the
   * typed tree defined further down.
   */
  public IWDViewController wdGetAPI();
  /**
   * All typed node and element access starts from this root node; its node and current element
   * methods lead to every child node.
   */
  public IPrivateDescriptionAttachments.IContextNode wdGetContext();

  /**
   * These three accessors return the public interfaces of the interface, preview and service
   * controllers; IControlsElement and IStateInformationElement cast their mapped elements to types
   * of the first two.
   */
  public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController();
  public IPublicUWLPreview wdGetUWLPreviewController();
  public IPublicUWLService wdGetUWLServiceController();


  /**
   * Handles the action 'handleUWLAttachment'.
   *
   * @param  id the uwl item id
   * @param  uwlActionId the uwl custom action id
   * @param  sapUrl the sap url
   */ 
  public abstract void onActionHandleUWLAttachment( IWDCustomEvent wdEvent, String id, String uwlActionId, String sapUrl );
  
  /**
   * Handles the action 'handleUWLAttachmentTable'.
   */ 
  public abstract void onActionHandleUWLAttachmentTable( IWDCustomEvent wdEvent );
  
  /**
   * Handles the action 'handleUWLRequiredReadingAttachment'.
   */ 
  public abstract void onActionHandleUWLRequiredReadingAttachment( IWDCustomEvent wdEvent );
  
  /**
   * Returns the action 'handleUWLAttachment'.
   * @see IWDAction
   * @see #onActionHandleUWLAttachment
   */
  public IWDAction wdGetHandleUWLAttachmentAction();

  /**
   * Returns the action 'handleUWLAttachmentTable'.
   * @see IWDAction
   * @see #onActionHandleUWLAttachmentTable
   */
  public IWDAction wdGetHandleUWLAttachmentTableAction();

  /**
   * Returns the action 'handleUWLRequiredReadingAttachment'.
   * @see IWDAction
   * @see #onActionHandleUWLRequiredReadingAttachment
   */
  public IWDAction wdGetHandleUWLRequiredReadingAttachmentAction();

  /**
   * The handler argument is one of the three WDActionEventHandler constants below, which ties the
   * new action to its onAction method and declared parameters.
   */
  public IWDAction wdCreateAction( WDActionEventHandler handler, String name );

  /**
   * Same as wdCreateAction but also takes an id string next to the name.
   */
  public IWDAction wdCreateNamedAction( WDActionEventHandler handler, String name, String id );

  /**
   * The class is final and its constructor is private, so HANDLE_UWL_ATTACHMENT,
   * HANDLE_UWL_ATTACHMENT_TABLE and HANDLE_UWL_REQUIRED_READING_ATTACHMENT are its only instances.
   * Only the first declares parameters; its id, uwlActionId and sapUrl pairs name a String type
   * each and follow the parameter order of onActionHandleUWLAttachment. The other two pass
   * NO_PARAMETERS, and all three pass true for isValidating.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = 5539511884844238642L;

    /** 
     * The action event handler for the action 'handleUWLAttachment'.
     *  
     * @see IWDAction 
     * @see IPrivateDescriptionAttachments#onActionHandleUWLAttachment
     * @see IPrivateDescriptionAttachments#wdGetHandleUWLAttachmentAction
     */
    public static final WDActionEventHandler HANDLE_UWL_ATTACHMENT =
      new WDActionEventHandler(
        "onActionHandleUWLAttachment",
        true,
        new Object[] { 
          new String[] { "id", "java.lang.String" }, 
          new String[] { "uwlActionId", "java.lang.String" }, 
          new String[] { "sapUrl", "java.lang.String" } } );

    /** 
     * The action event handler for the action 'handleUWLAttachmentTable'.
     *  
     * @see IWDAction 
     * @see IPrivateDescriptionAttachments#onActionHandleUWLAttachmentTable
     * @see IPrivateDescriptionAttachments#wdGetHandleUWLAttachmentTableAction
     */
    public static final WDActionEventHandler HANDLE_UWL_ATTACHMENT_TABLE =
      new WDActionEventHandler(
        "onActionHandleUWLAttachmentTable",
        true,
        NO_PARAMETERS );

    /** 
     * The action event handler for the action 'handleUWLRequiredReadingAttachment'.
     *  
     * @see IWDAction 
     * @see IPrivateDescriptionAttachments#onActionHandleUWLRequiredReadingAttachment
     * @see IPrivateDescriptionAttachments#wdGetHandleUWLRequiredReadingAttachmentAction
     */
    public static final WDActionEventHandler HANDLE_UWL_REQUIRED_READING_ATTACHMENT =
      new WDActionEventHandler(
        "onActionHandleUWLRequiredReadingAttachment",
        true,
        NO_PARAMETERS );

    /**
     * Passes the handler method name, the validation flag and the parameter declarations straight
     * to GCIActionEventHandlerEnum.
     */
    private WDActionEventHandler( String value, boolean isValidating, Object[] declaredParameters ) {
      super( value, isValidating, declaredParameters );
    }
  }


  /**
   * Root data node of the view context. It creates typed child nodes and elements for the five
   * known node infos and adds shortcuts that reach each child node and its current element.
   */
  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    private static final long serialVersionUID = 6647478561150665274L;

    /**
     * Holds the node info objects used to pick node and element types; every node and element in
     * the tree keeps the same gen_delegate.
     */
    private InternalDescriptionAttachments gen_delegate;

    IContextNode( InternalDescriptionAttachments gen_delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent ) {
      super(nodeInfo, parent);
      this.gen_delegate = gen_delegate;
    }

    /**
     * Chooses the node class by comparing nodeInfo by reference with the info fields of
     * gen_delegate, so an equal but distinct info object does not match.
     */
    protected com.sap.tc.webdynpro.progmodel.context.Node createNode( IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement ) {
      if( nodeInfo == gen_delegate.infoContext ) {
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      } else if( nodeInfo == gen_delegate.infoData ) {
        return new IDataNode( gen_delegate, nodeInfo, parentNode );
      } else if( nodeInfo == gen_delegate.infoControls ) {
        return new IControlsNode( gen_delegate, nodeInfo, parentNode );
      } else if( nodeInfo == gen_delegate.infoAttachmentData ) {
        return new IAttachmentDataNode( gen_delegate, nodeInfo, parentNode );
      } else if( nodeInfo == gen_delegate.infoRequiredReadingAttachment ) {
        return new IRequiredReadingAttachmentNode( gen_delegate, nodeInfo, parentNode );
      } else if( nodeInfo == gen_delegate.infoStateInformation ) {
        return new IStateInformationNode( gen_delegate, nodeInfo, parentNode );
      }
      // Any node info not listed above falls back to the default DataNode behaviour, giving an
      // untyped node that the casts in the node accessors would reject.
      return super.createNode( nodeInfo, parentNode, parentElement );
    }

    /**
     * Mirrors createNode for elements. Only the Controls and StateInformation elements receive
     * reference, since they are mapped elements; the other element types ignore it.
     */
    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference ) {
      if( nodeInfo == gen_delegate.infoContext ) {
        return new IContextElement( gen_delegate, nodeInfo );
      } else if( nodeInfo == gen_delegate.infoData ) {
        return new IDataElement( gen_delegate, nodeInfo );
      } else if( nodeInfo == gen_delegate.infoControls ) {
        return new IControlsElement( gen_delegate, nodeInfo, reference );
      } else if( nodeInfo == gen_delegate.infoAttachmentData ) {
        return new IAttachmentDataElement( gen_delegate, nodeInfo );
      } else if( nodeInfo == gen_delegate.infoRequiredReadingAttachment ) {
        return new IRequiredReadingAttachmentElement( gen_delegate, nodeInfo );
      } else if( nodeInfo == gen_delegate.infoStateInformation ) {
        return new IStateInformationElement( gen_delegate, nodeInfo, reference );
      }
      return super.doCreateElement( nodeInfo, reference );
    }

    /**
     * Returns the generic context that owns this node.
     */
    public IWDContext wdGetAPI() {
      return super.getContext();
    }

    /**
     * createElement builds an element without adding it, while createAndAddContextElement also
     * appends it to this node.
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * A null element binds an empty list, which leaves the node with no elements; otherwise the
     * node is bound to exactly that one element.
     */
    public void bind( IContextElement element ) {
      super.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IContextElement currentContextElement() {
      return (IContextElement) super.getCurrentElement();
    }

    /**
     * Looks up the child node by its info object and casts it; the cast succeeds because
     * createNode built an IDataNode for that info.
     */
    public IDataNode nodeData() {
      return (IDataNode)getChildNode(gen_delegate.infoData);
    }

    /**
     * Reads the current element of the Data child; a null from getCurrentElement passes through
     * the cast unchanged.
     */
    public IDataElement currentDataElement() {
      return (IDataElement) nodeData().getCurrentElement();
    }

    /**
     * Calls doCreateElement directly with a null reference, so the element is built for the Data
     * node but not added to it, unlike createAndAddDataElement.
     */
    public IDataElement createDataElement() {
      return (IDataElement) doCreateElement(gen_delegate.infoData, null);
    }

    public IDataElement createAndAddDataElement() {
      return (IDataElement) nodeData().createAndAddElement();
    }

    public IControlsNode nodeControls() {
      return (IControlsNode)getChildNode(gen_delegate.infoControls);
    }

    public IControlsElement currentControlsElement() {
      return (IControlsElement) nodeControls().getCurrentElement();
    }

    /**
     * A null reference is passed here even though Controls elements are mapped;
     * createAndAddControlsElement leaves the reference to the child node instead.
     */
    public IControlsElement createControlsElement() {
      return (IControlsElement) doCreateElement(gen_delegate.infoControls, null);
    }

    public IControlsElement createAndAddControlsElement() {
      return (IControlsElement) nodeControls().createAndAddElement();
    }

    /**
     * The AttachmentData, RequiredReadingAttachment and StateInformation accessors below follow
     * the same lookup, current, create and create-and-add pattern as Data and Controls.
     */
    public IAttachmentDataNode nodeAttachmentData() {
      return (IAttachmentDataNode)getChildNode(gen_delegate.infoAttachmentData);
    }

    public IAttachmentDataElement currentAttachmentDataElement() {
      return (IAttachmentDataElement) nodeAttachmentData().getCurrentElement();
    }

    public IAttachmentDataElement createAttachmentDataElement() {
      return (IAttachmentDataElement) doCreateElement(gen_delegate.infoAttachmentData, null);
    }

    public IAttachmentDataElement createAndAddAttachmentDataElement() {
      return (IAttachmentDataElement) nodeAttachmentData().createAndAddElement();
    }

    public IRequiredReadingAttachmentNode nodeRequiredReadingAttachment() {
      return (IRequiredReadingAttachmentNode)getChildNode(gen_delegate.infoRequiredReadingAttachment);
    }

    public IRequiredReadingAttachmentElement currentRequiredReadingAttachmentElement() {
      return (IRequiredReadingAttachmentElement) nodeRequiredReadingAttachment().getCurrentElement();
    }

    public IRequiredReadingAttachmentElement createRequiredReadingAttachmentElement() {
      return (IRequiredReadingAttachmentElement) doCreateElement(gen_delegate.infoRequiredReadingAttachment, null);
    }

    public IRequiredReadingAttachmentElement createAndAddRequiredReadingAttachmentElement() {
      return (IRequiredReadingAttachmentElement) nodeRequiredReadingAttachment().createAndAddElement();
    }

    public IStateInformationNode nodeStateInformation() {
      return (IStateInformationNode)getChildNode(gen_delegate.infoStateInformation);
    }

    public IStateInformationElement currentStateInformationElement() {
      return (IStateInformationElement) nodeStateInformation().getCurrentElement();
    }

    public IStateInformationElement createStateInformationElement() {
      return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
    }

    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement) nodeStateInformation().createAndAddElement();
    }
  }


  /**
   * Element type of the root node; it declares no attributes of its own.
   */
  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    private static final long serialVersionUID = -6986735904026767111L;

    private InternalDescriptionAttachments gen_delegate;

    IContextElement( InternalDescriptionAttachments gen_delegate, IGCINodeInfo info ) {
      super(info);
      this.gen_delegate = gen_delegate;
    }

  }


  /**
   * Typed wrapper for the Data child node; its methods only cast the results of the DataNode calls
   * to IDataElement.
   */
  public class IDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    private static final long serialVersionUID = -1044270008873500273L;

    private InternalDescriptionAttachments gen_delegate;

    IDataNode( InternalDescriptionAttachments gen_delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent ) {
      super(nodeInfo, parent);
      this.gen_delegate = gen_delegate;
    }

    public IDataElement createDataElement() {
      return (IDataElement) createElement();
    }

    public IDataElement createAndAddDataElement() {
      return (IDataElement) createAndAddElement();
    }

    /**
     * A null element clears the node by binding an empty list; otherwise the node holds only that
     * element.
     */
    public void bind( IDataElement element ) {
      super.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IDataElement currentDataElement() {
      return (IDataElement) super.getCurrentElement();
    }


  }


  /**
   * Holds the two table sizes at attribute indexes 0 and 1 and the formatted description at index
   * 2.
   */
  public class IDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    private static final long serialVersionUID = -6413580888608178331L;

    private InternalDescriptionAttachments gen_delegate;

    IDataElement( InternalDescriptionAttachments gen_delegate, IGCINodeInfo info ) {
      super(info);
      this.gen_delegate = gen_delegate;
    }

    /**
     * Index 0 pairs with REQUIRED_READING_TABLE_SIZE and index 1 with ATTACHMENT_TABLE_SIZE;
     * swapping the indexes would swap the two sizes.
     */
    public int getRequiredReadingTableSize() {
      return gciGetInt( 0 );
    }

    public void setRequiredReadingTableSize( int value ) {
      gciSetInt( 0, value );
    }

    public int getAttachmentTableSize() {
      return gciGetInt( 1 );
    }

    public void setAttachmentTableSize( int value ) {
      gciSetInt( 1, value );
    }

    /**
     * The stored object is cast to IWDFormattedText, so anything else stored at index 2 would
     * throw ClassCastException here.
     */
    public IWDFormattedText getDescription() {
      return (IWDFormattedText) gciGetObject( 2 );
    }

    public void setDescription( IWDFormattedText value ) {
      gciSetObject( 2, value );
    }

    /**
     * Attribute names for lookups by string; their order matches the attribute indexes 0 to 2 used
     * above.
     */
    public static final String REQUIRED_READING_TABLE_SIZE = "requiredReadingTableSize";
    public static final String ATTACHMENT_TABLE_SIZE = "attachmentTableSize";
    public static final String DESCRIPTION = "description";
  }


  /**
   * Mapped node for Controls; elements are built with a reference to the element they map.
   */
  public class IControlsNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
    private static final long serialVersionUID = -8467551794536595887L;

    private InternalDescriptionAttachments gen_delegate;

    IControlsNode( InternalDescriptionAttachments gen_delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent ) {
      super(nodeInfo, parent);
      this.gen_delegate = gen_delegate;
    }

    public IControlsElement createControlsElement() {
      return (IControlsElement) createElement();
    }

    public IControlsElement createAndAddControlsElement() {
      return (IControlsElement) createAndAddElement();
    }

    /**
     * Same null-or-single-element binding rule as the other nodes.
     */
    public void bind( IControlsElement element ) {
      super.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IControlsElement currentControlsElement() {
      return (IControlsElement) super.getCurrentElement();
    }


  }


  /**
   * Mapped element exposing four attributes: display flags at indexes 0 and 3, the attachment list
   * at 1 and the current item id as a long at 2.
   */
  public class IControlsElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
    private static final long serialVersionUID = 4613465155887063042L;

    private InternalDescriptionAttachments gen_delegate;

    IControlsElement( InternalDescriptionAttachments gen_delegate, IGCINodeInfo info, Object reference ) {
      super(info, reference);
      this.gen_delegate = gen_delegate;
    }

    /**
     * Casts the mapped element to the Controls element of the preview interface controller; a
     * mapped element of any other type throws ClassCastException.
     */
    public IPublicUWLPreviewInterface.IControlsElement mappedControlsElement() {
      return (IPublicUWLPreviewInterface.IControlsElement) wdGetMappedElement();
    }

    public boolean getDisplayAttachments() {
      return gciGetBoolean( 0 );
    }

    public void setDisplayAttachments( boolean value ) {
      gciSetBoolean( 0, value );
    }

    /**
     * Returns a raw List cast from index 1; the element type of the list is not fixed by this
     * code.
     */
    public List getAttachmentList() {
      return (List) gciGetObject( 1 );
    }

    public void setAttachmentList( List value ) {
      gciSetObject( 1, value );
    }

    /**
     * Read with gciGetLong, so the item id is held as a 64-bit value rather than an int.
     */
    public long getCurrentItemId() {
      return gciGetLong( 2 );
    }

    public void setCurrentItemId( long value ) {
      gciSetLong( 2, value );
    }

    public boolean getDisplayMemos() {
      return gciGetBoolean( 3 );
    }

    public void setDisplayMemos( boolean value ) {
      gciSetBoolean( 3, value );
    }

    /**
     * Attribute names in index order 0 to 3, matching the getters above.
     */
    public static final String DISPLAY_ATTACHMENTS = "displayAttachments";
    public static final String ATTACHMENT_LIST = "attachmentList";
    public static final String CURRENT_ITEM_ID = "currentItemId";
    public static final String DISPLAY_MEMOS = "displayMemos";
  }


  /**
   * Node for the attachment table; besides the usual helpers it offers indexed access to its
   * elements.
   */
  public class IAttachmentDataNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    private static final long serialVersionUID = 7304923224153917094L;

    private InternalDescriptionAttachments gen_delegate;

    IAttachmentDataNode( InternalDescriptionAttachments gen_delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent ) {
      super(nodeInfo, parent);
      this.gen_delegate = gen_delegate;
    }

    public IAttachmentDataElement createAttachmentDataElement() {
      return (IAttachmentDataElement) createElement();
    }

    public IAttachmentDataElement createAndAddAttachmentDataElement() {
      return (IAttachmentDataElement) createAndAddElement();
    }

    public void bind( IAttachmentDataElement element ) {
      super.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IAttachmentDataElement currentAttachmentDataElement() {
      return (IAttachmentDataElement) super.getCurrentElement();
    }

    /**
     * Casts the element at the given position to IAttachmentDataElement; the range check is left
     * to getElementAt.
     */
    public IAttachmentDataElement getAttachmentDataElementAt(int index) {
      return (IAttachmentDataElement)super.getElementAt( index );
    }

  }


  /**
   * One attachment row with ten attributes; the stream at index 0 is computed, the rest are stored
   * strings and a resource.
   */
  public class IAttachmentDataElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    private static final long serialVersionUID = 6951750529838587398L;

    private InternalDescriptionAttachments gen_delegate;

    IAttachmentDataElement( InternalDescriptionAttachments gen_delegate, IGCINodeInfo info ) {
      super(info);
      this.gen_delegate = gen_delegate;
    }

    /**
     * Attribute 0 (onDemandStream) is calculated via wdGetCalculated.
     */
    protected int wdGetStaticAttributeCount() {
      // Returns 1 for the single computed attribute at index 0, the same index wdGetCalculated
      // answers below.
      return 1;
    }

    /**
     * Reads index 0, the attribute whose value wdGetCalculated supplies from gen_delegate.
     */
    public IWDInputStream getOnDemandStream() {
      return (IWDInputStream) gciGetObject( 0 );
    }

    public void setOnDemandStream( IWDInputStream value ) {
      gciSetObject( 0, value );
    }

    /**
     * Indexes here are positions, not names, and differ from those in
     * IRequiredReadingAttachmentElement: Title is 1 here but 5 there, so indexes cannot be copied
     * between the two classes.
     */
    public String getTitle() {
      return gciGetString( 1 );
    }

    public void setTitle( String value ) {
      gciSetString( 1, value );
    }

    public String getIcon() {
      return gciGetString( 2 );
    }

    public void setIcon( String value ) {
      gciSetString( 2, value );
    }

    public String getOther() {
      return gciGetString( 3 );
    }

    public void setOther( String value ) {
      gciSetString( 3, value );
    }

    /**
     * Cast to IWDResource, so a value of another type at index 4 throws ClassCastException.
     */
    public IWDResource getResource() {
      return (IWDResource) gciGetObject( 4 );
    }

    public void setResource( IWDResource value ) {
      gciSetObject( 4, value );
    }

    public String getAttachmentId() {
      return gciGetString( 5 );
    }

    public void setAttachmentId( String value ) {
      gciSetString( 5, value );
    }

    public String getVarKey() {
      return gciGetString( 6 );
    }

    public void setVarKey( String value ) {
      gciSetString( 6, value );
    }

    public String getCreateDate() {
      return gciGetString( 7 );
    }

    public void setCreateDate( String value ) {
      gciSetString( 7, value );
    }

    public String getAuthor() {
      return gciGetString( 8 );
    }

    public void setAuthor( String value ) {
      gciSetString( 8, value );
    }

    public String getDocumentType() {
      return gciGetString( 9 );
    }

    public void setDocumentType( String value ) {
      gciSetString( 9, value );
    }

    /**
     * Index 0 delegates to getAttachmentDataOnDemandStream with this element, so the stream is
     * built per row by gen_delegate.
     */
    protected Object wdGetCalculated( IGCIAttributeInfo info ) {
      switch( info.getIndex() ) {
        case 0:
          return gen_delegate.getAttachmentDataOnDemandStream( this );
        default:
          // Every other index yields null, because only index 0 is computed.
          return null;
      }
    }

    public static final String ON_DEMAND_STREAM = "onDemandStream";
    /**
     * TITLE and RESOURCE start with a capital letter while the other names do not; string lookups
     * must use these exact cases.
     */
    public static final String TITLE = "Title";
    public static final String ICON = "icon";
    public static final String OTHER = "other";
    public static final String RESOURCE = "Resource";
    public static final String ATTACHMENT_ID = "attachmentId";
    public static final String VAR_KEY = "varKey";
    public static final String CREATE_DATE = "createDate";
    public static final String AUTHOR = "author";
    public static final String DOCUMENT_TYPE = "documentType";
  }


  /**
   * Node for the required reading table, with the same helpers and indexed access as
   * IAttachmentDataNode.
   */
  public class IRequiredReadingAttachmentNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
    private static final long serialVersionUID = 1073971663030314864L;

    private InternalDescriptionAttachments gen_delegate;

    IRequiredReadingAttachmentNode( InternalDescriptionAttachments gen_delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent ) {
      super(nodeInfo, parent);
      this.gen_delegate = gen_delegate;
    }

    public IRequiredReadingAttachmentElement createRequiredReadingAttachmentElement() {
      return (IRequiredReadingAttachmentElement) createElement();
    }

    public IRequiredReadingAttachmentElement createAndAddRequiredReadingAttachmentElement() {
      return (IRequiredReadingAttachmentElement) createAndAddElement();
    }

    public void bind( IRequiredReadingAttachmentElement element ) {
      super.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IRequiredReadingAttachmentElement currentRequiredReadingAttachmentElement() {
      return (IRequiredReadingAttachmentElement) super.getCurrentElement();
    }

    /**
     * Casts the element at the given position; the range check is left to getElementAt.
     */
    public IRequiredReadingAttachmentElement getRequiredReadingAttachmentElementAt(int index) {
      return (IRequiredReadingAttachmentElement)super.getElementAt( index );
    }

  }


  /**
   * Required reading row with the same ten attribute kinds as IAttachmentDataElement but a
   * different index order, and icons in place of icon.
   */
  public class IRequiredReadingAttachmentElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
    private static final long serialVersionUID = -8187394495964182927L;

    private InternalDescriptionAttachments gen_delegate;

    IRequiredReadingAttachmentElement( InternalDescriptionAttachments gen_delegate, IGCINodeInfo info ) {
      super(info);
      this.gen_delegate = gen_delegate;
    }

    /**
     * Attribute 0 (onDemandStream) is calculated via wdGetCalculated.
     */
    protected int wdGetStaticAttributeCount() {
      // One computed attribute, index 0, matching the case handled in wdGetCalculated.
      return 1;
    }

    public IWDInputStream getOnDemandStream() {
      return (IWDInputStream) gciGetObject( 0 );
    }

    public void setOnDemandStream( IWDInputStream value ) {
      gciSetObject( 0, value );
    }

    /**
     * Attachment id sits at index 1 here, while IAttachmentDataElement keeps it at index 5.
     */
    public String getAttachmentId() {
      return gciGetString( 1 );
    }

    public void setAttachmentId( String value ) {
      gciSetString( 1, value );
    }

    public String getIcons() {
      return gciGetString( 2 );
    }

    public void setIcons( String value ) {
      gciSetString( 2, value );
    }

    public String getOther() {
      return gciGetString( 3 );
    }

    public void setOther( String value ) {
      gciSetString( 3, value );
    }

    public IWDResource getResource() {
      return (IWDResource) gciGetObject( 4 );
    }

    public void setResource( IWDResource value ) {
      gciSetObject( 4, value );
    }

    /**
     * Title is index 5 in this class; code shared between both attachment types should go through
     * the name constants rather than indexes.
     */
    public String getTitle() {
      return gciGetString( 5 );
    }

    public void setTitle( String value ) {
      gciSetString( 5, value );
    }

    public String getVarKey() {
      return gciGetString( 6 );
    }

    public void setVarKey( String value ) {
      gciSetString( 6, value );
    }

    public String getAuthor() {
      return gciGetString( 7 );
    }

    public void setAuthor( String value ) {
      gciSetString( 7, value );
    }

    public String getCreateDate() {
      return gciGetString( 8 );
    }

    public void setCreateDate( String value ) {
      gciSetString( 8, value );
    }

    public String getDocumentType() {
      return gciGetString( 9 );
    }

    public void setDocumentType( String value ) {
      gciSetString( 9, value );
    }

    /**
     * Index 0 delegates to getRequiredReadingAttachmentOnDemandStream, the required reading
     * variant of the attachment stream call.
     */
    protected Object wdGetCalculated( IGCIAttributeInfo info ) {
      switch( info.getIndex() ) {
        case 0:
          return gen_delegate.getRequiredReadingAttachmentOnDemandStream( this );
        default:
          // All other indexes return null since they are stored, not computed.
          return null;
      }
    }

    /**
     * Attribute names in index order 0 to 9; ICONS is plural here, unlike ICON in
     * IAttachmentDataElement.
     */
    public static final String ON_DEMAND_STREAM = "onDemandStream";
    public static final String ATTACHMENT_ID = "attachmentId";
    public static final String ICONS = "icons";
    public static final String OTHER = "other";
    public static final String RESOURCE = "Resource";
    public static final String TITLE = "Title";
    public static final String VAR_KEY = "varKey";
    public static final String AUTHOR = "author";
    public static final String CREATE_DATE = "createDate";
    public static final String DOCUMENT_TYPE = "documentType";
  }


  /**
   * Mapped node whose elements point at state information held by the preview controller.
   */
  public class IStateInformationNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
    private static final long serialVersionUID = -3696997732347179725L;

    private InternalDescriptionAttachments gen_delegate;

    IStateInformationNode( InternalDescriptionAttachments gen_delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent ) {
      super(nodeInfo, parent);
      this.gen_delegate = gen_delegate;
    }

    public IStateInformationElement createStateInformationElement() {
      return (IStateInformationElement) createElement();
    }

    public IStateInformationElement createAndAddStateInformationElement() {
      return (IStateInformationElement) createAndAddElement();
    }

    public void bind( IStateInformationElement element ) {
      super.bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
    }

    public IStateInformationElement currentStateInformationElement() {
      return (IStateInformationElement) super.getCurrentElement();
    }

    /**
     * Casts the element at the given position to IStateInformationElement.
     */
    public IStateInformationElement getStateInformationElementAt(int index) {
      return (IStateInformationElement)super.getElementAt( index );
    }

  }


  /**
   * Mapped element with a single string attribute, excludeSections, at index 0.
   */
  public class IStateInformationElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
    private static final long serialVersionUID = -7973541398000297335L;

    private InternalDescriptionAttachments gen_delegate;

    IStateInformationElement( InternalDescriptionAttachments gen_delegate, IGCINodeInfo info, Object reference ) {
      super(info, reference);
      this.gen_delegate = gen_delegate;
    }

    /**
     * Casts the mapped element to the preview controller's IStateInformationElement; a mapped
     * element of another type throws ClassCastException.
     */
    public IPublicUWLPreview.IStateInformationElement mappedStateInformationElement() {
      return (IPublicUWLPreview.IStateInformationElement) wdGetMappedElement();
    }

    /**
     * Reads the string at index 0, the only attribute this element declares.
     */
    public String getExcludeSections() {
      return gciGetString( 0 );
    }

    public void setExcludeSections( String value ) {
      gciSetString( 0, value );
    }

    public static final String EXCLUDE_SECTIONS = "excludeSections";
  }

}

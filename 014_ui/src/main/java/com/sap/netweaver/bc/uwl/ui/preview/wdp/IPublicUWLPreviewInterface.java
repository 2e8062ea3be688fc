/*
 * Typed wrappers over the preview interface controller's context, whose root holds four child
 * nodes: Data, Controls, StateInformation and InputDialogData. createNode and doCreateElement on
 * the root compare the requested node info by reference with the info objects of the
 * InternalUWLPreviewInterface delegate and return the matching typed subclass. That lets the
 * root's nodeX, currentXElement and createAndAddXElement helpers cast their results. Data carries
 * the UWL view, item and navigation state; Controls carries display flags, the attachment list and
 * an item id; InputDialogData carries a window, callback, title, attachment and image.
 * StateInformation is a mapped node whose elements also expose the IPublicUWLPreview state element
 * they map to.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.util.Collections;
import java.util.List;

public interface IPublicUWLPreviewInterface extends IExternalUWLPreviewInterface
{
  /**
   * Returns the typed root node, so callers reach the four child nodes without casting.
   */
  public com.sap.netweaver.bc.uwl.ui.preview.wdp.IPublicUWLPreviewInterface.IContextNode wdGetContext();

  /**
   * Fires LoadPreviewDisplay with an Item, a UWLView and a String, in that order.
   */
  public void wdFireEventLoadPreviewDisplay(Item p0,UWLView p1,String p2);

  /**
   * Fires ResetPreview with no arguments.
   */
  public void wdFireEventResetPreview();

	public static class IContextNode extends DataNode
	{
		
		private static final long serialVersionUID = -8901281144908931551L;

	  /**
	   * Package-private; the delegate must be non-null since both factory methods read its info
	   * fields on every call.
	   */
	  IContextNode( InternalUWLPreviewInterface delegate, IGCINodeInfo nodeInfo, Node parent )
	  {
	    super( nodeInfo, parent );
	    gen_delegate = delegate;
	  }
	  
	  /**
	   * Five-way dispatch on node info identity. Data, Controls and InputDialogData become
	   * DataNode subclasses and StateInformation becomes a MappedNode subclass. An unmatched info
	   * falls back to the superclass's generic node, which would make the corresponding nodeX cast
	   * throw ClassCastException.
	   */
	  protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
	  { 
	    if( nodeInfo == gen_delegate.infoContext )
	    {
	      return new IContextNode( gen_delegate, nodeInfo, parentNode );
	    }
	    if( nodeInfo == gen_delegate.infoData )
	    {
	      return new IDataNode( gen_delegate, nodeInfo, parentNode );
	    }
	    if( nodeInfo == gen_delegate.infoControls )
	    {
	      return new IControlsNode( gen_delegate, nodeInfo, parentNode );
	    }
	    if( nodeInfo == gen_delegate.infoStateInformation )
	    {
	      return new IStateInformationNode( gen_delegate, nodeInfo, parentNode );
	    }
	    if( nodeInfo == gen_delegate.infoInputDialogData )
	    {
	      return new IInputDialogDataNode( gen_delegate, nodeInfo, parentNode );
	    }
	    return super.createNode( nodeInfo, parentNode, parentElement );
	  }
	  /**
	   * Only the StateInformation element receives the reference argument, because its
	   * MappedNodeElement superclass is built from it; the other typed elements drop it.
	   */
	  protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
	  { 
	    if( nodeInfo == gen_delegate.infoContext )
	    {
	      return new IContextElement( gen_delegate, nodeInfo );
	    }
	    if( nodeInfo == gen_delegate.infoData )
	    {
	      return new IDataElement( gen_delegate, nodeInfo );
	    }
	    if( nodeInfo == gen_delegate.infoControls )
	    {
	      return new IControlsElement( gen_delegate, nodeInfo );
	    }
	    if( nodeInfo == gen_delegate.infoStateInformation )
	    {
	      return new IStateInformationElement( gen_delegate, nodeInfo, reference );
	    }
	    if( nodeInfo == gen_delegate.infoInputDialogData )
	    {
	      return new IInputDialogDataElement( gen_delegate, nodeInfo );
	    }
	    return super.doCreateElement( nodeInfo, reference );
	  }
	  
	  public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
	  {
	    return getContext();
	  }

	    	    
	  public IContextElement createContextElement( )
	  {
	  	return (IContextElement)createElement();
	  }
	  
	  public IContextElement createAndAddContextElement( )
	  {
	  	return (IContextElement)createAndAddElement();
	  }
	  
	  /**
	   * With null the root is bound to an empty list and has no element; otherwise the given
	   * element is its only one.
	   */
	  public void bind(IContextElement element)
	  {
	  	bind(( element == null ) ? Collections.EMPTY_LIST : Collections.singletonList(element));
	  }
	    
	  public IContextElement currentContextElement()
	  {
	  	return (IContextElement)getCurrentElement();
	  }
	    
	  /**
	   * Looks the child up with the delegate's infoData, the same object createNode matched, so
	   * the cast to IDataNode holds.
	   */
	  public IDataNode nodeData()
	  {
	    return (IDataNode)getChildNode(gen_delegate.infoData);
	  }
	    
	  public IDataElement currentDataElement()
	  {
	    return (IDataElement)nodeData().getCurrentElement();
	  }
	  
	  /**
	   * Creates a detached Data element through the root's doCreateElement with a null reference;
	   * unlike createAndAddDataElement it is not appended to the Data node.
	   */
	  public IDataElement createDataElement()
	  {
	    return (IDataElement)doCreateElement(gen_delegate.infoData, null);
	  }
	  
	  public IDataElement createAndAddDataElement()
	  {
	    return (IDataElement)nodeData().createAndAddElement();
	  }
	  
	  public IControlsNode nodeControls()
	  {
	    return (IControlsNode)getChildNode(gen_delegate.infoControls);
	  }
	    
	  public IControlsElement currentControlsElement()
	  {
	    return (IControlsElement)nodeControls().getCurrentElement();
	  }
	  
	  public IControlsElement createControlsElement()
	  {
	    return (IControlsElement)doCreateElement(gen_delegate.infoControls, null);
	  }
	  
	  public IControlsElement createAndAddControlsElement()
	  {
	    return (IControlsElement)nodeControls().createAndAddElement();
	  }
	  
	  public IStateInformationNode nodeStateInformation()
	  {
	    return (IStateInformationNode)getChildNode(gen_delegate.infoStateInformation);
	  }
	    
	  public IStateInformationElement currentStateInformationElement()
	  {
	    return (IStateInformationElement)nodeStateInformation().getCurrentElement();
	  }
	  
	  /**
	   * Passes a null reference into the mapped element's constructor and does not add the element
	   * anywhere; createAndAddStateInformationElement instead has the mapped node create and
	   * append it.
	   */
	  public IStateInformationElement createStateInformationElement()
	  {
	    return (IStateInformationElement)doCreateElement(gen_delegate.infoStateInformation, null);
	  }
	  
	  public IStateInformationElement createAndAddStateInformationElement()
	  {
	    return (IStateInformationElement)nodeStateInformation().createAndAddElement();
	  }
	  
	  /**
	   * Same lookup pattern as the other child accessors, keyed by the delegate's
	   * infoInputDialogData.
	   */
	  public IInputDialogDataNode nodeInputDialogData()
	  {
	    return (IInputDialogDataNode)getChildNode(gen_delegate.infoInputDialogData);
	  }
	    
	  public IInputDialogDataElement currentInputDialogDataElement()
	  {
	    return (IInputDialogDataElement)nodeInputDialogData().getCurrentElement();
	  }
	  
	  public IInputDialogDataElement createInputDialogDataElement()
	  {
	    return (IInputDialogDataElement)doCreateElement(gen_delegate.infoInputDialogData, null);
	  }
	  
	  public IInputDialogDataElement createAndAddInputDialogDataElement()
	  {
	    return (IInputDialogDataElement)nodeInputDialogData().createAndAddElement();
	  }
	  
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
	public static class IContextElement extends DataNodeElement
	{
		
		private static final long serialVersionUID = -3896783379468920941L;

	  IContextElement( InternalUWLPreviewInterface delegate, IGCINodeInfo info )
	  {
	    super( info );
	    gen_delegate = delegate;

	  }
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
	/**
	 * Value node for Data elements; bind replaces its contents with zero or one element.
	 */
	public static class IDataNode extends DataNode
	{
		
		private static final long serialVersionUID = -571099911197505505L;

	  IDataNode( InternalUWLPreviewInterface delegate, IGCINodeInfo nodeInfo, Node parent )
	  {
	    super( nodeInfo, parent );
	    gen_delegate = delegate;
	  }
	  
	  public IDataElement createDataElement( )
	  {
	  	return (IDataElement)createElement();
	  }
	  
	  public IDataElement createAndAddDataElement( )
	  {
	  	return (IDataElement)createAndAddElement();
	  }
	  
	  public void bind(IDataElement element)
	  {
	  	bind(( element == null ) ? Collections.EMPTY_LIST : Collections.singletonList(element));
	  }
	    
	  public IDataElement currentDataElement()
	  {
	  	return (IDataElement)getCurrentElement();
	  }
	    
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
	/**
	 * Slots: 0 uwlView and 4 mainUwlView hold UWLView objects, 1 uwlItem an Item, 2
	 * selectedAttributeId and 3 currentNavId strings. The object getters cast on read, so a slot
	 * filled with another type through the generic context API throws ClassCastException there.
	 */
	public static class IDataElement extends DataNodeElement
	{
		
		private static final long serialVersionUID = -3515596524326720269L;

	  IDataElement( InternalUWLPreviewInterface delegate, IGCINodeInfo info )
	  {
	    super( info );
	    gen_delegate = delegate;

	  }
	  public UWLView getUwlView()
	  {
	    return (UWLView)gciGetObject(0);
	  }
	  
	  public void setUwlView( UWLView value )
	  {
	    gciSetObject(0, value);
	  }
	  public static final String UWL_VIEW="uwlView";
	  
	    
	  public Item getUwlItem()
	  {
	    return (Item)gciGetObject(1);
	  }
	  
	  public void setUwlItem( Item value )
	  {
	    gciSetObject(1, value);
	  }
	  public static final String UWL_ITEM="uwlItem";
	  
	    
	  public String getSelectedAttributeId()
	  {
	    return gciGetString(2);
	  }
	  
	  public void setSelectedAttributeId( String value )
	  {
	    gciSetString(2, value);
	  }
	  public static final String SELECTED_ATTRIBUTE_ID="selectedAttributeId";
	  
	    
	  public String getCurrentNavId()
	  {
	    return gciGetString(3);
	  }
	  
	  public void setCurrentNavId( String value )
	  {
	    gciSetString(3, value);
	  }
	  public static final String CURRENT_NAV_ID="currentNavId";
	  
	    
	  /**
	   * Separate from uwlView in slot 0; writing one of the two views leaves the other unchanged.
	   */
	  public UWLView getMainUwlView()
	  {
	    return (UWLView)gciGetObject(4);
	  }
	  
	  public void setMainUwlView( UWLView value )
	  {
	    gciSetObject(4, value);
	  }
	  public static final String MAIN_UWL_VIEW="mainUwlView";
	  
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
	/**
	 * Value node for Controls elements with the usual create, bind and current helpers.
	 */
	public static class IControlsNode extends DataNode
	{
		
		private static final long serialVersionUID = 7582987223976656022L;

	  IControlsNode( InternalUWLPreviewInterface delegate, IGCINodeInfo nodeInfo, Node parent )
	  {
	    super( nodeInfo, parent );
	    gen_delegate = delegate;
	  }
	  
	  public IControlsElement createControlsElement( )
	  {
	  	return (IControlsElement)createElement();
	  }
	  
	  public IControlsElement createAndAddControlsElement( )
	  {
	  	return (IControlsElement)createAndAddElement();
	  }
	  
	  public void bind(IControlsElement element)
	  {
	  	bind(( element == null ) ? Collections.EMPTY_LIST : Collections.singletonList(element));
	  }
	    
	  public IControlsElement currentControlsElement()
	  {
	  	return (IControlsElement)getCurrentElement();
	  }
	    
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
	/**
	 * Slots 0 to 2 and 5 are booleans, slot 3 is an untyped List and slot 4 is a long item id.
	 */
	public static class IControlsElement extends DataNodeElement
	{
		
		private static final long serialVersionUID = 8168273026560940686L;

	  IControlsElement( InternalUWLPreviewInterface delegate, IGCINodeInfo info )
	  {
	    super( info );
	    gen_delegate = delegate;

	  }
	  public boolean getDisplayMemos()
	  {
	    return gciGetBoolean(0);
	  }
	  
	  public void setDisplayMemos( boolean value )
	  {
	    gciSetBoolean(0, value);
	  }
	  public static final String DISPLAY_MEMOS="displayMemos";
	  
	    
	  public boolean getDisplayHistory()
	  {
	    return gciGetBoolean(1);
	  }
	  
	  public void setDisplayHistory( boolean value )
	  {
	    gciSetBoolean(1, value);
	  }
	  public static final String DISPLAY_HISTORY="displayHistory";
	  
	    
	  public boolean getDisplayAttachments()
	  {
	    return gciGetBoolean(2);
	  }
	  
	  public void setDisplayAttachments( boolean value )
	  {
	    gciSetBoolean(2, value);
	  }
	  public static final String DISPLAY_ATTACHMENTS="displayAttachments";
	  
	    
	  /**
	   * Returns the List object last stored in slot 3 without copying it, so changes made through
	   * the returned list are seen by every reader of this element.
	   */
	  public List getAttachmentList()
	  {
	    return (List)gciGetObject(3);
	  }
	  
	  public void setAttachmentList( List value )
	  {
	    gciSetObject(3, value);
	  }
	  public static final String ATTACHMENT_LIST="attachmentList";
	  
	    
	  /**
	   * Long slot, so ids beyond the int range are kept intact.
	   */
	  public long getCurrentItemId()
	  {
	    return gciGetLong(4);
	  }
	  
	  public void setCurrentItemId( long value )
	  {
	    gciSetLong(4, value);
	  }
	  public static final String CURRENT_ITEM_ID="currentItemId";
	  
	    
	  public boolean getDelayPreview()
	  {
	    return gciGetBoolean(5);
	  }
	  
	  public void setDelayPreview( boolean value )
	  {
	    gciSetBoolean(5, value);
	  }
	  public static final String DELAY_PREVIEW="delayPreview";
	  
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
	/**
	 * Mapped counterpart of StateInformation; it offers the same create, bind, current and index
	 * helpers as the value nodes but extends MappedNode.
	 */
	public static class IStateInformationNode extends MappedNode
	{
		
		private static final long serialVersionUID = -2118181278272628409L;

	  IStateInformationNode( InternalUWLPreviewInterface delegate, IGCINodeInfo nodeInfo, Node parent )
	  {
	    super( nodeInfo, parent );
	    gen_delegate = delegate;
	  }
	  
	  public IStateInformationElement createStateInformationElement( )
	  {
	  	return (IStateInformationElement)createElement();
	  }
	  
	  public IStateInformationElement createAndAddStateInformationElement( )
	  {
	  	return (IStateInformationElement)createAndAddElement();
	  }
	  
	  public void bind(IStateInformationElement element)
	  {
	  	bind(( element == null ) ? Collections.EMPTY_LIST : Collections.singletonList(element));
	  }
	    
	  public IStateInformationElement currentStateInformationElement()
	  {
	  	return (IStateInformationElement)getCurrentElement();
	  }
	    
	  /**
	   * The result is cast, so every element in this node is expected to be an
	   * IStateInformationElement.
	   */
	  public IStateInformationElement getStateInformationElementAt( int index )
	  {
	  	return (IStateInformationElement)getElementAt( index );
	  }
	  
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
	/**
	 * Slots 0 to 3 match IPublicUWLPreview.IStateInformationElement. The rest differ: here 4 is
	 * displayEmptyAttributeLabels, 5 excludeSections and 6 excludeDisplayAttributes, against 4
	 * excludeSections, 5 excludeDisplayAttributes and 6 displayEmptyAttributeLabels there. Values
	 * moved between the two must go through the named accessors.
	 */
	public static class IStateInformationElement extends MappedNodeElement
	{
		
		private static final long serialVersionUID = 5796770736242839050L;

	  /**
	   * The reference goes to MappedNodeElement; doCreateElement passes on the caller's reference,
	   * while the root's createStateInformationElement passes null.
	   */
	  IStateInformationElement( InternalUWLPreviewInterface delegate, IGCINodeInfo info, Object reference )
	  {
	    super( info, reference );
	    gen_delegate = delegate;

	  }
	  /**
	   * Casts the element this one is mapped to; it is typed as the UWLPreview component's
	   * StateInformation element, so a mapping to any other element type makes this throw
	   * ClassCastException.
	   */
	  public IPublicUWLPreview.IStateInformationElement mappedStateInformationElement()
	  {
	  	return (IPublicUWLPreview.IStateInformationElement)wdGetMappedElement();
	  }
	  
	  public String getAppContext()
	  {
	    return gciGetString(0);
	  }
	  
	  public void setAppContext( String value )
	  {
	    gciSetString(0, value);
	  }
	  public static final String APP_CONTEXT="appContext";
	  
	    
	  public String getConfigureGroup()
	  {
	    return gciGetString(1);
	  }
	  
	  public void setConfigureGroup( String value )
	  {
	    gciSetString(1, value);
	  }
	  public static final String CONFIGURE_GROUP="configureGroup";
	  
	    
	  public String getExcludeActions()
	  {
	    return gciGetString(2);
	  }
	  
	  public void setExcludeActions( String value )
	  {
	    gciSetString(2, value);
	  }
	  public static final String EXCLUDE_ACTIONS="excludeActions";
	  
	    
	  /**
	   * Int slot 3, the same index as in the mapped-to element.
	   */
	  public int getDynamicViewSize()
	  {
	    return gciGetInt(3);
	  }
	  
	  public void setDynamicViewSize( int value )
	  {
	    gciSetInt(3, value);
	  }
	  public static final String DYNAMIC_VIEW_SIZE="dynamicViewSize";
	  
	    
	  /**
	   * Slot 4 here, while the mapped-to element keeps this attribute in slot 6.
	   */
	  public boolean getDisplayEmptyAttributeLabels()
	  {
	    return gciGetBoolean(4);
	  }
	  
	  public void setDisplayEmptyAttributeLabels( boolean value )
	  {
	    gciSetBoolean(4, value);
	  }
	  public static final String DISPLAY_EMPTY_ATTRIBUTE_LABELS="displayEmptyAttributeLabels";
	  
	    
	  public String getExcludeSections()
	  {
	    return gciGetString(5);
	  }
	  
	  public void setExcludeSections( String value )
	  {
	    gciSetString(5, value);
	  }
	  public static final String EXCLUDE_SECTIONS="excludeSections";
	  
	    
	  public String getExcludeDisplayAttributes()
	  {
	    return gciGetString(6);
	  }
	  
	  public void setExcludeDisplayAttributes( String value )
	  {
	    gciSetString(6, value);
	  }
	  public static final String EXCLUDE_DISPLAY_ATTRIBUTES="excludeDisplayAttributes";
	  
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
	/**
	 * Value node for InputDialogData elements, with positional access through
	 * getInputDialogDataElementAt.
	 */
	public static class IInputDialogDataNode extends DataNode
	{
		
		private static final long serialVersionUID = 1992561644709930456L;

	  IInputDialogDataNode( InternalUWLPreviewInterface delegate, IGCINodeInfo nodeInfo, Node parent )
	  {
	    super( nodeInfo, parent );
	    gen_delegate = delegate;
	  }
	  
	  public IInputDialogDataElement createInputDialogDataElement( )
	  {
	  	return (IInputDialogDataElement)createElement();
	  }
	  
	  public IInputDialogDataElement createAndAddInputDialogDataElement( )
	  {
	  	return (IInputDialogDataElement)createAndAddElement();
	  }
	  
	  public void bind(IInputDialogDataElement element)
	  {
	  	bind(( element == null ) ? Collections.EMPTY_LIST : Collections.singletonList(element));
	  }
	    
	  public IInputDialogDataElement currentInputDialogDataElement()
	  {
	  	return (IInputDialogDataElement)getCurrentElement();
	  }
	    
	  public IInputDialogDataElement getInputDialogDataElementAt( int index )
	  {
	  	return (IInputDialogDataElement)getElementAt( index );
	  }
	  
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
	/**
	 * Slot 0 holds an IWDWindow, 1 an untyped callback object, 2 a title string, 3 an Attachment
	 * and 4 an image string.
	 */
	public static class IInputDialogDataElement extends DataNodeElement
	{
		
		private static final long serialVersionUID = 1005328270220447664L;

	  IInputDialogDataElement( InternalUWLPreviewInterface delegate, IGCINodeInfo info )
	  {
	    super( info );
	    gen_delegate = delegate;

	  }
	  public IWDWindow getWindowHandler()
	  {
	    return (IWDWindow)gciGetObject(0);
	  }
	  
	  public void setWindowHandler( IWDWindow value )
	  {
	    gciSetObject(0, value);
	  }
	  public static final String WINDOW_HANDLER="windowHandler";
	  
	    
	  /**
	   * Stored and returned as Object with no cast, so any type goes in and the caller must cast
	   * on read.
	   */
	  public Object getCallBack()
	  {
	    return gciGetObject(1);
	  }
	  
	  public void setCallBack( Object value )
	  {
	    gciSetObject(1, value);
	  }
	  /**
	   * This attribute name begins with a capital C, unlike the others in this file; code that
	   * looks the attribute up by name must use this exact spelling.
	   */
	  public static final String CALL_BACK="CallBack";
	  
	    
	  public String getTitle()
	  {
	    return gciGetString(2);
	  }
	  
	  public void setTitle( String value )
	  {
	    gciSetString(2, value);
	  }
	  public static final String TITLE="title";
	  
	    
	  /**
	   * Cast on read, so slot 3 must hold an Attachment or null.
	   */
	  public Attachment getAttachment()
	  {
	    return (Attachment)gciGetObject(3);
	  }
	  
	  public void setAttachment( Attachment value )
	  {
	    gciSetObject(3, value);
	  }
	  public static final String ATTACHMENT="attachment";
	  
	    
	  public String getImage()
	  {
	    return gciGetString(4);
	  }
	  
	  public void setImage( String value )
	  {
	    gciSetString(4, value);
	  }
	  public static final String IMAGE="image";
	  
	  private InternalUWLPreviewInterface gen_delegate;
	  
	}
	
}

package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.util.Collections;

/**	
 *
 * This is an interface of the view controller AttachmentDownloadPopup in component UWLPreview.
 *
 * It provides specific typed access to
 * <ul>	
 * <li> the controller's context 
 * <li> all declarative elements of the view controller, i.e. 
 *	<ul> 
 *	<li> onActionCloseWindow </li> 
 *	</ul>
 * </ul>
 *
 */
public interface IPrivateAttachmentDownloadPopup 
{

	/**	
	 *
	 * Typed access to the context for the view AttachmentDownloadPopup in component UWLPreview.
	 * This interface can be used on the parameter context of an action or event handler
	 * instead of the generic interface {@link com.sap.tc.webdynpro.progmodel.api.IWDContext}.
	 * This improves readability and facilitates access to the ui model!
	 */
	class IContextNode extends DataNode
	{

		private static final long serialVersionUID = -7362711871408419943L;

		private InternalAttachmentDownloadPopup gen_delegate;

		IContextNode(InternalAttachmentDownloadPopup delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}


		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
		{
			// Identity comparison on node info picks the typed subclass; an unknown info falls
			// through to the generic DataNode, and casts in the typed accessors would then fail.
			if(nodeInfo == gen_delegate.infoContext) 
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			else if(nodeInfo == gen_delegate.infoData) 
				return new IDataNode(gen_delegate, nodeInfo, parentNode);
			else if(nodeInfo == gen_delegate.infoInputDialogData) 
				return new IInputDialogDataNode(gen_delegate, nodeInfo, parentNode);
			// Node infos not declared for this view get the untyped base implementation.
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
		{
			// Must stay in step with createNode: each node info that gets a typed node also needs
			// its matching typed element.
			if(nodeInfo == gen_delegate.infoContext)
				return new IContextElement(gen_delegate, nodeInfo);
			else if(nodeInfo == gen_delegate.infoData)
				return new IDataElement(gen_delegate, nodeInfo);
			else if(nodeInfo == gen_delegate.infoInputDialogData)
				return new IInputDialogDataElement(gen_delegate, nodeInfo,reference);
			// Only InputDialogData elements use the reference, because that node is mapped and the
			// reference ties the element to its source element.
			return super.doCreateElement(nodeInfo,reference);
		}

		/**
		 * Returns the parent context associated to IContextElement.
		 * Equivalent to {@link #getContext()}
		 */
		public IWDContext wdGetAPI() 
		{
			return getContext();
		}

		/**
		 * Companion method for {@link #bind(IContextElement)},
		 * this method creates a new instance of the context root element.
		 */
		public IContextElement createContextElement() 
		{
			return (IContextElement) createElement();
		}

		/**
		 *  Companion method for {@link #bind(IContextElement)}, 
		 *  this method creates a new instance of the context root element 
		 *  and adds it to this context node.
		 */
		public IContextElement createAndAddContextElement() 
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		 *  Binds the specified root context element to this context;
		 *  a null element binds an empty list.
		 */
		public void bind(IContextElement element) 
		{
			// A null element clears the root rather than binding a list that holds null.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Returns the currently active context element.
		 * Equivalent to {@link #getCurrentElement()}.
		 */
		public IContextElement currentContextElement() 
		{
			return (IContextElement) getCurrentElement();
		}

		//node data
		public IDataNode nodeData()
		{
			// Child lookup by node info, so the cast holds only while createNode maps infoData to
			// IDataNode.
			return (IDataNode) getChildNode(gen_delegate.infoData);
		}  

		/**
		 * Returns the context element bound as lead selection.
		 */
		public IDataElement currentDataElement()
		{
			// Throws if Data has no child node; returns null if the node has no lead selection.
			return (IDataElement) nodeData().getCurrentElement();
		}  

		/** 
		 * Creates a new element of node Data without adding it.
		 */
		public IDataElement createDataElement() 
		{
			// Creates a detached element; it is not added to node Data until bound or added.
			return  (IDataElement) doCreateElement(gen_delegate.infoData,null);
		}

		/** 
		 * Creates a new element and adds it to node Data.
		 */
		public IDataElement createAndAddDataElement() 
		{
			return (IDataElement) nodeData().createAndAddElement();
		}

		//node InputDialogData
		public IInputDialogDataNode nodeInputDialogData()
		{
			// The cast relies on createNode mapping infoInputDialogData to IInputDialogDataNode.
			return (IInputDialogDataNode) getChildNode(gen_delegate.infoInputDialogData);
		}  

		/**
		 * Returns the context element bound as lead selection.
		 */
		public IInputDialogDataElement currentInputDialogDataElement()
		{
			return (IInputDialogDataElement) nodeInputDialogData().getCurrentElement();
		}  

		/** 
		 * Creates a new element of node InputDialogData without adding it.
		 */
		public IInputDialogDataElement createInputDialogDataElement() 
		{
			// Detached element with no mapped reference; it shows no data until it is attached to
			// a mapped source.
			return  (IInputDialogDataElement) doCreateElement(gen_delegate.infoInputDialogData,null);
		}

		/** 
		 * Creates a new element and adds it to node InputDialogData.
		 */
		public IInputDialogDataElement createAndAddInputDialogDataElement() 
		{
			return (IInputDialogDataElement) nodeInputDialogData().createAndAddElement();
		}


	}


	/**	
	 *
	 * Typed access to the root context element for the view AttachmentDownloadPopup in component UWLPreview.
	 * This interface can be used when directly manipulating context elements as well as on the parameter 
	 * context of an action or event handler.
	 * This improves readability and facilitates access to the ui model!
	 */
	class IContextElement extends DataNodeElement
	{

		private static final long serialVersionUID = -8538612344379211375L;

		private InternalAttachmentDownloadPopup gen_delegate;

		IContextElement(InternalAttachmentDownloadPopup delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}


	}


	/**	
	 *
	 * Typed access to the context node Data for the view AttachmentDownloadPopup in component UWLPreview.
	 * This interface can be used when directly manipulating context elements as well as on the parameter 
	 * context of an action or event handler.
	 * This improves readability and facilitates access to the ui model!
	 */
	class IDataNode extends DataNode
	{

		private static final long serialVersionUID = -6971773096867726087L;

		private InternalAttachmentDownloadPopup gen_delegate;

		IDataNode(InternalAttachmentDownloadPopup delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}


		/** 
		 * Creates a new element of this node without adding it.
		 */
		public IDataElement createDataElement() 
		{
			return (IDataElement) createElement();
		}

		/** 
		 * Creates a new element and adds it to this node.
		 */
		public IDataElement createAndAddDataElement() 
		{
			return (IDataElement) createAndAddElement();
		}

		/** 
		 * Binds the given element to this node; a null element binds an empty list.
		 */
		public void bind(IDataElement element) 
		{
			// Binding replaces the whole element list of node Data with at most one element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/** 
		 * Typed access to current element (aka "lead selection")
		 */
		public IDataElement currentDataElement() 
		{
			return (IDataElement) getCurrentElement();
		}

		/** 
		 * Typed accessor to element at given index
		 */
		public IDataElement getDataElementAt(int index)
		{
			// Index is zero-based; an index out of range is handled by the base node.
			return (IDataElement) getElementAt(index);
		}


	}


	/**	
	 *
	 * Typed access to the elements of context node Data for the view AttachmentDownloadPopup in component UWLPreview.
	 * This interface can be used when directly manipulating context elements as well as on the parameter 
	 * context of an action or event handler.
	 * This improves readability and facilitates access to the ui model!
	 */
	class IDataElement extends DataNodeElement
	{

		private static final long serialVersionUID = -1977027253496968921L;

		private InternalAttachmentDownloadPopup gen_delegate;

		IDataElement(InternalAttachmentDownloadPopup delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		/**
		 *  Name of attribute content, type byte[].
		 */
		public static final String CONTENT = "content";


		/**
		 * Returns the attribute <b>CONTENT</b>.
		 *
		 * @return		the attribute typed as byte[]
		 */
		public byte[] getContent()
		{
			// Attribute slot 0 holds the raw byte content; the slot numbers must match the
			// attribute order declared for node Data.
			return (byte[])(byte[])gciGetObject(0);
		}


		/**
		 * Sets the attribute <b>CONTENT</b>.
		 *
		 * @param value	the new value typed as byte[]
		 */
		public void setContent(byte[] value)
		{
			// The array is stored as given, so later changes to it by the caller show through the
			// context.
			gciSetObject(0,value);
		}


		/**
		 *  Name of attribute title, type String.
		 */
		public static final String TITLE = "title";


		/**
		 * Returns the attribute <b>TITLE</b>.
		 *
		 * @return		the attribute typed as String
		 */
		public String getTitle()
		{
			return gciGetString(1);
		}


		/**
		 * Sets the attribute <b>TITLE</b>.
		 *
		 * @param value	the new value typed as String
		 */
		public void setTitle(String value)
		{
			gciSetString(1,value);
		}


		/**
		 *  Name of attribute image, type String.
		 */
		public static final String IMAGE = "image";


		/**
		 * Returns the attribute <b>IMAGE</b>.
		 *
		 * @return		the attribute typed as String
		 */
		public String getImage()
		{
			return gciGetString(2);
		}


		/**
		 * Sets the attribute <b>IMAGE</b>.
		 *
		 * @param value	the new value typed as String
		 */
		public void setImage(String value)
		{
			gciSetString(2,value);
		}


		/**
		 *  Name of attribute tooltip, type String.
		 */
		public static final String TOOLTIP = "tooltip";


		/**
		 * Returns the attribute <b>TOOLTIP</b>.
		 *
		 * @return		the attribute typed as String
		 */
		public String getTooltip()
		{
			return gciGetString(3);
		}


		/**
		 * Sets the attribute <b>TOOLTIP</b>.
		 *
		 * @param value	the new value typed as String
		 */
		public void setTooltip(String value)
		{
			gciSetString(3,value);
		}


		/**
		 *  Name of attribute target, type String.
		 */
		public static final String TARGET = "target";


		/**
		 * Returns the attribute <b>TARGET</b>.
		 *
		 * @return		the attribute typed as String
		 */
		public String getTarget()
		{
			return gciGetString(4);
		}


		/**
		 * Sets the attribute <b>TARGET</b>.
		 *
		 * @param value	the new value typed as String
		 */
		public void setTarget(String value)
		{
			gciSetString(4,value);
		}


		/**
		 *  Name of attribute enable, type boolean.
		 */
		public static final String ENABLE = "enable";


		/**
		 * Returns the attribute <b>ENABLE</b>.
		 *
		 * @return		the attribute typed as boolean
		 */
		public boolean getEnable()
		{
			// Slot 5 is read as a primitive, so an unset value comes back as the default of the
			// base accessor, not null.
			return gciGetBoolean(5);
		}


		/**
		 * Sets the attribute <b>ENABLE</b>.
		 *
		 * @param value	the new value typed as boolean
		 */
		public void setEnable(boolean value)
		{
			gciSetBoolean(5,value);
		}


	}


	/**	
	 *
	 * Typed access to the context node InputDialogData for the view AttachmentDownloadPopup in component UWLPreview.
	 * This interface can be used when directly manipulating context elements as well as on the parameter 
	 * context of an action or event handler.
	 * This improves readability and facilitates access to the ui model!
	 */
	class IInputDialogDataNode extends MappedNode
	{

		private static final long serialVersionUID = -3273027466696079029L;

		private InternalAttachmentDownloadPopup gen_delegate;

		IInputDialogDataNode(InternalAttachmentDownloadPopup delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}


		/** 
		 * Creates a new element of this node without adding it.
		 */
		public IInputDialogDataElement createInputDialogDataElement() 
		{
			return (IInputDialogDataElement) createElement();
		}

		/** 
		 * Creates a new element and adds it to this node.
		 */
		public IInputDialogDataElement createAndAddInputDialogDataElement() 
		{
			return (IInputDialogDataElement) createAndAddElement();
		}

		/** 
		 * Binds the given element to this node; a null element binds an empty list.
		 */
		public void bind(IInputDialogDataElement element) 
		{
			// A null element empties the mapped node rather than binding a list that holds null.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/** 
		 * Typed access to current element (aka "lead selection")
		 */
		public IInputDialogDataElement currentInputDialogDataElement() 
		{
			return (IInputDialogDataElement) getCurrentElement();
		}

		/** 
		 * Typed accessor to element at given index
		 */
		public IInputDialogDataElement getInputDialogDataElementAt(int index)
		{
			return (IInputDialogDataElement) getElementAt(index);
		}


	}


	/**	
	 *
	 * Typed access to the elements of context node InputDialogData for the view AttachmentDownloadPopup in component UWLPreview.
	 * This interface can be used when directly manipulating context elements as well as on the parameter 
	 * context of an action or event handler.
	 * This improves readability and facilitates access to the ui model!
	 */
	class IInputDialogDataElement extends MappedNodeElement
	{

		private static final long serialVersionUID = 4951716458743733538L;

		private InternalAttachmentDownloadPopup gen_delegate;

		IInputDialogDataElement(InternalAttachmentDownloadPopup delegate, IGCINodeInfo info, Object reference)
		{
			// The reference links this element to its mapped source element in the
			// UWLPreviewInterface context.
			super(info,reference);
			gen_delegate = delegate;
		}


		/**
		* Accessor for mapped element of type IPublicUWLPreviewInterface.IInputDialogDataElement
		*/
		public IPublicUWLPreviewInterface.IInputDialogDataElement mappedInputDialogDataElement() 
		{
			// The cast assumes InputDialogData is mapped to the node of the same name in
			// UWLPreviewInterface.
			return (IPublicUWLPreviewInterface.IInputDialogDataElement)wdGetMappedElement();
		}

		/**
		 *  Name of attribute windowHandler, type IWDWindow.
		 */
		public static final String WINDOW_HANDLER = "windowHandler";


		/**
		 * Returns the attribute <b>WINDOW_HANDLER</b>.
		 *
		 * @return		the attribute typed as IWDWindow
		 */
		public IWDWindow getWindowHandler()
		{
			// Slot 0 of the mapped element holds the popup window object, so the popup can get
			// hold of its own window.
			return (IWDWindow)gciGetObject(0);
		}


		/**
		 * Sets the attribute <b>WINDOW_HANDLER</b>.
		 *
		 * @param value	the new value typed as IWDWindow
		 */
		public void setWindowHandler(IWDWindow value)
		{
			gciSetObject(0,value);
		}


		/**
		 *  Name of attribute CallBack, type Object.
		 */
		public static final String CALL_BACK = "CallBack";


		/**
		 * Returns the attribute <b>CALL_BACK</b>.
		 *
		 * @return		the attribute typed as Object
		 */
		public Object getCallBack()
		{
			// Untyped slot: callers must cast it to the type they stored.
			return gciGetObject(1);
		}


		/**
		 * Sets the attribute <b>CALL_BACK</b>.
		 *
		 * @param value	the new value typed as Object
		 */
		public void setCallBack(Object value)
		{
			gciSetObject(1,value);
		}


		/**
		 *  Name of attribute title, type String.
		 */
		public static final String TITLE = "title";


		/**
		 * Returns the attribute <b>TITLE</b>.
		 *
		 * @return		the attribute typed as String
		 */
		public String getTitle()
		{
			return gciGetString(2);
		}


		/**
		 * Sets the attribute <b>TITLE</b>.
		 *
		 * @param value	the new value typed as String
		 */
		public void setTitle(String value)
		{
			gciSetString(2,value);
		}


		/**
		 *  Name of attribute attachment, type Attachment.
		 */
		public static final String ATTACHMENT = "attachment";


		/**
		 * Returns the attribute <b>ATTACHMENT</b>.
		 *
		 * @return		the attribute typed as Attachment
		 */
		public Attachment getAttachment()
		{
			// Slot 3 holds the attachment object; the slot order here differs from node Data,
			// where slot 3 is the tooltip.
			return (Attachment)gciGetObject(3);
		}


		/**
		 * Sets the attribute <b>ATTACHMENT</b>.
		 *
		 * @param value	the new value typed as Attachment
		 */
		public void setAttachment(Attachment value)
		{
			gciSetObject(3,value);
		}


		/**
		 *  Name of attribute image, type String.
		 */
		public static final String IMAGE = "image";


		/**
		 * Returns the attribute <b>IMAGE</b>.
		 *
		 * @return		the attribute typed as String
		 */
		public String getImage()
		{
			// Slot numbers are per node, so image is slot 4 here but slot 2 in Data.
			return gciGetString(4);
		}


		/**
		 * Sets the attribute <b>IMAGE</b>.
		 *
		 * @param value	the new value typed as String
		 */
		public void setImage(String value)
		{
			gciSetString(4,value);
		}


	}


	/**	
	 *
	 * Type-safe accessor for action onActionCloseWindow of view controller AttachmentDownloadPopup.
	 * The declared event handler does not necessarily match
	 * the type of actions as defined in declarative meta model!
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE_WINDOW = new GCIEventHandlerId("onActionCloseWindow", "AttachmentDownloadPopup", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");
	/**	
	 *
	 * Type-safe enumeration of all actions and events of view AttachmentDownloadPopup.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{

		/**
		 * Fixed serial id keeps serialized action enum values compatible while the class shape
		 * stays the same.
		 */
		private static final long serialVersionUID = -4871783310158739907L;

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}

		/**
		 * Type-safe accessor for action onActionCloseWindow of view controller AttachmentDownloadPopup.
		 * For this action no parameters are declared.
		 */
		public static final WDActionEventHandler CLOSE_WINDOW = new WDActionEventHandler("onActionCloseWindow", true, WDActionEventHandler.NO_PARAMETERS);
	}

	/**
	 * Accesses the API controlling this AttachmentDownloadPopup.
	 * The returned interface provides access to all elements defined at design time.
	 * @return API of this AttachmentDownloadPopup
	 */
	public IWDViewController wdGetAPI();

	/**
	 * Typed access to internal context of view AttachmentDownloadPopup.
	 */
	public IContextNode wdGetContext();


	/**
	 * Wrapper for action handler {@link #WD_EVENTHANDLER_ON_ACTION_CLOSE_WINDOW WD_EVENTHANDLER_ON_ACTION_CLOSE_WINDOW}.
	 */
	public void onActionCloseWindow(IWDCustomEvent wdEvent);

	/**
	 * Accesses the API controlling the used controller UWLPreviewInterface.
	 *
	 * @return API of the controller UWLPreviewInterface
	 */
	public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController();

	/**	
	 *
	 * Accessor for predefined action CloseWindow
	 */
	public IWDAction wdGetCloseWindowAction();

	/**
	 * Creates new instance of an anonymous action for the given event handler
	 *
	 * @return new action instance
	 */
	public IWDAction wdCreateAction(WDActionEventHandler wdClientEvent, String onClickScript);

	/**
	 * Creates new instance of a named action
	 * @see #wdCreateAction(WDActionEventHandler, String)
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler wdClientEvent, String actionName, String onClickScript);

}

/*
 * Defines the contract of the attachments-management view controller: ids for its six event
 * handlers, getters for its four actions and the controllers it reaches, and typed wrappers over
 * its context. The root IContextNode has three child nodes, Data, ExistingAttachments and
 * UploadControl. Its createNode and doCreateElement overrides pick the typed subclass by matching
 * node info against fields of the InternalUWLManageAttachmentsView delegate, which every node and
 * element keeps. Element attributes are read and written by position, in the same order as each
 * element's name constants.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.Item;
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

import java.util.Collections;
import java.util.List;

public interface IPrivateUWLManageAttachmentsView {

	/**
	 * The first string of each id must equal the name of the matching abstract handler below; the
	 * other two name the view and its component.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel", "UWLManageAttachmentsView", "com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachments");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_REMOVE = new GCIEventHandlerId("onActionRemove", "UWLManageAttachmentsView", "com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachments");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_UPLOAD_FILE = new GCIEventHandlerId("onActionUploadFile", "UWLManageAttachmentsView", "com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachments");
	/**
	 * CancelEvent and ConfirmEvent have ids and handler methods but no WDActionEventHandler
	 * constant, so none of the action getters below leads to them.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL_EVENT = new GCIEventHandlerId("CancelEvent", "UWLManageAttachmentsView", "com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachments");
	public static final IWDEventHandlerId WD_EVENTHANDLER_CONFIRM_EVENT = new GCIEventHandlerId("ConfirmEvent", "UWLManageAttachmentsView", "com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachments");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ROW_SELECTION = new GCIEventHandlerId("onActionRowSelection", "UWLManageAttachmentsView", "com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachments");

	public IWDViewController wdGetAPI();

	/**
	 * Returns the root node, whose typed accessors reach Data, ExistingAttachments and
	 * UploadControl without casts at the call site.
	 */
	public IContextNode wdGetContext();

	public IPublicUWLManageAttachmentsInterfaceView wdGetUWLManageAttachmentsInterfaceViewController();

	public IPublicUWLManageAttachments wdGetUWLManageAttachmentsController();

	public IPublicUWLService wdGetUWLServiceController();

	/**
	 * The four action getters share their names with the four WDActionEventHandler constants
	 * declared below.
	 */
	public IWDAction wdGetCancelAction();

	public IWDAction wdGetRemoveAction();

	public IWDAction wdGetUploadFileAction();

	public IWDAction wdGetRowSelectionAction();

	/**
	 * Both creators take one of the handler constants; the named variant takes a name in addition
	 * to the id.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler handler, String id);
	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String id, String name);

	public abstract void onActionCancel(IWDCustomEvent carrier);
	public abstract void onActionRemove(IWDCustomEvent carrier);
	public abstract void onActionUploadFile(IWDCustomEvent carrier);
	public abstract void onActionRowSelection(IWDCustomEvent carrier);
	public abstract void CancelEvent(IWDCustomEvent carrier);
	public abstract void ConfirmEvent(IWDCustomEvent carrier);

	/**
	 * Each constant names its handler method, marks the action as validating and passes no
	 * parameters; the private constructor keeps the set to the four declared here.
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private WDActionEventHandler(String name, boolean isValidating, Object[] parameters) {
			super(name, isValidating, parameters);
		}

		public static final WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel",true, NO_PARAMETERS);
		public static final WDActionEventHandler REMOVE = new WDActionEventHandler("onActionRemove",true, NO_PARAMETERS);
		public static final WDActionEventHandler UPLOAD_FILE = new WDActionEventHandler("onActionUploadFile",true, NO_PARAMETERS);
		public static final WDActionEventHandler ROW_SELECTION = new WDActionEventHandler("onActionRowSelection",true, NO_PARAMETERS);

		private static final long serialVersionUID = 1783938425369101080L;

	};


	
	
	
	/**
	 * Typed wrapper for the Data node. As a MappedNode it holds IDataElement instances, and
	 * mappedDataElement on each of them returns the element it maps to.
	 */
	public class IDataNode extends MappedNode {
	
		private InternalUWLManageAttachmentsView gen_delegate;
	
		/*package*/ IDataNode(InternalUWLManageAttachmentsView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
		public IDataElement createDataElement() {
			return (IDataElement) createElement();
		}
	
		public IDataElement createAndAddDataElement() {
			return (IDataElement) createAndAddElement();
		}
	
		/**
		 * A null argument binds an empty list and leaves the node with no elements; otherwise the
		 * node is bound to a one-element list holding just that element.
		 */
		public void bind(IDataElement element) {
			bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IDataElement currentDataElement() {
			return (IDataElement) getCurrentElement();
		}
	
		public IDataElement getDataElementAt(int index) {
			return (IDataElement) getElementAt(index);
		}
	
		private static final long serialVersionUID = -1686939699822499561L;
	}
	
	/**
	 * Attributes are stored by position: UWLItem at 0, cachedAttachments at 1, isOpenInNewWindow
	 * at 2 and isNoteExcluded at 3, matching the order of the name constants.
	 */
	public class IDataElement extends MappedNodeElement {
	
		private InternalUWLManageAttachmentsView gen_delegate;
	
		/* package */ IDataElement(InternalUWLManageAttachmentsView delegate, IGCINodeInfo nodeInfo, Object reference) {
			super(nodeInfo,reference);
			gen_delegate = delegate;
		}
		
		/**
		 * The cast assumes the mapping target is an element of the component controller's Data
		 * node; any other target raises ClassCastException.
		 */
		public com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLManageAttachments.IDataElement mappedDataElement() {
			return (com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLManageAttachments.IDataElement)wdGetMappedElement();
		}

		public static final String UWL_ITEM = "UWLItem";
		public static final String CACHED_ATTACHMENTS = "cachedAttachments";
		public static final String IS_OPEN_IN_NEW_WINDOW = "isOpenInNewWindow";
		public static final String IS_NOTE_EXCLUDED = "isNoteExcluded";

		public Item getUWLItem() {
			return (Item)gciGetObject(0); 
		} 
		
		public void setUWLItem(Item value) {
			gciSetObject(0,value);
		}
		
		/**
		 * The list is raw, so callers must cast its entries themselves.
		 */
		public java.util.List getCachedAttachments() {
			return (java.util.List)gciGetObject(1); 
		} 
		
		public void setCachedAttachments(java.util.List value) {
			gciSetObject(1,value);
		}
		
		public boolean getIsOpenInNewWindow() {
			return gciGetBoolean(2); 
		} 
		
		public void setIsOpenInNewWindow(boolean value) {
			gciSetBoolean(2,value);
		}
		
		public boolean getIsNoteExcluded() {
			return gciGetBoolean(3); 
		} 
		
		public void setIsNoteExcluded(boolean value) {
			gciSetBoolean(3,value);
		}
		
		private static final long serialVersionUID = -4466020966010347453L;
	}
	
	/**
	 * Typed wrapper for the UploadControl node. Unlike Data and ExistingAttachments it offers no
	 * indexed getter, so the current element is the only one reachable by type.
	 */
	public class IUploadControlNode extends DataNode {
	
		private InternalUWLManageAttachmentsView gen_delegate;
	
		/*package*/ IUploadControlNode(InternalUWLManageAttachmentsView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
		public IUploadControlElement createUploadControlElement() {
			return (IUploadControlElement) createElement();
		}
	
		public IUploadControlElement createAndAddUploadControlElement() {
			return (IUploadControlElement) createAndAddElement();
		}
	
		public void bind(IUploadControlElement element) {
			bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IUploadControlElement currentUploadControlElement() {
			return (IUploadControlElement) getCurrentElement();
		}
	
		private static final long serialVersionUID = -5015516694480509347L;
	}
	
	public class IUploadControlElement extends DataNodeElement {
	
		private InternalUWLManageAttachmentsView gen_delegate;
	
		/* package */ IUploadControlElement(InternalUWLManageAttachmentsView delegate, IGCINodeInfo nodeInfo) {
			super(nodeInfo);
			gen_delegate = delegate;
		}
		
		public static final String DATA = "data";

		/**
		 * The uploaded content is stored at position 0, the only attribute of this element.
		 */
		public byte[] getData() {
			return (byte[])gciGetObject(0); 
		} 
		
		public void setData(byte[] value) {
			gciSetObject(0,value);
		}
		
		private static final long serialVersionUID = 3592886497822260108L;
	}
	
	/**
	 * Typed wrapper for ExistingAttachments; its elements are plain DataNodeElements, read back
	 * either by index or as the current element.
	 */
	public class IExistingAttachmentsNode extends DataNode {
	
		private InternalUWLManageAttachmentsView gen_delegate;
	
		/*package*/ IExistingAttachmentsNode(InternalUWLManageAttachmentsView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
		public IExistingAttachmentsElement createExistingAttachmentsElement() {
			return (IExistingAttachmentsElement) createElement();
		}
	
		public IExistingAttachmentsElement createAndAddExistingAttachmentsElement() {
			return (IExistingAttachmentsElement) createAndAddElement();
		}
	
		public void bind(IExistingAttachmentsElement element) {
			bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IExistingAttachmentsElement currentExistingAttachmentsElement() {
			return (IExistingAttachmentsElement) getCurrentElement();
		}
	
		public IExistingAttachmentsElement getExistingAttachmentsElementAt(int index) {
			return (IExistingAttachmentsElement) getElementAt(index);
		}
	
		private static final long serialVersionUID = -4505166516408918397L;
	}
	
	/**
	 * Eight attributes by position: subject 0, from 1, size 2, filename 3, attachmentId 4, context
	 * 5, mimeType 6 and fileExtension 7. All are strings except context, which holds bytes; size
	 * is text as well, so it must be parsed before any arithmetic.
	 */
	public class IExistingAttachmentsElement extends DataNodeElement {
	
		private InternalUWLManageAttachmentsView gen_delegate;
	
		/* package */ IExistingAttachmentsElement(InternalUWLManageAttachmentsView delegate, IGCINodeInfo nodeInfo) {
			super(nodeInfo);
			gen_delegate = delegate;
		}
		
		public static final String SUBJECT = "subject";
		public static final String FROM = "from";
		public static final String SIZE = "size";
		public static final String FILENAME = "filename";
		public static final String ATTACHMENT_ID = "attachmentId";
		public static final String CONTEXT = "context";
		public static final String MIME_TYPE = "mimeType";
		public static final String FILE_EXTENSION = "fileExtension";

		public String getSubject() {
			return (String)gciGetString(0); 
		} 
		
		public void setSubject(String value) {
			gciSetString(0,value);
		}
		
		public String getFrom() {
			return (String)gciGetString(1); 
		} 
		
		public void setFrom(String value) {
			gciSetString(1,value);
		}
		
		public String getSize() {
			return (String)gciGetString(2); 
		} 
		
		public void setSize(String value) {
			gciSetString(2,value);
		}
		
		public String getFilename() {
			return (String)gciGetString(3); 
		} 
		
		public void setFilename(String value) {
			gciSetString(3,value);
		}
		
		public String getAttachmentId() {
			return (String)gciGetString(4); 
		} 
		
		public void setAttachmentId(String value) {
			gciSetString(4,value);
		}
		
		public byte[] getContext() {
			return (byte[])gciGetObject(5); 
		} 
		
		public void setContext(byte[] value) {
			gciSetObject(5,value);
		}
		
		public String getMimeType() {
			return (String)gciGetString(6); 
		} 
		
		public void setMimeType(String value) {
			gciSetString(6,value);
		}
		
		public String getFileExtension() {
			return (String)gciGetString(7); 
		} 
		
		public void setFileExtension(String value) {
			gciSetString(7,value);
		}
		
		private static final long serialVersionUID = 7317995155435123110L;
	}
	
	/**
	 * Root of the view context; the two factory overrides below map node info to the typed classes
	 * of this interface.
	 */
	public class IContextNode extends DataNode {
	
		private InternalUWLManageAttachmentsView gen_delegate;
	
		/*package*/ IContextNode(InternalUWLManageAttachmentsView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
		/**
		 * Compares node info by identity with the delegate's four info fields and returns the
		 * matching typed node. Unknown info falls back to the base class, so a node added without
		 * a branch here comes back untyped and the casts in nodeData and similar accessors would
		 * fail.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo,Node parentNode,NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate,nodeInfo,parentNode);
			}
			else if (nodeInfo == gen_delegate.infoData) {
				return new IDataNode(gen_delegate,nodeInfo,parentNode);
			}
			else if (nodeInfo == gen_delegate.infoExistingAttachments) {
				return new IExistingAttachmentsNode(gen_delegate,nodeInfo,parentNode);
			}
			else if (nodeInfo == gen_delegate.infoUploadControl) {
				return new IUploadControlNode(gen_delegate,nodeInfo,parentNode);
			}
			else {
				return super.createNode(nodeInfo,parentNode,parentElement);
			}
		}
	
		/**
		 * Same identity dispatch for elements. Only IDataElement receives the reference argument,
		 * which its mapped base class keeps; the other element types are built from node info
		 * alone.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo,Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate,nodeInfo);
			}
			else if (nodeInfo == gen_delegate.infoData) {
				return new IDataElement(gen_delegate,nodeInfo,reference);
			}
			else if (nodeInfo == gen_delegate.infoExistingAttachments) {
				return new IExistingAttachmentsElement(gen_delegate,nodeInfo);
			}
			else if (nodeInfo == gen_delegate.infoUploadControl) {
				return new IUploadControlElement(gen_delegate,nodeInfo);
			}
			else {
				return super.doCreateElement(nodeInfo,reference);
			}
		}

		public IWDContext wdGetAPI() {
			return (IWDContext)getContext(); 
		} 

		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}
	
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}
	
		public void bind(IContextElement element) {
			bind(element==null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}
	
		/**
		 * getChildNode returns the instance built by createNode above, which is why the cast to
		 * IDataNode holds.
		 */
		public IDataNode nodeData() {
			return (IDataNode)getChildNode(gen_delegate.infoData);
		} 

		public IDataElement currentDataElement() {
			return (IDataElement)nodeData().getCurrentElement();
		}

		/**
		 * Builds a detached element through doCreateElement with a null reference and does not add
		 * it; createAndAddDataElement instead adds a new element to the Data node.
		 */
		public IDataElement createDataElement() {
			return (IDataElement)doCreateElement(gen_delegate.infoData,null);
		}

		public IDataElement createAndAddDataElement() {
			return (IDataElement)nodeData().createAndAddElement();
		}

		public IExistingAttachmentsNode nodeExistingAttachments() {
			return (IExistingAttachmentsNode)getChildNode(gen_delegate.infoExistingAttachments);
		} 

		public IExistingAttachmentsElement currentExistingAttachmentsElement() {
			return (IExistingAttachmentsElement)nodeExistingAttachments().getCurrentElement();
		}

		public IExistingAttachmentsElement createExistingAttachmentsElement() {
			return (IExistingAttachmentsElement)doCreateElement(gen_delegate.infoExistingAttachments,null);
		}

		public IExistingAttachmentsElement createAndAddExistingAttachmentsElement() {
			return (IExistingAttachmentsElement)nodeExistingAttachments().createAndAddElement();
		}

		public IUploadControlNode nodeUploadControl() {
			return (IUploadControlNode)getChildNode(gen_delegate.infoUploadControl);
		} 

		public IUploadControlElement currentUploadControlElement() {
			return (IUploadControlElement)nodeUploadControl().getCurrentElement();
		}

		public IUploadControlElement createUploadControlElement() {
			return (IUploadControlElement)doCreateElement(gen_delegate.infoUploadControl,null);
		}

		public IUploadControlElement createAndAddUploadControlElement() {
			return (IUploadControlElement)nodeUploadControl().createAndAddElement();
		}

		private static final long serialVersionUID = 8595038483900130030L;
	}
	
	/**
	 * Root element with no attributes of its own; the data lives in the child nodes.
	 */
	public class IContextElement extends DataNodeElement {
	
		private InternalUWLManageAttachmentsView gen_delegate;
	
		/* package */ IContextElement(InternalUWLManageAttachmentsView delegate, IGCINodeInfo nodeInfo) {
			super(nodeInfo);
			gen_delegate = delegate;
		}
		
		private static final long serialVersionUID = -2239236209420978425L;
	}


}

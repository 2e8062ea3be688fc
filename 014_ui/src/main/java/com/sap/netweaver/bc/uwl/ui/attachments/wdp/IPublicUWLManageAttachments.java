/*
 * Gives the attachment-managing component typed access to its context and declares its public
 * entry point. A root node owns a child data node, and each data element stores, by position, a
 * list of cached attachments, a work item and two boolean flags. The root node's createNode and
 * doCreateElement compare node info by reference with the infoContext and infoData of the
 * InternalUWLManageAttachments it holds and build the matching typed class. The IDataNode and
 * IDataElement casts elsewhere in the file depend on that. Callers normally go through nodeData()
 * on the root to create, bind or read data elements.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.List;

public interface IPublicUWLManageAttachments
{
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = 5500539034506340914L;
		private InternalUWLManageAttachments gen_delegate;

		IContextNode(InternalUWLManageAttachments gen_delegate, IGCINodeInfo gen_nodeInfo, Node gen_parentNode)
		{
			super(gen_nodeInfo, gen_parentNode);
			this.gen_delegate = gen_delegate;
			return;
		}

		/**
		 * Reference comparison. Node info equal in content but not the same object as infoData
		 * would fall to the superclass and break the cast in nodeData().
		 */
		protected Node createNode(IGCINodeInfo gen_nodeInfo, Node gen_parentNode, NodeElement gen_parentElement)
		{
			if (gen_nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, gen_nodeInfo, gen_parentNode);
			}
			else if (gen_nodeInfo == gen_delegate.infoData)
			{
				return new IDataNode(gen_delegate, gen_nodeInfo, gen_parentNode);
			}
			return super.createNode(gen_nodeInfo, gen_parentNode, gen_parentElement);
		}

		/**
		 * Element counterpart of createNode. Unknown node info gets a plain DataNodeElement, so
		 * the typed create and current-element methods would throw ClassCastException for it.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo gen_nodeInfo, Object gen_name)
		{
			if (gen_nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, gen_nodeInfo);
			}
			else if (gen_nodeInfo == gen_delegate.infoData)
			{
				return new IDataElement(gen_delegate, gen_nodeInfo);
			}
			return super.doCreateElement(gen_nodeInfo, gen_name);
		}

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Maps null to an empty list, which leaves no elements. Any other element becomes the
		 * node's single element.
		 */
		public void bind(IContextElement gen_element)
		{
			bind(gen_element == null ? Collections.EMPTY_LIST : Collections.singletonList(gen_element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

		public IDataNode nodeData()
		{
			return (IDataNode) getChildNode(gen_delegate.infoData);
		}

		public IDataElement currentDataElement()
		{
			return (IDataElement) nodeData().getCurrentElement();
		}

		/**
		 * Builds the element directly through doCreateElement with a null name, so the data node's
		 * element list is not touched here. In createAndAddDataElement below, the element is
		 * created and appended by the data node itself.
		 */
		public IDataElement createDataElement()
		{
			return (IDataElement) doCreateElement(gen_delegate.infoData, null);
		}

		public IDataElement createAndAddDataElement()
		{
			return (IDataElement) nodeData().createAndAddElement();
		}
	}

	public static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = 6354494702855517210L;
		private InternalUWLManageAttachments gen_delegate;

		IContextElement(InternalUWLManageAttachments gen_delegate, IGCINodeInfo gen_nodeInfo)
		{
			super(gen_nodeInfo);
			this.gen_delegate = gen_delegate;
			return;
		}
	}

	public static class IDataNode extends DataNode
	{
		private static final long serialVersionUID = 1204645015180274952L;
		private InternalUWLManageAttachments gen_delegate;

		IDataNode(InternalUWLManageAttachments gen_delegate, IGCINodeInfo gen_nodeInfo, Node gen_parentNode)
		{
			super(gen_nodeInfo, gen_parentNode);
			this.gen_delegate = gen_delegate;
			return;
		}

		public IDataElement createDataElement()
		{
			return (IDataElement) createElement();
		}

		public IDataElement createAndAddDataElement()
		{
			return (IDataElement) createAndAddElement();
		}

		/**
		 * Binding null empties the data node. Binding an element replaces its contents with that
		 * one element.
		 */
		public void bind(IDataElement gen_element)
		{
			bind(gen_element == null ? Collections.EMPTY_LIST : Collections.singletonList(gen_element));
		}

		public IDataElement currentDataElement()
		{
			return (IDataElement) getCurrentElement();
		}

		/**
		 * The index goes straight to getElementAt, so DataNode decides what happens when it is out
		 * of range.
		 */
		public IDataElement getDataElementAt(int gen_index)
		{
			return (IDataElement) getElementAt(gen_index);
		}
	}

	/**
	 * Slots in use: 0 holds the cached attachment list, 1 the item, 2 the new-window flag and 3
	 * the note-excluded flag. This is the same order as the four name constants.
	 */
	public static class IDataElement extends DataNodeElement
	{
		private static final long serialVersionUID = -7560520420059395863L;
		private InternalUWLManageAttachments gen_delegate;

		public static final String CACHED_ATTACHMENTS = "cachedAttachments";
		public static final String UWL_ITEM = "UWLItem";
		public static final String IS_OPEN_IN_NEW_WINDOW = "isOpenInNewWindow";
		public static final String IS_NOTE_EXCLUDED = "isNoteExcluded";

		IDataElement(InternalUWLManageAttachments gen_delegate, IGCINodeInfo gen_nodeInfo)
		{
			super(gen_nodeInfo);
			this.gen_delegate = gen_delegate;
			return;
		}

		public List getCachedAttachments()
		{
			// Returns a raw List without element typing. What it contains is whatever
			// setCachedAttachments last stored.
			return (List) gciGetObject(0);
		}

		public void setCachedAttachments(List vCachedAttachments)
		{
			gciSetObject(0, vCachedAttachments);

		}

		public Item getUWLItem()
		{
			// Slot 1 here, not slot 0 as in the memo component's data element. A non-Item value in
			// this slot makes the cast throw ClassCastException.
			return (Item) gciGetObject(1);
		}

		public void setUWLItem(Item vUWLItem)
		{
			gciSetObject(1, vUWLItem);
			return;
		}

		public boolean getIsOpenInNewWindow()
		{
			return gciGetBoolean(2);
		}

		public void setIsOpenInNewWindow(boolean vIsOpenInNewWindow)
		{
			gciSetBoolean(2, vIsOpenInNewWindow);
			return;
		}

		public boolean getIsNoteExcluded()
		{
			return gciGetBoolean(3);
		}

		public void setIsNoteExcluded(boolean vIsNoteExcluded)
		{
			gciSetBoolean(3, vIsNoteExcluded);
			return;
		}
	}

	public IWDComponent wdGetAPI();

	public IContextNode wdGetContext();

	/**
	 * Unlike the memo component's entry point, this one takes two separate capability flags
	 * instead of one new-window flag.
	 */
	public void StartManager(long aSAPTaskNumber, Item aUWLItem, boolean callInCurrentTaskSupported,
				boolean callInmeMessageSupported);
}

/*
 * Gives a component typed access to its context and declares the component's public entry point.
 * The context has a root node with a child data node, and each data element holds a work item and
 * a new-window flag. The root node's createNode and doCreateElement compare incoming node info
 * with the infoContext and infoData of the InternalUWLAddMemo it holds, and return the matching
 * typed node or element. The casts in the accessors depend on this. Callers reach data elements
 * through the root's nodeData(), createAndAddDataElement() or currentDataElement().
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

public interface IPublicUWLAddMemo
{
	/**
	 * Root node of the context. It keeps the delegate only so its factory overrides can tell which
	 * node info they are building for.
	 */
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -5943066318298177099L;
		private InternalUWLAddMemo gen_delegate ;
	
		IContextNode (InternalUWLAddMemo gen_delegate,
			IGCINodeInfo gen_nodeInfo, Node gen_parentNode)
		{
			super(gen_nodeInfo,gen_parentNode) ;
			this.gen_delegate = gen_delegate ;
		}
	
		/**
		 * Matches node info by reference, not by equality. Any node info other than infoContext or
		 * infoData gets a plain DataNode from the superclass, so the IDataNode cast in nodeData()
		 * relies on the second branch.
		 */
		protected Node createNode (IGCINodeInfo gen_nodeInfo,
			Node gen_parentNode, NodeElement gen_parentElement)
		{
			if (gen_nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate,gen_nodeInfo,gen_parentNode) ;
			}
			else if (gen_nodeInfo == gen_delegate.infoData)
			{
				return new IDataNode(gen_delegate,gen_nodeInfo,gen_parentNode) ;
			}
			return super.createNode(gen_nodeInfo,gen_parentNode,gen_parentElement) ;
		}
	
		/**
		 * Element counterpart of createNode. Without these branches, createElement would produce
		 * untyped elements, and every IContextElement or IDataElement cast in this file would
		 * throw ClassCastException.
		 */
		protected NodeElement doCreateElement (IGCINodeInfo gen_nodeInfo, Object gen_name)
		{
			if (gen_nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate,gen_nodeInfo) ;
			}
			else if (gen_nodeInfo == gen_delegate.infoData)
			{
				return new IDataElement(gen_delegate,gen_nodeInfo) ;
			}
			return super.doCreateElement(gen_nodeInfo,gen_name) ;
		}

		public IWDContext wdGetAPI ()
		{
			return  getContext() ;
		}

		public IContextElement createContextElement ()
		{
			return (IContextElement) createElement() ;
		}

		public IContextElement createAndAddContextElement ()
		{
			return (IContextElement) createAndAddElement() ;
		}

		/**
		 * A null element binds an empty list and leaves the node with no elements. Otherwise the
		 * node ends up with exactly this one element.
		 */
		public void bind (IContextElement gen_element)
		{
			bind((gen_element == null ? Collections.EMPTY_LIST : Collections.singletonList(gen_element))) ;
		}

		public IContextElement currentContextElement ()
		{
			return (IContextElement) getCurrentElement() ;
		}

		public IDataNode nodeData ()
		{
			return (IDataNode) getChildNode(gen_delegate.infoData) ;
		}

		public IDataElement currentDataElement ()
		{
			return (IDataElement) nodeData().getCurrentElement() ;
		}

		/**
		 * Calls doCreateElement directly with a null name instead of going through the data node,
		 * so this method returns a typed element without placing it in the data node's element
		 * list.
		 */
		public IDataElement createDataElement ()
		{
			return (IDataElement) doCreateElement(gen_delegate.infoData,null) ;
		}

		public IDataElement createAndAddDataElement ()
		{
			return (IDataElement) nodeData().createAndAddElement() ;
		}

	}
	public static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = 4184657365171652700L;
		private InternalUWLAddMemo gen_delegate ;
	
		IContextElement (InternalUWLAddMemo gen_delegate,
			IGCINodeInfo gen_nodeInfo)
		{
			super(gen_nodeInfo) ;
			this.gen_delegate = gen_delegate ;
		}
	
	}
	public static class IDataNode extends DataNode
	{
		private static final long serialVersionUID = 2820386629512864996L;
		private InternalUWLAddMemo gen_delegate ;
	
		IDataNode (InternalUWLAddMemo gen_delegate,
			IGCINodeInfo gen_nodeInfo, Node gen_parentNode)
		{
			super(gen_nodeInfo,gen_parentNode) ;
			this.gen_delegate = gen_delegate ;
		}
	
		public IDataElement createDataElement ()
		{
			return (IDataElement) createElement() ;
		}

		public IDataElement createAndAddDataElement ()
		{
			return (IDataElement) createAndAddElement() ;
		}

		public void bind (IDataElement gen_element)
		{
			bind((gen_element == null ? Collections.EMPTY_LIST : Collections.singletonList(gen_element))) ;
		}

		public IDataElement currentDataElement ()
		{
			return (IDataElement) getCurrentElement() ;
		}

		public IDataElement getDataElementAt (int gen_index)
		{
			return (IDataElement) getElementAt(gen_index) ;
		}

	}
	/**
	 * Attributes are reached by position, not by name. Slot 0 is the item and slot 1 is the flag,
	 * matching the order of the UWL_ITEM and IS_OPEN_IN_NEW_WINDOW constants.
	 */
	public static class IDataElement extends DataNodeElement
	{
		private static final long serialVersionUID = -557381699280584161L;
		private InternalUWLAddMemo gen_delegate ;
	
		public static final String UWL_ITEM = "UWLItem";
		public static final String IS_OPEN_IN_NEW_WINDOW = "isOpenInNewWindow";
	
		IDataElement (InternalUWLAddMemo gen_delegate,
			IGCINodeInfo gen_nodeInfo)
		{
			super(gen_nodeInfo) ;
			this.gen_delegate = gen_delegate ;
		}
	
		public Item getUWLItem ()
		{
			// Throws ClassCastException if slot 0 ever holds an object that is not an Item.
			return (Item)gciGetObject(0);
		}
		
		public void setUWLItem (Item vUWLItem)
		{
			gciSetObject(0,vUWLItem);
		}
		public boolean getIsOpenInNewWindow ()
		{
			return gciGetBoolean(1);
		}
		
		public void setIsOpenInNewWindow (boolean vIsOpenInNewWindow)
		{
			gciSetBoolean(1,vIsOpenInNewWindow);
		}
	}

	public IWDComponent wdGetAPI () ;
	public IContextNode wdGetContext () ;

	/**
	 * The item and flag parameters have the same types as the data element's UWLItem and
	 * isOpenInNewWindow attributes.
	 */
	public void StartManager(long aSAPTaskNumber, Item aUWLItem, boolean callInNewWindow);
}

/*
 * Describes the public side of a Web Dynpro component: an API accessor, a typed context tree and
 * one StartManager operation. The context tree has a root node with one child value node. Each
 * element of that child carries an attachment list, a UWL Item and a flag for opening in a new
 * window. The node and element classes keep a reference to InternalUWLDisplayHistory. They compare
 * the node info the framework passes in, by identity, against its infoContext and infoData fields,
 * so the framework builds the matching typed subclass each time it creates a node or element.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/*

   Generated Code for Public Interface
   
*/
public interface IPublicUWLDisplayHistory
{

	public IWDComponent wdGetAPI();

   public IContextNode wdGetContext();

	class IContextNode extends DataNode
	{
		private  InternalUWLDisplayHistory gen_delegate;
  		private static final long serialVersionUID = -7221176256843443239L;

		IContextNode(InternalUWLDisplayHistory gen_delegate, IGCINodeInfo info, Node parent)
		{
			super(info, parent);
			this.gen_delegate = gen_delegate;
		}

		/**
		 * The identity check against the delegate's metadata objects picks the typed node class.
		 * Any other info falls back to the generic node from DataNode, so the casts to
		 * IContextNode or IDataNode elsewhere only hold for these two infos.
		 */
		protected Node createNode(IGCINodeInfo info, Node parent, NodeElement pElem) {
			if (info == gen_delegate.infoContext)
            {
				return new IContextNode(gen_delegate, info, parent);
			}
			else if (info == gen_delegate.infoData)
			{
				return new IDataNode(gen_delegate, info, parent);
			}
			return super.createNode(info, parent, pElem);
		}

		/**
		 * This follows the same identity rule as createNode, so elements created for infoContext
		 * or infoData come out as IContextElement or IDataElement, and the casts in the create
		 * methods succeed.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo info, Object ref)
        {
			if (info == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, info);
			}
			else if (info == gen_delegate.infoData)
			{
				return new IDataElement(gen_delegate, info);
			}
			return super.doCreateElement(info, ref);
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
        
        public void bind(IContextElement newElement)
        {
        	  // A null argument binds an empty list, which leaves the node with no elements.
        	  // Otherwise the node ends up holding exactly this one element.
        	  java.util.List list = (newElement == null ? Collections.EMPTY_LIST : Collections.singletonList(newElement));
             bind(list);
        }
        
        public IContextElement currentContextElement()
        {
        	return (IContextElement) getCurrentElement();
        }
        public IDataNode nodeData() {
          // This looks up the child by the same infoData object that createNode tests, so the
          // child is built as an IDataNode and the cast holds.
          return (IDataNode) getChildNode(gen_delegate.infoData);
        }
        public IDataElement currentDataElement() {
          return (IDataElement) nodeData().getCurrentElement();
        }
        public IDataElement createDataElement() {
          // Builds a Data element directly through doCreateElement without adding it to the child
          // node, unlike createAndAddDataElement, which goes through nodeData().
          return (IDataElement) doCreateElement(gen_delegate.infoData, null);
        }
        public IDataElement createAndAddDataElement() {
          return (IDataElement) nodeData().createAndAddElement();
        }

    }

	class IContextElement extends DataNodeElement
	{
           private InternalUWLDisplayHistory gen_delegate;
  		private static final long serialVersionUID = 2091329709360521400L;

        IContextElement(InternalUWLDisplayHistory gen_delegate, IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = gen_delegate;
		}

    }

  class IDataNode extends DataNode
	{
		private  InternalUWLDisplayHistory gen_delegate;
  		private static final long serialVersionUID = 8539323563115774318L;

		IDataNode(InternalUWLDisplayHistory gen_delegate, IGCINodeInfo info, Node parent)
		{
			super(info, parent);
			this.gen_delegate = gen_delegate;
		}

		public IDataElement createDataElement()
    {
    	return (IDataElement) createElement();
    }
    
		public IDataElement createAndAddDataElement()
    {
    	return (IDataElement) createAndAddElement();
    }
    
		public void bind(IDataElement newElement)
    {
    	  // As in the root node, null binds an empty list and clears the Data node, while any
    	  // other element becomes its only element.
    	  java.util.List list = (newElement == null ? Collections.EMPTY_LIST : Collections.singletonList(newElement));
         bind(list);
    }
    
    public IDataElement currentDataElement()
    {
    	  return (IDataElement) getCurrentElement();
    }

		public IDataElement getDataElementAt(int index)
    {
    	  return (IDataElement) getElementAt(index);
    }
    
  }

  	class IDataElement extends DataNodeElement
	{
    private InternalUWLDisplayHistory gen_delegate;
  	 	private static final long serialVersionUID = -1835491633041186457L;

    /**
     * These names match the attributes declared for the Data node, in the same order that gives
     * the accessors below their indexes 0, 1 and 2.
     */
    public static final java.lang.String CACHED_ATTACHMENTS = "cachedAttachments";
    public static final java.lang.String UWL_ITEM = "UWLItem";
    public static final java.lang.String IS_OPEN_IN_NEW_WINDOW = "isOpenInNewWindow";

    IDataElement(InternalUWLDisplayHistory gen_delegate, IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = gen_delegate;
		}

    public java.util.List getCachedAttachments()
    {
        // Index 0 is cachedAttachments, the first attribute declared for the Data node. The list
        // comes back as a raw List with no element type.
        return (java.util.List) gciGetObject(0);
    }

    public void setCachedAttachments(java.util.List value)
    {
        gciSetObject(0, value);
    }

    public com.sap.netweaver.bc.uwl.Item getUWLItem()
    {
        return (com.sap.netweaver.bc.uwl.Item) gciGetObject(1);
    }

    public void setUWLItem(com.sap.netweaver.bc.uwl.Item value)
    {
        gciSetObject(1, value);
    }

    /**
     * Index 2 is the boolean attribute isOpenInNewWindow, which is read and written through the
     * boolean accessors rather than as an object.
     */
    public boolean getIsOpenInNewWindow()
    {
        return gciGetBoolean(2);
    }

    public void setIsOpenInNewWindow(boolean value)
    {
        gciSetBoolean(2, value);
    }

  }

  /**
   * The internal controller passes the item id, the item and the window flag unchanged to its
   * UWLDisplayHistory delegate.
   */
  void StartManager(long _itemId, Item _item, boolean _isOpenInNewWindow);

        
}

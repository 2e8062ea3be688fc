/*
 * Declares the public external interface of the component's interface controller. It extends
 * IExternalUWLDisplayHistoryInterface and adds a typed accessor for the controller's context. The
 * context is a single root node with no attributes and no children. Because of that, createNode
 * and doCreateElement only produce typed objects for that one node info, and hand every other info
 * back to DataNode. The nested classes hold a reference to InternalUWLDisplayHistoryInterface,
 * whose infoContext field is the identity key for that choice. The bind, create and
 * current-element helpers are thin casts over the generic DataNode calls.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/*

   Generated Code for Public External Interface
   
*/
public interface IPublicUWLDisplayHistoryInterface
   extends IExternalUWLDisplayHistoryInterface
{

   public IContextNode wdGetContext();

	class IContextNode extends DataNode
	{
		private  InternalUWLDisplayHistoryInterface gen_delegate;
  		private static final long serialVersionUID = -6866355832377594619L;

		IContextNode(InternalUWLDisplayHistoryInterface gen_delegate, IGCINodeInfo info, Node parent)
		{
			super(info, parent);
			this.gen_delegate = gen_delegate;
		}

		protected Node createNode(IGCINodeInfo info, Node parent, NodeElement pElem) {
			// The node info is compared by reference, not by name. Only the exact infoContext
			// object owned by the delegate yields an IContextNode.
			if (info == gen_delegate.infoContext)
            {
				return new IContextNode(gen_delegate, info, parent);
			}
			return super.createNode(info, parent, pElem);
		}

		protected NodeElement doCreateElement(IGCINodeInfo info, Object ref)
        {
			if (info == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, info);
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
        	  // A null element clears the node by binding an empty list. Otherwise the node holds
        	  // just this one element afterwards.
        	  java.util.List list = (newElement == null ? Collections.EMPTY_LIST : Collections.singletonList(newElement));
             bind(list);
        }
        
        public IContextElement currentContextElement()
        {
        	// The cast holds because doCreateElement builds IContextElement for infoContext, the
        	// only info this node is created with.
        	return (IContextElement) getCurrentElement();
        }
    }

	class IContextElement extends DataNodeElement
	{
           private InternalUWLDisplayHistoryInterface gen_delegate;
  		private static final long serialVersionUID = 2562137107935097284L;

        IContextElement(InternalUWLDisplayHistoryInterface gen_delegate, IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = gen_delegate;
		}

    }

        
}

/*
 * Declares the public interface of the UWLService controller. InternalUWLDisplayHistory looks this
 * interface up by the name UWLService and casts the result to it. Besides the API accessor and a
 * typed context, it offers getUWLServiceHelper and getUserLocale to its callers. The context is
 * one root node with no attributes or children. IContextNode and IContextElement compare node info
 * by identity against InternalUWLService.infoContext, building these typed classes for that info
 * and the generic DataNode classes for anything else.
 */
package com.sap.netweaver.bc.uwl.ui.history.wdp;

import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.Locale;

/*

   Generated Code for Public Component Interface
   
*/
public interface IPublicUWLService
{

	public IWDController wdGetAPI();

   public IContextNode wdGetContext();

	class IContextNode extends DataNode
	{
		private  InternalUWLService gen_delegate;
  		private static final long serialVersionUID = -6860163444898540795L;

		IContextNode(InternalUWLService gen_delegate, IGCINodeInfo info, Node parent)
		{
			super(info, parent);
			this.gen_delegate = gen_delegate;
		}

		protected Node createNode(IGCINodeInfo info, Node parent, NodeElement pElem) {
			// This is a reference comparison with the delegate's infoContext. Any other node info
			// is built by DataNode instead, and would not be an IContextNode.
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
        	  // A null element binds an empty list, which clears the node. Otherwise the node is
        	  // left holding exactly this one element.
        	  java.util.List list = (newElement == null ? Collections.EMPTY_LIST : Collections.singletonList(newElement));
             bind(list);
        }
        
        public IContextElement currentContextElement()
        {
        	return (IContextElement) getCurrentElement();
        }
    }

	class IContextElement extends DataNodeElement
	{
           private InternalUWLService gen_delegate;
  		private static final long serialVersionUID = 2572167736674504132L;

        IContextElement(InternalUWLService gen_delegate, IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = gen_delegate;
		}

    }

        
   	/**
   	 * These two operations are this controller's public methods beyond the context. Callers reach
   	 * them through the interface obtained by name from the component.
   	 */
   	ServiceHelper getUWLServiceHelper();
        Locale getUserLocale();

}

/*
 * Declares the public external interface of the configuration controller. It extends
 * IExternalUWLDisplayHistoryInterfaceCfg with a typed context accessor. The context consists of a
 * single root node described by InternalUWLDisplayHistoryInterfaceCfg.infoContext. The nested node
 * class compares incoming node info with that field by identity, building IContextNode and
 * IContextElement for it and leaving every other info to DataNode. The create, bind and
 * current-element helpers only cast the results of the generic DataNode calls, so they depend on
 * that identity match for their casts to hold.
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
public interface IPublicUWLDisplayHistoryInterfaceCfg
   extends IExternalUWLDisplayHistoryInterfaceCfg
{

   public IContextNode wdGetContext();

	class IContextNode extends DataNode
	{
		private  InternalUWLDisplayHistoryInterfaceCfg gen_delegate;
  		private static final long serialVersionUID = -2588885023743129541L;

		IContextNode(InternalUWLDisplayHistoryInterfaceCfg gen_delegate, IGCINodeInfo info, Node parent)
		{
			super(info, parent);
			this.gen_delegate = gen_delegate;
		}

		protected Node createNode(IGCINodeInfo info, Node parent, NodeElement pElem) {
			// Only the exact infoContext object of the Cfg delegate gets the typed node class. Any
			// other metadata produces the generic node from the superclass.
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
        	  // Passing null binds an empty list and leaves the node with no elements. A non-null
        	  // element becomes the node's only element.
        	  java.util.List list = (newElement == null ? Collections.EMPTY_LIST : Collections.singletonList(newElement));
             bind(list);
        }
        
        public IContextElement currentContextElement()
        {
        	// The cast relies on doCreateElement having built an IContextElement for infoContext.
        	return (IContextElement) getCurrentElement();
        }
    }

	class IContextElement extends DataNodeElement
	{
           private InternalUWLDisplayHistoryInterfaceCfg gen_delegate;
  		private static final long serialVersionUID = 2586989050135799748L;

        IContextElement(InternalUWLDisplayHistoryInterfaceCfg gen_delegate, IGCINodeInfo info)
		{
			super(info);
			this.gen_delegate = gen_delegate;
		}

    }

        
}

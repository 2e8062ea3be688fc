/*
 * Declares the public surface of the RuntimeAdmin component controller: its component API, its
 * typed root context, and the node and element classes that InternalRuntimeAdmin builds that
 * context from. IContextNode checks each node info it is asked to instantiate against the
 * controller's infoContext. On a match it produces IContextNode or IContextElement instead of the
 * base types, and this is what lets its typed accessors downcast inherited results. Nodes and
 * elements keep a reference to the creating controller so they can read that node info.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicRuntimeAdmin
{
   public IWDComponent wdGetAPI();

   public IContextNode wdGetContext();

   //contextNode

   public static class IContextNode extends DataNode
   {
      private static final long serialVersionUID = 1715381787284370408L;
      private InternalRuntimeAdmin gen_delegate;

      IContextNode(InternalRuntimeAdmin delegate, IGCINodeInfo nodeInfo, Node parent)
      {
         super(nodeInfo, parent);
         this.gen_delegate = delegate;
      }

      @Override
      protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
      {
         // Identity check: only the very node info object held by the controller yields a typed
         // node. Any other info, even one with the same name, falls through to the base DataNode
         // behaviour.
         if (nodeInfo == gen_delegate.infoContext)
         {
            return new IContextNode(gen_delegate, nodeInfo, parentNode);
         }
         return super.createNode(nodeInfo, parentNode, parentElement);
      }

      @Override
      protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
      {
         if (nodeInfo == gen_delegate.infoContext)
         {
            return new IContextElement(gen_delegate, nodeInfo);
         }
         return super.doCreateElement(nodeInfo, reference);
      }

      public IWDContext wdGetAPI()
      {
         return getContext();
      }

      public IContextElement createContextElement()
      {
         return (IContextElement)createElement();
      }

      public IContextElement createAndAddContextElement()
      {
         return (IContextElement)createAndAddElement();
      }

      public void bind(IContextElement element)
      {
         // A null element binds an empty list, so the node holds no elements; otherwise the node
         // holds exactly this one element.
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList((NodeElement)element));
      }

      public IContextElement currentContextElement()
      {
         return (IContextElement)getCurrentElement();
      }
   }

   public static class IContextElement extends DataNodeElement
   {
      private static final long serialVersionUID = 7681491119695485270L;
      private InternalRuntimeAdmin gen_delegate;

      IContextElement(InternalRuntimeAdmin delegate, IGCINodeInfo info)
      {
         super(info);
         this.gen_delegate = delegate;
      }
   }
}

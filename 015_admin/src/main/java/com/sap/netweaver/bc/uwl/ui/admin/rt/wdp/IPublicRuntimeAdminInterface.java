/*
 * Declares the typed root context of the RuntimeAdminInterface interface controller on top of
 * IExternalRuntimeAdminInterface, together with the node and element classes that
 * InternalRuntimeAdminInterface instantiates. The node compares each requested node info with the
 * controller's infoContext by reference and builds typed nodes and elements for that info. This
 * lets its create and current-element accessors cast the inherited results to IContextElement. All
 * other node infos are handled by DataNode as usual.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicRuntimeAdminInterface extends IExternalRuntimeAdminInterface
{
   //contextNode
   public IContextNode wdGetContext();

   public static class IContextNode extends DataNode
   {
      private static final long serialVersionUID = -1736018159804737561L;
      private InternalRuntimeAdminInterface gen_delegate;

      IContextNode(InternalRuntimeAdminInterface delegate, IGCINodeInfo nodeInfo, Node parent)
      {
         super(nodeInfo, parent);
         this.gen_delegate = delegate;
      }

      @Override
      protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
      {
         // Reference comparison, not equality: a separately built info with the same name and
         // settings would not produce an IContextNode.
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
         // The cast depends on doCreateElement having produced an IContextElement for this node's
         // info.
         return (IContextElement)createElement();
      }

      public IContextElement createAndAddContextElement()
      {
         return (IContextElement)createAndAddElement();
      }

      public void bind(IContextElement element)
      {
         // Passing null clears the node by binding an empty list; a non-null element becomes its
         // sole element.
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList((NodeElement)element));
      }

      public IContextElement currentContextElement()
      {
         return (IContextElement)getCurrentElement();
      }
   }

   public static class IContextElement extends DataNodeElement
   {
      private static final long serialVersionUID = 9177158257654618878L;
      private InternalRuntimeAdminInterface gen_delegate;

      IContextElement(InternalRuntimeAdminInterface delegate, IGCINodeInfo info)
      {
         super(info);
         this.gen_delegate = delegate;
      }
   }
}

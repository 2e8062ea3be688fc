/*
 * Declares the typed root context for the RuntimeAdminInterfaceCfg configuration controller,
 * extending IExternalRuntimeAdminInterfaceCfg, along with the node and element classes that
 * InternalRuntimeAdminInterfaceCfg creates that context with. Node and element creation are
 * intercepted: when asked for the controller's own infoContext, they return typed IContextNode and
 * IContextElement objects, and otherwise DataNode's defaults apply. The typed helpers rely on this
 * to cast the elements returned by the inherited createElement, createAndAddElement and
 * getCurrentElement.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicRuntimeAdminInterfaceCfg extends IExternalRuntimeAdminInterfaceCfg
{
   //contextNode
   public IContextNode wdGetContext();

   public static class IContextNode extends DataNode
   {
      private static final long serialVersionUID = 4026136129071610860L;
      private InternalRuntimeAdminInterfaceCfg gen_delegate;

      IContextNode(InternalRuntimeAdminInterfaceCfg delegate, IGCINodeInfo nodeInfo, Node parent)
      {
         super(nodeInfo, parent);
         this.gen_delegate = delegate;
      }

      @Override
      protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
      {
         if (nodeInfo == gen_delegate.infoContext)
         {
            return new IContextNode(gen_delegate, nodeInfo, parentNode);
         }
         return super.createNode(nodeInfo, parentNode, parentElement);
      }

      @Override
      protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
      {
         // Only the exact infoContext instance of the owning controller gets an IContextElement;
         // elements of other infos keep the base type.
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
         // Null maps to an empty list, leaving the node without elements; any other element is
         // bound as a one-element list.
         bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList((NodeElement)element));
      }

      public IContextElement currentContextElement()
      {
         // Casting the current element assumes it came from doCreateElement for infoContext.
         return (IContextElement)getCurrentElement();
      }
   }

   public static class IContextElement extends DataNodeElement
   {
      private static final long serialVersionUID = 4115239493792053404L;
      private InternalRuntimeAdminInterfaceCfg gen_delegate;

      IContextElement(InternalRuntimeAdminInterfaceCfg delegate, IGCINodeInfo info)
      {
         super(info);
         this.gen_delegate = delegate;
      }
   }
}

/*
 * Typed context for the configuration side of a component interface; as declared here, its root
 * node has no attributes and no child nodes. The root IContextNode checks requested node infos by
 * reference against InternalTroubleShootInterfaceCfg.infoContext. On a match it creates the typed
 * IContextNode or IContextElement, and otherwise it defers to the generic superclass. The typed
 * create, bind and current methods depend on that factory, since they cast the generic results to
 * IContextElement. wdGetContext returns the root, and the remaining members come from
 * IExternalTroubleShootInterfaceCfg.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

public interface IPublicTroubleShootInterfaceCfg extends IExternalTroubleShootInterfaceCfg {

	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement  {
	
		IContextElement(InternalTroubleShootInterfaceCfg original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate) {
			super(delegate);
			gen_delegate = original;
		}
	
	
		private InternalTroubleShootInterfaceCfg gen_delegate;
		private static final long serialVersionUID = -8330094612560370127L;
	
	}

	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode  {
	
		IContextNode(InternalTroubleShootInterfaceCfg original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate, com.sap.tc.webdynpro.progmodel.context.Node parent) {
			super(delegate,parent);
			gen_delegate = original;
		}
	
	
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo,
		 com.sap.tc.webdynpro.progmodel.context.Node parent,
		 com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate,nodeInfo,parent);
			}
			return super.createNode(nodeInfo, parent, parentElement);
		}
	
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object filler) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate,nodeInfo);
			}
			return super.doCreateElement(nodeInfo, filler);
		}
	
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()  {
			return (com.sap.tc.webdynpro.progmodel.api.IWDContext)getContext();
		}
	
		public IContextElement createContextElement() {
			return (IContextElement)createElement();
		}
	
	
		public IContextElement createAndAddContextElement() {
			return (IContextElement)createAndAddElement();
		}
	
		/**
		 * Passing null binds an empty list and clears the root; otherwise the single element
		 * replaces the node's contents.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
	
		public IContextElement currentContextElement() {
			return (IContextElement)getCurrentElement();
		}
	
		private InternalTroubleShootInterfaceCfg gen_delegate;
		private static final long serialVersionUID = -6676625439148217659L;
	
	}

	public IContextNode wdGetContext();

}

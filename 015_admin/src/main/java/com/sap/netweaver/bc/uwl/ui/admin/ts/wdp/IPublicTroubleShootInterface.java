/*
 * Typed context for a component interface whose root node holds no attributes and no child nodes,
 * so the tree is just the root and its IContextElement entries. The root IContextNode recognizes
 * one node info, InternalTroubleShootInterface.infoContext, compared by reference. For that info,
 * createNode and doCreateElement build the typed classes declared here, and any other info goes to
 * the generic superclass. The create, bind and current methods then cast the generic results back
 * to IContextElement, which works only because of that factory. Callers get the root from
 * wdGetContext, next to the members inherited from IExternalTroubleShootInterface.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

public interface IPublicTroubleShootInterface extends IExternalTroubleShootInterface {

	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement  {
	
		IContextElement(InternalTroubleShootInterface original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate) {
			super(delegate);
			gen_delegate = original;
		}
	
	
		private InternalTroubleShootInterface gen_delegate;
		private static final long serialVersionUID = -1525603307371902121L;
	
	}

	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode  {
	
		IContextNode(InternalTroubleShootInterface original, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo delegate, com.sap.tc.webdynpro.progmodel.context.Node parent) {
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
		 * A null element empties the root node; a non-null element becomes its only element.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
	
		public IContextElement currentContextElement() {
			return (IContextElement)getCurrentElement();
		}
	
		private InternalTroubleShootInterface gen_delegate;
		private static final long serialVersionUID = 1467390626242542120L;
	
	}

	public IContextNode wdGetContext();

}

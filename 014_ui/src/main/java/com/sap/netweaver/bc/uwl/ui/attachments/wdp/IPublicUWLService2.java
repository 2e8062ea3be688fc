package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
*       ATTENTION
*
*  DO NOT MODIFY THIS GENERATED FILE
*  Changes to this file are overwritten.
*
*/
public interface IPublicUWLService2 {

	/**
	 * Get the UWLServiceHelper which offers several helper methods
	 * @return The UWLServiceHelper
	 */
	ServiceHelper getUWLServiceHelper();
	/**
	  * The context node <code>Context</code> as a typed object interface
	  */
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

		/*
		 * type safe wrapper class
		 */
		private static final long serialVersionUID = 2005405483816791000L;

    /**
     * Delegate that owns the node info objects; createNode and doCreateElement compare against its
     * infoContext by identity.
     */
    private InternalUWLService2 gen_delegate;

		IContextNode(InternalUWLService2 delegate, IGCINodeInfo info, Node parent) {
			super(info, parent);
			gen_delegate = delegate;
		}

		protected  Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentNodeElement) {
			// Identity comparison: only the exact infoContext instance of this delegate gets the
			// typed wrapper, all other node infos fall back to the untyped base node.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentNodeElement);
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object key) {
			// Same identity rule as createNode, so elements of the Context node are always created
			// as IContextElement and the casts below hold.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			else {
				return super.doCreateElement(nodeInfo, key);
			}
		}
	
		/**
		 * @return IWDContext - instance of the context of this node
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}
	
		/**
		 * Create and return a new, empty context element with some default values filled in
		 * @return the context element
		 */
		public IContextElement createContextElement() {
			// The cast holds because doCreateElement returns IContextElement for this node's info.
			return (IContextElement) this.createElement();
		}
	
		/**
		 * Create a new context element and add it to this context node
		 * @return IContextElement that has been added
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) this.createAndAddElement();
		}
	
		public void bind( IContextElement element )
		{
			// A null element binds an empty list, clearing the node, instead of a one-element list
			// holding null.
			bind( element == null ? Collections.EMPTY_LIST: Collections.singletonList( element ) );
		}
	
		/**
		 * Return the current lead selection (if any)
		 */
		public IContextElement currentContextElement() {
			// Returns null when the node has no lead selection, since the cast passes null
			// through.
			return (IContextElement) getCurrentElement();
		}
	}

	/**
	 * The typed element for the context node <code>Context</code>.
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

		private static final long serialVersionUID = -3745528185758113741L;

		private InternalUWLService2 gen_delegate;
		
		IContextElement(InternalUWLService2 delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

	}
	
	/**
	 * method wdGetAPI() return the API representation of the controller
	 * @return the controller
	 */
	IWDController wdGetAPI();
	
	/**
	 * method wdGetContext() provides accessor for the context
	 * @return the typed root context node
	 */
	IContextNode wdGetContext(); 

	/**
	 * Get the current user's locale
	 * @return the current user's Locale setting
	 */
	java.util.Locale getUserLocale();
}

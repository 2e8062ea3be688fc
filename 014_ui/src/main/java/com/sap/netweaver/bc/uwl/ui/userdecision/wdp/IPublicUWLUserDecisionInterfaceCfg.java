/*
 * Defines the typed context API of the UWLUserDecisionInterfaceCfg controller, whose root Context
 * node declares no child nodes or attributes in this interface. Its createNode and doCreateElement
 * hooks recognise only the delegate's infoContext, compared by reference, and return IContextNode
 * or IContextElement; all other node info goes to the DataNode defaults. The remaining methods
 * create, bind and read the current root element, casting what the framework returns to
 * IContextElement.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Interface to access the controller 'public UWLUserDecisionInterfaceCfg'.
 */
public interface IPublicUWLUserDecisionInterfaceCfg extends IExternalUWLUserDecisionInterfaceCfg {

	public IContextNode wdGetContext();

	public static class IContextNode extends DataNode {
		private static final long serialVersionUID = 7164898339751425734L;

		IContextNode(InternalUWLUserDecisionInterfaceCfg delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			gen_delegate = delegate;
		}

		/**
		 * A matching infoContext yields another IContextNode wired to the same delegate; any other
		 * info goes to the base class.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		public IWDContext wdGetAPI() {
			return getContext();
		}

		public IContextElement createContextElement() {
			return (IContextElement) this.createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement) this.createAndAddElement();
		}

		public void bind(IContextElement element) {
			// Passing null clears the root's elements by binding an empty list; otherwise exactly
			// the given element is bound.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) this.getCurrentElement();
		}

		private InternalUWLUserDecisionInterfaceCfg gen_delegate;
	}

	public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = 4434575217978986940L;

		IContextElement(InternalUWLUserDecisionInterfaceCfg delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		private InternalUWLUserDecisionInterfaceCfg gen_delegate;
	}

}

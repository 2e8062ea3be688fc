/*
 * Defines the typed context API of the UWLUserDecision component: a root Context node with one
 * child node, StateInformation, whose elements carry an excludeActions string and an
 * excludeSection flag. The root node's createNode and doCreateElement hooks compare the node info
 * against fields held by InternalUWLUserDecision and return the matching typed node or element,
 * which is what lets the casts in the accessor methods succeed. Each node and element keeps the
 * owning InternalUWLUserDecision as gen_delegate so it can reach those node-info fields. Attribute
 * getters and setters address values by position, matching the order in which
 * InternalUWLUserDecision declares the attributes.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Interface to access the component controller 'public UWLUserDecision'.
 */
public interface IPublicUWLUserDecision {

	/**
	 * Returns the root Context node, which InternalUWLUserDecision creates once in its constructor
	 * and returns as the same instance on every call.
	 */
	public IContextNode wdGetContext();

	public IWDComponent wdGetAPI();

	public static class IContextNode extends DataNode {
		private static final long serialVersionUID = -4455052615648136125L;

		IContextNode(InternalUWLUserDecision delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			gen_delegate = delegate;
		}

		/**
		 * Framework hook for building nodes: node info is matched by reference identity against
		 * the delegate's fields, so only those exact instances map to the typed classes, and any
		 * other info falls through to the default DataNode.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoStateInformation) {
				return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Element counterpart of createNode with the same identity checks; the typed element
		 * classes returned here are what make the casts in the create and current accessors below
		 * valid.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoStateInformation) {
				return new IStateInformationElement(gen_delegate, nodeInfo);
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
			// A null element binds an empty list and so clears the node; otherwise the node is
			// bound to a one-element list holding exactly that element.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) this.getCurrentElement();
		}

		public IStateInformationNode nodeStateInformation() {
			// Looks the child up by the delegate's infoStateInformation; the cast holds because
			// createNode maps that info to IStateInformationNode.
			return (IStateInformationNode) this.getChildNode(gen_delegate.infoStateInformation);
		}

		public IStateInformationElement currentStateInformationElement() {
			return (IStateInformationElement) nodeStateInformation().getCurrentElement();
		}

		public IStateInformationElement createStateInformationElement() {
			// Unlike createAndAddStateInformationElement, this calls doCreateElement directly, so
			// the new element is only constructed and is not placed in the StateInformation node.
			return (IStateInformationElement) this.doCreateElement(gen_delegate.infoStateInformation, null);
		}

		public IStateInformationElement createAndAddStateInformationElement() {
			return (IStateInformationElement) nodeStateInformation().createAndAddElement();
		}

		private InternalUWLUserDecision gen_delegate;
	}

	public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = 6074844211989213738L;

		IContextElement(InternalUWLUserDecision delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		private InternalUWLUserDecision gen_delegate;
	}

	public static class IStateInformationNode extends DataNode {
		private static final long serialVersionUID = 6162009851596358058L;

		IStateInformationNode(InternalUWLUserDecision delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			gen_delegate = delegate;
		}

		public IStateInformationElement createStateInformationElement() {
			return (IStateInformationElement) this.createElement();
		}

		public IStateInformationElement createAndAddStateInformationElement() {
			return (IStateInformationElement) this.createAndAddElement();
		}

		public void bind(IStateInformationElement element) {
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IStateInformationElement currentStateInformationElement() {
			return (IStateInformationElement) this.getCurrentElement();
		}

		public IStateInformationElement getStateInformationElementAt(int index) {
			return (IStateInformationElement) this.getElementAt(index);
		}

		private InternalUWLUserDecision gen_delegate;
	}

	public static class IStateInformationElement extends DataNodeElement {
		private static final long serialVersionUID = -7337821127176399783L;

		IStateInformationElement(InternalUWLUserDecision delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		public String getExcludeActions() {
			// Index 0 is the first entry in the StateInformation attribute array, excludeActions;
			// reordering that array would shift these indexes.
			return gciGetString(0);
		}

		public void setExcludeActions(String value) {
			gciSetString(0, value);
		}

		/**
		 * context attribute: 'excludeActions'
		 */
		public static final String EXCLUDE_ACTIONS = "excludeActions";

		public boolean getExcludeSection() {
			return gciGetBoolean(1);
		}

		public void setExcludeSection(boolean value) {
			gciSetBoolean(1, value);
		}

		/**
		 * context attribute: 'excludeSection'
		 */
		public static final String EXCLUDE_SECTION = "excludeSection";

		private InternalUWLUserDecision gen_delegate;
	}

}

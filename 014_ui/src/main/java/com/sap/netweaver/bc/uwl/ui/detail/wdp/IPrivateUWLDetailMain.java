/*
 * Declares the private interface of a view controller that has a typed context. The nested
 * IContextNode and IContextElement extend the generic data node and element, and each keeps the
 * InternalUWLDetailMain delegate. When the framework asks the node to create a child node or an
 * element, it checks the node info against the delegate's infoContext by identity. It returns the
 * typed class on a match and falls back to the generic one otherwise. Helper methods cast the
 * results of the generic create, add and current-element calls. The interface also declares the
 * return-to-caller plug handler with its id, accessors for two other controllers, and action
 * factories.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateUWLDetailMain {

	public final class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private static final long serialVersionUID = 8938833555597340734L;

		private WDActionEventHandler(String name, boolean isDefault, Object[] parameters) {
			super(name, isDefault, parameters);
		}
	}

	/**
	 * Unlike the other ids, this one names its owner by the fully qualified component class name.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_RETURN_TO_CALLER = new GCIEventHandlerId(
			"onPlugReturnToCaller", "UWLDetailMain",
			"com.sap.netweaver.bc.uwl.ui.detail.UWLDetail");

	public static class IContextElement extends DataNodeElement {

		/**
		 * Links the element back to the delegate that created it; it is set only in the
		 * constructor.
		 */
		private InternalUWLDetailMain gen_delegate;

		private static final long serialVersionUID = 8332215123454166478L;

		/**
		 * Package-private, so only code in this package can create typed elements.
		 */
		IContextElement(final InternalUWLDetailMain delegate, final IGCINodeInfo info) {
			super(info);
			this.gen_delegate = delegate;
		}

	}

	public static class IContextNode extends DataNode {

		private static final long serialVersionUID = -6978238303455013639L;

		private InternalUWLDetailMain gen_delegate;

		IContextNode(final InternalUWLDetailMain delegate, final IGCINodeInfo nodeInfo, final Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Compares by identity, so only the delegate's own infoContext object yields a typed
			// node; any other info gets the generic node from the superclass.
			if (nodeInfo == this.gen_delegate.infoContext) {
				return new IContextNode(this.gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// Same identity check as createNode. Elements for any other info are generic, so the
			// typed casts below would fail on them.
			if (nodeInfo == this.gen_delegate.infoContext) {
				return new IContextElement(this.gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		public IWDContext wdGetAPI() {
			return getContext();
		}

		public IContextElement createContextElement() {
			// The cast holds only when the element comes from the override above, that is, when
			// this node's info is the delegate's infoContext; otherwise it throws
			// ClassCastException.
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		public void bind(IContextElement element) {
			// A null element binds an empty list, leaving the node without elements; any other
			// element is bound as a one-element list.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			// A null current element casts to null without error.
			return (IContextElement) getCurrentElement();
		}

	}

	public IWDViewController wdGetAPI();

	public IContextNode wdGetContext();

	/**
	 * Receives the plug event together with an internal id string.
	 */
	public void onPlugReturnToCaller(IWDCustomEvent wdEvent, String internalId);

	public IPublicUWLCustomViewInterfaceView wdGetUWLCustomViewInterfaceViewController();

	public IPublicUWLDetailInterface wdGetUWLDetailInterfaceController();

	public IWDAction wdCreateAction(WDActionEventHandler handler, String description);

	public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String description);

}

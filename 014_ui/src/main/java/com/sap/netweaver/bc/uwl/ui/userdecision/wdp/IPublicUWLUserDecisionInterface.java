/*
 * Defines the typed context API of the UWLUserDecisionInterface controller: a root Context node
 * with a Data child node whose elements hold a UWLView, an Item and a delayPreview flag, plus two
 * events the controller can fire. Node and element creation in the root node dispatches on
 * identity with the delegate's infoContext and infoData fields, so the typed accessors can cast
 * the results the framework returns. Each node and element keeps the owning
 * InternalUWLUserDecisionInterface in gen_delegate for those lookups. Attribute accessors read and
 * write by position: 0 for uwlView, 1 for uwlItem, 2 for delayPreview.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Interface to access the controller 'public UWLUserDecisionInterface'.
 */
public interface IPublicUWLUserDecisionInterface extends IExternalUWLUserDecisionInterface {

	/**
	 * Typed entry point to the context; the Data child is reached through nodeData() on the
	 * returned node.
	 */
	public IContextNode wdGetContext();

	/**
	 * Fires the event 'displayData'.
	 */
	public void wdFireEventDisplayData();

	/**
	 * Fires the event 'resetData'.
	 */
	public void wdFireEventResetData();

	public static class IContextNode extends DataNode {
		private static final long serialVersionUID = 8742897911639091870L;

		IContextNode(InternalUWLUserDecisionInterface delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			gen_delegate = delegate;
		}

		/**
		 * Only the exact infoContext and infoData instances, compared with ==, produce
		 * IContextNode and IDataNode; equal but distinct info objects fall through to the default
		 * DataNode.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else if (nodeInfo == gen_delegate.infoData) {
				return new IDataNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Mirrors createNode for elements; without these branches the casts to IDataElement in the
		 * accessors below would fail with ClassCastException.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			} else if (nodeInfo == gen_delegate.infoData) {
				return new IDataElement(gen_delegate, nodeInfo);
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
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) this.getCurrentElement();
		}

		public IDataNode nodeData() {
			return (IDataNode) this.getChildNode(gen_delegate.infoData);
		}

		public IDataElement currentDataElement() {
			return (IDataElement) nodeData().getCurrentElement();
		}

		public IDataElement createDataElement() {
			// Builds an IDataElement through the infoData branch of doCreateElement without adding
			// it to the Data node; createAndAddDataElement is the variant that also adds it.
			return (IDataElement) this.doCreateElement(gen_delegate.infoData, null);
		}

		public IDataElement createAndAddDataElement() {
			return (IDataElement) nodeData().createAndAddElement();
		}

		private InternalUWLUserDecisionInterface gen_delegate;
	}

	public static class IContextElement extends DataNodeElement {
		private static final long serialVersionUID = -6130823603210463403L;

		IContextElement(InternalUWLUserDecisionInterface delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		private InternalUWLUserDecisionInterface gen_delegate;
	}

	public static class IDataNode extends DataNode {
		private static final long serialVersionUID = 7734273381382859478L;

		IDataNode(InternalUWLUserDecisionInterface delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			gen_delegate = delegate;
		}

		public IDataElement createDataElement() {
			return (IDataElement) this.createElement();
		}

		public IDataElement createAndAddDataElement() {
			return (IDataElement) this.createAndAddElement();
		}

		public void bind(IDataElement element) {
			// A null element becomes an empty list, leaving Data with no elements; a non-null
			// element becomes a singleton list.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IDataElement currentDataElement() {
			return (IDataElement) this.getCurrentElement();
		}

		private InternalUWLUserDecisionInterface gen_delegate;
	}

	public static class IDataElement extends DataNodeElement {
		private static final long serialVersionUID = -4318161538089007069L;

		IDataElement(InternalUWLUserDecisionInterface delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		public UWLView getUwlView() {
			// The value sits in a plain Object slot, so the cast to UWLView is checked only when
			// it is read.
			return (UWLView) gciGetObject(0);
		}

		public void setUwlView(UWLView value) {
			gciSetObject(0, value);
		}

		/**
		 * context attribute: 'uwlView'
		 */
		public static final String UWL_VIEW = "uwlView";

		public Item getUwlItem() {
			return (Item) gciGetObject(1);
		}

		public void setUwlItem(Item value) {
			gciSetObject(1, value);
		}

		/**
		 * context attribute: 'uwlItem'
		 */
		public static final String UWL_ITEM = "uwlItem";

		public boolean getDelayPreview() {
			return gciGetBoolean(2);
		}

		public void setDelayPreview(boolean value) {
			gciSetBoolean(2, value);
		}

		/**
		 * context attribute: 'delayPreview'
		 */
		public static final String DELAY_PREVIEW = "delayPreview";

		private InternalUWLUserDecisionInterface gen_delegate;
	}

}

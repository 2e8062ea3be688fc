/*
 * Declares the contract of the UWLForward view controller in the UWLMain component and the typed
 * context it reads. Three inbound plugs start a forward for a selection list or a single item, or
 * report that a forward completed, and two outbound plugs return to the detail or the main page.
 * The root IContextNode has one child, ForwardWindowData, a mapped node whose elements map to
 * ForwardWindowData elements of the UWLMainInterface controller and carry the selection list, the
 * action id and a window handle. The InternalUWLForward delegate supplies the node info objects
 * that decide which typed classes get built.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.forward.wdp.IExternalUWLForwardInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;
import java.util.List;

public interface IPrivateUWLForward {
    /**
     * Handler IDs hold the method name, the view name UWLForward and the component name; note the
     * lower-case f in onPlugforwardCompleted, which the method below repeats exactly.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_FORWARD_ITEMS = new GCIEventHandlerId(
            "onPlugStartForwardItems", "UWLForward", "com.sap.netweaver.bc.uwl.ui.UWLMain");

    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_FORWARD_ITEM = new GCIEventHandlerId(
            "onPlugStartForwardItem", "UWLForward", "com.sap.netweaver.bc.uwl.ui.UWLMain");

    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUGFORWARD_COMPLETED = new GCIEventHandlerId(
            "onPlugforwardCompleted", "UWLForward", "com.sap.netweaver.bc.uwl.ui.UWLMain");

    /*
     * Access to the view controller API
     */
    public IWDViewController wdGetAPI();

    /*
     * Entry point for the context
     */
    public IContextNode wdGetContext();

    //Outbound Plugs
    public void wdFirePlugReturnToDetailPage();

    /**
     * Both outbound plugs carry no parameters, only the navigation itself.
     */
    public void wdFirePlugReturnToMainPage();

    //Inbound Plugs Implementation
    public void onPlugStartForwardItems(final IWDCustomEvent wdEvent, final List selectionList, final String uwlActionId);

    /**
     * Takes one item id and an action id, the same parameter pair as
     * IPrivateUWLDetail.wdFirePlugForwardItem; onPlugStartForwardItems above takes a List of
     * selected items instead.
     */
    public void onPlugStartForwardItem(final IWDCustomEvent wdEvent, final long itemId, final String uwlActionId);

    /**
     * Reports the end of a forward with the list that was handled and a success flag.
     */
    public void onPlugforwardCompleted(final IWDCustomEvent wdEvent, final List selectionList, final boolean success);

    // Referenced Controllers
    public IPublicUWLMainInterface wdGetUWLMainInterfaceController();

    /**
     * External interface of the component from the forward.wdp package that this view uses.
     */
    public IExternalUWLForwardInterface wdGetUWLForwardInterface();

    public static class IContextNode extends DataNode {
        private static final long serialVersionUID = -8335006629806724559L;

        private InternalUWLForward gen_delegate;

        IContextNode(final InternalUWLForward delegate, final IGCINodeInfo nodeInfo, final Node parent) {
            super(nodeInfo, parent);
            gen_delegate = delegate;
        }

        /*
         * create child node according to the node info
         *
         * @param nodeInfo
         *            node info descriptor of the node to be created
         * @param parentNode
         *            parent node
         * @param parentElement
         *            parent node element
         * @return the node created
         */
        @Override
        protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement) {
            // Separate if statements instead of an else-if chain; each branch returns, so the
            // result is the same. Node infos are compared by object identity.
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            }
            if (nodeInfo == gen_delegate.infoForwardWindowData) {
                return new IForwardWindowDataNode(gen_delegate, nodeInfo, parentNode);
            }
            return super.createNode(nodeInfo, parentNode, parentElement);
        }

        /*
         * create new node element according to the node info and mapping information
         *
         * @param nodeInfo
         *            node info descriptor of the node to create an element
         * @param reference
         *            pointer to the corresponding referenced object, otherwise null
         * @return the node element created
         */
        @Override
        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            if (nodeInfo == gen_delegate.infoForwardWindowData) {
                // Unlike the other element classes, the reference is passed on as the key of the
                // mapped element.
                return new IForwardWindowDataElement(gen_delegate, nodeInfo, reference);
            }
            // Any other node info falls back to DataNode's default handling.
            return super.doCreateElement(nodeInfo, reference);
        }

        // API methods available on all Nodes:
        /*
         * Access to the context API
         */
        public IWDContext wdGetAPI() {
            return getContext();
        }

        //  ********** IContextNode specific methods **********
        public IContextElement createContextElement() {
            return (IContextElement) createElement();
        }

        public IContextElement createAndAddContextElement() {
            return (IContextElement) createAndAddElement();
        }

        public void bind(final IContextElement element) {
            // Null binds an empty list and clears the node; otherwise the given element becomes
            // the only one.
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }

        //  ********** Child Nodes methods **********
        public IForwardWindowDataNode nodeForwardWindowData() {
            return (IForwardWindowDataNode) getChildNode(gen_delegate.infoForwardWindowData);
        }

        public IForwardWindowDataElement currentForwardWindowDataElement() {
            return (IForwardWindowDataElement) nodeForwardWindowData().getCurrentElement();
        }

        public IForwardWindowDataElement createForwardWindowDataElement() {
            // Creates an element with no reference key and without adding it to the node;
            // createAndAddForwardWindowDataElement goes through the child node instead.
            return (IForwardWindowDataElement) doCreateElement(gen_delegate.infoForwardWindowData, null);
        }

        public IForwardWindowDataElement createAndAddForwardWindowDataElement() {
            return (IForwardWindowDataElement) nodeForwardWindowData().createAndAddElement();
        }
    }

    public static class IContextElement extends DataNodeElement {
        private static final long serialVersionUID = 5663233640786291058L;

        private InternalUWLForward gen_delegate;

        /*
         * create Element of node, which is addressed by its node info
         *
         * @param info
         *            node info descriptor
         */
        IContextElement(final InternalUWLForward delegate, final IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
    }

    /**
     * Extends MappedNode rather than DataNode, so its elements are MappedNodeElements tied to
     * elements of another context.
     */
    public static class IForwardWindowDataNode extends MappedNode {
        private static final long serialVersionUID = -3581647782148648333L;

        private InternalUWLForward gen_delegate;

        IForwardWindowDataNode(final InternalUWLForward delegate, final IGCINodeInfo nodeInfo, final Node parent) {
            super(nodeInfo, parent);
            gen_delegate = delegate;
        }

        //  ********** IForwardWindowDataNode specific methods **********
        public IForwardWindowDataElement createForwardWindowDataElement() {
            return (IForwardWindowDataElement) createElement();
        }

        public IForwardWindowDataElement createAndAddForwardWindowDataElement() {
            return (IForwardWindowDataElement) createAndAddElement();
        }

        public void bind(final IForwardWindowDataElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IForwardWindowDataElement currentForwardWindowDataElement() {
            return (IForwardWindowDataElement) getCurrentElement();
        }

        public IForwardWindowDataElement getForwardWindowDataElementAt(final int index) {
            return (IForwardWindowDataElement) getElementAt(index);
        }
    }

    /**
     * Its three slots hold selectionList at index 0, uwlActionId at 1 and windowHandler at 2.
     */
    public static class IForwardWindowDataElement extends MappedNodeElement {
        private static final long serialVersionUID = -2677591954911204517L;

        private InternalUWLForward gen_delegate;

        /*
         * create Element of node, which is addressed by its node info
         *
         * @param info
         *            node info descriptor
         * @param key
         *            key of referenced object to be mapped
         */
        IForwardWindowDataElement(final InternalUWLForward delegate, final IGCINodeInfo info, final Object key) {
            super(info, key);
            gen_delegate = delegate;
        }

        public IPublicUWLMainInterface.IForwardWindowDataElement mappedForwardWindowDataElement() {
            // The cast holds only when the mapping target is the UWLMainInterface controller's
            // ForwardWindowData element; any other target throws ClassCastException.
            return (IPublicUWLMainInterface.IForwardWindowDataElement) wdGetMappedElement();
        }

        public static final String SELECTION_LIST = "selectionList";

        //  ********** IForwardWindowDataElement specific methods **********
        public java.util.List getSelectionList() {
            // Raw List cast from the stored Object; the element types are not checked.
            return (java.util.List) gciGetObject(0);
        }

        public void setSelectionList(final java.util.List value) {
            gciSetObject(0, value);
        }

        public static final String UWL_ACTION_ID = "uwlActionId";

        public java.lang.String getUwlActionId() {
            return gciGetString(1);
        }

        public void setUwlActionId(final java.lang.String value) {
            gciSetString(1, value);
        }

        public static final String WINDOW_HANDLER = "windowHandler";

        public com.sap.tc.webdynpro.services.session.api.IWDWindow getWindowHandler() {
            // Cast back from the Object slot; setWindowHandler accepts only an IWDWindow, so
            // values set through it cast cleanly.
            return (com.sap.tc.webdynpro.services.session.api.IWDWindow) gciGetObject(2);
        }

        public void setWindowHandler(final com.sap.tc.webdynpro.services.session.api.IWDWindow value) {
            gciSetObject(2, value);
        }
    }

    /**
     * No handler constants are declared and the constructor is private, so this view defines no
     * action handler values.
     */
    public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
        private static final long serialVersionUID = -1050164497160292721L;

        private WDActionEventHandler(final String value, final boolean isValidating, final Object[] declaredParameters) {
            super(value, isValidating, declaredParameters);
        }
    }

    /**
     * Build an IWDAction around a WDActionEventHandler of this view; the named variant takes an
     * extra name.
     */
    public IWDAction wdCreateAction(final WDActionEventHandler handler, final String actionName);

    public IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String name, final String actionName);
}

/*
 * Declares the private, typed interface that the Web Dynpro runtime gives the ConfigAdminMainView
 * controller: its API handle, a context with one string attribute, two actions and their event
 * handlers. Each action routes through a WDActionEventHandler constant whose name matches a
 * handler method and its event handler ID, so these spellings must stay in step. The nested
 * IContextNode and IContextElement classes subclass the generic data node classes so that context
 * access returns typed elements. Node creation consults an InternalConfigAdminMainView instance
 * whose infoContext marks the node this view owns.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * Private interface to the Web Dynpro component runtime.
 */
public interface IPrivateConfigAdminMainView {

    public IWDViewController wdGetAPI();

    public IContextNode wdGetContext();

    /**
     * The three strings are the handler method, this view's name and the fully qualified component
     * class, and the first equals the name given to EXIT below.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_EXIT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActionExit", "ConfigAdminMainView", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");

    public void onActionExit(IWDCustomEvent wdEvent);

    /**
     * The handler name onActiontShoot is spelled the same here, in the method below and in
     * T_SHOOT.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONT_SHOOT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onActiontShoot", "ConfigAdminMainView", "com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin");

    public void onActiontShoot(IWDCustomEvent wdEvent);

    /**
     * Gives this view access to the controller of the component's interface view.
     */
    public IPublicUWLConfigurationAdminInterfaceView wdGetUWLConfigurationAdminInterfaceViewController();

    public IWDAction wdGetExitAction();

    public IWDAction wdGetTShootAction();

    /**
     * Creates an action bound to one of the handler constants, with the given text. The named
     * variant below also takes a name.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

    /**
     * The private constructor limits instances to EXIT and T_SHOOT. Each constant sets the result
     * flag and takes no parameters.
     */
    public final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

        private static final long serialVersionUID = 5282656099575788178L;

        private WDActionEventHandler(String name, boolean hasResult, Object[] parameterNames) {
            super(name, hasResult, parameterNames);
        }

        public static final WDActionEventHandler EXIT = new WDActionEventHandler("onActionExit", true, NO_PARAMETERS);
        public static final WDActionEventHandler T_SHOOT = new WDActionEventHandler("onActiontShoot", true, NO_PARAMETERS);
    }

    public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

        private static final long serialVersionUID = -7656827479400727127L;

        private InternalConfigAdminMainView gen_delegate;

        IContextElement(InternalConfigAdminMainView inst, IGCINodeInfo info) {
            super(info);
            gen_delegate = inst;
        }

        public final static String UWL_SYSTEMS_URL = "uwlSystemsUrl";

        /**
         * Index 0 is the slot of uwlSystemsUrl, the one attribute this element declares.
         */
        public String getUwlSystemsUrl() {
            return gciGetString(0);
        }

        /**
         * Writes the same slot 0 that the getter reads.
         */
        public void setUwlSystemsUrl(String uwlSystemsUrl) {
            gciSetString(0, uwlSystemsUrl);
        }
    }

    public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

        private static final long serialVersionUID = -4855520152401364675L;

        /**
         * Supplies infoContext, the metadata that decides when this class builds typed nodes and
         * elements.
         */
        private InternalConfigAdminMainView gen_delegate;

        IContextNode(InternalConfigAdminMainView inst, IGCINodeInfo info, Node parent) {
            super(info, parent);
            gen_delegate = inst;
        }

        protected Node createNode(IGCINodeInfo nodeInfo, Node wdContainingNode, NodeElement wdContainingElement) {
            // This is an identity comparison: only the exact infoContext metadata object yields a
            // typed IContextNode. Any other node info falls back to the superclass's generic
            // creation.
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextNode(gen_delegate, nodeInfo, wdContainingNode);
            }
            return super.createNode(nodeInfo, wdContainingNode, wdContainingElement);
        }

        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
            // Uses the same identity test as createNode to produce an IContextElement, which lets
            // the casts in the accessors below succeed for this node.
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            return super.doCreateElement(nodeInfo, reference);
        }

        public IWDContext wdGetAPI() {
            return this.getContext();
        }

        public IContextElement createContextElement() {
            // The cast holds because doCreateElement returns an IContextElement for this node's
            // info.
            return (IContextElement) createElement();
        }

        public IContextElement createAndAddContextElement() {
            return (IContextElement) createAndAddElement();
        }

        public void bind(IContextElement singleElement) {
            // A null argument binds an empty list, leaving the node without elements. Any other
            // argument becomes the node's single element.
            this.bind(singleElement == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(singleElement));
        }

        public IContextElement currentContextElement() {
            // Casts the current element, which for this node is built as an IContextElement.
            return (IContextElement) getCurrentElement();
        }
    }
}

/*
 * Declares the contract of the UWLDetail view controller in the UWLMain Web Dynpro component,
 * together with the typed context classes it works on. The handler ID constants name the inbound
 * plug and action methods declared further down, the wdFirePlug methods leave the view, and the
 * referenced-controller getters reach other controllers of the component. The root IContextNode
 * owns two child nodes, DisplayAttribute and Controls, and builds their typed nodes and elements
 * by comparing node info objects with those held by the InternalUWLDetail delegate. Element
 * accessors read and write attributes by a fixed slot index.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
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

public interface IPrivateUWLDetail {
    /**
     * Each ID holds a handler method name, the view name UWLDetail and the component's qualified
     * name; the first string equals the name of a method declared below, here
     * onPlugStartViewDetail, so renaming one means renaming the other.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_VIEW_DETAIL = new GCIEventHandlerId(
            "onPlugStartViewDetail", "UWLDetail", "com.sap.netweaver.bc.uwl.ui.UWLMain");

    /**
     * Names the same handler, onActionUWLAction, that WDActionEventHandler.UWL_ACTION carries, so
     * the two strings have to stay in step.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_UWL_ACTION = new GCIEventHandlerId(
            "onActionUWLAction", "UWLDetail", "com.sap.netweaver.bc.uwl.ui.UWLMain");

    /**
     * The handler names CancelEvent and ConfirmEvent start with a capital letter, and these
     * strings copy that spelling exactly.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL_EVENT = new GCIEventHandlerId("CancelEvent",
            "UWLDetail", "com.sap.netweaver.bc.uwl.ui.UWLMain");

    public static final IWDEventHandlerId WD_EVENTHANDLER_CONFIRM_EVENT = new GCIEventHandlerId("ConfirmEvent",
            "UWLDetail", "com.sap.netweaver.bc.uwl.ui.UWLMain");

    /**
     * Return handlers: one for coming back from an embedded view and one for coming back from a
     * forward; their strings match onPlugReturnFromEmbeddedView and onPlugReturnFromForward below.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_RETURN_FROM_EMBEDDED_VIEW = new GCIEventHandlerId(
            "onPlugReturnFromEmbeddedView", "UWLDetail", "com.sap.netweaver.bc.uwl.ui.UWLMain");

    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_RETURN_FROM_FORWARD = new GCIEventHandlerId(
            "onPlugReturnFromForward", "UWLDetail", "com.sap.netweaver.bc.uwl.ui.UWLMain");

    /*
     * Access to the view controller API
     */
    public IWDViewController wdGetAPI();

    /*
     * Entry point for the context
     */
    public IContextNode wdGetContext();

    //Outbound Plugs
    public void wdFirePlugForwardItem(final long itemId, final String uwlActionId);

    public void wdFirePlugOnReturnToMainView();

    public void wdFirePlugOnReturnToMainViewSimilar();

    /**
     * Starts the custom detail; that component's usage and external interface are reached through
     * wdGetUWLCustomDetailComponentUsage and wdGetUWLCustomDetailInterface below.
     */
    public void wdFirePlugStartCustomDetail();

    //Inbound Plug and Action Event Handlers
    void onPlugStartViewDetail(IWDCustomEvent wdEvent);

    /**
     * Receives the one parameter, id, that UWL_ACTION declares as a java.lang.String; UWL_ACTION
     * is declared validating, so input validation runs before this handler.
     */
    void onActionUWLAction(final IWDCustomEvent wdEvent, final String id);

    void CancelEvent(IWDCustomEvent wdEvent);

    void ConfirmEvent(IWDCustomEvent wdEvent);

    void onPlugReturnFromEmbeddedView(IWDCustomEvent wdEvent);

    void onPlugReturnFromForward(IWDCustomEvent wdEvent);

    // Referenced Controllers
    public IPublicUWLItem wdGetUWLItemController();

    /**
     * Each referenced-controller getter returns that controller's public interface, the only part
     * of it this view can call.
     */
    public IPublicUWLMainInterface wdGetUWLMainInterfaceController();

    public IPublicUWLService wdGetUWLServiceController();

    public IPublicUWLView wdGetUWLViewController();

    public IExternalUWLCustomDetail wdGetUWLCustomDetailInterface();

    /**
     * Usage of the embedded custom detail component, whose external interface
     * wdGetUWLCustomDetailInterface returns.
     */
    public IWDComponentUsage wdGetUWLCustomDetailComponentUsage();

    public IWDAction wdGetUWLActionAction();

    /**
     * Root node of the view context. Its overrides of createNode and doCreateElement pick the
     * typed class by matching node info against the delegate, so the child getters below can cast
     * safely.
     */
    public static class IContextNode extends DataNode {
        private static final long serialVersionUID = -5058217525975075939L;

        /**
         * Supplies infoContext, infoDisplayAttribute and infoControls; they are compared by
         * reference, so they must be the very instances the context was built from.
         */
        private InternalUWLDetail gen_delegate;

        IContextNode(final InternalUWLDetail delegate, final IGCINodeInfo nodeInfo, final Node parent) {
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
            // Identity comparison: a node info that is equal but not the same object falls through
            // to the default node, and the casts in nodeDisplayAttribute or nodeControls would
            // then throw ClassCastException.
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            } else if (nodeInfo == gen_delegate.infoDisplayAttribute) {
                return new IDisplayAttributeNode(gen_delegate, nodeInfo, parentNode);
            } else if (nodeInfo == gen_delegate.infoControls) {
                return new IControlsNode(gen_delegate, nodeInfo, parentNode);
            }
            // Any other node info gets DataNode's default node, whose elements are not of the
            // typed classes in this interface.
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
            // The reference argument is ignored for these three because all are plain DataNode
            // elements with no mapped object; IPrivateUWLForward's IForwardWindowDataElement
            // passes it on as its key.
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            if (nodeInfo == gen_delegate.infoDisplayAttribute) {
                return new IDisplayAttributeElement(gen_delegate, nodeInfo);
            }
            if (nodeInfo == gen_delegate.infoControls) {
                return new IControlsElement(gen_delegate, nodeInfo);
            }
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
            // Null binds an empty list, so the node ends up with no elements; any other element
            // becomes the node's only element.
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }

        //  ********** Child Nodes methods **********
        public IDisplayAttributeNode nodeDisplayAttribute() {
            // Looks the child up by its node info, so the result is the IDisplayAttributeNode that
            // createNode built for infoDisplayAttribute.
            return (IDisplayAttributeNode) getChildNode(gen_delegate.infoDisplayAttribute);
        }

        public IDisplayAttributeElement currentDisplayAttributeElement() {
            // Goes through the child node, so the result is the current element of
            // DisplayAttribute under the current context element.
            return (IDisplayAttributeElement) nodeDisplayAttribute().getCurrentElement();
        }

        public IDisplayAttributeElement createDisplayAttributeElement() {
            // Calls doCreateElement directly with a null reference, so the element is created but
            // not added to any node; unlike createAndAddDisplayAttributeElement, the caller has to
            // bind or add it.
            return (IDisplayAttributeElement) doCreateElement(gen_delegate.infoDisplayAttribute, null);
        }

        public IDisplayAttributeElement createAndAddDisplayAttributeElement() {
            return (IDisplayAttributeElement) nodeDisplayAttribute().createAndAddElement();
        }

        public IControlsNode nodeControls() {
            return (IControlsNode) getChildNode(gen_delegate.infoControls);
        }

        public IControlsElement currentControlsElement() {
            return (IControlsElement) nodeControls().getCurrentElement();
        }

        public IControlsElement createControlsElement() {
            return (IControlsElement) doCreateElement(gen_delegate.infoControls, null);
        }

        public IControlsElement createAndAddControlsElement() {
            return (IControlsElement) nodeControls().createAndAddElement();
        }
    }

    /**
     * Element of the root node, with no attributes of its own.
     */
    public static class IContextElement extends DataNodeElement {
        private static final long serialVersionUID = 4317766947695744988L;

        private InternalUWLDetail gen_delegate;

        /*
         * create Element of node, which is addressed by its node info
         *
         * @param info
         *            node info descriptor
         */
        IContextElement(final InternalUWLDetail delegate, final IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }
    }

    /**
     * Holds DisplayAttribute elements; its typed methods only cast the results of the untyped
     * DataNode methods.
     */
    public static class IDisplayAttributeNode extends DataNode {
        private static final long serialVersionUID = 2604180062423467044L;

        private InternalUWLDetail gen_delegate;

        IDisplayAttributeNode(final InternalUWLDetail delegate, final IGCINodeInfo nodeInfo, final Node parent) {
            super(nodeInfo, parent);
            gen_delegate = delegate;
        }

        //  ********** IDisplayAttributeNode specific methods **********
        public IDisplayAttributeElement createDisplayAttributeElement() {
            return (IDisplayAttributeElement) createElement();
        }

        public IDisplayAttributeElement createAndAddDisplayAttributeElement() {
            return (IDisplayAttributeElement) createAndAddElement();
        }

        public void bind(final IDisplayAttributeElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IDisplayAttributeElement currentDisplayAttributeElement() {
            return (IDisplayAttributeElement) getCurrentElement();
        }

        public IDisplayAttributeElement getDisplayAttributeElementAt(final int index) {
            return (IDisplayAttributeElement) getElementAt(index);
        }
    }

    /**
     * Attributes live in slots chosen by index: each getter and setter pair shares one index from
     * 0 to 13, and no two attributes share one; the string constants give each slot's attribute
     * name, for example TEXT names slot 1, read by getText.
     */
    public static class IDisplayAttributeElement extends DataNodeElement {
        private static final long serialVersionUID = -3653517407611768141L;

        private InternalUWLDetail gen_delegate;

        /*
         * create Element of node, which is addressed by its node info
         *
         * @param info
         *            node info descriptor
         */
        IDisplayAttributeElement(final InternalUWLDetail delegate, final IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }

        public static final String ID = "id";

        //  ********** IDisplayAttributeElement specific methods **********
        public java.lang.String getId() {
            // The index, not the ID constant, selects the attribute, so each index here must stay
            // paired with its name constant.
            return gciGetString(0);
        }

        public void setId(final java.lang.String value) {
            gciSetString(0, value);
        }

        public static final String TEXT = "text";

        public java.lang.String getText() {
            return gciGetString(1);
        }

        public void setText(final java.lang.String value) {
            gciSetString(1, value);
        }

        public static final String WIDTH = "width";

        public java.lang.String getWidth() {
            return gciGetString(2);
        }

        public void setWidth(final java.lang.String value) {
            gciSetString(2, value);
        }

        public static final String TOOLTIP = "tooltip";

        public java.lang.String getTooltip() {
            return gciGetString(3);
        }

        public void setTooltip(final java.lang.String value) {
            gciSetString(3, value);
        }

        public static final String TYPE = "type";

        public java.lang.String getType() {
            return gciGetString(4);
        }

        public void setType(final java.lang.String value) {
            gciSetString(4, value);
        }

        public static final String ACTION_REF = "actionRef";

        public java.lang.String getActionRef() {
            return gciGetString(5);
        }

        public void setActionRef(final java.lang.String value) {
            gciSetString(5, value);
        }

        public static final String FORMAT = "format";

        public java.lang.String getFormat() {
            return gciGetString(6);
        }

        public void setFormat(final java.lang.String value) {
            gciSetString(6, value);
        }

        public static final String PROPERTIES = "properties";

        public java.lang.Object getProperties() {
            return gciGetObject(7);
        }

        public void setProperties(final java.lang.Object value) {
            gciSetObject(7, value);
        }

        public static final String SORTABLE = "sortable";

        public boolean getSortable() {
            // Boolean slots come back as a primitive, so this getter never returns null.
            return gciGetBoolean(8);
        }

        public void setSortable(final boolean value) {
            gciSetBoolean(8, value);
        }

        public static final String ACTIONS = "actions";

        public java.util.ArrayList getActions() {
            // Stored as an Object and cast back to ArrayList; setActions accepts only an
            // ArrayList, so values set through it cast cleanly.
            return (java.util.ArrayList) gciGetObject(9);
        }

        public void setActions(final java.util.ArrayList value) {
            gciSetObject(9, value);
        }

        public static final String V_ALIGN = "vAlign";

        public java.lang.String getVAlign() {
            return gciGetString(10);
        }

        public void setVAlign(final java.lang.String value) {
            gciSetString(10, value);
        }

        public static final String H_ALIGN = "hAlign";

        public java.lang.String getHAlign() {
            return gciGetString(11);
        }

        public void setHAlign(final java.lang.String value) {
            gciSetString(11, value);
        }

        public static final String MAX_TEXT_WIDTH = "maxTextWidth";

        public int getMaxTextWidth() {
            return gciGetInt(12);
        }

        public void setMaxTextWidth(final int value) {
            gciSetInt(12, value);
        }

        public static final String DISPLAY_HEADER = "displayHeader";

        public boolean getDisplayHeader() {
            return gciGetBoolean(13);
        }

        public void setDisplayHeader(final boolean value) {
            gciSetBoolean(13, value);
        }
    }

    /**
     * Holds Controls elements, each carrying the single flag skipLoading.
     */
    public static class IControlsNode extends DataNode {
        private static final long serialVersionUID = -2409249104933353093L;

        private InternalUWLDetail gen_delegate;

        IControlsNode(final InternalUWLDetail delegate, final IGCINodeInfo nodeInfo, final Node parent) {
            super(nodeInfo, parent);
            gen_delegate = delegate;
        }

        //  ********** IControlsNode specific methods **********
        public IControlsElement createControlsElement() {
            return (IControlsElement) createElement();
        }

        public IControlsElement createAndAddControlsElement() {
            return (IControlsElement) createAndAddElement();
        }

        public void bind(final IControlsElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        public IControlsElement currentControlsElement() {
            return (IControlsElement) getCurrentElement();
        }

        public IControlsElement getControlsElementAt(final int index) {
            return (IControlsElement) getElementAt(index);
        }
    }

    public static class IControlsElement extends DataNodeElement {
        private static final long serialVersionUID = 4564916136623971068L;

        private InternalUWLDetail gen_delegate;

        /*
         * create Element of node, which is addressed by its node info
         *
         * @param info
         *            node info descriptor
         */
        IControlsElement(final InternalUWLDetail delegate, final IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }

        public static final String SKIP_LOADING = "skipLoading";

        //  ********** IControlsElement specific methods **********
        public boolean getSkipLoading() {
            // Slot indices restart at 0 in each element class, so slot 0 here is skipLoading, not
            // id.
            return gciGetBoolean(0);
        }

        public void setSkipLoading(final boolean value) {
            gciSetBoolean(0, value);
        }
    }

    /**
     * Typed enumeration of this view's action handlers; the private constructor limits the values
     * to the constants declared inside this class.
     */
    public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
        private static final long serialVersionUID = -9085763328453175423L;

        /**
         * Validating handler onActionUWLAction with one declared parameter, id of type
         * java.lang.String, the same shape as onActionUWLAction(wdEvent, id) above; the array
         * holds one name and type pair per parameter.
         */
        public static final WDActionEventHandler UWL_ACTION = new WDActionEventHandler("onActionUWLAction", true, new Object[] {
         new String[] {
          "id", "java.lang.String"
        }
        });

        private WDActionEventHandler(final String value, final boolean isValidating, final Object[] declaredParameters) {
            super(value, isValidating, declaredParameters);
        }
    }

    /**
     * Both methods build an IWDAction around a WDActionEventHandler constant; the named variant
     * takes an extra name argument.
     */
    public IWDAction wdCreateAction(final WDActionEventHandler handler, final String actionName);

    public IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String name, final String actionName);
}

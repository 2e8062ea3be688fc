package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IExternalUWLUserDecisionInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

/** 
* Private interface of the view UWLPreviewView, {@link InternalUWLPreviewView InternalUWLPreviewView}.
* Gives typed access to its context nodes and elements, event handlers, used controllers and action creation.
*/
public interface IPrivateUWLPreviewView
{
    
    public IWDViewController wdGetAPI();
    //api method to access API of WDViewController for use from view implementation
    
    
    public IContextNode wdGetContext();
    //api method to access API of WDContext for this view

    
    //plug caller method for plug StartUserDecisionDisplay
    public void wdFirePlugStartUserDecisionDisplay();

    
    /**
     * Parameters follow the event's declared order: item, view, then navigation id; the numeric
     * suffixes mark that position.
     */
    public void displayPreview(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, final com.sap.netweaver.bc.uwl.Item uwlItem0, final com.sap.netweaver.bc.uwl.config.UWLView uwlView1, final String currentNavId2);
    //event handler method for event displayPreview
    
    
    public void resetPreview(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
    //event handler method for event resetPreview
    
    
    public void onPlugReturnToCaller(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
    //event handler method for event onPlugReturnToCaller
    
    public IPublicUWLCustomPreviewInterfaceView wdGetUWLCustomPreviewInterfaceViewController();
    //Getter for Private Controller UWLCustomPreviewInterfaceView.
    
    public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController();
    //Getter for Private Controller UWLPreviewInterface.
    
    public IPublicUWLService wdGetUWLServiceController();
    //Getter for Private Controller UWLService.
    
    public IWDAction wdCreateAction(WDActionEventHandler actionHandler, String id);
    //api method to create an action
    
    public IExternalUWLUserDecisionInterface wdGetCustomUserDecisionInterface();
    //Getter for private used component interface CustomUserDecision.
    
    public IWDComponentUsage wdGetCustomUserDecisionComponentUsage();
    //Getter for Private use used component CustomUserDecision.
    
    public IWDAction wdCreateNamedAction(WDActionEventHandler actionHandler, final String id, final String label);
    //api method to create a named action

    public static class IContextNode extends DataNode
    {
        private static final long serialVersionUID = -8835854826102520159L;
    
        private InternalUWLPreviewView gen_delegate;
        //internal reference to the delegate generator
        IContextNode(final InternalUWLPreviewView delegate, final IGCINodeInfo nodeInfo, final Node parentNode)
        {
            super(nodeInfo, parentNode);
            gen_delegate = delegate;
        }

        //method for create nodes at runtime
        protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement referenceElement)
        {
            // Node infos are compared by identity with the delegate's infos; only those exact
            // instances produce the typed Data and Controls nodes.
            if ( nodeInfo == gen_delegate.infoContext ) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            }
            if ( nodeInfo == gen_delegate.infoData ) {
                return new IDataNode(gen_delegate, nodeInfo, parentNode);
            }
            if ( nodeInfo == gen_delegate.infoControls ) {
                return new IControlsNode(gen_delegate, nodeInfo, parentNode);
            }
            //delegate to superclass
            return super.createNode(nodeInfo, parentNode, referenceElement);
        }
        
        //method for creating elements at runtime
        protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object referenceObject)
        {
            if ( nodeInfo == gen_delegate.infoContext ) {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            if ( nodeInfo == gen_delegate.infoData ) {
                // Data and Controls are mapped nodes, so their elements receive the reference
                // object that links them to the UWLPreviewInterface elements.
                return new IDataElement(gen_delegate, nodeInfo, referenceObject);
            }
            if ( nodeInfo == gen_delegate.infoControls ) {
                return new IControlsElement(gen_delegate, nodeInfo, referenceObject);
            }
            //delegate to superclass
            return super.doCreateElement(nodeInfo, referenceObject);
        }
        
        // Getter for the context's API object in the type (node) level functionality. 
        public IWDContext wdGetAPI()
        {
            return this.getContext();
        }
        
        //create an element 
        public IContextElement createContextElement()
        {
            return (IContextElement) createElement();
        }
        
        //create an element at the last position of the node 
        public IContextElement createAndAddContextElement()
        {
            return (IContextElement) createAndAddElement();
        }
        
        //supply a bind collection for the node
        public void bind(final IContextElement lead)
        {
            // A null lead binds an empty list, clearing the node instead of inserting null.
            bind(lead==null ? Collections.EMPTY_LIST : Collections.singletonList(lead));
        }

        //element delegate for currentContextElement
        public IContextElement currentContextElement()
        {
            return (IContextElement) this.getCurrentElement();
        }

        /* node delegate for child getter in this type: nodeData */
        public IDataNode nodeData()
        {
            // The cast depends on createNode returning IDataNode for infoData.
            return (IDataNode) this.getChildNode(gen_delegate.infoData);
        }
        
        /* delegate for getting current element in node nodeData */
        public IDataElement currentDataElement()
        {
            return this.nodeData().currentDataElement();
        }
        
        /* delegate for creating element in node nodeData */
        public IDataElement createDataElement()
        {
            // Creates a detached element with a null reference object, so it has no mapped source
            // until the framework links one.
            return (IDataElement) doCreateElement(gen_delegate.infoData, null);
        }
        /* delegate for creating element in node nodeData */
        public IDataElement createAndAddDataElement()
        {
            return this.nodeData().createAndAddDataElement();
        }
        
        /* node delegate for child getter in this type: nodeControls */
        public IControlsNode nodeControls()
        {
            // The cast depends on createNode returning IControlsNode for infoControls.
            return (IControlsNode) this.getChildNode(gen_delegate.infoControls);
        }
        
        /* delegate for getting current element in node nodeControls */
        public IControlsElement currentControlsElement()
        {
            return this.nodeControls().currentControlsElement();
        }
        
        /* delegate for creating element in node nodeControls */
        public IControlsElement createControlsElement()
        {
            // Detached element with no mapped source; it joins nodeControls only once bound or
            // added.
            return (IControlsElement) doCreateElement(gen_delegate.infoControls, null);
        }
        /* delegate for creating element in node nodeControls */
        public IControlsElement createAndAddControlsElement()
        {
            return this.nodeControls().createAndAddControlsElement();
        }
 
    }
    
    public static class IContextElement extends DataNodeElement
    {
        private static final long serialVersionUID = 8310562730368084686L;
    
        private InternalUWLPreviewView gen_delegate;
        //internal reference to the delegate generator
        IContextElement(final InternalUWLPreviewView delegate, final IGCINodeInfo info)
        {
            super(info);
            gen_delegate = delegate;
        }
    }
    
    /**
     * Mapped onto the Data node of UWLPreviewInterface; values written here are shared with that
     * controller.
     */
    public static class IDataNode extends MappedNode
    {
        private static final long serialVersionUID = 7149153539299175622L;
    
        private InternalUWLPreviewView gen_delegate;
        //internal reference to the delegate generator
        IDataNode(final InternalUWLPreviewView delegate, final IGCINodeInfo nodeInfo, final Node parentNode)
        {
            super(nodeInfo, parentNode);
            gen_delegate = delegate;
        }

        //create an element 
        public IDataElement createDataElement()
        {
            return (IDataElement) createElement();
        }
        
        //create an element at the last position of the node 
        public IDataElement createAndAddDataElement()
        {
            return (IDataElement) createAndAddElement();
        }
        
        //supply a bind collection for the node
        public void bind(final IDataElement lead)
        {
            // Null clears the node by binding an empty list.
            bind(lead==null ? Collections.EMPTY_LIST : Collections.singletonList(lead));
        }

        //element delegate for currentDataElement
        public IDataElement currentDataElement()
        {
            return (IDataElement) this.getCurrentElement();
        }

    }
    
    /**
     * Attribute slots are 0 uwlView, 1 uwlItem, 2 currentNavId, 3 mainUwlView; each getter and
     * setter must use the same index as the node info.
     */
    public static class IDataElement extends MappedNodeElement
    {
        private static final long serialVersionUID = -3450170205373630453L;
    
        private InternalUWLPreviewView gen_delegate;
        //internal reference to the delegate generator
        IDataElement(final InternalUWLPreviewView delegate, final IGCINodeInfo info, final Object referenceNodeObject)
        {
            super(info, referenceNodeObject);
            gen_delegate = delegate;
        }
    
        public IPublicUWLPreviewInterface.IDataElement mappedDataElement()
        {
            // The cast assumes the mapping target is UWLPreviewInterface's Data element; remapping
            // the node breaks it.
            return (IPublicUWLPreviewInterface.IDataElement) this.wdGetMappedElement();
        }
    
        //attribute for uwlView of type com.sap.netweaver.bc.uwl.config.UWLView

        public static final String UWL_VIEW = "uwlView";
    
        //setter for uwlView with field's setter signature
        public void setUwlView(final com.sap.netweaver.bc.uwl.config.UWLView uwlView)
        {
            gciSetObject(0, uwlView);
        }
        
        //getter for uwlView with field's getter signature
        public com.sap.netweaver.bc.uwl.config.UWLView getUwlView()
        {
            // The stored object is cast back on read; a value of another type stored under slot 0
            // would throw ClassCastException here.
            return (com.sap.netweaver.bc.uwl.config.UWLView) gciGetObject(0);
        }
        
        //attribute for uwlItem of type com.sap.netweaver.bc.uwl.Item

        public static final String UWL_ITEM = "uwlItem";
    
        //setter for uwlItem with field's setter signature
        public void setUwlItem(final com.sap.netweaver.bc.uwl.Item uwlItem)
        {
            gciSetObject(1, uwlItem);
        }
        
        //getter for uwlItem with field's getter signature
        public com.sap.netweaver.bc.uwl.Item getUwlItem()
        {
            return (com.sap.netweaver.bc.uwl.Item) gciGetObject(1);
        }
        
        //attribute for currentNavId of type java.lang.String

        public static final String CURRENT_NAV_ID = "currentNavId";
    
        //setter for currentNavId with field's setter signature
        public void setCurrentNavId(final String currentNavId)
        {
            // Slot 2 is the only String attribute here, so it uses the string accessor while the
            // other slots use object accessors.
            gciSetString(2, currentNavId);
        }
        
        //getter for currentNavId with field's getter signature
        public String getCurrentNavId()
        {
            return gciGetString(2);
        }
        
        //attribute for mainUwlView of type com.sap.netweaver.bc.uwl.config.UWLView

        public static final String MAIN_UWL_VIEW = "mainUwlView";
    
        //setter for mainUwlView with field's setter signature
        public void setMainUwlView(final com.sap.netweaver.bc.uwl.config.UWLView mainUwlView)
        {
            gciSetObject(3, mainUwlView);
        }
        
        //getter for mainUwlView with field's getter signature
        public com.sap.netweaver.bc.uwl.config.UWLView getMainUwlView()
        {
            // Slot 3 holds a second UWLView separate from uwlView in slot 0; the two must not
            // share an index.
            return (com.sap.netweaver.bc.uwl.config.UWLView) gciGetObject(3);
        }
        
    }
    
    /**
     * Mapped onto UWLPreviewInterface's Controls node, holding three boolean display flags.
     */
    public static class IControlsNode extends MappedNode
    {
        private static final long serialVersionUID = -8835540956618193247L;
    
        private InternalUWLPreviewView gen_delegate;
        //internal reference to the delegate generator
        IControlsNode(final InternalUWLPreviewView delegate, final IGCINodeInfo nodeInfo, final Node parentNode)
        {
            super(nodeInfo, parentNode);
            gen_delegate = delegate;
        }

        //create an element 
        public IControlsElement createControlsElement()
        {
            return (IControlsElement) createElement();
        }
        
        //create an element at the last position of the node 
        public IControlsElement createAndAddControlsElement()
        {
            return (IControlsElement) createAndAddElement();
        }
        
        //supply a bind collection for the node
        public void bind(final IControlsElement lead)
        {
            // Null clears the node via an empty bind list.
            bind(lead==null ? Collections.EMPTY_LIST : Collections.singletonList(lead));
        }

        //element delegate for currentControlsElement
        public IControlsElement currentControlsElement()
        {
            return (IControlsElement) this.getCurrentElement();
        }

    }
    
    public static class IControlsElement extends MappedNodeElement
    {
        private static final long serialVersionUID = -785623123576285009L;
    
        private InternalUWLPreviewView gen_delegate;
        //internal reference to the delegate generator
        IControlsElement(final InternalUWLPreviewView delegate, final IGCINodeInfo info, final Object referenceNodeObject)
        {
            super(info, referenceNodeObject);
            gen_delegate = delegate;
        }
    
        public IPublicUWLPreviewInterface.IControlsElement mappedControlsElement()
        {
            // The cast assumes the mapping target is UWLPreviewInterface's Controls element.
            return (IPublicUWLPreviewInterface.IControlsElement) this.wdGetMappedElement();
        }
    
        //attribute for displayMemos of type boolean

        public static final String DISPLAY_MEMOS = "displayMemos";
    
        //setter for displayMemos with field's setter signature
        public void setDisplayMemos(final boolean displayMemos)
        {
            // Boolean slots are 0 memos, 1 history, 2 attachments, matching the attribute order in
            // the node info.
            gciSetBoolean(0, displayMemos);
        }
        
        //getter for displayMemos with field's getter signature
        public boolean getDisplayMemos()
        {
            return gciGetBoolean(0);
        }
        
        //attribute for displayHistory of type boolean

        public static final String DISPLAY_HISTORY = "displayHistory";
    
        //setter for displayHistory with field's setter signature
        public void setDisplayHistory(final boolean displayHistory)
        {
            gciSetBoolean(1, displayHistory);
        }
        
        //getter for displayHistory with field's getter signature
        public boolean getDisplayHistory()
        {
            return gciGetBoolean(1);
        }
        
        //attribute for displayAttachments of type boolean

        public static final String DISPLAY_ATTACHMENTS = "displayAttachments";
    
        //setter for displayAttachments with field's setter signature
        public void setDisplayAttachments(final boolean displayAttachments)
        {
            gciSetBoolean(2, displayAttachments);
        }
        
        //getter for displayAttachments with field's getter signature
        public boolean getDisplayAttachments()
        {
            return gciGetBoolean(2);
        }
        
    }
    
    /**
     * The three handler ids share the view name and the fully qualified component name; the
     * handler name must equal the method declared above.
     */
    public final static com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_DISPLAY_PREVIEW = 
        new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("displayPreview", "UWLPreviewView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

    public final static com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_RESET_PREVIEW = 
        new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("resetPreview", "UWLPreviewView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

    public final static com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_RETURN_TO_CALLER = 
        new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugReturnToCaller", "UWLPreviewView", "com.sap.netweaver.bc.uwl.ui.preview.UWLPreview");

    
    /**
     * Private constructor keeps handler instances confined to this view.
     */
    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        private static final long serialVersionUID = -9185797299098443519L;
    
        //action handler constructor
        private WDActionEventHandler(String name, boolean internal, Object[] args)
        {
            super(name, internal, args);
        }
    }
    
}

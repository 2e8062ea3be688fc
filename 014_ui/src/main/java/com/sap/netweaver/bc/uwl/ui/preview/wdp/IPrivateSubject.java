package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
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
* Private interface of the Subject view controller, {@link InternalSubject InternalSubject}.
* Gives typed access to its context nodes and elements, the used controllers and action creation.
*/
public interface IPrivateSubject
{
    public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController();
    //Getter for Private Controller UWLPreviewInterface.
    
    public IPublicUWLPreview wdGetUWLPreviewController();
    //Getter for Private Controller UWLPreview.
    
    public IContextNode wdGetContext();
    //api method to access API of WDContext for this controller

    public IWDViewController wdGetAPI();
    //api method to access API of WDViewController for use from controller implementation
    
    public IWDAction wdCreateAction(WDActionEventHandler actionHandler, String id);
    //api method to create an action
    
    public IWDAction wdCreateNamedAction(WDActionEventHandler actionHandler, final String id, final String label);
    //api method to create a named action

    public static class IContextNode extends DataNode
    {
        private static final long serialVersionUID = 1287978796297485192L;
    
        private InternalSubject gen_delegate;
        //internal reference to the delegate generator
        IContextNode(final InternalSubject delegate, final IGCINodeInfo nodeInfo, final Node parentNode)
        {
            super(nodeInfo, parentNode);
            gen_delegate = delegate;
        }

        //method for create nodes at runtime
        protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement referenceElement)
        {
            // Node infos are matched by identity against the delegate's own info objects, so only
            // the exact instances held by InternalSubject select a typed node; anything else falls
            // through to the generic superclass node.
            if ( nodeInfo == gen_delegate.infoContext ) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            }
            if ( nodeInfo == gen_delegate.infoData ) {
                return new IDataNode(gen_delegate, nodeInfo, parentNode);
            }
            if ( nodeInfo == gen_delegate.infoStateInformation ) {
                return new IStateInformationNode(gen_delegate, nodeInfo, parentNode);
            }
            //delegate to superclass
            return super.createNode(nodeInfo, parentNode, referenceElement);
        }
        
        //method for creating elements at runtime
        protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object referenceObject)
        {
            // Same identity dispatch as createNode; an element built here for an unknown info
            // comes back from the superclass and the typed casts in this file would then fail with
            // ClassCastException.
            if ( nodeInfo == gen_delegate.infoContext ) {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            if ( nodeInfo == gen_delegate.infoData ) {
                return new IDataElement(gen_delegate, nodeInfo);
            }
            if ( nodeInfo == gen_delegate.infoStateInformation ) {
                // Only the StateInformation element gets the reference object, because it is a
                // mapped element and needs it to resolve its counterpart in the UWLPreview
                // controller.
                return new IStateInformationElement(gen_delegate, nodeInfo, referenceObject);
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
            // A null lead binds an empty list, which clears the node rather than adding a null
            // element.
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
            // The cast holds only while createNode keeps returning IDataNode for infoData;
            // changing that dispatch breaks this getter.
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
            // Builds a detached element through the typed factory; it is not added to nodeData
            // until passed to bind or added there.
            return (IDataElement) doCreateElement(gen_delegate.infoData, null);
        }
        /* delegate for creating element in node nodeData */
        public IDataElement createAndAddDataElement()
        {
            return this.nodeData().createAndAddDataElement();
        }
        
        /* node delegate for child getter in this type: nodeStateInformation */
        public IStateInformationNode nodeStateInformation()
        {
            // Relies on createNode mapping infoStateInformation to IStateInformationNode;
            // otherwise this cast fails.
            return (IStateInformationNode) this.getChildNode(gen_delegate.infoStateInformation);
        }
        
        /* delegate for getting current element in node nodeStateInformation */
        public IStateInformationElement currentStateInformationElement()
        {
            return this.nodeStateInformation().currentStateInformationElement();
        }
        
        /* delegate for creating element in node nodeStateInformation */
        public IStateInformationElement createStateInformationElement()
        {
            // Passes null as the reference object, so the new mapped element has no mapped source
            // until the framework supplies one.
            return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
        }
        /* delegate for creating element in node nodeStateInformation */
        public IStateInformationElement createAndAddStateInformationElement()
        {
            return this.nodeStateInformation().createAndAddStateInformationElement();
        }
 
    }
    
    /**
     * Element of the root context node; it carries no attributes of its own.
     */
    public static class IContextElement extends DataNodeElement
    {
        private static final long serialVersionUID = 3172460320374087732L;
    
        private InternalSubject gen_delegate;
        //internal reference to the delegate generator
        IContextElement(final InternalSubject delegate, final IGCINodeInfo info)
        {
            super(info);
            gen_delegate = delegate;
        }
    }
    
    public static class IDataNode extends DataNode
    {
        private static final long serialVersionUID = 5444821273092288978L;
    
        private InternalSubject gen_delegate;
        //internal reference to the delegate generator
        IDataNode(final InternalSubject delegate, final IGCINodeInfo nodeInfo, final Node parentNode)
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
            bind(lead==null ? Collections.EMPTY_LIST : Collections.singletonList(lead));
        }

        //element delegate for currentDataElement
        public IDataElement currentDataElement()
        {
            return (IDataElement) this.getCurrentElement();
        }

    }
    
    /**
     * Element of the Data node, holding a single String attribute at slot 0.
     */
    public static class IDataElement extends DataNodeElement
    {
        private static final long serialVersionUID = 6673663420102457658L;
    
        private InternalSubject gen_delegate;
        //internal reference to the delegate generator
        IDataElement(final InternalSubject delegate, final IGCINodeInfo info)
        {
            super(info);
            gen_delegate = delegate;
        }
    
        //attribute for subject of type java.lang.String

        public static final String SUBJECT = "subject";
    
        //setter for subject with field's setter signature
        public void setSubject(final String subject)
        {
            // Slot 0 is the position of subject in the node info; the index must stay aligned with
            // the attribute order declared there.
            gciSetString(0, subject);
        }
        
        //getter for subject with field's getter signature
        public String getSubject()
        {
            return gciGetString(0);
        }
        
    }
    
    /**
     * Mapped node whose elements mirror the StateInformation node of the UWLPreview controller.
     */
    public static class IStateInformationNode extends MappedNode
    {
        private static final long serialVersionUID = -5662875989978999155L;
    
        private InternalSubject gen_delegate;
        //internal reference to the delegate generator
        IStateInformationNode(final InternalSubject delegate, final IGCINodeInfo nodeInfo, final Node parentNode)
        {
            super(nodeInfo, parentNode);
            gen_delegate = delegate;
        }

        //create an element 
        public IStateInformationElement createStateInformationElement()
        {
            return (IStateInformationElement) createElement();
        }
        
        //create an element at the last position of the node 
        public IStateInformationElement createAndAddStateInformationElement()
        {
            return (IStateInformationElement) createAndAddElement();
        }
        
        //supply a bind collection for the node
        public void bind(final IStateInformationElement lead)
        {
            bind(lead==null ? Collections.EMPTY_LIST : Collections.singletonList(lead));
        }

        //element delegate for currentStateInformationElement
        public IStateInformationElement currentStateInformationElement()
        {
            return (IStateInformationElement) this.getCurrentElement();
        }
        
        //element at the given index
        public IStateInformationElement getStateInformationElementAt( final int index)
        {
            // Index is passed straight to getElementAt; bounds are checked by the framework, not
            // here.
            return (IStateInformationElement) this.getElementAt(index);
        }

    }
    
    public static class IStateInformationElement extends MappedNodeElement
    {
        private static final long serialVersionUID = -5040271578536169379L;
    
        private InternalSubject gen_delegate;
        //internal reference to the delegate generator
        IStateInformationElement(final InternalSubject delegate, final IGCINodeInfo info, final Object referenceNodeObject)
        {
            super(info, referenceNodeObject);
            gen_delegate = delegate;
        }
    
        public IPublicUWLPreview.IStateInformationElement mappedStateInformationElement()
        {
            // The cast assumes this node is mapped onto UWLPreview's StateInformation node; a
            // different mapping target makes it fail.
            return (IPublicUWLPreview.IStateInformationElement) this.wdGetMappedElement();
        }
    
        //attribute for excludeSections of type java.lang.String

        public static final String EXCLUDE_SECTIONS = "excludeSections";
    
        //setter for excludeSections with field's setter signature
        public void setExcludeSections(final String excludeSections)
        {
            // Slot 0 is the only attribute of this element; writing here goes through the mapping
            // to the UWLPreview element.
            gciSetString(0, excludeSections);
        }
        
        //getter for excludeSections with field's getter signature
        public String getExcludeSections()
        {
            return gciGetString(0);
        }
        
    }
    
    /**
     * Private constructor means handler instances can be created only inside this class, limiting
     * actions to those declared for the view.
     */
    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        private static final long serialVersionUID = -3858349881655153069L;
    
        //action handler constructor
        private WDActionEventHandler(String name, boolean internal, Object[] args)
        {
            super(name, internal, args);
        }
    }
    
}

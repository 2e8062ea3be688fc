/*
 * Typed wrappers over a Web Dynpro component context whose root node holds one child node,
 * StateInformation, whose elements store seven preview settings in fixed attribute slots. The
 * root's createNode and doCreateElement compare the requested node info by reference with the info
 * objects held by the InternalUWLPreview delegate. They return the matching typed class, so the
 * root's nodeStateInformation and current/create helpers can safely cast what the context hands
 * back. Any other info falls through to the generic superclass implementation.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLPreview
{
  /**
   * Returns the component API, while wdGetContext below returns the typed root node of its
   * context.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI();
  public com.sap.netweaver.bc.uwl.ui.preview.wdp.IPublicUWLPreview.IContextNode wdGetContext();
      
  public static class IContextNode extends DataNode
  {
  	
  	private static final long serialVersionUID = -760044565986816337L;

    /**
     * Package-private, so only code in this package builds the root; the delegate must be non-null
     * because createNode and doCreateElement dereference it on every call.
     */
    IContextNode( InternalUWLPreview delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }
    
    /**
     * Uses reference equality on nodeInfo, so the delegate must supply the same info instances the
     * tree was built from; otherwise the superclass returns a generic node and the cast in
     * nodeStateInformation throws ClassCastException.
     */
    protected Node createNode( IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement )
    { 
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextNode( gen_delegate, nodeInfo, parentNode );
      }
      if( nodeInfo == gen_delegate.infoStateInformation )
      {
        return new IStateInformationNode( gen_delegate, nodeInfo, parentNode );
      }
      return super.createNode( nodeInfo, parentNode, parentElement );
    }
    /**
     * Same dispatch for elements; neither typed element takes the reference argument, which only
     * reaches the superclass for unmatched infos.
     */
    protected NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
    { 
      if( nodeInfo == gen_delegate.infoContext )
      {
        return new IContextElement( gen_delegate, nodeInfo );
      }
      if( nodeInfo == gen_delegate.infoStateInformation )
      {
        return new IStateInformationElement( gen_delegate, nodeInfo );
      }
      return super.doCreateElement( nodeInfo, reference );
    }
    
    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
    {
      return getContext();
    }

    	    
    public IContextElement createContextElement( )
    {
    	return (IContextElement)createElement();
    }
    
    public IContextElement createAndAddContextElement( )
    {
    	return (IContextElement)createAndAddElement();
    }
    
    /**
     * A null element binds an empty list, leaving the root with no elements; any other element
     * becomes the node's single element.
     */
    public void bind(IContextElement element)
    {
    	bind(( element == null ) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
      
    public IContextElement currentContextElement()
    {
    	return (IContextElement)getCurrentElement();
    }
      
    public IStateInformationNode nodeStateInformation()
    {
      return (IStateInformationNode)getChildNode(gen_delegate.infoStateInformation);
    }
      
    public IStateInformationElement currentStateInformationElement()
    {
      return (IStateInformationElement)nodeStateInformation().getCurrentElement();
    }
    
    /**
     * Builds the element through the root's own doCreateElement with a null reference and does not
     * add it to the StateInformation node, unlike createAndAddStateInformationElement below.
     */
    public IStateInformationElement createStateInformationElement()
    {
      return (IStateInformationElement)doCreateElement(gen_delegate.infoStateInformation, null);
    }
    
    /**
     * Goes through the child node, so the element is created and appended to StateInformation in
     * one step.
     */
    public IStateInformationElement createAndAddStateInformationElement()
    {
      return (IStateInformationElement)nodeStateInformation().createAndAddElement();
    }
    
    private InternalUWLPreview gen_delegate;
    
  }
  
  public static class IContextElement extends DataNodeElement
  {
  	
  	private static final long serialVersionUID = -6108917390246732587L;

    IContextElement( InternalUWLPreview delegate, IGCINodeInfo info )
    {
      super( info );
      gen_delegate = delegate;

    }
    private InternalUWLPreview gen_delegate;
    
  }
  
  /**
   * Value node of StateInformation elements, with the same single-element bind rule as the root
   * plus positional access by index.
   */
  public static class IStateInformationNode extends DataNode
  {
  	
  	private static final long serialVersionUID = 6964574862715446534L;

    IStateInformationNode( InternalUWLPreview delegate, IGCINodeInfo nodeInfo, Node parent )
    {
      super( nodeInfo, parent );
      gen_delegate = delegate;
    }
    
    public IStateInformationElement createStateInformationElement( )
    {
    	return (IStateInformationElement)createElement();
    }
    
    public IStateInformationElement createAndAddStateInformationElement( )
    {
    	return (IStateInformationElement)createAndAddElement();
    }
    
    public void bind(IStateInformationElement element)
    {
    	bind(( element == null ) ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
      
    public IStateInformationElement currentStateInformationElement()
    {
    	return (IStateInformationElement)getCurrentElement();
    }
      
    /**
     * The index is passed straight to getElementAt; the result is cast, so every element in this
     * node is expected to be an IStateInformationElement.
     */
    public IStateInformationElement getStateInformationElementAt( int index )
    {
    	return (IStateInformationElement)getElementAt( index );
    }
    
    private InternalUWLPreview gen_delegate;
    
  }
  
  /**
   * Each getter and setter pair shares one slot index: 0 appContext, 1 configureGroup, 2
   * excludeActions, 3 dynamicViewSize, 4 excludeSections, 5 excludeDisplayAttributes, 6
   * displayEmptyAttributeLabels. The constant beside each pair gives the attribute's name.
   */
  public static class IStateInformationElement extends DataNodeElement
  {
  	
  	private static final long serialVersionUID = -5103780906605357923L;

    IStateInformationElement( InternalUWLPreview delegate, IGCINodeInfo info )
    {
      super( info );
      gen_delegate = delegate;

    }
    public String getAppContext()
    {
      return gciGetString(0);
    }
    
    public void setAppContext( String value )
    {
      gciSetString(0, value);
    }
    public static final String APP_CONTEXT="appContext";
    
      
    public String getConfigureGroup()
    {
      return gciGetString(1);
    }
    
    public void setConfigureGroup( String value )
    {
      gciSetString(1, value);
    }
    public static final String CONFIGURE_GROUP="configureGroup";
    
      
    public String getExcludeActions()
    {
      return gciGetString(2);
    }
    
    public void setExcludeActions( String value )
    {
      gciSetString(2, value);
    }
    public static final String EXCLUDE_ACTIONS="excludeActions";
    
      
    /**
     * Stored in an int slot; the setter takes any int, with no range check here.
     */
    public int getDynamicViewSize()
    {
      return gciGetInt(3);
    }
    
    public void setDynamicViewSize( int value )
    {
      gciSetInt(3, value);
    }
    public static final String DYNAMIC_VIEW_SIZE="dynamicViewSize";
    
      
    /**
     * Slot 4 holds excludeSections here, but slot 4 of the interface context's StateInformation
     * element holds displayEmptyAttributeLabels, so copying by raw index between the two would mix
     * up fields.
     */
    public String getExcludeSections()
    {
      return gciGetString(4);
    }
    
    public void setExcludeSections( String value )
    {
      gciSetString(4, value);
    }
    public static final String EXCLUDE_SECTIONS="excludeSections";
    
      
    public String getExcludeDisplayAttributes()
    {
      return gciGetString(5);
    }
    
    public void setExcludeDisplayAttributes( String value )
    {
      gciSetString(5, value);
    }
    public static final String EXCLUDE_DISPLAY_ATTRIBUTES="excludeDisplayAttributes";
    
      
    /**
     * Boolean slot 6 here, while the interface element keeps the same attribute in slot 4.
     */
    public boolean getDisplayEmptyAttributeLabels()
    {
      return gciGetBoolean(6);
    }
    
    public void setDisplayEmptyAttributeLabels( boolean value )
    {
      gciSetBoolean(6, value);
    }
    public static final String DISPLAY_EMPTY_ATTRIBUTE_LABELS="displayEmptyAttributeLabels";
    
    private InternalUWLPreview gen_delegate;
    
  }
  
}

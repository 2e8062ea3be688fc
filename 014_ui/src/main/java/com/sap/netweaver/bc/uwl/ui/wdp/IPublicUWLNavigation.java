package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collections;

/**
 * Public interface of the UWLNavigation controller.
 */
public interface IPublicUWLNavigation{

  /**
   * Returns the API of this controller.
   */
  public IWDController wdGetAPI();
  
  /**
   * Returns the typed view of the controller context.
   * @see IContextNode
   */
  public IContextNode wdGetContext();
  
  /**
   * Interface view for element of node Context
   * @see IContextNode
   */
  public class IContextElement extends DataNodeElement {
    private InternalUWLNavigation gen_delegate;
    /**
     * Representing the constructor for internal use.
     * <p>
     * <b>Warning:</b> this constructor must never be called directly!
     * @param delegate the delegate on which the method of this class will be invoked
     * @param info contains the meta data of the underlying node/element
     */
    IContextElement(InternalUWLNavigation delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }

    /**
     * Serial version UID to ensure serialization compatibility
     */
    private static final long serialVersionUID = 8770177448176758174L;
  }
  
  /**
   * Interface view for element of node NavigationNode
   * @see IContextNode#nodeNavigationNode()
   */
  public class INavigationNodeElement extends DataNodeElement {
    private InternalUWLNavigation gen_delegate;

	  /**
      * Representing the constructor for internal use.
      * <p>
      * <b>Warning:</b> this constructor must never be called directly!
      * @param delegate the delegate on which the method of this class will be invoked
      * @param info contains the meta data of the underlying node/element
      */
     INavigationNodeElement(InternalUWLNavigation delegate, IGCINodeInfo info) {
       super(info);
       this.gen_delegate = delegate;
     }
     
	  /**
     * Names of the attributes of this element.
     */
	  public static final String ID  = "id";
    public static final String TEXT  = "text";
    public static final String TOOLTIP  = "tooltip";
    public static final String USE_VIEW_ID   = "useViewId";
    public static final String SHORT_TEXT   = "shortText";
	  
    /**
     * @return the child node children
     */
    public INavigationNodeNode nodeChildren(){

      // The children node is looked up by the infoChildren metadata, so it is the same kind of
      // node as this element's parent; the navigation tree can nest to any depth through it.
      return (INavigationNodeNode) wdGetChildNode(gen_delegate.infoChildren);
    }

    /**
     * @return the current element of the child node children
     */
    public INavigationNodeElement currentChildrenElement(){

      // Throws if no children node exists for this element, since nodeChildren() is dereferenced
      // without a null check.
      return (INavigationNodeElement) nodeChildren().getCurrentElement();
    }

    /**
     * @param index the index of the requested child element
     * @return the element of the child node children at the given index
     */
    public INavigationNodeElement getChildrenElementAt(final int index){

      return (INavigationNodeElement) nodeChildren().getElementAt(index);
    }

    /**
     * @return id
     */
    public String getId(){

      // Attribute slots are positional: 0 id, 1 text, 2 tooltip, 3 useViewId, 4 shortText.
      // Reordering the node's attributes shifts every accessor here.
      return gciGetString(0);
    }

    /**
     * @param value id
     */
    public void setId(final String value){

      gciSetString(0, value);
    }
    
    /**
     * @return text
     */
    public String getText(){

      return gciGetString(1);
    }

    /**
     * @param value text
     */
    public void setText(final String value){

      gciSetString(1, value);
    }
    
    /**
     * @return tooltip
     */
    public String getTooltip(){

      return gciGetString(2);
    }

    /**
     * @param value tooltip
     */
    public void setTooltip(final String value){

      gciSetString(2, value);
    }
    
    /**
     * @return useViewId
     */
    public String getUseViewId(){

      return gciGetString(3);
    }

    /**
     * @param value useViewId
     */
    public void setUseViewId(final String value){

      gciSetString(3, value);
    }

    /**
     * @return shortText
     */
    public String getShortText(){

      return gciGetString(4);
    }

    /**
     * @param value shortText
     */
    public void setShortText(final String value){

      gciSetString(4, value);
    }
    
    /**
     * Serial version UID to ensure serialization compatibility
     */
    private static final long serialVersionUID = 661337998663726224L;
  }
  
  /**
   * Interface view for node NavigationNode of Context and for its recursive node children
   * @see IContextNode#nodeNavigationNode()
   */
  public class INavigationNodeNode extends DataNode {
    private InternalUWLNavigation gen_delegate;

	  /**
     * Representing the constructor for internal use.
     * <p>
     * <b>Warning:</b> this constructor must never be called directly!
     * @param delegate The delegate on which the method of this class will be invoked
     * @param nodeInfo The entity metadata corresponding to the underlying node
     * @param parent   The parent node
     */
    INavigationNodeNode(InternalUWLNavigation delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    /**
     * Representing the constructor for internal use.
     * <p>
     * <b>Warning:</b> this constructor must never be called directly!
     */
    INavigationNodeNode(InternalUWLNavigation delegate, IGCINodeInfo nodeInfo, NodeElement parentElement) {
    	// Used for the recursive children node, which hangs off a parent element rather than a
    	// parent node.
    	super(nodeInfo, parentElement);
      this.gen_delegate = delegate;
    }
    
    /**
     * Creates a new element of this node without adding it.
     * @return the new {@link INavigationNodeElement element} of this node
     */
    public INavigationNodeElement createNavigationNodeElement(){

      return (INavigationNodeElement) this.createElement();
    }

    /**
     * Creates a new element and adds it to this node.
     * @return the new {@link INavigationNodeElement element} of this node
     */
    public INavigationNodeElement createAndAddNavigationNodeElement(){

      return (INavigationNodeElement) createAndAddElement();
    }

    /**
     * Binds a list with the given element, or an empty list if it is null.
     * @param element element to be bound 
     */
    public void bind(final INavigationNodeElement element){

      // A null element clears the binding by binding an empty list rather than passing null on.
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * @return the current lead selected {@link INavigationNodeElement element} of this node. 
     * @see #getNavigationNodeElementAt(int)
     */
    public INavigationNodeElement currentNavigationNodeElement(){

      return (INavigationNodeElement) getCurrentElement();
    }

    /**
     * Returns the element at the specified position.
     * @param index position
     * @return {@link INavigationNodeElement element} at the specified position
     */
    public INavigationNodeElement getNavigationNodeElementAt(int index){
      return (INavigationNodeElement) getElementAt(index);
    }

    /**
     * Return the child node of the current lead selected element.
     * @return {@link INavigationNodeNode children} of the current lead selected element, or null if there is none
     */
    public INavigationNodeNode nodeChildren(){
      INavigationNodeElement currentElement = currentNavigationNodeElement();
      // Returns null when no element is lead selected instead of failing.
      return (currentElement != null) ? currentElement.nodeChildren() : null;
    }

    /**
     * Return the child node of the element at the specified position.
     * @param index position
     * @return {@link INavigationNodeNode children} of the element at the specified position, or null if there is none
     */
    public INavigationNodeNode nodeChildren(int index){
      INavigationNodeElement element = (INavigationNodeElement) getElementAt(index);
      // Returns null when getElementAt yields no element at that index.
      return (element != null) ? element.nodeChildren() : null;
    }
    
    /**
     * Serial version UID to ensure serialization compatibility
     */
    private static final long serialVersionUID = -5949376638443981131L;
  }
  
  /**
   * Event id of the event initializationComplete
   */
  public static final IWDEventId WD_EVENT_INITIALIZATION_COMPLETE = new GCIEventId(
    "initializationComplete",
    "UWLNavigation",
    "com.sap.netweaver.bc.uwl.ui.UWLMain");

  /**
   * Interface view for element of node StateInformation
   * @see IContextNode#nodeStateInformation()
   */
  public class IStateInformationElement extends DataNodeElement {
    private InternalUWLNavigation gen_delegate;

	  /**
      * Representing the constructor for internal use.
      * <p>
      * <b>Warning:</b> this constructor must never be called directly!
      * @param delegate the delegate on which the method of this class will be invoked
      * @param info contains the meta data of the underlying node/element
      */
     IStateInformationElement(InternalUWLNavigation delegate, IGCINodeInfo info) {
       super(info);
       this.gen_delegate = delegate;
     }
     
	  /**
     * Name of the attribute configureGroup.
     */
    public static final String CONFIGURE_GROUP  = "configureGroup";
	  
	  /**
     * @return configureGroup
     */
    public String getConfigureGroup(){

      // configureGroup is the only attribute, held in slot 0.
      return gciGetString(0);
    }

    /**
     * @param value configureGroup
     */
    public void setConfigureGroup(final String value){

      gciSetString(0, value);
    }
    
    /**
     * Serial version UID to ensure serialization compatibility
     */
    private static final long serialVersionUID = -2440676247775280005L;
  }

  /**
   * Interface view for node StateInformation of Context
   * @see IContextNode#nodeStateInformation()
   */
  public class IStateInformationNode extends DataNode {
    private InternalUWLNavigation gen_delegate;

	  /**
     * Representing the constructor for internal use.
     * <p>
     * <b>Warning:</b> this constructor must never be called directly!
     * @param delegate The delegate on which the method of this class will be invoked
     * @param nodeInfo The entity metadata corresponding to the underlying node
     * @param parent   The parent node
     */
    IStateInformationNode(InternalUWLNavigation delegate, IGCINodeInfo nodeInfo, Node parent) {
      super(nodeInfo, parent);
      this.gen_delegate = delegate;
    }
    
    /**
     * Creates a new element of this node without adding it.
     * @return the new {@link IStateInformationElement element} of this node
     */
    public IStateInformationElement createStateInformationElement(){

      return (IStateInformationElement) this.createElement();
    }

    /**
     * Creates a new element and adds it to this node.
     * @return the new {@link IStateInformationElement element} of this node
     */
    public IStateInformationElement createAndAddStateInformationElement(){

      return (IStateInformationElement) createAndAddElement();
    }

    /**
     * Binds a list with the given element, or an empty list if it is null.
     * @param element element to be bound 
     */
    public void bind(final IStateInformationElement element){

      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * @return the current lead selected {@link IStateInformationElement element} of this node. 
     */
    public IStateInformationElement currentStateInformationElement(){

      return (IStateInformationElement) getCurrentElement();
    }

    /**
     * Serial version UID to ensure serialization compatibility
     */
    private static final long serialVersionUID = 4692800136117748866L;
  }

  /**
   * Interface view for node Context
   * @see IContextNode
   */
  public class IContextNode extends DataNode {
    private InternalUWLNavigation gen_delegate;

    /**
     * Creates a node interface view for the context node
     * @param delegate the delegate on which the method of this class will be invoked
     * @param nodeInfo the node meta data
     * @param node the parent node
     */
    IContextNode(InternalUWLNavigation delegate, IGCINodeInfo nodeInfo, Node node) {
      super(nodeInfo, node);
      this.gen_delegate = delegate;
    }

    /**
     * Creates the typed node view matching the given node meta data.
     * @param nodeInfo the node meta data to be created
     * @param node the corresponding underlying parent node
     * @param element the corresponding underlying parent element
     * @return the created child interface view
     */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node node, NodeElement element) {
      // Metadata is matched by identity against the delegate's info fields; an unmatched node
      // falls through to the untyped default, and the casts in the typed accessors would then
      // fail.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, node);
      }
      if (nodeInfo == gen_delegate.infoNavigationNode) {
        return new INavigationNodeNode(gen_delegate, nodeInfo, node);
      }
      if (nodeInfo == gen_delegate.infoChildren) {
       // Children is the only node built with the parent element, because it is a per-element
       // recursive node; the others attach to the parent node.
       return new INavigationNodeNode(gen_delegate, nodeInfo, element);
      }
      if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationNode(gen_delegate, nodeInfo, node);
      }

      return super.createNode(nodeInfo, node, element);
    }

    /**
     * Creates the typed element view matching the given node meta data.
     * @param nodeInfo the node meta data
     * @param reference the reference passed on to the default implementation
     * @return the created element
     */
    @Override
    protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoNavigationNode) {
        return new INavigationNodeElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoChildren) {
        // Children elements reuse INavigationNodeElement, which keeps getId, getText and the other
        // slot accessors valid at every level.
        return new INavigationNodeElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationElement(gen_delegate, nodeInfo);
      }

      return super.doCreateElement(nodeInfo, reference);
    }

    /**
     * @return the context of this node
     */
    public IWDContext wdGetAPI() {
      return getContext();
    }

    /**
     * Creates a new element of this node without adding it.
     * @return the newly created element
     * @see IContextNode#bind(IContextElement)
     */
    public IContextElement createContextElement() {
      return (IContextElement) createElement();
    }

    /**
     * Creates a new element and adds it to this node.
     * @return the newly created element
     * @see IContextNode#bind(IContextElement)
     */
    public IContextElement createAndAddContextElement() {
      return (IContextElement) createAndAddElement();
    }

    /**
     * Binds a list with the given element, or an empty list if it is null.
     * @param element element to be bound for this node
     */
    public void bind(final IContextElement element) {

      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }

    /**
     * Method for accessing the current selected element
     * @return the current selected element or null if none is selected
     * @see IContextNode#getElementAt(int)
     */
    public IContextElement currentContextElement() {

      return (IContextElement) getCurrentElement();
    }

    /**
     * Method for accessing the child interface view INavigationNode
     * @return the corresponding child interface view
     */
    public INavigationNodeNode nodeNavigationNode() {

      return (INavigationNodeNode) getChildNode(gen_delegate.infoNavigationNode);
    }

    /**
     * Method for accessing the current selected element of child interface
     * view INavigationNode
     * @return the current selected element or null if none is selected
     * @see INavigationNodeNode#getNavigationNodeElementAt(int)
     */
    public INavigationNodeElement currentNavigationNodeElement() {

      // Throws if the NavigationNode child node is absent, since the result of
      // nodeNavigationNode() is dereferenced directly.
      return (INavigationNodeElement) nodeNavigationNode()
        .getCurrentElement();
    }

    /**
     * Method for creating an element of the child interface view
     * INavigationNode without adding it.
     * @return the created corresponding element
     */
    public INavigationNodeElement createNavigationNodeElement() {

      // Builds the element through this node's factory with the child node's metadata, so it is
      // typed but not added to any node.
      return (INavigationNodeElement) doCreateElement(gen_delegate.infoNavigationNode, null);
    }

    /**
     * Creates the element in the NavigationNode child node and adds it there, not to this context
     * node.
     */
    public INavigationNodeElement createAndAddNavigationNodeElement() {

      return (INavigationNodeElement) nodeNavigationNode().createAndAddElement();
    }
    
    /**
     * Method for accessing the child interface view IStateInformation
     * @return the corresponding child interface view
     */
    public IStateInformationNode nodeStateInformation() {

      return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
    }

    /**
     * Method for accessing the current selected element of child interface
     * view IStateInformation
     * @return the current selected element or null if none is selected
     */
    public IStateInformationElement currentStateInformationElement() {

      return (IStateInformationElement) nodeStateInformation().getCurrentElement();
    }

    /**
     * Method for creating an element of the child interface view
     * IStateInformation without adding it.
     * @return the created corresponding element
     */
    public IStateInformationElement createStateInformationElement() {

      // Typed but unattached; add it to nodeStateInformation() before it shows up in the context.
      return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
    }

    /**
     * @see IContextNode#createStateInformationElement()
     */
    public IStateInformationElement createAndAddStateInformationElement() {

      return (IStateInformationElement) nodeStateInformation().createAndAddElement();
    }

    /**
     * Serial version UID to ensure serialization compatibility
     */
    private static final long serialVersionUID = 2683236160324713636L;
  }
  
  /**
   * Loads the navigation.
   */
  void loadNavigation(String appContext, String selectedViewId, boolean reload);
}

/*
 * Gives controller code a typed view of its Web Dynpro context: a root Context node with one
 * StateInformation child node whose elements hold three string attributes, the application
 * context, the selected view id and the selected navigation id. The framework asks IContextNode's
 * createNode and doCreateElement for each node and element, and they pick the typed class by
 * comparing node metadata with fields of the shared InternalUWLService delegate. The typed
 * accessors then only cast what the framework returns, so they work only while that mapping stays
 * in place. The controller also hands out a service helper and the user's locale.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.Locale;

public interface IPublicUWLService{

  /**
    * Service function group for general UWL services in the controller
    */
  public IWDController wdGetAPI();
  
  /**
   * Returns the root node; its child nodes and elements are built through the factory methods of
   * IContextNode.
   */
  public IContextNode wdGetContext();

  public ServiceHelper getUWLServiceHelper();

  public Locale getUserLocale();

	/**
	 * Root node of the controller context; every node and element it creates receives the same
	 * delegate.
	 */
	public class IContextNode extends DataNode {

    private InternalUWLService gen_delegate;

    IContextNode(InternalUWLService delegate, IGCINodeInfo nodeInfo, Node node) {
      super(nodeInfo, node);
      this.gen_delegate = delegate;
    }
    
    /**
     * Metadata is matched by identity, not equality, so only the delegate's own info objects
     * select a typed node. Any other metadata falls through to the default node, and casting that
     * in nodeStateInformation would throw ClassCastException.
     */
    @Override
    protected Node createNode(IGCINodeInfo nodeInfo, Node node,  NodeElement element) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, node);
      }
      if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationNode(gen_delegate, nodeInfo, node);
      }
      
      return super.createNode(nodeInfo, node, element);
    }
    
    /**
     * The same identity mapping applies to elements, so every StateInformation element is created
     * as IStateInformationElement, which the getters below rely on.
     */
    @Override
    protected  NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      if (nodeInfo == gen_delegate.infoStateInformation) {
        return new IStateInformationElement(gen_delegate, nodeInfo);
      }
      
      return super.doCreateElement(nodeInfo, reference);
    }
    
    public IWDContext wdGetAPI() {
        return getContext();
    }
    
    public IContextElement createContextElement() {
        return (IContextElement) createElement();
    }
 
    public IContextElement createAndAddContextElement() {
        return (IContextElement) createAndAddElement();
    }
    
    /**
     * A null argument binds an empty list, which leaves the node with no elements; otherwise the
     * node holds exactly this one element.
     */
    public void bind(final IContextElement element) {

      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement() {
        return (IContextElement) getCurrentElement();
    }
    
    /**
     * The cast succeeds only because createNode maps infoStateInformation to
     * IStateInformationNode.
     */
    public  IStateInformationNode nodeStateInformation() {
      return (IStateInformationNode) getChildNode(gen_delegate.infoStateInformation);
    }


    public IStateInformationElement currentStateInformationElement() {

      // Reads the lead selection of the child node; a null result from getCurrentElement passes
      // through the cast unchanged.
      return (IStateInformationElement) nodeStateInformation().getCurrentElement();
    }

    public IStateInformationElement createStateInformationElement() {

      // Calls the element factory directly with a null reference, so the new element is not yet in
      // any node; bind it or add it before use.
      return (IStateInformationElement) doCreateElement(gen_delegate.infoStateInformation, null);
    }

    public IStateInformationElement createAndAddStateInformationElement() {

      // Unlike createStateInformationElement, this adds the new element to the StateInformation
      // child node.
      return (IStateInformationElement) nodeStateInformation().createAndAddElement();
    }


    /**
     * Serial version UID to ensure serialization compatibility
     */
    private static final long serialVersionUID = -6860163444898540795L;
	}
	
	public class IContextElement extends DataNodeElement {
	  private InternalUWLService gen_delegate;

	  IContextElement(InternalUWLService delegate, IGCINodeInfo info) {
	    super(info);
	    this.gen_delegate = delegate;
	  }
	  /**
	   * Serial version UID to ensure serialization compatibility
	   */
	  private  static final long serialVersionUID = 2572167736674504132L;
	}

  /**
   * Typed view of the StateInformation node; its create methods return elements built by the root
   * node's doCreateElement.
   */
  public class IStateInformationNode extends DataNode {
    IStateInformationNode(InternalUWLService delegate, IGCINodeInfo nodeInfo, Node node){
      super(nodeInfo, node);
      this.gen_delegate = delegate;
    }
        
    public IStateInformationElement createStateInformationElement(){
      return (IStateInformationElement) this.createElement();
    }
    
    public IStateInformationElement createAndAddStateInformationElement(){
      return (IStateInformationElement) createAndAddElement();
    }

    /**
     * Same null rule as the root bind: a null element empties the node.
     */
    public void bind(final IStateInformationElement element){

      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
    }
    
    public IStateInformationElement currentStateInformationElement(){

      return (IStateInformationElement) getCurrentElement();
    }

    /**
     * Serial version UID to ensure serialization compatibility
     */
    private static final long serialVersionUID = 6599857156288604634L;
    
    private InternalUWLService gen_delegate;
  }
  
  /**
   * Attribute values are read and written by position, 0 for appContext, 1 for selectedViewId and
   * 2 for selectedNavigationId, in the same order as the name constants.
   */
  public class IStateInformationElement extends DataNodeElement {
    IStateInformationElement(InternalUWLService delegate, IGCINodeInfo info) {
      super(info);
      this.gen_delegate = delegate;
    }

    // constant for field table context:
    /**
     * Constant declaration of context structure attribute AppContext in element IStateInformation
     */
    public static final String APP_CONTEXT = "appContext";
	 
    /**
     * Constant declaration of context structure attribute SelectedViewId in element IStateInformation
     */
    public static final String SELECTED_VIEW_ID = "selectedViewId";
   
    /**
     * Constant declaration of context structure attribute SelectedNavigationId in element IStateInformation
     */
    public static final String SELECTED_NAVIGATION_ID = "selectedNavigationId";

    /**
     * @return String
     */
    public String getAppContext(){
      // Position 0 must stay the appContext attribute in the node metadata; if the attributes are
      // reordered, these getters and setters read the wrong value.
      return gciGetString(0);
    }

    public void setAppContext(final String value){

      gciSetString(0, value);
    }
    
    /**
     * @return String
     */
    public String getSelectedViewId(){
      return gciGetString(1);
    }

    public void setSelectedViewId(final String value){

      gciSetString(1, value);
    }
    
    /**
     * @return String
     */
    public String getSelectedNavigationId(){
      return gciGetString(2);
    }

    public void setSelectedNavigationId(final String value){

      gciSetString(2, value);
    }
    
    /**
     * Serial version UID to ensure serialization compatibility
     */
    private static final long serialVersionUID = -5276798187809496211L;
    
    private InternalUWLService gen_delegate;
  }

}

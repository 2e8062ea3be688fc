package com.sap.netweaver.bc.uwl.ui.wdp;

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

/**
 * Typed view of the ConnectionStatus view controller. It exposes the close-window action, the
 * typed context tree and a link to the UWLMain interface controller.
 */
public interface IPrivateConnectionStatus
{
	/**
	 * Identifies the handler by method name, view name and component name, so renaming the handler
	 * method or the view also requires changing these strings.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE_WINDOW = new GCIEventHandlerId("onActionCloseWindow", "ConnectionStatus", "com.sap.netweaver.bc.uwl.ui.UWLMain");

	public IWDViewController wdGetAPI();
	/**
	 * Returns the root context node, typed as IContextNode. The typed child accessors below depend
	 * on its createNode override.
	 */
	public IContextNode wdGetContext();
	/**
	 * Implement this method to handle the CloseWindow action event.
	 */
	public void onActionCloseWindow(IWDCustomEvent wdEvent);
	/**
	 * Gives access to the UWLMain interface controller, whose context provides the elements that
	 * the mapped nodes ConnectionStatus and Initialization read through.
	 */
	public IPublicUWLMainInterface wdGetUWLMainInterfaceController();
	/**
	 * This method is a shortcut for <code>wdThis.wdGetAPI().getAction( ... )</code>.
	 */
	public IWDAction wdGetCloseWindowAction();
	/**
	 * The framework interface provides a general method for creating Action instances.
	 * This method is not linked to any metadata of a certain action instance 
	 * and creates a new undefined instance on every invocation.  
	 * Preferably, use the permanent action instances accessed via wdGetActionName(). 
	 * Create a new action instance only when necessary, for example, if binding to an element of a dynamic context node. 
	 */
	public IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String actionName);
	/**
	 * Shortcut for <code>wdCreateAction(eventHandler, actionName).setLabel(label)</code>.
	 * @see #wdCreateAction(WDActionEventHandler, String)
	 */
	public IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String label, final String actionName);

	// nested types	
	
	/**
	 * This node is a "context node." It encapsulates all the actions and operations 
	 * available for the using controller to access the actual data of the context.
	*/
	public static class IContextNode extends DataNode
	{
		/**
		 * Holds the node info instances that createNode and doCreateElement compare by identity.
		 * Every child node receives the same delegate.
		 */
		private InternalConnectionStatus gen_delegate;
		private static final long serialVersionUID = -6104912779041348907L;

		/**
		 * Package-private so that only the framework-facing code in this package builds the root.
		 * The delegate must already hold its info objects.
		 */
		IContextNode(InternalConnectionStatus gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Chooses the typed node class by comparing the info reference, not equal names. An info
		 * object that is not one of the four falls back to the untyped base node, and the typed
		 * casts below would then fail.
		 */
		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// A nested node with the root's own info again gets the root type, so the typed
			// accessors work at any depth.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoConnectionStatus) {
				return new IConnectionStatusNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoInitialization) {
				return new IInitializationNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoRowData) {
				return new IRowDataNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Element factory matching createNode. Mapped elements receive desiredReference, which
		 * links them to their source element. Data elements ignore it because they hold their own
		 * values.
		 */
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object desiredReference) {
			if (nodeInfo == gen_delegate.infoContext) {
				// The root is a data node, so its element is built without a reference.
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoConnectionStatus) {
				return new IConnectionStatusElement(gen_delegate, nodeInfo, desiredReference);
			}
			if (nodeInfo == gen_delegate.infoInitialization) {
				return new IInitializationElement(gen_delegate, nodeInfo, desiredReference);
			}
			if (nodeInfo == gen_delegate.infoRowData) {
				return new IRowDataElement(gen_delegate, nodeInfo);
			}
			// Info objects not listed here produce untyped elements, and the typed casts in this
			// file would then throw ClassCastException.
			return super.doCreateElement(nodeInfo, desiredReference);
		}

		/**
		 * Returns the context API this node belongs to.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}

		
		/**
		 * Creates a new <tt>IContextElement</tt>.
		 */
		public IContextElement createContextElement() {
			// The cast holds only because doCreateElement returns IContextElement for the root
			// info.
			return (IContextElement) createElement();
		}

		/**
		 * Creates a new <tt>IContextElement</tt> and adds it to this node.
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Binds a single node element to this node.
		 */
		public void bind(IContextElement element) {
			// Null binds an empty list, which clears the node instead of passing null to the
			// framework.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Returns the current <tt>IContextElement</tt>.
		 */
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

		/**
		 * Returns the child node ConnectionStatus, typed as <tt>IConnectionStatusNode</tt>.
		 */
		public IConnectionStatusNode nodeConnectionStatus() {
			// The cast depends on createNode having built this child from infoConnectionStatus.
			return (IConnectionStatusNode) this.getChildNode(gen_delegate.infoConnectionStatus);
		}

		/**
		 * Convenience method for 
		 * <code>nodeConnectionStatus().currentConnectionStatusElement()</code>
		 */
		public IConnectionStatusElement currentConnectionStatusElement() {
			// Goes through the child node, so it reflects that node's lead selection. The call
			// fails if the child node is not available.
			return (IConnectionStatusElement)nodeConnectionStatus().getCurrentElement();
		}

		/**
		 * Creates a new <tt>IConnectionStatusElement</tt> without adding it to the node.
		 */
		public IConnectionStatusElement createConnectionStatusElement() {
			// Calls the factory directly with a null reference. The element is neither added to
			// the child node nor tied to a source element until the caller does so.
			return (IConnectionStatusElement)doCreateElement(
				gen_delegate.infoConnectionStatus,
				null);
		}

		/**
		 * Convenience method for 
		 * <code>nodeConnectionStatus().createAndAddConnectionStatusElement()</code>
		 */
		public IConnectionStatusElement createAndAddConnectionStatusElement() {
			// Unlike createConnectionStatusElement, this adds the element to the child node.
			return (IConnectionStatusElement)nodeConnectionStatus().createAndAddElement();
		}

		/**
		 * Returns the child node Initialization, typed as <tt>IInitializationNode</tt>.
		 */
		public IInitializationNode nodeInitialization() {
			return (IInitializationNode) this.getChildNode(gen_delegate.infoInitialization);
		}

		/**
		 * Convenience method for 
		 * <code>nodeInitialization().currentInitializationElement()</code>
		 */
		public IInitializationElement currentInitializationElement() {
			return (IInitializationElement)nodeInitialization().getCurrentElement();
		}

		/**
		 * Creates a new <tt>IInitializationElement</tt> without adding it to the node.
		 */
		public IInitializationElement createInitializationElement() {
			// Same as createConnectionStatusElement: built with a null reference and not added to
			// any node.
			return (IInitializationElement)doCreateElement(
				gen_delegate.infoInitialization,
				null);
		}

		/**
		 * Convenience method for 
		 * <code>nodeInitialization().createAndAddInitializationElement()</code>
		 */
		public IInitializationElement createAndAddInitializationElement() {
			return (IInitializationElement)nodeInitialization().createAndAddElement();
		}

		/**
		 * Returns the child node RowData, typed as <tt>IRowDataNode</tt>.
		 */
		public IRowDataNode nodeRowData() {
			return (IRowDataNode) this.getChildNode(gen_delegate.infoRowData);
		}

		/**
		 * Convenience method for 
		 * <code>nodeRowData().currentRowDataElement()</code>
		 */
		public IRowDataElement currentRowDataElement() {
			return (IRowDataElement)nodeRowData().getCurrentElement();
		}

		/**
		 * Creates a new <tt>IRowDataElement</tt> without adding it to the node.
		 */
		public IRowDataElement createRowDataElement() {
			// Built with a null reference and not attached. RowData is a data node, so no mapping
			// is involved.
			return (IRowDataElement)doCreateElement(
				gen_delegate.infoRowData,
				null);
		}

		/**
		 * Convenience method for 
		 * <code>nodeRowData().createAndAddRowDataElement()</code>
		 */
		public IRowDataElement createAndAddRowDataElement() {
			// Adds the element to the RowData child node.
			return (IRowDataElement)nodeRowData().createAndAddElement();
		}

	}

	/**
	 * Root element. It declares no attributes of its own, and the root data is reached through the
	 * child nodes.
	 */
	public static class IContextElement extends DataNodeElement
	{
		private InternalConnectionStatus gen_delegate;
		private static final long serialVersionUID = -2782971053743864165L;

		IContextElement(InternalConnectionStatus gen_delegate, IGCINodeInfo elementInfo) {
			super(elementInfo);
			this.gen_delegate = gen_delegate;
		}
		
	}

	/**
	 * Mapped node. Its elements read their values from the mapped ConnectionStatus node of the
	 * UWLMain interface controller.
	 */
	public static class IConnectionStatusNode extends MappedNode
	{
		private InternalConnectionStatus gen_delegate;
		private static final long serialVersionUID = 6393377643721104666L;

		IConnectionStatusNode(InternalConnectionStatus gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Creates a new <tt>IConnectionStatusElement</tt>.
		 */
		public IConnectionStatusElement createConnectionStatusElement() {
			return (IConnectionStatusElement)createElement();
		}
		
		/**
		 * Creates a new <tt>IConnectionStatusElement</tt> and adds it to this node.
		 */
		public IConnectionStatusElement createAndAddConnectionStatusElement() {
			return (IConnectionStatusElement)createAndAddElement();
		}
			
		/**
		 * Binds a single node element to this node.
		*/
		public void bind( IConnectionStatusElement element ) {
			// Null clears the node by binding an empty list.
			bind( element == null ?  Collections.EMPTY_LIST : Collections.singletonList(element) );
		}
		
		/**
		 * Returns the current <tt>IConnectionStatusElement</tt>.
		 */
		public IConnectionStatusElement currentConnectionStatusElement() {
			return (IConnectionStatusElement)getCurrentElement();
		}
		
		/**
		 * Returns the connection status element at the given index.
		 */
		public IConnectionStatusElement getConnectionStatusElementAt(int index) {
			// The index is passed through unchecked, so range handling is left to getElementAt.
			return (IConnectionStatusElement)getElementAt(index);
		}
		
	}

	/**
	 * Values are addressed by attribute position. Indices 0 to 3 follow the order of the name
	 * constants below: systemId, status, accessDate, message.
	 */
	public static class IConnectionStatusElement extends MappedNodeElement
	{
		private InternalConnectionStatus gen_delegate;
		private static final long serialVersionUID = 4704539534397248130L;

		// attribute names
		public static final String SYSTEM_ID = "systemId";
		/**
		 * The name constants allow attribute access by string. Keep them in step with the indices
		 * used by the accessors.
		 */
		public static final String STATUS = "status";
		/**
		 * accessDate is stored as a String, not a date type, so any formatting is the writer's
		 * responsibility.
		 */
		public static final String ACCESS_DATE = "accessDate";
		public static final String MESSAGE = "message";
		

		IConnectionStatusElement(InternalConnectionStatus gen_delegate, IGCINodeInfo elementInfo, Object desiredReference) {
			super(elementInfo, desiredReference);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Mapped accessor for mapped node 'ConnectionStatus'
		 */
		public IPublicUWLMainInterface.IConnectionStatusElement mappedConnectionStatusElement() {
			// The cast assumes the mapping targets the UWLMain interface's ConnectionStatus node.
			return (IPublicUWLMainInterface.IConnectionStatusElement)wdGetMappedElement();
		}
		
		/**
		 * Returns the value of attribute 'systemId'.
		 */
		public String getSystemId() {
			return gciGetString( 0 );
		}
		/**
		 * Sets the value of attribute 'systemId'.
		 */
		public void setSystemId( final String value ) {
			gciSetString( 0, value );
		}

		/**
		 * Returns the value of attribute 'status'.
		 */
		public String getStatus() {
			return gciGetString( 1 );
		}
		/**
		 * Sets the value of attribute 'status'.
		 */
		public void setStatus( final String value ) {
			gciSetString( 1, value );
		}

		/**
		 * Returns the value of attribute 'accessDate'.
		 */
		public String getAccessDate() {
			return gciGetString( 2 );
		}
		/**
		 * Sets the value of attribute 'accessDate'.
		 */
		public void setAccessDate( final String value ) {
			gciSetString( 2, value );
		}

		/**
		 * Returns the value of attribute 'message'.
		 */
		public String getMessage() {
			return gciGetString( 3 );
		}
		/**
		 * Sets the value of attribute 'message'.
		 */
		public void setMessage( final String value ) {
			gciSetString( 3, value );
		}

	}

	/**
	 * Mapped node backed by the UWLMain interface controller's Initialization node.
	 */
	public static class IInitializationNode extends MappedNode
	{
		private InternalConnectionStatus gen_delegate;
		private static final long serialVersionUID = 4680920650202722050L;

		IInitializationNode(InternalConnectionStatus gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Creates a new <tt>IInitializationElement</tt>.
		 */
		public IInitializationElement createInitializationElement() {
			return (IInitializationElement)createElement();
		}
		
		/**
		 * Creates a new <tt>IInitializationElement</tt> and adds it to this node.
		 */
		public IInitializationElement createAndAddInitializationElement() {
			return (IInitializationElement)createAndAddElement();
		}
			
		/**
		 * Binds a single node element to this node.
		*/
		public void bind( IInitializationElement element ) {
			// Null clears the node by binding an empty list.
			bind( element == null ?  Collections.EMPTY_LIST : Collections.singletonList(element) );
		}
		
		/**
		 * Returns the current <tt>IInitializationElement</tt>.
		 */
		public IInitializationElement currentInitializationElement() {
			return (IInitializationElement)getCurrentElement();
		}
		
		/**
		 * Returns the initialization element at the given index.
		 */
		public IInitializationElement getInitializationElementAt(int index) {
			return (IInitializationElement)getElementAt(index);
		}
		
	}

	/**
	 * Single boolean attribute at index 0.
	 */
	public static class IInitializationElement extends MappedNodeElement
	{
		private InternalConnectionStatus gen_delegate;
		private static final long serialVersionUID = -5854386667895356555L;

		// attribute names
		public static final String SKIP_INITIALIZATION = "skipInitialization";
		

		IInitializationElement(InternalConnectionStatus gen_delegate, IGCINodeInfo elementInfo, Object desiredReference) {
			super(elementInfo, desiredReference);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Mapped accessor for mapped node 'Initialization'
		 */
		public IPublicUWLMainInterface.IInitializationElement mappedInitializationElement() {
			return (IPublicUWLMainInterface.IInitializationElement)wdGetMappedElement();
		}
		
		/**
		 * Returns the value of attribute 'skipInitialization'.
		 */
		public boolean getSkipInitialization() {
			// Read as a primitive boolean through gciGetBoolean.
			return gciGetBoolean( 0 );
		}
		/**
		 * Sets the value of attribute 'skipInitialization'.
		 */
		public void setSkipInitialization( final boolean value ) {
			gciSetBoolean( 0, value );
		}

	}

	/**
	 * Data node: its elements hold their own values and are not mapped.
	 */
	public static class IRowDataNode extends DataNode
	{
		private InternalConnectionStatus gen_delegate;
		private static final long serialVersionUID = 5000375067690346146L;

		IRowDataNode(InternalConnectionStatus gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Creates a new <tt>IRowDataElement</tt>.
		 */
		public IRowDataElement createRowDataElement() {
			return (IRowDataElement)createElement();
		}
		
		/**
		 * Creates a new <tt>IRowDataElement</tt> and adds it to this node.
		 */
		public IRowDataElement createAndAddRowDataElement() {
			return (IRowDataElement)createAndAddElement();
		}
			
		/**
		 * Binds a single node element to this node.
		*/
		public void bind( IRowDataElement element ) {
			// Null clears the node by binding an empty list.
			bind( element == null ?  Collections.EMPTY_LIST : Collections.singletonList(element) );
		}
		
		/**
		 * Returns the current <tt>IRowDataElement</tt>.
		 */
		public IRowDataElement currentRowDataElement() {
			return (IRowDataElement)getCurrentElement();
		}
		
		/**
		 * Returns the row data element at the given index.
		 */
		public IRowDataElement getRowDataElementAt(int index) {
			return (IRowDataElement)getElementAt(index);
		}
		
	}

	/**
	 * Single int attribute, size, at index 0.
	 */
	public static class IRowDataElement extends DataNodeElement
	{
		private InternalConnectionStatus gen_delegate;
		private static final long serialVersionUID = -7507731485937044503L;

		// attribute names
		public static final String SIZE = "size";
		

		IRowDataElement(InternalConnectionStatus gen_delegate, IGCINodeInfo elementInfo) {
			super(elementInfo);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Returns the value of attribute 'size'.
		 */
		public int getSize() {
			return gciGetInt( 0 );
		}
		/**
		 * Sets the value of attribute 'size'.
		 */
		public void setSize( final int value ) {
			gciSetInt( 0, value );
		}

	}

	// enumeration for action event handler
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum 
	{
	  private static final long serialVersionUID = -1697026928251285993L;

	  /**
	   * The true flag marks the action as validating. It takes no parameters, so the handler's
	   * signature has only wdEvent.
	   */
	  public static final WDActionEventHandler CLOSE_WINDOW = new WDActionEventHandler("onActionCloseWindow", true, NO_PARAMETERS);

	  // private constructor
	  private WDActionEventHandler(final String name, final boolean isValidating, final Object[] declaredParameters)
	  {
	    // Private constructor, so only the constants above exist as handler values.
	    super(name, isValidating, declaredParameters);
	  }
	}
}

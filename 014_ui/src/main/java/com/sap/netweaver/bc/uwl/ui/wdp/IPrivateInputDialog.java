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
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.util.Collections;

/**
 * Typed view of the InputDialog view controller, with Done and Cancel actions and the
 * InputDialogData context.
 */
public interface IPrivateInputDialog
{
	/**
	 * Handler identifiers are bound to the method name, view name and component name. They must
	 * change whenever any of these is renamed.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DONE = new GCIEventHandlerId("onActionDone", "InputDialog", "com.sap.netweaver.bc.uwl.ui.UWLMain");
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel", "InputDialog", "com.sap.netweaver.bc.uwl.ui.UWLMain");

	public IWDViewController wdGetAPI();
	public IContextNode wdGetContext();
	/**
	 * Implement this method to handle the Done action event.
	 */
	public void onActionDone(IWDCustomEvent wdEvent);
	/**
	 * Implement this method to handle the Cancel action event.
	 */
	public void onActionCancel(IWDCustomEvent wdEvent);
	/**
	 * Source of the mapped InputDialogData node.
	 */
	public IPublicUWLMainInterface wdGetUWLMainInterfaceController();
	/**
	 * This method is a shortcut for <code>wdThis.wdGetAPI().getAction( ... )</code>.
	 */
	public IWDAction wdGetDoneAction();
	/**
	 * This method is a shortcut for <code>wdThis.wdGetAPI().getAction( ... )</code>.
	 */
	public IWDAction wdGetCancelAction();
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
		 * Holds the node info objects used for identity dispatch in createNode and
		 * doCreateElement.
		 */
		private InternalInputDialog gen_delegate;
		private static final long serialVersionUID = -2442690294562711429L;

		IContextNode(InternalInputDialog gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Only the root info and infoInputDialogData receive typed nodes. Any other info gets an
		 * untyped node.
		 */
		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoInputDialogData) {
				return new IInputDialogDataNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * The mapped element receives desiredReference to link it to its source element. The root
		 * data element is built without one.
		 */
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object desiredReference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoInputDialogData) {
				return new IInputDialogDataElement(gen_delegate, nodeInfo, desiredReference);
			}
			// Untyped fallback. The typed casts in this file would fail on such elements.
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
			// Null binds an empty list, which clears the node.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Returns the current <tt>IContextElement</tt>.
		 */
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

		/**
		 * Returns the child node InputDialogData, typed as <tt>IInputDialogDataNode</tt>.
		 */
		public IInputDialogDataNode nodeInputDialogData() {
			// The cast depends on createNode building this child from infoInputDialogData.
			return (IInputDialogDataNode) this.getChildNode(gen_delegate.infoInputDialogData);
		}

		/**
		 * Convenience method for 
		 * <code>nodeInputDialogData().currentInputDialogDataElement()</code>
		 */
		public IInputDialogDataElement currentInputDialogDataElement() {
			// Reads the child node's lead selection through the child node.
			return (IInputDialogDataElement)nodeInputDialogData().getCurrentElement();
		}

		/**
		 * Creates a new <tt>IInputDialogDataElement</tt> without adding it to the node.
		 */
		public IInputDialogDataElement createInputDialogDataElement() {
			// Built with a null reference and not added to the node. The caller must attach it.
			return (IInputDialogDataElement)doCreateElement(
				gen_delegate.infoInputDialogData,
				null);
		}

		/**
		 * Convenience method for 
		 * <code>nodeInputDialogData().createAndAddInputDialogDataElement()</code>
		 */
		public IInputDialogDataElement createAndAddInputDialogDataElement() {
			// Unlike createInputDialogDataElement, this adds the element to the child node.
			return (IInputDialogDataElement)nodeInputDialogData().createAndAddElement();
		}

	}

	public static class IContextElement extends DataNodeElement
	{
		private InternalInputDialog gen_delegate;
		private static final long serialVersionUID = 4442578243969410492L;

		IContextElement(InternalInputDialog gen_delegate, IGCINodeInfo elementInfo) {
			super(elementInfo);
			this.gen_delegate = gen_delegate;
		}
		
	}

	/**
	 * Mapped node backed by the UWLMain interface controller's InputDialogData node.
	 */
	public static class IInputDialogDataNode extends MappedNode
	{
		private InternalInputDialog gen_delegate;
		private static final long serialVersionUID = -3073621620121527637L;

		IInputDialogDataNode(InternalInputDialog gen_delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo, parentNode);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Creates a new <tt>IInputDialogDataElement</tt>.
		 */
		public IInputDialogDataElement createInputDialogDataElement() {
			return (IInputDialogDataElement)createElement();
		}
		
		/**
		 * Creates a new <tt>IInputDialogDataElement</tt> and adds it to this node.
		 */
		public IInputDialogDataElement createAndAddInputDialogDataElement() {
			return (IInputDialogDataElement)createAndAddElement();
		}
			
		/**
		 * Binds a single node element to this node.
		*/
		public void bind( IInputDialogDataElement element ) {
			// Null clears the node by binding an empty list.
			bind( element == null ?  Collections.EMPTY_LIST : Collections.singletonList(element) );
		}
		
		/**
		 * Returns the current <tt>IInputDialogDataElement</tt>.
		 */
		public IInputDialogDataElement currentInputDialogDataElement() {
			return (IInputDialogDataElement)getCurrentElement();
		}
		
		/**
		 * Returns the input dialog data element at the given index.
		 */
		public IInputDialogDataElement getInputDialogDataElementAt(int index) {
			// The index is passed through unchecked to getElementAt.
			return (IInputDialogDataElement)getElementAt(index);
		}
		
	}

	/**
	 * Attributes are addressed by position 0 to 5 in the order of the name constants: label,
	 * inputString, tooltip, windowHandler, callBackEventOnOK, callingBackClass.
	 */
	public static class IInputDialogDataElement extends MappedNodeElement
	{
		private InternalInputDialog gen_delegate;
		private static final long serialVersionUID = 5599622452395879858L;

		// attribute names
		public static final String LABEL = "label";
		public static final String INPUT_STRING = "inputString";
		public static final String TOOLTIP = "tooltip";
		/**
		 * windowHandler and callingBackClass hold objects rather than strings, so they are read
		 * with gciGetObject and cast.
		 */
		public static final String WINDOW_HANDLER = "windowHandler";
		public static final String CALL_BACK_EVENT_ON_OK = "callBackEventOnOK";
		public static final String CALLING_BACK_CLASS = "callingBackClass";
		

		IInputDialogDataElement(InternalInputDialog gen_delegate, IGCINodeInfo elementInfo, Object desiredReference) {
			super(elementInfo, desiredReference);
			this.gen_delegate = gen_delegate;
		}
		
		/**
		 * Mapped accessor for mapped node 'InputDialogData'
		 */
		public IPublicUWLMainInterface.IInputDialogDataElement mappedInputDialogDataElement() {
			// The cast assumes the mapping targets the UWLMain interface's InputDialogData node.
			return (IPublicUWLMainInterface.IInputDialogDataElement)wdGetMappedElement();
		}
		
		/**
		 * Returns the value of attribute 'label'.
		 */
		public String getLabel() {
			return gciGetString( 0 );
		}
		/**
		 * Sets the value of attribute 'label'.
		 */
		public void setLabel( final String value ) {
			gciSetString( 0, value );
		}

		/**
		 * Returns the value of attribute 'inputString'.
		 */
		public String getInputString() {
			return gciGetString( 1 );
		}
		/**
		 * Sets the value of attribute 'inputString'.
		 */
		public void setInputString( final String value ) {
			gciSetString( 1, value );
		}

		/**
		 * Returns the value of attribute 'tooltip'.
		 */
		public String getTooltip() {
			return gciGetString( 2 );
		}
		/**
		 * Sets the value of attribute 'tooltip'.
		 */
		public void setTooltip( final String value ) {
			gciSetString( 2, value );
		}

		/**
		 * Returns the value of attribute 'windowHandler'.
		 */
		public IWDWindow getWindowHandler() {
			// The unchecked cast throws if something other than an IWDWindow was stored at index
			// 3.
			return (IWDWindow) gciGetObject( 3 );
		}
		/**
		 * Sets the value of attribute 'windowHandler'.
		 */
		public void setWindowHandler( final IWDWindow value ) {
			gciSetObject( 3, value );
		}

		/**
		 * Returns the value of attribute 'callBackEventOnOK'.
		 */
		public String getCallBackEventOnOK() {
			// Stored as a plain String. Nothing in this file checks it.
			return gciGetString( 4 );
		}
		/**
		 * Sets the value of attribute 'callBackEventOnOK'.
		 */
		public void setCallBackEventOnOK( final String value ) {
			gciSetString( 4, value );
		}

		/**
		 * Returns the value of attribute 'callingBackClass'.
		 */
		public Object getCallingBackClass() {
			// Returned untyped, so callers must cast it themselves.
			return gciGetObject( 5 );
		}
		/**
		 * Sets the value of attribute 'callingBackClass'.
		 */
		public void setCallingBackClass( final Object value ) {
			gciSetObject( 5, value );
		}

	}

	// enumeration for action event handler
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum 
	{
	  private static final long serialVersionUID = 8355864018405011406L;

	  /**
	   * Both actions are validating and take no parameters.
	   */
	  public static final WDActionEventHandler DONE = new WDActionEventHandler("onActionDone", true, NO_PARAMETERS);
	  public static final WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel", true, NO_PARAMETERS);

	  // private constructor
	  private WDActionEventHandler(final String name, final boolean isValidating, final Object[] declaredParameters)
	  {
	    // Private constructor, so DONE and CANCEL are the only values.
	    super(name, isValidating, declaredParameters);
	  }
	}
}

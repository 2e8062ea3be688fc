package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.sql.Date;
import java.util.Collections;

/**
 * Private interface of the SubstitutionStatus view controller.
 */
public interface IPrivateSubstitutionStatus {

	/**
	 * The API type of the runtime controller of the controlled view.
 	 */

	public IWDViewController wdGetAPI();

	/**
	 * Returns the root context node of this view; its child nodes are created through
	 * IContextNode.createNode, so every typed accessor below depends on that mapping.
	 */
	public IContextNode wdGetContext();

	/**
	 * Typed set of action handlers for this view. The private constructor means only the constants
	 * declared here can exist, so an action can be bound only to a handler this class names.
	 */
	public final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		/**
		 * Keep this value fixed while the serialized form is unchanged, or previously serialized
		 * instances will no longer deserialize.
		 */
		private static final long serialVersionUID=2230089904241201016L;
		private WDActionEventHandler(String name,boolean isValidating,Object[] parameterNames){ super(name,isValidating,parameterNames); }

		/**
		 * The name string must match the handler method onActionCloseWindow exactly. The true flag
		 * marks the action as validating, and NO_PARAMETERS means the handler takes no action
		 * parameters.
		 */
		public final static WDActionEventHandler CLOSE_WINDOW = new WDActionEventHandler("onActionCloseWindow",true,NO_PARAMETERS);
		/**
		 * Also validating with no parameters; the name must match onActionRetry.
		 */
		public final static WDActionEventHandler RETRY = new WDActionEventHandler("onActionRetry",true,NO_PARAMETERS);
	}
	/**
	 * Identifies the handler by method name, view name and component name; renaming the view, the
	 * component or the method without changing this string breaks the binding.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CLOSE_WINDOW =
		new GCIEventHandlerId("onActionCloseWindow",
		"SubstitutionStatus",
		"com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
	/**
	 * Handles the action "CloseWindow".
	 */
	public void onActionCloseWindow( IWDCustomEvent event );

	/**
	 * Built the same way as the CloseWindow identifier; all three strings must stay in step with
	 * the handler, the view and the component.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_RETRY =
		new GCIEventHandlerId("onActionRetry",
		"SubstitutionStatus",
		"com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

	/**
	 * Handles the action "Retry".
	 */
	public void onActionRetry( IWDCustomEvent event );

	//Embedded Components
	public IPublicUWLService wdGetUWLServiceController();
	/**
	 * Controllers of the used components; the SubstitutionStatus and Substitution nodes are mapped
	 * to the interface controller returned here.
	 */
	public IPublicUWLSubstitutionInterface wdGetUWLSubstitutionInterfaceController();
	public IPublicUWLSubstitution wdGetUWLSubstitutionController();

	/**
	 *	@return The action "CloseWindow".
	 */
	public IWDAction wdGetCloseWindowAction();
	/**
	 *	@return The action "Retry".
	 */
	public IWDAction wdGetRetryAction();

	/**
     * Creates an action for the given event handler.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandlerType,
                                    String eventHandlerName);
    /**
     * Creates an action for the given event handler under the given action name.
     */
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandlerType,
                                         String actionNameSuggestion,
                                         String eventHandlerName);

	/**
	 * Root context node. It decides which typed node and element class the runtime creates for
	 * each node info.
	 */
	static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -6902823962829640699L;
		/**
		 * Holds the info objects for each node; createNode and doCreateElement compare against
		 * them by identity.
		 */
		private InternalSubstitutionStatus gen_delegate;
		IContextNode(final InternalSubstitutionStatus delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo,parentNode);
			gen_delegate = delegate;
		}

		protected Node createNode(IGCINodeInfo nodeInfo,Node parent,NodeElement parentNodeElement){
			// The comparison is by reference (==), so only the exact info instances owned by the
			// delegate match; a different but equal info falls through to the generic super
			// implementation.
			if(nodeInfo == gen_delegate.infoContext)
				{
					return new IContextNode(gen_delegate,nodeInfo,parent);
				}
			// DisplayText is a DataNode held locally in this view.
			if(nodeInfo == gen_delegate.infoDisplayText)
				{
					return new IDisplayTextNode(gen_delegate,nodeInfo,parent);
				}
			// SubstitutionStatus and Substitution are mapped nodes; their data belongs to the
			// element they are mapped to.
			if(nodeInfo == gen_delegate.infoSubstitutionStatus)
				{
					return new ISubstitutionStatusNode(gen_delegate,nodeInfo,parent);
				}
			if(nodeInfo == gen_delegate.infoSubstitution)
				{
					return new ISubstitutionNode(gen_delegate,nodeInfo,parent);
				}
			// Any unknown info gets an untyped node, so casting it in an accessor below would
			// throw ClassCastException.
			return super.createNode(nodeInfo, parent, parentNodeElement);
		}
		/**
		 * Must list the same infos as createNode so that every typed node creates elements of its
		 * matching typed class.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo,Object ref) {
			if(nodeInfo == gen_delegate.infoContext)
				{
					return new IContextElement(gen_delegate,nodeInfo);
				}
			if(nodeInfo == gen_delegate.infoDisplayText)
				{
					return new IDisplayTextElement(gen_delegate,nodeInfo);
				}
			if(nodeInfo == gen_delegate.infoSubstitutionStatus)
				{
					// Mapped elements receive the ref element they mirror. The DataNode branches
					// above ignore ref.
					return new ISubstitutionStatusElement(gen_delegate,nodeInfo,ref);
				}
			if(nodeInfo == gen_delegate.infoSubstitution)
				{
					return new ISubstitutionElement(gen_delegate,nodeInfo,ref);
				}
			// Unknown infos fall back to a generic element, just as createNode does.
			return super.doCreateElement(nodeInfo, ref);
		}
		/**
		* @return The API wrapper for this node, which represents the View Controller for which this context is defined.
		*/
		public IWDContext wdGetAPI() { return (IWDContext) super.getContext(); }

		/**
		 * Creates an element without adding it; it shows up in the node only after it is added or
		 * bound.
		 */
		public IContextElement createContextElement() { return (IContextElement) super.createElement(); }
		public IContextElement createAndAddContextElement() { return (IContextElement) super.createAndAddElement(); }
		/**
		 * Binding null empties the node (empty list); otherwise the node holds exactly the one
		 * given element.
		 */
		public void bind(IContextElement value) { bind(value == null ? Collections.EMPTY_LIST : Collections.singletonList(value)); }
		public IContextElement currentContextElement() { return (IContextElement) super.getCurrentElement(); }

		/**
		 * Cast is valid only while createNode maps infoDisplayText to IDisplayTextNode.
		 */
		public IDisplayTextNode nodeDisplayText() { return (IDisplayTextNode) getChildNode(gen_delegate.infoDisplayText); }

		public IDisplayTextElement currentDisplayTextElement() { return nodeDisplayText().currentDisplayTextElement(); }
		/**
		 * Builds a detached element directly against the child info, with a null ref; it is not
		 * added to the child node.
		 */
		public IDisplayTextElement createDisplayTextElement() { return (IDisplayTextElement) doCreateElement(gen_delegate.infoDisplayText, null); }
		public IDisplayTextElement createAndAddDisplayTextElement() { return nodeDisplayText().createAndAddDisplayTextElement(); }

		public ISubstitutionStatusNode nodeSubstitutionStatus() { return (ISubstitutionStatusNode) getChildNode(gen_delegate.infoSubstitutionStatus); }

		public ISubstitutionStatusElement currentSubstitutionStatusElement() { return nodeSubstitutionStatus().currentSubstitutionStatusElement(); }
		/**
		 * Passes a null ref, so this mapped element starts with no mapped source element.
		 */
		public ISubstitutionStatusElement createSubstitutionStatusElement() { return (ISubstitutionStatusElement) doCreateElement(gen_delegate.infoSubstitutionStatus, null); }
		public ISubstitutionStatusElement createAndAddSubstitutionStatusElement() { return nodeSubstitutionStatus().createAndAddSubstitutionStatusElement(); }

		public ISubstitutionNode nodeSubstitution() { return (ISubstitutionNode) getChildNode(gen_delegate.infoSubstitution); }

		public ISubstitutionElement currentSubstitutionElement() { return nodeSubstitution().currentSubstitutionElement(); }
		/**
		 * Same null ref as above: the element is created without a mapped source.
		 */
		public ISubstitutionElement createSubstitutionElement() { return (ISubstitutionElement) doCreateElement(gen_delegate.infoSubstitution, null); }
		public ISubstitutionElement createAndAddSubstitutionElement() { return nodeSubstitution().createAndAddSubstitutionElement(); }

	}
	/**
	 * Element of the root node. Attribute indexes are positional: rows is 0 and refresh is 1.
	 */
	static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = 4497999752630646396L;
		private InternalSubstitutionStatus gen_delegate;
		IContextElement(final InternalSubstitutionStatus delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
		/**
		 * Attribute ID for "rows".
		 * This ID value may be used in context mappings.
		 */
		public static final String ROWS = "rows";
		/**
		 * @return Get the attribute "rows" from this context element.
		 */
		public int getRows() { return gciGetInt(0); }
		/**
		 * @param value set the attribute "rows" to this context element.
		 */
		public void setRows(int value) { gciSetInt(0,value); }
		/**
		 * Attribute ID for "refresh".
		 * This ID value may be used in context mappings.
		 */
		public static final String REFRESH = "refresh";
		/**
		 * @return Get the attribute "refresh" from this context element.
		 */
		public boolean getRefresh() { return gciGetBoolean(1); }
		/**
		 * @param value set the attribute "refresh" to this context element.
		 */
		public void setRefresh(boolean value) { gciSetBoolean(1,value); }

	}

	/**
	 * Local data node of display strings for the status view.
	 */
	static class IDisplayTextNode extends DataNode
	{
		private static final long serialVersionUID = -1067164486624539505L;
		private InternalSubstitutionStatus gen_delegate;
		IDisplayTextNode(final InternalSubstitutionStatus delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo,parentNode);
			gen_delegate = delegate;
		}

		public IDisplayTextElement createDisplayTextElement() { return (IDisplayTextElement) super.createElement(); }
		public IDisplayTextElement createAndAddDisplayTextElement() { return (IDisplayTextElement) super.createAndAddElement(); }
		/**
		 * null clears the node; a non-null value replaces the node's contents with that single
		 * element.
		 */
		public void bind(IDisplayTextElement value) { bind(value == null ? Collections.EMPTY_LIST : Collections.singletonList(value)); }
		public IDisplayTextElement currentDisplayTextElement() { return (IDisplayTextElement) super.getCurrentElement(); }
		/**
		 * Index-based lookup; the index must be within the node's current element count.
		 */
		public IDisplayTextElement getDisplayTextElementAt(int index) { return (IDisplayTextElement) super.getElementAt(index); }
	}
	/**
	 * Attribute indexes 0 to 5 follow the declaration order headerStatus, system, status, message,
	 * close, retry. Reordering an attribute means changing its index everywhere.
	 */
	static class IDisplayTextElement extends DataNodeElement
	{
		private static final long serialVersionUID = -5933438007912950347L;
		private InternalSubstitutionStatus gen_delegate;
		IDisplayTextElement(final InternalSubstitutionStatus delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * Attribute ID for "headerStatus".
		 * This ID value may be used in context mappings.
		 */
		public static final String HEADER_STATUS = "headerStatus";
		public String getHeaderStatus() {
			return gciGetString(0);
		}
		public void setHeaderStatus(String value) {
			gciSetString(0,value);
		}

		/**
		 * Attribute ID for "system".
		 * This ID value may be used in context mappings.
		 */
		public static final String SYSTEM = "system";
		public String getSystem() {
			return gciGetString(1);
		}
		public void setSystem(String value) {
			gciSetString(1,value);
		}

		/**
		 * Attribute ID for "status".
		 * This ID value may be used in context mappings.
		 */
		public static final String STATUS = "status";
		public String getStatus() {
			return gciGetString(2);
		}
		public void setStatus(String value) {
			gciSetString(2,value);
		}

		/**
		 * Attribute ID for "message".
		 * This ID value may be used in context mappings.
		 */
		public static final String MESSAGE = "message";
		public String getMessage() {
			return gciGetString(3);
		}
		public void setMessage(String value) {
			gciSetString(3,value);
		}

		/**
		 * Attribute ID for "close".
		 * This ID value may be used in context mappings.
		 */
		public static final String CLOSE = "close";
		public String getClose() {
			return gciGetString(4);
		}
		public void setClose(String value) {
			gciSetString(4,value);
		}

		/**
		 * Attribute ID for "retry".
		 * This ID value may be used in context mappings.
		 */
		public static final String RETRY = "retry";
		public String getRetry() {
			return gciGetString(5);
		}
		public void setRetry(String value) {
			gciSetString(5,value);
		}

	}

	/**
	 * Mapped node; its elements mirror the SubstitutionStatus elements of the used interface
	 * controller.
	 */
	static class ISubstitutionStatusNode extends MappedNode
	{
		private static final long serialVersionUID = -4901507844628914211L;
		private InternalSubstitutionStatus gen_delegate;
		ISubstitutionStatusNode(final InternalSubstitutionStatus delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo,parentNode);
			gen_delegate = delegate;
		}

		public ISubstitutionStatusElement createSubstitutionStatusElement() { return (ISubstitutionStatusElement) super.createElement(); }
		public ISubstitutionStatusElement createAndAddSubstitutionStatusElement() { return (ISubstitutionStatusElement) super.createAndAddElement(); }
		/**
		 * As with the other bind methods, null clears and a value becomes the sole element.
		 */
		public void bind(ISubstitutionStatusElement value) { bind(value == null ? Collections.EMPTY_LIST : Collections.singletonList(value)); }
		public ISubstitutionStatusElement currentSubstitutionStatusElement() { return (ISubstitutionStatusElement) super.getCurrentElement(); }
		public ISubstitutionStatusElement getSubstitutionStatusElementAt(int index) { return (ISubstitutionStatusElement) super.getElementAt(index); }
	}
	/**
	 * Indexes 0 to 6 run system, status, message, repairable, visibility, providerId, errorCode;
	 * each getter's cast must match the type stored at that index.
	 */
	static class ISubstitutionStatusElement extends MappedNodeElement
	{
		private static final long serialVersionUID = 5829636530093745930L;
		private InternalSubstitutionStatus gen_delegate;
		ISubstitutionStatusElement(final InternalSubstitutionStatus delegate, IGCINodeInfo info, Object refElement) {
			super(info, refElement);
			gen_delegate = delegate;
		}
		/**
		 * Get the element this element is mapped to.
		 */
		public IPublicUWLSubstitutionInterface.ISubstitutionStatusElement mappedSubstitutionStatusElement() { return (IPublicUWLSubstitutionInterface.ISubstitutionStatusElement) wdGetMappedElement(); }

		/**
		 * Attribute ID for "system".
		 * This ID value may be used in context mappings.
		 */
		public static final String SYSTEM = "system";
		public String getSystem() {
			return gciGetString(0);
		}
		public void setSystem(String value) {
			gciSetString(0,value);
		}

		/**
		 * Attribute ID for "status".
		 * This ID value may be used in context mappings.
		 */
		public static final String STATUS = "status";
		public String getStatus() {
			return gciGetString(1);
		}
		public void setStatus(String value) {
			gciSetString(1,value);
		}

		/**
		 * Attribute ID for "message".
		 * This ID value may be used in context mappings.
		 */
		public static final String MESSAGE = "message";
		public String getMessage() {
			return gciGetString(2);
		}
		public void setMessage(String value) {
			gciSetString(2,value);
		}

		/**
		 * Attribute ID for "repairable".
		 * This ID value may be used in context mappings.
		 */
		public static final String REPAIRABLE = "repairable";
		public boolean getRepairable() {
			return gciGetBoolean(3);
		}
		public void setRepairable(boolean value) {
			gciSetBoolean(3,value);
		}

		/**
		 * Attribute ID for "visibility".
		 * This ID value may be used in context mappings.
		 */
		public static final String VISIBILITY = "visibility";
		public WDVisibility getVisibility() {
			// Unchecked cast; storing a non-WDVisibility object at index 4 would make this getter
			// throw.
			return (WDVisibility) gciGetObject(4);
		}
		public void setVisibility(WDVisibility value) {
			gciSetObject(4,value);
		}

		/**
		 * Attribute ID for "providerId".
		 * This ID value may be used in context mappings.
		 */
		public static final String PROVIDER_ID = "providerId";
		public String getProviderId() {
			return gciGetString(5);
		}
		public void setProviderId(String value) {
			gciSetString(5,value);
		}

		/**
		 * Attribute ID for "errorCode".
		 * This ID value may be used in context mappings.
		 */
		public static final String ERROR_CODE = "errorCode";
		public int getErrorCode() {
			return gciGetInt(6);
		}
		public void setErrorCode(int value) {
			gciSetInt(6,value);
		}

	}

	/**
	 * Mapped node for Substitution data; unlike the status node, it offers no index-based getter.
	 */
	static class ISubstitutionNode extends MappedNode
	{
		private static final long serialVersionUID = -6881972729599590907L;
		private InternalSubstitutionStatus gen_delegate;
		ISubstitutionNode(final InternalSubstitutionStatus delegate, IGCINodeInfo nodeInfo, Node parentNode) {
			super(nodeInfo,parentNode);
			gen_delegate = delegate;
		}

		public ISubstitutionElement createSubstitutionElement() { return (ISubstitutionElement) super.createElement(); }
		public ISubstitutionElement createAndAddSubstitutionElement() { return (ISubstitutionElement) super.createAndAddElement(); }
		public void bind(ISubstitutionElement value) { bind(value == null ? Collections.EMPTY_LIST : Collections.singletonList(value)); }
		public ISubstitutionElement currentSubstitutionElement() { return (ISubstitutionElement) super.getCurrentElement(); }
	}
	/**
	 * Indexes 0 to 8 run profileId, mode, startDate, switchedOn, endDate, userId, delayed, user,
	 * profileTitle.
	 */
	static class ISubstitutionElement extends MappedNodeElement
	{
		private static final long serialVersionUID = -1512216496193814313L;
		private InternalSubstitutionStatus gen_delegate;
		ISubstitutionElement(final InternalSubstitutionStatus delegate, IGCINodeInfo info, Object refElement) {
			super(info, refElement);
			gen_delegate = delegate;
		}
		/**
		 * Get the element this element is mapped to.
		 */
		public IPublicUWLSubstitutionInterface.ISubstitutionElement mappedSubstitutionElement() { return (IPublicUWLSubstitutionInterface.ISubstitutionElement) wdGetMappedElement(); }

		/**
		 * Attribute ID for "profileId".
		 * This ID value may be used in context mappings.
		 */
		public static final String PROFILE_ID = "profileId";
		public String getProfileId() {
			return gciGetString(0);
		}
		public void setProfileId(String value) {
			gciSetString(0,value);
		}

		/**
		 * Attribute ID for "mode".
		 * This ID value may be used in context mappings.
		 */
		public static final String MODE = "mode";
		public String getMode() {
			return gciGetString(1);
		}
		public void setMode(String value) {
			gciSetString(1,value);
		}

		/**
		 * Attribute ID for "startDate".
		 * This ID value may be used in context mappings.
		 */
		public static final String START_DATE = "startDate";
		public Date getStartDate() {
			// Dates are java.sql.Date; storing any other type at index 2 breaks this cast.
			return (Date) gciGetObject(2);
		}
		public void setStartDate(Date value) {
			gciSetObject(2,value);
		}

		/**
		 * Attribute ID for "switchedOn".
		 * This ID value may be used in context mappings.
		 */
		public static final String SWITCHED_ON = "switchedOn";
		public boolean getSwitchedOn() {
			return gciGetBoolean(3);
		}
		public void setSwitchedOn(boolean value) {
			gciSetBoolean(3,value);
		}

		/**
		 * Attribute ID for "endDate".
		 * This ID value may be used in context mappings.
		 */
		public static final String END_DATE = "endDate";
		public Date getEndDate() {
			// Same cast rule for endDate at index 4.
			return (Date) gciGetObject(4);
		}
		public void setEndDate(Date value) {
			gciSetObject(4,value);
		}

		/**
		 * Attribute ID for "userId".
		 * This ID value may be used in context mappings.
		 */
		public static final String USER_ID = "userId";
		public String getUserId() {
			return gciGetString(5);
		}
		public void setUserId(String value) {
			gciSetString(5,value);
		}

		/**
		 * Attribute ID for "delayed".
		 * This ID value may be used in context mappings.
		 */
		public static final String DELAYED = "delayed";
		public boolean getDelayed() {
			return gciGetBoolean(6);
		}
		public void setDelayed(boolean value) {
			gciSetBoolean(6,value);
		}

		/**
		 * Attribute ID for "user".
		 * This ID value may be used in context mappings.
		 */
		public static final String USER = "user";
		public String getUser() {
			return gciGetString(7);
		}
		public void setUser(String value) {
			gciSetString(7,value);
		}

		/**
		 * Attribute ID for "profileTitle".
		 * This ID value may be used in context mappings.
		 */
		public static final String PROFILE_TITLE = "profileTitle";
		public String getProfileTitle() {
			return gciGetString(8);
		}
		public void setProfileTitle(String value) {
			gciSetString(8,value);
		}

	}
}

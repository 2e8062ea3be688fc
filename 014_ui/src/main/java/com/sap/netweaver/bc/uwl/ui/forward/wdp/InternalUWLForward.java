/*
 * Connects a Web Dynpro component controller to the UWLForward class. The constructor builds the
 * controller's context from the node descriptions declared below. It then passes each lifecycle
 * callback to a UWLForward instance created with this controller. The context root holds the
 * boolean inSeperateWindow and three child nodes whose data is mapped from the used component
 * UWLCustomPicker. Two accessors look up that usage by name and return it or its interface
 * controller.
 */
package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.netweaver.bc.uwl.ui.forward.UWLForward;
import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

/**
 * Web Dynpro (Java) GCI component controller: InternalUWLForward
 */
public class InternalUWLForward extends GCIComponentController implements IPrivateUWLForward, IGCIComponentDelegate
{
	private static final long serialVersionUID = 4072225825058898204L;

	// Internal member variables and constants
	private final IGCIComponent wdAlterEgo;
	/**
	 * Receives init, exit, post-processing, before-navigation and state-change calls. It is
	 * created last in the constructor, after the context exists.
	 */
	private final UWLForward delegate;
	/**
	 * Mapped to the ErrorMessages node of the UWLCustomPicker usage. ZERO_TO_ONE allows at most
	 * one element, which carries MessageText under the same name on both sides.
	 */
	IGCINodeInfo infoErrorMessages = GCIContext.createMappedNode("ErrorMessages", null, CMICardinality.ZERO_TO_ONE, "UWLCustomPicker.UWLCustomPicker.ErrorMessages", true, true,
	new IGCIAttributeInfo[] { 
		GCIContext.createMappedAttribute("MessageText", "MessageText", false)
	}
	, (IGCINodeInfo[])null); 
	
	/**
	 * Picker settings, mapped attribute by attribute with identical names on both sides. To expose
	 * another picker setting here, it needs its own createMappedAttribute entry in this array.
	 */
	IGCINodeInfo infoPPSettings = GCIContext.createMappedNode("PPSettings", null, CMICardinality.ZERO_TO_ONE, "UWLCustomPicker.UWLCustomPicker.Settings", true, true,
	new IGCIAttributeInfo[] { 
		GCIContext.createMappedAttribute("AutomaticValidationDialog", "AutomaticValidationDialog", false)
		,GCIContext.createMappedAttribute("Cols", "Cols", false)
		,GCIContext.createMappedAttribute("DuplicatePeopleSelection", "DuplicatePeopleSelection", false)
		,GCIContext.createMappedAttribute("Enabled", "Enabled", false)
		,GCIContext.createMappedAttribute("MessageVisible", "MessageVisible", false)
		,GCIContext.createMappedAttribute("MultipleSelection", "MultipleSelection", false)
		,GCIContext.createMappedAttribute("Required", "Required", false)
		,GCIContext.createMappedAttribute("Rows", "Rows", false)
		,GCIContext.createMappedAttribute("SearchForUsers", "SearchForUsers", false)
		,GCIContext.createMappedAttribute("SearchForGroups", "SearchForGroups", false)
		,GCIContext.createMappedAttribute("SearchForRoles", "SearchForRoles", false)
		,GCIContext.createMappedAttribute("Size", "Size", false)
		,GCIContext.createMappedAttribute("Valid", "Valid", false)
		,GCIContext.createMappedAttribute("Width", "Width", false)
	}
	, (IGCINodeInfo[])null); 
	
	/**
	 * MANY cardinality, so the node can hold any number of selected entries, each with
	 * DisplayName, ID and Type.
	 */
	IGCINodeInfo infoSelectedPeople = GCIContext.createMappedNode("SelectedPeople", null, CMICardinality.MANY, "UWLCustomPicker.UWLCustomPicker.SelectedPeople", true, true,
	new IGCIAttributeInfo[] { 
		GCIContext.createMappedAttribute("DisplayName", "DisplayName", false)
		,GCIContext.createMappedAttribute("ID", "ID", false)
		,GCIContext.createMappedAttribute("Type", "Type", false)
	}
	, (IGCINodeInfo[])null); 
	
	/**
	 * The root description reads the three child descriptions above, so they must stay declared
	 * before it. Java runs these field initializers right after super() and before the rest of the
	 * constructor body, so the root is ready when wdInitContextNode uses it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
	new IGCIAttributeInfo[] { 
		GCIContext.createAttribute("inSeperateWindow", "ddic:com.sap.dictionary.boolean", null, null, false, null)
	}
	, new IGCINodeInfo[] { 
		infoErrorMessages
		,infoPPSettings
		,infoSelectedPeople
	}
	); 
	
	/**
	 * Set once by wdInitContextNode. wdGetRootNode and wdGetContext both return this same object.
	 */
	private IPublicUWLForward.IContextNode contextNode;
	
	private void wdInitContextNode()
	{
		contextNode = new IPublicUWLForward.IContextNode(this, infoContext, (Node) null);
	}


	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}


	public IPublicUWLForward.IContextNode wdGetContext()
	{
		return contextNode;
	}


	/**
	 * Passes a null name, which is the only difference from wdCreateNamedAction.
	 */
	public IWDAction wdCreateAction( IPrivateUWLForward.WDActionEventHandler eventHandler, String text )
	{
		return wdAlterEgo.createAction( null, eventHandler, text, null );
	}


	public IWDAction wdCreateNamedAction( IPrivateUWLForward.WDActionEventHandler eventHandler, String name, String text )
	{
		return wdAlterEgo.createAction( name, eventHandler, text, null );
	}


	/**
	 * Order matters here. wdAlterEgo is assigned before anything reads it, and the context is
	 * built before UWLForward is constructed. A delegate that reads the context in its constructor
	 * therefore finds it initialized.
	 */
	public InternalUWLForward(IGCIComponent alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLForward(this);
	}


	public IWDComponent wdGetAPI()
	{
		return wdAlterEgo;
	}


	public void wdDoInit()
	{
		delegate.wdDoInit();
	}


	public void wdDoExit()
	{
		delegate.wdDoExit();
	}


	public void wdDoPostProcessing( boolean isCurrentRoot )
	{
		delegate.wdDoPostProcessing( isCurrentRoot );
	}


	public void wdDoBeforeNavigation( boolean isCurrentRoot )
	{
		delegate.wdDoBeforeNavigation( isCurrentRoot );
	}


	public void wdDoApplicationStateChange( IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn )
	{
		delegate.wdDoApplicationStateChange( stateChangeInfo, stateChangeReturn );
	}


	/**
	 * No handler names are dispatched here. Every call ends in NoSuchMethodException naming the
	 * handler and the event.
	 */
	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException
	{
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}
	
	public IExternalUWLCustomPicker wdGetUWLCustomPickerInterface() {
		// Looks up the usage named UWLCustomPicker, the same name used as the prefix of the
		// mapping paths above, and casts its interface controller. A usage whose controller has
		// another type causes a ClassCastException.
		return (IExternalUWLCustomPicker) wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPicker").getInterfaceController();
	}
	
	public IWDComponentUsage wdGetUWLCustomPickerComponentUsage() {
        return wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPicker");
    }
}

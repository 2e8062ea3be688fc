/*
 * Connects the Web Dynpro runtime to the UWLSubstitution component logic. It declares the
 * component's context metadata, builds the root context node and forwards each lifecycle callback
 * to a UWLSubstitution delegate created in the constructor. Besides visibility and boolean flags,
 * the context has three child nodes whose mapping paths point into the UWLCustomPicker component.
 * Actions, wdGetAPI and the picker usage lookups all go through the runtime component held in
 * wdAlterEgo. Event dispatch by name is not supported and always throws.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalUWLSubstitution extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController implements IPrivateUWLSubstitution, com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate {

    private static final long serialVersionUID = -1107714740654111473L;
 	/**
 	 * Runtime-side component passed to the constructor, used for action creation, wdGetAPI and
 	 * component usage lookups.
 	 */
 	private final IGCIComponent wdAlterEgo;
	/**
	 * Receives all lifecycle calls; it is built last in the constructor, so the context node
	 * already exists when it is created.
	 */
	private final UWLSubstitution delegate;

    /**
     * Mapped node with cardinality ZERO_TO_ONE whose mapping path names the picker's ErrorMessages
     * node; its single attribute MessageText maps to the attribute of the same name.
     */
    IGCINodeInfo infoErrorMessages = GCIContext.createMappedNode("ErrorMessages", null, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, "UWLCustomPicker.UWLCustomPicker.ErrorMessages", true, true, new IGCIAttributeInfo[] {
			GCIContext.createMappedAttribute("MessageText", "MessageText", false),
					}, null
	);
    /**
     * The local name is PPSettings, but the mapping path ends in Settings. Each listed attribute
     * maps to the source attribute with the identical name.
     */
    IGCINodeInfo infoPPSettings = GCIContext.createMappedNode("PPSettings", null, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, "UWLCustomPicker.UWLCustomPicker.Settings", true, true, new IGCIAttributeInfo[] {
			GCIContext.createMappedAttribute("AutomaticValidationDialog", "AutomaticValidationDialog", false),
			GCIContext.createMappedAttribute("Cols", "Cols", false),
			GCIContext.createMappedAttribute("DuplicatePeopleSelection", "DuplicatePeopleSelection", false),
			GCIContext.createMappedAttribute("Enabled", "Enabled", false),
			GCIContext.createMappedAttribute("MessageVisible", "MessageVisible", false),
			GCIContext.createMappedAttribute("MultipleSelection", "MultipleSelection", false),
			GCIContext.createMappedAttribute("Required", "Required", false),
			GCIContext.createMappedAttribute("Rows", "Rows", false),
			GCIContext.createMappedAttribute("SearchForUsers", "SearchForUsers", false),
			GCIContext.createMappedAttribute("SearchForGroups", "SearchForGroups", false),
			GCIContext.createMappedAttribute("SearchForRoles", "SearchForRoles", false),
			GCIContext.createMappedAttribute("Size", "Size", false),
			GCIContext.createMappedAttribute("Valid", "Valid", false),
			GCIContext.createMappedAttribute("Width", "Width", false),

					}, null
	);
    /**
     * Cardinality MANY, so it can hold any number of selected entries, each with DisplayName, ID
     * and Type.
     */
    IGCINodeInfo infoSelectedPeople = GCIContext.createMappedNode("SelectedPeople", null, com.sap.tc.cmi.metadata.CMICardinality.MANY, "UWLCustomPicker.UWLCustomPicker.SelectedPeople", true, true, new IGCIAttributeInfo[] {
			GCIContext.createMappedAttribute("DisplayName", "DisplayName", false),
			GCIContext.createMappedAttribute("ID", "ID", false),
			GCIContext.createMappedAttribute("Type", "Type", false),
					}, null
	);
	/**
	 * Root node, declared with cardinality ONE. It lists the three mapped nodes as children. Java
	 * runs field initializers in textual order, so this declaration must stay below them, or null
	 * entries would be passed in the child array.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE,
			true, null, new IGCIAttributeInfo[] {
			GCIContext.createAttribute("displayCreateDeleteInSubstitution", "java:com.sap.tc.webdynpro.progmodel.api.WDVisibility", null,
					null, false, null),
			GCIContext.createAttribute("disableTurnOffInSubstitution", "java:com.sap.tc.webdynpro.progmodel.api.WDVisibility", null, null,
					false, null),
			GCIContext.createAttribute("hideRuleActivtionInSubstitution", "java:com.sap.tc.webdynpro.progmodel.api.WDVisibility", null, null,
					false, null),
			GCIContext.createAttribute("disableSubstitutionProfiles", "ddic:com.sap.dictionary.boolean", null, null,
					false, null),
			GCIContext.createAttribute("addDefaultAllProfile", "ddic:com.sap.dictionary.boolean", null, null, false,
					null)	
					}, new IGCINodeInfo[] {
			infoErrorMessages,
			infoPPSettings,
			infoSelectedPeople,
					});

	private IPublicUWLSubstitution.IContextNode contextNode;
	/**
	 * Called from the constructor after super(), when all field initializers, including
	 * infoContext, have already run.
	 */
	private void wdInitContextNode() {
		contextNode = new IPublicUWLSubstitution.IContextNode(this, infoContext, null);
	}
	/**
	 * Returns the same node as wdGetContext, typed as a generic IWDNode for the runtime.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicUWLSubstitution.IContextNode wdGetContext() {
		return contextNode;
	}

	/**
	 * Unnamed action: the name argument is passed as null, unlike wdCreateNamedAction.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
			IPrivateUWLSubstitution.WDActionEventHandler eventInterface, String text) {
		return wdAlterEgo.createAction(null, eventInterface, text, null);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
			IPrivateUWLSubstitution.WDActionEventHandler eventInterface, String name, String text) {
		return wdAlterEgo.createAction(name, eventInterface, text, null);
	}

	/**
	 * The order matters: the alter ego is stored and the context is built before the delegate
	 * receives this, so the delegate can reach both from its constructor.
	 */
	public InternalUWLSubstitution(IGCIComponent _wdAlterEgo) {
		super(_wdAlterEgo);
		wdAlterEgo = _wdAlterEgo;
		wdInitContextNode();
		delegate = new UWLSubstitution(this);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * isCurrentRoot is passed through unchanged, as in wdDoBeforeNavigation.
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	public void wdDoApplicationStateChange(
			com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo,
			com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	/**
	 * No event handlers are registered here, so every event name ends in NoSuchMethodException
	 * with the handler and event names in the message.
	 */
	public Object wdInvokeEventHandler(String eventName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
			throws java.lang.NoSuchMethodException {
			throw new NoSuchMethodException("Eventhandler " + eventName + " not found for event " + wdEvent.getName());
	}

	public com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker wdGetUWLCustomPickerInterface() {
		// Looks up the usage named "UWLCustomPicker" on each call and casts its interface
		// controller to IExternalUWLCustomPicker; a controller of another type would raise
		// ClassCastException.
		return (com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker) wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPicker").getInterfaceController();
	}

	public IWDComponentUsage wdGetUWLCustomPickerComponentUsage() {
		return wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPicker");
	}

}

/*
 * Sets up the forward controller's people picker. The constructor keeps the controller's context,
 * controller API and component API from the handle the framework passes in. wdDoInit then creates
 * the picker component in the custom picker usage if that usage has none active. It also writes
 * fixed picker settings into the current PPSettings context element. The remaining hooks are
 * empty.
 */
package com.sap.netweaver.bc.uwl.ui.forward;

import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPrivateUWLForward;
import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPublicUWLForward;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

public class UWLForward implements Serializable {

	private static final long serialVersionUID = 8612248802081579502L;

	private static final Location logger = Location.getLocation(UWLForward.class);
	
	private final IPrivateUWLForward wdThis;
	private final IPublicUWLForward.IContextNode wdContext;
	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	private static final String DEFAULT_PICKER_NAMESPACE = "sap.com/tc~kmc~bc.uwl.ui~wd_pp";
	private static final String DEFAULT_PICKER_COMPONENT = "com.sap.netweaver.bc.uwl.ui.UWLPeoplePicker";
	private static final String DEFAULT_UWL_PICKER_NAMESPACE = "sap.com/tc~kmc~bc.uwl.ui~wd_ui";
	private static final String DEFAULT_UWL_PICKER_COMPONENT = "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker";

	static {
		// Logs the id string once as an info trace on the "ID.com.sap.tc.webdynpro" location when
		// the class is loaded.
		final String id = "$Id$"; 
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Default constructor. 
	 */
	public UWLForward(IPrivateUWLForward wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
		String uwlPPNamespace = DEFAULT_PICKER_NAMESPACE;
		String uwlPPToUse = DEFAULT_PICKER_COMPONENT;

		// the UWL picker component is used in place of the default people picker
		uwlPPNamespace = DEFAULT_UWL_PICKER_NAMESPACE;
		uwlPPToUse = DEFAULT_UWL_PICKER_COMPONENT;

		// A component is created only when the usage has none active, so an already active picker
		// instance is kept rather than replaced.
		if (!wdThis.wdGetUWLCustomPickerComponentUsage().hasActiveComponent()) {
			wdThis.wdGetUWLCustomPickerComponentUsage().createComponent(uwlPPToUse, uwlPPNamespace);
		}

		IPublicUWLForward.IPPSettingsNode ppSettingsNode = wdContext.nodePPSettings();
		// Assumes the PPSettings node already has a current element, because every setter below
		// writes to that one element.
		IPublicUWLForward.IPPSettingsElement ppSettingsElement = ppSettingsNode.currentPPSettingsElement();
		
		ppSettingsElement.setMessageVisible(true);
		ppSettingsElement.setAutomaticValidationDialog(true);
		
		// The settings give a 25-column, 5-row field of size 50 that needs exactly one user.
		// Groups, roles, duplicates and multiple selection are all off, and validation runs
		// through the automatic dialog.
		ppSettingsElement.setCols(25);
		ppSettingsElement.setDuplicatePeopleSelection(false);
		ppSettingsElement.setEnabled(true);
		ppSettingsElement.setRows(5);
		ppSettingsElement.setSize(50);
		ppSettingsElement.setSearchForGroups(false);
		ppSettingsElement.setSearchForRoles(false);
		ppSettingsElement.setSearchForUsers(true);
		ppSettingsElement.setRequired(true);
		ppSettingsElement.setMultipleSelection(false);

	}

	/**
	 * Hook method called to clean up controller.
	 */
	public void wdDoExit() {	}

	/**
	 * Hook method called for post-processing.
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
	}

	/**
	 * Hook method called before navigation.
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
	}

	/**
	 * Hook method called to react to application state changes.
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo applicationStateChangeInfo, IWDApplicationStateChangeReturn applicationStateChangeReturn) {
	}

}

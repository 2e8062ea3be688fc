package com.sap.netweaver.bc.uwl.ui.admin.ts;

import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateTroubleShoot;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShoot;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShoot.IContextNode;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShoot.ISettingsElement;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

//ew:ignore "unused fields"

public class TroubleShoot implements Serializable 
{
	/**
	 * Generated serialVersionUID 
	 */
	private static final long serialVersionUID = -3895369905301942381L;
	/**
	 * Logging category shared by all troubleshooting controllers.
	 */
	private static final Location logger = Location.getLocation(TroubleShoot.class);
	private final IPrivateTroubleShoot wdThis;
	private final IContextNode wdContext;
	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Constructor
	 * @param wdThis the generated controller interface
	 * @see IPrivateTroubleShoot
	 */
	public TroubleShoot (final IPrivateTroubleShoot wdThis) {
	    this.wdThis = wdThis;
		wdContext = wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	private static final String DEFAULT_PICKER_NAMESPACE="sap.com/tc~kmc~bc.uwl.ui~wd_pp";
	private static final String DEFAULT_PICKER_COMPONENT="com.sap.netweaver.bc.uwl.ui.UWLPeoplePicker";
	
	private static final String DEFAULT_UWL_PICKER_NAMESPACE="sap.com/tc~kmc~bc.uwl.ui~wd_ui";
	private static final String DEFAULT_UWL_PICKER_COMPONENT="com.sap.netweaver.bc.uwl.ui.picker.UWLPicker";
	/**
	 * Is called before the first rendering after the controller has been instantiated.
	 */
	public void wdDoInit() 
	{
		// The people picker defaults are overwritten at once, so the UWL picker component is
		// always the one created.
		String namespace=DEFAULT_PICKER_NAMESPACE;
		String component=DEFAULT_PICKER_COMPONENT;
		namespace=DEFAULT_UWL_PICKER_NAMESPACE;
		component=DEFAULT_UWL_PICKER_COMPONENT;
		// Creates the component only when none is active, so re-initialising does not replace an
		// existing picker.
		if (!wdThis.wdGetUWLCustomPickerComponentUsage().hasActiveComponent())
		{
			wdThis.wdGetUWLCustomPickerComponentUsage().createComponent(component, namespace);
		}
		// Clears any earlier selection so the picker opens empty.
		if (!(wdContext.nodeSelectedPeople().isEmpty())) wdContext.nodeSelectedPeople().invalidate();
		// Single selection across users, groups and roles, not required, with duplicate selection
		// turned off.
		ISettingsElement ppSettings = wdContext.currentSettingsElement();
		ppSettings.setRequired(false);
		ppSettings.setMultipleSelection(false);
		ppSettings.setSearchForGroups(true);
		ppSettings.setSearchForRoles(true);		
		ppSettings.setSearchForUsers(true);
		ppSettings.setEnabled(true);
		ppSettings.setMessageVisible(true);
		ppSettings.setAutomaticValidationDialog(true);
		ppSettings.setDuplicatePeopleSelection(false);
	}

	/**
	 * Is called before the controller is finally deleted.
	 */
	public void wdDoExit() {
	}

	/**
	 * Is called before rendering the root tag of a xml document.<br>
	 * 
	 * @param isCurrentRoot indicates whether the controller is the currently acting one 
	 * <br>
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) 
	{
	}

	/**
	 * Is called on the preceding controller when leaving the old window and navigating to a new one.
	 * 
	 * @param isCurrentRoot indicates whether the controller is the currently acting one  
	 * <br>
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) 
	{
	}

	/**
	 * Is called before rendering of an application state.<br>
	 * 
	 * @param stateChangeInfo information about the state change
	 * @param stateChangeReturn allows reacting to the state change
	 * <br>
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) 
	{
	}
}

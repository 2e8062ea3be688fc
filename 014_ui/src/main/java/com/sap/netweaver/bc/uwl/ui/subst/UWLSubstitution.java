package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateUWLSubstitution;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPublicUWLSubstitution;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
 * Component controller for the substitution UI; on init it starts the picker component and fills
 * the people picker settings.
 */
public class UWLSubstitution  implements Serializable{
	
private static final long serialVersionUID = 1777942703055648024L;

/**
 * Logs under the UWLSubstitution location.
 */
private static final Location logger = Location.getLocation(UWLSubstitution.class);

private final IPrivateUWLSubstitution wdThis; // Typed reference to this component's controller

/* @ WDConversionStripLine START WDContext */
	private final IPublicUWLSubstitution.IContextNode wdContext; // Typed reference to this component's context
/* @ WDConversionStripLine END WDContext */
	
private final IWDComponent wdControllerAPI; // Usage of non-generated API in model layer

private final IWDComponent wdComponentAPI; // Usage of non-generated API in model layer

/**
 *  default People Picker
 */
private static final String DEFAULT_PICKER_NAMESPACE = "sap.com/tc~kmc~bc.uwl.ui~wd_pp";
private static final String DEFAULT_PICKER_COMPONENT= "com.sap.netweaver.bc.uwl.ui.UWLPeoplePicker";

    /**
     * UWL Picker
     */
   
private static final String DEFAULT_UWL_PICKER_NAMESPACE  = "sap.com/tc~kmc~bc.uwl.ui~wd_ui";
private static final String DEFAULT_UWL_PICKER_COMPONENT = "com.sap.netweaver.bc.uwl.ui.picker.UWLPicker";

	// Trace the source revision id on the Web Dynpro location
	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	
	public UWLSubstitution(IPrivateUWLSubstitution portalComponentController) {
		/* @ WDConversionStripLine START WDThis */
		this.wdThis = (IPrivateUWLSubstitution)portalComponentController;
		/* @ WDConversionStripLine END WDThis */
		/* @ WDConversionStripLine START WDContext */
		this.wdContext = this.wdThis.wdGetContext();
		/* @ WDConversionStripLine END WDContext */
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
		
	}

	public void wdDoInit() {
		// The People Picker defaults are assigned first and then always overwritten below, so the
		// UWL picker is the one created.
		String pickerNamespace = DEFAULT_PICKER_NAMESPACE;
		String pickerComponent = DEFAULT_PICKER_COMPONENT;
		// the UWL picker replaces the default People Picker
		pickerNamespace = DEFAULT_UWL_PICKER_NAMESPACE;
		pickerComponent = DEFAULT_UWL_PICKER_COMPONENT;
	// The component is created only when none is active, so repeated init does not replace a
	// running picker instance.
	if (!wdThis.wdGetUWLCustomPickerComponentUsage().hasActiveComponent()) {
			wdThis.wdGetUWLCustomPickerComponentUsage().createComponent(pickerComponent, pickerNamespace);
	}

	// Assumes the PPSettings node already has a current element; if it has none, the setters below
	// fail with a NullPointerException.
	IPublicUWLSubstitution.IPPSettingsNode ppSettingsNode = wdContext.nodePPSettings();
	IPublicUWLSubstitution.IPPSettingsElement ppSettingsElement = ppSettingsNode.currentPPSettingsElement();	
	//set the user selection property
	ppSettingsElement.setMessageVisible(true);
	ppSettingsElement.setAutomaticValidationDialog(true);
	// Field layout is 25 columns by 5 rows, with a size of 50.
	ppSettingsElement.setCols(25);
	ppSettingsElement.setDuplicatePeopleSelection(false);
	ppSettingsElement.setEnabled(true);
	ppSettingsElement.setRows(5);
	ppSettingsElement.setSize(50);
	// Only users can be picked: groups and roles are excluded, duplicate selection is off, and
	// exactly one required entry is allowed.
	ppSettingsElement.setSearchForGroups(false);
	ppSettingsElement.setSearchForRoles(false);
	ppSettingsElement.setSearchForUsers(true);
	ppSettingsElement.setRequired(true);
	ppSettingsElement.setMultipleSelection(false);
}
  
	/**
	 * The lifecycle hooks below are empty and left for the framework to call.
	 */
	public void wdDoExit(){

 	}
	
    public void wdDoPostProcessing(boolean isCurrentRoot) {
    }

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
	}	

    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo applicationStateChangeInfo, IWDApplicationStateChangeReturn applicationStateChangeReturn) {
       
    }

}

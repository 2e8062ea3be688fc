package com.sap.netweaver.bc.uwl.ui.preview;

import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivateUWLPreview;
import com.sap.netweaver.bc.uwl.ui.preview.wdp.IPublicUWLPreview;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo;

import java.io.Serializable;

//
// CLASS UWLPreview
//
public class UWLPreview implements Serializable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -2103978412911316153L;
	
	/**
	 * The location used by every controller in the preview package for logging.
	 */
	private static final Location logger = Location.getLocation(UWLPreview.class);
	
	//@@begin javadoc:UWLPreview()
	/** Declared component */
	//@@end
	private final IPrivateUWLPreview wdThis;
	
	//@@begin javadoc:UWLPreview()
	/** Declared context */
	//@@end
	private final IPublicUWLPreview.IContextNode wdContext;
	
	//@@begin javadoc:UWLPreview()
	/**
	 * Reference to the WDAPI of the component that declares this controller.
	 * Via this interface the controller gets access to messaging, logging,
	 * personalization or the message handling for the contextual help. */
	//@@end
	private final IWDComponent wdControllerAPI;
	/**
	 * Both API fields are filled from the same handle; wdControllerAPI and wdComponentAPI refer to
	 * the component API.
	 */
	private final IWDComponent wdComponentAPI;
	
	//@@begin javadoc:UWLPreview()
	/** Constructor. Do not modify or call. */
	//@@end
	public UWLPreview(final IPrivateUWLPreview wdThis)
	{
		// The context is fetched once here; wdDoInit relies on it being set before it adds the
		// state element.
		this.wdThis        = wdThis;
		this.wdContext     = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	
	/**
	 * Logs the source-control id once per class load.
	 */
	static
	{
	  //@@begin javadoc:UWLPreview()
	  String sSccId = "$Id$";
	  //@@end
	  Location.getLocation("ID.com.sap.tc.webdynpro").infoT(sSccId);
	}

	//@@begin javadoc:wdDoInit()
	/** Hook method called to initialize controller. */
	//@@end
	public void wdDoInit()
	{
		//@@begin wdDoInit(
		//@@end
		
		//set the parameter: application context
		IWDApplication app = this.wdComponentAPI.getApplication();
		// Application properties give the defaults; request parameters read below override them
		// one by one.
		IWDApplicationInfo appInfo = app.getApplicationInfo();
		
		//Initialize the configured properties
		String sap_uwl_app_context = null;
		// Each setting stays null when neither a property nor a request parameter supplies it.
		String configureGroup = null;
		String excludeActions = null;
		String excludeSections = null;
		String excludeDisplayAttributes = null;
		boolean displayEmptyAttributeLabels = false;
		// Default dynamic view size, used when no request parameter gives one.
		int dynamicViewSize = 7;
		
		//first check if there is a configured application context 
		//if yes then load all the other properties
		if (appInfo.getApplicationProperty("sap_uwl_app_context") != null) {
			// Once sap_uwl_app_context exists, the other properties are dereferenced without a
			// null check, so each of them must also be defined for the application.
			sap_uwl_app_context = appInfo.getApplicationProperty("sap_uwl_app_context").getValue();
			configureGroup = appInfo.getApplicationProperty("configureGroup").getValue();
			excludeActions = appInfo.getApplicationProperty("excludeActions").getValue();
			excludeSections = appInfo.getApplicationProperty("excludePreviewSections").getValue();
			excludeDisplayAttributes = appInfo.getApplicationProperty("excludeDisplayAttributes").getValue();
			// Any value other than a case-insensitive "true" turns empty-attribute labels off; a
			// null value keeps the default false.
			String tempBoolean = appInfo.getApplicationProperty("displayEmptyDisplayAttributes").getValue();
			if (tempBoolean != null) {
			    displayEmptyAttributeLabels = "true".equalsIgnoreCase(tempBoolean);
			}
		}
		
		//Check now if the application context was sent by the portal through the request parameter
		PropertyHelper props = new PropertyHelper();
		// A request parameter replaces the application property even when the property was set; an
		// absent parameter keeps the earlier value.
		String attr = props.getRequestParameter("sap_uwl_app_context");
		if (attr != null) {
			sap_uwl_app_context = attr;
		}
		//check the attribute "Configuration Group"
		attr = props.getRequestParameter("configureGroup");
		if (attr != null) {
			configureGroup = attr;
		}
		//check the attribute "Exclude Actions"
		attr = props.getRequestParameter("excludeActions");
		if (attr != null) {
			excludeActions = attr;
		}
		
		//check the attribute "Dynamic View Size"
		attr = props.getRequestParameter("dynamicViewSize");
		if (attr != null) {
			// A non-numeric or empty value keeps the earlier size.
			try {
				dynamicViewSize = Integer.parseInt(attr.trim());
			} catch (NumberFormatException e) {
				logger.warningT("Ignoring non-numeric dynamicViewSize request parameter");
			}
		}
		
		//check the exclude section and display attribute parameters
		attr = props.getRequestParameter("excludePreviewSections");
		if (attr != null) {
		    // The same string is later parsed by the Subject view to decide whether the SUBJECT
		    // section is shown.
		    excludeSections = attr;
		}
		attr = props.getRequestParameter("excludeDisplayAttributes");
		if (attr != null) {
		    excludeDisplayAttributes = attr;
		}
		// Unlike the property, the parameter may turn the flag off: "False" or any other
		// non-"true" text gives false.
		attr = props.getRequestParameter("displayEmptyDisplayAttributes");
		if (attr != null) {
		    // Map the attribute "True" to the "true" value
		    displayEmptyAttributeLabels = "true".equalsIgnoreCase(attr);
		}
		
	    // The state element is filled completely before it is added, so readers never see a
	    // half-set element.
	    IPublicUWLPreview.IStateInformationElement stateInfo = wdContext.createStateInformationElement();
		stateInfo.setAppContext(sap_uwl_app_context);
		// A blank or whitespace-only group is skipped, leaving the element's own default in place.
		if ((configureGroup != null) && (configureGroup.trim().length() > 0)) {
			stateInfo.setConfigureGroup(configureGroup);
		}
		stateInfo.setExcludeActions(excludeActions);
		// Clamps zero or negative sizes to 1; for example -3 becomes 1, while 7 stays 7.
		dynamicViewSize = Math.max(1, dynamicViewSize);
		stateInfo.setDynamicViewSize(dynamicViewSize);
		stateInfo.setExcludeDisplayAttributes(excludeDisplayAttributes);
		stateInfo.setExcludeSections(excludeSections);
		stateInfo.setDisplayEmptyAttributeLabels(displayEmptyAttributeLabels);
		
		// This is the only element of the node, and it is what the preview views read as current
		// state information.
		wdContext.nodeStateInformation().addElement(stateInfo);
	    
		//@@begin wdDoInit)
		//@@end
	}

	//@@begin javadoc:wdDoExit()
	/** Hook method called to clean up controller. */
	//@@end
	public void wdDoExit()
	{
		//@@begin wdDoExit(
		//@@end
	
		//@@begin wdDoExit)
		//@@end
	}

	//@@begin javadoc:wdDoPostProcessing()
	/** Hook method called by Web Dynpro before rendering starts. */
	//@@end
	public void wdDoPostProcessing(final boolean isCurrentRoot)
	{
		//@@begin wdDoPostProcessing(
		//@@end
	
		//@@begin wdDoPostProcessing)
		//@@end
	}

	//@@begin javadoc:wdDoBeforeNavigation()
	/** Hook method called by Web Dynpro before navigation starts. */
	//@@end
	public void wdDoBeforeNavigation(final boolean isCurrentRoot)
	{
		//@@begin wdDoBeforeNavigation(
		//@@end
	
		//@@begin wdDoBeforeNavigation)
		//@@end
	}

	//@@begin javadoc:wdDoApplicationStateChange()
	/**
	 * Hook method called by Web Dynpro when application state changes. */
	//@@end
	public void wdDoApplicationStateChange(final IWDApplicationStateChangeInfo stateChangeInfo, final IWDApplicationStateChangeReturn stateChangeReturn)
	{
		//@@begin wdDoApplicationStateChange(
		//@@end
	
		//@@begin wdDoApplicationStateChange)
		//@@end
	}

}

/*
 * Lets an administrator upload an XML or ZIP configuration, optionally for one Webflow system, and
 * register it through ServiceHelper. wdDoInit fills the systems list. onActionupload validates the
 * name and file, then either registers at once or switches the view into confirm mode when the
 * name is already registered. The confirm and cancel actions finish or abandon that upload. The
 * context element holds the shared state: name, data, message and the uploadMode, confirmMode and
 * confirmVisible flags, which only enableConfirmMode sets. When a registration reports views that
 * had personalizations, their names are listed and the view-deletion plug fires.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.RegistrationResult;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateUpload;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDModifiableBinaryType;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;

/*******************************************************************************
 * Class: Upload * Use this class to write your custom logic for view Upload *
 ******************************************************************************/
public class Upload implements Serializable {

	private final IPrivateUpload wdThis;
	private final IPrivateUpload.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	public Upload(IPrivateUpload wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit() {
		final IPrivateUpload.IContextElement ce = wdContext.currentContextElement();
		String message = null;
		try{
			// Adds one element per system the helper returns; a UWLException skips the whole list,
			// including the NONE entry, and goes to the catch.
			IWebflowConfigurationAdmin.SystemInfo[] systemInfos = sh.getWebflowSystems();
			final int len = systemInfos.length;
			for(int i=0;i<len;i++){
				IWebflowConfigurationAdmin.SystemInfo systemInfo = systemInfos[i];
				IPrivateUpload.ISystemsElement sc = wdContext.createSystemsElement();
				sc.setSystem(systemInfo.system);
				wdContext.nodeSystems().addElement(sc);
			}

			// NONE is appended last, at index len, so the default selection means no system; for
			// systems A and B the list is A, B, NONE and lead selection 2 picks NONE.
			IPrivateUpload.ISystemsElement sc = wdContext.createSystemsElement();
			sc.setSystem(NONE);
			wdContext.nodeSystems().addElement(sc);
			try {
				wdContext.nodeSystems().setLeadSelection(len);
			} catch(Exception e) {
				// do nothing..	This is possibly an empty list.
			}
		}catch(UWLException ex){
			// The interpreted text is reported now and also stored as the context message so
			// onPlugtoUpload can show it again.
			message = sh.interpretUwlException(ex);
			wdComponentAPI.getMessageManager().reportException(message, false);
		}
		// On success message is still null, which clears any earlier message.
		ce.setMessage(message);
		IWDAttributeInfo attInfo = wdContext.getNodeInfo().getAttribute("data");
		IWDModifiableBinaryType binaryType = (IWDModifiableBinaryType) attInfo.getModifiableSimpleType();
		// Starts in upload mode with the confirm controls hidden.
		enableConfirmMode(false);
	}

	public void wdDoExit() {

	}

	public static void wdDoModifyView(IPrivateUpload wdThis, IPrivateUpload.IContextNode wdContext, IWDView view,
			boolean firstTime) {
		
	}

	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {

	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {

	}

	public void onActionupload(IWDCustomEvent wdEvent) {
		final IPrivateUpload.IContextElement ce = wdContext.currentContextElement();
		// Null when nothing is selected or the NONE entry is selected.
		final String system = getSystem();
		String configName = ce.getConfigName();
		String message = null;
		// A name of only spaces trims to empty and counts as missing; a valid name is stored back
		// trimmed, so the confirm step registers the trimmed value.
		if(configName != null){
			configName = configName.trim();
			if( configName.length() == 0){
				configName = null;
			}
		}
		if( configName == null ){
			message = "Configuration Name not entered";
			wdComponentAPI.getMessageManager().reportWarning(message);
			return;
		}else{
			ce.setConfigName(configName);
		}

		// Requires uploaded bytes; the file name is checked later in onActiononConfirmed.
		if( ce.getData() == null ){
			message = "Invalid XML/ZIP File name Entered. Try again";
			wdComponentAPI.getMessageManager().reportWarning(message);
			return;
		}

		// A plain or a system-qualified duplicate stops here in confirm mode and leaves
		// registration to the confirm action; for name cfg and system B, both cfg and cfg.B are
		// checked.
		if( sh.isConfigRegistered(configName)){
			message = " Configuration " +configName + " already registered.";
			enableConfirmMode(true);
			return;
		}

		if( system != null && sh.isConfigRegistered(configName+'.'+system)){
			message = " Configuration " +configName +'.'+system + " already registered.";
			enableConfirmMode(true);
			return;
		}
		
		// With no duplicate, registration runs straight away through the same path the confirm
		// action uses.
		onActiononConfirmed(wdEvent);

	}

	public void onActiononConfirmed(IWDCustomEvent wdEvent) {
		final IPrivateUpload.IContextElement ce = wdContext.currentContextElement();		
		final String system = getSystem();
		String configName = ce.getConfigName();
		String message = null;
		// File name and MIME type come from the modifiable binary type of the data attribute, not
		// from the context element.
		IWDAttributeInfo attInfo = wdContext.getNodeInfo().getAttribute("data");
		IWDModifiableBinaryType binaryType = (IWDModifiableBinaryType) attInfo.getModifiableSimpleType();
		String fileName = binaryType.getFileName();
		if( fileName == null ){
			message = "Invalid XML/ZIP File name Entered. Try again";
			wdComponentAPI.getMessageManager().reportWarning(message);
			return;
		}
		String mimeType = binaryType.getMimeType().getHtmlMime();
		RegistrationResult regResult = null;
		try{
			// Uses the stored trimmed name, the selected system or null, and the high-priority
			// flag; data is cleared only when registration succeeds.
			regResult = sh.registerConfiguration(configName,fileName, mimeType, ce.getData(), system,ce.getHighPriority());
			message = " Successfully registered the configuration";
			wdComponentAPI.getMessageManager().reportSuccess(message);
			ce.setData(null);
		}catch(Exception ex){
			message = sh.interpretUwlException(ex);
			wdComponentAPI.getMessageManager().reportException(message, false);
		}
		
		ce.setMessage(message);
		// Confirm mode is left whether or not registration succeeded.
		enableConfirmMode(false);
		if( regResult != null ){
			String[] views = regResult.getViewsThatHadPersonalizations();
			// Emptied on every successful registration, so the list shows only the views from this
			// result.
			wdContext.nodePersonalizedViews().invalidate();
			if( views != null && views.length > 0 ){
				final int len = views.length;
				for( int i = 0; i < len; ++i ){
					String viewName = views[i];
					IPrivateUpload.IPersonalizedViewsElement personalizedViewsElement = wdContext
							.createPersonalizedViewsElement();
					personalizedViewsElement.setViewName(viewName);
					wdContext.nodePersonalizedViews().addElement(personalizedViewsElement);
				}
				// Navigation to the deletion view happens only when at least one view had
				// personalizations.
				wdThis.wdFirePlugToViewsDeletion();
			}
		}
		
	}


	public void onActiononCancelled(IWDCustomEvent wdEvent) {
		// Dropping the data means the next upload needs the file again.
		wdContext.currentContextElement().setData(null);
		enableConfirmMode(false);
	}

	public void onPlugtoUpload(IWDCustomEvent wdEvent) {
		// Shows again the message stored by the last init or registration when the view is entered
		// through this plug.
		if(wdContext.currentContextElement().getMessage() != null){
			wdComponentAPI.getMessageManager().reportSuccess(wdContext.currentContextElement().getMessage());
		}
	}

	 private static final long serialVersionUID = 1882605712737698904L;

	 private static final Location logger = Location.getLocation( UWLConfigurationAdmin.class );
	 static {
	 	final String id = "$Id$";
	 	Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	 }

	 /**
	  * An instance field, so each controller has its own helper, and it is set before the
	  * constructor body runs.
	  */
	 private ServiceHelper sh  = new ServiceHelper();
	 
	/**
	 * Upload and confirm modes are always opposite, and the confirm controls are visible only in
	 * confirm mode.
	 */
	private void enableConfirmMode(boolean confirmMode) {
		final IPrivateUpload.IContextElement ce = wdContext.currentContextElement();
		ce.setUploadMode(!confirmMode);
		ce.setConfirmMode(confirmMode);
		if (confirmMode) {
			ce.setConfirmVisible(WDVisibility.VISIBLE);
		} else {
			ce.setConfirmVisible(WDVisibility.NONE);
		}
	}
	/**
	 * Maps the NONE entry to null, so callers skip the system-qualified check and pass no system
	 * to registration.
	 */
	private String getSystem(){
		IPrivateUpload.ISystemsElement se  = wdContext.currentSystemsElement();
		String system = se == null ? null :se.getSystem(); 
		if( NONE.equals(system)){
			system = null;
		}
		return system;
	}

	/**
	 * Must equal the label of the extra systems entry added in wdDoInit, because getSystem
	 * compares against it with equals.
	 */
	private final String NONE = "None-Use As Is";
	
}

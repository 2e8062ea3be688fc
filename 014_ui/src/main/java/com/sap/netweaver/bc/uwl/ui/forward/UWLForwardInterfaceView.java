/*
 * Reads the forward request from request parameters whenever the default plug fires. If
 * UWLActionId is present, it builds a list of Long item ids and hands it with the action to the
 * interface controller's initializeSettings. If the list ends up empty, it first reports NO__ITEM.
 * In every case it then sets the controller's InSeperateWindow flag from the isnewwindow
 * parameter.
 */
package com.sap.netweaver.bc.uwl.ui.forward;

import com.sap.netweaver.bc.uwl.ui.forward.wdp.IMessageUWLForward;
import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPrivateUWLForwardInterfaceView;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class UWLForwardInterfaceView implements Serializable {

	private static final long serialVersionUID = 7115111369832119622L;

	private static final Location logger = Location.getLocation(UWLForward.class);
	
	private final IPrivateUWLForwardInterfaceView wdThis;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Default constructor.
	 */
	public UWLForwardInterfaceView(IPrivateUWLForwardInterfaceView wdThis) {
		this.wdThis = wdThis;
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called for event handler {@link IPrivateUWLForwardInterfaceView#WD_EVENTHANDLER_ON_PLUG_DEFAULT}.
	 *
	 * @wdOnPlug for abstract event 'plugDefault' of  Controller 'UWLForwardInterface' declared in component interface
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		
		boolean isNewWindow = false;
		PropertyHelper uwlPropHelper = new PropertyHelper();
		String actionId = uwlPropHelper.getRequestParameter("UWLActionId");
		
		// Without an action id, no item ids are read and no settings event is fired. Only the
		// window flag below is set.
		if (actionId != null) {
			// get subject id from request property
			List subjectIdList = new ArrayList();
			String subjectidlist = uwlPropHelper.getRequestParameter("UWLItemIdList");
			if (subjectidlist != null && subjectidlist.trim().length() > 0) {
				// extract each item
				StringTokenizer st = new StringTokenizer(subjectidlist, ", ");
				while (st.hasMoreTokens()) {
					String id = st.nextToken();
					try {
						// A token that is not a number is logged and dropped, so "12,x,34" gives
						// the list [12, 34].
						subjectIdList.add(new Long(id));
					}
					catch (NumberFormatException nfe) {
						logger.catching(nfe);
					}
				}
			}
			else {
				// This single-id path is taken only when UWLItemIdList is missing or blank. In
				// that case UWLItemId is tried first, then sap_uwl_selecteditem.
				String subjectId = uwlPropHelper.getRequestParameter("UWLItemId");
				if (subjectId == null || subjectId.trim().length() == 0) {
					subjectId = uwlPropHelper.getRequestParameter("sap_uwl_selecteditem");
				}

				try {
					if (subjectId != null && subjectId.trim().length() > 0) {
						// The value is trimmed before parsing, so " 7 " becomes 7, and a blank
						// value adds nothing.
						subjectIdList.add(new Long(subjectId.trim()));
					}

				}
				catch (NumberFormatException nfe) {
					logger.catching(nfe);
				}
			}
			
			/*
			 * Report an error if no item id was given
			 */
			if (subjectIdList.size() == 0) {
				// The error is only reported. Execution goes on, and initializeSettings below
				// still fires with the empty list.
				wdThis.wdGetUWLForwardInterfaceController().wdGetAPI().getComponent().getMessageManager()
						.reportMessage(IMessageUWLForward.NO__ITEM, null, true);
			}
			
			// Initialize settings
			wdThis.wdGetUWLForwardInterfaceController().initializeSettings(subjectIdList, actionId);
		}
		
		//get isnewwindow  from request property will decide if the the UWL item is opened in Separate window
		String isnewwindow = uwlPropHelper.getRequestParameter("isnewwindow");
		// The match ignores case and accepts only "yes", "true" or "1". A missing parameter gives
		// false, because equalsIgnoreCase(null) returns false.
		isNewWindow = "yes".equalsIgnoreCase(isnewwindow) || "true".equalsIgnoreCase(isnewwindow) || "1".equalsIgnoreCase(isnewwindow) ;
		// The flag goes into the interface controller's context, and it is written on every plug
		// call, even when no action id was given.
		wdThis.wdGetUWLForwardInterfaceController().wdGetContext().currentContextElement().setInSeperateWindow( isNewWindow);
		
	}

}

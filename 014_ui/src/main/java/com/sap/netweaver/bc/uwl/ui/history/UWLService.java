package com.sap.netweaver.bc.uwl.ui.history;

import com.sap.netweaver.bc.uwl.ui.history.wdp.IPrivateUWLService;
import com.sap.netweaver.bc.uwl.ui.history.wdp.IPublicUWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

/**
 * UWLService component controller class
 */
public class UWLService implements Serializable {
	// CHECKSTYLE:OFF (generated code)

	private static final long serialVersionUID = -8430503859403947823L;
	/**
	 * Shares the UWLDisplayHistory logging location.
	 */
	private static final Location logger = Location.getLocation(UWLDisplayHistory.class);

	private final IPrivateUWLService wdThis; // own controller
	private final IPublicUWLService.IContextNode wdContext;
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI; // component api of "own" component

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
	}

	// CHECKSTYLE:ON

	/**
	 * Class constructor.
	 * Under ordinary circumstances this should NOT be called from an
	 * application.
	 * The WDP framework uses this to construct the object.
	 *
	 * @param aController
	 * the IPrivateUWLService which uses this controller class
	 */
	public UWLService(IPrivateUWLService aController) {
		// CHECKSTYLE:OFF (generated code)
		wdThis = aController;
		wdContext = aController.wdGetContext();
		wdControllerAPI = aController.wdGetAPI();
		wdComponentAPI = aController.wdGetAPI().getComponent();
		// CHECKSTYLE:ON
	}

	/**
	 * Created in wdDoInit; both getters return null or throw if called before init.
	 */
	private ServiceHelper uwlService;

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
		// @@begin wdDoInit()
		uwlService = new ServiceHelper();
		// @@end
	}

	/**
	 * Hook method called to clean up controller.
	 */
	public void wdDoExit() {
		// @@begin wdDoExit()
		// CHECKSTYLE:OFF (generated code)
		// CHECKSTYLE:ON
		// @@end
	}

	/**
	 * Delegates straight to the helper; calling it before wdDoInit throws a NullPointerException.
	 */
	public Locale getUserLocale() {
		// @@begin getUserLocale()
		return uwlService.getUserLocale();
		// @@end
	}

	/**
	 * Other controllers obtain the shared helper here, so every view of the component uses one
	 * ServiceHelper instance.
	 */
	public ServiceHelper getUWLServiceHelper() {
		// @@begin getUWLServiceHelper()
		return uwlService;
		// @@end
	}

	// @@begin others
	// @@end
}

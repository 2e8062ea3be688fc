package com.sap.netweaver.bc.uwl.ui.history;

import com.sap.netweaver.bc.uwl.ui.history.wdp.IPrivateUWLDisplayHistoryInterface;
import com.sap.netweaver.bc.uwl.ui.history.wdp.IPublicUWLDisplayHistoryInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Interface controller of the history component; it holds no logic of its own and only wires the
 * framework references.
 */
public class UWLDisplayHistoryInterface implements Serializable {
	// CHECKSTYLE:OFF (generated code)

	private static final long serialVersionUID = -5127224367539938531L;
	/**
	 * Logs under the UWLDisplayHistory location rather than this class, so entries from all
	 * history controllers appear together.
	 */
	private static final Location logger = Location.getLocation(UWLDisplayHistory.class);

	private final IPrivateUWLDisplayHistoryInterface wdThis; // own controller
	private final IPublicUWLDisplayHistoryInterface.IContextNode wdContext;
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
	 * the IPrivateUWLDisplayHistoryInterface which uses this controller class
	 */
	public UWLDisplayHistoryInterface(IPrivateUWLDisplayHistoryInterface aController) {
		// CHECKSTYLE:OFF (generated code)
		wdThis = aController;
		wdContext = aController.wdGetContext();
		wdControllerAPI = aController.wdGetAPI();
		// Framework references are captured once at construction and never reassigned.
		wdComponentAPI = aController.wdGetAPI().getComponent();
		// CHECKSTYLE:ON
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
		// @@begin wdDoInit()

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

	// @@begin others
	// @@end
}

package com.sap.netweaver.bc.uwl.ui.history;

import com.sap.netweaver.bc.uwl.ui.history.wdp.IPrivateUWLDisplayHistoryInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.history.wdp.IPublicUWLDisplayHistoryInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Configuration interface controller of the history component; it carries no behaviour beyond
 * framework wiring.
 */
public class UWLDisplayHistoryInterfaceCfg implements Serializable {
	// CHECKSTYLE:OFF (generated code)

	private static final long serialVersionUID = -6099957013274879275L;
	/**
	 * Shares the UWLDisplayHistory logging location with the other history controllers.
	 */
	private static final Location logger = Location.getLocation(UWLDisplayHistory.class);

	private final IPrivateUWLDisplayHistoryInterfaceCfg wdThis; // own controller
	private final IPublicUWLDisplayHistoryInterfaceCfg.IContextNode wdContext;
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
	 * the IPrivateUWLDisplayHistoryInterfaceCfg which uses this controller class
	 */
	public UWLDisplayHistoryInterfaceCfg(IPrivateUWLDisplayHistoryInterfaceCfg aController) {
		// CHECKSTYLE:OFF (generated code)
		wdThis = aController;
		wdContext = aController.wdGetContext();
		wdControllerAPI = aController.wdGetAPI();
		// References are fixed at construction; the empty hooks below rely on nothing else.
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

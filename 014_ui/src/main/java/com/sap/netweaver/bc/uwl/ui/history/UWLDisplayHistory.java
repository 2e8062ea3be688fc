package com.sap.netweaver.bc.uwl.ui.history;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.history.wdp.IPrivateUWLDisplayHistory;
import com.sap.netweaver.bc.uwl.ui.history.wdp.IPublicUWLDisplayHistory;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
 * UWLDisplayHistory controller class
 */
public class UWLDisplayHistory implements Serializable {
	// CHECKSTYLE:OFF (generated code)

	private static final long serialVersionUID = 1699536426006194664L;
	/**
	 * The logging location is keyed to this class and shared by the other history controllers in
	 * this package.
	 */
	private static final Location logger = Location.getLocation(UWLDisplayHistory.class);

	private final IPrivateUWLDisplayHistory wdThis; // own controller
	private final IPublicUWLDisplayHistory.IContextNode wdContext;
	private final IWDComponent wdControllerAPI;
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
	 * the IPrivateUWLDisplayHistory which uses this controller class
	 */
	public UWLDisplayHistory(final IPrivateUWLDisplayHistory aController) {
		// CHECKSTYLE:OFF (generated code)
		wdThis = aController;
		wdContext = aController.wdGetContext();
		wdControllerAPI = aController.wdGetAPI();
		// Component API is needed for the text accessor and message manager used when item lookup
		// fails.
		wdComponentAPI = aController.wdGetAPI().getComponent();
		// CHECKSTYLE:ON
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
		// @@begin wdDoInit()
		//
		// populate the initial, empty data structure to store the display data
		//
		wdContext.nodeData().addElement(wdContext.createDataElement());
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
	 * Framework hook left empty; no post-processing is done for this controller.
	 */
	public void wdDoPostProcessing(final boolean isCurrentRoot) {
		// @@begin wdDoPostProcessing()
		// CHECKSTYLE:OFF (generated code)
		// CHECKSTYLE:ON
		// @@end
	}

	public void wdDoBeforeNavigation(final boolean isCurrentRoot) {
		// @@begin wdDoBeforeNavigation()
		// CHECKSTYLE:OFF (generated code)
		// CHECKSTYLE:ON
		// @@end
	}

	public void wdDoApplicationStateChange(final IWDApplicationStateChangeInfo applicationStateChangeInfo,
			final IWDApplicationStateChangeReturn applicationStateChangeReturn) {
		// @@begin wdDoApplicationStateChange(IWDApplicationStateChangeInfo, IWDApplicationStateChangeReturn)
		// CHECKSTYLE:OFF (generated code)
		// CHECKSTYLE:ON
		// @@end
	}

	/**
	 * Start the display manager by providing a UWL item to be displayed
	 *
	 * @param theUWLItemId
	 * the UWL item Id
	 */
	public void StartManager(final long theUWLItemId, final Item aUWLItem, final boolean isOpenInNewWindow) {
		// @@begin UWL StartManager
		Item theItem = aUWLItem;

		// A caller-supplied item is used as given; only a null item triggers a lookup by id, so
		// the id is ignored whenever an item is passed in.
		if (aUWLItem == null) {
			try {
				theItem = wdThis.wdGetUWLServiceController().getUWLServiceHelper().getItemById(theUWLItemId);
			} catch (UWLException exp) {
				// On lookup failure the user sees a generic warning and processing continues, so
				// theItem stays null and a null item is stored in the context below.
				final ErrorHelper error = new ErrorHelper(wdComponentAPI.getTextAccessor());

				wdComponentAPI.getMessageManager().reportWarning(error.createGenericErrorMessage(exp));
				logger.catching(exp);
			}
		}

		// Relies on the single Data element added in wdDoInit being the current element; without
		// it currentDataElement would have nothing to write to.
		wdContext.currentDataElement().setUWLItem(theItem);
		wdContext.currentDataElement().setIsOpenInNewWindow(isOpenInNewWindow);
		// @@end
	}

	// @@begin others
	// @@end
}

/*
 * Fills the NavigationNode context with the children of a configured navigation tree, on request
 * from callers such as the overview view. loadNavigation creates a ServiceHelper and a
 * NavigationHelper on its first call and reuses them afterwards. It then empties the node, fetches
 * and merges the tree for the given id, and fires the initialization-complete event after a
 * UWLException as well as after success.
 */
package com.sap.netweaver.bc.uwl.ui.brief;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateUWLNavigation;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPublicUWLNavigation;
import com.sap.netweaver.bc.uwl.ui.utils.NavigationHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.List;

public class UWLNavigation implements Serializable {

	private static final long serialVersionUID = 7055978603644442502L;
    private static final Location logger = Location.getLocation(OverView.class);
	
	private final IPrivateUWLNavigation wdThis;
	private final IPublicUWLNavigation.IContextNode wdContext;
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
	/**
	 * Created lazily on the first loadNavigation call. The navigation helper keeps the
	 * configuration group of that first call, while later calls pass their own group only to the
	 * merge step.
	 */
	private ServiceHelper uwlService;
	private NavigationHelper navHelper;
	
	public UWLNavigation(IPrivateUWLNavigation wdThis) 
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	
	static {
			String id = "$Id$"; //$NON-NLS-1$
	        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
	}

	//@@begin javadoc:wdDoInit()
	/** Initializer method */
	//@@end
	public void wdDoInit()
	{
		//@@begin wdDoInit()
		//@@end
	}

	//@@begin javadoc:wdDoExit()
	/** Cleanup method */
	//@@end
	public void wdDoExit()
	{
		//@@begin wdDoExit()
		//@@end
	}



	//@@begin javadoc:loadNavigation(String)
	/** Declared method. */
	//@@end
	public void loadNavigation(String navigationId, String configurationGroup, String appContext)
	{
		//@@begin loadNavigation(String)
		IPublicUWLNavigation.INavigationNodeNode mainNode = wdContext.nodeNavigationNode();
		if (uwlService == null) {
			synchronized (this) {
				if (uwlService == null) {
					uwlService = new ServiceHelper();
				}
			}
		}
		// Updated on every call because the service object is reused across calls.
		uwlService.setAppContext(appContext);
		if (navHelper == null) {
			synchronized (this) {
				if (navHelper == null) {
					navHelper = new NavigationHelper(wdThis, wdContext, configurationGroup, uwlService);
				}
			}
		}
		// Cleared first, so the node stays empty when no navigation node is found or loading
		// fails.
		navHelper.removeAllElements(mainNode);
		try {
			NavigationNode main = uwlService.getNavigationNode(navigationId);
			if (main != null) {
				String currentViewId = "DefaultView";
				// Only the merged root's children go into the context; the root itself is not
				// shown.
				main = uwlService.megerAdditionalNodes(navigationId, main, configurationGroup, currentViewId, 7);
				List list = main.getChildren();
				navHelper.createNavigationElements(mainNode, list);
			}
		} catch (UWLException e) {
			// The error is reported with the navigation id and message, and execution continues so
			// the completion event still fires.
			wdControllerAPI.getComponent().getMessageManager().reportException("Getting UWL Navigation Node (" + navigationId + ") error " + e.getMessage(), true);
		}
		wdThis.wdFireEventInitializationComplete();
		//@@end
	}
	
}

// Stand-in for the UI component framework's portal navigation: a navigation is recorded in
// the session.
package com.sap.tc.webdynpro.clientserver.navigation.api;

import com.sap.tc.webdynpro.standin.WDSession;

public final class WDPortalNavigation {
	private WDPortalNavigation() {
	}

	public static void navigateAbsolute(String target, WDPortalNavigationMode mode, String windowFeatures,
			String windowName, WDPortalNavigationHistoryMode historyMode, String targetTitle, String contextUrl,
			String businessParameters, String launcherParameters, boolean postParameters, boolean useSAPLauncher) {
		navigateAbsolute(target, mode, windowFeatures, windowName, historyMode, targetTitle, contextUrl,
				businessParameters == null ? launcherParameters : businessParameters);
	}

	public static void navigateAbsolute(String target, WDPortalNavigationMode mode, String windowFeatures,
			String windowName, WDPortalNavigationHistoryMode historyMode, String targetTitle, String contextUrl,
			String postParameters) {
		// Here the navigation is only recorded in the session, whereas the portal actually
		// navigates the client to the target.
		WDSession.current().record("portal navigation " + target + " (" + mode + ")"
				+ (postParameters == null ? "" : " " + postParameters));
	}
}

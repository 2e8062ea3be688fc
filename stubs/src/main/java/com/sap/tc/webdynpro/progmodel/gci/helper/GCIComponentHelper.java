// Stand-in for the UI component framework: casts an interface controller's external face to
// the typed interface a using component expects.
package com.sap.tc.webdynpro.progmodel.gci.helper;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;

public final class GCIComponentHelper {
	private GCIComponentHelper() {
	}

	public static boolean isInstanceOf(IWDExternalControllerInterface controllerInterface, Class target) {
		return target.isInstance(controllerInterface);
	}

	public static Object castTo(IWDExternalControllerInterface controllerInterface, Class target) {
		return target.cast(controllerInterface);
	}
}

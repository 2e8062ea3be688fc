// Stand-in for the UI component framework: base of generated ExternalControllerInterface classes.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.gci.*;

public abstract class GCIExternalControllerInterface extends GCIController {

	protected GCIExternalControllerInterface(IGCIExternalController alterEgo) {
		super(alterEgo);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI() {
		return wdGetAlterEgo();
	}
}

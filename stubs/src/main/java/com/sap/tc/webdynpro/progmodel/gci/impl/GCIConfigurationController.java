// Stand-in for the UI component framework: base of generated ConfigurationController classes.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.gci.*;

public abstract class GCIConfigurationController extends GCIController {

	protected GCIConfigurationController(IGCICustomController alterEgo) {
		super(alterEgo);
	}
}

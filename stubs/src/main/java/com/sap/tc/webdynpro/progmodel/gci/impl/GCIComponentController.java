// Stand-in for the UI component framework: base of generated ComponentController classes.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.gci.*;

public abstract class GCIComponentController extends GCIController {

	protected GCIComponentController(IGCIComponent alterEgo) {
		super(alterEgo);
	}
}

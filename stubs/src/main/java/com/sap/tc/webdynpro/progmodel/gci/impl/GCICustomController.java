// Stand-in for the UI component framework: base of generated CustomController classes.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.gci.*;

public abstract class GCICustomController extends GCIController {

	protected GCICustomController(IGCICustomController alterEgo) {
		super(alterEgo);
	}
}

// Stand-in for the UI component framework: base of generated WindowController classes.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.gci.*;

public abstract class GCIWindowController extends GCIController {

	protected GCIWindowController(IGCIController alterEgo) {
		super(alterEgo);
	}
}

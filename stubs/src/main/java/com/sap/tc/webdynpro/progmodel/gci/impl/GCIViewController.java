// Stand-in for the UI component framework: base of generated ViewController classes.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.gci.*;

public abstract class GCIViewController extends GCIController {

	protected GCIViewController(IGCIView alterEgo) {
		super(alterEgo);
	}
}

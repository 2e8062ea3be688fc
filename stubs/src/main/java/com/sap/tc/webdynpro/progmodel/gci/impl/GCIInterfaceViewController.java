// Stand-in for the UI component framework: base of generated InterfaceViewController classes.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.gci.*;

public abstract class GCIInterfaceViewController extends GCIController {

	protected GCIInterfaceViewController(IGCIView alterEgo) {
		super(alterEgo);
	}
}

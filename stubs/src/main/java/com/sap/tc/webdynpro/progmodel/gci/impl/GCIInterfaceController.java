// Stand-in for the UI component framework: base of generated InterfaceController classes.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.gci.*;

public abstract class GCIInterfaceController extends GCIController {

	protected GCIInterfaceController(IGCIExternalController alterEgo) {
		super(alterEgo);
	}
}

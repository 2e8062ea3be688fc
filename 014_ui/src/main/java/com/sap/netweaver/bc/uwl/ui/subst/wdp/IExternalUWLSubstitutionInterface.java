package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Outside view of the substitution interface controller; it exposes only the generic controller
 * API.
 */
public interface IExternalUWLSubstitutionInterface {

	/**
	 * This method gives access to this component's controller generic API.
	 * It is intended to be used for non-generated code only!
	 * 
	 * @return A reference to this component's controller generic API.
	 */
	/* @ WDConversionStripLine START PUBLIC */
	IWDController wdGetAPI();
	/* @ WDConversionStripLine END PUBLIC */
}

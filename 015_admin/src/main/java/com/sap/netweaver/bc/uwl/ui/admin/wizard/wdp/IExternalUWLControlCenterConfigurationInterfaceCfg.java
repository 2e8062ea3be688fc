package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Configuration variant of the external interface, with the same single accessor.
 */
public interface IExternalUWLControlCenterConfigurationInterfaceCfg{

  //@@begin javadoc:wdGetAPI()
   /** Self-reference for UI controller */
	//@@end
	public IWDController wdGetAPI();

}

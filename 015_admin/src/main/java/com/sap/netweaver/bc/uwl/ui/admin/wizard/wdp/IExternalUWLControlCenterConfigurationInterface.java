package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * External controller interface exposing only the controller API handle.
 */
public interface IExternalUWLControlCenterConfigurationInterface{

  //@@begin javadoc:wdGetAPI()
   /** Self-reference for UI controller */
	//@@end
	public IWDController wdGetAPI();

}

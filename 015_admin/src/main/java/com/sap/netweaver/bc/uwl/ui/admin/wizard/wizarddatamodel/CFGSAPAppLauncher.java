/*
 * Models the SAP application launcher, whose one mandatory SAPIntegrator property is added to the
 * inherited property list.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

public class CFGSAPAppLauncher extends Launcher {

	private Property SAPINTEGRATOR = new Property("SAPIntegrator", true);
	
	public CFGSAPAppLauncher(){
		
		//cumulate object properties
		Properties.add(SAPINTEGRATOR);
		mDescription = "Launch a SAP Application";
	}
}

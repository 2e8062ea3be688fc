/*
 * Models the mini-application launcher: its constructor registers two mandatory properties,
 * Template and ApplicationParameter, in the inherited list and sets the description.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

public class CFGSAPMiniAppLauncher extends Launcher {

	//properties definition
	private Property Template = new Property("Template", true);	
	private Property ApplicationParameter = new Property("ApplicationParameter", true);
	
	public CFGSAPMiniAppLauncher(){
		Properties.add(Template);
		Properties.add(ApplicationParameter);
		mDescription = "Launch a SAP Mini Application";
		
	}
}

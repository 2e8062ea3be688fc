/*
 * Models the WebDynpro launcher, whose constructor adds the application and deployable-object
 * properties, both mandatory, so getMandatoryProperties on an instance returns both, in that
 * order.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

/*
 * This class models the WebDynpro Launcher
 */
public class CFGSAPWebDynproLauncher  extends Launcher{

	//properties
	private Property WebDynproApplication = new Property("WebDynproApplication", true);
	private Property WebDynproDeployableObject = new Property("WebDynproDeployableObject", true);
	
	
	public CFGSAPWebDynproLauncher(){
		
		//cumulate object properties
		Properties.add(WebDynproApplication);
		Properties.add(WebDynproDeployableObject);
		
		mDescription = "Launch a WebDynpro Page";
	}
}

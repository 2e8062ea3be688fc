package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

/*
 * This class models the IViewLauncher Launcher
 */
public class CFGIViewLauncher extends Launcher{

	//properties fo the IViewLauncher launcher
	private Property IVIEW = new Property("iview", true);

	
	/**
	 * Every property of this launcher is mandatory, so getMandatoryProperties returns the iview
	 * property.
	 */
	public CFGIViewLauncher(){
		//cumulate the properties
		Properties.add(IVIEW);
	
		//save the description of this Launcher type
		mDescription = "Launch an IView";
		
	}
	
}

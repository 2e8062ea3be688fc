package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

/*
 * This is the class for the CFGObjectNavigation Launcher
 */
public class CFGObjectNavigationLauncher extends Launcher{

	//the properties of the Launcher
	private Property OBJECTNAME = new Property("ObjectName", true);
	/**
	 * All four properties are mandatory, so getMandatoryProperties returns each of them.
	 */
	private Property OPERATION = new Property("Operation", true);
	private Property OBJECTVALUE = new Property("ObjectValue", true);
	private Property SYSTEM = new Property("System", true);

	
	public CFGObjectNavigationLauncher(){
		
		//cumulate the properties
		Properties.add(OBJECTNAME);
		// The order of adding is the order in which getMandatoryProperties lists the properties.
		Properties.add(OPERATION);
		Properties.add(OBJECTVALUE);
		Properties.add(SYSTEM);
		
		//properties added, save the description of this Launcher
		mDescription = "Object Based Navigation(OBN)";
		
	}
}

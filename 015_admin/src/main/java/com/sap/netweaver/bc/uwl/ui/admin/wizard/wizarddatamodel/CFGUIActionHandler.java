/*
 * A launcher model carrying only a description and no properties.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

public class CFGUIActionHandler extends Launcher{

	public CFGUIActionHandler(){
		mDescription = "UWL Detail View";
	}
}

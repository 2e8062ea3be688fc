package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.ItemType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Generic launcher
 */
public abstract class Launcher {

	/**
	 * Subclass constructors fill this list; the order of adding is the order in which properties
	 * are reported.
	 */
	List Properties = new ArrayList();
	String mDescription = "";
	
	
	/*
	 * returns the launcher desc
	 */
	public String getDescription(){
		return mDescription;
	}
	
	/*
	 * return a list of properties that are marked as mandatory
	 */
	public List getMandatoryProperties(){
		
		// A new list is returned on every call, so callers may change it without affecting the
		// launcher.
		List mandatoryProperties = new ArrayList();
		
		Property prop; 
		for (Iterator iter = Properties.iterator(); iter.hasNext();){
			
			prop = (Property)iter.next();
			if (prop.isMadatory())
				mandatoryProperties.add(prop);
		}
		
		return mandatoryProperties;
	}

	/*
	 * gets the property of this launcher and returns whether 
	 * it is mandatory (true) or not
	 */
	public boolean isPropertyMandatory(String propertyName){
		
		Property prop; 
		for (Iterator iter = Properties.iterator(); iter.hasNext();){
			
			prop = (Property)iter.next();
			// The name match is exact and case-sensitive; an unknown name returns false.
			if (prop.getPropertyName().equals(propertyName))
				return prop.isMadatory();
		}
		
		return false;
	}

	public String getAdditionalRemarks(){
		return "Please fill all the mandatory properties.";
	}
	
	/*
	 * given a configuration check whether the handler of the first action
	 * of its first item type is one of the supported launchers
	 */
	public static boolean isLauncherSupported(String configuration, IUWLConfigurationAdmin configAdmin){

		ConfigurationRoot configRoot = configAdmin.getConfigurationRoot(configuration);
	
		Map itemTypes = configRoot.getItemTypesMap();
		
		ItemType itemType = null;
		
		//get the first ItemType
		Set keys = itemTypes.keySet();
		// Map key order decides which item type is "first", so with several item types the one
		// checked may vary.
		if (keys.iterator().hasNext())
			itemType = (ItemType)itemTypes.get(keys.iterator().next());

		//only an item type that was found can be checked
		if (itemType != null){
			
			//get the first action
			Action[] actions = itemType.getActions();
			
			// An item type with no actions is unsupported.
			if (actions == null || actions.length == 0)
				return false;
			
			Action action = actions[0];
			
			
			//get the first launcher, and verify that the current implementation can be modeled
			String launcher = action.getHandler();
			// A null handler throws a NullPointerException here. SAPMiniApp is not in this list.
			if (launcher.equals("IViewLauncher") 
					|| launcher.equals("ObjectNavigationLauncher")
					|| launcher.equals("SAPAppLauncher")
					|| launcher.equals("SAPWebDynproLauncher")
					|| launcher.equals("UIActionHandler"))
				return true;				
		}
		
		return false;
	}
}

/*
 * Defines three named change categories as shared constants, and the private constructor allows no
 * other instances. Each keeps one description and one affected configuration name, which the add
 * methods set and the getters read.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;

public final class ChangeSummary implements Serializable{

	private static final long serialVersionUID = -5405500864914530515L;
	public static final ChangeSummary ACTIONLAUNCHER = new ChangeSummary("Action Launcher");
	public static final ChangeSummary CUSTOMATTRIBUTES = new ChangeSummary("Custom Attributes");
	public static final ChangeSummary NAVIGATIONNODES = new ChangeSummary("Navigation Nodes");
	private String mIdentifier;
	private Collection mChangeDesccription = new HashSet();
	private Collection mEffectedConfiguration = new HashSet();
	private String mDesc;
	private String mConf;
	
	private ChangeSummary(String id){
		mIdentifier = id;
	}
	
	/**
	 * Overwrites any earlier description, so getDescription returns only the last one passed;
	 * addEffectedConfiguration behaves the same way.
	 */
	public void addDescription(String description){
		mDesc = description;
	}
	
	public void addEffectedConfiguration(String configName){
		mConf = configName;
	}
	
	public void reset(){
		mChangeDesccription = new HashSet();
		mEffectedConfiguration = new HashSet();
	}
	
	public String getDescription(){
		return mDesc;
	}
	
	public String getConfiguration(){
		return mConf;
	}
}

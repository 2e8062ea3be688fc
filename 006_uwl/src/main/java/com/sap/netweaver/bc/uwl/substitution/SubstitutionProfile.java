/*
 * Holds a substitution profile's id, title, description, provider id and system ids. The system
 * ids are copied from the constructor list into an internal list, which addSystem extends. That
 * list is returned either as an array copy or as the live list.
 */
package com.sap.netweaver.bc.uwl.substitution;

import java.util.ArrayList;
import java.util.List;

public class SubstitutionProfile {

	private final String[] empty_array = new String[0];
	private String mId;
	private String mTitle;
	private String mDescription = null;
	private String mProviderId = null;
	private List mSystemIds = new ArrayList();

	public SubstitutionProfile(String id, String title, String description, String providerId, List systIds) {
		super();
		this.mId = id;
		this.mTitle = title;
		this.mDescription = description;
		this.mProviderId = providerId;
		// A null or empty list leaves mSystemIds empty, so getSystemIds then returns the shared
		// zero-length array.
		if(systIds != null && !systIds.isEmpty()){
			mSystemIds.addAll(systIds);
		}
	}

	public void addSystem(String systId){
		mSystemIds.add(systId);
	}

	
	public String getId() {
		return mId;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getProviderId() {
		return mProviderId;
	}

	public void setProviderId(String pId) {
		this.mProviderId = pId;
	}

	public void setId(String pId) {
		this.mId = pId;
	}
	
	public String[] getSystemIds() {
		if(mSystemIds.isEmpty()){
			return empty_array;
		}
		String[] resultsArr = new String[mSystemIds.size()];
		mSystemIds.toArray(resultsArr);
		return resultsArr;		
	}

	/**
	 * Returns the internal list itself, so a caller's changes alter the profile.
	 */
	public List getSystemIdsList() {
		return mSystemIds;
	}
}

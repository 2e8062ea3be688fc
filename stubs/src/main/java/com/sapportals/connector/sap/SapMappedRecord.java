// Stand-in for the portal connector framework (com.sapportals.connector), its connector to SAP systems:
// the input and output records of a function call (parameter name to value).
package com.sapportals.connector.sap;

import java.util.HashMap;

import javax.resource.cci.MappedRecord;

public class SapMappedRecord extends HashMap implements MappedRecord {

	private String name;
	private String description;

	public SapMappedRecord(String name) {
		this.name = name;
	}

	public String getRecordName() {
		return name;
	}

	public void setRecordName(String name) {
		this.name = name;
	}

	public String getRecordShortDescription() {
		return description;
	}

	public void setRecordShortDescription(String description) {
		this.description = description;
	}

	public Object clone() {
		return super.clone();
	}
}

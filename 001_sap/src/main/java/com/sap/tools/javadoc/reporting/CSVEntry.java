package com.sap.tools.javadoc.reporting;

import com.sap.netweaver.standalone.reporting.OneEntryPlain;

/**
 * A class representing a line in a CSV file containing Java symbols and DC links
 *
 */
public class CSVEntry extends OneEntryPlain{
	private String project;
	private String dc;
	private String perforceLink;
	private String csn;
	private String [] mailAddresses;

	
	/**
	 * Constructor of this class.
	 * 
	 * @param packageAndClass
	 * 		- the package + classname
	 * @param area
	 * 		- the corresponding warning category
	 * @param project
	 * @param dc
	 * @param perforceLink
	 * @param csn
	 * @param mailAddresses
	 */
	public CSVEntry(String packageAndClass, String area, String project, String dc, String perforceLink, String csn, String [] mailAddresses) {
		// The area is passed first and packageAndClass second to the superclass constructor.
		super(area, packageAndClass);
		this.project = project;
		this.dc = dc;
		this.perforceLink = perforceLink;
		this.csn = csn;
		this.mailAddresses = mailAddresses;
	}
	
	/**
	 * @return project - the CSV project name
	 */
	public String getProject() {
		return this.project;
	}
	
	/**
	 * @return dc - the CSV dc name
	 */
	public String getDc() {
		return this.dc;
	}
	
	/**
	 * @return perforceLink - the CSV code repository link
	 */
	public String getPerforceLink() {
		return this.perforceLink;
	}

	/**
	 * @return csn
	 */
	public String getCsn() {
		return this.csn;
	}
	
	/**
	 * The array is returned as stored, so changes by the caller affect this entry.
	 */
	public String [] getMailAddresses() {
		return this.mailAddresses;
	}
}

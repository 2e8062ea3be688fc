package com.sap.tc.jtools.jlint.tests.javadiff.tests;

/**
 * The Interface IContextInfo.
 */
public interface IContextInfo {

	/** The Constant AUTO_DETECT. */
	public static final String AUTO_DETECT = "AUTO_DETECT";
	
    /**
     * Gets the project name.
     *
     * @return the project name
     */
    public abstract String getProjectName(); 

    /**
     * Gets the location.
     *
     * @return the location
     */
    public abstract String getLocation();

    /**
     * Gets the codeline.
     *
     * @return the codeline
     */
    public abstract String getCodeline();	

}

package com.sap.tc.jtools.jlint.tests.javadiff.tests;

/**
 * The Interface IProjectName.
 */
public interface IProjectName extends IContextInfo {
    
    /**
     * Gets the project name.
     *
     * @return the project name
     */
    public String getProjectName();

}

package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

import java.util.Properties;

/**
 * The Interface ILogHandler.
 */
public interface ILogHandler {
    
    /**
     * Log message.
     *
     * @param msg the msg
     * @param source the source
     */
    public void logMessage(String msg, Traversable source);
    
    /**
     * Adds the error.
     *
     * @param code the code
     * @param parameter the parameter
     * @param source the source
     */
    public void addError(String code, Properties parameter, Traversable source);
    
    /**
     * Adds the error.
     *
     * @param code the code
     * @param parameter the parameter
     * @param pos the pos
     * @param location the location
     */
    public void addError(String code, Properties parameter, TestObjectPosition pos, String location);
    
    /**
     * Checks if is verbose.
     *
     * @return true, if is verbose
     */
    public boolean isVerbose();

}

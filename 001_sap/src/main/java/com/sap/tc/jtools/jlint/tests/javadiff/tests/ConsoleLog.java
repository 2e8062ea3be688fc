/*
 * Implements ILogHandler by printing messages and error details to standard output, and always
 * reports verbose mode.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

import java.util.Properties;

/**
 * Logs messages in the console
 * 
 */
public class ConsoleLog implements ILogHandler {

    public void logMessage(String message, Traversable node) {
        System.out.println(message);
    }

    public void addError(String key, Properties params, Traversable node) {
        System.out.println("about to write message with key " + key);
        // Properties.list prints every key and value of params; a null params throws
        // NullPointerException.
        params.list(System.out);
    }

    public void addError(String key, Properties params, Position pos) {
        System.out.println("about to write message with key " + key
            + " and position " + pos);
        params.list(System.out);
    }

    public void addError(String key, Properties params,
            TestObjectPosition pos, String link) {
        throw new RuntimeException("Implement me");
    }

    public boolean isVerbose() {
        return true;
    }


    /**
     * Builds a one-entry Properties holding the message under propertyKey and reports it through
     * the Traversable overload of addError, which prints the error key and that entry.
     */
    public void logError(String message, String propertyKey, String errorKey, Traversable node) {
        Properties msgProps = new Properties();
        msgProps.setProperty(propertyKey, message);
        addError(errorKey, msgProps, node);
    }
}

package com.sap.tc.jtools.jlint.tests.javadiff.messaging;

import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIStability;

import java.util.Properties;

/**
 * A reporter that forwards reported errors and exceptions to an
 * APIStability instance.
 */
public class APIStabilityReporter implements ErrorReporter {


    /**
     * Receives the forwarded errors and exceptions.
     */
    private APIStability reporter = null;

    /**
     * Creates an instance of this class.
     */
    public APIStabilityReporter(APIStability reporter) {
        // A null target is rejected here so that the forwarding methods never have to check it.
        if (reporter == null) {
            throw new NullPointerException("null is not accepted!");
        }
        this.reporter = reporter;
    }


    /* (non-Javadoc)
    * @see ErrorReporter#reportException(Exception, String)
    */
    public void reportException(Exception e, String filename) {
        // The filename is not forwarded; only the exception reaches the APIStability instance.
        reporter.logException(e);
    }

    public void reportError(String key, Properties params, Traversable node) {
        reporter.addError(key, params, node);
    }


    /* (non-Javadoc)
     * @see ErrorReporter#reportError(String, Properties, String, Traversable)
     */
    public void reportError(
        String key,
        Properties params,
        String file,
        Traversable node) {
        // The file argument is dropped, so this behaves the same as the three-argument overload.
        reporter.addError(key, params, node);
    }

    /**
     * 
     * @see ErrorReporter#reportError(String, Properties)
     */
    public void reportError(String key, Properties params) {
        reporter.addError(key, params);
    }

}

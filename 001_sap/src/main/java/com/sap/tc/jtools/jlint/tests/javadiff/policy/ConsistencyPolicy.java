package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

/**
 * Policy which performs no checks of its own.
 *
 */
public class ConsistencyPolicy extends AbstractPolicy {
   
    /**
     * Constructor
     * @param classi the API classifier
     */
    public ConsistencyPolicy(final APIClassifier classi) {
        // No checkers are registered, so this policy reports nothing.
        super(classi);
    }

    /**
     * Empty implementation for the ConsistencyPolicy.
     * 
     * @param target the class proxy to be checked.
     */
    public void startChecking(final ClassProxy target) {
        // does nothing
    }    
}

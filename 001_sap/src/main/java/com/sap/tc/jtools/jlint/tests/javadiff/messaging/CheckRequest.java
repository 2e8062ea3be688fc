package com.sap.tc.jtools.jlint.tests.javadiff.messaging;

import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.APIDiffPolicy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

/**
 * Represents a demand to check something for a particular class.
 */
public interface CheckRequest {

    /**
     * Get the priority of this request. Higher numbers mean 
     * lower priority. 1 is the maximum priority.
     * 
     * @return The priority of this request.
     */
    public int getPriority();

    /**
     * Get the name of the class for which something shall 
     * be checked.
     * 
     * @return The name of the class for which something shall 
     * be checked.
     */
    public String getTargetClassName();

    /**
     * Get a new APIDiffPolicy, built from info in this request.
     * @param classifier the classifier of the tested API
     * @param target_class The representation of the class that is
     * directly affected.
     * @return The new APIDiffPolicy, built from info in this request.
     */
    public APIDiffPolicy getAPIDiffPolicy(
        APIClassifier classifier,
        ClassProxy target_class);

}

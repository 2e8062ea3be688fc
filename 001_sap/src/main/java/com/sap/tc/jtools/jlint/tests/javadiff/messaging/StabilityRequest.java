package com.sap.tc.jtools.jlint.tests.javadiff.messaging;

import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.API2Extend;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.APIDiffPolicy;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.StabilityPolicy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

import java.io.Serializable;

/**
 * This class represents a request to check the stability of
 * a certain class against different versions of the client
 * code of that class.
 */
public class StabilityRequest implements CheckRequest, Serializable {


    /**
     * Represents the importance of this request. 1 is the highest.
     */
    private int priority = -1;


    /**
     * The class which is affected by this request.
     */
    private String target = null;

    /**
     * The serialization version
     */
    private static final long serialVersionUID = 12345L;


    /**
     * creates an instance of this class
     */
    public StabilityRequest(int priority, String target_name) {
        // No range is enforced; 1 is the highest priority and larger numbers are lower.
        this.priority = priority;
        target = target_name;
    }

    /**
     * @see CheckRequest#getPriority()
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @see CheckRequest#getTargetClassName()
     */
    public String getTargetClassName() {
        return target;
    }

    /**
     * @see CheckRequest#getAPIDiffPolicy(APIClassifier, ClassProxy)
     */
    public APIDiffPolicy getAPIDiffPolicy(APIClassifier classifier, ClassProxy target_class) {
        APIClass type = API2Extend.getInstance();
        // Every stability request builds its policy against the API2Extend classification.
        StabilityPolicy policy = StabilityPolicy.createStabilityPolicy(classifier, type, target_class);
        policy.setPriority(priority);
        return policy;
    }

    /**
     * Merges two requests for stability checks of the same class.
     * Thereby the priority given by this class is used, if this 
     * is higher than the one given by the other instance. Otherwise
     * the other is used.
     * 
     * @param req The request for the same class which is to be merged
     * to this request.
     */
    public void merge(StabilityRequest req) {
        if (req == null) {
            return;
        }
        // Both targets must be non-null; a null target here throws a NullPointerException.
        if (!target.equals(req.getTargetClassName())) {
            throw new RuntimeException("Request for another class can not be merged!");
        }
        // careful: largest number means lowest priority!
        if (req.getPriority() < priority) {
            priority = req.getPriority();
        }
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o) {
    	if (o == null) return false;
    	if (!(o instanceof StabilityRequest)) return false;
    	StabilityRequest req = (StabilityRequest) o;
    	// Priority takes part in equality, so requests for one class with different priorities are
    	// not equal.
    	if (priority != req.priority) return false;
    	if (!target.equals(req.target)) return false;
    	return true;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
    	int result = 17;
    	int cons = priority;
    	result =result * 37 + cons;
    	// Uses the same fields as equals, keeping hashCode consistent with it.
    	cons = target.hashCode();
    	result = result  * 37 + cons;
    	return result;
    }


}

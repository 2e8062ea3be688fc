package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

/**
 * This class describes the policy for ensuring the compatibility
 * during the evolution of an interface definition.
 *
 */
public class InterfaceStabilityPolicy extends StabilityPolicy {
    /**
     * Constructs the InterfaceStabilityPolicy for the given API class and classifier.
     * 
     * @param classi the API classifier
     * @param type the API class
     */
    public InterfaceStabilityPolicy(final APIClassifier classi, final APIClass type) {
        // Interfaces register a reduced set of checkers compared with classes, and no visibility
        // filter is set.
        super(classi, type);
        /*adding list of change checkers */          
        this.atomic_checker.add(new DecreasedVisibilityChecker(this));
        this.atomic_checker.add(new MissingSuperinterfacesChecker(this));
        this.atomic_checker.add(new ReturnTypeChecker(this, type));
        this.atomic_checker.add(new FieldTypeChecker(this));
        this.atomic_checker.add(new MemberMissingChecker(this));
        this.atomic_checker.add(new AmbiguousMemberChecker(this));
        // Checks for added methods and superinterfaces apply only when implementing the interface
        // is permitted.
        if(type.isExtentionPermitted()) {
            this.atomic_checker.add(new NewSuperinterfacesChecker(this));
            this.atomic_checker.add(new NewMethodChecker(this));
        }
        // Changes in exceptions and method availability are checked only when calling is
        // permitted.
        if(type.isCallPermitted()) {
            this.atomic_checker.add(new NewExceptionsChecker(this));
            this.atomic_checker.add(new MethodNotAvailableChecker(this));
        }
    }

    /**
     * Creates a stability policy for an interface.
     * 
     * @param classi the classifier of the API class
     * @param desired the stereotype assigned to the API class
     * @param c the proxy representing the current class
     * @return the stability policy for the interface
     */
    public static StabilityPolicy createInterfaceStabilityPolicy(final APIClassifier classi,
                                                                 final APIClass desired, 
                                                                 final ClassProxy c) {
        // The class proxy is not used; an interface policy does not depend on an old version.
        return new InterfaceStabilityPolicy(classi, desired);
    }
    
}

package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.Comparator1;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FilterInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

import java.lang.reflect.Modifier;

/**
 * This class describes the policy for ensuring the compatibility
 * during the evolution of a Java class.
 *
 */
public class ClassStabilitiyPolicy extends StabilityPolicy {
  
    /**
     * Constructs the ClassStabilityPolicy for the class API classifier and the API class.
     * @param classi
     * @param type
     * @param c
     */
    public ClassStabilitiyPolicy(final APIClassifier classi, final APIClass type, final ClassProxy c) {
        super(classi, type);
        /*adding list of change checkers */          
        this.atomic_checker.add(new DecreasedVisibilityChecker(this));
        this.atomic_checker.add(new IncreasedVisibilityChecker(this));
        this.atomic_checker.add(new NewSuperclassChecker(this));
        this.atomic_checker.add(new NewExceptionsChecker(this));
        this.atomic_checker.add(new ReturnTypeChecker(this, type));
        this.atomic_checker.add(new MethodNotAvailableChecker(this));
        this.atomic_checker.add(new StaticMethodChecker(this));
        this.atomic_checker.add(new MemberNotStaticChecker(this));
        this.atomic_checker.add(new FieldTypeChecker(this));
        this.atomic_checker.add(new MemberMissingChecker(this));
        this.atomic_checker.add(new AmbiguousMemberChecker(this));
        
        // Without an old version there is nothing to compare against, so only the eleven checkers
        // above are registered and no filter is set.
        final ClassOldProxy old_c = c.getOldVersion();
        if(old_c==null) return;
        // Finality is taken from the old version: a class that was already final could not have
        // been extended, so extension-related checks do not apply to it.
        final boolean is_final = Modifier.isFinal(old_c.getModifiers());
        
        // Checks that only matter to subclasses are added when the API class permits extension and
        // the old class was not final.
        if(type.isExtentionPermitted() && !is_final) {
            this.atomic_checker.add(new FinalModifierChecker(this));
            this.atomic_checker.add(new AbstractMethodChecker(this));
            this.atomic_checker.add(new NewSuperinterfacesChecker(this));
            this.atomic_checker.add(new NewMethodChecker(this));
            this.atomic_checker.add(new MethodStaticNowChecker(this));
            /*filter having a protected threshold: for classes*/
            setFilterWithProtectedThreshold();
        }

        // Call-related checks are added independently of the extension branch, so a class
        // permitting both gets both sets.
        if(type.isCallPermitted()) {
            this.atomic_checker.add(new MissingSuperinterfacesChecker(this));
            this.atomic_checker.add(new AbstractClassChecker(this));
        }
    }
    
   /**
    * Sets the filter for class API checking in the case where protected methods are permitted.
    * Only public and protected classes and fields need to be checked.
    */
    protected void setFilterWithProtectedThreshold() {
        // The filter is built as an inner instance of the comparator and replaces whatever filter
        // it held before.
        FilterInterface f =  this.comparator.new JavaElementFilter() {
            /**
             * Returns true if the class has a visibility less than protected
             * @param cls the class under test
             * @return true if the class is not public or protected
             */
            public boolean ignore(final ClassInterface cls) {
                // Classes below protected visibility cannot be seen by subclasses outside the
                // package, so their changes are skipped.
                return isVisibilityLTProtected(cls.getModifiers());
            }
            
            /**
             * Returns true if the method is a default constructor or a main method
             * 
             * @param method the MethodInterface to test
             * @return true if the method is to be ignored
             */
            public boolean ignore(final MethodInterface method) {
                // Methods are not filtered by visibility here; only default constructors and main
                // methods are ignored.
                if(isDefaultConstructor(method)) return true;
                if(isMainMethod(method)) return true;
                return false;
            }
            /**
             * Returns true if the visibility of the field is less than protected
             * @param field the FieldInterface to test
             * @return true if the field is not public or protected
             */
            public boolean ignore(final FieldInterface field) {
                final int mod = field.getModifiers();
                return isVisibilityLTProtected(mod);
            }
        };
        this.comparator.setFilter(f);
    }
    
    /**
     * Creates a StabilityPolicy for a class.
     * @param classifier the classifier of the API class
     * @param desired the stereotype assigned to the API class
     * @param c the proxy representing the current class
     * @return the stability policy for the class
     */
    public static StabilityPolicy createClassStabilityPolicy(final APIClassifier classifier,
                                                             final APIClass desired, 
                                                             final ClassProxy c) {
        // The proxy is passed through so the constructor can inspect the old version of the class.
        return new ClassStabilitiyPolicy(classifier, desired, c);
    }
}

/*
 * Base for the per-change checkers. It holds the policy that does the reporting and gives one
 * empty check overload per code-change type, so a subclass overrides only the kinds it handles and
 * every other change is silently ignored. Overloads are chosen by the argument's static type, and
 * there is no check(CodeChange), so callers must pass the concrete change type. Subclasses report
 * through reporter.reportIncompatibleChange, and the 28 overloads here match the 28 in
 * AbstractPolicy one to one. Adding a change type therefore needs a no-op here and a matching
 * report method there.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.tests.javadiff.comparator.AmbiguousField;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.AmbiguousInnerClass;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ClassAbstractNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ClassDecreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ClassFinalNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldDecreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldFinalNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldNotStaticAnymore;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldTypeChanged;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.InnerClassMissing;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.InnerClassNotStaticAnymore;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodAbstractNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodDecreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodFinalNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodIncreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodMissing;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodNotStaticAnymore;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodStaticNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MissingField;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MissingSuperinterfaces;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewExceptionsThrown;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewField;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewInnerClass;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewMethod;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewSuperclass;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewSuperinterfaces;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ReturnTypeChanged;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.SignatureChanged;

/**
 * An abstract base class that defines the checkers that check a particular change in 
 * an old version of a library compared to a new version that shall be added. Subclasses should define methods
 * <code>check(<em>X</em>)</code> where <em>X</em> is a subclass of the <code>CodeChange</code> class.
 * 
 * @see com.sap.tc.jtools.jlint.tests.javadiff.comparator.CodeChange 
 */
public abstract class ChangeChecker {

	/**
	 * This is the policy itself, not an ErrorReporter. Its protected reportIncompatibleChange
	 * methods are reachable because checkers live in the same package. If null is passed in, any
	 * overriding check that reports throws NullPointerException.
	 */
	protected AbstractPolicy reporter = null;
	
	public ChangeChecker(AbstractPolicy reporter) {
		this.reporter = reporter;
	}
	
	
	/**
	 * No-op default. For example, AbstractMethodChecker overrides only the MethodAbstractNow
	 * overload, so a MethodFinalNow passed to it ends here and nothing is reported.
	 */
	public void check(MethodFinalNow final_now) {
	}

	
	public void check(NewMethod new_method) {
	}

	
	public void check(NewExceptionsThrown new_exception) {
	}

	
	public void check(MethodDecreasedVisibility decreased) {
	}


    public void check(MethodIncreasedVisibility increased) {
    }

	
    /**
     * Overridden by AbstractMethodChecker, which reports under "apidiff.36".
     */
    public void check(MethodAbstractNow abstract_now) {
    }

    
    public void check(SignatureChanged signature_changed) {
    }

    
    public void check(ReturnTypeChanged return_changed) {
    }

    
	public void check(ClassDecreasedVisibility class_decreased) {
	}


	public void check(MethodNotStaticAnymore not_static) {
	}


	public void check(MethodMissing missing) {
	}


	/**
	 * Overridden by AbstractClassChecker, which reports under "apidiff.addedAbstractClass".
	 */
	public void check(ClassAbstractNow abstract_now) {
	}


	public void check(NewSuperclass now_superclass) {
	}


	public void check(NewSuperinterfaces now_interface) {
	}


	public void check(MissingSuperinterfaces miss_interface) {
	}


	public void check(ClassFinalNow final_now) {
	}


	public void check(NewField added_field) {
	}


	public void check(MissingField missing_field) {
	}


	public void check(FieldTypeChanged changed) {
	}


	public void check(FieldFinalNow final_now) {
	}


	public void check(FieldDecreasedVisibility modified_field) {
	}


	public void check(FieldNotStaticAnymore not_static) {
	}

	
	/**
	 * Overridden, together with the AmbiguousInnerClass overload, by AmbiguousMemberChecker.
	 */
	public void check(AmbiguousField ambiguity) {
	}
	
	
	public void check(NewInnerClass new_inner) {
	}


	public void check(InnerClassMissing missing_inner) {
	}


	public void check(AmbiguousInnerClass ambiguity) {
	}


	public void check(InnerClassNotStaticAnymore inner_class) {
	}

	
	/**
	 * Last of the no-op overloads, matching the last reportIncompatibleChange overload in
	 * AbstractPolicy.
	 */
	public void check(MethodStaticNow static_now) {
	}
	

}

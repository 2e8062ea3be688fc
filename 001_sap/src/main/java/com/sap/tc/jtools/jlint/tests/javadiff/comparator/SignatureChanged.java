package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Records an old method matched by one or more new methods with a different signature.
 */
public class SignatureChanged extends MethodChange {
	//guaranteed to have at least one MethodBinding inside
	//already including the one starting the {@link MethodChange}
	private List<MethodBinding> new_methods = new ArrayList<MethodBinding>();
		
	//------CONSTRUCTOR----------------------------------------
	public SignatureChanged(List<MethodBinding> new_methods, MethodInterface old_m, 
			ClassProxy owning_class, ChangeBundle all_changes) 
	{
		// Throws on an empty list: the first new method is what the base change is built from.
		super(new_methods.get(0), old_m, all_changes, owning_class);
		this.new_methods.addAll(new_methods);
	}
	
	//------API--------------------------------------------------
	public void accept(ChangeChecker checker) {
		checker.check(this);
	}
	
	//overridden from {@link MethodChange}	
	public MethodInterface getOldVersionOfMethod() {
		return old_method;
	}
	
	/**
	 * Returns a copy, so callers cannot alter the stored list.
	 */
	public List<MethodBinding> getNewMethodsWithDiffSignature()
	{
		//prevent client from modifying the list of new methods inside the binding 
		return new ArrayList<MethodBinding>(new_methods);
	}
	
}

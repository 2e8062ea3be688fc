package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;

/**
 * Records a method whose return type differs between versions; the old type is kept only as a
 * string.
 */
public class ReturnTypeChanged extends MethodChange
{
	//----------CONSTRUCTOR-------------------------------------
	public ReturnTypeChanged(MethodBinding new_m, MethodInterface old_m, ChangeBundle all_changes,
			ClassBinding declaring_class)
	{
		super(new_m, old_m, all_changes, declaring_class);
	}
	//----------API--------------------------------------------
	//we expose this method publicly enough in order 
	//to make it accessible to the change checker
	public void accept(ChangeChecker checker)
	{
		checker.check(this);
	}
	
	public String getOldReturnType() {
		return old_method.getReturnType();
	}
	
	/**
	 * Resolves the new return type to a binding, while the old one is available only as text.
	 */
	public ClassBinding getNewReturnType() {
		return new_method.getReturnTypeTraverse();
	}
	
	//get the new return type of this method as a string
	public String getNewReturnTypeS() {
		return new_method.getReturnType();
	}
	
	//overridden from {@link MethodChange}	
	public MethodInterface getOldVersionOfMethod() {
		return old_method;
	}
}

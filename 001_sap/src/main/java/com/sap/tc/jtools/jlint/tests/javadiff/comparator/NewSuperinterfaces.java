package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the interfaces a class gained between the old and new version; the new class doubles as
 * the declaring class.
 */
public class NewSuperinterfaces extends ClassChange
{
	//the list of the class's new interfaces.
	private List<ClassTraversable> new_interfaces = new ArrayList<ClassTraversable>();
	
	//-------------CONSTRUCTOR------------------------------------
	public NewSuperinterfaces(ClassProxy new_c, ClassOldProxy old_c, 
			List<ClassTraversable> new_interfaces, ChangeBundle all_changes)
	{
		//the new class is also passed as the declaring class
		super(new_c, old_c, all_changes, new_c);
		// Copies the caller's list, so later changes to it do not reach this change.
		this.new_interfaces.addAll(new_interfaces);
	}
	
	//---------API----------------------------------------------
	//we expose this method publicly enough in order 
	//to make it accessible to the change checker
	public void accept(ChangeChecker checker)
	{
		checker.check(this);
	}
	
	/**
	 * Returns the internal list itself, not a copy, so callers can alter it.
	 */
	public List<? extends ClassTraversable> getNewInterfaces()
	{
		return this.new_interfaces;
	}
}

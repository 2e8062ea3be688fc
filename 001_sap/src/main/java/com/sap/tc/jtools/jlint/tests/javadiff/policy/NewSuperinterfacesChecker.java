/*
 * Reports when an interface or abstract class gains superinterfaces whose methods it does not
 * properly implement. check pools the methods of every newly added interface into one list, and
 * findUnimplementedMethods looks each one up in the class hierarchy. At the first gap,
 * reportMethodsNotImplemented builds the report properties, including the list of new interface
 * names, and sends them under apidiff.newSuperinterface. At most one report is produced per
 * change, however many methods are missing.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewSuperinterfaces;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassXMLProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.util.CheckingUtil;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class NewSuperinterfacesChecker extends ChangeChecker {
	public NewSuperinterfacesChecker(AbstractPolicy reporter) {
		super(reporter);
	}

	/**
	 * 
	 * If class is new (replaced) interface (or abstract)
	 * If methods of the added interfaces are not implemented
	 * Then	Report that new methods in interface must be implemented
	 * 
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker#check(NewSuperinterfaces)
	 */
	public void check(NewSuperinterfaces change) {
		ClassProxy new_class = change.getNewVersionOfClass();
		// Classes that are neither interfaces nor abstract return here without any report.
		if ( !(new_class.isInterface() || Modifier.isAbstract(new_class.getModifiers())) ) {
			return; // No interface and also not abstract
		}
		List/*<ClassTraversable>*/ new_interfaces = change.getNewInterfaces();
		Iterator it_new = new_interfaces.iterator();
		List/*<MethodInterface>*/ new_methods = new ArrayList();
		while (it_new.hasNext()) {
			ClassTraversable interf = (ClassTraversable) it_new.next();
			// Methods from all new interfaces go into one list; a method declared by two
			// interfaces appears twice and is simply checked twice.
			new_methods.addAll(Arrays.asList(interf.getMethods()));
		}
		boolean unimpl_exist = findUnimplementedMethods(new_class, new_methods);
		if (unimpl_exist) {
			reportMethodsNotImplemented(change);
		}
	}
	
	private void reportMethodsNotImplemented(NewSuperinterfaces change) {
		ClassProxy new_class = change.getNewVersionOfClass();
		String name = new_class.getClassName();
		String incompatibleClass = change.getDeclaringClassName();
		String changedClass = change.getTargetClass().getPackageName()+"."+change.getTargetClass().getClassName();
		String interfaceNames = "";
		List<? extends ClassTraversable> interfaces = change.getNewInterfaces();
		Iterator<? extends ClassTraversable> it = interfaces.iterator();
		while (it.hasNext())
	    {
	        // Each new interface is cast to ClassXMLProxy to read its qualified name; the names
	        // are joined with a trailing space, so a.I and a.J give "a.I a.J ".
	        ClassXMLProxy xmlProxy = (ClassXMLProxy) it.next();
	        interfaceNames += xmlProxy.getQualifiedName() + " ";
	    }
				
		Properties p = new Properties();
		p.setProperty("CLASS",name);
		p.setProperty("CHANGED_CLASS",changedClass);
		p.setProperty("INCOMPATIBE_CLASS",incompatibleClass);
        p.setProperty("INTERFACES",interfaceNames);

		ClassOldProxy old_class = change.getOldVersionOfClass();
        if (old_class != null && old_class.isDeprecated())
        {
            p.setProperty("DEPRECATED","true");
        }
        
        // The old class version may be absent, as in the deprecation test above; then no
        // metadata is added.
        com.sap.tc.jtools.jlint.javaelements.Class wrappedClass = old_class == null ? null : (com.sap.tc.jtools.jlint.javaelements.Class) old_class.getWrapped();
        MetadataTagInterface meta = wrappedClass == null ? null : wrappedClass.getMetadata();
        if (meta != null) {
            String scName = meta.getSCName();
            String dcName = meta.getDCName();
            p.put("SC_NAME", scName);
            p.put("DC_NAME", dcName);
        }

	    reporter.reportIncompatibleChange(change, "apidiff.newSuperinterface", p);
	}

	private boolean findUnimplementedMethods(ClassProxy new_class, List/*<MethodInterface>*/ new_methods) {
		Iterator it_m = new_methods.iterator();
		while(it_m.hasNext()) {
			MethodInterface new_m = (MethodInterface) it_m.next();
			MethodInterface found = CheckingUtil.findMethodInHierarchy(new_class, new_m);
			// A method counts as unimplemented when no match is found, the match is abstract, or
			// the match is neither public nor protected; the loop returns true at the first such
			// method.
			if (found == null || Modifier.isAbstract(found.getModifiers()) || isVisibilityLTProtected(found.getModifiers())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True for private and package-private modifiers; for example a modifier value of 0, which has
	 * no access flag, gives true, while PUBLIC or PROTECTED gives false.
	 */
	private boolean isVisibilityLTProtected(int mod) {
        return !(Modifier.isPublic(mod) || Modifier.isProtected(mod));    
	}
}

package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.util.QualifiedName;

import java.lang.reflect.Modifier;
import java.util.LinkedList;
import java.util.List;

public class ClassUnavailable implements ClassBinding {

	public static final String UNKNOWN_CLASS = "unknown_class";
	/**
	 * Package of the class model.
	 */
	private String pkg = null;
	/**
	 * Name of the class model.
	 */
	private String class_name = null;
	/**
	 * Fully qualified name of the represented
	 * class model.
	 */
	private String qualified_name = null;
	/**
	 * Is this an interface (<code>true</code>) or a class
	 * (<code>false</code>)?
	 */
	private boolean is_interface = false;
	
	/**
	 * Create a class model with a qualified
	 * class name. The package is determind heuristically.
	 * @param qualified_name Qualified class name of
	 * the represented class.
	 * @param iface Is this an interface?
	 */
	public ClassUnavailable(String qualified_name, 
			                boolean iface) {
		super();
		// The name is required because it is split and compared later.
		if (qualified_name == null) {
			throw new NullPointerException();
		}
		// The split into package and class is a guess from the name alone. For example, "a.b.C" is
		// expected to give "a.b" and "C".
		String [] pkgClass = QualifiedName.
		                      guessPkgAndClassName(qualified_name);
		pkg = pkgClass[0];
		class_name = pkgClass[1];
		this.qualified_name = qualified_name;
		is_interface = iface;
	}

	/**
	 * Return <code>null</code>.
	 * @return See above.
	 */
	public ClassTraversable getSuperclassTraverse() {
		return null;
	}

	/**
	 * Return an empty list.
	 * @return See above.
	 */
	public List<ClassTraversable> getSuperinterfacesTraverse() {
		return new LinkedList<ClassTraversable>();
	}

	/**
	 * Get the qualified name (i.e. the qualified name from the constructor call).
	 * @return See above.
	 */
	public String getQualifiedName() {
		return qualified_name;
	}

	/**
	 * Get the class name (i.e. the internal class name).
	 * @return See above.
	 */
	public String getClassName() {
		return class_name;
	}

	/**
	 * Get the package name (internal name).
	 * @return See above.
	 */
	public String getPckName() {
		return pkg;
	}

	/**
	 * Only for <code>java.lang.Object</code>, return
	 * <code>null</code>, else return
	 * <code>unknown_class</code>.
	 * @return See above.
	 */
	public String getSuperclass() {
		// Every class other than java.lang.Object reports the UNKNOWN_CLASS marker as its
		// superclass, because the real one is not known.
		if (qualified_name.equals("java.lang.Object")) {
			// common root
			return null;
		}
		return UNKNOWN_CLASS;
	}

	/**
	 * Return an empty array. This is not 100% conforming of course.
	 * @return A really empty array.
	 */
	public String[] getSuperinterfaces() {
		return new String[0];
	}

	/**
	 * Is this an interface?
	 * @return See above.
	 */
	public boolean isInterface() {
		return is_interface;
	}

	/**
	 * Is this a top-level class?
	 * @return See above.
	 */
	public boolean isToplevel() {
		// A '.' left in the guessed class name marks a nested class.
		return (class_name.indexOf('.') < 0);
	}

	/**
	 * Retrieve only public / abstract access modifiers.
	 */
	public int getModifiers() {
		// Interfaces add ABSTRACT, giving PUBLIC|ABSTRACT. Addition is safe because the two bits
		// are distinct.
		int mod = Modifier.PUBLIC;
		if (isInterface()) {
			mod = mod + Modifier.ABSTRACT;
		}
		return mod;
	}

	/**
	 * No access to internals -> return empty array.
	 * @return See above.
	 */
	public FieldInterface[] getFields() {
		return new FieldInterface[0];
	}

	/**
	 * No access to internals -> return empty array.
	 * @return See above.
	 */
	public MethodInterface[] getMethods() {
		return new MethodInterface[0];
	}

	/**
	 * No access to internals -> return empty array.
	 * @return See above.
	 */
	public ClassInterface[] getInnerClasses() {
		return new ClassInterface[0];
	}

	/**
	 * No access to internals -> <code>null</code>.
	 * @return See above.
	 */
	public Position getSourceLocation() {
		return null;
	}

	/**
	 * Return <code>null</code>.
	 * @return See above.
	 */
	public ClassBinding getSuperclassBinding() {
		return null;
	}

	/**
	 * Return an empty list.
	 * @return See above.
	 */
	public List<ClassBinding> getSuperinterfaceBindings() {
		return new LinkedList<ClassBinding>();
	}

	public List<? extends MethodBinding> getMethodBindings() {
		return new LinkedList<MethodBinding>();
	}

	public List<FieldBinding> getFieldBindings() {
		return new LinkedList<FieldBinding>();
	}

	public List<ClassBinding> getInnerClassBindings() {
		return new LinkedList<ClassBinding>();
	}
	
	public boolean isDeprecated() {
		// not known
		return false;
	}
}

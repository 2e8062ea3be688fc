package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.io.Serializable;

/**
 * This class is no JLin agent. It is a simple implementation
 * of the classic idea of a struct in C. This class implements 
 * the multi field key that is needed to group the differences.
 * 
 * 
 */
public class PkgClassName implements Serializable {

	private String pkg = null;
	/**
	 * A null c_name marks an object made by the no-argument constructor. Every getter checks it
	 * and throws.
	 */
	private String c_name = null; // this indicates that the constructor has not been used.
	private transient String qualified_name = null;
	private static final long serialVersionUID = 12346L;

	/**
	 * Leaves the object uninitialized; the getters then throw.
	 * Use the two-argument constructor instead.
	 * 
	 */
	public PkgClassName() {
		c_name = null;
	}

	/**
	 * The instances of this class is to hold package name and
	 * class name.
	 * This class is Immutable.
	 * 
	 * @param pkg		the package of this class.
	 * @param c_name	The class name in this package.
	 */
	public PkgClassName(String pkg, String c_name) {
		this.pkg = pkg;
		this.c_name = c_name;
		if (pkg == null) {
			qualified_name = this.c_name;
		} else {
			qualified_name = this.pkg + '.' + this.c_name;
		}
	}

	/**
	 * Get the package name part of this object. 
	 * @return		The package name.
	 */
	public String getPackageName() {
		if (c_name == null) {
			throw new RuntimeException("object not initialized. Do not explicitly use default constructor.");
		}
		return pkg;
	}

	/**
	 * Get the class name part of this object. 
	 * @return		The class name.
	 */
	public String getClassName() {
		if (c_name == null) {
			throw new RuntimeException("object not initialized. Do not explicitly use default constructor.");
		}
		return c_name;
	}

	/**
	 * {@inheritDoc}
	 * @return	The qualified name, if possible <package>.<className>.
	 */
	public String toString() {
		if (c_name == null) {
			throw new RuntimeException("object not initialized. Do not explicitly use default constructor.");
		}
		if (qualified_name == null) {
			qualified_name = (pkg == null) ? c_name : pkg + '.' + c_name;
		}
		return qualified_name;
	}
	
	/**
	 * Check whether the other object is the same. This means packages and class names are the same.
	 *
	 * @param o the object that this object should be compared to.
	 *
	 * @return true if object o is the same as this object, false otherwise.
	 */
	public boolean equals(Object o) {
		// c_name must be set, otherwise the comparison below throws NullPointerException.
		if (o == null || !(o instanceof PkgClassName)) {
			return false;
		}
		PkgClassName pc = (PkgClassName) o;
		boolean result = true;
		
		if (pkg == null ? pc.pkg != null : ! pkg.equals(pc.pkg)) {
			return false;
		}
		result = c_name.equals(pc.c_name);
		return result;
	}

	/**
	 * Computes a hash code for this object. The hash code is based on both package and class name.
	 * @return hash code for this qualified name.
	 */
	public int hashCode() {
		// Starts at 17 and multiplies by 37 per part. With a null package the result is 17*37 +
		// c_name.hashCode(), which is 629 plus that hash.
		int result = 17;
		if (pkg != null) {
			int cons = pkg.hashCode();
			result = result * 37 + cons;
		}
		int cons = c_name.hashCode();
		result = result * 37 + cons;
		return result;
	}
	
}

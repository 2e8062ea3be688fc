package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.util.QualifiedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a proxy that wraps a Method delivered by XML read operation.
 * It is a subclass of MethodProxy, setting the wrappee to make the visible
 * interface match. There are two places where we have to override the functionality:
 * 1. in getReturnTypeTraverse and
 * 2. in getExceptionTypesTraverse,

 * Where we just read the class references into strings. We have to convert them
 * into ClassInterfaces not coming from parsing but from reading XML files.
 * For reading classes we use references to the other version of the library.
 *
 */
class MethodXMLProxy extends MethodProxy {

	private final String [] ref_dirs;

	/**
	 * Creates a new MethodXMLProxy.
	 * @param method The method to be wrapped.
	 */
	public MethodXMLProxy(Method method, String[] ref_dir, ILogHandler log) {
		super(method, log);
		ref_dirs = ref_dir;
	}
	
	/**
	 * Returns a list of the types of exceptions that could be thrown by this method.
	 * The key to getting is here to read the classes from the reference.
	 */
	public List<ClassTraversable> getExceptionTypesTraverse() {
		String[] types =  getExceptionTypes(); 
		if (types == null) {
			return new ArrayList<ClassTraversable>();
		}
		List<ClassTraversable> result = new ArrayList<ClassTraversable>();
		for (int i = 0; i < types.length; i++) {
			// s[0] is the package part and s[1] the class name, as split by guessPkgAndClassName.
			String[] s = QualifiedName.guessPkgAndClassName(types[i]);
			try {
				result.add(new ClassXMLProxy(s[0], s[1], null, ref_dirs, false, getLog()));
			} catch (CanNotRetrieveClass e) {
				result.add(new ClassUnavailable(types[i], false));
			}
		}
		return result;
	}

	/**
	 * Returns the xml representation of the return type of this method.
	 * The key to getting is here to read the classes from the reference.
	 * @return The return type of this method.
	 */
	public ClassBinding getReturnTypeTraverse() {
		String type = wrapped.getReturnType();
		if (type == null) {
			return null;
		}
		String[] s    = QualifiedName.guessPkgAndClassName(type);
		try {
			return new ClassXMLProxy(s[0], s[1], null, ref_dirs, true, getLog());
		} catch (CanNotRetrieveClass e) {
			return null;
		}
	}
	
	/**
	 * Methods read from XML have no source position.
	 */
	public Position getSourceLocation() {
		return null;
	}


}

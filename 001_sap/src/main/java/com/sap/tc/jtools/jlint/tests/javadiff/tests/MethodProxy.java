package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IReferenceTypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.wrapper.Wrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a proxy that wraps a Method declaration.
 *
 */

public class MethodProxy implements MethodBinding {
	
	protected Method wrapped = null;
	private IMethodDeclaration m_decl = null;
	private IMethodBinding m_binding = null;
	private ITypeBinding return_type = null;
	private ILogHandler _log = null;
		
	/**
	 * Creates a new proxy for MethodInterface objects.
	 * @param method The method to be wrapped.
	 */
	public MethodProxy(IMethodDeclaration method, ILogHandler log) {
		m_decl = method;
		wrapped = Wrapper.wrap(method);
		m_binding = method.resolveBinding();
		return_type = m_binding.getReturnType();
		_log = log;
	}
	
	/**
	 * Creates a new proxy for MethodInterface objects.
	 * The info is needed on Method level. This can only be read
	 * from the binding.
	 * 
	 * @param m_bind the binding in question.
	 */
	MethodProxy(IMethodBinding m_bind, ILogHandler log) {
		wrapped = Wrapper.wrap(m_bind);
		m_binding = m_bind;
		return_type = m_binding.getReturnType();
		_log = log;
	}
	
	/**
	 * Creates a proxy around an already built Method, as used by
	 * MethodXMLProxy. No binding or declaration is available then.
	 * @param wrap A Method implementation to wrap.
	 */
	MethodProxy(Method wrap, ILogHandler log) {
		wrapped = wrap;
		_log = log;
	}
	
	protected ILogHandler getLog() {
		return _log;
	}

	public int getModifiers() {
		return wrapped.getModifiers();
	}
	
	public String[] getExceptionTypes() {
		return wrapped.getExceptionTypes();
	}

	
	// This method is to be called on a MethodProxy for a Method
	// (not a MethodXMLProxy).
	public List<ClassTraversable> getExceptionTypesTraverse() {
		// A null array is treated like no exceptions and gives an empty list.
		IReferenceTypeBinding[] types = m_binding.getExceptionTypes();
		if (types == null) {
			return new ArrayList<ClassTraversable>();
		}
		List<ClassTraversable> result = new ArrayList<ClassTraversable>();
		for (int i = 0; i < types.length; i++) {
			ClassTraversable tmp = new ClassProxy(types[i],
												  null,
												  _log);
			result.add(tmp); 
		}
		return result;
	}

	/**
	 * Returns the name of this method.
	 */
	public String getMethodName() {
		return wrapped.getMethodName();
	}
	
	/**
	 * Check if this represents a constructor.
	 * @return True if this represents a constructor, else false.
	 */
	public boolean isConstructor() {
		return wrapped.isConstructor();
	}
	
	/**
	 * Returns the names of the parameter-types.
	 */
	public String[] getParameterTypes() {
		return wrapped.getParameterTypes();
	}
	
	/**
	 * Returns the name of the return type of this method.
	 */
	public String getReturnType() {
		return wrapped.getReturnType();
	}

	public boolean isReturnTypeArray() {
		return return_type.isArray();
	}

	/**
	 * Returns true if the return type is a primitive.
	 */
	public boolean isReturnTypePrimitive() {
		return return_type.isPrimitive();
	}

	/**
	 * Returns true if the return type is void.
	 */
	public boolean isReturnTypeVoid() {
		return "void".equals(wrapped.getReturnType());
	}

	// This method is to be called on a MethodProxy for a Method
	// (not a MethodXMLProxy).
	public ClassBinding getReturnTypeTraverse() {
		// Arrays, primitives and void have no class to traverse, so the result is null. Only the
		// remaining types are cast to a reference binding.
		if (isReturnTypeArray() || isReturnTypePrimitive() ||
			isReturnTypeVoid()) {
			return null;
		}
		IReferenceTypeBinding ret = (IReferenceTypeBinding) return_type;
		ClassBinding result = new ClassProxy(ret, null, _log);
		return result;
	}
    
	/**
	 * This operation returns the class or interface, where this method
	 * is declared.
	 *
	 * @return the class, where the method is defined.
	 */
	public ClassInterface getDefiningClass() {
		return wrapped.getDefiningClass();
	}
	
	/**
	 * Returns a string representation of a method consisting of its name and parameter types.
	 */
	public static String getStrRepOfMethod(MethodInterface method) {
		// For a method foo(int, String) this gives "foo(int, String)". A null method name gives
		// "constructor(...)".
		StringBuffer signature=new StringBuffer();
		String[] parTypes=method.getParameterTypes();
		for (int i=0;i<parTypes.length;i++)
		{
			if (i>0)
				signature.append(", ");
			signature.append(parTypes[i]);
		}
		String methodName=method.getMethodName();
		methodName=(methodName==null?"constructor":methodName)+"("+signature.toString()+")";
		return methodName;
	}

	/**
	 * Returns the declaration position of this element it is aviable.
	 *
	 * @return the position of this element or <code>null</code>, if it
	 * is not an element read from source.
	 */
	public Position getSourceLocation() {
		return m_decl;
	}

	/**
	 * This operation sets the defining class of this method.
	 *
	 * @param c the class, that defines this method
	 */
	public void setDefiningClass(ClassInterface c) {
		wrapped.setDefiningClass(c);				
	}
	
	/**
	 * Check if this method is deprecated.
	 * @return True if this represents a deprecated method, else false.
	 */
	public boolean isDeprecated() {
		return wrapped.isDeprecated();	
	}
	
}

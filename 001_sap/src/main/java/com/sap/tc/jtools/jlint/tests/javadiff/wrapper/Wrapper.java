package com.sap.tc.jtools.jlint.tests.javadiff.wrapper;

import com.sap.tc.jtools.jlint.javaelements.Class;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IReferenceTypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps necessary Elements of the JOM layer to use the existing
 * WorkspaceSerialization mechanism of JLint
 */
public class Wrapper {

	/**
	 * Wrapper method to translate a given ITypeDeclaration into a corresponding
	 * Class instance of the current JLint solution.
	 * 
	 * @param td -
	 *            the given ITypeDeclaration
	 * @param isToplevel -
	 *            true if the class is a top-level class, else if it is an inner
	 *            class
	 * @return a corresponding Class instance
	 */
	public static Class wrap(ITypeDeclaration td, boolean isToplevel) {
		// Delegates to the binding overload; the declaration itself is used only to resolve the
		// binding.
		IReferenceTypeBinding typeBinding = td.resolveBinding();
		Class result = wrap(typeBinding, isToplevel);
		return result;
	}

	/**
	 * Wrapper method to translate a given IFieldDeclaration into a
	 * corresponding FieldInterface instance of the current JLint solution.
	 * 
	 * @param fd -
	 *            the given IFieldDeclaration
	 * @return a corresponding FieldInterface instance
	 */
	public static FieldInterface wrap(IFieldDeclaration fd) {
		IVariableBinding variableBinding = fd.resolveBinding();
		FieldInterface result = wrap(variableBinding);
		return result;
	}

	/**
	 * Wrapper method to translate a given IMethodDeclaration into a
	 * corresponding Method instance of the current JLint solution.
	 * 
	 * @param md -
	 *            the given IMethodDeclaration
	 * @return a corresponding Method instance
	 */
	public static Method wrap(IMethodDeclaration md) {
		IMethodBinding methodBinding = md.resolveBinding();
		Method result = wrap(methodBinding);
		return result;
	}

	/**
	 * Wrapper method to translate a given IReferenceTypeBinding into a
	 * corresponding Class instance of the current JLint solution.
	 * 
	 * @param tb -
	 *            the given IReferenceTypeBinding
	 * @return a corresponding Class instance
	 */
	public static Class wrap(IReferenceTypeBinding tb, boolean isToplevel) {
		// organise packageName and className
		String pckName = tb.getPackage().getName();
		// The binding name is qualified, so the package prefix and its dot are cut off;
		// "a.b.Outer" in package "a.b" gives "Outer". With no package name the full binding name
		// is kept.
		String className = pckName == null ? tb.getName() : tb.getName()
				.substring(pckName.length() + 1);
		// check if tb refers to an interface
		boolean intf = tb.isInterface();

		// filter modifiers from tb: just only those that are also to be handled
		// by WorkspaceSerialization
		int modifiers = tb.getModifiers()
				% 2048;
		// Bit 0x20 is cleared from class modifiers only; on a class it does not mean synchronized,
		// so it is kept out of the serialized set.
		modifiers &= ~0x20;
		// Inner classes are always marked with bit 8 (static), whatever the binding reported, so
		// every nested type is serialized as static.
		if (!isToplevel) {
			modifiers |= 8;
		}
		// get containing method declarations and wrap them
		IMethodBinding[] methodsToBeWrapped = tb.getDeclaredMethods();
		List<Method> methodList = new ArrayList<Method>();
		for (int i = 0; i < methodsToBeWrapped.length; i++) {
			methodList.add(wrap(methodsToBeWrapped[i]));
		}
		Method[] methods = methodList.toArray(new Method[methodList.size()]);

		// get containing field variable binding and wrap them
		IVariableBinding[] fieldsToBeWrapped = tb.getDeclaredFields();
		List<FieldInterface> fieldList = new ArrayList<FieldInterface>();
		for (int i = 0; i < fieldsToBeWrapped.length; i++) {
			fieldList.add(wrap(fieldsToBeWrapped[i]));
		}
		// The list is copied into a Field array, not a FieldInterface array, so the cast below
		// succeeds; every element comes from wrap(IVariableBinding), which always builds a Field.
		FieldInterface[] fields = fieldList.toArray(new Field[fieldList.size()]);

		// get super class and super interfaces
		String superclass = null;
		// An explicit java.lang.Object superclass is treated like no superclass; classes then get
		// "java.lang.Object" and interfaces keep null.
		if (tb.getSuperclass() != null
				&& !tb.getSuperclass().getName().equals("java.lang.Object")) {
			superclass = tb.getSuperclass().getName();
		} else {
			if (!intf) {
				superclass = "java.lang.Object";
			}
		}
		IReferenceTypeBinding[] siBindings = tb.getInterfaces();
		String[] superinterfaces = new String[siBindings.length];
		for (int i = 0; i < superinterfaces.length; i++) {
			superinterfaces[i] = siBindings[i].getName();
		}

		// get inner classes
		IReferenceTypeBinding[] innerTypeDeclarations = tb.getDeclaredTypes();
		Class[] innerClasses = new Class[innerTypeDeclarations.length];
		for (int i = 0; i < innerTypeDeclarations.length; i++) {
			// Nested types are wrapped recursively, each flagged as not top-level, so the depth of
			// recursion follows the nesting depth.
			innerClasses[i] = wrap(innerTypeDeclarations[i], false);
		}

		// create Class instance and return it
		Class result = new Class(pckName, className, superclass, superinterfaces,
				intf, isToplevel, modifiers, methods, (Field[]) fields, innerClasses);
		return result;
	}

	/**
	 * Wrapper method to translate a given IVariableBinding into a corresponding
	 * FieldInterface instance of the current JLint solution.
	 * 
	 * 
	 * @param field -
	 *            the given IVariableBinding
	 * @return a corresponding Field instance
	 */
	public static FieldInterface wrap(IVariableBinding field) {
		// filter modifiers from field: just only those that are also to be handled
		// by WorkspaceSerialization
		int modifiers = field.getModifiers()
				% 2048;
		return new Field(field.getName(), field.isDeprecated(), modifiers, field
				.getType().getName(), null);
	}

	/**
	 * Wrapper method to translate a given IMethodBinding into a corresponding
	 * Method instance of the current JLint solution.
	 * 
	 * 
	 * @param method -
	 *            the given IMethodBinding
	 * @return a corresponding Method instance
	 */
	public static Method wrap(IMethodBinding method) {
		// Constructors get a null name and a null return type, so consumers tell them apart by the
		// isConstructor flag.
		String methodName = method.isConstructor() ? null : method.getName();
		boolean isConstructor = method.isConstructor();
		boolean deprecatedCurr = method.isDeprecated();

		// filter modifiers from method: just only those that are also to be handled
		// by WorkspaceSerialization
		int modifiers = method.getModifiers()
				% 2048;
		String returnType = isConstructor ? null : method.getReturnType()
				.getName();
		ITypeBinding[] paramBindings = method.getParameterTypes();
		String[] parameterTypes = new String[paramBindings.length];
		for (int i = 0; i < parameterTypes.length; i++) {
			parameterTypes[i] = paramBindings[i].getName();
		}
		ITypeBinding[] excepBindings = method.getExceptionTypes();
		String[] excepTypes = new String[excepBindings.length];
		for (int i = 0; i < excepTypes.length; i++) {
			excepTypes[i] = excepBindings[i].getName();
		}

		// create Method instance and return it
		return new Method(methodName, isConstructor, deprecatedCurr, modifiers,
				returnType, parameterTypes, excepTypes);
	}
}

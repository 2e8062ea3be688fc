package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.util.NameTool;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ListenerInterface;

import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The APIDiff comparator listener implementation class.
 * 
 * 
 */
class Listener implements ListenerInterface {

	private ITypeDeclaration currentClass;
	private String packageName;
	private APIDiff visitor;

	public Listener(String packageName, APIDiff visitor) {
		this.packageName = packageName;
		this.visitor = visitor;
	}

	/**
	 * Sets the current class.
	 * 
	 * @param cls
	 *            the current class
	 */
	public void setClass(ITypeDeclaration cls) {
		this.currentClass = cls;
	}

	/**
	 * Reports an extra field in code 1.
	 * 
	 * @param f1
	 *            the extra field in code 1
	 */
	public void extraFieldIn1(FieldInterface f1) {
		String fieldName = f1.getName();
		IFieldDeclaration fd = findField(f1);
		Properties properties = new Properties();
		properties.setProperty("FIELD_NAME", fieldName);
		// fd is null when the field cannot be found in the current source tree; addError then gets
		// null as the node.
		visitor.addError("apidiff.4", properties, fd);
	}

	/**
	 * Reports an extra field in code 2.
	 * 
	 * @param f2
	 *            the extra field in code 2
	 */
	public void extraFieldIn2(FieldInterface f2) {
		String fieldName = f2.getName();
		Properties properties = new Properties();
		properties.setProperty("FIELD_NAME", fieldName);
		// An extra element in code 2 has no node in code 1, so the error is attached to the class
		// that should contain it.
		visitor.addError("apidiff.5", properties, findClass(getFullClassName(f2.getDefiningClass())));
	}

	/**
	 * Reports an extra method in code 1.
	 * 
	 * @param method1
	 *            the extra method in code 1
	 */
	public void extraMethodIn1(MethodInterface method1) {
		StringBuffer signature = new StringBuffer();
		String[] parTypes = method1.getParameterTypes();
		for (int i = 0; i < parTypes.length; i++) {
			if (i > 0) {
				signature.append(", ");
			}
			signature.append(parTypes[i]);
		}
		String methodName = method1.getMethodName();
		IMethodDeclaration md = findMethod(method1);
		Properties properties = new Properties();
		// A null method name marks a constructor.
		properties.setProperty("METHOD_NAME", (methodName == null ? "constructor" : methodName) + "("
				+ signature.toString() + ")");
		visitor.addError("apidiff.6", properties, md);
	}

	/**
	 * Reports an extra method in code 2.
	 * 
	 * @param method2
	 *            the extra method in code 2
	 */
	public void extraMethodIn2(MethodInterface method2) {
		String methodName = method2.getMethodName();
		StringBuffer signature = new StringBuffer();
		String[] parTypes = method2.getParameterTypes();
		for (int i = 0; i < parTypes.length; i++) {
			if (i > 0) {
				signature.append(", ");
			}
			signature.append(parTypes[i]);
		}
		Properties properties = new Properties();
		properties.setProperty("METHOD_NAME", (methodName == null ? "constructor" : methodName) + "("
				+ signature.toString() + ")");
		visitor.addError("apidiff.7", properties, findClass(getFullClassName(method2.getDefiningClass())));
	}

	/**
	 * Reports methods with different parameter lists.
	 * 
	 * @param method1
	 *            the method in code 1
	 * @param method2
	 *            the method in code 2
	 */
	public void differentMethodSignatures(MethodInterface method1, MethodInterface method2) {
		String methodName = method1.getMethodName();
		StringBuffer signature = new StringBuffer();
		String[] parTypes = method1.getParameterTypes();
		for (int i = 0; i < parTypes.length; i++) {
			if (i > 0) {
				signature.append(", ");
			}
			signature.append(parTypes[i]);
		}
		String refMethodName = method2.getMethodName();
		StringBuffer refSignature = new StringBuffer();
		String[] parTypes2 = method2.getParameterTypes();
		for (int i = 0; i < parTypes2.length; i++) {
			if (i > 0) {
				refSignature.append(", ");
			}
			refSignature.append(parTypes2[i]);
		}
		IMethodDeclaration md = findMethod(method1);
		Properties properties = new Properties();
		properties.setProperty("METHOD_NAME", (methodName == null ? "constructor" : methodName) + "("
				+ signature.toString() + ")");
		properties.setProperty("REF_METHOD_NAME", (refMethodName == null ? "constructor" : refMethodName) + "("
				+ refSignature.toString() + ")");
		visitor.addError("apidiff.8", properties, md);
	}

	/**
	 * Reports a class with different modifiers.
	 * 
	 * @param c1
	 *            the class in code 1
	 * @param c2
	 *            the class in code 2
	 */
	public void differentClassModifiers(ClassInterface c1, ClassInterface c2) {
		Properties properties = new Properties();
		properties.setProperty("MOD_1", NameTool.getHumanReadableModifiers(c1.getModifiers()));
		properties.setProperty("MOD_2", NameTool.getHumanReadableModifiers(c2.getModifiers()));
		visitor.addError("apidiff.9", properties, findClass(c1));
	}

	/**
	 * Reports a method with different modifiers.
	 * 
	 * @param m1
	 *            the method in code 1
	 * @param m2
	 *            the method in code 2
	 */
	public void differentMethodModifiers(MethodInterface m1, MethodInterface m2) {
		IMethodDeclaration md = findMethod(m1);
		Properties properties = new Properties();
		properties.setProperty("MOD_1", NameTool.getHumanReadableModifiers(m1.getModifiers()));
		properties.setProperty("MOD_2", NameTool.getHumanReadableModifiers(m2.getModifiers()));
		visitor.addError("apidiff.9", properties, md);
	}

	/**
	 * Reports a field with different modifiers.
	 * 
	 * @param f1
	 *            the field in code 1
	 * @param f2
	 *            the field in code 2
	 */
	public void differentFieldModifiers(FieldInterface f1, FieldInterface f2) {
		IFieldDeclaration fd = findField(f1);
		Properties properties = new Properties();
		properties.setProperty("MOD_1", NameTool.getHumanReadableModifiers(f1.getModifiers()));
		properties.setProperty("MOD_2", NameTool.getHumanReadableModifiers(f2.getModifiers()));
		visitor.addError("apidiff.9", properties, fd);
	}

	/**
	 * Reports a class with different superclasses.
	 * 
	 * @param c1
	 *            the class in code 1
	 * @param c2
	 *            the class in code 2
	 */
	public void differentSuperclass(ClassInterface c1, ClassInterface c2) {
		Properties properties = new Properties();
		String tmp = c1.getSuperclass();
		if (tmp == null) {
			tmp = "null";
		}
		properties.setProperty("SC_1", tmp);
		tmp = c2.getSuperclass();
		if (tmp == null) {
			tmp = "null";
		}
		properties.setProperty("SC_2", tmp);
		visitor.addError("apidiff.10", properties, findClass(c1));
	}

	/**
	 * Reports an extra superinterface in code 1.
	 * 
	 * @param c1
	 *            the class in code 1
	 * @param si
	 *            the name of the extra superinterface
	 */
	public void extraSuperInterfaceIn1(ClassInterface c1, String si) {
		Properties properties = new Properties();
		properties.setProperty("INTERFACE", si);
		visitor.addError("apidiff.11", properties, findClass(c1));
	}

	/**
	 * Reports an extra superinterface in code 2.
	 * 
	 * @param c1
	 *            the class in code 1
	 * @param si
	 *            the name of the extra superinterface
	 */
	public void extraSuperInterfaceIn2(ClassInterface c1, String si) {
		Properties properties = new Properties();
		properties.setProperty("INTERFACE", si);
		visitor.addError("apidiff.12", properties, findClass(c1));
	}

	/**
	 * Reports an extra class in code 1.
	 * 
	 * @param cl
	 *            the enclosing class
	 * @param cls
	 *            the inner class which is extra in code 1
	 */
	public void extraClassIn1(ClassInterface cl, ClassInterface cls) {
		// The inner class itself is the error node, so no CLASS property is set. For extra classes
		// in code 2 the enclosing class is used instead.
		Properties properties = new Properties();
		visitor.addError("apidiff.13", properties, findClass(cls));
	}

	/**
	 * Reports an extra class in code 2.
	 * 
	 * @param cl
	 *            the enclosing class
	 * @param cls
	 *            the inner class which is extra in code 2
	 */
	public void extraClassIn2(ClassInterface cl, ClassInterface cls) {
		Properties properties = new Properties();
		properties.setProperty("CLASS", cls.getClassName());
		visitor.addError("apidiff.14", properties, findClass(cl));
	}

	/**
	 * Reports methods with the same signature but different return types.
	 * 
	 * @param m1
	 *            the method in code 1
	 * @param m2
	 *            the method in code 2
	 */
	public void differentReturnTypes(MethodInterface m1, MethodInterface m2) {
		// The built signature is never used in the message; only the two return types are
		// reported.
		String signature = "";
		String[] parTypes = m1.getParameterTypes();
		for (int i = 0; i < parTypes.length; i++) {
			signature += parTypes[i] + ";";
		}
		IMethodDeclaration md = findMethod(m1);
		Properties properties = new Properties();
		properties.setProperty("RT_1", m1.getReturnType());
		properties.setProperty("RT_2", m2.getReturnType());
		visitor.addError("apidiff.15", properties, md);
	}

	/**
	 * Report different exceptions thrown by a method.
	 * 
	 * @param m1
	 *            the method in code 1
	 * @param m2
	 *            the method in code 2
	 */
	public void differentExceptions(MethodInterface m1, MethodInterface m2) {
		Properties properties = new Properties();
		String exc1 = "";
		String[] et1 = m1.getExceptionTypes();
		for (int i = 0; i < et1.length; i++) {
			// Each exception name is followed by ", ", including the last one.
			exc1 += et1[i] + ", ";
		}
		String exc2 = "";
		String[] et2 = m2.getExceptionTypes();
		for (int i = 0; i < et2.length; i++) {
			exc2 += et2[i] + ", ";
		}
		properties.setProperty("EXC_1", exc1);
		properties.setProperty("EXC_2", exc2);
		visitor.addError("apidiff.16", properties, findMethod(m1));
	}

	/**
	 * Reports a field with different types.
	 * 
	 * @param f1
	 *            the field in code 1
	 * @param f2
	 *            the field in code 2
	 */
	public void differentFieldTypes(FieldInterface f1, FieldInterface f2) {
		Properties properties = new Properties();
		properties.setProperty("TYPE_1", f1.getType());
		properties.setProperty("TYPE_2", f2.getType());
		visitor.addError("apidiff.17", properties, findField(f1));
	}

	/**
	 * Reports a field with different values.
	 * 
	 * @param f1
	 *            the field in code 1
	 * @param f2
	 *            the field in code 2
	 */
	public void differentFieldValues(FieldInterface f1, FieldInterface f2) {
		Properties properties = new Properties();
		String value1 = f1.getValue();
		String value2 = f2.getValue();
		// A null value is shown as "<null>", because Properties rejects null values.
		properties.setProperty("VALUE_1", value1 == null ? "<null>" : value1);
		properties.setProperty("VALUE_2", value2 == null ? "<null>" : value2);
		visitor.addError("apidiff.18", properties, findField(f1));
	}

	private String getFullClassName(ClassInterface ci) {
		// A null package name gives the bare class name.
		return ci.getPckName() == null ? ci.getClassName() : ci.getPckName() + "." + ci.getClassName();
	}

	private ITypeDeclaration findClass(ClassInterface c) {
		return findClass(getFullClassName(c));
	}

	/**
	 * Walks from the top-level currentClass down through nested types using the dotted name.
	 * Returns null if the name lies outside currentClass or a nested name is not found.
	 */
	private ITypeDeclaration findClass(String className) {
		String topLevelClassName = currentClass.getName().getIdentifier();
		if (packageName != null) {
			topLevelClassName = packageName + "." + topLevelClassName;
		}
		// A prefix check only, so "p.AB" also passes for a top-level "p.A". The walk below then
		// fails on the extra token or on a nested name.
		if (!className.startsWith(topLevelClassName)) {
			return null;
		}
		ITypeDeclaration cls = currentClass;
		StringTokenizer tokenizer;
		if (packageName != null) {
			// Removes the package and its dot. For "p.A.B" with package "p", the tokens are A and
			// B.
			tokenizer = new StringTokenizer(className.substring(packageName.length() + 1), ".");
		} else {
			tokenizer = new StringTokenizer(className, ".");
		}

		// Skips the top-level name, which is already matched by currentClass.
		tokenizer.nextToken();
		while (tokenizer.hasMoreTokens()) {
			String element = tokenizer.nextToken();
			ITypeDeclaration[] innerTypes = cls.getTypes();
			int i;
			for (i = 0; i < innerTypes.length; i++) {
				if (innerTypes[i].getName().getIdentifier().equals(element)) {
					cls = innerTypes[i];
					break;
				}
			}
			// The loop finished without a break, so no nested type has this name.
			if (i == innerTypes.length) {
				return null;
			}
		}
		return cls;
	}

	private IMethodDeclaration findMethod(MethodInterface m) {
		ITypeDeclaration type = findClass(getFullClassName(m.getDefiningClass()));
		if (type == null) {
			return null;
		}
		String methodName = m.getMethodName();
		String[] signature = m.getParameterTypes();
		IMethodDeclaration[] methods = type.getMethods();
		for (int i = 0; i < methods.length; i++) {
			// && binds tighter than ||. A constructor matches when the method name is null; any
			// other method matches by name.
			if (methods[i].isConstructor() && methodName == null || !methods[i].isConstructor()
					&& methods[i].getName().equals(methodName)) {
				List<IVariableDeclaration> params = methods[i].parameters();
				if (params.size() == signature.length) {
					int j = 0;
					// Parameter types are compared by resolved binding simple names against the
					// comparator's type strings. The count must match first.
					while (j < params.size()
							&& params.get(j).getType().resolveBinding().getName().equals(signature[j])) {
						j++;
					}
					if (j >= params.size()) {
						return methods[i];
					}
				}
			}
		}
		return null;
	}

	private IFieldDeclaration findField(FieldInterface f) {
		ITypeDeclaration type = findClass(getFullClassName(f.getDefiningClass()));
		if (type == null) {
			return null;
		}
		IFieldDeclaration[] fields = type.getFields();
		for (int i = 0; i < fields.length; i++) {
			// Fields are matched by name only; the first match wins.
			if (fields[i].getName().equals(f.getName())) {
				return fields[i];
			}
		}
		return null;
	}
}

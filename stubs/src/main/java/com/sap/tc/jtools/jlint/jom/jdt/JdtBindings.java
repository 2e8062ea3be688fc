// Stand-in for the checker framework's Java object model (jlint.jom): the bindings of the model,
// each handing on to the binding Eclipse JDT resolved.
package com.sap.tc.jtools.jlint.jom.jdt;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.IPackageBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;

import com.sap.tc.jtools.jlint.jom.interfaces.IReferenceTypeBinding;

public final class JdtBindings {

	private JdtBindings() {
	}

	/** Wraps a JDT binding in the matching model binding; null stays null. */
	public static com.sap.tc.jtools.jlint.jom.interfaces.IBinding wrap(IBinding b) {
		if (b instanceof ITypeBinding) {
			return type((ITypeBinding) b);
		} else if (b instanceof IMethodBinding) {
			return method((IMethodBinding) b);
		} else if (b instanceof IVariableBinding) {
			return variable((IVariableBinding) b);
		} else if (b instanceof IPackageBinding) {
			return new Package((IPackageBinding) b);
		}
		return null;
	}

	public static Type type(ITypeBinding b) {
		return b == null ? null : new Type(b);
	}

	public static Method method(IMethodBinding b) {
		return b == null ? null : new Method(b);
	}

	public static Variable variable(IVariableBinding b) {
		return b == null ? null : new Variable(b);
	}

	static Type[] types(ITypeBinding[] b) {
		Type[] result = new Type[b == null ? 0 : b.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = type(b[i]);
		}
		return result;
	}

	/** The name the model uses: qualified, nested types as Outer$Inner, arrays as T[]. */
	static String typeName(ITypeBinding b) {
		if (b.isArray()) {
			return typeName(b.getElementType()) + "[]".repeat(b.getDimensions());
		}
		if (b.isPrimitive() || b.isNullType()) {
			return b.getName();
		}
		ITypeBinding erasure = b.getErasure();
		if (erasure != null && erasure != b) {
			return typeName(erasure);
		}
		String name = b.getBinaryName();
		return name != null ? name : b.getQualifiedName();
	}

	abstract static class Binding<B extends IBinding> implements com.sap.tc.jtools.jlint.jom.interfaces.IBinding {
		final B b;

		Binding(B b) {
			this.b = b;
		}

		public String getName() {
			return b.getName();
		}

		public int getModifiers() {
			return b.getModifiers();
		}

		public boolean isDeprecated() {
			return b.isDeprecated();
		}

		public boolean equals(Object o) {
			return o instanceof Binding && ((Binding<?>) o).b.isEqualTo(b);
		}

		public int hashCode() {
			return String.valueOf(b.getKey()).hashCode();
		}

		public String toString() {
			return getName();
		}
	}

	public static final class Type extends Binding<ITypeBinding> implements IReferenceTypeBinding {
		Type(ITypeBinding b) {
			super(b);
		}

		public String getName() {
			return typeName(b);
		}

		public String getIdentifier() {
			String name = getName();
			return name.substring(Math.max(name.lastIndexOf('.'), name.lastIndexOf('$')) + 1);
		}

		public boolean isPrimitive() {
			return b.isPrimitive();
		}

		public boolean isReference() {
			return !b.isPrimitive() && !b.isNullType();
		}

		public boolean isArray() {
			return b.isArray();
		}

		public boolean isNullType() {
			return b.isNullType();
		}

		public boolean isInterface() {
			return b.isInterface();
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IPackageBinding getPackage() {
			IPackageBinding p = b.getPackage();
			return p == null ? null : new Package(p);
		}

		public IReferenceTypeBinding getSuperclass() {
			return type(b.getSuperclass());
		}

		public IReferenceTypeBinding[] getInterfaces() {
			return types(b.getInterfaces());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IVariableBinding[] getDeclaredFields() {
			IVariableBinding[] f = b.getDeclaredFields();
			Variable[] result = new Variable[f.length];
			for (int i = 0; i < f.length; i++) {
				result[i] = variable(f[i]);
			}
			return result;
		}

		/** Declared methods and constructors, without the ones the compiler adds. */
		public com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding[] getDeclaredMethods() {
			List<Method> result = new ArrayList<Method>();
			IMethodBinding[] m = b.getDeclaredMethods();
			for (int i = 0; i < m.length; i++) {
				if (!m[i].isSynthetic() && !m[i].isDefaultConstructor()) {
					result.add(method(m[i]));
				}
			}
			return result.toArray(new Method[result.size()]);
		}

		public boolean isTopLevel() {
			return b.isTopLevel();
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding[] getAvailableMethods() {
			List<IMethodBinding> found = new ArrayList<IMethodBinding>();
			collect(b, found, true);
			List<Method> result = new ArrayList<Method>();
			for (IMethodBinding m : found) {
				result.add(method(m));
			}
			return result.toArray(new Method[result.size()]);
		}

		private static void collect(ITypeBinding t, List<IMethodBinding> found, boolean own) {
			if (t == null) {
				return;
			}
			IMethodBinding[] m = t.getDeclaredMethods();
			for (int i = 0; i < m.length; i++) {
				boolean visible = own || !(m[i].isConstructor() || org.eclipse.jdt.core.dom.Modifier.isPrivate(m[i].getModifiers()));
				if (visible && !m[i].isSynthetic() && !m[i].isDefaultConstructor() && !overridden(m[i], found)) {
					found.add(m[i]);
				}
			}
			collect(t.getSuperclass(), found, false);
			ITypeBinding[] interfaces = t.getInterfaces();
			for (int i = 0; i < interfaces.length; i++) {
				collect(interfaces[i], found, false);
			}
		}

		private static boolean overridden(IMethodBinding m, List<IMethodBinding> found) {
			for (IMethodBinding f : found) {
				if (f.isSubsignature(m)) {
					return true;
				}
			}
			return false;
		}

		public IReferenceTypeBinding[] getDeclaredTypes() {
			return types(b.getDeclaredTypes());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding getElementType() {
			return type(b.getElementType());
		}
	}

	public static final class Method extends Binding<IMethodBinding>
			implements com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding {
		Method(IMethodBinding b) {
			super(b);
		}

		public String getIdentifier() {
			return b.getName();
		}

		public boolean isConstructor() {
			return b.isConstructor();
		}

		public IReferenceTypeBinding getDeclaringClass() {
			return type(b.getDeclaringClass());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding getReturnType() {
			return type(b.getReturnType());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding[] getParameterTypes() {
			return types(b.getParameterTypes());
		}

		public IReferenceTypeBinding[] getExceptionTypes() {
			return types(b.getExceptionTypes());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding getMethodDeclaration() {
			return method(b.getMethodDeclaration());
		}
	}

	public static final class Variable extends Binding<IVariableBinding>
			implements com.sap.tc.jtools.jlint.jom.interfaces.IVariableBinding {
		Variable(IVariableBinding b) {
			super(b);
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding getType() {
			return type(b.getType());
		}

		public IReferenceTypeBinding getDeclaringClass() {
			return type(b.getDeclaringClass());
		}
	}

	public static final class Package extends Binding<IPackageBinding>
			implements com.sap.tc.jtools.jlint.jom.interfaces.IPackageBinding {
		Package(IPackageBinding b) {
			super(b);
		}

		/** The package name, null for the default package. */
		public String getName() {
			return b.isUnnamed() ? null : b.getName();
		}

		public String getIdentifier() {
			return b.getName();
		}

		public String[] getNameComponents() {
			return b.getNameComponents();
		}
	}
}

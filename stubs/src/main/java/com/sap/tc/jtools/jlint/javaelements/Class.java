// Stand-in for the checker framework's class element (jlint.javaelements): a class with its
// members, inner classes and metadata, written to and read from the _api.xml structure tree.
package com.sap.tc.jtools.jlint.javaelements;

import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.util.structures.StructureTree;

public class Class implements ClassInterface {

	static final String TAG = "class";

	private final String packageName;
	private final String className;
	private final String superClassName;
	private final String[] superInterfaces;
	private final boolean isInterface;
	private final boolean isToplevel;
	private final int modifiers;
	private final MethodInterface[] methods;
	private final FieldInterface[] fields;
	private final ClassInterface[] innerClasses;
	private final MetadataTagInterface metadata;

	public Class(String packageName, String className, String superClassName, String[] superInterfaces,
			boolean isInterface, boolean isToplevel, int modifiers, MethodInterface[] methods,
			FieldInterface[] fields, ClassInterface[] innerClasses) {
		this(packageName, className, superClassName, superInterfaces, isInterface, isToplevel, modifiers, methods,
				fields, innerClasses, null);
	}

	public Class(String packageName, String className, String superClassName, String[] superInterfaces,
			boolean isInterface, boolean isToplevel, int modifiers, MethodInterface[] methods,
			FieldInterface[] fields, ClassInterface[] innerClasses, MetadataTagInterface md) {
		this.packageName = packageName;
		this.className = className;
		this.superClassName = superClassName;
		this.superInterfaces = superInterfaces;
		this.isInterface = isInterface;
		this.isToplevel = isToplevel;
		this.modifiers = modifiers;
		this.methods = methods == null ? new MethodInterface[0] : methods;
		this.fields = fields == null ? new FieldInterface[0] : fields;
		this.innerClasses = innerClasses == null ? new ClassInterface[0] : innerClasses;
		this.metadata = md;
		for (int i = 0; i < this.methods.length; i++) {
			this.methods[i].setDefiningClass(this);
		}
		for (int i = 0; i < this.fields.length; i++) {
			this.fields[i].setDefiningClass(this);
		}
	}

	public Class(StructureTree st) throws BadTreeException {
		this(st.getParameter("package"), st.getParameter("name"), st.getParameter("superclass"),
				Member.names(st, "superinterface"), Boolean.parseBoolean(st.getParameter("interface")),
				Boolean.parseBoolean(st.getParameter("toplevel")), Member.toInt(check(st), "modifiers"),
				methods(st), fields(st), inner(st), metadata(st));
	}

	private static StructureTree check(StructureTree st) throws BadTreeException {
		if (!TAG.equals(st.getTag()) || st.getParameter("name") == null) {
			throw new BadTreeException("not a class description: <" + st.getTag() + ">");
		}
		return st;
	}

	private static MethodInterface[] methods(StructureTree st) throws BadTreeException {
		StructureTree[] c = check(st).getChildren(Method.TAG);
		MethodInterface[] result = new Method[c.length];
		for (int i = 0; i < c.length; i++) {
			result[i] = new Method(c[i]);
		}
		return result;
	}

	private static FieldInterface[] fields(StructureTree st) throws BadTreeException {
		StructureTree[] c = st.getChildren(Field.TAG);
		FieldInterface[] result = new Field[c.length];
		for (int i = 0; i < c.length; i++) {
			result[i] = new Field(c[i]);
		}
		return result;
	}

	private static ClassInterface[] inner(StructureTree st) throws BadTreeException {
		StructureTree[] c = st.getChildren(TAG);
		ClassInterface[] result = new Class[c.length];
		for (int i = 0; i < c.length; i++) {
			result[i] = new Class(c[i]);
		}
		return result;
	}

	private static MetadataTagInterface metadata(StructureTree st) {
		StructureTree md = st.getOnlyChild(MetadataTag.TAG);
		return md == null ? null : new MetadataTag(md);
	}

	public StructureTree toStructureTree() {
		StructureTree st = new StructureTree(TAG);
		st.setParameter("package", packageName);
		st.setParameter("name", className);
		st.setParameter("superclass", superClassName);
		st.setParameter("interface", String.valueOf(isInterface));
		st.setParameter("toplevel", String.valueOf(isToplevel));
		st.setParameter("modifiers", String.valueOf(modifiers));
		Member.addNames(st, "superinterface", superInterfaces);
		MethodInterface[] m = getMethods();
		for (int i = 0; i < m.length; i++) {
			st.addNewChild(((Method) m[i]).toStructureTree());
		}
		FieldInterface[] f = getFields();
		for (int i = 0; i < f.length; i++) {
			st.addNewChild(((Field) f[i]).toStructureTree());
		}
		for (int i = 0; i < innerClasses.length; i++) {
			st.addNewChild(((Class) innerClasses[i]).toStructureTree());
		}
		if (metadata instanceof MetadataTag) {
			st.addNewChild(((MetadataTag) metadata).toStructureTree());
		}
		return st;
	}

	public MetadataTagInterface getMetadata() {
		return metadata;
	}

	public String getClassName() {
		return className;
	}

	public String getPckName() {
		return packageName;
	}

	public String getSuperclass() {
		return superClassName;
	}

	public String[] getSuperinterfaces() {
		return superInterfaces;
	}

	public boolean isInterface() {
		return isInterface;
	}

	public boolean isToplevel() {
		return isToplevel;
	}

	public int getModifiers() {
		return modifiers;
	}

	public FieldInterface[] getFields() {
		return fields;
	}

	public MethodInterface[] getMethods() {
		return methods;
	}

	public ClassInterface[] getInnerClasses() {
		return innerClasses;
	}

	public boolean isDeprecated() {
		return metadata instanceof MetadataTag && ((MetadataTag) metadata).getDeprecatedCurr();
	}

	public String toString() {
		return (packageName == null ? "" : packageName + ".") + className;
	}
}

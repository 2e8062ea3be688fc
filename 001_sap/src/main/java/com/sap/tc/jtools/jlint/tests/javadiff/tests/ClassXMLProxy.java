/*
 * Wraps a class read from XML reference directories as a ClassProxy. Each class it looks up is
 * kept in a static map by qualified name, so later proxies for the same name reuse that object.
 * The constructor sets the qualified name before calling getWrappedClass, which uses it as the
 * cache key. The field, method, inner-class, superclass and superinterface accessors turn the
 * wrapped data into further XML proxies that carry the same directory arrays. getOldVersion also
 * aligns the old and new class data around _missingClass markers.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.util.QualifiedName;
import com.sap.tc.jtools.jlint.tests.javadiff.util.SAPNameSpaceFilter;
import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.util.xml.XMLParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class proxy whose class information is read from the XML reference
 * directories.
 */
public class ClassXMLProxy extends ClassProxy {

	/**
	 * Cache of the classes already read, keyed by qualified name
	 */
	private static Map<String, ClassInterface> loaded_classes = new HashMap<String, ClassInterface>();
	/**
	 * Handed on to each field, method, inner-class and supertype proxy this class creates.
	 */
	private final String[] new_ref_dirs;
	/**
	 * Handed on only to the inner-class and supertype proxies, which are ClassXMLProxy instances
	 * themselves.
	 */
	private final String[] old_ref_dirs;
	
	public ClassXMLProxy(String pkg, String class_name, String[] oldRefDirs, 
			String[] new_ref_dirs, boolean isInterface, ILogHandler log) throws CanNotRetrieveClass {
		super(oldRefDirs, log);
		setNewRefDirs(new_ref_dirs);
		this.new_ref_dirs = new_ref_dirs;
		this.old_ref_dirs = oldRefDirs;
		// Must be set before getWrappedClass, which reads it as the cache key; new_ref_dirs is
		// assigned earlier for the same reason, because the lookup reads the field. Example: pkg
		// "a.b" and class_name "C" give the key "a.b.C".
		this.qualified_name = pkg + "." + class_name;
		this.wrapped = getWrappedClass(pkg, class_name, isInterface);
	}
	
	/**
	 * Replaces the shared cache, so proxies created afterwards read their classes again; proxies
	 * already built keep the objects they wrap.
	 */
	public static void flushStatics() {
		loaded_classes = new HashMap<String, ClassInterface>();
	}
	
	
	private ClassInterface getWrappedClass(String pkg, String class_name,
			boolean isInterface)
		throws CanNotRetrieveClass
	{
		try {
			// A cache hit skips reading the directories; a miss falls through to getNewClass.
			Object cache = loaded_classes.get(this.qualified_name);
			ClassInterface result = (ClassInterface)cache;
			if (result == null) {
				result = getNewClass(pkg, class_name, this.new_ref_dirs);
			}
			// When no directory yields the class, a ClassUnavailable is used instead and cached as
			// well, so later lookups of the same name do not search again.
			if (result == null) {
				result = new ClassUnavailable(this.qualified_name, isInterface);
			}
			loaded_classes.put(this.qualified_name, result);
			return result;
		} catch (BadTreeException e) {
			e.printStackTrace();
			throw new CanNotRetrieveClass(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new CanNotRetrieveClass(e.getMessage());
		} catch (XMLParseException e) {
			e.printStackTrace();
			throw new CanNotRetrieveClass(e.getMessage());
		}
	}
	

	
	/**
	 * Builds a new list and new FieldXMLProxy objects on every call, each bound to this class as
	 * its defining class.
	 */
	public List<FieldProxy> getFieldProxies() {
		FieldInterface[] fields = getFields();
		List<FieldProxy> result = new ArrayList<FieldProxy>();
		for (int i = 0; i < fields.length; ++i) {
			FieldProxy f = new FieldXMLProxy(fields[i], this.new_ref_dirs, getLog());
			f.setDefiningClass(this);
			result.add(f);
		}
		return result;
	}

	
	/**
	 * Entries that are plain Method objects get a new MethodXMLProxy defined by this class; every
	 * other entry is cast to MethodProxy and added as is, so it must already be one or the cast
	 * throws ClassCastException.
	 */
	public List<MethodProxy> getMethodProxies() {
		MethodInterface[] methods = getMethods();
		List<MethodProxy> result = new ArrayList<MethodProxy>();
		for (int i = 0; i < methods.length; ++i) {
			if (methods[i] instanceof Method) {
				Method tmp = (Method)methods[i];
				MethodProxy p = new MethodXMLProxy(tmp, this.new_ref_dirs, getLog());
				p.setDefiningClass(this);
				result.add(p);
			} else {
				MethodProxy tmp = (MethodProxy)methods[i];
				result.add(tmp);
			}
		}
		return result;
	}

	
	/**
	 * Each inner class is resolved by package and class name through a new ClassXMLProxy, so it
	 * goes through the same cache; inner classes are always resolved with isInterface false.
	 */
	public List<ClassBinding> getInnerClassProxies() {
		ClassInterface[] inners = getInnerClasses();
		List<ClassBinding> result = new ArrayList<ClassBinding>();
		for (int i = 0; i < inners.length; ++i) {
			ClassProxy c = new ClassXMLProxy(inners[i].getPckName(), inners[i]
					.getClassName(), this.old_ref_dirs,
					this.new_ref_dirs, false, super.getLog());
			result.add(c);
		}
		return result;
	}

	
	public Position getSourceLocation() {
		return null;
	}

	
	/**
	 * A null superclass name gives a null binding; otherwise QualifiedName.guessPkgAndClassName
	 * splits the name into package and class for the lookup.
	 */
	public ClassBinding getSuperclassBinding() {
		String super_class = getSuperclass();
		if (super_class == null) {
			return null;
		}
		String[] s = QualifiedName.guessPkgAndClassName(super_class);
		try {
			ClassXMLProxy result = new ClassXMLProxy(s[0],
				s[1], this.old_ref_dirs,
				this.new_ref_dirs, false, super.getLog());
			return result;
		} catch (CanNotRetrieveClass e) {
			if (SAPNameSpaceFilter.getInstance().isSAPClass(super_class)) {
				// Can not retrieve a SAP class
				// This is a hard error
				throw e;
			}
			return new ClassUnavailable(super_class, false);
		}
	}

	
	/**
	 * Resolves each superinterface the same way as getSuperclassBinding, but with isInterface
	 * true; a null array gives an empty list rather than null.
	 */
	public List<ClassBinding> getSuperinterfaceBindings() {
		String[] interfaces = getSuperinterfaces();
		if (interfaces == null) {
			return new ArrayList<ClassBinding>();
		}
		List<ClassBinding> result = new ArrayList<ClassBinding>();
		for (int i = 0; i < interfaces.length; ++i) {
			String[] s = QualifiedName.guessPkgAndClassName(interfaces[i]);
			try {
				result.add(new ClassXMLProxy(s[0],
						s[1], this.old_ref_dirs,
						this.new_ref_dirs, true, super.getLog()));
			} catch (CanNotRetrieveClass e) {
				if (SAPNameSpaceFilter.getInstance().isSAPClass(
						interfaces[i])) {
					// Can not retrieve a SAP class
					// This is a hard error
					throw e;
				}
				result.add(new ClassUnavailable(interfaces[i], true));
			}
		}
		return result;
	}
		
	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding#getMethodBindings()
	 */
	public List<? extends MethodBinding> getMethodBindings() {
		return getMethodProxies();
	}

	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding#getFieldBindings()
	 */
	public List<? extends FieldBinding> getFieldBindings() {
		return getFieldProxies();
	}

	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding#getInnerClassBindings()
	 */
	public List<ClassBinding> getInnerClassBindings() {
		return getInnerClassProxies();
	}
	
	/**
	 * The pair is corrected only when the base class returns an old version; the new side is this
	 * proxy's wrapped class, the object placed in the shared cache.
	 */
	public ClassOldProxy getOldVersion() {
		ClassOldProxy result = super.getOldVersion();
		if (result != null) {
			ClassInterface oldVersion = result.getWrapped();
			ClassInterface newVersion = this.wrapped;
			corectOldAndNewVersion(oldVersion, newVersion);
		}
		return result;
	}
	
	// the following methods correct an old and a new version of a class:
	// if one version contains a "_missingClass" marker method, constructor
	// or field, the other version gets that marker as well
	private static void deleteMethods(ClassInterface oneVersion, MethodInterface theDummy) {
		if (!(oneVersion instanceof ClassChangeable)) {
			return;
		}
		ClassChangeable oneVersion1 = (ClassChangeable)oneVersion;
		oneVersion1.replaceMethods(theDummy);
	}
	private static void deleteConstructors(ClassInterface oneVersion, MethodInterface theDummy) {
		if (!(oneVersion instanceof ClassChangeable)) {
			return;
		}
		ClassChangeable oneVersion1 = (ClassChangeable)oneVersion;
		oneVersion1.replaceConstructors(theDummy);
	}
	private static void deleteField(ClassInterface oneVersion, FieldInterface theDummy) {
		if (!(oneVersion instanceof ClassChangeable)) {
			return;
		}
		ClassChangeable oneVersion1 = (ClassChangeable)oneVersion;
		// The marker field goes in a one-element array because replaceFields takes an array.
		oneVersion1.replaceFields(new FieldInterface[]{theDummy});
	}
	/**
	 * Each marker found in one version replaces the methods, constructors or fields of the other
	 * version, so a class whose data is missing on one side compares as missing on both sides.
	 * The helpers change only a version that is a ClassChangeable.
	 */
	private static void corectOldAndNewVersion(ClassInterface oldVersion, ClassInterface newVersion) {
		if (oldVersion == null) {
			System.out.println("Something strange");
		}
		if (newVersion == null) {
			System.out.println("Something strange");
		}
		// Method markers are matched by method name, first from old to new.
		MethodInterface[] methods = oldVersion.getMethods();
		if (methods != null) {
			for (int i = 0; i < methods.length; i++) {
				String tmp = methods[i].getMethodName();
				if ("_missingClass".equals(tmp) == true) {
					deleteMethods(newVersion, methods[i]);
				}
			}
		}
		
		// Each pass reads the version's current members, so it sees any marker that an earlier
		// pass put in.
		methods = newVersion.getMethods();
		if (methods != null) {
			for (int i = 0; i < methods.length; i++) {
				String tmp = methods[i].getMethodName();
				if ("_missingClass".equals(tmp) == true) {
					deleteMethods(oldVersion, methods[i]);
				}
			}
		}
		// Constructor markers are recognised by a first parameter type of _missingClass rather
		// than by name; a constructor with no parameters leaves tmp null, which never matches.
		methods = oldVersion.getMethods();
		if (methods != null) {
			for (int i = 0; i < methods.length; i++) {
				String tmp = null;
				if (methods[i].isConstructor() == true) {
					String[] params = methods[i].getParameterTypes();
					if (params.length > 0) {
						tmp = params[0];
					}
				}
				if ("_missingClass".equals(tmp) == true) {
					deleteConstructors(newVersion, methods[i]);
				}
			}
		}
		methods = newVersion.getMethods();
		if (methods != null) {
			for (int i = 0; i < methods.length; i++) {
				String tmp = null;
				if (methods[i].isConstructor() == true) {
					String[] params = methods[i].getParameterTypes();
					if (params.length > 0) {
						tmp = params[0];
					}
				}
				if ("_missingClass".equals(tmp) == true) {
					deleteConstructors(oldVersion, methods[i]);
				}
			}
		}
		
		// Field markers are matched by field name, in both directions like the others.
		FieldInterface[] fields = oldVersion.getFields();
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				String tmp = fields[i].getName();
				if ("_missingClass".equals(tmp) == true) {
					deleteField(newVersion, fields[i]);
				}
			}
		}
		
		fields = newVersion.getFields();
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				String tmp = fields[i].getName();
				if ("_missingClass".equals(tmp) == true) {
					deleteField(oldVersion, fields[i]);
				}
			}
		}
	}
}

package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.util.QualifiedName;
import com.sap.tc.jtools.jlint.tests.javadiff.util.SAPNameSpaceFilter;
import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.util.xml.XMLParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A wrapper for our XML classes that implements ClassTraversable. This is used for old classes,
 * i.e. the XML-files that give information about the old version. Some methods of ClassInterface
 * are directly implemented, and some are implemented by delegation to this.wrapped.
 */
public class ClassOldProxy implements ClassTraversable {

  /**
   * A cache for classes already loaded. Static.
   */
  private static Map<String, com.sap.tc.jtools.jlint.javaelements.Class> loaded_classes = new HashMap<String, com.sap.tc.jtools.jlint.javaelements.Class>();

  /**
   * A marker instance stored in the cache for classes that could not be found. Static.
   */
  private static final com.sap.tc.jtools.jlint.javaelements.Class _dummyInstance =

  new com.sap.tc.jtools.jlint.javaelements.Class("java.lang", "Boolean", null, null, false, false,
      0, null, null, null);

  /**
   * The old class loaded from File.
   */
  private ClassInterface wrapped = null;

  /**
   * Cached value of qualified name.
   */
  private String qualified_name = null;

  /**
   * Points to old xml files of this class or any superclass that might be needed.
   */
  private final String[] _oldRefDirs;

  /**
   * Constructor allows one to specify the path to the xml files specifying old classes.
   * 
   * @param oldRefDirs
   *          path to old versions of (inherited) classes for this class
   * @param wrapped
   *          the inner object
   */
  ClassOldProxy(ClassInterface wrapped, String[] oldRefDirs) {
    this.wrapped = wrapped;
    this._oldRefDirs = oldRefDirs;
    // The qualified name is computed once here; a wrapped object without a package name gives a
    // name starting with "null.".
    qualified_name = wrapped.getPckName() + "." + wrapped.getClassName();
  }

  /**
   * Flush the static field loaded_classes.
   */
  public static void flushStatics() {
    // The cache is static and keeps its entries across runs until this is called.
    loaded_classes = new HashMap<String, com.sap.tc.jtools.jlint.javaelements.Class>();
  }

  /** Get the class name as it is given to the constructor. */
  public String getClassName() {
    return wrapped.getClassName();
  }

  /**
   * Get the fully qualified class name (package name and class name).
   */
  public String getQualifiedName() {
    return qualified_name;
  }

  /**
   * Get the package name as it is given to the constructor.
   */
  public String getPckName() {
    return wrapped.getPckName();
  }

  /** Get the superclass as it is given to the constructor. */
  public String getSuperclass() {
    return wrapped.getSuperclass();
  }

  /**
   * Get the superclass of the class. If there is no superclass, an unavailable java.lang.Object
   * is returned. Old versions are used for SAP classes.
   * 
   * @return the superclass, never null
   */
  public ClassTraversable getSuperclassTraverse() {
    String sc = getSuperclass();
    // A missing superclass name means java.lang.Object, which has no old XML, so an unavailable
    // placeholder stands in.
    if (sc == null) {
      return new ClassUnavailable("java.lang.Object", false);
    }
    ClassInterface super_class = null;
    try {
      super_class = ClassOldProxy.getClass(sc, _oldRefDirs);
    } catch (BadTreeException e) {
      e.printStackTrace();
      throw new CanNotRetrieveOldClass(e.getMessage());
    } catch (XMLParseException e) {
      e.printStackTrace();
      throw new CanNotRetrieveOldClass(e.getMessage());
    } catch (IOException e) {
      e.printStackTrace();
      throw new CanNotRetrieveOldClass(e.getMessage());
    }
    // A class that cannot be found is an error only inside the SAP namespace; other classes become
    // unavailable placeholders.
    if (super_class == null) {
      if (SAPNameSpaceFilter.getInstance().isSAPClass(sc)) {
        throw new CanNotRetrieveOldClass("The xml file for class " + sc + " is missing!");
      } else {
        return new ClassUnavailable(sc, false);
      }
    }
    return new ClassOldProxy(super_class, this._oldRefDirs);
  }

  /**
   * Get the class from the local cache.
   * 
   * @param qualified_name
   *          a <b>dot separated </b> qualified name
   * @return the requested class or null if not in the local cache
   */
  public static ClassInterface getClassFromCache(String qualified_name) {
    Object cache = loaded_classes.get(qualified_name);
    if (cache != null) {
      // The marker means an earlier lookup failed, so it is reported as not found without
      // searching again.
      if (cache == _dummyInstance) {
        return null;
      } else {
        return (ClassInterface) cache;
      }
    }
    return null;
  }

  /**
   * Get a class from a path. Internally the method {@link #getClass(QualifiedName, String)} is
   * called. The fully qualified class name does not <b>need </b> to contain the toplevel name, i.e.
   * both "com.example.util.Settings" and "com.example.util.Settings.TheClass" should work for
   * figuring out that Settings is toplevel class name in path "com.example.util".
   * 
   * @param qualified_name
   *          a <b>dot separated </b> qualified name
   * @param oldRefDir
   *          the name of a directory containing XML files, one per base directory of the compiled
   *          libraries of the old(!) component, or null to always return null (no old classes
   *          available)
   * @return the requested fully loaded class (structure tree file) or null, if it could not
   *         be found
   * @throws IOException
   *           if an error occurs reading the source
   * @throws XMLParseException
   *           If the class structure file is erroneous
   * @throws BadTreeException
   *           If a structure tree is erroneous
   */
  public static ClassInterface getClass(String qualified_name, String oldRefDir) throws IOException,
      XMLParseException, BadTreeException {
    Object cache = loaded_classes.get(qualified_name);
    if (cache != null) {
      // Either the marker instance or a class instance
      if (cache == _dummyInstance) {
        return null;
      } else {
        return (ClassInterface) cache;
      }
    }
    // A null directory gives null here without caching a miss, so a later call with a real
    // directory still searches.
    if (oldRefDir == null)
      return null;
    com.sap.tc.jtools.jlint.javaelements.Class result = getClass(new QualifiedName(qualified_name), oldRefDir);

    if (result != null) {
      // Only hits are cached here; misses are cached by the array overload, once every directory
      // has failed.
      loaded_classes.put(qualified_name, result);
      return result;
    } else {
      return result;
    }
  }

  /**
   * Same as getClass(qualified_name, oneDir), but with an array of base source directories.
   * 
   * @param oldRefDirs
   *          the names of a directory containing XML files, one per base directory of the compiled
   *          libraries
   */
  public static ClassInterface getClass(String qualified_name, String[] oldRefDirs)
      throws IOException, XMLParseException, BadTreeException {
    ClassInterface result = null;
    // Directories are tried in order and the first hit wins. A null array throws
    // NullPointerException.
    for (int i = 0; i < oldRefDirs.length; i++) {
      result = getClass(qualified_name, oldRefDirs[i]);
      if (result != null) {
        return result;
      }
    }
    // Caching the marker makes later lookups of the same name return null without touching the
    // file system.
    ClassOldProxy.loaded_classes.put(qualified_name, _dummyInstance);
    return null;
  }

  /**
   * Helper that does the real work. Tries to find the xml file using decreasing combinations of
   * path and toplevel class name.
   * 
   * @param name
   *          the qualified name as a QualifiedName instance
   * @param oneDir
   *          the name of the base source directory.
   * @return the loaded class or null, if it could not be found
   */
  private static com.sap.tc.jtools.jlint.javaelements.Class getClass(QualifiedName name,
      String oneDir) throws BadTreeException, IOException, XMLParseException {
    // On each recursion, name gives up one more leading segment as a directory. For "a.b.C", the
    // tries are class "a.b.C" in oneDir, then "b.C" in oneDir/a, then "C" in oneDir/a/b.
    String guessed_class = name.getRestAsClassName();
    com.sap.tc.jtools.jlint.javaelements.Class result = ClassProxy.loadOldClass(guessed_class, oneDir);
    if (result != null) {
      return result;
    }
    if (name.hasMorePossiblePackages()) {
      String next_dir = name.nextPackageName();
      return getClass(name, oneDir + File.separator + next_dir);
    } else {
      return null;
    }
  }

  /**
   * Returns the superinterfaces of a class. Old versions are used!
   * 
   * @return list of the interfaces, empty if no interfaces
   */
  public List<ClassTraversable> getSuperinterfacesTraverse() {
    String[] interfaces = wrapped.getSuperinterfaces();
    if (interfaces == null) {
      return new ArrayList<ClassTraversable>();
    }
    List<ClassTraversable> result = new ArrayList<ClassTraversable>();
    for (int i = 0; i < interfaces.length; i++) {
      String s_interf = interfaces[i];
      ClassInterface super_interface = null;
      try {
        super_interface = ClassOldProxy.getClass(s_interf, this._oldRefDirs);
      } catch (BadTreeException e) {
        e.printStackTrace();
        throw new CanNotRetrieveOldClass(e.getMessage());
      } catch (IOException e) {
        e.printStackTrace();
        throw new CanNotRetrieveOldClass(e.getMessage());
      } catch (XMLParseException e) {
        e.printStackTrace();
        throw new CanNotRetrieveOldClass(e.getMessage());
      }
      // Same rule as for the superclass: a missing SAP interface throws, and a missing non-SAP
      // interface becomes a placeholder.
      if (super_interface == null) {
        if (SAPNameSpaceFilter.getInstance().isSAPClass(s_interf)) {
          throw new CanNotRetrieveOldClass("The xml file for interface " + s_interf
              + " is missing!");
        } else {
          result.add(new ClassUnavailable(s_interf, true));
        }
      } else {
        result.add(new ClassOldProxy(super_interface, this._oldRefDirs));
      }
    }
    return result;
  }

  /**
   * Get the superinterfaces as given to the constructor.
   */
  public String[] getSuperinterfaces() {
    return wrapped.getSuperinterfaces();
  }

  /**
   * Is this class an interface?
   */
  public boolean isInterface() {
    return wrapped.isInterface();
  }

  /**
   * Does this Class represent a toplevel class?
   */
  public boolean isToplevel() {
    // Inner classes carry their outer name with a dot, so a class name without a dot means a
    // toplevel class.
    return (wrapped.getClassName().indexOf('.') < 0);
  }

  /**
   * Get the modifiers of this class
   */
  public int getModifiers() {
    return wrapped.getModifiers();
  }

  public FieldInterface[] getFields() {
    return wrapped.getFields();
  }

  public MethodInterface[] getMethods() {
    return wrapped.getMethods();
  }

  /** Get the inner class given to the constructor. */
  public ClassInterface[] getInnerClasses() {
    return wrapped.getInnerClasses();
  }

  /**
   * @return the inner classes, basically getInnerClasses(), but of type ClassTraversable.
   */
  public List<ClassTraversable> getInnerClassesTraverse() {
    ClassInterface[] inner = wrapped.getInnerClasses();
    if (inner == null) {
      return new ArrayList<ClassTraversable>();
    }

    List<ClassTraversable> result = new ArrayList<ClassTraversable>();

    for (int i = 0; i < inner.length; i++) {
      ClassOldProxy in = new ClassOldProxy(inner[i], this._oldRefDirs);
      result.add(in);
    }

    return result;
  }

  /**
   * No location information is available for old classes; always returns null.
   */
  public Position getSourceLocation() {
    return null;
  }

  /**
   * A convenience method that returns a map of Lists of all fields of this class (including
   * inherited ones!) from classes that belong to the SAP namespace (i.e. does not include Java SE
   * and Java EE classes). The key of the map are the field names. Returned fields come from XML
   * (old versions).
   * 
   * @return not null, but maybe an empty collection
   */
  public Map<String, List<FieldInterface>> getAllSAPDefinedFields() {
    Map<String, List<FieldInterface>> result = new HashMap<String, List<FieldInterface>>();
    // Superclass fields go in first; interface fields are appended under the same keys, and direct
    // fields last replace whole entries, so they hide inherited ones.
    result.putAll(getAllDefinedFields(getSuperclassTraverse()));
    for (Iterator<ClassTraversable> it_interface = getSuperinterfacesTraverse().iterator(); it_interface
        .hasNext();) {
      ClassTraversable interf = it_interface.next();
      Map<String, List<FieldInterface>> inherited = getAllDefinedFields(interf);
      mergeMapEntries(result, inherited);
    }
    FieldInterface[] direct_fields = getFields();
    // A null field array from the wrapped class throws NullPointerException here.
    for (int i = 0; i < direct_fields.length; i++) {
      List<FieldInterface> entry = new LinkedList<FieldInterface>();
      entry.add(direct_fields[i]);
      result.put(direct_fields[i].getName(), entry);
    }
    return result;
  }

  /**
   * Internal method that is used to merge two Maps. Lists under the same key are concatenated.
   */
  private <T> void mergeMapEntries(Map<String, List<T>> target, Map<String, List<T>> to_merge) {
    for (Iterator<String> it_key = to_merge.keySet().iterator(); it_key.hasNext();) {
      String key = it_key.next();
      // The list already in target is changed in place, so it must be mutable; the lists built in
      // this class are.
      List<T> value = target.get(key);
      if (value != null) {
        value.addAll(to_merge.get(key));
      } else {
        target.put(key, to_merge.get(key));
      }
    }
  }

  /**
   * Get all fields defined in c and its supertypes (only as far as they belong to the SAP
   * namespace).
   */
  private Map<String, List<FieldInterface>> getAllDefinedFields(ClassTraversable c) {
    Map<String, List<FieldInterface>> result = new HashMap<String, List<FieldInterface>>();
    if (c == null) {
      return result;
    }
    // The walk stops at the first non-SAP type, so supertypes above it are never visited.
    if (!SAPNameSpaceFilter.getInstance().isSAPClass(c.getQualifiedName())) {
      return result;
    }
    result.putAll(getAllDefinedFields(c.getSuperclassTraverse()));
    for (Iterator<? extends ClassTraversable> it_interface = c.getSuperinterfacesTraverse()
        .iterator(); it_interface.hasNext();) {
      ClassTraversable interf = it_interface.next();
      Map<String, List<FieldInterface>> inherited = getAllDefinedFields(interf);
      mergeMapEntries(result, inherited);
    }
    // Own fields replace the whole list under their name, hiding anything inherited.
    FieldInterface[] it_fields = c.getFields();
    for (int i = 0; i < it_fields.length; i++) {
      FieldInterface f = it_fields[i];
      List<FieldInterface> entry = new LinkedList<FieldInterface>();
      entry.add(f);
      result.put(f.getName(), entry);
    }

    return result;
  }

  /**
   * A convenience method that returns a map of Lists of all inner classes of this class (including
   * inner classes from inherited!) for which the method getQualifiedName belongs to the SAP
   * namespace (i.e. does not include Java SE and Java EE classes). The key of the map are the inner
   * class names. Returned inner classes come from XML (old versions).
   * 
   * @return not null, but maybe an empty collection
   */
  public Map<String, List<ClassTraversable>> getAllSAPDefinedInnerClasses() {
    Map<String, List<ClassTraversable>> result = new HashMap<String, List<ClassTraversable>>();
    result.putAll(getAllDefinedInnerClasses(getSuperclassTraverse()));
    for (Iterator<ClassTraversable> it_interface = getSuperinterfacesTraverse().iterator(); it_interface
        .hasNext();) {
      ClassTraversable interf = it_interface.next();
      Map<String, List<ClassTraversable>> inherited = getAllDefinedInnerClasses(interf);
      mergeMapEntries(result, inherited);
    }
    for (Iterator<ClassTraversable> it_inner = getInnerClassesTraverse().iterator(); it_inner
        .hasNext();) {
      ClassTraversable c = it_inner.next();
      List<ClassTraversable> entry = new LinkedList<ClassTraversable>();
      entry.add(c);
      result.put(QualifiedName.getInnerClassNameOnly(c.getClassName()), entry);
    }
    return result;
  }

  /**
   * Get all inner classes defined in c and its supertypes (only as far as they belong to the SAP
   * namespace).
   */
  private Map<String, List<ClassTraversable>> getAllDefinedInnerClasses(ClassTraversable c) {
    Map<String, List<ClassTraversable>> result = new HashMap<String, List<ClassTraversable>>();
    if (c == null) {
      return result;
    }
    if (!SAPNameSpaceFilter.getInstance().isSAPClass(c.getQualifiedName())) {
      return result;
    }
    result.putAll(getAllDefinedInnerClasses(c.getSuperclassTraverse()));
    for (Iterator<? extends ClassTraversable> it_interface = c.getSuperinterfacesTraverse()
        .iterator(); it_interface.hasNext();) {
      ClassTraversable interf = it_interface.next();
      Map<String, List<ClassTraversable>> inherited = getAllDefinedInnerClasses(interf);
      mergeMapEntries(result, inherited);
    }
    ClassInterface[] inner_clz = c.getInnerClasses();
    for (int i = 0; i < inner_clz.length; i++) {
      // Inner ClassInterface objects that do not implement ClassTraversable are wrapped as old
      // proxies.
      ClassTraversable inner = (inner_clz[i] instanceof ClassTraversable)
          ? (ClassTraversable) inner_clz[i] : new ClassOldProxy(inner_clz[i], this._oldRefDirs);
      String key =QualifiedName.getInnerClassNameOnly(inner.getClassName()); 
  
      List<ClassTraversable> entry = new LinkedList<ClassTraversable>();
      entry.add(inner);
      result.put(key, entry);
    }

    return result;
  }

  /**
   * A convenience method that returns a Collection of all methods of this class (including
   * methods inherited from supertypes!) for which the declaring type belongs to the SAP
   * namespace (i.e. does not include Java SE and Java EE classes). Only the most concrete
   * implementation of a method is returned; superclass methods take precedence over interface
   * methods. Inherited methods for which the access modifier is package or private are not
   * returned.
   * 
   * @return not null, but maybe an empty collection
   */
  public Collection<MethodInterface> getAllSAPDefinedMethods() {
    Map<String, MethodInterface> inherited = new HashMap<String, MethodInterface>();
    // Interfaces go in first and the superclass after, so the superclass wins on equal signatures;
    // declared methods then override both.
    for (Iterator<ClassTraversable> it_interface = getSuperinterfacesTraverse().iterator(); it_interface
        .hasNext();) {
      ClassTraversable interf = it_interface.next();
      inherited.putAll(getAllInheritedMethods(interf));
    }
    inherited.putAll(getAllInheritedMethods(getSuperclassTraverse()));
    MethodInterface[] decl_method = getMethods();
    for(int i = 0; i < decl_method.length; i++){
      MethodInterface method = decl_method[i];
      // Methods are keyed by their string signature, so overloads stay apart and overrides replace
      // entries.
      inherited.put(MethodProxy.getStrRepOfMethod(method), method);
    }
    return inherited.values();
  }

  /**
   * Get methods inherited by the given class, excluding those where the access modifier is not at
   * least protected.
   */
  private Map<String, MethodInterface> getAllInheritedMethods(ClassTraversable c) {
    if (c == null) {
      return new HashMap<String, MethodInterface>();
    }
    if (!SAPNameSpaceFilter.getInstance().isSAPClass(c.getQualifiedName())) {
      return new HashMap<String, MethodInterface>();
    }
    Map<String, MethodInterface> inherited = new HashMap<String, MethodInterface>();
    for (Iterator<? extends ClassTraversable> it_interface = c.getSuperinterfacesTraverse()
        .iterator(); it_interface.hasNext();) {
      ClassTraversable interf = it_interface.next();
      inherited.putAll(getAllInheritedMethods(interf));
    }
    inherited.putAll(getAllInheritedMethods(c.getSuperclassTraverse()));
    MethodInterface[] it_method = c.getMethods();
    for (int i = 0; i < it_method.length; i++) {
      MethodInterface method = it_method[i];
    	// A null method name marks a constructor, which is not inherited.
    	if (method.getMethodName() != null) { //constructors are not inherited
    		// A private or package-private redeclaration removes the inherited entry rather than
    		// leaving a less specific one visible.
    		if (!isVisibilityLTProtected(method.getModifiers())) {
    		  inherited.put(MethodProxy.getStrRepOfMethod(method), method);
    		} else {
    		  inherited.remove(MethodProxy.getStrRepOfMethod(method));
    		}
    	}
    }
    return inherited;
  }

  private boolean isVisibilityLTProtected(int mod) {
    // "LT" means lower than protected: true for private and for package-private access.
    return (!Modifier.isPublic(mod) && !Modifier.isProtected(mod));
  }

  /**
   * Does the class have the deprecated property?
   *
   * @return true iff the class is deprecated
   */
  public boolean isDeprecated() {
    // The cast requires the wrapped object to be a javaelements.Class; any other ClassInterface
    // throws ClassCastException.
    boolean result = ((com.sap.tc.jtools.jlint.javaelements.Class)wrapped).isDeprecated(); 
    return result;
 }

  public ClassInterface getWrapped() {
    return wrapped;
  }
}

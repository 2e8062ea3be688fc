package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IReferenceTypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.util.QualifiedName;
import com.sap.tc.jtools.jlint.tests.javadiff.util.SAPNameSpaceFilter;
import com.sap.tc.jtools.jlint.tests.javadiff.wrapper.Wrapper;
import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.util.structures.StructureTree;
import com.sap.tc.jtools.util.xml.XMLParseException;
import com.sap.tc.jtools.util.xml.XMLTool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Shadow class to handle physical and type bindings transparently.
 */
public class ClassProxy implements ClassBinding {
	
  /**
   * The wrapped class, <code>null</code> if constructed
   * without a class.
   */
  protected ClassInterface wrapped = null;

  /**
   * Fully qualified name (pck + sym) of the wrapped class.
   */
  protected String qualified_name = null;
  
  /**
   * Class declaration (AST node). <code>null</code>,
   * if not available or constructed from class file.
   */
  private ITypeDeclaration type_decl = null;
  
  /** Type binding, <code>null</code>, if constructed from class file. */
  private IReferenceTypeBinding ref_binding = null;
  
  /**
   * Directories in which to look for additional classes.
   */
  private static String[] _newRefDirs = null;
  /**
   * Shared by every instance. Each constructor that receives a non-null array overwrites it,
   * except the binding constructor, which sets it only while it is still null.
   */
  private static String[] _oldRefDirs = null;
  private ILogHandler _log = null;

  /**
   * Wraps an AST node.
   * 
   * @param target AST node to wrap.
   * @param oldRefDirs All libraries to be analyzed.
   */
  public ClassProxy(ITypeDeclaration target, String[] oldRefDirs, ILogHandler log) {
    // This constructor always resets the shared old reference dirs to its argument, even when that
    // argument is null.
    type_decl = target;
    ref_binding = target.resolveBinding();
    // Counts as top level only when the type is neither local nor a member. The wrapper is built
    // with this flag.
    boolean is_toplevel = ((!target.isLocalTypeDeclaration()) 
                           && (!target.isMemberTypeDeclaration()));
    wrapped = Wrapper.wrap(ref_binding, is_toplevel);
    // A class in the default package still gets a leading separator, e.g. pck "" and class "A"
    // give ".A".
    qualified_name = (wrapped.getPckName() + "."
                      + wrapped.getClassName());
    _oldRefDirs = oldRefDirs;
    _log = log;
  }

  /**
   * Wraps an AST binding.
   * 
   * @param target type binding to wrap.
   * @param oldRefDirs All librabries to be analyzed.
   */
  ClassProxy(IReferenceTypeBinding target, String[] oldRefDirs, ILogHandler log) {
    ref_binding = target;
    boolean is_toplevel = target.isTopLevel();
    wrapped = Wrapper.wrap(target, is_toplevel);
    qualified_name = (wrapped.getPckName() + "."
                      + wrapped.getClassName());
    // The first non-null value wins here. Later bindings built from superclasses or interfaces
    // cannot replace the dirs.
    if ((oldRefDirs != null) && (_oldRefDirs == null)) {
      _oldRefDirs = oldRefDirs;
    }
    _log = log;
  }

  /**
   * Dummy, if no classes to be wrapped.
   * 
   * @param oldRefDirs
   *                Libraries to be analyzed
   */
  ClassProxy(String[] oldRefDirs, ILogHandler log) {
    // This constructor leaves wrapped, type_decl and ref_binding null. Any accessor that
    // dereferences them throws NullPointerException on an instance built this way.
    if (oldRefDirs != null) {
      _oldRefDirs = oldRefDirs;
    }
    _log = log;
  }

  /**
   * Set the new reference dirs.
   * 
   * @param newRefDirs
   *                a string array with the directory string.
   */
  public static void setNewRefDirs(String[] newRefDirs) {
    _newRefDirs = newRefDirs;
  }

  /**
   * Get class name (without the fully qualified package name.)
   * 
   * @return Class name without pcks.
   */
  public String getClassName() {
    return wrapped.getClassName();
  }

  /**
   * Get the fully qualified class name (pck + "." + sym).
   * 
   * @return Fully qualified name.
   */
  public String getQualifiedName() {
    return qualified_name;
  }

  /**
   * Get the package.
   * 
   * @return Pck name.
   */
  public String getPckName() {
    return wrapped.getPckName();
  }

  /**
   * Get the name of the superclass.
   * 
   * @return String with the name of the super class.
   */
  public String getSuperclass() {
    return wrapped.getSuperclass();
  }

  /**
   * Returns a fresh proxy on each call, so identity comparison between results never matches.
   */
  public ClassTraversable getSuperclassTraverse() {
    return getSuperclassBinding();
  }

  public List<? extends ClassTraversable> getSuperinterfacesTraverse() {
    return getSuperinterfaceBindings();
  }

  /**
   * Get names of interfaces the class belonging to this object implements.
   * 
   * @return String array with interface names.
   */
  public String[] getSuperinterfaces() {
    return wrapped.getSuperinterfaces();
  }

  /**
   * Check if the class belonging to this object is an interface.
   * 
   * @return <code>true</code>, if it is an interface; <code>false</code>
   *         else.
   */
  public boolean isInterface() {
    return wrapped.isInterface();
  }

  /**
   * Check if the class belonging to this object is a top level class.
   * 
   * @return <code>true</code>, if it is a top level class;
   *         <code>false</code> else.
   */
  public boolean isToplevel() {
    // The class name of a nested class carries a '.', e.g. "Outer.Inner" is not top level.
    return (wrapped.getClassName().indexOf('.') < 0);
  }

  /**
   * Get the modifiers of the wrapped class.
   * 
   * @return See above.
   */
  public int getModifiers() {
    return wrapped.getModifiers();
  }

  /**
   * Get the wrapped class.
   * 
   * @return Wrapped class.
   */
  public ClassInterface getWrapped() {
    return wrapped;
  }

  /**
   * Get all fields of the class belonging to this object.
   * 
   * @return Array with fields.
   */
  public FieldInterface[] getFields() {
    // Each call stamps this proxy as the defining class on the wrapped fields. The cast requires
    // every element to be a Field.
    FieldInterface[] fields = wrapped.getFields();
    for (int i = 0; i < fields.length; i++) {
      ((Field) fields[i]).setDefiningClass(this);
    }
    return fields;
  }

  /**
   * Get all fields of the class belonging to this object.
   * 
   * @return List with fields.
   */
  public List<FieldProxy> getFieldProxies() {
    // Requires a source declaration. For a binding-only proxy type_decl is null and this throws
    // NullPointerException.
    IFieldDeclaration[] fields = type_decl.getFields();
    List<FieldProxy> result = new ArrayList<FieldProxy>();
    for (int i = 0; i < fields.length; i++) {
      FieldProxy f = new FieldProxy(fields[i], _log);
      f.setDefiningClass(this);
      result.add(f);
    }
    return result;
  }

  /**
   * Get all methods of the class belonging to this object
   * (constructors are treated as methods).
   * 
   * @return Array with methods.
   */
  public MethodInterface[] getMethods() {
    // The cast requires every element to be a Method.
    MethodInterface[] methods = wrapped.getMethods();
    for (int i = 0; i < methods.length; i++) {
      ((Method) methods[i]).setDefiningClass(this);
    }
    return methods;
  }

  /**
   * Get all methods of the class belonging to this object
   * (constructors are treated as methods).
   * 
   * @return List with methods.
   */
  public List<MethodProxy> getMethodProxies() {
    // Same precondition as getFieldProxies: works only when type_decl is set.
    IMethodDeclaration[] methods = type_decl.getMethods();
    List<MethodProxy> result = new ArrayList<MethodProxy>();
    for (int i = 0; i < methods.length; i++) {
      MethodProxy p = new MethodProxy(methods[i], _log);
      p.setDefiningClass(this);
      result.add(p);
    }
    return result;
  }

  /**
   * Get all inner classes of the class belonging to this object.
   * 
   * @return Array with inner classes.
   */
  public ClassInterface[] getInnerClasses() {
    return wrapped.getInnerClasses();
  }

  /**
   * Get all inner classes of the class belonging to this object.
   * 
   * @return List with inner class bindings.
   */
  public List<ClassBinding> getInnerClassProxies() {
    // Same precondition as getFieldProxies: works only when type_decl is set.
    ITypeDeclaration[] bindings = type_decl.getTypes();
    List<ClassBinding> result = new ArrayList<ClassBinding>();
    for (int i = 0; i < bindings.length; i++) {
      ClassProxy c = new ClassProxy(bindings[i], _oldRefDirs, _log);
      result.add(c);
    }
    return result;
  }

  /**
   * Get the source location. That means, retrieve the class declaration (AST) of
   * the wrapped class.
   * 
   * @return NamePosition for inner class, interface, ... . <code>null</code>, if
   *         the tree is created from binary.
   */
  public Position getSourceLocation() {
    return type_decl;
  }

  /**
   * Get old version of this class.
   * 
   * @return Old version of this class, <code>null</code> if not found.
   */
  public ClassOldProxy getOldVersion() {
    try {
      // A missing class is reported as null. Lookup failures are rethrown unchecked as
      // CanNotRetrieveOldClass after the stack trace is printed.
      ClassInterface tmp = ClassOldProxy.getClass(qualified_name, _oldRefDirs);
      if (tmp == null) {
    	  return null;
      }
      ClassOldProxy result = new ClassOldProxy(tmp, _oldRefDirs);
      return result;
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
  }

  /**
   * Load the new version of a class.
   * 
   * @param packageName
   *                full qualified name of the package where the wanted class is
   *                expected.
   * @param className
   *                symbolic name of the class
   * @param referenceDirs
   *                Directories - and probably zip files therein - with
   *                preprocessed Java classes (to know how the superclasses and
   *                interfaces look like).
   * @return New class.
   */
  protected final com.sap.tc.jtools.jlint.javaelements.Class getNewClass(
      String packageName, String className, String[] referenceDirs)
      throws IOException, XMLParseException, BadTreeException {
    if (referenceDirs == null) {
      return null;
    }
    // store the result and the property we found the class we look for yet or
    // not.
    com.sap.tc.jtools.jlint.javaelements.Class result = null;
    // Array names recurse on the element name, so "A[][]" looks up "A[]", which looks up "A". Only
    // the innermost element is read from the reference dirs.
    if (className.endsWith("[]")) {
      // an array is represented by one synthetic class that takes some
      // properties of its base class
      String baseName = className.substring(0, className.length() - 2);
      com.sap.tc.jtools.jlint.javaelements.Class baseClass = getNewClass(
          packageName, baseName, referenceDirs);
      // variables for the structure implementing the class
      String parentName = (packageName + "." + baseName);
      String[] interfaces = new String[0];
      boolean isInterface = false;
      // The synthetic array class counts as top level exactly when a package is given.
      boolean isToplevel = packageName != null;
      int modifier = Modifier.PUBLIC;
      // the metadata tag is needed
      MetadataTagInterface metaData = null;
      // When the element class cannot be found, the array is public, non-interface and has no
      // metadata.
      if (baseClass != null) {
        isInterface = baseClass.isInterface();
        modifier = baseClass.getModifiers();
        metaData = baseClass.getMetadata();
      }
      // create the array structures for fields, methods, classes
      MethodInterface[] methods = new MethodInterface[0];
      FieldInterface[] fields = new FieldInterface[0];
      ClassInterface[] classes = new ClassInterface[0];
      result = new ClassChangeable(packageName, className, parentName,
          interfaces, isInterface, isToplevel, modifier, methods, fields,
          classes, metaData);
    } else {
      // try each reference directory until the class is found
      for (int i = 0; i < referenceDirs.length; i++) {
        String oneDir = referenceDirs[i];
        result = getClass(packageName, className, oneDir);
        if (result != null)
          return result;
      }
    }
    return result;
  }

  /**
   * referenceDir is not used. The lookup always goes through the static new reference dirs.
   */
  private com.sap.tc.jtools.jlint.javaelements.Class getClass(String packageName,
      String className, String referenceDir) {
    com.sap.tc.jtools.jlint.javaelements.Class result = null;
    String fullClassName = null;
    if (packageName != null) {
      // Builds a path-like key, e.g. "a.b" and "C" become "a/b/C" on a '/' separator platform.
      fullClassName = packageName.replace('.', File.separatorChar)
          + File.separator + className;
    } else {
      fullClassName = className;
    }
    if (fullClassName.endsWith("[]")) {
      throw new RuntimeException("trying to load array class " + fullClassName);
    }

    result = loadNewClass(fullClassName);
    return result;
  }
  
  /**
   * Load a class of the old version.
   * 
   * @param guessed_class qualified name of the class to be searched for.
   * @param oldRefDir old version of the library.
   * @return Class with the given name, <code>null</code>, if the 
   * class is not custom-made (e.g. run-time library) or has not been found.
   */
  public static com.sap.tc.jtools.jlint.javaelements.Class loadOldClass(
                                          String guessed_class,
                                          String oldRefDir) {
    InputStream in = APIDiffUtil.findClassInZips(guessed_class,
                                                 new String[] { oldRefDir });
    if (in != null) {
      return loadClass(in);
    }
    return null;
  }
  
  /**
   * Load a class of the new version from the new reference dirs.
   * 
   * @param guessed_class qualified name of the class to be searched for.
   * @return Class with the given name, <code>null</code>, if the 
   * class is not custom-made (e.g. run-time library) or has not been found.
   */
  public static com.sap.tc.jtools.jlint.javaelements.Class loadNewClass(
                                          String guessed_class) {
    // Searches the static _newRefDirs, so setNewRefDirs must be called before this is used.
    InputStream in = APIDiffUtil.findClassInZips(guessed_class, _newRefDirs);
    if (in != null) {
      return loadClass(in);
    }
    return null;
  }

  /**
   * When parsing fails, the error is only printed and a null tree is handed to the ClassChangeable
   * constructor.
   */
  private static com.sap.tc.jtools.jlint.javaelements.Class loadClass(InputStream in) {
    StructureTree st = null;
    try {
      st = XMLTool.parseStream(in);
    } catch (IOException e) {
      e.printStackTrace();
    } catch (XMLParseException e) {
      e.printStackTrace();
    }
    try {
      return new ClassChangeable(st);
    } catch (BadTreeException e) {
      e.printStackTrace();
      return null;
    }
  }

  // ------------- ClassBinding interface impl -----------------------

  public ClassBinding getSuperclassBinding() {
    // Every call builds a new proxy over the binding, with no caching.
    IReferenceTypeBinding super_class = ref_binding.getSuperclass();
    if (super_class == null) {
      return null;
    }
    return new ClassProxy(super_class, _oldRefDirs, _log);
  }

  public List<ClassBinding> getSuperinterfaceBindings() {
    IReferenceTypeBinding[] interfaces = ref_binding.getInterfaces();
    // A null interface array is treated the same as no interfaces.
    if (interfaces == null) {
      return new ArrayList<ClassBinding>();
    }
    List<ClassBinding> result = new ArrayList<ClassBinding>();
    for (int i = 0; i < interfaces.length; i++) {
      result.add(new ClassProxy(interfaces[i], _oldRefDirs, _log));
    }
    return result;
  }

  public List<? extends MethodBinding> getMethodBindings() {
    IMethodBinding[] methods = ref_binding.getAvailableMethods();
    List<MethodBinding> result = new ArrayList<MethodBinding>();
    for (int i = 0; i < methods.length; i++) {
      MethodProxy p = new MethodProxy(methods[i], _log);
      p.setDefiningClass(this);
      result.add(p);
    }
    return result;
  }

  public List<? extends FieldBinding> getFieldBindings() {
    IVariableBinding[] fields = ref_binding.getDeclaredFields();
    List<FieldBinding> result = new ArrayList<FieldBinding>();
    for (int i = 0; i < fields.length; i++) {
      FieldProxy f = new FieldProxy(fields[i], _log);
      f.setDefiningClass(this);
      result.add(f);
    }
    return result;
  }

  public List<ClassBinding> getInnerClassBindings() {
    IReferenceTypeBinding[] bindings = ref_binding.getDeclaredTypes();
    List<ClassBinding> result = new ArrayList<ClassBinding>();
    for (int i = 0; i < bindings.length; i++) {
      ClassProxy c = new ClassProxy(bindings[i], _oldRefDirs, _log);
      result.add(c);
    }
    return result;
  }

  /**
   * Return the log handler.
   * 
   * @return Log handler.
   */
  protected ILogHandler getLog() {
    return _log;
  }
  
  /**
   * Get all fields that are inherited from SAP superclasses /
   * interfaces and all fields of this class.
   * @return Fields available by this class by inheritance.
   */
  public Map<String, List<FieldBinding>> getAllSAPDefinedFields() {
	  // mapping: field name ==> corresponding field bindings
	  Map<String, List<FieldBinding>> result = new HashMap<String, List<FieldBinding>>();
	  // get inherited fields
	  // get fields of superclass
	  result.putAll(getAllDefinedFields(getSuperclassBinding()));
	  // get fields of superinterfaces
	  Iterator<ClassBinding> it_interface = getSuperinterfaceBindings().iterator();
	  while (it_interface.hasNext()) {
		  ClassBinding interf = it_interface.next();
		  Map<String, List<FieldBinding>> inherited = getAllDefinedFields(interf);
		  mergeMapEntries(result, inherited);
	  }
	  // extend by fields of this class
	  Iterator<? extends FieldBinding> it_fields = getFieldBindings().iterator();
	  // Source declarations take precedence over bindings when both exist. The binding iterator is
	  // created first and then discarded.
	  if (type_decl != null) {
		  it_fields = getFieldProxies().iterator();
	  }
	  // Own fields replace every inherited list with the same name, so hiding leaves one entry.
	  while (it_fields.hasNext()) {
		  FieldBinding f = it_fields.next();
		  List<FieldBinding> entry = new LinkedList<FieldBinding>();
		  entry.add(f);
		  result.put(f.getName(), entry);
	  }
	  return result;
  }
  
  /**
   * Put all entries from <code>to_merge</code> to <code>target</code>.
   * If mapping: key ==> list1 exists in <code>target</code> and
   * <code>to_merge</code>, merge it to list1 + list2 in 
   * <code>target</code>.
   * @param target The map to be extended by <code>to_merge</code>.
   * @param to_merge Map to be merged to <code>target</code>.
   */
  private <T> void mergeMapEntries(Map<String, List<T>> target, 
		                       Map<String, List<T>> to_merge) {
      // Lists from to_merge are adopted by reference, not copied. A later addAll on a merged key
      // also changes the list held in to_merge.
      Iterator<String> it_key = to_merge.keySet().iterator();
      while (it_key.hasNext()) {
    	  String key = it_key.next();
    	  List<T> value = target.get(key);
    	  if (value != null) {
    		  value.addAll(to_merge.get(key));
    	  } else {
    		  target.put(key, to_merge.get(key));
    	  }
      }
  }
  
  /**
   * Get recursively all fields defined in <code>c</code>,
   * its superclasses and its superinterfaces as
   * name string ==> corresponding field bindings.
   * @param c The class to collect the fields for.
   * @return name string ==> corresponding field bindings.
   */
  private Map<String, List<FieldBinding>> getAllDefinedFields(ClassBinding c) {
	  Map<String, List<FieldBinding>> result = new HashMap<String, List<FieldBinding>>();
	  if (c == null) {
		  return result;
	  }
	  // Recursion stops at non-SAP classes, so their fields and any ancestors above them are left
	  // out.
	  if (!SAPNameSpaceFilter.getInstance().isSAPClass(
			  c.getQualifiedName())) {
		  return result;
	  }
	  // recursively get inherited fields
	  // get fields of superclass
	  result.putAll(getAllDefinedFields(c.getSuperclassBinding()));
	  // get fields of superinterfaces
	  Iterator<ClassBinding> it_interface = c.getSuperinterfaceBindings().iterator();
	  while (it_interface.hasNext()) {
		  ClassBinding interf = it_interface.next();
		  mergeMapEntries(result, getAllDefinedFields(interf));
	  }
	  // extend by fields of this class
	  Iterator<? extends FieldBinding> it_fields = c.getFieldBindings().iterator();
	  while (it_fields.hasNext()) {
		  FieldBinding f = it_fields.next();
		  List<FieldBinding> entry = new LinkedList<FieldBinding>();
		  entry.add(f);
		  result.put(f.getName(), entry);
	  }		  
	  return result;
  }
  
  /**
   * Get all nested classes that may be references by <code>this</code>
   * (own inner classes and inner classes inherited from SAP classes).
   * @return A map with relative inner class name ==> corresponding
   * class of all relevant inner classes.
   */
  public Map<String, List<ClassTraversable>> getAllSAPDefinedInnerClasses() {
	  Map<String, List<ClassTraversable>> result = new HashMap<String, List<ClassTraversable>>();
	  // get inherited classes
	  result.putAll(getAllDefinedInnerClasses(getSuperclassBinding()));
	  Iterator<ClassBinding> it_interface = getSuperinterfaceBindings().iterator();
	  while (it_interface.hasNext()) {
		  ClassBinding interf = it_interface.next();
		  Map<String, List<ClassTraversable>> inherited = getAllDefinedInnerClasses(interf);
		  mergeMapEntries(result, inherited);
	  }
	  // get classes of this class
	  Iterator<ClassBinding> it_inner = getInnerClassBindings().iterator();
	  // Source declarations are preferred, as with fields.
	  if (type_decl != null) {
		  it_inner = getInnerClassProxies().iterator();
	  }
	  while (it_inner.hasNext()) {
		  ClassTraversable c = it_inner.next();
		  List<ClassTraversable> entry = new LinkedList<ClassTraversable>();
		  entry.add(c);
		  // Keyed by the inner part of the name only, so an own inner class replaces inherited
		  // ones of the same simple name.
		  result.put(QualifiedName.getInnerClassNameOnly(c.getClassName()), entry);
	  }
	  return result;
  }
  
  /**
   * Get recursively all inner classes directly or indirectly
   * available by <code>c</code> (using inheritance).
   * @param c Class to use implementation details and inheritance 
   * relations from to collect the inner classes.
   * @return All classes accessible by inheritance. Map with
   * name string ==> List of inner class bindings
   */
  private Map<String, List<ClassTraversable>> getAllDefinedInnerClasses(ClassBinding c) {
	  Map<String, List<ClassTraversable>> result = new HashMap<String, List<ClassTraversable>>();
	  if (c == null) {
		  return result;
	  }
	  if (!SAPNameSpaceFilter.getInstance().isSAPClass(c.getQualifiedName())) {
		  return result;
	  }
	  // get the inherited inner classes (superclass)
	  result.putAll(getAllDefinedInnerClasses(c.getSuperclassBinding()));
	  Iterator<ClassBinding> it_interface = c.getSuperinterfaceBindings().iterator();
	  while (it_interface.hasNext()) {
		  ClassBinding interf = it_interface.next();
		  mergeMapEntries(result, getAllDefinedInnerClasses(interf));
	  }
	  // get classes of this class
	  Iterator<ClassBinding> it_inner = c.getInnerClassBindings().iterator();
	  while (it_inner.hasNext()) {
		  ClassBinding inner = it_inner.next();
		  // base class name
		  String key = QualifiedName.getInnerClassNameOnly(inner.getClassName());
		  List<ClassTraversable> entry = new LinkedList<ClassTraversable>();
		  entry.add(inner);
		  result.put(key, entry);
	  }
	  return result;
  }

  /**
   * Get all methods available in <code>this</code>.
   * @return All methods available, keyed out by method signature.
   */
  public Collection<? extends MethodInterface> getAllSAPDefinedMethods() {
	  // Interfaces go in first and the superclass second, so a superclass method overrides an
	  // interface entry with the same signature.
	  Map<String, MethodInterface> inherited = new HashMap<String, MethodInterface>();
	  Iterator<ClassBinding> it_interface = getSuperinterfaceBindings().iterator();
	  while (it_interface.hasNext()) {
		  ClassBinding interf = it_interface.next();
		  inherited.putAll(getAllInheritedMethods(interf));
	  }
	  // get all inherited superclass methods
	  inherited.putAll(getAllInheritedMethods(getSuperclassBinding()));
	  // extend by all methods of this class
	  Iterator<? extends MethodInterface> it_method = getMethodBindings().iterator();
	  if (type_decl != null) {
		  it_method = getMethodProxies().iterator();
	  }
	  // Own methods are added whatever their visibility, unlike inherited ones.
	  while (it_method.hasNext()) {
		  MethodInterface method = it_method.next();
		  String key = MethodProxy.getStrRepOfMethod(method);
		  // this method could hide methods of superclass etc
		  // (same method name and signature)
		  inherited.put(key, method);
	  }
	  return inherited.values();
  }
  
  /**
   * Get recursively all available (inherited)
   * methods of <code>c</code> in a map of 
   * string rep ==> corresponding method,
   * without <code>private</code> and package-private methods.
   * @param c The class to get the methods for.
   * @return Map from string rep to method; methods with lower
   * visibility than <code>protected</code> are not included.
   */
  private Map<String, MethodInterface> getAllInheritedMethods(ClassBinding c) {
	  if (c == null) {
		  return new HashMap<String, MethodInterface>();
	  }
	  if (!SAPNameSpaceFilter.getInstance().isSAPClass(
			  c.getQualifiedName())) {
		  return new HashMap<String, MethodInterface>();
	  }
	  // store the methods searched recursively in this map
	  Map<String, MethodInterface> inherited = new HashMap<String, MethodInterface>();
	  // get all inherited superinterface methods
	  Iterator<ClassBinding> it_interface = c.getSuperinterfaceBindings().iterator();
	  while (it_interface.hasNext()) {
		  ClassBinding interf = it_interface.next();
		  inherited.putAll(getAllInheritedMethods(interf));
	  }
	  // get all inherited superclass methods
	  inherited.putAll(getAllInheritedMethods(c.getSuperclassBinding()));
	  // extend by all methods of this class
	  Iterator<? extends MethodInterface> it_method = c.getMethodBindings().iterator();
	  while (it_method.hasNext()) {
		  MethodInterface method = it_method.next();
		  // Methods without a name are skipped entirely.
		  if (method.getMethodName() == null)
			  continue;
		  // A private or package-private redeclaration removes any inherited entry with the same
		  // signature rather than keeping it.
		  if (!isVisibilityLTProtected(method.getModifiers())) {
			  // this method could hide methods of superclass etc
			  // (same method name and signature)
			  inherited.put(MethodProxy.getStrRepOfMethod(method), method);
		  } else {
			  inherited.remove(MethodProxy.getStrRepOfMethod(method));
		  }
	  }
	  return inherited;
  }
  
  /**
   * Check if <code>mod</code> is an element
   * of {private, default}.
   */
  private boolean isVisibilityLTProtected(int mod) {
    // True for private and for package-private modifiers.
    return ((!Modifier.isPublic(mod)) && (!Modifier.isProtected(mod)));
  }

  public boolean isDeprecated() {
	  // Throws ClassCastException unless wrapped is a jlint Class. It throws NullPointerException
	  // on a dummy instance.
	  return ((com.sap.tc.jtools.jlint.javaelements.Class)wrapped).isDeprecated();
  }
}

package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.FieldBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.util.CheckingUtil;
import com.sap.tc.jtools.jlint.tests.javadiff.util.SAPNameSpaceFilter;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This comparison strategy creates a ChangeBundle from the new and the old
 * version of a class. It detects the following changes between two java
 * classes. Which changes are incompatible and must be reported is decided by
 * the policy.
 * <ul>
 * <li>Class became abstract</li>
 * <li>Class became final</li>
 * <li>Class' visibility decreased</li>
 * <li>Superclass
 * <li>Superinterfaces
 * <ul>
 * <li>All introduced super interfaces are detected</li>
 * <li>Missing super interfaces are detected</li>
 * </ul>
 * <li>Introduced Fields</li>
 * <li>Missing Fields</li>
 * <li>Introduced methods</li>
 * <li>Missing methods</li>
 * <li>Methods with the same signature but different exception types</li>
 * <li>Methods became abstract</li>
 * <li>Methods became final</li>
 * <li>Methods became static (caution!)</li>
 * <li>Methods' visibility decreased</li>
 * <li>Methods' Visibility increased</li>
 * <li>Methods whose return type changed</li>
 * </ul>
 */
public class Comparator1 {

  /**
   * Default filter: only public classes, fields and methods take part in the comparison, and
   * default constructors and public static main methods are skipped as well.
   */
  public class JavaElementFilter implements FilterInterface {

    /**
     * Filters all classes which are not public
     */
    public boolean ignore(ClassInterface elm) {
      int modifier = elm.getModifiers();
      boolean result = !Modifier.isPublic(modifier);
      return result;
    }

    /**
     * Ignore fields which are not public, e.g. fields are not protected or
     * private
     */
    public boolean ignore(FieldInterface elm) {
      boolean result = false;
      int modifier = elm.getModifiers();
      result = !Modifier.isPublic(modifier);
      return result;
    }

    /**
     * Discards default constructor, main methods and methods which are not
     * public
     */
    public boolean ignore(MethodInterface elm) {
      // Checks run in order and the first match wins, so a default constructor or main method is
      // dropped whatever its modifiers.
      boolean result = isDefaultConstructor(elm);
      if (result) {
        return result;
      }
      result = isMainMethod(elm);
      if (result)
        return result;
      int modifier = elm.getModifiers();
      result = !Modifier.isPublic(modifier);
      return result;
    }

    /**
     * A constructor is recognized here by a null method name; only the parameterless one counts as
     * the default constructor.
     */
    protected boolean isDefaultConstructor(MethodInterface elm) {
      boolean result = true;
      String[] param = elm.getParameterTypes();
      result = param.length == 0;
      result = result && elm.getMethodName() == null;
      return result;
    }

    protected boolean isVisibilityLTProtected(int modifier) {
      return !Modifier.isPublic(modifier) && !Modifier.isProtected(modifier);
    }

    /**
     * Only a public static method named main whose return type is null matches, so a main with a
     * non-null return type is still compared.
     */
    protected boolean isMainMethod(MethodInterface m) {
      // main methods are ignored
      if ("main".equals(m.getMethodName())
          && Modifier.isStatic(m.getModifiers())
          && Modifier.isPublic(m.getModifiers()) && m.getReturnType() == null)
        return true;
      return false;
    }
  }

  /**
   * Used by every comparison below; replacing it through setFilter changes which members are
   * reported.
   */
  private FilterInterface filter = new JavaElementFilter();

  public void setFilter(FilterInterface f) {
    filter = f;
  }

  /**
   * Compares the new version of a java class with its old version and returns
   * a collection of all the detected changes
   * 
   * @param clazz
   *          the new version of the class
   * @return the detected changes, empty if there is no old version
   */
  public ChangeBundle detectChanges(ClassProxy clazz) {
    // When there is no old version nothing can be compared, so an empty bundle is returned rather
    // than null.
    ChangeBundle result = new ChangeBundle();
    ClassOldProxy old_clazz = clazz.getOldVersion();
    if (old_clazz == null) {
      return result;
    }
    // Changes are added in this order: class, methods, fields, inner classes; the bundle receives
    // them in that sequence.
    compareClass(clazz, result);
    compareMethods(clazz, result);
    compareFields(clazz, result);
    compareInnerClasses(clazz, result);
    return result;
  }

  private void compareInnerClasses(ClassProxy clazz, ChangeBundle bundle) {
    compareInnerClassesAsMember(clazz, bundle);
  }

  /**
   * We compare the inner classes here <b>as members</b>, so only the NEW
   * changes of:
   * <ul>
   * <li>NEW inner classes</li>
   * <li>MISSING inner classes</li>
   * <li>AMBIGUOUS inner classes</li>
   * <li>STATIC attribute changes</li>
   * </ul>
   * 
   * @param clazz
   *          the new version of the class
   * @param bundle
   *          the change bundle where all changes will be stored
   */
  private void compareInnerClassesAsMember(ClassProxy clazz, ChangeBundle bundle) {
    ClassOldProxy old_clazz = clazz.getOldVersion();
    if (old_clazz == null) {
      return;
    }
    Map<String, List<ClassTraversable>> all_old_inner = old_clazz
        .getAllSAPDefinedInnerClasses();
    Map<String, List<ClassTraversable>> all_new_inner = clazz
        .getAllSAPDefinedInnerClasses();
    // Names of both versions are visited, so an inner class whose name is new is reported too.
    Set<String> names = new HashSet<String>(all_old_inner.keySet());
    names.addAll(all_new_inner.keySet());
    Iterator<String> it_name = names.iterator();
    while (it_name.hasNext()) {
      String f_name = it_name.next();
      List<ClassTraversable> old_inner = all_old_inner.get(f_name);
      List<ClassTraversable> new_inner = all_new_inner.get(f_name);
      // filter returns an empty list for a missing name, so a name absent from the new version
      // gives a count of zero, not a null.
      List<ClassTraversable> inn_old_filtered = filter(old_inner);
      List<ClassTraversable> inn_new_filtered = filter(new_inner);
      int old_inn_num = inn_old_filtered.size();
      int new_inn_num = inn_new_filtered.size();
      // Counts of old versus new after filtering decide the change: 0 to many is new, 1 to 0 is
      // missing, 1 to many is ambiguous, 1 to 1 is checked for modifiers. Two or more old entries
      // are never reported.
      if (old_inn_num == 0 && new_inn_num > 0) {
        bundle.addChange(new NewInnerClass(inn_new_filtered, bundle, clazz));
        continue;
      }
      if (old_inn_num == 1 && new_inn_num == 0) {
        bundle.addChange(new InnerClassMissing(inn_old_filtered, bundle, clazz));
        continue;
      }
      if (old_inn_num == 1 && new_inn_num > 1) {
        bundle.addChange(new AmbiguousInnerClass(inn_new_filtered,
            inn_old_filtered, bundle, clazz));
        continue;
      }
      if (old_inn_num == 1 && new_inn_num == 1) {
        // detect modifier changes:
        // ... inner class not static anymore ?
        detectStaticModifierChangeOfInnerClass(inn_new_filtered.get(0),
            inn_old_filtered.get(0), bundle, clazz);
      }
    }
  }

  private void detectStaticModifierChangeOfInnerClass(
      ClassInterface new_inner, ClassInterface old_inner, ChangeBundle bundle,
      ClassProxy clazz) {
    // The change types take lists, so the single old and new elements are each wrapped in a
    // one-element list.
    List<ClassInterface> new_f = new LinkedList<ClassInterface>();
    new_f.add(new_inner);
    List<ClassInterface> old_f = new LinkedList<ClassInterface>();
    old_f.add(old_inner);
    if (isModifierNotStaticAnymore(new_inner.getModifiers(), old_inner
        .getModifiers())) {
      bundle.addChange(new InnerClassNotStaticAnymore(new_f, old_f, bundle,
          clazz));
    }
  }

  private void compareFields(ClassProxy clazz, ChangeBundle bundle) {
    ClassOldProxy old_clazz = clazz.getOldVersion();
    if (old_clazz == null) {
      return;
    }
    Map<String, List<FieldInterface>> all_old_fields = old_clazz
        .getAllSAPDefinedFields();
    Map<String, List<FieldBinding>> all_new_fields = clazz
        .getAllSAPDefinedFields();
    // Same name matching as for inner classes: 0 to n is new, 1 to 0 missing, 1 to n
    // ambiguous, 1 to 1 compared in detail; more than one old field with a name is not reported.
    Set<String> names = new HashSet<String>(all_old_fields.keySet());
    names.addAll(all_new_fields.keySet());
    Iterator<String> it_name = names.iterator();
    while (it_name.hasNext()) {
      String f_name = it_name.next();
      List<FieldInterface> old_fields = all_old_fields.get(f_name);
      List<FieldBinding> new_fields = all_new_fields.get(f_name);
      List<FieldInterface> f_old_filtered = filter(old_fields);
      List<FieldBinding> f_new_filtered = filter(new_fields);
      int old_f_num = f_old_filtered.size();
      int new_f_num = f_new_filtered.size();
      if (old_f_num == 0 && new_f_num > 0) {
        // field added
        bundle.addChange(new NewField(f_new_filtered, bundle, clazz));
        continue;
      }
      if (old_f_num == 1 && new_f_num == 0) {
        // field missing
        bundle.addChange(new MissingField(f_old_filtered, clazz, bundle));
        continue;
      }
      if (old_f_num == 1 && new_f_num > 1) {
        bundle.addChange(new AmbiguousField(f_new_filtered, f_old_filtered,
            bundle, clazz));
        continue;
      }
      if (old_f_num == 1 && new_f_num == 1) {
        detectChangesOnField(f_new_filtered.get(0), f_old_filtered.get(0),
            bundle, clazz);
      }
    }
  }

  /**
   * Each check is independent, so one field can yield several changes, for example both a type
   * change and a visibility decrease.
   */
  private void detectChangesOnField(FieldBinding f_new,
      FieldInterface f_old, ChangeBundle bundle, ClassProxy clazz) {
    List<FieldInterface> new_f = new LinkedList<FieldInterface>();
    new_f.add(f_new);
    List<FieldInterface> old_f = new LinkedList<FieldInterface>();
    old_f.add(f_old);
    // field type changed
    if (!f_new.getType().equals(f_old.getType())) {
      bundle.addChange(new FieldTypeChanged(new_f, old_f, bundle, clazz));
    }
    {
      // res[0] is the new visibility and res[1] the old one, passed in that order to
      // FieldDecreasedVisibility.
      int[] res = detectDecreasedVisibility(f_new.getModifiers(), f_old
          .getModifiers());
      // visibility decreased
      if (res != null) {
        bundle.addChange(new FieldDecreasedVisibility(new_f, old_f, res[0],
            res[1], bundle, clazz));
      }
    }
    // field final now
    if (isModifierFinalNow(f_new.getModifiers(), f_old.getModifiers())) {
      CodeChange tmp = new FieldFinalNow(new_f, old_f, bundle, clazz);
      bundle.addChange(tmp);
    }
    // field not static anymore
    if (isModifierNotStaticAnymore(f_new.getModifiers(), f_old.getModifiers())) {
      bundle.addChange(new FieldNotStaticAnymore(new_f, old_f, bundle, clazz));
    }
  }

  /**
   * Returns a list of SAP defined java element which were not filtered for the
   * input list
   */
  private <T> List<T> filter(List<T> members) {
    // A null input gives an empty list so callers can take size() without a null check.
    List<T> result = new ArrayList<T>();
    if (members == null) {
      return result;
    }
    Iterator<?> it_m = members.iterator();
    while (it_m.hasNext()) {
      Object m = it_m.next();
      // Elements are dispatched by runtime type; anything that is neither a field nor a class is
      // cast to MethodInterface and throws ClassCastException if it is not one.
      if (m instanceof FieldInterface) {
        if (!filter.ignore((FieldInterface) m)) {
          result.add((T) m);
        }
      } else if (m instanceof ClassInterface) {
        if (!filter.ignore((ClassInterface) m)) {
          result.add((T) m);
        }
      } else {
        if (!filter.ignore((MethodInterface) m)) {
          result.add((T) m);
        }
      }
    }
    return result;
  }

  /**
   * Old methods are checked first so that each old method is either matched by signature, reported
   * missing, or reported with a changed signature; new methods are found in a second pass.
   */
  private void compareMethods(ClassProxy clazz, ChangeBundle bundle) {
    ClassOldProxy old_clazz = clazz.getOldVersion();
    if (old_clazz == null) {
      return;
    }
    // check the existing methods first, because the old code MUST still work
    Iterator<MethodInterface> it_old_methods = old_clazz
        .getAllSAPDefinedMethods().iterator();
    while (it_old_methods.hasNext()) {
      MethodInterface to_check = it_old_methods.next();
      if (filter.ignore(to_check)) {
        continue;
      }
      // try to get the same signature method from the new class
      MethodBinding method_new = CheckingUtil
          .findMethodInAllAvailableMethodsOfClass(clazz, to_check);
      if (method_new != null) {
        // method_new has same signature as to_check, so detect modifier,
        // exception and return type changes
        detectMethodModifierChanges(method_new, to_check, bundle, clazz);
        detectNewExceptionsAndReturnType(method_new, to_check, bundle, clazz);
      } else {
        // method is missing, check for change in signature
        findUnavailableMethods(clazz, old_clazz, to_check, bundle);
      }
    }
    // check for new methods
    findNewMethod(clazz, bundle);
  }

  private void findUnavailableMethods(ClassProxy new_c, ClassOldProxy old_c,
      MethodInterface to_check, ChangeBundle bundle) {
    // If methods with the same name exist the change is reported as a signature change, otherwise
    // as a missing method.
    List<MethodBinding> m_same_name = CheckingUtil
        .findMethodsWithSameNameInAllAvailableMethodsOfClass(new_c, to_check);
    if (m_same_name.isEmpty()) {
      bundle.addChange(new MethodMissing(to_check, new_c, bundle));
    } else {
      bundle.addChange(new SignatureChanged(m_same_name, to_check, new_c,
          bundle));
    }
  }

  /**
   * A new method is reported only when no old method has the same signature; a renamed or
   * re-signed method is reported both here and as missing or changed above.
   */
  private void findNewMethod(ClassProxy clazz, ChangeBundle bundle) {
    ClassOldProxy old_clazz = clazz.getOldVersion();
    if (old_clazz == null) {
      return;
    }
    Iterator<? extends MethodInterface> it_new = clazz
        .getAllSAPDefinedMethods().iterator();
    while (it_new.hasNext()) {
      // The cast assumes every method of the new class is a MethodBinding.
      MethodBinding method = (MethodBinding) it_new.next();
      if (filter.ignore(method)) {
        continue;
      }
      if (CheckingUtil.findMethodInAllAvailableMethodsOfClass(old_clazz,
          method) == null) {
        // no old method with same signature available
        bundle.addChange(new NewMethod(method, bundle, clazz));
      }
    }
  }

  /**
   * Compares exception types and return type of method from old source and
   * new source
   * 
   * @param method_new
   * @param to_check
   * @param bundle
   * @param clazz
   */
  public static void detectNewExceptionsAndReturnType(MethodBinding method_new,
      MethodInterface to_check, ChangeBundle bundle, ClassBinding clazz) {
    List<ClassTraversable> new_except_types = new ArrayList<ClassTraversable>();
    String[] old_except = to_check.getExceptionTypes();
    List<ClassTraversable> exceptions = method_new.getExceptionTypesTraverse();
    Iterator<ClassTraversable> it_expt = exceptions.iterator();
    while (it_expt.hasNext()) {
      ClassTraversable expt = it_expt.next();
      // A new exception is accepted when it is of one of the old exception types, so narrowing to
      // a subclass is not reported; any other type is collected.
      if (CheckingUtil.isTypeOf(expt, old_except) == null) {
        // expt is not of any of the old exception types
        new_except_types.add(expt);
      }
    }
    if (!new_except_types.isEmpty()) {
      bundle.addChange(new NewExceptionsThrown(method_new, to_check,
          new_except_types, bundle, clazz));
    }
    // test for same return type
    String old_return = to_check.getReturnType();
    // A null old return type ends the check, so no return type change is reported for such
    // methods.
    if (old_return == null) {
      // no old return type to compare
      return;
    }
    String new_return = method_new.getReturnType();
    if (!old_return.equals(new_return)) {
      CodeChange tmp = new ReturnTypeChanged(method_new, to_check, bundle,
          clazz);
      bundle.addChange(tmp);
    }
  }

  /**
   * Detect Changes in Modifiers of the methods: the following changes are
   * detected:
   * <ul>
   * <li>Final modifier now</li>
   * <li>Abstract modifier now</li>
   * <li>Static modifier removed</li>
   * <li>Static modifier now</li>
   * <li>visibility decreased</li>
   * <li>visibility increased</li>
   * </ul>
   * 
   * @param method_new
   * @param method_old
   * @param bundle
   * @param clazz
   */
  public static void detectMethodModifierChanges(MethodBinding method_new,
      MethodInterface method_old, ChangeBundle bundle, ClassBinding clazz) {
    int mod_new = method_new.getModifiers();
    int mod_old = method_old.getModifiers();
    if (isModifierFinalNow(mod_new, mod_old)) {
      bundle.addChange(new MethodFinalNow(method_new, method_old, bundle, clazz));
    }
    if (isModifierAbstractNow(mod_new, mod_old)) {
      bundle.addChange(new MethodAbstractNow(method_new, method_old, bundle,
          clazz));
    }
    if (isModifierNotStaticAnymore(mod_new, mod_old)) {
      bundle.addChange(new MethodNotStaticAnymore(method_new, method_old,
          bundle, clazz));
    }
    if (isModifierStaticNow(mod_new, mod_old)) {
      bundle.addChange(new MethodStaticNow(method_new, method_old, bundle,
          clazz));
    }
    int[] visi_test = detectDecreasedVisibility(mod_new, mod_old);
    if (visi_test != null) {
      // The arguments are passed as old visibility, then new visibility, the reverse of
      // FieldDecreasedVisibility and ClassDecreasedVisibility.
      bundle.addChange(new MethodDecreasedVisibility(method_new, method_old,
          visi_test[1], visi_test[0], bundle, clazz));
    }
    int[] inc_visi_test = detectIncreasedVisibility(mod_new, mod_old);
    if (inc_visi_test != null) {
      bundle.addChange(new MethodIncreasedVisibility(method_new, method_old,
          inc_visi_test[1], inc_visi_test[0], bundle, clazz));
    }
  }

  private void compareClass(ClassProxy clazz, ChangeBundle bundle) {
    ClassOldProxy old_clazz = clazz.getOldVersion();
    if (old_clazz == null) {
      return;
    }
    compareClassModifiers(clazz, old_clazz, bundle);
    compareInheritance(clazz, old_clazz, bundle);
  }

  /**
   * Compares superclass und implemented interfaces
   * 
   * @param clazz
   * @param old_clazz
   * @param bundle
   */
  private void compareInheritance(ClassProxy clazz, ClassOldProxy old_clazz,
      ChangeBundle bundle) {
    compareSuperclass(clazz, old_clazz, bundle);
    compareSuperinterfaces(clazz, old_clazz, bundle);
  }

  /**
   * Compare the new and old super interfaces to detec a) incompabible changes,
   * if implemented Interfaces are now missing in the new Binding, and b) detect
   * incompabible changes if a new interface was added
   */
  private void compareSuperinterfaces(ClassProxy clazz,
      ClassOldProxy old_clazz, ChangeBundle bundle) {
    // Only interfaces whose qualified name passes the SAP namespace filter are reported as new;
    // matching with the old side is by qualified name.
    List<? extends ClassTraversable> all_interfaces = clazz
        .getSuperinterfacesTraverse();
    List<ClassTraversable> all_old_interfaces = old_clazz
        .getSuperinterfacesTraverse();
    Set<ClassTraversable> still_existing_interfaces = new HashSet<ClassTraversable>();
    List<ClassTraversable> new_interfaces = new ArrayList<ClassTraversable>();
    SAPNameSpaceFilter name_filter = SAPNameSpaceFilter.getInstance();
    Iterator<? extends ClassTraversable> it_new = all_interfaces.iterator();
    while (it_new.hasNext()) {
      ClassTraversable in = it_new.next();
      boolean found = false;
      Iterator<ClassTraversable> it_old = all_old_interfaces.iterator();
      while (it_old.hasNext()) {
        ClassTraversable in_old = it_old.next();
        if (in_old.getQualifiedName().equals(in.getQualifiedName())) {
          found = true;
          still_existing_interfaces.add(in_old);
          break;
        }
      }
      if (!name_filter.isSAPClass(in.getQualifiedName())) {
        continue;
      }
      if (!found) {
        // super interface has never been implemented by old version
        new_interfaces.add(in);
      }
    }
    if (!new_interfaces.isEmpty()) {
      bundle
          .addChange(new NewSuperinterfaces(clazz, old_clazz, new_interfaces,
              bundle));
    }
    // all remaining old interfaces are not used anymore
    all_old_interfaces.removeAll(still_existing_interfaces);
    if (!all_old_interfaces.isEmpty()) {
      bundle.addChange(new MissingSuperinterfaces(clazz, old_clazz,
          all_old_interfaces, bundle));
    }
  }

  private void compareSuperclass(ClassProxy clazz, ClassOldProxy old_clazz,
      ChangeBundle bundle) {
    String sc1 = clazz.getSuperclass();
    String sc2 = old_clazz.getSuperclass();
    // Reports a change when exactly one superclass is null or both are set and differ; two nulls
    // are equal.
    if ((sc1 == null && sc2 != null) || (sc1 != null && sc2 == null)
        || (sc1 != null && sc2 != null && !sc1.equals(sc2))) {
      ClassChange change = new NewSuperclass(clazz, old_clazz, bundle);
      bundle.addChange(change);
    }
  }

  /**
   * Compares the modifier attributes of the classes and adds a ClassChange to
   * the bundle for each incompatible change
   * 
   * @param clazz
   * @param old_clazz
   * @param bundle
   */
  private void compareClassModifiers(ClassProxy clazz, ClassOldProxy old_clazz,
      ChangeBundle bundle) {
    int old_mod = old_clazz.getModifiers();
    int new_mod = clazz.getModifiers();
    int[] decrease = detectDecreasedVisibility(new_mod, old_mod);
    if (decrease != null) {
      // decrease[0] is the new visibility and decrease[1] the old one.
      ClassChange change = new ClassDecreasedVisibility(clazz, old_clazz,
          decrease[0], decrease[1], bundle);
      bundle.addChange(change);
    }
    boolean final_m = isModifierFinalNow(new_mod, old_mod);
    if (final_m) {
      ClassChange change = new ClassFinalNow(clazz, old_clazz, bundle);
      bundle.addChange(change);
    }
    boolean abstract_m = isModifierAbstractNow(new_mod, old_mod);
    if (abstract_m) {
      ClassChange change = new ClassAbstractNow(clazz, old_clazz, bundle);
      bundle.addChange(change);
    }
  }

  private static boolean isModifierAbstractNow(int new_mod, int old_mod) {
    if (Modifier.isAbstract(new_mod) && !Modifier.isAbstract(old_mod)) {
      return true;
    }
    return false;
  }

  private static boolean isModifierFinalNow(int new_mod, int old_mod) {
    if (Modifier.isFinal(new_mod) && !Modifier.isFinal(old_mod)) {
      return true;
    }
    return false;
  }

  private static boolean isModifierNotStaticAnymore(int new_mod, int old_mod) {
    if (!Modifier.isStatic(new_mod) && Modifier.isStatic(old_mod)) {
      return true;
    }
    return false;
  }

  private static boolean isModifierStaticNow(int new_mod, int old_mod) {
    if (Modifier.isStatic(new_mod) && !Modifier.isStatic(old_mod)) {
      return true;
    }
    return false;
  }

  /**
   * Detects a decreased visibility of the new modifiers compared to the old
   * modifiers
   * 
   * @param new_mod
   * @param old_mod
   * @return int[0] = new visibility, int[1] = old visibility
   */
  private static int[] detectDecreasedVisibility(int new_mod, int old_mod) {
    if (new_mod == old_mod) {
      return null;
    }
    int old_visi = 0;
    if (Modifier.isPublic(old_mod)) {
      old_visi = 1;
      if (Modifier.isPublic(new_mod)) {
        return null;
      }
      int[] result = new int[2];
      result[1] = old_visi;
      if (Modifier.isProtected(new_mod)) {
        // Public to package leaves result[0] at 0, which is the package code.
        result[0] = 4;
      } else if (Modifier.isPrivate(new_mod)) {
        result[0] = 2;
      }
      return result;
    } else if (Modifier.isProtected(old_mod)) {
      old_visi = 4;
      if (Modifier.isPublic(new_mod) || Modifier.isProtected(new_mod)) {
        // nothing has changed
        return null;
      } else {
        //private
        int[] result = new int[2];
        result[1] = old_visi;
        if (Modifier.isPrivate(new_mod)) {
          result[0] = 2;
        }
        return result;
      }
    }
    // An old private member cannot lose visibility, so null is returned.
    if (Modifier.isPrivate(old_mod)) {
      // private classes as well as class members
      // should not occur
      return null;
    }
    // old class is without a visibility modifier
    if (Modifier.isPrivate(new_mod)) {
      int[] result = new int[2];
      result[1] = old_visi;
      result[0] = 2;
      return result;
    }
    return null;
  }

  /**
   * Same codes and layout as detectDecreasedVisibility: result[0] new, result[1] old; for example
   * protected to public gives {1, 4}.
   */
  private static int[] detectIncreasedVisibility(int new_mod, int old_mod) {
    if (new_mod == old_mod) {
      return null;
    }
    int old_visi = 0;
    if (Modifier.isPublic(old_mod)) {
      // visibility cannot increase
      return null;
    }
    if (Modifier.isProtected(old_mod)) {
      old_visi = 4;
      if (Modifier.isPublic(new_mod)) {
        // protected to public
        int[] result = new int[2];
        result[1] = old_visi;
        result[0] = 1;
        return result;
      }
      // otherwise no increase in visibility
      return null;
    } else if (Modifier.isPrivate(old_mod)) {
      if (Modifier.isPrivate(new_mod)) {
        // private to private
        return null;
      }
      // private to protected or public
      old_visi = 2;
      int[] result = new int[2];
      result[1] = old_visi;
      if (Modifier.isPublic(new_mod)) {
        result[0] = 1;
      } else if (Modifier.isProtected(new_mod)) {
        result[0] = 4;
      }
      return result;
    }
    // old visibility is package protected
    if (Modifier.isPrivate(new_mod)) {
      // not an increase of visibility
      return null;
    }
    int[] result = new int[2];
    // The old package visibility is stored here as 2, the code used for private elsewhere; package
    // to public yields {1, 2}, and package to package with other modifiers changed yields {0, 2}.
    result[1] = 2;
    if (Modifier.isPublic(new_mod)) {
      result[0] = 1;
    }
    if (Modifier.isProtected(new_mod)) {
      result[0] = 4;
    }
    return result;
  }
}

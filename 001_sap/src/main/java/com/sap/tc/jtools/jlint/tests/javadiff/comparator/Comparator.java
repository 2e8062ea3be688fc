package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class is to be used to compare two <code>ClassInterface</code>
 * implementations. All differences found are notified to the attached
 * <code>ListenerInterface</code>: the modifiers of the class, its methods and
 * fields, the superclass, the superinterfaces, field types and values, method
 * return types, exception types and signatures, as well as fields, inner
 * classes and methods that exist in only one of the two classes.
 * <p>
 * A <code>ListenerInterface</code> implementation has to be attached with
 * <code>attachListener(...)</code> before calling any of the
 * <code>compareXXX(...)</code> methods.
 * <p>
 * Fields are matched by their names, inner classes by their class names and
 * methods by their names and parameter types. A method of the first class
 * without such a counterpart is paired with a method of the same name in the
 * second class, if there is one, and reported through
 * <code>differentMethodSignatures(...)</code>; otherwise it is reported as
 * extra method. Matched inner classes are compared recursively.
 * <p>
 * A <code>FilterInterface</code> set by <code>attachFilter(...)</code>
 * excludes classes, fields and methods from the comparison. By default nothing
 * is excluded.
 * 
 * @see ListenerInterface
 * @see FilterInterface
 * @see ClassInterface
 * @see MethodInterface
 * @see FieldInterface
 */
public class Comparator {

    /**
     * Instance of a <code>ListenerInterface</code> that is notified of the
     * differences found by the <code>compareXXX(...)</code> methods.
     */
    private ListenerInterface listener;

    /**
     * Is the filter that provides a pluggable functionality to identify the
     * classes/methods/fields which should not be the part of the external (and
     * to outside world) reported results.
     */
    private FilterInterface filter = new FilterInterface() {
        /**
         * Returns always <code>false</code> without checking the class name
         * or anything here.
         */
        public boolean ignore(ClassInterface cIface) {
            return false;
        }

        /**
         * Returns always <code>false</code> without checking the method name
         * or anything here.
         */
        public boolean ignore(MethodInterface mIface) {
            return false;
        }

        /**
         * Returns always <code>false</code> without checking the field name
         * or anything here.
         */
        public boolean ignore(FieldInterface fIface) {
            return false;
        }
    };

    /**
     * Compares two <code>ClassInterface</code> implementations and notifies
     * the differences to the attached <code>ListenerInterface</code>.
     * <p>
     * Checks the class modifiers, the superclass names and the
     * superinterfaces, then matches the fields by name, the inner classes by
     * class name and the methods by name and parameter types. Matched members
     * are compared, unmatched ones are reported as extra members. Members
     * ignored by the attached filter are left out.
     * 
     * @param c1
     *                is the first class which has to be compared with another
     *                <code>ClassInterface</code> object and the results
     *                notified to the <code>Listener</code> connected to the
     *                <code>Comparator</code>.
     * @param c2
     *                is the second class which is compared with another <code>
     * ClassInterface</code> and the results notified to the <code>
     * Listener</code> connected to the <code>Comparator</code>.
     * @see FilterInterface
     */
    public void compareClasses(ClassInterface c1, ClassInterface c2) {
        // 1. check the class modifiers
        if (c1.getModifiers() != c2.getModifiers()) {
            listener.differentClassModifiers(c1, c2);
        }

        // 2. check the difference in the superclass name
        String sc1 = c1.getSuperclass();
        // A null superclass on both sides counts as equal; one null and one name, or two different
        // names, is reported.
        String sc2 = c2.getSuperclass();
        if ((sc1 == null && sc2 != null)
                || (sc1 != null && sc2 == null)
                || (sc1 != null && sc2 != null && !sc1.equals(sc2))) {
            listener.differentSuperclass(c1, c2);
        }

        // 3. check the difference in the superinterfaces
        Set si1 = new HashSet();
        Set si2 = new HashSet();
        // Copying into sets drops duplicate interface names and makes the order of declaration
        // irrelevant, so only presence is compared.
        si1.addAll(Arrays.asList(c1.getSuperinterfaces()));
        si2.addAll(Arrays.asList(c2.getSuperinterfaces()));
        Iterator iter = si1.iterator();
        String si = null;
        while (iter.hasNext()) {
            si = (String) iter.next();
            if (!si2.contains(si)) {
                listener.extraSuperInterfaceIn1(c1, si);
            } else {
                // Removing each shared name leaves si2 holding exactly the interfaces that only
                // the second class declares, which the next loop reports.
                si2.remove(si);
            }
        }
        Iterator iter1 = si2.iterator();
        while (iter1.hasNext()) {
            si = (String) iter1.next();
            listener.extraSuperInterfaceIn2(c2, si);
        }

        // 4. check the difference in fields.
        // 4.1 put the fields in a map keyed by the field name, ignoring
        // those which has to be ignored by the filter.
        FieldInterface[] fields1 = c1.getFields();
        Map fieldMap1 = new HashMap();
        for (int i = 0; i < fields1.length; i++) {
            if (!filter.ignore(fields1[i])) {
                // A later field with the same name replaces an earlier one in the map, so only the
                // last of such duplicates is compared or reported.
                fieldMap1.put(fields1[i].getName(), fields1[i]);
            }
        }
        FieldInterface[] fields2 = c2.getFields();
        Map fieldMap2 = new HashMap();
        for (int i = 0; i < fields2.length; i++) {
            if (!filter.ignore(fields2[i])) {
                fieldMap2.put(fields2[i].getName(), fields2[i]);
            }
        }
        // 4.2 do the fields comparison field by field for the same fields
        // names of both the classes.
        iter = fieldMap1.keySet().iterator();
        String fieldName;
        FieldInterface field1, field2;
        while (iter.hasNext()) {
            fieldName = (String) iter.next();
            field1 = (FieldInterface) fieldMap1.get(fieldName);
            field2 = (FieldInterface) fieldMap2.get(fieldName);
            if (field2 == null) {
                listener.extraFieldIn1(field1);
            } else {
                compareFields(field1, field2);
                // Removing the matched field is what makes the leftover loop below report only
                // fields missing from the first class; without it every shared field would also be
                // reported as extra in 2.
                fieldMap2.remove(fieldName);
            }
        }
        // 4.3 whatever remains from the second map are the fields that are
        // extra in the second class.
        iter = fieldMap2.keySet().iterator();
        while (iter.hasNext()) {
            fieldName = (String) iter.next();
            field2 = (FieldInterface) fieldMap2.get(fieldName);
            listener.extraFieldIn2(field2);
        }

        // 5. check the difference in the inner classes
        // 5.1 put the inner classes in a map keyed by the class name, ignoring
        // those which has to be ignored by the filter.
        ClassInterface[] classes1 = c1.getInnerClasses();
        Map classMap1 = new HashMap();
        for (int i = 0; i < classes1.length; i++) {
            if (!filter.ignore(classes1[i])) {
                // Inner classes are keyed by getClassName(), so two inner classes with the same
                // class name collapse into one entry, the last one winning.
                classMap1.put(classes1[i].getClassName(), classes1[i]);
            }
        }
        ClassInterface[] classes2 = c2.getInnerClasses();
        Map classMap2 = new HashMap();
        for (int i = 0; i < classes2.length; i++) {
            if (!filter.ignore(classes2[i])) {
                classMap2.put(classes2[i].getClassName(), classes2[i]);
            }
        }
        // 5.2 do the class comparison class by class for the same class
        // names of both the classes.
        iter = classMap1.keySet().iterator();
        String className;
        ClassInterface class1, class2;
        while (iter.hasNext()) {
            className = (String) iter.next();
            class1 = (ClassInterface) classMap1.get(className);
            class2 = (ClassInterface) classMap2.get(className);
            if (class2 == null) {
                // Both extra-class notifications pass c1 as the enclosing class, including the one
                // for a class that only exists in c2.
                listener.extraClassIn1(c1, class1);
            } else {
                // Recursion descends one level per matched inner class, so the whole nesting is
                // compared with the same listener and filter.
                compareClasses(class1, class2);
                classMap2.remove(className);
            }
        }
        // 5.3 whatever remains from the second map are the classes that are
        // extra in the second class.
        iter = classMap2.keySet().iterator();
        while (iter.hasNext()) {
            className = (String) iter.next();
            class2 = (ClassInterface) classMap2.get(className);
            listener.extraClassIn2(c1, class2);
        }

        // 6. check the difference in the methods
        // 6.1 put the methods from the first class in a map keyed by
        // "name@paramType1;paramType2;...".
        MethodInterface[] methods1 = c1.getMethods();
        Map methodMap1 = new HashMap();
        String[] params;
        for (int i = 0; i < methods1.length; i++) {
            if (!filter.ignore(methods1[i])) {
                String methodNameAndSignature = methods1[i].getMethodName()
                        + "@";
                params = methods1[i].getParameterTypes();
                for (int j = 0; j < params.length; j++) {
                    // Each parameter type is followed by ";", e.g. foo(int, String) gives
                    // "foo@int;String;" and a method with no parameters gives "foo@". The "@"
                    // keeps a name from matching a longer name with the same prefix.
                    methodNameAndSignature += params[j] + ";";
                }
                // Overloads differ in their parameter types, so each gets its own key; only the
                // return type and exceptions are left for compareMethods.
                methodMap1.put(methodNameAndSignature, methods1[i]);
            }
        }
        // 6.2 put the methods from the second class in a map keyed the same way.
        MethodInterface[] methods2 = c2.getMethods();
        Map methodMap2 = new HashMap();
        for (int i = 0; i < methods2.length; i++) {
            if (!filter.ignore(methods2[i])) {
                String methodNameAndSignature = methods2[i].getMethodName()
                        + "@";
                params = methods2[i].getParameterTypes();
                for (int j = 0; j < params.length; j++) {
                    methodNameAndSignature += params[j] + ";";
                }
                methodMap2.put(methodNameAndSignature, methods2[i]);
            }
        }
        // 6.3 compare the methods having the same name and parameter types in
        // both classes; methods of the first class without such a counterpart
        // are collected for the check below.
        Map spareMethods1 = new HashMap();
        iter = methodMap1.keySet().iterator();
        String methodName;
        MethodInterface method1, method2;
        while (iter.hasNext()) {
            methodName = (String) iter.next();
            method1 = (MethodInterface) methodMap1.get(methodName);
            method2 = (MethodInterface) methodMap2.get(methodName);
            // if the two classes do not share this method/signature
            // keep it for the fine granular evaluation in a separate
            // place.
            if (method2 == null) {
                // Unmatched methods are not reported here, because the second map still holds
                // matches that later iterations of this loop may remove.
                spareMethods1.put(methodName, method1);
            } else {
                compareMethods(method1, method2);
                // The removal both prevents a second pairing in 6.4 and keeps the method out of
                // the extra-in-2 report of 6.5.
                methodMap2.remove(methodName);
            }
        }
        // 6.4 check for the spare methods of the first class, whether the class
        // has some method with the same name and different signature.
        iter = spareMethods1.keySet().iterator();
        while (iter.hasNext()) {
            methodName = (String) iter.next();
            // The key set of spareMethods1 is a subset of methodMap1's, so this lookup always
            // finds the method.
            method1 = (MethodInterface) methodMap1.get(methodName);
            String method1NameOnly = method1.getMethodName();
            boolean found = false;
            Iterator iterator = methodMap2.keySet().iterator();
            while (iterator.hasNext()) {
                String method2Name = (String) iterator.next();
                // Matching on name plus "@" pairs a method only with one of exactly the same name,
                // e.g. "foo@" matches "foo@int;" but not "foobar@int;". The first such key in
                // hash-map order is taken, so with several overloads the pairing is not
                // predictable.
                if (method2Name.startsWith(method1NameOnly + "@")) {
                    method1 = (MethodInterface) methodMap1.get(methodName);
                    method2 = (MethodInterface) methodMap2.get(method2Name);
                    // The signature difference is reported first, then the pair is still compared,
                    // so differing modifiers, return types or exceptions are reported as well.
                    listener.differentMethodSignatures(method1, method2);
                    compareMethods(method1, method2);
                    // Removing the paired method keeps it from being paired with a second spare
                    // method and from being reported as extra in 2; the break is needed so the
                    // loop stops using the iterator after the removal.
                    methodMap2.remove(method2Name);
                    found = true;
                    break;
                }
            }

            // if not found in second class
            if (!found) {
                method1 = (MethodInterface) methodMap1.get(methodName);
                listener.extraMethodIn1(method1);
            }
        }
        // 6.5 whatever remains from the second map are the methods that are
        // extra in the second class.
        iter = methodMap2.keySet().iterator();
        while (iter.hasNext()) {
            methodName = (String) iter.next();
            method2 = (MethodInterface) methodMap2.get(methodName);
            listener.extraMethodIn2(method2);
        }
        return;
    }

    /**
     * Compares two <code>MethodInterface</code> implementations and notifies
     * the differences to the attached <code>ListenerInterface</code>.
     * <p>
     * Checks the modifiers, the return types (except for constructors) and the
     * exception types, which have to be equal and in the same order.
     * 
     * @param m1 is the method which is compared with another <code>MethodInterface
     * </code> and the results notified to the <code>ListenerInterface</code>.
     * @param m2 is the method which is compared with another <code>MethodInterface
     * </code> and the results notified to the <code>ListenerInterface</code>.
     */
    public void compareMethods(MethodInterface m1, MethodInterface m2) {
        // 1. check the method modifiers
        if (m1.getModifiers() != m2.getModifiers()) {
            listener.differentMethodModifiers(m1, m2);
        }

        // 2. check the return type of the methods - the return type of
        // the constructors is ignored.
        if (!m1.isConstructor()) {
            // Only m1 is asked whether it is a constructor. Paired methods share a name, so m2
            // normally is one too. A null return type on m1 would throw here.
            if (!m1.getReturnType().equals(m2.getReturnType())) {
                listener.differentReturnTypes(m1, m2);
            }
        }

        // 3. check the exception types
        String exc1[] = m1.getExceptionTypes();
        String exc2[] = m2.getExceptionTypes();
        boolean isSame = true;
        // The check is positional, so the same exceptions declared in a different order are
        // reported as different, as is any difference in count.
        if (exc1.length == exc2.length) {
            for (int i = 0; i < exc1.length; i++) {
                // Declared exception names are expected to be non-null; a null entry in exc1 would
                // throw.
                if (!exc1[i].equals(exc2[i])) {
                    isSame = false;
                    break;
                }
            }
        } else {
            isSame = false;
        }
        if (!isSame) {
            listener.differentExceptions(m1, m2);
        }
    }

    /**
     * Compares two <code>FieldInterface</code> implementations and notifies
     * the differences to the attached <code>ListenerInterface</code>.
     * <p>
     * Checks the modifiers, the types and the values of the given fields.
     * 
     * @param f1 is the field which is compared with another <code>
     * FieldInterface</code> and the results notified to the listener.
     * @param f2 is the field which is compared with another <code>
     * FieldInterface</code> and the results notified to the listener.
     */
    public void compareFields(FieldInterface f1, FieldInterface f2) {
        // 1. check the field modifiers
        if (f1.getModifiers() != f2.getModifiers()) {
            listener.differentFieldModifiers(f1, f2);
        }

        // 2. check the field type
        if (!f1.getType().equals(f2.getType())) {
            listener.differentFieldTypes(f1, f2);
        }

        // 3. check the field values
        if ((f1.getValue() != null && !f1.getValue().equals(f2.getValue()))
                || (f1.getValue() == null && f2.getValue() != null)) {
            listener.differentFieldValues(f1, f2);
        }

    }

    /**
     * Attaches the listener that is notified of the differences.
     * 
     * @param l is a listener for the differences notification.
     */
    public void attachListener(ListenerInterface l) {
        // The listener must be attached before any compare call, since none of them checks for
        // null; a difference found with no listener would throw a NullPointerException.
        listener = l;
    }

    /**
     * Sets the filter used by the comparison.
     * 
     * @param f
     *                is the <code>FilterInterface</code> implementor that
     *                provides a pluggable functionality to identify the
     *                classes/methods/fields that should not be the part of the
     *                external (and to outside world) reported results.
     */
    public void attachFilter(FilterInterface f) {
        // The filter is read by compareClasses, including its recursive calls; passing null makes
        // any class that has a field, inner class or method fail at the first filter check.
        filter = f;
    }
}

package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Holds cross-reference usage for one class: which classes use it, which projects those classes
 * belong to, and which methods use each of its methods or fields.
 */
public class InstanceMetaInfoXrefAna extends InstanceMetaInfo {

    /** SUID */
    private static final long serialVersionUID = 2L;
    private String _packageAndClass;
    /**
     * Keyed by using class, so a class re-added with another project keeps only the last project
     * here, while the set of projects keeps every one.
     */
    private Map<String, String> _usedInClass; // class->project
    private Set<String> _usedInProject;
    /**
     * Outer key is the used method or field, inner key the using method, inner value the projects
     * of that using method.
     */
    private Map<String, Map<String, Set<String>>> _usedInMethod; // method/fieldName->Map:method->projectSet

    /**
     * Constructs a new <code>InstanceMetaInfoXrefAna</code> instance for the
     * given package and class name with the initial usage meta information.
     * 
     * @param packageAndClassName
     *            the package and class name of the node (instance of class,
     *            interface, enum) which is relevant for the usage analysis
     * @param hostname
     *            the host where the relevant class resides
     * @param projectname
     *            the name of the project the relevant class belongs to
     */
    public InstanceMetaInfoXrefAna(String packageAndClassName, String hostname,
            String projectname) {
        // The last argument is always 0 for this kind of meta info.
        super(packageAndClassName, hostname, projectname, 0);
        _packageAndClass = packageAndClassName;
        _usedInClass = new HashMap<String, String>();
        _usedInProject = new HashSet<String>();
        _usedInMethod = new HashMap<String, Map<String, Set<String>>>();
    }

    /**
     * Adds an additional reference as class name only.
     * 
     * @param usingClass
     *            the class name of the class using the relevant class
     * @param usingProject
     *            the project name of the class using the relevant class
     */
    public void addUsingClass(String usingClass, String usingProject) {
        // Both collections are filled together; the project set may hold projects no longer
        // present as values of the class map.
        _usedInClass.put(usingClass, usingProject);
        _usedInProject.add(usingProject);
    }

    /**
     * Adds an additional reference as qualified method name.
     * 
     * @param usingMethod
     *            the name of the method using the relevant class
     * @param usingProject
     *            the project name it belongs to
     * @param usedMethodOrField
     *            the name of the method or field of the class which is used by
     *            the given using method
     */
    public void addUsingMethod(String usingMethod, String usingProject, String usedMethodOrField) {
    	// Builds or extends the nested map for usedMethodOrField. A key that is present but maps
    	// to null is handled like an absent key, with new inner containers.
    	Map<String, Set<String>> usingMethodAndProject;
        if (_usedInMethod.containsKey(usedMethodOrField)) {
        	usingMethodAndProject = _usedInMethod.get(usedMethodOrField);
            Set<String> projectNames;
        	if (usingMethodAndProject != null) {
        		projectNames = usingMethodAndProject.get(usingMethod);
        		if (projectNames == null) {
            		projectNames = new HashSet<String>();
            	}
        	} else {
        		usingMethodAndProject = new HashMap<String, Set<String>>();
        		projectNames = new HashSet<String>();
        	}
        	projectNames.add(usingProject);
        	// The put is needed when projectNames is a new set; for an existing set it is a
        	// harmless re-insert.
        	usingMethodAndProject.put(usingMethod, projectNames);
        } else {
            usingMethodAndProject = new HashMap<String, Set<String>>();
            HashSet<String> projectNames = new HashSet<String>();
            projectNames.add(usingProject);
        	usingMethodAndProject.put(usingMethod, projectNames);
        }
        // Always re-stores the inner map, which covers the new-map branches and is a no-op for an
        // existing map.
        _usedInMethod.put(usedMethodOrField, usingMethodAndProject);
    }

    /**
     * Gets the useages as class name mapped onto their project name.
     * 
     * @return a Map<String, String> with the used entries
     */
    public Map<String, String> get_usedInClass() {
        // Returns the live map, so callers' changes affect this object.
        return _usedInClass;
    }
    
    /**
     * Gets all classes using the class belonging to this info.
     * 
     * @return the usage classes (qualified class names)
     */
    public Set<String> getUsingClasses() {
    	// A live key-set view; removing from it removes entries from the class map but not from
    	// the project set.
    	return _usedInClass.keySet();
    }

    /**
     * Gets the useages as qualified method name.
     * 
     * @return a Map<String, Map<String, Set<String>>> with the used entries
     */
    public Map<String, Map<String, Set<String>>> get_usedInMethod() {
        return _usedInMethod;
    }

    /**
     * Output shrinks with the number of users: up to 6 using classes are listed one by one; at 7
     * or more, up to 6 projects are listed; beyond that only the count is logged.
     */
    public void writeToLog(ILogHandler log, Traversable node) {
        log.logMessage(_packageAndClass + " Projekt " + getProjectName(), node);

        int size = _usedInClass.size();
        if (size < 7) {
            for (Iterator<String> it = _usedInClass.keySet().iterator(); it.hasNext();) {
                String usingClass = it.next();
                String usingProject = _usedInClass.get(usingClass);
                log.logMessage("\t\t" + usingClass + " Project " + usingProject, node);
            }
        } else {
            final int sizeP = _usedInProject.size();
            if (sizeP < 7) {
                log.logMessage("\tis used " + size + " times in the following projects.", node);
                for (Iterator<String> it = _usedInProject.iterator(); it.hasNext();) {
                    String projectName = it.next();
                    log.logMessage("\t\t" + projectName, node);
                }
            } else {
                log.logMessage("\tis used " + size + " times in many different projects", node);
            }
        }
    }

    /**
     * Same thresholds as writeToLog, but emits error keys: one apidiff.42 per using class, or one
     * apidiff.43 summary with one apidiff.44 per project, or a single apidiff.45 with both counts.
     */
    public void writeMessages(ILogHandler log, Traversable node) {
        int size = _usedInClass.size();

        if (size < 7) {
            for (Iterator<String> it = _usedInClass.keySet().iterator(); it.hasNext();) {
                String usingClass = it.next();
                Properties prop = new Properties();
                prop.put("USING_CLASS", usingClass);
                log.addError("apidiff.42", prop, node);
            }
        } else {
            final int sizeP = _usedInProject.size();
            if (sizeP < 7) {
                Properties prop = new Properties();
                prop.put("COUNT", Integer.toString(size));
                log.addError("apidiff.43", prop, node);

                for (Iterator<String> it = _usedInProject.iterator(); it.hasNext();) {
                    String projectName = it.next();
                    prop = new Properties();
                    prop.put("PROJECT", projectName);
                    log.addError("apidiff.44", prop, node);
                }
            } else {
                Properties prop = new Properties();
                prop.put("COUNT", Integer.toString(size));
                prop.put("COUNT2", Integer.toString(sizeP));
                log.addError("apidiff.45", prop, node);
            }
        }
    }

    /**
     * Equal only when the other object is the same kind, the superclass data match, and all three
     * usage collections match. An empty method map and a null one count as equal.
     */
    public boolean containsTheSameInfo(InstanceMetaInfo m) {
        if (m == null) {
            return false;
        }
        if (!(m instanceof InstanceMetaInfoXrefAna)) {
            return false;
        }

        // Runs after the type check, so the cast below cannot fail.
        if (!super.containsTheSameInfo(m)) {
            return false;
        }

        InstanceMetaInfoXrefAna meta = (InstanceMetaInfoXrefAna) m;

        if (!_packageAndClass.equals(meta._packageAndClass)) {
            return false;
        }

        if (!_usedInClass.equals(meta._usedInClass)) {
            return false;
        }

        if (!_usedInProject.equals(meta._usedInProject)) {
            return false;
        }

        if (_usedInMethod != null && !_usedInMethod.isEmpty()) {
            if (meta._usedInMethod == null || meta._usedInMethod.isEmpty()) {
                return false;
            } else {
                if (!_usedInMethod.equals(meta._usedInMethod)) {
                    return false;
                }
            }
        } else {
            if (meta._usedInMethod != null && !meta._usedInMethod.isEmpty()) {
                return false;
            }
        }

        // Reached only when both maps are non-empty and equal, or this map is empty or null and
        // the other one is too. With a null map here this call would throw.
        if (!_usedInMethod.equals(meta._usedInMethod)) {
            return false;
        }
        return true;
    }

    /**
     * Checks if there are differences between this <code>InstanceMetaInfo</code>
     * object and the one given in parameter. It gives a detailed report of what
     * differences exist if there are ones. This method is intended to check the
     * difference between the expected result and the actual result (returned by
     * the test run) of a JavaDiff test, but it can be used for other purpose
     * (that is to say in the general case).
     * 
     * @param meta
     *            the object to compare this one with
     * @param report
     *            the report buffer in which to report all the differences
     *            between this object and the one given in parameter
     * @return <code>true</code> if there is no differences, <code>false</code>
     *         otherwise
     */
    public boolean checkForDifferences(InstanceMetaInfo meta, StringBuffer report) {
        if (meta == null) {
            report.append("Corresponding InstanceMetaInfoXrefAna about " + super.getPackageAndClass()
                    + " class in generated file is missing!\n");
            return false;
        }
        if (!(meta instanceof InstanceMetaInfoXrefAna)) {
            report.append("Expected InstanceMetaInfoXrefAna object about class "
                    + super.getPackageAndClass() + " in generated file is actually "
                    + meta.getClass() + "\n");
            return false;
        }

        // Differences are collected in strreport and appended to report only at the end, after
        // anything the superclass comparison already wrote.
        boolean result = true;
        boolean prelude = false;
        String strreport = "";

        // super class comparison
        if (!super.checkForDifferences(meta, report)) {
            result = false;
        } else {
            // The heading is added only when the superclass found no difference, so it is not
            // repeated after the superclass's own report.
            prelude = true;
        }

        InstanceMetaInfoXrefAna xfmeta = (InstanceMetaInfoXrefAna) meta;

        // strings comparison
        if (!_packageAndClass.equals(xfmeta._packageAndClass)) {
            strreport += "Differences in _packageAndClass - expected: " + _packageAndClass
                    + " | generated: " + xfmeta._packageAndClass + "\n";
            result = false;
        }

        // maps comparison
        if (!_usedInClass.equals(xfmeta._usedInClass)) {
            strreport += "Different _usedInClasses attributes -\n" + "expected: " + _usedInClass
                    + "\n" + "generated: " + xfmeta._usedInClass + "\n";
            result = false;
        }

        // sets comparison
        if (!_usedInProject.equals(xfmeta._usedInProject)) {
            strreport += "Different _usedInProject attributes -\n" + "expected: " + _usedInProject
                    + "\n" + "generated: " + xfmeta._usedInProject + "\n";
            result = false;
        }

        // maps of maps comparison
        if (_usedInMethod != null && !_usedInMethod.isEmpty()) {
            if (xfmeta._usedInMethod == null || xfmeta._usedInMethod.isEmpty()) {
                strreport += "Different versions of _usedInMethod: expected _usedInMethod is: "
                        + _usedInMethod + " and the generated one is null (empty)";
                result = false;
            } else {
                if (!_usedInMethod.equals(xfmeta._usedInMethod)) {
                    strreport += "Different _usedInMethod attributes -\n" + "expected: "
                            + _usedInMethod + "\n" + "generated: " + xfmeta._usedInMethod + "\n";
                    result = false;
                }
            }
        } else {
            if (xfmeta._usedInMethod != null && !xfmeta._usedInMethod.isEmpty()) {
                strreport += "Different versions of _usedInMethod: expected _usedInMethod is null (empty) and the generated one is:"
                        + xfmeta._usedInMethod;
                result = false;
            }
        }

        if (!result) {
            // appending the generated report if some differences were found
            if (prelude) {
                strreport = "Differences in InstanceMetaInfoXrefAna about "
                        + super.getPackageAndClass() + " class in expected and generated files:\n"
                        + strreport;
            }
            report.append(strreport);
        }

        return result;
    }

}

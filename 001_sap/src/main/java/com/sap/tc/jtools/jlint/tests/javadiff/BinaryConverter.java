package com.sap.tc.jtools.jlint.tests.javadiff;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MetadataTag;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIDiffUtil;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassChangeable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassXMLProxy;
import com.sap.tc.jtools.util.structures.StructureTree;
import com.sap.tc.jtools.util.xml.XMLTool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * This class scans a set of folders for class files which are packaged into .jar files or simply lie as class files 
 * in folder structure. Each of these class files is processed using Java reflection mechanisms. The result is a 
 * highly reduced representation (JLinMethods, JLinFields etc.) of the Java class. This representation is again
 * converted into an XML document which is stored on the disk. The resulting files are called _api.xml.
 */
public class BinaryConverter
{
    /** information about processed classes is stored here. */
    public final static String OUTFILENAME = "APIclassesAP.properties";

    /** in case the class file can not be resolved, this is put into _api.xml of referencing class. */
    public final static String MISSING_CLASS_DUMMY = "_missingClass";

    private static final String CLASS_SUFFIX = ".class";

    private static final String[] _emptyStringArray = new String[0];

    private static final MethodInterface[] _emptyMethodArray = new Method[0];

    private static final FieldInterface[] _emptyFieldArray = new FieldInterface[0];

    private static final ClassInterface[] _emptyClassArray = new ClassChangeable[0];

    private static Properties _classnames = null;

    private static Properties _missingClasses = new Properties();

    /** this array contains the java binary files needed to resolve java class dependencies. */
    private URL[] apiJars;

    private String _outputDir;

    private String projectName;

    /**
     * Constructor for the IT. parameters must not be null
     * 
     * @param rootDirsOrJarFiles
     *            : list of folders or Jarfiles where classes what be scanned for
     * @param additionalJarFiles
     *            : list of jars which shall be added to the classpath
     * @param outputDir
     *            : this folder will be the top level output folder
     * @param doZip
     *            : true is zipping (to .zip) of the output directory is wished, else false
     * @param getScDcNameFromFolderStructure
     *            : true if SC and DC name are read from the parent folders, else false
     * @param useScDcForOutputPath
     *            : true if SC and DC name should be appended to output path
     * @param scName
     *            : the SC (software component) name String
     * @param dcName
     *            : the DC (development component) name String
     * @param packageSeparatorChar
     *            : separator used for the package part of the output path, normally '.'
     */
    public BinaryConverter(File[] rootDirsOrJarFiles, File[] additionalJarFiles, String outputDir, boolean doZip,
            boolean getScDcNameFromFolderStructure, boolean useScDcForOutputPath, String scName, String dcName,
            char packageSeparatorChar) {

        _outputDir = outputDir;

        _classnames = new Properties();

        int numberOfDirs = rootDirsOrJarFiles.length;
        int numberOfDirs2 = additionalJarFiles.length;
        // Scanned roots come first in the classpath, followed by the additional jars, so classes
        // from the roots shadow same-named classes in the jars.
        apiJars = new URL[numberOfDirs + numberOfDirs2];

        try {
            for (int i = 0; i < numberOfDirs; i++) {
                apiJars[i] = rootDirsOrJarFiles[i].toURL();
            }
            for (int i = 0; i < numberOfDirs2; i++) {
                apiJars[numberOfDirs + i] = additionalJarFiles[i].toURL();
            }
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }

        for (int i = 0; i < numberOfDirs; i++) {
            File oneDir = rootDirsOrJarFiles[i];
            System.out.print("About to process " + (i + 1) + " of " + numberOfDirs + " folders/jars ");

            // When the names come from the folder structure, the folder or jar, taken as an
            // absolute path, must have at least a parent and a grandparent, for example
            // ".../SC/DC/classes" gives SC "SC" and DC "DC"; otherwise the getName call fails with
            // a NullPointerException.
            if (getScDcNameFromFolderStructure) {
                File parent = oneDir.getAbsoluteFile().getParentFile();
                dcName = parent.getName();
                parent = parent.getParentFile();
                scName = parent.getName();
            }

            // The output path is rebuilt from the constructor's outputDir on every iteration, so
            // SC and DC folders do not nest.
            if (useScDcForOutputPath) {
                _outputDir = outputDir + File.separator + scName + File.separator + dcName;
            }

            System.out.println(oneDir.getName() + " SC name is " + scName + " DC name is " + dcName);

            if (oneDir.isDirectory()) {
                convertDirectory("", oneDir, scName, dcName, packageSeparatorChar);
                // The project name is set after conversion but before zipping, because zipXMLFiles
                // uses it as the zip file name.
                this.projectName = "BinaryConverter" + getCurrentTimeString();

                // do zipping for folder processing
                if (doZip) {
                    zipXMLFiles();
                    cleanEmptyFolders(_outputDir);
                }
            } else {
                processJar(oneDir, scName, dcName, packageSeparatorChar);
                String jarName = oneDir.getName();
                if (jarName.endsWith(".jar")) {
                    this.projectName =
                            jarName.substring(0, jarName.length() - ".jar".length());
                } else {
                    this.projectName = jarName;
                }
                // do zipping for jar processing
                if (doZip) {
                    zipXMLFiles();
                    cleanEmptyFolders(_outputDir);
                }
            }
            // Static caches of the proxy and diff helpers are cleared after each folder or jar, so
            // state does not carry over to the next one; _classnames is not cleared and keeps
            // growing across all roots.
            flushStatics();
        }
    }

    private void flushStatics() {
        // clean up a little
        ClassXMLProxy.flushStatics();
        ClassOldProxy.flushStatics();
        APIDiffUtil.flushStatics();
    }

    private String getCurrentTimeString() {
        Calendar calendar = new GregorianCalendar();

        StringBuffer time = new StringBuffer();
        time.append(timeItemFormat("" + calendar.get(Calendar.YEAR)));
        // Calendar.MONTH is zero based, so January appears as "00" in the timestamp.
        time.append(timeItemFormat("" + calendar.get(Calendar.MONTH)));
        time.append(timeItemFormat("" + calendar.get(Calendar.DAY_OF_MONTH)));
        time.append(timeItemFormat("" + calendar.get(Calendar.HOUR_OF_DAY)));
        time.append(timeItemFormat("" + calendar.get(Calendar.MINUTE)));
        time.append(timeItemFormat("" + calendar.get(Calendar.SECOND)));

        return time.toString();
    }

    /**
     * pads a single-digit time item with a leading zero.
     */
    private String timeItemFormat(String timeItem) {
        // Only single-digit items are padded, for example "7" gives "07" and "2024" is kept as it
        // is.
        if (timeItem.length() < 2) {
            return "0" + timeItem;
        } else {
            return timeItem;
        }
    }

    public void saveStatistics() {
        IAssumptions assumptions = new AssumptionsChecker();
        assumptions.setCentralRefDir(null);
        APIDiffUtil.saveProcessedClasses(_outputDir, OUTFILENAME, _classnames, assumptions, false);
        APIDiffUtil.saveProcessedClasses(_outputDir, "missingClasses.properties", _missingClasses, assumptions, false);
    }

    /**
     * this method processes the .class files inside an jarfile by extracting the class files with java.util.jar.JarFile
     * and processing of the class files
     * 
     * @param jarfile
     * @param scName
     * @param dcName
     * @param packageSeparatorChar
     */
    private void processJar(File jarfile, String scName, String dcName, char packageSeparatorChar) {
        // Each jar gets a fresh class loader over all apiJars, so classes loaded from earlier
        // roots are not shared with later ones.
        ClassLoader loader = new URLClassLoader(apiJars);
        JarFile jar;
        try {
            jar = new JarFile(jarfile);
            
            Enumeration<JarEntry> allFiles = jar.entries();
            
            while (allFiles.hasMoreElements()) {
                JarEntry oneEntry = allFiles.nextElement();
                // Directory entries are skipped; only class entries are handled.
                if (oneEntry.isDirectory()) {
                    continue;
                }
                String fileName = oneEntry.getName();
                
                if (isValidClassFileName(fileName)) {
                    InputStream input = jar.getInputStream(oneEntry);
                    handleOneClass(fileName, loader, input, scName, dcName, packageSeparatorChar);
                }
            }
            jar.close();
        } catch (IOException ex) {
            System.err.println(jarfile.getAbsolutePath());
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }
        
    }

    private static String getTypeName(Class<?> type) {
        String result = null;
        if (type.isArray()) {
            Class<?> componentType = type.getComponentType();
            String componentTypeName = getTypeName(componentType);
            result = componentTypeName + "[]";
        } else {
            result = type.getName();
        }
        return result;
    }

    private String extractClassNameFromRelativeFilename(String relativeFilename) {
        String result = null;

        // The first ".class" occurrence is taken; callers pass only names that end with the
        // suffix.
        int pos = relativeFilename.indexOf(CLASS_SUFFIX);
        String withoutSuffix = relativeFilename.substring(0, pos);
        // Both the platform separator and '/' are replaced, because directory paths use
        // File.separatorChar while jar entries always use '/'.
        String separatorsReplaced = withoutSuffix.replace(File.separatorChar, '.');
        result = separatorsReplaced.replace('/', '.');

        return result;
    }

    private void checkOrCreateFolders(String fileName) {

        int pos = fileName.lastIndexOf(File.separatorChar);
        String outdir;
        // A file name without a separator, or with one only at index 0, is used whole as the
        // folder to create.
        if (pos > 0) {
            outdir = fileName.substring(0, pos);
        } else {
            outdir = fileName;
        }

        File outputSubdirectory = new File(outdir);
        if (!outputSubdirectory.exists()) {
            outputSubdirectory.mkdirs();
        }
    }

    private Method constructorToMethod(Constructor<?> theMethod) {
        Method result = null;

        String name = theMethod.getName();

        boolean isConstructor = true;

        int modifiers = theMethod.getModifiers();

        Class<?>[] paramClasses = theMethod.getParameterTypes();
        String[] parameterTypes = new String[paramClasses.length];
        for (int i = 0; i < paramClasses.length; i++) {
            Class<?> paramClass = paramClasses[i];
            // '$' in nested type names is turned into '.', so "Outer$Inner" is written as
            // "Outer.Inner", matching the class naming in classToClass.
            parameterTypes[i] = getTypeName(paramClass).replace('$', '.');
        }

        Class<?>[] exceptionClasses = theMethod.getExceptionTypes();
        String[] exceptions = new String[exceptionClasses.length];
        for (int i = 0; i < exceptionClasses.length; i++) {
            Class<?> exceptionClass = exceptionClasses[i];
            exceptions[i] = getTypeName(exceptionClass).replace('$', '.');
        }

        result = new Method(name, isConstructor, modifiers, null, parameterTypes, exceptions);

        return result;
    }

    /**
     * converts a reflected method; compiler-generated "class$" and "access$" methods yield null.
     */
    private Method methodToMethod(java.lang.reflect.Method theMethod) {
        Method result = null;

        String name = theMethod.getName();
        // Methods starting with "class$" and "access$" are left out, because they belong to no
        // declared API and would otherwise show up in the diff.
        if (name.startsWith("class$")) {
            return null;
        }

        if (name.startsWith("access$")) {
            return null;
        }
        boolean isConstructor = false;

        int modifiers = theMethod.getModifiers();

        Class<?> returnType = theMethod.getReturnType();
        String returnTypeName = getTypeName(returnType).replace('$', '.');

        Class<?>[] paramClasses = theMethod.getParameterTypes();
        String[] parameterTypes = new String[paramClasses.length];
        for (int i = 0; i < paramClasses.length; i++) {
            Class<?> paramClass = paramClasses[i];
            parameterTypes[i] = getTypeName(paramClass).replace('$', '.');
        }

        Class<?>[] exceptionClasses = theMethod.getExceptionTypes();
        String[] exceptions = new String[exceptionClasses.length];
        for (int i = 0; i < exceptionClasses.length; i++) {
            Class<?> exceptionClass = exceptionClasses[i];
            exceptions[i] = getTypeName(exceptionClass).replace('$', '.');
        }

        result = new Method(name, isConstructor, modifiers, returnTypeName, parameterTypes, exceptions);

        return result;
    }

    /**
     * converts a reflected field; compiler-generated "class$" fields yield null.
     */
    private FieldInterface fieldToField(Field theField) {
        FieldInterface result = null;
        String name = theField.getName();

        if (name.startsWith("class$")) {
            return null;
        }

        int modifier = theField.getModifiers();
        Class<?> type = theField.getType();
        String typeName = getTypeName(type).replace('$', '.');
        result = new com.sap.tc.jtools.jlint.javaelements.Field(name, modifier, typeName);
        return result;
    }

    /**
     * this method is responsible to convert the information obtained by the Java Reflection API to a jLint class.
     * Constructors, methods, fields and member classes that cannot be resolved are replaced by a "_missingClass"
     * dummy entry and the unresolved class is recorded as missing.
     */
    private com.sap.tc.jtools.jlint.javaelements.Class classToClass(Class<?> theClass, boolean isToplevel, String scName,
            String dcName) {
        ClassChangeable result = null;

        String packageName = null;
        String superClassName = null;
        com.sap.tc.jtools.jlint.javaelements.Class[] innerClasses = null;

        String fullName = theClass.getName();
        Package pack = theClass.getPackage();
        if (pack != null) {
            packageName = pack.getName();
            // The package prefix and its dot are stripped, for example "a.b.C$D" with package
            // "a.b" gives "C$D", which then becomes "C.D".
            fullName = fullName.substring(packageName.length() + 1);
        }

        // Nested class names keep their outer class with '.' instead of '$', so the name matches
        // the one derived from the file name in handleOneClass.
        String className = fullName.replace('$', '.');

        Class<?> superClass = theClass.getSuperclass();
        if (superClass != null) {
            superClassName = superClass.getName().replace('$', '.');
        }
        boolean isInterface = theClass.isInterface();

        int modifiers = theClass.getModifiers();

        Class<?>[] interfaces = theClass.getInterfaces();
        String[] superInterfaces = new String[interfaces.length];
        for (int i = 0; i < interfaces.length; i++) {
            Class<?> superInterface = interfaces[i];
            superInterfaces[i] = superInterface.getName().replace('$', '.');
        }

        List<Method> jLinMethodsAndConstructors = new ArrayList<Method>();
        Method aMethod;

        // Each member group (constructors, methods, fields, inner classes) is reflected in its own
        // try block, so one unresolved type only replaces that group with a "_missingClass" dummy
        // and the other groups are still recorded.
        try {
            Constructor<?>[] constructors = theClass.getDeclaredConstructors();

            for (int i = 0; i < constructors.length; i++) {
                Constructor<?> constructor = constructors[i];

                Method aMethod1 = constructorToMethod(constructor);
                if (aMethod1 != null) {
                    jLinMethodsAndConstructors.add(aMethod1);
                }
            }
        } catch (NoClassDefFoundError ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            // The error message is used as the key of the missing-classes list; the value "none"
            // marks a class that was referenced but not found.
            _missingClasses.put(msg, "none");
            System.err.println("required class (from constructor) is not in Classpath. Ignoring constructors of "
                    + className);
            aMethod =
                    new Method(BinaryConverter.MISSING_CLASS_DUMMY,
                            true, false, 2,
                            null, new String[] { BinaryConverter.MISSING_CLASS_DUMMY }, _emptyStringArray);
            jLinMethodsAndConstructors.add(aMethod);
        } catch (VerifyError ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from constructor) is not in Classpath. Ignoring constructors of "
                    + className);
            aMethod =
                    new Method(BinaryConverter.MISSING_CLASS_DUMMY,
                            true, false, 2,
                            null, new String[] { BinaryConverter.MISSING_CLASS_DUMMY }, _emptyStringArray);
            jLinMethodsAndConstructors.add(aMethod);
        } catch (SecurityException ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from constructor) is not in Classpath. Ignoring constructors of "
                    + className);
            aMethod =
                    new Method(BinaryConverter.MISSING_CLASS_DUMMY,
                            true, false, 2,
                            null, new String[] { BinaryConverter.MISSING_CLASS_DUMMY }, _emptyStringArray);
            jLinMethodsAndConstructors.add(aMethod);
        }

        Method aMethod1;
        try {
            java.lang.reflect.Method[] declaredMethods = theClass.getDeclaredMethods();
            for (int i = 0; i < declaredMethods.length; i++) {
                java.lang.reflect.Method method = declaredMethods[i];

                Method aMethod2 = methodToMethod(method);
                if (aMethod2 != null) {
                    jLinMethodsAndConstructors.add(aMethod2);
                }
            }
        } catch (NoClassDefFoundError ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from method parameter) is not in Classpath. Ignoring methods of "
                    + className);
            aMethod1 =
                    new Method(BinaryConverter.MISSING_CLASS_DUMMY,
                            false, false, 2,
                            null, _emptyStringArray, _emptyStringArray);
            jLinMethodsAndConstructors.add(aMethod1);
        } catch (VerifyError ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from method parameter) is not in Classpath. Ignoring methods of "
                    + className);
            aMethod1 =
                    new Method(BinaryConverter.MISSING_CLASS_DUMMY,
                            false, false, 2,
                            null, _emptyStringArray, _emptyStringArray);
            jLinMethodsAndConstructors.add(aMethod1);
        } catch (SecurityException ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from method parameter) is not in Classpath. Ignoring methods of "
                    + className);
            aMethod1 =
                    new Method(BinaryConverter.MISSING_CLASS_DUMMY,
                            false, false, 2,
                            null, _emptyStringArray, _emptyStringArray);
            jLinMethodsAndConstructors.add(aMethod1);
        }

        Method[] methods = new Method[jLinMethodsAndConstructors.size()];
        methods = jLinMethodsAndConstructors.toArray(methods);

        List<FieldInterface> jLinFields = new ArrayList<FieldInterface>();
        FieldInterface aField;
        try {
            Field[] declaredFields = theClass.getDeclaredFields();

            for (int i = 0; i < declaredFields.length; i++) {
                Field field = declaredFields[i];

                FieldInterface aField1 = fieldToField(field);

                if (aField1 != null) {
                    jLinFields.add(aField1);
                }
            }
        } catch (NoClassDefFoundError ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from field declaration) is not in Classpath. Ignoring fields of "
                    + className);
            aField =
                    new com.sap.tc.jtools.jlint.javaelements.Field(
                            "_missingClass", 2,
                            "_missingClass");
            jLinFields.add(aField);
        } catch (VerifyError ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from field declaration) is not in Classpath. Ignoring fields of "
                    + className);
            aField =
                    new com.sap.tc.jtools.jlint.javaelements.Field(
                            "_missingClass", 2,
                            "_missingClass");
            jLinFields.add(aField);
        } catch (SecurityException ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from field declaration) is not in Classpath. Ignoring fields of "
                    + className);
            aField =
                    new com.sap.tc.jtools.jlint.javaelements.Field(
                            "_missingClass", 2,
                            "_missingClass");
            jLinFields.add(aField);
        }

        FieldInterface[] fields = new FieldInterface[jLinFields.size()];
        fields = jLinFields.toArray(fields);

        try {
            Class<?>[] declaredClasses = theClass.getDeclaredClasses();
            innerClasses = new com.sap.tc.jtools.jlint.javaelements.Class[declaredClasses.length];
            for (int i = 0; i < declaredClasses.length; i++) {
                Class<?> declaredClass = declaredClasses[i];
                // Inner classes are converted recursively with isToplevel false; an error inside
                // any of them replaces the whole inner-class array by a single dummy.
                innerClasses[i] = classToClass(declaredClass, false, scName, dcName);
            }
        } catch (NoClassDefFoundError ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from declared classes) is not in Classpath. Ignoring inner classes of "
                    + className);
            MetadataTag metaData = new MetadataTag("no_api", "both", false, false, false, false, scName, dcName);
            com.sap.tc.jtools.jlint.javaelements.Class inner =
                    new ClassChangeable("com.sap",
                            "_missingClass", null, _emptyStringArray, false, false, 2,
                            _emptyMethodArray, _emptyFieldArray, _emptyClassArray, metaData);
            innerClasses = new com.sap.tc.jtools.jlint.javaelements.Class[] { inner };
        } catch (VerifyError ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from declared classes) is not in Classpath. Ignoring inner classes of "
                    + className);
            MetadataTag metaData = new MetadataTag("no_api", "both", false, false, false, false, scName, dcName);
            com.sap.tc.jtools.jlint.javaelements.Class inner =
                    new com.sap.tc.jtools.jlint.javaelements.Class("com.sap",
                            "_missingClass", null, _emptyStringArray, false, false, 2,
                            _emptyMethodArray, _emptyFieldArray, _emptyClassArray, metaData);
            innerClasses = new com.sap.tc.jtools.jlint.javaelements.Class[] { inner };
        } catch (SecurityException ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            System.err.println("required class (from declared classes) is not in Classpath. Ignoring inner classes of "
                    + className);
            MetadataTag metaData = new MetadataTag("no_api", "both", false, false, false, false, scName, dcName);
            com.sap.tc.jtools.jlint.javaelements.Class inner =
                    new com.sap.tc.jtools.jlint.javaelements.Class("com.sap",
                            "_missingClass", null, _emptyStringArray, false, false, 2,
                            _emptyMethodArray, _emptyFieldArray, _emptyClassArray, metaData);
            innerClasses = new com.sap.tc.jtools.jlint.javaelements.Class[] { inner };
        }

        MetadataTag metaData = new MetadataTag("no_api", "both", false, false, false, false, scName, dcName);
        result =
                new ClassChangeable(packageName, className, superClassName, superInterfaces, isInterface, isToplevel,
                        modifiers, methods, fields, innerClasses, metaData);

        return result;
    }

    /**
     * classnameWithDollar is used to load the Java Class object. If this fails, null is returned. If the Java Class
     * can be loaded a jLin class representation is created with the classToClass method. The errors that can occur
     * while loading are caught in order to be able to continue the processing.
     * 
     * @param classnameWithDollar
     * @param loader
     * @param isToplevel
     * @param scName
     * @param dcName
     * @return the jLin class, or null if the class could not be loaded or converted
     */
    protected com.sap.tc.jtools.jlint.javaelements.Class getJLinClass(String classnameWithDollar, ClassLoader loader,
            boolean isToplevel, InputStream input, String scName, String dcName) {
        com.sap.tc.jtools.jlint.javaelements.Class result = null;

        Class<?> theJavaClass = null;
        try {
            // The class is loaded without initialization, so static initializers of the scanned
            // code are not run.
            theJavaClass = Class.forName(classnameWithDollar, false, loader);
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (NoClassDefFoundError ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            if (msg.startsWith("L")) {
                System.out.println("Break");
            }
            if (classnameWithDollar.startsWith("L")) {
                System.out.println("Break");
            }
            _missingClasses.put(msg, "none");
            // The requested class itself is recorded with status "both", while the class named in
            // the error message gets "none".
            _missingClasses.put(classnameWithDollar.replace('$', '.'), "both");
            System.err.println("required class is not in Classpath. Ignoring " + classnameWithDollar);
        } catch (SecurityException ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            System.err.println("Security exception when loading " + classnameWithDollar);
        } catch (IllegalAccessError err) {
            String msg = err.getMessage();
            System.err.println(msg);
            System.err.println("Class is already loaded in an other version? " + classnameWithDollar);
        } catch (VerifyError err) {
            String msg = err.getMessage();
            System.err.println(msg);
            System.err.println("Class seems to be inconsistent? " + classnameWithDollar);
        } catch (Exception ex) {
            String msg = ex.getMessage();
            System.err.println(msg);
            System.err.println("What other exceptions do I miss? " + classnameWithDollar);
        } catch (IncompatibleClassChangeError err) {
            String msg = err.getMessage();
            System.err.println(msg);
            System.err.println("Classpath seems to be inconsistent? " + classnameWithDollar);
        }

        // A class that failed to load yields null; the caller then records it with status "none"
        // and writes no file.
        if (theJavaClass != null) {
            try {
                result = classToClass(theJavaClass, isToplevel, scName, dcName);
            } catch (NoClassDefFoundError ex) {
                String msg = ex.getMessage();
                System.err.println(msg);
                if (msg.startsWith("L")) {
                    System.out.println("Break");
                }
                if (classnameWithDollar.startsWith("L")) {
                    System.out.println("Break");
                }
                _missingClasses.put(msg, "none");
                _missingClasses.put(classnameWithDollar.replace('$', '.'), "both");
                System.err.println("required class is not in Classpath2X. Ignoring " + classnameWithDollar);
                ex.printStackTrace(System.err);
            }

        }

        return result;
    }

    private void handleOneClass(String fileName, ClassLoader loader, InputStream input, String scName,
            String dcName, char packageSeparatorChar) {
        String classnameWithDollar = extractClassNameFromRelativeFilename(fileName);
        boolean isToplevel = true;
        // A '$' after the first character marks a nested class, for example "a/B$C.class" gives
        // "a.B$C", which is not top level; a '$' at index 0 leaves the class top level.
        if (classnameWithDollar.indexOf('$') > 0) {
            isToplevel = false;
        }

        String packageAndClassName1 = classnameWithDollar.replace('$', '.');
        // only process the class if it is not yet in the internally "processed" list
        if (!_classnames.contains(packageAndClassName1)) {
            String status = "none";
            com.sap.tc.jtools.jlint.javaelements.Class theSAPClass = getJLinClass(classnameWithDollar, loader, isToplevel, input, scName, dcName);
            if (theSAPClass != null) {
                status = "both";
            }

            String packageAndClassName;
            if (theSAPClass != null) {
                String packageName = theSAPClass.getPckName();
                String className = theSAPClass.getClassName();

                if (packageName != null) {
                    packageAndClassName = packageName + "." + className;
                } else {
                    packageAndClassName = className;
                }

                writeClass(_outputDir, theSAPClass, packageSeparatorChar);

                if (!packageAndClassName.equals(packageAndClassName1)) {
                    System.err.println("packageAndClassname is inconsistent: "
                            + packageAndClassName + " " + packageAndClassName1);
                }

            } else {
                packageAndClassName = packageAndClassName1;
            }

            _classnames.put(packageAndClassName, status);
        }
    }

    /**
     * Recursively scans the folder structure for class files in order to convert them with Java reflection into a
     * jLin representation which is written as _api.xml into the output directory. The class files are loaded in the
     * context of the URLs given in apiJars.
     * 
     * @param relativePath
     *            is the relative path of the analyzed folder in relation from the start. This is used to identify the
     *            package name of the classes
     * @param dir
     * @param scName
     * @param dcName
     * @param packageSeparatorChar
     */
    private void convertDirectory(String relativePath, File dir, String scName, String dcName,
            char packageSeparatorChar) {

        // listFiles returns null for an unreadable directory, which makes the loop below throw.
        File[] children = dir.listFiles();

        // setup a class loader which resolves the classes from the given jars and folders
        ClassLoader loader = new URLClassLoader(apiJars);

        for (int i = 0; i < children.length; i++) {

            if (children[i].isDirectory()) {
                String newRelativePath = relativePath + children[i].getName() + File.separatorChar;
                convertDirectory(newRelativePath, children[i], scName, dcName, packageSeparatorChar);
            } else {

                String name = children[i].getName();

                if (isValidClassFileName(name)) {

                    InputStream input = null;
                    try {
                        // If the file cannot be opened, input stays null and the class is still
                        // handled, because getJLinClass loads it through the class loader rather
                        // than the stream.
                        input = new FileInputStream(dir.getAbsolutePath() + File.separator + name);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        handleOneClass(relativePath + name, loader, input, scName, dcName, packageSeparatorChar);
                    } finally {
                        if (input != null) {
                            try {
                                input.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    private void writeClass(String dir, com.sap.tc.jtools.jlint.javaelements.Class theClass, char packageSeparatorChar) {
        String currentClass = theClass.getClassName();
        String packageName = theClass.getPckName();

        String fileName;

        if (packageName != null) {
            fileName =
                    dir
                            + File.separator
                            + packageName.replace('.', packageSeparatorChar)
                            + packageSeparatorChar
                            + currentClass + "_api.xml";
        } else {
            fileName = dir + File.separator + currentClass + "_api.xml";
        }

        checkOrCreateFolders(fileName);

        File outputFile = new File(fileName);

        StructureTree structure = theClass.toStructureTree();
        OutputStream out = null;

        try {
            File secondFile = null;
            // When two inputs produce the same output path, the first written file stays in place
            // and the new content only goes to a temp file used for comparison; a differing
            // version is reported but never written to the output folder.
            if (outputFile.exists()) {
                // the class was already written: write to a temp file and compare, the original file is kept untouched.
                secondFile = outputFile;
                // createTempFile needs a prefix of at least three characters; for the default
                // package packageName is null and the prefix starts with "null.".
                outputFile = File.createTempFile(packageName + "." + currentClass, "_api.xml");
            }

            out = new FileOutputStream(outputFile);
            XMLTool.writeDocument(structure, out);
            out.close();
            out = null;

            if (secondFile != null) {
                boolean unchanged = APIDiffUtil.filesAreEqual(secondFile, outputFile);
                if (unchanged) {
                    // An equal temp copy is removed; a differing copy stays in the temp directory
                    // so it can be inspected.
                    if (!outputFile.delete()) {
                        System.err.println("can not delete file " + outputFile.getCanonicalPath());
                    }
                } else {
                    System.err.println("File exists in several different versions. " + outputFile.getCanonicalPath());
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

    }

    /**
     * checks whether the given filename is a valid className.
     * 
     * @param filename
     * @return true if filename is a valid class name, false if not
     */
    private boolean isValidClassFileName(String filename) {
        if (!filename.endsWith(CLASS_SUFFIX)) {
            return false;
        }

        // Names with a purely numeric '$' segment, such as "Outer$1.class" or
        // "Outer$1$Inner.class", are anonymous or local classes and are skipped;
        // "Outer$Inner.class" passes.
        String fileNameWithoutExtension = filename.substring(0, filename.length() - CLASS_SUFFIX.length());
        // A name made only of '$' characters yields no tokens and is accepted.
        StringTokenizer st = new StringTokenizer(fileNameWithoutExtension, "$");
        if (st.hasMoreTokens()) {
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                try {
                    Integer.parseInt(token);
                    return false;
                } catch (NumberFormatException ex) {
                    // ok, it is not a number therefore a valid classname.
                    // go on and test the next token.
                }
            }
        }
        return true;
    }

    /**
     * this method lists all .xml-Files contained in the rootFolder and all contained subfolder
     * 
     * @param rootFolder
     * @return Vector<File> with all xml files, or null if rootFolder is not an accessible folder
     */
    public static Vector<File> listAllXMLFiles(String rootFolder) {
        File root = new File(rootFolder);

        // Folders that cannot be both read and written are skipped; this is null at the top level
        // and silently skipped in the recursion.
        if (!(root.isDirectory() && root.canRead() && root.canWrite())) {
            return null;
        }

        Vector<File> result = new Vector<File>();
        String[] contents = root.list();

        for (int i = 0; i < contents.length; i++) {
            String fileName = rootFolder + File.separator + contents[i];
            File file = new File(fileName);
            if (file.isDirectory()) {
                Vector<File> temp =
                        listAllXMLFiles(fileName);
                if (temp != null) {
                    result.addAll(temp);
                }
            } else if (file.isFile() && contents[i].endsWith(".xml")) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * this method recursively deletes all empty folders (and there contained folders because of the recursive mode)
     * 
     * @param rootFolder
     */
    private void cleanEmptyFolders(String rootFolder) {
        File root = new File(rootFolder);

        if (!(root.isDirectory() && root.canRead() && root.canWrite())) {
            System.err.println(rootFolder + "is not a folder ot access is denied !");
            return;
        }

        File[] contents = root.listFiles();

        for (int i = 0; i < contents.length; i++) {
            String fileName = contents[i].getAbsolutePath();
            File file = new File(fileName);
            if (file.isDirectory()) {
                // A filled folder is cleaned first, and afterwards deletion is tried; delete only
                // succeeds if cleaning left the folder empty, so folders that still hold files are
                // kept.
                if (file.list().length > 0) {
                    // Repeat clean for filled dirs
                    cleanEmptyFolders(fileName);

                    // and delete them
                    file.delete();
                } else {
                    // delete empty dirs
                    file.delete();
                }
            }
        }
    }

    /**
     * takes the _api.xml files from the output directory, puts them into a zip file and deletes them; keeps the
     * folder structure inside the zip but without the preceding output directory path
     */
    private void zipXMLFiles() {
        // get a list of all XML files in the output directory
        Vector<File> xmlFilesList = listAllXMLFiles(_outputDir);

        // Nothing is zipped and no empty zip is created when the output folder holds no XML files
        // or cannot be accessed.
        if ((xmlFilesList == null) || xmlFilesList.isEmpty()) {
            return;
        }

        // The zip lies inside _outputDir but ends in ".zip", so it is not picked up as an XML
        // file.
        String zipFileName = _outputDir + File.separator + projectName + ".zip";
        File zipFile = new File(zipFileName);
        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
            System.out.println("Creating zip file " + zipFileName);
            // Compress the files
            Iterator<File> iter = xmlFilesList.iterator();
            while (iter.hasNext()) {
                File xmlFile = iter.next();

                // Add current to output ZIP data-stream
                BufferedInputStream in = new BufferedInputStream(new FileInputStream(xmlFile));
                // The zip entry name is the absolute path minus the output-dir prefix, so the zip
                // holds only the structure below the output directory; _outputDir is taken in
                // absolute form for the prefix cut.
                String zipEntry = xmlFile.getAbsolutePath().substring(new File(_outputDir).getAbsolutePath().length());
                if (zipEntry.startsWith(File.separator)) {
                    zipEntry = zipEntry.substring(1);
                }

                out.putNextEntry(new ZipEntry(zipEntry));

                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.closeEntry();
                in.close();

                System.out.println("Zipped file: " + zipEntry);

                // Try to delete current file
                if (!xmlFile.delete()) {
                    System.err.println("File " + xmlFile + " cannot be deleted !");
                }
            }
            out.close();
            System.out.println("Created zip file " + zipFileName);

        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            ex.printStackTrace();
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * can be called with <br>
     * processed source folder: String path <br>
     * target folder: String path <br>
     * optional sca_name: String filepath <br>
     * optional dcdef_file: String dcdef (normally under DC_DESC subfolder) <br>
     * optional ppname: String productpath version<br>
     * archive yes/no: boolean<br>
     * 
     * @param args
     */
    public static void main(String[] args) {
        // The first two arguments are required; fewer than two throws
        // ArrayIndexOutOfBoundsException.
        String rootFolder = args[0];
        String outputDir = args[1];
        String sca_name = null;
        if (args.length > 2) {
            sca_name = args[2];
        }
        String dcdef_file = null;
        if (args.length > 3) {
            dcdef_file = args[3];
        }
        String ppname = null;
        if (args.length > 4) {
            ppname = args[4];
        }
        // Zipping is on unless a sixth argument is given; Boolean.parseBoolean treats anything but
        // "true" (ignoring case) as false.
        boolean doZip = true;
        if (args.length > 5) {
            doZip = Boolean.parseBoolean(args[5]);
        }
        File folder = new File(rootFolder);
        File[] folders;
        if (folder.isDirectory()) {
            // list fileslist with .jar suffix
            File[] jars = folder.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    if (name.endsWith(".jar")) {
                        return true;
                    }
                    return false;
                }
            });
            if (jars != null) {
                // Jars are processed first and the folder itself last; the folder scan then also
                // descends into subfolders.
                folders = new File[jars.length + 1];
                // copy list items to folders array
                for (int i = 0; i < jars.length; i++) {
                    folders[i] = jars[i];
                }
                // append folder itself
                folders[jars.length] = folder;
            } else {
                folders = new File[] { folder };
            }
        } else {
            folders = new File[] { folder }; // if rootFolder is not a folder the IT would fail later again, so why catch
                                             // it here ?
        }
        // add the sc_name to the output directory
        // if source contains backslash or slash replace with File.separator and include only after the last
        if (sca_name != null) {
            String scaPath = sca_name.replace('\\', File.separatorChar);
            scaPath = scaPath.replace('/', File.separatorChar);
            // Only the last path segment is kept, for example "x/y/MySC.sca" gives "MySC.sca".
            scaPath = scaPath.substring(scaPath.lastIndexOf(File.separatorChar) + 1);
            outputDir = outputDir + File.separator + scaPath;
        } else {
            outputDir = outputDir + File.separator + "UnknownSC";
        }
        // add the dc_name to the output directory
        // if source contains backslash or slash replace with .
        if (dcdef_file != null) {
            File dcdef = new File(dcdef_file);
            // If the dcdef file is missing or cannot be parsed, no DC segment is added, unlike the
            // "UnknownDC" used when no argument is given.
            if (dcdef.exists()) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // do not resolve external entities of the dcdef file
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    factory.setExpandEntityReferences(false);
                    FileInputStream input = new FileInputStream(dcdef);
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    Document document = builder.parse(input);
                    // The DC name is the text of the first "name" element; if there is none this
                    // throws a NullPointerException, which is not caught here.
                    String dcPath =
                            ((Text)document.getElementsByTagName("name").
                                    item(0).getChildNodes().item(0)).getData();
                    dcPath = dcPath.replace('\\', '.');
                    dcPath = dcPath.replace('/', '.');
                    outputDir = outputDir + File.separator + dcPath;
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                } catch (SAXException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            outputDir = outputDir + File.separator + "UnknownDC";
        }
        // add the ppname to the output directory
        // if source contains backslash or slash replace with File.separator and include only after the last
        if (ppname != null) {
            String ppPath = ppname.replace('\\', File.separatorChar);
            ppPath = ppPath.replace('/', File.separatorChar);
            ppPath = ppPath.substring(ppPath.lastIndexOf(File.separatorChar) + 1);
            outputDir = outputDir + File.separator + ppPath;
        } else {
            outputDir = outputDir + File.separator + "UnknownPP";
        }
        File[] others = new File[0];
        BinaryConverter test =
                new BinaryConverter(folders, others, outputDir, doZip, true, true, null, null, '.');
        test.saveStatistics();
    }
}

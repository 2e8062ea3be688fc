/*
 * Serves as the base for global JLin tests that check code against reference data from other
 * codelines, first deciding whether the test runs at all and, if so, building shared classifiers
 * and result filters. setParameters0 gates the run on ant properties, resolves the output and
 * reference directories (from a location properties resource keyed by codeline and location, or
 * from parameters), chains the code classifiers and then hands over to the subclass through
 * setParameters1. During traversal the visitor methods track the package name, a stack of
 * enclosing type names and whether the current type is API, each answered through the local
 * classifier. State shared by all instances of the same test lives per test name in
 * StaticAttributes, and processErrors0 runs the subclass's processErrors, removes results matched
 * by the filters and drops the local classifier.
 */
package com.sap.tc.jtools.jlint.tests.javadiff;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;
import com.sap.tc.jtools.jlint.jom.interfaces.IAnnotation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IJavadoc;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IQualifiedName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclarationStatement;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jlint.tests.javadiff.filter.Filter;
import com.sap.tc.jtools.jlint.tests.javadiff.filter.SpecialResultFilter;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIDiffUtil;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassXMLProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassificationDebug;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassificationExternal;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassificationJLin;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassificationJavadiff;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassificationJavadoc;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ICodeClassification;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ResultFilterParser;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.TreeSet;

/**
 * Abstract implementation of global JLin tests. Tests derived from this class only run when there are no ant
 * properties, when the property NIGHTLYBUILD is "on" or when the property jlin.globaltests is set; otherwise they are
 * disabled. They use reference data of other codelines, which is selected from a location file by codeline and
 * location.
 */
public abstract class GlobalAnalysis extends Framework {

    //
    // message key constants
    //
    public static final String MSG_KEY_GENERAL_MESSAGE = "apidiff.36"; //$NON-NLS-1$
    /**
     * Appended to a message key to pick a priority; MSG_KEY_GENERAL_MESSAGE plus this suffix gives
     * "apidiff.36.Low".
     */
    public static final String MSG_KEY_PRIORITY_LOW_SUFFIX = ".Low";
    /**
     * Every error logged in this class uses MSG_KEY_GENERAL_MESSAGE with this suffix, giving
     * "apidiff.36.Severe".
     */
    public static final String MSG_KEY_PRIORITY_HIGH_SUFFIX = ".Severe";

    //
    // core test parameter name constants
    //
    public static final String PARAMETER_LOCALIZED_CENTRAL_REF_DIR = "LOCALIZED_CENTRALREF_DIR";
    /**
     * Its value becomes the single layer reference directory only when no location file resource
     * is found and the central reference parameter is also present.
     */
    public static final String PARAMETER_LOCALIZED_LAYER_REF_DIRS = "LOCALIZED_REF_DIRS";
    /**
     * Read in setParameters0 and passed through calculateOutputDir, so a relative or missing value
     * ends up below the system temp directory.
     */
    public static final String PARAMETER_OUTPUT_DIR = "OUTPUT_DIR";
    public static final String PROJECT_NAME = "PROJECT_NAME";

    //
    // list of all unwanted messages
    //
    public static final String UNWANTED_MESSAGE_LIST = "unwantedMessages.txt";
    /**
     * Regular expression for per-list file names: "unwantedMessages_D", then one or more digits,
     * then the "txt" ending.
     */
    public static final String INDIVIDUAL_UNWANTED_LIST_PATTERN = "unwantedMessages_D\\d+.txt";

    //
    // additional test parameter name constants
    //
    public static final String PARAMETER_TEMP_DIRECTORY = "TEMP_DIR";

    //
    // Inner class to hold the static members.
    //
    private static class StaticAttributes {

        /**
         * Chain built from the central reference data; it survives across runs until flush, so
         * setParameters0 builds it only once per test name.
         */
        private ICodeClassification classifCentral = null;
        /**
         * Local chain wrapping the central one; set in setParameters0 and reset to null by
         * processErrors0, so the classification helpers need it to be set between those two calls.
         */
        private ICodeClassification classifLocal = null;
        /**
         * Filters applied by filterResults; cleared and refilled by each enabled setParameters0.
         */
        private List<Filter> result_filters = null;
        private String centralRefDir;
        /**
         * Stays null until getDirs assigns it; the location file path always assigns an array,
         * possibly empty.
         */
        private String[] layerRefDirs;
        /**
         * Absolute path of the superclass's temp dir for this test name.
         */
        private String tempDir;
        private String output_dir;
        /**
         * Set by startOfProject and cleared once the enable/disable message is printed, so that
         * message appears once per project.
         */
        private boolean newProject = true;

        /**
         * One instance per test name, shared by all test instances with that name; entries are
         * never removed, only reset by flush.
         */
        private static Map<String, StaticAttributes> staticAttributes = new HashMap<String, StaticAttributes>();

        /**
         * Starts with an empty filter list so filterResults can iterate before any filter has been
         * added.
         */
        private StaticAttributes() {
            result_filters = new LinkedList<Filter>();
        }

        /**
         * Creates and registers an instance on first use, so callers never get null; two calls
         * with the same name return the same object.
         */
        public static StaticAttributes getAttributes(String key) {
            StaticAttributes result = staticAttributes.get(key);
            if (result == null) {
                result = new StaticAttributes();
                staticAttributes.put(key, result);
            }
            return result;
        }

        /**
         * Drops both classifiers and replaces the filter list, but keeps the directories and
         * newProject; an unknown key is ignored and no entry is created for it.
         */
        public static void flush(String key) {
            StaticAttributes tmp = staticAttributes.get(key);
            if (tmp != null) {
                tmp.classifCentral = null;
                tmp.classifLocal = null;
                tmp.result_filters = new LinkedList<Filter>();
            }
        }
    }

    //
    //Attributes.
    //
    private String hostName = "Host";
    /**
     * Names of the enclosing type declarations, innermost on top; created for each compilation
     * unit and expected to be empty again at its end.
     */
    private Stack<String> classNames;
    /**
     * Dotted package of the current compilation unit, set by the package declaration visit.
     */
    private String packageName;
    /**
     * Overwritten on each type declaration visit with that type's classification.
     */
    private boolean isApi;

    /**
     * Looks up the local host name once per instance; if the lookup fails, the stack trace is
     * printed and "unknown" is used.
     */
    public GlobalAnalysis() {
        try {
            this.hostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            this.hostName = "unknown";
        }
    }

    /**
     * Returns the name of the test.
     */
    @Override
    public abstract String getTestName();

    /**
     * Pushes the resolved type name and classifies the type from its Javadoc text (null when there
     * is none) through the local classifier, so setParameters0 must already have run. Returning
     * true lets the visitor descend into the type's members.
     */
    @Override
    public boolean visit7(ITypeDeclaration node) {
        ITypeBinding bind = node.getName().resolveTypeBinding();
        String packageAndClass = bind.getName();
        this.classNames.push(packageAndClass);
        IJavadoc java_doc = node.getJavadoc();
        String doc = null;
        if (java_doc != null) {
            doc = java_doc.getText();
        }
        this.isApi = isApi(doc, super.testObject, packageAndClass);
        return true;
    }

    /**
     * Pops the name pushed by visit7 for the same declaration, which keeps the stack balanced for
     * nested types.
     */
    @Override
    public void endVisit7(ITypeDeclaration node) {
        this.classNames.pop();
    }

    /**
     * Joins the name components with dots, for example {"com", "sap", "x"} becomes "com.sap.x";
     * there must be at least one component.
     */
    @Override
    public boolean visit7(IPackageDeclaration node) {
        String[] nameComponents = node.getName();
        packageName = nameComponents[0];
        for (int i = 1; i < nameComponents.length; i++) {
            packageName += "." + nameComponents[i];
        }
        return true;
    }

    /**
     * Starts a fresh type stack for each compilation unit.
     */
    @Override
    public boolean visit0(ICompilationUnit node) {
        classNames = new Stack<String>();
        return true;
    }

    /**
     * Checks the balance rule: every pushed type name must have been popped, otherwise the
     * leftover top name is reported in a RuntimeException.
     */
    @Override
    public void endVisit0(ICompilationUnit node) {
        if (!classNames.isEmpty()) {
            throw new RuntimeException("Class is not empty " + classNames.pop());
        }
    }

    /**
     * Returns true so traversal continues into the annotation; subclasses may override.
     */
    @Override
    public boolean visit7(IAnnotation node) {
        return true;
    }

    @Override
    public boolean visit7(ISimpleName node) {
        //Empty method, override if needed.
        return true;
    }

    @Override
    public boolean visit7(IImportDeclaration node) {
        //Empty method, override if needed.
        return true;
    }

    @Override
    public boolean visit7(IVariableDeclaration node) {
        //Empty method, override if needed.
        return true;
    }

    @Override
    public boolean visit7(IConstructorInvocation node) {
        //Empty method, override if needed.
        return true;
    }

    @Override
    public boolean visit7(IInstanceofExpression node) {
        //Empty method, override if needed.
        return true;
    }

    @Override
    public boolean visit7(IQualifiedName node) {
        //Empty method, override if needed.
        return true;
    }

    @Override
    public boolean visit7(IVariableDeclarationStatement node) {
        //Empty method, override if needed.
        return true;
    }

    /**
     * Returns the temporary directory used by this JLin test.
     */
    public final String getTempDir() {
        // These getters read the shared per-test-name attributes and return null until
        // setParameters0 has set them.
        return StaticAttributes.getAttributes(getTestName()).tempDir;
    }

    /**
     * Returns the ouput directory used by this JLin test.
     */
    public final String getOutputDir() {
        return StaticAttributes.getAttributes(getTestName()).output_dir;
    }

    /**
     * Returns the central reference root directory.
     */
    public final String getCentralRefDir() {
        return StaticAttributes.getAttributes(getTestName()).centralRefDir;
    }

    /**
     * Returns the reference code layer directories.
     */
    public final String[] getLayerRefDirs() {
        // Returns the stored array itself, so any change by a caller affects every instance with
        // the same test name.
        return StaticAttributes.getAttributes(getTestName()).layerRefDirs;
    }

    /**
     * Flushes all static data.
     */
    @Override
    public void flushStatics0() {
        // Resets this test's classifiers and filters and then the helper classes' caches, so the
        // next setParameters0 rebuilds the central classifier.
        StaticAttributes.flush(getTestName());
        APIDiffUtil.flushStatics();
        ClassOldProxy.flushStatics();
        ClassXMLProxy.flushStatics();
    }

    /**
     * Initialise local diff dir.
     * 
     * @param filename
     */
    private void getDirs(final String filename) {
        // Three outcomes: the resource loads with entries; it loads empty or fails to load; or it
        // is not found (including a null name) and parameters are used instead.
        final StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        final Properties prop = new Properties();
        // The name is looked up as a class path resource through this class's loader, not as a
        // file system path.
        URL absoluteUrl = filename == null ? null : GlobalAnalysis.class.getClassLoader().getResource(filename);
        if (absoluteUrl != null) {
            try {
                InputStream stream = absoluteUrl.openStream();

                // dynamic properties
                prop.load(stream);
                stream.close();
            } catch (FileNotFoundException ex) {
                // Both catch blocks report the same severe general message, using the exception
                // class name when the message is empty; the properties keep whatever was loaded
                // before the failure.
                String message = ex.getMessage();
                if (message == null || message.length() == 0) {
                    message = "Exception of class " + ex.getClass().getName();
                }
                this.logError(message, "GENERAL_MESSAGE", MSG_KEY_GENERAL_MESSAGE + MSG_KEY_PRIORITY_HIGH_SUFFIX, this,
                            null);
            } catch (IOException ex) {
                String message = ex.getMessage();
                if (message == null || message.length() == 0) {
                    message = "Exception of class " + ex.getClass().getName();
                }
                this.logError(message, "GENERAL_MESSAGE", MSG_KEY_GENERAL_MESSAGE + MSG_KEY_PRIORITY_HIGH_SUFFIX, this,
                            null);
            }
            if (isVerbose()) {
                String message = "using pathes from location file " + absoluteUrl.getFile() + " with size "
                            + prop.size();
                this.logMessage(message, null);
            }
            // An empty property set, including one left empty by a load failure, goes to the else
            // branch and is reported as not found or empty.
            if (!prop.isEmpty()) {
                String codeLine = getCodeline();
                String location = getLocation();
                boolean isFoundCodelineLocationEntry = false;
                boolean isUsingDefaults = false;
                // The TreeSet sorts the layer directories and drops duplicate values, so the array
                // order does not depend on the key order of Properties.
                Set<String> layerRefDirs = new TreeSet<String>();
                Set<Object> keys = prop.keySet();
                Iterator<Object> it = keys.iterator();
                // Loops until a "<codeline>_<location>_" entry is found. When the keys run out
                // with no match, the defaults are switched in and the scan restarts from the first
                // key; if the default pair also has no entry the scan stops there.
                while (it.hasNext() || !isFoundCodelineLocationEntry) {
                    if (!it.hasNext() && !isFoundCodelineLocationEntry) {
                        if (isUsingDefaults) {
                            break;
                        }
                        this.missingCodelineLocationEntry(filename);
                        isUsingDefaults = true;
                        it = keys.iterator();
                        codeLine = getCodeline();
                        location = getLocation();
                        continue;
                    }
                    String oneKey = (String) it.next();
                    // Keys match by prefix. With codeline "A" and location "B", the key
                    // "A_B_CentralRefDir" sets the central dir and "A_B_Layer1" adds its value to
                    // the layer set, while "A_C_Layer1" is skipped.
                    if (oneKey.startsWith(codeLine + "_" + location + "_")) {
                        isFoundCodelineLocationEntry = true;
                        String value = prop.getProperty(oneKey);
                        // Only the exact CentralRefDir suffix selects the central dir; any other
                        // key with the prefix counts as a layer directory.
                        if (oneKey.equals(codeLine + "_" + location + "_" + "CentralRefDir")) {
                            attr.centralRefDir = value;
                            if (isVerbose()) {
                                String message = "using central reference dir " + attr.centralRefDir;
                                this.logMessage(message, null);
                            }
                        } else {
                            layerRefDirs.add(value);
                        }
                    }
                }
                // Assigned even when no key matched, which gives an empty array.
                attr.layerRefDirs = layerRefDirs.toArray(new String[layerRefDirs.size()]);
                // The assumption checker receives the central dir even when it is null.
                getAssumptionChecker().setCentralRefDir(attr.centralRefDir);
                // Null here means neither the configured pair nor the default pair had a
                // CentralRefDir key; the message names the pair in effect when the loop ended.
                if (attr.centralRefDir == null) {
                    String message = "no valid value in location file for key " + codeLine + "_" + location + "_"
                                + "CentralRefDir";
                    this.logError(message, "GENERAL_MESSAGE", MSG_KEY_GENERAL_MESSAGE + MSG_KEY_PRIORITY_HIGH_SUFFIX,
                                this, null);
                }
            } else {
                String message = "file " + filename + " not found or empty";
                this.logError(message, "GENERAL_MESSAGE", MSG_KEY_GENERAL_MESSAGE + MSG_KEY_PRIORITY_HIGH_SUFFIX, this,
                            null);
                // Layer dirs become an empty array so later users can iterate; the central dir
                // keeps any earlier value.
                attr.layerRefDirs = new String[0];
                getAssumptionChecker().setCentralRefDir(attr.centralRefDir);
            }
        } else {
            // Without a location resource, the central dir comes from the localized central
            // parameter, and the layer parameter is read only when that one exists; otherwise both
            // fields keep their earlier values.
            ParameterInterface tmp = getParameter(PARAMETER_LOCALIZED_CENTRAL_REF_DIR);
            if (tmp != null) {
                attr.centralRefDir = (String) tmp.getValue();
                tmp = getParameter(PARAMETER_LOCALIZED_LAYER_REF_DIRS);
                if (tmp != null) {
                    attr.layerRefDirs = new String[] { (String) tmp.getValue() };
                }
            }
            if (isVerbose()) {
                this.logMessage("resource not found " + filename, null);
            }
            prop.put("junitDummy", "to_avoid_wrong_init");
        }
    }

    @Override
    protected void startOfProject() {
        // Calls the superclass first, then marks the project as new so the next setParameters0
        // prints its status message.
        super.startOfProject();
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        attr.newProject = true;
    }

    /**
     * Makes it possible to initialise members of subclasses.
     * 
     * @param parameters
     * @param testObject
     */
    public abstract void setParameters1(ParameterInterface[] parameters, TestObject testObject);

    /**
     * This implementation first checks whether the test is enabled (no ant properties, NIGHTLYBUILD set to "on" or
     * jlin.globaltests set). If that is the case, the resources needed for the test are initialised. The call to
     * setParameters1(ParameterInterface[] parameters, TestObject testObject) is done from within this method, in order
     * to allow initialisation in subclasses.
     * 
     * @param parameters
     * @param testObject
     */
    @Override
    public final boolean setParameters0(ParameterInterface[] parameters, TestObject testObject) {
        // All state here is shared per test name, so a second instance with the same name reuses
        // the central classifier.
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        {
            boolean run = false;
            String message = "";
            Properties antProperties = testObject.getProperties();
            String name = getName();
            // Any of the three conditions enables the test, and the messages accumulate; for
            // example, NIGHTLYBUILD=on together with jlin.globaltests set prints both reasons.
            if (antProperties.size() == 0) {
                run = true;
                message += "JLin test " + name
                            + " is not disabled because this seems not to be japro environment\n";
            }
            String nb = antProperties.getProperty("NIGHTLYBUILD");
            // Compared case-insensitively, so "ON" also counts.
            if (nb != null && "on".equalsIgnoreCase(nb)) {
                run = true;
                message += "JLin test " + name + " will run because this seems to be a central nighlty build\n";
            }

            String globalActive = antProperties.getProperty("jlin.globaltests");
            // Only presence is checked, so any value, even "off", enables the test.
            if (globalActive != null) {
                run = true;
                message += "JLin test " + name + " will run because property jlin.globaltests is set.\n";
            }
            if (run) {
                message += "JLin test " + name
                            + " is active. Downloading reference data to tempdir/jlin might take some time on the first run\n";
                // Printed to standard output only for the first setParameters0 after
                // startOfProject.
                if (attr.newProject) {
                    System.out.print(message);
                    attr.newProject = false;
                }
            } else {
                message += "JLin test " + name
                            + " is disabled because of performance considerations. Set the ant property\n";
                message += "jlin.globaltests to enable it: japro -jlin -props jlin.globaltests=on\n";
                if (attr.newProject) {
                    System.out.print(message);
                    attr.newProject = false;
                }
                // A disabled test returns false before any directory, classifier or filter is set
                // up, and setParameters1 is not called.
                return false;
            }

            // The "Source folders" parameter must be present; each folder adds one layer to the
            // local classifier.
            String[] srcDirs = (String[]) getParameter("Source folders").getValue();
            if (this.isVerbose()) {
                java.lang.Runtime rt = java.lang.Runtime.getRuntime();
                String message2 = "Free memory: " + rt.freeMemory() + ". Total: " + rt.totalMemory();
                this.logMessage(message2, null);
            }

            attr.tempDir = super.getTempDir(getTestName()).getAbsolutePath();
            String output_dir = null;
            ParameterInterface tmp = getParameter(PARAMETER_OUTPUT_DIR);
            if (tmp != null)
                output_dir = (String) tmp.getValue();

            // A missing OUTPUT_DIR passes null, which calculateOutputDir turns into the base
            // output dir under the system temp directory.
            output_dir = this.calculateOutputDir(output_dir);

            attr.output_dir = output_dir;

            tmp = getParameter(PARAMETER_LOCALIZED_CENTRAL_REF_DIR);
            String localizedReferenceDir = null;
            String centralReferenceDir = null;

            if (tmp != null)
                localizedReferenceDir = (String) tmp.getValue();

            // The localized central reference parameter serves as the location file resource name.
            // getDirs fills centralRefDir and layerRefDirs, so it must run before the classifiers
            // and filters are built.
            this.getDirs(localizedReferenceDir);

            centralReferenceDir = attr.centralRefDir;

            // Take the already existing classifier if present.
            if (attr.classifCentral == null) {
                // Built only when absent, so later projects reuse it until flush. Each constructor
                // wraps the previous chain: the external classifier is innermost and the JavaDoc
                // properties layer outermost, and each layer reads its properties file from the
                // central reference dir.
                ICodeClassification classifCentral1 = new CodeClassificationExternal(null);
                classifCentral1 = new CodeClassificationJavadiff(attr.tempDir, centralReferenceDir,
                            "missingClasses.properties", classifCentral1, this, this.getAssumptionChecker());
                classifCentral1 = new CodeClassificationJavadiff(attr.tempDir, centralReferenceDir,
                            "APIclassesAP.properties", classifCentral1, this, this.getAssumptionChecker());

                classifCentral1 = new CodeClassificationJavadiff(attr.tempDir, centralReferenceDir,
                            "APIClassesJavaDoc.properties", classifCentral1, this, this.getAssumptionChecker());
                attr.classifCentral = classifCentral1;
            }

            // Cleared before refilling so repeated calls don't pile up filters: first those parsed
            // from the unwanted message lists in the layer dirs, then the special filters.
            attr.result_filters.clear();

            ResultFilterParser filter = new ResultFilterParser();
            List<Filter> filterList = filter.processUnwantedMsgList(attr.layerRefDirs, UNWANTED_MESSAGE_LIST, this);
            attr.result_filters.addAll(filterList);

            List<Filter> special = SpecialResultFilter.returnAllSpecialFilters();
            attr.result_filters.addAll(special);

            // The local chain starts with the JLin classifier, which is given the central chain.
            ICodeClassification classifLocal1 = new CodeClassificationJLin(attr.classifCentral, "external_api");

            for (int i = 0, length = srcDirs.length; i < length; i++) {
                // Each source folder gets a fresh assumption checker with no central dir, while
                // the central layers share this test's checker.
                IAssumptions assump = new AssumptionsChecker();
                assump.setCentralRefDir(null);
                classifLocal1 = new CodeClassificationJavadiff(null, srcDirs[i], "APIClasses.properties", classifLocal1,
                            this, assump);
            }

            tmp = getParameter("EVERYTHING_IS_API");
            Boolean allApi = null;
            if (tmp != null)
                allApi = (Boolean) tmp.getValue();
            // Only an explicit true adds the debug classifier; a missing parameter or false leaves
            // it out, and the null check avoids unboxing null.
            if (allApi != null && allApi) {
                classifLocal1 = new CodeClassificationDebug(true, classifLocal1);
            }

            // The Javadoc classifier is always the outermost local layer; setParameters1 runs
            // last, so subclasses see the complete setup.
            classifLocal1 = new CodeClassificationJavadoc(classifLocal1);
            attr.classifLocal = classifLocal1;
            setParameters1(parameters, testObject);
            return true;
        }
    }

    protected String getHostName() {
        return hostName;
    }

    /**
     * Only use this method in visitor methods!
     * 
     * @throws RuntimeException
     *             when called from outside of a visitor method.
     */
    protected String getPackageName() {
        // Guarded by the assumption checker's state: the package name is returned only in
        // AfterSetParameters, and any other state throws.
        if (getAssumptionChecker().getState() != IAssumptions.State.AfterSetParameters) {
            throw new RuntimeException("Method must not be called outside of visit-methods.");
        }
        return packageName;
    }

    /**
     * Only use this method in visitor methods!
     * 
     * @throws RuntimeException
     *             when called from outside of a visitor method.
     */
    protected String getPackageAndClass() {
        if (getAssumptionChecker().getState() != IAssumptions.State.AfterSetParameters) {
            throw new RuntimeException("Method must not be called outside of visit-methods.");
        }
        // Returns the innermost enclosing type; outside a type declaration the stack is empty and
        // peek throws EmptyStackException.
        return this.classNames.peek();
    }

    /**
     * Processes error messages before the results are filtered.
     */
    protected abstract void processErrors();

    @Override
    public final void processErrors0(List<ResultInterface> params) {
        // Order matters: processErrors runs before the filters, and classifLocal is nulled only
        // afterwards, so the classification helpers would throw a NullPointerException from here
        // until setParameters0 runs again.
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        this.processErrors();
        filterResults(params);
        attr.classifLocal = null;
    }

    private void filterResults(List<ResultInterface> messag) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        // Removes messages in place through the iterator. The break stops at the first matching
        // filter, because a second remove on the same element would throw IllegalStateException; a
        // message matched by two filters is therefore removed once.
        for (Iterator<ResultInterface> it_msg = messag.iterator(); it_msg.hasNext();) {
            ResultInterface msg = it_msg.next();
            for (Iterator<Filter> it_fil = attr.result_filters.iterator(); it_fil.hasNext();) {
                Filter filter = it_fil.next();
                if (filter.matches(msg)) {
                    it_msg.remove();
                    break;
                }

            }
        }

    }

    //
    // helper methods
    //
    /**
     * Test if an element is internal code. Return true if the current class is located in a test file.
     * 
     * @return true if the current class is located in a test file.
     */
    public boolean isInternal(String doc, JavaFileArrayTestObject testObj, String packageAndClass) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        // Like the other classification helpers, this reads classifLocal and so works only between
        // setParameters0 and processErrors0.
        return attr.classifLocal.isTestCode(doc, testObj, packageAndClass);
    }

    /**
     * Returns whether the given class is accessible API.
     */
    public boolean isApi(String doc, JavaFileArrayTestObject object, String packageAndClass) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        ICodeClassification classif = attr.classifLocal;
        boolean result = classif.isAccessibleApi(doc, object, packageAndClass);
        return result;
    }

    public boolean isAccessibleApi(String doc, JavaFileArrayTestObject object, String packageAndClass) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        return attr.classifLocal.isAccessibleApi(doc, object, packageAndClass);
    }

    public boolean isExternalApi(String doc, JavaFileArrayTestObject object, String packageAndClass) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        return attr.classifLocal.isExternalApi(doc, object, packageAndClass);
    }

    /**
     * Returns the API classification of the given class.
     * 
     * @return the API-usage.
     */
    public String getAPIClassification(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        return attr.classifLocal.getAPIClassification(java_doc, context, packageAndClass);
    }

    public boolean currentClassIsApi() {
        // Returns the flag set by the latest type declaration visit, under the same state guard as
        // getPackageName.
        if (getAssumptionChecker().getState() != IAssumptions.State.AfterSetParameters) {
            throw new RuntimeException("Method must not be called outside of visit-methods.");
        }
        return this.isApi;
    }

    /**
     * Gives the same result as getAPIClassification for the same arguments.
     */
    public String apiUsage2(String doc, JavaFileArrayTestObject object, String packageAndClass) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        return attr.classifLocal.getAPIClassification(doc, object, packageAndClass);
    }

    /**
     * Returns the code classification used in this JLin test.
     */
    public ICodeClassification getClassification() {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        // Null outside the window from setParameters0 to processErrors0.
        return attr.classifLocal;
    }

    /**
     * Calculate the output-Dir. If the parameter OUTPUT_DIR is present and an absolute path it will be used; otherwise
     * it is resolved below the system temp directory, with AUTO_DETECT replaced by the codeline.
     */
    public String calculateOutputDir(String predefinedParam) {
        // An absolute OUTPUT_DIR is returned as an absolute path; anything else is resolved below
        // <temp>/jlin/outputdir.
        if (predefinedParam != null && new File(predefinedParam).isAbsolute()) {
            return new File(predefinedParam).getAbsolutePath();
        }
        String result = predefinedParam == null ? "" : predefinedParam;
        // AUTO_DETECT is replaced by the codeline; codeline "X" gives <temp>/jlin/outputdir/X.
        if (result.equals("AUTO_DETECT")) {

            result = getCodeline();
        }

        // Falls back from java.io.tmpdir to the "tmp" system property and then to the working
        // directory.
        String sys_temp = System.getProperty("java.io.tmpdir");
        if (sys_temp == null) {
            sys_temp = System.getProperty("tmp");
        }
        if (sys_temp == null) {
            sys_temp = ".";
        }
        // Only one trailing separator is removed; "/tmp/" becomes "/tmp" before the jlin and
        // outputdir segments are appended.
        if (sys_temp.endsWith("\\") || sys_temp.endsWith("/")) {
            // remove trailing backslash or slash
            sys_temp = sys_temp.substring(0, sys_temp.length() - 1);
        }

        sys_temp += File.separator + "jlin" + File.separator + "outputdir";
        // With an empty result the base dir itself is returned, so a null parameter gives
        // /tmp/jlin/outputdir when the temp dir is /tmp.
        return new File(sys_temp, result).getAbsolutePath();
    }

    /**
     * The message names the codeline and location in use before the switch, because the default
     * calls come after it; the error key equals MSG_KEY_GENERAL_MESSAGE with the severe suffix.
     */
    private void missingCodelineLocationEntry(final String filename) {
        Properties msgProps = new Properties();
        String message = "no entry in " + filename + " for key with " + "codeline = " + getCodeline()
                    + " and location = " + getLocation();
        msgProps.setProperty("GENERAL_MESSAGE", message);
        this.addError("apidiff.36" + MSG_KEY_PRIORITY_HIGH_SUFFIX, msgProps, null);
        useDefaultCodeline();
        useDefaultLocation();
    }
}

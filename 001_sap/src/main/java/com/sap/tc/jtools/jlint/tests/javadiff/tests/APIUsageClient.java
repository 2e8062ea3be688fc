package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.IBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IJavadoc;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysis;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 
 * This class provides the common functionality of the API check.
 */

public class APIUsageClient extends GlobalAnalysis {

	/**
	 * Shared by both visitors. data and friendProjects are static, so they are shared by all
	 * instances until setParameters1 replaces them or flushStatics0 clears the friend set.
	 */
	public static final String TEST_NAME = "APIUsage";
	/**
	 * Object that handles all information about the API
	 */
	protected static APIMetaInfo data = null;
	/**
	 * The names of all projects that are treated as friend projects
	 */
	private static Set<String> friendProjects = null;
	/**
	 * Names of test classes that were imported
	 */
	private Set<String> importedTestClasses = null;
	/**
	 * Output directory obtained from the central parameters
	 */
	private static String outputDir;

	public APIUsageClient() {
		importedTestClasses = new HashSet<String>();
	}

	public String getTestName() {
		return TEST_NAME;
	}

	/**
	 * The size of data is reported only in verbose mode. The friend set is cleared but data is
	 * kept, so a later getFriendProjects returns null until parameters are set again.
	 */
	public void flushStatics0() {
		super.flushStatics0();
		if (isVerbose()) {
			Properties prop = new Properties();
			prop.put("CLASSNAME", "APIUsageClient");
			prop.put("NAME", "data");
			String size = "0";
			if (data != null)
				size = Integer.toString(data.getSize(isVerbose()));
			prop.put("SIZE", size);
			this.addError("apidiff.50", prop, null);
		}
		friendProjects = null;
	}

	/**
	 * Adds certain informational errors if the imported class used within
	 * project 'project'
	 * 
	 * @param info
	 *            (InstanceMetaInfoCListGen): Info on imported class
	 * @param importedType
	 *            (String): package + classname of the imported type
	 * @param pos
	 *            (Traversable): ast node for error location
	 */

	private void helper(InstanceMetaInfoCListGen info, String importedType,
			Traversable pos) {

		// Get project of imported class
		String project = info.getProjectName();
		// Determines if the reduced message variant should be used
		boolean reduceWarning = false;
		// friendProjects must already be loaded by setParameters1, because a null set throws here.
		// A friend project still gets reported, but with the reduced message variants.
		if (friendProjects.contains(project)) {
			reduceWarning = true;
			System.err.println("Reducing warning for "
					+ info.getPackageAndClass());
		}
		// Check whether imported class is usable from current project
		if (info.isNOTApi()) {
			// Non-API classes are reported only when imported from another project. A class that
			// is neither marked not-API nor API gets the softer 31a or 31d variant.
			if (!project.equals(getProjectName())) {
				Properties prop = new Properties();
				// Name of imported class
				prop.put("import", importedType);
				// Name of project of imported class
				prop.put("project", project);
				if (reduceWarning)
					super.addError("apidiff.31c", prop, pos);
				else
					super.addError("apidiff.31", prop, pos);
			}
		} else if (!info.isAPI() && !project.equals(getProjectName())) {
			Properties prop = new Properties();
			prop.put("import", importedType);
			prop.put("project", project);
			if (reduceWarning)
				super.addError("apidiff.31d", prop, pos);
			else
				super.addError("apidiff.31a", prop, pos);
		}
		// The usage restrictions below apply only to classes from other projects, and they are
		// reported in addition to the API status messages above.
		if (!project.equals(getProjectName())) {
			// Check whether the imported class can be used at all, only for
			// imports from external components
			if (info.isNotFreeForUsage()) {
				Properties prop = new Properties();
				// Name of imported class
				prop.put("PACK_AND_CLASS", importedType);
				if (reduceWarning)
					super.addError("apidiff.54a", prop, pos);
				else
					super.addError("apidiff.54", prop, pos);
			}
			// Check api usage restrictions of imported class
			if (info.getResAPIUsage().equals("no_usage")) {
				Properties prop = new Properties();
				// Name of imported class
				prop.put("PACK_AND_CLASS", importedType);
				if (reduceWarning)
					super.addError("apidiff.55a", prop, pos);
				else
					super.addError("apidiff.55", prop, pos);
			}
		}

	}

	/**
	 * The imported package or class is analyzed.
	 */
	public boolean visit7(IImportDeclaration node) {
		// Super class function
		// Get package or class binding for current node
		IBinding binding = node.resolveBinding();
		// An unresolved import is reported by its name and nothing more is checked for it.
		if (binding == null) {
			// No binding available for the import
			Properties prop = new Properties();
			// Name of imported class
			prop.put("import", node.getName());
			super.addError("apidiff.30", prop, node);
		} else {
			// current node is an import package
			if (binding instanceof IPackageBinding) {
				String importedType = binding.getName();
				if (importedType != null && importedType.length() > 0) {
					// The last character is dropped from the binding name before the package
					// checks, while messages show the full name. For example, a name of nine
					// characters is looked up using its first eight.
					String packageName = importedType.substring(0, importedType
							.length() - 1);
					if (data.packageContainsNonAPIClasses(packageName,
							getProjectName())) {
						Properties prop = new Properties();
						// Name of imported Java package
						prop.put("import", importedType);
						super.addError("apidiff.31b", prop, node);
					}

					// If the package contains classes that are not free for usage
					// or not api produce an error
					if (data.packageContainsNonAPIUsageClasses(packageName,
							getProjectName())) {

						Properties prop = new Properties();
						prop.put("IMPORT", importedType);
						super.addError("apidiff.56", prop, node);
					}

				} else {
					// Generate some error if importedType is missing or empty
					Properties prop = new Properties();
					prop.put("GENERAL_MESSAGE",
							"Bug in JLin framework: Node with empty name");
					super.addError("apidiff.36.Severe", prop, node);

				}
			}
			if (binding instanceof ITypeBinding) {
				// current node ist an import for a certain class
				String importedType = binding.getName();
				// check whether among bind-able file and InstanceInfo was
				// found
				// during scan
				InstanceMetaInfoCListGen info = (InstanceMetaInfoCListGen) data
						.getInstanceMetaInfo(importedType);
				if (info != null) {
					helper(info, importedType, node);
					// Test classes are collected here and reported later in
					// visit7(ITypeDeclaration), so they must be imported before the type
					// declaration is visited.
					if (info.isTest()) {
						importedTestClasses.add(importedType);
					}
				} else {
					// If type has not been processed before, some error message
					// is needed
					if (!importedType.startsWith("com.sap.")) {
						/* SupressMessages { */
						// imports from external components are currently not
						// checked
						/* } SupressMessages */
						;
					} else {
						Properties prop = new Properties();
						// Name of imported java class
						prop.put("import", importedType);
						super.addError("apidiff.32", prop, node);
						// imports from other dts are added here in order to get
						// the error only once
						data.addClass(importedType);
					}

				}
			}
		}
		return true;
	}

	/**
	 * Each class declaration is analysed regarding use of internal classes
	 */
	public boolean visit7(ITypeDeclaration typeDeclaration) {
		super.visit7(typeDeclaration);
		// Get binding of current class
		ITypeBinding bind = typeDeclaration.getName().resolveTypeBinding();
		String packageAndClass = bind.getName();
		// Get javadoc for current class
		IJavadoc java_doc = typeDeclaration.getJavadoc();
		String doc = null;
		if (java_doc != null)
			doc = java_doc.getText();
		// If internal class, using Test classes is ok, so no problem
		if (!isInternal(doc, testObject, packageAndClass)) {
			Iterator<String> it = importedTestClasses.iterator();
			while (it.hasNext()) {
				String importedType = it.next();
				Properties prop = new Properties();
				prop.put("IMPORT", importedType);
				super.addError("apidiff.40", prop, typeDeclaration);
			}
		}
		if (isExternalApi(doc, super.testObject, packageAndClass)) {
			// Find current class
			InstanceMetaInfo info = data.getInstanceMetaInfo(packageAndClass);
			if (info == null) {
				data.addClass(packageAndClass);
			} else {
				// This repeats the check in the condition above, so usage is always true in this
				// branch.
				boolean usage = isExternalApi(doc, super.testObject,
						packageAndClass);
				info.setIsExternalAPI(usage);
			}
		}
		return true;
	}

	/**
	 * Must run before any visit, because it creates data and the friend set. Reference directories
	 * are merged into data in order.
	 */
	public void setParameters1(ParameterInterface[] parameters,
			TestObject testObject) {

		String[] layerReferenceDirs = getLayerRefDirs();
		outputDir = getOutputDir();
		String tempDir = getTempDir();

		String[] srcDirs = (String[]) getParameter("Source folders").getValue();
		friendProjects = loadFriendProjects(srcDirs);
		IAssumptions assumptions = getAssumptionChecker();
		data = new APIMetaInfo("CList_", this, assumptions);

		for (int i = 0; i < layerReferenceDirs.length; i++) {
			String oneDir = layerReferenceDirs[i];
			data.addAPIMetaInfo(tempDir, oneDir);
		}
	}

	/**
	 * This method loads the friendProjects file.
	 */
	private Set<String> loadFriendProjects(String[] srcDirs) {

		IAssumptions assumptions = new AssumptionsChecker();
		assumptions.setCentralRefDir(null);
		Properties prop = new Properties();
		// Load all friend projects from srcDirs
		for (int i = 0; i < srcDirs.length; i++) {
			// Friend project names are the keys of friendProjects.properties collected from every
			// source folder, so duplicate names across folders give one entry.
			Properties loadedClasses = APIDiffUtil.loadProcessedClasses(null,
					srcDirs[i], "friendProjects.properties", this, assumptions,
					true);
			prop.putAll(loadedClasses);
		}
		return prop.stringPropertyNames();
	}

	/**
	 * @return the list of projects declared as friend projects
	 */
	public static Set<String> getFriendProjects() {
		return APIUsageClient.friendProjects;
	}

	/**
	 * The test results are written into output files.
	 */
	public void processErrors() {

		Properties processedClassesAPIUsage = new Properties();
		Properties processedClassesAPIDef = new Properties();
		Iterator<String> it = data.iterateProcessedClasses();
		while (it.hasNext()) {

			String packageAndClass = it.next();
			InstanceMetaInfoCListGen value;
			// Every processed class is expected to have InstanceMetaInfoCListGen info, and a null
			// entry would throw at getResAPIUsage.
			value = (InstanceMetaInfoCListGen) data
					.getInstanceMetaInfo(packageAndClass);
			// Get results of usage for current class
			String usage = value.getResAPIUsage();
			processedClassesAPIUsage.put(packageAndClass, usage);
			/* process definition for current class */
			String def = value.getResAPIDef();
			processedClassesAPIDef.put(packageAndClass, def);
		}
		// Save API usage results to processed classes
		APIDiffUtil.saveProcessedClasses(outputDir, "ApiClassesAPIUsage"
				+ ".properties", processedClassesAPIUsage,
				this.getAssumptionChecker(), false);
		// Save API definition results to processed classes
		APIDiffUtil.saveProcessedClasses(outputDir, "ApiClassesAPIDef"
				+ ".properties", processedClassesAPIDef,
				this.getAssumptionChecker(), false);

		// Get unknown class names from API meta info object
		Set<String> unknownClasses = data.getUnknownClasses();
		it = unknownClasses.iterator();
		Properties prop = new Properties();
		while (it.hasNext()) {
			String packageAndClass = it.next();
			// Unknown classes are written as candidates with the fixed value external_api.
			prop.put(packageAndClass, "external_api");
		}

		APIDiffUtil.saveProcessedClasses(outputDir, "externalClassesCandidates"
				+ ".properties", prop, this.getAssumptionChecker(), false);
	}

	public static void main(String[] args) {

		ILogHandler log = new ConsoleLog();
		String rootfolder = "c:/temp/apidiff";
		String projectName = "C~~perforce3002~tc~wd.runtime~dev~gen~dbg~java~sub~_webdynpro_progmodel~e~01~gen~public~classes";
		String packageAndClass = "com.sap.tc.webdynpro.progmodel.components.Component";
		IAssumptions assumptions = new AssumptionsChecker();
		ProjectMetaInfo prj = ProjectMetaInfo.readAPIMetaInfo(log, rootfolder,
				projectName, "APIDiff_", 24 * 1000L, assumptions);
		prj.getInstanceMetaInfo(packageAndClass);
		//Log project meta info
		{
			Set<String> keys = prj.getProjectClasses();
			SortedSet<String> sort = new TreeSet<String>(keys);
			// Iterate sorted keys
			Iterator<String> it = sort.iterator();
			while (it.hasNext()) {
				packageAndClass = it.next();
				InstanceMetaInfo oneClass = prj.getInstanceMetaInfo(packageAndClass);
				log.logMessage(packageAndClass + " " + oneClass,null);
			}
		}
	}

	/**
	 * These return true without checking anything, so the client test only descends into these
	 * nodes. APIUsage overrides several of them with real checks.
	 */
	public boolean visit7(IMethodDeclaration node) {
		return true;
	}

	public boolean visit7(IMethodInvocation node) {
		return true;
	}

	public boolean visit7(ISuperMethodInvocation node) {
		return true;
	}

	public boolean visit7(IFieldAccess node) {
		return true;
	}

	public boolean visit7(IAssignment node) {
		return true;
	}

	public boolean visit7(ISimpleType node) {
		return true;
	}

	public boolean visit7(IClassInstanceCreation node) {
		return true;
	}

	public boolean visit7(ICastExpression node) {
		return true;
	}

	public boolean visit7(ISuperConstructorInvocation node) {
		return true;
	}

}

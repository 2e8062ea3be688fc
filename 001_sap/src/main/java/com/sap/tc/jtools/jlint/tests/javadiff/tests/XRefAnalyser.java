package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This is an analyzer here to find the usage of classes.<br>
 * The meta-data collected with the "XREF_" prefix is used for that.<br>
 * <br>
 * The usage of a class can be defined by these relationships<br>
 * Example:<br>
 * <br>
 * public class A extends B implements C, D { public int bogus(E e){ return
 * F.kazam(e.blabla() - new G().khaha()); }<br>
 * <br>
 * also, a usage of a class includes an usage of its array. For example, if an
 * array of a class is used, it is SURELY used. (e.g. new DummyArray[0] creates
 * one and uses the DummyArray).Also, if an element of an array is used, the
 * array itself is SURELY used.<br>
 * <br>
 * - A uses B<br>
 * - A uses C<br>
 * - A uses D<br>
 * - A uses E<br>
 * - A uses F<br>
 * - A uses G<br>
 * <br>
 * Furthermore, if class B gots a property, which comes from class C, B uses C:
 * <br>
 * <br>
 * public class B{ private C aC;<br>
 * <br>
 * A class using itself and primitive types are not counted as usages.<br>
 */
public class XRefAnalyser extends GlobalAnalysisAndPersistency {
	/**
	 * The Test-Name.
	 */
	public static final String TEST_NAME = "XRefAnalyser";

	/**
	 * The global-data-analyser.
	 */
	private static APIMetaInfo data = null;

	/**
	 * Returns the name of the test.
	 */
	@Override
	public String getTestName() {
		return TEST_NAME;
	}

	/**
	 * The prefix of the ser-file.
	 * 
	 * @return The prefix of the ser-file.
	 */
	@Override
	protected String getPrefixSerfile() {
		return "XF_";
	}

	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#processErrorsBeforeSave()
	 */
	@Override
	public void processErrorsBeforeSave() {
		// nothing to do here.
	}

	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#processErrorsAfterSave()
	 */
	@Override
	public void processErrorsAfterSave() {
		// nothing do to here.
	}

	/**
	 * Writes the usage messages of the declared type.
	 * 
	 * @param node
	 *            (ITypeDeclaration)
	 * @return boolean
	 */
	@Override
	public boolean visit7(final ITypeDeclaration node) {
		super.visit7(node);
		String packageAndClass = super.getPackageAndClass();
		InstanceMetaInfo meta = super.getInstanceMetaInfo(packageAndClass);
		// The cast assumes the stored meta-info for a class is the inverse-usage kind written by
		// inverseDataToProjectMetaInfo; a missing entry is only logged, and traversal still
		// continues.
		InstanceMetaInfoXrefAna info = (InstanceMetaInfoXrefAna) meta;

		if (info != null) {
			// write message
			info.writeMessages(this, node);
		} else {
			super.logMessage("No meta-info found for " + packageAndClass, node);
		}

		// Returning true lets the traversal go on into nested nodes.
		return true;
	}

	/**
	 * Flushes the static data
	 */
	@Override
	public void flushStatics0() {
		super.flushStatics0();
		// The size of the static data is reported only in verbose mode, and as "0" while data has
		// not been created.
		if (isVerbose()) {
			Properties prop = new Properties();
			prop.put("CLASSNAME", "XRefAnalyser");
			prop.put("NAME", "data");
			String size = "0";
			if (data != null) {
				size = Integer.toString(data.getSize(isVerbose()));
			}
			prop.put("SIZE", size);
			addError("apidiff.50", prop, null);
		}
	}

	/**
	 * Counts the used classes for which meta-info was found.
	 */
	private static int goodCounter = 0;

	/**
	 * Counts the used classes for which no meta-info was found.
	 */
	private static int failCounter = 0;

	/**
	 * Adds all classes used by one class to the inverse graph of the
	 * meta-data.
	 * 
	 * @param usingClass
	 *            (String) full-qualified
	 * @param oneClass
	 *            (InstanceMetaInfoXref)
	 * @param inverseData
	 *            (Map)
	 */
	private void processOneClass(final String usingClass,
			InstanceMetaInfoXref oneClass,
			final Map<String, InstanceMetaInfoXrefAna> inverseData) {
		// Every usage found for this class is attributed to the project of the using class, not to
		// the project of the used class.
		String usingProjectName = oneClass.getProjectName();
		// Ancestors, signature references and implementation references are all treated as usages
		// in the same way; a class listed in more than one set is passed to addUsage once per set.
		Set<String> usedClasses = oneClass.getAncestors();
		Iterator<String> it = usedClasses.iterator();
		while (it.hasNext()) {
			String usedClass = it.next();
			addUsage(usedClass, usingClass, usingProjectName, inverseData);
		}
		// get ALL signature-references
		usedClasses = oneClass.getSignatureReferences();
		it = usedClasses.iterator();
		while (it.hasNext()) {
			String usedClass = it.next();
			addUsage(usedClass, usingClass, usingProjectName, inverseData);
		}
		// get all implementation-references
		usedClasses = oneClass.getImplementationReferences();
		it = usedClasses.iterator();
		while (it.hasNext()) {
			String usedClass = it.next();
			addUsage(usedClass, usingClass, usingProjectName, inverseData);
		}
	}

	/**
	 * Finds out a usage of a class.<br>
	 * 
	 * @param usedClass
	 *            (String)
	 * @param usingClass
	 *            (String)
	 * @param usingProject
	 *            (String)
	 * @param inverseData
	 *            (Map<String,InstanceMetaInfoXrefAna>)
	 */
	private void addUsage(String usedClass, String usingClass,
			String usingProject, final Map<String, InstanceMetaInfoXrefAna> inverseData) {
		// handle arrays.
		if (usedClass.endsWith("[]")) {
			// Strip one trailing "[]" and recurse, so "Foo[][]" becomes "Foo" after two calls and
			// a usage of an array type counts as a usage of its element type.
			usedClass = usedClass.substring(0, usedClass.length() - 2);
			addUsage(usedClass, usingClass, usingProject, inverseData);
		} else if (usingClass.endsWith("[]")) {
			// A using class given as an array type is reduced the same way, so usages are always
			// recorded against the plain class name.
			usingClass = usingClass.substring(0, usingClass.length() - 2);
			addUsage(usedClass, usingClass, usingProject, inverseData);
		} else {
			// Only reached once neither name ends in "[]", so self-usage is compared on the plain
			// names; a class using its own array type is skipped here too.
			if (usingClass.equals(usedClass))
				return;
			// Primitive names are never keys of the inverse map; "unsigned" is filtered along with
			// the Java primitives.
			if ("boolean".equals(usedClass)) {
				return;
			}
			if ("byte".equals(usedClass)) {
				return;
			}
			if ("char".equals(usedClass)) {
				return;
			}
			if ("double".equals(usedClass)) {
				return;
			}
			if ("float".equals(usedClass)) {
				return;
			}
			if ("int".equals(usedClass)) {
				return;
			}
			if ("long".equals(usedClass)) {
				return;
			}
			if ("unsigned".equals(usedClass)) {
				return;
			}
			if ("short".equals(usedClass)) {
				return;
			}
			// The first time a class is seen as used, its host and project are looked up once in
			// the static data; later usages reuse the same entry, so the counters count distinct
			// used classes, not usages.
			InstanceMetaInfoXrefAna info = inverseData.get(usedClass);
			if (info == null) {
				// Stays "unknown" when no meta-info exists, so such classes never match the
				// current project in inverseDataToProjectMetaInfo and are only reported by main.
				String hostname = "unknown";
				String projectName = "unknown";
				// Requires data to be set first; both setParameters1 and main assign it before
				// generateInverseData runs.
				InstanceMetaInfo metaInfo = data.getInstanceMetaInfo(usedClass);
				if (metaInfo != null) {
					projectName = metaInfo.getProjectName();
					hostname = metaInfo.getHostName();
					goodCounter++;
				} else {
					failCounter++;
					if (super.isVerbose()) {
						super.logMessage("no MetaInfo for class " + usedClass,
								null);
					}
				}
				info = new InstanceMetaInfoXrefAna(usedClass, hostname,
						projectName);
				inverseData.put(usedClass, info);
			}
			// Records the usage even when the used class has no meta-info, so unknown classes
			// still collect their users.
			info.addUsingClass(usingClass, usingProject);
		}
	}

	/**
	 * Setting of parameters.
	 */
	@Override
	public void setParameters1(ParameterInterface[] parameters,
			TestObject testObject) {
		super.setParameters1(parameters, testObject);
		String tempDir = getTempDir();
		String[] layerReferenceDirs = getLayerRefDirs();
		boolean mustGenerate = false;
		ProjectMetaInfo projectData = this.getLoadedProjectMetaInfo();
		// Regeneration is needed when nothing was loaded, when the loaded data belongs to another
		// project, when it holds no classes, or when any "XREF_" ser-file in the layer reference
		// directories is newer than the loaded one.
		if (projectData == null) {
			mustGenerate = true;
		} else {
			// check for wrong project name
			if (!projectData.getProjectName().equals(getProjectName())) {
				mustGenerate = true;
				String message = "Invalid state in XRefAnalysis. Please report to jdoe";
				super
						.logError(message, "GENERAL_MESSAGE",
								"apidiff.36.Severe", this, null);
			}
			// check for empty project data
			if (projectData.getProjectClasses().isEmpty()) {
				mustGenerate = true;
			}
			long timestampThisSerFile = projectData.getTimestampSerfile();
			// check the values for collector
			long timestampNewestCollectorSerFile = APIMetaInfo
					.getTimestampNewestSerfile("XREF_", layerReferenceDirs,
							getAssumptionChecker());
			if (timestampNewestCollectorSerFile > timestampThisSerFile) {
				// XREF-file has been modified. Must regenerate
				mustGenerate = true;
			}
		}
		// When projectData is null, mustGenerate is true and the null is passed on to
		// inverseDataToProjectMetaInfo.
		if (mustGenerate) {
			IAssumptions assumptions = getAssumptionChecker();
			// Replaces the static data, so from here on addUsage and flushStatics0 see only the
			// freshly collected "XREF_" meta-data.
			data = new APIMetaInfo("XREF_", this, assumptions);
			// Generate the inverse tree
			for (int i = 0; i < layerReferenceDirs.length; i++) {
				String oneDir = layerReferenceDirs[i];
				data.addAPIMetaInfo(tempDir, oneDir);
			}
			// Must run after all reference directories have been added, because addUsage looks up
			// used classes in data.
			Map<String, InstanceMetaInfoXrefAna> inverseData = generateInverseData();
			// now put the information from inverseData into the projectData.
			inverseDataToProjectMetaInfo(inverseData, projectData);
		}
	}

	/**
	 * Generates the inverse data.
	 * 
	 * @return Map<String,InstanceMetaInfoXrefAna>
	 */
	private Map<String, InstanceMetaInfoXrefAna> generateInverseData() {
		Map<String, InstanceMetaInfoXrefAna> inverseData = null;
		// create an empty inverse structure.
		inverseData = new HashMap<String, InstanceMetaInfoXrefAna>();
		// now process all classes
		Iterator<String> it = data.iterateProcessedClasses();
		while (it.hasNext()) {
			String packageAndClass = it.next();
			// The cast assumes that every class collected with the "XREF_" prefix carries
			// InstanceMetaInfoXref.
			InstanceMetaInfoXref oneClass = (InstanceMetaInfoXref) data
					.getInstanceMetaInfo(packageAndClass);
			processOneClass(packageAndClass, oneClass, inverseData);
		}
		return inverseData;
	}

	/**
	 * Converts the inverse data to the projec-meta-data.<br>
	 * Only used classes of the current project are taken over.<br>
	 * 
	 * @param inverseData
	 *            (Map<String,InstanceMetaInfoXrefAna>)
	 * @param projectData
	 *            (ProjectMetaInfo)
	 */
	private void inverseDataToProjectMetaInfo(
			Map<String, InstanceMetaInfoXrefAna> inverseData, ProjectMetaInfo projectData) {
		String projectName = getProjectName();
		Set<String> usedClasses = inverseData.keySet();
		Iterator<String> it = usedClasses.iterator();
		while (it.hasNext()) {
			String packageAndClass = it.next();
			InstanceMetaInfoXrefAna info = inverseData.get(packageAndClass);
			// Only used classes whose project matches the current project are copied, so entries
			// with project "unknown" are dropped.
			if (info.getProjectName().equals(projectName)) {
				projectData.setInstanceMetaInfo(info);
			}
		}
	}

	public static void main(final String[] param) {
		String tempfolder = "c:/temp/api/test";
		String rootfolder = "K:\\outdir";
		XRefAnalyser instance = new XRefAnalyser();
		ILogHandler log = new ConsoleLog();
		IAssumptions assumptions = new AssumptionsChecker();
		// Runs the inverse analysis standalone on one root folder and prints only the used classes
		// without known meta-info, followed by the static counters.
		data = new APIMetaInfo("XREF_", log, assumptions);
		data.addAPIMetaInfo(tempfolder, rootfolder);
		Map<String, InstanceMetaInfoXrefAna> inverseData = instance.generateInverseData();
		// check the inverse Data

		Set<String> usedClasses = inverseData.keySet();
		Iterator<String> it = usedClasses.iterator();
		while (it.hasNext()) {
			String packageAndClass = it.next();
			InstanceMetaInfoXrefAna info = inverseData.get(packageAndClass);
			if ("unknown".equals(info.getProjectName())) {
				info.writeToLog(log, null);
			}
		}

		System.out.println("GoodCounter     " + goodCounter);
		System.out.println("FailCounter     " + failCounter);
	}

	/**
	 * Does nothing
	 */
	@Override
	public boolean visit7(IMethodInvocation node) {
		// The usage information comes from the collected meta-data, so these node visits add
		// nothing and only let the traversal continue.
		return true;
	}

	/**
	 * Does nothing
	 */
	@Override
	public boolean visit7(ISuperMethodInvocation node) {
		return true;
	}

	/**
	 * Does nothing
	 */
	@Override
	public boolean visit7(IFieldAccess node) {
		return true;
	}

	/**
	 * Does nothing
	 */
	@Override
	public boolean visit7(IAssignment node) {
		return true;
	}

	/**
	 * Does nothing
	 */
	@Override
	public boolean visit7(ISimpleType node) {
		return true;
	}

	/**
	 * Does nothing
	 */
	@Override
	public boolean visit7(IClassInstanceCreation node) {
		return true;
	}

	/**
	 * Does nothing
	 */
	@Override
	public boolean visit7(ICastExpression node) {
		return true;
	}

	/**
	 * Does nothing
	 */
	@Override
	public boolean visit7(ISuperConstructorInvocation node) {
		return true;
	}
}

/*
 * Turns the XREF_ data written by XRefCollector into per-project XF_ data that lists, for each
 * class, the classes using it. generateXFFiles loads the XREF_ meta info under a root folder into
 * the static data field. collectProjects then inverts that data into the static projects map. Each
 * project's ProjectMetaInfo afterwards saves its classes to the output folder. Because both fields
 * are static, each run replaces data, and collectProjects clears projects before it rebuilds them.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class XRefToXFConverter {
	private static APIMetaInfo data = null;
	/**
	 * Filled by collectProjects with the XF_ data of each project that has XREF_ data.
	 */
	private static HashMap<String, ProjectMetaInfo> projects = new HashMap<String, ProjectMetaInfo>();
	private static int goodCounter = 0;
	private static int failCounter = 0;

	public static APIMetaInfo generateXFFiles(String rootFolder,
			String outputFolder, IAssumptions assumptions)
	{
		ILogHandler log = new ConsoleLog();
		data = new APIMetaInfo("XREF_", log,
				assumptions);
		data.addAPIMetaInfo(rootFolder, rootFolder);
		collectProjects(log);

		Set<String> projectNames = projects.keySet();
		Iterator<String> iter = projectNames.iterator();

		while (iter.hasNext()) {
			String projectName = iter.next();

			ProjectMetaInfo pmi = projects.get(projectName);
			pmi.saveProcessedClasses(outputFolder, projectName, assumptions);
		}

		return data;
	}

	/**
	 * Inverts the XREF_ data of data: each used class with meta-info in a project that has XREF_
	 * data gets, in the XF_ data of that project, the classes using it, as XRefAnalyser does.
	 */
	private static void collectProjects(ILogHandler log) {
		// The first pass creates one XF_ project per project that owns XREF_ classes, so the
		// second pass can look up the target project of any used class.
		projects.clear();
		Iterator<String> it = data.iterateProcessedClasses();
		while (it.hasNext()) {
			String projectName = data.getInstanceMetaInfo(it.next()).getProjectName();
			if (!projects.containsKey(projectName)) {
				projects.put(projectName, new ProjectMetaInfo(log, projectName, "XF_",
						InstanceMetaInfoFactory.getFactory("XF_")));
			}
		}
		it = data.iterateProcessedClasses();
		while (it.hasNext()) {
			String usingClass = it.next();
			InstanceMetaInfoXref oneClass = (InstanceMetaInfoXref) data.getInstanceMetaInfo(usingClass);
			// A set is used so that a class named both as ancestor and as reference is counted
			// once per using class.
			Set<String> usedClasses = new HashSet<String>(oneClass.getAncestors());
			usedClasses.addAll(oneClass.getSignatureReferences());
			usedClasses.addAll(oneClass.getImplementationReferences());
			Iterator<String> usedIt = usedClasses.iterator();
			while (usedIt.hasNext()) {
				String usedClass = usedIt.next();
				// a usage of an array type is a usage of its element type
				while (usedClass.endsWith("[]")) {
					usedClass = usedClass.substring(0, usedClass.length() - 2);
				}
				InstanceMetaInfo usedInfo = data.getInstanceMetaInfo(usedClass);
				ProjectMetaInfo pmi = (usedInfo == null) ? null : projects.get(usedInfo.getProjectName());
				// Used classes without XREF_ meta info, such as library types, are skipped, and so
				// are references of a class to itself.
				if (pmi == null || usedClass.equals(usingClass)) {
					continue;
				}
				InstanceMetaInfoXrefAna info = (InstanceMetaInfoXrefAna) pmi.getInstanceMetaInfo(usedClass);
				if (info == null) {
					info = new InstanceMetaInfoXrefAna(usedClass, usedInfo.getHostName(), usedInfo.getProjectName());
					pmi.setInstanceMetaInfo(info);
				}
				// The using class is stored together with its own project, which may differ from
				// the project of the used class.
				info.addUsingClass(usingClass, oneClass.getProjectName());
			}
		}
	}

	/**
	 * Runs the same steps as generateXFFiles on fixed folders, with no central reference
	 * directory, and then prints both counters.
	 */
	public static void main(String[] args) {
		String tempFolder = "D:/Project/Utill/GenerateXF/Temp";

		String rootFolder = "D:/Project/Utill/GenerateXF/newRoot";
		String outputFolder = "D:/Project/Utill/GenerateXF/newOutput";

		ILogHandler log = new ConsoleLog();
		IAssumptions assumptions = new AssumptionsChecker();
		assumptions.setCentralRefDir(null);
		data = new APIMetaInfo("XREF_", log,
				assumptions);
		data.addAPIMetaInfo(tempFolder, rootFolder);
		collectProjects(log);

		Set<String> projectNames = projects.keySet();
		Iterator<String> iter = projectNames.iterator();

		while (iter.hasNext()) {
			String projectName = iter.next();

			ProjectMetaInfo pmi = projects.get(projectName);
			pmi.saveProcessedClasses(outputFolder, projectName, assumptions);
		}

		System.out.println("GoodCounter     " + goodCounter);
		System.out.println("FailCounter     " + failCounter);
	}
}

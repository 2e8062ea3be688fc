package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class XRefToXFConverter {
	private static APIMetaInfo data = null;
	/**
	 * Never filled in this class, so the save loops only do work if something else adds projects.
	 */
	private static HashMap<String, ProjectMetaInfo> projects = new HashMap<String, ProjectMetaInfo>();
	/**
	 * Printed by main but never changed here, so both stay zero.
	 */
	private static int goodCounter = 0;
	private static int failCounter = 0;

	/**
	 * Loads XREF_ data from rootFolder and writes the processed classes of each known project to
	 * outputFolder.
	 */
	public static APIMetaInfo generateXFFiles(String rootFolder,
			String outputFolder, IAssumptions assumptions)
	{
		ILogHandler log = new ConsoleLog();
		data = new APIMetaInfo("XREF_", log,
				assumptions);
		data.addAPIMetaInfo(rootFolder, rootFolder);

		Set<String> projectNames = projects.keySet();
		Iterator<String> iter = projectNames.iterator();

		while (iter.hasNext()) {
			String projectName = iter.next();

			ProjectMetaInfo pmi = projects.get(projectName);
			pmi.saveProcessedClasses(outputFolder, projectName, assumptions);
		}

		return data;
	}

	public static void main(String[] args) {
		String tempFolder = "D:/Project/Utill/GenerateXF/Temp";

		String rootFolder = "D:/Project/Utill/GenerateXF/newRoot";
		String outputFolder = "D:/Project/Utill/GenerateXF/newOutput";

		ILogHandler log = new ConsoleLog();
		IAssumptions assumptions = new AssumptionsChecker();
		assumptions.setCentralRefDir(null);
		data = new APIMetaInfo("XREF_", log,
				assumptions);
		// Unlike generateXFFiles, this reads from a separate temp folder but passes rootFolder as
		// the second argument.
		data.addAPIMetaInfo(tempFolder, rootFolder);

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

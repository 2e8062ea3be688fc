/*
 * Stand-in for the checker framework's RunReportTask (com.sap.tools.ant.taskdefs.jlin): aggregates
 * the result files of check runs into one report. Reads every result XML
 * (<RESPONSE><SOURCE><TEST NAME><MESSAGE PR=".." ...>) below the log folder, keeps the tests the
 * test configuration names (<TEST NAME=".."> elements; a result test counts when its name starts
 * with one of them, all tests if the configuration names none), writes them to
 * <outputDir>/JLinReport.xml (named after the configuration's NAME) and logs the number of messages
 * per test and priority. The configuration defaults to the project property
 * jlin.testconfig.global.file.
 */
package com.sap.tools.ant.taskdefs.jlin;

import com.sap.tc.jtools.util.structures.StructureTree;
import com.sap.tc.jtools.util.xml.XMLParseException;
import com.sap.tc.jtools.util.xml.XMLTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.tools.ant.BuildException;

public class RunReportTask extends AbstractJLinTask {

	public static final String REPORT_FILE = "JLinReport.xml";

	private File configFile;
	private File logDir;
	private File outputDir;

	public void setConfigfile(File file) {
		configFile = file;
	}

	public void setLogDir(File dir) {
		logDir = dir;
	}

	public void setOutputDir(File dir) {
		outputDir = dir;
	}

	public void execute() throws BuildException {
		File config = configFile;
		if (config == null && getProject() != null && getProject().getProperty("jlin.testconfig.global.file") != null) {
			config = new File(getProject().getProperty("jlin.testconfig.global.file"));
		}
		if (config == null) {
			throw new BuildException("no test configuration: set configfile or jlin.testconfig.global.file");
		}
		if (logDir == null || !logDir.isDirectory()) {
			throw new BuildException("log folder does not exist: " + logDir);
		}
		if (outputDir == null) {
			throw new BuildException("outputDir is not set");
		}
		List<String> tests = new ArrayList<String>();
		StructureTree configuration = read(config);
		collectTestNames(configuration, tests);

		StructureTree source = new StructureTree("SOURCE");
		source.setParameter("TYPE", "aggregated report");
		Map<String, int[]> counts = new TreeMap<String, int[]>();
		List<File> results = new ArrayList<File>();
		collectFiles(logDir, results);
		for (File result : results) {
			StructureTree response = read(result);
			if (!"RESPONSE".equals(response.getTag())) {
				continue;
			}
			for (StructureTree resultSource : response.getChildren("SOURCE")) {
				for (StructureTree test : resultSource.getChildren("TEST")) {
					String name = test.getParameter("NAME");
					if (isConfigured(name, tests)) {
						source.addNewChild(test);
						count(test, counts);
					}
				}
			}
		}
		StructureTree report = new StructureTree("RESPONSE");
		String name = configuration.getParameter("NAME");
		report.setParameter("CONFIGURATION", name != null ? name : config.getName());
		report.addNewChild(source);
		outputDir.mkdirs();
		try {
			OutputStream out = new FileOutputStream(new File(outputDir, REPORT_FILE));
			try {
				XMLTool.writeDocument(report, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new BuildException("can not write report: " + e.getMessage(), e);
		}
		log(results.size() + " result files, " + counts.size() + " tests with messages");
		for (Map.Entry<String, int[]> entry : counts.entrySet()) {
			int[] c = entry.getValue();
			log(entry.getKey() + ": prio 1: " + c[1] + ", prio 2: " + c[2] + ", prio 3: " + c[3] + ", other: " + (c[0] + c[4])
					+ ", suppressed: " + c[5]);
		}
	}

	private static boolean isConfigured(String name, List<String> tests) {
		if (tests.isEmpty()) {
			return true;
		}
		for (String test : tests) {
			if (name != null && name.startsWith(test)) {
				return true;
			}
		}
		return false;
	}

	/** counts[prio 1..3], counts[0] unknown, counts[4] prio 4 and higher, counts[5] suppressed */
	private static void count(StructureTree test, Map<String, int[]> counts) {
		int[] c = counts.get(test.getParameter("NAME"));
		if (c == null) {
			c = new int[6];
			counts.put(test.getParameter("NAME"), c);
		}
		for (StructureTree message : test.getChildren("MESSAGE")) {
			if ("TRUE".equalsIgnoreCase(message.getParameter("__SUPPRESS"))) {
				c[5]++;
				continue;
			}
			int prio;
			try {
				prio = Integer.parseInt(message.getParameter("PR"));
			} catch (NumberFormatException e) {
				prio = 0;
			}
			c[Math.max(0, Math.min(prio, 4))]++;
		}
	}

	private static void collectTestNames(StructureTree tree, List<String> names) {
		if ("TEST".equals(tree.getTag()) && tree.getParameter("NAME") != null) {
			names.add(tree.getParameter("NAME"));
		}
		for (StructureTree child : tree.getChildren()) {
			collectTestNames(child, names);
		}
	}

	private static void collectFiles(File dir, List<File> result) {
		File[] files = dir.listFiles();
		Arrays.sort(files);
		for (File file : files) {
			if (file.isDirectory()) {
				collectFiles(file, result);
			} else if (file.getName().endsWith(".xml") && !file.getName().equals(REPORT_FILE)) {
				result.add(file);
			}
		}
	}

	private static StructureTree read(File file) {
		try {
			InputStream in = new FileInputStream(file);
			try {
				return XMLTool.parseStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new BuildException("can not read " + file + ": " + e.getMessage(), e);
		} catch (XMLParseException e) {
			throw new BuildException("no XML: " + file + ": " + e.getMessage(), e);
		}
	}
}

/*
 * Loads the example build file from the test class path into a fresh Ant project, runs one target
 * and reads what the tasks wrote under the temporary folder. The output folder and the check class
 * path are passed in as user properties. A listener collects every logged message, so tests can
 * check output that goes only to the log. The last test runs the run-report task directly, without
 * a build file.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.ant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.tc.jtools.jlint.tests.javadiff.ToolsTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Ant tasks of 001_sap in real Ant, through the example build file of README. */
class AntTasksTest {

	/**
	 * This is a temporary folder for each test, handed to the build as property out.
	 */
	@TempDir
	File out;

	/**
	 * The listener in build fills this; JUnit creates a new instance for each test, so logs of
	 * other tests do not mix in.
	 */
	private final StringBuilder log = new StringBuilder();

	private Project build(String target) throws Exception {
		Project project = new Project();
		project.setUserProperty("out", out.getPath());
		project.setUserProperty("checkclasspath", ToolsTest.classPath());
		// User properties are set before init and before configureProject, and in Ant they cannot
		// be overridden by property definitions in the build file.
		project.init();
		project.addBuildListener(new BuildListener() {
			public void messageLogged(BuildEvent event) {
				log.append(event.getMessage()).append('\n');
			}
			public void buildStarted(BuildEvent event) { }
			public void buildFinished(BuildEvent event) { }
			public void targetStarted(BuildEvent event) { }
			public void targetFinished(BuildEvent event) { }
			public void taskStarted(BuildEvent event) { }
			public void taskFinished(BuildEvent event) { }
		});
		File buildFile = new File(getClass().getResource("/tools-example/build.xml").toURI());
		// Maven sets the system property basedir to the project folder; the build file's folder is meant.
		project.setUserProperty("basedir", buildFile.getParent());
		ProjectHelper.configureProject(project, buildFile);
		// A failing task throws BuildException here, which fails the test.
		project.executeTarget(target);
		return project;
	}

	private String read(String path) throws Exception {
		return Files.readString(new File(out, path).toPath());
	}

	@Test
	void eclipseReportIsConvertedAndAggregatedInTheRunReport() throws Exception {
		build("runreport");
		// The aggregated CSV must have exactly six lines; String.split drops a trailing empty
		// piece, so a final line break does not count.
		assertEquals(6, read("csv/JLResults_.csv").split("\n").length);
		assertTrue(read("delta/deltaSource.xml").contains("FLAG=\"25\""));
		String report = read("report/JLinReport.xml");
		assertTrue(report.contains("The method com.sap.example.api.Channel.send(String, int) has been removed"));
		assertTrue(report.contains("CONFIGURATION=\"ExampleConfiguration\""), report);
		// The per-priority summary goes only to the log, so it is read from the listener's buffer.
		assertTrue(log.toString().contains("JavaCompatibilityToRelease1: prio 1: 3, prio 2: 0, prio 3: 2, other: 0, suppressed: 1"), log.toString());
	}

	@Test
	void apiClassesAreConvertedComparedAndCollected() throws Exception {
		// The two targets run in separate projects but write to the same out folder, so the later
		// one finds the earlier one's files.
		build("xmlcomparator");
		build("collectapiclasses");
		String dc = "api/old/exampleSC/exampleDC/";
		assertTrue(read(dc + "com/sap/example/api/Channel_api.xml").contains("send"));
		Properties classes = new Properties();
		classes.load(new java.io.StringReader(read(dc + "APIclassesAP.properties")));
		assertEquals("both", classes.getProperty("com.sap.example.api.Channel"));
		String comparison = read("compare/APIDiff_Results_apidiff.xls");
		assertTrue(comparison.contains("send"), comparison);
		// only the listed classes: not the inner class
		assertTrue(new File(out, "collected/com/sap/example/api/Handler.class").isFile());
		// Exactly two entries means the inner class file is not copied beside Handler.class.
		assertEquals(2, new File(out, "collected/com/sap/example/api").list().length);
	}

	@Test
	void serFilesOfTheGlobalChecksAreCheckedCopiedAndCounted() throws Exception {
		build("globalanalysis");
		// The global analysis is expected to leave exactly two checked .ser files.
		assertEquals(2, new File(out, "ser-checked").list().length);
		// An empty completion-xref log is the expected outcome.
		assertEquals("", read("completion-xref.log"));
		String statistics = read("statistics.log");
		assertTrue(statistics.contains("Since 1 days 1 projects have been built."), statistics);
		assertTrue(statistics.contains("These projects consist of 3 classes."), statistics);
	}

	@Test
	void runReportWithoutLogFolderFails() throws Exception {
		TestRunReportTask task = new TestRunReportTask();
		task.setConfigfile(new File(out, "testconfig.xml"));
		// The log folder does not exist, so execute must throw BuildException.
		task.setLogDir(new File(out, "missing"));
		task.setOutputDir(out);
		assertThrows(BuildException.class, () -> task.execute());
	}
}

/*
 * Writes Calc in two versions: in the new one add returns long and twice is gone. It also writes a
 * client that extends Calc, calls it and uses ArrayList. @BeforeAll runs XMLConverter over the old
 * sources and copies its zip and properties into the central folder of ref, which is the reference
 * data that runOnNew's checks use. Each test runs one check with CheckRun.globalParameters for a
 * folder, then inspects message keys, parameters and written files. Some tests change those
 * parameters to cover missing or broken setup.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The API checks (javadiff) run from the checker runner over an old and a new version of a small
 * API and a client of it. XMLConverter writes the reference data of the old version once.
 */
class APIChecksTest {

	/**
	 * This is the package prefix of the checks under test.
	 */
	private static final String P = "com.sap.tc.jtools.jlint.tests.javadiff.tests.";

	@TempDir
	static File work;

	static File oldSrc;
	static File newSrc;
	static File clientSrc;
	static File ref;
	/**
	 * The converter run is kept so that xmlConverterWritesTheApiDescription can check its
	 * messages.
	 */
	static CheckRun converter;

	static final String OLD = "package com.sap.demo;\n/** A calculator. @apiusage both */\npublic class Calc {\n"
			+ "\tpublic static final int LIMIT = 10;\n\tpublic int add(int a, int b) { return a + b; }\n"
			+ "\tpublic int twice(int a) { return add(a, a); }\n}\n";

	@BeforeAll
	static void referenceData() throws Exception {
		oldSrc = new File(work, "old");
		newSrc = new File(work, "new");
		clientSrc = new File(work, "client");
		CheckRun.write(oldSrc, "com/sap/demo/Calc.java", OLD);
		// The new version changes one return type and removes one method, and the checks are
		// expected to report both.
		CheckRun.write(newSrc, "com/sap/demo/Calc.java", OLD.replace("public int add", "public long add")
				.replace("\tpublic int twice(int a) { return add(a, a); }\n", ""));
		CheckRun.write(clientSrc, "com/sap/client/User.java", "package com.sap.client;\nimport com.sap.demo.Calc;\n"
				+ "import java.util.ArrayList;\npublic class User extends Calc {\n\tprivate Calc calc = new Calc();\n"
				+ "\tpublic long use() {\n\t\tArrayList<String> l = new ArrayList<String>();\n\t\tl.add(\"x\");\n"
				+ "\t\treturn calc.add(1, 2) + LIMIT;\n\t}\n}\n");
		// globalParameters(ref) points the checks at folders below ref, such as out and central.
		ref = new File(work, "ref");
		converter = new CheckRun().run(P + "XMLConverter", List.of(), new File[] { oldSrc }, CheckRun.globalParameters(ref));
		File out = new File(ref, "out/XMLConverter");
		// Only the zip archives and OldAPIClassesJavaDoc.properties are copied into central, and
		// this happens once before any test reads the reference data.
		for (File f : out.listFiles()) {
			if (f.getName().endsWith(".zip") || f.getName().equals("OldAPIClassesJavaDoc.properties")) {
				Files.copy(f.toPath(), new File(ref, "central/" + f.getName()).toPath());
			}
		}
	}

	private CheckRun runOnNew(String check, String... extra) throws Exception {
		// A new list is made so the extra arguments can be appended.
		List<String> args = new ArrayList<String>(CheckRun.globalParameters(ref));
		args.addAll(Arrays.asList(extra));
		// jlin.globaltests=on switches the global checks on; globalChecksStayOffWithoutTheirSwitch
		// runs without it.
		return new CheckRun().run(P + check, List.of("-prop", "jlin.globaltests=on"), new File[] { newSrc }, args);
	}

	@Test
	void xmlConverterWritesTheApiDescription() throws Exception {
		// A clean conversion gives no severe message.
		assertEquals(0, converter.withKey("apidiff.36.Severe").size(), converter.output);
		File[] zip = new File(ref, "out/XMLConverter").listFiles((d, n) -> n.endsWith(".zip"));
		assertEquals(1, zip.length, converter.output);
		java.util.zip.ZipFile archive = new java.util.zip.ZipFile(zip[0]);
		// Each class becomes an entry named after its path, with the suffix _api.xml.
		String xml = new String(archive.getInputStream(archive.getEntry("com/sap/demo/Calc_api.xml")).readAllBytes());
		archive.close();
		assertTrue(xml.contains("name=\"twice\""), xml);
		assertTrue(xml.contains("usage=\"external_api\""), xml);
		assertTrue(new String(Files.readAllBytes(new File(ref, "out/XMLConverter/OldAPIClassesJavaDoc.properties").toPath()))
				.contains("com.sap.demo.Calc=external_api"));
	}

	@Test
	void xmlConverterTakesTheFlagsOfThePreviousRelease() throws Exception {
		File src = new File(work, "deprecated");
		// In the first release, twice is marked deprecated.
		CheckRun.write(src, "com/sap/demo/Calc.java", OLD.replace("\tpublic int twice", "\t/** @deprecated */\n\tpublic int twice"));
		File first = new File(work, "first");
		new CheckRun().run(P + "XMLConverter", List.of(), new File[] { src }, CheckRun.globalParameters(first));
		File second = new File(work, "second");
		List<String> args = CheckRun.globalParameters(second);
		// The zip of the first run is placed in the layer folder of the second run, as data of the
		// previous release.
		for (File f : new File(first, "out/XMLConverter").listFiles((d, n) -> n.endsWith(".zip"))) {
			Files.copy(f.toPath(), new File(second, "layer/" + f.getName()).toPath());
		}
		// a class that the previous release does not have
		CheckRun.write(src, "com/sap/demo/Added.java", "package com.sap.demo;\n/** @apiusage both */\npublic class Added {\n}\n");
		// The second run converts the same Calc plus the new class Added.
		CheckRun run = new CheckRun().run(P + "XMLConverter", List.of(), new File[] { src }, args);
		File[] zip = new File(second, "out/XMLConverter").listFiles((d, n) -> n.endsWith(".zip"));
		assertEquals(1, zip.length, run.output);
		try (java.util.zip.ZipFile archive = new java.util.zip.ZipFile(zip[0])) {
			String xml = new String(archive.getInputStream(archive.getEntry("com/sap/demo/Calc_api.xml")).readAllBytes());
			// The flag taken from the previous release appears as deprecatedPrev, and Added still
			// gets its own entry.
			assertTrue(xml.contains("deprecatedPrev=\"true\""), xml);
			assertTrue(archive.getEntry("com/sap/demo/Added_api.xml") != null, run.output);
		}
	}

	@Test
	void apiDiffReportsRemovedAndChangedMethods() throws Exception {
		CheckRun run = runOnNew("APIDiff");
		assertEquals(List.of("twice(int)"), run.values("apidiff.7", "METHOD_NAME"), run.output);
		assertEquals("com/sap/demo/Calc.java:2:0", String.valueOf(run.withKey("apidiff.7").get(0).getResultPosition()));
		// Exactly one apidiff.15 message is expected for the new Calc.
		assertEquals(1, run.withKey("apidiff.15").size(), run.output);
	}

	@Test
	void stabilityTestReportsIncompatibleChanges() throws Exception {
		CheckRun run = runOnNew("StabilityTest");
		assertEquals(List.of("twice(int)"), run.values("apidiff.missingMethod", "METHOD"), run.output);
		// StabilityTest names both the removed method and the method whose return type changed.
		assertEquals(List.of("add(int, int)"), run.values("apidiff.changedReturntype2", "METHOD"), run.output);
	}

	@Test
	void globalChecksStayOffWithoutTheirSwitch() throws Exception {
		List<String> args = new ArrayList<String>(CheckRun.globalParameters(ref));
		// Only NIGHTLYBUILD=off is set, without jlin.globaltests, so APIDiff reports no removed
		// method.
		CheckRun run = new CheckRun().run(P + "APIDiff", List.of("-prop", "NIGHTLYBUILD=off"), new File[] { newSrc }, args);
		assertEquals(0, run.withKey("apidiff.7").size(), run.output);
	}

	@Test
	void apiUsageReportsUseOfNonApiClassAndExtension() throws Exception {
		CheckRun run = new CheckRun().run(P + "APIUsage", List.of("-prop", "jlin.globaltests=on"),
				new File[] { clientSrc, newSrc }, CheckRun.globalParameters(new File(work, "usage")));
		// The client's use of ArrayList gives apidiff.55, and its import of Calc gives apidiff.41.
		assertEquals(List.of("java.util.ArrayList"), run.values("apidiff.55", "PACK_AND_CLASS"), run.output);
		assertEquals(List.of("com.sap.demo.Calc"), run.values("apidiff.41", "IMPORT"), run.output);
	}

	@Test
	void apiUsageClientWritesTheUsedClasses() throws Exception {
		File usage = new File(work, "usageClient");
		CheckRun run = new CheckRun().run(P + "APIUsageClient", List.of("-prop", "jlin.globaltests=on"),
				new File[] { clientSrc, newSrc }, CheckRun.globalParameters(usage));
		assertEquals(List.of("com.sap.demo.Calc"), run.values("apidiff.32", "import"), run.output);
		assertTrue(new File(usage, "out/ApiClassesAPIUsage.properties").isFile());
	}

	@Test
	void xrefCollectorFeedsXrefAnalyser() throws Exception {
		File xref = new File(work, "xref");
		List<String> args = new ArrayList<String>(CheckRun.globalParameters(xref));
		List<String> on = List.of("-prop", "jlin.globaltests=on");
		new CheckRun().run(P + "XRefCollector", on, new File[] { newSrc }, args);
		// The second run collects the client, with the new API as reference through -ref.
		new CheckRun().run(P + "XRefCollector", List.of("-prop", "jlin.globaltests=on", "-ref", newSrc.getPath()),
				new File[] { clientSrc }, args);
		// Each collector run writes one XREF_ .ser file, so two runs give two files.
		File[] ser = new File(xref, "out").listFiles((d, n) -> n.startsWith("XREF_") && n.endsWith(".ser"));
		assertEquals(2, ser.length);
		for (File f : ser) {
			// The files are copied into the layer folder, where XRefAnalyser reads them.
			Files.copy(f.toPath(), new File(xref, "layer/" + f.getName()).toPath());
		}
		CheckRun run = new CheckRun().run(P + "XRefAnalyser", on, new File[] { newSrc }, args);
		// The analyser names User as the class using the API.
		assertEquals(List.of("com.sap.client.User"), run.values("apidiff.42", "USING_CLASS"), run.output);
	}

	@Test
	void xrefCollectorTakesUnresolvedCalls() throws Exception {
		File src = new File(work, "unresolved");
		CheckRun.write(src, "com/sap/client/Caller.java",
				"package com.sap.client;\npublic class Caller {\n\tpublic void call() { com.sap.lib.Tool.run(); }\n}\n");
		File xref = new File(work, "xrefUnresolved");
		CheckRun run = new CheckRun().run(P + "XRefCollector", List.of("-prop", "jlin.globaltests=on"), new File[] { src },
				CheckRun.globalParameters(xref));
		assertEquals(1, new File(xref, "out").listFiles((d, n) -> n.startsWith("XREF_") && n.endsWith(".ser")).length, run.output);
	}

	@Test
	void centralListGenClassifiesTheClasses() throws Exception {
		File list = new File(work, "clist");
		CheckRun run = new CheckRun().run(P + "CentralListGen", List.of("-prop", "jlin.globaltests=on"), new File[] { newSrc },
				CheckRun.globalParameters(list));
		assertTrue(run.values("apidiff.49", "PACK_AND_CLASS").contains("com.sap.demo.Calc"), run.output);
		// Exactly one CList_ file is expected.
		assertEquals(1, new File(list, "out").listFiles((d, n) -> n.startsWith("CList_")).length);
	}

	@Test
	void missingParameterDisablesTheCheck() throws Exception {
		List<String> args = new ArrayList<String>(CheckRun.globalParameters(new File(work, "missing")));
		// This removes the first -param option and its value from the list.
		int i = args.indexOf("-param");
		args.subList(i, i + 2).clear(); // no CODELINE
		CheckRun run = new CheckRun().run(P + "APIDiff", List.of(), new File[] { newSrc }, args);
		// With the parameter missing, the run gives one severe message and no apidiff.7.
		assertEquals(1, run.withKey("apidiff.36.Severe").size(), run.output);
		assertEquals(0, run.withKey("apidiff.7").size(), run.output);
	}

	@Test
	void locationFileWithoutEntryIsReported() throws Exception {
		File location = new File(work, "location");
		List<String> args = new ArrayList<String>(CheckRun.globalParameters(location));
		// a properties file on the class path with no "dev_wdf_" key, as location file
		args.set(args.indexOf("LOCALIZED_CENTRALREF_DIR=" + new File(location, "central")),
				"LOCALIZED_CENTRALREF_DIR=tools-example/api-classes.properties");
		// The run is aborted and fails after 30 seconds instead of blocking the suite, and two
		// severe messages are expected, the first naming the resource.
		CheckRun run = assertTimeoutPreemptively(Duration.ofSeconds(30),
				() -> new CheckRun().run(P + "APIDiff", List.of("-prop", "jlin.globaltests=on"), new File[] { newSrc }, args));
		List<String> severe = run.values("apidiff.36.Severe", "GENERAL_MESSAGE");
		assertEquals(2, severe.size(), run.output);
		assertTrue(severe.get(0).startsWith("no entry in tools-example/api-classes.properties"), severe.get(0));
	}

	@Test
	void unreadableReferenceDataIsReported() throws Exception {
		File bad = new File(work, "bad");
		List<String> args = CheckRun.globalParameters(bad);
		// A folder is created where the properties file is expected, so reading it fails and the
		// single severe message names its path.
		new File(bad, "central/APIClassesJavaDoc.properties").mkdirs();
		CheckRun run = new CheckRun().run(P + "XMLConverter", List.of(), new File[] { newSrc }, args);
		List<String> severe = run.values("apidiff.36.Severe", "GENERAL_MESSAGE");
		assertEquals(1, severe.size(), run.output);
		assertTrue(severe.get(0).contains("central/APIClassesJavaDoc.properties"), severe.get(0));
	}
}

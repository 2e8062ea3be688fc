/*
 * Writes a small API class Calc and a client User that calls it into a temporary folder once. It
 * then runs single checks through CheckRun and reads the reported messages by key and parameter.
 * Every run gets the CODELINE and LOCATION parameters through params, followed by the check's own
 * -list or -param options. Most APICompatibilityClient tests write their own API and client
 * sources plus a delta XML with one or two changes, then check which client file and position each
 * message points at. The last test chains three message injectors in one runner call, and all of
 * them read the same result content.
 */
package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sap.tc.jtools.jlint.tests.javadiff.tests.CheckRun;

/**
 * The javaapi checks, the message injectors and the configuration check run from the checker
 * runner over a small API (com.sap.demo.Calc) and a client calling it.
 */
class JavaApiChecksTest {

	/**
	 * This is the package prefix of the checks under test; DIFF is the prefix of the javadiff
	 * checks that the injector test also runs.
	 */
	private static final String API = "com.sap.tc.jtools.jlint.tests.javaapi.tests.";
	private static final String DIFF = "com.sap.tc.jtools.jlint.tests.javadiff.tests.";

	@TempDir
	static File work;

	static File apiSrc;
	static File clientSrc;
	static File classList;

	@BeforeAll
	static void sources() throws Exception {
		apiSrc = new File(work, "api");
		clientSrc = new File(work, "client");
		CheckRun.write(apiSrc, "com/sap/demo/Calc.java", "package com.sap.demo;\npublic class Calc {\n"
				+ "\tpublic int add(int a, int b) { return a + b; }\n\tpublic int twice(int a) { return a + a; }\n}\n");
		CheckRun.write(clientSrc, "com/sap/client/User.java", "package com.sap.client;\nimport com.sap.demo.Calc;\n"
				+ "public class User {\n\tpublic int use() { return new Calc().add(1, 2); }\n}\n");
		// The class list names Calc as its only entry and is passed as CLASSLIST to the
		// classification checks and to APICompatibilitySP.
		classList = CheckRun.write(work, "api.csv", "com.sap.demo.Calc\n");
	}

	/**
	 * Returns a new mutable list on each call, so callers can append to it; the extra options
	 * follow the two fixed pairs, e.g. params("-list", "X=1") gives -param CODELINE=dev -param
	 * LOCATION=wdf -list X=1.
	 */
	private static List<String> params(String... more) {
		List<String> result = new ArrayList<String>(Arrays.asList("-param", "CODELINE=dev", "-param", "LOCATION=wdf"));
		result.addAll(Arrays.asList(more));
		return result;
	}

	@Test
	void apiClassificationReportsTestCodeInAnApi() throws Exception {
		// Classification "test" is applied to the listed class, and the expected apiclassif
		// message names Calc with delivery API.
		CheckRun run = new CheckRun().run(API + "APIClassification", List.of("-classification", "test"), new File[] { apiSrc },
				params("-list", "CLASSLIST=" + classList));
		// run.output is the assertion message, so a failure shows the runner's output.
		assertEquals(List.of("com.sap.demo.Calc"), run.values("apiclassif", "CLASSNAME"), run.output);
		assertEquals(List.of("API"), run.values("apiclassif", "DELIVERY"));
	}

	@Test
	void jlinClassificationNamesTheCustomerDelivery() throws Exception {
		// Classification "suppressed" yields the delivery text customer delivery in the same
		// apiclassif message.
		CheckRun run = new CheckRun().run(API + "JLinClassification", List.of("-classification", "suppressed"),
				new File[] { apiSrc }, params("-list", "CLASSLIST=" + classList));
		assertEquals(List.of("customer delivery"), run.values("apiclassif", "DELIVERY"), run.output);
	}

	@Test
	void checkConfigurationKeepsItsHashCheck() throws Exception {
		// The configuration is named demo and lists the single test APIDiff.
		File config = CheckRun.write(work, "config.xml", "<TESTCONFIG NAME=\"demo\">\n <TEST NAME=\"APIDiff\"/>\n</TESTCONFIG>\n");
		CheckRun run = new CheckRun().run(API + "CheckConfiguration", List.of("-config", config.toURI().toString()),
				new File[] { apiSrc }, params("-list", "VALID_CONFIG_NAME=demo", "-list", "VALID_HASHCODE=42"));
		assertEquals(List.of("demo"), run.values("checkConfig.2", "ConfigName"), run.output);
		assertEquals(0, run.withKey("checkConfig.1").size(), run.output);
		assertEquals(1, run.withKey("checkConfig.3").size(), run.output);
	}

	@Test
	void apiCompatibilityClientReportsCallsOfRemovedMethods() throws Exception {
		// The delta has one removed-method change for Calc.add(int, int), nested in a FILE
		// element, and User calls exactly that method.
		File delta = CheckRun.write(work, "delta.xml", "<DATA><FILE NAME=\"api\"><CHANGE PRIORITY=\"1\" PACKAGE=\"com.sap.demo\""
				+ " CLASS=\"Calc\" METHOD=\"add\" SIGNATURE=\"add(int, int)\" TYPE_OF_CHANGE=\"removed\" DELTA_ELEMENT_TYPE=\"method\""
				+ " DELTA_ELEMENT_NAME=\"add(int, int)\" MODIFIERS=\"public\" RETURN_TYPE=\"int\" FLAG=\"25\"/></FILE></DATA>");
		// Both the client and the API folders are passed as sources, with no -ref option.
		CheckRun run = new CheckRun().run(API + "APICompatibilityClient", List.of(), new File[] { clientSrc, apiSrc },
				params("-param", "DELTA_SOURCE=" + delta));
		assertTrue(run.values("apicompatclient.removeMethodCall", "CLASS_NAME_API").contains("com.sap.demo.Calc"), run.output);
		// The position is a FilePosition whose file is the client path relative to its source
		// folder.
		assertEquals("com/sap/client/User.java", ((com.sap.tc.jtools.jtci.testobject.FilePosition) run
				.withKey("apicompatclient.removeMethodCall").get(0).getResultPosition()).getFile());
	}

	@Test
	void apiCompatibilityClientReportsANewAbstractMethodAgainstTheImplementingClass() throws Exception {
		File api = new File(work, "prices");
		File client = new File(work, "shop");
		// The interface declares total(); FixedPrices implements the interface without that
		// method, and Outer is abstract and holds a nested class.
		CheckRun.write(api, "com/sap/demo/PriceList.java", "package com.sap.demo;\npublic interface PriceList {\n\tint total();\n}\n");
		CheckRun.write(client, "com/sap/shop/FixedPrices.java", "package com.sap.shop;\n"
				+ "public class FixedPrices implements com.sap.demo.PriceList {\n}\n");
		CheckRun.write(client, "com/sap/shop/Outer.java", "package com.sap.shop;\n"
				+ "public abstract class Outer implements com.sap.demo.PriceList {\n\tstatic class Inner {\n\t}\n}\n");
		// Here CHANGE sits directly under DATA, without a FILE element around it.
		File delta = CheckRun.write(work, "added.xml", "<DATA><CHANGE PRIORITY=\"1\" PACKAGE=\"com.sap.demo\" CLASS=\"PriceList\""
				+ " METHOD=\"total\" SIGNATURE=\"total()\" TYPE_OF_CHANGE=\"added\" DELTA_ELEMENT_TYPE=\"method\""
				+ " DELTA_ELEMENT_NAME=\"total()\" MODIFIERS=\"public abstract\" RETURN_TYPE=\"int\" FLAG=\"25\"/></DATA>");
		// The API folder is given as reference through -ref, and only the client folder is
		// checked.
		CheckRun run = new CheckRun().run(API + "APICompatibilityClient", List.of("-ref", api.getPath()), new File[] { client },
				params("-param", "DELTA_SOURCE=" + delta));
		assertEquals(List.of("com/sap/shop/FixedPrices.java:2:0", "com/sap/shop/Outer.java:2:0"), run.withKey(
				"apicompatclient.addAbstractMethodImplement").stream().map(r -> r.getResultPosition().toString()).toList(), run.output);
	}

	@Test
	void apiCompatibilityClientMatchesImplementedAbstractMethodsWithParameters() throws Exception {
		File api = new File(work, "scales");
		File client = new File(work, "maps");
		// scale is added and label is changed, both with parameters, so the check has to match
		// methods by name together with their parameter lists.
		CheckRun.write(api, "com/sap/demo/Scaler.java", "package com.sap.demo;\npublic interface Scaler {\n"
				+ "\tint scale(int x, int y);\n\tString label(String s);\n}\n");
		// Good implements both methods with matching parameters and must get no message, while Bad
		// implements neither.
		CheckRun.write(client, "com/sap/maps/Good.java", "package com.sap.maps;\npublic class Good implements com.sap.demo.Scaler {\n"
				+ "\tpublic int scale(int x, int y) { return x; }\n\tpublic String label(String s) { return s; }\n}\n");
		CheckRun.write(client, "com/sap/maps/Bad.java", "package com.sap.maps;\npublic class Bad implements com.sap.demo.Scaler {\n}\n");
		// These are the attributes shared by both CHANGE elements; the trailing space lets the
		// specific attributes follow directly.
		String change = "<CHANGE PRIORITY=\"1\" PACKAGE=\"com.sap.demo\" CLASS=\"Scaler\" DELTA_ELEMENT_TYPE=\"method\""
				+ " MODIFIERS=\"public abstract\" RETURN_TYPE=\"int\" ";
		File delta = CheckRun.write(work, "scaler.xml", "<DATA>" + change + "METHOD=\"scale\" SIGNATURE=\"scale(int, int)\""
				+ " TYPE_OF_CHANGE=\"added\" DELTA_ELEMENT_NAME=\"scale(int, int)\" FLAG=\"25\"/>" + change + "METHOD=\"label\""
				+ " SIGNATURE=\"label(String)\" TYPE_OF_CHANGE=\"changed\" DELTA_ELEMENT_NAME=\"label(String)\" FLAG=\"30\"/></DATA>");
		CheckRun run = new CheckRun().run(API + "APICompatibilityClient", List.of("-ref", api.getPath()), new File[] { client },
				params("-param", "DELTA_SOURCE=" + delta));
		// Each key is expected to report Bad once and nothing else.
		for (String key : new String[] { "apicompatclient.addAbstractMethodImplement", "apicompatclient.chMethodToAbstractImplement" })
			assertEquals(List.of("com/sap/maps/Bad.java:2:0"), run.withKey(key).stream().map(r -> r.getResultPosition().toString())
					.toList(), run.output);
	}

	@Test
	void apiCompatibilityClientSkipsOtherOverloads() throws Exception {
		File api = new File(work, "overloads");
		File client = new File(work, "overloadUser");
		// Sum has two overloads of add, and the delta changes only the two-argument one.
		CheckRun.write(api, "com/sap/demo/Sum.java", "package com.sap.demo;\npublic class Sum {\n"
				+ "\tpublic int add(int a, int b) { return a + b; }\n\tpublic int add(int a) { return a; }\n}\n");
		// Total overrides add(int) and calls both overloads.
		CheckRun.write(client, "com/sap/shop/Total.java", "package com.sap.shop;\npublic class Total extends com.sap.demo.Sum {\n"
				+ "\tpublic int add(int a) { return a; }\n\tpublic int use() { return add(1) + add(1, 2); }\n}\n");
		String change = "<CHANGE PRIORITY=\"1\" PACKAGE=\"com.sap.demo\" CLASS=\"Sum\" METHOD=\"add\" SIGNATURE=\"add(int, int)\""
				+ " TYPE_OF_CHANGE=\"changed\" DELTA_ELEMENT_TYPE=\"method\" DELTA_ELEMENT_NAME=\"add(int, int)\" RETURN_TYPE=\"int\" ";
		// The delta holds two changes of add(int, int), to final and to static, which differ only
		// in MODIFIERS and FLAG.
		File delta = CheckRun.write(work, "overloads.xml", "<DATA>" + change + "MODIFIERS=\"public final\" FLAG=\"31\"/>" + change
				+ "MODIFIERS=\"public static\" FLAG=\"33\"/></DATA>");
		CheckRun run = new CheckRun().run(API + "APICompatibilityClient", List.of("-ref", api.getPath()), new File[] { client },
				params("-param", "DELTA_SOURCE=" + delta));
		// The static change reports the call add(1, 2), while the final change reports nothing
		// because Total overrides only the one-argument add.
		assertEquals(List.of("add(int, int)"), run.values("apicompatclient.chMethodToStaticCall", "METHOD_NAME_CLIENT"), run.output);
		assertEquals(0, run.withKey("apicompatclient.chMethodToFinalImplement").size(), run.output);
	}

	@Test
	void apiCompatibilityClientForgetsTheFieldsOfEarlierFiles() throws Exception {
		File api = new File(work, "counters");
		File client = new File(work, "counterUser");
		// The delta removes Counter's public field count; A declares its own field of that name,
		// and B inherits the field and reads it.
		CheckRun.write(api, "com/sap/demo/Counter.java", "package com.sap.demo;\npublic class Counter {\n\tpublic int count;\n}\n");
		CheckRun.write(client, "com/sap/shop/A.java", "package com.sap.shop;\npublic class A {\n\tint count;\n}\n");
		CheckRun.write(client, "com/sap/shop/B.java", "package com.sap.shop;\npublic class B extends com.sap.demo.Counter {\n"
				+ "\tint use() { return count; }\n}\n");
		File delta = CheckRun.write(work, "count.xml", "<DATA><CHANGE PRIORITY=\"1\" PACKAGE=\"com.sap.demo\" CLASS=\"Counter\""
				+ " TYPE_OF_CHANGE=\"removed\" DELTA_ELEMENT_TYPE=\"field\" DELTA_ELEMENT_NAME=\"count\" MODIFIERS=\"public\" FLAG=\"16\"/></DATA>");
		CheckRun run = new CheckRun().run(API + "APICompatibilityClient", List.of("-ref", api.getPath()), new File[] { client },
				params("-param", "DELTA_SOURCE=" + delta));
		assertEquals(List.of("com/sap/shop/B.java:3:0"), run.withKey("apicompatclient.removeFieldInherit").stream()
				.map(r -> r.getResultPosition().toString()).toList(), run.output);
	}

	@Test
	void apiCompatibilityClientNeedsADeltaFile() throws Exception {
		// No DELTA_SOURCE parameter is passed, and the expected outcome is the single severe
		// general message below.
		CheckRun run = new CheckRun().run(API + "APICompatibilityClientEclipse352To372", List.of(), new File[] { clientSrc, apiSrc },
				params());
		assertEquals(List.of("Parameter DELTA_SPOURCE is not set"), run.values("apidiff.36.Severe", "GENERAL_MESSAGE"), run.output);
	}

	@Test
	void apiCompatibilitySPConvertsTheEclipseReport() throws Exception {
		// The report holds one incompatible removal of a Calc method, keyed by the JVM descriptor
		// twice(I)I.
		File report = CheckRun.write(work, "eclipse.xml", "<deltas><delta compatible='false' element_type='METHOD_ELEMENT_TYPE'"
				+ " flags='25' key='twice(I)I' kind='REMOVED' oldModifiers='1' type_name='com.sap.demo.Calc'/></deltas>");
		// ECLIPSE_REPORT points at that report, and the check turns the removal into one severe
		// message naming the method with Java parameter types, twice(int).
		CheckRun run = new CheckRun().run(API + "APICompatibilitySP", List.of(), new File[] { apiSrc },
				params("-list", "CLASSLIST=" + classList, "-param", "ECLIPSE_REPORT=" + report));
		List<String> severe = run.values("apidiff.36.Severe", "GENERAL_MESSAGE");
		assertEquals(1, severe.size(), run.output);
		assertTrue(severe.get(0).contains("com.sap.demo.Calc.twice(int) has been removed"), severe.get(0));
	}

	@Test
	void apiCompatibilityPatchNeedsTheEclipseReport() throws Exception {
		// Without ECLIPSE_REPORT the check is skipped, with one severe message that says so.
		CheckRun run = new CheckRun().run(API + "APICompatibilityPatch", List.of(), new File[] { apiSrc },
				params("-list", "CLASSLIST=" + classList));
		assertEquals(List.of("Parameter ECLIPSE_REPORT is not set, test API_Compatibility_PATCH is skipped"),
				run.values("apidiff.36.Severe", "GENERAL_MESSAGE"), run.output);
	}

	@Test
	void messageInjectorsReportMessagesOfAResultFile() throws Exception {
		// This is one StabilityTest result in the response format, with message key, priority,
		// type, position and two parameters, the second naming the method.
		String result = "<response><result test=\"StabilityTest\" key=\"apidiff.missingMethod\" priority=\"3\" type=\"2\""
				+ " file=\"com/sap/demo/Calc.java\" line=\"3\" column=\"0\"><param name=\"__MSG_KEY\">apidiff.missingMethod</param>"
				+ "<param name=\"METHOD\">twice(int)</param></result></response>";
		// The same content serves as the central file for two checks and as the project file
		// inside the source folder for the third.
		File central = CheckRun.write(work, "central.xml", result);
		CheckRun.write(apiSrc, "messages.xml", result);
		// One runner call takes several -check options, each followed by its own parameters, so
		// params is appended after every -check.
		List<String> args = new ArrayList<String>(Arrays.asList("-src", apiSrc.getPath()));
		for (String check : new String[] { "CentralMessageInjector", "APIDiffExternalMessages" }) {
			args.addAll(Arrays.asList("-check", DIFF + check));
			// Both central checks read the file named by CENTRAL_MESSAGEFILENAME.
			args.addAll(params("-list", "CENTRAL_MESSAGEFILENAME=" + central));
		}
		args.addAll(Arrays.asList("-check", DIFF + "ProjectMessageInjector"));
		// ProjectMessageInjector gets a file name relative to the source folder, where
		// messages.xml was written.
		args.addAll(params("-param", "MESSAGE_FILENAME=messages.xml"));
		CheckRun run = new CheckRun().run(args);
		// Each of the three injectors reports the one result again, so the method name appears
		// three times.
		assertEquals(List.of("twice(int)", "twice(int)", "twice(int)"), run.values("apidiff.missingMethod", "METHOD"), run.output);
	}
}

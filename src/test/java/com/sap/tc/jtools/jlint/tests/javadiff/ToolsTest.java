/*
 * Runs the API comparison command-line tools through their main methods on a small example API,
 * compiled in two versions into a temporary folder. compile builds one version's two source files
 * with the platform compiler into a folder path whose segments the tools read as component names.
 * The tests then do four things. They convert classes to zipped API XML and class lists, and
 * compare the old and new API XML into a report. They run two global checks that write ser files,
 * then turn those files into cross-reference XML and class-list properties. They also check
 * argument and input errors. runComparator and classPath start the comparator in a child VM, so
 * its exit status can be checked.
 */
package com.sap.tc.jtools.jlint.tests.javadiff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.tc.jtools.jlint.java.JavaCheckRunner;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.CListPropAndXMLCreator;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.Ser2XMLConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipFile;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The command line tools of 001_sap, each by its main, on the example API of README. */
public class ToolsTest {

	/**
	 * JUnit gives each test a fresh folder, so outputs of one test never reach another.
	 */
	@TempDir
	File dir;

	private static File example(String path) throws Exception {
		// Converting the resource URI to a File requires the examples to be plain files on the
		// class path, not entries in a jar.
		return new File(ToolsTest.class.getResource("/tools-example/" + path).toURI());
	}

	/** the example API version compiled to dir/version/exampleSC/exampleDC/classes (SC and DC come from the folders) */
	private File compile(String version) throws Exception {
		File classes = new File(dir, version + "/exampleSC/exampleDC/classes");
		classes.mkdirs();
		// The classes folder is the compiler's output folder, followed by the two source files of
		// the requested version.
		List<String> args = new ArrayList<String>(List.of("-d", classes.getPath()));
		for (String name : new String[] { "Channel.java", "Handler.java" }) {
			args.add(example("api-" + version + "/com/sap/example/api/" + name).getPath());
		}
		// Zero is the compiler's success status. A runtime without a system compiler would fail
		// here, because the call would be made on null.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
		return classes;
	}

	private static Properties load(File file) throws Exception {
		Properties result = new Properties();
		// The stream is closed even if loading fails.
		try (FileInputStream in = new FileInputStream(file)) {
			result.load(in);
		}
		return result;
	}

	@Test
	void binaryConverterWritesZippedApiFilesAndClassLists() throws Exception {
		File dcdef = new File(dir, "dcdef");
		Files.writeString(dcdef.toPath(), "<development-component><name>example/dc</name></development-component>");
		// Arguments: classes folder, output folder, archive name, component definition file and a
		// path whose last segment is the version.
		BinaryConverter.main(new String[] { compile("old").getPath(), new File(dir, "out").getPath(), "x/MySC.sca", dcdef.getPath(), "pp/1.0" });

		// The path is built from the arguments. "x/MySC.sca" gives MySC.sca, the defined name
		// "example/dc" gives example.dc, and "pp/1.0" gives 1.0. The compiled folders then add
		// exampleSC/exampleDC.
		File target = new File(dir, "out/MySC.sca/example.dc/1.0/exampleSC/exampleDC");
		File[] zips = target.listFiles((d, name) -> name.endsWith(".zip"));
		assertEquals(1, zips.length);
		try (ZipFile zip = new ZipFile(zips[0])) {
			assertTrue(zip.getEntry("com.sap.example.api.Channel_api.xml") != null);
			// A nested class gets its own XML entry, with its outer class name and a dot.
			assertTrue(zip.getEntry("com.sap.example.api.Channel.Config_api.xml") != null);
		}
		// Handler is marked "both" in the converter's output properties.
		assertEquals("both", load(new File(target, BinaryConverter.OUTFILENAME)).getProperty("com.sap.example.api.Handler"));
		assertTrue(new File(target, "missingClasses.properties").isFile());
	}

	@Test
	void binaryConverterTakesARelativeOutputFolder() throws Exception {
		// A path relative to the working folder that still points inside the temporary folder.
		String out = new File("").getAbsoluteFile().toPath().relativize(new File(dir, "rel").toPath()).toString();
		BinaryConverter.main(new String[] { compile("old").getPath(), out, "sc", "nodcdef", "pp" });
		// With no definition file the output path is archive name, then the last argument, then
		// the compiled folders.
		File[] zips = new File(dir, "rel/sc/pp/exampleSC/exampleDC").listFiles((d, name) -> name.endsWith(".zip"));
		try (ZipFile zip = new ZipFile(zips[0])) {
			assertTrue(zip.getEntry("com.sap.example.api.Channel_api.xml") != null);
		}
	}

	@Test
	void xmlComparatorReportsTheIncompatibleChanges() throws Exception {
		// the old version as the main writes it (one folder, names with dots), the new one in package folders
		BinaryConverter.main(new String[] { compile("old").getPath(), new File(dir, "api-old").getPath(), "sc", "nodcdef", "pp", "false" });
		new BinaryConverter(new File[] { compile("new") }, new File[0], new File(dir, "api-new").getPath(), false, true, true, null, null, '/');
		File report = new File(dir, "report");
		report.mkdirs();
		Properties conf = new Properties();
		// The old reference folder is the nested path written by main; the new one is the flat
		// path written by the constructor.
		conf.setProperty("LOCALIZED_REF_DIRS", new File(dir, "api-old/sc/pp/exampleSC/exampleDC").getPath());
		conf.setProperty(XMLComparator.NEW_REF_DIRS, new File(dir, "api-new/exampleSC/exampleDC").getPath());
		conf.setProperty("OUTPUT_DIR", report.getPath());
		conf.setProperty("EVERYTHING_IS_API", "true");
		// The comparator reads this file from the folder given to its main.
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(dir, XMLComparator.CONF_FILE))) {
			conf.store(out, null);
		}
		XMLComparator.main(new String[] { dir.getPath() });

		String result = Files.readString(new File(report, XMLComparator.OUTPUT_FILE + "_apidiff.xml").toPath());
		assertTrue(result.startsWith("<report>"), result);
		// The removed send method and the new abstract closed method must both be reported.
		assertTrue(result.contains("apidiff.missingMethod") && result.contains("send"), result);
		assertTrue(result.contains("apidiff.newAbstractMethod") && result.contains("closed"), result);
		// unchanged members are no finding
		assertFalse(result.contains("handle("), result);
	}

	@Test
	void serFilesOfTheGlobalChecksAreConverted() throws Exception {
		File ser = new File(dir, "ser");
		File temp = new File(dir, "temp");
		ser.mkdirs();
		temp.mkdirs();
		// Turns on global tests and uses the new API's sources as input.
		List<String> args = new ArrayList<String>(List.of("-prop", "jlin.globaltests=on", "-src", example("api-new").getPath()));
		// Both checks get the same parameters: every reference and temporary folder is temp, and
		// the ser files go to ser.
		for (String check : new String[] { "XRefCollector", "CentralListGen" }) {
			Collections.addAll(args, "-check", "com.sap.tc.jtools.jlint.tests.javadiff.tests." + check, "-param", "CODELINE=dev",
					"-param", "LOCATION=local", "-flag", "EVERYTHING_IS_API=true", "-param", "TEMP_DIR=" + temp,
					"-param", "LOCALIZED_CENTRALREF_DIR=" + temp, "-param", "LOCALIZED_REF_DIRS=" + temp, "-param", "OUTPUT_DIR=" + ser);
		}
		// The runner's printed output is thrown away.
		JavaCheckRunner runner = new JavaCheckRunner(new PrintStream(new java.io.ByteArrayOutputStream()));
		runner.parseArguments(args.toArray(new String[0]));
		runner.run();

		File xref = new File(dir, "xref");
		xref.mkdirs();
		Ser2XMLConverter.main(new String[] { ser.getPath(), xref.getPath() });
		assertTrue(Files.readString(new File(xref, "indexXREF.xml").toPath()).contains("<XREF_Files>"));
		// the stylesheets are found in a "resources" folder below the working folder
		assertTrue(new File(xref, "XREF_Template.xsl").isFile());
		// the classes' users come from the XF files written from the XREF files
		File[] classes = xref.listFiles((d, name) -> name.startsWith("XREF_") && name.endsWith(".xml"));
		assertTrue(Files.readString(classes[0].toPath()).contains("com.sap.example.api.Handler</using_class>"));

		File clist = new File(dir, "clist");
		clist.mkdirs();
		CListPropAndXMLCreator.main(new String[] { ser.getPath(), clist.getPath() });
		// The usage properties tell a class that is only called apart from one that is both called
		// and extended.
		Properties usage = load(new File(clist, CListPropAndXMLCreator.PROP_FILE_API_USAGE_NAME));
		assertEquals("call", usage.getProperty("com.sap.example.api.Channel"));
		assertEquals("both", usage.getProperty("com.sap.example.api.Handler"));
		assertEquals("external_api", load(new File(clist, CListPropAndXMLCreator.PROP_FILE_API_DEF_NAME)).getProperty("com.sap.example.api.Channel"));
	}

	@Test
	void errorPaths() throws Exception {
		// missing argument, unreadable input
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> BinaryConverter.main(new String[] { dir.getPath() }));
		// An input file that does not exist surfaces as a RuntimeException from main.
		assertThrows(RuntimeException.class,
				() -> BinaryConverter.main(new String[] { new File(dir, "none.jar").getPath(), dir.getPath(), "sc", "dc", "pp", "false" }));
		// XMLComparator ends the VM: run it in its own
		assertEquals("Please give the central directory.", runComparator().trim());
		// With a folder that has no configuration file, the child VM's output names a
		// FileNotFoundException.
		assertTrue(runComparator(dir.getPath()).contains("FileNotFoundException"));
	}

	@Test
	void checkRunnerNamesAnUnknownCheckClass() {
		// An unknown check class name is refused while the arguments are parsed, before anything
		// runs.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> new JavaCheckRunner(System.out).parseArguments(new String[] { "-src", dir.getPath(), "-check", "com.sap.x.NoCheck" }));
		assertEquals("no check class com.sap.x.NoCheck", e.getMessage());
	}

	private static String runComparator(String... args) throws Exception {
		// Uses the java launcher of the running VM with the tests' class path, and the
		// comparator's main class by name.
		List<String> command = new ArrayList<String>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				classPath(), XMLComparator.class.getName()));
		Collections.addAll(command, args);
		// Error output is merged into standard output. All output is read before waiting, so the
		// child cannot block on a full pipe. Exit status 1 is required.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(1, process.waitFor());
		return output;
	}

	/** the class path of the tests, for a VM of its own (a launcher may load the tests from URLs of its own) */
	public static String classPath() throws Exception {
		// Starts from the system class path and appends each URL of a URL class loader. Each such
		// URL must be a file URL for the conversion to succeed.
		StringBuilder result = new StringBuilder(System.getProperty("java.class.path"));
		if (ToolsTest.class.getClassLoader() instanceof URLClassLoader) {
			for (URL url : ((URLClassLoader) ToolsTest.class.getClassLoader()).getURLs()) {
				result.append(File.pathSeparator).append(new File(url.toURI()).getPath());
			}
		}
		return result.toString();
	}
}

package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sap.tc.jtools.jlint.java.JavaCheckRunner;
import com.sap.tc.jtools.jtci.response.ResultInterface;

/**
 * Test helper: writes small source trees and runs checks through the runner of the checker
 * stand-in, as its command line does.
 */
public class CheckRun {

	/** The findings of the last run. */
	public List<ResultInterface> results;

	/** What the runner printed. */
	public String output;

	/** Writes a source file below a folder. */
	public static File write(File dir, String path, String text) throws IOException {
		File file = new File(dir, path);
		// Creates missing parent folders for nested paths such as "a/b/C.java"; the result is
		// ignored, so an existing folder is not an error.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** Parameters the framework of the API checks needs, below the given work folder. */
	public static List<String> globalParameters(File work) {
		// Creates every folder the parameters below name before any run; mkdirs leaves folders
		// that already exist as they are.
		for (String name : new String[] { "tmp", "central", "layer", "out" }) {
			new File(work, name).mkdirs();
		}
		return Arrays.asList("-param", "CODELINE=dev", "-param", "LOCATION=wdf", "-param", "TEMP_DIR=" + new File(work, "tmp"),
				"-param", "LOCALIZED_CENTRALREF_DIR=" + new File(work, "central"), "-param",
				"LOCALIZED_REF_DIRS=" + new File(work, "layer"), "-param", "OUTPUT_DIR=" + new File(work, "out"),
				"-flag", "EVERYTHING_IS_API=true");
	}

	/** Runs the runner with the given command line. */
	public CheckRun run(List<String> args) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		JavaCheckRunner runner = new JavaCheckRunner(new PrintStream(buffer, true, "UTF-8"));
		runner.parseArguments(args.toArray(new String[args.size()]));
		// Each run replaces results and output, so both fields describe only the last run; before
		// any run results is null.
		results = runner.run();
		output = buffer.toString("UTF-8");
		return this;
	}

	/** Runs one check over the source folders with its arguments. */
	public CheckRun run(String check, List<String> before, File[] sources, List<String> checkArgs) throws Exception {
		// Copies the caller's list so it is not changed; the order is the given arguments, then
		// one -src per folder, then -check and its own arguments last.
		List<String> args = new ArrayList<String>(before);
		for (File src : sources) {
			args.add("-src");
			args.add(src.getPath());
		}
		args.add("-check");
		args.add(check);
		args.addAll(checkArgs);
		return run(args);
	}

	/** The findings with that key. */
	public List<ResultInterface> withKey(String key) {
		List<ResultInterface> result = new ArrayList<ResultInterface>();
		for (ResultInterface r : results) {
			// A finding whose message key is null is skipped; a null key argument throws.
			if (key.equals(r.getMessageKey())) {
				result.add(r);
			}
		}
		return result;
	}

	/** The value of a parameter of the findings with that key, in order. */
	public List<String> values(String key, String parameter) {
		List<String> result = new ArrayList<String>();
		for (ResultInterface r : withKey(key)) {
			// A finding without that parameter adds null, so the list keeps one entry per finding.
			result.add(r.getErrorParameters().getProperty(parameter));
		}
		return result;
	}
}

// Stand-in for the checker framework's runner of Java checks (jlint.java): parses the source folders
// with Eclipse JDT (bindings resolved), runs each check over every compilation unit and prints the
// findings. Usage:
//   JavaCheckRunner [-prop NAME=VALUE]... [-classification C1,C2] [-config URL] [-out RESULT.xml]
//                   [-messages BUNDLE] [-base DIR] [-ref DIR]... -src DIR [-src DIR]...
//                   -check CLASS [-param NAME=VALUE] [-list NAME=V1,V2] [-flag NAME=true|false]... [-check ...]
// -ref names a source folder that only resolves types (its files are not checked).
// -prop sets a build property (e.g. jlin.globaltests=on switches the global checks on), -param a
// String parameter, -list a String[] parameter, -flag a Boolean parameter of the check before it.
// "Source folders" is given to every check as the absolute source folders. The message keys of
// BUNDLE (default: the checks' Messages bundle) are registered with the priority their suffix
// names: .Severe 1, .High 2, .Low 4, .Log/.Invisible 5, else 3. A check that throws is reported as
// FAILED, the others still run, and the run exits with 1.
package com.sap.tc.jtools.jlint.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TreeMap;

import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FileASTRequestor;

import com.sap.tc.jtools.jlint.jom.JomTestVisitor;
import com.sap.tc.jtools.jlint.jom.jdt.JdtNodes;
import com.sap.tc.jtools.jlint.jom.jdt.JdtWalker;
import com.sap.tc.jtools.jtci.parameters.Parameter;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.response.PerformResponse;
import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.test.ITestMessageDescription;
import com.sap.tc.jtools.jtci.test.TestMessageDescription;
import com.sap.tc.jtools.jtci.testobject.FilePosition;
import com.sap.tc.jtools.util.xml.XMLTool;
import com.sap.tools.ant.JLinRunner;

public class JavaCheckRunner {

	public static final String DEFAULT_BUNDLE = "com.sap.tc.jtools.jlint.tests.javadiff.tests.resources.Messages";

	/** One check to run and its parameters. */
	private static class Check {
		final String className;
		final List<ParameterInterface> parameters = new ArrayList<ParameterInterface>();

		Check(String className) {
			this.className = className;
		}
	}

	private final List<String> sourceFolders = new ArrayList<String>();
	private final List<String> referenceFolders = new ArrayList<String>();
	private final List<Check> checks = new ArrayList<Check>();
	private final Properties properties = new Properties();
	private String[] classification = new String[0];
	private String bundle = DEFAULT_BUNDLE;
	private String baseDir;
	private File out;
	private final PrintStream log;
	private boolean failed;

	public JavaCheckRunner(PrintStream log) {
		this.log = log;
	}

	public static void main(String[] args) throws Exception {
		JavaCheckRunner runner = new JavaCheckRunner(System.out);
		try {
			runner.parseArguments(args);
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(2);
		}
		runner.run();
		System.exit(runner.failed ? 1 : 0);
	}

	/** Reads the command line. */
	public void parseArguments(String[] args) throws IOException {
		Check current = null;
		for (int i = 0; i < args.length; i++) {
			String option = args[i];
			if (i + 1 >= args.length) {
				throw new IllegalArgumentException("value missing after " + option);
			}
			String value = args[++i];
			if ("-src".equals(option)) {
				sourceFolders.add(new File(value).getAbsolutePath());
			} else if ("-ref".equals(option)) {
				referenceFolders.add(new File(value).getAbsolutePath());
			} else if ("-check".equals(option)) {
				try {
					Class.forName(value);
				} catch (ClassNotFoundException e) {
					throw new IllegalArgumentException("no check class " + value);
				}
				current = new Check(value);
				checks.add(current);
			} else if ("-prop".equals(option)) {
				properties.setProperty(name(value), value(value));
			} else if ("-classification".equals(option)) {
				classification = value.split(",");
			} else if ("-config".equals(option)) {
				new JLinRunner(new URL(value));
			} else if ("-out".equals(option)) {
				out = new File(value);
			} else if ("-messages".equals(option)) {
				bundle = value;
			} else if ("-base".equals(option)) {
				baseDir = new File(value).getAbsolutePath();
			} else if (current != null && "-param".equals(option)) {
				current.parameters.add(new Parameter(name(value), value(value)));
			} else if (current != null && "-list".equals(option)) {
				current.parameters.add(new Parameter(name(value), value(value).split(",")));
			} else if (current != null && "-flag".equals(option)) {
				current.parameters.add(new Parameter(name(value), Boolean.valueOf(value(value))));
			} else {
				throw new IllegalArgumentException("unknown option " + option + (current == null ? " (before -check?)" : ""));
			}
		}
		if (sourceFolders.isEmpty() || checks.isEmpty()) {
			throw new IllegalArgumentException("usage: JavaCheckRunner [-prop N=V] -src DIR... -check CLASS [-param N=V] [-list N=A,B] [-flag N=true]...");
		}
	}

	private static String name(String assignment) {
		int eq = assignment.indexOf('=');
		if (eq <= 0) {
			throw new IllegalArgumentException("NAME=VALUE expected: " + assignment);
		}
		return assignment.substring(0, eq);
	}

	private static String value(String assignment) {
		return assignment.substring(assignment.indexOf('=') + 1);
	}

	/** Parses the sources, runs every check and returns all findings. */
	public List<ResultInterface> run() throws Exception {
		List<CompilationUnit> units = parse();
		List<ResultInterface> all = new ArrayList<ResultInterface>();
		ITestMessageDescription[] messages = messages();
		for (Check check : checks) {
			JomTestVisitor visitor = (JomTestVisitor) Class.forName(check.className).getDeclaredConstructor().newInstance();
			List<ParameterInterface> params = new ArrayList<ParameterInterface>(check.parameters);
			if (visitor.getParameter("Source folders") == null) {
				params.add(new Parameter("Source folders", sourceFolders.toArray(new String[sourceFolders.size()])));
			}
			List<File> files = new ArrayList<File>();
			for (CompilationUnit cu : units) {
				files.add(new File(((String) cu.getProperty("jom.file"))));
			}
			JavaFileArrayTestObject testObject = new JavaFileArrayTestObject(baseDir, files.toArray(new File[files.size()]),
					properties, classification);
			log.println("== " + check.className + " " + params);
			ResultInterface[] results;
			try {
				visitor.setMessages(messages);
				visitor.setParameters(params.toArray(new ParameterInterface[params.size()]), testObject);
				for (CompilationUnit cu : units) {
					cu.accept(new JdtWalker(visitor));
				}
				results = visitor.processErrors(visitor.takeResults());
			} catch (RuntimeException e) {
				// the check failed: report it and go on with the next one
				log.println("== " + check.className + " FAILED: " + e);
				failed = true;
				continue;
			}
			for (int i = 0; results != null && i < results.length; i++) {
				print(results[i]);
				all.add(results[i]);
			}
			log.println("== " + check.className + ": " + (results == null ? 0 : results.length) + " messages");
		}
		if (out != null) {
			OutputStream stream = new FileOutputStream(out);
			try {
				XMLTool.writeDocument(new PerformResponse(all.toArray(new ResultInterface[all.size()])).toStructureTree(), stream);
			} finally {
				stream.close();
			}
		}
		return all;
	}

	private void print(ResultInterface r) {
		Map<Object, Object> params = new TreeMap<Object, Object>(r.getErrorParameters());
		params.remove("__MSG_KEY");
		String position = "";
		if (r.getResultPosition() instanceof FilePosition) {
			FilePosition p = (FilePosition) r.getResultPosition();
			position = " " + p.getFile() + ":" + p.getLine();
		}
		log.println("MESSAGE " + r.getMessageKey() + " prio " + r.getPriority() + position + " " + params);
	}

	private ITestMessageDescription[] messages() {
		List<ITestMessageDescription> result = new ArrayList<ITestMessageDescription>();
		try {
			ResourceBundle rb = ResourceBundle.getBundle(bundle);
			for (Enumeration<String> keys = rb.getKeys(); keys.hasMoreElements();) {
				String key = keys.nextElement();
				result.add(new TestMessageDescription(key, priority(key), rb.getString(key)));
			}
		} catch (MissingResourceException e) {
			log.println("no message bundle " + bundle + ": message keys are not registered");
		}
		return result.toArray(new ITestMessageDescription[result.size()]);
	}

	private static int priority(String key) {
		if (key.endsWith(".Severe")) {
			return 1;
		} else if (key.endsWith(".High")) {
			return 2;
		} else if (key.endsWith(".Low")) {
			return 4;
		} else if (key.endsWith(".Log") || key.endsWith(".Invisible")) {
			return 5;
		}
		return 3;
	}

	/** Parses all .java files below the source folders in one JDT environment. */
	private List<CompilationUnit> parse() throws IOException {
		List<String> files = new ArrayList<String>();
		final Map<String, String> relative = new TreeMap<String, String>();
		for (String folder : sourceFolders) {
			collect(new File(folder), "", files, relative);
		}
		ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
		Map<String, String> options = JavaCore.getOptions();
		JavaCore.setComplianceOptions(JavaCore.VERSION_17, options);
		parser.setCompilerOptions(options);
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		parser.setResolveBindings(true);
		parser.setBindingsRecovery(true);
		List<String> sourcePath = new ArrayList<String>(sourceFolders);
		sourcePath.addAll(referenceFolders);
		String[] encodings = new String[sourcePath.size()];
		java.util.Arrays.fill(encodings, "UTF-8");
		parser.setEnvironment(new String[0], sourcePath.toArray(new String[0]), encodings, true);
		final List<CompilationUnit> units = new ArrayList<CompilationUnit>();
		final IOException[] failure = new IOException[1];
		parser.createASTs(files.toArray(new String[files.size()]), null, new String[0], new FileASTRequestor() {
			public void acceptAST(String sourceFilePath, CompilationUnit ast) {
				try {
					String source = new String(Files.readAllBytes(new File(sourceFilePath).toPath()), StandardCharsets.UTF_8);
					JdtNodes.unit(ast, new JdtNodes.Unit(sourceFilePath, relative.get(sourceFilePath), source));
					ast.setProperty("jom.file", sourceFilePath);
					units.add(ast);
				} catch (IOException e) {
					failure[0] = e;
				}
			}
		}, null);
		if (failure[0] != null) {
			throw failure[0];
		}
		return units;
	}

	private static void collect(File dir, String prefix, List<String> files, Map<String, String> relative) {
		File[] children = dir.listFiles();
		if (children == null) {
			throw new IllegalArgumentException("not a source folder: " + dir);
		}
		java.util.Arrays.sort(children);
		for (File child : children) {
			if (child.isDirectory()) {
				collect(child, prefix + child.getName() + "/", files, relative);
			} else if (child.getName().endsWith(".java")) {
				files.add(child.getAbsolutePath());
				relative.put(child.getAbsolutePath(), prefix + child.getName());
			}
		}
	}
}

// Stand-in for the checker framework's test object of Java checks (jlint.java): the source files
// of one project below a base directory.
package com.sap.tc.jtools.jlint.java;

import java.io.File;
import java.util.Properties;

import com.sap.tc.jtools.jtci.testobject.TestObject;

public class JavaFileArrayTestObject extends TestObject {

	private final String baseDir;
	private final File[] files;

	/** An empty test object: no files, no properties, no code classes. */
	public JavaFileArrayTestObject() {
		this(null, new File[0], null, null);
	}

	public JavaFileArrayTestObject(String baseDir, File[] files, Properties properties, String[] codeClassification) {
		super(properties, codeClassification);
		this.baseDir = baseDir;
		this.files = files;
	}

	/** The directory the project's files are given relative to. */
	public String getBaseDir() {
		return baseDir;
	}

	public File[] getFiles() {
		return files;
	}
}

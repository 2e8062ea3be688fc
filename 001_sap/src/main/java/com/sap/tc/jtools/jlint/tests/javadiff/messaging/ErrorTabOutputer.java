/*
 * Writes reported exceptions and errors as tab-separated rows to a caller-supplied writer,
 * beginning with a heading row written at construction. Error rows take their message text from a
 * Messages.properties resource, filling {NAME} placeholders from the error's properties. Only the
 * four-argument reportError writes error rows; the two- and three-argument variants throw. Unless
 * all repair locations are requested, errors whose target class differs from the incompatible
 * class are printed to standard output and not written.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.messaging;

import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

public class ErrorTabOutputer implements ErrorReporter {
	
	/**
	 * Counts every four-argument reportError call, including those filtered out, and is not
	 * written to the output.
	 */
	private int counter = 0;
	/**
	 * Running number of reported exceptions, written as the second column of each exception row,
	 * starting at 1.
	 */
	private int except_counter = 0;
	private BufferedWriter output = null;
	
	private Properties messageTexts = null;
	
	/**
	 * When true, every error is written; when false, only errors whose target class is the
	 * incompatible class.
	 */
	private boolean _reportAllRepairLocations = false;
	
	private static final String EXCEPTION_ELEMENT = "exception";
	private static final String WARN_ELEMENT = "warning";

	public ErrorTabOutputer(BufferedWriter output, boolean reportAllRepairLocations) {
		this.output = output;
		_reportAllRepairLocations = reportAllRepairLocations;
		// The heading goes out first, so it precedes every row even though message texts are not
		// loaded yet.
		writeHeading();
		messageTexts = new Properties();
		try {
			InputStream in = this.getClass().getClassLoader().getResourceAsStream("com/sap/tc/jtools/jlint/tests/javadiff/tests/resources/Messages.properties");
			messageTexts.load(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 
	 * @see ErrorReporter#reportException(java.lang.Exception, java.lang.String)
	 */
	public void reportException(Exception e, String filename) {
		// Exception rows fill only the first four columns: "exception", this number, the message
		// and the file name.
		except_counter++;
		try {
			output.write(EXCEPTION_ELEMENT);
			output.write( "\t");
			output.write(except_counter + "");
			output.write( "\t" );
			// String.valueOf writes a null message as the text "null".
			output.write(String.valueOf(e.getMessage()));
			output.write("\t");
			output.write(filename);
			output.newLine();
		} catch (IOException e1) {
			// there is nothing that can be done to handle this exception
			throw new RuntimeException(e1.getMessage());
		}
	}

	/**
	 * Don't use this method.
	 * @see ErrorReporter#reportError(java.lang.String, java.util.Properties, com.sap.tc.jtools.jlint.jom.interfaces.Traversable)
	 */
	public void reportError(String key, Properties params, Traversable node) {
		throw new RuntimeException();
	}
	
	/**
	 * Looks up the text for the key, then replaces one {name} placeholder per property, e.g.
	 * "Method {METHOD} removed" with METHOD=foo gives "Method foo removed".
	 */
	private String getMessage(String key, Properties params) {
		String result = "";
		result = messageTexts.getProperty(key);
		Iterator<Object> it = params.keySet().iterator();
		while (it.hasNext()) {
			String key2 = (String) it.next();
			String value = params.getProperty(key2);
			result = myReplace(result, "{" + key2 + "}", value);
		}
		return result;
	}
	
	// replaces the first occurrence of search in pattern
	private String myReplace(String pattern, String search, String replace) {
		int startindex = pattern.indexOf(search);
		String result = pattern;
		if (startindex >= 0) {
			int endindex = startindex + search.length();
			String begin = pattern.substring(0,startindex);
			String end = pattern.substring(endindex);
			result = begin+replace+end;
		} 
		return result;
	}
	

	/**
	 * @see ErrorReporter#reportError(java.lang.String, java.util.Properties, java.lang.String, com.sap.tc.jtools.jlint.jom.interfaces.Traversable)
	 */
	public void reportError(String key, Properties params, String target_class, Traversable node) {
		counter++;
		// The property key is read exactly as spelled; a missing value becomes "unknown" and then
		// takes part in the filter below.
		String incompatibleClass = params.getProperty("INCOMPATIBE_CLASS");
		if (incompatibleClass == null) incompatibleClass = "unknown";
		// With target "p.A" and incompatible class "p.B", the change is only logged to the console
		// unless all repair locations are reported.
		if (!_reportAllRepairLocations && !target_class.equals(incompatibleClass)) {
			System.out.println("not reporting change for "+key+"\t"+target_class+"\t"+incompatibleClass);
			return;
		}
		try {
			// Columns are written in the same order as the heading, and each missing property is
			// written as "unknown".
			String message = getMessage(key, params);
			output.write(WARN_ELEMENT);
			output.write("\t");
			output.write(key);
			output.write("\t");
			output.write(message);
			output.write("\t");
			output.write(target_class);
			output.write("\t");
			String scName = params.getProperty("SC_NAME");
			if (scName == null) scName = "unknown";
			output.write(scName);
			output.write("\t");
			String dcName = params.getProperty("DC_NAME");
			if (dcName == null) dcName = "unknown";
			output.write(dcName);
			output.write("\t");
			String changedClass = params.getProperty("CHANGED_CLASS");
			if (changedClass == null) changedClass = "unknown";
			output.write(changedClass);
			output.write("\t");
			output.write(incompatibleClass);
			output.write("\t");
			String method = params.getProperty("METHOD");
			if (method == null) method = "unknown";
			output.write(method);
			output.write("\t");
			String field = params.getProperty("FIELD");
			if (field == null) field = "unknown";
			output.write(field);
			output.newLine();
		} catch (IOException e1) {
			// there is nothing that can be done to handle this exception
			throw new RuntimeException(e1.getMessage());
		}	
	}

	/**
	 * Don't use this method.
	 * @see ErrorReporter#reportError(java.lang.String, java.util.Properties)
	 */
	public void reportError(String key, Properties params) {
		throw new RuntimeException();
	}

	
	/**
	 * Ten tab-separated column titles; their order must match the fields written by the
	 * four-argument reportError.
	 */
	private void writeHeading() {
		try {
			output.write("Category");
			output.write("\t");
			output.write("Message Key");
			output.write("\t");
			output.write("Message");
			output.write("\t");
			output.write("Class");
			output.write("\t");
			output.write("SC Name");
			output.write("\t");
			output.write("DC Name");
			output.write("\t");
			output.write("Changed class");
			output.write("\t");
			output.write("incompatible class");
			output.write("\t");
			output.write("Method");
			output.write("\t");
			output.write("Attribute");
			output.newLine();
		} catch (IOException e1) {
			// there is nothing that can be done to handle this exception
			throw new RuntimeException(e1.getMessage());
		}
	}

}

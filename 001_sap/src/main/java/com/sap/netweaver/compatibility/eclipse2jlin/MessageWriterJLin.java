package com.sap.netweaver.compatibility.eclipse2jlin;

import com.sap.tc.jtools.jlint.tests.javadiff.Framework;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ILogHandler;
import com.sap.tc.jtools.jtci.testobject.FilePosition;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MessageWriterJLin extends IMessageWriter.DefaultImpl implements IMessageWriter {

	private	ILogHandler				_writer;
	/**
	 * Maps the name of a class index file to the set of class names it lists; the key also appears
	 * in the message text as the comparison baseline.
	 */
	private	Map<String, Set<String>>	_relevantClasses;
	private String					_linkBase;
	private	boolean					_verbose;

	public MessageWriterJLin(Framework errorWriter, Map<String, Set<String>> relevantClasses, String linkBase, boolean verbose) {
		_writer = errorWriter;
		_relevantClasses = relevantClasses;
		if(verbose){
			for( Iterator<String> it = _relevantClasses.keySet().iterator(); it.hasNext(); ){
				String classIndexFile = it.next();
				System.out.println("Message filter is using classlist from " + classIndexFile);
			}
		}
		_linkBase = linkBase;
		_verbose = verbose;
	}
	
	/**
	 * Not needed 
	 */
	public void writeFooter() {
		// empty
	}

	/**
	 * Not needed 
	 */
	public void writeHeader() {
		// empty
	}

	private void write(String coremessage, int prio, String className, 
			String flagsString, String url, boolean suppressed) {

		boolean messageMustBeWritten = false;
		String indexFileName = null;
		
		// Every entry is scanned, so when several sets hold the class, the last one in the map's
		// iteration order names the baseline.
		for (Iterator<String> it = _relevantClasses.keySet().iterator(); it.hasNext(); ) {
			String classIndexFile = it.next();
			Set<String> classSet = _relevantClasses.get(classIndexFile);
			if (classSet.contains(className)) {
				messageMustBeWritten = true;
				indexFileName = classIndexFile;
			}
		}

		if (messageMustBeWritten) {
			String packageName = className.substring(0, className.lastIndexOf('.'));
			
			String key = null;

			// Priorities 1 to 3 map to the Severe, High and Low keys, 4 maps to Log and -1 to the
			// plain key; any other value throws.
			switch (prio){
			case 1:
				key = "apidiff.36.Severe";
				break;
			case 2:
				key = "apidiff.36.High";
				break;
			case 3:
				key = "apidiff.36.Low";
				break;
			case 4: // for logging messages
				key = "apidiff.36.Log";
				break;
			case -1:
				key = "apidiff.36";
				break;
				default:
					throw new RuntimeException("Unknown priority for message " + prio + " " + coremessage);
			}

			Properties params = new Properties();
			// For example, flags F1, message m and index file idx give (code F1) m compared to
			// idx.
			String message = "(code " + flagsString + ") " + coremessage + " compared to " + indexFileName;
			String fileName = className.replace('.', File.separatorChar) + ".java";
			params.setProperty("GENERAL_MESSAGE", message);
			params.setProperty("__PACKAGE", packageName);
			params.setProperty("__PRODUCT_STANDARD", "FUNCTIONAL_CORRECTNESS");
			
			if( suppressed ){
				params.setProperty("__SUPPRESSED", "true");
			}

			TestObjectPosition pos = new FilePosition(fileName, 0, 0);
			String link = url;
			_writer.addError(key, params, pos, link);
		}

	}

	public void writeData1(com.sap.netweaver.compatibility.eclipse2jlin.MessageFlags.Data data) {
		String name = data.getTypeName();
		String flagsString = data._flagsString;
		String url = data.getWikiURL(_linkBase);
		int prio = data._prio;
		String message = data._message;
		boolean suppressed = data.getSuppressed();
		write(message, prio, name, flagsString, url, suppressed);
	}

	
	@Override
	public void writeData1(String className, String message, String messageKey, int prio, String csn, Properties values) {
		throw new RuntimeException("No generic messages for API Compatibility implemented");
	}

}

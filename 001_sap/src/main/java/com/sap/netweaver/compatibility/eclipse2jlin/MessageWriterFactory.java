/*
 * Maps an output type to a writer: csv, xml and delta, matched ignoring case, create
 * MessageWriterCSV, MessageWriterXML and MessageWriterDelta; any other value, null included,
 * throws a RuntimeException.
 */
package com.sap.netweaver.compatibility.eclipse2jlin;

import java.io.File;

public class MessageWriterFactory {

	/**
	 * Based on outFileType a specific writer type is created.
	 * @return IMessageWriter
	 */
	public IMessageWriter createWriter(String testName, File outFolder, String outFileType, String baselineName, String baseUrl){

		IMessageWriter result = null;
		// Only the XML writer receives testName and baseUrl; the delta writer gets the folder and
		// baseline name, and the CSV writer gets just the folder.
		if ("csv".equalsIgnoreCase(outFileType)){
			result = new MessageWriterCSV(outFolder);
		}
		else if ("xml".equalsIgnoreCase(outFileType)){
			result = new MessageWriterXML(testName, outFolder, baselineName, baseUrl);
		}
		else if ("delta".equalsIgnoreCase(outFileType)){
			result = new MessageWriterDelta(outFolder, baselineName);
		}
		else{
			throw new RuntimeException("invalid extension for outfile " + outFileType);
		}

		return result;

	}

	/**
	 * Same as function above but with default test name.
	 */
	public IMessageWriter createWriter(File outFolder, String outFileType, String baselineName, String baseUrl){
		IMessageWriter result = createWriter("JavaCompatibility", outFolder, outFileType, baselineName, baseUrl);
		return result;
	}
}

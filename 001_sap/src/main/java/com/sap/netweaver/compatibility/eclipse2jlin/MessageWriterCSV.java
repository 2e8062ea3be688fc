/*
 * IMessageWriter that writes each converted message as one comma-separated line under a fixed
 * header line, either to a given BufferedWriter or to JLResults_.csv in an output folder.
 * writeHeader, the writeData1 calls and writeFooter must come in that order, because writeFooter
 * closes the stream.
 */
package com.sap.netweaver.compatibility.eclipse2jlin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class MessageWriterCSV extends IMessageWriter.DefaultImpl implements IMessageWriter {

	private BufferedWriter outFile = null;
	
	public MessageWriterCSV(BufferedWriter jlinFile) {
		super();
		outFile = jlinFile;
	}
	
	public MessageWriterCSV(File outFolder) {
		super();
		// The folder is created if needed, and a failure to open the file is rethrown as a
		// RuntimeException.
		outFolder.mkdirs();
		File file = new File(outFolder, "JLResults_.csv");
		FileWriter out = null;
		try {
			out = new FileWriter(file);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		outFile = new BufferedWriter(out);
	}
	
	public void writeFooter() {
		try {
			outFile.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
	}

	public void writeHeader() {
		try {
			outFile.write("flags, prio, name, message");
			outFile.newLine();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}		
	}

	/**
	 * Fields are joined with a comma and a space and are not quoted; for example, flags F1, prio
	 * 2, name a.B and message m give the line F1, 2, a.B, m.
	 */
	private void write(String flags, int prio, String name, String message){
		try {
			outFile.write(flags + ", ");
			outFile.write(String.valueOf(prio));
			outFile.write(", " + name + ", ");
			outFile.write(message);
			outFile.newLine();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeData1(com.sap.netweaver.compatibility.eclipse2jlin.MessageFlags.Data data) {
		String name = data.getTypeName();
		write(data._flagsString, data._prio, name, data._message);
	}


	@Override
	public void writeData1(String className, String message, String messageKey, int prio, String csn, Properties values) {
		throw new RuntimeException("No generic messages for API Compatibility implemented");
	}
}

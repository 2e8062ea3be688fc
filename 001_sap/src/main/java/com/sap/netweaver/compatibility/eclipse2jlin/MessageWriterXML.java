/*
 * IMessageWriter that writes messages into JLResults_.xml in an output folder as a RESPONSE
 * document. writeHeader opens RESPONSE and SOURCE, each writeData1 call appends a TEST element
 * with one MESSAGE, and writeFooter closes both elements and the stream. All constructors delegate
 * to the five-argument one, which records the test name, base name and base URL and opens the
 * file. Unlike the CSV and delta writers, write, writeHeader and writeFooter print I/O failures
 * without rethrowing them.
 */
package com.sap.netweaver.compatibility.eclipse2jlin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

public class MessageWriterXML extends IMessageWriter.DefaultImpl implements IMessageWriter {

	private BufferedWriter outFile = null;
	/**
	 * Both fields are static, so they are shared by every instance and set again by each
	 * constructor call.
	 */
	private static String _baseName ="";
	private static String _baseUrl = "https://wiki.example/wiki/display/JavaIncomp/Home";
	
	private String testName = null;

	public MessageWriterXML(File outFolder, String baseName, String baseUrl){
		this("JavaCompatibility", outFolder, baseName, baseUrl, null);
	}
	
	public MessageWriterXML(File outFolder, String baseName, String baseUrl, MessagePriority priorities){
		this("JavaCompatibility", outFolder, baseName, baseUrl, priorities);
	}

	public MessageWriterXML(String testName, File outFolder, String baseName, String baseUrl){
		this(testName, outFolder, baseName, baseUrl, null);
	}
	
	public MessageWriterXML(String testName, File outFolder, String baseName, String baseUrl, MessagePriority priorities){

		this.testName = testName;
		
		// Prefixed so that the TEST name reads, for example, JavaCompatibilityToX for base name X.
		_baseName="To" + baseName;
		
		_baseUrl = baseUrl;
		
		outFolder.mkdirs();
		File file = new File(outFolder, "JLResults_.xml");
		FileWriter out; 
		try{
			out = new FileWriter(file);
		}
		catch(IOException e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		outFile = new BufferedWriter(out);
	}
	protected BufferedWriter getOutFile(){
		return outFile;
	}
	
	public String getBaseUrl(){
		return _baseUrl;
	}
	
	/**
	 * The ampersand is replaced first so later entities are not escaped twice; a null input
	 * becomes the text null through String.valueOf.
	 */
	private static String escapeXml(String s){
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	private void write(	String testName, String completeClassname, String msg_key, String flagsString,
						String url, int prio, String message, boolean suppress) {
		try {
			int pos = completeClassname.lastIndexOf('.');
			String packageName = "";
			// No dot, or a leading dot, gives an empty package; com.x.B gives com.x, and the FILE
			// name becomes com/x/B.java on a system with '/' as separator.
			if(pos > 0){
				packageName = completeClassname.substring(0, pos);
			}
			String className = completeClassname.replace('.', File.separatorChar) + ".java";
			outFile.newLine();
			outFile.write("		<TEST NAME=\"" + escapeXml(testName + _baseName) + "\" >");
			outFile.newLine();			
			outFile.write("			<MESSAGE PR=\"" + prio + "\" SEVERITY=\"2\" __MSG_KEY=\"" + escapeXml(msg_key) + "\" ");
			outFile.write("__PACKAGE=\"" + escapeXml(packageName) + "\" __PRODUCT_STANDARD=\"\" ");
			if(suppress){
				outFile.write("__SUPPRESS=\"TRUE\" ");
			}
			outFile.write("__LINK=\"" + escapeXml(url) + "\">");
			outFile.newLine();
			// The message text is element content; for example, flags F1 and message m give (code
			// F1): m.
			outFile.write(escapeXml("(code " + flagsString + "): " + message));
			outFile.newLine();
			outFile.write("				<FILE NAME=\"" + escapeXml(className) + "\" >");
			outFile.newLine();
			outFile.write("					<FILE_POSITION COLUMN=\"0\" LINE=\"0\" ></FILE_POSITION>");
			outFile.newLine();
			outFile.write("				</FILE>");
			outFile.newLine();
			outFile.write("			</MESSAGE>");
			outFile.newLine();
			outFile.write("		</TEST>");
			outFile.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void writeData1(com.sap.netweaver.compatibility.eclipse2jlin.MessageFlags.Data data) {
		String name = data.getTypeName();
		String flagString = data._flagsString;
		// The link is built from the static base URL, which is the one passed to the most recently
		// constructed instance.
		String url = data.getWikiURL(_baseUrl);
		int prio = data._prio;
		String message = data._message;
		boolean suppress = data.getSuppressed();
		write(testName, name, "CATEGORY_COMPATIBILITY", flagString, url, prio, message, suppress);
	}

	public void writeFooter() {
		try {
			outFile.write("	</SOURCE>");
			outFile.newLine();
			outFile.write("</RESPONSE>");
			outFile.newLine();
			outFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void writeHeader() {
		try {
			outFile.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			outFile.newLine();
			Date now = new Date();
			outFile.write("<RESPONSE ACHAssignment=\"allMessages\" CreationDate=\"" + now + "\" >");
			outFile.newLine();
			outFile.write("	<SOURCE ID=\"42\" TYPE=\"Java file list\" >");
			outFile.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void writeData1(String className, String message, String messageKey, int prio, String csn, Properties values) {
		write(testName, className, messageKey, "", _baseUrl, prio, message, false);
		throw new RuntimeException("not implemented");
	}

}

/*
 * Ant task that converts an XML message file into messages written by an IMessageWriter. Setters,
 * called by Ant or by code, collect the input file, output options, compatibility rules and a
 * known-errors list. execute then picks a writer, builds a MessagePriority and MessageFlags chain,
 * and streams the file through a SAX HandlerEclipse2JLin that passes each converted message to the
 * writer. The writer's header is written before parsing and its footer after it, and both message
 * counts hold real values only once execute has finished a parse.
 */
package com.sap.netweaver.compatibility.eclipse2jlin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.tools.ant.Task;
import org.xml.sax.SAXException;

public class MessageConverterLocal extends Task{

	private File eclipseFile = null;
	private boolean debug = false;
	/**
	 * Writer set through initWriter; when it is null, execute builds one from the Ant attributes
	 * below, so an injected writer takes precedence over outFileType.
	 */
	private IMessageWriter theWriter = null;
	private MessagePriority.CompatibilityRules compatRules = MessagePriority.CompatibilityRules.EHP_COMPATIBILITY;
	private IUsageOfAPI usageOfAPI;
	/**
	 * Filled by setKnownErors and handed to the handler in execute, so loading must happen before
	 * execute; repeated loads add to the same keys.
	 */
	private Properties knownErrors = new Properties();
	private boolean _verbose;
	private boolean _ignoreMissingClasses;
	/**
	 * Set by execute only after a parse returns; a parse that throws leaves the previous values, 0
	 * at first.
	 */
	private int numEclipseMessages;
	private int numJLinMessages;
	// Ant attributes of the writer that execute creates when none was set by initWriter
	private File outFolder = null;
	private String outFileType = null;
	private String baselineName = "";
	private String baseUrl = null;
	
	
	public MessageConverterLocal(){
		// Default API usage object built with two null arguments.
		this(new UsageOfAPI(null, null));
		_verbose=false;
	}
		
	public MessageConverterLocal(IUsageOfAPI usage){
		usageOfAPI = usage;
		_ignoreMissingClasses = false;
		numEclipseMessages = 0;
		numJLinMessages = 0;
	}
		
	public void initWriter(IMessageWriter writer){
		theWriter = writer; 
	}
	
	
	public void execute(){
		if(null == eclipseFile){
			throw new RuntimeException("eclipseFile name is not set.");
		}
		
		// A writer is created only when none was injected and outFileType is set; for example,
		// outFileType xml gives a MessageWriterXML in outFolder with the default test name.
		if(null == theWriter && null != outFileType){
			theWriter = new MessageWriterFactory().createWriter(outFolder, outFileType, baselineName, baseUrl);
		}
		if(null == theWriter){
			throw new RuntimeException("IMessageWriter is not set.");
		}
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			// The header is written before the parser is configured, and parser, configuration and
			// I/O errors are printed and swallowed, so on failure execute returns normally without
			// the footer or updated counts.
			theWriter.writeHeader();
			// do not resolve external entities of the message file
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The parser is created after the features are set, because the factory applies them
			// only to parsers it creates afterwards.
			SAXParser parser = factory.newSAXParser();
			MessagePriority prios  = new MessagePriority(compatRules);
			MessageFlags converter = new MessageFlags(prios, usageOfAPI, _ignoreMissingClasses);
			HandlerEclipse2JLin handler = getHandler(theWriter, converter, _verbose);
			
			// PARSE THE XML FILE
			parser.parse(eclipseFile, handler);
			numEclipseMessages = handler.getMessageCount();
			numJLinMessages = theWriter.getMessageCount();
			theWriter.writeFooter();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private HandlerEclipse2JLin getHandler(IMessageWriter writer, MessageFlags converter, boolean verbose){
		return new HandlerEclipse2JLin(debug, writer, converter, knownErrors, verbose);
	}
	
	public void setDebug(boolean debug){
		this.debug = debug;
	}
	
	public void setEclipseFile(String fileName){
		eclipseFile = new File(fileName);
		
		// Existence is checked when the attribute is set, so a missing file fails here rather than
		// in execute.
		if(!eclipseFile.exists()){
			throw new RuntimeException("message file does not exist " + fileName);
		}
	}
	
	public void setOutFolder(File folder){
		outFolder = folder;
	}
	
	public void setOutFileType(String type){
		outFileType = type;
	}
	
	public void setBaselineName(String name){
		baselineName = name;
	}
	
	public void setBaseUrl(String url){
		baseUrl = url;
	}
	
	public void setCompatibilityRules(String value){
		compatRules = MessagePriority.CompatibilityRules.init(value);
	}
	
	public MessagePriority.CompatibilityRules getCompatibilityRules(){
		return compatRules;
	}
	
	public void setVerbose(boolean value){
		_verbose = value;
	}
	
	public void setIgnoreMissingClasses(boolean value){
		_ignoreMissingClasses = value;
	}
	
	public void setKnownErors(File knownIncompatibilities) {
		FileInputStream inStream = null;
		try {
			inStream = new FileInputStream(knownIncompatibilities);
			knownErrors.load(inStream);
			// _verbose is read at load time, so the list is printed only if setVerbose ran before
			// this call.
			if(_verbose){
				System.out.println("The following known errors will be ignored because they are on the exception list:");
				System.out.println(knownErrors.keySet().toString());
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			if(inStream != null){
				try {
					inStream.close();} 
				catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
		
	}
	
	public int getEclipseMessageCount(){
		return numEclipseMessages;
	}
	
	public int getJLinMessageCount(){
		return numJLinMessages;
	}
}

package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Iterator;

/**
 * Create information for API usage/definition for all classes, which are collected in ser files.
 * Create properties file for JavaDoc and used API. 
 * Steps:
 * <br>
 * 1. From ser files: Create an XML files by calling Ser2XMLConverter.generateXML.
 * <br>
 * 2. From ser files: Create properties files for API usage/definition.
 * <br>
 *
 */
public class CListPropAndXMLCreator {
	
	public static final String PROP_FILE_API_DEF_NAME = "ExternalAPIClassifiaction.properties";
	public static final String PROP_FILE_API_USAGE_NAME = "AllowedAPIusage.properties";
	
	/**
	 * rootFolder contains the ser files.
	 * outputFolder is the folder where the created properties files shall be saved.
	 * @param rootFolder
	 * @param outputFolder
	 */
	@SuppressWarnings("resource")
	private void generatePropFiles(String rootFolder, String outputFolder) {
		//filter to get only ser and CList ser files:
		String serPrefix = "CList_";
		File input = new File(rootFolder);
		Ser2XMLConverter.MySerFileFilter cListFileFilter = new Ser2XMLConverter.MySerFileFilter(serPrefix);
		File[] serFiles = input.listFiles(cListFileFilter);
		// An empty folder ends here before any properties file is created, so no empty output
		// files are left behind.
		if (serFiles.length == 0)
			return;
		
		BufferedWriter defPropFile = null;
		BufferedWriter usagePropFile = null;
		// Both writers are opened up front; if either fails, nothing is written.
		try {
			defPropFile = new BufferedWriter(new FileWriter(outputFolder  
					+ File.separator + PROP_FILE_API_DEF_NAME));
			usagePropFile = new BufferedWriter(new FileWriter(outputFolder
					+ File.separator + PROP_FILE_API_USAGE_NAME));
		} catch (IOException e) {
			System.out.println("Error creating file");
			e.printStackTrace();
			return;
		}

		for (int i = 0; i < serFiles.length; i++) {
			ProjectMetaInfo proj = null;
			try {
				// The streams opened here are never closed; each iteration leaves its file handle
				// open until garbage collection.
				InputStream inputStream = new FileInputStream(serFiles[i]);
				BufferedInputStream bufferedInput = new BufferedInputStream(
						inputStream);
				ObjectInputStream objectInput = new ObjectInputStream(
						bufferedInput);

				Object object = objectInput.readObject();
				// A readable object of another type leaves proj null and is handled like a read
				// failure.
				if (object != null && object instanceof ProjectMetaInfo) {
					proj = (ProjectMetaInfo) object;
				}

			} catch (FileNotFoundException e) {
				System.out.println(e.getMessage());
			} catch (IOException e) {
				System.out.println(e.getMessage());
			} catch (ClassNotFoundException e) {
				System.out.println(e.getMessage());
			} 

			// One unreadable ser file stops the whole run, and the two writers stay open and
			// unflushed, so lines already written can be lost.
			if (proj == null) {
				System.out.println("Error reading form file");
				return;
			}

			Iterator<String> iter = proj.getProjectClasses().iterator();
			while (iter.hasNext()) {
				String packageAndClass = iter.next();
				// The cast assumes every entry in a CList_ ser file was stored by CentralListGen
				// as InstanceMetaInfoCListGen.
				InstanceMetaInfoCListGen info = (InstanceMetaInfoCListGen) proj.getInstanceMetaInfo(packageAndClass);
				String APIusage = info.getResAPIUsage();
				// Classes whose resolved usage is the placeholder value are left out, so the file
				// lists only classes with a real usage.
				if (!APIusage.equals(CentralListGen.NO_USAGE_DEFINED)) {
					// Each line has the form package.Class=value and is read back as a properties
					// entry.
					String usage = packageAndClass + "=" + APIusage + "\n";
					try {
						usagePropFile.write(usage);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				String APIdef = info.getResAPIDef();
				if (!APIdef.equals(CentralListGen.NO_CLASSIFICATION_DEFINED)) {
					String def = packageAndClass + "=" + APIdef + "\n";
					try {
						defPropFile.write(def);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		//close files
		try {
			// The usage file is closed before the definition file; if closing it throws, the
			// definition file is not flushed.
			usagePropFile.flush();
			usagePropFile.close();
			
			defPropFile.flush();
			defPropFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * args[0] = rootFolder The folder where the ser files are, and the XML files will be created.
	 * args[1] = outputFolder The folder where the properties files will be created.
	 * If no parameters are given, use for current test project locations: rootFolder & outputFolder
	 */
	public static void main(String[] args) {
		Ser2XMLConverter instance = new Ser2XMLConverter();
		String rootFolder;
		String outputFolder;
		if (args.length == 2) {
			rootFolder = args[0];
			outputFolder = args[1];
		} else {
			// With any argument count other than two, a fixed local folder is used and the output
			// goes to its output subfolder.
			rootFolder = "D:\\Project\\JlinChkInDev3227\\buildenv\\BE.JLin\\dev\\src\\_global\\junit\\dist\\data\\GlobalAnalysis\\CentralListTest\\Test\\generated";
			outputFolder = rootFolder + "\\output";
		}
		
		System.out.println("rootFolder=" + rootFolder + "\noutputFolder=" + outputFolder);
		
		//generateXML
		instance.generateXML(rootFolder, outputFolder, "CList_");
		
		//generatePropFiles
		CListPropAndXMLCreator createProp = new CListPropAndXMLCreator();
		// XML generation runs first, over the same CList_ ser files and the same output folder.
		createProp.generatePropFiles(rootFolder, outputFolder);
		
		System.out.println("Conversion done");
	}
}

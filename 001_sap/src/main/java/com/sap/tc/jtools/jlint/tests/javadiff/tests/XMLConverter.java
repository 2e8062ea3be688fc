/*
 * Writes one XML description per accessible API type of a project and packs the files into a
 * per-project zip. setParameters1 must run first. It sets the static project name, the output
 * directory, the folder where the previous release's zips are unpacked, the Javadoc classifier and
 * the processed-class table. visit7 on a type declaration checks whether the type is API, takes
 * member deprecation from the previous XML if one is found, and writes the type plus a metadata
 * tag to outputDir/<package>/<class>_api.xml. processErrors then saves the class tables, merges
 * every such file into <project>.zip (keeping old entries that were not rewritten), and deletes
 * the loose files and empty folders.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MetadataTag;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IJavadoc;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysis;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jlint.tests.javadiff.wrapper.Wrapper;
import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;
import com.sap.tc.jtools.util.structures.StructureTree;
import com.sap.tc.jtools.util.xml.XMLParseException;
import com.sap.tc.jtools.util.xml.XMLTool;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * This test extracts API information for every element of a Java API and
 * stores it in XML format. These XML files are compressed in the output folder.
 */
public class XMLConverter extends GlobalAnalysis implements ILogHandler {

  public static final String UTF8_ENCODING = "UTF8";
  public static final String TEST_NAME = "XML Converter";
  public static final String JAVA_EXTENSION_JAVA = ".java";
  public static final String ZIP_ARCHIVE_EXTENSION = ".zip";
  /**
   * Appended to the wrapper's class name for every output file, and the only suffix
   * listAllXMLFiles picks up; class C is written as C_api.xml.
   */
  public static final String API_SUFFIX = "_api.xml";
  // The name of the console parameter which should store the path to the output directory
  public static final String PARAMETER_OUTPUT_DIRECTORY = "OUTPUT_DIR";

  /**
   * Static; setParameters1 sets it to <temp>/XMLConverter/<project> when layer reference folders
   * are given, and visit7 searches it for the previous XML of a type.
   */
  private static File tempUnzipDir = null;
  /**
   * Assigned in setParameters1 and reset to null in processErrors.
   */
  private static IUsageOfAPI _usage = null;
  /**
   * Built by setParameters1; when non-null it supplies the usage type written into each metadata
   * tag, otherwise "inherit" is written.
   */
  private IUsageOfAPI jdoc_classifier = null;
  /**
   * Per-instance map from qualified class name to classification, saved to
   * OldAPIClassesJavaDoc.properties by processErrors.
   */
  private Properties jdoc_api_class = new Properties();

  /**
   * Static, so shared by all instances; null until setParameters1 runs, and visit7 does nothing
   * useful while it is null.
   */
  private static String outputDir ;

  /**
   * Static and loaded only on the first setParameters1 call, so it collects class-to-usage entries
   * from every project of the run.
   */
  private static Properties processedClasses = null;
  /**
   * Makes apidiff.19 appear once per project; reset by setParameters1 and processErrors.
   */
  private static boolean messageIsGenerated = false;
  /**
   * Compared with projectName in setParameters1 to detect a project change, which triggers removal
   * of a leftover output zip.
   */
  private static String prevProjectName  = "";
  private static String projectName;
  /**
   * Reference zips named <project>.zip; an empty list makes visit7 skip the lookup of the previous
   * API.
   */
  private List<File> projectZips = null;

  /**
   * Constructor, this method initializes the super class
   */
  public XMLConverter() {
    super();
    jdoc_classifier = null;
    jdoc_api_class = new Properties();
    
    projectZips = null;
  }

  /**
   * Returns the name of the test.
   * @return the name of the test
   */
  public String getTestName() {
    return TEST_NAME;
  }

  /**
   * Called for every node of type {@link ITypeDeclaration}. It extracts information
   * for every class declaration in the project.
   * @param typeDeclaration the class declaration as {@link ITypeDeclaration}
   * @return true, or false if the output directory is not set
   */
  public boolean visit7(ITypeDeclaration typeDeclaration) {
	  
	  // The base analysis sees the node first, before either early return below.
	  super.visit7 (typeDeclaration);
	  
	  // Without setParameters1 having run there is no target folder, so a severe error is logged
	  // and false is returned.
	  if (outputDir == null) {
		  String message = "Error - outputDir is not set!"; 
		  super.logError(message, "GENERAL_MESSAGE", "apidiff.36.Severe", this, typeDeclaration);
		  return false;    
	  }
	  
	  // Only the first type of each project adds this message.
	  if (!messageIsGenerated) {
		  super.addError ("apidiff.19", null, typeDeclaration);
		  messageIsGenerated = true;
	  }

	  // Dots in the binding name become the platform separator, so "a.b.C" is looked up as "a/b/C"
	  // where the separator is '/'.
	  String zipEntryName = typeDeclaration.resolveBinding().getName().replace('.', File.separatorChar);
	  
	  // The output folder mirrors the package: package a.b gives outputDir/a/b, and mkdirs creates
	  // any missing levels.
	  StringBuffer currentDir = new StringBuffer(outputDir);
	  String[] packageNameComponents = typeDeclaration.resolveBinding().getPackage().getNameComponents();
	  for (int i=0; i < packageNameComponents.length; i++) {
		  currentDir.append(File.separator);
		  currentDir.append(packageNameComponents[i]);
	  }
	  File dir = new File(currentDir.toString());
	  if (!dir.isDirectory()) {
	    dir.mkdirs();
      }
	  
	  // grab the wrapper
	  boolean is_toplevel = (!typeDeclaration.isMemberTypeDeclaration());
	  // Member types are wrapped with the top-level flag false.
	  com.sap.tc.jtools.jlint.javaelements.Class typeWrapper = Wrapper.wrap(typeDeclaration, is_toplevel);
	  
	  // Generate the name of the file which should contain the serialized representation of the wrapper object
	  String className = typeWrapper.getClassName();
	  
	  // report names of inner classes
	  if (className.indexOf('$')>=0) {
		  super.logError(className, "CLASSNAME", "apidiff.24", this, typeDeclaration);
	  }
	  
	  ITypeBinding bind =  typeDeclaration.getName().
	  resolveTypeBinding();
	  String packageAndClass = bind.getName();
	  
	  boolean isAPI = false;
	  IJavadoc java_doc = typeDeclaration.getJavadoc();
	  String doc = null;
	  if(java_doc != null) doc = java_doc.getText();
	  
	  // The decision uses the Javadoc text (null when the type has none), the test object and the
	  // name; non-API types return true with no file written and nothing recorded.
	  isAPI = isAccessibleApi (doc, testObject, packageAndClass);
	  if (!isAPI) {
		  return true;
	  }
	  
	  String usage = getAPIClassification (doc, testObject, packageAndClass );
	  
	  // The same classification goes into the static cross-project table and into this instance's
	  // table.
	  processedClasses.put(packageAndClass, usage);
	  jdoc_api_class.put(packageAndClass, usage); 
	 
	  // For example, class C of package a.b is written to outputDir/a/b/C_api.xml.
	  File xmlOutFile = new File(dir, className + API_SUFFIX);
	  OutputStream writer = null;
	  try {  
		   com.sap.tc.jtools.jlint.javaelements.Class oldTypeWrapper = null;
		   
		   // The previous API is looked up only when setParameters1 found a reference zip for this
		   // project. A type missing there, parse or tree errors leave oldTypeWrapper null, so the
		   // type is then handled as having no previous version.
		   if (projectZips != null && projectZips.size()>0 ) {
			 try {
			     java.io.InputStream oldApi = APIDiffUtil.findClassInZips(zipEntryName, tempUnzipDir);
			     if (oldApi != null) {
			       StructureTree st = XMLTool.parseStream(oldApi);
			       oldTypeWrapper = new com.sap.tc.jtools.jlint.javaelements.Class(st);
			     }
			 } catch (XMLParseException e) {
			     logException(e);
			 } catch (BadTreeException e) {
			     logException(e);
		     }
		   }
		   
		   // The type's current deprecation, stored in the metadata tag together with
		   // deprecatedPrev.
		   boolean deprecated = typeDeclaration.resolveBinding().isDeprecated();
		   boolean deprecatedPrev = false;
		   // With a previous version found, the type's earlier state comes from the current flag
		   // in the old metadata, when the old XML has metadata.
		   if (oldTypeWrapper != null) {
		   	 if(oldTypeWrapper.getMetadata() != null ) {
			   	 MetadataTag oldMetadata = (MetadataTag) oldTypeWrapper.getMetadata();
			   	 deprecatedPrev = oldMetadata.getDeprecatedCurr();
			 }
			   
			FieldInterface[] fields = typeWrapper.getFields();
			for (int i = 0; i < fields.length; i++) {
			   FieldInterface field = fields[i];
			   // When the type itself is deprecated, each field's own current flag is cleared, so
			   // the deprecation shows only in the type's tag.
			   if (deprecated) {
				 ((Field) field).setDeprecatedCurr (false);  
			   }
			   // Only when the old type was not deprecated is each field matched against the old
			   // fields; the first isTheSameAs match gives its previous flag, and an unmatched
			   // field keeps its default.
			   if(!deprecatedPrev) {
				   FieldInterface[] oldFields = oldTypeWrapper.getFields();
				   for (int j = 0; j < oldFields.length;j++ ) {
					   Field oldField = (Field)oldFields[j];
					   if (((Field) field).isTheSameAs(oldField)) {
						  ((Field) field).setDeprecatedPrev(oldField.getDeprecatedCurr());
						  break;
					   }  
				   }	 
			   }
		   	}	
			
		   	// Methods follow the same two rules as the fields above.
		   	MethodInterface[] methods = typeWrapper.getMethods();
			for (int i = 0; i < methods.length; i++) {
			   Method method = (Method) methods[i];
			   if (deprecated) {
				 method.setDeprecatedCurr (false);  
			   }
			   if(!deprecatedPrev) {
				   MethodInterface[] oldMethods = oldTypeWrapper.getMethods();
				   for (int j = 0; j < oldMethods.length;j++ ) {
					   Method oldMethod = (Method)oldMethods[j];
					   if (method.isTheSameAs(oldMethod)) {
						   method.setDeprecatedPrev(oldMethod.getDeprecatedCurr());
						   break;
					   }
				   }	 
			   }
		   }	
		} else if (deprecated){
			
			FieldInterface[] fields = typeWrapper.getFields();
			for (int i = 0; i < fields.length; i++) {
			  Field field = (Field) fields[i];
			  field.setDeprecatedCurr (false);  
			}
	   	
			MethodInterface[] methods = typeWrapper.getMethods();
		    for (int i = 0; i < methods.length; i++) {
			   Method method = (Method) methods[i];
			   method.setDeprecatedCurr (false);  
		    }
		  
		}
		  
		// The stream is closed in the finally block even when building or writing the tree fails.
		writer = new BufferedOutputStream(new FileOutputStream(xmlOutFile));
		StructureTree outputTree = typeWrapper.toStructureTree();
 		 
        String apiusage = null;
        if (jdoc_classifier != null) {
          apiusage = jdoc_classifier.getAPIUsageType(doc, testObject, packageAndClass);
        } 
        MetadataTag metadataTag;
        // The tag takes the classification from isAccessibleApi's sibling getAPIClassification as
        // its first value and the classifier's usage type, or "inherit", as its second.
        if (apiusage != null) {
           metadataTag = new MetadataTag(usage, apiusage, deprecated, deprecatedPrev, true, false, null, null);
        } else {
           metadataTag = new MetadataTag(usage, "inherit", deprecated, deprecatedPrev, true, false, null, null);
        }
		   
		// The metadata becomes one more child of the type's tree, so it is written into the same
		// XML document.
		outputTree.addNewChild(metadataTag.toStructureTree());

		XMLTool.writeDocument(outputTree, writer);
		writer.flush();
	   
      } catch (IOException e) {
        // Write errors are only logged; the method still returns true.
        logException(e);
      } finally {
        if (writer != null) {
         try {
          writer.close();
         } catch (IOException e1) {
	     logException(e1);
		 }
        }
	  }
	     
	  return true;
  }



  /**
   * Reads the project settings, unzips the previous release of the project's API
   * from the layer reference folders and prepares the java-doc classifier and the output folder.
   */
  public void setParameters1(ParameterInterface[] parameters, TestObject testObject) {

	// The first call sets prevProjectName to null, so the equality check below fails and a
	// leftover zip is looked for.
	prevProjectName = projectName;
    projectName = getProjectName();
    String centralReferenceDir = getCentralRefDir();
    
    // A new list per call keeps the previous project's reference zips out of this project's
    // lookups.
    projectZips = new Vector<File>();
    
    //Get the list of references
    String[] layerReferenceDirs = getLayerRefDirs();
    if (layerReferenceDirs != null && layerReferenceDirs.length != 0) {
      
      //Creates temporary directory where the files from the references folder are unzipped
      tempUnzipDir = new File(getTempDir());
      if (!tempUnzipDir.isDirectory()){
    	tempUnzipDir.mkdirs();   	
      }
      // TEST_NAME with spaces removed gives the folder <temp>/XMLConverter/<project>.
      tempUnzipDir = new File(tempUnzipDir, TEST_NAME.replaceAll(" ", ""));
      tempUnzipDir = new File(tempUnzipDir, projectName);
      tempUnzipDir.mkdirs();
      
     
      String projectZip = projectName + ZIP_ARCHIVE_EXTENSION;
      IAssumptions assumptions = getAssumptionChecker();
      for (int i = 0; i < layerReferenceDirs.length; i++) {
        File layerRefDir = new File(layerReferenceDirs[i]);
        // listFiles returns null when the path is not a readable directory; the error is logged
        // and the next folder is scanned.
        File[] contents = layerRefDir.listFiles();
        if (contents == null){
      	  String message = TEST_NAME + ": Error processing layer reference folder "+layerReferenceDirs[i]+" !";
      	  super.logError(message, "GENERAL_MESSAGE", "apidiff.36.Severe", this, null);
        }
        else {
      	  for (int j=0;j<contents.length;j++) {
      		// Only a file named exactly <project>.zip counts; every match in every reference
      		// folder is extracted into the same temp folder.
      		if (contents[j].getName().equals(projectZip)){
      	      projectZips.add(contents[j]);
      	      //Unzip the zips associated with the project
      	      APIDiffUtil.extractZip(contents[j], tempUnzipDir, this, assumptions);
      		}
      	  }
         }
        }
     // If there is no zip file for the previous version of the project -> related messages are given as "verbose"
      if ((projectZips == null || projectZips.size() ==0) && super.isVerbose()){
	     String message = TEST_NAME + ": No zip file for the previous release of project " + projectName + " was found !";
	     super.logMessage(message, null);
	  }	 
     } else {
      String message = TEST_NAME + ": Layer reference folders are not defined !";
      super.logError(message, "GENERAL_MESSAGE", "apidiff.36.Severe", this, null);
    }
    
    // prepare java-doc classifier 
    String tempDir = getTempDir() + File.separator +  "XMLConverter" ;
    // Property-file classifier based on APIClassesJavaDoc.properties in the central reference
    // folder, with a working folder under the temp directory; it is then wrapped by the Javadoc
    // classifier, which gets one more classifier added.
    IUsageOfAPI jdoc_c = new UsageOfAPIPropertyFile(tempDir,  
                                                    centralReferenceDir, 
            		  // private central api class classification information
                                               "APIClassesJavaDoc.properties", 
                                               null, this, getAssumptionChecker());

    UsageOfAPIJavaDoc cc = new UsageOfAPIJavaDoc(jdoc_c);          
    cc.addJavaDocClassifier(new WebDynproJavaDocClassifier());
    jdoc_classifier = cc;
    _usage = new UsageOfAPIJavaDoc(null);

    outputDir = getOutputDir();  
    // All XML files and the project zip live under <output>/XMLConverter.
    outputDir =  outputDir + File.separator + "XMLConverter";
	 
    // The stale zip is removed only on the first setup for a project, so repeated calls for the
    // same project keep it.
    if (!projectName.equals(prevProjectName)){	
     // Zip file with the information about the public API for the cuurent project which is results from a pevious run should be deleted 
     String projectOutputZip = outputDir + File.separator + projectName + ZIP_ARCHIVE_EXTENSION;
     File projectOutputZipFile = new File(projectOutputZip);
     if (projectOutputZipFile.exists()) {
	   String mesgZipFile = TEST_NAME + ": Zip file for the current project from a pevious run exists in the output folder and \n";
	   String actionZipFile = projectOutputZipFile.delete() ? " was deleted successfully." : " cannot be deleted!";
	   if (super.isVerbose()) {
	     super.logMessage(mesgZipFile+actionZipFile, null);
	   }
	}
    }
  
    
    // The processed classes are loaded only once; later projects keep
    // adding to the same information.
    if (processedClasses == null) {
      // Read from ClassesInOldApi.properties, while processErrors writes
      // ApiClassesXMLConverter.properties.
      processedClasses = APIDiffUtil.loadProcessedClasses (null, outputDir, "ClassesInOldApi.properties", this, getAssumptionChecker(), false);
    }
    messageIsGenerated = false;
  }

  // Auxilliary method: lists only the xml files in a specified folder and all its subfolders
  private List<File> listAllXMLFiles(String rootFolder) {
     // Recursive; returns null when the folder is not a readable and writable directory, and such
     // subfolders are skipped rather than failing the whole walk.
     File root = new File(rootFolder);
     if (root.isDirectory() && root.canRead() && root.canWrite()) {
      Vector<File> result = new Vector<File>();
      String[] contents = root.list();
      for (int i = 0; i < contents.length; i++) { 
       String fileName = rootFolder+File.separator+contents[i];
       File file = new File(fileName);
       if (file.isDirectory()) {
       List<File> temp = listAllXMLFiles(fileName); 
        if (temp != null ) {
         result.addAll(temp);
        }
       } else if (file.isFile() && contents[i].endsWith(API_SUFFIX)) {
         result.add(file);
       }
      }
      return result;
     }
     return null;
  }

  // Auxilliary method: cleans the folders which contain no files inside but empty subfolders
  private void cleanEmptyFolders(String rootFolder) {
      // Recurses into non-empty subfolders first, then tries to delete them; File.delete fails on
      // a folder that still holds files, so those stay. With outputDir/a/b empty, b is deleted
      // inside the call for a, then a is deleted. The root itself and plain files are never
      // removed.
      File root = new File(rootFolder);
      if (root.isDirectory() && root.canRead() && root.canWrite()) {
       File[] contents = root.listFiles();
       for (int i = 0; i < contents.length; i++) { 
        String fileName = contents[i].getAbsolutePath(); 
        File file = new File(fileName);
        if (file.isDirectory()) {
          if (file.list().length > 0) {
          cleanEmptyFolders(fileName);
          file.delete();
          } else {
            file.delete();
          }
        } 
       } 
      }
   }  

  public void processErrors() {
	 try {
	  // Nothing is saved or zipped unless setParameters1 has set the output folder.
	  if (outputDir != null) {
		 
	  // Updates the "Old classes" properties file with all newly processed classes
	  APIDiffUtil.saveProcessedClasses(outputDir, "ApiClassesXMLConverter.properties", processedClasses, getAssumptionChecker(), false);
	  APIDiffUtil.saveProcessedClasses(outputDir, "OldAPIClassesJavaDoc.properties", jdoc_api_class, getAssumptionChecker(), false);
	  
	  // Clears per-project state so the next project starts fresh.
	  messageIsGenerated = false;
	  _usage  = null;
	  List<File> xmlFilesList = listAllXMLFiles(outputDir); 
	  if (xmlFilesList != null && !xmlFilesList.isEmpty()) { 
       Vector<String> newFileNames = new Vector<String>(xmlFilesList.size()); 
       Iterator<File> iter = xmlFilesList.iterator(); 
       while (iter.hasNext()) {
     	 File xmlFile = iter.next();
     	 String zipEntry = xmlFile.getAbsolutePath().substring(outputDir.length());
     	 if (zipEntry.startsWith(File.separator)) {
     	   zipEntry = zipEntry.substring(1);
     	 } 
      	 newFileNames.add(zipEntry);
       }       
       
       boolean updateArchive = false;
       // An existing <project>.zip is renamed to <project>_<millis>.zip and a new archive is
       // written under the original name.
       String zipFileName = outputDir + File.separator + projectName +
                ZIP_ARCHIVE_EXTENSION;
       Date date = new Date();
       String _zipFileName = outputDir + File.separator + projectName +
       		                 "_"+date.getTime()+ZIP_ARCHIVE_EXTENSION;
       File zipFile = new File(zipFileName);    
       if (zipFile.exists()) {
    	   updateArchive = true;
    	   zipFile.renameTo(new File(_zipFileName));
       } 
       ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
       
       // Old entries whose names match a newly written file are skipped so the new file replaces
       // them; all others are copied unchanged.
       if (updateArchive) {
     	 File _zipFile = new File(_zipFileName);
     	 try {
     	   int entriesNumber = 0;  
     	   ZipFile zf = new ZipFile(_zipFile);  
     	   Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>)zf.entries();
           
           while(entries.hasMoreElements ()){  
        	  ZipEntry entry = entries.nextElement();  
              // Counts every old entry, including skipped ones, so the "Repacked file" line
              // appears only when the very first entry is copied.
              entriesNumber++;
              if (!newFileNames.contains(entry.getName())) { 
        	    BufferedInputStream bis = new BufferedInputStream(zf.getInputStream(entry));
                byte[] buf = new byte[1024];
                int count;
                out.putNextEntry(new ZipEntry(entry.getName()));
                while ((count = bis.read(buf)) > 0) {
                    out.write(buf, 0, count);
                 }
                out.closeEntry();
                bis.close();
                if (super.isVerbose() && entriesNumber ==1) {
                	super.logMessage(TEST_NAME + ": Repacked file: "+entry.getName(), null);
                }
              }
           }
           if (super.isVerbose()) {
        	   super.logMessage(TEST_NAME+": "+entriesNumber+" files Repacked total.", null);
        	}
           zf.close(); 
        } catch(Exception e) {  
        	 e.printStackTrace(); 
        	 String message = TEST_NAME+"- " + projectName + ": " + e.getMessage(); 
        	 super.logError(message, "EXCEPTION_DESC", "apidiff.37", this, null);
        }
        if(!_zipFile.delete() && super.isVerbose()) {
           super.logMessage(TEST_NAME + ": Temporary archive "+_zipFileName+" cannot be deleted !", null);
        }
       }
       
       int zipFileNumber = 0; 
       Iterator<File> iter1 = xmlFilesList.iterator();
       while(iter1.hasNext()) {
     	 zipFileNumber++; 
     	 File xmlFile = iter1.next();
     	 // Each new XML file is copied into the archive and then deleted from disk.
     	 BufferedInputStream in = new BufferedInputStream(new FileInputStream(xmlFile));
     	 String zipEntry = xmlFile.getAbsolutePath().substring(outputDir.length());
     	 if (zipEntry.startsWith(File.separator)) {
     	    zipEntry = zipEntry.substring(1);
     	 }
     	 out.putNextEntry(new ZipEntry(zipEntry));
         byte[] buf = new byte[1024];
         int count;
         while ((count = in.read(buf)) > 0) {
          out.write(buf, 0, count);
         }
         out.closeEntry();
         if (super.isVerbose() && zipFileNumber ==1) {
          super.logMessage(TEST_NAME+": Zipped file: " + zipEntry, null);
         }
         in.close();
         if(!xmlFile.delete() && super.isVerbose()) {
           super.logMessage(TEST_NAME + ": File "+xmlFile+" cannot be deleted !", null);
         }
       }
       if (super.isVerbose()) {
    	   super.logMessage(TEST_NAME+": "+zipFileNumber+" files zipped total.", null);
    	}
       // Runs after the XML files are gone, so folders left with no files are removed; the zip in
       // outputDir is a file and stays.
       cleanEmptyFolders(outputDir);
       out.close();
       if (super.isVerbose()) {
    	   super.logMessage(TEST_NAME+": Created zip file " + zipFileName, null);
    	}
	  } 		     	
      
	}
	} catch (Exception e) {
      e.printStackTrace(); 
      String message = TEST_NAME+"- " + projectName + ": " + e.getMessage();
      super.logError(message, "EXCEPTION_DESC", "apidiff.37", this, null);
	}
  }
  
  /**
   * Calls inside this class use super.isVerbose(), so only callers going through the object itself
   * see this answer.
   */
  public boolean isVerbose(){
	  return true;
  }
  
  /**
   * These node kinds add nothing to the output; each returns true without calling the base class.
   */
  public boolean visit7(IFieldDeclaration node) {
	  return true;
  }

  public boolean visit7(IMethodDeclaration node) {
	  return true;
  }

  public boolean visit7(IMethodInvocation node) {
	  return true;
  }

  public boolean visit7(ISuperMethodInvocation node) {
	  return true;
  }

  public boolean visit7(IFieldAccess node) {
	  return true;
  }

  public boolean visit7(IAssignment node) {
	  return true;
  }

  public boolean visit7(ISimpleType node) {
	  return true;
  }

  public boolean visit7(IClassInstanceCreation node) {
	  return true;
  }

  public boolean visit7(ICastExpression node) {
	  return true;
  }

  public boolean visit7(ISuperConstructorInvocation node) {
	  return true;
  }

}

/*
 * Compares old and new XML descriptions of API classes and writes a stability report. main reads
 * conf.properties from a central directory and calls doReport, which opens the output file and an
 * ErrorReporter and calls compare. compare runs prepare first, which fills all_classes and builds
 * the classifier, then checks each class that classifies as declared API with an interface or
 * class stability policy. The class is also its own ILogHandler, printing log messages to standard
 * output.
 */
package com.sap.tc.jtools.jlint.tests.javadiff;

import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.ErrorReporter;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.ErrorTabOutputer;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.ErrorXMLOutputer;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.StabilityPolicy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIDiffUtil;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.CanNotRetrieveClass;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.CanNotRetrieveOldClass;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassXMLProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ILogHandler;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.IUsageOfAPI;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.UsageOfAPIDebug;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.UsageOfAPIPropertyFile;
import com.sap.tc.jtools.jlint.tests.javadiff.util.QualifiedName;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class XMLComparator implements ILogHandler {
  // constants
  public static final String NEW_REF_DIRS = "NEW_REF_DIRS";
  public static final String OUTPUT_FILE = "stability_report";
  public static final String CONF_FILE = "conf.properties";
  
  // fields
  private final String new_ref_dirs[];
  private final String old_ref_dirs[];
  /**
   * Folders scanned for *_api.xml files when all_api is set, and whose zips are extracted when
   * doZip is set.
   */
  private final String _foldersToCompare[];
  private final String central_dir;
  private final String output_dir;
  /**
   * Target directory for the zip extraction in prepare.
   */
  private String temp_dir_old;
	/**
	 * When true, every class found under _foldersToCompare is listed as "both"; otherwise the
	 * class list comes from the central properties file.
	 */
	private boolean all_api = false; 
  /**
   * Null until prepare runs; compare iterates it afterwards, so prepare must come first.
   */
  private Set<String> all_classes = null;
  private APIClassifier classifier = null;

  
  public XMLComparator(String foldersToCompare[], String new_ref_dirs[], String old_ref_dirs[],
		                   String central_dir, String output_dir, String tempDir, boolean all_api) {

  	this.new_ref_dirs = new_ref_dirs;
  	this.old_ref_dirs = old_ref_dirs;
  	this._foldersToCompare = foldersToCompare;
  	this.central_dir = central_dir;
  	this.output_dir = output_dir;
  	this.temp_dir_old = tempDir;
  	this.all_api = all_api;
  	all_classes = null;
  	classifier = null;
  }
  
  
  /**
   * mkdir creates only the final directory level, so output_dir/temp and output_dir are made as
   * single levels.
   */
  private void prepare(boolean doZip) {
  	// this is just to make sure that the dir existst:
  	File temp = new File(output_dir, "temp");
  	temp.mkdir();
    File out = new File(output_dir);
    out.mkdir();
    IAssumptions assumptions = new AssumptionsChecker();
    assumptions.setCentralRefDir(null);
    
    
    
    // Maps class name to a usage value; only its keys are used later, as all_classes.
    Properties classif = new Properties();
    
    if (all_api) {
    	
    	// list all xml files in all foldersToCompare
    	
    	for (int i = 0; i < _foldersToCompare.length; i++) {
    		String oneDir = _foldersToCompare[i];
    		File oneFile = new File(oneDir);
    		oneDir = oneFile.getAbsolutePath();
    		
    		Vector<File> allFiles = BinaryConverter.listAllXMLFiles(oneDir);
    		
    		
    		// for each of these compiler xml files:
    		Iterator<File> it = allFiles.iterator();
    		while (it.hasNext()) {
    			File tmp = it.next();
    			String tmp2 = tmp.getAbsolutePath();
    			// Both paths are absolute, so the prefix test compares like with like; a file
    			// outside the folder or without the _api.xml suffix stops the run with a
    			// RuntimeException.
    			if (!tmp2.startsWith(oneDir)) {
    				throw new RuntimeException("Internal error");
    			}
    			// Derives the class name, e.g. folder "/r" and file "/r/com/foo/Bar_api.xml" give
    			// "com/foo/Bar_api.xml", then "com/foo/Bar", then "com.foo.Bar".
    			int len = oneDir.length();
    			String tmp3 = tmp2.substring(len+1);
    			if (!tmp3.endsWith("_api.xml")) {
    				throw new RuntimeException("Internal error2");
    			}
    			int len2 = tmp3.length() - "_api.xml".length();
    			String classname = tmp3.substring(0, len2);
    			classname = classname.replace(File.separatorChar, '.');
    			classif.put(classname, "both");
    		}
    	}
    }
    else {
    	// Without all_api the classes come from OldAPIClassesJavaDoc.properties in central_dir.
    	classif = APIDiffUtil.loadProcessedClasses(null,central_dir,"OldAPIClassesJavaDoc.properties", this, assumptions, true);
    }
    
    
    all_classes = classif.stringPropertyNames();
    IUsageOfAPI cc = new UsageOfAPIPropertyFile(null, central_dir,"OldAPIClassesJavaDoc.properties", null, this, assumptions);
    // With all_api the property-file usage source is wrapped in UsageOfAPIDebug before it reaches
    // the classifier.
    if (all_api) {
    	cc = new UsageOfAPIDebug(cc,true);
    }
    classifier  = new PropertiesClassifier(cc);
    
    
    
    if (doZip) {
    	// extract the zips of the folders to compare into the temp directory.
    	File outDir = new File(temp_dir_old);
    	APIDiffUtil.extractAllZips(_foldersToCompare, outDir, this, assumptions);
    }
  }
  
  /**
   * Only classes whose classification isDeclaredAsAPI are checked. Interfaces get
   * SimpleInterfaceStabilityPolicy, all other types SimpleClassStabilityPolicy, which also
   * receives the proxy; each policy gets priority 2. CanNotRetrieveOldClass and
   * CanNotRetrieveClass are reported for that class and the loop moves on; other exceptions leave
   * the method.
   */
  public void compare(ErrorReporter report, boolean doZip) {
    prepare(doZip);
    // count rises for every entry of all_classes, whether or not it classifies as API.
    int count = 0;
    Iterator<String> it = all_classes.iterator();
    while(it.hasNext()) {
      String clazz = it.next();
      try {
        ++count;
        String[] s = QualifiedName.guessPkgAndClassName(clazz);
        APIClass use = classifier.classify(s[0], s[1]);
        if (use.isDeclaredAsAPI()) { 
          ClassProxy target = new ClassXMLProxy(s[0], s[1], old_ref_dirs, new_ref_dirs, false,this);
          StabilityPolicy sp = null;
          if (target.isInterface()) {
            sp = new SimpleInterfaceStabilityPolicy(classifier, use);
          }
          else {
            sp = new SimpleClassStabilityPolicy(classifier, use, target);
          }
          sp.setPriority(2);
          sp.setErrorReporter(report);
          sp.check(target);
        }
 
      }
      catch(CanNotRetrieveOldClass e) {
    	  report.reportException(e,clazz);
      }
      catch(CanNotRetrieveClass e) {
    	  report.reportException(e,clazz);
      }
    }
    System.out.println(count+" api classes are checked.");
    clean();
  }
  
  private void clean() {
  }

  public boolean isVerbose() {
    return true;
  }
  
  
  /**
   * Splits on ';' and drops tokens that are blank after trimming, while kept tokens stay
   * untrimmed: "a;  ; b" gives ["a", " b"], and an empty string gives an empty array.
   */
  private static String[] extractDirectories(String value) {
	  List<String> result = new ArrayList<String>();
	  StringTokenizer st = new StringTokenizer(value, ";");
	  while (st.hasMoreTokens()) {
		  String dir = st.nextToken();
		  if (!dir.trim().equals("")) {
			  result.add(dir);
		  }
	  }
	  String r[] = new String [result.size()];
	  Iterator<String> it_res = result.iterator();
	  int i = 0;
	  while (it_res.hasNext()) {
		  String dir = it_res.next();
		  r[i] = dir;
		  i++;
	  }
	  return r;	  
  }
  
  /**
   * writeTable picks fileName plus "_apidiff.xls" written through ErrorTabOutputer; otherwise
   * fileName plus "_apidiff.xml" written through ErrorXMLOutputer. Parent directories are created
   * first. Any exception is printed and the writer closed if it was opened, and nothing is
   * rethrown.
   */
  public void doReport (String output, String fileName, boolean doZip, boolean writeTable, boolean reportAllRepairLocations) {
      BufferedWriter outputer = null;
      try {
    	  if (writeTable) {
    		  File tmp = new File(output,fileName+"_apidiff.xls");
    		  tmp.getParentFile().mkdirs();
		      outputer = new BufferedWriter(new FileWriter(tmp));
		      ErrorReporter report = new ErrorTabOutputer(outputer,reportAllRepairLocations);
		      compare(report,doZip);
		      outputer.flush();
		      outputer.close();
	  	  }
  	  	  else {
		      File tmp = new File(output,fileName+"_apidiff.xml");
  		      tmp.getParentFile().mkdirs();
		      outputer = new BufferedWriter(new FileWriter(tmp));
		      // The report element is written before compare and closed after it, so everything
		      // the reporter writes ends up inside it.
		      outputer.write("<report>\n");
		      ErrorReporter report = new ErrorXMLOutputer(outputer);
		      compare(report,doZip);
		      outputer.write("</report>");
		      outputer.flush();
		      outputer.close();		    		  
  	  	  }
      }
      catch(Exception e1) {
          e1.printStackTrace();
          try {
        	  if (outputer!=null) outputer.close();
          }
          catch(IOException e2) {
              e2.printStackTrace();
              }
          }
  }
  
  /**
   * Needs the central directory as the first argument and reads conf.properties there; a missing
   * argument or an unreadable file ends the process with exit code 1.
   */
  public static void main(String args[]) {
    if (args.length < 1) {
      System.out.println("Please give the central directory.");
      System.exit(1);
    }
    
    String central = args[0];
    
      File config = new File(central, CONF_FILE);
      Properties p = new Properties();
      try {
        p.load(new FileInputStream(config));
      }
      catch (FileNotFoundException e) {
        e.printStackTrace();
        System.exit(1);
      }
      catch (IOException e) {
        e.printStackTrace();
        System.exit(1);
      }
      
      String new_ref = p.getProperty(NEW_REF_DIRS);
      // The LOCALIZED_REF_DIRS list is passed both as the folders to compare and as the old
      // reference directories.
      String old_ref = p.getProperty("LOCALIZED_REF_DIRS");
      String output = p.getProperty("OUTPUT_DIR");
      
      String all_api = p.getProperty("EVERYTHING_IS_API");
      // Boolean.valueOf yields true only for "true" in any case, so a missing EVERYTHING_IS_API
      // means false.
      boolean b = Boolean.valueOf(all_api).booleanValue();
      
      // this is just to make sure that the dir existst:
  	  File temp = new File(output, "temp");
  	  temp.mkdir();
  	  String temp_dir = temp.getAbsolutePath();
      
      XMLComparator xmlc = new XMLComparator(extractDirectories(old_ref), extractDirectories(new_ref), 
      		extractDirectories(old_ref), central, output, temp_dir, b);
      // Runs with zip extraction, XML output and no repair locations.
      xmlc.doReport(output,OUTPUT_FILE,true, false, false);
      System.out.println("Reporting is finished.");
    }

	/**
	 * Wraps the message under GENERAL_MESSAGE with key apidiff.36.Log and routes it to the
	 * Traversable overload, which prints it.
	 */
	public final void logMessage(String message, Traversable node) {
		Properties msgProps = new Properties();
		msgProps.setProperty("GENERAL_MESSAGE", message);
		addError("apidiff.36.Log", msgProps, node);
		
	}


	public void addError(String key, Properties params, Position pos) {
		throw new RuntimeException("implement me: XMLComparator.addError");
		
	}


	/**
	 * Prints the key and every property pair on one line to standard output; node is not used.
	 */
	public void addError(String key, Properties params, Traversable node) {
		System.out.print("Message with key "+key+" and parameters");
		Iterator<String> it = params.stringPropertyNames().iterator();
		while (it.hasNext()) {
			String oneKey = it.next();
			String value = params.getProperty(oneKey);
			System.out.print(" Key: "+oneKey+" value: "+value);
		}
		System.out.println("");
	}


	public void addError(String key, Properties params, TestObjectPosition pos,
			String link) {
		throw new RuntimeException("Implement me.");
		
	}
}

/*
 * Holds per-class API classification data on top of the base metadata: test and not-test flags, a
 * required-as-API flag, an API usage project and the names of known descendants. Setters and
 * addDescendant only ever raise flags, and mergeInstanceMetaInfo ORs them in from another
 * instance, so the state builds up across inputs. processAPIFlags then reads the merged state and
 * puts message keys into a map whose keys are Properties describing each case. containsTheSameInfo
 * and checkForDifferences compare two instances field by field, as expected versus generated data.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * internal metadata about the files (new ones or old) that are used in the 
 * parser
 */

public class InstanceMetaInfoClassif extends InstanceMetaInfo  
                                     implements Serializable {  
  /**
   * Latched true by setIsTest(false) and never cleared, so it records that at least one source
   * declared the class as not a test, even if another later declares it a test.
   */
  private boolean   isNOTTest;
  /**
   * Raised by addDescendant, setIsRequiredAsAPI(true) or a merge; no method shown sets it back to
   * false.
   */
  private boolean   isRequiredAsAPI;
  private boolean   isNOTAPI;
  /**
   * Names registered through addDescendant; each one yields its own apidiff.20 message when the
   * class is required as API but the base does not mark it as API.
   */
  private Set<String>      descendants;
  /**
   * The constructor replaces the null initializer with "none", and mergeInstanceMetaInfo calls
   * equals on this value, so it needs to be non-null.
   */
  private String     apiUsage=null; //"none" until a usage is known
  private final static long serialVersionUID=7L;
  
  private InstanceMetaInfoClassif(String packageAndClassName,
      String hostname, String projectname) {
    super(packageAndClassName, hostname, projectname, 0);
    isRequiredAsAPI=false;  
    isNOTAPI=false;  
    isNOTTest=false;
    descendants=new HashSet<String>();
    apiUsage="none";
  }
  
  /**
   * Constructor used by InstanceMetaInfoFactory; the int parameter is unused.
   */
  protected InstanceMetaInfoClassif(String packageAndClassName,
      String hostname, String projectname, int dummy) {
    this(packageAndClassName, hostname, projectname);
  }
  
  /**
   * Runs the base merge first, then adds its own entries to the same result map. Flags are ORed,
   * so a true on either side wins. An apiUsage of "none" adopts the other value. Any other
   * mismatch keeps this value and adds apidiff.29, and that includes the case where other is
   * "none". For example, "projA" against "projB" gives OldProject=projA and NewProject=projB. The
   * descendant sets are then unioned.
   */
  Map<Properties,String> mergeInstanceMetaInfo(InstanceMetaInfoClassif other) {
    Map<Properties,String> result = super.mergeInstanceMetaInfo(other);
    this.isRequiredAsAPI = this.isRequiredAsAPI || other.isRequiredAsAPI;
    this.isNOTTest = this.isNOTTest || other.isNOTTest;
    if (this.apiUsage.equals("none"))
    	this.apiUsage = other.apiUsage;
    else if (!this.apiUsage.equals(other.apiUsage)) {
        Properties properties=new Properties();
        properties.setProperty("packageAndClass",super.getPackageAndClass());
        properties.setProperty("OldProject",this.apiUsage);
        properties.setProperty("NewProject",other.apiUsage);
        result.put(properties,"apidiff.29");
        this.isNOTAPI=false;
    }
    // A null set on either side is replaced by an empty one before addAll; this also writes into
    // other.
    if (this.descendants==null)
    	this.descendants=new HashSet<String>();
    if (other.descendants==null)
    	other.descendants=new HashSet<String>();
    this.descendants.addAll(other.descendants);
    return result;
  }
  
  public void addDescendant(String packageAndClass) {
    if (descendants==null)
      descendants=new HashSet<String>();
    descendants.add(packageAndClass);
    // Registering any descendant also marks the class as required as API, which later drives the
    // apidiff.20 messages in processAPIFlags.
    this.isRequiredAsAPI=true;
  }
  
  public Set<String> getDescendants() {
    return descendants;
  }
  
  public String getApiUsage() {
	 return apiUsage;
  }
  
  public boolean isNOTApi() {
    return isNOTAPI;
  }
  
  public boolean isRequiredAsApi() {
    return isRequiredAsAPI;
  }
  
  public boolean isNOTTest() {
    return isNOTTest;
  }
  
  
  public void setIsTest(boolean value) {
    super.setIsTest(value);
    // Only a false value latches isNOTTest, and a later true does not clear it. So
    // setIsTest(false) followed by setIsTest(true) leaves isNOTTest set next to the base test
    // flag, which processAPIFlags reports as apidiff.25 once the base reports the class as a test.
    if (value==false) {
      isNOTTest=true;
    }
  }
  
  public void setIsRequiredAsAPI(boolean value) {
    // A false value is ignored, so this setter can only raise the flag.
    if (value==true)
      isRequiredAsAPI=true;
  }
  
 
  
  /**
   * if the class is marked as test although declared as not test, or marked
   * as both test and API, returns corresponding messages;
   * if required as API but is not marked as API - produces a message for each descendant
   */
  
void processAPIFlags(String packageAndClass, Map<Properties,String> messageList) {
	// An entry whose stored name is "*" produces no messages at all.
	if (super.getPackageAndClass().equals("*"))
		return;
	// A mismatch between the caller's key and the stored name is reported as apidiff.22, with both
	// names in one space-separated VALUE, for example "a.B a.C". Checking continues afterwards.
	if (!super.getPackageAndClass().equals(packageAndClass)) {
		Properties properties=new Properties();
    	properties.setProperty("VALUE",packageAndClass+" "+super.getPackageAndClass());
		messageList.put(properties, "apidiff.22");
	}
    if (super.isTest() && isNOTTest) {
    	Properties properties=new Properties();
    	properties.setProperty("packageAndClass",packageAndClass);
      messageList.put(properties, "apidiff.25");
    }
    if (super.isTest() && super.isAPI()) {
      Properties properties=new Properties();
      properties.setProperty("packageAndClass",packageAndClass);
      messageList.put(properties,"apidiff.26");
    }
    // Adds one message per descendant, naming the descendant as CLASS and the caller's key as
    // ANCESTOR; an empty set adds nothing.
    if(this.isRequiredAsAPI && !super.isAPI()) {
      //sugest_api
      Iterator<String> theDescendants=descendants.iterator();
      while (theDescendants.hasNext()) {
        String descendant=theDescendants.next();
        Properties properties=new Properties();
        properties.setProperty("CLASS",descendant);
        properties.setProperty("ANCESTOR",packageAndClass);
        messageList.put(properties,"apidiff.20");
      }
    }
  
  }
  

  
  /**
   * this will check if all properties field in objects are of one class 
   * and  if these fields have the same values
   */
  public boolean containsTheSameInfo(InstanceMetaInfo m) {
    // Beyond the base check, only the descendant set and the two latched flags take part, so
    // instances that differ only in apiUsage or isNOTAPI still count as the same.
    if (m==null)
      return false;
    if ( !(m instanceof InstanceMetaInfoClassif))
      return false;
    if (!super.containsTheSameInfo(m)) {
      return false;
    }
    InstanceMetaInfoClassif meta=(InstanceMetaInfoClassif)m;
    if (!descendants.equals(meta.descendants))
      return false;
    if (isNOTTest !=meta.isNOTTest)
      return false;
    if (isRequiredAsAPI!=meta.isRequiredAsAPI)
      return false;
    return true;
      
  }
  
  public boolean checkForDifferences(InstanceMetaInfo meta,StringBuffer report) {

	  if (meta==null) {
			report.append("Corresponding InstanceMetaInfoClassif about "+
								super.getPackageAndClass()+" class in generated file is missing!\n");
			return false;
		  }
		if (!(meta instanceof InstanceMetaInfoClassif)) {
			report.append("Expected InstanceMetaInfoClassif object about class "+
							super.getPackageAndClass()+
							" in generated file is actually "+meta.getClass()+"\n");
			return false;
		}

		
		// Differences at this level are collected here and appended to report in one piece at the
		// end, while the base check receives report itself.
		String strreport="";
		boolean result=true; 
		boolean prelude=false;
		// prelude is true only when the base check passed, so the header line is prepended only in
		// that case.
		if (!super.checkForDifferences(meta,report)) 
			result=false;
		else prelude=true;

		InstanceMetaInfoClassif classifmeta=(InstanceMetaInfoClassif)meta;
		
		if (!descendants.equals(classifmeta.descendants)) {
			//Differences in descendants information
			strreport=strreport+ 
				"Different descendants information -\n"+
				"expected: "+this.descendants+"\n"+
				"generated: "+classifmeta.descendants+"\n";
			result=false;

		}
		
		
		if (isNOTTest!=classifmeta.isNOTTest) {
			//Different isNOTTest flags
			strreport=strreport+ 
				"Different isNOTTest flags - expected: "+this.isNOTTest+" | "+
				"generated: "+classifmeta.isNOTTest+"\n";
			result=false;

		}
		if (isRequiredAsAPI!=classifmeta.isRequiredAsAPI) {
			//Different isRequiredAsAPI flags
			strreport=strreport+ 
				"Different isRequiredAsAPI flags - expected: "+isRequiredAsAPI+" | "+
				"generated: "+classifmeta.isRequiredAsAPI+"\n";
			result=false;

		}
		// Nothing from this level is appended when all compared fields match.
		if (!result) {
			if (prelude) strreport="Differences in InstanceMetaInfoClassif about "+
								super.getPackageAndClass()+" class in expected and generated files:\n"+
								strreport;
			report.append(strreport);
		}
		return result;
  }
}

package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;
import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IJavadoc;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Collects, for every type declaration, the API usage and classification from each source into its
 * meta info, then picks one result and a reason and reports conflicting values.
 */
public class CentralListGen extends GlobalAnalysisAndPersistency {
	
	public static final String TEST_NAME = "Central List Generator";
	public static final String NO_USAGE_DEFINED = "no_usage";
	public static final String NO_CLASSIFICATION_DEFINED = "not_classified";
	/**
	 * Key of the source whose value is expected to be present for usage; it is also passed as
	 * default_key, so this key is stored even when it has no value.
	 */
	public static final String DEFAULT_API_USAGE_CLASS = "UsageOfAPIPropertyFile:PropFile";
	public static final String DEFAULT_API_DEF_CLASS_EXT = "CodeClassificationJavadiff:central:APIClassesJavaDoc";
	/**
	 * Equal to the external constant, so both branches that pick a default classification key end
	 * up with the same key.
	 */
	public static final String DEFAULT_API_DEF_CLASS_INT = "CodeClassificationJavadiff:central:APIClassesJavaDoc";
	
	//usage of API from properties file
	private IUsageOfAPI usagePropFile = null;
	//usage of API from JavaDoc
	private IUsageOfAPI usageJavaDoc = null;
	
	//classification from JavaDoc
	private ICodeClassification classifJavaDoc = null;
	//classification from JLin support
	private ICodeClassification classifJLin = null;
	//classification from APIClasses.properties of each source folder
	private ICodeClassification[] classifPropFilesProj;
	//classification from properties file APIclassesAP.properties
	private ICodeClassification classifPropFileAP = null;
	//classification from properties file APIClassesJavaDoc.properties
	private ICodeClassification classifPropFileJavaDoc = null;
	//classificaiton from missingClasses.properties
	private ICodeClassification classifPropFileMissing = null;
	//external API classification
	private ICodeClassification classifExternal = null;
	
	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#getPrefixSerfile()
	 */
	@Override
	protected String getPrefixSerfile() {
		// Must match the prefix that CListPropAndXMLCreator and the ser filter use to find these
		// files.
		return "CList_";
	}

	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#processErrorsBeforeSave()
	 */
	@Override
	protected void processErrorsBeforeSave() {}

	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#processErrorsAfterSave()
	 */
	@Override
	protected void processErrorsAfterSave() {}

	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#visit7(com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration)
	 */
	@Override
	public boolean visit7(ITypeDeclaration node) {		
		// The super call must run first, since it sets the current package and class that is read
		// next.
		super.visit7(node);
		
		String packageAndClass = super.getPackageAndClass();
		
		//get project meta information
		InstanceMetaInfoCListGen info = (InstanceMetaInfoCListGen) this.getInstanceMetaInfo(packageAndClass);
		// The first visit of a class creates its meta info; later visits add to the same object.
		if (info == null) {
			info = new InstanceMetaInfoCListGen(packageAndClass, this.getHostName(), this.getProjectName());
			this.getProjectMetaInfo().setInstanceMetaInfo(info);
		}
		
		//get JavaDoc
		IJavadoc javaDoc = node.getJavadoc();
		String javaDocString = null;
		// A type with no Javadoc is looked up with an empty string, so the sources never receive
		// null text.
		if (javaDoc != null)
			javaDocString = javaDoc.getText();
		else
			javaDocString = "";
		try {
			JavaFileArrayTestObject fileObject = new JavaFileArrayTestObject();
			
			String apiUsage = ((UsageOfAPIJavaDoc)usageJavaDoc).getAPIUsage(javaDocString, fileObject, packageAndClass);
			// Both usage sources are stored under the same default key, so the property-file value
			// is recorded after the Javadoc value and overwrites it if the map replaces existing
			// keys.
			insertAPIUsage(usageJavaDoc, "UsageOfAPIPropertyFile:JavaDoc", DEFAULT_API_USAGE_CLASS, 
					apiUsage, info, packageAndClass, node);
			
			insertAPIUsage(usagePropFile, "UsageOfAPIPropertyFile:PropFile", DEFAULT_API_USAGE_CLASS, 
					((UsageOfAPIPropertyFile)usagePropFile).getAPIUsage(javaDocString, 
							new JavaFileArrayTestObject(), packageAndClass), info, packageAndClass, node);
			
			//prior to classification, if there is no usage found, set it to be default
			insertResAndReasonAPI(info.getAPIUsage(), packageAndClass, DEFAULT_API_USAGE_CLASS, 
					NO_USAGE_DEFINED, info, node);

			//external API classes
			String isExternal = ((CodeClassificationExternal)classifExternal).getAPIClass(javaDocString, 
					new JavaFileArrayTestObject(), packageAndClass);
			// A null external result counts as not external.
			if (isExternal == null)
				isExternal = "";
			String default_api_def_class = "";
			if (isExternal.equals("external_api"))
				default_api_def_class = DEFAULT_API_DEF_CLASS_EXT;
			else
				default_api_def_class = DEFAULT_API_DEF_CLASS_INT;
			
			//javadoc classification
			insertAPIDef(classifJavaDoc, "CodeClassificationJavadoc:@apidef", 
					default_api_def_class, ((CodeClassificationJavadoc)classifJavaDoc).getAPIClass(
							javaDocString, new JavaFileArrayTestObject(), packageAndClass), 
					info, packageAndClass, node);
			
			//projects classification
			int length = classifPropFilesProj.length;
			// Each source folder gets its own key by index, for example APIClasses0 and
			// APIClasses1, so folder values do not overwrite one another.
			for (int i = 0; i < length; i++) {
				insertAPIDef(classifPropFilesProj[i], "CodeClassificationJavadiff:project:APIClasses"+i, 
						default_api_def_class, ((CodeClassificationJavadiff)classifPropFilesProj[i]).getAPIClass(
								javaDocString, new JavaFileArrayTestObject(), packageAndClass), 
								info, packageAndClass, node);	
			}
			
			//JLin classification
			insertAPIDef(classifJLin, "CodeClassificationJLin:external_api", 
					default_api_def_class, ((CodeClassificationJLin)classifJLin).getAPIClass(
							javaDocString, new JavaFileArrayTestObject(), packageAndClass), 
					info, packageAndClass, node);
			
			//central classifications
			insertAPIDef(classifPropFileJavaDoc, "CodeClassificationJavadiff:central:APIClassesJavaDoc", 
					default_api_def_class, ((CodeClassificationJavadiff)classifPropFileJavaDoc).getAPIClass(
							javaDocString, new JavaFileArrayTestObject(), packageAndClass), 
					info, packageAndClass, node);
			// The order of these calls fixes the key order in the map, and the first real value in
			// that order becomes the result in insertResAndReasonAPI.
			insertAPIDef(classifPropFileAP, "CodeClassificationJavadiff:central:APIclassesAP", 
					default_api_def_class, ((CodeClassificationJavadiff)classifPropFileAP).getAPIClass(
							javaDocString, new JavaFileArrayTestObject(), packageAndClass), 
					info, packageAndClass, node);
			insertAPIDef(classifPropFileMissing, "CodeClassificationJavadiff:central:missingClasses", 
					default_api_def_class, ((CodeClassificationJavadiff)classifPropFileMissing).getAPIClass(
							javaDocString, new JavaFileArrayTestObject(), packageAndClass), 
					info, packageAndClass, node);
			
			//choose resource classification
			insertResAndReasonAPI(info.getAPIDef(), packageAndClass, default_api_def_class,
					NO_CLASSIFICATION_DEFINED, info, node);
			

		} catch (Exception e) {
			// Any failure in one class is logged and the traversal goes on with the next node.
			logException(e);
			e.printStackTrace();
		}

		return true;
	}

	
	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#setParameters1(com.sap.tc.jtools.jtci.parameters.ParameterInterface[], com.sap.tc.jtools.jtci.testobject.TestObject)
	 */
	@Override
	public void setParameters1(ParameterInterface[] parameters, TestObject testObject) {
		super.setParameters1(parameters, testObject);
		String centralReferenceDir = this.getCentralRefDir();
		String tempDir = this.getTempDir();
		
		//usages
		usagePropFile = new UsageOfAPIPropertyFile(tempDir, centralReferenceDir, "OldAPIClassesJavaDoc.properties", 
				null, this, this.getAssumptionChecker());
		// The field is still null on the first call, so the constructor gets null there and the
		// previous object on later calls.
		usageJavaDoc = new UsageOfAPIJavaDoc(usageJavaDoc);
		
		//classifications
		classifExternal = new CodeClassificationExternal(null);
		classifJavaDoc = new CodeClassificationJavadoc(classifJavaDoc);
		classifPropFileMissing = new CodeClassificationJavadiff(tempDir, centralReferenceDir, "missingClasses.properties",
				null, this, this.getAssumptionChecker());
		classifPropFileAP = new CodeClassificationJavadiff(tempDir, centralReferenceDir, "APIclassesAP.properties",
				null, this, this.getAssumptionChecker());
		classifPropFileJavaDoc = new CodeClassificationJavadiff(tempDir, centralReferenceDir, "APIClassesJavaDoc.properties",
				null, this, this.getAssumptionChecker());
		classifJLin = new CodeClassificationJLin(classifJLin, "external_api");
		
		//create classification for each source folder
		String[] srcDirs = (String[]) this.getParameter("Source folders").getValue();
		int length = srcDirs.length;
		classifPropFilesProj = new CodeClassificationJavadiff[length];
		for (int i = 0; i < length; i++) {
			IAssumptions assumptions = new AssumptionsChecker();
			// Project files are read only from the source folder itself, with no central reference
			// directory.
			assumptions.setCentralRefDir(null);
			classifPropFilesProj[i] = new CodeClassificationJavadiff(null, srcDirs[i], "APIClasses.properties", 
					null, this, assumptions);
		}
	}
	
	/**
	 * Insert the code usage in the instance meta info.
	 * @param usage	common usage object 
	 * @param usage_key	the key of the usage (taken from the usage class)
	 * @param default_key the default usage class; its key is inserted even when no usage is defined.
	 * @param usage_value	value of the API usage taken from the IUsageOfAPI objects 
	 * @param info	type which will hold the API usage/definition 
	 * @param packageAndClass
	 * @param node
	 */
	private void insertAPIUsage(IUsageOfAPI usage, String usage_key, String default_key,
			String usage_value, InstanceMetaInfoCListGen info, String packageAndClass, Traversable node) {
		// A null or invalid value becomes the placeholder, and an invalid one is also reported.
		usage_value = updateAPIValue(usage_value, NO_USAGE_DEFINED, "invalid_usage",
				packageAndClass, usage_key, node);
		// Placeholder values are stored only under the default key, so insertResAndReasonAPI can
		// tell that the default source was asked but gave nothing.
		if (usage_value.equals(NO_USAGE_DEFINED)) {
			if (usage_key.equals(default_key))
				info.addAPIUsage(usage_key, usage_value);
		} else {
			info.addAPIUsage(usage_key, usage_value);
		}
	}
	
	/**
	 * Same as insertAPIUsage and only works with ICodeClassification objects instead of IUsageOfAPI.
	 * @param def
	 * @param def_key
	 * @param default_key
	 * @param def_value
	 * @param info
	 * @param packageAndClass
	 * @param node
	 */
	private void insertAPIDef(ICodeClassification def, String def_key, 
			String default_key, String def_value, 
			InstanceMetaInfoCListGen info, String packageAndClass, 
			Traversable node) {		
		def_value = updateAPIValue(def_value, NO_CLASSIFICATION_DEFINED, "invalid_classification",
				packageAndClass, def_key, node);
		if (def_value.equals(NO_CLASSIFICATION_DEFINED)) {
			if (def_key.equals(default_key))
				info.addAPIDef(def_key, def_value);
		} else {
			info.addAPIDef(def_key, def_value);
		}
	}
	
	/**
	 * 
	 * @param value value of the API taken from the IUsageOfAPI or ICodeClassification object
	 * @param no_value_defined	classification that handles the no usage/no classification scenario;
	 * 							for usage is NO_USAGE_DEFINED(no_usage) and for definition NO_CLASSIFICATION_DEFINED.
	 * @param invalid_value	the value marking an invalid usage/classification; it is reported as an error.
	 * @param packageAndClass
	 * @param key
	 * @param node	
	 * @return the value of the API (usage/classification) or no_value_defined if the input value is null or invalid.
	 */
	private String updateAPIValue(String value, String no_value_defined, String invalid_value,
			String packageAndClass, String key, Traversable node) {
		// Null counts as "not defined".
		if (value == null) {
			value = no_value_defined;
		}
		if (value.equals(invalid_value)) {
			Properties prop = new Properties();
			prop.put("PACK_AND_CLASS", packageAndClass);
			prop.put("ERR_KEY", key);
			prop.put("ERR_VAL", value);
			super.addError("apidiff.47", prop, node);
			value = no_value_defined;
		}
		return value;
	}
	
	/**
	 * The result is the first value not equal to no_value_defined; all such values are written as the reason.
	 * Errors are given when the default key has no value, when a value differs from the default value
	 * and when more than two different values are found.
	 * @param API_vals
	 * @param packageAndClass
	 * @param default_key_class
	 * @param no_value_defined
	 * @param info
	 * @param node
	 */
	private void  insertResAndReasonAPI(Map<String, String> API_vals, 
			String packageAndClass, String default_key_class, String no_value_defined, 
			InstanceMetaInfoCListGen info, Traversable node) {
		//structure used to find errors: not equal and more than 2 different values
		Vector<String> found_diff_vals = new Vector<String>();
		
		//structure used to write errors
		HashMap<String, String> not_empty_vals = new HashMap<String, String>();

		// A missing default key is handled like one that holds the placeholder.
		String default_val = API_vals.get(default_key_class);
		if (default_val == null) 
			default_val = no_value_defined;
		
		//the default key must have value (i.e., must be inserted and not equal to no_value_defined)
		if (default_val.equals(no_value_defined)) {
			Properties prop = new Properties();
			prop.put("PACK_AND_CLASS", packageAndClass);
			prop.put("DEF_KEY", default_key_class);
			prop.put("DEF_VAL", default_val);
			super.addError("apidiff.49", prop, node);
		}
		
		Iterator<String> iter = API_vals.keySet().iterator();
		while (iter.hasNext()) {
			String next_key_class = iter.next();
			String next_val = API_vals.get(next_key_class);
			// Assumes the map holds no null values; insertAPIUsage and insertAPIDef always store a
			// non-null value.
			if (!next_val.equals(no_value_defined)) {
				not_empty_vals.put(next_key_class, next_val);
				
				//find equal or different values
				if (found_diff_vals.isEmpty()) {
					found_diff_vals.add(next_val);
					this.setResAPI(info, default_key_class, next_val, node);
				} else if (!found_diff_vals.contains(next_val))
					found_diff_vals.add(next_val);
				
				//find errors: if a value is not equal to the default value, except when same keys are compared
				if (!default_val.equals(next_val) && !default_key_class.equals(next_key_class)
						&& !default_val.equals(no_value_defined)) {
					Properties prop = new Properties();
					prop.put("PACK_AND_CLASS", packageAndClass);
					prop.put("DEF_KEY", default_key_class);
					prop.put("DEF_VAL", default_val);
					prop.put("ERR_KEY", next_key_class);
					prop.put("ERR_VAL", next_val);
					super.addError("apidiff.46", prop, node);		
				}
			}				
		}
		
		//write reasons and errors from different API info (usage/definition) in the info object
		if (found_diff_vals.isEmpty()) {
			// With no real value from any source, the result is the placeholder itself.
			this.setResAPI(info, default_key_class, no_value_defined, node);
			this.setReasonAPI(info, default_key_class, "Not defined!", node);
			
		} else {
			// Exactly two distinct values are accepted without apidiff.48; three or more, for
			// example A, B and C, list every source's value in one error.
			if (found_diff_vals.size() > 2) {
				String errors = "";
				Iterator<String> iterEr = not_empty_vals.keySet().iterator();
				while (iterEr.hasNext()) {
					String key = iterEr.next();
					String val = not_empty_vals.get(key);
					errors += key+"="+val+";";
				}
				Properties prop = new Properties();
				prop.put("PACK_AND_CLASS", packageAndClass);
				prop.put("ERRORS", errors);
				super.addError("apidiff.48", prop, node);
			}
			//set the reason
			String reason = "The following are defined: ";
			Iterator<String> it = not_empty_vals.keySet().iterator();
			while (it.hasNext()) {
				String next_key = it.next();
				String next_val = not_empty_vals.get(next_key);
				reason += "\n"+next_key + "="+next_val;
			}
			this.setReasonAPI(info, default_key_class, reason, node);
		}
	}
	
	/**
	 * Set the resource code usage/definition for a given default_key_class (IUsageOfAPI or ICodeClassification object),
	 * in the info object.
	 * @param info
	 * @param default_key_class
	 * @param res
	 * @param node
	 */
	private void setResAPI(InstanceMetaInfoCListGen info, String default_key_class, 
			String res, Traversable node) {
		// Null only logs an error; a key matching neither default sets nothing, silently.
		if (default_key_class != null) {
			if (default_key_class.equals(DEFAULT_API_USAGE_CLASS)) {
				info.setResAPIUsage(res);
			} 
			
			// Not an else branch, so a key equal to both a usage and a definition constant would
			// set both fields.
			if (default_key_class.equals(DEFAULT_API_DEF_CLASS_EXT) ||
					default_key_class.equals(DEFAULT_API_DEF_CLASS_INT)) {
				info.setResAPIDef(res);
			}
		} else {
			String message = "Error! Null default_key_class is given.";
			super.logError(message, "GENERAL_MESSAGE", 
					"apidiff.36.Severe", this, node);
		}
	}
	
	/**
	 * Set the reason of the code usage/definition for a given default_key_class in the info object.
	 * @param info
	 * @param default_key_class
	 * @param reason
	 * @param node
	 */
	private void setReasonAPI(InstanceMetaInfoCListGen info, String default_key_class, 
			String reason, Traversable node) {
		if (default_key_class != null) {
			if (default_key_class.equals(DEFAULT_API_USAGE_CLASS)) {
				info.setReasonAPIUsage(reason);
			} 
			
			if (default_key_class.equals(DEFAULT_API_DEF_CLASS_EXT) ||
					default_key_class.equals(DEFAULT_API_DEF_CLASS_INT)) {
				info.setReasonAPIDef(reason);
			}
		} else {
			String message = "Error! Null default_key_class is given.";
			super.logError(message, "GENERAL_MESSAGE", 
					"apidiff.36.Severe", this, node);
		}
	}
	
	
	/**
	 * Prints the information about the classes from the serfile.
	 * @param args
	 */
	public static void main(String[] args) {
		ILogHandler log = new ConsoleLog();

		String rootFolder = "D:\\Project\\JlinChkInDev3227\\buildenv\\BE.JLin\\dev\\src\\_global\\junit\\dist\\data\\GlobalAnalysis\\CentralListTest\\Test\\generated";
		String projectName = "src";
		String packageAndClass = "";


		IAssumptions assumptions = new AssumptionsChecker();
		// Reads the CList_ ser data for project src with the limit 24000.
		ProjectMetaInfo proj = ProjectMetaInfo.readAPIMetaInfo(log, rootFolder, projectName, "CList_", (long)24000, assumptions);

		Iterator<String> iter = proj.getProjectClasses().iterator();
		while (iter.hasNext()) {
			packageAndClass = iter.next();
			System.out.println(packageAndClass);
			InstanceMetaInfoCListGen info = (InstanceMetaInfoCListGen) proj.getInstanceMetaInfo(packageAndClass);
			LinkedHashMap<String, String> API_usage = info.getAPIUsage();
			Iterator<String> iterUsage = API_usage.keySet().iterator();
			while (iterUsage.hasNext()) {
				String nextUsage = iterUsage.next();
				System.out.println("\t usage from " + nextUsage + ":\t" + API_usage.get(nextUsage));
			}
			System.out.println("\t\t" + info.getResAPIUsage());
			System.out.println("\t\t" + info.getReasonAPIUsage());
			
			LinkedHashMap<String, String> API_def = info.getAPIDef();
			Iterator<String> iterDef = API_def.keySet().iterator();
			while (iterDef.hasNext()) {
				String nextDef = iterDef.next();
				System.out.println("\t def. from " + nextDef + ":\t" + API_def.get(nextDef));
			}
			System.out.println("\t\t" + info.getResAPIDef());
			System.out.println("\t\t" + info.getReasonAPIDef());
			System.out.println("");
		}
	}

	@Override
	public String getTestName() {
		return TEST_NAME;
	}

	@Override
	public boolean visit7(IMethodInvocation node) {
		return true;
	}

	@Override
	public boolean visit7(ISuperMethodInvocation node) {
		return true;
	}

	@Override
	public boolean visit7(IFieldAccess node) {
		return true;
	}

	@Override
	public boolean visit7(IAssignment node) {
		return true;
	}

	@Override
	public boolean visit7(ISimpleType node) {
		return true;
	}

	@Override
	public boolean visit7(IClassInstanceCreation node) {
		return true;
	}

	@Override
	public boolean visit7(ICastExpression node) {
		return true;
	}

	@Override
	public boolean visit7(ISuperConstructorInvocation node) {
		return true;
	}


	
}

package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class InstanceMetaInfoXref extends InstanceMetaInfo {
	
	private static final long serialVersionUID=4L;
	/**
	 * Each set holds class names; adding the same name twice has no effect.
	 */
	private HashSet<String> ancestors = new HashSet<String>();
	private HashSet<String> signatureReferences = new HashSet<String>();
	private HashSet<String> implementationReferences = new HashSet<String>();	
	/**
	 * Static field, shared by all instances and not serialized with them.
	 */
	private static String dummyMessag;
	private HashMap<String,Set<String>> methodUseMethods = new HashMap<String,Set<String>>(); 
	private HashMap<String,Set<String>> methodUseFields = new HashMap<String,Set<String>>();
	private HashSet<String> fields = new HashSet<String>();
	
	/* methodUseMethods and methodUseFields are part of a partial call graph or inheritance information
	 * 
	 * methodUseMethods will have as keys (String) the methods declared in the current class and as values
	 * (Set of Strings for each key) the methods used in the body of the corresponding keys
	 * 
	 * methodUseFields will have as keys the methods declared in the current class and as values
	 * (Set of Strings for each key) the fields used in the body of the corresponding keys 
	 * 
	 */
	
	public InstanceMetaInfoXref(String packageAndClassName, String hostname,
			String projectname) {
		super(packageAndClassName, hostname, projectname, 0);
	}

	public Set<String> getAncestors() {
		return this.ancestors;
	}

	public Set<String> getSignatureReferences() {
		return this.signatureReferences;
	}

	public Set<String> getImplementationReferences() {
		return this.implementationReferences;
	}

	public HashMap<String,Set<String>> getMethodUseMethods() {
		return this.methodUseMethods;
	}

	public HashMap<String,Set<String>> getMethodUseFields() {
		return this.methodUseFields;
	}
	
	public HashSet<String> getDefinedFields() {
		return this.fields;
	}
	
	public void addAncestor(String packageAndClass) {
		this.ancestors.add(packageAndClass);
	}

	public void addSignatureReference(String packageAndClass) {
		this.signatureReferences.add(packageAndClass);
	}

	public void addImplementationReference(String packageAndClass) {
		this.implementationReferences.add(packageAndClass);
	}
	
	/**
	 * Creates the set for a new using method; an existing set is changed in place and put back
	 * under the same key.
	 */
	public void addUsedMethod(String usingMethod, String usedMethod) {
		Set<String> usedMethods=new HashSet<String>();
		if (this.methodUseMethods.containsKey(usingMethod))
			usedMethods = this.methodUseMethods.get(usingMethod);
		usedMethods.add(usedMethod);
		this.methodUseMethods.put(usingMethod, usedMethods);
	}
	
	public void addUsedField(String usingMethod, String usedField) {
		Set<String> usedFields=new HashSet<String>();
		if (this.methodUseFields.containsKey(usingMethod))
			usedFields = this.methodUseFields.get(usingMethod);
		usedFields.add(usedField);
		this.methodUseFields.put(usingMethod, usedFields);
	}
	
	public void addField(String field) {	
		this.fields.add(field);
	}
	
	public static String getDummyMessage() {
		return dummyMessag;
	}

	/**
	 * Changes the value seen by every instance.
	 */
	public static void setDummyMessage(String dummyMessage) {
		dummyMessag=dummyMessage;
	}

	/**
   * this will check if all properties field in objects are of one class 
   * and  if these fields have the same values
   */
  public boolean containsTheSameInfo(InstanceMetaInfo m) {
    if (m==null)
      return false;
    if ( !(m instanceof InstanceMetaInfoXref))
      return false;
    if (!super.containsTheSameInfo(m)) {
      return false;
    }
    InstanceMetaInfoXref meta=(InstanceMetaInfoXref)m;
	 if (!ancestors.equals(meta.ancestors)) {
      return false;
    }
    if (!signatureReferences.equals(meta.signatureReferences)) {
      return false;
    }
	 if (!implementationReferences.equals(meta.implementationReferences)) {
      return false;
    }
    
    // Map equality compares the used-name sets per method, so the order of insertion does not
    // matter.
    if (!methodUseMethods.equals(meta.methodUseMethods)) {
 	   return false;
 	  }
    if (!methodUseFields.equals(meta.methodUseFields)) {
  	   return false;
  	  }
    if (!fields.equals(meta.fields)) {
    	   return false;
    	  }
    return true;
  }

  
  /**
   * Appends readable mismatch lines to report and returns false if anything differs; null or
   * wrong-typed input is reported and stops at once.
   */
  public boolean checkForDifferences(InstanceMetaInfo meta,StringBuffer report) {

	  if (meta==null) {
		report.append("Corresponding InstanceMetaInfoXref about "+
							super.getPackageAndClass()+" class in generated file is missing!\n");
		return false;
	  	}
		if (!(meta instanceof InstanceMetaInfoXref)) {
				report.append("Expected InstanceMetaInfoXref object about class "+
							super.getPackageAndClass()+" in generated file is actually "+meta.getClass()+"\n");
				return false;
		}

		String strreport="";
		boolean result=true;
		boolean prelude=false;
		if (!super.checkForDifferences(meta,report)) 
			result=false;
		else prelude=true;
		InstanceMetaInfoXref xrefmeta=(InstanceMetaInfoXref)meta;
			
		//checking for ancestors information
		if (!ancestors.equals(xrefmeta.ancestors)) {
				//Differences in ancestors information
				strreport=strreport+ "Different ancestors information -\n"+
						" expected: "+this.getAncestors()+"\n"+
						"generated: "+xrefmeta.getAncestors()+"\n";
				result=false;
		}
		
		//checking for signature references information
		if (!signatureReferences.equals(xrefmeta.signatureReferences)) {
				//Differences in signature references information
				strreport=strreport+ "Different signature references information -\n"+
						"expected: "+this.getSignatureReferences()+"\n"+
						"generated: "+xrefmeta.getSignatureReferences()+"\n";
				result=false;
		}
			
		//checking for implementation references information
		if (!implementationReferences.equals(xrefmeta.implementationReferences)) {
				//Differences in implementation references information
				strreport=strreport+ "Different implementation references information -\n"+
						"expected: "+this.getImplementationReferences()+"\n"+
						"generated: "+xrefmeta.getImplementationReferences()+"\n";
				result=false;
		}
		
		//checking methodUsesMethods information
		String differencesM = this.areHashMapsEqual(methodUseMethods,xrefmeta.methodUseMethods,"methodUsesMethods");
		// The comparison runs both ways because areHashMapsEqual only walks the keys of its first
		// map; a key found only on the other side shows up in the second call.
		differencesM = differencesM+ this.areHashMapsEqual(xrefmeta.methodUseMethods,methodUseMethods,"methodUsesMethods");
		if (!differencesM.equals("")) {
			//Differences in used methods information
			strreport=strreport+differencesM;
			result=false;
		}
		
		//checking methodUsesFields information
		String differencesF = this.areHashMapsEqual(methodUseFields,xrefmeta.methodUseFields,"methodUsesFields");
		differencesF = differencesF+ this.areHashMapsEqual(xrefmeta.methodUseFields,methodUseFields,"methodUsesFields");
		if (!differencesF.equals("")) {
			//Differences in used fields information
			strreport=strreport+differencesF;
			result=false;
		}
		
		//checking for defined fields information
		  if (fields==null || fields.isEmpty()){
			  if (xrefmeta.fields==null || xrefmeta.fields.isEmpty()){
				  //both sets are empty
				  // everything is ok
			  } else {
				  //"expected" set is null (empty) and the "generated" set is non-empty
				  strreport=strreport+ "Different versions of defined fields: " +
						  "expected "+"definedFieldsSet is null (empty) and the generated one is:"+
						  xrefmeta.getDefinedFields();
				  result=false;
			  }
		  } else { // fields non-empty
			  if (xrefmeta.fields==null || xrefmeta.fields.isEmpty()){ 
				  // "expected" set is non-empty and the "generated" set is null (empty)
				  strreport=strreport+ "Different versions of defined fields: " +
						  "expected "+"definedFieldsSet is: "+this.getDefinedFields()+
						  " and the generated one is null (empty)";
				  result=false;
			  } else {
				  //both sets are non empty
				  if (!fields.equals(xrefmeta.fields)) {
					  //	Differences in defined fields information
					  strreport=strreport+ "Different defined fields information -\n"+
							  "expected: "+this.getDefinedFields()+"\n"+
							  "generated: "+xrefmeta.getDefinedFields()+"\n";
					  result=false;
				  }
			  }
		  }

		if (!result) {
				if (prelude) strreport="Differences in InstanceMetaInfoXref about "+
                                super.getPackageAndClass()+" class in expected and generated files:\n"+
									strreport;
				report.append(strreport);
		}
		
		return result;
	}

	/**
	 * Returns an empty string when there is no difference; otherwise one text block per differing
	 * key.
	 */
	private String areHashMapsEqual(HashMap<String,Set<String>> thisMap, HashMap<String,Set<String>> otherMap, String info){	
		String result="";
		
		 //checking for used methods/ used fields information (different versions)
		  if (thisMap==null || thisMap.isEmpty()){ //this is "expected" map
			  if (otherMap==null || otherMap.isEmpty()){ //other  is generated map
				  //both maps are empty
				  // everything is ok
			  } else {
				  //"expected" map is empty and the "generated" map is non-empty
				  result="Different versions of " +info+ "info: " +
					"expected "+info+"info is null (empty) and the generated one is not null (not empty)";
				  
			  }
		  } else { // "expected" map is defined	- non null and non-empty
			  if (otherMap==null || otherMap.isEmpty()){ 
				  // "generated" map is null (empty)
				  result="Different versions of " +info+ "info: " +
				  "expected "+info+"info is not null (not empty) and the generated one is null (empty)";
			  } else {
				  //both maps are non empty
				  //iterate though all the keys of the "expected" map - if there are differences return the corresponding message
				  Iterator<String> it = thisMap.keySet().iterator();
				  while (it.hasNext()){
					  String next = it.next();
					  Set<String> used_this=thisMap.get(next);
					  Set<String> used_other=otherMap.get(next);
					  // A key missing in otherMap gives a null set and is reported as a
					  // difference.
					  if (used_this==null || used_other==null || !used_this.equals(used_other)){
					  	result=result+ "Different "+info+ " information -\n"+
					  				"expected: Method="+next+" UsedSet: "+used_this+"\n"+
	                  				"generated: Method="+next+" UsedSet: "+used_other+"\n"; 			  
					  } 
				  }
			  }
		  }
		  return result;
	}
}

/*
 * Maps a serialized-file prefix to one of six fixed factory singletons, checks that a loaded
 * metadata object has the exact class that prefix expects, and creates new metadata objects of
 * that class. Each singleton stores the class name it produces. createInstanceMetaInfo, however,
 * picks the concrete type by comparing the factory's identity with the static fields, not by that
 * name. The APIDiff and APIDiffClient prefixes have separate factories that both produce
 * InstanceMetaInfoClassif.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

public class InstanceMetaInfoFactory {
  
  //Unique prefixes for serialized filenames
  public final static String SERFILE_START_STABILITY   = "APIStability_";
  public final static String SERFILE_START_APIDIFF     = "APIDiff_";
  public final static String SERFILE_START_APIDIFF_CLIENT     = "APIDiffClient_";
  public final static String SERFILE_START_XREF_COLL   = "XREF_";
  public final static String SERFILE_START_XREF_ANA    = "XF_";
  public final static String  SERFILE_START_CENTRAL_LIST = "CList_";
  
  /**
   * Both API factories name the same class but are separate objects, which is what lets
   * createInstanceMetaInfo tell them apart.
   */
  private static InstanceMetaInfoFactory apiFactory=new InstanceMetaInfoFactory(InstanceMetaInfoClassif.class.getName());  
  private static InstanceMetaInfoFactory apiFactoryClient=new InstanceMetaInfoFactory(InstanceMetaInfoClassif.class.getName());  
  private static InstanceMetaInfoFactory xrefFactoryColl=new InstanceMetaInfoFactory(InstanceMetaInfoXref.class.getName());
  private static InstanceMetaInfoFactory xrefFactoryAna=new InstanceMetaInfoFactory(InstanceMetaInfoXrefAna.class.getName());
  private static InstanceMetaInfoFactory stabilityFactory=new InstanceMetaInfoFactory(InstanceMetaInfoStability.class.getName());
  private static InstanceMetaInfoFactory cListFactory=new InstanceMetaInfoFactory(InstanceMetaInfoCListGen.class.getName());
  
  
  private InstanceMetaInfoFactory theFactory=null;
  private String _name;

  private InstanceMetaInfoFactory(String name) {
    // theFactory always refers to the object itself, so the identity tests in
    // createInstanceMetaInfo compare this instance with the static singletons.
    theFactory=this;
    _name=name;
  }
  
  /**
   * Returns null for an unknown prefix; a null prefix throws NullPointerException from equals.
   */
  public static InstanceMetaInfoFactory getFactory(String serfileStart) {
    if (serfileStart.equals(SERFILE_START_STABILITY))
      return stabilityFactory;
    else if (serfileStart.equals(SERFILE_START_APIDIFF))
      return apiFactory;
    else if (serfileStart.equals(SERFILE_START_XREF_COLL))
      return xrefFactoryColl;
    else if (serfileStart.equals(SERFILE_START_XREF_ANA))
      return xrefFactoryAna; 
    else if (serfileStart.equals(SERFILE_START_CENTRAL_LIST))
      return cListFactory;
    else if (serfileStart.equals(SERFILE_START_APIDIFF_CLIENT))
      return apiFactoryClient;    
    else
      return null;
  }
  
  /**
   * Compares the exact runtime class name, so an instance of a subclass of the expected type is
   * rejected as well.
   */
  private static void assertHelper(InstanceMetaInfo instance,String producedElements) {
       String tmp=instance.getClass().getName();
    	if (!producedElements.equals(tmp))
    		throw new RuntimeException("Wrong instance of InstanceMetaInfo"+
    			": "+tmp+
    			" expected "+producedElements);
  }
  
  public String getNameOfProducedElements() {
    return _name;
  }
  
  /**
   * An unknown prefix matches no branch and returns without any check.
   */
  public static void assertInstance(String serfileStart, InstanceMetaInfo instance) {
    if (serfileStart.equals(SERFILE_START_STABILITY)) {
    	assertHelper(instance,stabilityFactory.getNameOfProducedElements());
    }
    else if (serfileStart.equals(SERFILE_START_APIDIFF)) {
    	assertHelper(instance,apiFactory.getNameOfProducedElements());
    }
    else if (serfileStart.equals(SERFILE_START_XREF_COLL)) {
    	assertHelper(instance,xrefFactoryColl.getNameOfProducedElements());
    }
    else if (serfileStart.equals(SERFILE_START_XREF_ANA)) {
    	assertHelper(instance,xrefFactoryAna.getNameOfProducedElements());
    }
    else if (serfileStart.equals(SERFILE_START_CENTRAL_LIST)) {
    	assertHelper(instance,cListFactory.getNameOfProducedElements());
    } else if (serfileStart.equals(SERFILE_START_APIDIFF_CLIENT)) {
        assertHelper(instance,apiFactoryClient.getNameOfProducedElements());
      }
      
    
  }
  
  /**
   * The 0 passed to the Classif and Stability constructors fills their unused int parameter.
   */
  public InstanceMetaInfo createInstanceMetaInfo(String packageAndClassName,
  		String hostname,String projectname) {
  	InstanceMetaInfo result=null;
    if (theFactory==apiFactory) {
    	result=new InstanceMetaInfoClassif(
            packageAndClassName,hostname,projectname,0);
    } else if (theFactory==xrefFactoryColl) {
    	result=new InstanceMetaInfoXref(packageAndClassName,hostname,projectname);
    } else if (theFactory==xrefFactoryAna) {
    	result=new InstanceMetaInfoXrefAna(packageAndClassName,hostname,projectname);
    } else if (theFactory==stabilityFactory) {
    	result=new InstanceMetaInfoStability(
            packageAndClassName,hostname,projectname,0);
    } else if (theFactory==cListFactory) {
    	result=new InstanceMetaInfoCListGen(packageAndClassName,hostname,projectname);
    } else if (theFactory==apiFactoryClient) {
    	result=new InstanceMetaInfoClassif(
            packageAndClassName,hostname,projectname,0);
    } else
      throw new RuntimeException("invalid factory "+theFactory);
    
    return result;
  }
}

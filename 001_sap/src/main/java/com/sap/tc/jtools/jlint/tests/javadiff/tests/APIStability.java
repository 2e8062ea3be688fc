/*
 * An abstract test that records every visited type in the project meta info and marks whether it
 * is external API, and that prepares reference data once parameters arrive. setParameters1 gathers
 * the layer and central reference folders, unpacks their zips into the temp folder, builds the
 * usage classifier and loads serialized meta info from the central folder into an APIMetaInfo.
 * That data, the project meta info and the local classification are then joined in an event center
 * and a classification wrapper. The protected fields stay null until setParameters1 has run.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.CodeClassificationWrapper;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.EventCenter;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.EventCenterMeta;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.io.File;

abstract public class APIStability extends GlobalAnalysisAndPersistency {
	public static final String OLD_CLASSIF_FILE="OldAPIClassesJavaDoc.properties";
	protected APIMetaInfo centralData=null;	
	protected String[] allReferenceDirs;

	/** The wrapper for the API classification data. */
	protected APIClassifier api_classi=null;	
	
	protected EventCenter e_center=null;
	
	private IUsageOfAPI usage_classifier_=null;
	public abstract String getTestName();

	/**
	 * @param node com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration
	 */
	public boolean visit7(ITypeDeclaration node) {
		super.visit7(node);
		
		// The temp folder is the only folder handed to the proxy.
		ClassProxy target=new ClassProxy(node,new String[]{getTempDir()}, this);
	
		String packageAndClass=target.getQualifiedName();
		String tmp1=getHostName();
		String tmp2=getProjectName();
		// The class entry is added before its API flag is set just below.
		getProjectMetaInfo().addClass(packageAndClass,tmp1,tmp2,node);

		boolean is_api=isExternalApi(null,testObject,packageAndClass);
		getProjectMetaInfo().setIsExternalAPI(packageAndClass,getHostName(),getProjectName(),is_api);

		return(true);
	}
	
	public void flushStatics0() {
		// The superclass flush runs first, then the static state of both proxy classes is cleared.
		super.flushStatics0();
		ClassOldProxy.flushStatics();
		ClassXMLProxy.flushStatics();
	}
	
	
	/**
	 * @param testObject com.sap.tc.jtools.jtci.testobject.TestObject
	 */
	public void setParameters1(ParameterInterface[] parameters, TestObject testObject) {
		super.setParameters1(parameters,testObject);
		
		String[] layerReferenceDirs=getLayerRefDirs();
		String centralReferenceDir=getCentralRefDir();
		// Layer folders keep their order and the central folder goes last; with two layer folders
		// the array has length three and the central folder sits at index two.
		allReferenceDirs=new String[layerReferenceDirs.length+1];
		for(int i=0;i<layerReferenceDirs.length;i++) {
			allReferenceDirs[i]=layerReferenceDirs[i];
		}
		allReferenceDirs[layerReferenceDirs.length]=centralReferenceDir;		
		
		String tempDir=getTempDir();
		File tempDirF=new File(tempDir);

		// Uncompress ClassOldProxy-files.
		APIDiffUtil.extractAllZips(allReferenceDirs,tempDirF,this,getAssumptionChecker());
		
		// Datenstruktur aufbereiten (auf dem globalen API-Stapel)
		usage_classifier_=new UsageOfAPIPropertyFile(tempDir,centralReferenceDir,OLD_CLASSIF_FILE, null,this,getAssumptionChecker());
		// The parameter value is cast to Boolean; only a present and true value swaps in the debug
		// wrapper, so absent or false keeps the property-file classifier.
		ParameterInterface tmp=getParameter("EVERYTHING_IS_API");
		Boolean allApi=null;
		if (tmp!=null) {
			allApi=(Boolean)tmp.getValue();
		}
		if (allApi!=null && allApi.booleanValue()) {
			usage_classifier_=new UsageOfAPIDebug(usage_classifier_,true);
		}
		// attach ClassOldProxy-files into metainfo
		centralData=new APIMetaInfo(getPrefixSerfile(),this,getAssumptionChecker());
		// Only the central reference folder is read here; its ser files are copied into the temp
		// folder when missing or older there.
		centralData.addAPIMetaInfo(tempDir,centralReferenceDir);

		// Vervollstaendige die Datenstruktur
		e_center = new EventCenterMeta(centralData,getProjectMetaInfo());		

		ICodeClassification classifLocal=super.getClassification();
		// Wir liefern den API-Klassifizierer angereichert mit classifLocal 
		// in einem Wrapper.
		// Der Classifier bietet neben seinen API-Methoden auch die klassischen
		// Methoden einer ICodeClassification.
		api_classi=new CodeClassificationWrapper(classifLocal,usage_classifier_,centralData,getProjectMetaInfo());

	}
	
	private void processAPIFlags(ProjectMetaInfo projectInfo) {
	}
	
	/**
	* Ein Errorhandling vor dem Speichern der Projektdaten.
	*/	
	public void processErrorsBeforeSave() {
		processAPIFlags(getProjectMetaInfo());
	}
	
	/**
	* Ein Errorhandling nach dem Speichern der Projektdaten.
	*/
	public void processErrorsAfterSave() {
	}
	
	/**
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args) {
		ILogHandler logger=new com.sap.tc.jtools.jlint.tests.javadiff.tests.ConsoleLog();
		IAssumptions assumptions=new AssumptionsChecker();
		assumptions.setCentralRefDir(null);
		ProjectMetaInfo proj=ProjectMetaInfo.readAPIMetaInfo(logger,"c:\\Temp","TestNew","APIStability_",12L,assumptions);
		
		// Adds 100 classes, named Haha100 through Haha199, to the read project.
		for(int i=100;i<200;i++) {
			proj.addClass("Haha"+i,"this","TestNew",null);
		}
		proj.saveProcessedClasses("c:\\Temp","TestNew",assumptions);
		// Prints the entry of the first added class after saving.
		System.out.println(proj.getInstanceMetaInfo("Haha100"));
	}
}

package com.sap.tc.jtools.jlint.tests.javadiff;

import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IJavadoc;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.InstanceMetaInfo;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.InstanceMetaInfoFactory;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ProjectMetaInfo;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.util.HashMap;
import java.util.Map;

public abstract class GlobalAnalysisAndPersistency
extends GlobalAnalysis  {

	/**
	 * This class holds static objects in that way, that the objects are obtained 
	 * per test name. So if three classes extend this, then each of these three classes
	 * has its own static attributes. We use this thing to mimic static behavior for entities that
	 * extend this class.   
	 */
	private static class StaticAttributes {
		/**
		 * Null until getProjectMetaInfo creates one or setParameters1 loads one; processErrors
		 * resets it to null so the next run starts fresh.
		 */
		private ProjectMetaInfo _projectData = null;
		/**
		 * One entry per test name, so each subclass gets its own slot; the map is never shrunk,
		 * flush only replaces the entry.
		 */
		private static Map<String,StaticAttributes> staticAttributes = new HashMap<String,StaticAttributes>();

		public static StaticAttributes getAttributes(String key) {
			StaticAttributes result = staticAttributes.get(key);
			if (result == null) {
				result = new StaticAttributes();
				staticAttributes.put(key, result);
			}
			return result;
		}

		/**
		 * Replaces rather than removes the entry, so later getAttributes calls see an empty holder
		 * instead of the old project data.
		 */
		public static void flush(String key) {
			StaticAttributes result = new StaticAttributes();
			staticAttributes.put(key, result);
		}
	}

	protected static final int SER_LIFE_TIME = 12;

	/**
	 * Lazily creates the project data when nothing was loaded from a ser file, so a visit never
	 * sees null here.
	 */
	protected ProjectMetaInfo getProjectMetaInfo() {
		StaticAttributes tmp = StaticAttributes.getAttributes(getTestName());
		ProjectMetaInfo result = tmp._projectData;
		if (result == null) {
			String serFileStart = getPrefixSerfile();
			InstanceMetaInfoFactory factory = InstanceMetaInfoFactory.getFactory(serFileStart);
			result = new ProjectMetaInfo(this, getProjectName(), serFileStart, factory);
			tmp._projectData = result;
		}
		return result;
	}

	/**
	 * Unlike getProjectMetaInfo this never creates data; null means nothing was loaded or
	 * processErrors already ran.
	 */
	protected ProjectMetaInfo getLoadedProjectMetaInfo() {
		StaticAttributes tmp = StaticAttributes.getAttributes(getTestName());
		ProjectMetaInfo result = tmp._projectData;
		return result;
	}

	private void setProjectMetaInfo(ProjectMetaInfo projectData) {
		StaticAttributes.getAttributes(getTestName())._projectData = projectData;
	}

	// gets main infos from class and sends them to ProjectMetaInfo
	@Override
	public boolean visit7(ITypeDeclaration node) {
		super.visit7(node);
		ITypeBinding bind = node.getName().resolveTypeBinding();
		String packageAndClass = bind.getName();
		
		IJavadoc java_doc = node.getJavadoc();
		String doc = null;
		if (java_doc != null) {
		    doc = java_doc.getText();
		} 
		
		// Javadoc may be null when the type has none; isInternal and apiUsage2 receive that null
		// as is.
		boolean isTest = isInternal(doc, testObject, packageAndClass);
		ProjectMetaInfo projectData = getProjectMetaInfo();
		projectData.setTestFlag(packageAndClass, getHostName(), getProjectName(), isTest);
	
		
		// derive the API usage from the javadoc
		String usage = apiUsage2(doc, testObject, packageAndClass);
		boolean usageVal = CodeClassification.denotesAccessibleApi(usage); 
		projectData.setIsExternalAPI(packageAndClass, getHostName(), getProjectName(), usageVal);
		return true;
		
	}

	@Override	
	public boolean visit7(IFieldDeclaration node) {
		return true;
	}

	@Override	
	public boolean visit7(IMethodDeclaration method) {
			return true;
	}

	@Override
	public void flushStatics0() {
		super.flushStatics0();
		StaticAttributes.flush(this.getTestName());
	}

	@Override
	public void setParameters1(ParameterInterface[] parameters, TestObject testObject) {
		String outputDir = getOutputDir();
		// Reload only when nothing is held or the held data belongs to another project, so
		// repeated parameter calls for one project keep collected state.
		if (getLoadedProjectMetaInfo() == null || !(getLoadedProjectMetaInfo().getProjectName()).equals(getProjectName())) {
			String serFileStart = getPrefixSerfile();
			// Ser files older than SER_LIFE_TIME are handed to readAPIMetaInfo along with the
			// lifetime; the result may replace earlier data.
			ProjectMetaInfo projectData = ProjectMetaInfo.readAPIMetaInfo(this, outputDir, getProjectName(), serFileStart, SER_LIFE_TIME, getAssumptionChecker());
			
			setProjectMetaInfo(projectData);
		}
	}

	protected abstract String getPrefixSerfile();

	protected InstanceMetaInfo getInstanceMetaInfo(String packageAndClass) {
		return getProjectMetaInfo().getInstanceMetaInfo(packageAndClass);
	}
	
	/** You may add logic here. After this callback the processed classes will be saved. */
	protected abstract void processErrorsBeforeSave();
	/** You may add logic here. This callback is called after the processed classes have been saved.*/
	protected abstract void processErrorsAfterSave();

	@Override
	protected final void processErrors() {
		// Runs only when data was loaded or created in this run; afterwards it is cleared so a
		// second call does nothing.
		if (getLoadedProjectMetaInfo() != null) {
			processErrorsBeforeSave();
			String outputDir = getOutputDir();
			// Without an output directory the hooks still run but nothing is saved.
			if(outputDir != null) {
				String projectName = getProjectName();
				ProjectMetaInfo info = getProjectMetaInfo();
				info.saveProcessedClasses(outputDir, projectName, getAssumptionChecker());
			}
			processErrorsAfterSave();
			setProjectMetaInfo(null);
		}
	}

}

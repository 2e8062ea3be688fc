package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.Comparator;
import com.sap.tc.jtools.jlint.tests.javadiff.util.APIFilter;
import com.sap.tc.jtools.jlint.tests.javadiff.wrapper.Wrapper;
import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;
import com.sap.tc.jtools.util.structures.StructureTree;
import com.sap.tc.jtools.util.xml.XMLParseException;
import com.sap.tc.jtools.util.xml.XMLTool;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Compares API classes against their reference versions.
 */

public class APIDiff extends GlobalAnalysisAndPersistency {
	
	
	/**
	 * Accepts only names ending in ".zip"; the check is case-sensitive, so ".ZIP" is rejected.
	 */
	public static class ZipFileFilter implements FilenameFilter{
		private static final String zip_suffix = ".zip";

		
		public boolean accept(File dir, String fileName) {
			if(fileName.endsWith(zip_suffix)){
		         return true;
			}else{
				return false;
			}
		}
	}

    /** The name of the test <code>APIDiff</code>. */
    public static final String TEST_NAME = "API Diff";

    /** JLint message for a wrapping error. */
    public static final String MSG_KEY_WRAPPING_ERROR = "apidiff.1"; //$NON-NLS-1$

    /** JLint message for a error reading a reference class. */
    public static final String MSG_KEY_REF_CLASS_PARSING_ERROR = "apidiff.3"; //$NON-NLS-1$

    /** JLint error message for new field. */
    public static final String MSG_KEY_EXTRA_FIELD = "apidiff.4"; //$NON-NLS-1$

    /** JLint error message for missing field. */
    public static final String MSG_KEY_MISSING_FIELD = "apidiff.5"; //$NON-NLS-1$

    /** JLint error message for new method. */
    public static final String MSG_KEY_EXTRA_METHOD = "apidiff.6"; //$NON-NLS-1$

    /** JLint error message for missing method. */
    public static final String MSG_KEY_MISSING_METHOD = "apidiff.7"; //$NON-NLS-1$

    /** JLint error message for changed signature. */
    public static final String MSG_KEY_CHANGED_SIGNATURE = "apidiff.8"; //$NON-NLS-1$

    /** JLint error message for changed modifiers. */
    public static final String MSG_KEY_CHANGED_MODIFIERS = "apidiff.9"; //$NON-NLS-1$

    /** JLint error message for changed <code>extends</code> clause. */
    public static final String MSG_KEY_CHANGED_SUPERCLASS = "apidiff.10"; //$NON-NLS-1$

    /** JLint error message for new static initialisator. */
    public static final String MSG_KEY_EXTRA_SI = "apidiff.11"; //$NON-NLS-1$

    /** JLint error message for missing static initialisator. */
    public static final String MSG_KEY_MISSING_SI = "apidiff.12"; //$NON-NLS-1$

    /** JLint error message for extra inner class. */
    public static final String MSG_KEY_EXTRA_CLASS = "apidiff.13"; //$NON-NLS-1$

    /** JLint error message for missing class. */
    public static final String MSG_KEY_MISSING_CLASS = "apidiff.14"; //$NON-NLS-1$

    /** JLint message for changed return type of a method. */
    public static final String MSG_KEY_CHANGED_RETURN_TYPE = "apidiff.15"; //$NON-NLS-1$

    /** JLint error message for changed exceptions. */
    public static final String MSG_KEY_CHANGED_EXCEPTIONS = "apidiff.16"; //$NON-NLS-1$

    /** JLint error message for changed field type. */
    public static final String MSG_KEY_CHANGED_FIELD_TYPE = "apidiff.17"; //$NON-NLS-1$

    /** JLint error message for changed field value. */
    public static final String MSG_KEY_CHANGED_FIELD_VALUE = "apidiff.18"; //$NON-NLS-1$

    /** JLint error message for an illegal extension. */
    public static final String MSG_KEY_ILLEGAL_EXTENTION = "apidiff.33"; //$NON-NLS-1$

    /** JLint error message for a severe illegal extension.*/
    public static final String MSG_KEY_ILLEGAL_EXTENTION_SEVERE = "apidiff.33.Severe"; //$NON-NLS-1$

    /** Reference directories: the layer directories followed by the central one. */
    private String[] allReferenceDirs;

    /** Compares current and reference classes and reports to the listener. */
    private Comparator comparator;
    private Listener   listener;
    
    /**
     * Stays null until setParameters1 runs; visit7 dereferences it, so parameters must be set
     * before any type is visited.
     */
    private IUsageOfAPI usage_classifier = null;

	/** {@inheritDoc} */
    public String getTestName() {
        return TEST_NAME;
    }
    
    protected String getPrefixSerfile(){
    	return "APIDiff_";
    }

    /**
     * Called for all types.
     *
     * @param node
     * @return Always <code>true</code> because we must drill down into the AST.
     */
    public boolean visit7(ITypeDeclaration node) {
    	super.visit7(node);
    	
        String className = node.getName().getIdentifier();
        ITypeBinding bind = node.getName().resolveTypeBinding();
        String packageAndClass = bind.getName();
        // Non-API classes are skipped before wrapping, so they are neither compared nor registered
        // as descendants of their supertypes.
        if(!this.currentClassIsApi()){
        	//this class is not interesting
        	return true;
        }
        
        // Classes the classifier marks as not free for usage are excluded from comparison; only
        // the combined package and class name is passed.
        if(usage_classifier.isNotFreeForUsage(null, null, packageAndClass)){
        	return true;
        }
        
        listener = new Listener(getPackageName(),this);
        comparator.attachListener(listener);
        listener.setClass(node);

        // create the undocumented class
        com.sap.tc.jtools.jlint.javaelements.Class currentClass;
		boolean isToplevel = true;
		
		// A wrapping failure is reported as an error and the visit continues with true, so
		// traversal of the AST goes on.
		try {
        		currentClass = Wrapper.wrap(node, isToplevel);
        	} catch (Exception e) {
    			logException(e);
    			Properties properties = new Properties();
    			properties.setProperty("PACKAGE", getPackageName()); //$NON-NLS-1$
    			properties.setProperty("CLASS", className); //$NON-NLS-1$
    			addError(MSG_KEY_WRAPPING_ERROR, properties, node);
                return true;
    	} 
        
        // add this class as descendant to the super-class and super-interfaces
        String superName = currentClass.getSuperclass();
        // Descendant links are recorded only for supertypes whose meta info is already known;
        // unknown supertypes are silently ignored.
        if (superName != null) {
            InstanceMetaInfoClassif info = (InstanceMetaInfoClassif) getInstanceMetaInfo(superName);
            if (info != null) {
                info.addDescendant(packageAndClass);
            }
        }
        
        // add this class as descendant to interfaces
        String[] interfaces = currentClass.getSuperinterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            InstanceMetaInfoClassif info = (InstanceMetaInfoClassif) getInstanceMetaInfo(interfaces[i]);
            if (info != null) {
                info.addDescendant(packageAndClass);
            }
        }

        try {
        	//try to get reference class
            com.sap.tc.jtools.jlint.javaelements.Class referenceClass = getClass(this.getPackageName(), className, allReferenceDirs);
            // No reference version means the class is new, so there is nothing to compare against
            // and no error is raised.
            if (referenceClass == null) {
                // class is new
                return true;
            }
            // compare classes
            comparator.compareClasses(currentClass, referenceClass);

        } catch (Exception ex) {
        	logException(ex);
			Properties properties = new Properties();
			String packageName = getPackageName();
			// The package name can be null for the default package; "none" keeps the property
			// value non-null, since Properties rejects null values.
			if (packageName == null) {
				packageName = "none";
			}
			properties.setProperty("PACKAGE", packageName); //$NON-NLS-1$
			properties.setProperty("CLASS", className); //$NON-NLS-1$
			addError(MSG_KEY_REF_CLASS_PARSING_ERROR, properties, node);
        }
        return true;
    }

    /**
     * This method is called when visiting a compilation unit.
     * It sets up the comparator with its filter.
     *
     * @param node The compilation unit.
     * @return Always <code>true</code>.
     */
    public boolean visit0(ICompilationUnit node) {
    	super.visit0(node);
    	
        // The comparator is recreated per compilation unit; visit7 attaches a listener once the
        // package declaration is visited.
        comparator = new Comparator();
        comparator.attachFilter(new APIFilter());

        return true;
    }

    /**
     * Returns a class specified by parameters.
     * @param packageName the package of the class
     * @param className   the simple name of the class
     * @param referenceDirs directories to search (zipped JAR or EAR files).
     * @return the class specified by parameters or <code>null</code> if not found.
     * @throws XMLParseException
     * @throws BadTreeException
     * @throws IOException
     */
    private com.sap.tc.jtools.jlint.javaelements.Class getClass(String packageName,
                                        String className,
                                        String[] referenceDirs)
    throws IOException, XMLParseException, BadTreeException {
        com.sap.tc.jtools.jlint.javaelements.Class result = null;

        // Directories are searched in order and the first match wins, so layer directories take
        // precedence over the central one appended last.
        if (referenceDirs == null) {return null;}
        for (int i = 0; i < referenceDirs.length; i++) {
            String oneDir = referenceDirs[i];
            // Every directory lookup uses the same temp directory, so the reference directory
            // itself does not change the result.
            result = getClass(packageName, className, oneDir, getTempDir());
            if (result != null) {
                return result;
            }
        }
        return result;
    }
    
    /**
     * Searches the zips extracted into the temp directory for the class.
     *
     * @param packageName the package of the class
     * @param className   the simple name of the class
     * @param referenceDir directory to search (zipped JAR or EAR files).
     * @param tempdir      directory holding the extracted zip-entries
     * @return a <code>com.sap.tc.jtools.jlint.javaelements.Class</code> or <code>null</code>
     * @throws XMLParseException
     * @throws BadTreeException
     */
    private com.sap.tc.jtools.jlint.javaelements.Class getClass(String packageName,
                                        String className,
                                        String referenceDir,
                                        String tempdir)
    throws IOException, XMLParseException, BadTreeException {

        String fullClassName;
        // Builds a path like "com/x/Foo" from package "com.x" and class "Foo", using the platform
        // separator.
        if (packageName != null) {
            fullClassName = packageName.replace('.', File.separatorChar)
                            + File.separator
                            + className;
        } else {
            fullClassName = className;
        }
        
        
        File tempD = new File(tempdir);
		InputStream in = APIDiffUtil.findClassInZips(fullClassName,tempD);
		
		if(in != null){
			StructureTree st = null;;
			// The stream is parsed as XML into a structure tree that backs the reference class.
			st = XMLTool.parseStream(in);
		    return new com.sap.tc.jtools.jlint.javaelements.Class(st);
		}
        return null;
    }

    
    /** {@inheritDoc} */
	public void setParameters1(ParameterInterface[] parameters, TestObject testObject) {
		super.setParameters1(parameters,testObject);
		String[] layerReferenceDirs = getLayerRefDirs();
		String centralReferenceDir = getCentralRefDir();

		// The array is one longer than the layer list; the central directory occupies the final
		// slot, giving it the lowest search priority.
		allReferenceDirs = new String[layerReferenceDirs.length + 1];
		for (int i = 0; i < layerReferenceDirs.length; i++) {
			allReferenceDirs[i] = layerReferenceDirs[i];
		}
		allReferenceDirs[layerReferenceDirs.length] = centralReferenceDir;
		
		String tempDir = this.getTempDir();
		File tempDirF = new File(tempDir);
		
		// All zips are extracted into the temp directory here, before any lookup in getClass reads
		// from it.
		APIDiffUtil.extractAllZips(allReferenceDirs,tempDirF,this,getAssumptionChecker());
		
		usage_classifier = new UsageOfAPIPropertyFile(
				tempDir, 
				centralReferenceDir, 
				"OldAPIClassesJavaDoc.properties",null,this,getAssumptionChecker());

		ParameterInterface tmp = this.getParameter("EVERYTHING_IS_API");
		Boolean allApi = null;
		if(tmp != null){
			allApi = (Boolean) tmp.getValue();
		}
		// With EVERYTHING_IS_API set to true, the classifier is wrapped in a debug variant that
		// treats every class as API.
		if(allApi != null && allApi.booleanValue()){
			usage_classifier = new UsageOfAPIDebug(usage_classifier,true);
		}
	}
	
	
	private Map<Properties,String> checkDescendants(ProjectMetaInfo projectInfo, 
			String packageAndClass, 
			InstanceMetaInfoClassif value){
		Map<Properties,String> result = new HashMap<Properties,String>();
		
			// Classes that are themselves API produce no descendant messages; the map comes back
			// empty.
			if(value.isAPI()){
				return result;
			}
			Set<String> descendants = value.getDescendants();
			if(descendants != null){
				Iterator<String> it = descendants.iterator();
				while(it.hasNext()){
					String childName = it.next();
					InstanceMetaInfo child = projectInfo.getInstanceMetaInfo(childName);
					// A message "apidiff.27" is produced only when a test class has an API
					// descendant; the child meta info is assumed to exist for every recorded
					// descendant name.
					if (child.isAPI() && value.isTest()) {
						Properties prop = new Properties();
						prop.put("packageAndClass", childName);
						prop.put("testClass",packageAndClass);
						result.put(prop,"apidiff.27");
					}
				}
			}
			return result;
	}
	
	/**
	 * Processes the API flags of all project classes and
	 * reports the collected messages.
	 */
	private void processAPIFlags(ProjectMetaInfo projectInfo) {
		// Keying by Properties means messages with equal properties collapse into one entry, the
		// later key overwriting the earlier.
		Map<Properties,String> messag = new HashMap<Properties,String>();
		
		Set<String> keys = projectInfo.getProjectClasses();
		Iterator<String> it = keys.iterator();
		while (it.hasNext()) {
			String packageAndClass = it.next();
			InstanceMetaInfoClassif value = (InstanceMetaInfoClassif) projectInfo.getInstanceMetaInfo(packageAndClass);
			 // The map returned by checkDescendants is merged into the reported messages.
			 messag.putAll(this.checkDescendants(projectInfo,packageAndClass,value));
		}
		it = keys.iterator();
		while (it.hasNext()) {
			String packageAndClass = it.next();
			InstanceMetaInfoClassif value = (InstanceMetaInfoClassif) projectInfo.getInstanceMetaInfo(packageAndClass);
			value.processAPIFlags(packageAndClass,messag);
		}
		
		Set<Properties> keys2 = messag.keySet();
		Iterator<Properties> it2 = keys2.iterator();
		while(it2.hasNext()){
			Properties prop = it2.next();
			String key = messag.get(prop);
		    // Project-level errors carry no AST node, hence null.
		    this.addError(key,prop,null);
		}
		
		return;
	}
	
	public void processErrorsBeforeSave(){
		//not used
	}
	
	
	/**
	 * API flags are processed only after save, when project meta info covers all classes.
	 */
	public void processErrorsAfterSave(){
		ProjectMetaInfo projectData = super.getProjectMetaInfo();
		this.processAPIFlags(projectData);
	}
	
	
    /** {@inheritDoc} */
	public boolean visit7(IFieldDeclaration node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(IMethodDeclaration node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(IMethodInvocation node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(ISuperMethodInvocation node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(IFieldAccess node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(IAssignment node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(ISimpleType node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(IClassInstanceCreation node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(ICastExpression node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(ISuperConstructorInvocation node) {
		return true;
	}
	
	
}

package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.tests.javadiff.Framework;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/** parent class that collects all information i want to process 
 * during one run of the JLint lexer.
 *
 */
public abstract class APICompatibilityClientDeltaFileAttributes extends Framework {
	
	/**
	 * Set for each parsed file; after setParameters0 it holds the handler of the last delta file
	 * read.
	 */
	private HandlerDeltaFile2JLin handler = null;
	
	// for the current type declaration, find the entries in the delta file
	// (on the left side) that are reflected in the entries for the class 
	// or one of its superclasses/superinterfaces
	private Set<DeltaFileAttributes> deltaEntriesOfExtendedClass = new HashSet<DeltaFileAttributes>();
	/**
	 * Set by visit7(ITypeDeclaration) once any inherited type has delta entries, and cleared only
	 * at the end of the compilation unit.
	 */
	private boolean inheritedSuperTypeInDeltaFile = false;
	
	// for the current Variable Declaration, find the entries 
	// on the right side of the delta file that belong to the
	// type of this variable (or the methods called on this variable)
	private Set<DeltaFileAttributes> deltaEntriesOfCalledClass = new HashSet<DeltaFileAttributes>();
	/**
	 * Once true it stays true until the end of the compilation unit, so it covers every simple
	 * type seen in that unit.
	 */
	private boolean referencedTypeInDeltaFile = false;
	
	
	/**
	 * State shared by all instances that return the same test name, so a delta file is parsed once
	 * per test name.
	 */
	private static class StaticAttributes {
		// avoid reading one file twice
		private Map<String,Boolean> fileIsRead = new HashMap<String,Boolean>();
		/** current delta file and all other files that are read in are collected in this attribute*/
		private DeltaFileAttributesList deltaAttr = new DeltaFileAttributesList();
		
		
		/**
		 * Creates the entry on first use, so callers never get null.
		 */
		public static StaticAttributes getAttributes(String key) {
			StaticAttributes result = staticAttributes.get(key);
			if (result == null) {
				result = new StaticAttributes();
				staticAttributes.put(key,result);
			}
			return result;
		}
		
		/**
		 * Does nothing, so parsed delta entries stay in the static map for as long as the class is
		 * loaded.
		 */
		public static void flush(String key) {
			
		}
	}
	
	// a map with entries for all tests that are running at one point in time
	private static Map<String,StaticAttributes> staticAttributes = new HashMap<String,StaticAttributes>();
	
	
	@Override
	public void flushStatics0() {
		StaticAttributes.flush(getTestName());
	}
	
	/** get the files from the parameters and save the information from the delta files
	 */
	@Override
	public final boolean setParameters0(ParameterInterface[] parameters, TestObject testObject) {
		// Both parameters may be given, and the files from each are merged into the same list.
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		boolean deltaSet = false;
		// A single file name; a null value is ignored.
		ParameterInterface temp = getParameter("DELTA_SOURCE");
		if (temp != null) {
			String fileName = (String)temp.getValue();
			if (fileName != null) {
				oneDeltaFile(fileName,attr);
				deltaSet = true;
			}
		}
		// An array of file names; an empty array does not count as set.
		temp = getParameter("DELTA_SOURCES");
		if (temp != null) {
			String[] fileNames = (String[])temp.getValue();
			if (fileNames != null) {
				for( String fileName : fileNames) {
					oneDeltaFile(fileName,attr);
					// A name counts as set even if the file does not exist or was already read.
					deltaSet = true;
				}
			}
		}
		if (deltaSet) {
			return true;
		}
		// Thrown only when neither parameter gave at least one file name.
		throw new RuntimeException("Parameter DELTA_SPOURCE is not set");
	}
	
	/**
	 * Skips missing paths, directories and files already read for this test name, without any
	 * message.
	 */
	private void oneDeltaFile(String fileName,StaticAttributes attr) {
		File deltaFile = new File(fileName);
		Boolean isRead = attr.fileIsRead.get(fileName);
		boolean alreadyRead = false;
		if (isRead != null) {
			alreadyRead = isRead.booleanValue();
		}
		if ((deltaFile.exists()) && (deltaFile.isFile()) && (!alreadyRead)) {
			fileToHandler(deltaFile);
			// The file is marked as read even when parsing failed and only printed a stack trace.
			attr.fileIsRead.put(fileName,Boolean.TRUE);
			System.out.println( "finished reading delta file " + fileName);
	    	
		}
	}
	
	private void fileToHandler(File fileToHandle) {

		//get a factory
		 SAXParserFactory factory = SAXParserFactory.newInstance();

		 // Parse and I/O errors are printed, not thrown, so a bad delta file leaves only the
		 // entries parsed before the error.
		 try {
			 // do not resolve external entities
			 factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			 factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			 //get a new instance of parser
			 SAXParser parser = factory.newSAXParser();

			 //parse the file with the delta file handler
			 StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
			 // The handler adds to the shared list, so entries from all files of this test name
			 // add up.
			 handler = new HandlerDeltaFile2JLin(attr.deltaAttr);
	         parser.parse(fileToHandle, handler);
	         
	     } 
		catch (ParserConfigurationException e) {
			 e.printStackTrace();
	     } 
		catch (SAXException e) {
			 e.printStackTrace();
	     } 
		catch (IOException e) {
			 e.printStackTrace();
	     }   
	}
	
	/** parent visit methods diverted in this child class*/	
	
	public abstract void endVisit8(ICompilationUnit node);
	
	/**
	 * Resets the per-unit results so the next compilation unit starts from empty flags.
	 */
	@Override
	public final void endVisit0(ICompilationUnit node) {
		endVisit8(node);
		// delta Entries of the Extended class is initialized in the visit method
		//  for the type declaration for every class or interface
	    deltaEntriesOfExtendedClass = null;
	    inheritedSuperTypeInDeltaFile = false;
	    // delta Entries of the called class are also initialized in the visit method
	    // for the type declaration
	    deltaEntriesOfCalledClass = null;
	    referencedTypeInDeltaFile = false;

	}
	
	
	public abstract boolean visit8(ITypeDeclaration node);
	public abstract boolean visit9(ITypeDeclaration node);
	 
	/** calculate the delta entries for this class */ 
	@Override
	public final boolean visit7(ITypeDeclaration node) {
		// visit8 runs first so that the subclass can fill the inherited types used by the loop
		// below.
		visit8(node);
		
		   
	    deltaEntriesOfExtendedClass = new HashSet<DeltaFileAttributes>();
	    // initialize    
	    deltaEntriesOfCalledClass = new HashSet<DeltaFileAttributes>();
	    boolean found = false;
	    // an Set of all the inherited type names 
	    String inheritedType;
	    
	    StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
	    Set<String> inheritedClassAndInterfaces = getInheritedClassAndInterfaces();
	    // For example, with supertypes A and B where only B has delta entries, the set ends up
	    // holding B's entries and the flag is true.
	    for(Iterator<String> iter = inheritedClassAndInterfaces.iterator();iter.hasNext();) {
	      inheritedType = iter.next();
		  Set<DeltaFileAttributes> entries = attr.deltaAttr.getDeltaEntries(inheritedType);
	      found = (entries.size() > 0);
	      if (found) {
	    	  inheritedSuperTypeInDeltaFile = true;
	    	 if (deltaEntriesOfExtendedClass == null) {
	    		 deltaEntriesOfExtendedClass = entries;  
	    	 } 
	    	 else {
	    		 deltaEntriesOfExtendedClass.addAll(entries);  
	    	 }
	      }
	    }
		visit9(node);
		return true;	
	}

	
	public abstract boolean visit8(ISimpleType node);
	
	/** calculate the delta entries that are connected to the currently visited 
	 * variable or methtod */
	@Override
	public final boolean visit7(ISimpleType node){	
		
		// void is always allowed
		String typeFullName = node.resolveBoundName();
		// void is a keyword, not a type, so it is never looked up in the delta file.
		if ("void".equals(typeFullName)) {
			return true;
		}
		
		boolean found = false;
		Set<DeltaFileAttributes> entries1 = getDeltaEntries(typeFullName);
	    found = (entries1.size() > 0);
	    if (found) {
	    	  this.referencedTypeInDeltaFile = true;
	    }
		// The subclass hook runs after referencedTypeInDeltaFile is updated, so it can read the
		// new value.
		visit8(node);
		return true;
	}
	
	/** get all Information from the delta file that belongs to the package and the class Name*/
	protected Set<DeltaFileAttributes> getDeltaEntries(String packageAndClassName) {
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
	    return attr.deltaAttr.getDeltaEntries(packageAndClassName);
	}
	
	// true if a supertype of the current type has entries in the delta file
	protected boolean deltaFileContainsSupertype() {
		return this.inheritedSuperTypeInDeltaFile;
	}
	
	protected boolean deltaFileContainsReferencedType() {
		return referencedTypeInDeltaFile;
	}
	
	protected Set<DeltaFileAttributes> getDeltaEntriesOfExtendedClass(){
		return deltaEntriesOfExtendedClass;
	}
	
	protected Set<DeltaFileAttributes> getDeltaEntriesOfCalledClass(){
		return this.deltaEntriesOfCalledClass;
	}

	/**
	 * Qualified names of all supertypes of the current type, used to look up delta entries.
	 */
	protected abstract Set<String> getInheritedClassAndInterfaces();
	

}

/*
 * Injects messages read from XML result files into a check run, attaching each message to the
 * source file it names. setParameters0 loads the central files while the central list is empty,
 * and a project file from every source folder, collecting the normalized file names that carry
 * messages. During traversal, visit0 and visit7 for type declarations match the compilation unit's
 * path, or the package-and-type path, against those names. Matching messages go out through
 * addError7 and are removed from their list. processErrors0 emits the project messages left
 * unmatched, and all state sits in a static map keyed by getTestName, so instances with the same
 * test name share it.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAnnotation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IQualifiedName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclarationStatement;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.Framework;
import com.sap.tc.jtools.jtci.exceptions.NestableRuntimeException;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.response.PerformResponse;
import com.sap.tc.jtools.jtci.response.Result;
import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.testobject.FilePosition;
import com.sap.tc.jtools.jtci.testobject.TestObject;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;
import com.sap.tc.jtools.util.structures.StructureTree;
import com.sap.tc.jtools.util.xml.XMLParseException;
import com.sap.tc.jtools.util.xml.XMLTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;

/**
 * This class is a base class for a project level injector. It is
 * used to create checks for a project by outputting error messages
 * on a source code level.<br>
 * 
 * 
 */
public abstract class MessageInjector extends Framework {
	  	
	/**
	 * Per-test state that outlives a single injector instance; flush resets only part of it, so
	 * central messages and pending file names carry over between runs.
	 */
	private static class StaticAttributes {
		/**
		 * Filled only while empty, so central files are normally read once per test name; messages
		 * are removed from it as they are emitted.
		 */
		private List<ResultInterface> centralMessages;
		/**
		 * Reloaded on each setParameters0 call after a flush; whatever no visited file claims is
		 * emitted by processErrors0.
		 */
		private List<ResultInterface> projectMessages;
		/**
		 * Normalized file names that had messages when read; a name is removed after its first
		 * match, so later nodes for the same file do no lookup.
		 */
		private Set<String> filenames;
		private String[] srcDirs = new String[0];
		/**
		 * Stays null until visit0 runs, so the visit7 and endVisit7 methods rely on a compilation
		 * unit having been visited first.
		 */
		private Stack<String> packages;  // Stack of nested packages until now
		private StaticAttributes() {
			centralMessages = new ArrayList<ResultInterface>();
			projectMessages = new ArrayList<ResultInterface>();
			filenames = new HashSet<String>();
			srcDirs = new String[0];
			packages = null;
		}
		/**
		 * Creates and registers the entry on first use, so every caller with the same key works on
		 * one shared object.
		 */
		static public StaticAttributes getAttributes(String key) {
			StaticAttributes result = MessageInjector.staticAttributes.get(key);
			if (result == null) {
				result = new StaticAttributes();
				MessageInjector.staticAttributes.put(key, result);
			}
			return result;
		}
		/**
		 * flushes the variable attributes for the given test
		 * @param testName name of the test
		 */
		static public void flush(String testName) {
			// Central messages and file names are left untouched, which lets setParameters0 skip
			// rereading central files on the next run.
			StaticAttributes attr = staticAttributes.get(testName);
			if (null != attr) {
				attr.projectMessages = new ArrayList<ResultInterface>();
				attr.srcDirs = new String[0];
				attr.packages = null;
			}
		}
	}
	/**
	 * Keyed by test name; entries are never removed, only partly reset by flush.
	 */
	private static Map<String, StaticAttributes> staticAttributes 
	 		= new HashMap<String, StaticAttributes>();
  	/**
	 * Return the project dependent filename.
	 * @return the filename
	 */
	protected abstract String getProjectFilename();
	/**
	 * Return the centralfilenames, can be null
	 */
	protected abstract String[] getCentralFilenames();
	
    /**
     * {@inheritDoc}
     * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit0(com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit)
     */
	public boolean visit0(ICompilationUnit node) {
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		String currentFileName = node.getFileName();
		// Strips a matching source folder plus one separator character; for example, folder
		// "/p/src" and file "/p/src/a/B.java" give "a/B.java", normalized to "a.B.java". Later
		// folders are tested against the already-shortened name.
		for (int i = 0; i < attr.srcDirs.length; i++) {
			if (currentFileName.startsWith(attr.srcDirs[i])) {
				int pos = attr.srcDirs[i].length();
				currentFileName = currentFileName.substring(pos + 1);
			}
		}
		currentFileName = normalize(currentFileName);
		
		// Both lists are searched because project and central messages can name the same file;
		// removing the name prevents a second search for this file.
		if(attr.filenames.contains(currentFileName)){
			outputForFile(attr.projectMessages, currentFileName, node);
			outputForFile(attr.centralMessages, currentFileName, node);
			attr.filenames.remove(currentFileName);
		}
		// A fresh stack per compilation unit keeps the previous file's package from leaking, since
		// the package pushed by visit7 is never popped.
		attr.packages = new Stack<String>();
		return true;
	}
	
    
    /**
     * {@inheritDoc}
     * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration)
     */
    public boolean visit7(IPackageDeclaration node) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        
        // Components are joined with "/", so {"a","b"} becomes "a/b"; an empty array would fail at
        // index 0.
        String[] nameComponents = node.getName();
        StringBuffer packageName = new StringBuffer();
        packageName.append(nameComponents[0]);
        for(int i = 1; i < nameComponents.length; i++)
            packageName.append("/"+nameComponents[i]);
        attr.packages.push(packageName.toString());
        return true;
    }
    
    /**
     * {@inheritDoc}
     * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration)
     */
    public boolean visit7(ITypeDeclaration node) {
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		
		String currentClassName = node.getName().getIdentifier();
		// Nested types push further names, so the stack builds the path used to rebuild a file
		// name.
		attr.packages.push(currentClassName);
		// With a stack of "a/b" and "C", this yields "a.b.C.java", matching a message whose file
		// was "a/b/C.java" even when the compilation unit's own path did not match.
		String currentFileName = fileNameFromClassname(attr.packages);
		if(attr.filenames.contains(currentFileName)){
			outputForFile(attr.projectMessages, currentFileName, node);
			outputForFile(attr.centralMessages, currentFileName, node);
			attr.filenames.remove(currentFileName);
		}
        return true;
    }
	  
    /**
     * {@inheritDoc}
     * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IAnnotation)
     */
    public boolean visit7(IAnnotation node) {
		// Returns true without any action, as the remaining visit7 methods in this class do.
		return true;
	}

	public boolean visit7(IFieldDeclaration node) {
		return true;
    }
    
    /**
     * {@inheritDoc}
     * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration)
     */
    public boolean visit7(IMethodDeclaration node) {
        return true;
    }
    
    /**
     * {@inheritDoc}
     * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration)
     */
    public boolean visit7(IImportDeclaration node) {
        return true;
    }

    /**
     * {@inheritDoc}
     * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration)
     */
    public boolean visit7(IVariableDeclaration node) {
        return true;
    }
    
    /**
     * {@inheritDoc}
     * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation)
     */
    public boolean visit7(IConstructorInvocation node) {
        return true;
    }
    
    /**
     * {@inheritDoc}
     * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression)
     */
    public boolean visit7(IInstanceofExpression node) {
        return true;
    }

   /**
    * {@inheritDoc}
    * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IQualifiedName)
    */
   public boolean visit7(IQualifiedName node) {
       return true;
   }

   /**
    * {@inheritDoc}
    * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclarationStatement)
    */
   public boolean visit7(IVariableDeclarationStatement node) {
       return true;
   }

   /**
    * {@inheritDoc}
    * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#visit7(com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName)
    */
   public boolean visit7(ISimpleName node) {
       return true;
   }
 
   /**
    * {@inheritDoc}
    * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#endVisit0(com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit)
    */
	public void endVisit0(ICompilationUnit node) {}
  
	/**
	 * {@inheritDoc}
	 * Also pops the class name from packages.
	 * 
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.Framework#endVisit7(com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration)
	 */
	public void endVisit7(ITypeDeclaration node) {
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		// Balances the push in visit7 for type declarations, so a following sibling type builds
		// its name from the right stack.
		attr.packages.pop();
	}
  
	/**
	 * Reconstructs the prospected filename from the
	 * given packages.
	 * @param packages the packages and names
	 * @return reconstructed filename 
	 */
	private String fileNameFromClassname(Stack<String> packages) {
		String result = null;
		StringBuffer buf = new StringBuffer();
		// The caller has just pushed a class name, so the stack is never empty here; with no
		// package, the class name alone forms the path.
		buf.append(packages.elementAt(0));
		for(int i = 1; i < packages.size(); i++)
			buf.append("/" + packages.elementAt(i));
		buf.append(".java");
		result = buf.toString();
		result = normalize(result);
		return result;
	}
  
	/**
	 * Output all message to JLin, that match the current file name
	 * @param msg messages that are left
	 * @param currentFile current File name
	 * @param node the node that is visited
	 */
	private void outputForFile(List<ResultInterface> msg, String currentFile, Traversable node) {
		// Only messages with a file position equal to currentFile are emitted; removal through the
		// iterator means each message reaches addError7 once.
		Iterator<ResultInterface> it = msg.iterator();
		while (it.hasNext()) {
			Result oneMessage = (Result) it.next();
			TestObjectPosition pos = oneMessage.getResultPosition();
			
			String filename = null;
			if (pos instanceof FilePosition) {
				FilePosition fpos = (FilePosition) pos;
				filename = fpos.getFile();
				filename = normalize(filename);
				if (currentFile.equals(filename)) {
					outputMessage(oneMessage, node);
					it.remove();
				}
			} else {
				// Messages without a file position stay in the list and are logged again on every
				// call.
				logMessage("Info: JLin MessageInjector Unhandled position type " + (pos == null ? "" : pos.getClass().getName()),
						node);
			}
		}
	}

	
  
	@Override
	public boolean setParameters0(ParameterInterface[] parameters, TestObject testObject) {
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		File messageFile = null;
		String[] centralFilenames = getCentralFilenames();
		String relativeFilename = getProjectFilename();
		
		ParameterInterface tmp = getParameter("Source folders");
			// Source folders must be set before files are read, because the project file is looked
			// up under each of them.
			attr.srcDirs = (String[]) tmp.getValue();
	  
			// The isEmpty guard is what keeps central files from being reread after a flush; if
			// none were readable, the next run tries again.
			if (centralFilenames != null && attr.centralMessages.isEmpty()) {
				final int length = centralFilenames.length;
				for (int i = 0; i < length; i++) {
					String centralFilename = centralFilenames[i];
					messageFile = new File(centralFilename);
					if (messageFile.canRead()) {
						logMessage("Info: Using messages File " + centralFilename, null);
						// readFile also records each message's file name in the shared filenames
						// set.
						List<ResultInterface> oneFile = readFile(messageFile, attr.filenames);
						attr.centralMessages.addAll(oneFile);
					} else {
						logMessage("Info: Could not find File " + centralFilename,
								null);
					}
				}
			}
			if (relativeFilename != null) {
				// Every readable copy under any source folder is added, so the same relative file
				// in two folders contributes twice.
				for (int i = 0; i < attr.srcDirs.length; i++) {
					String oneDir = attr.srcDirs[i];
					String completeName = oneDir + File.separator + relativeFilename;
					messageFile = new File(completeName);
					if (messageFile.canRead()) {
						logMessage("Info: Using messages File " + completeName, null);
						List<ResultInterface> oneFile = readFile(messageFile, attr.filenames);
						attr.projectMessages.addAll(oneFile);
					} else {
						logMessage("Info: Could not find File " + completeName, null);
					}
				}
			}
	  
		return true;
	}

	/**
	 * Outputs the project messages that have not been matched to a visited file.
	 */
	@Override
	public void processErrors0(List<ResultInterface> messageList) {
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		// Leftover project messages are emitted with a null node; leftover central messages are
		// kept and not emitted here.
		if (!attr.projectMessages.isEmpty()) {
			Iterator<ResultInterface> it = attr.projectMessages.iterator();
			while (it.hasNext()) {
				Result tmp = (Result) it.next();
				outputMessage(tmp, null);
			}
		}
	}
 
  	public final void flushStatics0() {
		StaticAttributes.flush(getTestName());	
	}
  
	/**
	 * Read the messages from File in
	 * @param in File to read
	 * @param filenames Set of files to remember
	 * @return List of raw data
	 */
	private List<ResultInterface> readFile(File in, Set<String> filenames) {
		// Parses the file, then normalizes and records the file name of each file-positioned
		// result; results of other position types are still returned.
		List<ResultInterface> result = new ArrayList<ResultInterface>();
		if (in.canRead()) {
			addResultsFromFile(in, result);
		}
		Iterator<ResultInterface> it = result.iterator();
		while (it.hasNext()) {
			ResultInterface tmp = it.next();
			TestObjectPosition pos = tmp.getResultPosition();
			String filename = null;
			if (pos instanceof FilePosition) {
				FilePosition fpos = (FilePosition) pos;
				filename = fpos.getFile();
				filename = normalize(filename);
			} else {
				String txt = "";
				if (pos != null) {
					txt = pos.getClass().getName();
				}
				logMessage("Info: JLin MessageInjector Unhandled position type " + txt,
					null);
			}
			if (filename != null) {
				filenames.add(filename);
			}
		}
		return result;
	}
  
	/**
	 * Normalizes a name of a File or Class. Replaces all
	 * characters according to: 
	 * $ by .
	 * / by .
	 * \ by .
	 * @param filename
	 * @return normalized result
	 */
	private String normalize(String filename) {
		// For example, "a/b/C$D" and "a\b\C.D" both become "a.b.C.D", so nested-type and
		// platform-specific separators compare equal.
		String result = filename.replace('$','.');
		result = result.replace('/','.');
		result = result.replace('\\','.');
		return result;
	}

	private void addResultsFromFile(File file, List<ResultInterface> rawResults) {
		String fileName = null;
		FileInputStream in = null;
		try {
			// The canonical path is used both for opening and in error texts.
			fileName = file.getCanonicalPath();
			in = new FileInputStream(fileName);
			StructureTree tree = XMLTool.parseStream(in);
			PerformResponse pr = new PerformResponse(tree);
			rawResults.addAll(Arrays.asList(pr.getResults()));
		} catch (IOException e) {
			// Checked IO and XML parse failures are rethrown unchecked, which stops
			// setParameters0.
			throw new NestableRuntimeException("JLin error: IO Exception: " + fileName, e);
		} catch (XMLParseException e) {
			throw new NestableRuntimeException("JLin error: XML Exception: " + fileName, e);
		} finally {
			// A failing close also throws, and that exception replaces any exception already
			// raised in the try block.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					throw new NestableRuntimeException(
						"JLin error: IO Exception: during close" + fileName,
						e);
				}
			}
		}
	}

	private void outputMessage(Result theMessage, Traversable node) {
		theMessage.toString();
		Properties parameter = theMessage.getErrorParameters(); 
		// Messages whose key isValidKey rejects get their text stored as GENERAL_MESSAGE and a key
		// chosen from the PR priority.
		String key = parameter.getProperty("__MSG_KEY");
		if (!isValidKey(key)) {
			String messageText = theMessage.getErrorText();
			parameter.setProperty("GENERAL_MESSAGE", messageText);
			String prioS = parameter.getProperty("PR");
			// Throws NumberFormatException when PR is missing or not numeric.
			int prioI = Integer.parseInt(prioS);
			// Priorities 0 to 4 map to a fixed key each; any other value is logged and the
			// original key is kept.
			if (prioI == 0) {
				// Severe error
				key = "apidiff.36.Severe";
			} else 	if (prioI == 1) {
				// Error
				key = "apidiff.36.High";
			} else 	if (prioI == 2) {
				// Warning 
				key = "apidiff.36";
			} else 	if (prioI == 3) {
				// Information
				key = "apidiff.36.Low";
			} else 	if (prioI == 4) {
				// Invisible
				key = "apidiff.36.Invisible";
			} else {
				// JLin Problem
				logMessage("Info: JLin MessageInjector invalid priority " + prioS, node);
			}
		}
		// PR is dropped in both branches, so it never reaches addError7 as a message parameter.
		parameter.remove("PR");
		TestObjectPosition pos = theMessage.getResultPosition();
		String link = parameter.getProperty("__LINK");
		addError7(key, parameter, pos, link);
	}
  
}

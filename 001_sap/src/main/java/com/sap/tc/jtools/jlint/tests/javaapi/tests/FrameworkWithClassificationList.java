/*
 * Loads per-test lists of class or package entries from csv or zipped csv files and hands each
 * type declaration of the walked source to three priority hooks, each with its matching list.
 * setParameters0 first reads the CLASSLIST_NO_JLIN files into an ignore set, then fills one map
 * per priority keyed by canonical file path, and only then calls setParameters8. The maps live in
 * a static registry by test name, so instances with the same test name share them. While walking,
 * a stack of type names tracks nesting: it is reset per unit, pushed per type, popped in endVisit7
 * and must be empty at unit end.
 */
package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAnnotation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IQualifiedName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclarationStatement;
import com.sap.tc.jtools.jlint.tests.javadiff.Framework;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * combining the tree driver and the evaluation of the class lists
 * - the lists are always read; each type declaration is handed to the
 *   prio 1, 2 and 3 visits together with the matching list
 */
public abstract class FrameworkWithClassificationList extends Framework{
  /**
   * Package of the current compilation unit, joined with dots; getPackageAndClass returns it while
   * no type is open.
   */
  private String    packageName;                      // current class structure
  /**
   * Names of the open type declarations with the innermost on top, so nested classes stack up
   * while their outer class stays open.
   */
  private Stack<String> classNames;
  
  public FrameworkWithClassificationList(){
  	super();
  }
  
  /**
   * Per-test holder of the three priority maps; each map goes from a list file's canonical path to
   * the entries read from that file.
   */
  private static class StaticAttributes{
    private Map<String, Set<String>>  allAPIClasses1 = new HashMap<String, Set<String>>();     // classes/packages for prio1 analysis;
    private Map<String, Set<String>>  allAPIClasses2 = new HashMap<String, Set<String>>();     // classes/packages for prio2 analysis;
    private Map<String, Set<String>>  allAPIClasses3 = new HashMap<String, Set<String>>();     // classes/packages for prio3 analysis;
    
    /**
     * Creates and registers an empty holder on first use, so later calls with the same test name
     * get the same maps.
     */
    public static StaticAttributes getAttributes(String testName){
      StaticAttributes result = staticAttributes.get(testName);
      if(result == null){
        result = new StaticAttributes();
        staticAttributes.put(testName, result);
      }
      return result;
    }
    
    public static void flush(String testName){
    }
  }
  
  /**
   * Registry of holders by test name, held statically and so shared by all instances of every
   * subclass.
   */
  private static Map<String, StaticAttributes> staticAttributes = new HashMap<String, StaticAttributes>();

  /**
   * Reads the exclusion lists first so their entries can be stripped from every priority list,
   * then fills the three maps before calling setParameters8; always returns true, since read
   * failures are only logged.
   */
  @Override
  public final boolean setParameters0(ParameterInterface[] parameters, TestObject testMetaData) {
    StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
    Set<String> ignoreAPIClasses = new HashSet<String>();
    // get the list files of classes that are excluded from the analysis
    ParameterInterface noJlinParam = getParameter("CLASSLIST_NO_JLIN");
    // A missing parameter, a null value or a path that is not an existing regular file is skipped
    // without any message.
    if(noJlinParam != null){
      String noJlinFiles[] = (String[])noJlinParam.getValue(); 
      if(noJlinFiles != null){
        for(String oneName: noJlinFiles){
          File oneListFile = new File(oneName);
          if(oneListFile.exists() && oneListFile.isFile()){
            Set<String> fileClasses = readFile(oneListFile);
            ignoreAPIClasses.addAll(fileClasses);
          }
        }
      }
    }
    // As the maps persist per test and are keyed by canonical path, a file loaded in an earlier
    // call for the same test is not read again and the current ignore set is not applied to it.
    evalClasslistParam(attr.allAPIClasses1, "CLASSLIST",          ignoreAPIClasses);
    evalClasslistParam(attr.allAPIClasses2, "CLASSLIST_RAMPUP2",  ignoreAPIClasses);
    evalClasslistParam(attr.allAPIClasses3, "CLASSLIST_RAMPUP3",  ignoreAPIClasses);
    
    setParameters8(parameters, testMetaData);
    return true;
  }
  
  /**
   * Gives the name pushed for the innermost open type, or the package name when no type is open,
   * e.g. com.sap before the first type declaration of a unit in package com.sap.
   */
  protected String getPackageAndClass(){
    String result = null;
    if(classNames.isEmpty()){
      result = packageName;
    } else {
      result = classNames.peek();
    }
    return result;
  }
  
  /**
   * set the parameters
   */
  public abstract boolean setParameters8(ParameterInterface[] parameters, TestObject testMetaData);

  /**
   * Pushes the type's binding name before calling visit8 and the priority hooks, so
   * getPackageAndClass inside them reports this type; the hooks run in order 1, 2, 3, and the
   * first returning false skips the rest and makes the result false.
   */
  @Override
  public final boolean visit7(
    ITypeDeclaration node)
  {
    ISimpleName nameNode = node.getName();
    if(nameNode != null){
      ITypeBinding bind = nameNode.resolveTypeBinding();
      String packageAndClass = bind.getName();
      classNames.push(packageAndClass);
      visit8(node);
      // The maps are fetched by test name at visit time, so the hooks see whatever setParameters0
      // loaded for this test.
      StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
      if(!visit8Prio1(node, attr.allAPIClasses1)){
        return false;
      }
      if(!visit8Prio2(node, attr.allAPIClasses2)){
        return false;
      }
      if(!visit8Prio3(node, attr.allAPIClasses3)){
        return false;
      }
      return true;
    } else {
      // A type declaration without a name node aborts the walk.
      throw new RuntimeException("Type without a name? ");
    }
  }
  
  
  public abstract boolean visit8(ITypeDeclaration node);
  
  public abstract boolean visit8Prio1(ITypeDeclaration node, Map<String, Set<String>> classes);
  public abstract boolean visit8Prio2(ITypeDeclaration node, Map<String, Set<String>> classes);
  public abstract boolean visit8Prio3(ITypeDeclaration node, Map<String, Set<String>> classes);
  
  @Override
  public final void flushStatics0(){
    // The subclass flushes its own state before the per-test holder is flushed.
    flushStatics8();
    StaticAttributes.flush(getTestName());
  }
  
  public abstract void flushStatics8();

  /**
   * reads the list files given by one parameter into the map, keyed by canonical path.
   * Files already in the map or not existing are skipped.
   * @param mapToFill map receiving the classes of each file
   * @param paramValue name of the parameter holding the file names
   * @param ignoreAPIClasses entries removed from each read list
   */
  private void evalClasslistParam(Map<String, Set<String>> mapToFill, String paramValue, Set<String> ignoreAPIClasses){
    ParameterInterface param      = getParameter(paramValue);
    if(param != null){
      String files[] = (String[])param.getValue(); 
      if(files != null){
        for(String oneName: files){
          File oneListFile = new File(oneName);
          try {
            // The canonical path makes different spellings of one file, such as ./a.csv and a.csv,
            // give the same key, so that file is read only once.
            String key = oneListFile.getCanonicalPath();
            if (!mapToFill.containsKey(key)) {
              if (oneListFile.exists() && oneListFile.isFile()) {
                Set<String> classes = readFile(oneListFile);
                
                // remove all that we do not want to analyze
                classes.removeAll(ignoreAPIClasses);
                
                mapToFill.put(key, classes);
              }
            }
          } catch (IOException e) {
            // getCanonicalPath can throw; the failure is logged as an error and the loop goes on
            // with the next file.
            Properties params = new Properties();
            params.put("GENERAL_MESSAGE", "IO Exception while reading: " + oneListFile.getAbsolutePath());
            addError("apidiff.36.Log", params, null);
            e.printStackTrace(System.out);
          }
        }
      }
    }
  }
  
  /**
   * calls the right handler for handling a set of files, depending on the file name
   * can be csv of zipped csv
   */
  private Set<String> readFile(File oneListFile){
    System.out.println("checking file " + oneListFile.getName());

    String name = oneListFile.getName();
    // The extension is the last three characters compared case-insensitively, so list.CSV is read
    // as csv and list.txt is rejected; a dot before them is not required.
    int beginIndex = name.length();
    String extension = name.substring(beginIndex - 3);
    
    Set<String> result;
    
    if("zip".equalsIgnoreCase(extension)){
      result = readZipFile(oneListFile);
    } else if("csv".equalsIgnoreCase(extension)){
      result = readCSVFile(oneListFile);
    } else {
      // Any other ending aborts the parameter setup with a RuntimeException.
      throw new RuntimeException("unknown extension; expected csv or zip, file " + oneListFile);
    }
    System.out.println("checking file " + oneListFile.getName() + " has enties: " + result.size());
    return result;
  }
  
  /**
   * reads one plain file
   */
  private Set<String> readCSVFile(File oneListFile){
    // Each whole line becomes one entry; lines are not split at commas, and repeated lines
    // collapse in the set.
    Set<String> result = new HashSet<String>();
    try {
      FileReader fileReader = null;
      BufferedReader reader = null;
      try {
        // FileReader decodes with the platform default charset, unlike the zip path, which reads
        // UTF-8.
        fileReader = new FileReader(oneListFile);
        reader = new BufferedReader(fileReader);
        String oneLine = reader.readLine();
        while(oneLine != null){
          result.add(oneLine);
          oneLine = reader.readLine();
        }
      } finally {
        if (reader != null) {
          reader.close();
        }
        if (fileReader != null) {
          fileReader.close();
        }
      }
    } catch (FileNotFoundException e) {
      // On a read failure the error is logged and the lines read so far are returned, possibly an
      // empty set.
      Properties params = new Properties();
      params.put("GENERAL_MESSAGE", "File not found. searching for: " + oneListFile.getAbsolutePath());
      addError("apidiff.36.Log", params, null);
      e.printStackTrace();
    } catch (IOException e) {
      Properties params = new Properties();
      params.put("GENERAL_MESSAGE", "IO Exception while reading: " + oneListFile.getAbsolutePath());
      addError("apidiff.36.Log", params, null);
      e.printStackTrace();
    } 
    return result;
  }

  @Override
  public boolean visit7(
    IPackageDeclaration node)
  {
    // Joins the name parts with dots, e.g. com, sap, x gives com.sap.x, and then starts a fresh
    // type stack.
    String[] nameComponents = node.getName();
    packageName = nameComponents[0];
    for (int i = 1; i < nameComponents.length; i++) {
      packageName = packageName + "."+ nameComponents[i];
    }
    classNames = new Stack<String>();
    return true;
  }

  @Override
  public void endVisit0(
    ICompilationUnit node)
  {
    // Every name pushed for a type must have been popped by endVisit7 when the unit ends; a
    // leftover name aborts with a RuntimeException naming it.
    if(!classNames.isEmpty()){
      String className = classNames.pop();
      throw new RuntimeException("Class is not empty " + className);
    }
  }

  public abstract boolean visit8(ICompilationUnit node);

  /**
   * Each compilation unit starts with an empty type stack before control passes to the subclass's
   * visit8.
   */
  @Override
  public final boolean visit0(ICompilationUnit node) {
    classNames = new Stack<String>();
    boolean result = visit8(node);
    return result;
  }
  
  
  @Override
  public void endVisit7(
    ITypeDeclaration node)
  {
    // Closes the push made in visit7 for the same type declaration.
    classNames.pop();
  }

  
  // annotations are not handled here
  @Override
  public boolean visit7(
    IAnnotation node)
  {
    return true;
  }  

  /**
   * Merges the lines of every entry in the archive into one set, decoding them as UTF-8; entry
   * names are not checked.
   */
  private Set<String> readZipFile(File oneListFile) {
    Set<String> result = new HashSet<String>();
    try {
      InputStream fileStream = null;
      ZipInputStream zipinputstream = null;
      try {
        fileStream = new FileInputStream(oneListFile);
        zipinputstream = new ZipInputStream(fileStream);
        ZipEntry zipentry = zipinputstream.getNextEntry();
        while (zipentry != null) {
          // for each entry to be extracted; the readers are not closed,
          // as that would close the zip stream before the next entry
          InputStreamReader entryReader = new InputStreamReader(zipinputstream, "UTF-8");
          BufferedReader reader = new BufferedReader(entryReader);
          String line;

          while ((line = reader.readLine()) != null) {
            result.add(line);
          }

          // closeEntry skips any unread rest of the entry so that getNextEntry starts at the
          // following one.
          zipinputstream.closeEntry();
          zipentry = zipinputstream.getNextEntry();
        }
      } finally {
        if (zipinputstream != null) {
          zipinputstream.close();
        }
        if (fileStream != null) {
          fileStream.close();
        }
      }
    } catch (IOException e) {
      // Failures are logged as in readCSVFile and the entries read so far are returned.
      Properties params = new Properties();
      params.put("GENERAL_MESSAGE", "IO Exception while reading: " + oneListFile.getAbsolutePath());
      addError("apidiff.36.Log", params, null);
      e.printStackTrace();
    }
    return result;
  }

  /**
   * do not handle names
   */
  @Override
  public boolean visit7(
    ISimpleName node)
  {
    return true;
  }

  /**
   * These node visitors only return true and are not final, so subclasses may override them to
   * inspect such nodes.
   */
  @Override
  public boolean visit7(
    IImportDeclaration node)
  {
    return true;
  }

  @Override
  public boolean visit7(
    IVariableDeclaration node)
  {
    return true;
  }

  @Override
  public boolean visit7(
    IConstructorInvocation node)
  {
    return true;
  }

  @Override
  public boolean visit7(
    IInstanceofExpression node)
  {
    return true;
  }

  @Override
  public boolean visit7(
    IQualifiedName node)
  {
    return true;
  }

  @Override
  public boolean visit7(
    IVariableDeclarationStatement node)
  {
    return true;
  }

  
}

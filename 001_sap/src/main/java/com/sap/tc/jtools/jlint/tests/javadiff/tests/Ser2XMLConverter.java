/*
 * Converts serialized cross-reference and class-list databases (.ser files read with
 * ObjectInputStream) into XML documents that name XSL stylesheets, plus one index XML listing each
 * processed project. generateXML is the entry path: it checks the folders, copies the auxiliary
 * XSL and HTML files, and then hands over to serFilesProcessor. For XREF_ that method first builds
 * the XF files through XRefToXFConverter, which also fills the static data. It then deserializes
 * each matching file's ProjectMetaInfo, passes it to the XREF or CList class processor and writes
 * one XML per file. The makeNode helpers link each referenced class to the file of its owning
 * project, so data must be loaded before they run. An optional filter drops listed classes from
 * the references and records the classes it lets through.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

public class Ser2XMLConverter {

  /**
   * Class lookup filled by generateXFFiles from XRefToXFConverter. Being static, it is shared by
   * all instances and keeps the last generated value. makeNode reads it to find a class's project
   * and throws NullPointerException while it is still null.
   */
  private static APIMetaInfo data = null;
  /**
   * Turned on by initFilteredClasses. While it is false, filterClass lets every name through and
   * records nothing.
   */
  private boolean activeFilter = false;
  /**
   * Class names whose references are left out of the XREF output; filled from the keys of the
   * filter file.
   */
  private Set<String> filteredClasses = new HashSet<String>();
  /**
   * Every name that passed filterClass while the filter was active, written out later by
   * recordNotFilteredClasses.
   */
  private Set<String> notFilteredClasses = new HashSet<String>();

  /**
   * Written into the output folder with one class name per line.
   */
  private static final String NOT_FILTERED_OUT_FILE_NAME = "notFilteredClasses.properties";
  /**
   * Subfolder of the output folder that holds the generated XF_*.ser files; serFilesProcessor
   * looks for the companion files here.
   */
  private static final String XFFOLDERNAME = "XFFiles";

  /**
   * Project names that link to a static HTML page instead of an XREF_ XML file; these pages are
   * among the files searchAndCopyAuxFiles copies.
   */
  private static final String IGNOREDPROJECTUNKNOWN = "unknown";
  private static final String IGNOREDPROJECTEXTERN = "extern";
  /**
   * Page name used when a class has no known project.
   */
  private static final String OTHERCLASSES = "other";

  /**
   * folder, where auxiliary files for creation of proper html output files are
   * to be found
   */
  private static final String XSLFOLDER = "resources";

  /**
   * Prints every class of each .ser file in rootFolder whose name starts with serFilePrefix and
   * writes no files. An error in one file is printed, and the loop goes on with the next file.
   */
  public void xrefScanner(String rootFolder, String serFilePrefix) {

    File input = new File(rootFolder);
    if (!(input.isDirectory())) {
      System.out.println(rootFolder + "is not a valid folder !");
      return;
    }

    MySerFileFilter serFileFilter = new MySerFileFilter(serFilePrefix);

    // list returns bare names, so each one is joined to rootFolder below. The filter needs both
    // the prefix and the .ser ending.
    String[] serFiles = input.list(serFileFilter);

    for (int i = 0; i < serFiles.length; i++) {
      String file = rootFolder + File.separator + serFiles[i];
      System.out.println("Processing file " + file);
      try {
        InputStream fileStream = new FileInputStream(file);
        BufferedInputStream bufferedStream = new BufferedInputStream(fileStream);
        ObjectInputStream objectStream = new ObjectInputStream(bufferedStream);
        //Reconstruct object from file
        Object loaded = objectStream.readObject();

        ProjectMetaInfo info = null;

        // Any other deserialized type, or null, is reported as invalid data.
        if ((loaded != null) && (loaded instanceof ProjectMetaInfo))
        {
          info = (ProjectMetaInfo)loaded;
          System.out.println("project name: " + info.getProjectName());
          System.out.println("processed classes list: " + info.getProjectClasses().toString());
          System.out.println();

          //print out data for each class

          Iterator<String> iter = info.getProjectClasses().iterator();
          while (iter.hasNext()) {
            String packageAndClass = iter.next();
            System.out.println(packageAndClass);

            InstanceMetaInfo instanceInfo = info.getInstanceMetaInfo(packageAndClass);
            System.out.println("host: " + instanceInfo.getHostName());

            // The three instanceof checks are independent, so an object that matches more than one
            // type prints every matching block.
            if (instanceInfo instanceof InstanceMetaInfoXref) {
              System.out.println("ancestors: " + ((InstanceMetaInfoXref)instanceInfo).getAncestors());
              System.out.println("implementation references: " + ((InstanceMetaInfoXref)instanceInfo).getImplementationReferences());
              System.out.println("signature references: " + ((InstanceMetaInfoXref)instanceInfo).getSignatureReferences());
              Map<String, Set<String>> methodUseMethods = ((InstanceMetaInfoXref)instanceInfo).getMethodUseMethods();
              // The xref maps may be null, and each map has its own message for that case.
              if (methodUseMethods != null) {
                Iterator<String> it = methodUseMethods.keySet().iterator();
                while (it.hasNext()) {
                  String next = it.next();
                  System.out.println("method " + next + "uses methods: " + methodUseMethods.get(next));
                }
              } else {
                System.out.println("no method uses methods found");
              }

              Map<String, Set<String>> methodUseFields = ((InstanceMetaInfoXref)instanceInfo).getMethodUseFields();
              if (methodUseFields != null) {
                Iterator<String> it = methodUseFields.keySet().iterator();
                while (it.hasNext()) {
                  String next = it.next();
                  System.out.println("method " + next + "uses fields: " + methodUseFields.get(next));
                }
              } else {
                System.out.println("no method uses fields found");
              }

              Set<String> fields = ((InstanceMetaInfoXref)instanceInfo).getDefinedFields();
              if (fields != null) {
                System.out.println("defined fields: " + fields);
              } else {
                System.out.println("no record for defined fields found");
              }
            }

            // usedInMethod maps a member of this class to the methods that use it. Only the keys
            // of both levels are printed, not the inner sets.
            if (instanceInfo instanceof InstanceMetaInfoXrefAna) {
              System.out.println("used by classes: " + ((InstanceMetaInfoXrefAna)instanceInfo).get_usedInClass().keySet().toString());
              Map<String, Map<String, Set<String>>> usedInMethod = ((InstanceMetaInfoXrefAna)instanceInfo).get_usedInMethod();

              Iterator<String> it = usedInMethod.keySet().iterator();
              while (it.hasNext()) {
                String usedMethod = it.next();
                System.out.println("used method: " + usedMethod);
                Map<String, Set<String>> usingMethods = usedInMethod.get(usedMethod);

                Iterator<String> usingIter = usingMethods.keySet().iterator();
                while (usingIter.hasNext()) {
                  String usingMethod = usingIter.next();
                  System.out.println("    using method: " + usingMethod);
                }
              }
            }

            if (instanceInfo instanceof InstanceMetaInfoCListGen) {
              System.out.println("APIUsage: " + ((InstanceMetaInfoCListGen)instanceInfo).getAPIUsage());
              System.out.println("Result usage: " + ((InstanceMetaInfoCListGen)instanceInfo).getResAPIUsage());
              System.out.println("Reason: " + ((InstanceMetaInfoCListGen)instanceInfo).getReasonAPIUsage());
              System.out.println("APIDef: " + ((InstanceMetaInfoCListGen)instanceInfo).getAPIDef());
              System.out.println("Result def: " + ((InstanceMetaInfoCListGen)instanceInfo).getResAPIDef());
              System.out.println("Reason: " + ((InstanceMetaInfoCListGen)instanceInfo).getReasonAPIDef());
            }
            System.out.println();
          }

        } else {
          System.out.println("Invalid data in file " + file);
        }

      } catch (FileNotFoundException e) {
        System.out.println("File " + file + " cannot be found !");
      } catch (IOException e) {
        System.out.println("Error reading contents of file " + file);
      } catch (ClassNotFoundException e) {
        System.out.println("Class of object inside file " + file + " cannot be found !");
      }
    }
  }

  /** 
   *  construct the codeline name from the folder name rootFolder where
   * th .ser files are stored
   */
  private String extractCodeline(String rootFolder) {
    //convert all separator characters to the file separator for the system
    char ch = File.separatorChar;
    // Both slash kinds are mapped to the system separator so that either spelling of the path
    // splits the same way.
    String result = rootFolder.replace('/', ch);
    result = result.replace('\\', ch);

    //remove all trailing separator characters from the end
    while (result.endsWith("" + ch))
      result = result.substring(0, result.length() - 1);

    // The folder is read as .../codeline/project, so the result is the second-to-last path
    // element. With '/' separators, "/data/cl7/proj/" becomes "/data/cl7/proj", then "/data/cl7",
    // then "cl7". A path with no separator left after trimming makes substring throw, and the
    // result is an empty name.
    try {
      //in result is removed the project folder name
      result = result.substring(0, result.lastIndexOf(ch));

      //remove everything before the last separator character
      result = result.substring(result.lastIndexOf(ch) + 1);

      return result;
    } catch (Exception e) {
      System.out.println("Error extracting the codeline name from the folder name - " + rootFolder);
      return "";
    }
  }

  /**
   * Cuts off the argument list and then the last dotted part, leaving the owner class.
   * "p.C.m(int)" gives "p.C.m" and then "p.C"; without a parenthesis, "p.C.f" gives "p.C". A name
   * with no dot throws StringIndexOutOfBoundsException.
   */
  private String extractPackAndClFromMethod(String methodName) {
    if (methodName.indexOf("(") != -1) {

      String packAndCl = methodName.substring(0, methodName.indexOf("("));
      packAndCl = packAndCl.substring(0, packAndCl.lastIndexOf("."));

      return packAndCl;
    } else {
      return methodName.substring(0, methodName.lastIndexOf("."));
    }
  }

  /**
   * Field names are expected in the form owner.field:type, so "p.C.f:int" gives "p.C.f" and then
   * "p.C". A name without ':', or without a dot before it, throws StringIndexOutOfBoundsException.
   */
  private String extractPackAndClFromField(String fieldName) {
    String packAndCl = fieldName.substring(0, fieldName.indexOf(":"));
    packAndCl = packAndCl.substring(0, packAndCl.lastIndexOf("."));

    return packAndCl;
  }

  /**
   * For a class name that serves as its own lookup key.
   */
  private Element makeNode(Document doc, String elemName, String attrName, String key) {
    return makeNode(doc, elemName, attrName, key, key);
  }

  /**
   * Looks up the owner class packageAndClass in the static data to find its project, then lets
   * makeNodePN build the element. A class with no entry in data gets a null project and so the
   * other.html link.
   */
  private Element makeNode(Document doc, String elemName, String attrName, String key, String packageAndClass) {
    Element result = doc.createElement(elemName);
    result.appendChild(doc.createTextNode(key));

    InstanceMetaInfo instanceInfo = data.getInstanceMetaInfo(packageAndClass);

    String projectName = null;
    if (instanceInfo != null) {
      projectName = instanceInfo.getProjectName();
    }

    return makeNodePN(doc, elemName, attrName, key, projectName);
  }

  /**
   * Builds an element whose text is key and whose attrName attribute links to the page for
   * projectName. For "idref" the value is page#key: project "core" with key "p.C" gives
   * "XREF_core.xml#p.C", project "extern" gives "extern.html#p.C", and a null project gives
   * "other.html#p.C". For "id" the value is "#p.C", and any other attribute name gets an empty
   * value.
   */
  private Element makeNodePN(Document doc, String elemName, String attrName, String key, String projectName) {
    Element result = doc.createElement(elemName);
    result.appendChild(doc.createTextNode(key));

    String projectNameFile;
    if (projectName != null) {
      if (projectName.equals(Ser2XMLConverter.IGNOREDPROJECTUNKNOWN) || projectName.equals(Ser2XMLConverter.IGNOREDPROJECTEXTERN)) {
        projectNameFile = projectName + ".html";
      } else {
        projectNameFile = "XREF_" + projectName + ".xml";
      }
    } else {
      projectNameFile = Ser2XMLConverter.OTHERCLASSES + ".html";
    }

    String value = "";
    if (attrName.equals("idref")) {
      value = projectNameFile + "#" + key;
    }

    if (attrName.equals("id")) {
      value = "#" + key;
    }

    result.setAttribute(attrName, value);

    return result;
  }

  /**
   * Numbers distinct strings in the order they first appear, so equal text always gets the same
   * number. One index is shared by the names, usages, results and reasons of a whole file. With an
   * empty index, "p.A" gets "1", then "x = y" gets "2", and a later "x = y" reuses "2".
   */
  private Element makeNodeCList(Document doc, String elemName, String attrName, Map<String, String> index, String key) {
    Element result = doc.createElement(elemName);
    result.appendChild(doc.createTextNode(key));

    if (index.containsKey(key)) {
      result.setAttribute(attrName, index.get(key));
    } else {
      // size()+1 stays unique because this index only ever gains entries and never loses them.
      long value = index.size() + 1;
      index.put(key, "" + value);
      result.setAttribute(attrName, (value + ""));
    }

    return result;
  }

  /**
   * Builds one class element per project class, holding its API usages and definitions, each
   * followed by a result element and a reason element. Every instance is cast to
   * InstanceMetaInfoCListGen, so an instance of another type throws ClassCastException.
   */
  private Element cListSerFileClassProcessor(ProjectMetaInfo cListinfo, Document serDoc) {
    Element result = serDoc.createElement("classes");
    Iterator<String> iter = cListinfo.getProjectClasses().iterator();

    // Sized to the class count, although it also takes the usage and definition strings and grows
    // as needed.
    Map<String, String> indexMap = new HashMap<String, String>(cListinfo.getProjectClasses().size());

    while (iter.hasNext()) {
      String packageAndClass = iter.next();

      Element classElement = serDoc.createElement("class");
      Element nameElement = makeNodeCList(serDoc, "name", "id", indexMap, packageAndClass);
      classElement.appendChild(nameElement);

      InstanceMetaInfoCListGen info = (InstanceMetaInfoCListGen)cListinfo.getInstanceMetaInfo(packageAndClass);

      Element usagesElement = serDoc.createElement("APIUsages");
      LinkedHashMap<String, String> api_usage = info.getAPIUsage();
      Iterator<String> iterUsage = api_usage.keySet().iterator();
      while (iterUsage.hasNext()) {
        String nextUsage = iterUsage.next();
        // Each map entry becomes one "key = value" string, in the LinkedHashMap's insertion order.
        String usage = nextUsage + " = " + api_usage.get(nextUsage);
        usagesElement.appendChild(makeNodeCList(serDoc, "APIUsage", "idref", indexMap, usage));
      }
      classElement.appendChild(usagesElement);

      String resAPIUsage = info.getResAPIUsage();
      classElement.appendChild(makeNodeCList(serDoc, "APIUsageRes", "idref", indexMap, resAPIUsage));

      String reasonAPIUsage = info.getReasonAPIUsage();
      classElement.appendChild(makeNodeCList(serDoc, "APIUsageReason", "idref", indexMap, reasonAPIUsage));

      Element defsElement = serDoc.createElement("APIDefs");
      LinkedHashMap<String, String> api_def = info.getAPIDef();
      Iterator<String> iterDef = api_def.keySet().iterator();
      while (iterDef.hasNext()) {
        String nextDef = iterDef.next();
        String def = nextDef + " = " + api_def.get(nextDef);
        defsElement.appendChild(makeNodeCList(serDoc, "APIDef", "idref", indexMap, def));
      }
      classElement.appendChild(defsElement);

      String resAPIDef = info.getResAPIDef();
      classElement.appendChild(makeNodeCList(serDoc, "APIDefRes", "idref", indexMap, resAPIDef));

      String reasonAPIDef = info.getReasonAPIDef();
      classElement.appendChild(makeNodeCList(serDoc, "APIDefReason", "idref", indexMap, reasonAPIDef));

      result.appendChild(classElement);
    }

    return result;
  }

  //append the classes to a serXXX.xml file
  private Element xrefSerFileClassProcessor(ProjectMetaInfo xrefinfo, ProjectMetaInfo xfinfo, Document serDoc) {
    // For each class in the XREF data, emits its name, then its ancestors, implementation and
    // signature references, the inverse data from the XF data, its fields and its methods. When
    // xfinfo is null, the inverse data and the used-by lists are left out. Each instance is cast
    // to InstanceMetaInfoXref, and the XF instance to InstanceMetaInfoXrefAna.
    Element result = serDoc.createElement("classes");


    Iterator<String> iter = xrefinfo.getProjectClasses().iterator();

    while (iter.hasNext()) {
      String packageAndClass = iter.next();

      InstanceMetaInfoXref xrefInstance = (InstanceMetaInfoXref)xrefinfo.getInstanceMetaInfo(packageAndClass);

      Element classElement = serDoc.createElement("class");
      // Goes through the static data, so generateXFFiles must have run before this point.
      Element nameElement = makeNode(serDoc, "name", "id", packageAndClass);
      classElement.appendChild(nameElement);


      // Stays null when there is no XF data, and the inverse section below is then skipped.
      InstanceMetaInfoXrefAna xfInstance = null;
      if (xfinfo != null) {
        xfInstance = (InstanceMetaInfoXrefAna)xfinfo.getInstanceMetaInfo(packageAndClass);
      }

      Element ancestorsElement = serDoc.createElement("ancestors");

      Set<String> ancestors = xrefInstance.getAncestors();

      Iterator<String> setIter = ancestors.iterator();
      while (setIter.hasNext()) {
        String ancestor = setIter.next();
        // filterClass drops listed names and also records the names it keeps; ancestors,
        // references and using classes all pass through it.
        if (!filterClass(ancestor)) {
          ancestorsElement.appendChild(makeNode(serDoc, "ancestor", "idref", ancestor));
        }
      }

      classElement.appendChild(ancestorsElement);


      Element implrefsElement = serDoc.createElement("implrefs");
      Set<String> implrefs = xrefInstance.getImplementationReferences();

      setIter = implrefs.iterator();
      while (setIter.hasNext()) {
        String implref = setIter.next();
        if (!filterClass(implref)) {
          implrefsElement.appendChild(makeNode(serDoc, "implref", "idref", implref));
        }
      }

      classElement.appendChild(implrefsElement);


      Element signrefsElement = serDoc.createElement("signrefs");
      Set<String> signrefs = xrefInstance.getSignatureReferences();

      setIter = signrefs.iterator();
      while (setIter.hasNext()) {
        String signref = setIter.next();
        if (!filterClass(signref)) {
          signrefsElement.appendChild(makeNode(serDoc, "signref", "idref", signref));
        }
      }

      classElement.appendChild(signrefsElement);

      //map of classes that use this class
      if (xfInstance != null) {
        Element inverseElement = serDoc.createElement("inverse_data");
        // Keys are the using classes and values are their project names. The project is used
        // directly for the link, without a lookup in data.
        Map<String, String> usedInClass = xfInstance.get_usedInClass();
        Set<String> inverse = usedInClass.keySet();

        setIter = inverse.iterator();
        while (setIter.hasNext()) {
          String inverseClass = setIter.next();
          if (!filterClass(inverseClass)) {
            String projectN = usedInClass.get(inverseClass);

            inverseElement.appendChild(makeNodePN(serDoc, "using_class", "idref", inverseClass, projectN));
          }
        }

        classElement.appendChild(inverseElement);
      }

      Map<String, Set<String>> methodUseMethods = xrefInstance.getMethodUseMethods();
      Map<String, Set<String>> methodUseFields = xrefInstance.getMethodUseFields();
      Set<String> definedFields = xrefInstance.getDefinedFields();


      // Starts as an empty map so that, without XF data, the lookups below find nothing.
      Map<String, Map<String, Set<String>>> usedInMethods = new HashMap<String, Map<String, Set<String>>>();
      if (xfInstance != null) {
        usedInMethods = xfInstance.get_usedInMethod();
      }

      // The method list is the union of three groups: methods that use methods, methods that use
      // fields, and used members that are not defined fields. The HashSet keeps each name once.
      // With uses-methods keys {m1}, uses-fields keys {m1, m2} and used members {m3, f1}, where f1
      // is a defined field, the list is {m1, m2, m3}.
      Set<String> methods = new HashSet<String>();

      if (methodUseMethods != null) {
        Iterator<String> keyIter = methodUseMethods.keySet().iterator();
        while (keyIter.hasNext()) {
          methods.add(keyIter.next());
        }
      }

      if (methodUseFields != null) {
        Iterator<String> keyIter = methodUseFields.keySet().iterator();
        while (keyIter.hasNext()) {
          methods.add(keyIter.next());
        }
      }

      if (usedInMethods != null) {
        Iterator<String> keyIter = usedInMethods.keySet().iterator();
        while (keyIter.hasNext()) {
          String next = keyIter.next();
          // usedInMethods mixes fields and methods, so names found in definedFields are left to
          // the fields section.
          if (definedFields == null || !definedFields.contains(next)) {
            methods.add(next);
          }
        }
      }

      //print out fields       

      if (definedFields != null) {
        // Each field gets a name element with an id. When the XF data lists users for the field,
        // it also gets one usedByMethod per pair of using method and project.
        Element fieldsElement = serDoc.createElement("fields");

        setIter = definedFields.iterator();
        while (setIter.hasNext()) {
          String currField = setIter.next();
          Element fieldElement = serDoc.createElement("field");
          fieldElement.appendChild(makeNode(serDoc, "name", "id", currField));

          Map<String, Set<String>> usingMethods;
          if (usedInMethods == null) {
            usingMethods = null;
          } else {
            usingMethods = usedInMethods.get(currField);
          }

          if (usingMethods != null) {
            Element usedByElement = serDoc.createElement("usedByMethods");
            Iterator<String> usingKeyIter = usingMethods.keySet().iterator();
            while (usingKeyIter.hasNext()) {
              String str = usingKeyIter.next();
              // The set holds project names. A method used from several projects yields one
              // element per project, each linking to that project's file.
              Set<String> projects = usingMethods.get(str);

              Iterator<String> it = projects.iterator();
              while (it.hasNext()) {
                String projectName = it.next();

                // The filter is checked against the owner class of the using method, not against
                // the method name.
                String packAndCl = extractPackAndClFromMethod(str);
                if (!filterClass(packAndCl)) {
                  usedByElement.appendChild(makeNodePN(serDoc, "usedByMethod", "idref", str, projectName));
                }

              }
            }
            fieldElement.appendChild(usedByElement);
          }

          fieldsElement.appendChild(fieldElement);
        }
        classElement.appendChild(fieldsElement);
      }

      //print out methods
      Element methodsElement = serDoc.createElement("methods");

      // The HashSet's iteration order decides the order of the method elements.
      setIter = methods.iterator();
      while (setIter.hasNext()) {
        String currMethod = setIter.next();
        Element methodElement = serDoc.createElement("method");
        methodElement.appendChild(makeNode(serDoc, "name", "id", currMethod));

        // Any of the three maps may have no entry for the current method; that gives null and
        // skips the matching section.
        Set<String> usedMethods = (methodUseMethods == null) ? null : methodUseMethods.get(currMethod);
        Set<String> usedFields = (methodUseFields == null) ? null : methodUseFields.get(currMethod);
        Map<String, Set<String>> usingMethods = (usedInMethods == null) ? null : usedInMethods.get(currMethod);

        //print out used fields
        if (usedFields != null) {
          Element usesFieldsElement = serDoc.createElement("usesFields");

          Iterator<String> fieldIter = usedFields.iterator();
          while (fieldIter.hasNext()) {
            String str = fieldIter.next();
            // The owner class both drives the filter and selects the project for the link through
            // the five-argument makeNode.
            String packAndCl = extractPackAndClFromField(str);
            if (!filterClass(packAndCl)) {
              usesFieldsElement.appendChild(makeNode(serDoc, "usesField", "idref", str, packAndCl));
            }
          }

          methodElement.appendChild(usesFieldsElement);
        }

        // Appending a node that is already a child moves it to the end, so the repeated appends
        // here and below still leave a single method element.
        methodsElement.appendChild(methodElement);

        //print out methods used by the current method
        if (usedMethods != null) {
          Element usesMethodsElement = serDoc.createElement("usesMethods");

          Iterator<String> usedIter = usedMethods.iterator();
          while (usedIter.hasNext()) {
            String str = usedIter.next();
            String packAndCl = extractPackAndClFromMethod(str);
            if (!filterClass(packAndCl)) {
              usesMethodsElement.appendChild(makeNode(serDoc, "usesMethod", "idref", str, packAndCl));
            }
          }

          methodElement.appendChild(usesMethodsElement);
        }

        methodsElement.appendChild(methodElement);

        //print out methods that uses this method
        if (usingMethods != null) {
          Element usedByElement = serDoc.createElement("usedByMethods");

          Iterator<String> usingKeyIter = usingMethods.keySet().iterator();
          while (usingKeyIter.hasNext()) {
            String str = usingKeyIter.next();
            Set<String> projects = usingMethods.get(str);

            Iterator<String> it = projects.iterator();
            while (it.hasNext()) {
              String projectName = it.next();

              // As in the fields section, each pair of using method and project becomes its own
              // usedByMethod link.
              String packAndCl = extractPackAndClFromMethod(str);
              if (!filterClass(packAndCl)) {
                usedByElement.appendChild(makeNodePN(serDoc, "usedByMethod", "idref", str, projectName));
              }

            }
          }

          methodElement.appendChild(usedByElement);
        }

        methodsElement.appendChild(methodElement);
      }

      classElement.appendChild(methodsElement);

      result.appendChild(classElement);
    }
    return result;
  }


  /**  append .ser XREF database files and .ser APIMetaInfo files to 
   *          "Project" nodes in an XML doc
   * 
   */
  private Element serFilesProcessor(Document doc, String rootFolder, String outputFolder, String prefix, IAssumptions assumptions) throws ParserConfigurationException {
    //  A XF DB file is generated for a given XREF DB file
    //  All .ser XREF DB files in the folder and the according XF DB files are processed
    //  The class lists from the XREF DB files are copied to XML files
    //  with class name, declared/implemented interfaces' names, extended class' name (+inverse) 
    //  An element is appended to doc summarizing the result of the generation

    //assumptions decide whether a given class should be generated or not


    String xrefPrefix = "XREF_";
    // XF_ is never a valid input prefix; it names the companion files generated for each XREF_
    // file.
    String xfPrefix = "XF_";
    String cListPrefix = "CList_";


    // Any other prefix, including null, is reported and yields null.
    if (prefix != null && (prefix.equals(xrefPrefix) || prefix.equals(cListPrefix)))
    {
      File input = new File(rootFolder);
      File[] serFiles;
      
      if (prefix.equals(xrefPrefix))
      {
        //input for the XF database generation should be ONLY ser (stored) xref's files 
        //and NOT ser xf deserialized files
        MySerFileFilter xrefFileFilter = new MySerFileFilter(xrefPrefix);
        serFiles = input.listFiles(xrefFileFilter);

        //XF DB has to be generated before XFed fiels related to XREF DB file 
        //     can be considered
        generateXFFiles(rootFolder, outputFolder, assumptions);

      }
      else if (prefix.equals(cListPrefix))
      {
        MySerFileFilter cListFileFilter = new MySerFileFilter(cListPrefix);
        serFiles = input.listFiles(cListFileFilter);

      } 
      else
      {
        return null;
      }
      
      
      // An empty list returns null, which generateXML reports as no files found.
      if (serFiles.length == 0) {
        return null;
      }

      // The index element is named after the prefix. It holds the oldest and newest file dates and
      // one Project node per file.
      Element indexChild = doc.createElement(prefix);
      
      // Both bounds start at the first file's time, and the loop widens them to the minimum and
      // maximum lastModified.
      long[] dates = { serFiles[0].lastModified(), serFiles[0].lastModified() };

      Element serFileNodes = doc.createElement(prefix + "Files");

      // Each file is read, converted and written on its own; a failure in one is printed and the
      // loop continues.
      for (int i = 0; i < serFiles.length; i++) {
        String serFileName = serFiles[i].getName();
        long lastMod = serFiles[i].lastModified();
        String lastModDate = DateFormat.getDateTimeInstance().format(new Date(lastMod));

        if (lastMod < dates[0]) {
          dates[0] = lastMod;
        }

        if (lastMod > dates[1]) {
          dates[1] = lastMod;
        }

        // The project name is the file name without its prefix and its .ser ending, so
        // "XREF_core.ser" gives "core".
        String projectName = serFileName.substring(prefix.length(), serFileName.length() - ".ser".length());

        Element serFileNode = doc.createElement("Project");
        serFileNode.appendChild(doc.createTextNode(projectName));
        serFileNode.setAttribute("date", lastModDate);

        //process class lists from each ser file separately to update serFileNode

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Each .ser file gets its own DOM document, written to a separate file in the output
        // folder.
        DocumentBuilder docBuilder = factory.newDocumentBuilder();
        Document serDoc = docBuilder.newDocument();

        // For XREF_ this names "XREF_Template.xsl", the same name searchAndCopyAuxFiles copies:
        // the prefix without its underscore plus "_Template.xsl".
        ProcessingInstruction instr = serDoc.createProcessingInstruction("xml-stylesheet", "type='text/xsl' href='" + prefix + "Template.xsl'");
        serDoc.appendChild(instr);

        Element root = serDoc.createElement(prefix);
        serDoc.appendChild(root);

        Element child = serDoc.createElement("filename");
        child.appendChild(serDoc.createTextNode(serFileName));
        root.appendChild(child);

        child = serDoc.createElement("project_name");
        child.appendChild(serDoc.createTextNode(projectName));
        root.appendChild(child);

        child = serDoc.createElement("date");
        child.appendChild(serDoc.createTextNode(lastModDate));
        root.appendChild(child);

        child = serDoc.createElement("codeline");
        // The codeline is the same for every file, since it depends only on rootFolder.
        child.appendChild(serDoc.createTextNode(extractCodeline(rootFolder)));
        root.appendChild(child);

        try {
          InputStream fileStream = new FileInputStream(serFiles[i]);
          BufferedInputStream bufferedStream = new BufferedInputStream(fileStream);
          ObjectInputStream objectStream = new ObjectInputStream(bufferedStream);
          Object loaded = objectStream.readObject();

          if (prefix.equals(xrefPrefix))
          {

            // The companion XF file keeps the same suffix, so "XREF_core.ser" pairs with
            // "XF_core.ser" in the XFFiles subfolder of the output folder.
            String xfFileName = xfPrefix + serFileName.substring(prefix.length());

            Object xfLoaded = null;
            File xfFile = new File(outputFolder + File.separator + XFFOLDERNAME + File.separator + xfFileName);

            // A missing XF file is allowed; the class processor then runs without inverse data.
            if (xfFile.exists()) {
              InputStream xfFileStream = new FileInputStream(xfFile);
              BufferedInputStream xfBufferedStream = new BufferedInputStream(xfFileStream);
              ObjectInputStream xfObjectStream = new ObjectInputStream(xfBufferedStream);
              xfLoaded = xfObjectStream.readObject();
            }

            ProjectMetaInfo info1 = null;
            ProjectMetaInfo info2 = null;

            if (loaded != null && loaded instanceof ProjectMetaInfo) {
              info1 = (ProjectMetaInfo)loaded;
              if ((xfLoaded != null) && (xfLoaded instanceof ProjectMetaInfo))
              {
                info2 = (ProjectMetaInfo)xfLoaded;
              }
              root.appendChild(xrefSerFileClassProcessor(info1, info2, serDoc));
            } else {
              System.out.println("Problem when reading .ser files !");
            }

          } else {
            ProjectMetaInfo info = null;

            if (loaded != null && loaded instanceof ProjectMetaInfo) {
              info = (ProjectMetaInfo)loaded;
              // A CList file whose object is not a ProjectMetaInfo adds no classes element and
              // prints nothing.
              root.appendChild(cListSerFileClassProcessor(info, serDoc));
            }

          }
        } catch (FileNotFoundException ex) {
          // Read errors are only printed. The document written below then has its header elements
          // but no classes.
          System.out.println(ex.getMessage());
        } catch (IOException ex) {
          System.out.println(ex.getMessage());
        } catch (ClassNotFoundException ex) {
          System.out.println(ex.getMessage());
        }

        //transform the document to the outputFolder under the name like serFiles[i] 
        //with ".xml" suffix
        String shortXMLFileName = serFileName.substring(0, serFileName.length() - ".ser".length()) + ".xml";
        String xmlFileName = outputFolder + File.separator + shortXMLFileName;

        // The default Transformer copies the DOM to the file unchanged.
        try {
          File indexFile = new File(xmlFileName);
          Source source = new DOMSource(serDoc);
          Result result = new StreamResult(indexFile);

          Transformer xformer = TransformerFactory.newInstance().newTransformer();
          xformer.transform(source, result);

        } catch (TransformerConfigurationException e) {
          System.out.println("An unrecoverable error occured during tranformation of " + xmlFileName + " !");
        } catch (TransformerFactoryConfigurationError e) {
          System.out.println(e.getMessage());
        } catch (TransformerException e) {
          System.out.println("Unable to create file " + xmlFileName + " !");
          serFileNode.setAttribute("link", "");
        } catch (NullPointerException e) {
          System.out.println("Unable to create file " + xmlFileName + " !");
          serFileNode.setAttribute("link", "");
        }

        serFileNode.setAttribute("link", shortXMLFileName);

        serFileNodes.appendChild(serFileNode);
      }

      // Dates use the default locale's date-time format, like the per-file dates.
      Element oldest = doc.createElement("oldest");
      oldest.appendChild(doc.createTextNode(DateFormat.getDateTimeInstance().format(new Date(dates[0]))));
      Element newest = doc.createElement("newest");
      newest.appendChild(doc.createTextNode(DateFormat.getDateTimeInstance().format(new Date(dates[1]))));

      indexChild.appendChild(oldest);
      indexChild.appendChild(newest);
      indexChild.appendChild(serFileNodes);

      return indexChild;

    } else {
      System.out.println("Invalid prefix is given to serFilesProcessor(...) " + prefix);

      return null;
    }
  }


  /**
   * Prepares outputFolder/XFFiles, either creating it or deleting the XF_*.ser files already in
   * it. It then has XRefToXFConverter write new XF files there, and the converter's return value
   * becomes the static data. If the folder cannot be made or used, the method returns early and
   * data keeps its previous value, which is null on the first run.
   */
  private static void generateXFFiles(String rootFolder, String outputFolder, IAssumptions assumptions) {

    //create the XF folder in outputFolder and generate the XF files there
    String fullXFFolderName = outputFolder + File.separator + XFFOLDERNAME;
    File tempXFFolder = new File(fullXFFolderName);

    if (!tempXFFolder.exists()) {
      // mkdir creates only the last level, so the output folder itself must already exist;
      // checkFolders requires this.
      boolean created = tempXFFolder.mkdir();
      if (!created) {
        System.out.println("Cannot create folder " + fullXFFolderName);
        return;
      }
    } else {
      //folder exists - process it
      if (!tempXFFolder.isDirectory()) {
        System.out.println(fullXFFolderName + "is not a valid folder!");
        return;
      }

      if (!tempXFFolder.canWrite() || !tempXFFolder.canRead()) {
        System.out.println("Folder " + fullXFFolderName + "is not accessible!");
        return;
      }

      //generate XF ser files to the folder
      //first clean up the folder
      MySerFileFilter xfFileFilter = new MySerFileFilter("XF_");
      File[] serFiles = tempXFFolder.listFiles(xfFileFilter);
      if (serFiles.length != 0) {
        for (int i = 0; i < serFiles.length; i++) {
          serFiles[i].delete();
        }
      }
    }

    data = XRefToXFConverter.generateXFFiles(rootFolder, fullXFFolderName, assumptions);
  }


  /**
   * Writes each class that filterClass kept on its own line, in no set order because the source is
   * a HashSet. An IO error prints its stack trace.
   */
  private void recordNotFilteredClasses(String outputFolder) {
    BufferedWriter out = null;
    try {
      out = new BufferedWriter(new FileWriter(outputFolder + File.separator + NOT_FILTERED_OUT_FILE_NAME));

      Iterator<String> it = notFilteredClasses.iterator();
      while (it.hasNext()) {
        String packageAndClass = it.next();
        out.write(packageAndClass + "\n");
      }

      out.flush();
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  /**
   * Returns true only for names in filteredClasses while the filter is active. Every other name is
   * recorded in notFilteredClasses before false is returned, so the calls made while the XML is
   * built decide what recordNotFilteredClasses writes.
   */
  private boolean filterClass(String className) {
    if (activeFilter) {
      if (filteredClasses.contains(className)) {
        return true;
      }

      //remember the classes that passed the filter
      notFilteredClasses.add(className);

      return false;
    } else {
      return false;
    }
  }


  /**
   * Reports and rejects a path that is missing, is not a regular file, or is not readable. main
   * runs the filtered conversion only when this returns true.
   */
  private boolean checkFile(String fileName) {
    File file = new File(fileName);
    if (!file.exists()) {
      System.out.println(fileName + " does not exist!");
      return false;
    }

    if (!file.isFile()) {
      System.out.println(fileName + " is not a valid file!");
      return false;
    }

    if (!file.canRead()) {
      System.out.println(file + " cannot be read - not enough rights!");
      return false;
    }

    return true;
  }

  /**
   * Takes the text before the first '=' on each line as a class name, as in a properties file:
   * "p.C=anything" adds "p.C". Lines without '=' are skipped. The filter is turned on even when
   * reading fails, and the set then holds whatever was read before the error.
   */
  private void initFilteredClasses(String fileName) {
    BufferedReader in;

    try {
      in = new BufferedReader(new FileReader(fileName));
      String line = in.readLine();

      while (line != null) {
        int end = line.indexOf("=");
        if (end != -1) {
          line = line.substring(0, end);

          System.out.println("read: " + line);
          filteredClasses.add(line);
        }
        line = in.readLine();
      }
    } catch (FileNotFoundException e) {
      System.out.println("The file with the filtered classes cannot be read!");
      e.printStackTrace();
    } catch (IOException e) {
      System.out.println("Error while reading from the file with the filtered classes!");
      e.printStackTrace();
    }

    activeFilter = true;
  }

  //@precondition data arguments are not null
  public static boolean checkFolders(String rootFolder, String outputFolder) {

    File input = new File(rootFolder);
    File output;

    if (!(input.isDirectory())) {
      System.out.println(rootFolder + " is not a valid folder !");
      return false;
    }

    if (!(input.canRead())) {
      System.out.println("Folder " + rootFolder + " is not accessible for reading");
      return false;
    }

    // Any .ser file counts here, whatever its prefix; serFilesProcessor checks the prefix later.
    String[] files = input.list(new FilenameFilter() {
          public boolean accept(File dir, String fileName) {
            if (fileName.endsWith(".ser")) {
              return true;
            } else {
              return false;
            }
          }
        });

    if (files.length == 0) {
      System.out.println("No .ser files found !");
      return false;
    }


    output = new File(outputFolder);
    if (!output.exists()) {
      System.out.println("Error processing " + output + " !");
      return false;
    }
    if (output.exists() && (!(output.isDirectory()))) {
      System.out.println(output + " is not a valid folder !");
      return false;
    }

    if (!output.exists()) {
      output.mkdir();
    }

    if (!output.exists()) {
      System.out.println("Can't create folder " + output + " !");
      return false;
    }

    //clean up the output folder from previous XMLs
    File[] xmlFiles = output.listFiles(new FilenameFilter() {
          public boolean accept(File dir, String fileName) {
            // The test is on the letters "xml" without a dot.
            if (fileName.endsWith("xml")) {
              return true;
            } else {
              return false;
            }
          }
        });
    if (xmlFiles.length != 0) {
      for (int i = 0; i < xmlFiles.length; i++) {
        xmlFiles[i].delete();
      }
    }

    return true;
  }


  /**
   * Walks the tree below dir. In every folder named by XSLFOLDER, it copies the index and template
   * XSL files for prefix into outputFolder, plus the three static HTML pages for XREF. Each
   * missing file prints a warning and starts a walk of that folder's children, and every
   * directory's children are then walked as well.
   */
  private void searchAndCopyAuxFiles(File dir, String prefix, String outputFolder) {

    if (dir.isDirectory()) {
      if (dir.getName().equals(XSLFOLDER)) {
        //cListPrefix is of different length than Strings xrefPrefix and xfPrefixe
        int numberOfFiles = 5;

        // prefix arrives without its underscore, so "CList_" is cut to the prefix's length.
        // "CList" matches and copies two files, while "XREF" gives "CLis", which does not match,
        // so five files are copied. A prefix longer than six characters makes substring throw.
        String clistPref = "CList_".substring(0, prefix.length());

        if (prefix.equals(clistPref)) {
          numberOfFiles = 2;
        }

        String[] filesToCopy = new String[numberOfFiles];

        //copy the index and template xsl files
        filesToCopy[0] = "index" + prefix + ".xsl";
        // With "XREF" the names are "indexXREF.xsl" and "XREF_Template.xsl", the ones referenced
        // by the stylesheet instructions in generateXML and serFilesProcessor.
        filesToCopy[1] = prefix + "_Template.xsl";

        if (numberOfFiles > 2) {
          //copy additional files to the same folder as Template file          
          filesToCopy[2] = IGNOREDPROJECTEXTERN + ".html";
          filesToCopy[3] = IGNOREDPROJECTUNKNOWN + ".html";
          filesToCopy[4] = OTHERCLASSES + ".html";
        }

        for (int i = 0; i < filesToCopy.length; i++) {
          File source = new File(dir, filesToCopy[i]);

          if (source.exists()) {

            File target = new File(outputFolder, filesToCopy[i]);
            try {
              // A copy error is printed, and the remaining files are still tried.
              copyFile(source, target);
            } catch (Exception e) {
              System.out.println("Error when trying to copy" + filesToCopy[i]);
              e.printStackTrace();
            }

          } else {
            System.out.println("WARNING: Unable to find file: " + filesToCopy[i]);
            System.out.println("Output may not be displayed properly");

            String[] children = dir.list();
            for (int j = 0; j < children.length; j++) {
              searchAndCopyAuxFiles(new File(dir, children[j]), prefix, outputFolder);
            }
          }
        }
      }

      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        searchAndCopyAuxFiles(new File(dir, children[i]), prefix, outputFolder);
      }
    }
  }

  /**
   * Copies in 1024-byte chunks and replaces any existing target. read returns the count actually
   * read, so only that many bytes are written each time.
   */
  private void copyFile(File source, File target) throws Exception {
    FileInputStream fis = new FileInputStream(source);
    FileOutputStream fos = new FileOutputStream(target);

    byte[] buff = new byte[1024];

    int i = 0;
    while ((i = fis.read(buff)) != -1) {
      fos.write(buff, 0, i);
    }

    fis.close();
    fos.close();
  }


  /**
   * Builds the index document for one prefix and writes the per-file XML beside it. Only "XREF_"
   * and "CList_" are accepted; any other prefix, or a failed folder check, returns before any file
   * is touched.
   */
  public void generateXML(String rootFolder, String outputFolder, String prefix) {

    if (prefix == null) {
      System.out.println("Invalid prefix is given to generateXML(...)");
      return;
    }

    if (!(prefix.equals("XREF_") || prefix.equals("CList_"))) {
      System.out.println("Invalid prefix is given to generateXML(...)");
      return;
    }

    if (!(checkFolders(rootFolder, outputFolder))) {
      return;
    }

    //copy the auxiliary xsl and html files to the output folder
    searchAndCopyAuxFiles(new File("."), prefix.substring(0, prefix.length() - 1), outputFolder);

    Element child;

    // Process the different ser files from rootFolder with different prefixes 
    //             to produce indexXREF.xml and indexCList.xml

    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = factory.newDocumentBuilder();
      Document doc = docBuilder.newDocument();

      // The prefix without its underscore names the stylesheet, so "XREF_" gives "indexXREF.xsl".
      ProcessingInstruction instr = doc.createProcessingInstruction("xml-stylesheet", "type='text/xsl' href='index" + prefix.substring(0, prefix.length() - 1) + ".xsl'");
      doc.appendChild(instr);

      Element root = doc.createElement("serfiles");
      doc.appendChild(root);

      child = doc.createElement("rootfolder");
      child.appendChild(doc.createTextNode(rootFolder));
      root.appendChild(child);

      child = doc.createElement("codeline");
      child.appendChild(doc.createTextNode(extractCodeline(rootFolder)));
      root.appendChild(child);

      child = doc.createElement("date");
      child.appendChild(doc.createTextNode(DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime())));
      root.appendChild(child);

      // The assumptions object is only passed on to the XF generation.
      IAssumptions assumptions = new AssumptionsChecker();

      // A null result, which comes from an invalid prefix or an empty file list, ends the run
      // without writing an index.
      child = serFilesProcessor(doc, rootFolder, outputFolder, prefix, assumptions);
      if (child != null) {
        root.appendChild(child);
      } else {
        System.out.println("No .ser files with " + prefix + "prefix found !");
        return;
      }

      //save the created doc in the form of XML file
      String indexFileName = outputFolder + File.separator;
      if (prefix.equals("XREF_")) {
        indexFileName += "indexXREF.xml";
      } else if (prefix.equals("CList_")) {
        indexFileName += "indexCList.xml";
      } else {
        return;
      }

      try {
        File indexFile = new File(indexFileName);
        Source source = new DOMSource(doc);
        Result result = new StreamResult(indexFile);

        Transformer xformer = TransformerFactory.newInstance().newTransformer();
        xformer.transform(source, result);

      } catch (TransformerConfigurationException e) {
        System.out.println("An unrecoverable error occured during tranformation of " + indexFileName + " !");
      } catch (TransformerFactoryConfigurationError e) {
        System.out.println(e.getMessage());
      } catch (TransformerException e) {
        System.out.println("Error writing file " + indexFileName + " !");
      } catch (NullPointerException e) {
        System.out.println("Error writing file " + indexFileName + " !");
      }

    } catch (ParserConfigurationException e) {
      System.out.println("Unable to create XML document !");
    }
  }//generateXML


  /**
   * With two arguments it converts rootFolder into outputFolder. With three, it also loads the
   * third as a filter file and afterwards writes the kept class names. With any other count it
   * uses a built-in folder. Every path uses the XREF_ prefix.
   */
  public static void main(String[] args) {
    Ser2XMLConverter instance = new Ser2XMLConverter();
    String rootFolder;
    String outputFolder;
    String filterFile = "";


    if (args.length == 2) {
      //XML doc generator
      rootFolder = args[0];
      outputFolder = args[1];
    } else if (args.length == 3) {
      String inputFolder = args[0];
      String outFolder = args[1];
      filterFile = args[2];

      // A filter file that fails the checks ends the program without converting.
      if (instance.checkFile(filterFile)) {
        System.out.println("filterFileName=" + filterFile);
        System.out.println("rootFolder=" + inputFolder);
        System.out.println("outputFolder=" + outFolder);

        instance.initFilteredClasses(filterFile);
        
        instance.generateXML(inputFolder, outFolder, "XREF_");
        // Must follow generateXML, since notFilteredClasses is filled only while the XML is built.
        instance.recordNotFilteredClasses(outFolder);
        System.out.println("Conversion done");
      }

      return;
    } else {
      rootFolder = "D:\\Project\\JlinChkInDev3227\\buildenv\\BE.JLin\\dev\\src\\_global\\junit\\dist\\data\\GlobalAnalysis\\CentralListTest\\Test\\generated";

      // The default output folder is a subfolder of the input folder, and checkFolders requires it
      // to exist already.
      outputFolder = rootFolder + "\\output";
    }


    System.out.println("rootFolder=" + rootFolder);
    System.out.println("outputFolder=" + outputFolder);

    instance.generateXML(rootFolder, outputFolder, "XREF_");
    System.out.println("Conversion done");
  } //main()

  /**
   * Accepts names that start with the given prefix and end with ".ser", such as "XREF_core.ser"
   * for "XREF_". The dir argument is not used.
   */
  public static class MySerFileFilter implements FilenameFilter {
    private final String ser_prefix;

    public MySerFileFilter(String ser_prefix) {
      this.ser_prefix = ser_prefix;
    }

    public boolean accept(File dir, String fileName) {
      if (fileName.startsWith(ser_prefix) && fileName.endsWith(".ser")) {
        return true;
      } else {
        return false;
      }
    }
  }

} //Ser2XMLConverter

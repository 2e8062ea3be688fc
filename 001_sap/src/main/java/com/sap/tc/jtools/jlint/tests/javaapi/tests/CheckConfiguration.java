/*
 * Checks which JLin test configuration is in use and reports it once per test name. setParameters0
 * collects the allowed configuration names, the valid hash codes and a documentation link from the
 * test parameters. It then reads the global configuration through the last created JLinRunner,
 * hashing its normalized text and pulling out a name. visit0 on the first compilation unit turns
 * that state into messages. Both methods share one StaticAttributes instance from a static map,
 * and its messageIsGenerated flag stops them from doing this work again.
 */
package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAnnotation;
import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IQualifiedName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclarationStatement;
import com.sap.tc.jtools.jlint.tests.javadiff.Framework;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.testobject.FilePosition;
import com.sap.tc.jtools.jtci.testobject.TestObject;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;
import com.sap.tools.ant.JLinRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Checks the JLin configuration in use against the allowed configuration
 * names and hash codes.
 */

public class CheckConfiguration extends Framework {

  /**
   * Holds the state for one key across test instances: the parsed parameters, the hash and name of
   * the configuration file, and the flag that gates both setParameters0 and visit0.
   */
  private static class StaticAttributes {

    /**
     * Set to true by visit0 before it adds its messages. Once true, setParameters0 reads nothing
     * and visit0 reports nothing.
     */
    private boolean messageIsGenerated = false;
    /**
     * Stays null when there is no runner, no URL or no readable file. visit0 then leaves
     * ConfigName unset, and checkConfig.1 is raised unless a null name was added to
     * allowedConfigs.
     */
    private String configName = null;
    /**
     * String hash of the normalized configuration text, or 0 if it was not read. It is also passed
     * as the second argument of the message's FilePosition.
     */
    private int hashCode = 0;
    private Set<Integer> validHashes = new HashSet<Integer>();
    private Set<String> allowedConfigs = new HashSet<String>();
    /**
     * Comma-separated copy of allowedConfigs for the message text; for example, values "A" and "B"
     * give "A, B".
     */
    private String allAllowedConfigs = "";
    private String link = "https://wiki.example/display/JLin/Test+CheckConfiguration";

    /**
     * Returns the same instance for a key, creating and storing it on first request. Every caller
     * here passes getTestName(), so they all share one instance.
     */
    public static StaticAttributes getAttributes(String key) {
      StaticAttributes result = staticAttributes.get(key);
      if (result == null) {
        result = new StaticAttributes();
        staticAttributes.put(key, result);
      }
      return result;
    }
  }

  /**
   * Static, so the state outlives each test instance. flushStatics0 below is empty, so this map is
   * not cleared there.
   */
  private static Map<String, StaticAttributes> staticAttributes = new HashMap<String, StaticAttributes>();

  /** {@inheritDoc} */
  @Override
  public String getTestName() {
    return "CheckConfiguration";
  }

  @Override
  protected final void processErrors0(final List<ResultInterface> messageList) {
  }

  /**
   * The visit7 overloads in this group return true, while those after visit0 return false.
   */
  @Override
  public boolean visit7(IPackageDeclaration node) { return true; }

  @Override
  public boolean visit7(IMethodDeclaration node) { return true; }

  @Override
  public boolean visit7(IMethodInvocation node) { return true; }

  @Override
  public boolean visit7(ISuperMethodInvocation node) { return true; }

  @Override
  public boolean visit7(IFieldAccess node) { return true; }

  @Override
  public boolean visit7(IAssignment node) { return true; }

  @Override
  public boolean visit7(ISimpleType node) { return true; }

  @Override
  public boolean visit7(IClassInstanceCreation node) { return true; }

  @Override
  public boolean visit7(ICastExpression node) { return true; }

  @Override
  public boolean visit7(ISuperConstructorInvocation node) { return true; }

  @Override
  public void endVisit0(final ICompilationUnit node) {
  }

  @Override
  public void flushStatics0() {
  }

  @Override
  public void endVisit7(ITypeDeclaration node) {

  }

  /**
   * Reads the configuration file and returns its normalized content.
   */
  private static String readTestConfig(final URL cfgUrl) throws IOException {
    // Stays null if an IOException is caught inside the try; the exception is printed and null is
    // returned. An exception from close still propagates.
    String result = null;
    InputStream in = null;
    try {
      StringBuilder stringBuilder = new StringBuilder();
      in = cfgUrl.openStream();
      InputStreamReader rd = new InputStreamReader(in, "UTF-8");
      BufferedReader reader = new BufferedReader(rd);
      String line = reader.readLine();

      // Joins all lines into one string: tabs become spaces, each line is trimmed, and one space
      // is appended. For example, "\t<A> x" becomes "<A> x ".
      while (line != null) {
        line = line.replace('\t', ' ');
        stringBuilder.append(line.trim());
        stringBuilder.append(" ");
        line = reader.readLine();
      }

      // First delete all comments in the form <!-- comment -->

      int start1 = 0;
      int end1 = 0;
      // Deletes each <!-- ... --> span, including the three characters of the closing marker, then
      // searches again from the start.
      start1 = stringBuilder.indexOf("<!--");
      while (start1 > 0) {
        end1 = stringBuilder.indexOf("-->", start1);
        stringBuilder.delete(start1, end1 + 3);
        start1 = stringBuilder.indexOf("<!--");
      }

      // remove double-blanks
      start1 = stringBuilder.indexOf("  ");
      // Deletes one character per pass until no double blank remains; "a   b" becomes "a b" after
      // two passes.
      while (start1 > 0) {
        stringBuilder.delete(start1, start1 + 1);
        start1 = stringBuilder.indexOf("  ");
      }

      // cut the values of the VALID_CONFIG_NAME and VALID_HASHCODE parameters
      int start2 = 0;
      int end2 = 0;

      // Replaces the text from a fixed offset after the parameter name up to its closing tag with
      // ">". The listed values are removed before hashing, so the computed hash does not change
      // when these value lists change.
      start2 = stringBuilder.indexOf("VALID_CONFIG_NAME");
      if (start2 > 0) {
        end2 = stringBuilder.indexOf("</INPUT_PARAMETER>", start2);
        stringBuilder.replace(start2 + 15, end2, ">");
      }
      int start = 0;
      int end = 0;

      start = stringBuilder.indexOf("VALID_HASHCODE");
      if (start > 0) {
        end = stringBuilder.indexOf("</INPUT_PARAMETER>", start);
        stringBuilder.replace(start + 15, end, ">");
      }

      result = stringBuilder.toString();
    } catch (IOException e) {
      System.err.print(e);
    } finally {
      if (in != null) in.close();
    }
    return result;
  }
  
  
  /**
   * JLin setter.
   */
  @Override
  public final boolean setParameters0(final ParameterInterface[] parameters, final TestObject testObject) {
    // Keyed by test name, so the state read here is the state visit0 later reports.
    StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
    if (! attr.messageIsGenerated) {
      ParameterInterface parameter = getParameter("VALID_CONFIG_NAME"); //$NON-NLS-1$
      if (parameter != null) {
        // Each configured value is added to the set and to the comma-separated display string.
        String[] values = (String[])parameter.getValue();
        if (values != null) {
          for (String value : values) {
            attr.allowedConfigs.add(value);
            if (attr.allAllowedConfigs.length() > 0) attr.allAllowedConfigs += ", ";
            attr.allAllowedConfigs += value;
            System.out.println("Added ConfigName " + value);
          }
        }
      }
      parameter = getParameter("VALID_HASHCODE"); //$NON-NLS-1$
      if (parameter != null) {
        String[] values = (String[])parameter.getValue();
        if (values != null) {
          for (String value : values) {
            try  {
              // A value that is not a number is printed and skipped; the remaining values are
              // still added.
              int hash = Integer.parseInt(value);
              Integer boxed = hash;
              attr.validHashes.add(boxed);
              System.out.println("Added HashCode " + hash);
            } catch (NumberFormatException ex) {
              ex.printStackTrace(System.err);
            }
          }
        }
      }
      parameter = getParameter("DOCUMENTATION_LINK"); //$NON-NLS-1$
      if (parameter != null) {
        String documentationLink = (String)parameter.getValue();
        if (documentationLink != null) {
          attr.link = documentationLink;
          System.out.println("Added Documentation Link " + documentationLink);
        }
      }
      
      // read the HashCode and the Config Name of the currently used configuration
      JLinRunner runner = JLinRunner.getLastCreatedInstance();
      if (runner != null) {
        URL url = runner.getGlobalTestConfigURL();
        if (url != null) {
          try {
            String file = readTestConfig(url);
            if (file != null) {
              // The hash is taken over the normalized text, so whitespace and comment changes do
              // not alter it, but any other edit does.
              attr.hashCode = file.hashCode();
              // The name is the text between a fixed offset after the first "NAME=" and the next
              // double quote after that.
              int pos1 = file.indexOf("NAME=") + 6;
              int pos2 = file.indexOf('\"', pos1 + 1);
              attr.configName = file.substring(pos1, pos2);
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
    // Returns true on every path, including when no configuration could be read.
    return true;
  }

  @Override
  public boolean visit0(final ICompilationUnit node) {
      StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
      
      // Only generate a message once
      if (! attr.messageIsGenerated) {
        Properties prop = new Properties();

        // check the configuration file
        String absoluteFilename = node.getFileName();
        // The relative name is formed by stripping the base directory and one separator character;
        // base "/ws" and file "/ws/src/A.java" give "src/A.java".
        String baseDir = testObject.getBaseDir();
        String relativeFileName;
        if (baseDir != null) {
          relativeFileName = absoluteFilename.substring(baseDir.length() + 1);
        } else {
          relativeFileName = node.getRelativeFileName();
        }
        TestObjectPosition pos = new FilePosition(relativeFileName, attr.hashCode, 0);
        // Set before the messages are added, so every later compilation unit is skipped.
        attr.messageIsGenerated = true;
        prop = new Properties();
        prop.setProperty("HashCode", Integer.toString(attr.hashCode)); //$NON-NLS-1$
        prop.setProperty("ProjectName", super.getProjectName());
        // If the config name could not be read, it is null. Properties.setProperty does not accept
        // null, so the property is then left unset.
        if (attr.configName != null) prop.setProperty("ConfigName", attr.configName); //$NON-NLS-1$
        // A config name that is absent from the allowed set, or null, produces checkConfig.1,
        // which lists every allowed name.
        if (! attr.allowedConfigs.contains(attr.configName)) {
          prop.setProperty("ALLOWED_CONFIGS", attr.allAllowedConfigs); //$NON-NLS-1$
          addError("checkConfig.1", prop, pos, attr.link); 
        }
        // Added unconditionally, so the hash, project name and config name in use are always
        // reported once.
        addError("checkConfig.2", prop, pos, attr.link); 
        
        boolean isOK = false;
        // Scans every valid hash; a single match is enough to suppress checkConfig.3. With no
        // VALID_HASHCODE values, checkConfig.3 is always raised.
        for (int hash : attr.validHashes) {
          if (hash == attr.hashCode) { 
            isOK = true;
            System.out.println("found HashCode " + hash);
          }
        }
        if (! isOK) {
          addError("checkConfig.3", prop, pos, attr.link); 
        }
      }
      // Returns false, like the visit7 overloads that follow.
      return false;
  }

  @Override
  public boolean visit7(IAnnotation node) {
    return false;
  }

  @Override
  public boolean visit7(ITypeDeclaration node) {
    return false;
  }

  @Override
  public boolean visit7(ISimpleName node) {
    return false;
  }

  @Override
  public boolean visit7(IImportDeclaration node) {
    return false;
  }

  @Override
  public boolean visit7(IVariableDeclaration node) {
    return false;
  }

  @Override
  public boolean visit7(IConstructorInvocation node) {
    return false;
  }

  @Override
  public boolean visit7(IInstanceofExpression node) {
    return false;
  }

  @Override
  public boolean visit7(IQualifiedName node) {
    return false;
  }

  @Override
  public boolean visit7(IVariableDeclarationStatement node) {
    return false;
  }
}

package com.sap.netweaver.bc.uwl.core.config.xml;

import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;

import java.io.InputStream;

/**
 * Handles all pathnames for configuration files.
 * 
 * The shipped configuration files are loaded relative to the location of this class,
 * the DTD relative to ConfigurationRoot.
 */
public final class ConfigurationPath
{

  private final  String resourceBundleName;
  
  public ConfigurationPath()
  {
    // The bundle name is built from the MessageBundle package, so moving that class moves where
    // the configuration texts are looked up.
    this.resourceBundleName = MessageBundle.class.getPackage().getName() + ".uwl_configuration";
  }
  
  public InputStream getDtd ()
  {
    // Loaded relative to ConfigurationRoot's package, not this one; the result is null if the DTD
    // is not on the class path there.
    InputStream dtd = ConfigurationRoot.class.getResourceAsStream ("uwl_configuration.dtd");
    return dtd;
  }
  
  public String getResourceBundleName ()
  {
    return this.resourceBundleName;
  }
  
  /**
   * returns the namespaces of all configuration XML files which are shipped with UWL. If 
   * a new shipped namespace is supported, the namespace has to be added here. 
   * @return the UWL provided name spaces.
   */
  public String[] getUwlShippedNamespaces ()
  {
    // The live array is handed out, so a caller that writes into it changes the lookup for every
    // later call.
    return this.UWL_SHIPPED_NAMESPACES;
  }
  
  /**
   * the namespaces of all configuration XML files which are shipped with UWL. If 
   * a new shipped namespace is supported, the namespace has to be added here. 
   */
  public final  String[] UWL_SHIPPED_NAMESPACES = new String[]{"uwl.standard", "uwl.webflow", "uwl.collaboration" ,"uwl.bpem"};
  
  /**
   * names of all configuration XML files which are shipped with UWL, in the same order
   * as the namespaces above.
   */
  public final  String[] uwlShippedFileNames = new String[] {
        "uwl.standard.xml" , "uwl.webflow.xml", "uwl.collaboration.xml", "uwl.bpem.xml"};
    
  
  /**
   * shipped files are the standard configurations (standard, webflow, collaboration and bpem)
   * @return the InputStream of all standard configuration XML files
   */
  public InputStream[] getUwlShippedFiles()
  { 
    // One slot per file name, in namespace order; a slot holds null when that resource cannot be
    // found.
    final InputStream[] ret = new InputStream[this.uwlShippedFileNames.length ];

    for(int i = 0; i < ret.length; i++)
    {
      ret[i] = ConfigurationPath.class.getResourceAsStream (this.uwlShippedFileNames[i]);
    }
    return ret;
  }
  
  
  /**
   * retrieves the file which belongs to the namespace passed in the parameter - this only works for shipped
   * configurations (which are within class path of UWL).
   * @param namespace the namespace of the configuration file
   * @return the InputStream of the configuration file - only for the shipped configuration files, otherwise null will be returned 
   */
  
  public  InputStream getFileForConfiguration(String namespace) 
  {

    // Exact, case-sensitive match; a null namespace never matches, and the file is picked by the
    // same index, so the two arrays must stay the same length and order.
    for (int i=0; i<this.UWL_SHIPPED_NAMESPACES.length; i++)
    {
      String tmp = this.UWL_SHIPPED_NAMESPACES[i];
      if (tmp.equals(namespace))
      {
        InputStream is = ConfigurationPath.class.getResourceAsStream (uwlShippedFileNames[i]);
        return is;
      }
    }
    
    return null;
  }
  
  /**
   * is the namespace parameter among the shipped configurations.
   * @param namespace the namespace of the configuration file
   * @return returns true if this file is a shipped file
   */
  
  public  boolean isUwlShippedConfiguration(String namespace)
  {
    // Same exact match as getFileForConfiguration, but nothing is loaded, so true does not
    // guarantee that the file exists.
    for (int i=0; i<this.UWL_SHIPPED_NAMESPACES.length; i++)
    {
      String tmp = this.UWL_SHIPPED_NAMESPACES[i];
      if (tmp.equals(namespace))
      {
      return true;
      }
    }
  return false;
  }

}

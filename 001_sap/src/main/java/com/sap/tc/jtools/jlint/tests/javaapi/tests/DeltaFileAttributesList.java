package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xml.sax.Attributes;

/**
 * This is the list of all Changelog-Entries in one Changelog-File. The entries
 * are kept in a java.util.List; this class offers additional methods.
 * 
 */
public class DeltaFileAttributesList {

  private List<DeltaFileAttributes> deltaFileAttributes = null;

  /**
   * Constructor. Initializes the java list.
   */
  public DeltaFileAttributesList() {
    deltaFileAttributes = new ArrayList<DeltaFileAttributes>();
  }

  /**
   * Generates an entry for this list; adds it to this list.
   * 
   * @param attr
   *          Attributes of the entry as an object of the class org.xml.sax.Attributes.
   *          A DeltaFileAttributes object is created from them and added to this list.
   * 
   * @return the new created DeltaFileAttributes object (this object is added automatically to this list).
   */
  public DeltaFileAttributes createOneEntry(Attributes attr) {
    DeltaFileAttributes result = new DeltaFileAttributes(attr);
    deltaFileAttributes.add(result);
    return result;
  }

  /**
   * Find all entries for a given class.
   * 
   * @param className
   *          The name of the simple class for which entries should be found. All
   *          the attributes of the returned DeltaFileAttributeEntries will use this
   *          class name. If this class is located in a package, then the full class name
   *          with package prefix should be given.
   * 
   * @return all entries of a specified class in this Configuration File. An empty
   *         set if no entry for that class could be found.
   */
  public Set<DeltaFileAttributes> getDeltaEntries(String className) {
    // Entries go into a HashSet. DeltaFileAttributes does not override equals, so it uses identity
    // and no entry is merged with another.
    Set<DeltaFileAttributes> result = new HashSet<DeltaFileAttributes>();

    for (DeltaFileAttributes entry : deltaFileAttributes) {
      String deltaClassName = entry.getClassName();
      String deltaPackageName = entry.getPackageName();
      String deltaPackageClass;
      // A null or empty package means the entry is matched by its bare class name. Otherwise the
      // class name is prefixed with the package, e.g. "com.sap.test" plus "CCTest" gives
      // "com.sap.test.CCTest".
      if ((deltaPackageName != null) && (! deltaPackageName.equals(""))) {
        deltaPackageClass = deltaPackageName + '.' + deltaClassName;
      } else {
        deltaPackageClass = deltaClassName;
      }

      // check for a full name (e.g. "com.sap.test.CCTest")
      if (deltaPackageClass.equals(className)) result.add(entry);
    }
    return result;
  }
}

package com.sap.netweaver.bc.rf.common;

import java.util.List;
import java.util.Properties;

/**
 * An IRid object represents a resource identifier.
 * 
 */
public interface IRid
{

  /**
   * Returns a UriReference that completely escaped.
   * 
   * @return A String.
   */
  public abstract String toExternalForm();


  /**
   * Returns the path part of this IRid. The path part can be made up of multiple security path
   * segments separated by slashes, for example "/dir/subdir/file".
   * 
   * @return A String representing a path.
   */
  public abstract String getPath();


  /**
   * Returns the query part of this IRid. If the query part is represented as key-value pairs like
   * "key1=value1&key2=value2...", then normally the method <code>getQueryParameter</code> should be used.
   * 
   * @return A String representing the query part of this IRid.
   */
  public abstract String getQuery();


  /**
   * Returns a Properties object containing all the information specified in the query part of this IRid. These would typically be named like
   * "key1=value1&key2=value2&..."
   * 
   * @return A Properties object containing all query key-value pairs of this IRid.
   */
  public abstract Properties getQueryParameter();


  /**
   * Returns the root of the RID. If the RID is /dir/subdir/file, root() will return /dir. If the
   * RID refer to the root resource (path == /), root() will return /.
   * 
   * @return A IRid containing root RID
   */
  public abstract IRid root();


  /**
   * Returns the name part of this RID, that is, the name of a leaf node. For example, for the file
   * RID: /dir/subdir/file would return "file" and the folder RID: /dir/subdir/ would return
   * "subdir". The name does not include file extensions.
   * 
   * @return IRid that represent a URI
   */
  public abstract IRid name();


  /**
   * Returns the parent of this RID. Top level resources (i.e. folders and their sub-resources)
   * always return null. If an ancestor of a top folder is requested, null is returned. Top level
   * resources are determined when the repository driver for an area (backend source) is initialized
   * using the "security_roots" system parameter of that repository driver. For example: Given the
   * following parameter value, "/portal /storage /global /system": Then "/portal" is a top level
   * resource. Its parent is considered null. Thus isAncestorOf() always returns false when called
   * on "/portal" or any child.
   * 
   * @return A IRid containing the security path of the parent of the node that this RID reference.
   * If the refered node is a top level resource, null is returned.
   */
  public abstract IRid parent();


  /*
   * Returns the extension to the name part of this RID.
   * 
   * @return A String containing the extension of the name part of this RID excluding the dot.
   */
  public abstract String extension();


  /**
   * Strips the root element from this relative path.
   * 
   * @return An IRid containing The relative path without the top level component, or null if this
   * is an absolute path with only a single root component (i.e. "/some" or "/some/dir").
   */
  public abstract IRid removeRoot();


  /**
   * Crops the last part after the slash.
   * 
   * @return A IRid containing the security path without the name part of this RID.
   */
  public abstract IRid removeName();


  /**
   * Crops and extension from the name part and returns a new IRid.
   * 
   * @return A IRid containing the security path without the extension of the name part of this RID.
   */
  public abstract IRid removeExtension();


  /**
   * Removes a trailing slash.
   * 
   * @return A IRid containing the RID without path and trailing slash.
   */
  public abstract IRid removeTrailingSlash();


  /**
   * Returns if this RID is absolute.
   * 
   * @return true if this RID is absolute, false otherwise.
   */
  public abstract boolean isAbsolute();


  /**
   * Returns if this RID is root. A RID is root if its path is (/).
   * 
   * @return true if this RID is root, false otherwise.
   */
  public abstract boolean isRoot();


  /**
   * Returns if this RID is a direct parent of the specified RID.
   * 
   * 
   * @return true if this RID is a direct parent of the passed RID.
   */
  public abstract boolean isAncestorOf(IRid other);


  /**
   * Returns whether this is a direct parent of the other RID, or whether they are equal.
   * 
   * @param other the RID to be tested
   * @return true if this RID is a direct parent of the passed RID, or whether they are equal.
   */
  public abstract boolean isAncestorOfOrSelf(IRid other);


  /**
   * Returns if this RID ends with a slash.
   * 
   * @return true if the last character of this RID is a slash.
   */
  public abstract boolean endsWithSlash();


  /**
   * Combines this IRid with a sub RID.
   * 
   * @param subrid the sub RID to add to this RID.
   * 
   * @return this RID combined with the sub RID.
   */
  public abstract IRid add(String subrid);


  /**
   * Combines this IRid with a security path.
   * 
   * @param subrid the security path to add to this RID.
   * 
   * @return this RID combined with the sub RID.
   */
  public abstract IRid add(IRid subrid);


  /**
   * Splits the path into parts. A List contains a split of this RID.
   * 
   * @return A List containing a split of this RID.
   */
  public abstract List split();


  /**
   * Returns the length of the RID, that is, the number of path components plus one for each
   * traversed IResource. For example, /global/en/path is 2 and /system is 0.
   * 
   * @return the length of the RID
   */
  public abstract int length();


  /**
   * Resolves the relative RID with respect to this IRid, and returns the resolved RID. If
   * <code>cd</code> is an absolute RID, then return it. Otherwise, interpret it as a relative RID
   * with respect to this IRid.
   * 
   * @param cd The RID to be resolved.
   * @return resolved relative RID.
   */
  public abstract IRid resolveRelativeRid(String cd);


  /**
   * Adds a path segment to this RIDs path adding a slash, if necessary.
   * 
   * @param segment A string segment of the path to be added.
   */
  public IRid addPathSegment(String segment) throws Exception;


  /**
   * Sets the query parameters to this RID.
   * 
   * @param query the query parameters to set.
   * @return a new RID instance with the parameters of query part set.
   */
  public IRid setQueryParameter(Properties query);

}

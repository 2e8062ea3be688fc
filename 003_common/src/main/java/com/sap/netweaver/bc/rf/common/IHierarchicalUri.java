package com.sap.netweaver.bc.rf.common;

/**
 * An IHierarchicalUri instance represents an absolute, hierarchical URI. An hierarchical URI is
 * similar to a file system path, going from general to specific as one reads from left to right.
 * 
 */

public interface IHierarchicalUri extends IAbsoluteUri {
  // --- IHierarchicalUri Hierarchical Operations -------------------------------

  /**
   * Appends another path to this URI. The path specified may be a relative path.
   * 
   * <pre>
   * if this IHierarchicalUri represents the URI http://www.example.com/, then appendPath
   * ("course/assignment1/notes") would produce http://www.example.com/course/assignment1/notes
   * </pre>
   * 
   * @param path the path to append.
   * 
   * @return a new URI with the specified path appended.
   */
  public abstract IHierarchicalUri appendPath (String path);


  /**
   * Returns the authority (normalized to lower case) of this URI. The authority consists of the
   * user info, the host, and the port.
   * 
   * @return a string containing the authority of this URI.
   */
  public abstract String getAuthority();


  /**
   * Returns the path of this URI.
   * 
   * if this IHierarchicalUri represents the URI
   * http://www.example.com/path/to/the/resource?q=foobar, then getPath() return
   * "/path/to/the/resource"
   * 
   * @return a string containing the path of this URI.
   */
  public abstract String getPath();


  /**
   * Gets the array of path segments of the Uri.
   * 
   * @return an array containing all the path segments in this Uri.
   */
  public abstract String[] getPathSegments();


  /**
   * Returns the query of this URI.
   * 
   * @return a string containing the query of this URI.
   */
  public abstract String getQuery();


  /**
   * Returns the “root” of this URI, meaning a URI with scheme, authority, and the root path "/".
   * 
   * @return the “root” of this URI with scheme, authority, and the root path "/".
   */
  public abstract IHierarchicalUri getRoot();


  /**
   * Checks whether this URI is an ancestor of the other URI. “Ancestor” here means all characters
   * of this URI matches the beginning of the other URI, character by character.
   * 
   * @param other the other URI to be compared to this URI
   * @return true if this URI is an ancestor of that URI, else false.
   */
  public abstract boolean isAncestorOf(IHierarchicalUri other);


  /**
   * Creates a “relative” URI with protocol, host, and port of this URI removed. The fragment of
   * the other URI is replaced by the given fragment.
   * 
   * For example,
   * <code><pre>
   * uri1 = http://www.example.com/path1/file1.html, 
   * uri2 = http://www.example.com/path2/file2.html?foo=bar#frag2
   * uri1.unresolve(uri2, null) results in ../path2/file2.html?foo=bar
   * 
   * uri1 = http://www.example.com/path1/file1.html, 
   * uri2 = http://www.example.com/path1/file2.html?foo=bar#frag2
   * uri1.unresolve(uri2, null) results in file2.html?foo=bar
   * </pre></code>
   * 
   * @param other the other URI to be “turned into” a relative URL.
   * 
   * @param fragment the fragment identifier to be appended to whatever reference was generated.
   * This is optional.
   * 
   * @return a UriReference that references the other uri frame of this IHierarchicalUri
   */
  public abstract IUriReference unresolve(IHierarchicalUri other, String fragment);


  /**
   * Interprets the reference as a resource id relative to this URI.
   * 
   * @param ref A IUriReference object that refers to a security path.
   * @return IRid that references the relative path specified or null when the reference is
   *         outside the resource id space defined by this URI.
   */
  public IRid mapToResourceID(IUriReference ref);


  /**
   * Interprets the reference as a resource id relative to this URI. That is, resolve the relative
   * URL to its absolute counter part and remove the path of this URI from it.
   * 
   * @param ref A IUriReference object that refers to a security path.
   * 
   * @param decoder A UriCodec object applied for conversion.
   * 
   * @return IRid that references the relative path specified or null when the reference is
   *         outside the resource id space defined by this URI.
   */
  public IRid mapToResourceID(IUriReference ref, UriCodec decoder);


  /**
   * Interprets the resource id as a path relative to this URI.
   * 
   * For example: HierarchicalUri(http://host/path/to/mws).mapToAbsolutePath (
   * Rid("/projects/model")).toExternalForm() results in /path/to/mws/projects/model.
   * 
   * @param wcmPath A Rid object that refers to a relative path.
   * 
   * @return IUriReference that references the absolute path of the resource id.
   */
  public IUriReference mapToAbsolutePath(Rid wcmPath);


  /**
   * Interprets the resource id as a path relative to this URI.
   * 
   * For example: HierarchicalUri(http://host/path/to/mws).mapToAbsolutePath (
   * Rid("/projects/model")).toExternalForm() results in /path/to/mws/projects/model.
   * 
   * @param wcmPath A Rid object containing the relative path.
   * 
   * @param encoder A UriCodec object applied for conversion.
   * 
   * @return IUriReference that references the absolute path of the resource id.
   */
  public IUriReference mapToAbsolutePath(Rid wcmPath, UriCodec encoder);


  /**
   * Returns an absolute URI that is made of this URI with the path of the resource id appended.
   * Unlike mapToAbsolutePath, this returns a IHierarchicalUri rather than a IUriReference.
   * 
   * @param wcmPath A Rid object containing the relative path and the query.
   * @return IHierarchicalUri that references the relative path specified.
   */
  public abstract IHierarchicalUri mapToAbsoluteUri(Rid wcmPath);


  /**
   * Returns an absolute URI that is made of this URI with the path of the resource id appended.
   * Unlike mapToAbsolutePath, this returns a IHierarchicalUri rather than a IUriReference.
   * 
   * @param wcmPath A Rid object containing the relative path and the query.
   * 
   * @param encoder A UriCodec object applied for conversion.
   * 
   * @return IHierarchicalUri that references the relative path specified.
   */
  public abstract IHierarchicalUri mapToAbsoluteUri(Rid wcmPath, UriCodec encoder);


  /**
   * Sets the query portion of this URI. A URI without query portion can be produced w/ setQuery
   * (null).
   * 
   * @param query A String base the query portion of the URI.
   * 
   * @return a new absolute URI with the updated query portion.
   */
  public abstract IHierarchicalUri setQuery(String query);


  /**
   * Sets the path of this URI.
   * 
   * @param path A String containing the path of the URI.
   * 
   * @return a new absolute URI with the updated path.
   */
  public abstract IHierarchicalUri setPath(String path);

}

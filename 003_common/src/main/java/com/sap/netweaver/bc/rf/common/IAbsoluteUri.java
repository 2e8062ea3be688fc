package com.sap.netweaver.bc.rf.common;

/**
 * An IAbsoluteUri is the root class of any class representing a URI.
 * 
 */

public interface IAbsoluteUri {
  // --- Establish a common root of the class hierarchy -------------------------

  /**
   * Returns the scheme (normalized to lower case) of this IAbsoluteUri.
   * 
   * @return a string containing the scheme name of this IAbsoluteUri.
   */
  public abstract String getScheme();


  /**
   * Returns the tail end of this IAbsoluteUri. The tail is made of all information after the scheme
   * and the colon. That is, if this IAbsoluteUri had all components present, the tail would be made
   * up of the authority, path, query, and fragment identifier. Thus, resolving a URI reference with
   * the tail part of a base IAbsoluteUri will produce exactly the same reference.
   * 
   * @return a string containing the tail of this IAbsoluteUri.
   */
  public abstract String getRemainder();


  /**
   * Resolves a URI reference against this IAbsoluteUri.
   * 
   * For example:
   * base = "http://www.example.com/winds;type=rain?January", reference = "./cities/Houston.html#jump"
   * base.resolve(reference) -> "http://www.example.com/cities/Houston.html"
   * 
   * @param reference a reference to a resource.
   * 
   * @return the resolved URI
   */
  public abstract IAbsoluteUri resolve(IUriReference reference) throws IllegalArgumentException;


  /**
   * Returns a string representation of this IAbsoluteUri that is completely escaped.
   * 
   * @return a string containing the this IAbsoluteUri.
   */
  public abstract String toExternalForm();

}

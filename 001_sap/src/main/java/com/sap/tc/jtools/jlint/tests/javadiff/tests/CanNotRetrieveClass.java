/*
 * Unchecked exception with an optional message, so methods can throw it without declaring it.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

public class CanNotRetrieveClass
  extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  public CanNotRetrieveClass()
  {
    super();
  }

  public CanNotRetrieveClass(String message)
  {
    super(message);
  }
}

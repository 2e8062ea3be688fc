/*
 * Unchecked exception with an optional message; as its own type, handlers can catch it apart from
 * other runtime failures.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

public class CanNotRetrieveOldClass
  extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  public CanNotRetrieveOldClass()
  {
    super();
  }

  public CanNotRetrieveOldClass(String message)
  {
    super(message);
  }
}

package com.sap.netweaver.bc.uwl.core.connect.webflow.jra;

/**
 * Custom exception for UWL JRA initialization
 * 
 * 
 */
public class UWLJRAException extends Exception
{

  /**
   * Used for failures that the JMX status codes or missing MBeans report.
   */
  public UWLJRAException(String message)
  {
    super(message);
  }

  /**
   * Wraps JNDI and JMX checked exceptions so that callers handle one type.
   */
  public UWLJRAException(Throwable cause)
  {
    super(cause);
  }
}

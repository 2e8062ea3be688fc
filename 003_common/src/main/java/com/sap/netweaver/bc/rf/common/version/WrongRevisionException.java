/*
 * An exception that records a revision string given by the thrower next to the resource
 * identifier, and returns it from getCurrentRevision.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

public class WrongRevisionException extends ResourceException
{
  private String expected = null;

  public WrongRevisionException(IRid resource, String currentRevision)
  {
    super(resource);
    expected = currentRevision;
  }

  public String getCurrentRevision()
  {
    return expected;
  }

}

/*
 * An exception built on ResourceException that adds no state of its own. Each constructor forwards
 * the identifier, plus any message, message params and root cause, and a logging flag, to the
 * superclass constructor with the same arguments. Overloads without the flag fill it in from
 * LOG_EXCEPTION_ON_CREATION and chain to the overload that takes it.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

public class VersionIsCheckedOutException extends ResourceException
{
  /**
   * Value passed as logExceptionOnCreation whenever a caller uses an overload without that
   * argument.
   */
  private static final boolean LOG_EXCEPTION_ON_CREATION = true;

  /**
   * Shortest form, the same as calling the two-argument constructor with true.
   */
  public VersionIsCheckedOutException(IRid rid)
  {
    this(rid, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionIsCheckedOutException(IRid rid, boolean logExceptionOnCreation)
  {
    super(rid, logExceptionOnCreation);
  }

  public VersionIsCheckedOutException(IRid rid, Throwable rootCause)
  {
    this(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionIsCheckedOutException(IRid rid, Throwable rootCause,
      boolean logExceptionOnCreation)
  {
    super(rid, rootCause, logExceptionOnCreation);
  }

  public VersionIsCheckedOutException(IRid rid, String message)
  {
    this(rid, message, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * The params array is passed straight through to the superclass along with the message.
   */
  public VersionIsCheckedOutException(IRid rid, String message, Object[] params)
  {
    this(rid, message, params, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionIsCheckedOutException(IRid rid, String message,
      Throwable rootCause)
  {
    this(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionIsCheckedOutException(IRid rid, String message,
      Object[] params, Throwable rootCause)
  {
    this(rid, message, params, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionIsCheckedOutException(IRid rid, String message,
      boolean logExceptionOnCreation)
  {
    super(rid, message, logExceptionOnCreation);
  }

  public VersionIsCheckedOutException(IRid rid, String message,
      Object[] params, boolean logExceptionOnCreation)
  {
    super(rid, message, params, logExceptionOnCreation);
  }

  public VersionIsCheckedOutException(IRid rid, String message,
      Throwable rootCause, boolean logExceptionOnCreation)
  {
    super(rid, message, rootCause, logExceptionOnCreation);
  }

  public VersionIsCheckedOutException(IRid rid, String message,
      Object[] params, Throwable rootCause, boolean logExceptionOnCreation)
  {
    super(rid, message, params, rootCause, logExceptionOnCreation);
  }

}

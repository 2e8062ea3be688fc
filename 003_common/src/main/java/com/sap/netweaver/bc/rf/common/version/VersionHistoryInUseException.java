/*
 * An exception built on ResourceException that keeps a second resource identifier, the conflicting
 * one, next to the identifier handed to the superclass, and returns it from getConflictingRid.
 * Overloads without a logging flag fill in LOG_EXCEPTION_ON_CREATION and chain to the overload
 * that takes one. That overload passes the identifier, message, params and root cause to the
 * matching superclass constructor, then stores the conflicting identifier.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

public class VersionHistoryInUseException extends ResourceException
{
  /**
   * Value passed as logExceptionOnCreation by each constructor whose caller does not supply that
   * flag.
   */
  private static final boolean LOG_EXCEPTION_ON_CREATION = true;
  /**
   * Set by every constructor, to null if null was given, and only read by getConflictingRid.
   */
  private IRid conflictVcr;

  /**
   * Unlike the other overloads, this one takes the message first and then the two identifiers. It
   * passes no logging flag, so the superclass's two-argument constructor decides that behaviour.
   */
  public VersionHistoryInUseException(String msg, IRid version, IRid conflictVcr)
  {
    super(version, msg);
    this.conflictVcr = conflictVcr;
  }

  /**
   * Like the other flagless overloads, this adds true as the flag and delegates to the overload
   * with the same leading arguments.
   */
  public VersionHistoryInUseException(IRid rid, IRid conflictingRid)
  {
    this(rid, conflictingRid, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      boolean logExceptionOnCreation)
  {
    super(rid, logExceptionOnCreation);
    this.conflictVcr = conflictingRid;
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      Throwable rootCause)
  {
    this(rid, conflictingRid, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      Throwable rootCause, boolean logExceptionOnCreation)
  {
    super(rid, rootCause, logExceptionOnCreation);
    this.conflictVcr = conflictingRid;
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      String message)
  {
    this(rid, conflictingRid, message, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      String message, Object[] params)
  {
    this(rid, conflictingRid, message, params, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      String message, Throwable rootCause)
  {
    this(rid, conflictingRid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      String message, Object[] params, Throwable rootCause)
  {
    this(rid, conflictingRid, message, params, rootCause,
        LOG_EXCEPTION_ON_CREATION);
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      String message, boolean logExceptionOnCreation)
  {
    super(rid, message, logExceptionOnCreation);
    this.conflictVcr = conflictingRid;
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      String message, Object[] params, boolean logExceptionOnCreation)
  {
    super(rid, message, params, logExceptionOnCreation);
    this.conflictVcr = conflictingRid;
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      String message, Throwable rootCause, boolean logExceptionOnCreation)
  {
    super(rid, message, rootCause, logExceptionOnCreation);
    this.conflictVcr = conflictingRid;
  }

  public VersionHistoryInUseException(IRid rid, IRid conflictingRid,
      String message, Object[] params, Throwable rootCause,
      boolean logExceptionOnCreation)
  {
    super(rid, message, params, rootCause, logExceptionOnCreation);
    this.conflictVcr = conflictingRid;
  }

  /**
   * Returns the identifier stored at construction, unchanged, possibly null.
   */
  public IRid getConflictingRid()
  {
    return conflictVcr;
  }
}

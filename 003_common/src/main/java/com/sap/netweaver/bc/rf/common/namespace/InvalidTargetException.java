package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

/**
 * Target of an operation in the resource space is invalid.
 * <p>
 *  By default this exception is not logged on creation.
 * </p>
 */
public class InvalidTargetException extends ResourceException
{
  /**
   * Stays null when the constructors receive null, which they do not check, so callers of
   * getInvalidTargetRid must handle a missing target.
   */
  private IRid invalidTarget;

  /**
   * By default this exception is not logged on creation.
   */
  private static final boolean LOG_EXCEPTION_ON_CREATION = false;

  /**
   * Creates a new exception for providing additional information on an invalid target of an operation in the resource space.
   * <p>
   *  The exception is not logged on creation.
   * </p>
   * 
   * @param rid Rid of the resource which is returned within the exception.
   * @param invalidTarget Information about the invalid target of an operation in the resource space.
   */
  public InvalidTargetException(IRid rid, IRid invalidTarget)
  {
    // Delegates to the flagged constructor so that the not-logged default lives in one constant;
    // changing LOG_EXCEPTION_ON_CREATION changes every non-flagged constructor at once.
    this(rid, invalidTarget, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * Creates a new exception for providing additional information on an invalid target of an operation in the resource space.
   * 
   * @param rid Rid of the resource which is returned within the exception.
   * @param invalidTarget Information about the invalid target of an operation in the resource space.
   * @param logExceptionOnCreation Whether to log this exception at creation time.
   */
  public InvalidTargetException(IRid rid, IRid invalidTarget, boolean logExceptionOnCreation)
  {
    // The superclass decides about logging while it is being constructed, so invalidTarget is
    // still unset at that moment and cannot show up in anything logged during creation.
    super(rid, logExceptionOnCreation);
    this.invalidTarget = invalidTarget;
  }

  /**
   * Creates a new exception for providing additional information on an invalid target of an operation in the resource space.
   * <p>
   *  The exception is not logged on creation.
   * </p>
   * 
   * @param rid Rid of the resource which is returned within the exception.
   * @param invalidTarget Information about the invalid target of an operation in the resource space.
   * @param message Message.
   * @param rootCause Exception causing this one.
   */
  public InvalidTargetException(IRid rid, IRid invalidTarget, String message, Throwable rootCause)
  {
    // Passes through the same not-logged default as the two-argument constructor, so both
    // non-flagged forms behave alike.
    this(rid, invalidTarget, message, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * Creates a new exception for providing additional information on an invalid target of an operation in the resource space.
   * 
   * @param rid Rid of the resource which is returned within the exception.
   * @param invalidTarget Information about the invalid target of an operation in the resource space.
   * @param message Message.
   * @param rootCause Exception causing this one.
   * @param logExceptionOnCreation Whether to log this exception at creation time.
   */
  public InvalidTargetException(IRid rid, IRid invalidTarget, String message, Throwable rootCause,
          boolean logExceptionOnCreation)
  {
    // The message and root cause go to the superclass unchanged; only the invalid target is kept
    // by this class.
    super(rid, message, rootCause, logExceptionOnCreation);
    this.invalidTarget = invalidTarget;
  }

  /**
   * Creates a new exception for providing additional information on an invalid target of an operation in the resource space.
   * 
   * @param rid Rid of the resource which is returned within the exception.
   * @param message Message.
   * @param args Arguments used for the message.
   * @param rootCause Exception causing this one.
   * @param logExceptionOnCreation Whether to log this exception at creation time.
   * @param invalidTarget Information about the invalid target of an operation in the resource space.
   */
  public InvalidTargetException(IRid rid, String message, Object[] args, Throwable rootCause,
          boolean logExceptionOnCreation, IRid invalidTarget)
  {
    // This overload takes the invalid target as its last argument, unlike the others, which keeps
    // its signature apart from the message-and-cause constructor.
    super(rid, message, args, rootCause, logExceptionOnCreation);
    this.invalidTarget = invalidTarget;
  }

  /**
   * Requests the Rid of the invalid target of an operation in the resource space.
   * 
   * @return Rid of the invalid target of an operation in the resource space.
   */
  public IRid getInvalidTargetRid()
  {
    // Returns the stored reference itself, so the result may be null.
    return invalidTarget;
  }
}

package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * A link loop has been detected by an operation on a linked resource.
 * <p>
 *  This exception implies logging.
 * </p>
 */
public class LinkLoopException extends ResourceException
{
  /** 
   * This exception implies logging.
   */
  private static final boolean LOG_EXCEPTION_ON_CREATION = true;
  
  /**
   * Standard constructor.
   * <p>
   *  This exception implies logging.
   * </p>
   * 
   * @param rid Resource identifier.
   */
  public LinkLoopException(IRid rid)
  {
    // Unlike InvalidTargetException, this class defaults to logging on creation, so a detected
    // loop is recorded even when callers swallow the exception.
    super(rid, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * Standard constructor.
   * 
   * @param rid Resource identifier.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  public LinkLoopException(IRid rid, boolean logExceptionOnCreation)
  {
    // An explicit flag overrides the class default in both directions.
    super(rid, logExceptionOnCreation);
  }

  /**
   * Standard constructor.
   * <p>
   *  This exception implies logging.
   * </p>
   * 
   * @param rid Resource identifier.
   * @param rootCause Exception causing this one.
   */
  public LinkLoopException(IRid rid, Throwable rootCause)
  {
    // The root cause is handed to the superclass as is, and logging still defaults to on.
    super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * Standard constructor.
   * 
   * @param rid Resource identifier.
   * @param rootCause Exception causing this one.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  public LinkLoopException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation)
  {
    // Same as the root-cause constructor, but the caller decides about logging.
    super(rid, rootCause, logExceptionOnCreation);
  }

  /**
   * This constructor uses the predefined values of the given arguments.
   * <p>
   *  This exception implies logging.
   * </p>
   *
   * @param rid Resource identifier.
   * @param message Message.
   */
  public LinkLoopException(IRid rid, String message)
  {
    // The plain message is passed through; logging stays on by default.
    super(rid, message, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * This constructor uses the predefined values of the given arguments.
   * <p>
   *  This exception implies logging.
   * </p>
   *
   * @param rid Resource identifier.
   * @param message Message.
   * @param args Arguments used for the message.
   */
  public LinkLoopException(IRid rid, String message, Object[] args)
  {
    // The message and its arguments are passed separately, so the superclass does any formatting.
    super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * This constructor uses the predefined values of the given arguments.
   * <p>
   *  This exception implies logging.
   * </p>
   *
   * @param rid Resource identifier.
   * @param message Message.
   * @param rootCause Exception causing this one.
   */
  public LinkLoopException(IRid rid, String message, Throwable rootCause)
  {
    // Message and cause together, with logging on by default.
    super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * This constructor uses the predefined values of the given arguments.
   * <p>
   *  This exception implies logging.
   * </p>
   *
   * @param rid Resource identifier.
   * @param message Message.
   * @param args Arguments used for the message.
   * @param rootCause Exception causing this one.
   */
  public LinkLoopException(IRid rid, String message, Object[] args, Throwable rootCause)
  {
    // Fullest non-flagged form; every other defaulting overload fixes the flag to the same
    // constant.
    super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * This constructor uses the predefined values of the given arguments.
   *
   * @param rid Resource identifier.
   * @param message Message.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  public LinkLoopException(IRid rid, String message, boolean logExceptionOnCreation)
  {
    // The caller's flag replaces the logging default.
    super(rid, message, logExceptionOnCreation);
  }

  /**
   * This constructor uses the predefined values of the given arguments.
   *
   * @param rid Resource identifier.
   * @param message Message.
   * @param args Arguments used for the message.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  public LinkLoopException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation)
  {
    // The caller's flag replaces the logging default; the message arguments are passed through
    // unchanged.
    super(rid, message, args, logExceptionOnCreation);
  }

  /**
   * This constructor uses the predefined values of the given arguments.
   *
   * @param rid Resource identifier.
   * @param message Message.
   * @param rootCause Exception causing this one.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  public LinkLoopException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation)
  {
    // The caller's flag replaces the logging default for a message with a cause.
    super(rid, message, rootCause, logExceptionOnCreation);
  }

  /**
   * This constructor uses the predefined values of the given arguments.
   *
   * @param rid Resource identifier.
   * @param message Message.
   * @param args Arguments used for the message.
   * @param rootCause Exception causing this one.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  public LinkLoopException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation)
  {
    // Fullest string-message form; all parameters go straight to the superclass.
    super(rid, message, args, rootCause, logExceptionOnCreation);
  }

  /**
   * Constructor for loading resource bundles with the {@code ResourceAccessor}.
   * <p>
   *  This exception implies logging.
   * </p>
   * 
   * @param rid Resource identifier.
   * @param resourceAccessor Resource accessor loading the resource bundle.
   * @param key Key (of the resource bundle).
   */
  protected LinkLoopException(IRid rid, ResourceAccessor resourceAccessor, String key)
  {
    // Protected, so bundle-key construction is open only to subclasses and this package; the key
    // is resolved by the accessor, not here.
    super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
  }


  /**
   * Constructor for loading resource bundles with the {@code ResourceAccessor}.
   * <p>
   *  This exception implies logging.
   * </p>
   * 
   * @param rid Resource identifier.
   * @param resourceAccessor Resource accessor loading the resource bundle.
   * @param key Key (of the resource bundle).
   * @param args Arguments which shall get applied to the message provided by the resource bundle.
   */
  protected LinkLoopException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args)
  {
    // The arguments are meant for the message that the bundle lookup yields; logging defaults to
    // on.
    super(rid, resourceAccessor, key, args,  LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * Constructor for loading resource bundles with the {@code ResourceAccessor}.
   * <p>
   *  This exception implies logging.
   * </p>
   * 
   * @param rid Resource identifier.
   * @param resourceAccessor Resource accessor loading the resource bundle.
   * @param key Key (of the resource bundle).
   * @param rootCause Exception causing this one.
   */
  protected LinkLoopException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause)
  {
    // A bundle key with a cause, and logging on by default.
    super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
  }


  /**
   * Constructor for loading resource bundles with the {@code ResourceAccessor}.
   * <p>
   *  This exception implies logging.
   * </p>
   * 
   * @param rid Resource identifier.
   * @param resourceAccessor Resource accessor loading the resource bundle.
   * @param key Key (of the resource bundle).
   * @param args Arguments which shall get applied to the message provided by the resource bundle.
   * @param rootCause Exception causing this one.
   */
  protected LinkLoopException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause)
  {
    // Fullest defaulting bundle form, which keeps logging on.
    super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
  }
  
  /**
   * Constructor for loading resource bundles with the {@code ResourceAccessor}.
   * 
   * @param rid Resource identifier.
   * @param resourceAccessor Resource accessor loading the resource bundle.
   * @param key Key (of the resource bundle).
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  protected LinkLoopException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation)
  {
    // A bundle key whose logging follows the caller's flag.
    super(rid, resourceAccessor, key, logExceptionOnCreation);
  }
  
  
  /**
   * Constructor for loading resource bundles with the {@code ResourceAccessor}.
   * 
   * @param rid Resource identifier.
   * @param resourceAccessor Resource accessor loading the resource bundle.
   * @param key Key (of the resource bundle).
   * @param args Arguments which shall get applied to the message provided by the resource bundle.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  protected LinkLoopException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation)
  {
    // The caller's flag sets logging for a bundle key with arguments.
    super(rid, resourceAccessor, key, args, logExceptionOnCreation);
  }
  
  /**
   * Constructor for loading resource bundles with the {@code ResourceAccessor}.
   * 
   * @param rid Resource identifier.
   * @param resourceAccessor Resource accessor loading the resource bundle.
   * @param key Key (of the resource bundle).
   * @param rootCause Exception causing this one.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  protected LinkLoopException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation)
  {
    // The caller's flag sets logging for a bundle key with a cause.
    super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
  }

  /**
   * Constructor for loading resource bundles with the {@code ResourceAccessor}.
   * 
   * @param rid Resource identifier.
   * @param resourceAccessor Resource accessor loading the resource bundle.
   * @param key Key (of the resource bundle).
   * @param args Arguments which shall get applied to the message provided by the resource bundle.
   * @param rootCause Exception causing this one.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  protected LinkLoopException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation)
  {
    // Fullest bundle form; nothing is defaulted.
    super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
  }
  

  /**
   * Constructor using a message embedding multiple keys and values.
   * <p>
   *  This exception implies logging.
   * </p>
   * 
   * @param rid Resource identifier.
   * @param message Message.
   */
  protected LinkLoopException(IRid rid, ResourceMessage message)
  {
    // A ResourceMessage carries its own keys and values, so no separate argument array is taken;
    // logging defaults to on.
    super(rid, message, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * Constructor using a message embedding multiple keys and values.
   * <p>
   *  This exception implies logging.
   * </p>
   * 
   * @param rid Resource identifier.
   * @param message Message.
   * @param rootCause Exception causing this one.
   */
  protected LinkLoopException(IRid rid, ResourceMessage message, Throwable rootCause)
  {
    // A structured message with a cause, and logging on by default.
    super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
  }

  /**
   * Constructor using a message embedding multiple keys and values.
   * 
   * @param rid Resource identifier.
   * @param message Message.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  protected LinkLoopException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation)
  {
    // The caller's flag sets logging for a structured message.
    super(rid, message, logExceptionOnCreation);
  }

  /**
   * Constructor using a message embedding multiple keys and values.
   * 
   * @param rid Resource identifier.
   * @param message Message.
   * @param rootCause Exception causing this one.
   * @param logExceptionOnCreation Switch for enabling logging.
   */
  protected LinkLoopException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation)
  {
    // Fullest structured-message form; nothing is defaulted.
    super(rid, message, rootCause, logExceptionOnCreation);
  }
}

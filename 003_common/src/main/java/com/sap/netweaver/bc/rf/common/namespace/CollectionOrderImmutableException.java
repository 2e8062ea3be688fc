/*
 * Resource exception tied to a resource id, with the same constructor set as
 * CollectionNotOrderedException and no state or behaviour of its own. Each constructor forwards to
 * the matching ResourceException constructor. The message comes from a plain string (public), or
 * from a resource accessor with a key or a ResourceMessage (protected). Each form can add
 * parameters, a root cause and an explicit log flag.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

public class CollectionOrderImmutableException
  extends ResourceException {

  /**
   * Flag value used by every overload that does not take logExceptionOnCreation; it is true, and
   * it is the only place that sets the default.
   */
  private static final boolean LOG_EXCEPTION_ON_CREATION = true;

  /**
   * Id only: no message, no cause, and the default flag.
   */
  public CollectionOrderImmutableException(final IRid rid) {
    super(rid, LOG_EXCEPTION_ON_CREATION);
  }


  /**
   * Id plus a caller-chosen flag, so false replaces the default true.
   */
  public CollectionOrderImmutableException(final IRid rid,
                               final boolean logExceptionOnCreation) {
    super(rid, logExceptionOnCreation);
  }


  /**
   * Root-cause form: the throwable is handed to the superclass alongside the id.
   */
  public CollectionOrderImmutableException(final IRid rid,
                               final Throwable rootCause) {
    super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
  }


  public CollectionOrderImmutableException(final IRid rid,
                               final Throwable rootCause,
                               final boolean logExceptionOnCreation) {
    super(rid, rootCause, logExceptionOnCreation);
  }


  /**
   * Public string-message forms begin here, and the text is passed on untouched.
   */
  public CollectionOrderImmutableException(final IRid   rid,
                               final String message) {
    super(rid, message, LOG_EXCEPTION_ON_CREATION);
  }


  /**
   * The parameter array goes to the superclass by reference, so null or empty arrays are not
   * intercepted here.
   */
  public CollectionOrderImmutableException(final IRid   rid,
                               final String message,
                               final Object[] param) {
    super(rid, message, param, LOG_EXCEPTION_ON_CREATION);
  }


  public CollectionOrderImmutableException(final IRid   rid,
                               final String message,
                               final Throwable rootCause) {
    super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
  }


  /**
   * Message, parameters and cause together, still with the default flag.
   */
  public CollectionOrderImmutableException(final IRid   rid,
                               final String message,
                               final Object[] param,
                               final Throwable rootCause) {
    super(rid, message, param, rootCause, LOG_EXCEPTION_ON_CREATION);
  }


  /**
   * The next four match the four preceding string forms one for one, adding an explicit flag as
   * the last argument.
   */
  public CollectionOrderImmutableException(final IRid   rid,
                               final String   message,
                               final boolean logExceptionOnCreation) {
    super(rid, message, logExceptionOnCreation);
  }


  public CollectionOrderImmutableException(final IRid   rid,
                               final String   message,
                               final Object[] param,
                               final boolean  logExceptionOnCreation) {
    super(rid, message, param, logExceptionOnCreation);
  }


  public CollectionOrderImmutableException(final IRid   rid,
                               final String   message,
                               final Throwable rootCause,
                               final boolean  logExceptionOnCreation) {
    super(rid, message, rootCause, logExceptionOnCreation);
  }


  /**
   * The widest public constructor: every argument is supplied by the caller.
   */
  public CollectionOrderImmutableException(final IRid   rid,
                               final String   message,
                               final Object[] param,
                               final Throwable rootCause,
                               final boolean  logExceptionOnCreation) {
    super(rid, message, param, rootCause, logExceptionOnCreation);
  }


  /**
   * Protected accessor-and-key forms: the message is looked up through the accessor by key, and
   * only subclasses or code in this package can call them.
   */
  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceAccessor resourceAccessor,
                                  final String key) {
    super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
  }


  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceAccessor resourceAccessor,
                                  final String key,
                                  final Object[] param) {
    super(rid, resourceAccessor, key, param, LOG_EXCEPTION_ON_CREATION);
  }


  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceAccessor resourceAccessor,
                                  final String key,
                                  final Throwable rootCause) {
    super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
  }


  /**
   * Accessor, key, parameters and root cause, with the default flag.
   */
  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceAccessor resourceAccessor,
                                  final String key,
                                  final Object[] param,
                                  final Throwable rootCause) {
    super(rid,
              resourceAccessor,
              key,
              param,
              rootCause,
              LOG_EXCEPTION_ON_CREATION);
  }


  /**
   * The following four repeat the accessor-and-key forms above, in the same order, with a
   * caller-supplied flag.
   */
  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceAccessor resourceAccessor,
                                  final String key,
                                  final boolean logExceptionOnCreation) {
    super(rid, resourceAccessor, key, logExceptionOnCreation);
  }


  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceAccessor resourceAccessor,
                                  final String key,
                                  final Object[] param,
                                  final boolean logExceptionOnCreation) {
    super(rid, resourceAccessor, key, param, logExceptionOnCreation);
  }


  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceAccessor resourceAccessor,
                                  final String key,
                                  final Throwable rootCause,
                                  final boolean logExceptionOnCreation) {
    super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
  }


  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceAccessor resourceAccessor,
                                  final String key,
                                  final Object[] param,
                                  final Throwable rootCause,
                                  final boolean logExceptionOnCreation) {
    super(rid,
              resourceAccessor,
              key,
              param,
              rootCause,
              logExceptionOnCreation);
  }


  /**
   * Protected ResourceMessage forms: the caller passes a message it has already built, optionally
   * with a cause.
   */
  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceMessage message) {
    super(rid, message, LOG_EXCEPTION_ON_CREATION);
  }


  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceMessage message,
                                  final Throwable rootCause) {
    super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
  }



  /**
   * The same ResourceMessage form, but the flag is chosen by the caller instead of the default.
   */
  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceMessage message,
                                  final boolean logExceptionOnCreation) {
    super(rid, message, logExceptionOnCreation);
  }


  protected CollectionOrderImmutableException(final IRid rid,
                                  final ResourceMessage message,
                                  final Throwable rootCause,
                                  final boolean logExceptionOnCreation) {
    super(rid, message, rootCause, logExceptionOnCreation);
  }

}

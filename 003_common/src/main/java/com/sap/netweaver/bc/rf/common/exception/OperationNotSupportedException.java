/*
 * Signals that an operation on a resource is not supported, and adds no instance fields or methods
 * to ResourceException. Each constructor forwards its arguments unchanged to the ResourceException
 * constructor of the same shape, filling in true as the log flag when the caller gives none.
 * Public constructors take literal message text, while the accessor-and-key and ResourceMessage
 * forms are protected, for subclasses and this package. Unlike OperationNotCompletedException,
 * every constructor here requires an IRid.
 */
package com.sap.netweaver.bc.rf.common.exception;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Exception thrown to indicate that the operation is not supported.
 */

public class OperationNotSupportedException extends ResourceException {

	/**
	 * Log flag used by each constructor that lacks one; true here, whereas ReadOnlyModeException
	 * passes false in the same places.
	 */
	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Id-only form: no message or cause reaches the superclass.
     */
    public OperationNotSupportedException(IRid rid) {
        super(rid, LOG_EXCEPTION_ON_CREATION);
    }

    public OperationNotSupportedException(IRid rid, boolean logExceptionOnCreation) {
        super(rid, logExceptionOnCreation);
    }

    /**
     * Wraps a lower-level failure as root cause with the default flag.
     */
    public OperationNotSupportedException(IRid rid, Throwable rootCause) {
    	super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public OperationNotSupportedException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {
    	super(rid, rootCause, logExceptionOnCreation);
    }

    public OperationNotSupportedException(IRid rid, String message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Args travel with the message to ResourceException, which decides how they are used.
     */
    public OperationNotSupportedException(IRid rid, String message, Object[] args) {
        super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
    }

    public OperationNotSupportedException(IRid rid, String message, Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public OperationNotSupportedException(IRid rid, String message, Object[] args, Throwable rootCause) {
        super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Explicit-flag twins of the four text forms above start here.
     */
    public OperationNotSupportedException(IRid rid, String message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
    }

    public OperationNotSupportedException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
        super(rid, message, args, logExceptionOnCreation);
    }

    public OperationNotSupportedException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
    }

    /**
     * Fullest text-based form; every superclass argument, including the flag, comes from the
     * caller.
     */
    public OperationNotSupportedException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, args, rootCause, logExceptionOnCreation);
    }

    /**
     * Protected from here on; the text is given as a ResourceAccessor and key instead of a literal
     * message.
     */
    protected OperationNotSupportedException(IRid rid, ResourceAccessor resourceAccessor, String key) {
        super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
    }

    protected OperationNotSupportedException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args) {
        super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
    }

    protected OperationNotSupportedException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
        super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    protected OperationNotSupportedException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {
        super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Accessor-and-key forms with an explicit flag.
     */
    protected OperationNotSupportedException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, logExceptionOnCreation);
    }

    protected OperationNotSupportedException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, logExceptionOnCreation);
    }

    protected OperationNotSupportedException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
    }

    protected OperationNotSupportedException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
    }

    /**
     * Prebuilt ResourceMessage forms, handed to the superclass as is.
     */
    protected OperationNotSupportedException(IRid rid, ResourceMessage message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
    }

    protected OperationNotSupportedException(IRid rid, ResourceMessage message, Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    protected OperationNotSupportedException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
    }

    /**
     * Last form: prebuilt message, cause and explicit flag.
     */
    protected OperationNotSupportedException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
    }

}

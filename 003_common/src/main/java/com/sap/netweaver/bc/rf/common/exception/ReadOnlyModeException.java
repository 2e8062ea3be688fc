/*
 * Is a ResourceException that also implements IReadOnlyException, so code that tests for that
 * interface, for example with instanceof, matches it. It adds no fields or methods, and each
 * constructor forwards its arguments to the ResourceException constructor of the same shape. Where
 * a constructor takes no log flag it passes false, while the other two exceptions in this package
 * default to true. Callers who want true must use an overload with an explicit flag.
 */
package com.sap.netweaver.bc.rf.common.exception;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;
import com.sap.nw.kmc.readonly.api.IReadOnlyException;

public class ReadOnlyModeException extends ResourceException implements IReadOnlyException {
    
    /**
     * Id-only form with flag false, unlike OperationNotSupportedException(IRid), which passes
     * true.
     */
    public ReadOnlyModeException(IRid rid) {
        super(rid, false);
    }

    /**
     * Use this overload, or another with a boolean parameter, to pass true.
     */
    public ReadOnlyModeException(IRid rid, boolean logExceptionOnCreation) {
        super(rid, logExceptionOnCreation);
    }

    /**
     * Root cause with flag false.
     */
    public ReadOnlyModeException(IRid rid, Throwable rootCause) {
        super(rid, rootCause, false);
    }

    public ReadOnlyModeException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, rootCause, logExceptionOnCreation);
    }

    /**
     * Literal message text; flag false.
     */
    public ReadOnlyModeException(IRid rid, String message) {
        super(rid, message, false);
    }

    public ReadOnlyModeException(IRid rid, String message, Object[] args) {
        super(rid, message, args, false);
    }

    /**
     * Message plus cause, flag false.
     */
    public ReadOnlyModeException(IRid rid, String message, Throwable rootCause) {
        super(rid, message, rootCause, false);
    }

    public ReadOnlyModeException(IRid rid, String message, Object[] args, Throwable rootCause) {
        super(rid, message, args, rootCause, false);
    }

    /**
     * Explicit-flag twins of the text forms above begin here.
     */
    public ReadOnlyModeException(IRid rid, String message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
    }

    public ReadOnlyModeException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
        super(rid, message, args, logExceptionOnCreation);
    }

    public ReadOnlyModeException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
    }

    /**
     * Fullest text-based form; every superclass argument, including the flag, comes from the
     * caller.
     */
    public ReadOnlyModeException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, args, rootCause, logExceptionOnCreation);
    }

    /**
     * Protected accessor-and-key forms follow; those without a flag also pass false.
     */
    protected ReadOnlyModeException(IRid rid, ResourceAccessor resourceAccessor, String key) {
        super(rid, resourceAccessor, key, false);
    }

    protected ReadOnlyModeException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args) {
        super(rid, resourceAccessor, key, args, false);
    }

    protected ReadOnlyModeException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
        super(rid, resourceAccessor, key, rootCause, false);
    }

    protected ReadOnlyModeException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {
        super(rid, resourceAccessor, key, args, rootCause, false);
    }

    /**
     * Accessor-and-key forms with an explicit flag.
     */
    protected ReadOnlyModeException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, logExceptionOnCreation);
    }

    protected ReadOnlyModeException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, logExceptionOnCreation);
    }

    protected ReadOnlyModeException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
    }

    protected ReadOnlyModeException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
    }

    /**
     * Prebuilt ResourceMessage forms, false by default like the rest.
     */
    protected ReadOnlyModeException(IRid rid, ResourceMessage message) {
        super(rid, message, false);
    }

    protected ReadOnlyModeException(IRid rid, ResourceMessage message, Throwable rootCause) {
        super(rid, message, rootCause, false);
    }

    protected ReadOnlyModeException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
    }

    /**
     * Last form: prebuilt message, cause and explicit flag, all forwarded unchanged.
     */
    protected ReadOnlyModeException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
    }

}

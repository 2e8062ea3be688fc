/*
 * Exception about a resource, identified by its IRid, that can also carry a user ID string read
 * back through getUserID. Each constructor passes rid, message, args and root cause straight to
 * the matching ResourceException constructor and then stores the user ID. None of them adds any
 * other behaviour. Overloads without a boolean pass LOG_EXCEPTION_ON_CREATION as the logging flag.
 * Overloads with a boolean pass the caller's value instead.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

public class CheckedOutException
    extends ResourceException {

    /**
     * Logging flag that every constructor without a logExceptionOnCreation argument gives to
     * ResourceException. Because it is true, those overloads always ask the superclass to log.
     */
    private static final boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Left null only by the rid-only constructor, the one overload that never assigns it. Every
     * other constructor stores its userID argument as given, null included.
     */
    private String userID;

    /**
     * Builds the exception without a user ID, so getUserID returns null for instances created
     * here.
     */
    public CheckedOutException(final IRid rid) {
        super(rid, LOG_EXCEPTION_ON_CREATION);
    }

    public CheckedOutException(final IRid rid, final String userID) {
        super(rid, LOG_EXCEPTION_ON_CREATION);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid, final String userID, final boolean logExceptionOnCreation) {
        super(rid, logExceptionOnCreation);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid, final String userID, final Throwable rootCause) {
        super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid, final String userID, final Throwable rootCause, final boolean logExceptionOnCreation) {
        super(rid, rootCause, logExceptionOnCreation);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid, final String userID, final String message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid, final String userID, final String message, final Object[] args) {
        super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid, final String userID, final String message, final Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid, final String userID, final String message, final Object[] args, final Throwable rootCause) {
        super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid, final String userID, final String message, final boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid, final String userID, final String message, final Object[] args, final boolean logExceptionOnCreation) {
        super(rid, message, args, logExceptionOnCreation);
        this.userID = userID;
    }

    public CheckedOutException(final IRid rid,
        final String userID,
        final String message,
        final Throwable rootCause,
        final boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
        this.userID = userID;
    }

    /**
     * Most general overload. Every other one either leaves out some of message, args and
     * rootCause, or fixes the logging flag to true.
     */
    public CheckedOutException(final IRid rid,
        final String userID,
        final String message,
        final Object[] args,
        final Throwable rootCause,
        final boolean logExceptionOnCreation) {
        super(rid, message, args, rootCause, logExceptionOnCreation);
        this.userID = userID;
    }

    /**
     * Returns the user ID exactly as stored, which may be null.
     */
    public String getUserID() {
        return this.userID;
    }

}

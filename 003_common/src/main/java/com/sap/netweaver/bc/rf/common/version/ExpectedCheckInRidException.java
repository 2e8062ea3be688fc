/*
 * Exception that carries two IRid values. The first is the resource the failure concerns and goes
 * to ResourceException. The second, newRid, is kept only here and read through
 * getNewExpectedCheckInRID. All twelve constructors take both RIDs. They differ only in which of
 * message, args, root cause and logging flag they forward to the matching ResourceException
 * constructor before storing newRid.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

public class ExpectedCheckInRidException
    extends ResourceException {

    /**
     * Forwarded as the logging flag by the six constructors that have no logExceptionOnCreation
     * parameter. Because it is true, those six always request logging from the superclass.
     */
    private static final boolean LOG_EXCEPTION_ON_CREATION = true;
    /**
     * The field initializer runs before each constructor body, and every constructor then
     * overwrites this null with its newRid argument. The stored value is therefore exactly what
     * the caller passed, possibly null.
     */
    private IRid newRid = null;

    /**
     * rid names the resource the exception is about and reaches the superclass. newRid is not
     * passed to ResourceException and is visible only through the getter.
     */
    public ExpectedCheckInRidException(final IRid rid, final IRid newRid) {
        super(rid, LOG_EXCEPTION_ON_CREATION);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid, final IRid newRid, final boolean logExceptionOnCreation) {
        super(rid, logExceptionOnCreation);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid, final IRid newRid, final Throwable rootCause) {
        super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid, final IRid newRid, final Throwable rootCause, final boolean logExceptionOnCreation) {
        super(rid, rootCause, logExceptionOnCreation);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid, final IRid newRid, final String message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid, final IRid newRid, final String message, final Object[] args) {
        super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid, final IRid newRid, final String message, final Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid, final IRid newRid, final String message, final Object[] args, final Throwable rootCause) {
        super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid, final IRid newRid, final String message, final boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid, final IRid newRid, final String message, final Object[] args, final boolean logExceptionOnCreation) {
        super(rid, message, args, logExceptionOnCreation);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid,
        final IRid newRid,
        final String message,
        final Throwable rootCause,
        final boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
        this.newRid = newRid;
    }

    public ExpectedCheckInRidException(final IRid rid,
        final IRid newRid,
        final String message,
        final Object[] args,
        final Throwable rootCause,
        final boolean logExceptionOnCreation) {
        super(rid, message, args, rootCause, logExceptionOnCreation);
        this.newRid = newRid;
    }

    /**
     * Returns the second RID given at construction, unchanged.
     */
    public IRid getNewExpectedCheckInRID() {
        return this.newRid;
    }

}

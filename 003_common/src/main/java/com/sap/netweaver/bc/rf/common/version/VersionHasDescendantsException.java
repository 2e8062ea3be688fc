/*
 * Exception with no fields of its own. Each of its twelve constructors passes rid and any of
 * message, args, root cause and logging flag unchanged to the matching ResourceException
 * constructor. The six overloads without a logExceptionOnCreation argument substitute
 * LOG_EXCEPTION_ON_CREATION, which is true. As a result, logging is requested unless the caller
 * explicitly passes false.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

public class VersionHasDescendantsException
    extends ResourceException {

    /**
     * The default logging flag for the overloads that omit it, always true.
     */
    private static final boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Minimal form: only the resource RID is passed on, and logging is requested.
     */
    public VersionHasDescendantsException(IRid rid) {
        super(rid, LOG_EXCEPTION_ON_CREATION);
    }

    public VersionHasDescendantsException(IRid rid, boolean logExceptionOnCreation) {
        super(rid, logExceptionOnCreation);
    }

    public VersionHasDescendantsException(IRid rid, Throwable rootCause) {
        super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public VersionHasDescendantsException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, rootCause, logExceptionOnCreation);
    }

    public VersionHasDescendantsException(IRid rid, String message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
    }

    public VersionHasDescendantsException(IRid rid, String message, Object[] args) {
        super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
    }

    public VersionHasDescendantsException(IRid rid, String message, Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public VersionHasDescendantsException(IRid rid, String message, Object[] args, Throwable rootCause) {
        super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public VersionHasDescendantsException(IRid rid, String message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
    }

    public VersionHasDescendantsException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
        super(rid, message, args, logExceptionOnCreation);
    }

    public VersionHasDescendantsException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
    }

    /**
     * Full form. Every other constructor is a shortening of this one, with arguments left out or
     * the flag fixed to true.
     */
    public VersionHasDescendantsException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, args, rootCause, logExceptionOnCreation);
    }

}

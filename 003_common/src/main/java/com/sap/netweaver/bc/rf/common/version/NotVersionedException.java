/*
 * Exception with no state of its own. Each of its twelve constructors only forwards rid, message,
 * args, root cause and logging flag to the matching ResourceException constructor. Overloads
 * without a boolean supply LOG_EXCEPTION_ON_CREATION, so they always pass true.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

public class NotVersionedException
    extends ResourceException {

    /**
     * Value true, substituted for logExceptionOnCreation by the six constructors that do not take
     * that argument.
     */
    private static final boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Minimal form: only the resource RID reaches the superclass, with logging requested.
     */
    public NotVersionedException(IRid rid) {
        super(rid, LOG_EXCEPTION_ON_CREATION);
    }

    public NotVersionedException(IRid rid, boolean logExceptionOnCreation) {
        super(rid, logExceptionOnCreation);
    }

    public NotVersionedException(IRid rid, Throwable rootCause) {
        super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public NotVersionedException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, rootCause, logExceptionOnCreation);
    }

    public NotVersionedException(IRid rid, String message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
    }

    public NotVersionedException(IRid rid, String message, Object[] args) {
        super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
    }

    public NotVersionedException(IRid rid, String message, Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public NotVersionedException(IRid rid, String message, Object[] args, Throwable rootCause) {
        super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public NotVersionedException(IRid rid, String message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
    }

    public NotVersionedException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
        super(rid, message, args, logExceptionOnCreation);
    }

    public NotVersionedException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
    }

    /**
     * Full form. Every other overload reaches the same superclass constructor family with fewer
     * arguments or with the flag fixed to true.
     */
    public NotVersionedException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, args, rootCause, logExceptionOnCreation);
    }

}

/*
 * Exception with no state of its own. All of its constructors delegate directly to
 * ResourceException. The twelve public overloads accept a plain message string with optional args
 * and root cause. The twelve protected ones instead take either a ResourceAccessor plus key, or a
 * prebuilt ResourceMessage. Only subclasses or classes in the same package can use the protected
 * overloads. In every group, overloads without a boolean pass LOG_EXCEPTION_ON_CREATION, and the
 * rest pass the caller's flag.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

public class ResourceNotVersionException
    extends ResourceException {

    /**
     * Constant true, used as the logging flag by every constructor, public or protected, that has
     * no logExceptionOnCreation parameter.
     */
    private static final boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Public overloads start here and match those of the other versioning exceptions: rid, then
     * optional message, args, rootCause and flag.
     */
    public ResourceNotVersionException(IRid rid) {
        super(rid, LOG_EXCEPTION_ON_CREATION);
    }

    public ResourceNotVersionException(IRid rid, boolean logExceptionOnCreation) {
        super(rid, logExceptionOnCreation);
    }

    public ResourceNotVersionException(IRid rid, Throwable rootCause) {
        super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public ResourceNotVersionException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, rootCause, logExceptionOnCreation);
    }

    public ResourceNotVersionException(IRid rid, String message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
    }

    public ResourceNotVersionException(IRid rid, String message, Object[] args) {
        super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
    }

    public ResourceNotVersionException(IRid rid, String message, Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public ResourceNotVersionException(IRid rid, String message, Object[] args, Throwable rootCause) {
        super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public ResourceNotVersionException(IRid rid, String message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
    }

    public ResourceNotVersionException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
        super(rid, message, args, logExceptionOnCreation);
    }

    public ResourceNotVersionException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
    }

    public ResourceNotVersionException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, args, rootCause, logExceptionOnCreation);
    }

    /**
     * Protected accessor-based overloads start here. The ResourceAccessor, key and args go
     * unchanged to the matching ResourceException constructor, which decides how they produce the
     * text.
     */
    protected ResourceNotVersionException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args) {
        super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
    }

    protected ResourceNotVersionException(IRid rid,
        ResourceAccessor resourceAccessor,
        String key,
        Object[] args,
        boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, logExceptionOnCreation);
    }

    protected ResourceNotVersionException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {
        super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    protected ResourceNotVersionException(IRid rid,
        ResourceAccessor resourceAccessor,
        String key,
        Object[] args,
        Throwable rootCause,
        boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
    }

    /**
     * Accessor and key with a root cause but no args array. It reaches a separate superclass
     * overload rather than passing a null args array.
     */
    protected ResourceNotVersionException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
        super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    protected ResourceNotVersionException(IRid rid,
        ResourceAccessor resourceAccessor,
        String key,
        Throwable rootCause,
        boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
    }

    /**
     * Accessor and key alone, with neither args nor root cause, and logging requested through the
     * constant.
     */
    protected ResourceNotVersionException(IRid rid, ResourceAccessor resourceAccessor, String key) {
        super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
    }

    protected ResourceNotVersionException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, logExceptionOnCreation);
    }

    /**
     * Protected overloads taking a ResourceMessage start here. The message object is forwarded as
     * is, with an optional root cause and flag.
     */
    protected ResourceNotVersionException(IRid rid, ResourceMessage message) {
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
    }

    protected ResourceNotVersionException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation) {
        super(rid, message, logExceptionOnCreation);
    }

    /**
     * Same as the ResourceMessage form above but also forwards a root cause. Logging defaults to
     * true.
     */
    protected ResourceNotVersionException(IRid rid, ResourceMessage message, Throwable rootCause) {
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    protected ResourceNotVersionException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {
        super(rid, message, rootCause, logExceptionOnCreation);
    }

}

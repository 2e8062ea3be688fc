/*
 * A distinct AclException subtype that keeps no state and only forwards its constructor arguments,
 * letting code throw and catch this case by type. Each constructor calls the AclException
 * constructor with the identical parameter list, in the same order. When no boolean parameter is
 * present, the private constant true is added as the last argument. Message input varies by
 * overload: nothing, text with optional arguments, or, in the protected overloads, a
 * ResourceAccessor with a property key or a ResourceMessage.
 */
package com.sap.netweaver.bc.rf.common.security.acl;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Exception if permission is in use.
 *
 */
public class AclPermissionUsedException extends AclException
{
    /**
     * Shared default for the flag in the overloads without a logExceptionOnCreation parameter; as
     * a private static final true, it affects only this class.
     */
    private final static boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Resource id only; the constant makes AclException receive true.
     */
    public AclPermissionUsedException(final IRid resourceId)
    {
        super(resourceId, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The flag comes from the caller instead of the constant.
     */
    public AclPermissionUsedException(final IRid resourceId, final boolean logExceptionOnCreation)
    {
        super(resourceId, logExceptionOnCreation);
    }

    /**
     * Cause without a message. A literal null second argument is ambiguous with the String
     * overload and will not compile without a cast.
     */
    public AclPermissionUsedException(final IRid resourceId, final Throwable rootCause)
    {
        super(resourceId, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public AclPermissionUsedException(final IRid resourceId, final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, rootCause, logExceptionOnCreation);
    }

    /**
     * Text-only message with the default flag.
     */
    public AclPermissionUsedException(final IRid resourceId, final String msgText)
    {
        super(resourceId, msgText, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The msgArgs array reaches AclException as the same reference, with no copy made here.
     */
    public AclPermissionUsedException(final IRid resourceId, final String msgText, final Object[] msgArgs)
    {
        super(resourceId, msgText, msgArgs, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * A literal null third argument matches this overload and the msgArgs overload alike; a cast
     * is needed to disambiguate.
     */
    public AclPermissionUsedException(final IRid resourceId, final String msgText, final Throwable rootCause)
    {
        super(resourceId, msgText, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public AclPermissionUsedException(final IRid resourceId, final String msgText, final Object[] msgArgs, final Throwable rootCause)
    {
        super(resourceId, msgText, msgArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The four public forms below match the text forms above, with the caller's flag in place of
     * the constant.
     */
    public AclPermissionUsedException(final IRid resourceId, final String msgText, final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, logExceptionOnCreation);
    }

    public AclPermissionUsedException(final IRid resourceId, final String msgText, final Object[] msgArgs, final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, msgArgs, logExceptionOnCreation);
    }

    public AclPermissionUsedException(final IRid resourceId, final String msgText, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, rootCause, logExceptionOnCreation);
    }

    public AclPermissionUsedException(final IRid resourceId, final String msgText, final Object[] msgArgs, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, msgArgs, rootCause, logExceptionOnCreation);
    }

    /**
     * Protected, so only subclasses and classes in this package can use it. The message is
     * referenced through resourceAccessor by propertyKey.
     */
    protected AclPermissionUsedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey)
    {
        super(resourceId, resourceAccessor, propertyKey, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Passing a literal null as msgArgs also fits the Throwable overload below, which makes the
     * call ambiguous without a cast.
     */
    protected AclPermissionUsedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclPermissionUsedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Throwable rootCause)
    {
        super(resourceId, resourceAccessor, propertyKey, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Forwards the id, accessor, key, args and cause in order, followed by the default flag.
     */
    protected AclPermissionUsedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs,
            final Throwable rootCause)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The explicit-flag accessor forms start here, one for each defaulted accessor form.
     */
    protected AclPermissionUsedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, logExceptionOnCreation);
    }

    protected AclPermissionUsedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, logExceptionOnCreation);
    }

    protected AclPermissionUsedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, rootCause, logExceptionOnCreation);
    }

    /**
     * The broadest accessor overload; nothing is defaulted.
     */
    protected AclPermissionUsedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs,
            final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, rootCause, logExceptionOnCreation);
    }

    /**
     * Takes a ready ResourceMessage; the flag defaults to true.
     */
    protected AclPermissionUsedException(final IRid resourceId, final ResourceMessage resourceMsg)
    {
        super(resourceId, resourceMsg, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Cause added to the ResourceMessage form. A null cause is unambiguous, because the other
     * three-argument ResourceMessage form takes a primitive boolean.
     */
    protected AclPermissionUsedException(final IRid resourceId, final ResourceMessage resourceMsg, final Throwable rootCause)
    {
        super(resourceId, resourceMsg, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclPermissionUsedException(final IRid resourceId, final ResourceMessage resourceMsg, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceMsg, logExceptionOnCreation);
    }

    /**
     * Complete ResourceMessage form, with the cause and the flag both chosen by the caller.
     */
    protected AclPermissionUsedException(final IRid resourceId, final ResourceMessage resourceMsg, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceMsg, rootCause, logExceptionOnCreation);
    }
}

/*
 * Provides a distinct AclException subtype whose only content is a set of pass-through
 * constructors, so handlers can tell this condition apart by type. Each constructor forwards its
 * arguments, unchanged and in order, to the AclException constructor of the same shape. Overloads
 * lacking a boolean parameter supply the class constant, true, as the final argument. Public
 * overloads build the message from plain text and optional arguments. The protected overloads use
 * either a ResourceAccessor with a property key or a finished ResourceMessage.
 */
package com.sap.netweaver.bc.rf.common.security.acl;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Exception if permission is not supported.
 *
 */
public class AclPermissionNotSupportedException extends AclException
{
    /**
     * True is the flag value every defaulted overload hands to AclException; the explicit-flag
     * overloads ignore it.
     */
    private final static boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Only the id is needed; AclException receives it together with true.
     */
    public AclPermissionNotSupportedException(final IRid resourceId)
    {
        super(resourceId, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The same as the id-only form, except that the flag value is the caller's.
     */
    public AclPermissionNotSupportedException(final IRid resourceId, final boolean logExceptionOnCreation)
    {
        super(resourceId, logExceptionOnCreation);
    }

    /**
     * Cause without text. A plain null second argument fits both this and the String overload, so
     * the compiler requires a cast.
     */
    public AclPermissionNotSupportedException(final IRid resourceId, final Throwable rootCause)
    {
        super(resourceId, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public AclPermissionNotSupportedException(final IRid resourceId, final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, rootCause, logExceptionOnCreation);
    }

    /**
     * Text form with the default flag.
     */
    public AclPermissionNotSupportedException(final IRid resourceId, final String msgText)
    {
        super(resourceId, msgText, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * msgArgs is passed as the same array object; no defensive copy is made in this class.
     */
    public AclPermissionNotSupportedException(final IRid resourceId, final String msgText, final Object[] msgArgs)
    {
        super(resourceId, msgText, msgArgs, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * When the third argument is a literal null, this overload and the msgArgs overload are
     * equally applicable; cast the null to select one.
     */
    public AclPermissionNotSupportedException(final IRid resourceId, final String msgText, final Throwable rootCause)
    {
        super(resourceId, msgText, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public AclPermissionNotSupportedException(final IRid resourceId, final String msgText, final Object[] msgArgs, final Throwable rootCause)
    {
        super(resourceId, msgText, msgArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The following four public forms mirror the text forms above, with the flag supplied by the
     * caller.
     */
    public AclPermissionNotSupportedException(final IRid resourceId, final String msgText, final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, logExceptionOnCreation);
    }

    public AclPermissionNotSupportedException(final IRid resourceId, final String msgText, final Object[] msgArgs, final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, msgArgs, logExceptionOnCreation);
    }

    public AclPermissionNotSupportedException(final IRid resourceId, final String msgText, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, rootCause, logExceptionOnCreation);
    }

    public AclPermissionNotSupportedException(final IRid resourceId, final String msgText, final Object[] msgArgs, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, msgArgs, rootCause, logExceptionOnCreation);
    }

    /**
     * Protected, so it is visible only to subclasses and this package. The text is found by
     * propertyKey through resourceAccessor.
     */
    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey)
    {
        super(resourceId, resourceAccessor, propertyKey, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * A literal null for msgArgs also matches the Throwable overload that follows, so such a call
     * needs a cast.
     */
    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Throwable rootCause)
    {
        super(resourceId, resourceAccessor, propertyKey, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Id, accessor, key, args and cause are forwarded in this exact order, with the constant
     * appended as the flag.
     */
    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs,
            final Throwable rootCause)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Explicit-flag versions of the accessor forms; each corresponds to one defaulted form above.
     */
    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, logExceptionOnCreation);
    }

    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, logExceptionOnCreation);
    }

    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, rootCause, logExceptionOnCreation);
    }

    /**
     * Complete accessor form with no defaults.
     */
    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs,
            final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, rootCause, logExceptionOnCreation);
    }

    /**
     * Takes a prepared ResourceMessage, with the default flag.
     */
    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceMessage resourceMsg)
    {
        super(resourceId, resourceMsg, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Adds a cause to the ResourceMessage form; null needs no cast here, because the other
     * three-argument ResourceMessage overload takes a primitive boolean.
     */
    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceMessage resourceMsg, final Throwable rootCause)
    {
        super(resourceId, resourceMsg, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceMessage resourceMsg, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceMsg, logExceptionOnCreation);
    }

    /**
     * Full ResourceMessage form, with every value supplied by the caller.
     */
    protected AclPermissionNotSupportedException(final IRid resourceId, final ResourceMessage resourceMsg, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceMsg, rootCause, logExceptionOnCreation);
    }
}

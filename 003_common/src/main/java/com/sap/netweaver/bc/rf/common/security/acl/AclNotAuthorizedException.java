/*
 * An AclException subtype with no fields or behaviour beyond its constructors, so a catch clause
 * can single it out while a catch on AclException still covers it. Each constructor forwards its
 * arguments, in their given order, to the AclException constructor with the same parameter list.
 * Overloads without a boolean parameter add the class constant as the final argument. The public
 * overloads take plain message text, while the protected ones take a ResourceAccessor plus
 * property key, or a ResourceMessage.
 */
package com.sap.netweaver.bc.rf.common.security.acl;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Exception if an operation on an ACL is not authorized.
 *
 */
public class AclNotAuthorizedException extends AclException
{
    /**
     * Value given to AclException by every overload that lacks a logExceptionOnCreation parameter;
     * it is true, and being private it cannot be changed or read from outside this class.
     */
    private final static boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Resource id only; AclException receives true for the flag through the constant.
     */
    public AclNotAuthorizedException(final IRid resourceId)
    {
        super(resourceId, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Lets the caller override the default; the value is passed through as given.
     */
    public AclNotAuthorizedException(final IRid resourceId, final boolean logExceptionOnCreation)
    {
        super(resourceId, logExceptionOnCreation);
    }

    /**
     * Attaches a root cause without message text. Calling with a bare null here is ambiguous
     * against the String overload and needs a cast.
     */
    public AclNotAuthorizedException(final IRid resourceId, final Throwable rootCause)
    {
        super(resourceId, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Cause plus caller-chosen flag; nothing is defaulted.
     */
    public AclNotAuthorizedException(final IRid resourceId, final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, rootCause, logExceptionOnCreation);
    }

    /**
     * Message text only; the constant fills in the flag.
     */
    public AclNotAuthorizedException(final IRid resourceId, final String msgText)
    {
        super(resourceId, msgText, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The caller's msgArgs array goes to AclException as the same object, not a copy made here.
     */
    public AclNotAuthorizedException(final IRid resourceId, final String msgText, final Object[] msgArgs)
    {
        super(resourceId, msgText, msgArgs, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * With a literal null as the third argument, this overload and the msgArgs one both match, so
     * the compiler rejects the call unless the null is cast.
     */
    public AclNotAuthorizedException(final IRid resourceId, final String msgText, final Throwable rootCause)
    {
        super(resourceId, msgText, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public AclNotAuthorizedException(final IRid resourceId, final String msgText, final Object[] msgArgs, final Throwable rootCause)
    {
        super(resourceId, msgText, msgArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * From here on, the public forms repeat the four text variants above, with the flag taken from
     * the caller instead of the constant.
     */
    public AclNotAuthorizedException(final IRid resourceId, final String msgText, final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, logExceptionOnCreation);
    }

    public AclNotAuthorizedException(final IRid resourceId, final String msgText, final Object[] msgArgs, final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, msgArgs, logExceptionOnCreation);
    }

    public AclNotAuthorizedException(final IRid resourceId, final String msgText, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, rootCause, logExceptionOnCreation);
    }

    public AclNotAuthorizedException(final IRid resourceId, final String msgText, final Object[] msgArgs, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, msgArgs, rootCause, logExceptionOnCreation);
    }

    /**
     * Protected: reachable only from subclasses and from classes in this package. The message
     * comes from resourceAccessor under propertyKey.
     */
    protected AclNotAuthorizedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey)
    {
        super(resourceId, resourceAccessor, propertyKey, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * A literal null in the msgArgs position conflicts with the Throwable overload below, so a
     * cast is needed to choose.
     */
    protected AclNotAuthorizedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclNotAuthorizedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey, final Throwable rootCause)
    {
        super(resourceId, resourceAccessor, propertyKey, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Arguments, cause and the default flag all go to AclException in the order received.
     */
    protected AclNotAuthorizedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey, final Object[] msgArgs,
            final Throwable rootCause)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The four accessor forms that follow each add an explicit flag to one of the defaulted
     * accessor forms.
     */
    protected AclNotAuthorizedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, logExceptionOnCreation);
    }

    protected AclNotAuthorizedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, logExceptionOnCreation);
    }

    protected AclNotAuthorizedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, rootCause, logExceptionOnCreation);
    }

    protected AclNotAuthorizedException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs, final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, rootCause, logExceptionOnCreation);
    }

    /**
     * Uses a prepared ResourceMessage, with the default flag.
     */
    protected AclNotAuthorizedException(final IRid resourceId, final ResourceMessage resourceMsg)
    {
        super(resourceId, resourceMsg, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Adds a root cause to the ResourceMessage form; a null cause is unambiguous here, since the
     * only other three-argument ResourceMessage overload takes a primitive boolean.
     */
    protected AclNotAuthorizedException(final IRid resourceId, final ResourceMessage resourceMsg, final Throwable rootCause)
    {
        super(resourceId, resourceMsg, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclNotAuthorizedException(final IRid resourceId, final ResourceMessage resourceMsg, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceMsg, logExceptionOnCreation);
    }

    /**
     * Fullest ResourceMessage form, with no defaults applied.
     */
    protected AclNotAuthorizedException(final IRid resourceId, final ResourceMessage resourceMsg, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceMsg, rootCause, logExceptionOnCreation);
    }
}

/*
 * A subtype of AclException that holds no state or logic of its own, so callers can catch it apart
 * from the other AclException kinds. Every constructor passes its arguments unchanged, and in the
 * same order, to the matching AclException constructor. The overloads differ in three ways: how
 * the message is given (none, plain text with optional arguments, a ResourceAccessor with a
 * property key, or a ResourceMessage), whether a root cause is attached, and whether the caller
 * sets the boolean flag or takes the class default.
 */
package com.sap.netweaver.bc.rf.common.security.acl;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Exception if an operation shall be performed on the last owner of the ACL.
 *
 */
public class AclLastOwnerException extends AclException
{
    /**
     * Default for the boolean flag, used by each overload that takes no flag. It is a compile-time
     * constant of true, so changing it here alters only those overloads; the ones with an explicit
     * logExceptionOnCreation still pass whatever the caller gives.
     */
    private final static boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Shortest form: only the resource id, with the flag taken from the constant, so AclException
     * receives true.
     */
    public AclLastOwnerException(final IRid resourceId)
    {
        super(resourceId, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Same as the id-only form except that the caller decides the flag; passing false reaches
     * AclException as false instead of the default true.
     */
    public AclLastOwnerException(final IRid resourceId, final boolean logExceptionOnCreation)
    {
        super(resourceId, logExceptionOnCreation);
    }

    /**
     * A literal null as the second argument does not compile, because both this Throwable form and
     * the String form below accept it; cast the null to Throwable or String to pick one.
     */
    public AclLastOwnerException(final IRid resourceId, final Throwable rootCause)
    {
        super(resourceId, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public AclLastOwnerException(final IRid resourceId, final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, rootCause, logExceptionOnCreation);
    }

    /**
     * Plain message text without arguments; the constant supplies the flag.
     */
    public AclLastOwnerException(final IRid resourceId, final String msgText)
    {
        super(resourceId, msgText, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The msgArgs array is handed on as the same reference, with no copy made here; how its
     * entries relate to msgText is decided by AclException.
     */
    public AclLastOwnerException(final IRid resourceId, final String msgText, final Object[] msgArgs)
    {
        super(resourceId, msgText, msgArgs, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * With a literal null as the third argument, this form and the msgArgs form above both apply
     * and the call is ambiguous; a cast selects one.
     */
    public AclLastOwnerException(final IRid resourceId, final String msgText, final Throwable rootCause)
    {
        super(resourceId, msgText, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    public AclLastOwnerException(final IRid resourceId, final String msgText, final Object[] msgArgs, final Throwable rootCause)
    {
        super(resourceId, msgText, msgArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The flag-taking text forms match the defaulted ones one to one; only the last argument
     * replaces the constant.
     */
    public AclLastOwnerException(final IRid resourceId, final String msgText, final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, logExceptionOnCreation);
    }

    public AclLastOwnerException(final IRid resourceId, final String msgText, final Object[] msgArgs, final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, msgArgs, logExceptionOnCreation);
    }

    public AclLastOwnerException(final IRid resourceId, final String msgText, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, rootCause, logExceptionOnCreation);
    }

    public AclLastOwnerException(final IRid resourceId, final String msgText, final Object[] msgArgs, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, msgText, msgArgs, rootCause, logExceptionOnCreation);
    }

    /**
     * Protected, so only subclasses and classes in this package can call it; the message is named
     * by propertyKey within resourceAccessor instead of being given as text.
     */
    protected AclLastOwnerException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey)
    {
        super(resourceId, resourceAccessor, propertyKey, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclLastOwnerException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclLastOwnerException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey, final Throwable rootCause)
    {
        super(resourceId, resourceAccessor, propertyKey, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * The argument order here is id, accessor, key, args, cause, and the superclass call keeps
     * exactly that order, followed by the default flag.
     */
    protected AclLastOwnerException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey, final Object[] msgArgs,
            final Throwable rootCause)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Accessor-based forms with an explicit flag; as with the public ones, each matches one of the
     * defaulted forms above.
     */
    protected AclLastOwnerException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, logExceptionOnCreation);
    }

    protected AclLastOwnerException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, logExceptionOnCreation);
    }

    protected AclLastOwnerException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, rootCause, logExceptionOnCreation);
    }

    protected AclLastOwnerException(final IRid resourceId, final ResourceAccessor resourceAccessor, final String propertyKey,
            final Object[] msgArgs, final Throwable rootCause, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceAccessor, propertyKey, msgArgs, rootCause, logExceptionOnCreation);
    }

    /**
     * Takes a ready-made ResourceMessage instead of text or an accessor and key; it is also
     * protected.
     */
    protected AclLastOwnerException(final IRid resourceId, final ResourceMessage resourceMsg)
    {
        super(resourceId, resourceMsg, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclLastOwnerException(final IRid resourceId, final ResourceMessage resourceMsg, final Throwable rootCause)
    {
        super(resourceId, resourceMsg, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    protected AclLastOwnerException(final IRid resourceId, final ResourceMessage resourceMsg, final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceMsg, logExceptionOnCreation);
    }

    /**
     * Most complete ResourceMessage form: the caller supplies both the cause and the flag, and
     * nothing is defaulted.
     */
    protected AclLastOwnerException(final IRid resourceId, final ResourceMessage resourceMsg, final Throwable rootCause,
            final boolean logExceptionOnCreation)
    {
        super(resourceId, resourceMsg, rootCause, logExceptionOnCreation);
    }
}

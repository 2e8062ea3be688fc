package com.sap.netweaver.bc.rf.common.security.acl;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Generic exception class for ACL related exceptions.
 * <p>This exception does by default log itself to a logging system, to disable this for a particular 
 *    situation, use the different constructors that offer a flag here.</p>
 * 
 * @see com.sap.netweaver.bc.rf.common.security.acl.AclExistsException
 * @see com.sap.netweaver.bc.rf.common.security.acl.AclAlreadyAssignedToAclException
 */
public class AclException extends ResourceException {
    /** whether or not an exception object log() itself at creation, default: true */
    private static final boolean LOG_EXCEPTION_ON_CREATION = true;

    /**
     * Creates an ACE with a default text message describing the specified node.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     */
    public AclException(final IRid rid) {
        // Constructors without a log flag pass LOG_EXCEPTION_ON_CREATION, which is true, so the
        // exception logs itself on creation.
        super(rid, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates a ACE with a default text message, which describes the specified node.
     * @param rid the identifier of the node described by the exception
     * @param logExceptionOnCreation flag specifying whether the exception is to log itself at creation.
     */
    public AclException(final IRid rid, final boolean logExceptionOnCreation) {
        // An explicit flag overrides the default and lets a caller suppress logging at creation.
        super(rid, logExceptionOnCreation);
    }

    /**
     * Creates an ACE with a default text message describing the specified node.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param rootCause the source exception this exception is to wrap and to chain
     */
    public AclException(final IRid rid, final Throwable rootCause) {
        // The root cause goes to ResourceException for chaining; logging stays on by default.
        super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates an ACE with a default text message describing the specified node.
     * @param rid the identifier of the node described by the exception
     * @param rootCause the source exception this exception is to wrap and to chain
     * @param logExceptionOnCreation flag specifying whether the exception is to log itself at creation.
     */
    public AclException(final IRid rid, final Throwable rootCause, final boolean logExceptionOnCreation) {
        super(rid, rootCause, logExceptionOnCreation);
    }

    /**
     * Creates a ACE with a text message from the supplied string and describing the specified node.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param message the message to describe this very exception
     */
    public AclException(final IRid rid, final String message) {
        // Uses the given message string for the node; logging at creation stays on.
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates a ACE with a text message from the supplied string and describing the specified node.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param message the message to describe this very exception
     * @param args non-default arguments required for formatting the message
     */
    public AclException(final IRid rid, final String message, final Object[] args) {
        // args fill in the message when it is formatted; logging at creation stays on.
        super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates an ACE with a text message from the supplied string and describing the specified node.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param message the message to describe this very exception
     * @param rootCause the source exception this exception is to wrap and to chain
     */
    public AclException(final IRid rid, final String message, final Throwable rootCause) {
        // Message with a chained root cause, logged at creation by default.
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates an ACE with a text message from the supplied string and describing the specified node.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param message the message to describe this very exception
     * @param args non-default arguments required for formatting the message
     * @param rootCause the source exception this exception is to wrap and to chain
     */
    public AclException(final IRid rid, final String message, final Object[] args, final Throwable rootCause) {
        // Message, format arguments and root cause, logged at creation by default.
        super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates a ACE with a text message from the supplied string and describing the specified node.
     * @param rid the identifier of the node described by the exception
     * @param message the message to describe this very exception
     * @param logExceptionOnCreation flag specifying whether the exception is to log itself at creation.
     */
    public AclException(final IRid rid, final String message, final boolean logExceptionOnCreation) {
        // Message only, with the caller deciding whether the exception logs itself.
        super(rid, message, logExceptionOnCreation);
    }

    /**
     * Creates a ACE with a text message from the supplied string and describing the specified node.
     * @param rid the identifier of the node described by the exception
     * @param message the message to describe this very exception
     * @param args non-default arguments required for formatting the message
     * @param logExceptionOnCreation flag specifying whether the exception is to log itself at creation.
     */
    public AclException(final IRid rid, final String message, final Object[] args, final boolean logExceptionOnCreation) {
        // Message with format arguments; the caller decides on logging at creation.
        super(rid, message, args, logExceptionOnCreation);
    }

    /**
     * Creates a ACE with a text message from the supplied string and describing the specified node.
     * @param rid the identifier of the node described by the exception
     * @param message the message to describe this very exception
     * @param rootCause the source exception this exception is to wrap and to chain
     * @param logExceptionOnCreation flag specifying whether the exception is to log itself at creation.
     */
    public AclException(final IRid rid, final String message, final Throwable rootCause, final boolean logExceptionOnCreation) {
        // Message with root cause; the caller decides on logging at creation.
        super(rid, message, rootCause, logExceptionOnCreation);
    }

    /**
     * Creates a ACE with a text message from the supplied string and describing the specified node.
     * @param rid the identifier of the node described by the exception
     * @param message the message to describe this very exception
     * @param args non-default arguments required for formatting the message
     * @param rootCause the source exception this exception is to wrap and to chain
     * @param logExceptionOnCreation flag specifying whether the exception is to log itself at creation.
     */
    public AclException(final IRid rid, final String message, final Object[] args, final Throwable rootCause, final boolean logExceptionOnCreation) {
        // Most complete public form; all arguments go to ResourceException unchanged.
        super(rid, message, args, rootCause, logExceptionOnCreation);
    }



    /**
     * Creates an ACE with a text message describing the specified node.
     * The message is to be found in a <code>ResourceBundle</code> with the
     * specified <code>ResourceAccessor</code>.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param resourceAccessor the accessor of the ResourceBundle for accessing the exception's text
     * @param key the key for extracting the requested text from the <code>ResourceBundle</code>
     */
    protected AclException(final IRid rid, final ResourceAccessor resourceAccessor, final String key) {
        // Protected: text comes from a resource bundle through resourceAccessor and key, for
        // subclasses such as the ACL exceptions.
        super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates an ACE with a text message describing the specified node.
     * The message is to be found in a <code>ResourceBundle</code> with the
     * specified <code>ResourceAccessor</code>.
     * @param rid the identifier of the node described by the exception
     * @param resourceAccessor the accessor of the ResourceBundle for accessing the exception's text
     * @param key the key for extracting the requested text from the <code>ResourceBundle</code>
     * @param logExceptionOnCreation flag specifying whether the exception is to log itself at creation.
     */
    protected AclException(final IRid rid, final ResourceAccessor resourceAccessor, final String key, final boolean logExceptionOnCreation) {
        // Bundle-based text with an explicit logging flag instead of the default.
        super(rid, resourceAccessor, key, logExceptionOnCreation);
    }

    /**
     * Creates an ACE with a text message describing the specified node.
     * The message is to be found in a <code>ResourceBundle</code> with the
     * specified <code>ResourceAccessor</code>.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param resourceAccessor the accessor of the ResourceBundle for accessing the exception's text
     * @param key the key for extracting the requested text from the <code>ResourceBundle</code>
     * @param args non-default arguments required for formatting the message
     */
    protected AclException(final IRid rid, final ResourceAccessor resourceAccessor, final String key, final Object[] args) {
        // Bundle-based text with format arguments, logged at creation by default.
        super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates an ACE with a text message describing the specified node.
     * The message is to be found in a <code>ResourceBundle</code> with the
     * specified <code>ResourceAccessor</code>.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param resourceAccessor the accessor of the ResourceBundle for accessing the exception's text
     * @param key the key for extracting the requested text from the <code>ResourceBundle</code>
     * @param rootCause the source exception this exception is to wrap and to chain
     */
    protected AclException(final IRid rid, final ResourceAccessor resourceAccessor, final String key, final Throwable rootCause) {
        // Bundle-based text with a chained root cause, logged at creation by default.
        super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates an ACE with a text message describing the specified node.
     * The message is to be found in a <code>ResourceBundle</code> with the
     * specified <code>ResourceAccessor</code>.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param resourceAccessor the accessor of the ResourceBundle for accessing the exception's text
     * @param key the key for extracting the requested text from the <code>ResourceBundle</code>
     * @param args non-default arguments required for formatting the message
     * @param rootCause the source exception this exception is to wrap and to chain
     */
    protected AclException(final IRid rid, final ResourceAccessor resourceAccessor, final String key, final Object[] args, final Throwable rootCause) {
        // Bundle-based text with format arguments and root cause, logged at creation by default.
        super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * As the form without flag; the caller decides whether the exception logs itself at creation.
     */
    protected AclException(final IRid rid, final ResourceAccessor resourceAccessor, final String key, final Object[] args, final boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, logExceptionOnCreation);
    }

    protected AclException(final IRid rid, final ResourceAccessor resourceAccessor, final String key, final Throwable rootCause, final boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
    }

    protected AclException(final IRid rid, final ResourceAccessor resourceAccessor, final String key, final Object[] args, final Throwable rootCause, final boolean logExceptionOnCreation) {
        super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
    }

    /**
     * Creates an ACE with the given resource message describing the specified node.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param message the resource message describing this exception
     */
    protected AclException(final IRid rid, final ResourceMessage message) {
        // A prepared ResourceMessage supplies the text, logged at creation by default.
        super(rid, message, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates an ACE with the given resource message describing the specified node.
     * The exception is logged to the default system category.
     * @param rid the identifier of the node described by the exception
     * @param message the resource message describing this exception
     * @param rootCause the source exception this exception is to wrap and to chain
     */
    protected AclException(final IRid rid, final ResourceMessage message, final Throwable rootCause) {
        // Prepared ResourceMessage with a chained root cause, logged at creation by default.
        super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
    }

    /**
     * Creates an ACE with the given resource message describing the specified node.
     * @param rid the identifier of the node described by the exception
     * @param message the resource message describing this exception
     * @param logExceptionOnCreation flag specifying whether the exception is to log itself at creation.
     */
    protected AclException(final IRid rid, final ResourceMessage message, final boolean logExceptionOnCreation) {
        // Prepared ResourceMessage; the caller decides whether the exception logs itself.
        super(rid, message, logExceptionOnCreation);
    }

    /**
     * Creates an ACE with the given resource message describing the specified node.
     * @param rid the identifier of the node described by the exception
     * @param message the resource message describing this exception
     * @param rootCause the source exception this exception is to wrap and to chain
     * @param logExceptionOnCreation flag specifying whether the exception is to log itself at creation.
     */
    protected AclException(final IRid rid, final ResourceMessage message, final Throwable rootCause, final boolean logExceptionOnCreation) {
        // Prepared ResourceMessage with root cause; the caller decides on logging at creation.
        super(rid, message, rootCause, logExceptionOnCreation);
    }

}

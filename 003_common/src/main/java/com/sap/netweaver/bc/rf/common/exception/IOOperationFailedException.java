package com.sap.netweaver.bc.rf.common.exception;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * The exception class for file/folder read/write/delete/create errors.
 *
 */
@SuppressWarnings("serial")
public class IOOperationFailedException extends ResourceException {

	/**
	 * Constructors without an explicit flag pass true, so they log on creation. Callers that
	 * rethrow or expect the failure should pass false to avoid duplicate log entries.
	 */
	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 */
	public IOOperationFailedException(IRid rid) {
		// Logs on creation, because the shared default flag is true.
		super(rid, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	public IOOperationFailedException(IRid rid, boolean logExceptionOnCreation) {
		// Pass false when the failure is handled or already logged elsewhere.
		super(rid, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param rootCause root exception (may be <code>null</code>)
	 */
	public IOOperationFailedException(IRid rid, Throwable rootCause) {
		// A null rootCause is accepted and forwarded unchanged.
		super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param rootCause root exception (may be <code>null</code>)
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	public IOOperationFailedException(IRid rid, Throwable rootCause,
			boolean logExceptionOnCreation) {
		super(rid, rootCause, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message exception description
	 */
	public IOOperationFailedException(IRid rid, String message) {
		// The message is used as given. Use the variant with args when it contains parameters that
		// must be replaced.
		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message exception description
	 * @param args message parameters which must be replaced in the <code>message</code> string
	 */
	public IOOperationFailedException(IRid rid, String message, Object[] args) {
		// The args array is forwarded as is. Its elements fill the message placeholders in array
		// order, so the order must match the message text.
		super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message exception description
	 * @param rootCause root exception (may be <code>null</code>)
	 */
	public IOOperationFailedException(IRid rid, String message,
			Throwable rootCause) {
		// The message and cause are forwarded together, and logging happens on creation by
		// default.
		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message exception description
	 * @param args message parameters which must be replaced in the <code>message</code> string
	 * @param rootCause root exception (may be <code>null</code>)
	 */
	public IOOperationFailedException(IRid rid, String message, Object[] args,
			Throwable rootCause) {
		// This is the fullest text-message form with default logging. Placeholders are filled from
		// args, and rootCause may be null.
		super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message exception description
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	public IOOperationFailedException(IRid rid, String message, boolean logExceptionOnCreation) {
		super(rid, message, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message exception description
	 * @param args message parameters which must be replaced in the <code>message</code> string
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	public IOOperationFailedException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
		// Same as the args form, but the caller decides whether to log.
		super(rid, message, args, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message exception description
	 * @param rootCause root exception (may be <code>null</code>)
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	public IOOperationFailedException(IRid rid, String message,
			Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, rootCause, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message exception description
	 * @param args message parameters which must be replaced in the <code>message</code> string
	 * @param rootCause root exception (may be <code>null</code>)
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	public IOOperationFailedException(IRid rid, String message, Object[] args,
	        Throwable rootCause, boolean logExceptionOnCreation) {
		// Every value is forwarded unchanged. The other text-message constructors are reductions
		// of this one.
		super(rid, message, args, rootCause, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param resourceAccessor used to retrieve an exception {@link ResourceMessage message}
	 * @param key key to retrieve the message from the <code>accessor</code>
	 */
	protected IOOperationFailedException(IRid rid,
			ResourceAccessor resourceAccessor, String key) {
		// The message is looked up by key through the accessor rather than taken as literal text.
		// These constructors are protected, so only subclasses choose the accessor and key.
		super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param resourceAccessor used to retrieve a {@link ResourceMessage message}
	 * @param key key to retrieve the message from the accessor
	 * @param args message parameters which must be replaced in the message string
	 */
	protected IOOperationFailedException(IRid rid,
			ResourceAccessor resourceAccessor, String key, Object[] args) {
		// The args fill the parameters of the message found under key.
		super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param resourceAccessor used to retrieve a {@link ResourceMessage message}
	 * @param key key to retrieve the message from the accessor
	 * @param rootCause root exception (may be <code>null</code>)
	 */
	protected IOOperationFailedException(IRid rid,
			ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
		super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param resourceAccessor used to retrieve a {@link ResourceMessage message}
	 * @param key key to retrieve the message from the accessor
	 * @param args message parameters which must be replaced in the message string
	 * @param rootCause root exception (may be <code>null</code>)
	 */
	protected IOOperationFailedException(IRid rid,
			ResourceAccessor resourceAccessor, String key, Object[] args,
			Throwable rootCause) {
		// Looks up the message by key, fills it from args and attaches rootCause, logging on
		// creation.
		super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param resourceAccessor used to retrieve a {@link ResourceMessage message}
	 * @param key key to retrieve the message from the accessor
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	protected IOOperationFailedException(IRid rid,
			ResourceAccessor resourceAccessor, String key,
			boolean logExceptionOnCreation) {
		// Same lookup by key, but the caller sets the logging flag.
		super(rid, resourceAccessor, key, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param resourceAccessor used to retrieve a {@link ResourceMessage message}
	 * @param key key to retrieve the message from the accessor
	 * @param args message parameters which must be replaced in the message string
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	protected IOOperationFailedException(IRid rid,
			ResourceAccessor resourceAccessor, String key, Object[] args,
			boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, args, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param resourceAccessor used to retrieve a {@link ResourceMessage message}
	 * @param key key to retrieve the message from the accessor
	 * @param rootCause root exception (may be <code>null</code>)
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	protected IOOperationFailedException(IRid rid,
			ResourceAccessor resourceAccessor, String key, Throwable rootCause,
			boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param resourceAccessor used to retrieve a {@link ResourceMessage message}
	 * @param key key to retrieve the message from the accessor
	 * @param args message parameters which must be replaced in the message string
	 * @param rootCause root exception (may be <code>null</code>)
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	protected IOOperationFailedException(IRid rid,
			ResourceAccessor resourceAccessor, String key, Object[] args,
			Throwable rootCause, boolean logExceptionOnCreation) {
		// This is the fullest accessor-based form. Every other accessor constructor passes a
		// subset of these values.
		super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message the exception ResourceMessage
	 */
	protected IOOperationFailedException(IRid rid, ResourceMessage message) {
		// Takes a ready-made ResourceMessage, so no lookup by key or substitution of args happens
		// here.
		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message the exception ResourceMessage
	 * @param rootCause a source of the exception
	 */
	protected IOOperationFailedException(IRid rid, ResourceMessage message, Throwable rootCause) {
		// Attaches the cause to a prepared ResourceMessage and logs by default.
		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message the exception ResourceMessage
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	protected IOOperationFailedException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation) {
		super(rid, message, logExceptionOnCreation);
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param rid refers to the resource on which the error occured
	 * @param message the exception ResourceMessage
	 * @param rootCause a source of the exception
	 * @param logExceptionOnCreation determines if the exception will be logged upon creation
	 */
	protected IOOperationFailedException(IRid rid, ResourceMessage message, Throwable rootCause,
	        boolean logExceptionOnCreation) {
		// Prepared-message form with the cause and an explicit logging choice.
		super(rid, message, rootCause, logExceptionOnCreation);
	}
}

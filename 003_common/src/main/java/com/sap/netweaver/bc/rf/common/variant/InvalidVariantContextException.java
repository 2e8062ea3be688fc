package com.sap.netweaver.bc.rf.common.variant;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * InvalidVariantContextException is thrown if operations on variant-resources
 * and variant-collections are invoked with IDs which do not address a valid
 * resource variant.
 */
public class InvalidVariantContextException extends ResourceException {

	// =========================================================================
	// LOGGING
	// =========================================================================

	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	// =========================================================================
	// CONSTRUCTORS
	// =========================================================================

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 */
	public InvalidVariantContextException(IRid rid) {
		// Forms without a flag pass this class's LOG_EXCEPTION_ON_CREATION, which is true, so
		// creating one always requests logging.
		super(rid, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public InvalidVariantContextException(IRid rid,
			boolean logExceptionOnCreation) {
		// The flag is forwarded as given; false suppresses the logging the flagless forms request.
		super(rid, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param rootException
	 *            The root exception
	 */
	public InvalidVariantContextException(IRid rid, Throwable rootException) {
		// The root exception becomes the cause; logging is requested.
		super(rid, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param rootException
	 *            The root exception
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public InvalidVariantContextException(IRid rid, Throwable rootException,
			boolean logExceptionOnCreation) {
		// Cause and logging choice are both the caller's.
		super(rid, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 */
	public InvalidVariantContextException(IRid rid, String msg) {
		// Message text used as is; logging is requested.
		super(rid, msg, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            An exception message text within which placeholders will be
	 *            replaced by the elements in {@link # args}
	 * @param args
	 *            An array of substitution variables for the exception message
	 */
	public InvalidVariantContextException(IRid rid, String msg, Object[] args) {
		// Placeholders in msg are replaced from args by the superclass; logging is requested.
		super(rid, msg, args, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public InvalidVariantContextException(IRid rid, String msg,
			boolean logExceptionOnCreation) {
		// Message text with the caller's logging choice.
		super(rid, msg, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            An exception message text within which placeholders will be
	 *            replaced by the elements in {@link # args}
	 * @param args
	 *            An array of substitution variables for the exception message
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public InvalidVariantContextException(IRid rid, String msg, Object[] args,
			boolean logExceptionOnCreation) {
		// Placeholder text and args with the caller's logging choice.
		super(rid, msg, args, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 * @param rootException
	 *            The root exception
	 */
	public InvalidVariantContextException(IRid rid, String msg,
			Throwable rootException) {
		// Text plus cause; logging is requested.
		super(rid, msg, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            An exception message text within which placeholders will be
	 *            replaced by the elements in {@link # args}
	 * @param args
	 *            An array of substitution variables for the exception message
	 * @param rootException
	 *            The root exception
	 */
	public InvalidVariantContextException(IRid rid, String msg, Object[] args,
			Throwable rootException) {
		// Placeholder text, args and cause; logging is requested.
		super(rid, msg, args, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 * @param rootException
	 *            The root exception
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public InvalidVariantContextException(IRid rid, String msg,
			Throwable rootException, boolean logExceptionOnCreation) {
		// Text and cause, with the caller deciding on logging.
		super(rid, msg, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            An exception message text within which placeholders will be
	 *            replaced by the elements in {@link # args}
	 * @param args
	 *            An array of substitution variables for the exception message
	 * @param rootException
	 *            The root exception
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public InvalidVariantContextException(IRid rid, String msg, Object[] args,
			Throwable rootException, boolean logExceptionOnCreation) {
		// Forwards every text-form argument unchanged.
		super(rid, msg, args, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param accessor
	 *            A resource accessor object which is used to access message
	 *            bundle resources
	 * @param msgKey
	 *            The exception message key; the message is retrieved from the
	 *            message bundle resources accessed using the provided resource
	 *            accessor
	 */
	protected InvalidVariantContextException(IRid rid,
			ResourceAccessor accessor, String msgKey) {
		// Protected, as are all bundle-key forms, so the message can be looked up from a key only
		// by subclasses and this package; logging is requested.
		super(rid, accessor, msgKey, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param accessor
	 *            A resource accessor object which is used to access message
	 *            bundle resources
	 * @param msgKey
	 *            The exception message key; the message is retrieved from the
	 *            message bundle resources accessed using the provided resource
	 *            accessor
	 * @param args
	 *            An array of substitution variables for the exception message
	 *            from the message bundle resources
	 */
	protected InvalidVariantContextException(IRid rid,
			ResourceAccessor accessor, String msgKey, Object[] args) {
		// Bundle key with substitution args; logging is requested.
		super(rid, accessor, msgKey, args, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param accessor
	 *            A resource accessor object which is used to access message
	 *            bundle resources
	 * @param msgKey
	 *            The exception message key; the message is retrieved from the
	 *            message bundle resources accessed using the provided resource
	 *            accessor
	 * @param rootException
	 *            The root exception
	 */
	protected InvalidVariantContextException(IRid rid,
			ResourceAccessor accessor, String msgKey, Throwable rootException) {
		// Bundle key and cause; logging is requested.
		super(rid, accessor, msgKey, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param accessor
	 *            A resource accessor object which is used to access message
	 *            bundle resources
	 * @param msgKey
	 *            The exception message key; the message is retrieved from the
	 *            message bundle resources accessed using the provided resource
	 *            accessor
	 * @param args
	 *            An array of substitution variables for the exception message
	 *            from the message bundle resources
	 * @param rootException
	 *            The root exception
	 */
	protected InvalidVariantContextException(IRid rid,
			ResourceAccessor accessor, String msgKey, Object[] args,
			Throwable rootException) {
		// Bundle key, args and cause; logging is requested.
		super(rid, accessor, msgKey, args, rootException,
				LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param accessor
	 *            A resource accessor object which is used to access message
	 *            bundle resources
	 * @param msgKey
	 *            The exception message key; the message is retrieved from the
	 *            message bundle resources accessed using the provided resource
	 *            accessor
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	protected InvalidVariantContextException(IRid rid,
			ResourceAccessor accessor, String msgKey,
			boolean logExceptionOnCreation) {
		// Bundle key, with the caller deciding on logging.
		super(rid, accessor, msgKey, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param accessor
	 *            A resource accessor object which is used to access message
	 *            bundle resources
	 * @param msgKey
	 *            The exception message key; the message is retrieved from the
	 *            message bundle resources accessed using the provided resource
	 *            accessor
	 * @param args
	 *            An array of substitution variables for the exception message
	 *            from the message bundle resources
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	protected InvalidVariantContextException(IRid rid,
			ResourceAccessor accessor, String msgKey, Object[] args,
			boolean logExceptionOnCreation) {
		// Bundle key and args with the caller's logging choice.
		super(rid, accessor, msgKey, args, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param accessor
	 *            A resource accessor object which is used to access message
	 *            bundle resources
	 * @param msgKey
	 *            The exception message key; the message is retrieved from the
	 *            message bundle resources accessed using the provided resource
	 *            accessor
	 * @param rootException
	 *            The root exception
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	protected InvalidVariantContextException(IRid rid,
			ResourceAccessor accessor, String msgKey, Throwable rootException,
			boolean logExceptionOnCreation) {
		// Bundle key and cause with the caller's logging choice.
		super(rid, accessor, msgKey, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param accessor
	 *            A resource accessor object which is used to access message
	 *            bundle resources
	 * @param msgKey
	 *            The exception message key; the message is retrieved from the
	 *            message bundle resources accessed using the provided resource
	 *            accessor
	 * @param args
	 *            An array of substitution variables for the exception message
	 *            from the message bundle resources
	 * @param rootException
	 *            The root exception
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	protected InvalidVariantContextException(IRid rid,
			ResourceAccessor accessor, String msgKey, Object[] args,
			Throwable rootException, boolean logExceptionOnCreation) {
		// Forwards every bundle-key argument unchanged.
		super(rid, accessor, msgKey, args, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message 
	 */
	protected InvalidVariantContextException(IRid rid, ResourceMessage msg) {
		// Protected, so a prepared ResourceMessage is taken only from subclasses and this package;
		// logging is requested.
		super(rid, msg, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message 
	 * @param rootException
	 *            The root exception
	 */
	protected InvalidVariantContextException(IRid rid, ResourceMessage msg,
			Throwable rootException) {
		// Prepared message and cause; logging is requested.
		super(rid, msg, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	protected InvalidVariantContextException(IRid rid, ResourceMessage msg,
			boolean logExceptionOnCreation) {
		// Prepared message, with the caller deciding on logging.
		super(rid, msg, logExceptionOnCreation);
	}

	/**
	 * Constructor for the InvalidVariantContextException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message 
	 * @param rootException
	 *            The root exception
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	protected InvalidVariantContextException(IRid rid, ResourceMessage msg,
			Throwable rootException, boolean logExceptionOnCreation) {
		// Prepared message and cause with the caller's logging choice.
		super(rid, msg, rootException, logExceptionOnCreation);
	}
}

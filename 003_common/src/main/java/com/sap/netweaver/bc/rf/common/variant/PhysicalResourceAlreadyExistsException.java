package com.sap.netweaver.bc.rf.common.variant;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.namespace.ResourceNameAlreadyAssignedException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * PhysicalResourceAlreadyExistsException describes an exception which occurs
 * when a resource with the same name and variant already exists in the
 * persistent storage.
 */
public class PhysicalResourceAlreadyExistsException extends
		ResourceNameAlreadyAssignedException {

	// =========================================================================
	// LOGGING
	// =========================================================================

	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	// =========================================================================
	// CONSTRUCTORS
	// =========================================================================

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 */
	public PhysicalResourceAlreadyExistsException(IRid rid) {
		// Handlers catching ResourceNameAlreadyAssignedException also catch this type; flagless
		// forms pass this class's own constant, true, so they always request logging.
		super(rid, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public PhysicalResourceAlreadyExistsException(IRid rid,
			boolean logExceptionOnCreation) {
		// The flag goes to the parent unchanged; false suppresses the default logging.
		super(rid, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param rootException
	 *            The root exception
	 */
	public PhysicalResourceAlreadyExistsException(IRid rid,
			Throwable rootException) {
		// The root exception is kept as the cause; logging is requested.
		super(rid, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param rootException
	 *            The root exception
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public PhysicalResourceAlreadyExistsException(IRid rid,
			Throwable rootException, boolean logExceptionOnCreation) {
		// Cause and logging choice are both the caller's.
		super(rid, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 */
	public PhysicalResourceAlreadyExistsException(IRid rid, String msg) {
		// Message text without substitution; logging is requested.
		super(rid, msg, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            An exception message text within which placeholders will be
	 *            replaced by the elements in {@link # args}
	 * @param args
	 *            An array of substitution variables for the exception message
	 */
	public PhysicalResourceAlreadyExistsException(IRid rid, String msg,
			Object[] args) {
		// The superclass chain fills the placeholders in msg from args; logging is requested.
		super(rid, msg, args, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public PhysicalResourceAlreadyExistsException(IRid rid, String msg,
			boolean logExceptionOnCreation) {
		// Message text, with the caller deciding on logging.
		super(rid, msg, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	public PhysicalResourceAlreadyExistsException(IRid rid, String msg,
			Object[] args, boolean logExceptionOnCreation) {
		// Placeholder text and args, with the caller deciding on logging.
		super(rid, msg, args, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 * @param rootException
	 *            The root exception
	 */
	public PhysicalResourceAlreadyExistsException(IRid rid, String msg,
			Throwable rootException) {
		// Text and cause; logging is requested.
		super(rid, msg, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	public PhysicalResourceAlreadyExistsException(IRid rid, String msg,
			Object[] args, Throwable rootException) {
		// Placeholder text, args and cause; logging is requested.
		super(rid, msg, args, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	public PhysicalResourceAlreadyExistsException(IRid rid, String msg,
			Throwable rootException, boolean logExceptionOnCreation) {
		// Text and cause with the caller's logging choice.
		super(rid, msg, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	public PhysicalResourceAlreadyExistsException(IRid rid, String msg,
			Object[] args, Throwable rootException, boolean logExceptionOnCreation) {
		// Passes every text-form argument through unchanged.
		super(rid, msg, args, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceAccessor accessor, String msgKey) {
		// Protected, like every bundle-key form, so only subclasses and this package can supply a
		// key and accessor; logging is requested.
		super(rid, accessor, msgKey, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceAccessor accessor, String msgKey, Object[] args) {
		// Bundle key with substitution args; logging is requested.
		super(rid, accessor, msgKey, args, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceAccessor accessor, String msgKey, Throwable rootException) {
		// Bundle key and cause; logging is requested.
		super(rid, accessor, msgKey, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceAccessor accessor, String msgKey, Object[] args,
			Throwable rootException) {
		// Bundle key, args and cause; logging is requested.
		super(rid, accessor, msgKey, args, rootException,
				LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceAccessor accessor, String msgKey,
			boolean logExceptionOnCreation) {
		// Bundle key, with the caller deciding on logging.
		super(rid, accessor, msgKey, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceAccessor accessor, String msgKey, Object[] args,
			boolean logExceptionOnCreation) {
		// Bundle key and args with the caller's logging choice.
		super(rid, accessor, msgKey, args, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceAccessor accessor, String msgKey, Throwable rootException,
			boolean logExceptionOnCreation) {
		// Bundle key and cause with the caller's logging choice.
		super(rid, accessor, msgKey, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceAccessor accessor, String msgKey, Object[] args,
			Throwable rootException, boolean logExceptionOnCreation) {
		// Passes every bundle-key argument through unchanged.
		super(rid, accessor, msgKey, args, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message 
	 */
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceMessage msg) {
		// Protected, so a prepared ResourceMessage is accepted only from subclasses and this
		// package; logging is requested.
		super(rid, msg, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message
	 * @param rootException
	 *            The root exception
	 */
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceMessage msg, Throwable rootException) {
		// Prepared message and cause; logging is requested.
		super(rid, msg, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceMessage msg, boolean logExceptionOnCreation) {
		// Prepared message, with the caller deciding on logging.
		super(rid, msg, logExceptionOnCreation);
	}

	/**
	 * Constructor for the PhysicalResourceAlreadyExistsException.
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
	protected PhysicalResourceAlreadyExistsException(IRid rid,
			ResourceMessage msg, Throwable rootException,
			boolean logExceptionOnCreation) {
		// Prepared message and cause with the caller's logging choice.
		super(rid, msg, rootException, logExceptionOnCreation);
	}
}

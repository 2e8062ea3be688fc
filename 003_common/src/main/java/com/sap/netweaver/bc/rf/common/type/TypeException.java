package com.sap.netweaver.bc.rf.common.type;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * TypeException extends ResourceException to support resource resource related
 * errors which do not fit into other more specialised exceptions, e.g.
 * resource content-type errors or resource marshalling/unmarshalling errors.
 */
public class TypeException extends ResourceException {

	// =========================================================================
	// LOGGING
	// =========================================================================

	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	// =========================================================================
	// CONSTRUCTORS
	// =========================================================================

	/**
	 * Default constructor for the TypeException.
	 * 
	 * @param rid
	 *            The resource's identity
	 */
	public TypeException(IRid rid) {
		// Forms without a flag pass LOG_EXCEPTION_ON_CREATION, which is true, so they always
		// request logging on creation.
		super(rid, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an explicit specification on
	 * whether the exception should be logged.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public TypeException(IRid rid, boolean logExceptionOnCreation) {
		// The caller's flag reaches ResourceException unchanged; pass false to skip the default
		// logging.
		super(rid, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with a root exception.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param rootException
	 *            The root exception
	 */
	public TypeException(IRid rid, Throwable rootException) {
		// The root exception is kept as the cause; logging is requested as in every flagless form.
		super(rid, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with a root exception and an explicit
	 * specification on whether the exception should be logged.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param rootException
	 *            The root exception
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public TypeException(IRid rid, Throwable rootException,
			boolean logExceptionOnCreation) {
		// Cause and logging choice both come from the caller.
		super(rid, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 */
	public TypeException(IRid rid, String msg) {
		// Plain message text with no substitution; logging is requested.
		super(rid, msg, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            An exception message text within which placeholders will be
	 *            replaced by the elements in {@link # args}
	 * @param args
	 *            An array of substitution variables for the exception message
	 */
	public TypeException(IRid rid, String msg, Object[] args) {
		// The superclass fills the placeholders in msg from args; logging is requested.
		super(rid, msg, args, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message and an
	 * explicit specification on whether the exception should be logged.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	public TypeException(IRid rid, String msg, boolean logExceptionOnCreation) {
		// Plain text, with the caller deciding on logging.
		super(rid, msg, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message and an
	 * explicit specification on whether the exception should be logged.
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
	public TypeException(IRid rid, String msg, Object[] args,
			boolean logExceptionOnCreation) {
		// Placeholder text and args, with the caller deciding on logging.
		super(rid, msg, args, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message and a root
	 * exception.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message text
	 * @param rootException
	 *            The root exception
	 */
	public TypeException(IRid rid, String msg, Throwable rootException) {
		// Text plus cause; logging is requested.
		super(rid, msg, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message and a root
	 * exception.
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
	public TypeException(IRid rid, String msg, Object[] args,
			Throwable rootException) {
		// Placeholder text, args and cause; logging is requested.
		super(rid, msg, args, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message and a root
	 * exception and an explicit specification on whether the exception should
	 * be logged.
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
	public TypeException(IRid rid, String msg, Throwable rootException,
			boolean logExceptionOnCreation) {
		// Text and cause with the caller's logging choice.
		super(rid, msg, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message and a root
	 * exception and an explicit specification on whether the exception should
	 * be logged.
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
	public TypeException(IRid rid, String msg, Object[] args,
			Throwable rootException, boolean logExceptionOnCreation) {
		// Passes every text-form argument through unchanged.
		super(rid, msg, args, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message from a
	 * resource accessor.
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
	protected TypeException(IRid rid, ResourceAccessor accessor, String msgKey) {
		// Protected, like every message-key form, so only subclasses and this package can build
		// the message from a bundle key; logging is requested.
		super(rid, accessor, msgKey, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message from a
	 * resource accessor.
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
	protected TypeException(IRid rid, ResourceAccessor accessor, String msgKey,
			Object[] args) {
		// Bundle key with substitution args; logging is requested.
		super(rid, accessor, msgKey, args, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message from a
	 * resource accessor and a root exception.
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
	protected TypeException(IRid rid, ResourceAccessor accessor,
			String msgKey, Throwable rootException) {
		// Bundle key with cause; logging is requested.
		super(rid, accessor, msgKey, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message.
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
	protected TypeException(IRid rid, ResourceAccessor accessor,
			String msgKey, Object[] args, Throwable rootException) {
		// Bundle key, args and cause; logging is requested.
		super(rid, accessor, msgKey, args, rootException,
				LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message from a
	 * resource accessor and an explicit specification on whether the exception
	 * should be logged.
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
	protected TypeException(IRid rid, ResourceAccessor accessor,
			String msgKey, boolean logExceptionOnCreation) {
		// Bundle key with the caller's logging choice.
		super(rid, accessor, msgKey, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message from a
	 * resource accessor and an explicit specification on whether the exception
	 * should be logged.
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
	protected TypeException(IRid rid, ResourceAccessor accessor,
			String msgKey, Object[] args, boolean logExceptionOnCreation) {
		// Bundle key and args, with the caller deciding on logging.
		super(rid, accessor, msgKey, args, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message from a
	 * resource accessor and a root exception and an explicit specification on
	 * whether the exception should be logged.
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
	protected TypeException(IRid rid, ResourceAccessor accessor,
			String msgKey, Throwable rootException, boolean logExceptionOnCreation) {
		// Bundle key and cause, with the caller deciding on logging.
		super(rid, accessor, msgKey, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message from a
	 * resource accessor and a root exception and an explicit specification on
	 * whether the exception should be logged.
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
	protected TypeException(IRid rid, ResourceAccessor accessor,
			String msgKey, Object[] args, Throwable rootException,
			boolean logExceptionOnCreation) {
		// Passes every message-key argument through unchanged.
		super(rid, accessor, msgKey, args, rootException, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message
	 */
	protected TypeException(IRid rid, ResourceMessage msg) {
		// Protected, so a prepared ResourceMessage is accepted only from subclasses and this
		// package; logging is requested.
		super(rid, msg, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message and a root
	 * exception.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message
	 * @param rootException
	 *            The root exception
	 */
	protected TypeException(IRid rid, ResourceMessage msg,
			Throwable rootException) {
		// Prepared message with cause; logging is requested.
		super(rid, msg, rootException, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Constructor for the TypeException with an exception message and an
	 * explicit specification on whether the exception should be logged.
	 * 
	 * @param rid
	 *            The resource's identity
	 * @param msg
	 *            The exception message
	 * @param logExceptionOnCreation
	 *            Specifies if the exception should be logged
	 */
	protected TypeException(IRid rid, ResourceMessage msg,
			boolean logExceptionOnCreation) {
		// Prepared message, with the caller deciding on logging.
		super(rid, msg, logExceptionOnCreation);
	}

	/**
	 * Constructor for the TypeException with an exception message and a root
	 * exception and an explicit specification on whether the exception should
	 * be logged.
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
	protected TypeException(IRid rid, ResourceMessage msg,
			Throwable rootException, boolean logExceptionOnCreation) {
		// Prepared message and cause with the caller's logging choice.
		super(rid, msg, rootException, logExceptionOnCreation);
	}
}

/*
 * An exception type tied to the resource named by an IRid. Its constructors add no state or logic:
 * each passes its arguments unchanged to the ResourceException constructor with the same shape.
 * Constructors without a boolean parameter pass the class default of true as the last argument,
 * and constructors with one let the caller choose it. Text can be given as a plain String with
 * optional Object[] arguments, as a ResourceAccessor plus key, or as a prepared ResourceMessage.
 * The last two forms are protected, so only subclasses and classes in this package can use them.
 */
package com.sap.netweaver.bc.rf.common.exception;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

public class ResourceNotCheckedOutException extends ResourceException
{
	/**
	 * The value passed as the last ResourceException argument by the twelve constructors that take
	 * no logExceptionOnCreation parameter, so changing it changes all of them at once.
	 */
	private static final boolean LOG_EXCEPTION_ON_CREATION = true;
	
	/**
	 * Simplest form, with only the identifier: no text and no cause.
	 */
	public ResourceNotCheckedOutException(IRid rid)
	{
		super(rid, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNotCheckedOutException(IRid rid, boolean logExceptionOnCreation)
	{
		super(rid, logExceptionOnCreation);
	}

	/**
	 * The cause goes to ResourceException as its own argument rather than being folded into any
	 * message text here.
	 */
	public ResourceNotCheckedOutException(IRid rid, Throwable rootCause)
	{
		super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNotCheckedOutException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation)
	{
		super(rid, rootCause, logExceptionOnCreation);
	}

	public ResourceNotCheckedOutException(IRid rid, String message)
	{
		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * The message and args reach ResourceException as separate values, so any joining of the two
	 * happens there and not in this class.
	 */
	public ResourceNotCheckedOutException(IRid rid, String message, Object[] args)
	{
		super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNotCheckedOutException(IRid rid, String message, Throwable rootCause)
	{
		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNotCheckedOutException(IRid rid, String message, Object[] args, Throwable rootCause)
	{
		super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNotCheckedOutException(IRid rid, String message, boolean logExceptionOnCreation)
	{
		super(rid, message, logExceptionOnCreation);
	}

	public ResourceNotCheckedOutException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation)
	{
		super(rid, message, args, logExceptionOnCreation);
	}

	public ResourceNotCheckedOutException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation)
	{
		super(rid, message, rootCause, logExceptionOnCreation);
	}

	public ResourceNotCheckedOutException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation)
	{
		super(rid, message, args, rootCause, logExceptionOnCreation);
	}

	/**
	 * Protected form that names its text by a key together with the ResourceAccessor that holds
	 * it, instead of passing literal text.
	 */
	protected ResourceNotCheckedOutException(IRid rid, ResourceAccessor resourceAccessor, String key)
	{
		super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNotCheckedOutException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args)
	{
		super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNotCheckedOutException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause)
	{
		super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNotCheckedOutException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause)
	{
		super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNotCheckedOutException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation)
	{
		super(rid, resourceAccessor, key, logExceptionOnCreation);
	}

	protected ResourceNotCheckedOutException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation)
	{
		super(rid, resourceAccessor, key, args, logExceptionOnCreation);
	}

	protected ResourceNotCheckedOutException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation)
	{
		super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
	}

	protected ResourceNotCheckedOutException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation)
	{
		super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
	}

	/**
	 * Protected form taking a ResourceMessage that the caller has already built, so no key or args
	 * are needed here.
	 */
	protected ResourceNotCheckedOutException(IRid rid, ResourceMessage message)
	{
		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNotCheckedOutException(IRid rid, ResourceMessage message, Throwable rootCause)
	{
		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNotCheckedOutException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation)
	{
		super(rid, message, logExceptionOnCreation);
	}

	/**
	 * Most general ResourceMessage form, with both a cause and an explicit flag, which leaves no
	 * argument to a default.
	 */
	protected ResourceNotCheckedOutException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation)
	{
		super(rid, message, rootCause, logExceptionOnCreation);
	}
}

/*
 * Signals that a lockable resource is already locked by another user. It carries the holder's user
 * id along with the resource id and message data, which it passes up to ResourceException. The
 * constructors come in pairs: the form without a flag passes LOG_EXCEPTION_ON_CREATION, which is
 * true, and the other form passes the caller's logExceptionOnCreation through unchanged. Message
 * text comes in one of three ways: a plain string with optional Object[] arguments, a key resolved
 * through a ResourceAccessor, or a ready ResourceMessage. The key and ResourceMessage forms are
 * protected, so only subclasses and code in this package can call them. Every constructor stores
 * userId right after the super call, and getUserId only reads it.
 */
package com.sap.netweaver.bc.rf.common.lock;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * This exception is thrown when a Lockable Resource is already locked by another user.
 */
public class LockInPlaceException extends ResourceException
{

	/**
	 * The name of the user that has acquired a Lock to access the Lockable Resource (the Lock holder).
	 */
	private String userId = null;

	/**
	 * Default for the twelve constructors that take no logExceptionOnCreation argument. Because it
	 * is true, each of those constructors asks the superclass to log on creation, so changing it
	 * changes all twelve at once.
	 */
	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	public LockInPlaceException( IRid rid, String userId )
	{
		// The flag-free variant, which always passes true for logging.
		super( rid, LOG_EXCEPTION_ON_CREATION );
		// userId is stored exactly as given, with no null or empty check, so a null here makes
		// getUserId return null.
		this.userId = userId;
	}

	/**
	 * Same as the constructor above, except that the caller decides whether the superclass logs on
	 * creation.
	 */
	public LockInPlaceException( IRid rid, String userId, boolean logExceptionOnCreation )
	{
		super( rid, logExceptionOnCreation );
		this.userId = userId;
	}

	public LockInPlaceException( IRid rid, String userId, Throwable rootCause )
	{
		super( rid, rootCause, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	public LockInPlaceException( IRid rid, String userId, Throwable rootCause, boolean logExceptionOnCreation )
	{
		super( rid, rootCause, logExceptionOnCreation );
		this.userId = userId;
	}

	public LockInPlaceException( IRid rid, String userId, String message )
	{
		super( rid, message, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	/**
	 * args are handed to the superclass together with message, and this class does not inspect
	 * either of them.
	 */
	public LockInPlaceException( IRid rid, String userId, String message, Object[] args )
	{
		super( rid, message, args, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	public LockInPlaceException( IRid rid, String userId, String message, Throwable rootCause )
	{
		super( rid, message, rootCause, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	/**
	 * The fullest public form without a flag: text, arguments and a root cause, with logging
	 * forced to true.
	 */
	public LockInPlaceException( IRid rid, String userId, String message, Object[] args, Throwable rootCause )
	{
		super( rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	public LockInPlaceException( IRid rid, String userId, String message, boolean logExceptionOnCreation )
	{
		super( rid, message, logExceptionOnCreation );
		this.userId = userId;
	}

	public LockInPlaceException( IRid rid, String userId, String message, Object[] args, boolean logExceptionOnCreation )
	{
		super( rid, message, args, logExceptionOnCreation );
		this.userId = userId;
	}

	public LockInPlaceException( IRid rid, String userId, String message, Throwable rootCause,
		boolean logExceptionOnCreation )
	{
		super( rid, message, rootCause, logExceptionOnCreation );
		this.userId = userId;
	}

	public LockInPlaceException( IRid rid, String userId, String message, Object[] args, Throwable rootCause,
		boolean logExceptionOnCreation )
	{
		super( rid, message, args, rootCause, logExceptionOnCreation );
		this.userId = userId;
	}

	/**
	 * From here on the constructors are protected. The text is named by key within
	 * resourceAccessor instead of being given directly.
	 */
	protected LockInPlaceException( IRid rid, String userId, ResourceAccessor resourceAccessor, String key )
	{
		super( rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	protected LockInPlaceException( IRid rid, String userId, ResourceAccessor resourceAccessor, String key,
		Object[] args )
	{
		super( rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	protected LockInPlaceException( IRid rid, String userId, ResourceAccessor resourceAccessor, String key,
		Throwable rootCause )
	{
		super( rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	protected LockInPlaceException( IRid rid, String userId, ResourceAccessor resourceAccessor, String key,
		Object[] args, Throwable rootCause )
	{
		super( rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	/**
	 * Key-based variants that take the caller's flag instead of the default.
	 */
	protected LockInPlaceException( IRid rid, String userId, ResourceAccessor resourceAccessor, String key,
		boolean logExceptionOnCreation )
	{
		super( rid, resourceAccessor, key, logExceptionOnCreation );
		this.userId = userId;
	}

	protected LockInPlaceException( IRid rid, String userId, ResourceAccessor resourceAccessor, String key,
		Object[] args, boolean logExceptionOnCreation )
	{
		super( rid, resourceAccessor, key, args, logExceptionOnCreation );
		this.userId = userId;
	}

	protected LockInPlaceException( IRid rid, String userId, ResourceAccessor resourceAccessor, String key,
		Throwable rootCause, boolean logExceptionOnCreation )
	{
		super( rid, resourceAccessor, key, rootCause, logExceptionOnCreation );
		this.userId = userId;
	}

	protected LockInPlaceException( IRid rid, String userId, ResourceAccessor resourceAccessor, String key,
		Object[] args, Throwable rootCause, boolean logExceptionOnCreation )
	{
		super( rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation );
		this.userId = userId;
	}

	/**
	 * ResourceMessage variants pass a message object that is already built, in place of a key or a
	 * raw string.
	 */
	protected LockInPlaceException( IRid rid, String userId, ResourceMessage message )
	{
		super( rid, message, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	protected LockInPlaceException( IRid rid, String userId, ResourceMessage message, Throwable rootCause )
	{
		super( rid, message, rootCause, LOG_EXCEPTION_ON_CREATION );
		this.userId = userId;
	}

	protected LockInPlaceException( IRid rid, String userId, ResourceMessage message, boolean logExceptionOnCreation )
	{
		super( rid, message, logExceptionOnCreation );
		this.userId = userId;
	}

	/**
	 * The fullest ResourceMessage form: a root cause plus an explicit logging flag.
	 */
	protected LockInPlaceException( IRid rid, String userId, ResourceMessage message, Throwable rootCause,
		boolean logExceptionOnCreation )
	{
		super( rid, message, rootCause, logExceptionOnCreation );
		this.userId = userId;
	}

	/**
	 * Returns the name of the user that has acquired a Lock to access the Lockable Resource (the Lock holder).
	 * 
	 * @return The name of the user that has acquired a Lock to access the Lockable Resource (the Lock holder)
	 */
	public String getUserId()
	{
		// Returns the lock holder exactly as it was passed to whichever constructor ran. The value
		// is null if the caller passed null.
		return userId;
	}
}

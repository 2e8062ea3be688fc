/*
 * Signals that a lock required on a lockable resource does not exist. The class adds no state of
 * its own and only forwards the resource id and message data to ResourceException. Its
 * constructors match those of LockInPlaceException without the user id, and they come in pairs.
 * One form of each pair uses LOG_EXCEPTION_ON_CREATION (true), and the other passes the caller's
 * logExceptionOnCreation. Text comes from a plain string with optional arguments, a key looked up
 * in a ResourceAccessor, or a ready ResourceMessage, and only the string forms are public.
 */
package com.sap.netweaver.bc.rf.common.lock;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

/**
 * Indicates that a required Lock on a Lockable Resource was not found.
 */
public class LockNotFoundException extends ResourceException
{

	/**
	 * Logging default for the constructors without a flag. Since it is true, each of them asks the
	 * superclass to log when the exception is created.
	 */
	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	/**
	 * The simplest form: only the resource id, with no message or cause, and logging on.
	 */
	public LockNotFoundException( IRid rid )
	{
		super( rid, LOG_EXCEPTION_ON_CREATION );
	}

	/**
	 * Lets the caller turn off logging on creation, for example when the missing lock is an
	 * expected outcome that is handled quietly.
	 */
	public LockNotFoundException( IRid rid, boolean logExceptionOnCreation )
	{
		super( rid, logExceptionOnCreation );
	}

	public LockNotFoundException( IRid rid, Throwable rootCause )
	{
		super( rid, rootCause, LOG_EXCEPTION_ON_CREATION );
	}

	public LockNotFoundException( IRid rid, Throwable rootCause, boolean logExceptionOnCreation )
	{
		super( rid, rootCause, logExceptionOnCreation );
	}

	/**
	 * The message string goes to the superclass as is, and this class adds nothing to it.
	 */
	public LockNotFoundException( IRid rid, String message )
	{
		super( rid, message, LOG_EXCEPTION_ON_CREATION );
	}

	/**
	 * args travel with message unchanged, so this class does not check how they match the text.
	 */
	public LockNotFoundException( IRid rid, String message, Object[] args )
	{
		super( rid, message, args, LOG_EXCEPTION_ON_CREATION );
	}

	public LockNotFoundException( IRid rid, String message, Throwable rootCause )
	{
		super( rid, message, rootCause, LOG_EXCEPTION_ON_CREATION );
	}

	public LockNotFoundException( IRid rid, String message, Object[] args, Throwable rootCause )
	{
		super( rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION );
	}

	public LockNotFoundException( IRid rid, String message, boolean logExceptionOnCreation )
	{
		super( rid, message, logExceptionOnCreation );
	}

	public LockNotFoundException( IRid rid, String message, Object[] args, boolean logExceptionOnCreation )
	{
		super( rid, message, args, logExceptionOnCreation );
	}

	public LockNotFoundException( IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation )
	{
		super( rid, message, rootCause, logExceptionOnCreation );
	}

	/**
	 * The most complete public form: every piece of message data plus an explicit flag.
	 */
	public LockNotFoundException( IRid rid, String message, Object[] args, Throwable rootCause,
		boolean logExceptionOnCreation )
	{
		super( rid, message, args, rootCause, logExceptionOnCreation );
	}

	/**
	 * Protected from here on. The message is identified by key within resourceAccessor rather than
	 * passed as text.
	 */
	protected LockNotFoundException( IRid rid, ResourceAccessor resourceAccessor, String key )
	{
		super( rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION );
	}

	protected LockNotFoundException( IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args )
	{
		super( rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION );
	}

	protected LockNotFoundException( IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause )
	{
		super( rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION );
	}

	protected LockNotFoundException( IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args,
		Throwable rootCause )
	{
		super( rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION );
	}

	/**
	 * Key-based variants in which the caller picks the logging flag.
	 */
	protected LockNotFoundException( IRid rid, ResourceAccessor resourceAccessor, String key,
		boolean logExceptionOnCreation )
	{
		super( rid, resourceAccessor, key, logExceptionOnCreation );
	}

	protected LockNotFoundException( IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args,
		boolean logExceptionOnCreation )
	{
		super( rid, resourceAccessor, key, args, logExceptionOnCreation );
	}

	protected LockNotFoundException( IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause,
		boolean logExceptionOnCreation )
	{
		super( rid, resourceAccessor, key, rootCause, logExceptionOnCreation );
	}

	protected LockNotFoundException( IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args,
		Throwable rootCause, boolean logExceptionOnCreation )
	{
		super( rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation );
	}

	/**
	 * These variants take a ResourceMessage that is already built, instead of a key or a raw
	 * string.
	 */
	protected LockNotFoundException( IRid rid, ResourceMessage message )
	{
		super( rid, message, LOG_EXCEPTION_ON_CREATION );
	}

	protected LockNotFoundException( IRid rid, ResourceMessage message, Throwable rootCause )
	{
		super( rid, message, rootCause, LOG_EXCEPTION_ON_CREATION );
	}

	protected LockNotFoundException( IRid rid, ResourceMessage message, boolean logExceptionOnCreation )
	{
		super( rid, message, logExceptionOnCreation );
	}

	protected LockNotFoundException( IRid rid, ResourceMessage message, Throwable rootCause,
		boolean logExceptionOnCreation )
	{
		// Only forwarding happens here, so the root cause and the flag reach the superclass
		// unchanged.
		super( rid, message, rootCause, logExceptionOnCreation );
	}

}

/*
 * An exception that forwards a resource id, an optional message and an optional root cause to
 * ResourceException without adding fields or logic. Each constructor makes a single superclass
 * call with its own arguments, substituting the class default when no creation flag is given.
 * Messages come as plain text with optional args, as a ResourceAccessor key, or as a
 * ResourceMessage, and the constructors for the last two are protected, so only subclasses and
 * same-package code use them.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

public class ResourceNameUnassignableException extends ResourceException {

	/**
	 * Default for logExceptionOnCreation. Every constructor lacking that parameter passes true,
	 * and callers needing false must choose a flag-taking overload.
	 */
	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	/**
	 * Carries only the rid, with neither message nor root cause.
	 */
	public ResourceNameUnassignableException(IRid rid) {
		super(rid, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNameUnassignableException(IRid rid, boolean logExceptionOnCreation) {
		super(rid, logExceptionOnCreation);
	}
	/**
	 * Attaches a root cause but no message text, with the default flag.
	 */
	public ResourceNameUnassignableException(IRid rid, Throwable rootCause) {
		super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNameUnassignableException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, rootCause, logExceptionOnCreation);
	}

	public ResourceNameUnassignableException(IRid rid, String message) {
		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * The args go to ResourceException unchanged together with the message string.
	 */
	public ResourceNameUnassignableException(IRid rid, String message, Object[] args) {
		super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNameUnassignableException(IRid rid, String message, Throwable rootCause) {
		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNameUnassignableException(IRid rid, String message, Object[] args, Throwable rootCause) {
		super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNameUnassignableException(IRid rid, String message, boolean logExceptionOnCreation) {
		super(rid, message, logExceptionOnCreation);
	}

	public ResourceNameUnassignableException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
		super(rid, message, args, logExceptionOnCreation);
	}

	public ResourceNameUnassignableException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, rootCause, logExceptionOnCreation);
	}

	/**
	 * Broadest public form. The remaining public constructors take subsets of these arguments and
	 * pass true when the flag is omitted.
	 */
	public ResourceNameUnassignableException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, args, rootCause, logExceptionOnCreation);
	}
	
	/**
	 * Identifies the message by a key resolved through the given ResourceAccessor instead of
	 * literal text.
	 */
	protected ResourceNameUnassignableException(IRid rid, ResourceAccessor resourceAccessor, String key) {
		super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameUnassignableException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args) {
		super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameUnassignableException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
		super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameUnassignableException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {
		super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Key form in which the caller sets the flag.
	 */
	protected ResourceNameUnassignableException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, logExceptionOnCreation);
	}

	protected ResourceNameUnassignableException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, args, logExceptionOnCreation);
	}

	protected ResourceNameUnassignableException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
	}

	/**
	 * Broadest accessor form, with args, root cause and an explicit flag.
	 */
	protected ResourceNameUnassignableException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
	}

	/**
	 * Takes a ready ResourceMessage as the message source.
	 */
	protected ResourceNameUnassignableException(IRid rid, ResourceMessage message) {

		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameUnassignableException(IRid rid, ResourceMessage message, Throwable rootCause) {

		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameUnassignableException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation) {

		super(rid, message, logExceptionOnCreation);
	}

	/**
	 * Broadest ResourceMessage form, with both a root cause and an explicit flag.
	 */
	protected ResourceNameUnassignableException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {

		super(rid, message, rootCause, logExceptionOnCreation);
	}
}

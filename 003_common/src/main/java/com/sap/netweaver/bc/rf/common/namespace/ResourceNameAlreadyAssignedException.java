/*
 * An exception that passes a resource id, an optional message and an optional root cause to
 * ResourceException and adds nothing of its own. Each constructor calls exactly one superclass
 * constructor with its arguments in the same order. The message can be absent, plain text with
 * optional args, a key resolved through a ResourceAccessor, or a ResourceMessage, and the last two
 * are available only to subclasses and same-package code because their constructors are protected.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

public class ResourceNameAlreadyAssignedException extends ResourceException {

	/**
	 * Stands in for logExceptionOnCreation wherever a constructor lacks that parameter, so those
	 * constructors all pass true.
	 */
	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	/**
	 * Simplest form, with only the rid and no message or cause.
	 */
	public ResourceNameAlreadyAssignedException(IRid rid) {
		super(rid, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Lets the caller choose the flag while still giving no message or cause.
	 */
	public ResourceNameAlreadyAssignedException(IRid rid, boolean logExceptionOnCreation) {
		super(rid, logExceptionOnCreation);
	}
	/**
	 * Wraps a root cause without message text, using the default flag.
	 */
	public ResourceNameAlreadyAssignedException(IRid rid, Throwable rootCause) {
		super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNameAlreadyAssignedException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, rootCause, logExceptionOnCreation);
	}

	public ResourceNameAlreadyAssignedException(IRid rid, String message) {
		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * The args go to ResourceException unchanged alongside the message text, which is where the
	 * two are combined.
	 */
	public ResourceNameAlreadyAssignedException(IRid rid, String message, Object[] args) {
		super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNameAlreadyAssignedException(IRid rid, String message, Throwable rootCause) {
		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNameAlreadyAssignedException(IRid rid, String message, Object[] args, Throwable rootCause) {
		super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public ResourceNameAlreadyAssignedException(IRid rid, String message, boolean logExceptionOnCreation) {
		super(rid, message, logExceptionOnCreation);
	}

	public ResourceNameAlreadyAssignedException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
		super(rid, message, args, logExceptionOnCreation);
	}

	public ResourceNameAlreadyAssignedException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, rootCause, logExceptionOnCreation);
	}

	/**
	 * Widest public form. The other public constructors take subsets of these arguments and supply
	 * true when the flag is left out.
	 */
	public ResourceNameAlreadyAssignedException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, args, rootCause, logExceptionOnCreation);
	}
	
	/**
	 * The message is identified by key and resolved through the given ResourceAccessor rather than
	 * passed as text.
	 */
	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceAccessor resourceAccessor, String key) {
		super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Same as the key form, plus args that travel with the key to ResourceException.
	 */
	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args) {
		super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
		super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {
		super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, logExceptionOnCreation);
	}

	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, args, logExceptionOnCreation);
	}

	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
	}

	/**
	 * Widest accessor form, with args, root cause and an explicit flag.
	 */
	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
	}

	/**
	 * Uses a prebuilt ResourceMessage as the message source.
	 */
	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceMessage message) {

		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceMessage message, Throwable rootCause) {

		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation) {

		super(rid, message, logExceptionOnCreation);
	}

	/**
	 * Widest ResourceMessage form, taking both a root cause and an explicit flag.
	 */
	protected ResourceNameAlreadyAssignedException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {

		super(rid, message, rootCause, logExceptionOnCreation);
	}
}

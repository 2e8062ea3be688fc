/*
 * An exception that carries a resource id, an optional message and an optional root cause up to
 * ResourceException, with no state of its own. Every constructor only forwards its arguments to
 * the matching superclass constructor. The variants differ in three ways: how the message is
 * supplied (none, plain text with optional args, a ResourceAccessor key, or a ResourceMessage),
 * whether a root cause is attached, and whether the caller sets the creation flag. Constructors
 * taking an accessor or a ResourceMessage are protected, so only subclasses and same-package code
 * can reach them.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

public class OrderPositionInvalidException extends ResourceException {

	/**
	 * Default for the logExceptionOnCreation argument. Every constructor without that parameter
	 * passes true to ResourceException, so a caller who wants false must pick an overload that
	 * takes the flag.
	 */
	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	/**
	 * Carries only the rid, with no message text and no root cause.
	 */
	public OrderPositionInvalidException(IRid rid) {
		super(rid, LOG_EXCEPTION_ON_CREATION);
	}

	public OrderPositionInvalidException(IRid rid, boolean logExceptionOnCreation) {
		super(rid, logExceptionOnCreation);
	}
	/**
	 * The root cause goes to ResourceException with the default flag, and no message text is
	 * supplied.
	 */
	public OrderPositionInvalidException(IRid rid, Throwable rootCause) {
		super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public OrderPositionInvalidException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, rootCause, logExceptionOnCreation);
	}

	public OrderPositionInvalidException(IRid rid, String message) {
		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * The args go to ResourceException unchanged, together with the message string.
	 */
	public OrderPositionInvalidException(IRid rid, String message, Object[] args) {
		super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
	}

	public OrderPositionInvalidException(IRid rid, String message, Throwable rootCause) {
		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public OrderPositionInvalidException(IRid rid, String message, Object[] args, Throwable rootCause) {
		super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	public OrderPositionInvalidException(IRid rid, String message, boolean logExceptionOnCreation) {
		super(rid, message, logExceptionOnCreation);
	}

	public OrderPositionInvalidException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
		super(rid, message, args, logExceptionOnCreation);
	}

	public OrderPositionInvalidException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, rootCause, logExceptionOnCreation);
	}

	/**
	 * Most general public form. Each other public constructor takes a subset of these arguments,
	 * with true standing in for an absent flag.
	 */
	public OrderPositionInvalidException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, args, rootCause, logExceptionOnCreation);
	}
	
	/**
	 * Names the message by a key that is resolved through the given ResourceAccessor, instead of
	 * taking the text directly.
	 */
	protected OrderPositionInvalidException(IRid rid, ResourceAccessor resourceAccessor, String key) {
		super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
	}

	protected OrderPositionInvalidException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args) {
		super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
	}

	protected OrderPositionInvalidException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
		super(rid, resourceAccessor, key, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected OrderPositionInvalidException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {
		super(rid, resourceAccessor, key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	/**
	 * Same accessor-and-key form, but the caller chooses the flag instead of getting the default
	 * true.
	 */
	protected OrderPositionInvalidException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, logExceptionOnCreation);
	}

	protected OrderPositionInvalidException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, args, logExceptionOnCreation);
	}

	protected OrderPositionInvalidException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, rootCause, logExceptionOnCreation);
	}

	protected OrderPositionInvalidException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
	}

	/**
	 * Takes a prebuilt ResourceMessage as the whole message source; args and key are not passed
	 * separately here.
	 */
	protected OrderPositionInvalidException(IRid rid, ResourceMessage message) {

		super(rid, message, LOG_EXCEPTION_ON_CREATION);
	}

	protected OrderPositionInvalidException(IRid rid, ResourceMessage message, Throwable rootCause) {

		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
	}

	protected OrderPositionInvalidException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation) {

		super(rid, message, logExceptionOnCreation);
	}

	/**
	 * Most general ResourceMessage form, with both a root cause and an explicit flag.
	 */
	protected OrderPositionInvalidException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {

		super(rid, message, rootCause, logExceptionOnCreation);
	}	
}

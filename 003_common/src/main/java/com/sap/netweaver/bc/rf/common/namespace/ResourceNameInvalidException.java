/*
 * An exception that, besides everything ResourceException takes, stores a NameInfo object that
 * callers read back through getNameInfo. Each constructor first passes rid, message source, args,
 * root cause and creation flag to the matching superclass constructor, then records nameInfo as
 * given. Message sources are the same as in the neighbouring exceptions: none, a string, an
 * accessor key or a ResourceMessage, the last two only through protected constructors. One extra
 * public constructor takes nameInfo as its last parameter and delegates to the equivalent one that
 * takes it second.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.support.NameInfo;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;

public class ResourceNameInvalidException extends ResourceException {

	/**
	 * Default for logExceptionOnCreation: any constructor without that parameter passes true to
	 * ResourceException.
	 */
	private static final boolean LOG_EXCEPTION_ON_CREATION = true;

	/**
	 * Marked transient, so standard Java serialization skips it and an instance that is written
	 * out and read back returns null from getNameInfo.
	 */
	private transient NameInfo nameInfo;
	
	/**
	 * nameInfo is stored as passed; no constructor checks it for null.
	 */
	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo) {
		super(rid, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	/**
	 * Same as the rid-only form, but the caller sets the creation flag.
	 */
	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, boolean logExceptionOnCreation) {
		super(rid, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}
	/**
	 * Root cause without message text, with the default flag.
	 */
	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, Throwable rootCause) {
		super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, rootCause, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, String message) {
		super(rid, message, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	/**
	 * The args go with the message string to ResourceException unchanged.
	 */
	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, String message, Object[] args) {
		super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, String message, Throwable rootCause) {
		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, String message, Object[] args, Throwable rootCause) {
		super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, String message, boolean logExceptionOnCreation) {
		super(rid, message, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, String message, Object[] args, boolean logExceptionOnCreation) {
		super(rid, message, args, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, String message, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, rootCause, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	/**
	 * Widest public form with nameInfo second. The constructor that takes nameInfo last delegates
	 * here.
	 */
	public ResourceNameInvalidException(IRid rid, NameInfo nameInfo, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, args, rootCause, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}
	
	/**
	 * The message is given by a key resolved through the ResourceAccessor. Being protected, this
	 * form is reachable only from subclasses and this package.
	 */
	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceAccessor resourceAccessor, String key) {
		super(rid, resourceAccessor, key, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	/**
	 * Key form with args that travel to ResourceException alongside the key.
	 */
	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceAccessor resourceAccessor, String key, Object[] args) {
		super(rid, resourceAccessor, key, args, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceAccessor resourceAccessor, String key, Throwable rootCause) {
		super(rid, resourceAccessor,key, rootCause, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause) {
		super(rid, resourceAccessor,key, args, rootCause, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor,key, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor,key, args, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor,key, rootCause, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	/**
	 * Widest accessor form, with args, root cause and an explicit flag.
	 */
	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, resourceAccessor, key, args, rootCause, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	/**
	 * Takes a prebuilt ResourceMessage as the message source.
	 */
	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceMessage message) {

		super(rid, message, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceMessage message, Throwable rootCause) {

		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
		this.nameInfo = nameInfo;		
	}

	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceMessage message, boolean logExceptionOnCreation) {

		super(rid, message, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	/**
	 * Widest ResourceMessage form, with root cause and explicit flag.
	 */
	protected ResourceNameInvalidException(IRid rid, NameInfo nameInfo, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {

		super(rid, message, rootCause, logExceptionOnCreation);
		this.nameInfo = nameInfo;		
	}

	/**
	 * Takes the same values as the widest public constructor, but with nameInfo moved to the end,
	 * and delegates to it, so both orders build identical exceptions. The different parameter
	 * order is what keeps the two signatures distinct.
	 */
	public ResourceNameInvalidException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation, NameInfo nameInfo) {
		
		this(rid, nameInfo, message, args, rootCause, logExceptionOnCreation);
	}



	/**
	 * @return the nameInfo
	 */
	public NameInfo getNameInfo() {
		// Returns the stored reference, which is null when null was passed in or after
		// deserialization.
		return this.nameInfo;
	}
}

package com.sap.netweaver.bc.rf.common.exception;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.util.exception.ResourceAccessor;
import com.sap.netweaver.bc.rf.util.exception.ResourceMessage;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.util.Locale;

/**
 * Root of the repository framework's checked exceptions. It names the resource (rid, may be null)
 * the failure is about and carries a message that is rendered per locale: a plain text, or a key
 * of a {@link ResourceAccessor}'s bundle, each with optional MessageFormat arguments. If asked
 * to, it writes itself to the trace of its class when created.
 */
public class ResourceException extends Exception {

	private final IRid rid;

	private final ResourceMessage resourceMessage;

	/**
	 * Without a flag the exception logs itself on creation.
	 */
	public ResourceException(IRid rid) {
		// Without a flag, logging on creation is on.
		this(rid, true);
	}

	public ResourceException(IRid rid, String message) {
		this(rid, message, true);
	}

	public ResourceException(IRid rid, boolean logExceptionOnCreation) {
		// The cast picks the ResourceMessage constructor; a bare null would be ambiguous with the
		// String one.
		this(rid, (ResourceMessage) null, null, logExceptionOnCreation);
	}

	public ResourceException(IRid rid, Throwable rootCause, boolean logExceptionOnCreation) {
		this(rid, (ResourceMessage) null, rootCause, logExceptionOnCreation);
	}

	public ResourceException(IRid rid, String message, boolean logExceptionOnCreation) {
		this(rid, message, null, null, logExceptionOnCreation);
	}

	public ResourceException(IRid rid, String message, Object[] args, boolean logExceptionOnCreation) {
		this(rid, message, args, null, logExceptionOnCreation);
	}

	public ResourceException(IRid rid, String message, Throwable rootCause, boolean logExceptionOnCreation) {
		this(rid, message, null, rootCause, logExceptionOnCreation);
	}

	/**
	 * @param message the text, in which args fill the MessageFormat placeholders
	 */
	public ResourceException(IRid rid, String message, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		// A null message creates no ResourceMessage, so getMessage falls back to the root cause.
		this(rid, (message != null) ? new ResourceMessage(message, args) : null, rootCause, logExceptionOnCreation);
	}

	protected ResourceException(IRid rid, ResourceAccessor resourceAccessor, String key, boolean logExceptionOnCreation) {
		this(rid, resourceAccessor, key, null, null, logExceptionOnCreation);
	}

	protected ResourceException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, boolean logExceptionOnCreation) {
		this(rid, resourceAccessor, key, args, null, logExceptionOnCreation);
	}

	protected ResourceException(IRid rid, ResourceAccessor resourceAccessor, String key, Throwable rootCause, boolean logExceptionOnCreation) {
		this(rid, resourceAccessor, key, null, rootCause, logExceptionOnCreation);
	}

	/**
	 * The message is the text the accessor's bundle holds under key, args filling its
	 * placeholders, rendered in whichever locale is asked for.
	 */
	protected ResourceException(IRid rid, ResourceAccessor resourceAccessor, String key, Object[] args, Throwable rootCause, boolean logExceptionOnCreation) {
		this(rid, new ResourceMessage(resourceAccessor, key, args), rootCause, logExceptionOnCreation);
	}

	protected ResourceException(IRid rid, ResourceMessage message, boolean logExceptionOnCreation) {
		this(rid, message, null, logExceptionOnCreation);
	}

	protected ResourceException(IRid rid, ResourceMessage message, Throwable rootCause, boolean logExceptionOnCreation) {
		// Throwable(cause) sets the detail message to cause.toString(), or null when there is no
		// cause. This is the fallback text.
		super(rootCause);
		this.rid = rid;
		this.resourceMessage = message;
		if (logExceptionOnCreation) {
			// Runs after both fields are set, because getMessage reads resourceMessage. The trace
			// goes to the location of the concrete subclass.
			Location.getLocation(getClass()).traceThrowableT(Severity.DEBUG, "created for " + rid + ": " + getMessage(), this);
		}
	}

	/**
	 * @return the resource the exception is about, or null
	 */
	public IRid getRid() {
		return rid;
	}

	/**
	 * @return the message in the default locale; without a message of its own, the text of the
	 *         root cause
	 */
	public String getMessage() {
		// Renders in the default locale instead of returning Throwable's stored text.
		return getLocalizedMessage(Locale.getDefault());
	}

	public String getLocalizedMessage() {
		return getLocalizedMessage(Locale.getDefault());
	}

	public String getLocalizedMessage(Locale locale) {
		// Without a message of its own, this gives the root cause's toString, or null.
		return (resourceMessage != null) ? resourceMessage.getMessage(locale) : super.getMessage();
	}
}

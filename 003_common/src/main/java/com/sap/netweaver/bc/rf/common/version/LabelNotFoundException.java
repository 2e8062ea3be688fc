/*
 * Exception that carries the resource IRid, passed to ResourceException, together with a label
 * string that getLabel returns. The twelve constructors mirror the superclass overloads: each
 * forwards message, args, root cause and logging flag where present, then stores the label. Where
 * the caller gives no flag, LOG_EXCEPTION_ON_CREATION supplies true.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

public class LabelNotFoundException extends ResourceException {

	/**
	 * Logging flag for the six overloads without a logExceptionOnCreation parameter. Its value
	 * true means those overloads always ask ResourceException to log.
	 */
	private static final boolean	LOG_EXCEPTION_ON_CREATION	= true;

	/**
	 * Every constructor sets this, so it is never left at its default. It may still be null if the
	 * caller passes null.
	 */
	private String					label;

	public LabelNotFoundException(IRid rid, String label) {
		super(rid, LOG_EXCEPTION_ON_CREATION);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, boolean logExceptionOnCreation) {
		super(rid, logExceptionOnCreation);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, Throwable rootCause) {
		super(rid, rootCause, LOG_EXCEPTION_ON_CREATION);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, rootCause, logExceptionOnCreation);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, String message) {
		super(rid, message, LOG_EXCEPTION_ON_CREATION);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, String message, Object[] args) {
		super(rid, message, args, LOG_EXCEPTION_ON_CREATION);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, String message, Throwable rootCause) {
		super(rid, message, rootCause, LOG_EXCEPTION_ON_CREATION);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, String message, Object[] args, Throwable rootCause) {
		super(rid, message, args, rootCause, LOG_EXCEPTION_ON_CREATION);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, String message, boolean logExceptionOnCreation) {
		super(rid, message, logExceptionOnCreation);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, String message, Object[] args, boolean logExceptionOnCreation) {
		super(rid, message, args, logExceptionOnCreation);
		this.label = label;
	}

	public LabelNotFoundException(IRid rid, String label, String message, Throwable rootCause, boolean logExceptionOnCreation) {
		super(rid, message, rootCause, logExceptionOnCreation);
		this.label = label;
	}

	/**
	 * Most general overload. The other eleven differ only by omitting message, args or rootCause,
	 * or by fixing the flag to true.
	 */
	public LabelNotFoundException(IRid rid, String label, String message, Object[] args, Throwable rootCause,
			boolean logExceptionOnCreation)
	{
		super(rid, message, args, rootCause, logExceptionOnCreation);
		this.label = label;
	}

	/**
	 * Returns the stored label as given.
	 */
	public String getLabel() {
		return label;
	}

}

package com.sap.netweaver.bc.rf.common.exception;

/**
 * A failure of the repository as a whole (e.g. a refused name or a failed transaction) rather than
 * of one resource, so it names no rid.
 */
public class RepositoryException extends ResourceException {

	public RepositoryException(String message) {
		// Names no rid and always logs on creation.
		super(null, message, true);
	}
}

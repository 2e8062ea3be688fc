package com.sap.netweaver.bc.rf.common;

/**
 * An "opaquelocktoken:" URI (RFC 2518, 6.4), the form of a WebDAV lock token: a UUID, optionally
 * followed by an absolute path, e.g.
 * <code>opaquelocktoken:f81d4fae-7dec-11d0-a765-00a0c91e6bf6/x</code>.
 */
public class OpaqueLockTokenUri extends GenericUri {

	/**
	 * @param remainder the part after "opaquelocktoken:"
	 * @throws IllegalArgumentException if it does not start with a UUID (8-4-4-4-12 hex digits)
	 *             or a path does not follow directly
	 */
	public OpaqueLockTokenUri(String remainder) {
		// The superclass checks characters and escapes first.
		super("opaquelocktoken", remainder);
		// The whole remainder must match, so after the UUID only "/..." may follow. For example, a
		// UUID followed by "x" is refused.
		if (!remainder.matches("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}(/.*)?")) {
			throw new IllegalArgumentException("lock token is no uuid: opaquelocktoken:" + remainder);
		}
	}
}

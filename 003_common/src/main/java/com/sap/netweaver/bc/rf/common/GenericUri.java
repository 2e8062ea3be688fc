package com.sap.netweaver.bc.rf.common;

/**
 * An absolute URI of a scheme without an implementation of its own, kept as scheme and remainder
 * (everything after the colon). It is treated as opaque: only absolute references resolve
 * against it.
 */
public class GenericUri implements IAbsoluteUri {

	/** Characters that may not appear unescaped in a URI (RFC 2396, 2.4.3), besides controls. */
	private static final String EXCLUDED = " <>\"{}|\\^`#";

	/**
	 * Both cases, so "%2f" and "%2F" are both accepted.
	 */
	private static final String HEX_DIGITS = "0123456789abcdefABCDEF";

	private final String scheme;

	private final String remainder;

	/**
	 * @param scheme scheme name, a letter followed by letters, digits, '+', '-' or '.'
	 * @param remainder the part after "scheme:", not empty, all excluded characters escaped
	 * @throws IllegalArgumentException if a part breaks these rules
	 */
	public GenericUri(String scheme, String remainder) {
		// Null and empty are rejected here, before charAt(0) could fail.
		if (scheme == null || scheme.length() == 0 || !isAsciiLetter(scheme.charAt(0))) {
			throw new IllegalArgumentException("illegal scheme: " + scheme);
		}
		for (int i = 1; i < scheme.length(); i++) {
			char c = scheme.charAt(i);
			if (!isAsciiLetter(c) && !(c >= '0' && c <= '9') && "+-.".indexOf(c) < 0) {
				throw new IllegalArgumentException("illegal character in scheme: " + scheme);
			}
		}
		if (remainder == null || remainder.length() == 0) {
			throw new IllegalArgumentException("uri " + scheme + ": without remainder");
		}
		for (int i = 0; i < remainder.length(); i++) {
			char c = remainder.charAt(i);
			// Characters below 0x20 and DEL are refused along with the excluded ones.
			if (c < 0x20 || c == 0x7f || EXCLUDED.indexOf(c) >= 0) {
				throw new IllegalArgumentException("illegal character '" + c + "' in uri " + scheme + ":" + remainder);
			}
			// A '%' must be followed by two hex digits: "a%41" passes, while "a%4" and "a%g1" are
			// refused.
			if (c == '%' && (i + 2 >= remainder.length() || HEX_DIGITS.indexOf(remainder.charAt(i + 1)) < 0
					|| HEX_DIGITS.indexOf(remainder.charAt(i + 2)) < 0)) {
				throw new IllegalArgumentException("malformed escape in uri " + scheme + ":" + remainder);
			}
		}
		this.scheme = scheme;
		this.remainder = remainder;
	}

	private static boolean isAsciiLetter(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	public String getScheme() {
		return scheme;
	}

	public String getRemainder() {
		return remainder;
	}

	/**
	 * An absolute reference resolves to its own uri, an empty one to this uri.
	 * 
	 * @throws IllegalArgumentException for any other relative reference
	 */
	public IAbsoluteUri resolve(IUriReference reference) throws IllegalArgumentException {
		if (reference.isAbsolute()) {
			return reference.getUri();
		}
		// An empty reference has no authority, an empty path and no query. Its fragment is not
		// looked at here; the caller keeps it.
		if (reference.getAuthority() == null && reference.getPath().length() == 0 && reference.getQuery() == null) {
			return this;
		}
		throw new IllegalArgumentException("reference " + reference + " cannot be resolved with " + this);
	}

	public String toExternalForm() {
		// Gives back exactly the validated input, with no case or escape normalization.
		return scheme + ':' + remainder;
	}

	public String toString() {
		return toExternalForm();
	}
}

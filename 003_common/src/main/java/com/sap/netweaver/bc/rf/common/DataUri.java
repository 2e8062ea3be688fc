package com.sap.netweaver.bc.rf.common;

import java.util.Base64;
import java.util.Locale;

/**
 * A "data:" URI (RFC 2397) that holds its data itself:
 * <code>data:[&lt;mediatype&gt;][;base64],&lt;data&gt;</code>.
 */
public class DataUri extends GenericUri {

	/**
	 * @param remainder the part after "data:"
	 * @throws IllegalArgumentException if there is no ',' before the data or base64 data do not
	 *             decode
	 */
	public DataUri(String remainder) {
		// The superclass checks the scheme and the escapes first, so an illegal character fails
		// before the comma check.
		super("data", remainder);
		int comma = remainder.indexOf(',');
		if (comma < 0) {
			throw new IllegalArgumentException("data uri without ',' before the data: data:" + remainder);
		}
		// The ";base64" marker is matched without regard to case. The ENGLISH locale keeps
		// lowercasing independent of the default locale.
		if (remainder.substring(0, comma).toLowerCase(Locale.ENGLISH).endsWith(";base64")) {
			try {
				// Escapes are undone first, so "%2B" counts as '+'. The decoded bytes are thrown
				// away; only their validity is checked.
				Base64.getDecoder().decode(UriCodec.Decode(remainder.substring(comma + 1)));
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException("data uri with bad base64 data: " + e.getMessage());
			}
		}
	}
}

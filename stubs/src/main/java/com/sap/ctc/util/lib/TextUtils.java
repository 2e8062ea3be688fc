/* Stand-in for the configuration tool's text helpers (com.sap.ctc.util.lib). */
package com.sap.ctc.util.lib;

public final class TextUtils {
	private TextUtils() {
	}

	/** The texts in order with the separator between them; "" for none. */
	public static String join(String[] texts, String separator) {
		StringBuilder ret = new StringBuilder();
		for (int i = 0; texts != null && i < texts.length; i++) {
			if (i > 0) ret.append(separator);
			ret.append(texts[i]);
		}
		return ret.toString();
	}
}

/*
 * Turns an alert category id and a system id into a UWL item type of the form
 * uwl.alert.<category>.<system>. Each ASCII character of the category that is neither a letter nor
 * a digit is rewritten as its decimal code, and a static table built once holds those characters.
 */
package com.sap.netweaver.bc.uwl.core.connect.alerts;

import java.util.HashMap;
import java.util.Map;

public final class Utils {

	private static char[] specialChars;

	// all ASCII characters from 0 to 126 that are neither letters nor digits
	static {
		// 48 + 7 + 6 + 4 = 65 slots, one for each run of non-alphanumerics: 0-47, 58-64, 91-96 and
		// 123-126.
		specialChars = new char[57 + 8];
		for (int i = 0; i < 65; i++) {
			if (i < 48) {
				specialChars[i] = (char) i;
			} else if (i < 55) {
				specialChars[i] = (char) (i + 10);
			} else if (i < 61) {
				specialChars[i] = (char) (i + 36);
			} else {
				specialChars[i] = (char) (i + 62);
			}
		}
	}

	private static Map itToCategoryMap = new HashMap();

	static String categoryIdtoItemType(String catId, String systemId) {
		// Example: category A-B on system S gives uwl.alert.A45B.S.
		return "uwl.alert." + convertCategory(catId) + '.' + systemId;
	}

	// replaces every special character of the category id by its decimal character code
	static String convertCategory(String catId) {
		StringBuffer ret = new StringBuffer("");
		for (int i = 0; i < specialChars.length; i++) {
			int offset = 0;
			for (int j = offset; j < catId.length(); j++) {
				char c = catId.charAt(j);
				if (c == specialChars[i]) {
					String tmp = (int) c + "";
					ret.append(tmp);
					offset += tmp.length();
				} else {
					ret.append(c);
					offset++;
				}
			}
			catId = ret.toString();
			ret = new StringBuffer("");
		}
		return catId;
	}

	public static String makeNamespace(String systemId) {
		String namespace = "uwl.alert." + systemId;
		return namespace;
	}

}

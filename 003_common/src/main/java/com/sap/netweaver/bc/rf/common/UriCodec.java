package com.sap.netweaver.bc.rf.common;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Escapes and unescapes URI parts: a character that may not stand as it is in the part is written
 * as its bytes in the codec's character set, each as "%" and two hex digits (RFC 2396). The
 * static methods use UTF-8.
 * <ul>
 * <li>Encode keeps only the unreserved characters and '/', so it suits a path whose segments
 * may hold anything.</li>
 * <li>EncodePath also keeps the characters an http path allows as they are (":@&=+$,;").</li>
 * <li>In a query, names and values keep only the unreserved characters; '=' joins name and value,
 * '&' separates parameters. On decoding a query '+' also stands for a space.</li>
 * </ul>
 * Decoding turns every well-formed escape back into its character and leaves all else, including
 * a '%' not followed by two hex digits, as it is.
 */
public class UriCodec {

	private static final String UNRESERVED = "-_.!~*'()";

	private static final String ENCODE_KEEP = UNRESERVED + "/";

	private static final String PATH_KEEP = ENCODE_KEEP + ":@&=+$,;";

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/**
	 * The shared UTF-8 codec behind all static methods.
	 */
	private static final UriCodec UTF8 = new UriCodec("UTF-8");

	private final Charset charset;

	/**
	 * @param charsetName the character set whose bytes are escaped
	 * @throws IllegalArgumentException if the character set is unknown
	 */
	public UriCodec(String charsetName) {
		// Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException, both
		// subclasses of IllegalArgumentException.
		this.charset = Charset.forName(charsetName);
	}

	public String decode(String s) {
		// No '+' to space conversion, so a '+' in a path stays '+'.
		return unescape(s, false);
	}

	public String encodePath(String s) {
		return escape(s, PATH_KEEP);
	}

	public static String Encode(String s) {
		return UTF8.escape(s, ENCODE_KEEP);
	}

	public static String Decode(String s) {
		return UTF8.decode(s);
	}

	public static String EncodePath(String s) {
		return UTF8.encodePath(s);
	}

	/**
	 * Encodes the properties as query, ordered by name, e.g. "a=1&b=x%20y" (without '?').
	 */
	public static String EncodeQuery(Properties parameter) {
		// stringPropertyNames also includes defaults, and only entries whose key and value are
		// Strings.
		List names = new ArrayList(parameter.stringPropertyNames());
		// Sorted, because Properties has no stable order; the same properties always give the same
		// query.
		Collections.sort(names);
		List params = new ArrayList(names.size());
		for (Iterator i = names.iterator(); i.hasNext();) {
			String name = (String) i.next();
			params.add(new UriQuery.Parameter(name, parameter.getProperty(name)));
		}
		return EncodeQueryParameter(params);
	}

	/**
	 * Decodes a query (without '?') into properties; a parameter without value gets "", of a
	 * repeated name the last value counts.
	 */
	public static Properties DecodeQuery(String query) {
		Properties result = new Properties();
		for (Iterator i = DecodeQueryParameter(query).iterator(); i.hasNext();) {
			UriQuery.Parameter p = (UriQuery.Parameter) i.next();
			// A parameter without '=' becomes "", so it cannot be told apart from "a=".
			result.setProperty(p.name, (p.value != null) ? p.value : "");
		}
		return result;
	}

	/**
	 * Encodes a list of {@link UriQuery.Parameter} in their order; a parameter whose value is null
	 * is written as its name alone.
	 */
	public static String EncodeQueryParameter(List parameter) {
		StringBuffer sb = new StringBuffer(128);
		for (Iterator i = parameter.iterator(); i.hasNext();) {
			UriQuery.Parameter p = (UriQuery.Parameter) i.next();
			if (sb.length() > 0) {
				sb.append('&');
			}
			// Everything but unreserved characters is escaped, including '=', '&' and '+'. This
			// matters because decoding reads '+' as a space.
			sb.append(UTF8.escape(p.name, UNRESERVED));
			if (p.value != null) {
				sb.append('=').append(UTF8.escape(p.value, UNRESERVED));
			}
		}
		return sb.toString();
	}

	/**
	 * Decodes a query (without '?') into a modifiable list of {@link UriQuery.Parameter} in their
	 * order; null or "" give an empty list, empty parameters ("a=1&&b") are skipped, one without
	 * '=' gets the value null.
	 */
	public static List DecodeQueryParameter(String query) {
		List result = new ArrayList(10);
		if (query == null) {
			return result;
		}
		int start = 0;
		// "<=" lets a last empty parameter end the loop. For "", end is 0, nothing is added and
		// start becomes 1.
		while (start <= query.length()) {
			int end = query.indexOf('&', start);
			if (end < 0) {
				end = query.length();
			}
			// Skips the empty parameters produced by "&&", a leading '&' or a trailing '&'.
			if (end > start) {
				String param = query.substring(start, end);
				// Only the first '=' splits, so "a=b=c" gives name "a" and value "b=c".
				int eq = param.indexOf('=');
				if (eq < 0) {
					result.add(new UriQuery.Parameter(UTF8.unescape(param, true), null));
				} else {
					result.add(new UriQuery.Parameter(UTF8.unescape(param.substring(0, eq), true),
							UTF8.unescape(param.substring(eq + 1), true)));
				}
			}
			start = end + 1;
		}
		return result;
	}

	private String escape(String s, String keep) {
		StringBuffer sb = null;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// c < 128 is needed because isLetterOrDigit is also true for non-ASCII letters such as
			// 'é', which must be escaped.
			boolean kept = (c < 128) && (Character.isLetterOrDigit(c) || keep.indexOf(c) >= 0);
			if (kept) {
				if (sb != null) {
					sb.append(c);
				}
				continue;
			}
			// The buffer is made at the first escaped character. If none occurs, the input string
			// itself is returned.
			if (sb == null) {
				sb = new StringBuffer(s.length() + 16);
				sb.append(s, 0, i);
			}
			// a surrogate pair is one character of two chars
			int end = (Character.isHighSurrogate(c) && i + 1 < s.length()) ? i + 2 : i + 1;
			// For example, with UTF-8 "é" gives bytes C3 A9, written as "%C3%A9".
			byte[] bytes = s.substring(i, end).getBytes(charset);
			for (int j = 0; j < bytes.length; j++) {
				// Masking with 0xF is needed because bytes are signed: (byte) 0xC3 >> 4 is
				// negative.
				sb.append('%').append(HEX[(bytes[j] >> 4) & 0xF]).append(HEX[bytes[j] & 0xF]);
			}
			// Also skips the low surrogate that was just encoded.
			i = end - 1;
		}
		return (sb != null) ? sb.toString() : s;
	}

	private String unescape(String s, boolean plusIsSpace) {
		// Fast path: the input is returned as is when there is nothing to decode.
		if (s.indexOf('%') < 0 && (!plusIsSpace || s.indexOf('+') < 0)) {
			return s;
		}
		StringBuffer sb = new StringBuffer(s.length());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Consecutive escapes are gathered as bytes, so "%C3%A9" decodes to one character.
			// Decoding each escape alone would garble multi-byte characters. A '%' without two hex
			// digits after it is kept as a literal.
			if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
				bytes.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
				i += 2;
				continue;
			}
			// Pending bytes are flushed before a literal character so the order is kept.
			if (bytes.size() > 0) {
				sb.append(new String(bytes.toByteArray(), charset));
				bytes.reset();
			}
			sb.append((plusIsSpace && c == '+') ? ' ' : c);
		}
		// Flushes escapes that end the string.
		if (bytes.size() > 0) {
			sb.append(new String(bytes.toByteArray(), charset));
		}
		return sb.toString();
	}

	private static int hex(char c) {
		// Limited to ASCII because Character.digit also accepts non-ASCII digits, such as
		// fullwidth ones.
		return (c < 128) ? Character.digit(c, 16) : -1;
	}
}

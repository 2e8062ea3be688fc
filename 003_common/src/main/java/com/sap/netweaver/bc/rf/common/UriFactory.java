package com.sap.netweaver.bc.rf.common;

import java.net.MalformedURLException;
import java.util.Locale;

/**
 * Factory class to produce URI instances from a given string (external form).
 * 
 */
public class UriFactory {

	/**
	 * Parses an external form string in hierarchical uri and returns the
	 * according IHierarchicalUri instance.
	 * <p>
	 * This method assumes the string is no uri reference and an absolute uri.
	 * Besides that the uri is expected to be hierarchical.
	 * 
	 * @param externalForm
	 *            representation of a uri, example: http://example.com/path/file.txt
	 *            ?q=1
	 * @return the parsed hierarchical uri
	 * @throws MalformedURLException
	 *             or its sub class if the given string do not fit to URI grammar
	 *             rules or is not hierarchical
	 */
	public static IHierarchicalUri parseHierarchicalUri(final String externalForm) throws MalformedURLException {
		IAbsoluteUri uri = parseUri(externalForm);

		if (uri instanceof IHierarchicalUri) {
			return (IHierarchicalUri) uri;
		} else {
			// Parsing errors from parseUri propagate first; this is thrown only for a valid
			// non-hierarchical uri.
			throw new MalformedURLException("is not hierarchical: " + externalForm);
		}
	}

	/**
	 * Parses an external form string and returns generic uri, basically it
	 * returns all schemes supported as long as the provided uri is legal
	 * 
	 * @param externalForm
	 *            representation of a uri, example: http://example.com/path/file.txt
	 *            ?q=1
	 * @return an IAbsoluteUri which represents the parsed uri with the scheme
	 *         connected to the internal implementation if present, otherwise a
	 *         common scheme implementation create.
	 * @throws MalformedURLException
	 *             if the given string is not in legal uri form (grammar)
	 */
	public static IAbsoluteUri parseUri(final String externalForm) throws MalformedURLException {
		return new PreUri(externalForm).getUri();
	}

	/**
	 * Parses an external form string and returns its reference equivalent. If
	 * the input contains a scheme which can be resolved, the reference wraps a
	 * proper IAbsoluteUri, otherwise the parts are kept as they are.
	 * 
	 * @param externalForm
	 *            representation of a uri, example: <i>http://example.com
	 *            /path/file.txt?q=1 </i> or <i> /path/file.txt?q=1</i>
	 * @return an absolute or relative to the given input
	 * @throws MalformedURLException
	 *             if the given string is not in legal uri form (grammar)
	 */
	public static IUriReference parseUriReference(final String externalForm) throws MalformedURLException {
		return new PreUri(externalForm).getUriReference();
	}

	/**
	 * Helper class for common URI and URI reference implementations. This class
	 * is used to parse the given external String exactly once and provide an
	 * URI's parsed parts to a related scheme implementation like HttpUrl,
	 * DataUri or GenericUri.
	 * <p>
	 * This class basically separates URI reference and URI string into scheme,
	 * authority, path, query and fragment.
	 * <p>
	 * 
	 * e.g. given string: "mailto:user@example.com?subject=text" -> scheme
	 * "mailto", path "user@example.com" and query "subject=text"
	 * 
	 */
	private static class PreUri {
		private final String scheme;

		private final String authority;

		private final String path;

		private final String query;

		private final String fragment;

		/**
		 * Creates a preUri instance, parsing of the given uri string is
		 * performed, but no URI is build at this point. The parsing is only for
		 * identifying URI structure and related parts, e.g. scheme, authority,
		 * fragment
		 * 
		 * @param externalForm
		 *            URI or URI reference string
		 * @throws MalformedURLException
		 *             or its sub class if the given string is not a legal URI
		 *             or URI reference
		 */
		public PreUri(String externalForm) throws MalformedURLException {
			if (externalForm == null) {
				// Checked explicitly so a null input yields MalformedURLException and not
				// NullPointerException.
				throw new MalformedURLException("external form is null");
			}

			String work = externalForm;
			int index;

			// The fragment is cut before the query, so a '?' inside the fragment stays in the
			// fragment.
			if ((index = work.indexOf('#')) >= 0) {
				fragment = tail(work, index);
				work = work.substring(0, index);
			} else {
				fragment = null;
			}

			if ((index = work.indexOf('?')) >= 0) {
				query = tail(work, index);
				work = work.substring(0, index);
			} else {
				query = null;
			}

			// Backslashes are turned into slashes only in the part before '?' and '#'.
			if (work.indexOf('\\') >= 0) {
				work = work.replace('\\', '/');
			}

			// A colon at index 0 is not taken as a scheme, so ":x" stays a path with no scheme.
			if ((index = work.indexOf(':')) > 0) {
				scheme = work.substring(0, index).toLowerCase(Locale.ENGLISH);
				work = tail(work, index);
			} else {
				scheme = null;
			}

			if (work.startsWith("//")) {
				// "//host/p" gives authority "host" and path "/p"; "//host" gives authority "host"
				// and an empty path.
				if ((index = work.indexOf('/', 2)) > 2) {
					authority = work.substring(2, index);
					work = work.substring(index);
				} else {
					authority = tail(work, 1);
					work = "";
				}
			} else {
				authority = null;
			}

			path = work;

			// verify the structure of the parsed parts
			if (authority != null) {
				if (path.length() > 0 && !path.startsWith("/")) {
					throw new MalformedURLException("uri with authority requires absolute path");
				}
			} else {
				// "mailto:" alone fails, while "x:?q" or "x:#f" pass with an empty path.
				if (scheme != null && path.length() == 0) {
					if (query == null && fragment == null) {
						throw new MalformedURLException("a scheme alone is no valid uri or uri reference");
					}
				}
			}
		}

		public IAbsoluteUri getUri() throws MalformedURLException {
			if (fragment != null) {
				// An absolute uri carries no fragment; use parseUriReference for input with '#'.
				throw new MalformedURLException("illegal fragment identifier");
			}

			return internalGetUri();
		}

		public IUriReference getUriReference() throws MalformedURLException {
			if (scheme == null) {
				return new UriReference(authority, path, query, fragment);
			}

			if (authority != null) {
				return new UriReference(internalGetUri(), fragment);
			}

			// Without an authority the uri may still be rejected by a scheme class, so the parts
			// are kept raw instead of failing.
			try {
				return new UriReference(internalGetUri(), fragment);
			} catch (MalformedURLException ex) {
				return new UriReference(scheme, null, path, query, fragment);
			}
		}

		/**
		 * Builds the uri object for the parsed parts according to the scheme.
		 * 
		 * @throws MalformedURLException
		 *             if the generation of the URI object fails.
		 */
		private IAbsoluteUri internalGetUri() throws MalformedURLException {
			if (scheme == null) {
				throw new MalformedURLException("scheme missing");
			}

			try {

				if (scheme.equals("http") || scheme.equals("https")) {
					// http(s) == hierarchical uri
					if (authority == null) {
						throw new MalformedURLException("authority missing");
					}

					return new HttpUrl(scheme, authority, path, query);
				} else {
					// for all IAbsoluteUri implementations we need the external
					// form
					StringBuffer sb = new StringBuffer(128);

					if (authority != null) {
						sb.append("//").append(authority);
					}
					if (path != null) {
						sb.append(path);
					}
					if (query != null) {
						sb.append('?').append(query);
					}

					if (scheme.equals("data")) {
						return new DataUri(sb.toString());
					} else if (scheme.equals("opaquelocktoken")) {
						return new OpaqueLockTokenUri(sb.toString());
					} else {
						return new GenericUri(scheme, sb.toString());
					}
				}
			} catch (IllegalArgumentException ex) {
				throw new MalformedURLException(ex.getMessage());
			}
		}

		/**
		 * Returns a String's (s) substring which starts directly after a
		 * specified index (splitIndex) until the end of sting. The method
		 * expects a splitIndex &gt;= 0.
		 * 
		 * @param s
		 *            string to process
		 * @param splitIndex
		 *            any index within s
		 * @return the tail of the given string starting right after the given
		 *         index or an empty string otherwise. No null return!
		 */
		private String tail(String s, int splitIndex) {
			// splitIndex at the last character, as in "a:", gives "" and never throws.
			return ((++splitIndex) < s.length()) ? s.substring(splitIndex) : "";
		}
	}
}

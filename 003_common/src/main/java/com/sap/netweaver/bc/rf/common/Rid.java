package com.sap.netweaver.bc.rf.common;

import com.sapportals.wcm.WcmException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * 
 * <p>
 * Title: Rid
 * </p>
 * <p>
 * Description: The Rid represents System internal Paths (both Repository and
 * Portal Runtime). The implementation doesn't care if the path is absolute or
 * relative for the System to be able to used both kinds.
 * </p>
 * <p>
 * The Rid distinguishes between path and path&amp;query. The API provides access to
 * both of them but operations like ancestor and parent mainly work on the
 * path.
 * </p>
 * <p>
 * A Rid's basic implementation does not handle the used URI codec. This means
 * the uri is valid from a scheme view and not necessarily from the used codec's
 * view. Refer to {@link UriCodec} for details. To prevent wrong URI's the Rid
 * offers the Rid.encode() and Rid.decode() methods. Encode/decode will only
 * work on the PATH part of a Rid, the query part is not carried over. Both
 * methods will generate a new instance which represents the new URI part and
 * won't modify the existing one.
 * </p>
 * 
 */
final public class Rid implements java.lang.Comparable, Serializable, IRid {

	final public static char PATH_SEPARATOR = '/';

	/**
	 * Built by the constructor before rootRid, so both instances exist before any method can hand
	 * them out.
	 */
	private static Rid emptyRid = getRid("");

	private static Rid rootRid = getRid(new String(new char[] { PATH_SEPARATOR }));

	/**
	 * Left null when a query is given separately; toString builds and caches it on first use.
	 */
	private String uri;

	private final String path;

	private final int pathlen;

	private final String query;

	private final boolean endsWithSlash;

	private final boolean isAbsolute;

	/**
	 * Zero means not yet computed, so a path whose hash is really zero is recomputed on every
	 * call.
	 */
	private int hashCode;

	private Rid root;

	private Rid name;

	private Rid parent;

	private Rid() {
		this(null);
	}

	public static IRid getRid(String path, String query) {
		return new Rid(path, query);
	}

	public static Rid getRid(String uri) {
		return new Rid(uri);
	}

	public Rid(String path, String query) {
		this.path = (path == null) ? "" : path;
		pathlen = this.path.length();
		if (pathlen > 0) {
			endsWithSlash = (this.path.charAt(pathlen - 1) == PATH_SEPARATOR);
			isAbsolute = (this.path.charAt(0) == PATH_SEPARATOR);
		} else {
			endsWithSlash = isAbsolute = false;
		}
		this.query = query;
		if (this.query == null) {
			uri = this.path;
		}
	}

	/**
	 * Splits at the last '?', so "/a?b?c" gives path "/a?b" and query "c"; a null uri gives an
	 * empty path with no query.
	 */
	public Rid(String uri) {
		String path = (uri != null) ? uri : "";
		this.uri = path;
		String query = null;
		if (uri != null) {
			int index = path.lastIndexOf('?');
			if (index >= 0) {
				query = path.substring(index + 1);
				path = path.substring(0, index);
			}
		}
		this.path = path;
		pathlen = this.path.length();
		if (pathlen > 0) {
			endsWithSlash = (this.path.charAt(pathlen - 1) == PATH_SEPARATOR);
			isAbsolute = (this.path.charAt(0) == PATH_SEPARATOR);
		} else {
			endsWithSlash = isAbsolute = false;
		}
		this.query = query;
	}

	public Rid encode() {
		return getRid(UriCodec.Encode(path));
	}

	public Rid decode() {
		return getRid(UriCodec.Decode(path));
	}

	/**
	 * Computed lazily and never reset, which holds only because path and query are final.
	 */
	private String toExternalFormCache = null;

	public String toExternalForm() {
		if (toExternalFormCache == null) {
			if (query != null) {
				StringBuffer sb = new StringBuffer(256);
				sb.append(UriCodec.EncodePath(path));
				sb.append('?');
				sb.append(query);
				toExternalFormCache = sb.toString();
			} else {
				toExternalFormCache = UriCodec.EncodePath(path);
			}
		}
		return toExternalFormCache;
	}

	public String getPath() {
		return path;
	}

	public String getQuery() {
		return query;
	}

	public Properties getQueryParameter() {
		return (query != null && query.length() > 0) ? UriCodec.DecodeQuery(query) : new Properties();
	}

	public IRid root() {
		if (null != root) {
			return root;
		}

		if (0 == pathlen) {
			return this;
		}

		// Searching from index 1 skips a leading separator, so "/a/b" gives root "/a" and "/a"
		// gives the shared root Rid.
		final int pos = path.indexOf(PATH_SEPARATOR, 1);

		root = (pos != -1) ? getRid(path.substring(0, pos)) : rootRid;

		return root;
	}

	public IRid name() {
		if (null != name) {
			return name;
		}

		if (0 == pathlen) {
			return this;
		}

		int pos;

		if (endsWithSlash) {
			// Starts the search before the trailing slash, so "/a/b/" yields name "b" and not an
			// empty segment.
			pos = path.lastIndexOf(PATH_SEPARATOR, pathlen - 2);
			name = (Rid) getRid(path.substring(pos + 1, pathlen - 1), null);
		} else {
			pos = path.lastIndexOf(PATH_SEPARATOR);
			name = (pos != -1) ? (Rid) getRid(path.substring(pos + 1), null) : this;
		}

		return name;
	}

	public IRid parent() {
		if (null != parent) {
			return parent;
		}

		parent = (Rid) removeName();

		return parent;
	}

	public String extension() {
		if (pathlen == 0) {
			return "";
		}

		final Rid n = (Rid) name();

		final int pos = n.path.lastIndexOf('.');

		// A dot as the last character counts as no extension, so "file." returns "".
		if (pos == -1 || pos >= n.pathlen - 1) {
			return "";
		}

		return n.path.substring(pos + 1);
	}

	public IRid removeRoot() {
		if (pathlen == 0) {
			return this;
		}

		final int start = (isAbsolute) ? 1 : 0;
		final int pos = path.indexOf(PATH_SEPARATOR, start);

		// "/a/b" gives "/b" with the query kept; "/a" or "/a/" gives the shared empty Rid.
		return (pos == -1 || pos == pathlen - 1) ? emptyRid : getRid(path.substring(pos), query);
	}

	public IRid removeName() {
		if (pathlen == 0) {
			return this;
		}

		final int pos;
		if (endsWithSlash) {
			pos = path.lastIndexOf(PATH_SEPARATOR, pathlen - 2);
		} else {
			pos = path.lastIndexOf(PATH_SEPARATOR);
		}

		// No separator gives the empty Rid, one only at index 0 gives "/", so "/a" has parent "/"
		// and "a" has parent "".
		switch (pos) {
		case -1:
			return emptyRid;
		case 0:
			return rootRid;
		default:
			return getRid(path.substring(0, pos));
		}
	}

	public IRid removeExtension() {
		if (pathlen == 0 || endsWithSlash) {
			return this;
		}

		final int spos = path.lastIndexOf(PATH_SEPARATOR);
		final int pos = path.lastIndexOf('.');

		// Only a dot after the last separator counts, so "/x.d/file" stays unchanged.
		if (pos > -1 && pos > spos) {
			return new Rid(path.substring(0, pos));
		}

		return this;
	}

	public IRid removeTrailingSlash() {
		return endsWithSlash ? getRid(path.substring(0, pathlen - 1), query) : this;
	}

	public boolean isAbsolute() {
		return isAbsolute;
	}

	public boolean isRoot() {
		return (pathlen == 1 && isAbsolute);
	}

	/**
	 * Without a trailing slash here the next child character must be a separator, so "/ab" is not
	 * an ancestor of "/abc" but is one of "/ab/c".
	 */
	public boolean isAncestorOf(IRid child) {
		if (pathlen >= child.getPath().length() || isAbsolute != child.isAbsolute()
				|| !child.getPath().startsWith(path)) {
			return false;
		}
		return (endsWithSlash || child.getPath().charAt(pathlen) == PATH_SEPARATOR);
	}

	public boolean isAncestorOfOrSelf(IRid child) {
		if (equals(child)) {
			return true;
		}

		if (pathlen >= child.getPath().length() || isAbsolute != child.isAbsolute()
				|| !child.getPath().startsWith(path)) {
			return false;
		}

		return (endsWithSlash || child.getPath().charAt(pathlen) == PATH_SEPARATOR);
	}

	public boolean endsWithSlash() {
		return endsWithSlash;
	}

	/**
	 * The appended part may carry its own query, which replaces this Rid's query; joining keeps
	 * exactly one separator, so "/a/" plus "/b" gives "/a/b".
	 */
	public IRid add(String uri) {
		if (pathlen == 0) {
			return getRid(uri);
		}

		int ulen = uri.length();
		if (ulen == 0) {
			return this;
		}

		// support of query parameter: a query in the appended part becomes
		// the query of the result
		String query = null;
		int index = uri.lastIndexOf('?');
		if (index >= 0) {
			// index is always below ulen here, so the empty-string branch is never taken; "x?"
			// still yields an empty query.
			query = (index < ulen) ? uri.substring(index + 1) : "";
			uri = uri.substring(0, index);
			ulen = index;
		}

		StringBuffer sb = new StringBuffer(pathlen + ulen + 1);
		sb.append(path);

		if (endsWithSlash) {
			if (ulen > 0 && uri.charAt(0) == PATH_SEPARATOR) {
				sb.setLength(pathlen - 1);
			}
		} else if (ulen == 0 || uri.charAt(0) != PATH_SEPARATOR) {
			sb.append(PATH_SEPARATOR);
		}
		sb.append(uri);

		return getRid(sb.toString(), query);
	}

	public IRid add(IRid uri) {
		// An empty path returns the argument itself, which may be a different IRid implementation.
		if (pathlen == 0) {
			return uri;
		}

		if (uri.getPath().length() == 0) {
			return getRid(path, uri.getQuery());
		}

		StringBuffer sb = new StringBuffer(pathlen + uri.getPath().length() + 1);
		sb.append(path);

		if (endsWithSlash) {
			if (uri.isAbsolute()) {
				sb.setLength(pathlen - 1);
			}
		} else if (!uri.isAbsolute()) {
			sb.append(PATH_SEPARATOR);
		}
		sb.append(uri.getPath());

		return getRid(sb.toString(), uri.getQuery());
	}

	public List split() {
		if (pathlen == 0) {
			return Collections.EMPTY_LIST;
		}

		return Rid.splitString(path, pathlen, PATH_SEPARATOR);
	}

	public String toString() {
		if (uri == null) {
			if (query != null) {
				uri = path + '?' + query;
			} else {
				uri = path;
			}
		}
		return uri;
	}

	/**
	 * Makes equals test for a given Rid.
	 * 
	 * @param other
	 * @return true if the rid is equal to the Rid, false otherwise
	 */
	public boolean equals(IRid other) {
		// same object?
		if (this == other)
			return true;

		// null can never be equal to an existing Object
		if (other == null)
			return false;

		// performance optimization, comparison failed on hash base
		if (hashCode() != other.hashCode()) {
			// hashCode drops one trailing slash, so "/a" and "/a/" hash alike and reach the length
			// check below.
			return false;
		}

		boolean result = false;
		// if we have the same path length, lets look if the pathes are equal
		// and do the same for queries
		if (pathlen == other.getPath().length()) {
			result = path.equals(other.getPath());

			result &= equalsQuery(other);
		} else {
			// lengths differ: only equal if exactly one of both ends with a
			// slash and the paths match apart from it
			if (endsWithSlash) {
				if (other.endsWithSlash()) {
					return false;
				}

				// found: current ends with slash, but other doesn't so lets
				// check lengths and contents
				if (pathlen == other.getPath().length() + 1) {
					result = path.startsWith(other.getPath());
					result &= equalsQuery(other);
				} else {
					return false;
				}
			} else {
				if (!other.endsWithSlash()) {
					return false;
				}

				if (other.getPath().length() == pathlen + 1) {
					result = other.getPath().startsWith(path);
					result &= equalsQuery(other);
				} else {
					return false;
				}
			}
		}

		return result;
	}

	private boolean equalsQuery(IRid other) {
		if (query != null)
			return query.equals(other.getQuery());
		else
			return other.getQuery() == null;
	}

	public boolean equals(Object other) {
		// do we really compare to null?
		if (null == other) {
			return false;
		}
		// same object?
		if (this == other)
			return true;

		if (other instanceof IRid) {
			return equals((IRid) other);
		}

		return false;
	}

	/**
	 * The trailing slash is dropped only for paths longer than one character, so "/" keeps its own
	 * hash and agrees with equals.
	 */
	public int hashCode() {
		if (hashCode == 0) {
			hashCode = (pathlen <= 1 || !endsWithSlash) ? path.hashCode() : path.substring(0, pathlen - 1).hashCode();
			if (query != null)
				hashCode += query.hashCode();
		}
		return hashCode;
	}

	public int length() {
		if (query != null)
			return pathlen + 1 + query.length();
		else
			return pathlen;
	}

	private static final String RID_PATH_SEPARATOR = String.valueOf(PATH_SEPARATOR);

	/**
	 * Resolves a given relative rid (relative to this one) according to url
	 * base resolving rules (see RFC2396). Relative Rids can be e.g
	 * "../../hello.txt". A query of the relative rid is kept.
	 * 
	 * Behavior:
	 * <ul>
	 * <li>a rid starting with "/" or containing a scheme separator like ":/"
	 * is regarded as absolute and returned as is</li>
	 * <li>relative rid can start with "." or ".."</li>
	 * </ul>
	 * 
	 * e.g. "/hello/koko" resolved with "../bro" results in "/bro",
	 * "/hello/koko" resolved with "cosi" results in "/hello/cosi"
	 * 
	 * @param relRidPath
	 * @return a resolved rid
	 */
	public IRid resolveRelativeRid(String relRidPath) {
		// Paths beginning with '/', or containing ":/" or a ":\" past the first character, are
		// returned as given.
		if (pathlen > 0 && !relRidPath.startsWith(RID_PATH_SEPARATOR) && relRidPath.indexOf(":/") < 0
				&& relRidPath.indexOf(":\\", 1) < 0) {
			StringBuffer sb = new StringBuffer(128);
			if (endsWithSlash) {
				sb.append(path);
			} else {
				// parent() of "/a/b" is "/a", so "c" resolves to "/a/c"; the check adds a
				// separator unless parent is empty or already ends in one.
				sb.append(parent().toString());
				if (sb.length() > 0 && sb.charAt(sb.length() - 1) != PATH_SEPARATOR) {
					sb.append(PATH_SEPARATOR);
				}
			}
			// all ends with pathSeparator
			Rid tmp = getRid(relRidPath);
			String query = tmp.getQuery();
			sb.append(tmp.getPath());

			sb = HttpUrl.normalizePath(sb);

			return getRid(sb.toString(), query);
		}

		return getRid(relRidPath);
	}

	/**
	 * Returns a new Rid with the given path segment added to this Rid's path.
	 * The segment may not contain a slash. The query is not carried over.
	 * 
	 * @param segment
	 *            to be added without any (!) path separators like '/'
	 * @throws WcmException
	 *             an invalid character is included in segment
	 */
	public IRid addPathSegment(String segment) throws WcmException {
		// Checks only for '/'; a segment with '?' still becomes part of the path string.
		if (segment.indexOf(PATH_SEPARATOR) >= 0) {
			throw new WcmException("illegal character for Rid path segment");
		}

		StringBuffer sb = new StringBuffer(pathlen + segment.length() + 1);
		sb.append(path);

		if (!endsWithSlash) {
			sb.append(PATH_SEPARATOR);
		}

		sb.append(segment);

		return getRid(sb.toString(), null);
	}

	/**
	 * Returns a new Rid with this path and the given parameters as query.
	 * Existing query parameters are replaced, same as
	 * {@link #setQueryParameter(Properties)}.
	 * 
	 * @param parameter
	 *            the query parameters
	 */
	public IRid addQueryParameter(Properties parameter) {
		return setQueryParameter(parameter);
	}

	/**
	 * Returns a new Rid with this path and the encoded parameters as query.
	 * 
	 * @param parameter
	 *            the query parameters
	 */
	public IRid setQueryParameter(Properties parameter) {
		return getRid(this.path, UriCodec.EncodeQuery(parameter));
	}

	/**
	 * Accepts a String or a Rid; a null argument fails in getClass and throws
	 * NullPointerException.
	 */
	public int compareTo(Object o) {

		String s1 = path;
		String s2 = null;
		if (o instanceof String) {
			s2 = (String) o;
		} else if (o instanceof Rid) {
			s2 = ((Rid) o).path;
		} else {
			throw new IllegalArgumentException("Rid cannot be compared to " + o.getClass().getName());
		}

		int o_len = s2.length();
		// Trailing slashes are dropped only when the lengths differ and both exceed one, so "/" is
		// never shortened to "".
		if (pathlen != o_len && pathlen > 1 && o_len > 1) {
			// if the URL has a trailing separator, discount it
			if (endsWithSlash) {
				s1 = s1.substring(0, pathlen - 1);
			}
			if (s2.charAt(o_len - 1) == PATH_SEPARATOR) {
				s2 = s2.substring(0, o_len - 1);
			}
		}
		// Sorted into lexicographic order
		return s1.compareTo(s2);
	}

	/**
	 * Does split string into parts according to delimeter so working and is
	 * performant.
	 * 
	 * @param str
	 *            to be splitted in parts
	 * @param len
	 *            of the string if already known
	 * @param delim
	 *            to use
	 * @return a List containing all parts, if the given string was empty (case
	 *         len==0) an instance of Collections.EMPTY_LIST is returned
	 */
	private static List splitString(String str, int len, int delim) {
		if (len == 0) {
			return Collections.EMPTY_LIST;
		}

		List names = new ArrayList(10);
		int last = 0;

		// skip intial delimiters
		int i = (str.charAt(0) == delim) ? 1 : 0;
		last = i;

		for (; i < len; ++i) {
			if (str.charAt(i) == delim) {
				names.add(str.substring(last, i));
				last = i + 1;
			}
		}

		if (last < i) {
			names.add(str.substring(last));
		}

		return names;
	}
}

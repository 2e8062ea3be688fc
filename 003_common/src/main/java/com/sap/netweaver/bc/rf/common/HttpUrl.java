/*
 * Holds an http or https URL as scheme, host, port, authority, path and query, and derives new
 * URLs from it. Both constructors validate the scheme, lower-case it, map a default port and
 * precompute the authority and the full string, which toString, hashCode and getRemainder use.
 * Methods that change a part (appendPath, resolve, setQuery, setPath, getRoot, mapToAbsoluteUri)
 * return new instances. Path joining goes through concatPath and then usually normalizePath. The
 * only mutable state is the lazily built segment array and the cached hash.
 */
package com.sap.netweaver.bc.rf.common;

import java.util.Locale;
import java.util.StringTokenizer;

/**
 * A HttpUrl represents a HTTP or HTTPS URL.
 * 
 */

public class HttpUrl implements IHierarchicalUri
{
  private static final String SCHEME_HTTP = "http";
  private static final String SCHEME_HTTPS = "https";
  private static final int HTTP_DEFAULT_PORT = 80;
  private static final int HTTPS_DEFAULT_PORT = 443;

  private final String        m_scheme;
  private final String        m_host;
  private final int           m_port;
  /**
   * Host plus ":port" only when the port is not the scheme's default, so "host:80" under http is
   * stored as "host".
   */
  private final String        m_authority;
  private final String        m_path;
  private final String        m_query;
  /**
   * Scheme, "://", authority, path and optional "?query"; there is no fragment.
   */
  private final String        m_full;
  /**
   * The path segments, if known. The string array doesn't include the empty segments which would be
   * between consecutive slashes. It may be of length 0.
   */
  private volatile String[]   m_pathSegments;
  /**
   * Zero means "not yet computed"; a string that hashes to 0 is simply recomputed on each call.
   */
  private int                 m_hashCode;

  /**
   * Passing this value as the port to the five-argument constructor selects 80 for http or 443 for
   * https.
   */
  public static int           DEFAULT_PORT               = -1;


  public HttpUrl (String scheme, String host, int port, String path, String query)
      throws IllegalArgumentException
  {
    scheme = scheme.toLowerCase(Locale.ENGLISH);
    int defport;

    if (scheme.equals(SCHEME_HTTP)) {
       // Reassigning to the constant makes m_scheme the same instance as SCHEME_HTTP or
       // SCHEME_HTTPS, which the == comparisons in the port check and in equals(HttpUrl) depend
       // on.
       scheme = SCHEME_HTTP;
      defport = HTTP_DEFAULT_PORT;
    }
    else if (scheme.equals(SCHEME_HTTPS)) {
       scheme = SCHEME_HTTPS;
      defport = HTTPS_DEFAULT_PORT;
    }
    else {
      throw new IllegalArgumentException("scheme must be " + SCHEME_HTTP +": or " + SCHEME_HTTPS +":");
    }

    m_scheme = scheme;
    // Locale.ENGLISH keeps lower-casing independent of the default locale, where some locales map
    // letters such as 'I' differently.
    m_host = host.toLowerCase(Locale.ENGLISH);
    // Example: ("HTTPS", "Example.com", -1, null, null) gives scheme "https", host "example.com"
    // and port 443.
    m_port = (port == DEFAULT_PORT) ? defport : port;
    // A null path becomes "", so m_path is never null and later calls like m_path.length() need no
    // null check.
    m_path = (path != null) ? path : "";
    m_query = query;

    StringBuffer sb = new StringBuffer(128);
    sb.append(m_host);

    // A non-default port is appended. Example: http on 8080 gives "host:8080", while http on 80
    // gives just "host".
    if ((m_scheme == SCHEME_HTTP && m_port != HTTP_DEFAULT_PORT) || (m_scheme == SCHEME_HTTPS && m_port != HTTPS_DEFAULT_PORT)) {
      sb.append(':').append(m_port);
    }
    m_authority = sb.toString();

    sb.setLength(0);
    sb.append(m_scheme).append("://").append(m_authority).append(m_path);
    if (m_query != null) {
      sb.append('?').append(m_query);
    }
    m_full = sb.toString();
  }


  public HttpUrl (String scheme, String authority, String path, String query) throws IllegalArgumentException
  {
    scheme = scheme.toLowerCase(Locale.ENGLISH);
    int defport;

    if (scheme.equals(SCHEME_HTTP)) {
       scheme = SCHEME_HTTP;
      defport = HTTP_DEFAULT_PORT;
    }
    else if (scheme.equals(SCHEME_HTTPS)) {
       scheme = SCHEME_HTTPS;
      defport = HTTPS_DEFAULT_PORT;
    }
    else {
      throw new IllegalArgumentException("scheme must be " + SCHEME_HTTP +": or " + SCHEME_HTTPS +":");
    }

    m_scheme = scheme;
    // The whole authority is lower-cased, including any user info, before host and port are split
    // off.
    authority = authority.toLowerCase(Locale.ENGLISH);
    m_path = (path != null) ? path : "";
    m_query = query;

    int port = defport;
    String host = authority;
    int pos = authority.lastIndexOf(':');

    // Splits at the last ':' only if it is not the first character, and, for a bracketed IPv6
    // literal, only if the colon directly follows ']'. Example: "[::1]:8080" gives host "[::1]"
    // and port 8080, while "[::1]" is left whole with the default port.
    if ((pos > 0) && ((authority.charAt(0) != '[') || (authority.charAt(pos - 1) == ']'))) {
      try {
        String portString = authority.substring(pos + 1);

        // An empty port, as in "host:", keeps the default port but still strips the colon from the
        // host.
        if (portString.length() > 0) {
          port = Integer.parseInt(portString);
        }
        host = authority.substring(0, pos);
      }
      catch (NumberFormatException ex) {
        // A non-numeric port is reported as IllegalArgumentException, matching the declared
        // exception.
        throw new IllegalArgumentException(ex.getMessage());
      }
    }
    m_host = host;
    m_port = port;

    // An explicit default port is dropped from the authority. Otherwise the lower-cased authority
    // text is kept as given.
    if ((m_scheme == SCHEME_HTTP && m_port == HTTP_DEFAULT_PORT) || (m_scheme == SCHEME_HTTPS && m_port == HTTPS_DEFAULT_PORT)) {
      authority = m_host;
    }
    m_authority = authority;

    StringBuffer sb = new StringBuffer(128);
    sb.append(m_scheme).append("://").append(m_authority).append(m_path);
    if (m_query != null) {
      sb.append('?').append(m_query);
    }
    m_full = sb.toString();
  }


  /**
   * HttpUrl is tested before IHierarchicalUri because it is also one, so the field-based
   * comparison is preferred.
   */
  public boolean equals (Object other)
  {
    if (other == null) return false;
    if (other instanceof HttpUrl) return equals((HttpUrl) other);
    if (other instanceof IHierarchicalUri) return equals((IHierarchicalUri) other);
    if (other instanceof IAbsoluteUri) return equals((IAbsoluteUri) other);
    return false;
  }


  public boolean equals (IAbsoluteUri other)
  {
    if (other == null) return false;
    if (this == other) return true;

    if (other instanceof HttpUrl) return equals((HttpUrl) other);
    if (other instanceof IHierarchicalUri) return equals((IHierarchicalUri) other);
    return false;
  }


  public boolean equals (IHierarchicalUri other)
  {
    if (other == null) return false;
    if (this == other) return true;

    if (other instanceof HttpUrl) return equals((HttpUrl) other);

    // ignore fragment identifier and user info - the scheme is already normalized
    // (i.e. lower case)
    return (m_scheme.equalsIgnoreCase(other.getScheme()))
           && ((m_query != null && m_query.equals(other.getQuery())) || (m_query == null && other.getQuery() == null))
           && (m_path.equals(other.getPath()))
           && (m_authority.equalsIgnoreCase(other.getAuthority()));
  }


  public boolean equals (HttpUrl other)
  {
    if (other == null) return false;
    if (this == other) return true;

    // ignore fragment identifier and user info -
    // the scheme is already normalized (i.e. lower case)
    return (m_scheme == other.m_scheme)
           && ((m_query != null && m_query.equals(other.m_query)) || (m_query == null && other.m_query == null))
           && (m_path.equals(other.m_path))
           && (m_authority.equalsIgnoreCase(other.m_authority));
  }


  public IHierarchicalUri appendPath (String path)
  {
    // Example: path "/a" with appendPath("b/../c") concatenates to "/a/b/../c" and normalizes to
    // "/a/c". The query is kept.
    return new HttpUrl(m_scheme, m_host, m_port, normalizePath(concatPath(m_path, path, true)).toString(), m_query);
  }

  // --- IHierarchicalUri -------------------------------------------------------

  public String getScheme ()
  {
    return m_scheme;
  }


  public String getRemainder ()
  {
    return m_full.substring(m_scheme.length() + 1);
  }


  public String getAuthority ()
  {
    return m_authority;
  }


  public String getHost ()
  {
    return m_host;
  }


  public int getPort ()
  {
    return m_port;
  }


  public String getPath ()
  {
    return m_path;
  }


  public String[] getPathSegments ()
  {
    if (m_pathSegments == null) {
      // Double-checked lazy init; the array is filled before it is published to the volatile field.
      synchronized (this) {
        if (m_pathSegments == null) {
          // StringTokenizer drops empty tokens, so "/a//b/" yields ["a", "b"]. The same cached
          // array is returned on every call, so a caller's writes to it are seen by later callers.
          StringTokenizer tok = new StringTokenizer(m_path, "/");
          int tokens = tok.countTokens();
          final String[] segs = new String[tokens];
          for (int i = 0; i < tokens; i++) {
            segs[i] = tok.nextToken();
          }
          m_pathSegments = segs;
        }
      }
    }
    return m_pathSegments;
  }


  public String getQuery ()
  {
    return m_query;
  }


  public IHierarchicalUri getRoot ()
  {
    // Returns this only when it already has path "/" and no query. Otherwise the root has path "/"
    // and no query.
    if (m_query == null && "/".equals(m_path)) return this;
    return new HttpUrl(m_scheme, m_host, m_port, "/", null);
  }

  // --- Object -----------------------------------------------------------------

  public String toString ()
  {
    return m_full;
  }


  public int hashCode ()
  {
    if (m_hashCode == 0) {
      m_hashCode = m_full.hashCode(); // 'cause equals() ignores fragment
      // identifier
    }
    return m_hashCode;
  }


  // --- IHierarchicalUri -------------------------------------------------------

  public boolean isAncestorOf (IHierarchicalUri other)
  {
    if (!m_scheme.equalsIgnoreCase(other.getScheme())) return false;
    if (!m_authority.equalsIgnoreCase(other.getAuthority())) return false;

    final String opath = other.getPath();
    // Prefix match on a segment boundary, ignoring the query. With path "/a", "/a" and "/a/b"
    // match, but "/ab" does not, because the character after the prefix is 'b'.
    return opath.startsWith(m_path)
           && (m_path.length() == opath.length()
               || (m_path.length() > 0 && m_path.charAt(m_path.length() - 1) == '/')
               || opath.charAt(m_path.length()) == '/');
  }


  public IAbsoluteUri resolve (IUriReference reference) {
    // Absolute references are returned as their own URI without being checked against this URL.
    if (reference.isAbsolute()) {
      return reference.getUri();
    }

    final String rscheme = reference.getScheme();
    // A reference that carries a scheme but is not absolute must use this URL's scheme.
    if (rscheme != null && !m_scheme.equalsIgnoreCase(rscheme))
    {
      throw new IllegalArgumentException("reference " + reference +
          " cannot be resolved with " + this);
    }

    String rauthority = reference.getAuthority();
    String rpath = reference.getPath();
    String rquery = reference.getQuery();

    if (rauthority == null) {
      final int rlen = rpath.length();
      // An empty reference resolves to this URL unchanged.
      if (rlen == 0 && rquery == null) return this;

      // relative URI; its path needs to be resolved
      if (rlen == 0 || rpath.charAt(0) != '/') {
        // Replaces the last segment of this path. Example: base "/a/b" and "c/../d" give
        // "/a/c/../d", which normalizes to "/a/d".
        final StringBuffer sb = concatPath(m_path, rpath, false);
        rpath = normalizePath(sb).toString();
      }

      return new HttpUrl(m_scheme, m_host, m_port, rpath, rquery);
    }
    else {
      // The authority is re-parsed by the four-argument constructor, and the reference path is
      // used as given, without normalizing.
      return new HttpUrl(m_scheme, rauthority, rpath, rquery);
    }
  }


  public IUriReference unresolve (IHierarchicalUri other, String fragment)
  {
    if (m_scheme.equalsIgnoreCase(other.getScheme()) && m_authority.equalsIgnoreCase(other.getAuthority())) {
      final String opath = other.getPath();
      final String rpath;

      // Example: this "/p/" and other "/p/q/r" keep the text after this path's last '/', giving
      // "q/r".
      if (opath.startsWith(m_path)) {
        final int index = m_path.lastIndexOf('/');

        if (index >= 0)
        {
          if (index < opath.length() ) {
            rpath = opath.substring(index + 1);
          }
          else {
            rpath = "";
          }
        }
        else {
          // When this path has no '/' (for example it is empty), the other path is used whole.
          rpath = opath;
        }
      }
      else {
        // m_path cannot be empty here, because "" is a prefix of every path. The common leading
        // segments are counted, and each remaining segment of this path becomes "..".
        final String segments[] = getPathSegments();
        final String osegments[] = other.getPathSegments();

        int i;
        for (i = 0; i < segments.length && i < osegments.length && segments[i].equals(osegments[i]); i++) ;

        final StringBuffer sb = new StringBuffer(128);
        int depth = segments.length - i;
        // A path not ending in '/' ends in a leaf segment that needs no "..". Example:
        // "/path1/file1.html" against "/path2/file2.html" gives i=0 and depth 2-1=1, so the result
        // is "../path2/file2.html".
        if (m_path.charAt(m_path.length() - 1) != '/') {
          depth -= 1;
        }

        for (int j = 0; j < depth; j++) {
          if (sb.length() == 0) {
            sb.append("..");
          }
          else {
            sb.append("/..");
          }
        }
        for (int j = i; j < osegments.length; j++) {
          if (sb.length() != 0) {
            sb.append('/');
          }
          sb.append(osegments[j]);
        }
        // A trailing slash on the other path is preserved in the relative path.
        if (osegments.length > 0 && opath.charAt(opath.length() - 1) == '/') {
          sb.append('/');
        }

        rpath = sb.toString();
      }
      return new UriReference(null, rpath, other.getQuery(), fragment);
    }
    else {
      // When scheme or authority differ, the reference carries the whole other URI.
      return new UriReference(other, fragment);
    }
  }


  public IRid mapToResourceID (IUriReference ref)
  {
    return mapToResourceID(ref, null);
  }


  public IRid mapToResourceID (IUriReference ref, UriCodec codec)
  {
    if (ref.isAbsolute()) {
      final IAbsoluteUri uri = ref.getUri();
      // Absolute references must be hierarchical and share this scheme and authority; otherwise
      // there is no resource ID.
      if (!(uri instanceof IHierarchicalUri)) return null;
      IHierarchicalUri huri = (IHierarchicalUri)uri;

      // is derived from uri?
      if (!(m_scheme.equals(huri.getScheme()) && m_authority.equalsIgnoreCase(huri.getAuthority()))) {
        return null;
      }
    }

    String path = ref.getPath();
    // A relative path is resolved against this path first. An empty path is not resolved.
    if (path.length() > 0 && path.charAt(0) != '/') {
      // relative URI; its path needs to be resolved
      final StringBuffer sb = concatPath(m_path, path, false);
      path = normalizePath(sb).toString();
    }

    // does it contain the rooted path?
    int mlen = m_path.length();
    // The path must lie under this path on a segment boundary. mlen is reduced for a trailing '/'
    // so the ID keeps a leading '/'. Example: with "/path/to/mws/" (13 characters) mlen becomes
    // 12, and "/path/to/mws/projects/model" maps to "/projects/model". "/path/to/mwsx" gives null.
    if (mlen > 0) {
      if (!path.startsWith(m_path)) return null;
      if (m_path.charAt(mlen - 1) == '/') mlen--;
      else if (path.length() > mlen && path.charAt(mlen) != '/') return null;
    }

    // the resource ID is specified as an absolute path, so the path
    // has to start with "/"
    if (codec != null) {
      // The path is decoded with the given codec, or with the static UriCodec.Decode when none is
      // given. The query is passed to Rid.getRid without decoding.
      path = codec.decode(path.substring(mlen));
    }
    else {
      path = UriCodec.Decode(path.substring(mlen));
    }
    return Rid.getRid( path, ref.getQuery());
  }


  public IUriReference mapToAbsolutePath (IUriReference ref)
  {
    if (ref.isAbsolute()) {
      final IAbsoluteUri uri = ref.getUri();
      if (uri instanceof IHierarchicalUri) {
        IHierarchicalUri huri = (IHierarchicalUri)uri;
        // A same-origin absolute reference becomes a path-only reference that keeps its query and
        // fragment.
        if (huri.getScheme().equalsIgnoreCase(m_scheme) && huri.getAuthority().equalsIgnoreCase(m_authority)) {
          return new UriReference( null, huri.getPath(), huri.getQuery(), ref.getFragmentIdentifier());
        }
      }
    }
    else {
      final String path = ref.getPath();
      // Relative paths, including "", are resolved against this path's directory. Absolute paths
      // and foreign absolute references are returned unchanged.
      if (!path.startsWith("/")) {
        // relative URI; its path needs to be resolved
        final StringBuffer sb = concatPath(m_path, path, false);
        final String rpath = normalizePath(sb).toString();
        return new UriReference(null, rpath, ref.getQuery(), ref.getFragmentIdentifier());
      }
    }
    return ref;
  }


  public IUriReference mapToAbsolutePath (Rid wcmPath)
  {
    return mapToAbsolutePath(wcmPath, null);
  }


  public IUriReference mapToAbsolutePath (Rid wcmPath, UriCodec codec)
  {
    final String query = wcmPath.getQuery();

    String path;
    if (codec != null) {
      path = codec.encodePath(wcmPath.getPath());
    }
    else {
      path = UriCodec.EncodePath(wcmPath.getPath());
    }

    // append the encoded path to the path of this URI
    path = concatPath(m_path, path, true).toString();

    return new UriReference(null, path, query, null);
  }


  public IHierarchicalUri mapToAbsoluteUri (Rid wcmPath)
  {
    return mapToAbsoluteUri(wcmPath, null);
  }


  public IHierarchicalUri mapToAbsoluteUri (Rid wcmPath, UriCodec codec)
  {
    final String query = wcmPath.getQuery();
    String path = wcmPath.getPath();

    if (path.length() > 0) {
      if (codec != null) {
        path = codec.encodePath(path);
      }
      else {
        path = UriCodec.EncodePath(path);
      }

      // append the encoded path to the path of this URI
      path = concatPath(m_path, path, true).toString();
    }
    else {
      // An empty ID path keeps this path. The query is still replaced by the ID's query, which may
      // be null.
      path = m_path;
    }
    return new HttpUrl(m_scheme, m_host, m_port, path, query);
  }

  // --- IHierarchicalUri -------------------------------------------------------

  public IHierarchicalUri setQuery (String query)
  {
    // A new instance is created only if the query actually differs (one null and the other not, or
    // unequal strings).
    if (m_query != query && (m_query == null || !m_query.equals(query))) {
      return new HttpUrl(m_scheme, m_host, m_port, m_path, query);
    }
    return this;
  }


  public IHierarchicalUri setPath (String path)
  {
    // The query is dropped along with the old path.
    return new HttpUrl(m_scheme, m_host, m_port, path, null);
  }


  public String toExternalForm ()
  {
    return toString();
  }

  // --- Helpers ----------------------------------------------------------------

  private static StringBuffer concatPath (String path, String segment, boolean append)
  {
    final int plen = path.length();
    // With an empty base the segment alone is the result, whatever append is.
    if (plen == 0) return new StringBuffer(segment);

    final int slen = segment.length();
    final StringBuffer sb = new StringBuffer(plen + slen + 1);
    sb.append(path);

    // When the base ends with '/', one leading '/' of the segment is dropped so no double slash
    // appears.
    if (path.charAt(plen - 1) == '/') {
      if (slen > 0) {
        if (segment.charAt(0) == '/') {
          sb.append(segment.substring(1));
        }
        else {
          sb.append(segment);
        }
      }
    }
    else {
      // In append mode '/' is inserted unless the segment is empty or starts with '/'. Example:
      // ("/a/b", "c", true) gives "/a/b/c".
      if (append) {
        if (slen > 0) {
          if (segment.charAt(0) != '/') sb.append('/');
        }
      }
      else {
        // In resolve mode the base's last segment is replaced. Example: ("/a/b", "c", false) gives
        // "/a/c". A base without any '/' is discarded entirely.
        final int index = path.lastIndexOf('/');
        if (index >= 0) {
          sb.delete(index + 1, sb.length());
        }
        else {
          sb.setLength(0);
        }
      }
      sb.append(segment);
    }
    return sb;
  }


  /**
   * Normalizes a path removing "/./" and "/../" components.
   * 
   * @param sb The path in a StringBuffer
   * @return a normalized path.
   */
  protected static StringBuffer normalizePath (final StringBuffer sb)
  {
    // States: NORMAL is inside a segment, SLASH is just after '/', CURRENT means "/." was seen and
    // PARENT means "/.." was seen.
    final int NORMAL = 0;
    final int SLASH = 1;
    final int CURRENT = 2;
    final int PARENT = 3;

    int state = NORMAL;
    int i;

    for (i = 0; i < sb.length(); i++)
    {
      final char c = sb.charAt(i);

      switch (state) {
        case NORMAL:
          if (c == '/') state = SLASH;
          break;

        case SLASH:
          if (c == '.') {
            state = CURRENT;
          }
          else if (c == '/') {
            // Repeated slashes collapse to one. The index is stepped back so the next character is
            // checked from the same state.
            sb.deleteCharAt(i);
            i--;
          }
          else {
            state = NORMAL;
          }
          break;

        case CURRENT:
          if (c == '.') {
            state = PARENT;
          }
          else if (c == '/') {
            // At "/./" the "/." is removed and the following '/' stays. Example: "/a/./b" becomes
            // "/a/b".
            sb.delete(i - 2, i);
            i -= 2;
            state = SLASH;
          }
          else {
            state = NORMAL;
          }
          break;

        case PARENT: {
          if (c == '/') {
            int lastSlash = -1;
            boolean seenNonDot = false; // for "../foo" and "../.foo"

            // Scans back from the last character before "/..", skipping dots, to the slash that
            // opens the previous segment. That slash is recorded only if the segment had a non-dot
            // character, so a preceding ".." segment is not removed.
            for (int j = i - 4; j >= 0; j--) {
              switch (sb.charAt(j)) {
                case '.':
                  break;
                case '/':
                  if (seenNonDot) lastSlash = j;
                  j = -1; // exit loop
                  break;
                default:
                  seenNonDot = true;
                  break;
              }
            }

            if (lastSlash >= 0) {
              // Deleting up to i leaves the '/' at lastSlash. Example: "/a/b/../c" becomes "/a/c".
              sb.delete(lastSlash, i);
              i = lastSlash;
            }
            else if (i == 3) {
              sb.delete(0, i);
              i = 0;
            }

            state = SLASH;
          }
          else {
            state = NORMAL;
          }
          break;
        }
      }
    }

    // delete trailing ".", ".." or "./", "../"
    switch (state) {
      case CURRENT:
        // A trailing "/." loses only the dot. Example: "/a/." becomes "/a/".
        sb.delete(i - 1, sb.length());
        break;
      case PARENT:
        int lastSlash = -1;
        for (int j = i - 4; j >= 0; j--) {
          if (sb.charAt(j) == '/') {
             lastSlash = j;
            break;
          }
        }
        // A trailing "/.." removes the previous segment but keeps its opening slash, so "/a/b/.."
        // becomes "/a/". Without such a slash only the ".." is removed, so "/.." becomes "/".
        if (lastSlash >= 0) {
          sb.delete(lastSlash + 1, sb.length());
        }
        else {
          sb.delete(i - 2, sb.length());
        }
        break;
    }

    return sb;
  }
}

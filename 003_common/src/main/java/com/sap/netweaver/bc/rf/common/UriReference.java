package com.sap.netweaver.bc.rf.common;

import java.net.MalformedURLException;

/**
 * A URI reference: an absolute URI or a relative one (parts of which may be missing), each with an
 * optional fragment identifier. The parts are kept as given, i.e. escaped.
 */
public class UriReference implements IUriReference {

	/** the absolute uri, null for a relative reference */
	private final IAbsoluteUri uri;

	private final String scheme;

	private final String authority;

	private final String path;

	private final String query;

	private final String fragment;

	/**
	 * A relative reference without scheme.
	 */
	public UriReference(String authority, String path, String query, String fragment) {
		this(null, authority, path, query, fragment);
	}

	/**
	 * A reference kept as its parts, also where a scheme is given but no uri could be made of it
	 * (like "http:file.html"); a null path counts as empty.
	 */
	public UriReference(String scheme, String authority, String path, String query, String fragment) {
		this.uri = null;
		this.scheme = scheme;
		this.authority = authority;
		// A null path is kept as "", so toExternalForm and resolution never see null.
		this.path = (path != null) ? path : "";
		this.query = query;
		this.fragment = fragment;
	}

	/**
	 * An absolute reference. Of a non-hierarchical uri the remainder is taken as path.
	 */
	public UriReference(IAbsoluteUri uri, String fragment) {
		this.uri = uri;
		this.scheme = uri.getScheme();
		if (uri instanceof IHierarchicalUri) {
			IHierarchicalUri huri = (IHierarchicalUri) uri;
			this.authority = huri.getAuthority();
			this.path = huri.getPath();
			this.query = huri.getQuery();
		} else {
			this.authority = null;
			// For example, "mailto:a@b" gets path "a@b", with no authority or query.
			this.path = uri.getRemainder();
			this.query = null;
		}
		this.fragment = fragment;
	}

	public IUriReference appendPath(String path) throws UnsupportedOperationException {
		if (uri != null) {
			if (!(uri instanceof IHierarchicalUri)) {
				throw new UnsupportedOperationException("not hierarchical: " + this);
			}
			// Resolution is left to the uri itself, and the fragment is dropped.
			return new UriReference(uri.resolve(new UriReference(null, path, null, null)), null);
		}
		// A relative path replaces the last segment: "a/b.html" plus "c" gives "a/c". With no '/'
		// in the old path the new path is taken alone. The query and fragment are dropped.
		String newPath = path.startsWith("/") ? path : this.path.substring(0, this.path.lastIndexOf('/') + 1) + path;
		return new UriReference(scheme, authority, HttpUrl.normalizePath(new StringBuffer(newPath)).toString(), null, null);
	}

	/**
	 * @param query the new query; null or "" for none
	 */
	public IUriReference setQuery(String query) {
		// "" is treated as null, so no bare '?' is ever written.
		if (query != null && query.length() == 0) {
			query = null;
		}
		if (uri instanceof IHierarchicalUri) {
			return new UriReference(((IHierarchicalUri) uri).setQuery(query), fragment);
		}
		if (uri != null) {
			String s = uri.toExternalForm();
			// For a non-hierarchical uri, everything from the first '?' is cut off and the result
			// is parsed again.
			if (s.indexOf('?') >= 0) {
				s = s.substring(0, s.indexOf('?'));
			}
			try {
				return new UriReference(UriFactory.parseUri((query != null) ? s + '?' + query : s), fragment);
			} catch (MalformedURLException e) {
				// Turned into an unchecked exception because this method declares no checked one.
				throw new IllegalArgumentException(e.getMessage());
			}
		}
		// For a relative reference only the query is exchanged.
		return new UriReference(scheme, authority, path, query, fragment);
	}

	public String getFragmentIdentifier() {
		return fragment;
	}

	public String getScheme() {
		return scheme;
	}

	public String getAuthority() {
		return authority;
	}

	public String getPath() {
		return path;
	}

	public String getQuery() {
		return query;
	}

	/**
	 * @return the absolute uri, null for a relative reference
	 */
	public IAbsoluteUri getUri() {
		return uri;
	}

	public boolean isAbsolute() {
		return uri != null;
	}

	public IUriReference resolveWith(IAbsoluteUri baseUri) {
		// The resolved uri carries no fragment, so this reference's fragment is passed on.
		return new UriReference(baseUri.resolve(this), fragment);
	}

	public String toExternalForm() {
		StringBuffer sb = new StringBuffer(128);
		// For an absolute reference the uri is written, not the parts kept here.
		if (uri != null) {
			sb.append(uri.toExternalForm());
		} else {
			if (scheme != null) {
				sb.append(scheme).append(':');
			}
			if (authority != null) {
				sb.append("//").append(authority);
			}
			sb.append(path);
			if (query != null) {
				sb.append('?').append(query);
			}
		}
		if (fragment != null) {
			sb.append('#').append(fragment);
		}
		return sb.toString();
	}

	public String toString() {
		return toExternalForm();
	}
}

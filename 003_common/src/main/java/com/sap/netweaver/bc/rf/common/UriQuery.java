package com.sap.netweaver.bc.rf.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The UriQuery represents the query string resp. the query parameters of a
 * Uri. It is implemented as list of name/value-pairs, each stored as a
 * Parameter instance.
 * 
 */
public final class UriQuery {
	/**
	 * Holds Parameter instances in order; duplicate names are allowed and kept.
	 */
	private final List params;

	private UriQuery(String query) {
		params = UriCodec.DecodeQueryParameter(query);
	}

	public UriQuery()
	{
		params = new ArrayList(10);
	}

	public static UriQuery valueOf(String query) {
		return new UriQuery(query);
	}

	/**
	 * Generates the query's external form.
	 * 
	 * @return the external form representation of this query to place in a Uri
	 *         (query part w/o leading '?').
	 */
	public String toString() {
		return UriCodec.EncodeQueryParameter( params );
	}
	
	/**
	 * @return same as toString()
	 */
	public String toExternalForm()
	{
		return toString();
	}

	public void add(String name, String value) {
		params.add(new Parameter(name, value));
	}

	/**
	 * Removes every entry with the name, not only the first; a null name matches nothing.
	 */
	public void remove(String name) {
		final Iterator i = params.iterator();
		while (i.hasNext()) {
			final Parameter p = (Parameter) i.next();
			if (p.name.equals(name)) {
				i.remove();
			}
		}
	}

	public void clear() {
		params.clear();
	}

	public Iterator iterator() {
		return params.iterator();
	}

	/**
	 * Sets or add a parameter with the given name/key to the given
	 * value/content. Set means that if an parameter with the same key exists,
	 * this entry is replaced by the new one. Otherwise the entry is simply
	 * added as {@link #add(String, String)} would do.
	 * <p>
	 * If multiple entries with the same key exist, set works on the first
	 * entry in the list.
	 * 
	 * @param name
	 * @param value
	 */
	public void set(String name, String value) {
		for (int i = 0, n = params.size(); i < n; i++) {
			final Parameter p = (Parameter) params.get(i);
			if (p.name.equals(name)) {
				params.set(i, new Parameter(name, value));
				return;
			}
		}
		add(name, value);
	}

	/**
	 * Sets all parameters over the given list. All already present are removed
	 * before.
	 * 
	 * @param parameter
	 *            A List instance containing all the parameters which you would
	 *            like as set. It is expected to be a list of Parameter classes.
	 */
	public void set(List parameter) {
		params.clear();
		// Entries are not type-checked here; a non-Parameter element fails later with
		// ClassCastException in get, set or remove.
		params.addAll(parameter);
	}

	public int size() {
		return params.size();
	}

	public Parameter get(int index) throws IndexOutOfBoundsException {
		return (Parameter) params.get(index);
	}

	/**
	 * Serves as storage class for Parameter. The Parameter class is not mutable,
	 * which is why its members are public.
	 */
	final public static class Parameter {
		public final String name;

		public final String value;

		/**
		 * Initializes a key/value pair parameter
		 * 
		 * @param name
		 *            key
		 * @exception NullPointerException
		 *                if name/key is null, value can be null
		 */
		public Parameter(String name, String value) {
			// Checked here so name-based lookups in UriQuery can call equals on name without a
			// null check.
			if (name == null) {
				throw new NullPointerException("parameter key cannot be null");
			}
			this.name = name;
			this.value = value;
		}
	}
}

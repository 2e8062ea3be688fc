package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An ordered set of configured attributes, looked up by name. A later attribute with the same name
 * replaces an earlier one.
 */
public class AttributeCollection implements Cloneable, Serializable {
	static final long serialVersionUID = 1L;

	/**
	 * Insertion order is kept, so getAttributes and values follow the configured list order.
	 */
	private Map attributes = new LinkedHashMap();

	public AttributeCollection(List attributes) {
		setAttributes(attributes);
	}

	/** Replaces the attributes by the given list of {@link Attribute}; null empties the collection. */
	public void setAttributes(List list) {
		// A new map is filled and swapped in, so if the list holds a non-Attribute, the cast fails
		// and the old attributes stay.
		Map map = new LinkedHashMap();
		if (list != null) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				Attribute a = (Attribute) it.next();
				// A duplicate name replaces the earlier attribute but keeps the earlier position
				// in the order.
				map.put(a.getName(), a);
			}
		}
		attributes = map;
	}

	/** The attribute with this name, or null. */
	public Attribute getAttribute(String name) {
		return (Attribute) attributes.get(name);
	}

	public String[] getAttributeNames() {
		// Returns a fresh array; changing it does not change the collection.
		return (String[]) attributes.keySet().toArray(new String[attributes.size()]);
	}

	public Attribute[] getAttributes() {
		return (Attribute[]) attributes.values().toArray(new Attribute[attributes.size()]);
	}

	/** The attributes in their order; a live view. */
	public Collection values() {
		return attributes.values();
	}

	public int size() {
		return attributes.size();
	}

	/** Copies the collection and each of its attributes. */
	public Object clone() throws CloneNotSupportedException {
		AttributeCollection c = (AttributeCollection) super.clone();
		// super.clone shares the map, so the copy gets its own map before it is filled.
		c.attributes = new LinkedHashMap();
		for (Iterator it = attributes.values().iterator(); it.hasNext();) {
			Attribute a = (Attribute) ((Attribute) it.next()).clone();
			c.attributes.put(a.getName(), a);
		}
		return c;
	}
}

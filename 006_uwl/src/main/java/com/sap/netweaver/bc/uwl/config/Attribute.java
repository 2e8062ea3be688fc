package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.Locale;

/**
 * A named, typed attribute of an item type as configured (a display attribute or a custom
 * attribute of a source). The display name from the configuration is kept as the default text;
 * descriptions set later hold the translated texts.
 */
public class Attribute implements Cloneable, Serializable {
	/**
	 * Fixed version for serialized attributes; changing it makes earlier serialized forms
	 * unreadable.
	 */
	static final long serialVersionUID = 1L;

	private String name;
	private String type;
	private Descriptions displayName;
	private Descriptions descriptions;

	public Attribute(String name, String type, String displayName) {
		this.name = name;
		this.type = type;
		// A null display name leaves the field null, so the getters and texts fall back to the
		// descriptions alone.
		this.displayName = displayName == null ? null : new Descriptions(displayName);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/** The display name given in the configuration, else the descriptions (null if neither). */
	public Descriptions getDisplayName() {
		return displayName != null ? displayName : descriptions;
	}

	/** The descriptions, else the display name given at creation (null if neither). */
	public Descriptions getDescriptions() {
		return descriptions != null ? descriptions : displayName;
	}

	public void setDescriptions(Descriptions descriptions) {
		this.descriptions = descriptions;
	}

	/** The short text for the locale, from the descriptions or else the display name; "" if none. */
	public String getShortText(Locale locale) {
		// Unlike getDisplayName, this prefers the descriptions, so translated texts win over the
		// configured name.
		Descriptions ds = descriptions != null ? descriptions : displayName;
		return ds == null ? "" : ds.getNonNullShort(locale);
	}

	/** The long text for the locale, from the descriptions or else the display name; "" if none. */
	public String getLongText(Locale locale) {
		Descriptions ds = descriptions != null ? descriptions : displayName;
		return ds == null ? "" : ds.getNonNullLong(locale);
	}

	/**
	 * Shallow copy: the clone shares the Descriptions objects with this attribute.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}

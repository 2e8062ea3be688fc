/*
 * Gives IProperty implementations shared handling of a property's name, flag bits, optional
 * attributes and localized description, and leaves type and value access to subclasses. The flag
 * predicates delegate to the PropertyFlags bit tests. Descriptions come from the transient
 * ResourceBundles keyed by the name's full name, with the local name as fallback. Equality and
 * hashing rest on the name alone, and toString joins all of these with the subclass's value
 * getters into a one-line summary.
 */
package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * An abstract parent for instances of IProperty. It adds several implementation default utilities
 * to the minimal instance set mandated by the interface.
 *
 * @see com.sap.netweaver.bc.rf.common.property.IProperty
 * @see com.sap.netweaver.bc.rf.common.property.PropertyFlags
 */
public abstract class AbstractProperty
    implements IProperty, Serializable {

    // ----------------------------------- [definitions] ------------------------------------------
    private static Location logger = Location.getLocation(AbstractProperty.class);

	// ---------------------------------- [protected fields] --------------------------------------

	/** Name of property. */
	protected IPropertyName name;

	/** Attributes containing optional information which augments the property. */
	protected Properties attributes;

	/** Communicates to the client some information about the property. */
	protected int flags;

	/** A bundle containing various locale descriptions of the property. */
	protected transient ResourceBundles resourceBundles;

    // ---------------------------------- [constructor] -------------------------------------------
	protected AbstractProperty(final IPropertyName name, final Properties attributes, final int flags, final ResourceBundles resourceBundles)
	throws ResourceException {
		// getDescription, hashCode, equals and toString all dereference name, so it must be
		// non-null for them to work; attributes may be null, and flags may be -1 for "not set".
		this.name = name;
		this.attributes = attributes;
		this.flags = flags;

		// Both branches store the given bundles unchanged, and a null leaves every description
		// falling back to the local name; because the field is transient it is also null after
		// deserialization.
		if (resourceBundles == null) {
			this.resourceBundles = null;
		} else {
			this.resourceBundles = resourceBundles;
		}
	}

    // ---------------------------------- [public methods] ----------------------------------------

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#getPropertyName() }.
	 */
	public IPropertyName getPropertyName() {
		return name;
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#areFlagsSet() }.
	 */
	public boolean areFlagsSet() {
		// -1 marks flags that were never set. Since -1 has every bit on, isRequired, isLive,
		// isReadOnly and isHidden all return true for it, so their results mean something only
		// when this returns true.
		return flags != -1;
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#getFlags() }.
	 */
	public int getFlags() {
		return flags;
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#isRequired() }.
	 */
	public boolean isRequired() {
		// Tests bit 0x001. For example, flags 5 (0x001 | 0x004) gives required and read-only true,
		// and live and hidden false.
		return PropertyFlags.isRequired(flags);
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#isLive() }.
	 */
	public boolean isLive() {
		return PropertyFlags.isLive(flags);
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#isReadOnly() }.
	 */
	public boolean isReadOnly() {
		return PropertyFlags.isReadOnly(flags);
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#isHidden() }.
	 */
	public boolean isHidden() {
		return PropertyFlags.isHidden(flags);
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#getDescription() }.
	 */
	public String getDescription() {
		String description = null;
		try {
			// The bundle is read only when it reports a key equal to the full name. A lookup that
			// still throws MissingResourceException is logged as a warning and treated as no
			// description.
			if ((resourceBundles != null) && (resourceBundles.exists(name.getFullName()))) {
				description = resourceBundles.getString(name.getFullName());
			}
		} catch (MissingResourceException mre) {
			logger.warningT("getDescription(163)","Requested description on property named " + name.getFullName() + " but found no valid description despite a given resource bundle!");
		}
		// With no bundle, no matching key or a failed lookup, the property's local name stands in
		// for the description.
		if (description == null) {
			return name.getLocalName();
		} else {
			return description;
		}
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#getDescription(Locale) }.
	 */
	public String getDescription(final Locale locale) {
		String description = null;
		try {
			if ((resourceBundles != null) && (resourceBundles.exists(name.getFullName()))) {
				// Same lookup as getDescription() but passes the requested locale to the bundle;
				// the warning path calls locale.getDisplayName(), so locale must be non-null
				// there.
				description = resourceBundles.getString(name.getFullName(), locale);
			}
		} catch (MissingResourceException mre) {
			logger.warningT("getDescription(196)", "Requested localized description (" + locale.getDisplayName() + ") on property named " + name.getFullName() + " but found no valid description despite a given resource bundle!");
		}
		if (description == null) {
			return name.getLocalName();
		} else {
			return description;
		}
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#getAttributes() }.
	 */
	public Properties getAttributes()
	throws ResourceException {
	    // Installs an empty Properties on the first call when none was given. The object returned
	    // is the property's own attribute set, so changes a caller makes to it stay with this
	    // property.
	    if ( attributes == null)
	        attributes = new Properties();
	    
	   return attributes;
	}

	/**
	 * {@link com.sap.netweaver.bc.rf.common.property.IProperty#getAttribute(String) }.
	 */
	public String getAttribute(final String attributeName)
	throws ResourceException {
		// Unlike getAttributes, this creates no attribute set; it returns null both when no set
		// exists and when the name is absent from it.
		if (attributes != null) {
			return attributes.getProperty(attributeName);
		} else {
			return null;
		}
	}
	
	// ------------------------------------------------------------------------------------------------------------------------
    // Methods inherited/overridden from java.lang.Object
	// ------------------------------------------------------------------------------------------------------------------------

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses only the name, which matches equals: that method accepts any IProperty with an
		// equal name, whatever its class, value or flags.
		return name.hashCode();
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if ((obj instanceof IProperty) && (name.equals(((IProperty) obj).getPropertyName()))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns a single-line summary of this <code>Property</code>.
	 */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(256);
		result.append("[Property: name=");
		result.append(name.getFullName());
		result.append(", value=");
		try {
			// Picks the getter that fits the value shape. A ResourceException from either is
			// written into the text instead of propagating, so toString does not throw it.
			result.append(isMultiValue() ? getValuesAsStrings().toString() : getValueAsString());
		} catch (ResourceException e) {
			result.append("<ResourceException: ").append(e.getMessage()).append(">");
		}
		result.append(", isRequired=");
		result.append(isRequired());
		result.append(", isReadOnly=");
		result.append(isReadOnly());
		result.append(", isHidden=");
		result.append(isHidden());
		result.append(", attributes=");
		try {
			// getAttributes creates an empty set when none exists, so this prints {} rather than
			// null and leaves that empty set on the property.
			result.append(getAttributes() != null ? getAttributes().toString() : "null");
		} catch (ResourceException e) {
			result.append("<ResourceException: ").append(e.getMessage()).append(">");
		}
		result.append("]");
		return result.toString();			
	}
}

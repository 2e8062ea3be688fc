package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;

import java.util.Locale;
import java.util.Properties;

/**
 * A property is something which defines the state or configuration of a resource.
 */
public interface IProperty {

	// Instance Retrieval -----------------------------------------------------

	/**
	 * @return name of the property instance.
	 */
	public IPropertyName getPropertyName();
	
	
	// Type Retrieval -----------------------------------------------------

	/**
     * @return Type of the property.
     */
    public PropertyType getType();


	// Flags ------------------------------------------------------------------

	/**
	 * Some property implementations may not have any flags. In that case the flags
	 * should not be used to determine any properties of the resource.
	 * @return indicates whether or not the flags of this property are set.
	 */
	public boolean areFlagsSet();

	/**
	 * @return the flags of the property.
	 */
	public int getFlags();
	
	/**
	 * @return whether the property has multiple values.
	 */
	public boolean isMultiValue();
	
	/**
	 * @return <code>true</code> if the required-bit of the flags is set.
	 */
	public boolean isRequired();

	/**
	 * @return <code>true</code> if the live-bit of the flags is set.
	 */
	public boolean isLive();
	
	/**
	 * @return <code>true</code> if the readonly-bit of the flags is set.
	 */
	public boolean isReadOnly();

	/**
	 * @return <code>true</code> if the hidden-bit of the flags is set.
	 */
	public boolean isHidden();
	
    /**
	 * @return the description of the property in the current (default) locale
	 */
	public String getDescription();

    /**
	 * @return the description of the property in a specific locale
	 */
	public String getDescription(final Locale locale);

    /**
    * @return Any additional attributes for the property.
    */
    public Properties getAttributes()
    throws ResourceException;

    /**
     * @return a particular additional attribute.
     */
    public String getAttribute(final String attributeName)
    throws ResourceException;

    /**
	 * @return the value as a string (single value only)
	 */
	public String getValueAsString()
	throws ResourceException;

	/**
	 * @return the values as strings (multi value only)
	 */
	public String[] getValuesAsStrings()
	throws ResourceException;    
    
}

package com.sap.netweaver.bc.rf.common.property;

/**
 * IPropertyUpdateDescriptor provides information for a given propertyName and what type of propertyUpdate will be applied.
 * 
 * @see com.sap.netweaver.bc.rf.common.property.PropertyUpdateType
 */
public interface IPropertyUpdateDescriptor {

    /**
     * @return the type of property update.
     */
    public PropertyUpdateType getPropertyUpdateType();

	/**
	 * @return the name of the property to update.
	 */
	public IPropertyName getPropertyName();
}

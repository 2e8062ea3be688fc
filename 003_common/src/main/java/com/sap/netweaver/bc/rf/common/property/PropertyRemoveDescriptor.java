package com.sap.netweaver.bc.rf.common.property;

/**
 * Instances of this class describe a property to be removed from a resource.
 */
public final class PropertyRemoveDescriptor implements IPropertyUpdateDescriptor {

    /**
     * May be null; the constructor does not check its argument.
     */
    private IPropertyName propertyName = null;

    /**
     * Constructs an instance with the given property name.
     * @param propertyName The property name
     */
    public PropertyRemoveDescriptor(IPropertyName propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * Returns the property update type of this property update descriptor instance.
     *
     * @return The property update type of this property update descriptor instance.
     */
    public PropertyUpdateType getPropertyUpdateType() {
        // Always REMOVE, so callers can tell this descriptor apart from a PropertySetDescriptor
        // without an instanceof check.
        return PropertyUpdateType.REMOVE;
    }

    /**
     * Returns the property name of the property to be removed.
     * @return The property name to be removed.
     */
    public IPropertyName getPropertyName() {
        return propertyName;
    }
}

package com.sap.netweaver.bc.rf.common.property;

/**
 * Instances of this class describe a property to be added or updated on a resource.
 */
public final class PropertySetDescriptor implements IPropertyUpdateDescriptor {

  /**
   * May be null; the constructor does not check its argument, so getPropertyName guards against
   * it.
   */
  private IProperty property = null;
  
  /**
   * Constructs an instance with the given property.
   *
   * @param property  The property.
   */
  public PropertySetDescriptor(IProperty property) {
    this.property = property;
  }

  
  /**
   * Returns the property update type of this property update descriptor instance.
   *
   * @return The property update type of this property update descriptor instance.
   */
  public PropertyUpdateType getPropertyUpdateType() {
    // Always SET, matching the way PropertyRemoveDescriptor always returns REMOVE.
    return PropertyUpdateType.SET;
  }

  
  /**
   * The method returns the property of this property update descriptor.
   *
   * @return The property of this property update descriptor.
   */
  public IProperty getProperty() {
    return property;
  }

  
  /**
   * The method returns the property name of the property to be added or updated.
   * 
   * @return Property name of the property to be added or updated, or <code>null</code> if there is no property.
   */
  public IPropertyName getPropertyName() {
    // Returns null instead of throwing when this descriptor was built with a null property.
    return property != null ? property.getPropertyName() : null;
  }
}

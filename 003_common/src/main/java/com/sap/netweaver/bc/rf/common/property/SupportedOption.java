package com.sap.netweaver.bc.rf.common.property;

/**
  * Represents one possible feature of a property handler.
  */
  public final class SupportedOption
      extends com.sap.netweaver.bc.rf.common.support.SupportedOption  {

  /**
    * Private constructor.
    *
    * @param id
    * @param description
    */
  private SupportedOption(int id, String description) {
    // Because the constructor is private, the four constants below are the only property handler
    // options. The ids 1 to 4 are passed to the shared SupportedOption base class, so they share
    // its id and description handling.
    super(id, description);
  }


  /** Defines the presence of a get method for properties. */
  public static final SupportedOption GET_PROPERTIES =
      new SupportedOption(1,"Get Properties");

  /** Defines the presence of a set method for properties. */
  public static final SupportedOption SET_PROPERTIES =
      new SupportedOption(2,"Set Properties");
      
  /** Defines that the property attributes feature is supported. */
  public static final SupportedOption PROPERTY_ATTRIBUTES = new SupportedOption(3, "Property Attributes");
  
  /** Defines that the property multivalued feature is supported. */
  public static final SupportedOption PROPERTY_MULTIVALUED = new SupportedOption(4, "Property Multivalued");

}

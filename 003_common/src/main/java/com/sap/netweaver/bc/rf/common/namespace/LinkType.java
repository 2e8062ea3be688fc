package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * Enumeration of possible link types.
 * <p>
 *  Since the enumeration derives from {@link EnumWithDescription}, there is a description available
 *  for value output (e.g. during logging).
 * </p>
 */
public final class LinkType extends EnumWithDescription
{
  /**
   * None.
   * <p>
   * Indicates that actually no link type is set.
   * </p>
   */
  public static final LinkType NONE = new LinkType(0, "None");

  /**
   * Repository Dynamic.
   */
  public static final LinkType REPOSITORY_DYNAMIC = new LinkType(1, "Repository Dynamic");

  /**
   * Internal Static.
   */
  public static final LinkType INTERNAL_STATIC = new LinkType(2, "Internal Static");

  /**
   * External Static.
   */
  public static final LinkType EXTERNAL_STATIC = new LinkType(3, "External Static");

  /**
   * Constructor for initializing a link type enumeration value with an int constant
   * and description for output in human-readable format.
   *
   * @param value Int value used for constant reference.
   * @param description Description used for serializing the enumeration in human-readable format.
   */
  private LinkType(int value, String description)
  {
    // The private constructor limits the values to the four constants above; each passes its own
    // int, 0 to 3, and callers compare link types by these shared instances.
    super(value, description, false);
  }

}

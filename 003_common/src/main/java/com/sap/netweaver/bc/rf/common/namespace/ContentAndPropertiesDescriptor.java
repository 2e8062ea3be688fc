/*
 * Bundles the payload for creating or changing a resource: optional content, an optional raw list
 * of properties, and a flag for whether property failures are to be ignored. The three
 * constructors fix which parts are present, and nothing changes after construction.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.content.IMutableContent;

import java.util.List;

public class ContentAndPropertiesDescriptor
implements IContentAndPropertiesDescriptor {


  protected IMutableContent content;


  /**
   * Raw List, so element types are not checked; it is null when the content-only constructor was
   * used.
   */
  protected List properties;


  protected boolean propertyFailureToBeIgnored;


  /**
   * Content-only form: properties null and the ignore flag false.
   */
  public ContentAndPropertiesDescriptor(
                                         final IMutableContent content) {
    this.content = content;
    this.properties = null;
    this.propertyFailureToBeIgnored = false;
  }



  /**
   * Properties-only form: content is null.
   */
  public ContentAndPropertiesDescriptor(
                                         final List properties,
                                         final boolean
                                           propertyFailureToBeIgnored) {
    this.content = null;
    this.properties = properties;
    this.propertyFailureToBeIgnored = propertyFailureToBeIgnored;
  }



  public ContentAndPropertiesDescriptor(
                                         final IMutableContent content,
                                         final List properties,
                                         final boolean
                                           propertyFailureToBeIgnored) {
    this.content = content;
    this.properties = properties;
    this.propertyFailureToBeIgnored = propertyFailureToBeIgnored;
  }


  public IMutableContent getContent() {
    return this.content;
  }


  /**
   * Returns the list reference given to the constructor, not a copy, so changes the caller makes
   * to that list show through here.
   */
  public List getProperties() {
    return this.properties;
  }


  public boolean isPropertyFailureToBeIgnored() {
    return this.propertyFailureToBeIgnored;
  }

}

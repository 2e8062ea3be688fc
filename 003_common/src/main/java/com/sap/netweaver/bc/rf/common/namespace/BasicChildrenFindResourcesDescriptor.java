/*
 * Carries three optional search flags for a child listing, set together in one constructor or all
 * left unset, and read back through the find methods.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public class BasicChildrenFindResourcesDescriptor
extends AbstractFindResourcesDescriptor
implements IBasicChildrenFindResourcesDescriptor {

 
    /**
     * Boxed Boolean, so each flag has three states: true, false, or null when unset.
     */
    private Boolean hidden;


    private Boolean collections;

  
    private Boolean links;


  /**
   * Leaves all three flags null.
   */
  public BasicChildrenFindResourcesDescriptor() {
  }


  public BasicChildrenFindResourcesDescriptor(
                                                final Boolean hidden,
                                                final Boolean collections,
                                                final Boolean  links) {
    this.hidden      = hidden;
    this.collections = collections;
    this.links       = links;
  }


  /**
   * Returns the boxed value, which may be null; unboxing it straight into a boolean would throw
   * NullPointerException.
   */
  public Boolean findHidden() {
    return this.hidden;
  }


  public Boolean findCollections() {
    return this.collections;
  }


  public Boolean findLinks() {
    return this.links;
  }

}

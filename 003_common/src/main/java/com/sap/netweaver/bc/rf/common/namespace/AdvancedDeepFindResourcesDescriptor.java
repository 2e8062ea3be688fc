/*
 * Adds a depth limit to the advanced children search, passing the query and collator up to the
 * parent unchanged.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public class AdvancedDeepFindResourcesDescriptor
extends AdvancedChildrenFindResourcesDescriptor
implements IAdvancedDeepFindResourcesDescriptor {

 
  /**
   * Stored exactly as given, with no range check, so zero or negative values pass through as they
   * are.
   */
  protected int depth;

 
  public AdvancedDeepFindResourcesDescriptor(
                                               final IQueryExpression
                                                 queryExpression,
                                               final ICollator
                                                 collator,
                                               final int
                                                 depth) {
    super(queryExpression, collator);
    this.depth = depth;
  }


  public int getDepth() {
    return this.depth;
  }

}

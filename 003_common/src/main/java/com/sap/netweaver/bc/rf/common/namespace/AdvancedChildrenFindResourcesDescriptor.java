/*
 * Extends the basic children search with a query expression and a collator, both fixed at
 * construction and returned unchanged by the getters.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public class AdvancedChildrenFindResourcesDescriptor
extends BasicChildrenFindResourcesDescriptor
implements IAdvancedChildrenFindResourcesDescriptor {

 
  protected IQueryExpression queryExpression;

  
  protected ICollator collator;

 
  /**
   * The superclass no-argument constructor runs implicitly, so the three Boolean flags inherited
   * from the basic descriptor stay null here.
   */
  public AdvancedChildrenFindResourcesDescriptor(
                                                   final IQueryExpression
                                                     queryExpression,
                                                   final ICollator
                                                     collator) {

    this.queryExpression = queryExpression;
    this.collator = collator;
  }

  public IQueryExpression getQueryExpression() {
    return this.queryExpression;
  }

  public ICollator getCollator() {
    return this.collator;
  }

}

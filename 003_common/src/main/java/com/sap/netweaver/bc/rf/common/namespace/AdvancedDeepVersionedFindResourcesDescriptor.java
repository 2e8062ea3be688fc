/*
 * Adds no state of its own: it forwards query, collator and depth to the deep descriptor so the
 * object also carries the versioned interface type.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public class AdvancedDeepVersionedFindResourcesDescriptor 
extends AdvancedDeepFindResourcesDescriptor
implements IAdvancedDeepVersionedFindResourcesDescriptor  {

  
  /**
   * As with the other advanced constructors, the inherited basic flags stay null because this
   * chain ends in the no-argument basic constructor.
   */
  public AdvancedDeepVersionedFindResourcesDescriptor(
                                               final IQueryExpression
                                                 queryExpression,
                                               final ICollator
                                                 collator,
                                               final int
                                                 depth) {
    super(queryExpression, collator, depth);

  }
}

/*
 * Adds a query expression and a collator to a basic children search.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public interface IAdvancedChildrenFindResourcesDescriptor
extends IBasicChildrenFindResourcesDescriptor {


  public IQueryExpression getQueryExpression();


  public ICollator getCollator();

}

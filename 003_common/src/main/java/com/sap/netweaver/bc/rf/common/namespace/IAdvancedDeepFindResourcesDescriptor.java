/*
 * Adds a depth value to an advanced children search.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public interface IAdvancedDeepFindResourcesDescriptor
extends IAdvancedChildrenFindResourcesDescriptor {


  public int getDepth();

}

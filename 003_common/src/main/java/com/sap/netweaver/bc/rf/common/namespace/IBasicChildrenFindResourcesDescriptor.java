/*
 * Basic children search type, with nothing added to the find-resources type.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public interface IBasicChildrenFindResourcesDescriptor
extends IFindResourcesDescriptor {

}

/*
 * Marker subtype of the deep search, and it declares no methods.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public interface IAdvancedDeepVersionedFindResourcesDescriptor
extends IAdvancedDeepFindResourcesDescriptor {

}

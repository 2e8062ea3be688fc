package com.sap.netweaver.bc.rf.common.namespace;

/**
 * FindResources descriptor.
 * <p>
 *  This descriptor is completely implementation-dependent and specifies the parameters to be applied for a FindResources operation of a resource space.
 * </p>
 */
public interface IFindResourcesDescriptor 
{
}

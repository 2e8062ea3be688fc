/*
 * Empty base that gives every find-resources descriptor one common supertype.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public abstract class AbstractFindResourcesDescriptor implements IFindResourcesDescriptor {

}

/*
 * Move descriptor that also exposes copy flags.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public interface ICopyDescriptor extends  IMoveDescriptor {


  public ICopyFlagsDescriptor getCopyFlagsDescriptor();

}

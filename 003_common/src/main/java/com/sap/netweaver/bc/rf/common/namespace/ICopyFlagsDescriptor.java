/*
 * Answers whether children are copied and, for each link type, whether child links are copied.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public interface ICopyFlagsDescriptor {


  public boolean isCildrenToBeCopied();


  public boolean isChildrenLinkToBeCopied(final LinkType type);

}

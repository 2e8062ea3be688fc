package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.IUriReference;

/**
 * Link descriptor.
 * <p>
 *  This descriptor specifies a link.
 * </p>
 */
public interface ILinkDescriptor
{
  /**
   * Getter for the type of the link.
   * 
   * @return Type of the link.
   */
  public LinkType getLinkType();

  /**
   * Getter for the Rid of the target of the link.
   * 
   * @return Rid of the target of the link.
   */
  public IRid getTargetRid();

  /**
   * Getter for the URI of the target of the link.
   * 
   * @return URI of the target of the link.
   */
  public IUriReference getTargetUri();
}

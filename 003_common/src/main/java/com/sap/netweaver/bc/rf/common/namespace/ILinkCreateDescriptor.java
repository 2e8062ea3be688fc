package com.sap.netweaver.bc.rf.common.namespace;

/**
 * LinkCreate descriptor.
 * <p>
 *  This descriptor specifies the parameters for creating a resource which shall be a link.
 * </p>
 */
public interface ILinkCreateDescriptor extends IResourceCreateDescriptor
{
  /**
   * Getter for the link descriptor defining the link to be created by the LinkCreate operation.
   * 
   * @return Link descriptor to be created by the LinkCreate operation.
   */
  public ILinkDescriptor getLinkDescriptor();
}

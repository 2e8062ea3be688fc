package com.sap.netweaver.bc.rf.common.namespace;

/**
 * ResourceCreate descriptor.
 * <p>
 *  This descriptor specifies the parameters for creating a resource which may have content and/or dead properties.
 * </p>
 */
public interface IResourceCreateDescriptor extends ICreateDescriptor
{
  /**
   * Getter for the content and properties descriptor of the object creation.
   * 
   * @return Content and properties descriptor of the object creation.
   */
  public IContentAndPropertiesDescriptor getContentAndPropertiesDescriptor();
}

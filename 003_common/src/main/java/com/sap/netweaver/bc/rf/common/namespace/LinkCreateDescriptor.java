package com.sap.netweaver.bc.rf.common.namespace;

/**
 * Default and at the same time simple implementation of the {@link ILinkCreateDescriptor} interface.
 * <p>
 *  Implementer who don't have the need to provide their own link create descriptor implementation can use this class 
 *  to create a descriptor for a LinkCreate operation.
 * </p>
 */
public class LinkCreateDescriptor extends ResourceCreateDescriptor implements ILinkCreateDescriptor
{
  /**
   * Protected and not final, so subclasses can replace the link descriptor after construction.
   */
  protected ILinkDescriptor linkDescriptor;

  /**
   * Constructor initializing the link create descriptor and defining only a link.
   * <p>
   *  This sets the content and properties descriptor to {@code null}.
   * </p>
   * 
   * @param destinationDescriptor Descriptor for the destination (i.e. where to create this resource).
   * @param linkDescriptor Link descriptor defining the link to be created by the LinkCreate operation.
   */
  public LinkCreateDescriptor(IDestinationDescriptor destinationDescriptor, ILinkDescriptor linkDescriptor)
  {
    // Passing null means getContentAndPropertiesDescriptor returns null for descriptors made this
    // way, and consumers must allow for a link without content or dead properties.
    super(destinationDescriptor, null);
    this.linkDescriptor = linkDescriptor;
  }

  /**
   * Constructor initializing the link create descriptor, defining also content and dead properties.
   * 
   * @param destinationDescriptor Descriptor for the destination (i.e. where to create this resource).
   * @param contentAndPropertiesDescriptor Descriptor for content and dead properties.
   * @param linkDescriptor Link descriptor defining the link to be created by the LinkCreate operation.
   */
  public LinkCreateDescriptor(IDestinationDescriptor destinationDescriptor,
          IContentAndPropertiesDescriptor contentAndPropertiesDescriptor, ILinkDescriptor linkDescriptor)
  {
    // The link descriptor is not checked against the content descriptor; both are stored as given,
    // including null.
    super(destinationDescriptor, contentAndPropertiesDescriptor);
    this.linkDescriptor = linkDescriptor;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.netweaver.bc.rf.common.namespace.ILinkCreateDescriptor#getLinkDescriptor()
   */
  public ILinkDescriptor getLinkDescriptor()
  {
    // Returns the reference given at construction, which may be null.
    return linkDescriptor;
  }
}

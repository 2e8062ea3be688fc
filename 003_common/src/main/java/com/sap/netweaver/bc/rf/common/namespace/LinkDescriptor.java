package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.IUriReference;

/**
 * Default and at the same time simple implementation of the {@link ILinkDescriptor} interface.
 * <p>
 *  Implementer who don't have the need to provide their own link descriptor implementation can use this class 
 *  to create a link descriptor.
 * </p>
 */
public class LinkDescriptor implements ILinkDescriptor
{
  /**
   * A shared instance whose target Rid and target URI are both null; since its fields have no
   * setters, sharing it across callers does not let one caller's changes reach another.
   */
  public static final ILinkDescriptor TYPE_NONE = new LinkDescriptor(LinkType.NONE);

  /**
   * At most one of targetRid and targetUri is set by any constructor; the other is always null.
   */
  private LinkType linkType;
  private IRid targetRid;
  private IUriReference targetUri;

  /**
   * Constructor initializing the link type. Target Rid and URI are initialized with {@code null}.
   * 
   * @param linkType Type of the link to be defined by this descriptor.
   */
  public LinkDescriptor(LinkType linkType)
  {
    this.linkType = linkType;
    // Both targets are null, so getLinkType is the only information a descriptor built this way
    // carries.
    this.targetRid = null;
    this.targetUri = null;
  }

  /**
   * Constructor initializing the link type and the Rid of the target of the link. Target URI is initialized with {@code null}.
   * 
   * @param linkType Type of the link to be defined by this descriptor.
   * @param targetRid Rid of the target of the link where the link will point to.
   */
  public LinkDescriptor(LinkType linkType, IRid targetRid)
  {
    this.linkType = linkType;
    this.targetRid = targetRid;
    // A descriptor with a Rid target never also has a URI target.
    this.targetUri = null;
  }

  /**
   * Constructor initializing the link type and the URI of the target of the link. Target Rid is initialized with {@code null}.
   * 
   * @param linkType Type of the link to be defined by this descriptor.
   * @param targetUri URI of the target of the link where the link will point to.
   */
  public LinkDescriptor(LinkType linkType, IUriReference targetUri)
  {
    this.linkType = linkType;
    this.targetRid = null;
    // A descriptor with a URI target never also has a Rid target.
    this.targetUri = targetUri;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.netweaver.bc.rf.common.namespace.ILinkDescriptor#getLinkType()
   */
  public LinkType getLinkType()
  {
    return linkType;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.netweaver.bc.rf.common.namespace.ILinkDescriptor#getTargetRid()
   */
  public IRid getTargetRid()
  {
    return targetRid;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.netweaver.bc.rf.common.namespace.ILinkDescriptor#getTargetUri()
   */
  public IUriReference getTargetUri()
  {
    return targetUri;
  }
}

package com.sap.netweaver.bc.rf.common.namespace;

/**
 * Copy flags: whether the children of a collection are copied along, and which kinds of child
 * links.
 */
public class CopyFlagsDescriptor implements ICopyFlagsDescriptor {

  protected boolean childrenToBeCopied;

  /** Link types of children that are copied; null copies none. */
  protected LinkType[] childrenLinkTypesToBeCopied;

  public CopyFlagsDescriptor(boolean childrenToBeCopied, LinkType[] childrenLinkTypesToBeCopied) {
    this.childrenToBeCopied = childrenToBeCopied;
    // The array is kept as given, so later changes by the caller change the result.
    this.childrenLinkTypesToBeCopied = childrenLinkTypesToBeCopied;
  }

  public boolean isCildrenToBeCopied() {
    return this.childrenToBeCopied;
  }

  /**
   * True if children are copied and links of the given type are among those to copy.
   */
  public boolean isChildrenLinkToBeCopied(final LinkType type) {
    // When children are not copied, the link types are not looked at.
    if (!this.childrenToBeCopied || this.childrenLinkTypesToBeCopied == null) {
      return false;
    }
    for (int i = 0; i < this.childrenLinkTypesToBeCopied.length; i++) {
      // Compared by identity (==), not equals.
      if (this.childrenLinkTypesToBeCopied[i] == type) {
        return true;
      }
    }
    return false;
  }
}

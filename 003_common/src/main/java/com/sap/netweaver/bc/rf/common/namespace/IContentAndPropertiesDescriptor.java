/*
 * Read-only view of optional content, a raw property list, and a flag for ignoring property
 * failures.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.content.IMutableContent;

import java.util.List;

public interface IContentAndPropertiesDescriptor {


  public IMutableContent getContent();


  public List getProperties();


  public boolean isPropertyFailureToBeIgnored();

}

/*
 * Reads one sort key: a name and whether it is ascending.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.util.namespace.IName;

public interface ICollatorEntry {


  public IName getName();


  public boolean isAscending();

}

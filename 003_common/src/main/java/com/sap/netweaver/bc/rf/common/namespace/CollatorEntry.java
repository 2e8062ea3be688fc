/*
 * Pairs a name with a sort direction, both set once in the constructor and never changed after
 * that.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.util.namespace.IName;

public class CollatorEntry implements ICollatorEntry {

 
    private IName name;

    /**
     * True for ascending order; false means not ascending.
     */
    private boolean isAscending;


  public CollatorEntry(final IName name, final boolean isAscending) {
    this.name = name;
    this.isAscending = isAscending;
  }


  public IName getName() {
    return this.name;
  }


  public boolean isAscending() {
    return this.isAscending;
  }

}

/*
 * Ordered list of sort entries that is a plain raw ArrayList also typed as ICollator; each
 * constructor only forwards to ArrayList's.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import java.util.ArrayList;
import java.util.Collection;

public class Collator
extends ArrayList
implements ICollator {


  public Collator() {
    super();
  }


  public Collator(final Collection collection) {
    super(collection);
  }


  public Collator(final int initialCapacity) {
    super(initialCapacity);
  }

}

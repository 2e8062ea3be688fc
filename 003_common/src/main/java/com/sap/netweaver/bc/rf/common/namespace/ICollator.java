/*
 * A collator is simply a raw List with no extra methods.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import java.util.List;

public interface ICollator  extends List {

}

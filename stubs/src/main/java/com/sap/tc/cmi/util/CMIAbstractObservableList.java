// Stand-in for the common model interface: base of model object lists bound to model nodes.
package com.sap.tc.cmi.util;

import java.util.AbstractList;

public abstract class CMIAbstractObservableList extends AbstractList {
}

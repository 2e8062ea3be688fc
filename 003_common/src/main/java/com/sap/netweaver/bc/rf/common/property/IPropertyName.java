package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.util.namespace.IName;

/**
 * The name which identifies a property of a resource.
 */
public interface IPropertyName
    extends IName {

}

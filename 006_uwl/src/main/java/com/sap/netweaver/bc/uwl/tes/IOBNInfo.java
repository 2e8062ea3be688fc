/*
 * Exposes a business object's name, namespace, node, operation and technical name as strings.
 */
package com.sap.netweaver.bc.uwl.tes;

public interface IOBNInfo {
    String getBOName();
    String getBONamespace();
    String getBONode();
    String getOperation();
    String getTechnicalBOName();
}

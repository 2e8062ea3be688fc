/*
 * Pairs an IOBNInfo with the object's key, both raw and as a string.
 */
package com.sap.netweaver.bc.uwl.tes;

public interface IRefBOInfo {
    IOBNInfo getOBNInfo();
    Object getBoObjectKey();
    String getBoObjectKeyAsString();
}

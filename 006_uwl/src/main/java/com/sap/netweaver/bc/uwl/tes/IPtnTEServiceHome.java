/*
 * Factory for an IPtnTEService instance; getting it may throw any Exception.
 */
package com.sap.netweaver.bc.uwl.tes;

public interface IPtnTEServiceHome {
    IPtnTEService getInstance() throws Exception;
}

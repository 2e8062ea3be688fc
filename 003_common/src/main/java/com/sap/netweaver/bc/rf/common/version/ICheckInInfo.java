package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

/**
 * Result of a check-in, linking the new revision to the checkout it ends.
 */
public interface ICheckInInfo {

    /**
     * @return The RID of the new revision
     */
    public IRid getRid();

    /**
     * @return the ID of the new revision
     */
    public String getRevisionId();

    /**
     *
     * @return information about the corresponding checkout
     * @throws ResourceException if access to the underlying resource fails
     */
    public ICheckOutInfo getCheckOutInfo() throws ResourceException;

}

package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

/**
 * Describes an open checkout and what a later check-in is expected to yield.
 */
public interface ICheckOutInfo {

    /**
     *
     * @return the working RID to be used for advanced versioning operations
     * @throws ResourceException if access to the underlying resource fails
     */
    public IRid getWorkingRid() throws ResourceException;

    /**
     *
     * @return The RID that one expects to get when checking the resource back in
     */

    public IRid getExpectedRid();

    /**
     *
     * @return the revisionID that one expects to get when checking the resource back in
     */
    public String getExpectedRevisionId();

}

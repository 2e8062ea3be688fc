/*
 * Holds the three values describing one completed check-in. They are set once by the constructor
 * and returned unchanged by the ICheckInInfo getters. No getter changes or copies them.
 */
package com.sap.netweaver.bc.rf.common.version;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;

public class CheckInInfo
    implements ICheckInInfo {

    private IRid revisionRID;
    private String revisionID;
    private ICheckOutInfo checkOutInfo;

    public CheckInInfo(IRid revisionRID, String revisionID, ICheckOutInfo checkOutInfo) {

        this.revisionRID = revisionRID;
        this.revisionID = revisionID;
        this.checkOutInfo = checkOutInfo;
    }

    public IRid getRid() {
        return this.revisionRID;
    }

    public String getRevisionId() {
        return this.revisionID;
    }

    /**
     * Declares ResourceException to match the interface, but this implementation never throws it.
     * It only returns the object passed to the constructor, which may be null.
     */
    public ICheckOutInfo getCheckOutInfo() throws ResourceException {
        return this.checkOutInfo;
    }

}

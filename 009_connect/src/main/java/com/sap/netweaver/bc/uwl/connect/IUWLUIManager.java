package com.sap.netweaver.bc.uwl.connect;

import com.sap.security.api.IUser;

/**
 * UI refresh callback.
 */
public interface IUWLUIManager {

    /** Refreshes the UI for the given user. */
    public void refreshUI(IUser user);

}

package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Exposes only the generic controller API, so callers outside the component reach it through
 * IWDController alone.
 */
public interface IExternalTroubleShootInterface {

    /**
     * Returns the generic controller API of the IExternalTroubleShootInterface interface.
    */
    IWDController wdGetAPI();
}

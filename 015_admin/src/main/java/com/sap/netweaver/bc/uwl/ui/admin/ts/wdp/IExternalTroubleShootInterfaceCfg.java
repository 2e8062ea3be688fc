package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Configuration-side counterpart that, like the plain interface, offers only the generic
 * controller API.
 */
public interface IExternalTroubleShootInterfaceCfg {

    /**
     * Returns the generic controller API of the IExternalTroubleShootInterfaceCfg interface.
    */
    IWDController wdGetAPI();
}

package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Public interface for consuming this component.
 */
public interface IExternalConfigurationInterfaceCfg {

    /**
     * Returns the runtime controller for the configuration variant of this interface.
     */
    public IWDController wdGetAPI();
}

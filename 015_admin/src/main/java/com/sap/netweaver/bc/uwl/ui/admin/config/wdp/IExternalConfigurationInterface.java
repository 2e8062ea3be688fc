package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Public interface for consuming this component.
 */
public interface IExternalConfigurationInterface {

    /**
     * Returns the Web Dynpro runtime controller behind this component interface, for callers that
     * need the generic API.
     */
    public IWDController wdGetAPI();
}

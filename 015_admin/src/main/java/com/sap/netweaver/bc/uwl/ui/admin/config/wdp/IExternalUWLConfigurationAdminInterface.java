package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Public interface for consuming this component.
 */
public interface IExternalUWLConfigurationAdminInterface {

    /**
     * Returns the Web Dynpro runtime controller backing this admin component interface.
     */
    public IWDController wdGetAPI();
}

package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

/**
 * Public constants for the corresponding Web Dynpro component.
 */
public interface IConstantUWLConfigurationAdmin {
}

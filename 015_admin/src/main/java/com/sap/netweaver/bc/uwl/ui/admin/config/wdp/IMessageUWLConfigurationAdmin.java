/*
 * Holds the typesafe messages of the admin component, each a text key scoped to the
 * UWLConfigurationAdmin class plus a severity, created once when the interface is initialized.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.config.UWLConfigurationAdmin;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

/**
 * Typesafe message class for propagation to the view.
 */
public interface IMessageUWLConfigurationAdmin {

    /**
     * Keys here are camel case, such as NoPersonalizedView, while the constant names are upper
     * case with underscores, so search by the key when tracing a text.
     */
    public final static IWDMessage NO_PERSONALIZED_VIEW = new GCIMessage(UWLConfigurationAdmin.class, "NoPersonalizedView", WDMessageType.ERROR);
    public final static IWDMessage NO_USER = new GCIMessage(UWLConfigurationAdmin.class, "NoUser", WDMessageType.ERROR);
    /**
     * Three of the six messages carry SUCCESS severity: this one, BACK_UP_CONFIGURATION and
     * SUCCESSFUL_CONFIGURATION_DELETION. The other three are ERROR.
     */
    public final static IWDMessage SUCCESSFUL_DELETION = new GCIMessage(UWLConfigurationAdmin.class, "SuccessfulDeletion", WDMessageType.SUCCESS);
    public final static IWDMessage USER_REQUIRED = new GCIMessage(UWLConfigurationAdmin.class, "UserRequired", WDMessageType.ERROR);
    public final static IWDMessage BACK_UP_CONFIGURATION = new GCIMessage(UWLConfigurationAdmin.class, "BackUpConfiguration", WDMessageType.SUCCESS);
    public final static IWDMessage SUCCESSFUL_CONFIGURATION_DELETION = new GCIMessage(UWLConfigurationAdmin.class, "SuccessfulConfigurationDeletion", WDMessageType.SUCCESS);
}

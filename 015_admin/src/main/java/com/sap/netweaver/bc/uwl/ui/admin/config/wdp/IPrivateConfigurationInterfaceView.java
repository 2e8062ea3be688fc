/*
 * Extends the public ConfigurationInterfaceView interface with one registered event handler,
 * onPlugDefault, and the same pair of action factories keyed by handler constants.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;

/**
 * Private interface to the Web Dynpro component runtime.
 */
public interface IPrivateConfigurationInterfaceView extends IPublicConfigurationInterfaceView {

    /**
     * Identifies onPlugDefault by handler name, view name ConfigurationInterfaceView and component
     * ConfigurationInterface, and the handler name equals the method declared below.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugDefault", "ConfigurationInterfaceView", "ConfigurationInterface");

    /**
     * This is the handler registered under the ID above, and the runtime passes it the triggering
     * event.
     */
    public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);

    /**
     * The named variant below also sets the action's name.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

    public final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

        private static final long serialVersionUID = 296593323491328L;

        private WDActionEventHandler(String name, boolean hasResult, Object[] parameterNames) {
            // The private constructor limits instances to constants declared in this class, and
            // this class declares none.
            super(name, hasResult, parameterNames);
        }
    }
}

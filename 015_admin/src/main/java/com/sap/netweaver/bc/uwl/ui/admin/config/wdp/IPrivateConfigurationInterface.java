/*
 * Extends the public ConfigurationInterface controller interface with factories that create
 * actions, named or unnamed, from handler constants.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;

/**
 * Private interface to the Web Dynpro component runtime.
 */
public interface IPrivateConfigurationInterface extends IPublicConfigurationInterface {

    /**
     * Both factories take a WDActionEventHandler, and the named variant also sets the action's
     * name.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

    public final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

        private static final long serialVersionUID = 2204800526227380600L;

        /**
         * The private constructor limits instances to constants declared in this class, and this
         * class declares none.
         */
        private WDActionEventHandler(String name, boolean hasResult, Object[] parameterNames) {
            super(name, hasResult, parameterNames);
        }
    }
}

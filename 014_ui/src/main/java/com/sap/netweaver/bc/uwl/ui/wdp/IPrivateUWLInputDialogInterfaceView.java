/*
 * Extends the public UWLInputDialogInterfaceView interface with the default inbound plug handler
 * and the methods that create actions.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateUWLInputDialogInterfaceView extends IPublicUWLInputDialogInterfaceView {
    /**
     * Names onPlugDefault in view UWLInputDialogInterfaceView of UWLMainInterface; the handler
     * string must match the method name below exactly.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault",
            "UWLInputDialogInterfaceView", "UWLMainInterface");

    public void onPlugDefault(final IWDCustomEvent wdEvent);

    /**
     * Holds no handler constants, and its private constructor keeps any from being added outside
     * this class.
     */
    public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
        private static final long serialVersionUID = 1381117624962602184L;

        private WDActionEventHandler(final String value, final boolean isValidating, final Object[] declaredParameters) {
            super(value, isValidating, declaredParameters);
        }
    }

    public IWDAction wdCreateAction(final WDActionEventHandler handler, final String actionName);

    public IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String name, final String actionName);
}

/*
 * Extends the public UWLForwardInterfaceView interface with its default inbound plug handler and
 * the two action-creation methods.
 */
package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateUWLForwardInterfaceView extends IPublicUWLForwardInterfaceView {
    /**
     * Unlike the view IDs in IPrivateUWLDetail, the component part is the short name
     * UWLMainInterface; the first string matches onPlugDefault below.
     */
    public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault",
            "UWLForwardInterfaceView", "UWLMainInterface");

    public void onPlugDefault(final IWDCustomEvent wdEvent);

    /**
     * Declares no handler constants, and the private constructor allows none elsewhere.
     */
    public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
        private static final long serialVersionUID = -6049950048030928843L;

        private WDActionEventHandler(final String value, final boolean isValidating, final Object[] declaredParameters) {
            super(value, isValidating, declaredParameters);
        }
    }

    public IWDAction wdCreateAction(final WDActionEventHandler handler, final String actionName);

    public IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String name, final String actionName);
}

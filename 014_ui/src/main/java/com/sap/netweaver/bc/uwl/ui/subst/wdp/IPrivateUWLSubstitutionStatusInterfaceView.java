package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the UWLSubstitutionStatusInterfaceView interface view.
 */
public interface IPrivateUWLSubstitutionStatusInterfaceView extends IPublicUWLSubstitutionStatusInterfaceView {

    /**
     * No actions are declared for this interface view, so the handler set is empty.
     */
    public final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		/**
		 * Keep this value fixed so serialized forms stay compatible.
		 */
		private static final long serialVersionUID=-3507533361746982157L;
		private WDActionEventHandler(String name,boolean isValidating,Object[] parameterNames){ super(name,isValidating,parameterNames); }

	}
	/**
	 * Same handler name as the other interface view's plug; the two are told apart only by the
	 * view name string, so that string must match this view.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
		new GCIEventHandlerId("onPlugDefault",
		"UWLSubstitutionStatusInterfaceView",
		"UWLSubstitutionInterface");
	/**
	 * Handles the inbound plug "Default".
	 */
	public void onPlugDefault( IWDCustomEvent event );

	/**
     * Creates an action for the given event handler.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandlerType,
                                    String eventHandlerName);
    /**
     * Creates an action for the given event handler under the given action name.
     */
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandlerType,
                                         String actionNameSuggestion,
                                         String eventHandlerName);

}

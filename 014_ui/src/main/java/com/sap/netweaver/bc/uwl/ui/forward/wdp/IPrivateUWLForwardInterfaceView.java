package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private API of UWLForwardInterfaceView, with access to the interface controller that
 * onPlugDefault uses.
 */
public interface IPrivateUWLForwardInterfaceView extends IPublicUWLForwardInterfaceView {
	

	/**
	 * Handler for handling event {@link #WD_EVENTHANDLER_ON_PLUG_DEFAULT}.
	 *
	 * @wdOnPlug for abstract event 'plugDefault' of  Controller 'UWLForwardInterface' declared in component interface
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent);
	
	/**
	 * Get reference to external controller implementation corresponding to controller 'UWLForwardInterface' (usage 'UWLForwardInterfaceController').
	 *
	 * @see com.sap.netweaver.bc.uwl.ui.forward.wdp.IPublicUWLForwardInterface for additional information.
	 */
	public IPublicUWLForwardInterface wdGetUWLForwardInterfaceController();
	
	/**
	 * Create action with internal eventhandler.
	 *
	 * @see com.sap.tc.webdynpro.progmodel.api.IWDAction
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventhandler,String text);

	/**
	 * Create action with internal eventhandler with given name. Do not use wdCreateAction() if, for this action,  
	 * you want to use the text provided by mInputProperties.
	 *
	 * @see com.sap.tc.webdynpro.progmodel.api.IWDAction
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventhandler,String name,String text);
	
	/**
	 * Handler enum for this view's actions; the private constructor means other classes cannot
	 * create entries.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private WDActionEventHandler(String name, boolean hasEvent, Object[] parameters) {
            super(name, hasEvent, parameters);
        } 
        private static final long serialVersionUID = -7459501924289520103L;
	}
	/**
	 * Id of the handler {@link #onPlugDefault(IWDCustomEvent)}.
	 *
	 * @wdOnPlug for abstract event 'plugDefault' of  Controller 'UWLForwardInterface' declared in component interface
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
			new GCIEventHandlerId("onPlugDefault", "UWLForwardInterfaceView", "UWLForwardInterface");
}

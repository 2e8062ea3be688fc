package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private API of UWLForwardInterface, with access to the UWLForward controller through its usage.
 */
public interface IPrivateUWLForwardInterface extends IPublicUWLForwardInterface {
	/**
	 * Get reference to external controller implementation corresponding to controller 'UWLForward' (usage 'UWLForwardController').
	 *
	 * @see IPublicUWLForward for additional information.
	 */
	public IPublicUWLForward wdGetUWLForwardController();
	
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
	 * Handler enum for this controller's actions; the private constructor means other classes
	 * cannot create entries.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private WDActionEventHandler(String name, boolean hasEvent, Object[] parameters) {
            super(name, hasEvent, parameters);
        } 
        private static final long serialVersionUID = 382711042395206304L;
	}	
}

package com.sap.netweaver.bc.uwl.ui.forward.wdp;

import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private API of UWLForward, giving access to the custom picker component usage and its interface
 * controller.
 */
public interface IPrivateUWLForward extends IPublicUWLForward {
	/**
	 * Get reference to external controller implementation of the custom picker used in component usage 'UWLCustomPickerComponentUsage'.
	 *
	 * @see com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker for additional information.
	 */
	public IExternalUWLCustomPicker wdGetUWLCustomPickerInterface();
	
	/**
	 * Get access to component usage instance corresponding to component usage 'UWLCustomPickerComponentUsage'. 
	 */
	public IWDComponentUsage wdGetUWLCustomPickerComponentUsage();
	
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
	 * Typed enum of the action handlers for this controller; its private constructor means
	 * instances come only from inside this class.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private WDActionEventHandler(String name, boolean hasEvent, Object[] parameters) {
            super(name, hasEvent, parameters);
        } 
        private static final long serialVersionUID = -6912477545572104187L;
	}
}

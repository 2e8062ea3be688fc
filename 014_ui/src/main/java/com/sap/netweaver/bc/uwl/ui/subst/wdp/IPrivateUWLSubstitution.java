package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of the UWLSubstitution controller.
 */
public interface IPrivateUWLSubstitution extends IPublicUWLSubstitution {


	/**
	 * No action constants are declared, so wdCreateAction cannot be given a handler of this type
	 * from outside this class.
	 */
	public final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		/**
		 * Keep this value fixed so serialized forms stay compatible.
		 */
		private static final long serialVersionUID=7704445263260014422L;
		private WDActionEventHandler(String name,boolean isValidating,Object[] parameterNames){ super(name,isValidating,parameterNames); }

	}

	//Embedded Components
	public IExternalUWLCustomPicker wdGetUWLCustomPickerInterface();
	/**
	 * Usage of the UWLCustomPicker component, through which the picker's lifecycle is driven; its
	 * interface is reached through the method above.
	 */
	public IWDComponentUsage wdGetUWLCustomPickerComponentUsage();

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

package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of the UWLSubstitutionInterface controller.
 */
public interface IPrivateUWLSubstitutionInterface extends IPublicUWLSubstitutionInterface {


	/**
	 * No handler constants exist, so no action can be bound through this controller's typed
	 * handler set.
	 */
	public final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		/**
		 * Keep this value fixed so serialized forms stay compatible.
		 */
		private static final long serialVersionUID=-7087292454595516999L;
		private WDActionEventHandler(String name,boolean isValidating,Object[] parameterNames){ super(name,isValidating,parameterNames); }

	}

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

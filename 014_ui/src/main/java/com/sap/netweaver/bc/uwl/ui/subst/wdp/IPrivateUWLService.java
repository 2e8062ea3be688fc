package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of the UWLService controller.
 */
public interface IPrivateUWLService extends IPublicUWLService {


	/**
	 * This controller declares no actions, so there are no handler constants; the private
	 * constructor keeps it that way unless one is added in this class.
	 */
	public final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		/**
		 * Keep this value fixed so serialized forms stay compatible.
		 */
		private static final long serialVersionUID=-7360500856640480359L;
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

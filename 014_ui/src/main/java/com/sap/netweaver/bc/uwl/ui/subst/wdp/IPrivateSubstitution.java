package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private controller interface that adds action creation to the public substitution interface.
 */
public interface IPrivateSubstitution extends com.sap.netweaver.bc.uwl.ui.subst.wdp.IPublicSubstitution {

	IWDAction wdCreateAction(WDActionEventHandler eventHandler, String actionId);

	IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String actionId);
	
	/**
	 * Enumerator that identifies the action event handler method associated with the assigned action 
	 * To be used for the 'eventHandler' parameter of the wdCreateAction(...) and wdCreateNamedAction(...) methods.
	 */
	/* @ WDConversionStripLine START TYPES */
	static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		/**
		 * Changing this value breaks deserialization of stored handler values.
		 */
		private static final long serialVersionUID = 7190856922267964358L;
		private WDActionEventHandler(String name, boolean isValidating, Object[] params) {
			super(name, isValidating, params);
		}
	}
	/* @ WDConversionStripLine END TYPES */

}

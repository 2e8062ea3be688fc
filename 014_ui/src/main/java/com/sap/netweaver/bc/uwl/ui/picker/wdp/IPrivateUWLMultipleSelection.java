package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private controller view of UWLMultipleSelection; unlike the custom picker it declares no plug
 * handlers, only the action factories.
 */
public interface IPrivateUWLMultipleSelection
  extends IPublicUWLMultipleSelection{

	/**
	 * WDActionEventHandler: Enum describing all the Event Handlers of the Class UWLMultipleSelection
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum{
		/**
		 * For serialization
		 */
		private static final long serialVersionUID = 69769251627200256L;

		/**
		 * Internal enum constructor
		 */
		private WDActionEventHandler(final String aToString, final boolean aIsOnAction, final Object[] aParameters){
			// Holds no constants, so there is no handler value to give the action factories
			// declared below; any new handler needs a constant added here.
			super(aToString, aIsOnAction, aParameters);
		}
	}

	/**
	 * Creates an unbound <code>com.sap.tc.webdynpro.progmodel.api.IWDAction</code> instance for the given Event Handler.
	 * @param handler The Value of an WDActionEventHandler Enum of this Class
	 * @param aliasId String to name an alias for the Event Id of the action
	 */
	public IWDAction wdCreateAction(final WDActionEventHandler handler, final String aliasId );

	/**
	 * Creates an unbound <code>com.sap.tc.webdynpro.progmodel.api.IWDAction</code> instance for the given Enum Constant.
	 * @param handler The Value of an WDActionEventHandler Enum of this Class
	 * @param actionId String to name an alias for the Event Id of the action
	 * @param keepMeaningfulAlias additional String for the action
	 */
	public IWDAction wdCreateNamedAction(final WDActionEventHandler handler, final String actionId, final String keepMeaningfulAlias);

}

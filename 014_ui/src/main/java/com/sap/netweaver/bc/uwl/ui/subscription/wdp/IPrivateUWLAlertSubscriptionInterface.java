package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Interface for internal view, view controller, and component controller usage.
 */
public interface IPrivateUWLAlertSubscriptionInterface extends IPublicUWLAlertSubscriptionInterface {
	
	/**
	 * Event handler constants for this interface controller's actions; the private constructor
	 * limits instances to those declared in this class.
	 */
	final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -1181453281570498057L;

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}
	}

  /**
   * Creates an action for the given event handler.
   * 
   * @return
   *    IWDAction
   */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String id);
	/**
	 * Like wdCreateAction, but the action also receives the given reference name.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String id, String refName);
}

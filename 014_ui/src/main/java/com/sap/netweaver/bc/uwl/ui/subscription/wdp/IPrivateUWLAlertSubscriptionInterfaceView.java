package com.sap.netweaver.bc.uwl.ui.subscription.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Interface for internal view, view controller, and component controller usage.
 */
public interface IPrivateUWLAlertSubscriptionInterfaceView extends IPublicUWLAlertSubscriptionInterfaceView {
	
	/**
	 * Event handler constants for the interface view's actions; the private constructor limits
	 * instances to those declared in this class.
	 */
	final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = 22839450034014720L;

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
  /** Event handler for the default inbound plug. */
  public void onPlugDefault(IWDCustomEvent wdEvent);

	/**
	 * Identifies onPlugDefault by handler name, view name and component interface name. These
	 * strings must match the declared names, or the handler is not found.
	 */
	public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
		new GCIEventHandlerId( "onPlugDefault", "UWLAlertSubscriptionInterfaceView", "UWLAlertSubscriptionInterface");
}

package com.sap.netweaver.rtmf.messagingimpl.jms;

/**
 * The observer will be notify once the JMS system moves to "freeze" status,
 * or comes back from "freeze" status.
 */
public interface ISystemFreezeObserver {

	/**
	 * Called when the JMS system is seen as frozen; observers should limit what they offer.
	 */
	public void onSystemFreeze();
	
	/**
	 * Called after JMS objects were recreated successfully.
	 */
	public void onSystemRecovery();
}

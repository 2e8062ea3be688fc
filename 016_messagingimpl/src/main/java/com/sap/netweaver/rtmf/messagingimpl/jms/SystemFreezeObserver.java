package com.sap.netweaver.rtmf.messagingimpl.jms;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

/**
 * This is an Observer class that is registered to JMS Failover Manager. It is used as
 * BB that indicates whether the system is on freeze or running normaly.
 *
 * @see JMSFailoverManager
 */

public class SystemFreezeObserver implements ISystemFreezeObserver {

	/** determines if the system is currently in freeze status */
	private boolean mm_isSystemOnFreeze = false;
	/** This is the singleton 'instance' of this class, used by getInstance() */
	private static SystemFreezeObserver mm_systemFreezeObserver = null;

	/**
	 * The consturctor. Registers this instance as observer to the Failover Manager. A private constructor, because this class is
	 * implemented as a Singleton.
	 */
	private SystemFreezeObserver() {
		// Constructing the singleton also registers it with the failover manager, so it receives
		// freeze and recovery callbacks from then on.
		JMSFailoverManager failoverManager = JMSFailoverManager.getInstance();
		failoverManager.addSystemFreezeObserver(this);
	}

	/**
	 * Gets the 'singleton' instance of this class
	 * 
	 * @return the 'singleton' instance of this class
	 */
	public static SystemFreezeObserver getInstance() {
		// The first check skips locking once the instance exists; the second, under the class
		// lock, keeps two threads from both constructing it.
		if (mm_systemFreezeObserver == null) {
			synchronized (SystemFreezeObserver.class) {
				if (mm_systemFreezeObserver == null) {
					mm_systemFreezeObserver = new SystemFreezeObserver();
				}
			}
		}

		return mm_systemFreezeObserver;
	}
	/**
	 * This method is invoked by the Failover Manager (being the observed object) once there is a problem with the JMS.
	 * 
	 * @see com.sap.netweaver.rtmf.messagingimpl.jms.ISystemFreezeObserver#onSystemFreeze()
	 */
	public void onSystemFreeze() {
		if (RTMFLogger.beTError()) {
			RTMFLogger.trace(RTMFLogger.ERROR, "SystemFreezeObserver.onSystemFreeze",
			                                   "Execute: RTMF is entering to a JMS Freeze Status!");
		}
		setSystemFreezeStatus(true);
	}

	/**
	 * This method is invoked by the Failover Manager (being the observed object) once the problem with the JMS is repaired.
	 * 
	 * @see com.sap.netweaver.rtmf.messagingimpl.jms.ISystemFreezeObserver#onSystemRecovery()
	 */
	public void onSystemRecovery() {
		if (RTMFLogger.beTError()) {
			RTMFLogger.trace(RTMFLogger.ERROR, "SystemFreezeObserver.onSystemRecovery",
			                                   "Execute: RTMF is recovering from a JMS Freeze Status!");
		}
		setSystemFreezeStatus(false);
	}

	/**
	 * Sets the system freeze status to the true or false value depending on isFreeze parameter.
	 * 
	 * @param isFreeze
	 *                true if the system should be set on freeze, false if it system should be set on recovery
	 */
	private void setSystemFreezeStatus(boolean isFreeze) {
		// A plain field with no synchronization; callers may read an older value for a moment
		// after a callback on another thread.
		mm_isSystemOnFreeze = isFreeze;
	}

	/**
	 * Returns true if system is on freeze and false in other cases.
	 * 
	 * @return <tt>true</tt> if system is on freeze and false in other cases.
	 */
	public boolean isSystemOnFreeze() {
		return mm_isSystemOnFreeze;
	}
}

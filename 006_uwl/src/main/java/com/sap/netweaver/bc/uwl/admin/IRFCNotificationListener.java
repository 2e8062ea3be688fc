/*
 * Declares how RFC notifications are registered for a single item and removed per item, per system
 * and connector, or all at once for a context.
 */
package com.sap.netweaver.bc.uwl.admin;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;

public interface IRFCNotificationListener
{
	public void registerRFCNotification(Item item, UWLContext context) throws UWLException;


	public void unRegisterRFCNotification(Item item, UWLContext context) throws UWLException;

	public void unRegisterRFCNotification(String system, UWLContext context, String connector) throws UWLException;

	public void unRegisterRFCNotifications(UWLContext context) throws UWLException;
	
}

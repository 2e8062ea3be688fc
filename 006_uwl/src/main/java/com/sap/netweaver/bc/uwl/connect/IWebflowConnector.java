package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.admin.IRFCNotificationListener;

import java.util.HashMap;

/**
 * This interface provides functionality beyond that defined in <code>IProviderConnector</code>
 * which might be needed in situations in which remote synchronous updates are not suited
 * for the connector
 * <p/>
 * Note that at the point being, it just supplements generic provider connectors with some
 * additional functionality. It is not meant to serve as the base for enhancing connectors
 * that are contracted to entail compliance to this interface.
 * 
 * @see IProviderConnector
 * 
 */
public interface IWebflowConnector extends IProviderConnector  {
	/**
	 * @return an IRFCNotificationListener that shall receive any deregistration request for registered subscribers
	 */
	public IRFCNotificationListener getNotificationListener ();
	
	/**
	 * @return a HashMap of the processing system vfk namespace to itself
	 */
	public HashMap getSystemNamespaces();
}

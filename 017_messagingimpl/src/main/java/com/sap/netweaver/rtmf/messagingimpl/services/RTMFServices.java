package com.sap.netweaver.rtmf.messagingimpl.services;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * this class provides the abstraction for managing the RTMF services.
 */
public final class RTMFServices
	{
	/**
	 * RTMF services map
	 */
	private Map mm_RTMFServices = new Hashtable<String,RTMFService>();
		
	/**
	* singleton instance
	*/
	private static RTMFServices mm_RTMFServicesInstance = null;
	
	/**
	 * private constructor
	 */
	private RTMFServices()
		{
		}
	
	/**
	 * public interface for the services cache , exposing the methods to the public API of the framework
	 * @return the RTMF services manager instance
	 */
	public static RTMFServices getRTMFServicesInstance()
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.getRTMFServicesInstance", "Begin");
		
		// Double-checked lazy creation; the field is not volatile, so only the synchronized block
		// orders the creation.
		if ( mm_RTMFServicesInstance== null)
			{
			synchronized (RTMFServices.class)
				{
				if (mm_RTMFServicesInstance== null)
					{
					mm_RTMFServicesInstance = new RTMFServices();
					}
				}
			}
		
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.getRTMFServicesInstance", "End");
		
		return mm_RTMFServicesInstance;
		}
	
	/**
	 * Get the inner services list
	 * @return entire map of services (internal use)
	 */
	private Map getAllRTMFServices()
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.getAllRTMFServices", "Begin");
		
		return mm_RTMFServices;
		}
	
	/**
	 * This method returns a all services names into a list
	 */
	public List<String> getRTMFServicesList()
		{
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.getRTMFServicesList", "Begin");
		
		Set servicesSet = mm_RTMFServices.keySet();
		List servicesList = new ArrayList<String>(servicesSet);
		return servicesList;
		}
	
	/**
	 * This method destroys and clears all the services within the system and resets the singleton instance
	 */
	private void destroy()
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.destroy", "Begin");
		
		// Keys are copied to an array first because service.destroy() calls removeService, which
		// changes the map while it is being walked.
		Object[] servicesArr =  mm_RTMFServices.keySet().toArray();
		
		if(RTMFLogger.beTDebug())
			RTMFLogger.trace(RTMFLogger.DEBUG, "RTMFServices.destroy",mm_RTMFServices.keySet().toArray().length,
				"number of services: {0}");
		
		String key = null;
		RTMFService service = null;
		
		int i=0;
		while (i<servicesArr.length)
			{
			if(RTMFLogger.beTDebug())
				RTMFLogger.trace(RTMFLogger.DEBUG, "RTMFServices.destroy",i,
					"in while loop - index = {0}");

			key = (String)servicesArr[i];
			service = getRTMFService(key);
			
			if(RTMFLogger.beTDebug())
				RTMFLogger.trace(RTMFLogger.DEBUG, "RTMFServices.destroy",new Object[]{key,service},
					"in while loop - key ={0}, service ={1}");
							
			// A null entry can appear when a service destroyed earlier in the loop has already
			// removed itself.
			if(service != null)
				{
				service.destroy();
				}
			i++;		
			}
		// Clears anything still left after every service removed itself.
		removeAllServices();
		
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.destroy", "End");
	 	
	 	// Resetting the singleton lets the next getRTMFServicesInstance() call build an empty
	 	// manager.
	 	mm_RTMFServicesInstance = null;
		}
		
	/**
	 * adds a service to the services map unless a service with that name already exists
	 * @param serviceName logical name of the service object
	 * @param service service instance
	 */
	void addRTMFService(String serviceName, RTMFService service)
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.addRTMFService", "Begin");
		
		// Duplicate names are rejected with only a warning, so the first registered service keeps
		// the name.
		if (!mm_RTMFServices.containsKey(serviceName))
			{
			mm_RTMFServices.put(serviceName, service);
			}
		else
			{
			if (RTMFLogger.beTWarning())
				RTMFLogger.trace(RTMFLogger.WARNING, "RTMFServices.addRTMFService", serviceName,
					"Service {0} already exist");
			}
		
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.addRTMFService", "End");
		}
	
	/**
	 * returns an instance of the desired service with name serviceName
	 * @param serviceName of the logical service name requested
	 * @return service object that was found
	 */
	private RTMFService getRTMFService(String serviceName)
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.getService", "Begin");
		
		RTMFService service = null;
		 
		 service = (RTMFService)mm_RTMFServices.get(serviceName);
		
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.getService", "End");
		
		return service;
		}
	
	/**
	 * returns an instance of the desired service with name serviceName
	 * @param serviceName of the logical service name requested
	 * @return service object that was found, or null for RTMF internal services
	 */
	public RTMFService getService(String serviceName)
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.getRTMFService", "Begin");
		
		RTMFService service = null;
		
		service = (RTMFService)mm_RTMFServices.get(serviceName);
		
		// Services that implement IRTMFInnerService are hidden from this public lookup;
		// InnerRTMFServices.getService returns them.
		if (service instanceof IRTMFInnerService)
			{
			if (RTMFLogger.beTDebug())
				RTMFLogger.trace(RTMFLogger.DEBUG, "RTMFServices.getRTMFService", "User Not permitteD to get RTMF Internal Service!");
			
			return null;
			}

		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.getService", "End");
		
		return service;
		}
	
	/**
	 * function  checks that the service exist.	
	 * @param serviceName 
	 * @return boolean
	 */
	public boolean isServiceExist(String serviceName)
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.isServiceExist", "Begin");
		
		// True for internal services too, even though getService returns null for them.
		return mm_RTMFServices.containsKey(serviceName);
		}
	
	
	/**
	 * removal of a service with a key of serviceName from the services map
	 * @param serviceName of the requested service
	 */
	void removeService(String serviceName)
		{
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.removeService", serviceName,
				"Begin - service:{0}");
			
		mm_RTMFServices.remove(serviceName);
		}

	/**
	 * removal of all hosted RTMF services
	 */
	private void removeAllServices()
		{
		mm_RTMFServices.clear();
		}
	
    /**
    * Inner RTMF Services class - servicing RTMF framework internally
    *
    */
    public static class InnerRTMFServices
	{
	private static InnerRTMFServices mm_InnerRTMFServices = null;
	
	/**
	 * private constructor
	 */
	private InnerRTMFServices()
		{
		}

	/**
	 * access to the inner services singleton
	 * @return the inner RTMF services instance
	 */
	public static InnerRTMFServices getInnerRTMFServicesInstance()
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.InnerRTMFServices.InnerRTMFServices()", "Begin");
		
		// Double-checked lazy creation, same as the outer manager.
		if ( mm_InnerRTMFServices== null)
			{
			synchronized (InnerRTMFServices.class)
				{
				if (mm_InnerRTMFServices== null)
					{
					mm_InnerRTMFServices = new InnerRTMFServices();
					}
				}
			}
		
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.InnerRTMFServices.InnerRTMFServices()", "End");
		
		return mm_InnerRTMFServices;
		}

	/**
	 * Get the inner services list
	 * @return entire map of services (internal use)
	 */
	public Map getAllRTMFServices()
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.InnerRTMFServices.getAllRTMFServices()", "Begin");
		return RTMFServices.getRTMFServicesInstance().getAllRTMFServices();
		}


	/**
	 * returns the service with name serviceName, including RTMF internal services
	 * @param serviceName of the requested service
	 * @return service object that was found
	 */
	public RTMFService getService(String serviceName)
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.InnerRTMFServices.getService()", "Begin");
		
		return RTMFServices.getRTMFServicesInstance().getRTMFService(serviceName);
		}

	/**
	 * This method destroys and clears all the services within the system
	 */
	public void destroy()
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFServices.InnerRTMFServices.destroy()", "Begin");
		
		// Destroys every registered service, internal ones included, and resets the outer
		// singleton.
		RTMFServices.getRTMFServicesInstance().destroy();
		}	
	}
}

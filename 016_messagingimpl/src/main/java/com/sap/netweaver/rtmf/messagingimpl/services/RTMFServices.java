package com.sap.netweaver.rtmf.messagingimpl.services;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide registry of services by name. The Hashtable makes each single get, put or remove
 * synchronized. getService hides inner services; InnerRTMFServices sees all of them.
 */
public final class RTMFServices {
    //Map that holds all services in the system.
    private Map mm_RTMFServices = new Hashtable();

    //Services singleton instance.
    private static RTMFServices mm_RTMFServicesInstance = null;

    /**
     * Constructor for the RTMFServices class.
     */
    private RTMFServices() {
    }

    /**
     * @return The instance of RTMFServices.
     */
    public static RTMFServices getRTMFServicesInstance() {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.getRTMFServicesInstance", "Begin");
        }
        // The lock is taken only while no instance exists yet.
        if (mm_RTMFServicesInstance == null) {
            synchronized (RTMFServices.class) {
                if (mm_RTMFServicesInstance == null) {
                    mm_RTMFServicesInstance = new RTMFServices();
                }
            }
        }
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.getRTMFServicesInstance", "End");
        }
        return mm_RTMFServicesInstance;
    }

    /**
     * Returns a map of all available services.
     *
     * @return Map - A map of the available services.
     */
    private Map getAllRTMFServices() {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.getAllRTMFServices", "Begin");
        }
        return mm_RTMFServices;
    }

    /**
     * Returns a list of services name.
     *
     * @return List<String> - A list of the available service names.
     */
    public List<String> getRTMFServicesList() {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.getRTMFServicesList", "Begin");
        }
        // Copies the keys into a new list, so later registry changes do not show in it. Inner
        // service names are included, unlike getService.
        Set servicesSet = mm_RTMFServices.keySet();
        List<String> servicesList = new ArrayList<String>(servicesSet);
        return servicesList;
    }

    /**
     * Destroys all the services inside the current services set.
     */
    private void destroy() {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.destroy", "Begin");
        }
        // The keys are copied first so the loop does not walk the live key set while services are
        // destroyed.
        Object[] servicesArr = mm_RTMFServices.keySet().toArray();
        if (RTMFLogger.beTDebug()) {
            RTMFLogger
                    .trace(100, "RTMFServices.destroy", mm_RTMFServices.keySet().toArray().length, "number of services: {0}");
        }
        String key = null;
        RTMFService service = null;
        for (int i = 0; i < servicesArr.length; i++) {
            if (RTMFLogger.beTDebug()) {
                RTMFLogger.trace(100, "RTMFServices.destroy", i, "in while loop - index = {0}");
            }
            key = (String) servicesArr[i];
            // Uses the unfiltered lookup so inner services are destroyed too.
            service = getRTMFService(key);
            if (RTMFLogger.beTDebug()) {
                RTMFLogger.trace(100, "RTMFServices.destroy", new Object[] {key, service}, "in while loop - key ={0}, service ={1}");
            }
            if (service != null) {
                service.destroy();
            }
        }
        // Entries are cleared only after every service is destroyed. If one destroy throws, the
        // map and the singleton stay as they are.
        removeAllServices();
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.destroy", "End");
        }
        // The next getRTMFServicesInstance call builds a new, empty registry. References to this
        // instance still point at the emptied map.
        mm_RTMFServicesInstance = null;
    }


    /**
     * Adds the received service to the current services list.
     *
     * @param serviceName - The name of the service to add.
     * @param service     - The RTMFService service to add.
     */
    void addRTMFService(String serviceName, RTMFService service) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.addRTMFService", "Begin");
        }
        // The first registration wins. A duplicate name is only logged and the existing service is
        // kept. A null name or service makes the Hashtable throw NullPointerException.
        if (!mm_RTMFServices.containsKey(serviceName)) {
            mm_RTMFServices.put(serviceName, service);
        } else {
            if (RTMFLogger.beTWarning()) {
                RTMFLogger.trace(400, "RTMFServices.addRTMFService", serviceName, "Service {0} already exist");
            }
        }
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.addRTMFService", "End");
        }
    }

    /**
     * Gets the RTMFService with the received service name.
     *
     * @param serviceName RTMFService name to get.
     * @return RTMFService if exists, otherwise - NULL.
     */
    private RTMFService getRTMFService(String serviceName) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.getService", "Begin");
        }
        RTMFService service = null;
        // No inner-service filter here; used by destroy and InnerRTMFServices.
        service = (RTMFService) mm_RTMFServices.get(serviceName);
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.getService", "End");
        }
        return service;
    }

    /**
     * Gets the RTMFService with the received service name.
     *
     * @param serviceName RTMFService name to get.
     * @return RTMFService if exists and is not an inner service, otherwise - NULL.
     */
    public RTMFService getService(String serviceName) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.getRTMFService", "Begin");
        }
        RTMFService service = null;
        service = (RTMFService) mm_RTMFServices.get(serviceName);
        // A null result means either no such service or an inner one.
        if (service instanceof IRTMFInnerService) {
            if (RTMFLogger.beTDebug()) {
                RTMFLogger.trace(100, "RTMFServices.getRTMFService", "User Not permitteD to get RTMF Internal Service!");
            }
            return null;
        }
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.getService", "End");
        }
        return service;
    }

    /**
     * Check if a service is already in the services list.
     *
     * @param serviceName - The service ID of the required service.
     * @return boolean - true if exist, otherwise - false.
     */
    public boolean isServiceExist(String serviceName) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.isServiceExist", "Begin");
        }
        // True for inner services too, so this can be true while getService returns null.
        return mm_RTMFServices.containsKey(serviceName);
    }

    /**
     * Removes a service from the current message services list.
     *
     * @param serviceName String - The name of the service to remove
     */
    void removeService(String serviceName) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(200, "RTMFServices.removeService", serviceName, "Begin - service:{0}");
        }
        // Only unregisters; the service's destroy is not called.
        mm_RTMFServices.remove(serviceName);
    }

    /**
     * Clears all the current services
     */
    private void removeAllServices() {
        mm_RTMFServices.clear();
    }

    /**
     * Unrestricted access: inner services, the live map and destroy.
     */
    public static class InnerRTMFServices {
        //InnerRTMFServices instance.
        private static InnerRTMFServices mm_InnerRTMFServices = null;

        /**
         * Default Constructor
         */
        private InnerRTMFServices() {
        }

        /**
         * @return The instance of InnerRTMFServices.
         */
        public static InnerRTMFServices getInnerRTMFServicesInstance() {
            if (RTMFLogger.beTPath()) {
                RTMFLogger.trace(200, "RTMFServices.InnerRTMFServices.InnerRTMFServices()", "Begin");
            }

            if (mm_InnerRTMFServices == null) {
                synchronized (InnerRTMFServices.class) {
                    if (mm_InnerRTMFServices == null) {
                        mm_InnerRTMFServices = new InnerRTMFServices();
                    }
                }
            }
            if (RTMFLogger.beTPath()) {
                RTMFLogger.trace(200, "RTMFServices.InnerRTMFServices.InnerRTMFServices()", "End");
            }
            return mm_InnerRTMFServices;
        }

        /**
         * @see RTMFServices.getAllRTMFServices method
         */
        public Map getAllRTMFServices() {
            if (RTMFLogger.beTPath()) {
                RTMFLogger.trace(200, "RTMFServices.InnerRTMFServices.getAllRTMFServices()", "Begin");
            }
            // Returns the live map, not a copy; changes made through it change the registry.
            return RTMFServices.getRTMFServicesInstance().getAllRTMFServices();
        }

        /**
         * @see RTMFServices.getRTMFService method
         */
        public RTMFService getService(String serviceName) {
            if (RTMFLogger.beTPath()) {
                RTMFLogger.trace(200, "RTMFServices.InnerRTMFServices.getService()", "Begin");
            }
            return RTMFServices.getRTMFServicesInstance().getRTMFService(serviceName);
        }

        /**
         * @see RTMFServices.destroy method
         */
        public void destroy() {
            if (RTMFLogger.beTPath()) {
                RTMFLogger.trace(200, "RTMFServices.InnerRTMFServices.destroy()", "Begin");
            }
            // Resets the outer singleton; this holder keeps its own instance.
            RTMFServices.getRTMFServicesInstance().destroy();
        }
    }
}

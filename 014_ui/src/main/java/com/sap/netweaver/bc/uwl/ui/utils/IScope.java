package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.tc.webdynpro.services.session.api.WDScopeType;
import com.sap.tc.webdynpro.services.session.api.WDScopeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper that give access to the session scope. In a multi- window portal
 * environment the portal date like HttpSession, Request etc. are no longer working as expected. 
 * This class should only be used to store UWL UI related information and not the application data.
 * 
 */
public class IScope {
    /**
     * prefix to indicate that attribute is part of UWL's state and not application state
     */
    private static final String UWL_UNIQUE_PREFIX = "_UWL_Unique_Prefix_";
    /**
     * Location for tracing
     */
    private static Location location = Location.getLocation(IScope.class.getName());
    /**
     * if true under attribute prefix the information will be stored unique in 
     * the webdynpro scope instead on session (request handling)
     */
    private final boolean taskScopeOnly;
    /**
     * The UWL service, shared by all instances.
     */
    private static IUWLService uwlService = null;
    /**
     * The current user
     */
    private IWDClientUser user;
    /**
     * The UWL Session. As only the logged in IUserId can be used here this Session can 
     * considered be a real Session depending on the user id
     */
    private IUWLSession session = null;

    /**
     * User local constructor
     * @param scope Attribute scoping
     * @param uwlSer Reference to the UWL Service
     */
    private IScope(boolean scope, IUWLService uwlSer) {
        // The flag is fixed per instance; getInstanceof is the only way to create one.
        taskScopeOnly = scope;
        if (uwlSer != null) {
            // A service passed in replaces the shared static reference for every later instance as
            // well.
            uwlService = uwlSer;
        } else if (uwlService == null) {
            // Lookup happens only when no service was given and none is cached yet; it throws
            // IllegalStateException if the portal has no matching service.
            lookupUWLService();
        }
        user = WDClientUser.getLoggedInClientUser();
        // An anonymous user or one without a SAP user is treated as not logged in, so a login is
        // forced to get a real user for the session context.
        if (user == null || user.isAnonymousUser() || user.getSAPUser() == null) {
            user = WDClientUser.forceLoggedInClientUser();
        }
    }

    /**
     * This Method is responsible to lookup the UWL Service.
     */
    private void lookupUWLService() {
        // The result is stored in the static field, so one successful lookup serves all instances
        // until it is replaced.
        Object o = WDPortalUtils.getServiceReference("UniversalWorklistService");
        if (o instanceof IUWLService) {
            uwlService = (IUWLService)o;
        } else {
            throw new IllegalStateException("Service UniversalWorklistService could not be found");
        }
    }
    
    /**
     * Initialized the scope helper class
     * @param scope true means uses task request and false means session scope
     * @param uwlSer Initialize the uwl service directly. Can be null
     * 
     * @return Usable access class
     */
    public static IScope getInstanceof(boolean scope, IUWLService uwlSer) {
        if (scope) {
            return new IScope(true, uwlSer);
        }
        return new IScope(false, uwlSer);
    }
    
    /**
     * Get an attribute
     * @param key Key
     * 
     * @return Value or null
     */
    public Object get(String key) {
        // Prefixing keeps UWL entries apart from application attributes in the same session; a
        // null key still becomes a non-null string here.
        key = UWL_UNIQUE_PREFIX + key;
        IUWLSession session = getSessionForLoginUser();
        if (session != null && key != null) {
            //task scope only 
            if (taskScopeOnly) {
                Map map = (Map)session.getAttribute("taskRequestHashMap");
                // This marker lives in the task scope, so it is missing on the first access in
                // each new task even though the session map survives.
                String firstTimeHashmap = (String)WDScopeUtil.get(WDScopeType.TASK_SCOPE, UWL_UNIQUE_PREFIX + "firstTimeTaskRequest");

                // A new task, or a session without the map, gets a fresh empty map, which drops
                // values left over from earlier tasks.
                if (map == null || firstTimeHashmap == null) {
                    map = new HashMap();
                    session.setAttribute("taskRequestHashMap", map);
                    WDScopeUtil.put(WDScopeType.TASK_SCOPE, UWL_UNIQUE_PREFIX + "firstTimeTaskRequest", "newHashMap");
                }
                String test = (String)WDScopeUtil.get(WDScopeType.TASK_SCOPE, key);

                // An entry whose task-scope marker is gone was written in another task, so it is
                // removed and reads as null.
                if (test == null && map.containsKey(key)) {
                    map.remove(key);
                }

                return map.get(key);
            }

            return session.getAttribute(key);
        }
        return null;
    }

    /**
     * Sets an Attribute
     * @param key Key
     * @param value Value
     */
    public void put(String key, Object value) {
        // Same prefix as get, so put("x") and get("x") address the same entry.
        key = UWL_UNIQUE_PREFIX + key;
        IUWLSession session = getSessionForLoginUser();
        if (session != null) {
            if (taskScopeOnly) {
                //task scope only
                Map map = (Map)session.getAttribute("taskRequestHashMap");

                // In task mode a put does nothing until a get has created the map for the session.
                if (map != null) {
                    if (value == null) {
                        map.remove(key);
                    } else {
                        map.put(key, value);
                        // The task-scope marker set here is what lets a later get in the same task
                        // keep the entry.
                        String test = (String)WDScopeUtil.get(WDScopeType.TASK_SCOPE, key);
                        if (test == null) {
                            WDScopeUtil.put(WDScopeType.TASK_SCOPE, key, "taskRequestOnly");
                        }
                    }
                }
            } else {
                // A null value removes the attribute instead of storing null.
                if (value == null) {
                    session.removeAttribute(key);
                } else {
                    session.setAttribute(key, value);
                }
            }
        }
    }

    /**
     * This method returns the UWLSession for the logged in user
     * @return The UWLSession for the logged in user
     */
    private IUWLSession getSessionForLoginUser() {
        // The cached session is reused only while the service still reports it valid.
        if (session != null && session.isValid()) {
            return session;
        }

        if (user == null) {
            return null;
        }

        // create a UWLContext with the given user
        UWLContext uwlContext = new UWLContext();
        uwlContext.setUser(user.getSAPUser());

        try {
            if (uwlService == null) {
                throw new IllegalStateException("Service UniversalWorklistService could not be found");
            }
            // A failure may mean the cached service reference is stale, so it is looked up again
            // below.
            session = uwlService.getUwlSessionForWebDynproClient(uwlContext);
        } catch (UWLException e) {
            IUWLService oldServiceRef = uwlService; // check the used UWL service
            lookupUWLService();
            // The retry runs only when the lookup produced a different reference; with the same
            // reference, session keeps its old value, which may be null or invalid.
            if (oldServiceRef != uwlService) { // just using a new service reference

                try {
                    session = uwlService.getUwlSessionForWebDynproClient(uwlContext);
                } catch (UWLException ex) {
                    throw new IllegalStateException("UWL Service could not found/create a user session " + ex.toString());
                }
            }
        }
        return session;
    }
}

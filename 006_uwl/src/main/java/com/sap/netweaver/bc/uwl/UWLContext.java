package com.sap.netweaver.bc.uwl;

import com.sap.security.api.IUser;

import java.util.Locale;
import java.util.TimeZone;

/**
 * This is an internal class to simplify adaptions made to the public API.
 */
public final class UWLContext implements Cloneable {

    private IUser user = null;

    private Locale locale = null;

    private Object originRequest = null;

    /** limited session implementation */
    private IUWLSession session = null;

    private String appContext = null;

    private String confGroup = null;

    /**
     * The id and name are copied from the user in setUser, so they keep their previous values when
     * the user is later set to null.
     */
    private String userID = null;

    private String userName = null;

    private String[] allRequestItemTypes = null;

    /**
     * Back-end calls are allowed unless explicitly switched off.
     */
    private boolean allowBackEndConnections = true;

    /**
     * @return the user.
     */
    public IUser getUser() {
        return (this.user);
    }

    /**
     * @return the locale.
     */
    public Locale getLocale() {
        return (this.locale);
    }

    /**
     * @return the time zone of the user, or null if no user is set.
     */
    public TimeZone getTimeZone() {
        // Without a user there is no time zone; callers must handle the null.
        if (user != null) {
            return user.getTimeZone();
        } else {
            return null;
        }
    }

    /**
     * @return the originating request.
     */
    public Object getOriginRequest() {
        return originRequest;
    }

    /**
     * sets the locale.
     * 
     * @param l
     */
    public void setLocale(Locale l) {
        this.locale = l;
    }

    /**
     * @param portalRequest
     */
    public void setOriginRequest(Object portalRequest) {
        this.originRequest = portalRequest;

    }

    /**
     * Sets the user and takes over its unique id and unique name.
     * 
     * @param u
     */
    public void setUser(IUser u) {
        this.user = u;
        if (u != null) {
            userID = u.getUniqueID();
            userName = u.getUniqueName();
        }
    }

    /**
     * @return Returns the session.
     */
    public IUWLSession getSession() {
        return session;
    }

    /**
     * @param session
     *            The session to set.
     */
    public void setSession(IUWLSession session) {
        this.session = session;
    }

    /**
     * @return the unique id of the user.
     */
    public String getUserId() {
        return userID;
    }

    /**
     * @return the unique name of the user.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * get the application context. May be used to store the portal identifiers, could be set by implementers of the UWL data providers
     * 
     * @return the application context
     */
    public String getAppContext() {
        return appContext;
    }

    /**
     * @param appContext
     *            The context to set (e.g. the portal user id)
     */
    public void setAppContext(String appContext) {
        this.appContext = appContext;
    }

    /**
     * @return the configuration to be read
     */
    public String getConfigurationGroup() {
        return confGroup;
    }

    /**
     * @param confGroup
     *            the new conf group name.
     */
    public void setConfigurationGroup(String confGroup) {
        this.confGroup = confGroup;
    }

    /**
     * @return if the back end is currently allowed to be called.
     */
    public boolean isBackEndConnectionsAllowed() {
        return allowBackEndConnections;
    }

    /**
     * Enable or disable the back end connections.
     * 
     * @param b
     */
    public void setAllowBackEndConnections(boolean b) {
        this.allowBackEndConnections = b;
    }

    /**
     * The clone operation is not synchronized and should therefore be
     * protected by a lock
     */
    public Object clone() throws CloneNotSupportedException {
        Object ret = super.clone(); // shallow copy of all fields

        return ret;
    }

    /**
     * @return the item types of the request.
     */
    public String[] getAllRequestItemTypes()
    {
        return allRequestItemTypes;
    }

    /**
     * @param types
     */
    public void setAllRequestItemTypes(String[] types)
    {
        allRequestItemTypes = types;
    }



}

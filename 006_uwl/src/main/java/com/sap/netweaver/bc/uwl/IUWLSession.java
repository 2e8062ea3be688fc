package com.sap.netweaver.bc.uwl;

import com.sap.security.api.IUser;

import java.util.Map;

/**
 * This is the UWL session object. This object represents an established UWL backend server
 * context.
 */
public interface IUWLSession
{

    /**
     * The listener is called through IUWLEventListener when new items are retrieved for this
     * session.
     */
    void setEventListener(IUWLEventListener listener);

    /**
     * Returns the listener set by setEventListener.
     */
    IUWLEventListener getEventListener();

    /**
     * Sets the supplied attribute in session object.
     * @param nameKey attribute key
     * @param value
     */
    void setAttribute(String nameKey, Object value);

    /**
     * Returns User to whose session this object belongs to.
     * @return user
     */
    IUser getUser();

    /**
     * Gets the supplied attribute object from session.
     * @param nameKey attribute key
     * @return attribute value
     */
    Object getAttribute(String nameKey);

    /**
     * Removes the supplied attribute object from session.
     * @param nameKey
     */
    void removeAttribute(String nameKey);

    /**
     * Retrieves set of attributes stored in this session object
     * @return attributes as a map
     */
    Map getAttributes();

    /**
     * Retrieves the ID of this session instance
     * @return ID of session as String
     */
    String getId();

    /**
     * Returns the last status information of all providers.
     * @return status of providers
     */
    ProviderStatus[] getLastProviderStatus();

    /**
     * Returns whether this session object contains valid data.
     * @return
     */
    boolean isValid();

    /**
	 * The key under which the UWL session is stored as an object (attribute) in the global http-user-session.
	 */
	public static final String UWL_SESSION_ID="uwl.session.constant";

	
}

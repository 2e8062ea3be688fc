package com.sap.netweaver.bc.uwl;

import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IUWLAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.connect.IAttachmentConnector;
import com.sap.netweaver.bc.uwl.connect.IAttributeAccessConnector;
import com.sap.netweaver.bc.uwl.connect.IEventResolutionServiceAdaptor;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;

/**
 * Central entry point of UWL: sessions, managers, and registration of connectors and service
 * adaptors.
 */
public interface IUWLService
{

    /**
     * Defines the context for running the service. Used as argument in the getService lookup in the deployment
     * container framework.
     */
    public final static String ALIAS_KEY = "UniversalWorklistService";

    /**
     * this enumeration describes the running modes of the UWL service
     */
    public static enum Mode
    {
        /**
         * Running modes of the service; getMode reports which one is active.
         */
        MYSAP,
        A1S,
        DEFAULT,
        TEST
    }

    ///////////////////////////////////////////////////////////////////////////
    // Service-related methods
    //
    ///////////////////////////////////////////////////////////////////////////



    /**
     * Begins a UWL session for the user identified by the context.
     *
     * @param context an UWLContext object identifying the connection to that UWL instance.
     * @param sessionId the ID that identifies this workload of user.
     *
     * @return an IUWLSession object.
     */
    public IUWLSession beginSession(UWLContext context, int sessionId) throws UWLException;


    /**
     * Returns the session with the supplied id.
     * @param sessionId
     * @return session to be returned.
     */
    public IUWLSession getSession(String sessionId);


    /**
     * Ends the session for that user. The client calling this says that it has finally ended
     * work on that user session.
     *
     * @param context an UWLContext object identifying the connection to that UWL instance.
     */
    public void endSession(UWLContext context) throws UWLException;

    /**
     * Returns the higher level interface for UWL service configuration management.
     *
     * @param context an UWLContext object identifying the connection to that UWL instance.
     *
     * @return an IUWLConfigurationManager object
     */
    public IUWLConfigurationManager getConfigurationManager(UWLContext context) throws UWLException;

    /**
     * Returns the higher level interface for UWL service item management.
     *
     * @param context an UWLContext object identifying the connection to that UWL instance.
     *
     * @return an IUWLItemManager object
     */
    public IUWLItemManager getItemManager(UWLContext context) throws UWLException;


    /**
     * Returns the higher level interface for UWL service administration.
     *
     * @param context an UWLContext object identifying the connection to that UWL instance.
     *
     * @return an IUWLAdmin object
     */
    public IUWLAdmin getAdmin(UWLContext context) throws UWLException;

    /**
     * Returns the higher level interface for UWL service view management.
     *
     * @param context an UWLContext object identifying the connection to that UWL instance.
     *
     * @return an IUWLViewManager object
     */
    public IUWLViewManager getViewManager(UWLContext context) throws UWLException;

    /**
     * returns the registered push channel for handling notifications.
     *
     * @return push channel for handling notifications
     */
    public IPushChannel getPushChannel() throws UWLException;


    /**
     * Registers a provider connector with UWL.
     *
     * @param connector is the provider connector to register
     *
     * @throws UWLException will throws UWLException INVALID_PARAMETER when connector object is null.
     */
    public void registerProviderConnector(IProviderConnector connector) throws UWLException;


    /**
     * returns the registered provider connector for the supplied identifier
     *
     * @param providerId identifier of the provider connector to return
     */
    public IProviderConnector getRegisterProviderConnector(String providerId);

    /**
     * Registers an attribute connector with UWL. This enables UWL to populate attribute values for the specified
     * namespace with an <code>IAttributeAccessConnector</code>.
     *
     *
     * @param namespace specifies the namespace, for which the connector is to be registered.
     * @param connector is the attribute connector that needs to be registered.
     * @exception UWLException throws UWLException when given namespace doesnt exist and when namespace or connector
     * are null
     */
    public void registerAttributeConnector(String namespace, IAttributeAccessConnector connector) throws UWLException;


    /**
     * Registers an attachment connector with UWL. This enables attachment handlers to access attachments that
     * are specific to their particular namespace.
     *
     * @param namespace specifies the namespace, for which the connector is to be registered.
     * @param connector is the attachment connector that needs to be registered.
     * @exception UWLException thrown when connector is null.
     */
    public void registerAttachmentConnector(String namespace, IAttachmentConnector connector) throws UWLException;

    /**
     * Answers whether UWL is running in test mode
     *
     * @return true if we are running in test mode and false otherwise
     */
    public boolean isTestMode();

    /**
     * Answers whether the support info like session state os to be added to the output
     *
     * @return true if the support info like session state os to be added to the output, false otherwise
     */
    public boolean displaySupportInfo();

    /**
     * Returns the configuration manager responsible for managing substitutions
     * @param context UWL context, which can be used to retrieve providers and services on demand.
     * @return a substitution manager
     */

    public IUWLSubstitutionManager          getSubstitutionManager(UWLContext context)throws UWLException;
    /**
     * Registers a provider substitution connector.
     * @param connector
     * @throws UWLException will throws UWLException INVALID_PARAMETER when connector object is null.
     */

    public void registerProviderSubstitutionManager(IProviderSubstitutionManager connector)throws UWLException;
    /**
     * @return the context properties manager
     */
    public IPropertiesManager getPropertiesManager();

    /**
     * Register the given service adapter
     * @param adaptor  the service adaptor to be registered with UWL
     */
    void registerEventResolutionService(IEventResolutionServiceAdaptor adaptor);

    /**
     * Returns all the connectors that are registered
     * @return array of registered connectors
     */
    IProviderConnector[] getRegisteredProviderConnectors();

    /**
     * Removes the supplied provider connector
     */
    void unRegisterProviderConnector(IProviderConnector iProviderConnector);

    /**
     * Removes the provider connector with supplied id
     */

    void unRegisterProviderConnector(String id);


    /**
     * Retrieves the UWL session for the WebDynpro client.
     */
     public IUWLSession getUwlSessionForWebDynproClient(UWLContext context)throws UWLException;

     /**
      * Returns current mode of UWL.
      * @return
      */
     Mode getMode();

	/**
	 * Binds the UWL session to the HttpSession.
	 * 
	 * @param context
	 */
	public boolean bindUwlSessionToHttpSession(UWLContext context);     
}

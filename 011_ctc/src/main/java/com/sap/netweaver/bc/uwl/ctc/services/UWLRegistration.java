package com.sap.netweaver.bc.uwl.ctc.services;

import annotation.ctc;

import com.sap.ctc.util.infra.ConfigLibException;
import com.sap.ctc.util.lib.TextUtils;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigurationProperties;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.ctc.UWLConfig;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The implementation of a CTC MBean for UWL system and workitems registration.
 */
public class UWLRegistration extends UWLConfig {
    /**
     * The method to register a system in UWL.
     * 
     * @param systemAlias
     *            System alias (mandatory).
     * @param connectorType
     *            Connector type (mandatory).
     * @param wdSystem
     *            WebDynpro system name (optional or can be <code>null</code>).
     * @param userName
     *            User for which the registration should be done (mandatory).
     * @throws ConfigLibException
     *             If any exception occurs.
     */
    @ctc
    public void registerSystem(
                               String systemAlias,
                               String connectorType,
                               String wdSystem,
                               String userName) throws ConfigLibException {
        // The alias is mandatory here, unlike in registerWorkitem, because it looks up the R3
        // system and forms part of the configuration key.
        if (systemAlias == null || systemAlias.length() == 0) {
            throw new IllegalArgumentException(
                "System alias cannot be null or empty");
        }

        if (connectorType == null || connectorType.length() == 0) {
            throw new IllegalArgumentException(
                "Connector type cannot be null or empty");
        }

        if (userName == null || userName.length() == 0) {
            throw new IllegalArgumentException("User name cannot be null or empty");
        }

        // Get the current method signature. It is used for tracing, logging and
        // dispatching exceptions
        final String METHOD =
            "registerSystem(String systemAlias, String connectorType, String wdSystem, String userName)";

        IUWLService uwlService = null;
        UWLContext uwlContext = null;

        try {
            LOCATION.entering(METHOD, new Object[] {
                systemAlias, connectorType, wdSystem, userName
            });

            // Find the UWL service
            uwlService = findService();

            // Start a UWL session
            uwlContext = beginSession(uwlService, getUser(userName));

            // Get the UWL configuration manager
            IUWLConfigurationManager uwlConfigManager =
                uwlService.getConfigurationManager(uwlContext);
            LOCATION.logT(100, METHOD, "UWL configuration manager is retrived");

            // Get the UWL configuration admin
            IUWLConfigurationAdmin uwlConfigAdmin =
                uwlConfigManager.getConfigAdmin(uwlContext);
            LOCATION.logT(100, METHOD, "UWL configuration admin is retrived");

            // Get the webflow configuration admin
            IWebflowConfigurationAdmin webflowConfigAdmin =
                uwlConfigAdmin.getWebflowConfigAdmin(uwlContext);
            LOCATION.logT(100, METHOD, "Webflow configuration admin is retrived");

            // Get the R3 system from the webflow configuration admin
            IWebflowConfigurationAdmin.R3System r3System = webflowConfigAdmin.getR3System(systemAlias);
            LOCATION.logT(100, METHOD, "R3 system with alias '"
                + systemAlias + "' is retrived");

            // Sent to the configuration as a string, so 60 becomes "60".
            int refreshPeriod = 60;

            HashMap props = new HashMap();

            props.put(ConfigurationProperties.ALIAS, systemAlias);
            props.put(ConfigurationProperties.CONNECTOR, connectorType);

            // A null or empty WebDynpro system leaves the property out entirely rather than
            // storing an empty value.
            if (wdSystem != null && wdSystem.length() > 0) {
                props.put(ConfigurationProperties.WD_SYSTEM, wdSystem);
            }

            props.put(ConfigurationProperties.ACTIVE, "true");
            // The empty-string prefix turns the int into text, because the other property values
            // are strings too.
            props.put(
                ConfigurationProperties.REFRESH_PERIOD,
                "" + refreshPeriod);

            // Update the configuration
            uwlService.getPropertiesManager().updateConfiguration(
                systemAlias + "@" + connectorType,
                props,
                r3System,
                true,
                uwlContext);

            CATEGORY.logT(
                300,
                LOCATION,
                METHOD,
                getResourceBundleText("uwl.system.registrationDone"),
                new Object[] {
                    systemAlias, connectorType, userName
                });

            LOCATION.exiting(METHOD);
        } catch (Exception e) {
            // Every checked or runtime exception leaves the method as whatever dispatchException
            // returns; the argument checks above run before this try, so their
            // IllegalArgumentException is thrown unchanged.
            throw dispatchException(e, METHOD);
        } catch (Error e) {
            throw dispatchError(e, METHOD);
        } finally {
            // Ending the session is guarded by its own try so that a failure while closing is only
            // traced and never replaces the exception or result of the main block.
            try {
                // Stop the UWL session
                if (uwlService != null && uwlContext != null) {
                    endSession(uwlService, uwlContext);
                }
            } catch (Exception e) {
                LOCATION.catching(METHOD, e);
            }
        }
    }

    /**
     * The method to register a workitem in UWL.
     * 
     * @param systemAlias
     *            System alias. It can be <code>null</code> or empty string if
     *            the workitem should be registered for all systems.
     * @param connectorType
     *            Connector type (mandatory).
     * @param userName
     *            User for which the registration should be done (mandatory).
     * @throws ConfigLibException
     *             If any exception occurs.
     */
    @ctc
    public void registerWorkitem(
                                 String systemAlias,
                                 String connectorType,
                                 String userName) throws ConfigLibException {
        if (connectorType == null || connectorType.length() == 0) {
            throw new IllegalArgumentException(
                "Connector type cannot be null or empty");
        }

        if (userName == null || userName.length() == 0) {
            throw new IllegalArgumentException("User name cannot be null or empty");
        }

        // Get the current method signature. It is used for tracing, logging and
        // dispatching exceptions
        final String METHOD =
            "registerWorkitem(String systemAlias, String connectorType, String userName)";

        IUWLService uwlService = null;
        UWLContext uwlContext = null;

        try {
            LOCATION.entering(METHOD, new Object[] {
                systemAlias, connectorType, userName
            });

            // Find the UWL service
            uwlService = findService();

            // Start a UWL session
            uwlContext = beginSession(uwlService, getUser(userName));

            // Get the UWL configuration manager
            IUWLConfigurationManager uwlConfigManager =
                uwlService.getConfigurationManager(uwlContext);
            LOCATION.logT(100, METHOD, "UWL configuration manager is retrived");

            // Get the UWL configuration admin
            IUWLConfigurationAdmin uwlConfigAdmin =
                uwlConfigManager.getConfigAdmin(uwlContext);
            LOCATION.logT(100, METHOD, "UWL configuration admin is retrived");

            // Get the webflow configuration admin
            IWebflowConfigurationAdmin webflowConfigAdmin =
                uwlConfigAdmin.getWebflowConfigAdmin(uwlContext);
            LOCATION.logT(100, METHOD, "Webflow configuration admin is retrived");

            // A null or empty alias means the workitem is loaded from every system, using the
            // no-map overload of loadConfiguration.
            boolean registerAllSystems =
                (systemAlias == null || systemAlias.length() == 0);

            IWebflowConfigurationAdmin.Result result = null;

            if (registerAllSystems) {
                // Load the configuration from all systems
                result =
                    webflowConfigAdmin.loadConfiguration(
                        uwlContext,
                        uwlConfigAdmin,
                        false);
            } else {
                // Load the configuration from one system
                HashMap systemMap = new HashMap();

                // The map is keyed by connector type and holds a one-element list, so only this
                // one alias under this connector is loaded.
                systemMap.put(connectorType, Collections.singletonList(systemAlias));

                result =
                    webflowConfigAdmin.loadConfiguration(
                        uwlContext,
                        uwlConfigAdmin,
                        systemMap);
            }

            // Log the result of the registration
            if (result != null && result.errors != null && result.errors.length > 0) {
                CATEGORY.logT(
                    500,
                    LOCATION,
                    METHOD,
                    registerAllSystems
                        ? getResourceBundleText("uwl.workitem.registrationErrorForAllSystems")
                        : getResourceBundleText("uwl.workitem.registrationErrorForOneSystem"),
                    new Object[] {
                        systemAlias,
                        connectorType,
                        userName,
                        TextUtils.join(result.errors, "\n")
                    });

                String exceptionMessage = registerAllSystems
                    ? "Workitem for all systems with connector type '"
                        + connectorType + "' cannot be registered in UWL"
                    : "Workitem for system with alias '" + systemAlias
                        + "' and connector type '" + connectorType
                        + "' cannot be registered in UWL";

                // This is called inside the try, so the exception it raises is caught by the
                // handler below and passed through dispatchException like any other failure.
                throwInternalLibException(exceptionMessage, METHOD);
            } else if (result != null && result.warnings != null && result.warnings.length > 0) {
                CATEGORY.logT(
                    400,
                    LOCATION,
                    METHOD,
                    registerAllSystems
                        ? getResourceBundleText("uwl.workitem.registrationWithWarningForAllSystems")
                        : getResourceBundleText("uwl.workitem.registrationWithWarningForOneSystem"),
                    new Object[] {
                        systemAlias,
                        connectorType,
                        userName,
                        TextUtils.join(result.warnings, "\n")
                    });
            } else {
                CATEGORY.logT(
                    300,
                    LOCATION,
                    METHOD,
                    registerAllSystems
                        ? getResourceBundleText("uwl.workitem.registrationDoneForAllSystems")
                        : getResourceBundleText("uwl.workitem.registrationDoneForOneSystem"),
                    new Object[] {
                        systemAlias, connectorType, userName
                    });
            }

            LOCATION.exiting(METHOD);
        } catch (Exception e) {
            throw dispatchException(e, METHOD);
        } catch (Error e) {
            throw dispatchError(e, METHOD);
        } finally {
            try {
                // Stop the UWL session
                if (uwlService != null && uwlContext != null) {
                    endSession(uwlService, uwlContext);
                }
            } catch (Exception e) {
                LOCATION.catching(METHOD, e);
            }
        }
    }

    /**
     * The method to get a {@link com.sap.security.api.IUser} object from the
     * user name.
     * 
     * @param userName
     *            User name.
     * @return {@link com.sap.security.api.IUser} object.
     * @throws UMException
     *             If any exception occurs.
     */
    private IUser getUser(String userName) throws UMException {
        final String METHOD = "getUser(...)";

        // The user is looked up by logon ID, and the following line dereferences the result
        // without a null check.
        IUser user = UMFactory.getUserFactory().getUserByLogonID(userName);
        LOCATION.logT(100, METHOD, "User '" + user.getUniqueName()
            + "' is found");

        return user;
    }

    /**
     * The method to start UWL session.
     * 
     * @param uwlService
     *            IUWLService.
     * @param user
     *            {@link com.sap.security.api.IUser} object.
     * @return {@link com.sap.netweaver.bc.uwl.UWLContext} object.
     * @throws UWLException
     *             If any exception occurs.
     */
    private UWLContext beginSession(IUWLService uwlService, IUser user)
        throws UWLException {
        if (uwlService == null) {
            throw new NullPointerException("UWL service cannot be null");
        }

        if (user == null) {
            throw new NullPointerException("User cannot be null");
        }

        final String METHOD = "beginSession(...)";

        int sessionIdleTimeout = 60;

        // Build the UWL context
        UWLContext uwlContext = new UWLContext();
        uwlContext.setUser(user);
        // The session runs in the server's default locale, not the requesting user's locale.
        uwlContext.setLocale(Locale.getDefault());

        // Start the UWL session
        IUWLSession uwlSession = uwlService.beginSession(uwlContext, sessionIdleTimeout);
        // The session is stored back into the same context that was passed to beginSession, so
        // later calls and endSession must receive this context object.
        uwlContext.setSession(uwlSession);
        LOCATION.logT(100, METHOD, "UWL session is started for user '"
            + user.getUniqueName() + "'");

        return uwlContext;
    }

    /**
     * The method to end UWL session.
     * 
     * @param uwlService
     *            IUWLService.
     * @param uwlContext
     *            {@link com.sap.netweaver.bc.uwl.UWLContext} object.
     * @throws UWLException
     *             If any exception occurs.
     */
    private void endSession(IUWLService uwlService, UWLContext uwlContext)
        throws UWLException {
        if (uwlService == null) {
            throw new NullPointerException("UWL service cannot be null");
        }

        if (uwlContext == null) {
            throw new NullPointerException("UWL context cannot be null");
        }

        final String METHOD = "endSession(...)";

        uwlService.endSession(uwlContext);
        LOCATION.logT(100, METHOD, "UWL session is stopped");
    }

    /**
     * The method to find the UWL service via the JNDI lookup.
     * 
     * @return IUWLService object.
     * @throws NamingException
     *             If any exception occurs.
     */
    private IUWLService findService() throws NamingException {
        final String METHOD = "findService()";

        Properties env = new Properties();
        // This JNDI factory resolves names through the portal registry, which is why the lookup
        // below uses a portal broker path rather than a standard java: name.
        env.put(
            InitialContext.INITIAL_CONTEXT_FACTORY,
            "com.sapportals.portal.prt.registry.PortalRegistryFactory");

        InitialContext ctx = new InitialContext(env);
        IUWLService uwlService =
            (IUWLService)ctx.lookup("/broker/services/UniversalWorklistService");
        LOCATION.logT(100, METHOD, "UWL service 'UniversalWorklistService' is found");

        return uwlService;
    }
}

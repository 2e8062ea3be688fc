/*
 * Registers the local BPEM connector configuration and the BPEM substitution manager with the UWL
 * service, and reads the local base URL from the instance administration lookup. init runs the two
 * registrations in a fixed order. The connector step first checks that "GLX" resolves through
 * JNDI. It then checks that no portal system already uses the SAP_LocalSystem alias. Only then
 * does it write a configuration, and only if none exists under the same id. Every naming step
 * reuses one lazily created static InitialContext, and environment entries that one method adds
 * stay on that shared context for later calls.
 */
package com.sap.netweaver.bc.uwl.core.connect.bpem;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigurationProperties;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.core.connect.bpem.subst.BPEMSubstitutionManager;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;
import com.sap.portal.pcm.system.ISystems;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;
import com.sapportals.portal.prt.runtime.PortalRuntime;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class to initialize objects specific for the BPEM connector.
 */
public class Initializer implements Constants {

	private static final Location LOGGER = Location.getLocation(Initializer.class);

	/**
	 * Set by getInitialContext and reassigned by the methods below. It stays null if creation
	 * fails, so the next call tries to create it again.
	 */
	private static InitialContext context = null;

	/**
	 * Registers the local BPEM connector and the BPEM substitution manager.
	 *
	 * @param uwlService
	 * 			a reference to the UWL service
	 */
	public static void init(final IUWLService uwlService) {

		LOGGER.entering("init");

		// The connector step logs its naming and UWL failures instead of throwing them, so a
		// failed connector registration still lets the substitution manager be registered.
		Initializer.registerLocalConnector(uwlService);

		Initializer.registerSubstitutionManager(uwlService);

		LOGGER.exiting("init");
	}

	/**
	 * Returns null when the InitialContext constructor throws NamingException; a later call
	 * retries because the field is still null.
	 */
	private static InitialContext getInitialContext() {
		if( null == Initializer.context ){
			try {
			Initializer.context = new InitialContext();
			} catch (final NamingException ne) {
				LOGGER.pathT("No running local BPEM engine found. Skipping local connector registration.");
			}
		}

		return Initializer.context;
	}

	/** Registers the local connector by default for the local BPEM provider system.
	 * @param uwlService - a reference to the {@link IUWLService}
	 */
	private static void registerLocalConnector(final IUWLService uwlService) {
		LOGGER.entering("registerLocalConnector");

		boolean localBPEMFound = false;

		InitialContext ctx = null;
		try {
			ctx = Initializer.getInitialContext();
			// Turning a null context into a NamingException lets the single catch below handle
			// both the missing-context and failed-lookup cases.
			if (null == ctx) {
				throw new NamingException("No initial context available");
			}
			ctx.addToEnvironment("domain", "true");
			// The lookup's result is discarded; only whether "GLX" resolves without a
			// NamingException decides localBPEMFound.
			ctx.lookup("GLX");
			localBPEMFound = true;
			LOGGER.pathT("Found running local BPEM engine");
		} catch (final NamingException ne) {
			LOGGER.pathT("No running local BPEM engine found. Skipping local connector registration.");
		}

		if (localBPEMFound) {

			// isSAP_LocalSystemAliasFree also returns false on user-management or naming errors,
			// so such errors skip registration as well.
			if (Initializer.isSAP_LocalSystemAliasFree()) {

				// The key has the form alias@connector and is built from the same two values
				// stored under ALIAS and CONNECTOR below.
				final String id = "SAP_LocalSystem@BPEMUWLConnector";

				final IPropertiesManager propsManager = uwlService.getPropertiesManager();
				final Map allConfigurations = propsManager.getConfigurations();

				// A null configuration map takes the else branch, so nothing is written then
				// either; an existing entry with this id is never overwritten.
				if (allConfigurations != null && !allConfigurations.containsKey(id)) {

					final HashMap<String,String> connProps = new HashMap<String,String>();
					connProps.put(ConfigurationProperties.ALIAS, "SAP_LocalSystem");
					connProps.put(ConfigurationProperties.CONNECTOR, "BPEMUWLConnector");
					connProps.put(ConfigurationProperties.REFRESH_PERIOD, "60");
					connProps.put(ConfigurationProperties.ACTIVE, String.valueOf(Boolean.TRUE));

					try {

						// A UWLException is only logged, so init goes on to register the
						// substitution manager.
						propsManager.updateConfiguration(id, connProps, null, true, null);
						LOGGER.infoT("Registered BPEMUWLConnector for local provider.");

					} catch (final UWLException uwle) {

						LOGGER.throwing("Error registering BPEMUWLConnector for local provider", uwle);
					}

				} else {

					LOGGER.infoT("BPEMUWLConnector already registered for local provider and will not be overriten.");
				}

			} else {

				LOGGER.warningT("BPEMUWLConnector registration for local provider will be skipped because the "
					+ "SAP_LocalSystem alias is already user for a system in the Portal System Landscape.");
			}
		}

		LOGGER.exiting("registerLocalConnector");
	}

	/**
	 * Creates a fresh BPEMSubstitutionManager on each call; a UWLException is logged at error
	 * severity and not rethrown.
	 */
	private static void registerSubstitutionManager(final IUWLService uwlService) {

		try {
			LOGGER.infoT("Registering BPEMSubstitutionManager...");

			final IProviderSubstitutionManager bpemSubstitutionManager = new BPEMSubstitutionManager();
			uwlService.registerProviderSubstitutionManager(bpemSubstitutionManager);

			LOGGER.infoT("Registered BPEMSubstitutionManager successfully.");

		} catch (final UWLException uwlException) {

			LOGGER.traceThrowableT(Severity.ERROR, "Error registering BPEMSubstitutionManager", uwlException);
		}
	}

    /**
     * Checked with Integer.equals against each entry's "Protocol" value, so only an Integer equal
     * to 16 matches; a String "16" does not.
     */
    private static final Integer PROTOCOL_SIXTEEN = new Integer("16");

	/**
	 * Gets the local provider system HTTP base URL (for ex. http://host:port).
	 *
	 * @return the HTTP base URL or null if it could not be retrieved
	 */
	public static String getLocalProviderBaseURL() {

		LOGGER.entering("getLocalProviderURL");

		String localProviderBaseURL = null;

        try {
			Initializer.context = Initializer.getInitialContext();
            Initializer.context.addToEnvironment("domain", "true");
            Object inst = Initializer.context.lookup("admin/InstanceAdmin");

                Object host = null;
                Object port = null;

                // The method is found with getDeclaredMethod on the object's runtime class, so it
                // must be declared by that class itself and not only inherited; reflection and
                // cast failures land in the catches below.
                Properties[] props = (Properties[]) inst
                    .getClass().getDeclaredMethod("getInstanceHostedServicePorts")
                    .invoke(inst);
                if (props != null) {
                    for (int i = 0; i < props.length; i++) {
                    	final Properties propsEntry = props[i];
                        // Only the first entry whose protocol matches is used. The loop breaks
                        // there even when host or port is missing, and the result then stays null.
                        if (PROTOCOL_SIXTEEN.equals(propsEntry.get("Protocol"))) {
                            host = propsEntry.getProperty("HostName");
                            port = propsEntry.get("PortNumber");
                            if (null != host && null != port) {
                            	localProviderBaseURL = "http://" + host + ':' + port;
                            }
                            break;
                        }
                    }
                }
        } catch (final NamingException ne) {
			// Every failure is logged and swallowed, so callers only see a null return.
			if (LOGGER.beError()) {
				LOGGER.traceThrowableT(Severity.ERROR, "Error getting local host and port", ne);
			}
        } catch (final NoSuchMethodException nsme) {
			if (LOGGER.beError()) {
				LOGGER.traceThrowableT(Severity.ERROR, "Error getting local host and port", nsme);
			}
        } catch (final InvocationTargetException ite) {
			if (LOGGER.beError()) {
				LOGGER.traceThrowableT(Severity.ERROR, "Error getting local host and port", ite);
			}
        } catch (final Exception e) {
			if (LOGGER.beError()) {
				LOGGER.traceThrowableT(Severity.ERROR, "Error getting local host and port", e);
			}
        }

		LOGGER.exiting("getLocalProviderURL", localProviderBaseURL);

      	return localProviderBaseURL;
    }

    /**
     * Returns true when no system id is registered for SAP_LocalSystem, or when the id does not
     * resolve in the context.
     */
    private static boolean isSAP_LocalSystemAliasFree() {

    	boolean isSAP_LocalSystemAliasFree = true;

        try {

        	final IUserFactory uf = UMFactory.getUserFactory();

    		IUser serviceUser = uf.getUserByUniqueName("pcd_service");

        	Initializer.context = Initializer.getInitialContext();

    		// These three entries switch the shared context to the PCD factory, the pcd_service
    		// user as principal and the semantics aspect; they stay set after this method returns.
    		Initializer.context.addToEnvironment("java.naming.factory.initial", "com.sapportals.portal.pcd.gl.PcdInitialContextFactory");

    		Initializer.context.addToEnvironment("java.naming.security.principal", serviceUser);

    		Initializer.context.addToEnvironment("com.sap.portal.jndi.requested_aspect", "com.sap.portal.pcm.Semantics");

    		final ISystems sysSrv = (ISystems) PortalRuntime.getRuntimeResources().getService("com.sap.portal.ivs.systemlandscapeservice.systemsrv");

    		try {
                // A null id means the alias is free. A successful lookup means it is taken. A
                // NamingException is only logged and leaves the alias counted as free.
                final String sysId = sysSrv.getSystemId("SAP_LocalSystem");
                if (sysId != null) {
                    Initializer.context.lookup(sysId);
                    isSAP_LocalSystemAliasFree = false;
                }
            } catch (final NamingException tne) {
            	LOGGER.pathT("{0} system does not found.", new Object[] {"SAP_LocalSystem"});
            }

        } catch (final UMException ume) {

        	// Errors are treated as if the alias were taken, so the local connector is not
        	// registered.
        	isSAP_LocalSystemAliasFree = false;

			LOGGER.traceThrowableT(Severity.ERROR, "Error creating local BPEM provider system in PCD", ume);

        } catch (final NamingException ne) {

        	isSAP_LocalSystemAliasFree = false;

			LOGGER.traceThrowableT(Severity.ERROR, "Error creating local BPEM provider system in PCD", ne);
        }

        return isSAP_LocalSystemAliasFree;
	}
}

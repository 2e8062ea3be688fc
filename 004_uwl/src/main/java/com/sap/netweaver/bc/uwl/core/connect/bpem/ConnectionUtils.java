/*
 * Opens the HTTP connection over which BPEM provider requests are sent. A system alias is resolved
 * to a host and protocol through the portal system landscape, and for the local system alias a
 * base URL from Initializer serves as fallback. The result is wrapped in a destination from the
 * destination service, which is found once through JNDI and cached. Callers reach the single
 * instance through getInstance. The outcome goes into the passed ProviderStatus, whose message is
 * set to the last error text, or to null when a connection was made.
 */
package com.sap.netweaver.bc.uwl.core.connect.bpem;

import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.security.api.UMFactory;
import com.sap.security.api.umap.system.ExceptionInImplementationException;
import com.sap.security.api.umap.system.ISystemLandscape;
import com.sap.security.api.umap.system.ISystemLandscapeFactory;
import com.sap.security.api.umap.system.ISystemLandscapeObject;
import com.sap.security.core.server.destinations.api.DestinationService;
import com.sap.security.core.server.destinations.api.HTTPDestination;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ConnectionUtils {
	
	/**
	 * Set on the first getInstance call; the private constructor leaves getInstance as the only
	 * way to obtain an instance.
	 */
	private static ConnectionUtils thisObj;
	
	private DestinationService destService;
	
	/**
	 * Logger instance to be used for all logging purposes
	 */
	private static final Location LOGGER = Location.getLocation(ConnectionUtils.class);


    private ConnectionUtils() {
    }

    public static ConnectionUtils getInstance() {
        if (thisObj == null)
        	thisObj = new ConnectionUtils();
        return thisObj;
    }

	/**
	 * Add HTTP Header specific information to the Connection instance
	 * 
	 * @param systemAlias
	 * @param providerStatus
	 * @return HttpURLConnection
	 * @throws IOException
	 */
	public HttpURLConnection initalizeConnection(String systemAlias, ProviderStatus providerStatus) throws IOException {

		// Holds the latest failure, and each later failure overwrites it. When no base URL is
		// found, the final message is Cannot get Provider URL., which replaces any text set during
		// alias resolution.
		String errorMessage = null;
		String baseURL = null;
		
		// The SAP_LocalSystem alias denotes the local system
		boolean isLocalAlias = "SAP_LocalSystem".equals(systemAlias);
		
		String protocol = "http://";
		
		// Try to resolve the host from the system landscape based on the alias
		ISystemLandscapeFactory factory = UMFactory.getSystemLandscapeFactory();
		ISystemLandscape systemLandscape = factory.getLandscape("EnterprisePortal");
		if(systemLandscape != null) {
			ISystemLandscapeObject sysObj = null;				
			try {				
				sysObj = systemLandscape.getSystemByAlias(systemAlias);
			} catch (ExceptionInImplementationException eiie) {
				errorMessage = "Cannot resolve provider system " + systemAlias + ": "+ eiie.getLocalizedMessage();
				LOGGER.traceThrowableT(100, errorMessage, eiie);
			}
			if(sysObj != null) {
				Object WASHostName = sysObj.getAttribute("wap.WAS.hostname");
				String isHTTPSStr = (String)sysObj.getAttribute("wap.WAS.protocol");
				// Only a protocol attribute equal to https, in any letter case, switches to https;
				// a missing or different value keeps http.
				if(isHTTPSStr != null && "https".equalsIgnoreCase(isHTTPSStr)){
					protocol = "https://";
				}
				if(WASHostName != null) {
					baseURL = protocol + WASHostName;					
				} else {					
					errorMessage = "Cannot resolve provider system " + systemAlias + ": wap.WAS.hostname property is not configured for this system";
				}
			} else if(!isLocalAlias){
				// For the local alias, a missing system is not an error, which leaves the way open
				// for the fallback below.
				errorMessage = "Cannot resolve provider system " + systemAlias + ": No such system alias";
			}			
		} else if(!isLocalAlias){
			errorMessage = "Cannot resolve provider system " + systemAlias + ": Missing ISystemLandscape.TYPE_ENTERPRISE_PORTAL system landscape";
		}
		
		// if the alias is SAP_LocalSystem and neither a base URL nor an error was found,
		// fall back to the local provider base URL
		if(isLocalAlias && baseURL == null && errorMessage == null){
			// Only reached when resolution produced neither a URL nor an error, such as the local
			// alias with no landscape or no matching system. A landscape entry without a hostname,
			// or a lookup exception, sets an error and blocks this fallback.
			baseURL = Initializer.getLocalProviderBaseURL();
		} 
		
		HttpURLConnection http = null;
		if(baseURL != null) {
			DestinationService destService = getDestinationService();
			if(destService != null) {
				try {
					// Each call creates a new destination and connection; neither is cached.
					HTTPDestination myDestination  = (HTTPDestination) destService.createDestination("HTTP");
					URL url = new URL(baseURL + "/sap.com~tc~bpem~him~uwlconn~provider~web/bpemuwlconn");
					myDestination.setUrl(url.toString());
					// Authentication uses an assertion ticket set on the destination rather than
					// credentials in the request.
					myDestination.setAssertionTicketAuthentication();
					http = myDestination.getURLConnection();
					http.setAllowUserInteraction(false);
					// Set up as a POST with an XML body, and doOutput lets callers write the
					// request into the connection's output stream.
					http.setRequestMethod("POST");
					http.setRequestProperty("Connection","Keep-Alive");
					http.setRequestProperty("Content-Type", "text/xml");
					http.setDoOutput(true);
				} catch(Exception e) {
					// Any failure while building the destination or connection leaves http null
					// and is traced with its exception.
					errorMessage = "Cannot create connection.";
					LOGGER.traceThrowableT(500, errorMessage, e);
				}			
			} else {
				errorMessage = "Cannot access DestinationService.";
			}
		} else {
			errorMessage = "Cannot get Provider URL.";
		}
		// Called on every path, so a successful call resets the message to null.
		providerStatus.setMessage(errorMessage);
		return http;
	}	

	private DestinationService getDestinationService() {		
		// A failed lookup leaves the field null, so the next call tries the lookup again instead
		// of caching the failure.
		if(destService == null) {
			try{
		        Properties env= new Properties();
		        env.put("domain", "true");
		        InitialContext ctx = new InitialContext(env);
		        destService = (DestinationService) ctx.lookup("tc~sec~destinations~service");	        
		    }catch(NamingException ne) {
		    	LOGGER.traceThrowableT(500, "Error creating destination to Provider", ne);
		    }			
		}
		return destService;
	}
}

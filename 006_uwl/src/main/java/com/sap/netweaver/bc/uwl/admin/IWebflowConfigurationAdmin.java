package com.sap.netweaver.bc.uwl.admin;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;

import java.util.Collection;
import java.util.HashMap;

/**
 * Used for loading configurations for connectors registered for interactive handlers.
 * 
 */
public interface IWebflowConfigurationAdmin {

	/**
	 * A backend identified by name and client. Both are immutable after construction.
	 */
	public static class R3System {
		private String r3name;
		private String r3client;
		
		public R3System (String r3name, String r3client) {
			this.r3name=r3name;
			this.r3client=r3client;
		}

		public String getR3client() { return r3client; }
		public String getR3name() { return r3name; }
		
	}
	

	/**
	 * A mutable holder with public fields and no validation.
	 */
	public static class SystemInfo {
		/* system alias */
		public String system;
		/* connector */
		public String connector;
		/* wether or not it has already been discovered */
		public boolean alreadyRegistered; 
	}
	
	/**
	 * Every array is null by default, so callers must check for null as well as length.
	 */
	public static class Result {
		public String[] errors = null;	
		public String[] warnings = null;
		/* the systems that could be registered*/
		public String[] successfulSystems = null;
	}

	
	/**
	 * Write the configuration for connections used for a given plugin and for given configuration
	 * 
	 * @param uwlContext context for the configuration service
	 * @return possible warnings/error during the auto-configuration
	 */
	public Result loadConfiguration(UWLContext uwlContext, IUWLConfigurationAdmin uwlConfigurationAdmin, boolean test) throws UWLException;

	
	/**
	 * Write the configuration for connections used for a given plugin and for given configuration
	 * <p>
	 * See formatting in the model for  {@link com.sap.netweaver.bc.uwl.connect.webflow.WebflowConnector}
	 * 
	 * @param uwlContext context for the configuration service
	 * @return possible warnings/error during the auto-configuration
	 */
	public Result loadConfiguration(UWLContext uwlContext, IUWLConfigurationAdmin uwlConfigurationAdmin, HashMap/*<String, String>*/ systemConfigurations) throws UWLException;
	

	/**
	 * use this method to identify if the connector used for a given backend supports optimized pull 
	 * (webflow based) or not.
	 *
	 * @param context the context of this operation
	 * @param beAlias backend system alias for which the corresponding backend connector should be checked
	 * @return true if underlying connector supports optimized pull
	 * @throws ConnectorException if undelying connector cannot be instanciated
	 */
	public boolean isConfiguredForOptimizedPull(UWLContext context, String beAlias) throws ConnectorException;
	
	
	/**
	 * use this method to identify if the connector used for a given backend supports optimized pull 
	 * (webflow based) or not.
	 * 
	 * @param context the context of this operation
	 * @param beAlias backend system alias for which the corresponding backend connector should be checked. cannot be null. 
	 * @return true if underlying connector supports optimized pull
	 * @throws ConnectorException if undelying connector cannot be instanciated
	 */
	public boolean supportsOptimizedPull(UWLContext context,String connector, String beAlias) throws ConnectorException;


	/**
	 * Returns a String, not a boolean like the optimized-pull checks, and declares no checked
	 * exception.
	 */
	public String supportsRealtimeRefresh(UWLContext context, String systemId, String beAlias);


	/**
	 * gets the list of configured backend systems .
	 *
	 * @return all backend systems grouped by connectory type
	 * @throws UWLException if webflow can't be reached or if ABAP does not supports it
	 */
	public SystemInfo[] getSystems(IUWLConfigurationAdmin polManager) throws UWLException;


	/**
	 * gets the list of attributes which are supported for a given backend object type.
	 *
	 * @param objectType the objecttype for which the attributes should be returned
	 * @return a collection of WebflowAttributes
	 */
	public Collection/*<WebflowAttribute>*/ getAttributesForObjectType(
			String objectType,
			UWLContext context,
			String extensionId
	) throws ConnectorException;


	/**
	 * gets the backend object type for a given taskUri
	 *
	 * @param taskUri the task for which the object type should be returned
	 * @return a backend object type
	 */
	public String getObjectTypeFortaskID(
			String taskUri,
			UWLContext context,
			String extensionId)	throws ConnectorException;

	
	/**
	 * gets the system
	 * @param alias
	 */
	public R3System getR3System(String alias);
}

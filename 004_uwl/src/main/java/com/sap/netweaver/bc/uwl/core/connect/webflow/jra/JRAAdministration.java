package com.sap.netweaver.bc.uwl.core.connect.webflow.jra;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Set;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.OpenDataException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Creates, updates or stops the UWL JRA resource adapter
 * 
 * 
 */
public class JRAAdministration 
{
	/**
	 * Holds only a prefix until the constructor appends the ProgramID, so every instance of this
	 * class manages the adapter of one program ID.
	 */
	private String adapterName 			= "UWLRA_"; 
	private String applName			    = "tc~uwl~"; 
	private String connFactoryName 		= "UWLJRA_"; 
	private String applPrefix			= "sap.com/ClonedRA_"; 
	
	/**
	 * The three template names identify the preinstalled JRA template that cloneInstance copies,
	 * while the per-instance names above identify the clone.
	 */
	private static final String templateAdapterName  	= "SAPJRATemplate";
	private static final String templateAppName  		= "sap.com/tc~sapjra~temp";
	private static final String templateFactoryName  	= "TemplateFactory";
	
	/**
	 * The constructor performs all the work. With auto refresh on, it updates an existing adapter
	 * or clones a new one. With auto refresh off, it stops an existing adapter and does nothing
	 * when none is found.
	 */
	public JRAAdministration(Hashtable propValues, boolean isAutoRefreshEnabled) throws UWLJRAException {

		// Get Server Connection (JMX)
		MBeanServerConnection mbsc = null;	
		try {
	    	InitialContext ctx = new InitialContext();
	    	// The JNDI name "jmx" must resolve to an MBeanServerConnection, otherwise the cast
	    	// fails with a ClassCastException, which is not wrapped in UWLJRAException.
	    	mbsc = (MBeanServerConnection) ctx.lookup("jmx");
		} catch (NamingException exc) {
			throw new UWLJRAException(exc);
		}
		
		// A missing ProgramID yields null, and string concatenation then builds names ending in
		// "null", for example "UWLRA_null", instead of failing.
		String programId = (String)propValues.get("ProgramID");
		adapterName 		= adapterName + programId;
		applName   			= applName + programId;
		// For ProgramID "P1" this gives adapter "UWLRA_P1", application "tc~uwl~P1" and factory
		// "UWLJRA_P1Factory".
		connFactoryName 	= connFactoryName + programId + "Factory";

		// The existence check combines the prefix and the application name, e.g.
		// "sap.com/ClonedRA_tc~uwl~P1", because the query runs against the full cloned application
		// name.
		boolean instanceFound = (queryResourceAdapterObjectName(mbsc, applPrefix + applName, adapterName) != null);					
		
		if(isAutoRefreshEnabled){
			if(instanceFound){
				updateInstance(mbsc, propValues);
			}else{
				cloneInstance(mbsc, propValues);
			}				
		}else{
			if(instanceFound){
				cleanupInstance(mbsc);
			}
		}
	}

	/**
	 * Pushes the current propValues into an existing adapter through ApplyChanges and then starts
	 * its application. This step is required because a changed adapter is not assumed to be
	 * running.
	 */
	private void updateInstance(MBeanServerConnection mbsc , Hashtable propValues)throws UWLJRAException{
		
		// The new settings have to be applied to the JRA Resource Adapter immediately in System
		ObjectName resourceAdapter = queryResourceAdapterObjectName(mbsc, applPrefix + applName, adapterName);		
		try {
			// Reading the live settings first means that only the JNDI name and the matching
			// property values change, and all other adapter settings are kept.
			CompositeData adapterSettings = (CompositeData) mbsc.getAttribute(resourceAdapter,"Settings");
			CompositeData newAdapterSettings = getAdapterSettings(adapterSettings, propValues);
	
			String[] signature = {CompositeData.class.getName()};
			Object[] params = {newAdapterSettings};
			CompositeData status = (CompositeData) mbsc.invoke(resourceAdapter, "ApplyChanges", params, signature);

	        // A null status counts as failure here, while for the start call below a null status
	        // is accepted as success.
	        if (status == null) {
	          throw new UWLJRAException("Could not update Resource Adapter " + applName);
	        }
	        else if ("Error".equalsIgnoreCase((String) status.get("Code"))) {
	          throw new UWLJRAException("Could not update Resource Adapter " + applName + ": " + status.get("MessageId"));
	        }
			
	        // start application
			ObjectName  resourceAdapterAppl = queryResourceAdapterApplObjectName( mbsc, applPrefix+applName );
			// The start operation takes no arguments, so both the signature and the parameter
			// arrays are empty.
			signature = new String[] {};
			params = new Object[] {};
			status = (CompositeData) mbsc.invoke(resourceAdapterAppl,"start",params,signature);
			
	        if (status != null && "Error".equalsIgnoreCase((String) status.get("Code"))) {
	          throw new UWLJRAException("Could not start Resource Adapter " + applName + ": " + status.get("MessageId"));
	        }
	        
		} catch (MBeanException exc) {
			throw new UWLJRAException(exc);
		} catch (AttributeNotFoundException exc) {
			throw new UWLJRAException(exc);
		} catch (InstanceNotFoundException exc) {
			throw new UWLJRAException(exc);
		} catch (IOException exc) {
			throw new UWLJRAException(exc);
		} catch (ReflectionException exc) {
			throw new UWLJRAException(exc);
		} catch (OpenDataException exc) {
			throw new UWLJRAException(exc);
		} 
	}
	
	/**
	 * Creates a new adapter by copying the template adapter. All four template MBeans must exist
	 * before anything is created, and each missing one fails with its own message.
	 */
	private void cloneInstance(MBeanServerConnection mbsc , Hashtable propValues)throws UWLJRAException{
		
	    // First get template adapter module
	    ObjectName moduleTemplate = queryResourceAdapterModuleTemplateObjectName( mbsc, templateAppName, templateAdapterName );
	    if (moduleTemplate == null)
	    {
	      throw new UWLJRAException("Resource Adapter Module Template MBean managing template Resource Adapter '"
	                                               + templateAdapterName + "' for J2EE application '" + templateAppName + "' not found");
	    }
	    
	    // Second get managed connection factory
	    ObjectName  managedFactory = queryManagedConnectionFactoryObjectName( mbsc, templateAppName, templateAdapterName );
	    if (managedFactory == null)
	    {
	      throw new UWLJRAException("Managed Connection Factory MBean related to template Resource Adapter '" 
	                                               + templateAdapterName + "' for J2EE application '" + templateAppName + "' not found");
	    }

	    // Third get the resource adapter
	    ObjectName  resourceTemplate = queryResourceAdapterObjectName(mbsc, templateAppName, templateAdapterName );
	    if (resourceTemplate == null)
	    {
	      throw new UWLJRAException("Template Resource Adapter '" + templateAdapterName + "' for J2EE application '"
		                                       + templateAppName + "' not found");
	    }

	    // Fourth get the connection factory
	    ObjectName  connectionFactory = queryConnectionFactoryObjectName( mbsc, templateAppName
															    			 ,templateAdapterName
															    			 ,templateFactoryName );
	    if (connectionFactory == null)
	    {
	      throw new UWLJRAException("Connection Factory '" + templateFactoryName + "' in template Resource Adapter '"
		                                       + templateAdapterName + "' for J2EE application '" + templateAppName + "' not found");
	    }

	    // return values from create operation
	    CompositeData status = null;

	    CompositeData managedFactorySettings = null;
	    CompositeData templateFactorySettings = null;         
	    CompositeData factorySettings = null;         
	    CompositeData templateAdapterSettings = null;         
	    CompositeData adapterSettings = null;         
	    try
	    {
	      // read managed connection factory settings
	      managedFactorySettings = (CompositeData) mbsc.getAttribute(managedFactory, "Settings");
	      // get connection factory settings and changed its JNDI Name (has to be unique)
	      templateFactorySettings = (CompositeData) mbsc.getAttribute(connectionFactory, "Settings");         
	      // The template factory keeps its settings except for the JNDI name, which must be unique
	      // per clone, so the per-program factory name replaces it.
	      factorySettings = updateCompositeData(templateFactorySettings, "JNDIName", connFactoryName );
	      // read resource adapter settings
	      templateAdapterSettings = (CompositeData) mbsc.getAttribute(resourceTemplate, "Settings");
	      // update JNDI name and properties in adapter settings
	      adapterSettings = getAdapterSettings(templateAdapterSettings, propValues );    

	      // create new resource adapter clone
	      String[] signature = {String.class.getName(), CompositeData.class.getName(), CompositeData.class.getName(), CompositeData[].class.getName()};
	      // The parameter order must match the signature above: application name, adapter
	      // settings, managed factory settings, and an array holding one connection factory.
	      Object[] params = {applName, adapterSettings, managedFactorySettings, new CompositeData[]{factorySettings}};
	      // Only applName is passed here, without the "sap.com/ClonedRA_" prefix. The existence
	      // checks in this class expect the clone to appear under the prefixed name.
	      status = (CompositeData) mbsc.invoke(moduleTemplate, "CreateResourceAdapterInstanceFromTemplate", params, signature);            	
	    }
	    catch (MBeanException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (InstanceNotFoundException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (IOException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (ReflectionException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (OpenDataException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (AttributeNotFoundException exc) 
	    {
	      throw new UWLJRAException(exc);
	    }
	    
	    // A null status and an "Error" code both mean failure. Any other code is treated as
	    // success.
	    if (status == null)
	    {
	      throw new UWLJRAException("Could not create Resource Adapter " + applName);
	    }
	    else if ("Error".equalsIgnoreCase((String) status.get("Code")))
	    {
	      throw new UWLJRAException("Could not create Resource Adapter " + applName + ": "
	                                               + status.get("MessageId"));
	    }
		
	}

	/**
	 * Only stops the cloned application and leaves it deployed, so a later run with auto refresh
	 * on can find the adapter and update it.
	 */
	private void cleanupInstance(MBeanServerConnection mbsc)throws UWLJRAException{
		
		try{
	        // stop application
			ObjectName resourceAdapterAppl = queryResourceAdapterApplObjectName( mbsc, applPrefix + applName );
			String[] signature = new String[]{};
			Object[] params = new Object[]{};
			// When no application matches, resourceAdapterAppl is null and the invoke call
			// receives a null ObjectName.
			CompositeData status = (CompositeData) mbsc.invoke(resourceAdapterAppl,"stop",params,signature);				
			
	        if (status != null && "Error".equalsIgnoreCase((String) status.get("Code")))
	        {
	          throw new UWLJRAException("Could not stop Resource Adapter " + applName + ": "
                      + status.get("MessageId"));
	        }		
	        
		}catch (MBeanException exc) {
			throw new UWLJRAException(exc);
		} catch (InstanceNotFoundException exc) {
			throw new UWLJRAException(exc);
		} catch (IOException exc) {
			throw new UWLJRAException(exc);
		} catch (ReflectionException exc) {
			throw new UWLJRAException(exc);
		} 		
	}	
	
	/**
	 * Returns copies with the adapter JNDI name set to adapterName. It overwrites the value of
	 * each template property whose Name is a key in propValues, and leaves the other properties
	 * untouched.
	 */
	private CompositeData getAdapterSettings(CompositeData templateAdapterSettings, Hashtable<String,String> propValues) 
																														throws OpenDataException
	{
	    
	    // change resource adapter JNDI name
		CompositeData cd1 = updateCompositeData(templateAdapterSettings, "JNDIName", adapterName );		
		
	    // The props array comes from the copied composite data. The elements are replaced in place
	    // and then written back through updateCompositeData below.
	    CompositeData[] props = (CompositeData[]) cd1.get("Properties");
	    
	    //Update Properties
	    for(int i = 0; i < props.length; i++){
	    	// Entries in propValues that match no template property are ignored, and no new
	    	// properties are added.
	    	if(propValues.containsKey(props[i].get("Name"))){
		    	props[i] = updateCompositeData(props[i], "Value", propValues.get(props[i].get("Name")));
	    	}		
	    }
	    CompositeData updatedCD = updateCompositeData(cd1, "Properties", props);	
	    return updatedCD;
	}
	
	/**
	 * Returns true if the application is started; otherwise false.
	 * 
	 * @param mbsc  the MBean server connection
	 * @param applName  the name of the J2EE application
	 * @return  true if the application is started; otherwise false
	 * @throws NullPointerException  thrown if mbsc is null
	 *  
	 */
	private boolean isResourceAdapterStarted(MBeanServerConnection mbsc, String applName) throws UWLJRAException
	{
	    // This check is explicit so that a null connection fails with a clear message instead of
	    // failing inside queryNames.
	    if (mbsc == null)
	    {
	      throw new NullPointerException("MBean server connection cannot be null");
	    }
	
	    String searchPattern = "*:*,cimclass=SAP_ITSAMJ2eeApplication,name=" + applName;
	    try
	    {
	      Set objectNameSet = mbsc.queryNames(new ObjectName(searchPattern), null);
	      if (objectNameSet.isEmpty())
	      {
	        return false;
	      }
	      // When several applications match, an arbitrary first element of the set is used.
	      ObjectName objNameAppl = (ObjectName) objectNameSet.iterator().next();
		  // Only state 1 counts as started. A missing attribute surfaces as UWLJRAException, and a
		  // null value would throw on unboxing.
		  int state = (Integer) mbsc.getAttribute(objNameAppl, "state");
	      if (state != 1) {
	    	  return false;
		  }
	      return true;
	    }
	    catch (MalformedObjectNameException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (IOException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (AttributeNotFoundException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (ReflectionException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (MBeanException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (InstanceNotFoundException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	}	
	
	/**
	 * Returns the JMX JCA resource adapter object name.
	 * Returns null in case the resource adapter is not installed yet.
	 * 
	 * 
	 * @param mbsc  the MBean server connection
	 * @param appName  the name of the J2EE application
	 * @param adapterName  the name of the resource adapter
	 * @return  the resource adapter object name
	 * @throws NullPointerException  thrown if mbsc is null
	 * @throws IllegalArgumentException  thrown if appName or adapterName is null/empty 
	 */
	private static ObjectName queryResourceAdapterObjectName(MBeanServerConnection mbsc, String appName, String adapterName) 
	    throws  UWLJRAException
	{
	    ObjectName  result;
	
	    if (mbsc == null)
	    {
	      throw new NullPointerException("MBean server connection cannot be null");
	    }
	
	    if ((appName == null) || (appName.length() == 0))
	    {
	      throw new IllegalArgumentException("Application name cannot be null or empty");
	    }
	
	    if ((adapterName == null) || (adapterName.length() == 0))
	    {
	      throw new IllegalArgumentException("Adapter name cannot be null or empty");
	    }
	
	    // The pattern uses the property-list wildcard, so extra key properties on the MBean still
	    // match. Names that contain ',', '=', ':' or '*' would change the pattern or make it
	    // malformed.
	    String searchPattern = "*:*,cimclass=SAP_ITSAMJ2eeResourceAdapter," 
	                                    + "J2EEApplication=" + appName + ","
	                                    + "SAP_ITSAMJ2eeResourceAdapter.Name=" + adapterName;
	    Set objectNameSet = null;                    
	    try
	    {
	      objectNameSet = mbsc.queryNames(new ObjectName(searchPattern), null);
	    }
	    catch (MalformedObjectNameException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (IOException exc)
	    {
	      throw new UWLJRAException(exc);
	    }                                        
	    
	    // An empty result is reported as null, never as an exception, and callers rely on this
	    // null to decide whether the adapter exists.
	    if (objectNameSet.isEmpty()) 
	    {
	      result = null;
	    }
	    else
	    {
	      result = (ObjectName) objectNameSet.iterator().next();
	    }
	
	    return result;
	}
	
	  /**
	   * Returns the JMX lifecycle object of a J2EE enterprise application.
	   * 
	   * 
	   * @param mbsc  the MBean server connection
	   * @param applName  the name of the J2EE enterprise application
	   * @return  the JMX lifecycle object
	   * @throws NullPointerException  thrown if mbsc is null
	   * @throws IllegalArgumentException  thrown if applName is null/empty 
	   */
	private static ObjectName queryResourceAdapterApplObjectName(MBeanServerConnection mbsc, String applName) throws UWLJRAException
	{
	    ObjectName  result;
	
	    if (mbsc == null)
	    {
	      throw new NullPointerException("MBean server connection cannot be null");
	    }
	
	    if ((applName == null) || (applName.length() == 0))
	    {
	      throw new IllegalArgumentException("application name cannot be null or empty");
	    }
	
	    // This pattern is the same one isResourceAdapterStarted uses, so both methods locate the
	    // same application MBean.
	    String searchPattern = "*:*,cimclass=SAP_ITSAMJ2eeApplication,name=" + applName;                    
	    Set objectNameSet = null;
	    try
	    {
	      objectNameSet = mbsc.queryNames(new ObjectName(searchPattern), null);
	    }
	    catch (MalformedObjectNameException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (IOException exc)
	    {
	      throw new UWLJRAException(exc);
	    }                                        
	
	    if (objectNameSet.isEmpty()) 
	    {
	      result = null;
	    }
	    else
	    {
	      result = (ObjectName) objectNameSet.iterator().next();
	    }
	
	    return result;
	}
	
	/**
	 * Returns the JMX template object name.
	 * 
	 * 
	 * @param mbsc  the MBean server connection
	 * @param templateAppName  the name of the J2EE application
	 * @param templateAdapterName  the name of the resource adapter
	 * @return  the JMX template object name
	 * @throws NullPointerException  thrown if mbsc is null
	 * @throws IllegalArgumentException  thrown if any of the mandatory parameters is null/empty 
	 */
	private static ObjectName queryResourceAdapterModuleTemplateObjectName(MBeanServerConnection mbsc, String templateAppName, String templateAdapterName) 
	    throws UWLJRAException
	{
	    ObjectName  result;
	
	    if (mbsc == null)
	    {
	      throw new NullPointerException("MBean server connection cannot be null");
	    }
	
	    if ((templateAppName == null) || (templateAppName.length() == 0))
	    {
	      throw new IllegalArgumentException("Template application name cannot be null or empty");
	    }
	
	    if ((templateAdapterName == null) || (templateAdapterName.length() == 0))
	    {
	      throw new IllegalArgumentException("Template adapter name cannot be null or empty");
	    }
	
	    String searchPattern = "*:*,cimclass=SAP_ITSAMJ2eeResourceAdapterModuleTemplate,"
	                                                   + "ResourceAdapterTemplateApplication=" + templateAppName + ","                                                  
	                                                   + "SAP_ITSAMJ2eeResourceAdapterModuleTemplate.Name=" + templateAdapterName;   
	    Set objectNameSet = null;                    
	    try
	    {
	      objectNameSet = mbsc.queryNames(new ObjectName(searchPattern), null);
	    }
	    catch (MalformedObjectNameException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (IOException exc)
	    {
	      throw new UWLJRAException(exc);
	    }                                        
	    
	    if (objectNameSet.isEmpty()) 
	    {
	      result = null;
	    }
	    else
	    {
	      result = (ObjectName) objectNameSet.iterator().next();
	    }
	
	    return result;
	}
	
	/**
	 * Returns the JMX managed connection factory object name.
	 * Returns null in case the resource adapter is not installed yet.
	 * 
	 * 
	 * @param mbsc  the MBean server connection
	 * @param templateAppName  the name of the J2EE application
	 * @param templateAdapterName  the name of the resource adapter
	 * @return  the managed connection factory object name
	 * @throws NullPointerException  thrown if mbsc is null
	 * @throws IllegalArgumentException  thrown if templateAppName or templateAdapterName is null/empty 
	 */
	private static ObjectName queryManagedConnectionFactoryObjectName(MBeanServerConnection mbsc, String templateAppName, String templateAdapterName) 
	    throws UWLJRAException
	{
	    ObjectName  result;
	
	    if (mbsc == null)
	    {
	      throw new NullPointerException("MBean server connection cannot be null");
	    }
	
	    if ((templateAppName == null) || (templateAppName.length() == 0))
	    {
	      throw new IllegalArgumentException("Template application name cannot be null or empty");
	    }
	
	    if ((templateAdapterName == null) || (templateAdapterName.length() == 0))
	    {
	      throw new IllegalArgumentException("Template adapter name cannot be null or empty");
	    }
	
	    // All three resource adapter keys carry the same template adapter name, so the query
	    // assumes the module and the JCA resource share the adapter's name.
	    String searchPattern = "*:*,cimclass=SAP_ITSAMJ2eeJCAManagedConnectionFactory," 
	                                                   + "J2EEApplication=" + templateAppName + ","
	                                                   + "ResourceAdapter=" + templateAdapterName + ","                                                   
	                                                   + "ResourceAdapterModule=" + templateAdapterName + ","
	                                                   + "JCAResource=" + templateAdapterName;
	    Set objectNameSet = null;                    
	    try
	    {
	      objectNameSet = mbsc.queryNames(new ObjectName(searchPattern), null);
	    }
	    catch (MalformedObjectNameException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (IOException exc)
	    {
	      throw new UWLJRAException(exc);
	    }                                        
	    
	    if (objectNameSet.isEmpty()) 
	    {
	      result = null;
	    }
	    else
	    {
	      result = (ObjectName) objectNameSet.iterator().next();
	    }
	
	    return result;
	}
	
	/**
	 * Returns the JMX connection factory object name.
	 * 
	 * @param mbsc  the MBean server connection
	 * @param templateAppName  the name of the J2EE application
	 * @param templateAdapterName  the name of the resource adapter
	 * @param templateFactoryName  the name of the connection factory
	 * @return  the connection factory object name
	 * @throws NullPointerException  thrown if mbsc is null
	 * @throws IllegalArgumentException  thrown if any of the mandatory parameters is null/empty 
	 */
	private static ObjectName queryConnectionFactoryObjectName(MBeanServerConnection mbsc, String templateAppName, String templateAdapterName, String templateFactoryName) 
	    throws UWLJRAException
	{
	    ObjectName  result;
	
	    if (mbsc == null)
	    {
	      throw new NullPointerException("MBean server connection cannot be null");
	    }
	
	    if ((templateAppName == null) || (templateAppName.length() == 0))
	    {
	      throw new IllegalArgumentException("Template application name cannot be null or empty");
	    }
	
	    if ((templateAdapterName == null) || (templateAdapterName.length() == 0))
	    {
	      throw new IllegalArgumentException("Template adapter name cannot be null or empty");
	    }
	
	    if ((templateFactoryName == null) || (templateFactoryName.length() == 0))
	    {
	      throw new IllegalArgumentException("Template factory name cannot be null or empty");
	    }
	
	    String searchPattern = "*:*,cimclass=SAP_ITSAMJ2eeJCAConnectionFactory," 
	                                                   + "J2EEApplication=" + templateAppName + ","
	                                                   + "ResourceAdapter=" + templateAdapterName + ","
	                                                   + "SAP_ITSAMJ2eeJCAConnectionFactory.InstanceID=" + templateFactoryName;                                                                                                 
	    Set objectNameSet = null;                    
	    try
	    {
	      objectNameSet = mbsc.queryNames(new ObjectName(searchPattern), null);
	    }
	    catch (MalformedObjectNameException exc)
	    {
	      throw new UWLJRAException(exc);
	    }
	    catch (IOException exc)
	    {
	      throw new UWLJRAException(exc);
	    }                                        
	    
	    if (objectNameSet.isEmpty()) 
	    {
	      result = null;
	    }
	    else
	    {
	      result = (ObjectName) objectNameSet.iterator().next();
	    }
	
	    return result;
	}
	
	  /**
	   * Updates the value of a composite data item with a specified item name.
	   * 
	   * 
	   * @param compositeData  the composite data object to be adjusted
	   * @param updateItemName  the update item name
	   * @param updateItemValue  the new update item value
	   * @return the manipulated composite data object
	   * @throws NullPointerException  thrown if compositeData is null
	   * @throws IllegalArgumentException  thrown if updateItemName is null or empty
	   */
	private CompositeDataSupport updateCompositeData(CompositeData compositeData, String updateItemName, Object updateItemValue) throws OpenDataException
	{
	    if (compositeData == null)
	    {
	      throw new NullPointerException("Composite data cannot be null");
	    }
	
	    if ((updateItemName == null) || (updateItemName.length() == 0))
	    {
	      throw new IllegalArgumentException("Update item name cannot be null or empty");
	    }
	
	    // The result is rebuilt from the composite type's full key set, so it has the same type as
	    // the input. An updateItemName that is not in the type is silently ignored.
	    String[] itemNames = compositeData.getCompositeType().keySet().toArray(new String[0]);
	    Object[] itemValues = new Object[itemNames.length];
	    String itemName;
	    for (int i = 0; i < itemNames.length; i++)
	    {
	      itemName = itemNames[i];
	      if (updateItemName.equals(itemName))
	      {
	        itemValues[i] = updateItemValue;
	      }
	      else
	      {
	        // A CompositeData of a given type holds every key of that type, so this check only
	        // guards against inconsistent implementations.
	        itemValues[i] = (compositeData.containsKey(itemName) ? compositeData.get(itemName) : null);
	      }
	    }
	    // Returns a new object and leaves the input unchanged. CompositeDataSupport throws
	    // OpenDataException if the new value does not match the item's open type.
	    return new CompositeDataSupport(compositeData.getCompositeType(), itemNames, itemValues);
	}
}

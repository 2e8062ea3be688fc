/*
 * Connects to the worklist configuration API for the logged-in user and finds which registered
 * configuration holds a given item type. The constructor fills the manager and admin fields that
 * getConfiguration reads, so it must have found the service before that method is called.
 * saveConfiguration takes its context and admin from a ServiceHelper instead. When updating, it
 * uses getConfiguration to choose the configuration to unregister.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;

import java.util.Iterator;
import java.util.Set;

/*
 * Utility for accessing the UWL configuration API
 */
public class ItemTypeUtils {
	private IUWLConfigurationManager mConfigManager;
	private IUWLConfigurationAdmin mConfigAdmin;
	
	/*
	 * the constructor must initialize the API connections
	 */
	public ItemTypeUtils() throws UWLException
	{
		IUWLService service = null;

		IWDClientUser user = WDClientUser.getLoggedInClientUser();
		
		UWLContext uwlContext = new UWLContext();
		uwlContext.setUser(user.getSAPUser());

		// The fields are set only when this lookup returns an IUWLService; otherwise they stay
		// null.
		Object o = WDPortalUtils.getServiceReference("UniversalWorklistService");
		if (o instanceof IUWLService){
			service = (IUWLService)o;
			
			mConfigManager = service.getConfigurationManager(uwlContext);
			mConfigAdmin = mConfigManager.getConfigAdmin(uwlContext);
		}
	}
	
	/*
	 * searches the registered configurations for the one containing the given item type;
	 * if none contains it, the last configuration examined is returned
	 */
	public String getConfiguration(ItemType itemType){
		
		// Matching is by item type name only, and an empty set of configurations leaves the result
		// null.
		Set allConfigurations = mConfigAdmin.getRegisteredConfigurations();
		ConfigurationRoot configRoot;
		
		ItemType itemTypeFound = null;
		
		String configurationName = null;
		for (Iterator iter = allConfigurations.iterator(); 
				iter.hasNext(); ){
				configurationName = (String)iter.next();
				
			configRoot = mConfigManager.getConfigurationRoot(configurationName);
			if ((itemTypeFound = configRoot.getItemType(itemType.getName())) != null){
				return configurationName;
			}
			
		}
		
		return configurationName;
	}
	
	// store a copy of the portal's ServiceHelper for later use
    private ServiceHelper sh = new ServiceHelper();
    
    private void saveConfiguration(boolean updateExisting, ItemType itemType, String configurationName) 
	throws UWLException
    {
    	IUWLService service = null;
    
    	// A null item type ends the call before any service lookup.
    	if (itemType == null){
    		return;
    	}

    	
    	WDClientUser.getLoggedInClientUser();
    	UWLContext uwlContext;
		IUWLConfigurationAdmin configAdmin;
		
			Object o = WDPortalUtils.getServiceReference("UniversalWorklistService");
			if (o instanceof IUWLService){
				service = (IUWLService)o;
		    	
				uwlContext = sh.getUWLContext();
				configAdmin = sh.getConfigAdmin();
				
				
				// Either branch overwrites the configurationName argument, so the passed value is
				// never used.
				if (updateExisting == false){
					configurationName = "";
				}
				else{
					
					//find the configuration holding this item type and unregister it
					new ItemTypeUtils();
					
					// The lookup runs through this instance's constructor-set fields, while the
					// unregister below uses the ServiceHelper's admin and context.
					configurationName = getConfiguration(itemType);
					
					configAdmin.unregisterConfiguration(uwlContext, configurationName);
				}
		}
    }
}

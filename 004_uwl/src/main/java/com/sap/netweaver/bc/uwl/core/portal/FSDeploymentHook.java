/*
 * Deploys UWL configuration files from a folder under the global system directory each time
 * readDeployables is called. The eagerly created singleton resolves that directory once,
 * preferring the application system profile over the sys.global.dir system property. Each
 * uwl_*.xml or uwl_*.zip file is registered with the configuration admin obtained from BootStrap,
 * replacing any configuration with the same namespace, and then renamed with a .bak suffix so it
 * no longer matches. Before that, each .bak file whose original is present is deleted.
 */
package com.sap.netweaver.bc.uwl.core.portal;

import com.sap.engine.services.configuration.appconfiguration.ApplicationConfigHandlerFactory;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public final class FSDeploymentHook
{
	private static Location location = Location.getLocation(FSDeploymentHook.class.getName());
	private String KM_FOLDER = "/config/cm/etc/uwl";
	private    String SYSTEM_FOLDER = System.getProperty("sys.global.dir");
	/**
	 * Created during class initialization, so the JNDI lookup in the constructor runs at that
	 * point.
	 */
	private static FSDeploymentHook instance = new FSDeploymentHook();
	
	private FSDeploymentHook()
	{
	    /* The system property sys.global.dir may be unset, so the global
	    directory is taken from the application system profile instead.
	    */
	    try{
	        // On NamingException the value from the system property is kept.
	        Context ctx = new InitialContext();
	        ApplicationConfigHandlerFactory appCfgHdl = (ApplicationConfigHandlerFactory) ctx.lookup("ApplicationConfiguration");	        
	        Properties systemProfile = appCfgHdl.getSystemProfile();
	        SYSTEM_FOLDER = systemProfile.getProperty("SYS_GLOBAL_DIR");
	    }catch(NamingException e){
	        // keep the value of the system property
	    }
	}
	
	
	public static FSDeploymentHook getFSDeploymentHook()
	{
		return instance;
	}
	
	public boolean readDeployables()
	{
		// The directory path is built by plain string concatenation of the base folder and the
		// fixed subpath.
		File uwlFolder = new File( SYSTEM_FOLDER + KM_FOLDER);
		if( ! uwlFolder.exists())
		{
			location.debugT("Nothing to do: /etc/uwl folder not found. So there might not be any files deployed ");
			return false;
		}
		if( ! uwlFolder.isDirectory())
		{
			location.debugT("Nothing to do: /etc/uwl is not a folder");
			return false;
		}
		try
		{
			File collection[] = uwlFolder.listFiles();
			if( (collection == null) || (collection.length == 0)) {
				location.debugT("Nothing to do: /etc/uwl has no children");
				return false;
			}
			
			String name;
			// The first pass collects all files that are not backups, the second
			// pass deletes every .bak file whose original file is present.
			int size = collection.length;
			ArrayList validFilesArray = new ArrayList();
			for(int i = 0; i < size; i++)
            {
				if( collection[i].isFile() ){
					// Full paths are compared in lower case, so "UWL_A.XML.BAK" pairs with
					// "uwl_a.xml".
					String test = collection[i].toString().toLowerCase(Locale.ENGLISH);
					if(!test.endsWith(".bak"))
						validFilesArray.add(test); // maintain an array of all the 'non back up files'
				}
            }
			for(int i = 0; i < size; i ++)
			{
				if( collection[i].isFile() ){
					String test = collection[i].toString().toLowerCase(Locale.ENGLISH);
					if(test.endsWith(".bak"))
					{
						// Example: ".../uwl_tasks.xml.bak" minus its last four characters is
						// ".../uwl_tasks.xml"; if that file is listed, the backup is deleted.
						int index = validFilesArray.indexOf(test.substring(0,test.length()-4));
						if (index != -1)
							collection[i].delete();
					}
				} 
			}
				
			
			
			for(int i = 0; i < collection.length; i++)
			{
				File resource = collection[i];
				
				// Backups deleted above are still in the array but no longer files, so they are
				// skipped here.
				if( ! resource.isFile())
				{
					continue;
				}
				String fullname = resource.toString();
				name = fullname.substring(fullname.lastIndexOf(File.separatorChar) + 1, fullname.length());
				String test = name.toLowerCase(Locale.ENGLISH);
				boolean bXML = test.endsWith(".xml");
				boolean bZip = test.endsWith(".zip");
				
				if (bXML || bZip) {
				    location.debugT(" Found " + name + " with XML or ZIP ");
					if( ! test.startsWith("uwl_") )
					{
					    location.warningT(name + " Doesnt start with uwl_ . Ignoring the file."); 
						continue;
					}
					
					int start = "uwl_".length();
					// ".xml" and ".zip" are both four characters, so one end index serves both,
					// e.g. "uwl_tasks.zip" gives namespace "tasks", and "uwl_.xml" has start equal
					// to end and is skipped. The namespace keeps its original case.
					int end = name.length() - ".xml".length();
					
					if(start >= end)
					{
					    location.warningT(name + " too short . Ignoring the file."); 
						continue;
					}
					try{
						String namespace = name.substring(start,end);
						
						InputStream is = new FileInputStream(resource);
						UWLContext context = null;
						IUWLConfigurationAdmin configManager = BootStrap.getInstance().getConfigurationAdmin();
						// An existing configuration with this namespace is unregistered first, so
						// the file replaces it.
						if(configManager.isConfigurationRegistered(namespace))
						    configManager.unregisterConfiguration(context, namespace);
						if(bXML)
								configManager.registerConfigurationXml( context, namespace, is, ConfigurationRoot.IConfigurationOwner.SAP);
						else
								configManager.registerConfigurationZip( context, namespace, is, ConfigurationRoot.IConfigurationOwner.SAP);
						
						location.debugT("Succesfully deployed configuration " + namespace );
						try
						{
							is.close();
						}
						catch(Exception e){
							// ignore since the stream was read
						}
						
						// The renamed file ends in .bak and is not deployed again; a later call
						// deletes it if a new original appears.
						resource.renameTo(new File(fullname +".bak"));
					}catch(UWLException e){
						Logger.logException(location, Logger.CONFIG, e, name);
					}catch(Exception e){
						Logger.logException(location, Logger.CONFIG, e, name);
					}
				}
			}			
			// Returns true once the folder is processed, even if single files failed; false for a
			// missing, non-directory or empty folder or an error listing it.
			return true;
		}
		catch(Exception e)
		{
			Logger.logException(location, Logger.CONFIG, e, null);
			return false;	
		}
	}
	
}

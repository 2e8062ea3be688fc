package com.sap.netweaver.bc.uwl.admin;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Used for registering and unregistering UWL configurations containing types, views etc.
 * 
 */
public interface IUWLConfigurationAdmin extends IUWLConfigurationManager {

	/**
	 * Registers an uwl configuration.
	 * @param id the id for the configuration being registered
	 * @param configFile a reference to the configuration file
	 * @param owner the owner of this configuration. Used for filtering
	 */
	public RegistrationResult registerConfiguration(UWLContext uwlContext, String id, ConfigurationFile configFile, ConfigurationRoot.IConfigurationOwner owner) throws UWLException;


	/**
	 * Registers an uwl configuration.
	 * @param id the id for the configuration being registered
	 * @param xml the configuration as a xml stream
	 * @param owner the owner of this configuration. Used for filtering
	 */
	public RegistrationResult registerConfigurationXml(UWLContext uwlContext, String id, InputStream xml, ConfigurationRoot.IConfigurationOwner owner) throws UWLException;

	/**
	 * Registers an uwl configuration.
	 * @param id the id for the configuration being registered
	 * @param zip the configuration as a zip stream
	 * @param owner the owner of this configuration. Used for filtering
	 */
	public RegistrationResult registerConfigurationZip(UWLContext uwlContext, String id, InputStream zip, ConfigurationRoot.IConfigurationOwner owner) throws UWLException;


	/** 
	 * same as registerConfiguration.
	 * will add an extension system alias  (systemAlias) to every item type being registered (type_systemAlias)
	 * so that the views for a plugin are not reused by alias
	 * @param context
	 * @param id
	 * @param configFile
	 * @param owner
	 * @param systemAlias
	 * @throws UWLException
	 */
	public RegistrationResult registerConfigurationForASystem(UWLContext context, String id, String systemAlias,
			ConfigurationFile configFile, ConfigurationRoot.IConfigurationOwner owner) throws UWLException;

	/**
	 * Registers only item types under the id, with no views.
	 */
	void registerItemTypes(UWLContext uwlContext, String id, List itemTypes, ConfigurationRoot.IConfigurationOwner owner) throws UWLException;

	/**
	 * Takes views and item types as Lists, with no navigation node.
	 */
	public void registerConfiguration(UWLContext uwlConfig, String id, List views, List itemTypes, ConfigurationRoot.IConfigurationOwner owner) throws UWLException;

	/**
	 * Takes Collections and also a navigation node.
	 */
	public void registerConfiguration(UWLContext uwlConfig, String id, Collection/*<UWLView>*/ views, Collection/*<ItemType>*/ itemTypes, NavigationNode navigationNode, ConfigurationRoot.IConfigurationOwner owner) throws UWLException;

	
	/**
	 * Unregister the information associated with this Id
	 */
	public void unregisterConfiguration(UWLContext uwlContext, String id) throws UWLException;


	/**
	 * Unregister the information associated starting with this Id. Can be used for deactivating all 
	 * RFC specific configurations or only those belonging to a generix abap class etc
	 * 
	 */
	public int unregisterConfigurationsBeginningWith(UWLContext uwlContext, String id) throws UWLException;

	
	/**
	 * Returns the ids of registered configurations; getRegisteredConfigurationDetails gives the
	 * ConfigurationInfo for each.
	 */
	public Set/*<Strings>*/ getRegisteredConfigurations();
	
	/**
	 * Offers a method to display Id, owner and date of registration
	 * Note that returned object is of type List<ConfigurationInfo>
	 * @return List<ConfigurationInfo> of all active configurations
	 */
	public List getRegisteredConfigurationDetails();

	/**
	 * Gives the registration details for one id.
	 */
	public ConfigurationInfo getConfigurationInfo(String id) throws UWLException;

	/**
	 * 
	 * @param id
	 * @return null if id refers to a xml configuration, otherwise the underlying xml 
	 */
	public String downloadXmlFromZip(String id) throws UWLException;
	
	/**
	 * Declared as Object, so callers must check the runtime type.
	 */
	public Object downloadConfigurationContent(String id) throws UWLException;
	
	/**
	 * Returns the DTD that configuration xml is written against.
	 */
	public String getConfigurationDtd();


	/** adds an ibm style personalization to a given view.
	 * this is intended for admin use only and the change will be at the system wide level.
	 * 
	 * @param context
	 * @param view
	 */
	public void addPersonalized(UWLContext context, UWLView view) throws UWLException;

	/**
	 * removes a personalized view, reverting it to the hard coded version. 
	 * @param context
	 * @param viewId
	 */
	public int removePersonalizedView(UWLContext context, String viewId) throws UWLException;

	/**
	 * Works by user id alone, with no context, so it may be called outside a user session.
	 */
	public int removePersonalizedViewsForUser(String userId) throws UWLException;

	/**
	 * remove the specifye personalized views. Normally not used 
	 * @param viewId
	 * @throws UWLException
	 */
	public int removePersonalized(String viewId[]) throws UWLException;

	/**
	 * removes all personalization with this given ID for all users
	 * 
	 * @param viewId
	 */
	public int removePersonalizedViewForAllUsers(String viewId) throws UWLException;

	/** adds an ibm style personalization to a given NavigationNode.
	 * 
	 * @param context context to process the request
	 * @param viewId the id of the view
	 * @param node the personalized navigation node
	 * @throws UWLException
	 */
	public void addPersonalized(UWLContext context, String viewId, NavigationNode node) throws UWLException;

	/**
	 * removes a personalized NavigationNode, reverting it to the hard coded version. 
	 * @param context context to process the request
	 * @param nodeId the id of the navigation node
	 */
	public void removePersonalizedNavigationNode(UWLContext context, String nodeId) throws UWLException;
	
	/**
	 * Each entry names an external type and the item types that share it.
	 */
	public ConflictInfo[] getConflictingItemtypes(UWLContext context);

	/**
	 * Takes the view id and the context.
	 */
	public UWLView getOriginalView(String id,
			UWLContext context);
}

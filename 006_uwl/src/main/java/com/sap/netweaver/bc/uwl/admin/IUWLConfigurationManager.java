package com.sap.netweaver.bc.uwl.admin;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.CustomAttributes;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A UWL Configuration is loaded and registered upon startup off all UWL Plugins.
 * After registration, all configurations are merged into one. Any of its views/subviews 
 * can be changed (administered or personalized).
 * 
 */
public interface IUWLConfigurationManager {

	/**
	 * @return a copy of all views managed by this Manager
	 */
	public Map/*<String id, View>*/ getAllViews();


	/** 
	 * @param id id of the view to retrieve
	 * @return null if no view if found for this id.
	 */
	public UWLView getView(String id);


	/** 
	 * @param itemTYpe the associated item type
	 * @return null if no view if found for this itemType
	 */
	public UWLView getViewForItemType(String itemTYpe);


	/**
	 *
	 * @param portalUser the portal user for which the personalized view ids should be picked
	 * @return an ordered set of personalized view ids for this portal user 
	 */
	public String[] getPersonalizedViewIds(String portalUser) throws UWLException;


	/**
	 * @param portalUser the portal user for which the personalized view should be picked
	 * @param viewId id of the view to retrieve
	 *
	 * @return null if no personalied view if found  for this id.
	 */
	public UWLView getPersonalizedView(String portalUser, String viewId) throws UWLException;


	/**
	 * @param ItemTYpe itemTYpe for which this id should be retrieved
	 * @returns an item type for the given id. null when no such item type exists.
	 */
	public ItemType getItemType(String ItemTYpe);


	/**
	 * @return the item types managed by this Manager
	 */
	public Map/*<String ItemType,Item>*/ getAllItemTypes();


	/**
	 * @return the navigationnode types managed by this Manager
	 */
	public NavigationNode getNavigationNode(String navigationNode);

	/**
	 * @return the navigationnode types managed by this Manager
	 */
	public Map/*<String NavigationNode,Item>*/ getNavigationNodes();


	/**
	 * @return an ordered List<NavigationNode> managed by this Manager for a give groupId
	 */
	public List/*<NavigationNodes>*/ getNavigationNodesForGroupId(String groupId);


	/**
	 * @return an ordered List<NavigationNode> managed by this Manager for a give viewId
	 */
	public List/*<NavigationNode>*/ getNavigationNodesForViewId(String viewId);


	/**
	 * @return the personalized navigation node for the given user and node id
	 */
	public NavigationNode getPersonalizedNavigationNode(String failuidP, String nodeIdP) throws UWLException;


	/**
	 * The parameter name is kept as declared; by the methods above it is the portal user.
	 */
	public NavigationNode[] getAllPersonalizedNavigationNodes(String failuidP) throws UWLException;


	/**
	 * The ids matching getAllPersonalizedNavigationNodes for the same user.
	 */
	public String[] getAllPersonalizedNavigationNodeIds(String failuidP) throws UWLException;


	/**
	 * Use {@link Action} to retrieve an instance of a given action. A clone is internally created
	 * 
	 * @param itemID  for which this type should be retrieved
	 * @returns a item of this type for the given ItemID. null when no such node exists.
	 */
	public Action getActionForItemType(String itemID, String actionId);


	/**
	 * gets cloned set of actions for a given item type
	 * @param itemType
	 */
	public Map/*<String actionId,Action action>*/ getAllActionsForItemType(String itemType);


	/**
	 * Returns the menu items for the given item type.
	 */
	public MenuItemCollection getMenuItemCollectionForItemType(String itemType);


	/**
	 * gets custom attribute for delta updates
	 * @param itemType
	 */
	public CustomAttributes[] getCustomAttributesForDeltaPull(String itemType);


	/**
	 * gets custom attribute for pulls
	 * @param itemType
	 */
	public CustomAttributes[] getCustomAttributes(String itemType);


	/**
	 * instanciates a new Configuration administrator for UWL.
	 * <p>
	 * The intented user is the portal administrator.
	 *
	 * @param uwlContext the context of this operation
	 * @return a configuration administrator
	 */
	public IUWLConfigurationAdmin getConfigAdmin(UWLContext uwlContext);


	/**
	 * instanciates a new Webflow Configuration administrator  (as opposed to admin for UWL)
	 * <p>
	 * Intended used is the portal administrator.
	 *
	 * @param context the context of this operation
	 * @return a webflow configuration administrator
	 */
	public IWebflowConfigurationAdmin getWebflowConfigAdmin(UWLContext context);


	/** 
	 * in internal use.
	 * @return the default UWl configuration.
	 */
	public ConfigurationRoot getDefaultConfiguration();


	/**
	 * Returns the descriptions for the given item type.
	 */
	public Descriptions getDescriptions(String itemType);


	/**
	 * Check if the configuration with this name is registers
	 */
	public boolean isConfigurationRegistered(String id);


	/**
	 * Looks up the root of a registered configuration by its id.
	 */
	public ConfigurationRoot getConfigurationRoot(String id);


	/**
	 * @return a list of configurations that are not registered and not delivered with UWL 
	 * although they might be installed in a SP
	 */
	public Set getConfigurationsNotShipped();
}

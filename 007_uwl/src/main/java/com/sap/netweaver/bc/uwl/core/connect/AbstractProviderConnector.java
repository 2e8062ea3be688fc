/*
 * Works out which configured item type applies to an item, and keeps one registry of action
 * handlers keyed by handler id. computeItemTypeIdForItem asks the configuration manager's
 * ItemTypeCache for candidate item types in three tiers: customized, owned by SAP, then owned by
 * UWL. Each tier is keyed by the item's connector id, system id and external type. The method
 * returns the name of the first type whose criteria match the item through FilterUtil. The static
 * handler map is filled when the class loads and is shared by every caller of getActionHandler and
 * registerActionHandler.
 */
package com.sap.netweaver.bc.uwl.core.connect;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.core.action.ExternalAppLauncher;
import com.sap.netweaver.bc.uwl.core.action.SAPAppLauncher;
import com.sap.netweaver.bc.uwl.core.action.SAPBSPLauncher;
import com.sap.netweaver.bc.uwl.core.action.SAPIACLauncher;
import com.sap.netweaver.bc.uwl.core.action.SAPMiniAppLauncher;
import com.sap.netweaver.bc.uwl.core.action.SAPWebDynproABAPLauncher;
import com.sap.netweaver.bc.uwl.core.action.SAPWebDynproLauncher;
import com.sap.netweaver.bc.uwl.core.action.UWLActionHandler;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.config.cache.ItemTypeCache;
import com.sap.netweaver.bc.uwl.core.sort.FilterUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AbstractProviderConnector
{

	private static FilterUtil filterUtil = FilterUtil.getInstance();
	
	/**
	 * Maps a handler id to its IActionHandler. A later put with the same id replaces the earlier
	 * entry, so the order of the puts below decides which launcher is kept if two report the same
	 * id.
	 */
	static private HashMap availableActionHandlers = new HashMap();
	static
	{
		ExternalAppLauncher eal = new ExternalAppLauncher();
		availableActionHandlers.put(eal.getId(), eal);
		SAPAppLauncher sa = new SAPAppLauncher();
		availableActionHandlers.put(sa.getId() , sa);
		UWLActionHandler uh = new UWLActionHandler();
		availableActionHandlers.put(uh.getId(), uh);
		SAPWebDynproLauncher web = new SAPWebDynproLauncher();
		availableActionHandlers.put(web.getId(), web);
		SAPWebDynproABAPLauncher web1 = new SAPWebDynproABAPLauncher();
		availableActionHandlers.put(web1.getId(), web1);
		
		SAPMiniAppLauncher ma = new SAPMiniAppLauncher();
		availableActionHandlers.put(ma.getId(), ma);
		SAPIACLauncher iac = new SAPIACLauncher();
		availableActionHandlers.put(iac.getId(), iac);
		SAPBSPLauncher bsp = new SAPBSPLauncher();
		availableActionHandlers.put(bsp.getId(), bsp);
	}
	
	/**
	 * A null expression counts as a match, so an item type whose criteria carry no compound
	 * expression applies to every item of its tier.
	 */
	private static boolean matches(UWLContext context, CompoundExpression expression, Item item)
	{
		if(expression == null)
			return true;
		
		boolean ret = filterUtil.matches(context, item, expression);
		return ret;
	}
	
	/**
	 * Returns the name of the first item type, in the map's iteration order, whose criteria are
	 * present and match the item. Types with null criteria are skipped, and null is returned when
	 * none match or the map is empty.
	 */
	private static String getItemTypeName (UWLContext context, Map itemTypes, Item item) 
	{
		if (itemTypes.size () > 0)
		{
		  Iterator iter = itemTypes.values ().iterator ();
		  while (iter.hasNext ()) {
			ItemType itemType = (ItemType)iter.next (); 
			ItemTypeCriteria itemTypeCriteria = itemType.getCriteria ();
			if(itemTypeCriteria != null  &&  matches (context, itemTypeCriteria.getCompoundExpression (), item))			 
			{
			  return itemType.getName ();
			}
		  } //while (iter.hasNext ()) {
		}
		
		return null;
	}
	
	/**
	 * Each tier is read only when the previous one produced no name. For example, if no customized
	 * type matches but an SAP-owned one does, the UWL-owned tier is never read. The result is null
	 * when no tier matches, and cMgr must be a UWLConfigurationManager or the cast throws
	 * ClassCastException.
	 */
	public static String computeItemTypeIdForItem(UWLContext context, IUWLConfigurationManager cMgr, Item item)
	{
		UWLConfigurationManager configurationManager = (UWLConfigurationManager)cMgr;
		// look up customized item types first, then those owned by SAP, then those owned by UWL
		ItemTypeCache itemTypeCache = configurationManager.getItemTypeCache ();
		Map itemTypes = itemTypeCache.getCustomized (
						  				  item.getConnectorId (),
										  item.getSystemId (),
										  item.getExternalType ());

		String itemTypeName = getItemTypeName (context, itemTypes, item);
		if (itemTypeName == null)
		{
		  itemTypes = itemTypeCache.getOwnedBySap (
						  					item.getConnectorId (),
											item.getSystemId (),
											item.getExternalType ());

		  itemTypeName = getItemTypeName (context, itemTypes, item);
		}
		
		if (itemTypeName == null)
		{
		  itemTypes = itemTypeCache.getOwnedByUwl ( 	item.getConnectorId (),
											  item.getSystemId (),
											  item.getExternalType ());

		  itemTypeName = getItemTypeName (context, itemTypes, item);
		}
		
		return itemTypeName;
	}
	
	public static IActionHandler getActionHandler(String ID)
	{
		return (IActionHandler) availableActionHandlers.get(ID); 
	}
	
	/**
	 * Adds the handler under the given id, or replaces any existing one, including a built-in
	 * launcher registered when the class loaded.
	 */
	public static void registerActionHandler(String id, IActionHandler ah)
	{
	    availableActionHandlers.put(id, ah);
	}
	
	
}

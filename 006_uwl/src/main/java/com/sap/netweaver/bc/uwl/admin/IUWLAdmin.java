package com.sap.netweaver.bc.uwl.admin;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;

import java.util.Date;
import java.util.List;

/**
 * The IUWLAdmin is the administrative interface implemented by the poll manager
 * 
 * 
 */
public interface IUWLAdmin {

	/**
	 * Cleans up the UWL cache, i.e. deletes items whose end date has passed.
	 * @param systemAlias system for custom delete. will be used for a temporary cache only
	 * @throws UWLException
	 */
	void cleanupExpiredItems(String systemAlias, Date batchCreationDate) throws UWLException;


	/**
	 * Clears the alias of all its entries
	 * @param systemAlias system for which the cache should be cleared
	 * @throws UWLException
	 */
	void clearCache(String systemAlias) throws UWLException;


	/**
	 * Return Strings of systems in the cache 
	 * @throws UWLException
	 */
	String[] getSystemsWithItemsInCache() throws UWLException;

	
	/**
	 * Takes the context, like the two statistics queries that follow.
	 */
	public List getRunningPullChannels(UWLContext context) throws UWLException;
	
	/**
	 * Returns the systems with their success percentages.
	 */
	public List getSystemsAndPercentageSuccess(UWLContext context) throws UWLException;
	
	/**
	 * Takes the context and returns the total number of active users.
	 */
	public int getTotalNumberOfActiveUsers(UWLContext context) throws UWLException;
	
	/**
	 * @return directory where the uviews should be created
	 */
	public String getUwlIviewsPath();
	
	/**
	 * @return type of editor to be used by the UIs.
	 */
	public String getUserEditorType();
	
}

package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;

import java.util.List;

/**
 * <tt>IProviderConnector</tt>s that handle their actions on multiple items should
 * implement this method to handle URL generation tasks.
 * 
 */
public interface IMultiItemLauncher {

	/**
	 * Returns the URL associated with launching this action for the given item
	 * collection
	 * 
	 * @param context the context that identifies the caller
	 * @param itemsColl the items whose action are to be executed
	 * @param act the action to execute
	 * @param params additional parameters
	 * @return the actual URL to be executed for the given item collection
	 * @throws UWLException
	 */
	public String getUrl(UWLContext context, ItemCollection itemsColl, Action act, List params) throws UWLException;
}

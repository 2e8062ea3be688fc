package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;

import java.util.Map;

/**
 * Provider connectors that expose local actions must implement this interface.
 * 
 */
public interface IActionHandler {
	
	/** Returns the ID of this action */
	public String getId();

	/** Returns <code>true</code> if this is a launch action, i.e. the action defines a URL only */
	public boolean isLauncher();
	
	/** Specifies whether the associated action should be executed only when the item is valid */
	public boolean needsItemValidation();	
	
	/**
	 * Returns the URL associated with launching this item and action
	 * 
	 * @param context the context that identifies the caller
	 * @param item the item for which the action is executed
	 * @param act the action to execute
	 * @param params additional parameters
	 * @return the actual URL to be executed for the given item
	 * @throws UWLException
	 */
	public String getUrl(UWLContext context, Item item, Action act, Map params) throws UWLException;
	
	/**
	 * Performs this action for the given item
	 * 
	 * @param context the context that identifies the caller
	 * @param item the item whose action is to be executed
	 * @param act the action to execute
	 * @param params additional parameters
	 * @return a ProviderStatus that indicates the outcome of the action execution
	 * @throws ConnectorException
	 */
	public ProviderStatus performAction(UWLContext context, Item item, Action act, Map params) throws ConnectorException;	
}

/*
 * Carries out delete, mark-as-read and forward actions on SOM inbox items, choosing by the
 * action's name in performAction and calling the inbox provider with the current user, the item's
 * system id and its external id. After a successful delete or mark-as-read, the push channel is
 * also told, so the pushed item list matches the provider. Every failure is logged under its own
 * message id and returned as an unsuccessful ProviderStatus rather than thrown. The user factory
 * used to resolve forward receivers may be injected, or it is looked up from UMFactory on the
 * first forward and then kept in a field.
 */
package com.sap.netweaver.bc.uwl.core.connect.som;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.connect.som.provider.ISomInboxProvider;
import com.sap.netweaver.bc.uwl.core.connect.som.provider.SomInboxProvider;
import com.sap.netweaver.bc.uwl.core.connect.som.provider.SomInboxProviderException;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.util.List;
import java.util.Map;

/**
 * Action handler for SAP Office (SOM) inbox items.
 */
public class SomActionHandler implements IActionHandler
{
	private static final Location loc = Location.getLocation(SomActionHandler.class);
	/**
	 * Resolved once per instance from the class loader, and passed with the CSN component to every
	 * log call, so all entries share this component tag.
	 */
	private final String DC_NAME = LoggingUtilities.getDcNameByClassLoader(SomActionHandler.class.getClassLoader());
	private final String CSN_COMPONENT = LoggingUtilities.getCsnComponentByDCName(DC_NAME);

  /**
   * Receives deleteItem and updateItem calls once the provider has changed an item, always with
   * the connector below.
   */
  private IPushChannel pushChannel;
  private IProviderConnector connector;
  private ISomInboxProvider somProvider;
  /**
   * Stays null after the two-argument constructor, and after the four-argument one if null is
   * passed, until the first forward sets it.
   */
  private IUserFactory uf;

  /**
   * Creates a handler backed by the standard SOM inbox provider
   */
  public SomActionHandler(IPushChannel pc, IProviderConnector connector)
  {
    this.pushChannel = pc;
    this.connector = connector;
    // The user factory is left null here and resolved lazily when a forward action first needs it.
    this.somProvider = new SomInboxProvider();
  }
  
  /**
   * Constructor with injectable inbox provider and user factory
   */
  public SomActionHandler(IPushChannel pc, IProviderConnector connector, ISomInboxProvider somProvider, IUserFactory uf)
  {
    this.pushChannel = pc;
    this.connector = connector;
    this.somProvider = somProvider;
    // A null uf is allowed; it triggers the same lazy UMFactory lookup as the first constructor.
    this.uf = uf;
  }


	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#getId()
	 */
	public String getId()
	{
		return "ProviderActionHandler";
	}
	
	
	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#getUrl(
	 * com.sap.netweaver.bc.uwl.UWLContext, com.sap.netweaver.bc.uwl.Item, 
	 * com.sap.netweaver.bc.uwl.config.Action, java.util.Map)
	 */
	public String getUrl(UWLContext arg0, Item arg1, Action arg2, Map arg3) throws UWLException
	{
		// No URL is produced, which matches isLauncher returning false: actions run through
		// performAction instead.
		return null;
	}


	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#isLauncher()
	 */
	public boolean isLauncher()
	{
		return false;
	}


	/**
	 * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#needsItemValidation()
	 */
	public boolean needsItemValidation()
	{
		return false;
	}


  /**
   * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#performAction(
   *    com.sap.netweaver.bc.uwl.UWLContext, com.sap.netweaver.bc.uwl.Item, 
   *    com.sap.netweaver.bc.uwl.config.Action, java.util.Map)
   */
  public ProviderStatus performAction(UWLContext ctx, Item item, Action action, Map params) 
      throws ConnectorException
  {	
    // Parameter validation
  	String nullValues = null;
  	// nullValues stays null only when all three arguments are present, so the check below fails if
  	// any one of them is missing; params is checked only for forward.
  	if (ctx == null) nullValues += " context,";
  	if (item == null) nullValues += " item,";
  	if (action == null) nullValues += " action,";
		if (nullValues != null)
		{
			SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT,
					"EP.uwl.pl0201", "Input validation has failed at SomActionHandler's performAction. " +
						"Unexpected Null Value(s): " + nullValues, new Object[0]);			
			// No item is known here, so the status carries a null system id.
			return new ProviderStatus(false, null, "SomProviderConnector");
		}
		
		try
		{
			// Load action 
			String actionName = action.getName();		
			
      // delete action	
			if ("delete".equals(actionName))
			{
				try
				{
					// The provider is called first; if it throws, the push channel is never
					// updated and the item stays in the user's list.
					somProvider.deleteItem(ctx.getUser(), item.getSystemId(), item.getExternalId());
          pushChannel.deleteItem(connector, ctx, item);
				}
				catch (SomInboxProviderException se)
				{
					SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT, "EP.uwl.pl0202",
							"Action Delete: Catched exception: " 
								+ se.getStackTrace(), new Object[0]);
					return new ProviderStatus(false, item.getSystemId(), "SomProviderConnector");
				}
			}
			
      // markAsRead action	
			else if ("markAsRead".equals(actionName))
			{
				try
				{
          // An item that is already READ makes no provider call and still ends in the success
          // status at the end.
          if (!StatusEnum.READ.equals(item.getStatus()))
          {
            somProvider.setItemAsRead(ctx.getUser(), item.getSystemId(), item.getExternalId());
            // The local status is set only after the provider call succeeds, so a failed call
            // leaves the item unchanged before it is pushed.
            item.setStatus(StatusEnum.READ);
            pushChannel.updateItem(connector, ctx, item);
          }
				}
				// Catch specific SomInboxProviderException
				catch (SomInboxProviderException se)
				{
					SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT, "EP.uwl.pl0203",
							"Action Mark as Read: Catched exception: " 
								+ se.getStackTrace(), new Object[0]);
					return new ProviderStatus(false, item.getSystemId(), "SomProviderConnector");
				}
				
			}
      // forward action	
      else if ("forward".equals(actionName))
			{	
				// Parameter validation
				if (params == null)
				{
					SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT,
							"EP.uwl.pl0204", "Input validation has failed at SomActionHandler's performAction (forward). " +
								"Unexpected Null Value(s): properties", new Object[0]);			
					return new ProviderStatus(false, item.getSystemId(), "SomProviderConnector");
				}
				// Load the list of users
				List users = (List)params.get("userIdList");
				if (users == null)
				{
					SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT, "EP.uwl.pl0205",
							"Action Forward: User list is empty", new Object[0]);
					return new ProviderStatus(false, item.getSystemId(), "SomProviderConnector");
				}
	  
				try
				{ // userList in prperties is a simple list containing String userids..
          // The array starts with the same size as the id list, so while resolving, receivers[i]
          // corresponds to users.get(i).
          IUser[] receivers = new IUser[users.size()];
          
          // The factory found here is kept in the field, so later forwards on this handler skip
          // the UMFactory lookup.
          if (uf == null)
          {
            if (UMFactory.isInitialized())
            {
              uf = UMFactory.getUserFactory();
            }
            else
            {
              SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT,
                  "EP.uwl.pl0206",
                  "Action Forward: Users can not be resolved. UMFactory is not initialized", new Object[0]);   
              return new ProviderStatus(false, item.getSystemId(), "SomProviderConnector");
            }
          }
          
          for(int i = 0; i < receivers.length; i++)
          {
            try
            {
              // A UMException for one id is logged and leaves that slot null, so forwarding goes
              // on to the ids that can be resolved.
              receivers[i] = uf.getUser((String)users.get(i)); // the only method throwing UMException
            }
            catch (UMException e)
            {
              SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT, "EP.uwl.pl0207",
                "Action Forward: UserID " +(String)users.get(i) + " can not be found in UME database", new Object[0]);
            }
          }
          // Moves resolved users to the front while keeping their order. Example: ids a, b, c
          // where b fails gives [A, null, C]; found ends at 2 and the array becomes [A, C, C].
          int found = 0;
          for (int i = 0; i < receivers.length; i++)
          {
            if (receivers[i] != null) receivers[found++] = receivers[i];
          }
          // Copies only the first found entries, so [A, C, C] becomes [A, C] and no null or
          // duplicate tail reaches the provider.
          if (found < receivers.length)
          {
            IUser[] valid = new IUser[found];
            System.arraycopy(receivers, 0, valid, 0, found);
            receivers = valid;
          }
         
					// The array has zero length when no userId in userIdList could be resolved.
					if (receivers.length == 0)
          {
            SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT, "EP.uwl.pl0208",
                "Action Forward: No valid userId has been found for forwarding to", new Object[0]);
            
            return new ProviderStatus(false, item.getSystemId(), "SomProviderConnector");
          }
					// Unlike delete and mark-as-read, a forward makes no push-channel call, since
					// the item itself does not change.
					somProvider.forwardItem(ctx.getUser(), item.getSystemId(), item.getExternalId(), receivers);
				}
				// Catch specific SomInboxProviderException
				catch (SomInboxProviderException se)
				{
					SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT, "EP.uwl.pl0209",
							"Action Forward: Catched exception: " 
								+ se.getStackTrace(), new Object[0]);
					return new ProviderStatus(false, item.getSystemId(), "SomProviderConnector");
				}
			}
      // invalid action
			else
			{
				// Unknown action names get the INVALID_ACTION code and a message; the other
				// failures carry neither.
				return new ProviderStatus(false, "INVALID_ACTION", 
						"Action is not supported for SAP OFFice Items", 
						item != null ? item.getSystemId() : null, "SomProviderConnector");
			}		
		}
		// Catch any UWLException
		catch (UWLException ue)
		{
			// Catches UWLException thrown by the push channel or by other calls in the try block;
			// the provider's own exceptions are already handled in the branches above.
			SimpleLogger.log(Severity.ERROR, Logger.CONNECTOR_SOM, loc, DC_NAME, CSN_COMPONENT, "EP.uwl.pl0200",
					"Action Forward: Catched exception: " 
						+ ue.getStackTrace(), new Object[0]);
			return new ProviderStatus(false, item.getSystemId(), "SomProviderConnector");
		}	
		// Reached when delete, mark-as-read or forward finishes without an early return, including
		// mark-as-read on an item that is already read.
		return new ProviderStatus(true, item.getSystemId(), "SomProviderConnector");
  }
}

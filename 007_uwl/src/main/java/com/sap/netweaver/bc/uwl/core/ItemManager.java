/*
 * Works out which actions apply to a work item and runs them through action handlers, on top of
 * the item cache it extends. An item's action list comes from the session cache when present.
 * Otherwise it is built from the item type's configured actions, any group action cached for the
 * item and the item's provider connector, then trimmed by each action's validity criteria.
 * Handlers are looked up first in the shared AbstractProviderConnector registry and then through
 * the item's provider connector. The performAction and getActionUrl overloads load items by UWL
 * id, validate each item against its handler, fill the action properties through ActionUtil and
 * then call the handler; most per-item failures come back as failed ProviderStatus values instead
 * of exceptions.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.GroupAction;
import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IMultiItemLauncher;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.action.ActionUtil;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.connect.AbstractProviderConnector;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Uses cacheManager, sessionManager, registrations and filterUtil, which it inherits from
 * ItemCacheManager along with the item lookups such as getItemByUwlId and
 * getProviderConnectorForItem.
 */
public final class ItemManager extends ItemCacheManager implements IUWLItemManager {
  
  public ItemManager(SingletonsManager manager) {
    super(manager);
  }

  /**
   * One ActionUtil instance fills the action properties for every handler call in this class.
   */
  private ActionUtil actionUtil = ActionUtil.getInstance();
  
  private static Location location = Location.getLocation(ItemManager.class.getName());
  private static Category category = Category.SYSTEM;

  /**
   * Development component name resolved from this class's loader; 48 maps it to its CSN component.
   */
  private final String DCName = LoggingUtilities.getDcNameByClassLoader(ItemManager.class.getClassLoader());
  private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);

  
  /**
   * Returns a map from action name to Action for one item, keyed in the session by the item's
   * internal id. A cached map is returned as it is, without a second validity filter. On a miss
   * the map is rebuilt, offered to the provider connector and then filtered, so each miss costs a
   * configuration read and a connector call.
   */
  public Map getAllActionsForItem(UWLContext ctx, Item item) throws UWLException {
    UWLSession session = TaskUtils.contextToSession(ctx);
    // The connector is resolved before the cache check, so it is looked up even when the session
    // already holds the actions.
    IProviderConnector connector = getProviderConnectorForItem(item);
    long time1 = 0, time2 = 0;
    // Timestamps are taken only when debug tracing is on, so time1 and time2 stay 0 otherwise.
    if (location.beDebug()) {
      time1 = System.currentTimeMillis();
    }
    
    Map ret = session.getActionsForItem(item.getInternalId());
        
    if (ret == null) { // no actions found so far
      String itemType = item.getItemType();

      ret = getAllActionsForItemType(ctx, itemType);
      
      // A group action already cached for this item in cacheManager is added under its own name.
      GroupAction gAction = cacheManager.getGroupActionForItem(item);
      if (gAction != null) {
        ret.put(gAction.getName(), gAction);              
      }
      
      if (connector != null) {
        // call the provider connector to check for item specific actions
        try {
          // The connector receives the map built so far and may add or replace entries; its return
          // value becomes the working map.
          ret = connector.getAllActionsForItem(ctx, ret, item); //$JL-EXC$
          
          if (gAction == null && ret.containsKey("GroupAction")) {
            cacheManager.onGroupActionRetrieved(item, (GroupAction) ret.get("GroupAction"));
          }
        } catch (Exception ex) {
          // On failure the working map keeps the configured actions plus any cached group action,
          // and the code below still caches and filters it.
          SimpleLogger.traceThrowable(Severity.ERROR, location, ex, "EP.uwl.cr1055", "Error during group action retieval", new Object[0]); //$NON-NLS-1$
        }

        // When the connector needs a remote connection to the item's system, the map is stored
        // only if back-end connections are allowed or the item is complete, so a list built from
        // an incomplete item without back-end access is rebuilt on the next call. Local connectors
        // always store it. Without a connector nothing is stored and every call rebuilds.
        if (connector.needsRemoteConnection(item.getSystemId())) {
          if (ctx.isBackEndConnectionsAllowed() || !item.isIncomplete()) {
            session.setActionsForItem(item.getInternalId(), ret);
          }          	
        } else {
          session.setActionsForItem(item.getInternalId(), ret);
        }
      }
      
      // filter actions according validityText if any.
      if ((ret != null) && (ret.size() > 0)) {
        // Keys are iterated on a copy because removing from ret while iterating its own key set
        // would throw ConcurrentModificationException.
        Map test = new HashMap(ret); // making a copy
        Iterator it = test.keySet().iterator();
        while (it.hasNext()) {
          String key = (String) it.next();
          Action action = (Action) ret.get(key);
          if ((action != null) && (action.getValidityCriteria() != null)) {
            CompoundExpression ce = action.getValidityCriteria();
            // Actions whose validity criteria do not match the item are removed; actions without
            // criteria always stay.
            if (filterUtil.matches(ctx, item, ce) == false) {
              ret.remove(key);
            }
          }
        }
      }
    }
    
    if (location.beDebug()) {
      time2 = System.currentTimeMillis();
      location.debugT(" Getting Actions for Item took time :<" + (time2 - time1) + ">msecs.");
    }
    
    return ret;
  }
  
  /**
   * Returns one status per id, in the same order as itemIds; a null array gives an empty result.
   * Handlers are cached per connector id for this call only, which works because every item shares
   * the same Action and hence the same handler name. A successful call also drops the item's
   * cached action list from the session so it is rebuilt next time.
   */
  public ProviderStatus[] performAction(UWLContext context, long[] itemIds, Action action, Map actionProperties) throws UWLException {
    long time1 = 0, time2 = 0;
    if (location.beDebug()) {
      time1 = System.currentTimeMillis();
    }
    UWLSession session = TaskUtils.contextToSession(context);
    // The context is checked before any item is loaded; a failure here throws instead of producing
    // statuses.
    sessionManager.validateContext(context);
    
    int size = (itemIds == null ? 0 : itemIds.length);
    ProviderStatus[] ps = new ProviderStatus[size];

    IActionHandler ah = null;
    Map map = new HashMap();
    
    for (int i = 0; i < size; i++) {
      
      Item one = null;
      try {
        // An item that cannot be loaded gets a failed status with empty system and connector ids,
        // and the loop moves on.
        one = getItemByUwlId(context, itemIds[i], true, false, false);      
      } catch (UWLException ex) {
        Logger.logException(location, Logger.SERVICE, ex);
        ps[i] = new ProviderStatus(false, null, ex, "", "");
        continue;
      }
      
      // first from cache it will return a real IActionHandler (or a dummy object if not exist for ever)
      String connector = one.getConnectorId();
      Object obj = map.get(connector); 
      ah = null;
      // The first item of each connector resolves the handler; if that throws, a plain Object is
      // cached so later items of the same connector skip the lookup and get the "No action handler
      // found" status.
      if (obj == null) {
        try {
          ah = getActionHandler(one, action);
          map.put(connector, ah);
        } catch (UWLException ex) {
          // put a dummy object
          map.put(connector, new Object());
        }
      } else {
        if (obj instanceof IActionHandler) {
          ah = (IActionHandler) obj;
        }
      }
      if (ah != null)  {
        try {
          // A validation failure throws into the catch below and becomes a failed status for this
          // item only.
          valiateItemThrowException(ah, context, one);
          Map finalProperties = actionUtil.fillAllActionProperties(context, action, one, actionProperties);
          ps[i] = ah.performAction(context, one, action, finalProperties);
          // clear UWL session cache for this item in order to kill actions stored away for the item.
          session.removeActionsForItem(one.getInternalId());
        } catch (Exception ex) {
          Logger.logException(location, Logger.CONNECTOR, ex);
          location.debugT("perform action fails");
          ps[i] = new ProviderStatus(false, null, ex, one.getSystemId(), one.getConnectorId());
        }
      } else {
        ps[i] = new ProviderStatus(false, null, "No action handler found", one.getSystemId(), one.getConnectorId());
      }
    }
    
    if (location.beDebug()) {
      time2 = System.currentTimeMillis();
      location.debugT(" Performing " + action.getName() + " for Item took time :<" + (time2 - time1) + ">msecs.");
    }
    
    return ps;
  }
  
  /**
   * Like the Action overload, but the action is resolved per item by name, so different items may
   * map the name to different handlers. Unlike that overload, it leaves the session's cached
   * action lists alone.
   */
  public ProviderStatus[] performAction(UWLContext context, long[] itemIds, String actionName, Map actionProperties) throws UWLException {
    long time1 = 0, time2 = 0;
    if (location.beDebug()) {
      time1 = System.currentTimeMillis();
    }
    sessionManager.validateContext(context);
    
    int size = (itemIds == null ? 0 : itemIds.length);
    ProviderStatus[] ps = new ProviderStatus[size];

    IActionHandler ah = null;
    Map map = new HashMap();
    
    for (int i = 0; i < size; i++) {
  
      Item one = null;
      Action action = null;
      try {
        one = getItemByUwlId(context, itemIds[i], true, false, false);      
        // An item whose lookup throws gets a status with empty system and connector ids; an item
        // without the named action gets a status carrying only a message.
        action = getActionForItem(context, one, actionName);
      } catch (UWLException ex) {
        Logger.logException(location, Logger.SERVICE, ex);
        ps[i] = new ProviderStatus(false, null, ex, "", "");
        continue;
      }

      if (action == null) {
        ps[i] = new ProviderStatus(false, null, actionName + " :Action Not Found");
        continue;
      }
      
      // first from cache it will return a real IActionHandler (or a dummy object if not exist for ever)
      String handlerKey = one.getConnectorId() + "|" + action.getHandler();
      Object obj = map.get(handlerKey); 
      ah = null;
      if (obj == null) {
        try {
          ah = getActionHandler(one, action);
          map.put(handlerKey, ah);
        } catch (UWLException ex) {
          // put a dummy object
          map.put(handlerKey, new Object());
        }
      } else {
        if (obj instanceof IActionHandler) {
          ah = (IActionHandler) obj;
        }
      }
      if (ah != null)  {
        try {
          valiateItemThrowException(ah, context, one);
          Map finalProperties = actionUtil.fillAllActionProperties(context, action, one, actionProperties);
          ps[i] = ah.performAction(context, one, action, finalProperties);
        } catch (Exception ex) {
          Logger.logException(location, Logger.CONNECTOR, ex);
          location.debugT("perform action fails");
          ps[i] = new ProviderStatus(false, null, ex, one.getSystemId(), one.getConnectorId());
        }
      } else {
        ps[i] = new ProviderStatus(false, null, "No action handler found", one.getSystemId(), one.getConnectorId());
      }
    }
    
    if (location.beDebug()) {
      time2 = System.currentTimeMillis();
      location.debugT(" Performing " + actionName + " for Item took time :<" + (time2 - time1) + ">msecs.");
    }
    
    return ps;
  }
  
  /**
   * Looks up a handler by id only in the shared registry of AbstractProviderConnector. Throws
   * UWLException(CAT_CONNECTOR, NO_REGISTRATION_FOUND) rather than returning null.
   */
  public IActionHandler getActionHandler(String handlerId) throws UWLException {
    
    IActionHandler ah = AbstractProviderConnector.getActionHandler(handlerId);
    if (ah != null) {
      return ah;
    }
    
    location.debugT(" No Action handler found for :" + handlerId);
    throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.NO_REGISTRATION_FOUND, handlerId);
  }

  /**
   * Looks in the shared registry by handler name first. Otherwise it uses the item's provider
   * connector or, when item is null, the connector named by the action's "connectorId" property,
   * and asks that connector for the handler. It throws only when an item was given; with a null
   * item it may return null.
   */
  private IActionHandler getActionHandler(Item item, Action action) throws UWLException {

    String handler = action.getHandler();

    // check the alternative way as SuperConnector
    IActionHandler ah = AbstractProviderConnector.getActionHandler(handler);
    if (ah != null) {
      return ah;
    }
    
    // try standard way, via Item Id
    IProviderConnector pa = null;
    if (item != null) {
      pa = getProviderConnectorForItem(item);
    } else {
      // try via connector ID into action
      String connectorId = action.getProperty("connectorId");
      if (connectorId != null) {
        pa = registrations.getProviderConnector(connectorId);
      }
    }
    
    if (pa != null) {
      ah = pa.getActionHandler(handler);
    }
    
    if ((ah == null) && (item != null)) {
      location.debugT(" No Action handler found for :" + handler);
      throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.NO_REGISTRATION_FOUND, handler);
    }
    
    return ah;
  }

  /**
   * Returns the filled action properties for an Item and Action, optionally validating the item first.
   */
  public Map getActionProperties(UWLContext context, Item item, Action action, Map actionProperties, boolean needsItemValidation) throws UWLException {
    // When validation is requested, a false result from validateItem becomes ITEM_IS_INVALID
    // before any property is filled.
    if (needsItemValidation) {
      boolean success = validateItem(context, item);

      if (!success) {
        throw new UWLException(ErrorMessages.CAT_ITEM, ErrorMessages.Codes.ITEM_IS_INVALID);
      }
    }
    
    actionProperties = actionUtil.fillAllActionProperties(context, action, item, actionProperties);

    return actionProperties;
  }
  
  /**
   * The item may be null, in which case item validation is skipped and handler lookup falls back
   * to the action's connectorId. The monitoring started here is closed by the finally block around
   * the handler call.
   */
  public String getActionUrl(UWLContext context, Item item, Action action, Map actionProperties) throws UWLException {
    Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.service.getActionUrl");

    IActionHandler ah = getActionHandler(item, action);
    if (item != null) {
      valiateItemThrowException(ah, context, item);
    }
    // fill the action properties
    actionProperties = actionUtil.fillAllActionProperties(context, action, item, actionProperties);

    try {
      try {
        String url = ah.getUrl(context, item, action, actionProperties);
        
        // A handler returning the literal string "null" is treated as no URL.
        if ("null".equals(url)){
          url = null;
        }
        
        return url;
      } catch (UWLException ex) {
        // just re-throw UWLException(s)
        throw ex;
      } catch (Exception ex) {
        Logger.logException(location, Logger.ITEMS, ex);
        throw new UWLException(ErrorMessages.CAT_ITEM, ex);
      }
    } finally {
      Logger.endSubComponentMonitoring(context, "EP:KM:UWL.service.getActionUrl");
    }
  }
  
  /**
   * Returns null instead of throwing when the action is unknown for the item or its handler is not
   * a launcher. Properties are filled starting from an empty map.
   */
  public String getActionUrl(UWLContext context, long id, String act) throws UWLException {
    Item item = getItemByUwlId(context, id, true, false, false);
    Action action = getActionForItem(context, item, act);
    if (action == null) {
      location.debugT("Action " + act + " not found for item type " + item.getItemType());
      return null;
    }
    IActionHandler ah = getActionHandler(item, action);
    if (!ah.isLauncher()) {
      location.debugT("Action " + act + " doesnt have a launcher ");
      return null; 
    }
    // fill the action properties
    Map actionProperties = actionUtil.fillAllActionProperties(context, action, item, Collections.EMPTY_MAP);
   
    try {
      String url = ah.getUrl(context, item, action, actionProperties);
      
      if ("null".equals(url)) {
        url = null;
      }      
      return url;
    } catch (UWLException ex) {
      // just re-throw UWLException(s)
      throw ex;
    } catch (Exception ex) {
      Logger.logException(location, Logger.ITEMS, ex);
      throw new UWLException(ErrorMessages.CAT_ITEM, ex);
    }
  }
  
  /**
   * Builds one URL for several items. The action and the IMultiItemLauncher are resolved from the
   * first item only and reused for the rest. For ids {5, 9}, the action is looked up on item 5,
   * properties are filled for items 5 and 9, and the launcher receives a collection of both items
   * plus a parallel list of two property maps. A null or empty id array returns null.
   */
  public String getActionUrl(UWLContext context, long[] itemIds, String acton) throws UWLException {
    if (itemIds == null || itemIds.length == 0) {
      return null;
    }

    List items = new ArrayList(itemIds.length);
    Action action = null;
    IMultiItemLauncher ah = null;
    List listofProperties = new ArrayList(itemIds.length);
    for (int i = 0; i < itemIds.length; i++) {
      long l = itemIds[i];
      Item item = getItemByUwlId(context, l, true, false, false);
      if (i == 0) {
        action = getActionForItem(context, item, acton);
        if (action == null) {
          // Unlike the single-id overload, a missing action or a handler without multi-item
          // launching throws here.
          throw new UWLException(ErrorMessages.CAT_ITEM, "Action " + acton + " not found for item type " + item.getItemType());
        }
        IActionHandler tmp = getActionHandler(item, action);
        if (!(tmp instanceof IMultiItemLauncher)) {
          throw new UWLException(ErrorMessages.CAT_ITEM, "Action " + acton + " doesnt have a multiple launcher ");
        }
        ah = (IMultiItemLauncher)tmp;
      }
      items.add(item);

      // fill the action properties
      Map actionProperties = actionUtil.fillAllActionProperties(context, action, item, Collections.EMPTY_MAP);
      listofProperties.add(actionProperties);
    }
   
    String retUrl = ah.getUrl(context, new ItemCollection(items), action, listofProperties);
    return retUrl;
  }
  
  public ProviderStatus performAction(UWLContext context, long itemId, Action action, Map actionProperties) throws UWLException {
    
    Item item = getItemByUwlId(context, itemId, true, false, false);
    return performAction(context, item, action, actionProperties);
  }
  
  public ProviderStatus performAction(UWLContext context, String externalItemId, String systemId, String connector, String actionName, Map actionProperties) throws UWLException {

    // The external key (user, connector, system and external id) is mapped to the cached internal
    // id before the item is loaded.
    long internalId = cacheManager.getInternalId(context.getUserId(), connector, systemId, externalItemId);
    Item item = getItemByUwlId(context, internalId, true, false, false);
    Action action = getActionForItem(context, item, actionName);
    if (action == null) {
      return new ProviderStatus(false, null,
          "No action " + actionName + " found for item", item.getSystemId(), item.getConnectorId());
    }
    return performAction(context, item, action, actionProperties);
  }
  
  /**
   * Uses properties filled from an empty map. Validation failures at 450 propagate as exceptions,
   * while failures from the description fill, the property fill or the handler become a failed
   * status.
   */
  public ProviderStatus performAction(UWLContext context, Item item, String actionName) throws UWLException {
    ProviderStatus ret = null;
    Action action = getActionForItem(context, item, actionName);
    if (action == null) {
      ret = new ProviderStatus(false, null,
          "No action " + actionName + " found for item", item.getSystemId(), item.getConnectorId());
      return ret;
    }
    
    IActionHandler ah = getActionHandler(item, action);
    if (ah == null) {
      ret = new ProviderStatus(false, null, "No action handler found", item.getSystemId(), item.getConnectorId());
      return ret;
    }
    
    valiateItemThrowException(ah, context, item);
    
    try { 
      // The description is filled from the cache before the properties are built, so the filled
      // item is what ActionUtil and the handler see.
      internalFillDescriptionOnlyFromCache(context, item);
      Map actionProperties = actionUtil.fillAllActionProperties(context, action, item, Collections.EMPTY_MAP);
      ret = ah.performAction(context, item, action, actionProperties);
    } catch (Exception ex) {
      Logger.logException(location, Logger.CONNECTOR, ex);
      location.debugT("perform action fails");
      ret = new ProviderStatus(false, null, ex, item.getSystemId(), item.getConnectorId());
    }
    
    return ret;
  }

  /**
   * Same flow as the name overload but with a caller-supplied Action and properties; the caller's
   * map is passed to fillAllActionProperties and replaced by its result.
   */
  public ProviderStatus performAction(UWLContext context, Item item, Action action, Map actionProperties) throws UWLException {
    long time1 = 0, time2 = 0;
    if (location.beDebug()) {
      time1 = System.currentTimeMillis();
    }
    ProviderStatus ret = null;
    IActionHandler ah = getActionHandler(item, action);
    if (ah != null) {
      valiateItemThrowException(ah, context, item);
      internalFillDescriptionOnlyFromCache(context, item);
      try {
        actionProperties = actionUtil.fillAllActionProperties(context, action, item, actionProperties);
        ret = ah.performAction(context, item, action, actionProperties);
      } catch (Exception ex) {
        Logger.logException(location, Logger.CONNECTOR, ex);
        location.debugT("perform action fails");
        ret = new ProviderStatus(false, null, ex, item.getSystemId(), item.getConnectorId());
      }
    } else {
      ret = new ProviderStatus(false, null, "No action handler found", item.getSystemId(), item.getConnectorId());
    }
    
    if (location.beDebug()) {
      time2 = System.currentTimeMillis();
      location.debugT(" Performing " + action.getName() + " for Item took time :<" + (time2 - time1) + ">msecs.");
    }
    
    return ret;
  }
  
  /**
   * A missing handler gives false only when the item is null; for a non-null item the lookup
   * throws instead.
   */
  public boolean isActionLaunchable(UWLContext context, Item item, Action action) throws UWLException {
    IActionHandler h = getActionHandler(item, action);
    if (h == null) {
      return false;
    }
    return h.isLauncher();
  }

  /**
   * The default action comes from the session configuration for the item type and may be null.
   */
  public Action getDefaultActionForItem(UWLContext ctx, Item item) throws UWLException {
    String itemType = item.getItemType();
    
    UWLSession session = TaskUtils.contextToSession(ctx);
    Action action = session.getConfig().getDefaultAction(itemType);

    if (action == null) { 
      location.debugT(" Default Action  Not Found for Item ");
    }

    return action;
  }
  
  /**
   * Resolution order: the configured action for the item type ("uwl" when item is null), then the
   * item's full action map, then attachments of type 11 whose internal id equals the name and
   * whose content is an Action of that name. Actions found in the map or in attachments skip the
   * checks at the end. Configured actions must also pass their validity criteria and the
   * connector's isActionValidForItem.
   */
  public Action getActionForItem(UWLContext ctx, Item item, String actionName) throws UWLException {
    if (location.beDebug()) {
      Logger.beginSubComponentMonitoring(ctx, "EP:KM:UWL.service.getActionForItem");
    }
    
    try {
      String itemType = "uwl" ;
      if(item!= null)
        itemType=item.getItemType();
      UWLSession session = TaskUtils.contextToSession(ctx);
      Action action = session.getConfig().getActionForItemType(itemType, actionName);
      // Set to false when the action comes from the already filtered action map or from an
      // attachment.
      boolean validateAction = true;  // avoids rechecking again..
      
      if (action == null) {
        Map m;
        try {
          m = getAllActionsForItem(ctx, item);
        } catch (NullPointerException ex) {
          StringBuffer buff = new StringBuffer();
          buff.append("Item is null for action ").append(actionName);
          buff.append(", and for item type ").append(itemType);
          Logger.logException(location, Logger.CONFIG, ex, buff.toString()); 
          throw new UWLException(ErrorMessages.CAT_ITEM, ErrorMessages.Codes.INTERNAL_ERROR, buff.toString());
        }
        action = (Action) m.get(actionName);
        if (action != null) {
          validateAction = false;
        }
      }
      
      if (action == null) {
        // only in case we get into this method when the action is a external one, then we have
        // to browse the item's attachments..
        try {
          // Attachment errors are only traced, so the action stays null and the method returns
          // null.
          Attachment[] attachments = getAttachmentHeaders(ctx, item);
          for (int i = 0; i < attachments.length; i++) {
            Attachment attachment = attachments[i];
            if ((attachment.getType() == 11) 
                      && (actionName.equals(attachment.getInternalId()))) {
              populateAttachmentContent(ctx, item, attachment);
              Object test = attachment.getContent();
              if ((test != null) && (test instanceof Action)
                      && (((Action) test).getName().equals(actionName))) {
                action = (Action) test;
                validateAction = false;
                break;
              }
            }// end of if matching an action name 
          } // end of for to browse the attachments
        } catch (UWLException ex) {
          location.debugT(ex.getMessage());
        }
      }
      
      if (location.beDebug() && (action == null)) {
        location.debugT(" Action " + actionName + " Not Found for Item ");
      } else if ((validateAction) && (action != null) && (action.getValidityCriteria() != null)) {
        CompoundExpression ce = action.getValidityCriteria();
        if ((item != null) && (filterUtil.matches(ctx, item, ce) == false)) {
          if (location.beDebug()) {
            location.debugT(" Action " + actionName + " is not valid for item " + item.getInternalId());
          }
          return null;
        }
      }
      
      // check with the provider connector too.
      if ((!validateAction) || (action == null) || (item == null)){
        return action;
      }
      
      {
        IProviderConnector connector = getProviderConnectorForItem(item);
        if (connector.isActionValidForItem(ctx, item, action)) {
          return action;
        }
        
        if (location.beDebug()) {
          location.debugT(" Action " + actionName + " is not valid for item " + item.getInternalId());
        }
        return null;
      }
    } finally {
      // Monitoring is ended only under debug, matching the condition under which it began.
      if (location.beDebug()) {
        Logger.endSubComponentMonitoring(ctx, "EP:KM:UWL.service.getActionForItem");
      }
    }
    
  }
  
  public Action getActionForItem(UWLContext context, long itemId, String actionName) throws UWLException {
    
    Item item = getItemByUwlId(context, itemId, true, false, false);
    return getActionForItem(context, item, actionName);
  }
  
  /**
   * @param ctx
   * @param itemType
   * @return map of all actions
   * @throws UWLException
   */
  public Map getAllActionsForItemType(UWLContext ctx, String itemType) throws UWLException {

    UWLSession session = TaskUtils.contextToSession(ctx);
    UWLConfigurationManager config = session.getConfig();
    
    Map ret = config.getAllActionsForItemType( itemType);
    
    return ret;
  }
  
  /**
   * Returns values of the properties of an action defined as dynamic for the current caller.
   */
  public final Map fillDynamicProperties(UWLContext context, Item item, Map mapOfDynamicProperties) {
    return actionUtil.fillDynamicProperties(context, item, mapOfDynamicProperties);
  }

}

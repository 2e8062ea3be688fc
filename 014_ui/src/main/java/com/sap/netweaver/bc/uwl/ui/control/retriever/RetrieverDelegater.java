/*
 * Chooses the retriever for each display column: an attribute id found in a fixed id-to-key table
 * gets an ItemRetriever for that key, and any other id gets a CustomRetriever. One shared instance
 * holds the table, filled once in its private constructor and only read afterwards.
 * buildRetrieversMap also adds ItemRetrievers for internalId, externalId, systemId and connectorId
 * when the columns lack them, so those values are always available; getRetrievers returns that
 * map's values as an array.
 */
package com.sap.netweaver.bc.uwl.ui.control.retriever;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.IDataRetriever;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class RetrieverDelegater {
    private static Location location = 
        Location.getLocation(RetrieverDelegater.class.getName());
    private final boolean bTraceDebug = location.beDebug();
    /**
     * Single shared instance, created when the class loads; getInstance is the only way to reach
     * it.
     */
    private static final RetrieverDelegater myDelegater = new RetrieverDelegater();

    public static RetrieverDelegater getInstance() {
        return myDelegater;
    }


    /**
     * Maps attribute ids to Integer column keys of ItemRetriever; an id that is not present means
     * a custom attribute.
     */
    private final Map itemRetreivers = new HashMap();
    
    private RetrieverDelegater() {
        // concrete ones
        itemRetreivers.put("internalId", new Integer(ItemRetriever.ID));
        itemRetreivers.put("systemId", new Integer(ItemRetriever.SYS_ID));
        itemRetreivers.put("externalId", new Integer(ItemRetriever.EXT_ID));
        itemRetreivers.put("createdDate", new Integer(ItemRetriever.CREATED_DATE));
        itemRetreivers.put("creatorId", new Integer(ItemRetriever.CREATOR_ID));
        itemRetreivers.put("dueDate", new Integer(ItemRetriever.DUE_DATE));
        itemRetreivers.put("expiryDate", new Integer(ItemRetriever.EXPIRY_DATE));
        itemRetreivers.put("priority", new Integer(ItemRetriever.PRIORITY));
        itemRetreivers.put("connectorId", new Integer(ItemRetriever.CONNECTOR));
        itemRetreivers.put("status", new Integer(ItemRetriever.STATUS));
        itemRetreivers.put("statusIcon", new Integer(ItemRetriever.STATUS_ICON));
        itemRetreivers.put("subject", new Integer(ItemRetriever.SUBJECT));
        itemRetreivers.put("itemType", new Integer(ItemRetriever.TYPE));
        itemRetreivers.put("appContext", new Integer(ItemRetriever.APP_CONTEXT));
        itemRetreivers.put("description", new Integer(ItemRetriever.DESCRIPTION));
        itemRetreivers.put("attachmentCount", new Integer(ItemRetriever.ATTACMENT_COUNT));
        itemRetreivers.put("memoCount", new Integer(ItemRetriever.MEMO_COUNT));
        itemRetreivers.put("detailIcon", new Integer(ItemRetriever.DETAIL_ICON));
        itemRetreivers.put("isEscalated", new Integer(ItemRetriever.IS_ESCALATED));
        itemRetreivers.put("escalatedBy", new Integer(ItemRetriever.ESCALATED_BY));
        itemRetreivers.put("substitutedFor", new Integer(ItemRetriever.SUBSTITUTED_FOR));
        itemRetreivers.put("itemTypeIcon", new Integer(ItemRetriever.TYPE_ICON));
        itemRetreivers.put("processor", new Integer(ItemRetriever.PROCESSOR));
        itemRetreivers.put("isLaunched", new Integer(ItemRetriever.IS_LAUNCHED));
    }

    /**
     * Array order follows the HashMap, not dList, and its length can exceed dList's by up to four
     * because of the added defaults.
     */
    public IDataRetriever[] getRetrievers(ServiceHelper uwlService, 
            DisplayAttribute[] dList, UWLView view) throws UWLException {
        Map map = buildRetrieversMap(uwlService, dList, view);
        int size = map.size();
        IDataRetriever[] ret = new IDataRetriever[size];
        ret = (IDataRetriever[])map.values().toArray(ret);
        return ret;
    }
    
    /**
     * The same lookup as buildRetrieversMap, for one attribute and without adding defaults.
     */
    public IDataRetriever getRetriever(ServiceHelper uwlService, 
                                       DisplayAttribute attribute, 
                                       UWLView view) 
                                               throws UWLException 
    {
        Locale locale = uwlService.getUserLocale();
        TimeZone tz = uwlService.getUserTimeZone();
        IDataRetriever data = null;
        Object obj = itemRetreivers.get(attribute.getId());
        if (obj != null) {
            int irValue = ((Integer) obj).intValue();
            data = new ItemRetriever(irValue, attribute, 
                                     locale, tz, view); 
        } else {
            data = new CustomRetriever(attribute, locale, tz, view, uwlService);
        }
        return data;
        
    }
    
    /**
     * Keyed by attribute id. If dList repeats an id, the later attribute's retriever replaces the
     * earlier one.
     */
    public Map buildRetrieversMap(ServiceHelper uwlService, DisplayAttribute[] 
            dList, UWLView view) throws UWLException {
        Map ret = new HashMap(dList.length);
        Locale locale = uwlService.getUserLocale();
        TimeZone tz = uwlService.getUserTimeZone();
        for (int i = 0; i < dList.length; i++ ) {
            String columnId = dList[i].getId();
            IDataRetriever data = null;
            Object obj = itemRetreivers.get(columnId);
            if (obj != null) {
                int irValue = ((Integer) obj).intValue();
                data = new ItemRetriever(irValue, dList[i], 
                        locale, tz, view); 
            } else {
                
                data = new CustomRetriever(dList[i], 
                        locale, tz, view, uwlService);
            }
            ret.put(columnId, data);
        }
        //put default retrievers if needed
        if (ret.get("internalId") == null) {
            // The default retrievers use a DisplayAttribute built from the id with type "string",
            // so they never resolve user names or build date formatters.
            ret.put("internalId", new ItemRetriever(ItemRetriever.ID, 
                new DisplayAttribute("internalId", "string", 
                        "internalId"), locale, tz, view));
        } 
        if (ret.get("externalId") == null) {
            ret.put("externalId", new ItemRetriever(ItemRetriever.EXT_ID, 
                new DisplayAttribute("externalId", "string", 
                        "externalId"), locale, tz, view));
        }
        if (ret.get("systemId") == null) {
            ret.put("systemId", new ItemRetriever(ItemRetriever.SYS_ID, 
                new DisplayAttribute("systemId", "string", 
                        "systemId"), locale, tz, view));
        } 
        if (ret.get("connectorId") == null) {
            ret.put("connectorId", new ItemRetriever(ItemRetriever.CONNECTOR, 
                new DisplayAttribute("connectorId", "string", 
                        "connectorId"), locale, tz, view));
        } 
        // Holds one retriever per distinct id in dList plus any defaults that were missing.
        return ret;
    }
    
}

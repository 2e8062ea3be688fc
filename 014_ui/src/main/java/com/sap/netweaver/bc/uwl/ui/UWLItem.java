/*
 * Web Dynpro controller logic for a paged list of work items. wdDoInit binds the row node to a
 * paging list, builds a ModelHelper from the service controller's helper, and seeds view state and
 * filter controls from cached session state. It must run before the other methods, because it
 * assigns uwlService and modelHelper. initalizeItemController is then called for each view load:
 * it chooses the item to select, loads items, keeps the starting row in range, restores
 * group-action choices on the visible page, and fires the initialization-complete event.
 * initializeUserSubstititution fills the value set of the substitution-for control.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.ui.datamodel.PagingRowList;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ModelHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.utils.WDSessionStateInfo;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLItem;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLItem;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.UMException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the context and API handles captured in the constructor; uwlService and modelHelper stay
 * null until wdDoInit has run.
 */
public class UWLItem implements Serializable
{
    private static final long serialVersionUID = -5405500864914530515L;
    private static final Location logger = Location.getLocation(UWLMain.class);

    private final IPrivateUWLItem wdThis;
    private final IPublicUWLItem.IContextNode wdContext;
    private final IWDController wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    private ServiceHelper uwlService;
    private ModelHelper modelHelper;

    /**
     * Takes the context, the controller API and the component from the private interface once, so
     * later methods reuse them instead of looking them up again.
     */
    public UWLItem(IPrivateUWLItem wdThis)
    {
        this.wdThis = wdThis; 
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
    }
    
    public void wdDoInit()
    {
        // The string attribute is added to the row node info before setMapping reads that info, so
        // the mapping built from it includes the attribute.
        wdContext.nodeRow().getNodeInfo().addAttribute("Test", "ddic:com.sap.dictionary.string");
        // initialize the current mapping for the items context based on current view metadata
        wdThis.wdGetUWLMainInterfaceController().setMapping(wdContext.nodeRow().getNodeInfo());
        
        // create the context filter for paging
        wdContext.nodeRow().bind(new PagingRowList());

        uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
        // ModelHelper shares this controller's context and the service helper; every later item
        // load, lookup and move in this class goes through it.
        modelHelper = new ModelHelper(wdThis, wdContext, uwlService);
        
        // The cached session state carries the starting row, search text, filter index and
        // selected item across reloads of the view.
        WDSessionStateInfo ssi = uwlService.getCachedSessionStateInformation();

        // view state
        wdContext.nodeStateInformation().addElement(wdContext.createStateInformationElement());
        // The element just added becomes the current state element; its fetch size of 5 sets the
        // page length that initalizeItemController uses to bound the visible rows.
        IPublicUWLItem.IStateInformationElement sse = wdContext.currentStateInformationElement();
        // context retrieval information
        sse.setCurrentStartingRow(ssi.getStartingRow());
        // push the size setting
        sse.setFetchItemSize(5);
        sse.setDelayLoading(false);
        // A total of zero here means the first initalizeItemController call that loads items
        // returns true.
        sse.setTotalNumberOfItems(0);
        
        // display controls
        wdContext.nodeControls().addElement(wdContext.createControlsElement());
        wdContext.currentControlsElement().setFilterInput(ssi.getSearch());
        wdContext.currentControlsElement().setSelectedFilter(ssi.getFilterIndex());
        wdContext.currentControlsElement().setFoundItem(true);
    }
    public void wdDoExit()
    {
    }

    /**
     * Returns true only when the stored total was 0 before loading and is positive afterwards; for
     * example, 0 before and 12 after gives true, while 12 before and 15 after gives false.
     */
    public boolean initalizeItemController(IPublicUWLView.IContextNode viewContext, IWDView view, Map currentUserSelectionMap, boolean forceRebuildRoot)
    {
        IPublicUWLMainInterface.IStateInformationElement _stateInfo = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
        IPublicUWLItem.IStateInformationElement _itemStateInfo = wdContext.currentStateInformationElement();

        int currentItemCount = _itemStateInfo.getTotalNumberOfItems();
        // get session current item id
        long currentItemId  = uwlService.getCachedSessionStateInformation().getSelectedItemId();
        boolean indicateNewRowSelection = false;
        // Selection mode NONE discards the cached selected id, so the fallback below picks the
        // current element instead.
        if ( viewContext.currentUWLViewElement() != null && "NONE".equalsIgnoreCase(viewContext.currentUWLViewElement().getSelectionMode()) )
        {
            currentItemId = -1;
        }
        // When there is no cached id, the id of the current items element is used (or -1 if there
        // is none), and the selection is flagged as new for moveTo.
        if ( currentItemId < 0)
        {
            indicateNewRowSelection = true;
            // load the first row?
            ModelNodeElement item = modelHelper.getCurrentItemsElement();
            currentItemId = getDataNodeId(item);
        }
        // Any positive provider delay on the main interface turns on delayed loading; zero or a
        // negative value turns it off.
        if ( _stateInfo.getDelayProviderOnLoadDuration() > 0 )
        {
            _itemStateInfo.setDelayLoading(true);
        }
        else
        {
            _itemStateInfo.setDelayLoading(false);
        }
        int total = modelHelper.loadItemContext(viewContext);
        // The starting row is reset to 0 when it is negative, or when nothing loaded. When it lies
        // past the end (for example start 20 with total 15), this view's cached query result is
        // dropped before the reload, so the new total does not come from that cached result.
        if ( _itemStateInfo.getCurrentStartingRow() < 0  && total > 0)
        {
            _itemStateInfo.setCurrentStartingRow(0);
        }
        else if ( total <= 0 )
        {
            _itemStateInfo.setCurrentStartingRow(0);
        }
        else if ( _itemStateInfo.getCurrentStartingRow() >= total)
        {
            uwlService.clearCachedQueryResult(view.getName()); // drop the cached query result of the current view
            _itemStateInfo.setCurrentStartingRow(0); 
            total = modelHelper.loadItemContext(viewContext);  
        }
        _itemStateInfo.setTotalNumberOfItems(total);
        modelHelper.moveTo(currentItemId, indicateNewRowSelection);
        // Keys are group-action names and values are lists of Long item ids; entries whose value
        // is not a List are skipped.
        if ( currentUserSelectionMap != null )
        {
            Iterator it = currentUserSelectionMap.keySet().iterator();
            
            String viewId = _stateInfo.getSelectedViewId();
            try
            {
                com.sap.netweaver.bc.uwl.config.UWLView uwlviewclass = uwlService.getView(viewId);
                List displayAttributeList = uwlviewclass.getDisplayAttributeForGroupAction();
                while(it.hasNext())
                {
                    String actionName = (String)it.next();
                    Object o = currentUserSelectionMap.get(actionName);
                    List items = null;
                    if ( o instanceof List)
                    {
                        items = (List)o;
                    }
                    if ( items == null )
                    {
                        continue;
                    }
                    
                    int size = displayAttributeList.size();
                    for(int i = 0; i < size; i++ )
                    {
                        DisplayAttribute da = (DisplayAttribute)displayAttributeList.get(i);
                        String daActionName = da.getActionRef();
                        // Display attributes with no action reference are matched under the
                        // "_uwlSkipOpenAction" key, so a selection stored under that name still
                        // finds them.
                        if ( daActionName == null || daActionName.trim().length() == 0)
                        {
                            daActionName = "_uwlSkipOpenAction";
                        }
                        if ( daActionName.equals(actionName))
                        {
                            boolean isRadioButtonType = "radiobutton".equals(da.getType());
                            int nodesize = total;
                            // get display section
                            int start = _itemStateInfo.getCurrentStartingRow();
                            // Only rows on the current page are checked; for example, start 10,
                            // fetch size 5 and total 12 give rows 10 and 11.
                            int end = Math.min(_itemStateInfo.getFetchItemSize() + start, nodesize);
                            
                            for(int k = 0; k < items.size(); k++)
                            {
                                // Every stored id is compared against every row on the page, so an
                                // id that is not on this page simply sets nothing.
                                Long id = (Long)items.get(k);
                                for( int j = start; j < end; j++ )
                                {
                                    ModelNodeElement e = modelHelper.getItemsElementAt(j, false);
                                    long testId = getDataNodeId(e);
                                    if ( testId == id.longValue() )
                                    {
                                        if ( isRadioButtonType )
                                        {
                                            // update radio button key
                                            String keyId = da.getName();
                                            // For a radio button, the row keeps one key attribute
                                            // naming the chosen display attribute; for other
                                            // types, the attribute named after the display
                                            // attribute is set to true.
                                            e.setAttributeValue("selectedRadioButtonKey", keyId);
                                        }
                                        else
                                        {
                                            // update bool value
                                            e.setAttributeValue(da.getName(), new Boolean(true));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch( UWLException e )
            {
                // If the view cannot be fetched, restoring selections stops and is logged; the
                // subprocess check and the completion event below still run.
                Logger.logException( location, Logger.UWL_UI, e );
            }
        }

        // After moveTo, the current element is the selected item, so the subprocess warning refers
        // to that item.
        ModelNodeElement item = modelHelper.getCurrentItemsElement();
        if ( total > 0 && item != null)
        {
            // subprocess running?
            Item test = (Item)item.getAttributeValue("item");
            if ( uwlService.isSubProcessRunning(test) )
            {
                wdThis.wdGetUWLMainInterfaceController().reportMessage(TextMessageKey.SUB_PROCESS_RUNNING.getTextMessage(uwlService.getUserLocale()));
            }
        }
        // The completion event is fired on every path, whether or not items were found.
        if (bTraceDebug) location.debugT(Logger.UWL_UI, "Fire done event");
        wdThis.wdFireEventInitializationComplete();

        // true when items are available now where there were none before
        if ( currentItemCount == 0 && _itemStateInfo.getTotalNumberOfItems() > 0 )
            return true;
        
        return false;
    }

    /**
     * Clears the value set of Controls.substitutionForId, then adds each user id with its display
     * name; if the lookup throws, the raw id is used as the name. The chosen id is the cached one,
     * or the first id from the iteration when the cached one is null or blank, and it is written
     * back to the session and the control.
     */
    public void initializeUserSubstititution(Set userSet)
    {
        String key = "Controls.substitutionForId";
        ISimpleTypeModifiable sortColumns = wdThis.wdGetAPI().getContext().getModifiableTypeOf(key);
        IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
        values.clear();
        
        Iterator it = userSet.iterator();
        // Using user factory for retrieving the Portal UME 
        IUserFactory uf = WDClientUser.getLoggedInClientUser().getSAPUser().getUserFactory();

        // set the default user id for null user (The work list the logged in user).
        String firstName = uwlService.getCachedSessionStateInformation().getSubstitutionUserId();
        // A blank cached id counts as no selection, so the first user in the set becomes the
        // default.
        if ( firstName != null && firstName.trim().length() == 0)
            firstName = null;
        while(it.hasNext())
        {
            String userKey = (String)it.next();

            if ( firstName == null )
            {
                firstName = userKey;
            }
            String userName = userKey;
            try
            {
                IUser user = uf.getUser(userKey);
                if ( user != null)
                {
                    userName = ServiceHelper.getUserDisplayName(user, user.getDisplayName());

                }
            }
            catch(UMException e)
            {
                // A failed lookup only traces at debug level; the user is still added under the
                // raw key.
                if (bTraceDebug) location.debugT(Logger.UWL_UI, "Getting user("+userKey+") failure "+e.getMessage());
            }
            if (bTraceDebug) location.debugT(Logger.UWL_UI, "Add Substitituted For user("+userKey+") with display name "+userName);
            values.put(userKey, userName);
        }
        // update former user id selection
        uwlService.getCachedSessionStateInformation().setSubstitutionUserId(firstName);
        wdContext.currentControlsElement().setSubstitutionForId(firstName);
    }
    
    /**
     * Returns -1 for a null element; otherwise it converts the "item" attribute through
     * getDataIdValue, as getUWLItemId does for main-view elements.
     */
    public long getDataNodeId(ModelNodeElement element)
    {
        if ( element != null)
        {
            Object o = element.getAttributeValue("item");
            return getDataIdValue(o);
        }
        return -1;
    }
    public long getUWLItemId(IPrivateUWLMainView.IUWLItemElement element)
    {
        if ( element != null )
        {
            Object o = element.getAttributeValue("item");
            return getDataIdValue(o);
        }
        return -1;
    }
    /**
     * An Item yields its internal id, a Number its long value, and a String is parsed, so "42"
     * gives 42 and a non-numeric string makes Long.parseLong throw NumberFormatException. Any
     * other value, including null, gives -1.
     */
    private long getDataIdValue(Object o)
    {
        if ( o instanceof Item)
        {
            return ((Item)o).getInternalId();
        }
        else if (o instanceof Number )
        {
            return ((Number)o).longValue();
        }
        else if (o instanceof String )
        {
            return Long.parseLong((String)o);
        }
        return -1;
    }
    
    /**
     * Read once per instance when it is constructed, so a later change of the debug level does not
     * affect an existing controller.
     */
    private final boolean bTraceDebug = location.beDebug();

    /**
     * Writes the id string to the given log location when the class is loaded.
     */
    static
    {
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    /**
     * Used for the debug traces and exception logging in this class.
     */
    private static Location location = Location.getLocation(UWLItem.class.getName());

}

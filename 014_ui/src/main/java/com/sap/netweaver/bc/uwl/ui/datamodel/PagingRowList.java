/*
 * Pages UWL work items for a view into Row objects on demand. Each page read sets the query's
 * starting item and calls the service (search, one-time cache refresh, item type or view). It then
 * records the row count and, for a QueryResult, the status list and outdated flag, which size,
 * getStatusList and isPossiblyOutDated report. Construction fixes the page size, writes it into
 * the query properties and reads page 0 at once.
 */
package com.sap.netweaver.bc.uwl.ui.datamodel;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.QueryResult;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PagingRowList 
extends PagingList
implements Serializable{

	private static Location location = Location.getLocation(PagingRowList.class.getName());
	private final boolean bTraceDebug = location.beDebug();

	private final int pagesize;
	
	private final UWLView view;
	private final String itemType;
	private final QueryProperties qp;
	private final CompoundExpression filter;
	private boolean forceRefresh;
	private final String search;
	private final ServiceHelper uwlService;
	/**
	 * Stays -1 until a page read records a count; size() returns it as it is.
	 */
	private int numberOfRows = -1;
	private List lastStatusList = null;
	private boolean possiblyOutDated = false;
	
	public PagingRowList() {
		this(
			null, 	//view
			null,  	//qp
			null, 	//filter
			null, 	//search
			null, 	//itemType
			false, 	//forceRefresh
			null);	//uwlService
	}
	
	public PagingRowList(
			UWLView view, 
			QueryProperties qp, 
			CompoundExpression filter, 
			String search,
			String itemType,
			boolean forceRefresh,
			ServiceHelper uwlService) {
		
		this.view = view;
		this.qp = qp;
		this.filter = filter;
		this.search = search;
		this.itemType = itemType;
		this.forceRefresh = forceRefresh;
		this.uwlService = uwlService;
	
		int psize = 20;
		if (qp != null) {
			// Page size is the query's fetch limit but at least 10, so a limit of 5 gives 10;
			// writing it back makes each service call ask for one page.
			psize = Math.max(qp.getMaxNumberOfItemsToFetch(), 10);
			qp.setMaxNumberOfItemsToFetch(psize);
		}
		pagesize = psize;

		// Reads page 0 now, so size() has a count before the first get.
		initializeModel();
	}

	protected int getPageSize() {
		return pagesize;
	}
	
	protected List readPage(int pageno) {
		List page = new ArrayList(pagesize);
		
		// With neither view nor query properties there is nothing to ask, so the page stays empty
		// and the counters keep their values.
		if (view == null && qp == null) {
			return page;
		}

		int newStartingPage = pagesize * pageno;
		if (qp != null) {
			// First item of the requested page: page 2 with size 20 starts at item 40.
			qp.setStartingItemNumber(newStartingPage);
		}
		
		Object o = null;
		
		if (uwlService != null) {
			try {
				// A non-blank search takes precedence over refresh, item type and plain view
				// reads.
				if ((search != null) && (search.trim().length() > 0)) {
					if (bTraceDebug) location.debugT(Logger.UWL_UI, "Calling search (" + search + ") using view " + view.getName());
					o = uwlService.search(search, view, qp, filter);						
				} 
				else if (forceRefresh) {
					// Cleared here, so only the first page read refreshes the cache.
					forceRefresh = false;
					if (bTraceDebug) location.debugT(Logger.UWL_UI, "Calling refreshCacheAndGetItems with view " + view.getName());
					o = uwlService.refreshCacheAndGetItems(view, qp, filter);
				}
				else if (itemType != null) {
					if (bTraceDebug) location.debugT(Logger.UWL_UI, "Calling ItemsForItemType (" + itemType + ")");
					o = uwlService.getItemsForItemType(itemType, qp, filter);
				} 
				else {
					if (bTraceDebug) location.debugT(Logger.UWL_UI, "Calling ItemsForView (" + view.getName() + ")");
					o = uwlService.getItemsForView(view, qp, filter);
				}
			} catch (UWLException e) {
				Logger.logException(location, Logger.UWL_UI, e);
				// Logged and rethrown unchecked, since readPage cannot declare UWLException.
				throw new RuntimeException(e);
			}
		}

		ItemCollection collection = null;
		if (o instanceof QueryResult)	{
			QueryResult resultSet = (QueryResult) o;
			collection = resultSet.getItems();
			lastStatusList = resultSet.getStatus();
			numberOfRows = resultSet.getTotalNumberOfItems();
			possiblyOutDated = resultSet.isPossiblyOutDated();		
		} else {
			if (o instanceof ItemCollection)	{
				collection = (ItemCollection) o;
				numberOfRows  = collection.size();
				possiblyOutDated = false;
			} else {
				numberOfRows = 0;				
				possiblyOutDated = false;
			}
		}
		
		if (collection != null) {
			// Copies at most one page, even if the service returned more.
			int size = Math.min(collection.size(), pagesize);
			for (int i = 0; i < size; i++) {
				Item item = collection.get(i);
				page.add(new Row(item, view, uwlService));
			}
		}
		// Recording the page number lets getPage reuse this page for later indexes on it instead
		// of querying again.
		lastIndex = pageno;
		return page;
	}
	
	public List getStatusList() {
		if (lastStatusList != null) {
			return lastStatusList;	
		} else {
			// Returns an empty list, never null, before any QueryResult has been read.
			return Collections.EMPTY_LIST;
		}		
	}
	
	public boolean isPossiblyOutDated() {
		return possiblyOutDated;
	}

	public int size() {
		return numberOfRows;
	}
	
    private int getItemCount() {
        try {
            String confGroup = null;
            if (qp != null) {
                confGroup = qp.getConfigurationGroup();
            }
            return uwlService.getTotalAndEmphasizedItemCountForView(view, confGroup)[0];
        } catch (UWLException e) {
            return 0;
        }
    }
    
    
	private synchronized void initializeModel() {
		try {
			if ((numberOfRows >= 0) && (filter == null) && (search == null) && (page != null))	{
				//numberOfRows set, no filter & no search configured, page read --> no need to call readPage()
				location.debugT("initializeModel() does not call readPage()!!! numberOfRows=" + numberOfRows +
						        ", page="+page.toString());
			}
			else {
				//call readPage to fetch numberOfRows and the first page of items
				String msg = "Calling readPage(), because of";
				if (numberOfRows < 0) {
					msg += " numberOfRows=" + numberOfRows;
				}
				if (filter != null)	{
					msg += " filter=" + filter.toString();
				}
				if (search != null)	{
					msg += " search=" + search; 
				}
				if (page == null)	{
					msg += " page=null";
				}
				msg += ".";
				location.debugT(msg);
				page = readPage(0);
			}
		} catch (IndexOutOfBoundsException e) {
			if (numberOfRows < 0) 
				throw e;
		}
	}

	public boolean isEmpty() {
		// Uses the cached page when there is one; otherwise the base class reads page 0.
		if (page == null) 
			return super.isEmpty();
		return page.isEmpty();
	}

	public Object createEmptyRow() {
		// Blank placeholder item that PagingList.get uses to pad a short page; its numeric field
		// is 0 and its priority UNDEFINED.
		return new Row (new Item (
		    	"", 
		    	"", 
                "",
				"", 
				0, 
				null, 
				"", 
				null, 
                "",
				"", 
				"",
				PriorityEnum.UNDEFINED,
				null,
				""),
			view,
			uwlService);
	}
}

/*
 * Fetches the items of one connector for one system as a thread-manager job and hands the outcome
 * to a shared ThreadJoin. The constructor stores the timestamps, the item limit and the join. run
 * executes under a Subject carrying the context user, builds a ConnectorFilter from the stored
 * dates and calls getItems. It then posts a non-null ConnectorResult to the join under the
 * connector id and system, so the join's expected count goes down even when getItems throws an
 * Exception or returns null.
 */
package com.sap.netweaver.bc.uwl.core.connect;

import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.ConnectorFilter;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.security.PrivilegedAction;
import java.util.Date;

import javax.security.auth.Subject;

public final class ConnectorThread extends AbstractUWLThreadJob
	{
		private IProviderConnector connector;
		private ThreadJoin join;
		private String system;
		private UWLContext context;
		private String itemType;
		private Date lastSystemSyncTime;
		private Date lastCachedTime;
		private Date currentUwlTime;
		private Date fromDate;		
		private int maxItemsReturn;
		
		
		private static Location location = Location.getLocation(ConnectorThread.class.getName());
		
		public ConnectorThread(IProviderConnector theConnector,Date theLastSystemSyncTime,Date theLastCachedtime,Date theUwlTime,
				UWLContext theContext, String theItemType, String theSystem,
				ThreadJoin theJoin, Date fromDat, int maxItemsReturn)
		{
			// The system name becomes the job description.
			super(theSystem);
			
			connector = theConnector;
			this.lastSystemSyncTime = theLastSystemSyncTime;
			this.lastCachedTime = theLastCachedtime;
			this.currentUwlTime = theUwlTime;
			context = theContext;
			itemType = theItemType;
			system = theSystem;
			join = theJoin;
			fromDate = fromDat;
			this.maxItemsReturn = maxItemsReturn;
			
			// local systems do not need a thread from the pool
			if (!connector.needsRemoteConnection(theSystem))
			{
				super.setDoesntNeedPooledThread();
			}
		}
	    
		public IProviderConnector getConnector()
		{
			return this.connector;
		}
		
		
		/**
		 * Delegates to the join, which stops accepting results once every expected result has
		 * arrived or waitForResults has timed out and set its count to zero. A caller can check
		 * this before starting the remote call.
		 */
		public boolean canRun() 
		{
			return this.join.canAcceptResult();
		}
		
		
		
		@Override
		public void run()
		{
			Subject runAsSubject = new Subject();
	        runAsSubject.getPrincipals().add(this.context.getUser());
	        
	        // The action returns null; its type parameter only satisfies doAs.
	        Subject.doAs (runAsSubject, new PrivilegedAction<AbstractUWLThreadJob>() 
	        {
	        	public AbstractUWLThreadJob run ()
	        	{
	        		ConnectorResult oneRes = null;
	        		
	        		String comp = "EP:KM:UWL.connector." + connector.getId() + "." + system;
         
	        		long startTime = System.currentTimeMillis();
	        		try
	        		{
	         		
	        			if (location.beDebug())
	        				location.debugT(" About to call getItems for Connector <" + connector.getId()  + "> and system<" + system +  ">");	        		
	        			// The filter carries the range start, the current UWL time, the last UWL
	        			// cache time, the last system synchronization time and the item limit,
	        			// exactly as passed to the constructor.
	        			ConnectorFilter connectorFilter = new ConnectorFilter();
	        			connectorFilter.setFromTime(fromDate);
	        			connectorFilter.setCurrentUwlSystemTime(currentUwlTime);
	        			connectorFilter.setLastUwlSynchronizationTime(lastCachedTime);
	        			connectorFilter.setLastSystemSynchronizationTime(lastSystemSyncTime);
	        			connectorFilter.setMaxItemsReturn(maxItemsReturn);	        			
	        			
	        			oneRes = connector.getItems(context, itemType, connectorFilter, system);
	        			
	        			if (location.beDebug())
	        			{
	        				long endTime = System.currentTimeMillis();
	        				int itemSize = oneRes.getItems().size();
	        				location.debugT(" Finished getItems for Connector <" + connector.getId()  + "> and system <" + system +  "> total items returned: " + itemSize);
	        				// Integer division truncates, so a call taking 2500 ms is logged as 2
	        				// secs.
	        				location.debugT(" Duration in getting items for Connector <" + connector.getId()  + "> from system<" + system + "> :" + (endTime-startTime)/1000 + " secs");
	        			}
	         		}
	        		catch (Exception ex) 
	        		{
	        			Logger.logException(location, Logger.CONNECTOR, ex);            
	        			
	        			location.debugT("Retreival of Items Failed for userId=<" + context.getUserId() + "> and connector =<" +  connector.getId() + "> and system =<" + system + ">");	        			
	        			// The status is marked unsuccessful and keeps the exception, the system
	        			// and the connector id. It is attached to an empty unknown result just
	        			// below.
	        			ProviderStatus status = new ProviderStatus(false, " Exception occured", ex,  system, connector.getId());
	        			
	        			// Return an unknown connector Result, so the threadjoin will not be kept waiting for its result!
	        			oneRes =  ConnectorResult.createUnknownResult(ItemCollection.EMPTY_COLLECTION);
	        			oneRes.setStatus(status);
	        		}
	        		//handles the case if connector returns null and additionaly, in finally block I want to record the time taken.
	             	finally
	             	{
	             		long endTime = System.currentTimeMillis();
	             		
	             		if (oneRes == null)
	             		{
	             			oneRes =  ConnectorResult.createUnknownResult(ItemCollection.EMPTY_COLLECTION); 
	             			if (location.beDebug())
	             			{
	             				location.debugT(" Connector <" + connector.getId()  + "> and system<" + system +  "> returned null as ConnectorResult - unknown created implicitly as return value.");
	             			}
	             		}
	             		
	             		ProviderStatus ps = oneRes.getStatus();
	             		if (ps != null)
	             		{
	             			// Records the elapsed milliseconds on the result's status, cast to
	             			// int, when the result has a status; for example 1500 ms is stored as
	             			// 1500.
	             			ps.setTimeSpentByConnector(((int)(endTime -startTime)));
	             		}
	             	} 
	             	// Runs after the finally block, so it is reached whether getItems succeeded,
	             	// returned null or threw an Exception. The join ignores the result if its
	             	// count is already zero, as it is after a timeout.
	             	join.putResult(connector.getId(), system, oneRes);
	             	return null;
	         	}
	        });
	        
		}
		
  }

/*
 * Runs a background refresh of the item cache for a set of item types on behalf of one user. The
 * constructor clones the context and enables back-end connections on the copy. run then performs
 * the update inside a Subject holding the context's user, with the item types marked on the
 * session as retrieved in the background until the update ends.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.security.PrivilegedAction;
import java.util.Date;

import javax.security.auth.Subject;

public final class CacheUpdateThread extends AbstractUWLThreadJob
{
	private UWLContext context;
	private UWLSession session;
	private String[] itemTypes;
	private String configGroup;
	private Date fromDate;
	private ItemCacheManager icm;

	private static Location location = Location.getLocation( CacheUpdateThread.class.getName() );

	/**
	 * If the context cannot be cloned, the caller's own context is used and its back-end
	 * connection flag is switched on as well.
	 */
	public CacheUpdateThread(UWLContext ctx, String[] its, String cfgGroup, Date fDate, ItemCacheManager mgr)
	{
		super("UWL Cache Thread ("+ctx.getUserName()+")");

		try {
			context = (UWLContext) ctx.clone();
			context.setAllowBackEndConnections(true);
		}
		catch (CloneNotSupportedException e) {
			context = ctx;
		}

		session = TaskUtils.contextToSession(context);
		itemTypes = its;
		configGroup = cfgGroup;
		fromDate = fDate;
		icm = mgr;
		super.setDoesntNeedPooledThread();
	}

	@Override
	public void run()
	{
		final boolean debug = location.beDebug();
		if(debug) location.debugT(" About to run background thread");

        /* create subject that allows retreiving items from
         * backend in the callback connector */
        Subject runAsSubject = new Subject();
        // The subject holds only the context's user as principal, so the update runs as that user.
        runAsSubject.getPrincipals().add(context.getUser());
        
        Subject.doAs(runAsSubject, new PrivilegedAction<AbstractUWLThreadJob>()
        {
        	public AbstractUWLThreadJob run()
        	{
				try
				{
					Logger.beginMonitoring(context);
			
					// The types are marked before the update and unmarked in the finally block, so
					// they are cleared even when the update throws.
					session.setItemTypesCurrentlyRetrievedInBackground(itemTypes);
					icm.updateCacheForItemTypes(context, configGroup, itemTypes, fromDate, true);
				}
				finally
				{
					Logger.endMonitoring(context);
					if(debug) location.debugT(" Finished running background thread");
					session.removeItemTypesCurrentlyRetrievedInBackground(itemTypes);
				}
				// The PrivilegedAction result is not used, so null is returned.
				return null;
        	}
        });
	}
}

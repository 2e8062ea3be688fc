/*
 * Background job that fills hollow and business object attributes for items queued on a user
 * session. run brackets its work with Logger.beginMonitoring and endMonitoring. Inside
 * Subject.doAs for the context user, it takes pending ItemCollections from the session one at a
 * time, records each in session.currentThreadJob, and passes every item to
 * internalFillHollowAndBOAttributes. Processing ends when the session has no pending job left or
 * is no longer valid.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public final class HollowAttributesThread extends AbstractUWLThreadJob {
	private final UWLSession session;
	private UWLContext context;
	private final BaseItemManager bim;

	private static Location location = Location.getLocation(HollowAttributesThread.class
			.getName());

	public HollowAttributesThread(UWLContext ctx, UWLSession sess, BaseItemManager im) {
		super("UWL Hollow Attributes Thread (" + ctx.getUserName() + ")");
		try {
			context = (UWLContext) ctx.clone();
		} catch (CloneNotSupportedException e) {
			context = ctx;
		}
		session = sess;
		bim = im;

	}

	public void run() {
		if (location.beDebug()) {
			location.debugT(" trying to get hollow and bo attributes..for :" + context.getUserName());
		}
		
    	Logger.beginMonitoring(context);
		
		// process the pending jobs as a subject holding the context user
		Subject runAsSubject = new Subject();
		runAsSubject.getPrincipals().add(context.getUser());
		Subject.doAs(runAsSubject, new PrivilegedAction<AbstractUWLThreadJob>() {
			public AbstractUWLThreadJob run() {
				UWLConfigurationManager config = session.getConfig();
				boolean okey = true;
				// Example: with two pending jobs of three items each and the session invalidated
				// after item 2 of the first, the break leaves the for loop, okey false ends the
				// while, and the remaining four items are not processed.
				while (okey) {
					ItemCollection myItems = session.getAPendingJob();
					// Assigned before the null check, so currentThreadJob is null once the queue
					// is drained.
					session.currentThreadJob = myItems;
					if (myItems == null) {
						break;
					}
					int size = myItems.size();
					for (int i = 0; i < size; i++) {
						Item one = myItems.get(i);
						
						bim.internalFillHollowAndBOAttributes(one, context, session, config, true);						
						
						// Validity is checked after each item, so the item in progress always
						// completes first.
						if (!session.isValid()) {
							if (location.beDebug()) {
								location
										.debugT(" Breaking getting the attributes because user session ended ");
							}
							okey = false;
							break;
						}
					}
				}
				return null;
			}
		});
    	
    	Logger.endMonitoring(context);
    	
		if (location.beDebug()) {
			location.debugT(" Done getting bo attributes ");
		}
	}
}

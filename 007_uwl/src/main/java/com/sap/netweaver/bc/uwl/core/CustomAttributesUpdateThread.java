/*
 * Background job that refreshes the custom attributes cache for a list of items on behalf of one
 * user. The constructor copies the context and stores the cache manager and items. run then calls
 * updateCustomAttributesCache inside Subject.doAs, with a subject carrying the context user as its
 * principal.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.tc.logging.Location;

import java.security.PrivilegedAction;
import java.util.List;

import javax.security.auth.Subject;

public final class CustomAttributesUpdateThread extends AbstractUWLThreadJob {
	private final UWLSession session;
	private UWLContext context;
	private final ItemCacheManager bim;
	private List items;

	private static Location location = Location.getLocation(CustomAttributesUpdateThread.class
			.getName());

	public CustomAttributesUpdateThread(UWLContext ctx, ItemCacheManager im, List its) {
		super("UWL Hollow Attributes Thread (" + ctx.getUserName() + ")");
		try {
			// Cloning keeps the job apart from later changes to the caller's context; on
			// CloneNotSupportedException both share one instance.
			context = (UWLContext) ctx.clone();
		} catch (CloneNotSupportedException e) {
			context = ctx;
		}
		session = TaskUtils.contextToSession(ctx);
		bim = im;
		items = its;
		super.setDoesntNeedPooledThread();

	}

	public void run() {
		if (location.beDebug()) {
			location.debugT(" trying to update bo attributes..for :" + context.getUserName());
		}

		// run the update as a subject holding the context user
		Subject runAsSubject = new Subject();
		runAsSubject.getPrincipals().add(context.getUser());
		// The items list is passed exactly as given to the constructor.
		Subject.doAs(runAsSubject, new PrivilegedAction<AbstractUWLThreadJob>() {
			public AbstractUWLThreadJob run() {
				bim.updateCustomAttributesCache(context, items);
				return null;
			}
		});
		if (location.beDebug()) {
			location.debugT(" trying to update bo attributes..for :" + context.getUserName());
		}

	}
}

/*
 * Runs one background pass that ends expired UWL sessions. verifyAndStartCleaning starts a job
 * thread over an array copied from the given collection. run asks each session whether it is still
 * valid and hands invalid ones to SessionManager.cleanOneSession. A static running flag makes new
 * requests return while a pass is in progress, and the finally block clears it even if cleaning
 * throws, so later passes are not blocked.
 */
package com.sap.netweaver.bc.uwl.core.session;

import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.util.Collection;

public final class CleaningThread extends AbstractUWLThreadJob {

	private static Location location = Location.getLocation(CleaningThread.class
			.getName());

	private final SessionManager sessionManager;
	private UWLSession[] sessions;
	private static boolean running = false;

	private CleaningThread(Collection sessionObjects,
			SessionManager manager) {
		super("UWL Cleaning Thread ");
		sessions = new UWLSession[sessionObjects.size()];
		sessions = (UWLSession[]) sessionObjects.toArray(sessions);
		sessionManager = manager;
		super.setDoesntNeedPooledThread();
	}

	/*
	 * Cleans the no longer valid sessions among those passed in the thread constructor.
	 */
	public void run() {
		running = true;
		try {
			if (sessions == null)
				return;
			// One timestamp taken before the loop means every session is judged against the same
			// instant.
			long now = System.currentTimeMillis();
			for (int i = 0; i < sessions.length; i++) {
				UWLSession one = sessions[i];
				if (!one.isValid(now)) {
					sessionManager.cleanOneSession(one);
				}

			}
		} finally {
			running = false;
		}

	}

	public synchronized static void verifyAndStartCleaning(
			Collection sessionObjects, SessionManager manager) {
		if (running)
			return;
		// A null or empty collection starts no thread.
		if (sessionObjects == null || sessionObjects.size() == 0)
			return;

		try {
			new CleaningThread(sessionObjects, manager).start();
		} catch (Exception ex) {
			Logger.logException(location,Logger.SERVICE,ex);
		}

	}

}

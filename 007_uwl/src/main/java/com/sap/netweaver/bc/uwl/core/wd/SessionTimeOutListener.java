/*
 * Bundles a UWL service, a user and a session id, all fixed at construction in final fields, with
 * one class-wide logging location.
 */
package com.sap.netweaver.bc.uwl.core.wd;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

public final class SessionTimeOutListener
{
	private final IUWLService uwlService;
	private final IUser       user;
	private final String	  sessionId;


	private static final Location logger = Location
			.getLocation(SessionTimeOutListener.class);

	/**
	 * The arguments are stored as given, with no null checks.
	 */
	public SessionTimeOutListener(IUWLService uwlServise, IUser usr, String sessinId)
	{
		user       = usr;
		uwlService = uwlServise;
		sessionId  = sessinId;
	}

}

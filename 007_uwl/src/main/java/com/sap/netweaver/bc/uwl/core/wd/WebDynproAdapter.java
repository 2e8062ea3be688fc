/*
 * Stores and reads the UWL session id in the client-session scope under one fixed key.
 * onSessionCreated writes the session's id, and getSessionId reads it back.
 */
package com.sap.netweaver.bc.uwl.core.wd;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.tc.webdynpro.services.session.api.WDScopeType;
import com.sap.tc.webdynpro.services.session.api.WDScopeUtil;

public final class WebDynproAdapter
{

	public static String getSessionId() throws UWLException
	{
		try 
		{
			Object obj = WDScopeUtil.get(WDScopeType.CLIENTSESSION_SCOPE, "uwl.session.constant");
			// A missing value or a value that is not a String gives null rather than an error.
			if( !(obj instanceof String))
				return null;
			return (String)obj;				
		} 
		catch (Exception ex) 
		{
			// Any failure of the scope lookup is wrapped in a UWLException with the default
			// category.
			throw new UWLException(ErrorMessages.CAT_DEFAULT, ex);
		} 
	}

	/**
	 * A constant, with no configuration consulted.
	 */
	public static int getIdleTimeOutInMinutes()
	{
		return 10;
	}
	
	public static void onSessionCreated(IUWLService uwlService, IUWLSession session)
	{
		WDScopeUtil.put(WDScopeType.CLIENTSESSION_SCOPE, "uwl.session.constant", session.getId());
	}
}

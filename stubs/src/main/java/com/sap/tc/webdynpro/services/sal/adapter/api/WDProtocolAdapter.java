// Stand-in for the UI component framework: the request parameters of the session's application.
package com.sap.tc.webdynpro.services.sal.adapter.api;

import java.util.HashMap;
import java.util.Map;

import com.sap.tc.webdynpro.standin.WDSession;

public class WDProtocolAdapter implements IWDWebContextAdapter {

	public static IWDProtocolAdapter getProtocolAdapter() {
		return new WDProtocolAdapter();
	}

	public String getRequestParameter(String name) {
		return WDSession.current().requestParameters.get(name);
	}

	/** The client is the command line: there is no protocol (HTTP) request behind it. */
	public IWDRequest getRequestObject() {
		return new IWDRequest() {
			public Object getProtocolRequest() {
				return null;
			}
		};
	}

	public Map getRequestParameterMap() {
		Map m = new HashMap();
		for (Map.Entry<String, String> e : WDSession.current().requestParameters.entrySet())
			m.put(e.getKey(), new String[] { e.getValue() });
		return m;
	}
}

// Stand-in for the UI component framework: the request that opened the application.
package com.sap.tc.webdynpro.services.sal.adapter.api;

import java.util.Map;

public interface IWDProtocolAdapter {
	String getRequestParameter(String name);

	Map getRequestParameterMap();

	/** the request being answered */
	IWDRequest getRequestObject();
}

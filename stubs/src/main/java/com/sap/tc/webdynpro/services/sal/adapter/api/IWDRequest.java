// Stand-in for the UI component framework: the request being answered.
package com.sap.tc.webdynpro.services.sal.adapter.api;

public interface IWDRequest {
	/** the protocol's request object (e.g. an HTTP servlet request), or null */
	Object getProtocolRequest();
}

// Stand-in for the portal runtime (com.sapportals.portal.prt): the RFC engine, which receives
// function calls from back ends and hands each to the service registered for its name.
package com.sapportals.portal.prt.service.rfc;

public interface IRFCEngineService {

	/** Calls of the function go to the IPRTRFCListenerJRA service bound under that name. */
	void setFunctionCallListenerJRA(String functionName, String serviceName);
}

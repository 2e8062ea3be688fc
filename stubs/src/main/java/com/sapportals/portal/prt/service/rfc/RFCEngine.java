// Stand-in for the portal runtime (com.sapportals.portal.prt): the RFC engine. It keeps which service
// listens to which function and dispatches an incoming call (a MappedRecord named after the
// function) to that service, looked up in the portal registry; a function no one listens to fails
// as it would for the calling back end. Back ends reach it through the engine's RFC resource adapter
// (com.sap.engine.services.connector.ResourceAdapters).
package com.sapportals.portal.prt.service.rfc;

import com.sap.engine.services.connector.ResourceAdapters;
import com.sapportals.connector.sap.SapMappedRecord;
import com.sapportals.portal.prt.registry.PortalRegistry;
import com.sapportals.portal.prt.session.IUserContext;

import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;
import javax.resource.ResourceException;
import javax.resource.cci.MappedRecord;

public class RFCEngine implements IRFCEngineService {

	private final Map listeners = new HashMap();

	public RFCEngine() {
		// the RFC engine receives its calls through the engine's RFC resource adapter (JRA)
		ResourceAdapters.deploy();
	}

	public synchronized void setFunctionCallListenerJRA(String functionName, String serviceName) {
		listeners.put(functionName, serviceName);
	}

	public synchronized String getListener(String functionName) {
		return (String) listeners.get(functionName);
	}

	/** Receives a call from a back end; returns the response record the listener filled. */
	public MappedRecord call(MappedRecord request, IUserContext user) throws Throwable {
		String service = getListener(request.getRecordName());
		if (service == null)
			throw new ResourceException("Function " + request.getRecordName() + " has no listener in the RFC engine", "FU_NOT_FOUND");
		Object listener;
		try {
			listener = PortalRegistry.getInstance().lookup(service);
		} catch (NamingException e) {
			throw new ResourceException("RFC listener service " + service + " not found", "SYSTEM_FAILURE");
		}
		return ((IPRTRFCListenerJRA) listener).handleRequest(request, new SapMappedRecord(request.getRecordName()), user);
	}
}

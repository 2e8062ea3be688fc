// Stand-in for the portal runtime (com.sapportals.portal.prt): a service that handles RFC calls the
// RFC engine receives (request and response as records of the call's parameters).
package com.sapportals.portal.prt.service.rfc;

import com.sapportals.portal.prt.session.IUserContext;

import javax.resource.cci.MappedRecord;

public interface IPRTRFCListenerJRA {

	MappedRecord handleRequest(MappedRecord request, MappedRecord response, IUserContext userContext) throws Throwable;
}

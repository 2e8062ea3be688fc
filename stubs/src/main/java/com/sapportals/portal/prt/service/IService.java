// Stand-in for the portal runtime (com.sapportals.portal.prt): a portal service, initialized by the
// runtime with its context.
package com.sapportals.portal.prt.service;

public interface IService {

	void init(IServiceContext context);

	void afterInit();

	void configure(IServiceConfiguration configuration);

	void destroy();

	void release();

	IServiceContext getContext();

	String getKey();
}

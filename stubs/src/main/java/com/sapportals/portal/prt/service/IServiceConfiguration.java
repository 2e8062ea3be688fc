// Stand-in for the portal runtime (com.sapportals.portal.prt): a service's configuration.
package com.sapportals.portal.prt.service;

public interface IServiceConfiguration {
}

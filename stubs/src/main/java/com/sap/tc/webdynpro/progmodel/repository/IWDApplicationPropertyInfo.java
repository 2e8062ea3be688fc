// Stand-in for the UI component framework: one configured property of an application.
package com.sap.tc.webdynpro.progmodel.repository;

public interface IWDApplicationPropertyInfo {
	String getName();

	String getValue();
}

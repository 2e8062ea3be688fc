// Stand-in for the UI component framework: an application's metadata (its configured properties).
package com.sap.tc.webdynpro.progmodel.repository;

public interface IWDApplicationInfo {
	String getName();

	/** the property set for this application, or null */
	IWDApplicationPropertyInfo getApplicationProperty(String name);

	/** the property of this application, else the framework's default for it, or null */
	IWDApplicationPropertyInfo findInApplicationProperties(String name);
}

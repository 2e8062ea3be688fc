// Stand-in for the UI component framework: a controller's metadata.
package com.sap.tc.webdynpro.progmodel.repository;

public interface IWDControllerInfo {
	String getName();

	IWDEventHandlerInfo findInEventHandlers(String name);
}

// Stand-in for the UI component framework: any controller's API.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.tc.webdynpro.progmodel.repository.IWDControllerInfo;

public interface IWDController {
	String getName();

	IWDContext getContext();

	IWDComponent getComponent();

	IWDAction getAction(String name);

	IWDControllerInfo getControllerInfo();
}

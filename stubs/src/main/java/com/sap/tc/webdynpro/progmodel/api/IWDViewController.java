// Stand-in for the UI component framework: a view controller's API.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.tc.webdynpro.progmodel.repository.IWDViewInfo;

public interface IWDViewController extends IWDController {
	IWDViewInfo getViewInfo();

	IWDUIModifier getUIModifier();
}

// Stand-in for the UI component framework: a component's API.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.tc.webdynpro.progmodel.repository.IWDComponentInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindowManager;

public interface IWDComponent extends IWDController {
	IWDMessageManager getMessageManager();

	IWDWindowManager getWindowManager();

	IWDTextAccessor getTextAccessor();

	IWDApplication getApplication();

	IWDComponentInfo getComponentInfo();
}

// Stand-in for the UI component framework: the running application.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo;

public interface IWDApplication {
	IWDApplicationInfo getApplicationInfo();
}

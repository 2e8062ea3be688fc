// Stand-in for the UI component framework: an interface controller as its generated class sees it.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;

public interface IGCIExternalController extends IGCICustomController, IWDExternalController {
}

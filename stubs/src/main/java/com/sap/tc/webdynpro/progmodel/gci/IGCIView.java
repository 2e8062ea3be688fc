// Stand-in for the UI component framework: a view as its generated controller sees it.
package com.sap.tc.webdynpro.progmodel.gci;

import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDView;

public interface IGCIView extends IWDView, IGCIController {
	void navigate(String outboundPlug, Map parameters);
}

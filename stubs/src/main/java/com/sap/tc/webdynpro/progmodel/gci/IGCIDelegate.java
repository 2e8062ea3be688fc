// Stand-in for the UI component framework: what the runtime calls on every generated controller.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;

public interface IGCIDelegate {
	void wdDoInit();

	void wdDoExit();

	Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException;
}

// Stand-in for the UI component framework: what the runtime calls on a generated interface
// controller (its external face handed to embedding components, methods by number).
package com.sap.tc.webdynpro.progmodel.gci;

import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;

public interface IGCIExternalControllerDelegate extends IGCIDelegate {
	IWDExternalControllerInterface wdGetExternalInterface();

	Map<String, Integer> wdGetMethodMap();

	Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable;
}

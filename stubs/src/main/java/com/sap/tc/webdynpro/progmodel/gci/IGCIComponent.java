// Stand-in for the UI component framework: a component as its generated controllers see it.
package com.sap.tc.webdynpro.progmodel.gci;

import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;

public interface IGCIComponent extends IWDComponent, IGCIController {
	Object getPublicInterface(String controllerName);

	IWDComponentUsage getComponentUsage(String usageName);

	void fireEvent(String controllerName, String eventName, Map parameters);
}

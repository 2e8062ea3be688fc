// Stand-in for the UI component framework: what every generated controller asks of the runtime
// object ("alter ego") it is made with.
package com.sap.tc.webdynpro.progmodel.gci;

import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IGCIController extends IWDController {
	IGCIComponent getComponentGCI();

	IWDAction createAction(String name, GCIActionEventHandlerEnum handler, String text, String tooltip);

	String getLocalizedText(String key);

	void subscribeSelfToEvent(String handlerName, String componentUsage, String controllerName, String eventName);

	void unsubscribeSelfFromEvent(String handlerName, String componentUsage, String controllerName, String eventName);
}

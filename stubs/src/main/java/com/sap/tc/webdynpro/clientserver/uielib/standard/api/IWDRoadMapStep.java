// Stand-in for the UI component framework: RoadMapStep (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDRoadMapStep extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void bindDescription(String p0);
	void bindName(String p0);
	void setName(String p0);
	void setType(WDRoadMapStepType p0);
}

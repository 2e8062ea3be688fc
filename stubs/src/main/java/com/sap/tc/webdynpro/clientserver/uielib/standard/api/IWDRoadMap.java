// Stand-in for the UI component framework: RoadMap (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDRoadMap extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	IWDRoadMapStep[] getSteps();
	void addStep(com.sap.tc.webdynpro.progmodel.api.IWDUIElement p0);
	void removeAllSteps();
	void setAccessibilityDescription(String p0);
	void setSelectedStep(String p0);
}

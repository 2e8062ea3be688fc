// Stand-in for the UI component framework: the values of RoadMapStepType.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDRoadMapStepType extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDRoadMapStepType STANDARD = new WDRoadMapStepType("STANDARD");

	private WDRoadMapStepType(String name) {
		super(name);
	}

	public static WDRoadMapStepType valueOf(String name) {
		return (WDRoadMapStepType) valueOf(WDRoadMapStepType.class, name);
	}
}

// Stand-in for the UI component framework: the values of TextViewDesign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDTextViewDesign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	/**
	 * Only four designs exist in this stub; the framework's TextViewDesign also has HEADER1.
	 */
	public static final WDTextViewDesign EMPHASIZED = new WDTextViewDesign("EMPHASIZED");
	public static final WDTextViewDesign HEADER4 = new WDTextViewDesign("HEADER4");
	public static final WDTextViewDesign LABEL_SMALL = new WDTextViewDesign("LABEL_SMALL");
	public static final WDTextViewDesign STANDARD = new WDTextViewDesign("STANDARD");

	private WDTextViewDesign(String name) {
		super(name);
	}

	public static WDTextViewDesign valueOf(String name) {
		return (WDTextViewDesign) valueOf(WDTextViewDesign.class, name);
	}
}

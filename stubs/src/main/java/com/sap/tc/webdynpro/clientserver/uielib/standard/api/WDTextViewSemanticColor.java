// Stand-in for the UI component framework: the values of TextViewSemanticColor.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public final class WDTextViewSemanticColor extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	/**
	 * Only four colors exist in this stub; the framework's TextViewSemanticColor also has
	 * POSITIVE.
	 */
	public static final WDTextViewSemanticColor CRITICAL = new WDTextViewSemanticColor("CRITICAL");
	public static final WDTextViewSemanticColor DIMINISHED = new WDTextViewSemanticColor("DIMINISHED");
	public static final WDTextViewSemanticColor NEGATIVE = new WDTextViewSemanticColor("NEGATIVE");
	public static final WDTextViewSemanticColor STANDARD = new WDTextViewSemanticColor("STANDARD");

	private WDTextViewSemanticColor(String name) {
		super(name);
	}

	public static WDTextViewSemanticColor valueOf(String name) {
		return (WDTextViewSemanticColor) valueOf(WDTextViewSemanticColor.class, name);
	}
}

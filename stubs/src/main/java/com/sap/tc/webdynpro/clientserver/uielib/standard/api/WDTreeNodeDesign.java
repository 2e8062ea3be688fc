// Stand-in for the UI component framework: the values of TreeNodeDesign.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * No constants here, unlike the framework class, which names each design.
 */
public final class WDTreeNodeDesign extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {


	private WDTreeNodeDesign(String name) {
		super(name);
	}

	public static WDTreeNodeDesign valueOf(String name) {
		return (WDTreeNodeDesign) valueOf(WDTreeNodeDesign.class, name);
	}
}

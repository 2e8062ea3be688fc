// Stand-in for the UI component framework: id of a controller event (event, controller, component).
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDEventId;

public class GCIEventId implements IWDEventId, java.io.Serializable {
	private final String name;
	private final String controller;
	private final String component;

	public GCIEventId(String name, String controller, String component) {
		this.name = name;
		this.controller = controller;
		this.component = component;
	}

	public String getName() {
		return name;
	}

	public String getControllerName() {
		return controller;
	}
}

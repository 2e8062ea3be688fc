// Stand-in for the UI component framework: id of an event handler (handler, controller, component).
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;

public class GCIEventHandlerId implements IWDEventHandlerId, java.io.Serializable {
	private final String name;
	private final String controller;
	private final String component;

	public GCIEventHandlerId(String name, String controller, String component) {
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

	public String getComponentName() {
		return component;
	}
}

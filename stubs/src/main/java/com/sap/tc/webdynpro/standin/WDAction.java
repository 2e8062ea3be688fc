// Stand-in for the UI component framework: an action of a controller; firing it calls the
// controller's event handler (after the view's input check when the action validates).
package com.sap.tc.webdynpro.standin;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public class WDAction implements IWDAction {

	final String name;
	final GCIActionEventHandlerEnum handler;
	final WDController controller;
	private String text;
	private boolean enabled = true;

	WDAction(String name, GCIActionEventHandlerEnum handler, String text, WDController controller) {
		this.name = name;
		this.handler = handler;
		this.text = text;
		this.controller = controller;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public IWDEventHandlerId getEventHandlerId() {
		return new GCIEventHandlerId(handler.getHandlerName(), controller.name, controller.component.name);
	}

	public String toString() {
		return "action " + controller.name + "." + name;
	}
}

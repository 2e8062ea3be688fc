// Stand-in for the UI component framework: an entry of a component's message pool.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.services.message.WDMessageType;

public class GCIMessage implements IWDMessage, java.io.Serializable {
	private final Class component;
	private final String key;
	private final WDMessageType type;

	public GCIMessage(Class component, String key, WDMessageType type) {
		this.component = component;
		this.key = key;
		this.type = type;
	}

	public String getMessageKey() {
		return key;
	}

	public String getMessageText() {
		return GCITexts.text(component.getName(), key, null);
	}

	public WDMessageType getType() {
		return type;
	}
}

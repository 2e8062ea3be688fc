// Stand-in for the UI component framework: a text of a component's message pool.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDText;

public class GCIText implements IWDText, java.io.Serializable {
	private final Class component;
	private final String key;

	public GCIText(Class component, String key) {
		this.component = component;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public String getText() {
		return GCITexts.text(component.getName(), key, null);
	}

	public String toString() {
		return getText();
	}
}

// Stand-in for the UI component framework: a component's use of another component, which it
// makes by name (or, by default, the component the metadata names for the usage).
package com.sap.tc.webdynpro.standin;

import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate;

public class WDUsage implements IWDComponentUsage {

	final WDComponent owner;
	final String name;
	WDComponent active;

	WDUsage(WDComponent owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasActiveComponent() {
		return active != null;
	}

	public void createComponent() {
		String c = owner.application.metadata.get("usage." + owner.name + "." + name, null);
		if (c == null)
			throw new IllegalStateException(owner.shortName + ": no component for usage " + name);
		createComponent(c, null);
	}

	public void createComponent(String componentName, String namespace) {
		if (active != null)
			throw new IllegalStateException(owner.shortName + ": usage " + name + " has a component already");
		active = new WDComponent(owner.application, componentName, this);
	}

	public void deleteComponent() {
		active = null;
	}

	WDComponent component() {
		if (active == null)
			createComponent();
		return active;
	}

	public IWDExternalControllerInterface getInterfaceController() {
		WDComponent c = component();
		return ((IGCIExternalControllerDelegate) c.controller(c.interfaceControllerName()).delegate)
				.wdGetExternalInterface();
	}
}

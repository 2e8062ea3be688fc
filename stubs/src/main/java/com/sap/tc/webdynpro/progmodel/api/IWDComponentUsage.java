// Stand-in for the UI component framework: a component's use of another component.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDComponentUsage {
	String getName();

	boolean hasActiveComponent();

	void createComponent();

	void createComponent(String componentName, String namespace);

	void deleteComponent();

	IWDExternalControllerInterface getInterfaceController();
}

// Stand-in for the UI component framework: the parameters a UI element event hands to its
// action (fixed values and renamed event parameters).
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDParameterMapping {
	void addParameter(String name, Object value);

	void setString(String name, String value);

	void addSourceMapping(String eventParameter, String actionParameter);
}

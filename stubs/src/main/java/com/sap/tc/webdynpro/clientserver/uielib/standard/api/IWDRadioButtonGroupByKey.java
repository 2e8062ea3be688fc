// Stand-in for the UI component framework: RadioButtonGroupByKey (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDRadioButtonGroupByKey extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
	void bindSelectedKey(String p0);
}

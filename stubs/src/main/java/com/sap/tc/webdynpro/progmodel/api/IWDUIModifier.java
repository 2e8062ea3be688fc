// Stand-in for the UI component framework: lets a controller mark a view for rebuilding.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDUIModifier {
	void resetView();
}

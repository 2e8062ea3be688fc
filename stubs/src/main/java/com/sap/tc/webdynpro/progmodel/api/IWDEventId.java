// Stand-in for the UI component framework: names an event of a controller.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDEventId {
	String getName();
}

// Stand-in for the UI component framework: names an event handler of a controller.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDEventHandlerId {
	String getName();
}

// Stand-in for the UI component framework: lets a view check input before an action runs.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDBeforeAction {
	IWDAction getAction();
}

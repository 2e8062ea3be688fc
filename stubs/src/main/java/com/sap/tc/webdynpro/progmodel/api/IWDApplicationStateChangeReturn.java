// Stand-in for the UI component framework: a root component's answer to a state change.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDApplicationStateChangeReturn {
}

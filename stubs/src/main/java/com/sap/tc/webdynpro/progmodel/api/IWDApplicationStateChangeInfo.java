// Stand-in for the UI component framework: tells a root component of an application state change.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDApplicationStateChangeInfo {
}

// Stand-in for the UI component framework: a window controller's API.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDWindowController extends IWDController {
}

// Stand-in for the UI component framework: an interface controller's API.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDExternalController extends IWDController {
}

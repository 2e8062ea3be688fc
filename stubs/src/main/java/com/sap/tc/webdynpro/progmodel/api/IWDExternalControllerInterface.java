// Stand-in for the UI component framework: an interface controller's face as seen by a using
// component.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDExternalControllerInterface {
}

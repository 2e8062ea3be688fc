// Stand-in for the UI component framework: ViewContainerUIElement (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDViewContainerUIElement extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}

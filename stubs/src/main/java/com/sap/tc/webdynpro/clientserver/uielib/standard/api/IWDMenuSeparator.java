// Stand-in for the UI component framework: MenuSeparator (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDMenuSeparator extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}

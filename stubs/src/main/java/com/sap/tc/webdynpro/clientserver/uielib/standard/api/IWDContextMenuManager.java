// Stand-in for the UI component framework: ContextMenuManager (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDContextMenuManager extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}

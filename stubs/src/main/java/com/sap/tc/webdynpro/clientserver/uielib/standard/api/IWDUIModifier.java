// Stand-in for the UI component framework: UIModifier (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDUIModifier extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}

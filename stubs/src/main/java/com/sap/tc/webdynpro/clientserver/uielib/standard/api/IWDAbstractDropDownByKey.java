// Stand-in for the UI component framework: AbstractDropDownByKey (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDAbstractDropDownByKey extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}

// Stand-in for the UI component framework: InvisibleElement (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDInvisibleElement extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}

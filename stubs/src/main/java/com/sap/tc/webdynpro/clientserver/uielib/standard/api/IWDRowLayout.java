// Stand-in for the UI component framework: RowLayout (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDRowLayout extends com.sap.tc.webdynpro.progmodel.api.IWDLayout {
}

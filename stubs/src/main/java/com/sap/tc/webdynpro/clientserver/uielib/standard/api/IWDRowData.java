// Stand-in for the UI component framework: RowData (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDRowData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
}

// Stand-in for the UI component framework: AbstractTableCellVariant (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDAbstractTableCellVariant extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}

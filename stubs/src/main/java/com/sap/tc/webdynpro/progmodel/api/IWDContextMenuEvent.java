// Stand-in for the UI component framework: a context menu request.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDContextMenuEvent {
}

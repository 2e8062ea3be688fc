// Stand-in for the UI component framework: a popup with a text and answer buttons, each of
// which runs an event handler of the controller that made it.
package com.sap.tc.webdynpro.services.session.api;

public interface IWDConfirmationDialog extends com.sap.tc.webdynpro.progmodel.api.IWDConfirmationDialog {
}

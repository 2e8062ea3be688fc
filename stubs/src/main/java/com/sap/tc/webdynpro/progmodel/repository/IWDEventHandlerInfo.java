// Stand-in for the UI component framework: an event handler of a controller.
package com.sap.tc.webdynpro.progmodel.repository;

public interface IWDEventHandlerInfo extends com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId {
}

// Stand-in for the UI component framework: the request that opened the application.
package com.sap.tc.webdynpro.services.sal.adapter.api;

public interface IWDWebContextAdapter extends IWDProtocolAdapter {
}

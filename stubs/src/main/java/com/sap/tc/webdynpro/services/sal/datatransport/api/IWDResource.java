// Stand-in for the UI component framework: downloadable content.
package com.sap.tc.webdynpro.services.sal.datatransport.api;

import java.io.InputStream;

import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

public interface IWDResource {
	String getResourceName();

	WDWebResourceType getResourceType();

	InputStream read(boolean once);
}

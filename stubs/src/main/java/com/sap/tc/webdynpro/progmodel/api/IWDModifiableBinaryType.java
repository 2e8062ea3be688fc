// Stand-in for the UI component framework: the binary type of an upload/download attribute,
// which carries the file name and MIME type.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

public interface IWDModifiableBinaryType extends ISimpleTypeModifiable {
	String getFileName();

	void setFileName(String name);

	WDWebResourceType getMimeType();

	void setMimeType(WDWebResourceType type);
}

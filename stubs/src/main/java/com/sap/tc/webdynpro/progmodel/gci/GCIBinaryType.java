// Stand-in for the UI component framework: type of a binary (upload / download) attribute; it
// carries the file name and MIME type of the current content.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.progmodel.api.IWDModifiableBinaryType;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;
import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.SimpleValueSet;

class GCIBinaryType implements IWDModifiableBinaryType, java.io.Serializable {
	private final String name;
	private String fileName;
	private WDWebResourceType mimeType;
	private final SimpleValueSet values = new SimpleValueSet();

	GCIBinaryType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Class getAssociatedClass() {
		return byte[].class;
	}

	public ISVServices getSVServices() {
		return new ISVServices() {
			public IModifiableSimpleValueSet getModifiableSimpleValueSet() {
				return values;
			}

			public com.sap.typeservices.ISimpleValueSet getValues() {
				return values;
			}
		};
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public WDWebResourceType getMimeType() {
		return mimeType;
	}

	public void setMimeType(WDWebResourceType mimeType) {
		this.mimeType = mimeType;
	}
}

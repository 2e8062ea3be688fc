// Stand-in for the UI component framework: makes resources (downloadable content).
package com.sap.tc.webdynpro.progmodel.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

public final class WDResourceFactory {
	private WDResourceFactory() {
	}

	public static IWDInputStream createInputStream(final byte[] data) {
		return new IWDInputStream() {
			public InputStream getInputStream() {
				return new ByteArrayInputStream(data);
			}
		};
	}

	/** a resource whose content is the attribute's value when it is read */
	public static IWDResource createResource(final IWDAttributePointer attribute, final String name,
			final WDWebResourceType type) {
		return new IWDResource() {
			public String getResourceName() {
				return name;
			}

			public WDWebResourceType getResourceType() {
				return type;
			}

			public InputStream read(boolean once) {
				Object v = attribute.getObject();
				if (v instanceof IWDInputStream)
					return ((IWDInputStream) v).getInputStream();
				return new ByteArrayInputStream(v instanceof byte[] ? (byte[]) v : new byte[0]);
			}
		};
	}
}

// Stand-in for the UI component framework: attribute metadata as the generated classes see it.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IGCIAttributeInfo extends IWDAttributeInfo {
	String getMappedAttributeName();

	boolean isMapped();

	String getTypeName();

	int getIndex();
}

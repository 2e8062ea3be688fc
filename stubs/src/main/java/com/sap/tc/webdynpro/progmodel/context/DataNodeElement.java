// Stand-in for the UI component framework: element of a value node (keeps its own values).
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class DataNodeElement extends NodeElement {

	public DataNodeElement(IGCINodeInfo info) {
		super(info, null);
	}
}

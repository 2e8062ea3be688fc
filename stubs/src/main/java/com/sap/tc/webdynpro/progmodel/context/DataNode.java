// Stand-in for the UI component framework: a value or model node holding its own elements.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class DataNode extends Node {

	public DataNode(IGCINodeInfo info, Node parent) {
		super(info, parent);
	}

	public DataNode(IGCINodeInfo info, NodeElement parentElement) {
		super(info, parentElement);
	}
}

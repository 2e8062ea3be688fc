// Stand-in for the UI component framework: node metadata as the generated classes see it.
package com.sap.tc.webdynpro.progmodel.gci;

import java.util.List;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

public interface IGCINodeInfo extends IWDNodeInfo {
	int getAttributeCount();

	IGCIAttributeInfo getAttributeAt(int index);

	List getChildren();

	boolean isMapped();

	IWDNodeInfo getMappingTarget();

	void noteNode(Object node);

	Object lastNode();

	String getMappingPath();

	boolean isModelNode();

	Class getModelClass();

	boolean isInitializeLeadSelection();

	/** how many elements may be selected */
	com.sap.tc.cmi.metadata.CMICardinality getSelection();

	IGCINodeInfo getRecursionTarget();

	String getRecursionTargetName();

	void setRecursionTarget(IGCINodeInfo repeated);

	void setOriginInfo(com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo originInfo);
}

// Stand-in for the UI component framework's context metadata factory (generated controllers
// describe their context nodes and attributes through it).
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.cmi.metadata.CMICardinality;

public final class GCIContext {

	private GCIContext() {
	}

	public static IGCINodeInfo createValueNode(String name, boolean singleton, CMICardinality cardinality,
			CMICardinality selection, boolean initLeadSelection, String supplyFunction,
			IGCIAttributeInfo[] attributes, IGCINodeInfo[] children) {
		return new GCINodeInfo(name, singleton, cardinality, selection, initLeadSelection, null, null,
				attributes, children);
	}

	public static IGCINodeInfo createModelNode(String name, boolean singleton, CMICardinality cardinality,
			CMICardinality selection, boolean initLeadSelection, String supplyFunction, String modelName,
			String modelClassName, Class modelClass, String typedRole, IGCIAttributeInfo[] attributes,
			IGCINodeInfo[] children) {
		return new GCINodeInfo(name, singleton, cardinality, selection, initLeadSelection, modelClass, null,
				attributes, children);
	}

	/** mappingPath is ".Controller.Node[.Child...]" */
	public static IGCINodeInfo createMappedNode(String name, Class modelClass, CMICardinality selection,
			String mappingPath, boolean singleton, boolean initLeadSelection, IGCIAttributeInfo[] attributes,
			IGCINodeInfo[] children) {
		GCINodeInfo info = new GCINodeInfo(name, singleton, null, selection, initLeadSelection, modelClass,
				mappingPath, attributes, children);
		info.mapped = true;
		return info;
	}

	/** A node that repeats the structure of the ancestor node named repeatedNode. */
	public static IGCINodeInfo createRecursiveNode(String name, String repeatedNode) {
		GCINodeInfo info = new GCINodeInfo(name, true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true,
				null, null, null, null);
		info.recursionTarget = repeatedNode;
		return info;
	}

	public static IGCIAttributeInfo createAttribute(String name, String type, Object valueSet, String modelProperty,
			boolean readOnly, Object bufferMode) {
		return new GCIAttributeInfo(name, type, null, readOnly);
	}

	public static IGCIAttributeInfo createMappedAttribute(String name, String mappedName, boolean readOnly) {
		return new GCIAttributeInfo(name, null, mappedName, readOnly);
	}
}

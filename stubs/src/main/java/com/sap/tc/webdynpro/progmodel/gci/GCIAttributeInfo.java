// Stand-in for the UI component framework: metadata of one context attribute.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.dictionary.runtime.DdDictionaryPool;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

class GCIAttributeInfo implements IGCIAttributeInfo {

	private final String name;
	private final String type;
	private final String mappedName;
	private final boolean readOnly;
	GCINodeInfo node;
	int index;
	private ISimpleTypeModifiable dataType;

	GCIAttributeInfo(String name, String type, String mappedName, boolean readOnly) {
		this.name = name;
		this.type = type;
		this.mappedName = mappedName;
		this.readOnly = readOnly;
	}

	public String getName() {
		return name;
	}

	public int getIndex() {
		return index;
	}

	public String getTypeName() {
		return type;
	}

	public String getMappedAttributeName() {
		return mappedName;
	}

	public boolean isMapped() {
		return mappedName != null;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public IWDNodeInfo getNode() {
		return node;
	}

	/** The attribute's simple type; one instance per attribute so that its value set can be changed. */
	public synchronized IDataType getDataType() {
		return getModifiableSimpleType();
	}

	public synchronized ISimpleTypeModifiable getModifiableSimpleType() {
		if (dataType == null) {
			// Mapped attributes get the string type here, not, as in the framework, their origin's
			// type.
			String t = type == null ? "ddic:com.sap.dictionary.string" : type;
			dataType = t.endsWith(".binary") || t.endsWith(".Resource") ? new GCIBinaryType(t)
					: DdDictionaryPool.getInstance().typeFor(t);
		}
		return dataType;
	}

	public String toString() {
		return name;
	}
}

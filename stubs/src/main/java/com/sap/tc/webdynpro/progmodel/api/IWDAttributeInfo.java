// Stand-in for the UI component framework: metadata of a context attribute.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.dictionary.runtime.IDataType;

public interface IWDAttributeInfo {
	String getName();

	IWDNodeInfo getNode();

	IDataType getDataType();

	boolean isReadOnly();

	com.sap.dictionary.runtime.ISimpleTypeModifiable getModifiableSimpleType();
}

// Stand-in for the common model interface: metadata of a model class property.
package com.sap.tc.cmi.metadata;

import com.sap.dictionary.runtime.IDataType;

public interface ICMIModelClassPropertyInfo {
	String getName();

	IDataType getDataType();

	boolean isReadOnly();
}
